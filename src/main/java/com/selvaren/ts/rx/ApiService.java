/*
 * Declares the backend HTTP endpoints as Retrofit methods, each returning an RxJava3 Observable
 * that makes the call when subscribed. RetrofitClient.getApiService turns this interface into a
 * proxy bound to AppConstants.serviceBaseUrlAlt, with Gson decoding the JSON and the client's
 * interceptors adding the token header. Every method except getWxAccessToken decodes into
 * BaseObjectBean. The paged queries take currentPage and pageSize and wrap their list in
 * BaseNumBean. POST bodies arrive as ready-made RequestBody values, so the caller picks the JSON
 * and its media type, and some methods share one path, differing only in query parameters or
 * declared result type.
 */
package com.selvaren.ts.rx;

import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.AlipayInfoParamsBean;
import com.selvaren.ts.bean.AppVersionBean;
import com.selvaren.ts.bean.BaseNumBean;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.CashOutRecordBean;
import com.selvaren.ts.bean.CouponBean;
import com.selvaren.ts.bean.DocumentBean;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.GroupBuyingDetailsBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.IntegralNumBean;
import com.selvaren.ts.bean.IntegralRecordBean;
import com.selvaren.ts.bean.IsCanMakeGroupBean;
import com.selvaren.ts.bean.LogisticsBean;
import com.selvaren.ts.bean.MemberLevelInfoBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.NewsBean;
import com.selvaren.ts.bean.NotificationBean;
import com.selvaren.ts.bean.OrderBean;
import com.selvaren.ts.bean.PanicBuyingDetailsBean;
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.bean.ShopCenterBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.bean.TokenUserShopBean;
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.UserCategoryBean;
import com.selvaren.ts.bean.ValidateCodeBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.bean.WalletBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * api接口集合
 */
public interface ApiService {


    /**
     * Exchanges an OAuth code for an access token, with appid, secret, code and grant_type sent as
     * query parameters. The url_name header tags the request for RetrofitClient's
     * BaseUrlInterceptor. When the header value is a key in baseUrlMap, that interceptor sends the
     * request to the mapped base URL instead of the service base URL. The reply comes back as a
     * raw ResponseBody rather than a BaseObjectBean, so the caller must read, parse and close it
     * itself.
     */
    @GET("sns/oauth2/access_token")
    @Headers({"url_name:wxBaseUrl"})
    Observable<ResponseBody> getWxAccessToken(@Query("appid") String appid,
                                              @Query("secret") String secret,
                                              @Query("code") String code,
                                              @Query("grant_type") String grant_type);

    /**
     * 微信支付
     */
    @POST("api/v1/wxPay")
    Observable<BaseObjectBean<WXPayInfoParamsBean>> wxPay(@Body RequestBody requestBody);

    /**
     * 支付宝支付
     */
    @POST("api/v1/aliPay")
    Observable<BaseObjectBean<AlipayInfoParamsBean>> aliPay(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @GET("api/v1/getUserByUserId")
    Observable<BaseObjectBean<UserBean>> getUserByUserId(@Query("id") String userId);

    /**
     * 获取banner图集合
     */
    @GET("api/v1/getBanners")
    Observable<BaseObjectBean<List<MpBannerBean>>> getBanners(@Query("type") int type);

    /**
     * 更新个人信息
     */
    @POST("api/v1/updateUser")
    Observable<BaseObjectBean<UserBean>> updateUser(@Body RequestBody requestBody);

    /**
     * 根据团id查询用户拼团状态
     */
    @GET("api/v1/getIsGroupBuyingByUserIdAndGroupId")
    Observable<BaseObjectBean<IsCanMakeGroupBean>> getIsGroupBuyingByUserIdAndGroupId(@Query("groupId") String groupId,
                                                                                      @Query("userId") String userId);

    /**
     * 根据商品id查询用户拼团状态
     */
    @GET("api/v1/getIsGroupBuyingByUserIdAndGoodsId")
    Observable<BaseObjectBean<IsCanMakeGroupBean>> getIsGroupBuyingByUserIdAndGoodsId(@Query("goodsId") String goodsId,
                                                                                      @Query("userId") String userId);


    /**
     * 分页查询游玩卡券
     */
    @GET("api/v1/tsTicket/getPageTicketByStatus")
    Observable<BaseObjectBean<BaseNumBean<TicketBean>>> getPageTicketByStatus(@Query("currentPage") int currentPage,
                                                                              @Query("pageSize") int pageSize);

    /**
     * 提交意见反馈
     */
    @POST("api/v1/tsSuggest/saveSuggest")
    Observable<BaseObjectBean<Object>> saveSuggest(@Body RequestBody requestBody);

    /**
     * 获取提现信息
     */
    @GET("api/v1/tsCashOutApply/getCashOutApplyByApplicantIdAndType")
    Observable<BaseObjectBean<BaseNumBean<CashOutRecordBean>>> getCashOutApplyByApplicantIdAndType(@Query("id") String id,
                                                                                                   @Query("cashOutType") int cashOutType,
                                                                                                   @Query("currentPage") int currentPage,
                                                                                                   @Query("pageSize") int pageSize);

    /**
     * 钱包
     */
    @GET("api/v1/tsCashOutApply/getWalletByApplicantId")
    Observable<BaseObjectBean<WalletBean>> getWalletByApplicantId(@Query("applicantId") String applicantId,
                                                                  @Query("type") int type);

    /**
     * 查询我的收藏
     */
    @GET("api/v1/collection/getCollectionsByUserId")
    Observable<BaseObjectBean<BaseNumBean<TicketBean>>> getCollectionsByUserId(@Query("temp") String temp,
                                                                               @Query("userId") String userId,
                                                                               @Query("goodsType") int goodsType,
                                                                               @Query("currentPage") int currentPage,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 根据订单id获取物流信息
     */
    @GET("api/v1/order/getExpressMessage")
    Observable<BaseObjectBean<LogisticsBean>> getExpressMessage(@Query("orderId") String orderId);

    /**
     * 获取店铺详细信息
     */
    @GET("api/v1/getSellerByTsUserId")
    Observable<BaseObjectBean<ShopBean>> getSellerByTsUserId(@Query("userId") String userId);

    /**
     * 分页查询订单
     */
    @GET("api/v1/order/getOrderByUserId")
    Observable<BaseObjectBean<BaseNumBean<OrderBean>>> getOrderByUserId(@Query("userId") String userId,
                                                                        @Query("orderType") int orderStatus,
                                                                        @Query("currentPage") int currentPage,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 根据id 查询优惠券对象以及商户
     */
    @GET("api/v1/tsTicket/getTicketAndStoreInfoById")
    Observable<BaseObjectBean<TicketAndStoreBean>> getTicketAndStoreInfoById(@Query("ticketId") String ticketId,
                                                                             @Query("userId") String userId);

    /**
     * Fetches one page of news, with currentPage and pageSize sent as query parameters and that
     * page's NewsBean entries returned inside BaseNumBean. No user id is passed, so the only
     * identity the request can carry is the token header that RetrofitClient adds for the service
     * hosts.
     */
    @GET("api/v1/tsNews/getNewsByPage")
    Observable<BaseObjectBean<BaseNumBean<NewsBean>>> getNewsByPage(@Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 校验版本更新
     */
    @GET("api/v1/tsAppVersionControl/getVersionByPlatform")
    Observable<BaseObjectBean<AppVersionBean>> getVersionByPlatform(@Query("platform") int platform);

    /**
     * 获取会员等级信息
     */
    @GET("api/v1/tsLevel/getLevels")
    Observable<BaseObjectBean<MemberLevelInfoBean>> getLevels(@Query("userId") String userId);

    /**
     * 商家申请
     */
    @POST("api/v1/sellerApply")
    Observable<BaseObjectBean<ShopBean>> applySeller(@Body RequestBody requestBody);

    /**
     * 删除收货人地址
     */
    @POST("api/v1/deleteAddress")
    Observable<BaseObjectBean<List<AddressBean>>> deleteAddress(@Body RequestBody requestBody);

    /**
     * 设置默认收货人地址
     */
    @GET("api/v1/setDefaultAddress")
    Observable<BaseObjectBean<List<AddressBean>>> setDefaultAddress(@Query("id") String id);

    /**
     * 查询用户分类
     */
    @GET("api/v1/sysUserCategory/getSysUserCategory")
    Observable<BaseObjectBean<List<UserCategoryBean>>> getSysUserCategory();

    /**
     * 查询商家订单
     */
    @GET("api/v1/order/getOrderByStoreIdAndType")
    Observable<BaseObjectBean<BaseNumBean<OrderBean>>> getOrderByStoreIdAndType(@Query("storeId") String storeId,
                                                                                @Query("type") int orderStatus,
                                                                                @Query("currentPage") int currentPage,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 保存认证信息
     */
    @POST("api/v1/tsCertification/save")
    Observable<BaseObjectBean<RealVerifyBean>> saveCertification(@Body RequestBody requestBody);

    /**
     * 根据用户id查询实名认证信息
     */
    @GET("api/v1/tsCertification/getCertificationByUserId")
    Observable<BaseObjectBean<List<RealVerifyBean>>> getCertificationByUserId(@Query("userId") String userId);


    /**
     * 删除实名认证信息
     */
    @POST("api/v1/tsCertification/deleteCertification")
    Observable<BaseObjectBean<List<RealVerifyBean>>> deleteCertification(@Body RequestBody requestBody);

    /**
     * 设置默认实名认证信息
     */
    @GET("api/v1/tsCertification/setDefaultCertification")
    Observable<BaseObjectBean<List<RealVerifyBean>>> setDefaultCertification(@Query("id") String id);

    /**
     * 根据用户id查询积分商品
     */
    @GET("api/v1/getIntegralByUserId")
    Observable<BaseObjectBean<IntegralNumBean<GoodsBean>>> getIntegralByUserId(@Query("userId") String userId,
                                                                               @Query("currentPage") int currentPage,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 分页查询积分记录
     */
    @GET("api/v1/tsIntegral/getIntegralInfoByPage")
    Observable<BaseObjectBean<BaseNumBean<IntegralRecordBean>>> getIntegralInfoByPage(@Query("currentPage") int currentPage,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * 登录
     */
    @POST("api/v1/sysUserLogin")
    Observable<BaseObjectBean<TokenUserShopBean<UserBean>>> sysUserLogin(@Body RequestBody requestBody);

    /**
     * 绑定推送注册id
     */
    @POST("api/v1/bindJgPushRegisterId")
    Observable<BaseObjectBean> bindJgPushRegisterId(@Query("userId") String userId,
                                                    @Query("registerId") String registerId);

    /**
     * 微信登录
     */
    @POST("api/v1/addUserByOpenId")
    Observable<BaseObjectBean<TokenUserShopBean<UserBean>>> addUserByOpenId(@Body RequestBody requestBody);

    /**
     * 获取短信验证码
     */
    @GET("api/v1/sendMessageByPhone")
    Observable<BaseObjectBean<ValidateCodeBean>> sendMessageByPhone(@Query("phone") String phone,
                                                                    @Query("type") int type);

    /**
     * 使用校验码更改密码
     */
    @POST("api/v1/changeUserPasswordByCode")
    Observable<BaseObjectBean> changeUserPasswordByCode(@Body RequestBody requestBody);

    /**
     * 查询收货地址集合
     */
    @GET("api/v1/getAddressByUserId")
    Observable<BaseObjectBean<List<AddressBean>>> getAddressByUserId(@Query("userId") String userId);

    /**
     * 添加收货地址
     */
    @POST("api/v1/addAddress")
    Observable<BaseObjectBean<AddressBean>> addAddress(@Body RequestBody requestBody);

    /**
     * 更新收货地址
     */
    @POST("api/v1/updateAddress")
    Observable<BaseObjectBean<AddressBean>> updateAddress(@Body RequestBody requestBody);

    /**
     * 查询文档
     */
    @GET("api/v1/document/getDocumentByDocumentChildType")
    Observable<BaseObjectBean<DocumentBean>> getDocumentByDocumentChildType(@Query("documentChildType") int documentChildType);

    /**
     * 保存收藏
     */
    @POST("api/v1/collection/save")
    Observable<BaseObjectBean> saveCollection(@Body RequestBody requestBody);

    /**
     * 删除收藏
     */
    @POST("api/v1/collection/delete")
    Observable<BaseObjectBean> deleteCollection(@Body RequestBody requestBody);

    /**
     * 提交提现申请
     */
    @POST("api/v1/tsCashOutApply/saveCashOutApply")
    Observable<BaseObjectBean> saveCashOutApply(@Body RequestBody requestBody);

    /**
     * 分页查询商品
     */
    @GET("api/v1/getPageGoods")
    Observable<BaseObjectBean<BaseNumBean<GoodsBean>>> getPageGoods(@Query("activityStatus") int activityStatus,
                                                                    @Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize);


    /**
     * 分页获取优惠券
     */
    @GET("api/v1/tsCoupon/getCouponList")
    Observable<BaseObjectBean<BaseNumBean<CouponBean>>> getCouponList(@Query("userId") String userId,
                                                                      @Query("couponStatus") String couponStatus,
                                                                      @Query("activityType") String activityType,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);


    /**
     * 分页查询旅居信息
     */
    @GET("api/v1/tsSojourn/getPageSojournByStatus")
    Observable<BaseObjectBean<BaseNumBean<TravelSojournBean>>> getPageSojournByStatus(@Query("currentPage") int currentPage,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * 查询地区信息
     */
    @GET("api/v1/getArea")
    Observable<BaseObjectBean> getArea(@Query("type") int type,
                                       @Query("id") String id);


    /**
     * Unlike the other paths here, this one starts with "/". Retrofit therefore resolves it
     * against the host root of the base URL and drops any path segment the base URL carries, while
     * relative paths are appended after that segment. It pages goods filtered by activityStatus
     * and storeId, with currentPage and pageSize as in the other paged calls.
     */
    @GET("/api/v1/getPageGoodsByStoreIdAndStatus")
    Observable<BaseObjectBean<BaseNumBean<GoodsBean>>> getPageGoodsByStoreIdAndStatus(@Query("activityStatus") int activityStatus,
                                                                                      @Query("storeId") String storeId,
                                                                                      @Query("currentPage") int currentPage,
                                                                                      @Query("pageSize") int pageSize);


    /**
     * 通过keyWords 搜索商品
     */
    @GET("api/v1/getGoodsByKeyWords")
    Observable<BaseObjectBean<BaseNumBean<GoodsBean>>> getGoodsByKeyWords(@Query("keyWords") String keyWords,
                                                                          @Query("currentPage") int currentPage,
                                                                          @Query("pageSize") int pageSize);


    /**
     * 通过goodsId 获取拼团列表以及商品详细实体
     */
    @GET("api/v1/getGroupBuyingGoodsByGoodsId")
    Observable<BaseObjectBean<GroupBuyingGoodsAndStoreAndMemberBean>> getGroupBuyingGoodsByGoodsId(@Query("goodsId") String goodsId,
                                                                                                   @Query("userId") String userId);


    /**
     * 通过groupId 获取拼团详细实体
     */
    @GET("api/v1/getGroupBuyingGoodsByGroupId")
    Observable<BaseObjectBean<GroupBuyingDetailsBean>> getGroupBuyingGoodsByGroupId(@Query("groupId") String id);


    /**
     * 退出登录
     */
    @POST("api/v1/logout")
    Observable<BaseObjectBean> logout(@Query("userId") String userId);


    /**
     * 拼团订单退款
     */
    @POST("api/v1/refundGroupBuyingOrder")
    Observable<BaseObjectBean> refundGroupBuyingOrder(@Body RequestBody requestBody);

    /**
     * 分页查询订单
     */
    @GET("api/v1/order/getOrderByUserId")
    Observable<BaseObjectBean<BaseNumBean<OrderBean>>> getOrderByUserIdAndStatus(@Query("userId") String userId,
                                                                                 @Query("orderStatus") String orderStatus,
                                                                                 @Query("currentPage") int currentPage,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 分页查询我的收藏
     */
    @GET("api/v1/collection/getCollectionsByUserId")
    Observable<BaseObjectBean<BaseNumBean<GoodsBean>>> getCollectionsByUserIdAndGoodsType(@Query("userId") String userId,
                                                                                          @Query("goodsType") int goodsType,
                                                                                          @Query("currentPage") int currentPage,
                                                                                          @Query("pageSize") int pageSize);


    /**
     * 分页查询我的收藏
     */
    @GET("api/v1/collection/getCollectionsByUserId")
    Observable<BaseObjectBean<BaseNumBean<TravelSojournBean>>> getCollectionsByUserIdTemp(@Query("temp") String temp,
                                                                                          @Query("temp2") String temp2,
                                                                                          @Query("userId") String userId,
                                                                                          @Query("goodsType") int goodsType,
                                                                                          @Query("currentPage") int currentPage,
                                                                                          @Query("pageSize") int pageSize);


    /**
     * 提交订单
     */
    @POST("api/v1/order/submitOrder")
    Observable<BaseObjectBean<OrderBean>> submitOrder(@Body RequestBody requestBody);


    /**
     * 通过id  获取旅居以及店铺实体
     */
    @GET("api/v1/tsSojourn/getSojournAndStoreInfoById")
    Observable<BaseObjectBean<TravelSojournStoreBean>> getSojournAndStoreInfoById(@Query("sojournId") String sojournId,
                                                                                  @Query("userId") String userId);

    /**
     * 通过id  获取商品以及店铺实体
     */
    @GET("api/v1/getGoodsAndStoreInfoById")
    Observable<BaseObjectBean<GoodsStoreBean>> getGoodsAndStoreInfoById(@Query("goodsId") String goodsId,
                                                                        @Query("userId") String userId);



    /**
     * 获取店铺首页信息
     */
    @GET("api/v1/getStoreHomePageInfo")
    Observable<BaseObjectBean<ShopCenterBean>> getStoreHomePageInfo(@Query("id") String id);


    /**
     * 根据上级用户id分页查询用户
     */
    @GET("api/v1/getUserListByParentId")
    Observable<BaseObjectBean<BaseNumBean<UserBean>>> getUserListByParentId(@Query("userId") String userId,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 通过id 获取抢购商品详情
     */
    @GET("api/v1/getPanicBuyingGoodsByGoodsId")
    Observable<BaseObjectBean<PanicBuyingDetailsBean>> getPanicBuyingGoodsByGoodsId(@Query("id") String id);

    /**
     * 分页查询消息
     */
    @GET("api/v1/tsMessage/getMessageByPage")
    Observable<BaseObjectBean<BaseNumBean<NotificationBean>>> getMessageByPage(@Query("type") int type,
                                                                               @Query("userId") String userId,
                                                                               @Query("currentPage") int currentPage,
                                                                               @Query("pageSize") int pageSize);

}
