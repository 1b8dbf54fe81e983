/*
 * Static entry points for registration requests over the Retrofit interface api2.AppointmentApi.
 * Each method gets an ApiCall from the shared service, with its arguments passed through
 * unchanged. It then hands the callback to execute and returns that same call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.AppointmentBean;
import com.soltebex.txutils.network.model.DoctorResult;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.RegisterBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.network.model.TriageStationBean;

import java.util.List;

public class AppointmentApi {
    /**
     * Built by ServiceFactory when this class is first initialised, and shared by every method.
     */
    static com.soltebex.txutils.network.api2.AppointmentApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.AppointmentApi.class);

    /**
     * 院区及科室
     */
    public static ApiCall loadBranches(String type, ApiCallback<HttpResult<List<RegisterBean>>> callback) {
        ApiCall<HttpResult<List<RegisterBean>>> call = service.queryBranches(type);
        call.execute(callback);
        return call;
    }

    /**
     * 科室的医生
     *
     * @param date 日期，空为全部
     */
    public static ApiCall getDoctors(String deptId, String date, ApiCallback<HttpResult<DoctorResult>> callback) {
        // Retrofit leaves a null date out of the query, while an empty string is sent as an empty
        // date parameter.
        ApiCall<HttpResult<DoctorResult>> call = service.queryDoctors(deptId, date);
        call.execute(callback);
        return call;
    }

    /**
     * 号源
     */
    public static ApiCall getSources(String scheduleId, String type, ApiCallback<HttpResult<List<SourceBean>>> callback) {
        ApiCall<HttpResult<List<SourceBean>>> call = service.querySources(scheduleId, type);
        call.execute(callback);
        return call;
    }

    /**
     * 预约
     *
     * @param patientId 就诊人id
     */
    public static ApiCall book(String scheduleId, String patientId, String startTime, String endTime,
                               ApiCallback<HttpResult> callback) {
        // patientId is sent as pid, and all four values travel as query parameters even though the
        // request is a POST; because every argument is a String, swapping their order would still
        // compile.
        ApiCall<HttpResult> call = service.createRegister(scheduleId, patientId, startTime, endTime);
        call.execute(callback);
        return call;
    }

    /**
     * 预约记录
     */
    public static ApiCall getAppointRecords(ApiCallback<HttpResult<List<AppointmentBean>>> callback) {
        ApiCall<HttpResult<List<AppointmentBean>>> call = service.queryRegisters();
        call.execute(callback);
        return call;
    }

    /**
     * 取消预约
     */
    public static ApiCall cancel(String registerId, ApiCallback<HttpResult> callback) {
        // registerId goes out as the register_id query parameter of a POST.
        ApiCall<HttpResult> call = service.cancelRegister(registerId);
        call.execute(callback);
        return call;
    }

    /**
     * 分诊排队
     */
    public static ApiCall getTriageStations(String cardNumber, ApiCallback<HttpResult<List<TriageStationBean>>> callback) {
        // cardNumber goes out as the card_number query parameter.
        ApiCall<HttpResult<List<TriageStationBean>>> call = service.queryTriageStations(cardNumber);
        call.execute(callback);
        return call;
    }
}
