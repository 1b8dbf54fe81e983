/*
 * Manages patients within a group: it adds several users at once, edits one membership's content,
 * lists a group and removes memberships. The writes are POSTs with query parameters that return a
 * raw HttpResult.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PatientBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 患者管理
 */

public interface PatientApi {

    /**
     * uids travels as one string, so a caller with several users must join them into that string
     * before the call.
     */
    @POST("patient/create")
    ApiCall<HttpResult> createGroupPatients(@Query("uids") String uids, @Query("group_id") String groupId);

    @POST("patient/modify")
    ApiCall<HttpResult> modifyGroupPatient(@Query("group_patient_id") String groupPatientId,
                                           @Query("content") String content);

    @GET("patient/query")
    ApiCall<HttpResult<List<PatientBean>>> queryGroupPatients(@Query("group_id") String groupId);

    /**
     * This takes a single string named for several ids, sent as group_patient_ids.
     */
    @POST("patient/destroy")
    ApiCall<HttpResult> destroyGroupPatient(@Query("group_patient_ids") String groupPatientIds);
}
