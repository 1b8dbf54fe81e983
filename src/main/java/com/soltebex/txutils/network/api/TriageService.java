/*
 * Static wrappers over TriageApi for the symptoms of a body part and the details of one symptom;
 * each builds the ApiCall, passes the callback to execute and returns that call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.api2.TriageApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.SymptomBean;
import com.soltebex.txutils.network.model.SymptomDetailBean;

import java.util.List;

public class TriageService {
    /**
     * Created through ServiceFactory when the class is first initialised, and shared by both
     * methods.
     */
    static TriageApi service = ServiceFactory.createService(TriageApi.class);

    /**
     * 查询部位的症状
     *
     * @param part     部位名称
     * @param gender   性别 "1"男 "0"女
     * @param callback 回调接口
     */
    public static ApiCall getSymptoms(String part, String gender, ApiCallback<HttpResult<List<SymptomBean>>> callback) {
        // gender is a string code sent unchanged; values other than "1" or "0" are not checked
        // here.
        ApiCall<HttpResult<List<SymptomBean>>> call = service.querySymptoms(part, gender);
        call.execute(callback);
        return call;
    }

    /**
     * 查询症状详情
     *
     * @param symptomId 症状id
     * @param callback  回调接口
     */
    public static ApiCall getSymptomDetails(String symptomId, ApiCallback<HttpResult<List<SymptomDetailBean>>> callback) {
        ApiCall<HttpResult<List<SymptomDetailBean>>> call = service.querySymptomDetails(symptomId);
        call.execute(callback);
        return call;
    }
}
