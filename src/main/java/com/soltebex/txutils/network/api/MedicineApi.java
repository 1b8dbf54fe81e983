/*
 * Medicine lookups go through one service proxy created at class initialization: by parent
 * category, all at once, or one category's detail. Each method builds a call, executes it with the
 * caller's callback and returns that call. All three deliver a list of MedicineBean.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MedicineBean;

import java.util.List;

public class MedicineApi {
    static com.soltebex.txutils.network.api2.MedicineApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.MedicineApi.class);

    /**
     * 取分类下所有医药信息
     *
     * @param pid
     * @param callback
     * @return
     */
    public static ApiCall loadMedicines(String pid, ApiCallback<HttpResult<List<MedicineBean>>> callback) {
        ApiCall<HttpResult<List<MedicineBean>>> call = service.queryMedicinesByPid(pid);
        call.execute(callback);
        return call;
    }

    /**
     * 取所有医药信息
     *
     * @param callback
     * @return
     */
    public static ApiCall loadAllMedicines(ApiCallback<HttpResult<List<MedicineBean>>> callback) {
        // No filter is sent, because queryMedicines takes no arguments.
        ApiCall<HttpResult<List<MedicineBean>>> call = service.queryMedicines();
        call.execute(callback);
        return call;
    }

    /**
     * 取分类详情信息
     *
     * @param catID
     * @param callback
     * @return
     */
    public static ApiCall loadMedicineDetail(String catID, ApiCallback<HttpResult<List<MedicineBean>>> callback) {
        // The detail request also yields a list, from showMedicine, so callers read the category's
        // entries from that list.
        ApiCall<HttpResult<List<MedicineBean>>> call = service.showMedicine(catID);
        call.execute(callback);
        return call;
    }
}
