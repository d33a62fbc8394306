/*
 * Lists each iWallet currency with its amount, for use in EcologyLookActivity. Each row's move
 * action opens an amount dialog, checks the payment-password flag, and hands off to the activity's
 * initCommonDialog or initIwaletDialog.
 */
package com.melsaren.core.comc.user.iFuture;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.IWalteBean;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.view.IFutureDialog2;

public class IWaletAdapter extends BaseQuickAdapter<IWalteBean, BaseViewHolder> {
    public IWaletAdapter() {
        super(R.layout.item_iwalet);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IWalteBean item) {
        helper.setText(R.id.tv_title, item.getCurrency() + "数量");
        helper.setText(R.id.tv_amount, item.getAmount());
        // NoDoubleClickListener keeps a quick second tap from opening two dialogs.
        helper.getView(R.id.tv_move).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The cast requires this adapter to be attached to an EcologyLookActivity context;
                // otherwise a ClassCastException is thrown.
                EcologyLookActivity activity = (EcologyLookActivity) mContext;

                IFutureDialog2 releaseDilaog = new IFutureDialog2(activity, item.getAmount());
                releaseDilaog.show();
                releaseDilaog.setTipHint("转入" + item.getCurrency() + "数量");
                releaseDilaog.setMalListener(new IFutureDialog2.MallListener() {
                    @Override
                    public void mall(String amount) {
                        // Same gate as the activity's releaseAccount: without the password flag,
                        // the set-password prompt replaces the transfer.
                        if (!DefalutSp.getUserBean().isPay_pass_status()) {
                            activity.initCommonDialog(1000);
                            releaseDilaog.hideDialog();
                            return;
                        }
                        activity.initIwaletDialog(item,amount);
                        releaseDilaog.hideDialog();
                    }
                });
            }
        });
    }
}
