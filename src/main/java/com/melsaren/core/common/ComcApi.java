/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method becomes one request whose response body is converted into the
 * type inside the returned RxJava Observable. Every path except the avatar upload and the full-URL
 * call sits under api/v1. Most results are wrapped in BaseResponse<T>, and a few in BaseResponse2,
 * Object or String. No request is sent until the Observable is subscribed, and each subscription
 * sends its own request. Several methods share one endpoint and differ only in the bean the same
 * response is parsed into, so pick the method by the type the caller needs.
 */
package com.melsaren.core.common;

import com.melsaren.core.common.apkupdate.AppVersionBean;
import com.melsaren.core.common.bean.AccountRuleBean;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.AdspaceBean;
import com.melsaren.core.common.bean.AllTaskBean;
import com.melsaren.core.common.bean.AuthenBean;
import com.melsaren.core.common.bean.BaseResponse;
import com.melsaren.core.common.bean.BaseResponse2;
import com.melsaren.core.common.bean.BindInfoBean;
import com.melsaren.core.common.bean.BuyRecordsBean;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.bean.CashGoodBean;
import com.melsaren.core.common.bean.CategoriesBean;
import com.melsaren.core.common.bean.CollectionBean;
import com.melsaren.core.common.bean.CommonProblemBean;
import com.melsaren.core.common.bean.CommonProblemTab;
import com.melsaren.core.common.bean.CouponBean;
import com.melsaren.core.common.bean.CurrencyInfoBean;
import com.melsaren.core.common.bean.DiscountBean;
import com.melsaren.core.common.bean.EocBean;
import com.melsaren.core.common.bean.FlowChargeBean;
import com.melsaren.core.common.bean.GiftDeductionBean;
import com.melsaren.core.common.bean.GiftsDetailBean;
import com.melsaren.core.common.bean.GoodsDetailBean;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.bean.GoodsTypeBean;
import com.melsaren.core.common.bean.HomeHeadBean;
import com.melsaren.core.common.bean.IWalteBean;
import com.melsaren.core.common.bean.InviteRecordBean;
import com.melsaren.core.common.bean.InviteSystemBean;
import com.melsaren.core.common.bean.InviteUnreadBean;
import com.melsaren.core.common.bean.InviteUser;
import com.melsaren.core.common.bean.KuangliBean;
import com.melsaren.core.common.bean.LogisticBean;
import com.melsaren.core.common.bean.MemberGiftBean;
import com.melsaren.core.common.bean.MembersGoodsBean;
import com.melsaren.core.common.bean.MessageBean;
import com.melsaren.core.common.bean.NewHandBean;
import com.melsaren.core.common.bean.OrderAddressBean;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.bean.OrderNumMessage;
import com.melsaren.core.common.bean.PerformanceBean;
import com.melsaren.core.common.bean.PowerRankBean;
import com.melsaren.core.common.bean.RecordTotalBean;
import com.melsaren.core.common.bean.SecondTypeBean;
import com.melsaren.core.common.bean.ShareImageBean;
import com.melsaren.core.common.bean.ShopAllowanceBean;
import com.melsaren.core.common.bean.ShouYiBean;
import com.melsaren.core.common.bean.SnapuptimeBean;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.bean.SystemMessageBean;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.bean.TaobaoGoodDetail;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.TaobaoLableBean;
import com.melsaren.core.common.bean.TaobaoLogsBean;
import com.melsaren.core.common.bean.TaobaoWalletBean;
import com.melsaren.core.common.bean.TbkWalletBean;
import com.melsaren.core.common.bean.TodayHotsBean;
import com.melsaren.core.common.bean.TokenBean;
import com.melsaren.core.common.bean.TqgBean;
import com.melsaren.core.common.bean.TransferBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.bean.UserWallet;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.bean.VipInfoBean;
import com.melsaren.core.common.bean.WalletAddressBean;
import com.melsaren.core.common.bean.WalletStreamBean;
import com.melsaren.core.common.bean.WithdrawConfigBean;
import com.melsaren.core.common.bean.Withdrawals;
import com.melsaren.core.common.bean.WithdrawalsRecordBean;
import com.melsaren.core.common.bean.WukuangBean;
import com.melsaren.core.common.bean.YZLogisticBean;
import com.melsaren.core.common.bean.YZOrder;
import com.melsaren.core.common.bean.YouZanToken;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * These Observables emit only the converted body, not the Retrofit Response. An HTTP error status
 * therefore reaches subscribers through onError as Retrofit's HttpException, not as a normal item.
 */
public interface ComcApi {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. With a base
     * URL ending in /x/, this request goes to /x/api/v1/version/android. Retrofit requires the
     * base URL to end with a slash for this to resolve.
     */
    @GET("api/v1/version/android")
    Observable<BaseResponse<AppVersionBean>> getAppVersions();

    /**
     * Each row is an untyped map from JSON field name to whatever the converter produced for it.
     * Callers must cast each value and check for absent keys themselves.
     */
    @GET("api/v1/express")
    Observable<BaseResponse<List<Map<String, Object>>>> getexpress();

    /**
     * Retrofit percent-encodes type into a single path segment, so a '/' inside it stays in that
     * one segment. For example, type abc requests api/v1/currency/abc/price.
     */
    @GET("api/v1/currency/{type}/price")
    Observable<BaseResponse<Map<String, String>>> getCoinPrice(@Path("type") String type);

    @GET("api/v1/invite/unread")
    Observable<BaseResponse<InviteUnreadBean>> getInviteUnread();

    /**
     * This overload posts to user/avatar without the api/v1 prefix and takes a single part. The
     * List overload below posts to api/v1/user/avatar instead. Java picks the overload by argument
     * type, so passing one Part or a List changes the URL that is hit.
     */
    @POST("user/avatar")
    @Multipart
    Observable<BaseResponse<Map<String, Object>>> setUserHeadImage(@Part MultipartBody.Part file);

    /**
     * Each part is written to the multipart body in list order. An empty list makes OkHttp's
     * multipart builder throw when the request is built, and the subscriber then receives that as
     * an error.
     */
    @POST("api/v1/user/avatar")
    @Multipart
    Observable<BaseResponse<Map<String, String>>> setUserHeadImage(@Part List<MultipartBody.Part> parts);

    @POST("api/v1/upload")
    @Multipart
    Observable<BaseResponse<Map<String, String>>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * The body is form-encoded, with one pair per list element, all under the same bracketed name.
     * A list [3, 7] is sent as ores%5B%5D=3&ores%5B%5D=7, because Retrofit percent-encodes field
     * names. GET, POST and PUT on api/v1/ores are three separate methods in this interface.
     */
    @FormUrlEncoded
    @PUT("api/v1/ores")
    Observable<BaseResponse2> receviceKuangshi(@Field("ores[]") List<Integer> values);

    @GET("api/v1/rank")
    Observable<BaseResponse<List<PowerRankBean>>> getPowerRank();

    /**
     * The int id is turned into text for the path, so 42 becomes api/v1/orders/42. deleteOrder
     * uses this same path with DELETE.
     */
    @GET("api/v1/orders/{id}")
    Observable<BaseResponse<OrderBean>> getOrderDetail(@Path("id") int id);


    /**
     * This endpoint is keyed by the order-number String, not the numeric id used by
     * getOrderDetail, even though both sit under api/v1/orders.
     */
    @GET("api/v1/orders/{orderNo}/status")
    Observable<BaseResponse<Map<String, Integer>>> getOrderStatus(@Path("orderNo") String orderNo);

    @GET("api/v1/taobaoke/members")
    Observable<BaseResponse<VipInfoBean>> getVipPerformance();

    @GET("api/v1/taobaoke/performances")
    Observable<BaseResponse<RecordTotalBean>> getPerformances();

    /**
     * Each map entry becomes one query parameter, and its value is converted with toString. A null
     * map, null key or null value makes Retrofit throw while building the request, so remove
     * unused filters rather than storing null. For example, {page=2} gives
     * api/v1/invite/records?page=2.
     */
    @GET("api/v1/invite/records")
    Observable<BaseResponse<List<InviteRecordBean>>> getInviteRecordList(@QueryMap Map<String, Object> data);

    @GET("api/v1/taobaoke/orders")
    Observable<BaseResponse<List<ShopAllowanceBean>>> getShopAllowanceList(@QueryMap Map<String, Object> data);

    @GET("api/v1/taobaoke/favorites")
    Observable<BaseResponse<List<TaobaoLableBean>>> getFavorites(@QueryMap Map<String, Object> data);

    /**
     * The id is a String here and goes into the path percent-encoded. The list form of this
     * resource is fetched through getFavorites with a query map.
     */
    @GET("api/v1/taobaoke/favorites/{id}")
    Observable<BaseResponse<TaobaoLableBean>> getLableDetail(@Path("id") String id);

    @DELETE("api/v1/taobaoke/orders/{id}")
    Observable<BaseResponse<Object>> deleteTaobaoOrder(@Path("id") int id);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL.
     * With a base URL ending in /x/, the request goes to /api/v1/home, while unslashed paths go to
     * /x/api/v1/... The two forms only agree when the base URL has no path of its own.
     */
    @GET("/api/v1/home")
    Observable<BaseResponse<List<HomeHeadBean>>> getHomeHead(@QueryMap Map<String, Object> data);

    /**
     * The path id and the query map combine in one request. For example, id 5 with {page=1} gives
     * api/v1/special/5/items?page=1.
     */
    @GET("api/v1/special/{id}/items")
    Observable<BaseResponse<List<GoodsHomeBean>>> getspecialItems(@Path("id") int id
            , @QueryMap Map<String, Object> data);

    /**
     * This path is root-relative because of its leading slash, like getHomeHead.
     */
    @GET("/api/v1/items")
    Observable<BaseResponse<List<GoodsHomeBean>>> getItems(@QueryMap Map<String, Object> data);

    /**
     * This path is also root-relative. The int id is appended as text.
     */
    @GET("/api/v1/items/{id}")
    Observable<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Path("id") int id);

    @PATCH("api/v1/orders/{id}/delivery")
    Observable<BaseResponse<Object>> sureOrder(@Path("id") int id);

    @GET("api/v1/gather/telephone-traffics")
    Observable<BaseResponse<List<FlowChargeBean>>> getTelephoneTraffics(@Query("phone") String phone);

    @GET("api/v1/gather/telephone-rates")
    Observable<BaseResponse<List<String>>> getTelephoneRates();

    @GET("api/v1/project/items")
    Observable<BaseResponse<List<CashGoodBean>>> getCashItems(@QueryMap Map<String, Object> params);

    @GET("api/v1/project/goods/types")
    Observable<BaseResponse<List<GoodsTypeBean>>> getGoodsTypes(@QueryMap Map<String, Object> params);

    /**
     * api/v1/wallets is also declared by getWallets(Map), which parses into UserWallet, and by
     * getUserWallets. The endpoint is the same in all three; only the parsing type differs.
     */
    @GET("api/v1/wallets")
    Observable<BaseResponse<List<CurrencyInfoBean>>> getCurrencyInfo(@QueryMap Map<String, Object> params);

    /**
     * This no-argument overload reads api/v1/user/balance and expects a single object. The
     * overload taking a map reads api/v1/wallets and expects a list.
     */
    @GET("api/v1/user/balance")
    Observable<BaseResponse<UserWallet>> getWallets();

    @GET("api/v1/wallets")
    Observable<BaseResponse<List<UserWallet>>> getWallets(@QueryMap Map<String, Object> params);

    /**
     * Same endpoint and items as getCurrencyInfo.
     */
    @GET("api/v1/wallets")
    Observable<BaseResponse<List<CurrencyInfoBean>>> getUserWallets(@QueryMap Map<String, Object> params);

    /**
     * This path is root-relative because of its leading slash.
     */
    @GET("/api/v1/goods/categories")
    Observable<BaseResponse<List<CategoriesBean>>> getCategories();

    @GET("api/v1/collection/price")
    Observable<BaseResponse<CollectionBean>> getCollectionPrice();

    /**
     * Values are read as Integer, so a non-integer number in the response fails conversion or
     * lands as the converter sees fit. Check the keys before unboxing, because an absent key
     * unboxes to a NullPointerException.
     */
    @GET("api/v1/collection/days")
    Observable<BaseResponse<Map<String, Integer>>> getCollectionDays();

    @POST("/api/v1/orders")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Integer>>> postorders(@Body RequestBody requestBody);

    @GET("api/v1/cash/ratio")
    Observable<BaseResponse<Map<String, Object>>> getRatio(@QueryMap Map<String, Object> params);

    //建立提现账户
    @POST("api/v1/gather/account-businesses")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Integer>>> commitAccount(@Body RequestBody body);

    /**
     * The order is posted for the item id in the path, and the JSON body carries the remaining
     * details.
     */
    @POST("api/v1/project/items/{id}/order")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CashCollectionBean>> postOrder(@Path("id") int id, @Body RequestBody info);

    @POST("api/v1/cash")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> postCash(@Body RequestBody info);

    @POST("api/v1/orders/{id}/pay")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CashCollectionBean>> postPay(@Path("id") int id);

    @GET("api/v1/discount/details")
    Observable<BaseResponse<DiscountBean>> getDetails(@QueryMap Map<String, Object> params);

    @GET("api/v1/discount")
    Observable<BaseResponse<List<DiscountBean>>> getDiscount(@QueryMap Map<String, Object> params);

    @GET("api/v1/discount/user")
    Observable<BaseResponse<List<CouponBean>>> getDiscountUser(@QueryMap Map<String, Object> params);

    /**
     * The body is declared before the path parameter. Retrofit binds by annotation, not by
     * position, so the order of arguments does not matter.
     */
    @POST("api/v1/discount/{discountId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> postDiscount(@Body RequestBody body, @Path("discountId") int id);

    /**
     * getOneAccBusi uses this same path with a type query and expects a single ItemsBeanX. This
     * call sends no query and expects the whole list.
     */
    @GET("api/v1/gather/account-businesses")
    Observable<BaseResponse<List<VipBuyBean>>> getAccBusi();

    /**
     * setPayPassword posts to the same path with POST, and this method uses PATCH. The two verbs
     * are separate server actions on one URL.
     */
    @PATCH("api/v1/user/pay-password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> updatePayPassword(@Body RequestBody body);

    @POST("api/v1/ifuture2/unbind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> cancelBindifuture2(@Body RequestBody body);

    /**
     * This is a POST with no body that returns a list. The empty body is sent with the declared
     * JSON Content-Type.
     */
    @POST("api/v1/iwallet/user")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<IWalteBean>>> getIwalletLog();

    @POST("api/v1/wallets/transfer")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<TransferBean>> posttransfer(@Body RequestBody body);

    /**
     * The map goes into the URL query string, not the request body, even though this is a PUT, and
     * Retrofit sends the body empty. For example, {nickname=a} gives PUT api/v1/user?nickname=a.
     */
    @PUT("api/v1/user")
    Observable<BaseResponse<UserBean>> upDateUserInfo(@QueryMap Map<String, Object> data);

    /**
     * This is the GET counterpart of upDateUserInfo on the same path.
     */
    @GET("api/v1/user")
    Observable<BaseResponse<UserBean>> getUserInfo();


    @GET("api/v1/collection/buy-records")
    Observable<BaseResponse<List<BuyRecordsBean>>> getBuyRecords(@QueryMap() Map<String, Object> body);

    @GET("api/v1/taobaoke/rule")
    Observable<BaseResponse<AccountRuleBean>> getAccountRule();

    /**
     * POST on this same path is postWithdrawals. The query map filters the record list.
     */
    @GET("api/v1/taobaoke/withdrawal")
    Observable<BaseResponse<List<WithdrawalsRecordBean>>> getWithdrawalRecord(@QueryMap Map<String, Object> data);

    @GET("api/v1/taobaoke/withdrawal/eoc")
    Observable<BaseResponse<EocBean>> getEoc(@QueryMap Map<String, Object> data);

    @POST("api/v1/taobaoke/withdrawal")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Withdrawals>> postWithdrawals(@Body RequestBody body);

    /**
     * The data field is read as a plain String, not parsed into a bean.
     */
    @GET("api/v1/taobaoke/members/bonus/rule")
    Observable<BaseResponse<String>> getBonusRule();

    @GET("api/v1/tokens")
    Observable<BaseResponse<List<TokenBean>>> getTokens();


    /**
     * postTaobaokeMembers declares the identical verb, path, headers and return type, so both
     * methods send the same request.
     */
    @POST("api/v1/taobaoke/members")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CashCollectionBean>> postMembers(@Body RequestBody body);

    @POST("api/v1/taobaoke/members")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CashCollectionBean>> postTaobaokeMembers(@Body RequestBody body);


    @GET("api/v1/taobaoke/goods/detail")
    Observable<BaseResponse<TaobaoGoodDetail>> getTaobaoDetail(@QueryMap Map<String, Object> data);

    /**
     * The order of annotations does not matter to Retrofit. This POST has no body, so an empty
     * JSON-typed body is sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v1/project/items/{id}/cancel/order")
    Observable<BaseResponse<Object>> postCancelOrder(@Path("id") int id);

    @GET("api/v1/messages")
    Observable<BaseResponse<List<MessageBean>>> getMessageList(@QueryMap Map<String, Object> body);

    /**
     * This PATCH on the same path as getInviteUnread sends an empty body.
     */
    @PATCH("api/v1/invite/unread")
    Observable<BaseResponse<Object>> patchInviteUnread();

    /**
     * DELETE has no body here, so Retrofit sends the declared Content-Type as an ordinary request
     * header.
     */
    @DELETE("api/v1/consignees/{consignee}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> deleteAddress(@Path("consignee") int id);

    @PATCH("api/v1/user/pay-password/valid")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> validPayPassword(@Body RequestBody body);

    @POST("api/v1/verification/code/valid")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> validCode(@Body RequestBody body);

    /**
     * GET, POST and PUT on api/v1/certification each return AuthenBean. POST and PUT differ only
     * in verb and take the same JSON body shape from the caller.
     */
    @GET("api/v1/certification")
    Observable<BaseResponse<AuthenBean>> getCertification();

    @POST("api/v1/certification")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AuthenBean>> certification(@Body RequestBody body);

    @PUT("api/v1/certification")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AuthenBean>> updateCertification(@Body RequestBody body);

    @PATCH("api/v1/user/forget/pay-password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> forgetPayPassword(@Body RequestBody body);

    /**
     * The result is an untyped map, so callers must cast whatever token or user fields they read
     * from it.
     */
    @POST("api/v1/auth/login")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> login(@Body RequestBody body);

    @GET("api/v1/message/count")
    Observable<BaseResponse<SystemMessageBean>> getSystemMessageBean();

    @POST("api/v1/verification/code")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> getVerifyCode(@Body RequestBody body);

    /**
     * Registration returns a String-to-String map rather than the Object-valued map that login
     * returns.
     */
    @POST("api/v1/auth/register")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, String>>> register(@Body RequestBody body);

    /**
     * This POST shares its path with updatePayPassword, which uses PATCH.
     */
    @POST("api/v1/user/pay-password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> setPayPassword(@Body RequestBody body);

    /**
     * ChangeLoginPass and forgetLoginPass both use PATCH, on the paths user/password and
     * user/forget/password.
     */
    @PATCH("api/v1/user/password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> ChangeLoginPass(@Body RequestBody body);

    @PATCH("api/v1/user/forget/password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> forgetLoginPass(@Body RequestBody body);

    @POST("api/v1/feedback")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> feedback(@Body RequestBody body);

    @GET("api/v1/help/courses")
    Observable<BaseResponse<List<NewHandBean>>> getNewHandList();

    @GET("api/v1/help/questions")
    Observable<BaseResponse<List<CommonProblemBean>>> getQuestions();

    @GET("api/v1/help/question/categories")
    Observable<BaseResponse<List<CommonProblemTab>>> getCommonProblemTabs();

    /**
     * The int id goes into the path, and the POST body is empty.
     */
    @POST("api/v1/advertising/{id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> advertising(@Path("id") int id);

    @GET("api/v1/appliaction")
    Observable<BaseResponse<SystemConfigBean>> appliaction();

    /**
     * getAds reads the ads of one space returned here, by that space's id.
     */
    @GET("api/v1/adspaces")
    Observable<BaseResponse<List<AdspaceBean>>> adspaces();

    @GET("api/v1/inviter")
    Observable<BaseResponse<InviteUser>> getInviter();

    /**
     * getAdsSpecial calls this same path and adds a query map. This variant sends no query
     * parameters.
     */
    @GET("api/v1/adspaces/{id}/ads")
    Observable<BaseResponse<List<AdBean>>> getAds(@Path("id") int id);


    /**
     * This is the same endpoint as getAds with extra query parameters. For example, id 3 with
     * {page=1} gives api/v1/adspaces/3/ads?page=1.
     */
    @GET("api/v1/adspaces/{id}/ads")
    Observable<BaseResponse<List<AdBean>>> getAdsSpecial(@Path("id") int id, @QueryMap Map<String, Object> params);

    @POST("api/v1/invite/code")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<InviteUser>> writeInvite(@Body RequestBody body);

    @GET("api/v1/invite/config")
    Observable<BaseResponse<InviteSystemBean>> getInviteSystemBean();

    /**
     * A null type is left out of the URL. The request then matches getAccBusi, but the response is
     * still parsed as a single ItemsBeanX, not a list.
     */
    @GET("api/v1/gather/account-businesses")
    Observable<BaseResponse<VipBuyBean.ItemsBeanX>> getOneAccBusi(@Query("type") String type);

    /**
     * This status lives under collection-orders, separate from getOrderStatus, which lives under
     * orders.
     */
    @GET("api/v1/collection-orders/{orderNo}/status")
    Observable<BaseResponse<Map<String, Integer>>> getStatus(@Path("orderNo") String orderNo);

    @POST("api/v1/collection")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> postCollection(@Body RequestBody body);


    /**
     * This posts to api/v1/cash-collection and returns a CashCollectionBean. postCollection posts
     * to api/v1/collection and returns an untyped body.
     */
    @POST("api/v1/cash-collection")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CashCollectionBean>> postCashCollection(@Body RequestBody body);


    /**
     * The list is paged or filtered by the query map. DELETE on api/v1/orders/{id} is deleteOrder.
     */
    @GET("api/v1/orders")
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@QueryMap Map<String, Object> params);

    @GET("api/v1/order/count")
    Observable<BaseResponse<OrderNumMessage>> getOrderCount();

    @DELETE("api/v1/orders/{id}")
    Observable<BaseResponse<Object>> deleteOrder(@Path("id") int id);


    /**
     * The id is a String here, although getOrderDetail takes an int for the same orders/{id}
     * prefix.
     */
    @GET("api/v1/orders/{id}/logistics")
    Observable<BaseResponse<List<LogisticBean>>> getLogistic(@Path("id") String id);

    //获取所有的会员等级商品
    @GET("api/v1/taobaoke/members/goods")
    Observable<BaseResponse<List<MembersGoodsBean>>> getMembersGoods();

    //提交会员订单
    @POST("api/v1/taobaoke/members/gift")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MemberGiftBean>> membersGift(@Body RequestBody body);

    //获取会员商品订单列表
    @GET("api/v1/taobaoke/members/orders")
    Observable<BaseResponse<List<OrderBean>>> getMembersOrders(@QueryMap Map<String, Object> params);


    //获取会员商品订单详情
    @GET("api/v1/taobaoke/members/orders/{id}")
    Observable<BaseResponse<OrderBean>> getMakerOrders(@Path("id") int id);

    //删除会员商品订单
    @DELETE("api/v1/taobaoke/members/orders/{id}")
    Observable<BaseResponse<Object>> MakerdeleteOrder(@Path("id") int id);

    //确认收货会员商品订单
    @PATCH("api/v1/taobaoke/members/orders/{id}/delivery")
    Observable<BaseResponse<Object>> makerSureOrder(@Path("id") int id);

    //会员商品订单物流
    @GET("api/v1/taobaoke/members/orders/{id}/logistics")
    Observable<BaseResponse<List<LogisticBean>>> getGiftLogistic(@Path("id") String id);


    //获取会员规则
    @GET("api/v1/taobaoke/members/rule")
    Observable<BaseResponse<String>> membersRule();


    //淘宝客收藏商品列表
    @GET("api/v1/taobaoke/favorites/items")
    Observable<BaseResponse<List<TaobaoItemGood>>> getTaobaoGoodList(@QueryMap Map<String, Object> data);


    //淘宝客新手指引
    @GET("api/v1/taobaoke/guide")
    Observable<BaseResponse<NewHandBean>> getTaobaokeGuide();


    //淘宝客首页
    @GET("api/v1/taobaoke/home")
    Observable<BaseResponse<TaoBaoHomeBean>> getTaobaokeHome();

    //淘宝客首页
    @GET("api/v1/taobaoke/home/snapuptime")
    Observable<BaseResponse<SnapuptimeBean>> getSnapuptime();

    //淘宝客首页 获取热门推广
    @GET("api/v1/taobaoke/today/hots")
    Observable<BaseResponse<List<TodayHotsBean>>> getTodayHots();

    //淘宝客首页 淘抢购
    @GET("api/v1/taobaoke/tqg")
    Observable<BaseResponse<List<TqgBean>>> getTqg(@QueryMap Map<String, Object> data);


    /**
     * getTqg reads this same path and parses its elements as TqgBean. This method parses the same
     * response as TaobaoItemGood.
     */
    @GET("api/v1/taobaoke/tqg")
    Observable<BaseResponse<List<TaobaoItemGood>>> getTqgList(@QueryMap Map<String, Object> data);


    /**
     * A GET of this path lists items, a POST goes through synWukuang, and a PUT with form fields
     * goes through receviceKuangshi.
     */
    @GET("api/v1/ores")
    Observable<BaseResponse<List<WukuangBean>>> getWukuang();


    /**
     * The response is parsed into one AllTaskBean object rather than a list.
     */
    @GET("api/v1/user/tasks")
    Observable<BaseResponse<AllTaskBean>> getTasks();

    /**
     * This call has no BaseResponse wrapper. The raw body is converted to Object, so callers only
     * learn that the request finished without an error status.
     */
    @POST("api/v1/share")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Object> share();


    /**
     * This POST has no body, and its result is read as BaseResponse2 rather than the generic
     * wrapper.
     */
    @POST("api/v1/ores")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse2> synWukuang();

    /**
     * This POST also has no body, and it returns a String-to-String map.
     */
    @POST("api/v1/ores/all")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, String>>> oresAll();

    @GET("api/v1/refund/order/address")
    Observable<BaseResponse<OrderAddressBean>> getOrderAddress(@QueryMap Map<String, Object> data);

    @GET("api/v1/refund/order/reason")
    Observable<BaseResponse<List<String>>> getOrderReason();

    /**
     * The path variable order_id is filled from an order-number String, percent-encoded.
     * putRefundOrder uses the same path and body shape with PUT.
     */
    @POST("api/v1/refund/order/{order_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> postRefundOrder(@Path("order_id") String orderNo, @Body RequestBody body);

    /**
     * This is the PUT counterpart of postRefundOrder on the same path.
     */
    @PUT("api/v1/refund/order/{order_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> putRefundOrder(@Path("order_id") String orderNo, @Body RequestBody body);



    //增加地址
    @POST("api/v1/consignees")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AddressBean>> addAddress(@Body RequestBody body);

    //地址列表
    @GET("api/v1/consignees")
    Observable<BaseResponse<List<AddressBean>>> addressList(@QueryMap Map<String, Object> data);

    //修改地址
    @PUT("api/v1/consignees/{consignee}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AddressBean>> updateAddress(@Path("consignee") int id, @Body RequestBody body);

    //设置默认地址
    @PATCH("api/v1/consignees/{id}/default")
    Observable<BaseResponse<AddressBean>> defalutAddress(@Path("id") int id);

    @GET("api/v1/user/power/notes")
    Observable<BaseResponse<List<KuangliBean>>> getKuangliLog(@QueryMap Map<String, Object> data);


    @GET("api/v1/yz/order")
    Observable<BaseResponse<List<YZOrder>>> getYouzOrders(@QueryMap Map<String, Object> data);

    @POST("api/v1/yz/login")
    Observable<BaseResponse<YouZanToken>> getYouZanToken();

    /**
     * The count is read from an Integer-valued map, so check for the key before unboxing.
     */
    @GET("api/v1/yz/cart/count")
    Observable<BaseResponse<Map<String, Integer>>> getYouzCarNum(@QueryMap Map<String, Object> data);

    //确认有赞订单
    @POST("api/v1/yz/affirm/{order}/order")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> yzConfirmOrder(@Path("order") String id, @Body RequestBody body);

    /**
     * This POST has no body and returns a list. The order String fills the path.
     */
    @POST("api/v1/yz/affirm/{order}/express")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<YZLogisticBean>>> yzLogistics(@Path("order") String id);


    /**
     * getTaobaoWallte reads this same path into TaobaoWalletBean. This method parses the response
     * as TbkWalletBean.
     */
    @GET("api/v1/taobaoke/wallet")
    Observable<BaseResponse<TbkWalletBean>> getTbkWallet();


    /**
     * The path taobaoke/snapuptime differs from getSnapuptime's taobaoke/home/snapuptime, although
     * both parse into SnapuptimeBean.
     */
    @GET("api/v1/taobaoke/snapuptime")
    Observable<BaseResponse<SnapuptimeBean>> getTbkSnapuptime();

    @GET
    Observable<String> getTaobaoSesionKey(@Url String url);

    /**
     * The same api/v1/wallet/addresses collection also takes GET for the list, and PUT or DELETE
     * on an address id.
     */
    @POST("api/v1/wallet/addresses")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<WalletAddressBean>> buildWalleteAddress(@Body RequestBody body);

    //钱包地址列表
    @GET("api/v1/wallet/addresses")
    Observable<BaseResponse<List<WalletAddressBean>>> getWalleteAddress();


    /**
     * The body comes first and the path id second, which Retrofit allows. The int id is written
     * into the path as text.
     */
    @PUT("api/v1/wallet/addresses/{address}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<WalletAddressBean>> updateWalleteAddress(@Body RequestBody body, @Path("address") int id);


    /**
     * DELETE with no body sends the JSON Content-Type as a header. The result is read as
     * BaseResponse2.
     */
    @DELETE("api/v1/wallet/addresses/{address}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse2> deleteWalleteAddress(@Path("address") int id);

    /**
     * This returns one BindInfoBean per bound item. The bind, user, transfer and unbind calls
     * below each target their own path group.
     */
    @GET("api/v1/bind")
    Observable<BaseResponse<List<BindInfoBean>>> getBindList();

    /**
     * This SMS request for the ifuture group uses GET with query parameters. The ifuture2 and
     * imeet groups send theirs as a POST with a JSON body.
     */
    @GET("api/v1/ifuture/send-sms")
    Observable<BaseResponse<Map<String, Object>>> getSendsms(@QueryMap Map<String, Object> data);

    @POST("api/v1/ifuture/bind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> getifutureBind(@Body RequestBody body);

    /**
     * A GET with no parameters that returns an untyped map, which callers must cast.
     */
    @GET("api/v1/ifuture/user")
    Observable<BaseResponse<Map<String, Object>>> getifutureUser();

    /**
     * The transfer path segment here is tanrs, while the ifuture2 and imeet groups use trans.
     */
    @POST("api/v1/ifuture/tanrs")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, String>>> getifutureTanrs(@Body RequestBody body);

    /**
     * The ifuture group unbinds through cancel/bind with a JSON body.
     */
    @POST("api/v1/ifuture/cancel/bind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> getcancelBind(@Body RequestBody body);

    /**
     * POSTing this JSON body requests an SMS for the ifuture2 group.
     */
    @POST("api/v1/ifuture2/sms")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> getiFuture2Sendsms(@Body RequestBody body);

    @POST("api/v1/ifuture2/bind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> getifuture2Bind(@Body RequestBody body);

    /**
     * GET returns an untyped map for the ifuture2 group.
     */
    @GET("api/v1/ifuture2/user")
    Observable<BaseResponse<Map<String, Object>>> getiFuture2();

    /**
     * The transfer result comes back as an untyped map.
     */
    @POST("api/v1/ifuture2/trans")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> postiFuture2(@Body RequestBody body);

    /**
     * POSTing this JSON body requests an SMS for the imeet group.
     */
    @POST("api/v1/imeet/sms")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> getImeetSms(@Body RequestBody body);

    @POST("api/v1/imeet/bind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> getiMeetBind(@Body RequestBody body);

    /**
     * GET returns an untyped map for the imeet group.
     */
    @GET("api/v1/imeet/user")
    Observable<BaseResponse<Map<String, Object>>> getiMeetUser();


    /**
     * The imeet transfer uses the trans path and returns an untyped map.
     */
    @POST("api/v1/imeet/trans")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> postiMeetTanrs(@Body RequestBody body);

    /**
     * Unlike the ifuture and ifuture2 unbind calls, this one has no body, so an empty JSON-typed
     * POST is sent.
     */
    @POST("api/v1/imeet/unbind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> postImeetcancelBind();

    /**
     * The currency String is percent-encoded into one path segment.
     */
    @GET("api/v1/wallet/{currency}/info")
    Observable<BaseResponse<Map<String, Object>>> getwalletInfo(@Path("currency") String currency);

    /**
     * A GET with no parameters whose result is read as BaseResponse2.
     */
    @GET("api/v1/wallet/sync")
    Observable<BaseResponse2> walletSync();

    /**
     * Elements are parsed into the nested Coupon type of TaoBaoHomeBean.
     */
    @GET("api/v1/taobaoke/recommend/activities")
    Observable<BaseResponse<List<TaoBaoHomeBean.Coupon>>> getRecommendActivi();

    /**
     * Log entries are filtered or paged by the query map.
     */
    @GET("api/v1/wallet/logs")
    Observable<BaseResponse<List<WalletStreamBean>>> getWalletStreams(@QueryMap Map<String, Object> data);


    //iWallet获取短信验证码
    @POST("api/v1/iwallet/send-sms")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> getIwalletSendsms(@Body RequestBody body);


    //iWallet绑定
    @POST("api/v1/iwallet/bind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> bindIwallet(@Body RequestBody data);

    //解绑iWallet
    @POST("api/v1/iwallet/cancel/bind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> unbindIwallet();

    //iWallet转账
    @POST("api/v1/iwallet/trans")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Object>> moveIwallet(@Body RequestBody body);

    /**
     * Results use the same TaobaoItemGood element type as the favorites, tqg and weiyi goods
     * lists.
     */
    @GET("api/v1/taobaoke/material")
    Observable<BaseResponse<List<TaobaoItemGood>>> getMaterialGood(@QueryMap Map<String, Object> data);

    //获取自选标签
    @GET("api/v1/taobaoke/favorites")
    Observable<BaseResponse<List<TaobaoLableBean>>> getTaobalLable(@Query("type") int type);

    /**
     * Same endpoint and query name as getTaobalLable. catId is sent as "type", and the list is
     * parsed into TaobaoLableBean too.
     */
    @GET("api/v1/taobaoke/favorites")
    Observable<BaseResponse<List<TaobaoLableBean>>> getTaobaokeType(@Query("type") int catId);

    //通过二合一口令直接转换链接
    @GET("api/v1/taobaoke/tbkl/exchange")
    Observable<BaseResponse<TaobaoItemGood>> getTaobaoExchange(@Query(value = "para", encoded = true) String para,
                                                               @Query("detail") String detail, @Query("client") String client);

    /**
     * Each entry is an untyped map, so callers must cast the values they read.
     */
    @GET("api/v1/taobaoke/hot/search")
    Observable<BaseResponse<List<Map<String, Object>>>>getHotSearch();

    //通过高拥码获取淘宝优惠券链接
    @POST("api/v1/taobaoke/activity")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String,String>>>getActiveTBK(@Body RequestBody data);

    /**
     * The id is a String here, although getMakerOrders and MakerdeleteOrder take an int for the
     * same members/orders/{id} prefix.
     */
    @GET("api/v1/taobaoke/members/orders/{id}/link")
    Observable<BaseResponse<Map<String, Object>>> getgiftlink(@Path("id") String id);

    /**
     * The data is a map from a String key to a list of SecondTypeBean, not a flat list.
     */
    @GET("api/v1/weiyi/category")
    Observable<BaseResponse<Map<String, List<SecondTypeBean>>>> getCategory();

    @GET("api/v1/weiyi/goods/list")
    Observable<BaseResponse<List<TaobaoItemGood>>> getCategoryGoodList(@QueryMap Map<String, Object> data);

    @GET("api/v1/weiyi/hot")
    Observable<BaseResponse<List<TaobaoItemGood>>> getTaobaoHotList(@QueryMap Map<String, Object> data);

    @GET("api/v1/weiyi/bargain")
    Observable<BaseResponse<List<TaobaoItemGood>>> getFreeShipGood(@QueryMap Map<String, Object> data);

    /**
     * The configuration is returned as a single String.
     */
    @GET("api/v1/weiyi/bargain/config")
    Observable<BaseResponse<String>> getFreeShipType();


    /**
     * Search parameters go in the query map, and entries with null values must be left out rather
     * than stored as null.
     */
    @GET("api/v1/taobaoke/goods/query")
    Observable<BaseResponse<List<TaobaoItemGood>>> queryTaobaoGoodList(@QueryMap Map<String,Object> data);
    //获取淘宝自选的账户
    @GET("api/v1/taobaoke/wallet")
    Observable<BaseResponse<TaobaoWalletBean>> getTaobaoWallte();

    //获取淘宝自选的账户流水
    @GET("api/v1/taobaoke/wallet/logs")
    Observable<BaseResponse<List<TaobaoLogsBean>>> getTaobaoLogs(@QueryMap Map<String, Object> params);

    //淘宝客校验
    @GET("api/v1/taobaoke/check")
    Observable<BaseResponse<Object>> taobaokeCheck();

    //提交流量充值
    @POST("api/v1/gather/telephone-traffics")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Integer>>> commitFlowCharge(@Body RequestBody body);

    //提交话费充值
    @POST("api/v1/gather/telephone-rates")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<Map<String, Integer>>> commitRushCharge(@Body RequestBody body);

    // 获取淘宝客提现规则
    @GET("api/v1/taobaoke/withdrawal/config")
    Observable<BaseResponse<WithdrawConfigBean>> getConfig();

    // 获取累计提供金额与对应的系数
    @GET("api/v1/taobaoke/performance/list")
    Observable<BaseResponse<List<PerformanceBean>>> getPerformanceList(@QueryMap Map<String, Object> params);

    //获取礼品抵入百分比
    @GET("api/v1/taobaoke/members/deduction")
    Observable<BaseResponse<GiftDeductionBean>> getGiftsDeduction(@QueryMap Map<String, Object> params);

    //获取礼品详情
    @GET("api/v1/taobaoke/members/gifts/{id}")
    Observable<BaseResponse<GiftsDetailBean>> getGiftsDetail(@Path("id") int id);

    /**
     * The count is read from an Integer-valued map, so check for the key before unboxing.
     */
    @GET("api/v1/invite/count")
    Observable<BaseResponse<Map<String, Integer>>> inviteCount();

    //获取收益列表
    @GET("api/v1/profits")
    Observable<BaseResponse<List<ShouYiBean>>> getShouyi(@QueryMap Map<String, Object> params);

    /**
     * This POST has no body, so an empty JSON-typed body is sent, and the result is read as
     * BaseResponse2.
     */
    @POST("api/v1/sign-in")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse2> signIN();

    /**
     * This returns the list of ShareImageBean entries from api/v1/posters, without any query
     * parameters.
     */
    @GET("api/v1/posters")
    Observable<BaseResponse<List<ShareImageBean>>> getShareImage();


}
