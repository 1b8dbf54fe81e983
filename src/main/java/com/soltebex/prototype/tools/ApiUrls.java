package com.soltebex.prototype.tools;

/**
 * 工具模块API
 *
 */

public class ApiUrls {

    /**
     * 药品价格网站的地址设置项，未设置时使用 PRICE_SITE_URL
     */
    public static final String KEY_PRICE_SITE_URL = "tx.priceSiteUrl";
    public static final String PRICE_SITE_URL = "http://www.szyyjg.com/";

    /**
     * Paths on the price site, resolved against priceSiteUrl() (the client is built with it as its
     * base URL). They must stay compile-time constants to be usable in annotations.
     */
    public static final String medicinePricesUrl = "androidapi/medic_prices.jsp";
    public static final String serviceTypeUrl = "androidapi/jqm/ServiceTypeQuery.jsp";

    public static String priceSiteUrl() {
        return System.getProperty(KEY_PRICE_SITE_URL, PRICE_SITE_URL);
    }

    public static final String patientQueuePath = "patient/queue";

}
