/*
 * Builds JSON request bodies from maps or strings, and builds the limit and offset map that list
 * screens page with.
 */
package com.melsaren.core.common.net;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonPostUtil {
    /**
     * Every body built here is sent with this content type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getNormalBody(Map<String, Object> map) {
        return getJson(new Gson().toJson(map));
    }

    public static RequestBody getJson(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * Paging as the list screens send it: 20 rows, from 0 on refresh, else after the rows held.
     */
    public static Map<String, Object> getCommonParams(boolean isRefresh, BaseQuickAdapter adapter) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        // Loading more continues after the rows already shown: an adapter holding 40 rows asks for
        // offset 40, limit 20.
        map.put("offset", isRefresh ? 0 : adapter.getData().size());
        return map;
    }
}
