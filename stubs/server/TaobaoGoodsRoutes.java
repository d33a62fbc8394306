// Stand-in for the app's backend: the Taobao-affiliate catalogue (an outside service) served from
// data.json "taobaoke": home, materials, favorites, categories, search, flash sale, link exchange,
// and the user's Taobao authorisation.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TaobaoGoodsRoutes {
    /** The home feed's material: every item. */
    static final String HOME_MATERIAL = "6708";
    /** The item page's "you may like": every item but the one shown. */
    static final String LIKE_MATERIAL = "13256";

    static void register(ComcServer server) {
        Store store = server.store();
        server.route("GET", "api/v1/taobaoke/home", request -> {
            JsonObject home = catalogue(store).getAsJsonObject("home").deepCopy();
            for (JsonElement special : home.getAsJsonArray("specials")) {
                String material = special.getAsJsonObject().get("target_id").getAsString();
                List<JsonObject> goods = goods(store, item -> inMaterial(item, material, null));
                special.getAsJsonObject().add("goods", ComcServer.GSON.toJsonTree(goods.subList(0, Math.min(4, goods.size()))));
            }
            return home;
        });
        server.route("GET", "api/v1/taobaoke/recommend/activities", request -> catalogue(store).get("recommend_activities"));
        server.route("GET", "api/v1/taobaoke/guide", request -> catalogue(store).get("guide"));
        server.route("GET", "api/v1/taobaoke/hot/search", request -> catalogue(store).get("hot_search"));
        // An empty page of a material is refused with 422: the app reads it as "no more goods".
        server.route("GET", "api/v1/taobaoke/material", request -> {
            String material = request.require("material_id", "缺少物料id");
            List<JsonObject> page = request.page(goods(store, item -> inMaterial(item, material, request.param("item_id"))));
            if (page.isEmpty()) throw new ApiError("没有更多商品了");
            return page;
        });
        server.route("GET", "api/v1/taobaoke/favorites/{id}", request -> {
            for (JsonElement favorite : catalogue(store).getAsJsonArray("favorites")) {
                if (favorite.getAsJsonObject().get("favorites_id").getAsString().equals(request.path("id"))) return favorite;
            }
            throw new ApiError("选品库不存在");
        });
        server.route("GET", "api/v1/taobaoke/favorites/items", request -> {
            String favorite = request.require("favorites_id", "缺少选品库id");
            return request.page(goods(store, item -> contains(item.getAsJsonArray("favorites"), favorite)));
        });
        server.route("GET", "api/v1/weiyi/category", request -> catalogue(store).get("categories"));
        server.route("GET", "api/v1/weiyi/goods/list", request -> {
            String category = request.require("cate_id", "缺少分类id");
            return request.page(sorted(goods(store, item -> category.equals(item.get("cate_id").getAsString())), request.param("sort")));
        });
        // para: a keyword in the title; coupon 1 keeps the goods with a coupon.
        server.route("GET", "api/v1/taobaoke/goods/query", request -> {
            String keyword = request.require("para", "请输入搜索内容").toLowerCase();
            boolean coupon = request.intParam("coupon", 0) == 1;
            return request.page(sorted(goods(store, item -> item.get("title").getAsString().toLowerCase().contains(keyword)
                    && (!coupon || item.has("coupon_amount"))), request.param("sort")));
        });
        server.route("GET", "api/v1/taobaoke/today/hots", request -> {
            List<JsonObject> hots = new ArrayList<>();
            for (JsonObject item : sorted(goods(store, item -> true), "total_sales_des").subList(0, 4)) {
                JsonObject hot = new JsonObject();
                hot.addProperty("itemid", item.get("num_iid").getAsString());
                hot.addProperty("itemtitle", item.get("title").getAsString());
                hot.addProperty("itempic", item.get("pict_url").getAsString());
                hot.addProperty("itemprice", item.get("zk_final_price").getAsString());
                hot.addProperty("itemsale", item.get("volume").getAsString());
                hot.addProperty("shopname", item.get("shop_title").getAsString());
                hot.addProperty("couponmoney", item.has("coupon_amount") ? item.get("coupon_amount").getAsString() : "");
                hot.addProperty("tkrates", item.get("commission_rate").getAsString());
                hots.add(hot);
            }
            return hots;
        });
        // para: an item id, a Taobao item or coupon link (its id / itemId), or an item's 淘口令.
        server.route("GET", "api/v1/taobaoke/tbkl/exchange", request -> {
            String para = request.require("para", "未识别到商品");
            Matcher link = Pattern.compile("[?&](?:itemId|id)=(\\d+)").matcher(para);
            String id = link.find() ? link.group(1) : para.trim();
            List<JsonObject> found = goods(store, item -> item.get("num_iid").getAsString().equals(id)
                    || para.contains(item.get("tbk_pwd").getAsString()));
            if (found.isEmpty()) throw new ApiError("未识别到商品");
            return found.get(0);
        });
        server.route("GET", "api/v1/taobaoke/goods/detail", request -> {
            String id = request.require("para", "缺少商品id");
            if (goods(store, item -> item.get("num_iid").getAsString().equals(id)).isEmpty()) throw new ApiError("商品不存在");
            JsonArray images = new JsonArray();
            images.add(store.baseUrl + "img/tb" + id + "_d1.png");
            images.add(store.baseUrl + "img/tb" + id + "_d2.png");
            JsonObject detail = new JsonObject();
            detail.add("item_detail", images);
            return detail;
        });
        // Each sale runs from_hours .. to_hours around now; the sales that overlap the request's start_time .. end_time answer.
        server.route("GET", "api/v1/taobaoke/tqg", request -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long from = format.parse(request.require("start_time", "缺少开始时间")).getTime();
            long to = format.parse(request.require("end_time", "缺少结束时间")).getTime();
            List<JsonObject> sales = new ArrayList<>();
            for (JsonElement element : catalogue(store).getAsJsonArray("tqg")) {
                JsonObject sale = element.getAsJsonObject();
                long start = System.currentTimeMillis() + sale.get("from_hours").getAsLong() * 3600000;
                long end = System.currentTimeMillis() + sale.get("to_hours").getAsLong() * 3600000;
                if (end < from || start > to) continue;
                String id = sale.get("num_iid").getAsString();
                JsonObject item = goods(store, good -> good.get("num_iid").getAsString().equals(id)).get(0);
                JsonObject tqg = new JsonObject();
                for (String key : new String[]{"num_iid", "title", "click_url", "reserve_price", "zk_final_price"}) {
                    tqg.add(key, item.get(key));
                }
                tqg.add("pic_url", item.get("pict_url"));
                tqg.addProperty("start_time", format.format(new Date(start)));
                tqg.addProperty("end_time", format.format(new Date(end)));
                tqg.add("total_amount", sale.get("total_amount"));
                tqg.add("sold_num", sale.get("sold_num"));
                sales.add(tqg);
            }
            return request.page(sales);
        });
        // Now, and the day's flash-sale sessions by their start (seconds); the last start closes the day.
        server.route("GET", "api/v1/taobaoke/snapuptime", request -> {
            long day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<Map<String, Long>> sessions = new ArrayList<>();
            for (int hour : new int[]{0, 10, 12, 15, 20, 24}) {
                sessions.add(Collections.singletonMap("time", day + hour * 3600L));
            }
            Map<String, Object> snapup = new HashMap<>();
            snapup.put("curr_timestamp", System.currentTimeMillis() / 1000);
            snapup.put("time_interval", sessions);
            return snapup;
        });
        // The activity's 淘口令 and link, made from its id.
        server.route("POST", "api/v1/taobaoke/activity", request -> {
            String activity = request.require("activityId", "请配置target_id");
            JsonObject link = new JsonObject();
            link.addProperty("tbk_pwd", "￥HD" + activity + "￥");
            link.addProperty("activity_link", "https://s.click.taobao.com/t?activityId=" + activity);
            return link;
        });
        // Taobao's authorisation redirect: state "android_sc_<user id>" binds the user's relation id.
        server.route("GET", "api/v1/taobaoke/callback", request -> {
            String state = request.require("state", "授权失败");
            User user = store.users.get(Integer.parseInt(state.replace("android_sc_", "")));
            if (user == null || request.param("code") == null) throw new ApiError("授权失败");
            // This stub only checks that a code is present and never exchanges it with Taobao,
            // whose OAuth flow trades the code for an access token. The relation id is made from
            // the user id instead: user 7 gets 2007. With Taobao, the relation id is issued by
            // Taobao's own authorisation.
            user.taobaokeRelationId = String.valueOf(2000 + user.id);
            return null;
        });
        server.route("GET", "api/v1/taobaoke/check", request -> {
            if (request.user().taobaokeRelationId == null) throw new ApiError("淘宝未授权");
            return null;
        });
    }

    private static JsonObject catalogue(Store store) {
        return store.data.getAsJsonObject("taobaoke");
    }

    /** The catalogue's goods that pass the filter, each with its links, 淘口令 and pictures on this server. */
    private static List<JsonObject> goods(Store store, Predicate<JsonObject> filter) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : catalogue(store).getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            String id = item.get("num_iid").getAsString();
            item.addProperty("item_url", "https://item.taobao.com/item.htm?id=" + id);
            item.addProperty("click_url", "https://uland.taobao.com/item/edetail?id=" + id);
            if (item.has("coupon_amount")) {
                item.addProperty("coupon_click_url", "https://uland.taobao.com/coupon/edetail?itemId=" + id);
            }
            item.addProperty("coupon_short_url", "https://s.click.taobao.com/tb" + id);
            item.addProperty("tbk_pwd", "￥TK" + id + "￥");
            item.addProperty("pict_url", store.baseUrl + "img/tb" + id + ".png");
            JsonArray pictures = new JsonArray();
            pictures.add(store.baseUrl + "img/tb" + id + ".png");
            pictures.add(store.baseUrl + "img/tb" + id + "_2.png");
            item.add("pict_list", pictures);
            if (filter.test(item)) goods.add(item);
        }
        return goods;
    }

    private static boolean inMaterial(JsonObject item, String material, String exceptItem) {
        if (LIKE_MATERIAL.equals(material)) return !item.get("num_iid").getAsString().equals(exceptItem);
        return HOME_MATERIAL.equals(material) || contains(item.getAsJsonArray("materials"), material);
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** sort: total_sales / tk_total_sales by volume, tk_rate by commission, price by the price after coupon. */
    private static List<JsonObject> sorted(List<JsonObject> goods, String sort) {
        if (sort == null || sort.isEmpty()) return goods;
        Comparator<JsonObject> order;
        if (sort.startsWith("price")) {
            order = Comparator.comparing(TaobaoGoodsRoutes::finalPrice);
        } else if (sort.startsWith("tk_rate")) {
            order = Comparator.comparing(item -> item.get("commission_rate").getAsBigDecimal());
        } else {
            order = Comparator.comparing(item -> item.get("volume").getAsBigDecimal());
        }
        goods.sort(sort.endsWith("_des") ? order.reversed() : order);
        return goods;
    }

    private static BigDecimal finalPrice(JsonObject item) {
        BigDecimal price = item.get("zk_final_price").getAsBigDecimal();
        return item.has("coupon_amount") ? price.subtract(item.get("coupon_amount").getAsBigDecimal()) : price;
    }
}
