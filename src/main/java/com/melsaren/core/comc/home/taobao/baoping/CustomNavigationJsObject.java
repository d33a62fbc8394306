/*
 * Exposes methods to a web page's JavaScript through @JavascriptInterface. startNavigate checks
 * that four coordinate strings are present. It then lists the map apps it recognizes by package
 * name, or a web route if none is installed, in a bottom dialog, and opens the chosen one with an
 * intent built from the end point. setExtraInfoHead stores one key/value pair for the host to read
 * back through getKey and getValue; each call replaces the previous pair.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * web跟app交互的类
 */
public class CustomNavigationJsObject {

    /**
     * Used for the toast, the package checks, the dialog and startActivity, so it must stay a live
     * activity while the page can call in.
     */
    private Activity activity;
    private String key;

    private String value;


    public CustomNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开始导航
     *
     * @param startLat
     * @param startLng
     * @param endLat
     * @param endLng
     */
    @JavascriptInterface
    public void startNavigate(String startLat, String startLng, String endLat, String endLng) {
        // The four values are only checked for emptiness, not parsed as numbers, so any non-empty
        // text passes and goes into the URIs as it is.
        if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLng)
                || TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLng)) {
            Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show();
            return;
        }

        List<String> itmes = new ArrayList<>();
        if (MapUtils.isInstallApk(activity, "com.autonavi.minimap")) {
            itmes.add("高德地图");
        }
        if (MapUtils.isInstallApk(activity, "com.baidu.BaiduMap")) {
            itmes.add("百度地图");
        }
        if (MapUtils.isInstallApk(activity, "com.tencent.map")) {
            itmes.add("腾讯地图");
        }
        // The web route is added only when no known app is found, so the dialog never opens empty.
        if (EmptyUtils.isEmpty(itmes)) {
            itmes.add("网页导航");
        }


        //底部的弹窗
        final BottomDialog bottomDialog = new BottomDialog(activity, itmes);
        bottomDialog.setItemClickListener(new BottomDialog.ItemClickListener() {
            @Override
            public void itemClick(int position, String item) {
                // Only the web choice sets an action; for the app choices the intent carries only
                // the default category and a custom-scheme URI.
                Intent intents = new Intent();
                intents.addCategory("android.intent.category.DEFAULT");

                // Choices are matched by their label text, so these strings must stay identical to
                // the ones added to the list above.
                if (item.equals("高德地图")) {
                    // 第二个参数：navi是导航，无需改动
                    intents.setData(Uri.parse(
                            "androidamap://navi?sourceApplication="
                                    + ""
                                    + "&lat=" + endLat
                                    + "&lon=" + endLng
                                    + "&dev=0&style=2"));
                } else if (item.equals("百度地图")) {
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + endLat + "," + endLng
                            + "|name:&mode=driving");
                    intents.setData(uri);

                } else if (item.equals("网页导航")) {
                    intents.setAction(Intent.ACTION_VIEW);
                    // Only the web link uses the start point, and it writes both points as
                    // lng,lat; the app links pass only the end point, as lat,lng.
                    intents.setData(Uri.parse("http://uri.amap.com/navigation?from=" + startLng + "," + startLat + "&to=" + endLng + "," + endLat + "&mode=car&src=nyx_super"));
                } else if (item.equals("腾讯地图")) {
                    Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=tvShopName&tocoord=" + endLat + "," + endLng);
                    intents.setData(uri);
                }
                activity.startActivity(intents);
            }
        });
        bottomDialog.show();
    }


    /**
     * 设置自定义的头部信息
     *
     * @param key
     * @param value
     */
    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        // The pair is only stored and logged; nothing in this class applies it.
        setKey(key);
        setValue(value);
        Log.e("添加头信息", key);
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
