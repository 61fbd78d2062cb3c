/*
 * Defaults of the app's web addresses and the order service: the share page and the web page that
 * the configuration's web URL replaces, both on the configured main host.
 */
package com.nornelio.common;

public class DefaultConstants {

    /** Service name of the recharge order (Charge.getOrder). */
    public static final String ORDER_ID = "Charge.getOrder";

    /** The web page of a shared item, followed by its id (CommonAppConfig.getWebUrl). */
    public static final String defaultWebUrl = CommonAppConfig.appHost + "/appapi/share/index?id=";

    /** The share link base, followed by the share code. */
    public static final String webBaseUrl = CommonAppConfig.appHost + "/appapi/share/code?code=";
}
