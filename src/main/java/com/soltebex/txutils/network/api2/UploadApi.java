/*
 * Declares multipart Retrofit uploads to pu/upload.php. The path is resolved against whatever base
 * URL the Retrofit instance that builds this interface was given.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.TxFile;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 上传服务（FileTransfer 以上传服务地址为 baseUrl 创建）
 */
public interface UploadApi {

    /**
     * 上传图片
     *
     * @param name  文件名称
     * @param type  类型
     * @param file  文件
     */
    @Multipart
    @POST("pu/upload.php")
    ApiCall<TxFile> uploadFile(@Query("name") String name, @Query("type") String type, @Part MultipartBody.Part file);

    /**
     * Sends act as one form part plus one part per map entry, with each map key used as its part
     * name. It returns the raw ResponseBody for the caller to parse, unlike uploadFile, which
     * returns a typed TxFile.
     */
    @Multipart
    @POST("pu/upload.php")
    ApiCall<ResponseBody> uploadFiles(@Part("act") String type, @PartMap Map<String, RequestBody> map);
}
