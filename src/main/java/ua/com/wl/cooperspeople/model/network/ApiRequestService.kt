/*
 * Retrofit interface for the backend's HTTP calls, each returning an RxJava Single or Observable
 * that wraps a Response, so non-2xx replies arrive as Responses with status codes rather than as
 * stream errors. Paths come from NetworkUrls constants whose {placeholders} are filled by @Path
 * arguments, and form calls send @Field values as URL-encoded bodies. Paged lists take their first
 * page from a fixed path, and later pages from @Url methods that accept a whole page URL.
 */
package ua.com.wl.cooperspeople.model.network

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import ua.com.wl.cooperspeople.model.entities.auth.AuthTokenEntity
import ua.com.wl.cooperspeople.model.entities.auth.RegCheckEntity
import ua.com.wl.cooperspeople.model.entities.balance.BalanceEntity
import ua.com.wl.cooperspeople.model.entities.cities.CitiesResponse
import ua.com.wl.cooperspeople.model.entities.news.NewFullEntity
import ua.com.wl.cooperspeople.model.entities.news.NewsResponseEntity
import ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity
import ua.com.wl.cooperspeople.model.entities.orders.OrdersResponse
import ua.com.wl.cooperspeople.model.entities.orders.PreOrdersResponse
import ua.com.wl.cooperspeople.model.entities.orders.RateResponse
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.entities.profile.QrCodeResponse
import ua.com.wl.cooperspeople.model.entities.profile.ReferralCodeResponse
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopRubricsEntity
import ua.com.wl.cooperspeople.model.entities.shopfeed.ShopFeedEntity
import ua.com.wl.cooperspeople.model.entities.shops.ShopsResponseEntity

interface ApiRequestService {

    @GET(NetworkUrls.ORDERS)
    fun getOrders(): Single<Response<OrdersResponse>>

    @GET(NetworkUrls.PRE_ORDERS)
    fun getPreOrders(): Single<Response<PreOrdersResponse>>

    @GET(NetworkUrls.ORDER_RATE)
    fun getOrderRate(@Path("order_id") orderId: Int): Single<Response<RateResponse>>

    /**
     * Same path as getOrderRate, but a PATCH whose form fields value and comment change the rating
     * of the order named by orderId.
     */
    @FormUrlEncoded
    @PATCH(NetworkUrls.ORDER_RATE)
    fun updateOrderRate(@Path("order_id") orderId: Int,
                        @Field("value") rateValue: Int,
                        @Field("comment") comment: String): Single<Response<RateResponse>>

    @GET(NetworkUrls.CITIES)
    fun getCities(): Single<Response<CitiesResponse>>

    /**
     * stop_sms defaults to true for Kotlin callers; Retrofit sends the Boolean as its text, "true"
     * or "false".
     */
    @POST(NetworkUrls.REGISTRATION_CHECK)
    @FormUrlEncoded
    fun registrationCheck(@Field("mobile_phone") phone: String,
                          @Field("stop_sms") stopSms: Boolean = true): Single<Response<RegCheckEntity>>

    /**
     * The password field carries smsPassword, and cityId is sent as text in the city field.
     */
    @POST(NetworkUrls.REGISTRATION)
    @FormUrlEncoded
    fun register(@Field("mobile_phone") phone: String,
                 @Field("password") smsPassword: String,
                 @Field("city") cityId: String): Single<Response<AuthTokenEntity>>

    /**
     * The reply body is left unparsed as a raw ResponseBody, which a caller that reads it must
     * close.
     */
    @POST(NetworkUrls.PASS_RESTORE)
    @FormUrlEncoded
    fun restorePassword(@Field("mobile_phone") phone: String): Single<Response<ResponseBody>>

    @POST(NetworkUrls.AUTHENTICATION)
    @FormUrlEncoded
    fun authenticate(@Field("mobile_phone") phone: String,
                     @Field("password") smsPassword: String): Single<Response<AuthTokenEntity>>

    /**
     * Profile, QR code and referral calls use Observable instead of Single; each emits one
     * Response and then completes.
     */
    @GET(NetworkUrls.PROFILE)
    fun getProfile(): Observable<Response<Profile>>

    @GET(NetworkUrls.QR_CODE)
    fun getQrCode(): Observable<Response<QrCodeResponse>>

    /**
     * The map is serialized by Retrofit's configured converter as the request body, so its keys
     * and values are sent as the caller puts them in.
     */
    @PATCH(NetworkUrls.REF_CODE)
    fun enterReferralCode(@Body body: HashMap<String, Any>): Observable<Response<ReferralCodeResponse>>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding of the
     * profile update.
     */
    @PATCH(NetworkUrls.PROFILE)
    fun updateProfile(@Body params: RequestBody): Observable<Response<Profile>>

    @GET(NetworkUrls.NEWS)
    fun getNews(): Single<Response<NewsResponseEntity>>

    @GET
    fun getNewsPage(@Url url: String): Single<Response<NewsResponseEntity>>

    @GET(NetworkUrls.OFFER_INFO)
    fun getOfferDetailedInfo(@Path("offer_id") offerId: String): Single<Response<OfferDetailedEntity>>

    @GET(NetworkUrls.NEWS_FOR_SHOP)
    fun getNewsByShop(@Path("shopId") shopId: String): Single<Response<NewsResponseEntity>>

    @GET(NetworkUrls.NEWS_FINAL)
    fun getNewsFinal(@Path("newId") newsId: String): Single<Response<NewFullEntity>>

    /**
     * A POST with no body that marks a news item viewed; the reply is parsed as a BalanceEntity.
     */
    @POST(NetworkUrls.NEWS_VIEWING)
    fun makeNewsViewed(@Path("newId") newsId: String): Single<Response<BalanceEntity>>

    @GET(NetworkUrls.SHOPS)
    fun getShops(): Single<Response<ShopsResponseEntity>>

    @GET(NetworkUrls.SHOP_DETAILED)
    fun getShopDetailedInfo(@Path("shopId") shopId: String):
            Single<Response<ShopDetailedEntity>>

    /**
     * rubricIds goes into the rubric_ids query string as one value, so any list of ids has to be
     * joined into this string before the call.
     */
    @GET(NetworkUrls.SHOP_FEED)
    fun getShopFeed(@Path("shopId") shopId: String, @Query("rubric_ids") rubricIds: String):
            Single<Response<ShopFeedEntity>>

    @GET
    fun getShopFeedPage(@Url url: String): Single<Response<ShopFeedEntity>>

    /**
     * Both the shop id and the language code are path segments filled into SHOP_RUBRICS.
     */
    @GET(NetworkUrls.SHOP_RUBRICS)
    fun getShopRubrics(@Path("shopId") shopId: String,
                       @Path("lang") lang: String): Single<Response<ShopRubricsEntity>>

    /**
     * Orders and pre-orders page like news: the first page comes from a fixed path and later pages
     * from a full URL passed here.
     */
    @GET
    fun getOrdersNextPage(@Url url: String): Single<Response<OrdersResponse>>

    @GET
    fun getPreOrdersNextPage(@Url url: String): Single<Response<PreOrdersResponse>>
}
