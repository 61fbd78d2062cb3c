/*
 * Runs one GPS session at a time and turns the latest coordinates into an address saved in
 * CommonAppConfig. startLocation creates a GpsLocationClient with a Handler and a GpsListener. The
 * listener stores latitude and longitude and starts the client's timer. When the Handler receives
 * a message, it reverse-geocodes the stored coordinates with the platform Geocoder. If that throws
 * IOException, reverseGeocodeRemote asks the server and parses Google-style results instead.
 * Either path posts a LocationEvent if setPostEvent(true) was called; stopLocation tears the
 * session down.
 */
package com.nornelio.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.GoogleAddressBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import event.LocationEvent;
import gps.GpsLocationClient;
import gps.GpsLocationListener;
import org.greenrobot.eventbus.EventBus;

/**
 * 定位Util
 */
public class LocationUtil {

    private static volatile LocationUtil instance;

    /**
     * The instance is created on the first call; the lock stops two threads that both see null
     * from each constructing one.
     */
    public static LocationUtil getInstance() {
        if (instance == null) {
            synchronized (LocationUtil.class) {
                if (instance == null) {
                    instance = new LocationUtil();
                }
            }
        }
        return instance;
    }

    private LocationManager locationManager;
    private GpsLocationClient locationClient;
    /**
     * Set by startLocation and cleared on the first fix or by stopLocation; while it is true,
     * startLocation returns at once.
     */
    private boolean isLocating;//正在定位
    /**
     * The last coordinates stored by GpsListener, read by both geocoding paths. They are 0.0 until
     * a fix arrives.
     */
    private double latitude;
    private double longitude;
    private boolean shouldPostEvent;

    private LocationUtil() {
        // getSystemService may return null, and in that case startLocation never starts.
        locationManager = (LocationManager) BaseAppContext.instance.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setPostEvent(boolean shouldPost) {
        shouldPostEvent = shouldPost;
    }

    @SuppressLint({"MissingPermission", "HandlerLeak"})
    public void startLocation(final Activity activity) {
        if (isLocating || locationManager == null) {
            return;
        }
        isLocating = true;
        Logger.logError("定位", "开启定位");
        //gps定位
        if (locationClient != null) {
            locationClient.stop();
            locationClient.setHandler(null);
        }
        locationClient = new GpsLocationClient(activity);
        // new Handler() binds to the calling thread's Looper, so startLocation must run on a
        // thread that has one. handleMessage then runs on that thread, including the blocking
        // Geocoder lookup.
        locationClient.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                List<Address> addresses;
                try {
                    // The fields are read when the message arrives, so the lookup uses whatever
                    // fix GpsListener stored last.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1); // 解析经纬度
                } catch (IOException e) {
                    e.printStackTrace();
                    addresses = null;
                    Logger.logError("定位", "ex: " + e.getMessage());
                    // The remote lookup runs asynchronously. addresses stays null, so the local
                    // save below is skipped.
                    reverseGeocodeRemote();
                }
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    String subLoc = address.getLocality();//获取市区
                    String addressLine = address.getAddressLine(0);//获取详细地址
                    String prov = address.getAdminArea();//获取省份
                    String country = address.getCountryCode();//获取国家代码
                    Log.e("定位", "handleMessage2: ==============" + address.toString());
                    // Saves the Address's own coordinates along with the country code, province,
                    // locality and full address line.
                    CommonAppConfig.getInstance().saveLocation(address.getLongitude(), address.getLatitude(), country, prov, subLoc, addressLine);
                    if (shouldPostEvent) {
                        EventBus.getDefault().post(new LocationEvent(address.getLongitude(), address.getLatitude()));
                    }
                }
            }
        });
        //region gps监听
        GpsListener gpsListener = new GpsListener();
        locationClient.start(gpsListener, true);
        //endregion
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Does nothing when no client exists. Clearing the handler and the client lets a later
        // startLocation begin a fresh session.
        if (locationClient != null) {
            Logger.logError("定位", "关闭定位");
            locationClient.stop();
            locationClient.setHandler(null);
            locationClient = null;
            isLocating = false;
        }
    }

    /**
     * An inner class, so it can write the outer latitude, longitude, isLocating and locationClient
     * fields.
     */
    class GpsListener implements GpsLocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                // Starts the client's timer if the client still exists, then clears isLocating so
                // that a later startLocation call can go ahead.
                if (isLocating) {
                    if (locationClient != null) {
                        locationClient.startTimer();
                    }
                    isLocating = false;
                    Log.e("gps==", "start timer：");
                }
                Log.e("gps==", "经度：" + location.getLongitude() + "\n" + "纬度：" + location.getLatitude());
            }
        }

        @Override
        public void onGpsStatusChanged(int status) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                Log.e("UpdateStatus--gps", "定位类型：" + provider);
            }
        }

        @Override
        public void onLocationNull() {
            Log.e("gps==", "location is null：");

        }
    }

    /**
     * 使用网络经纬度定位地址
     */
    private void reverseGeocodeRemote() {
        // Sends the stored coordinates to the server. info[0] is expected to be JSON with a
        // "results" array, and only the first result is read; missing or empty results end the
        // callback without saving.
        CommonHttpUtil.getAddress(latitude, longitude, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject json = JSON.parseObject(info[0]);
                        String results = json.getString("results");
                        List<GoogleAddressBean.ResultsBean> addressBeans = JSON.parseArray(results, GoogleAddressBean.ResultsBean.class);
                        if (addressBeans == null || addressBeans.size() <= 0) {
                            return;
                        }
                        List<GoogleAddressBean.ResultsBean.AddressComponentsBean> addressComponents = addressBeans.get(0).getAddress_components();
                        //市区
                        String subLoc = "";
                        //国家短码
                        String country = "";
                        //省份
                        String prov = "";
                        // Each component fills at most one field, checked in the order locality,
                        // country, province. A field with no matching component stays "". Country
                        // uses the short name and the others use the long name.
                        for (int i = 0; i < addressComponents.size(); i++) {
                            //<li>locality:市级</li>
                            //<li>country:国家</li>
                            //<li>administrative_area_level_1:省级</li>
                            List<String> types = addressComponents.get(i).getTypes();
                            if (types != null && types.contains("locality")) {
                                subLoc = addressComponents.get(i).getLong_name();
                            } else if (types != null && types.contains("country")) {
                                country = addressComponents.get(i).getShort_name();
                            } else if (types != null && types.contains("administrative_area_level_1")) {
                                prov = addressComponents.get(i).getLong_name();
                            }
                        }
                        // The first result's formatted address becomes the detail line.
                        String addressLine = addressBeans.get(0).getFormatted_address();//获取详细地址
                        CommonAppConfig.getInstance().saveLocation(longitude, latitude, country, prov, subLoc, addressLine);
                        if (shouldPostEvent) {
                            EventBus.getDefault().post(new LocationEvent(longitude, latitude));
                        }
                    } catch (JSONException e) {
                        // Parse failures are logged through JsonLog, and nothing is saved or
                        // posted.
                        JsonLog.logException("LocationUtil:", e);
                    }
                }
            }
        });
    }
}
