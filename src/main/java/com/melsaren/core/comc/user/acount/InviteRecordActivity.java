/*
 * Shows the fan list screen: a header with totals and sort control, a paged list of fans, and the
 * inviter of the current user at the bottom. The header is inflated in initAdapter before the
 * first refresh, because getPerformances and getListBean write into header views kept in fields. A
 * refresh reloads the totals and the first page; loading more asks for the next page with the
 * offset equal to the rows already shown. The sort control switches order_by between two keys and
 * reloads only the list. On opening, the screen also sends a request to mark invites as read and
 * ignores its result.
 */
package com.melsaren.core.comc.user.acount;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseListActivity;
import com.melsaren.core.common.bean.InviteUser;
import com.melsaren.core.common.bean.PerformanceBean;
import com.melsaren.core.common.bean.RecordTotalBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteRecordActivity extends BaseListActivity {

    @BindView(R.id.img_inviter)
    RoundedImageView imgInviter;
    @BindView(R.id.tv_inviter)
    TextView tvInviter;
    @BindView(R.id.invite_bottom_ll)
    LinearLayout invite_bottom_ll;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Created in initAdapter; getListBean reads its size for the paging offset, so it must exist
     * before any load.
     */
    FansRecordAdapter adapter;
    /**
     * These header views are null until getHeaderView runs.
     */
    TextView tv_my_all, tv_my_per, tv_fans_all, tv_fans_per, tv_value;
    FrameLayout fl_empty;
    private TextView tv_fun_num;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    public void initUI() {
        super.initUI();
        base_title.setVisibility(View.VISIBLE);
        base_title.setDefalutTtitle("粉丝团");

        // The inviter comes from the locally stored user bean; with none, the whole inviter
        // section is hidden and its views are left unset.
        InviteUser inviter = DefalutSp.getUserBean().getInviter();
        if (EmptyUtils.isEmpty(inviter)) {
            invite_bottom_ll.setVisibility(View.GONE);
        } else {
            tvInviter.setText(inviter.getName());
            tvTime.setText(inviter.getInvited_at());
            GlideUtils.loadUserImage(imgInviter, inviter.getAvatar(), mActivity);
        }
    }

    @Override
    public void refreshData() {
        getPerformances();
        getListBean();
    }

    @Override
    public void loadMoreData() {
        getListBean();
    }


    /**
     * Sort key sent to the server; the header toggle switches it between this value and "consume".
     */
    private String order_by = "registr_time";

    public void getListBean() {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        // Refreshes start from zero; loading more overwrites this with the rows already loaded,
        // e.g. 20 shown rows ask for offset 20.
        params.put("offset", 0);
        params.put("order_by", order_by);
        if (!isRefresh) {
            params.put("offset", adapter.getData().size());
        }
        RetrofitClient.createApi(ComcApi.class)
                .getPerformanceList(params)
                .compose(RxHelper.<List<PerformanceBean>>handleResult())
                .subscribe(new BaseObserver<List<PerformanceBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<PerformanceBean> data) {
                        setEnd(data);
                        // A refresh replaces the list and loading more appends, so the refresh
                        // flag must match the request that produced the data.
                        if (isRefresh)
                            adapter.setNewData(data);
                        else
                            adapter.addData(data);
                        // The empty placeholder is in the header, so it is checked against the
                        // whole adapter after the new data is applied.
                        if (EmptyUtils.isEmpty(adapter.getData())) {
                            fl_empty.setVisibility(View.VISIBLE);
                        } else {
                            fl_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // On failure, finishLoad is called after the base handling; the list data
                        // is left unchanged.
                        finishLoad();
                    }
                });
    }

    @Override
    public void initAdapter() {
        adapter = new FansRecordAdapter();
        // The header is added before the first refresh so the fields its callbacks write into are
        // already assigned.
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        refreshData();
        // Fire and forget: success does nothing and the result is not read.
        patchInviteUnread();
    }

    private View getHeaderView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.header_fan_recorder, null);
        tv_my_all = view.findViewById(R.id.tv_my_all);
        tv_my_per = view.findViewById(R.id.tv_my_per);
        tv_fans_all = view.findViewById(R.id.tv_fans_all);
        tv_fans_per = view.findViewById(R.id.tv_fans_per);
        tv_value = view.findViewById(R.id.tv_value);
        tv_value.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Any value other than "registr_time" switches back to it, so the toggle
                // alternates between the two keys.
                if (order_by.equals("registr_time"))
                    order_by = "consume";
                else
                    order_by = "registr_time";
                fl_loading.setVisibility(View.VISIBLE);
                // Sorting restarts paging from offset 0 and replaces the list; the header totals
                // are not fetched again.
                isRefresh = true;
                getListBean();
            }
        });
        tv_fun_num = view.findViewById(R.id.tv_fun_num);
        fl_empty = (FrameLayout) view.findViewById(R.id.fl_empty);
        TextView bt_next = (TextView) view.findViewById(R.id.bt_next);
        ImageView img_empty = (ImageView) view.findViewById(R.id.img_empty);
        img_empty.setImageResource(R.drawable.tips_img_nofans);
        bt_next.setVisibility(View.VISIBLE);
        bt_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The empty state offers a button that opens the invite screen.
                startActivity(new Intent(mActivity, InviteFriendActivity.class));
            }
        });
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null instead of a decoration.
        return null;
    }

    private void getPerformances() {
        RetrofitClient.createApi(ComcApi.class)
                .getPerformances()
                .compose(RxHelper.<RecordTotalBean>handleResult())
                .subscribe(new BaseObserver<RecordTotalBean>(rxManager) {
                    @Override
                    protected void onSuccess(RecordTotalBean data) {
                        tv_my_all.setText(data.getTotal());
                        tv_my_per.setText(data.getMonth());
                        tv_fans_all.setText(data.getFans_total());
                        tv_fans_per.setText(data.getFans_month());
                        // The fan count is wrapped in parentheses with a leading space before it
                        // is shown.
                        tv_fun_num.setText(" (" + data.getFans_num() + ")");
                    }
                });
    }


    private void patchInviteUnread() {
        RetrofitClient.createApi(ComcApi.class)
                .patchInviteUnread()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager, false) {
                    @Override
                    protected void onSuccess(Object data) {

                    }
                });
    }

}
