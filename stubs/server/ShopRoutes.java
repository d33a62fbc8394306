// Stand-in for the app's backend: the own shop. The catalogue (goods with their skus, merchants,
// goods types, specials, the COMC and ore zones) comes from the data file's "shop"; the skus' stock
// is kept here for real, and ShopOrderRoutes' paid orders take it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ShopRoutes {
    /** The catalogue as it sells: a copy of the data file's, whose stock the paid orders take. */
    public static class State {
        public JsonObject shop;
    }

    static void register(ComcServer server) {
        Store store = server.store();
        store.state(State.class).shop = store.data("shop").getAsJsonObject();
        server.route("GET", "api/v1/items", request -> {
            int merchant = request.intParam("merchant_id", 0);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject goods : goods(store)) {
                if (merchant != 0 && goods.get("merchant_id").getAsInt() != merchant) continue;
                if (request.param("currency") == null || request.param("currency").equals(string(goods, "currency"))) {
                    items.add(summary(goods));
                }
            }
            return request.page(sorted(items, request.param("order_by")));
        });
        server.route("GET", "api/v1/items/{id}", request -> {
            JsonObject detail = summary(goods(store, request.pathInt("id")));
            detail.addProperty("share_url", store.baseUrl + "share/items/" + detail.get("id").getAsInt());
            return detail;
        });
        server.route("GET", "api/v1/special/{id}/items", request -> {
            JsonObject special = special(store, request.pathInt("id"));
            return request.page(sorted(special == null ? new ArrayList<>() : items(store, special), request.param("order_by")));
        });
        server.route("GET", "api/v1/project/items", request -> {
            List<JsonObject> merchants = new ArrayList<>();
            for (JsonElement element : shop(store).getAsJsonArray("merchants")) {
                JsonObject merchant = element.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                for (JsonObject goods : goods(store)) {
                    if (goods.get("merchant_id").getAsInt() == merchant.get("id").getAsInt()) items.add(summary(goods));
                }
                merchant.add("items", items);
                merchants.add(merchant);
            }
            return request.page(merchants);
        });
        // The merchant's currencies, named and ordered as the data file's types list them.
        server.route("GET", "api/v1/project/goods/types", request -> {
            int merchant = request.intParam("merchant_id", 0);
            JsonArray types = new JsonArray();
            for (JsonElement type : shop(store).getAsJsonArray("types")) {
                for (JsonObject goods : goods(store)) {
                    if (goods.get("merchant_id").getAsInt() == merchant
                            && string(goods, "currency").equals(string(type.getAsJsonObject(), "currency"))) {
                        types.add(type.deepCopy());
                        break;
                    }
                }
            }
            return types;
        });
        // A zone's sections: "cate" lists its specials as categories, "custom" carries the zone's
        // first page of goods, the others the goods of the special of their id.
        server.route("GET", "api/v1/home", request -> {
            String currency = request.require("currency", "缺少专区");
            JsonArray zone = shop(store).getAsJsonObject("zones").getAsJsonArray(currency);
            JsonArray sections = new JsonArray();
            for (JsonElement element : zone == null ? new JsonArray() : zone) {
                JsonObject section = element.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                if ("cate".equals(string(section, "type"))) {
                    for (JsonElement id : section.getAsJsonArray("specials")) {
                        JsonObject category = special(store, id.getAsInt()).deepCopy();
                        category.remove("goods");
                        items.add(category);
                    }
                    section.remove("specials");
                } else if ("custom".equals(string(section, "type"))) {
                    for (JsonObject goods : goods(store)) {
                        if (items.size() < 20 && currency.equals(string(goods, "currency"))) items.add(summary(goods));
                    }
                } else if (special(store, section.get("id").getAsInt()) != null) {
                    for (JsonObject item : items(store, special(store, section.get("id").getAsInt()))) items.add(item);
                }
                section.add("items", items);
                sections.add(section);
            }
            return sections;
        });
    }

    private static JsonObject shop(Store store) {
        return store.state(State.class).shop;
    }

    static List<JsonObject> goods(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement goods : shop(store).getAsJsonArray("goods")) all.add(goods.getAsJsonObject());
        return all;
    }

    static JsonObject goods(Store store, int id) {
        for (JsonObject goods : goods(store)) {
            if (goods.get("id").getAsInt() == id) return goods;
        }
        throw new ApiError("商品不存在");
    }

    private static JsonObject special(Store store, int id) {
        for (JsonElement special : shop(store).getAsJsonArray("specials")) {
            if (special.getAsJsonObject().get("id").getAsInt() == id) return special.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> items(Store store, JsonObject special) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : special.getAsJsonArray("goods")) items.add(summary(goods(store, id.getAsInt())));
        return items;
    }

    /** The goods as the lists and the detail read it: prices of its cheapest sku, stock of all. */
    private static JsonObject summary(JsonObject goods) {
        JsonObject item = goods.deepCopy();
        JsonObject cheapest = null;
        int stock = 0;
        for (JsonElement element : goods.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            stock += sku.get("stockQuantity").getAsInt();
            if (cheapest == null || price(sku).compareTo(price(cheapest)) < 0) cheapest = sku;
        }
        item.addProperty("price", string(cheapest, "sellingPrice"));
        item.addProperty("token_price", string(cheapest, "token_price"));
        item.addProperty("deduction_price", string(cheapest, "deduction_price"));
        item.addProperty("stock_num", stock);
        return item;
    }

    static BigDecimal price(JsonObject sku) {
        return new BigDecimal(string(sku, "sellingPrice"));
    }

    /** order_by: id_desc, price_asc or price_desc; else as the catalogue lists them. */
    private static List<JsonObject> sorted(List<JsonObject> items, String orderBy) {
        Comparator<JsonObject> byPrice = Comparator.comparing(item -> new BigDecimal(string(item, "price")));
        if ("id_desc".equals(orderBy)) {
            items.sort(Comparator.comparing((JsonObject item) -> item.get("id").getAsInt()).reversed());
        } else if ("price_asc".equals(orderBy)) {
            items.sort(byPrice);
        } else if ("price_desc".equals(orderBy)) {
            items.sort(byPrice.reversed());
        }
        return items;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
