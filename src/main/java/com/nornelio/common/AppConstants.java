/*
 * Global keys, display names and paths shared across the app. The final fields are computed once,
 * when the class is first loaded, and that reads BaseAppContext.instance and CommonAppConfig. So
 * the class must not be touched before the application's onCreate has set instance.
 */
package com.nornelio.common;

import com.nornelio.common.utils.DeviceIdUtils;

import java.util.Date;

public class AppConstants {

	public static String homeVoiceListKey = "homeVoiceList";

	public static String voiceAnchorKey = "voiceAnchor";
	public static String voiceGuestKey = "voiceGuest";
	public static String voiceAudienceKey = "voiceAudience";
	public static int defaultMsgType=10091;

	public static String chatNeedHiKey="chatNeedHi";
	public static String officialMsgKey="officialMsg";
	public static String teamMsgKey="yayaTeamMsg";
	public static String secretaryMsgKey="secretaryMsg";
	public static String officialName="Acme Official";
	public static String secretaryName="Acme Secretary";
	public static String teamName="Acme TEAM";
	/**
	 * The current time in milliseconds followed directly by the device id, fixed for the life of
	 * the process once the class loads.
	 */
	public static final String uniqueId=new Date().getTime() + DeviceIdUtils.getDeviceId(BaseAppContext.instance);
    public static final String baseUrl = CommonAppConfig.getInstance().getStorageDir();
    /**
     * Subdirectories of the storage directory: a storage dir S gives S/beauty/ here and S/icon/
     * below.
     */
    public static final String beautyUrl = baseUrl+ "/beauty/";
	public static final String iconUrl = baseUrl + "/icon/";
	/** Where the screenshot of a live room is kept. */
	public static final String screenshotDir = baseUrl + "/screenshot/";
	public static boolean enabled;
}
