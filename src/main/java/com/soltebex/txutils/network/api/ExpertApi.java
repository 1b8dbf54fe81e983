/*
 * Expert requests share one service proxy built at class initialization. They cover lookup with or
 * without a date, news, comments, service requests, following and unfollowing, name search and the
 * user's own list. Lookup and search return the executed call, and the rest start the call and
 * return nothing. The three submit variants all reach the same replyExpert endpoint and differ
 * only in which of the last two arguments becomes an empty string.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.ExpertCommentBean;
import com.soltebex.txutils.network.model.ExpertNewsBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class ExpertApi {
    static com.soltebex.txutils.network.api2.ExpertApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.ExpertApi.class);

    /**
     * 查询专家
     *
     * @param expertID 专家ID
     * @param scheduleDate 搜索日期
     */
    public static ApiCall loadExpert(String expertID, String scheduleDate, ApiCallback<HttpResult<ExpertBean>> callback) {
        ApiCall<HttpResult<ExpertBean>> call = service.getExpert(expertID, scheduleDate);
        call.execute(callback);
        return call;
    }

    /**
     * Sends the same getExpert request as loadExpert, with an empty string in the date position
     * instead of a caller-supplied date.
     */
    public static ApiCall loadExpertById(String expertID, ApiCallback<HttpResult<ExpertBean>> callback) {
        ApiCall<HttpResult<ExpertBean>> call = service.getExpert(expertID, "");
        call.execute(callback);
        return call;
    }

    /**
     * 专家动态
     *
     * @param expertID 专家ID
     * @param callback callback
     */
    public static void loadExpertNews(String expertID, ApiCallback<HttpResult<List<ExpertNewsBean>>> callback) {
        service.getExpertNewsList(expertID).execute(callback);
    }

    /**
     * 专家评论
     *
     * @param expertID 专家ID
     * @param callback callback
     */
    public static void loadExpertComments(String expertID, ApiCallback<HttpResult<ExpertCommentBean>> callback) {
        // Comments come back as a single ExpertCommentBean, not a list.
        service.getExpertComments(expertID).execute(callback);
    }

    /**
     * 提交专家服务申请
     *
     * @param expertID     专家ID
     * @param scheduleID   预约ID
     * @param customName   就诊人
     * @param customRemark 就诊人描述
     */
    public static void submitExpertRequest(String expertID, String scheduleID, String customName,
                                           String customRemark, ApiCallback<HttpResult> callback) {
        service.replyExpert(expertID, scheduleID, customName, customRemark).execute(callback);
    }

    /**
     * In this variant the third argument, named customID here, goes into the position that
     * submitExpertRequest fills with customName, and the remark is sent as an empty string.
     */
    public static void submitExpertRequestWithoutExtra(String expertID, String scheduleID,
                                                       String customID, ApiCallback<HttpResult> callback) {
        service.replyExpert(expertID, scheduleID, customID, "").execute(callback);
    }

    /**
     * This variant sends an empty string in the customName position and keeps the caller's remark.
     */
    public static void submitExpertRequestWithoutSecond(String expertID, String scheduleID,
                                                       String customRemark, ApiCallback<HttpResult> callback) {
        service.replyExpert(expertID, scheduleID, "", customRemark).execute(callback);
    }

    /**
     * 关注专家
     *
     * @param expertID 专家ID
     * @param callback callback
     */
    public static void loadExpertSchedule(String expertID, ApiCallback<HttpResult> callback) {
        // Calls attendExpert with the ID, and the callback gets an untyped HttpResult.
        service.attendExpert(expertID).execute(callback);
    }

    /**
     * 取消关注
     *
     * @param expertID 专家ID
     * @param callback callback
     */
    public static void loadExpertStatus(String expertID, ApiCallback<HttpResult> callback) {
        // Calls unattendExpert, the counterpart of the attendExpert call above.
        service.unattendExpert(expertID).execute(callback);
    }

    /**
     * 搜索专家
     *
     * @param expertName 专家姓名
     * @param callback   callback
     */
    public static ApiCall loadDoctors(String expertName, ApiCallback<HttpResult<List<DoctorBean>>> callback) {
        // Returns the call so the caller holds the search request it started.
        ApiCall<HttpResult<List<DoctorBean>>> call = service.searchExperts(expertName);
        call.execute(callback);
        return call;
    }

    /**
     * 查询医生
     *
     * @param callback callback
     */
    public static void loadAllDoctors(ApiCallback<HttpResult<List<DoctorBean>>> callback) {
        // Takes no arguments, and the list comes from getMyExperts.
        service.getMyExperts().execute(callback);
    }
}
