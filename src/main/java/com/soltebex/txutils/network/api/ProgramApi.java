/*
 * Static helpers forward program requests to a shared program service proxy: listing programs,
 * enrolling, saving records, reading details and tags, and starting, stopping or cancelling a
 * plan. Each method calls execute with the caller's callback and returns nothing, so results come
 * back only through that callback. The start, stop and cancel helpers take just the plan id.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ProgramBean;
import com.soltebex.txutils.network.model.ProgramDetailBean;

import java.util.List;

public class ProgramApi {
    /**
     * Created once, at class initialization, and shared by all methods.
     */
    static com.soltebex.txutils.network.api2.ProgramService service = ServiceFactory.createService(com.soltebex.txutils.network.api2.ProgramService.class);

    public static void getProgramList(String userId, ApiCallback<HttpResult<List<ProgramBean>>> callback) {
        service.getProgramList(userId).execute(callback);
    }

    /**
     * Height and weight arrive as strings and are passed on without parsing, in the same
     * eight-slot order the proxy method takes.
     */
    public static void enrollProgram(String programId, String userId, String userIp, String participateAccount, String name, String height, String weight, String telephone, ApiCallback<HttpResult> callback) {
        service.enrollProgram(programId, userId, userIp, participateAccount, name, height, weight, telephone).execute(callback);
    }

    /**
     * Takes planId where enrollProgram takes programId, adds type, and otherwise carries the same
     * personal fields.
     */
    public static void saveProgramRecord(String planId, String userId, String name, String height, String weight, String telephone, String type, ApiCallback<HttpResult> callback) {
        service.saveProgramRecord(planId, userId, name, height, weight, telephone, type).execute(callback);
    }

    public static void getProgramDetail(String planId, ApiCallback<HttpResult<ProgramDetailBean>> callback) {
        service.getProgramDetail(planId).execute(callback);
    }

    public static void cancelProgram(String planId, ApiCallback<HttpResult> callback) {
        service.cancelProgram(planId).execute(callback);
    }

    public static void getProgramTags(String planId, ApiCallback<HttpResult<List<String>>> callback) {
        service.getProgramTags(planId).execute(callback);
    }

    public static void startProgram(String planId, ApiCallback<HttpResult> callback) {
        service.startProgram(planId).execute(callback);
    }

    public static void stopProgram(String planId, ApiCallback<HttpResult> callback) {
        service.stopProgram(planId).execute(callback);
    }

    /**
     * This method and queryProgramRecords type their callback with a raw HttpResult, so no element
     * type is fixed for the payload.
     */
    public static void queryProgram(String planId, String userId, String phone, ApiCallback<HttpResult> callback) {
        service.queryProgram(planId, userId, phone).execute(callback);
    }


    public static void queryProgramRecords(String planId, String userId, String tag, String status, String phone, String day, String name, String secondaryId, ApiCallback<HttpResult> callback) {
        service.queryProgramRecords(planId, userId, tag, status, phone, day, name, secondaryId).execute(callback);
    }
}
