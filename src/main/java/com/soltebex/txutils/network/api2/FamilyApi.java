package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FamilyApi {

    /**
     * 家庭成员列表
     */
    @Headers("Cache-Control: public, max-age=600")
    @GET("family/query")
    ApiCall<HttpResult<List<FamilyBean>>> queryFamilies();


    /**
     * 添加成员
     *
     * @param name        姓名
     * @param card_type   证件类型
     * @param card_number 证件号码
     */
    @POST("family/create")
    ApiCall<HttpResult> createFamily(@Query("name") String name, @Query("card_type") String card_type, @Query("card_number") String card_number);

    /**
     * 添加成员2
     *
     * @param name        姓名
     * @param card_type   证件类型
     * @param card_number 证件号码
     * @param phone       联系人电话
     */
    @POST("family/create")
    ApiCall<HttpResult> createFamilyWithPhone(@Query("name") String name, @Query("card_type") String card_type, @Query("card_number") String card_number, @Query("phone") String phone);


    /**
     * 删除成员
     *
     * @param pid 家庭成员id
     */
    @POST("family/destroy")
    ApiCall<HttpResult> destroyFamily(@Query("pid") String pid);


    /**
     * 修改联系人电话
     *
     * @param pid   家庭成员id
     * @param phone 联系人电话
     */
    @POST("family/modify")
    ApiCall<HttpResult> modifyFamilyPhone(@Query("phone") String phone, @Query("pid") String pid);


}
