/*
 * Static wrappers over api2.CardApi for listing, adding and deleting cards; each builds the
 * ApiCall, passes the callback to execute and returns that call.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.CardBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

/**
 * 就诊卡
 */
public class CardApi {
    static com.soltebex.txutils.network.api2.CardApi service = ServiceFactory
            .createService(com.soltebex.txutils.network.api2.CardApi.class);

    /**
     * 家庭成员的就诊卡列表
     *
     * @param pid 家庭成员id
     */
    public static ApiCall getCards(String pid, ApiCallback<HttpResult<List<CardBean>>> callback) {
        // A null pid is left out of the query by Retrofit rather than sent empty.
        ApiCall<HttpResult<List<CardBean>>> call = service.queryCards(pid);
        call.execute(callback);
        return call;
    }

    /**
     * 添加就诊卡
     *
     * @param pid      家庭成员id
     * @param number   就诊卡号
     * @param cardName 就诊卡类型
     */
    public static ApiCall addCard(String pid, String number, String cardName, ApiCallback<HttpResult> callback) {
        // The three Strings must stay in createCard's order (pid, number, cardName); a swap still
        // compiles.
        ApiCall<HttpResult> call = service.createCard(pid, number, cardName);
        call.execute(callback);
        return call;
    }

    /**
     * 删除就诊卡
     *
     * @param id 就诊卡id
     */
    public static ApiCall deleteCard(String id, ApiCallback<HttpResult> callback) {
        ApiCall<HttpResult> call = service.destroyCard(id);
        call.execute(callback);
        return call;
    }
}
