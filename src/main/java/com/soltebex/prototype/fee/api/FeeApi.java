/*
 * Wraps the two inpatient fee queries of the shared clinic service. Each method builds the call
 * from the patient id and the date range, starts it with the given callback, and returns the call
 * so the caller can keep a handle to it. The service proxy is created once, when the class loads,
 * and both methods use it.
 */
package com.soltebex.prototype.fee.api;

import com.soltebex.prototype.fee.model.InHospitalTime;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.api2.ClinicApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.InHospitalDetail;

/**
 * 住院费用
 */
public class FeeApi {
    static ClinicApi service = ServiceFactory.createService(ClinicApi.class);

    /**
     * 住院费用明细
     *
     * @param patientId 住院号
     * @param start     开始日期
     * @param end       结束日期
     */
    public static ApiCall getInHospitalDetail(String patientId, String start, String end,
                                              ApiCallback<HttpResult<InHospitalDetail>> callback) {
        ApiCall<HttpResult<InHospitalDetail>> call = service.getInHospitalDetail(patientId, start, end);
        // execute starts the request before the call is returned; results reach the caller through
        // the callback, not through the return value.
        call.execute(callback);
        return call;
    }

    /**
     * 住院期间每日费用
     *
     * @param patientId 住院号
     * @param startId   开始日期
     * @param endId     结束日期
     */
    public static ApiCall getInHospitalTime(String patientId, String startId, String endId,
                                            ApiCallback<HttpResult<InHospitalTime>> callback) {
        ApiCall<HttpResult<InHospitalTime>> call = service.getInHospitalTime(patientId, startId, endId);
        call.execute(callback);
        return call;
    }
}
