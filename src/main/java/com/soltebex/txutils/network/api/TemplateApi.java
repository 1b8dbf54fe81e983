package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TemplateBean;
import com.soltebex.txutils.network.model.TemplateItemBean;

import java.util.List;

public class TemplateApi {

    /**
     * Backed by the api2 FollowupApi service, created once when the class loads.
     */
    static com.soltebex.txutils.network.api2.FollowupApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.FollowupApi.class);

    /**
     * 查询系统模板
     *
     * @param callback callback
     */
    public static void loadTemplates(ApiCallback<HttpResult<List<TemplateBean>>> callback) {
        // loadTemplates and loadTemplateList differ only in the service method: getTemplates here,
        // queryTemplates below. Both yield TemplateBean lists.
        service.getTemplates().execute(callback);
    }

    /**
     * 查询模板列表
     *
     * @param callback callback
     */
    public static void loadTemplateList(ApiCallback<HttpResult<List<TemplateBean>>> callback) {
        service.queryTemplates().execute(callback);
    }

    /**
     * 查询模板条目
     *
     * @param pid      模板ID
     * @param callback callback
     */
    public static void loadTemplateItems(String pid, ApiCallback<HttpResult<List<TemplateItemBean>>> callback) {
        // pid selects the template whose items come back.
        service.getTemplateItems(pid).execute(callback);
    }

    /**
     * 保存模板
     *
     * @param title    模板标题
     * @param json     模板条目json数据
     * @param callback callback
     */
    public static void saveTemplate(String title, String json, ApiCallback<HttpResult> callback) {
        // json is sent as a raw string. Nothing here builds or validates it.
        service.createTemplate(title, json).execute(callback);
    }

    /**
     * 修改模板
     *
     * @param pid      模板ID
     * @param callback callback
     */
    public static void deleteTemplate(String pid, ApiCallback<HttpResult> callback) {
        service.addTemplate(pid).execute(callback);
    }

    /**
     * 删除模板
     *
     * @param pid      模板ID
     * @param callback callback
     */
    public static void removeTemplateItem(String pid, ApiCallback<HttpResult> callback) {
        service.destroyTemplate(pid).execute(callback);
    }
}
