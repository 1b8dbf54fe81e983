/*
 * Wraps a news service proxy in static helpers that query news lists, news details and labels, and
 * that submit news replies. Each helper builds an ApiCall from the shared proxy, hands the
 * caller's callback to execute, and returns that same call so the caller keeps a handle to the
 * request. Many helpers reuse one broad proxy method and send empty strings in the filter slots
 * they do not take, so the proxy gets blanks there rather than nulls. The proxy is the only state
 * the helpers share.
 */
package com.soltebex.txutils.network.api;

import android.text.TextUtils;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.LabelBean;
import com.soltebex.txutils.network.model.NewsBean;
import com.soltebex.txutils.network.model.NewsDetailResult;

import java.util.List;

public class NewsApi {
    /**
     * Created once, when the class is first initialized, and shared by every helper. It is
     * package-private and not final, so code in this package can replace it, and every later call
     * then goes through the replacement.
     */
    static com.soltebex.txutils.network.api2.NewsApi service = ServiceFactory.createService(com.soltebex.txutils.network.api2.NewsApi.class);

    /**
     * Forwards all eight filters to queryNewsByLabelRange unchanged. The other helpers that use
     * this proxy method fill the same slot order (label, department, hospital, authority, content,
     * apps, title, publishTime).
     */
    public static ApiCall getNewsByFilters(String label, String department, String hospital, String authority, String content, String apps, String title, String publishTime, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNewsByLabelRange(label, department, hospital, authority, content, apps, title, publishTime);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByTagAndArea(String label, String department, String tag, String apps, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call;
        // TextUtils.isEmpty treats both null and "" as empty. A tag of null or "" takes the
        // shorter queryNewsByLabel path, while tag "a" takes the range query with "a" in the
        // seventh slot and a blank publish time.
        if (TextUtils.isEmpty(tag)) {
            // Label, department and apps keep their places, and the other three slots are sent as
            // empty strings.
            call = service.queryNewsByLabel(label, "", department, "", "", apps);
        } else {
            call = service.queryNewsByLabelRange(label, "", department, "", "", apps, tag, "");
        }
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsPage(String label, String start, String count, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNewsPage(label, start, count);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNews(String apps, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNews(apps);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByType(String type, String apps, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNewsWithCount(type, apps);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsSubset(String label, String start, String apps, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNewsWithBranch(label, start, apps);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByKeyword(String keyword, String apps, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        // Only two slots of the range query carry values here: keyword fills the first and apps
        // the seventh, and every other filter is blank.
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNewsByLabelRange(keyword, "", "", "", "", "", apps, "");
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByTitle(String title, String apps, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        // Same range query, with title in the first slot and apps in the eighth; the six slots
        // between them are blank.
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryNewsByLabelRange(title, "", "", "", "", "", "", apps);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsDetail(String newsId, String userId, String er, ApiCallback<HttpResult<NewsDetailResult>> callback) {
        ApiCall<HttpResult<NewsDetailResult>> call = service.getNewsDetail(newsId, userId, er);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsDetailById(String newsId, ApiCallback<HttpResult<NewsDetailResult>> callback) {
        ApiCall<HttpResult<NewsDetailResult>> call = service.getNewsDetail(newsId, "", "");
        call.execute(callback);
        return call;
    }

    /**
     * getNewsDetail takes (newsId, userId, er). This helper puts extra in the userId slot,
     * getNewsDetailByExtra puts it in the er slot, and getNewsDetailById blanks both.
     */
    public static ApiCall getNewsDetailByCode(String newsId, String extra, ApiCallback<HttpResult<NewsDetailResult>> callback) {
        ApiCall<HttpResult<NewsDetailResult>> call = service.getNewsDetail(newsId, extra, "");
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsDetailByExtra(String newsId, String extra, ApiCallback<HttpResult<NewsDetailResult>> callback) {
        ApiCall<HttpResult<NewsDetailResult>> call = service.getNewsDetail(newsId, "", extra);
        call.execute(callback);
        return call;
    }

    public static ApiCall submitNews(String userId, String apps, String status, String auditResult, ApiCallback<HttpResult> callback) {
        ApiCall<HttpResult> call = service.replyNews(userId, apps, status, auditResult);
        call.execute(callback);
        return call;
    }

    /**
     * Same replyNews call as submitNews, with auditResult sent as an empty string, so the two
     * differ only in that last slot.
     */
    public static ApiCall submitNewsDraft(String userId, String apps, String status, ApiCallback<HttpResult> callback) {
        ApiCall<HttpResult> call = service.replyNews(userId, apps, status, "");
        call.execute(callback);
        return call;
    }

    /**
     * Full form of searchNews, in slot order keyword, area, region, department, hospital. The
     * helpers below fill a subset and blank the rest; for example, getNewsByArea("k", "a") sends
     * ("k", "a", "", "", "").
     */
    public static ApiCall getNewsFiltered(String keyword, String area, String region, String department, String hospital, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, area, region, department, hospital);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByArea(String keyword, String area, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, area, "", "", "");
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByRegion(String keyword, String area, String region, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, area, region, "", "");
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByDepartment(String keyword, String area, String department, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, area, "", department, "");
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsByHospital(String keyword, String area, String hospital, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, area, "", "", hospital);
        call.execute(callback);
        return call;
    }

    /**
     * Level travels in the fifth slot, the one getNewsFiltered uses for hospital, and department
     * is blank.
     */
    public static ApiCall getNewsByLevel(String keyword, String area, String region, String level, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, area, region, "", level);
        call.execute(callback);
        return call;
    }

    /**
     * Region goes into the second (area) slot and the third (region) slot stays blank, while
     * department and hospital keep their own places.
     */
    public static ApiCall getNewsByScope(String keyword, String region, String department, String hospital, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.searchNews(keyword, region, "", department, hospital);
        call.execute(callback);
        return call;
    }

    /**
     * queryLabelSubcategories takes category, userId, type, authority and apps.
     * getNewsLabelsByType puts its type in the category slot, its area and region in the type and
     * authority slots, and sends apps blank.
     */
    public static ApiCall getNewsLabels(String category, String userId, String type, String authority, String apps, ApiCallback<HttpResult<List<LabelBean>>> callback) {
        ApiCall<HttpResult<List<LabelBean>>> call = service.queryLabelSubcategories(category, userId, type, authority, apps);
        call.execute(callback);
        return call;
    }

    public static ApiCall getNewsLabelsByType(String type, String userId, String area, String region, ApiCallback<HttpResult<List<LabelBean>>> callback) {
        ApiCall<HttpResult<List<LabelBean>>> call = service.queryLabelSubcategories(type, userId, area, region, "");
        call.execute(callback);
        return call;
    }

    public static ApiCall getLabelsByName(String name, String size, ApiCallback<HttpResult<List<LabelBean>>> callback) {
        ApiCall<HttpResult<List<LabelBean>>> call = service.queryLabelCategories(name, size);
        call.execute(callback);
        return call;
    }

    /**
     * The callback receives a NewsBean list from queryTopNews, not the LabelBean list the two
     * label helpers above deliver.
     */
    public static ApiCall getLabels(String label, ApiCallback<HttpResult<List<NewsBean>>> callback) {
        ApiCall<HttpResult<List<NewsBean>>> call = service.queryTopNews(label);
        call.execute(callback);
        return call;
    }
}
