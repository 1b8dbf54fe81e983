/*
 * Declares the report query whose call ApiClient's proxy turns into a URL carrying one type
 * parameter.
 */
package com.soltebex.prototype.baselibrary.configable.api;

import com.soltebex.prototype.baselibrary.configable.api.annotation.Param;
import com.soltebex.prototype.baselibrary.configable.api.annotation.Url;

/**
 * Api接口
 */
public interface ReportApi {

    @Url(url = "xl://prototype:8888/reportQuery")
    void queryReport(@Param(name = "type") int type);
}
