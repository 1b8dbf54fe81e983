/*
 * Static helpers fetch questionnaires and submit answers through a shared quest service proxy,
 * returning the started ApiCall so callers keep a handle to the request. Four of the six helpers
 * send the fixed string "2" in one slot of the proxy call, so callers cannot set that value. Only
 * the two detail helpers pass every argument through from the caller.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.QuestBean;
import com.soltebex.txutils.network.model.QuestDetailBean;

import java.util.List;

public class QuestApi {
    /**
     * Created once, at class initialization, and shared by every helper.
     */
    static com.soltebex.txutils.network.api2.QuestService service = com.soltebex.txutils.ServiceFactory.createService(com.soltebex.txutils.network.api2.QuestService.class);

    public static ApiCall getQuestList(String type, String pageNum, String pageSize, ApiCallback<HttpResult<List<QuestBean>>> callback) {
        // The fixed "2" sits in the second slot, between type and pageNum.
        ApiCall<HttpResult<List<QuestBean>>> call = service.getQuestList(type, "2", pageNum, pageSize);
        call.execute(callback);
        return call;
    }

    public static ApiCall getQuestDetail(String questId, String apps, ApiCallback<HttpResult<QuestDetailBean>> callback) {
        ApiCall<HttpResult<QuestDetailBean>> call = service.getQuestDetail(questId, apps);
        call.execute(callback);
        return call;
    }

    public static ApiCall getQuestDetailByParams(String patientId, String questId, String inPatientNumber, String visitTime, String type, String doctorCode, ApiCallback<HttpResult<QuestDetailBean>> callback) {
        ApiCall<HttpResult<QuestDetailBean>> call = service.getQuestDetailByParams(patientId, questId, inPatientNumber, visitTime, type, doctorCode);
        call.execute(callback);
        return call;
    }

    public static ApiCall submitQuestAnswer(String doctorCode, String inPatientNumber, String questId, String answerDetail, ApiCallback<HttpResult> callback) {
        // Here the fixed "2" is the fourth argument, between questId and answerDetail, which the
        // caller passes last.
        ApiCall<HttpResult> call = service.submitQuestAnswer(doctorCode, inPatientNumber, questId, "2", answerDetail);
        call.execute(callback);
        return call;
    }

    public static ApiCall getAllQuests(ApiCallback<HttpResult<List<QuestBean>>> callback) {
        ApiCall<HttpResult<List<QuestBean>>> call = service.getAllQuests("2");
        call.execute(callback);
        return call;
    }

    public static ApiCall getQuestListByType(String type, ApiCallback<HttpResult<List<QuestBean>>> callback) {
        ApiCall<HttpResult<List<QuestBean>>> call = service.getQuestListByType(type, "2");
        call.execute(callback);
        return call;
    }
}
