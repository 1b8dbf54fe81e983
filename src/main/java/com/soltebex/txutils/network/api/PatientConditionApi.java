/*
 * Static helpers read or update a patient's condition record, keyed by registration number,
 * through a shared service proxy. Each call is started with execute and then dropped, so results
 * arrive only through the callback.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PatientConditionBean;

public class PatientConditionApi {
    /**
     * Built once, at class initialization, and used by every method here.
     */
    static com.soltebex.txutils.network.api2.PatientConditionApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.PatientConditionApi.class);

    public static void getPatientCondition(String registrationNumber, ApiCallback<HttpResult<PatientConditionBean>> callback) {
        service.getPatientCondition(registrationNumber).execute(callback);
    }

    /**
     * The ten strings are forwarded by position to modifyPatientCondition. Because they all share
     * the String type, a swapped pair is not caught at compile time.
     */
    public static void submitPatientCondition(String registrationNumber, String doctorUserId, String creatorUserId, String diagnosis, String type, String nursingLevel, String allergicHistory, String medicationHistory, String doctorAdviceNumber, String hospitalizationPlan, ApiCallback<HttpResult> callback) {
        service.modifyPatientCondition(registrationNumber, doctorUserId, creatorUserId, diagnosis, type, nursingLevel, allergicHistory, medicationHistory, doctorAdviceNumber, hospitalizationPlan).execute(callback);
    }

    public static void checkPatientCondition(String registrationNumber, String creatorUserId, ApiCallback<HttpResult> callback) {
        service.modifyInHospitalDesc(registrationNumber, creatorUserId).execute(callback);
    }

    public static void deletePatientCondition(String registrationNumber, String creatorUserId, ApiCallback<HttpResult> callback) {
        service.modifyOutHospitalDesc(registrationNumber, creatorUserId).execute(callback);
    }
}
