/*
 * Medicine lookups as Retrofit GETs: medicine/show fetches by sample number, while medicine/query
 * is read either unfiltered or filtered by pid.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.MedicineBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 药品数据
 */

public interface MedicineApi {
    /**
     * The drugCode argument is sent under the query name sample_no.
     */
    @GET("medicine/show")
    ApiCall<HttpResult<List<MedicineBean>>> showMedicine(@Query("sample_no") String drugCode);

    @GET("medicine/query")
    ApiCall<HttpResult<List<MedicineBean>>> queryMedicines();

    /**
     * This uses the same path as queryMedicines and adds only pid; for example, pid "7" requests
     * medicine/query?pid=7.
     */
    @GET("medicine/query")
    ApiCall<HttpResult<List<MedicineBean>>> queryMedicinesByPid(@Query("pid") String pid);

}
