package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;

public class IdApi {

    /**
     * Backed by the api2 OperateApi service, created once when the class loads.
     */
    static com.soltebex.txutils.network.api2.OperateApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.OperateApi.class);

    /**
     * 加号
     *
     * @param docID     医生id
     * @param usetDate  预约日期
     * @param transtype 类型
     * @param callback  callback
     */
    public static void fetchId(String docID, String usetDate, String transtype, ApiCallback<HttpResult<IdBean>> callback) {
        // fetchId and releaseId send the same three values in the same order. Only fetchId expects
        // an IdBean back.
        service.createOperate(docID, usetDate, transtype).execute(callback);
    }

    /**
     * 停号/删除预约挂号
     *
     * @param docID     医生id
     * @param usetDate  预约日期
     * @param transtype 类型
     * @param callback  callback
     */
    public static void releaseId(String docID, String usetDate, String transtype, ApiCallback<HttpResult> callback) {
        // Goes through cancelOperate. The callback gets a raw HttpResult.
        service.cancelOperate(docID, usetDate, transtype).execute(callback);
    }
}
