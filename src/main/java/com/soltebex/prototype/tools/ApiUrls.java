package com.soltebex.prototype.tools;

/**
 * 工具模块API
 *
 */

public class ApiUrls {

    /**
     * Absolute URLs, so Retrofit ignores the client's base URL for them. They must stay
     * compile-time constants to be usable in annotations.
     */
    public static final String medicinePricesUrl = "http://www.szyyjg.com/androidapi/medic_prices.jsp";
    public static final String serviceTypeUrl = "http://www.szyyjg.com/androidapi/jqm/ServiceTypeQuery.jsp";

    public static final String patientQueuePath = "patient/queue";

}
