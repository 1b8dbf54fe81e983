/*
 * Reads and updates one patient's condition record, keyed by patient_uid. The three update methods
 * all POST to patient_condition/modify and differ only in the fields they send: the admission
 * description alone, the discharge description alone, or the full set of ten.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PatientConditionBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 患者病情
 */

public interface PatientConditionApi {
    @GET("patient_condition/query")
    ApiCall<HttpResult<PatientConditionBean>> getPatientCondition(@Query("patient_uid") String uid);

    /**
     * Sends only patient_uid and in_hospital_desc in the query string.
     */
    @POST("patient_condition/modify")
    ApiCall<HttpResult> modifyInHospitalDesc(@Query("patient_uid") String uid, @Query("in_hospital_desc") String desc);

    /**
     * Sends only patient_uid and out_hospital_desc in the query string.
     */
    @POST("patient_condition/modify")
    ApiCall<HttpResult> modifyOutHospitalDesc(@Query("patient_uid") String uid, @Query("out_hospital_desc") String desc);

    /**
     * Retrofit omits any null argument from the URL, so a caller can send a subset of these ten
     * fields. For example, passing only patient_uid and bed_number yields
     * patient_condition/modify?patient_uid=...&bed_number=....
     */
    @POST("patient_condition/modify")
    ApiCall<HttpResult> modifyPatientCondition(@Query("patient_uid") String patient_uid, @Query("age") String age,
                                               @Query("gender") String gender, @Query("in_hospital_number") String in_hospital_number,
                                               @Query("in_date") String in_date, @Query("doctor_comment") String doctor_comment,
                                               @Query("in_hospital_desc") String in_hospital_desc,
                                               @Query("out_hospital_desc") String out_hospital_desc,
                                               @Query("bed_number") String bed_number,
                                               @Query("out_date") String out_date);
}
