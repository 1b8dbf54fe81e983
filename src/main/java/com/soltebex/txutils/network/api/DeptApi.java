/*
 * Department requests sit behind static methods that share one service proxy created at class
 * initialization. They cover child departments under a parent ID, one department's detail, its
 * news, name search and the general introduction. Each method builds a call and executes it with
 * the caller's callback. The list, detail and search methods also return that call, while the news
 * and introduction methods return nothing.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.DeptBean;
import com.soltebex.txutils.network.model.DeptDetailBean;
import com.soltebex.txutils.network.model.DeptIntroBean;
import com.soltebex.txutils.network.model.DeptSearchBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class DeptApi {
    static com.soltebex.txutils.network.api2.DeptApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.DeptApi.class);

    /**
     * 科室
     *
     * @param pid      科室父ID
     * @param callback callback
     */
    public static ApiCall loadDepts(String pid, ApiCallback<HttpResult<List<DeptBean>>> callback) {
        ApiCall<HttpResult<List<DeptBean>>> call = service.queryDepts(pid);
        call.execute(callback);
        return call;
    }

    /**
     * 科室介绍
     *
     * @param id
     * @param callback
     */
    public static ApiCall loadDeptDetail(String id, ApiCallback<HttpResult<DeptDetailBean>> callback) {
        ApiCall<HttpResult<DeptDetailBean>> call = service.getDeptDetail(id);
        call.execute(callback);
        return call;
    }

    /**
     * 科室新闻
     *
     * @param id
     * @param callback
     */
    public static void loadDeptNews(String id, ApiCallback<HttpResult<List<DeptDetailBean.NewsBean>>> callback) {
        // News comes from the service's getExpertNews endpoint with the department ID, typed as
        // the NewsBean list nested in DeptDetailBean.
        service.getExpertNews(id).execute(callback);
    }

    /**
     * 搜索科室
     * @param name
     * @param callback
     * @return
     */
    public static ApiCall loadDeptSearch(String name, ApiCallback<HttpResult<List<DeptSearchBean>>> callback) {
        // The name is passed through unchanged. No trimming or empty check happens here, so an
        // empty name still sends a request.
        ApiCall<HttpResult<List<DeptSearchBean>>> call = service.searchDepts(name);
        call.execute(callback);
        return call;
    }

    /**
     * 科室简介
     *
     * @param callback callback
     */
    public static void loadDeptIntro(ApiCallback<HttpResult<DeptIntroBean>> callback) {
        service.getDeptIntro().execute(callback);
    }
}
