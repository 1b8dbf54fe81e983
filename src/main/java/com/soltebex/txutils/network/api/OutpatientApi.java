/*
 * Visit history lookups share one ClinicApi proxy created at class initialization. Outpatient and
 * inpatient records are each keyed by the visitor argument plus the ID card, and a third method
 * gets the detail of one outpatient visit. Every method executes its call with the caller's
 * callback and returns that call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.InHospitalRecord;
import com.soltebex.txutils.network.model.OutPatientDetailBean;
import com.soltebex.txutils.network.model.OutpatientRecordBean;

import java.util.List;

public class OutpatientApi {
    /**
     * The field is typed as ClinicApi, though the wrapper class is named for outpatients, and both
     * record kinds and the detail go through it.
     */
    static com.soltebex.txutils.network.api2.ClinicApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.ClinicApi.class);

    /**
     * 门诊记录
     *
     * @param visitName 就诊人id
     * @param idCard    身份证
     * @param callback  回调接口
     */
    public static ApiCall loadOutpatientRecords(String visitName, String idCard,
                                                ApiCallback<HttpResult<List<OutpatientRecordBean>>> callback) {
        ApiCall<HttpResult<List<OutpatientRecordBean>>> call = service.queryOutpatientRecords(visitName, idCard);
        call.execute(callback);
        return call;
    }

    /**
     * 门诊详情
     *
     * @param outpatientId 门诊编号
     * @param callback  回调接口
     */
    public static ApiCall loadOutpatientDetail(String outpatientId, ApiCallback<HttpResult<OutPatientDetailBean>> callback) {
        ApiCall<HttpResult<OutPatientDetailBean>> call = service.getOutpatientDetail(outpatientId);
        call.execute(callback);
        return call;
    }

    /**
     * 住院记录
     *
     * @param visitName    就诊人id
     * @param idCard 就诊人身份证
     * @param callback   回调
     */
    public static ApiCall loadInHospitalRecords(String visitName, String idCard,
                                                ApiCallback<HttpResult<List<InHospitalRecord>>> callback) {
        // Takes the same two arguments in the same order as loadOutpatientRecords, but calls
        // queryInHospitalRecords.
        ApiCall<HttpResult<List<InHospitalRecord>>> call =
                service.queryInHospitalRecords(visitName, idCard);
        call.execute(callback);
        return call;
    }
}
