/*
 * Helpers shared across screens: a share-choice bottom sheet whose latest instance is kept in a
 * static field, phone masking and URL query reading. Others map a recharge business type to an
 * account label or an icon.
 */
package com.melsaren.core.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import com.melsaren.core.common.R;
import com.melsaren.core.common.widgets.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ComcUtil {
    /**
     * Holds the dialog from the latest showBottomDialog call; nothing shown here resets it to
     * null.
     */
    private static Dialog botDialog;

    /**
     * 底部的分享选择框，needCopy 为 true 时多一项复制链接。
     * 回调的 flg：1 微信好友，2 微信朋友圈，3 复制链接
     */
    public static void showBottomDialog(Activity activity, final OnItemClickListener listener, boolean needCopy) {
        // A previous sheet that is still open is dismissed first, so two never stack.
        if (botDialog != null && botDialog.isShowing()) {
            botDialog.dismiss();
        }
        List<String> items = new ArrayList<>();
        items.add("微信好友");
        items.add("微信朋友圈");
        if (needCopy) {
            items.add("复制链接");
        }
        BottomDialog dialog = new BottomDialog(activity, items);
        dialog.setItemClickListener(new BottomDialog.ItemClickListener() {
            @Override
            public void itemClick(int position, String item) {
                // BottomDialog positions start at 0, so adding 1 gives flg. Position 2, copy link,
                // exists only when needCopy is true and becomes 3.
                listener.onItemClick(position + 1);
            }
        });
        botDialog = dialog;
        dialog.show();
    }

    /**
     * 最近一次 showBottomDialog 打开的框
     */
    public static Dialog getBotDialog() {
        return botDialog;
    }

    /**
     * 手机号中间四位显示成 *
     */
    public static String getPhone(String phone) {
        // Null and strings shorter than 11 characters come back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // "13800138000" becomes "138****8000"; longer input keeps everything from index 7 on.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getParamByUrl(String url, String name) {
        // Null when the name is not in the query.
        return Uri.parse(url).getQueryParameter(name);
    }

    /**
     * 充值账号的名称：QQ 类业务是 QQ 号，其他是手机号
     */
    public static String getAccountHint(String type) {
        // startsWith covers every type beginning with "qq", so "qqmusic" also gets the QQ label.
        if (type != null && (type.startsWith("qq") || type.equals("qbi"))) {
            return "QQ号码";
        }
        return "手机号码";
    }

    /**
     * 会员充值业务的图标，未知业务用默认图标
     */
    public static int getIconDrawable(String type) {
        // A switch on a null String throws NullPointerException, hence this check before it.
        if (type == null) {
            return R.drawable.vip_default;
        }
        switch (type) {
            case "aiqiyi":
                return R.drawable.vip_aiqiyi;
            case "youku":
                return R.drawable.vip_youku;
            case "tengxun":
                return R.drawable.vip_tengxun;
            case "mangguo":
                return R.drawable.vip_mangguo;
            case "souhu":
                return R.drawable.vip_souhu;
            case "leshi":
                return R.drawable.vip_leshi;
            case "kugou":
                return R.drawable.vip_kugou;
            case "qqmusic":
                return R.drawable.vip_qqmusic;
            case "qq":
                return R.drawable.vip_qq;
            case "qbi":
                return R.drawable.vip_qbi;
            default:
                return R.drawable.vip_default;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int flg);
    }
}
