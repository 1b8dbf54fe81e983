/*
 * Static helpers pass group-patient requests to a shared patient service proxy and return nothing,
 * so results arrive only through the caller's callback. Three of them expect a plain HttpResult,
 * and getPatientList expects a list of PatientBean.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.PatientBean;

import java.util.List;

public class PatientApi {
    /**
     * Created once, when the class is initialized, and reused by all four methods.
     */
    static com.soltebex.txutils.network.api2.PatientApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.PatientApi.class);

    public static void bindPatient(String groupId, String patientAccount, ApiCallback<HttpResult> callback) {
        service.createGroupPatients(groupId, patientAccount).execute(callback);
    }

    public static void unbindPatient(String id, String patientAccount, ApiCallback<HttpResult> callback) {
        service.modifyGroupPatient(id, patientAccount).execute(callback);
    }

    public static void getPatient(String groupId, ApiCallback<HttpResult> callback) {
        service.destroyGroupPatient(groupId).execute(callback);
    }

    public static void getPatientList(String groupId, ApiCallback<HttpResult<List<PatientBean>>> callback) {
        service.queryGroupPatients(groupId).execute(callback);
    }
}
