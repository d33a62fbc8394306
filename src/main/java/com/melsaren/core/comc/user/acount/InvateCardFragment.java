/*
 * Fragment that shows one invite card: a background image, the invite code as text, and a QR code
 * built from the share link. The three values arrive as arguments from getInstace and are read
 * back in initUi. getShareBitmap captures fl_container as a scaled bitmap for sharing.
 */
package com.melsaren.core.comc.user.acount;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseFragment;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.BitmapUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;

import io.reactivex.functions.Consumer;

public class InvateCardFragment extends BaseFragment {


    /**
     * Stores the three values under "bjUrl", "code" and "link" in the arguments bundle, which
     * initUi reads back under the same keys.
     */
    public static InvateCardFragment getInstace(String bjUrl, String code, String link) {
        InvateCardFragment fragment = new InvateCardFragment();
        Bundle data = new Bundle();
        data.putString("bjUrl", bjUrl);
        data.putString("code", code);
        data.putString("link", link);
        fragment.setArguments(data);
        return fragment;
    }

    @BindView(R.id.img_bj)
    RoundedImageView imgBj;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_code)
    RoundedImageView imgCode;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;


    String bjUrl;
    String code;
    String link;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_invate_card;
    }

    @Override
    public void initUi() {
        bjUrl = getArguments().getString("bjUrl");
        code = getArguments().getString("code");
        link = getArguments().getString("link");
        GlideUtils.loadImage(imgBj, bjUrl, mActivity);
        tvCode.setText(code);
        resuShareLink(link);
    }

    @Override
    public void initData() {

    }


    /**
     * ZXingUtils.createCodePic supplies the bitmap to a Consumer, which sets it only if it is
     * non-empty and otherwise leaves imgCode as it was.
     */
    private void resuShareLink(String link) {
        ZXingUtils.createCodePic(link, mActivity)
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (EmptyUtils.isNotEmpty(bitmap)) {
                            imgCode.setImageBitmap(bitmap);
                        }
                    }
                });
    }


    /**
     * Captures whatever fl_container currently shows, including the QR image once loaded, and
     * returns it after BitmapUtils.scaleBitmap.
     */
    public Bitmap getShareBitmap() {
        Bitmap bitmap = BitmapUtils.getViewBitmap(flContainer);
        return BitmapUtils.scaleBitmap(bitmap);
    }
}
