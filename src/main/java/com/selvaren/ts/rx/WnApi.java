/*
 * Declares the api/v1/wn endpoints for SKU pages, stock lookup, category queries and order
 * submission, each returning an RxJava3 Observable. RetrofitClient.getWnApi builds it on the same
 * Retrofit instance as ApiService, so these calls share its base URL, interceptors and token
 * header. Every result decodes into BaseObjectBean, mostly around a WeiNiBaseResultBean or a List.
 * The Java parameter pageSize goes out under the query name pageNum.
 */
package com.selvaren.ts.rx;

import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.OrderBean;

import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.model.weini.SkuNumBean;
import com.selvaren.ts.model.weini.WeiNiBaseResultBean;
import com.selvaren.ts.model.weini.WeiNiGoodsListBean;
import com.selvaren.ts.model.weini.WeiNiGoodsTypeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WnApi {

    /**
     * 查询skuid集合
     */
    @GET("api/v1/wn/getSkuList")
    Observable<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>> getSkuPage(@Query("pageNum") int pageSize,
                                                                                            @Query("pageNo") int pageNo);

    /**
     * 页面查询某商品库存
     */
    @GET("api/v1/wn/getStock")
    Observable<BaseObjectBean<List<SkuNumBean>>> getStock(@Query("skuNo") String skuNo);

    /**
     * 根据父ID查询类目信息
     */
    @GET("api/v1/wn/getCategoryByParentId")
    Observable<BaseObjectBean<List<WeiNiGoodsTypeBean<WeiNiGoodsTypeBean>>>> getCategoryByParentId(@Query("parentId") int parentId);


    /**
     * 根据分类级别和父ID查询类目信息
     */
    @GET("api/v1/wn/getCategory")
    Observable<BaseObjectBean<WeiNiBaseResultBean<List<WeiNiGoodsTypeBean>>>> getCategory(@Query("level") int level,
                                                                                                 @Query("parentId") int parentId);


    /**
     * Uses the same path as getSkuPage and adds the categoryId and categoryLevel query parameters.
     * As there, the pageSize argument is sent as pageNum and pageNo keeps its own name.
     */
    @GET("api/v1/wn/getSkuList")
    Observable<BaseObjectBean<WeiNiBaseResultBean<WeiNiGoodsListBean<SkuBean>>>> getSkuListByCategory(@Query("pageNum") int pageSize,
                                                                                                       @Query("pageNo") int pageNo,
                                                                                                       @Query("categoryId") int categoryId,
                                                                                                       @Query("categoryLevel") int categoryLevel);


    /**
     * 创建订单保存数据
     */
    @POST("api/v1/wn/submitWNOrder")
    Observable<BaseObjectBean<OrderBean>> submitWnOrder(@Body RequestBody requestBody);
}
