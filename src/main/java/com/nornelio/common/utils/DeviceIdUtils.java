/*
 * Resolves a per-install device ID and collects device description strings. getDeviceId checks, in
 * order, the "devices_id" preference, a hidden ".DEVICES" file, and the room ID in
 * CommonAppConfig, and generates an ID only if all three are empty. initDeviceId copies the
 * preference value into the file when the file is empty, sets firstRun when the preference is
 * empty, and then either stores the ID as the room ID or starts an asynchronous request. The file
 * and preference key form shared state between these methods. The remaining methods build a brand,
 * model, RAM and network summary.
 */
package com.nornelio.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

/**
 * 获取应用的设备唯一性Id
 *
 */
public class DeviceIdUtils {
    /**
     * Set only by initDeviceId, when the "devices_id" preference is empty at start-up.
     */
    public static boolean firstRun = false;

    /**
     * DeviceIdTask is used when the manufacturer matches the fixed name and Google Play services
     * are not available. FetchDeviceIdFallbackTask is used in every other case.
     */
    private static void requestDeviceId(@NonNull final Context context, final DeviceIdCallback callback){
        if(isHuaweiWithoutGms(context)){
            new DeviceIdTask(context, callback).executeParallel(new Void[0]);
        }else{
            new FetchDeviceIdFallbackTask(context, callback).executeParallel(new Void[0]);
        }
    }
    /**
     * 获取设备Id，依次从缓存、本地文件、配置中读取，都没有则生成
     */
    public static String getDeviceId(Context context) {
        // Each source is used only if the ones before it returned null or an empty string.
        // generateDeviceId runs last and saves its result back to the preference.
        String id = PreferenceHelper.getInstance().getString("devices_id");
        if (TextUtils.isEmpty(id)) {
            id = readDeviceIdFile(context);
        }
        if (TextUtils.isEmpty(id)){
            id = CommonAppConfig.getInstance().getRoomId();
        }
        if (TextUtils.isEmpty(id)) {
            id = generateDeviceId(context);
        }
        return id;
    }

    /**
     * 存本机的SD卡上
     */
    private static File getDeviceIdFile(Context context) {
        // The directory path "aray/cache/devices_id" is created with mkdirs, and the file
        // ".DEVICES" sits inside it. Only the directory is created here; the file is created by
        // writeDeviceIdFile.
        File file;
        /**
         * 如果有sd卡
         */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(), "aray/cache/devices_id");
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, ".DEVICES");
        } else {/**
         * 如果没有SD卡，就把这个标识符存放到应用安装目录的私有文件夹中
         */
            file = new File(context.getFilesDir(), "aray/cache/devices_id");
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, ".DEVICES");

        }
        return file;
    }

    /**
     * 获取设备IMEI
     */
    @SuppressLint("with permission")
    private static String getImei(Context context) {
        String imei = null;
        // 检查系统服务是否支持电话功能
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Without READ_PHONE_STATE the method returns an empty string instead of calling
            // getDeviceId, which would fail without that permission.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            imei = tm.getDeviceId();
        }
        return imei == null ? "" : imei;
    }

    /**
     * 获取设备MAC地址
     */
    @SuppressLint("DefaultLocale")
    private static String getMacAddress(Context context) {
        StringBuffer macAddress = new StringBuffer();

        try {
            // Tries eth1 first and falls back to wlan0. If neither interface exists or neither has
            // a hardware address, the result is an empty string.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "";
            }

            byte[] addr = networkInterface.getHardwareAddress();
            if (addr == null) {
                return "";
            }

            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits followed by a colon. For example,
                // bytes 0x0A and 0x1B give "0A:1B:", and the trailing colon is then removed to
                // give "0A:1B".
                macAddress.append(String.format("%02X:", b));
            }

            //删除最后一个字符":"
            if (macAddress.length() > 0) {
                macAddress.deleteCharAt(macAddress.length() - 1);
            }
        } catch (SocketException e) {
            e.printStackTrace();

        }
        // If a SocketException is thrown, whatever was built so far, usually an empty string, is
        // returned.
        return macAddress.toString();
    }

    //获取ram
    public static String getMemorySize() {

        String retult = "NONE";
        BufferedReader localBufferedReader = null;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            // The first line of /proc/meminfo has the form "MemTotal: <n> kB", so s[1] is the
            // total in kB. For example, 3000000 kB / 1048576 = 2.86, which rounds up to "3GB". If
            // reading or parsing fails, the result is "NONE".
            String readLine = localBufferedReader.readLine();
            if (!TextUtils.isEmpty(readLine)) {
                String[] s = readLine.split("\\s+");
                double memoryKB = Double.valueOf(s[1]).doubleValue();
                int memoryGB = (int) Math.ceil(memoryKB / 1048576D);//向上取整运算 2.97->3.00  4.2->5.00
                readLine = String.valueOf(memoryGB);
                retult = StringUtils.concat(readLine, "GB");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {//释放stream
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retult;
    }


    public static String getNetworkType() {
        // Returns "WIFI" for Wi-Fi, and "NONE" when there is no active network or the network is
        // neither Wi-Fi nor mobile. For mobile networks the subtype is checked next.
        ConnectivityManager cm = (ConnectivityManager) BaseAppContext.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        String networkType="NONE";
        if (networkinfo == null) {
            return networkType;
        }
        int type = networkinfo.getType();

        if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return networkType;
        }
        int subtype = networkinfo.getSubtype();
        TelephonyManager tm = (TelephonyManager) BaseAppContext.instance.getSystemService(Context.TELEPHONY_SERVICE);


        // LTE while roaming matches none of the checks below and ends up as "NO DISPLAY".
        if (subtype == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming()) {
            return "4G";
        }

        // 3G类型返回NONE
        if (subtype == TelephonyManager.NETWORK_TYPE_UMTS
                || subtype == TelephonyManager.NETWORK_TYPE_HSDPA
                || (subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !tm.isNetworkRoaming())) {
            return networkType;
        }

        if (subtype == TelephonyManager.NETWORK_TYPE_GPRS
                || subtype == TelephonyManager.NETWORK_TYPE_EDGE
                || (subtype == TelephonyManager.NETWORK_TYPE_CDMA && !tm.isNetworkRoaming())) {
            return "2G";
        }
        // Reached by any mobile subtype not listed above, including roaming EVDO_0 and roaming
        // CDMA.
        return "NO DISPLAY";
    }

    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 由IMEI和MAC拼接作为设备的唯一识别码，都取不到时使用随机UUID
     */
    @SuppressLint("with permission")
    public static String generateDeviceId(Context context) {
        // An ID already in the file wins and is returned without writing the preference.
        String id = readDeviceIdFile(context);
        StringBuffer sb=new StringBuffer();
        if (id != null && !"".equals(id)) {
            return id;
        }
        try {
            sb.append(getImei(context));
        }catch (Exception e){e.printStackTrace();}
        try {

            // The MAC colons are removed before appending. For example, IMEI "" and MAC "0A:1B"
            // give "0A1B". Each part is wrapped in its own try, so a failure in one does not block
            // the other.
            sb.append(getMacAddress(context).replace(":", ""));
        }catch (Exception e){e.printStackTrace();}
        if(TextUtils.isEmpty(sb)){
           // A random UUID is used only when both the IMEI and the MAC came back empty.
           sb.append(UUID.randomUUID().toString());
        }
        // The generated ID is stored only in the preference here. Writing it to the file is left
        // to writeDeviceIdFile callers.
        PreferenceHelper.getInstance().putString("devices_id", sb.toString());
        return sb.toString();

    }

    //获取设备信息
    public static String getDeviceInfo() {
        // The release and the build ID are joined with no separator between them, giving for
        // example "brand_model_<release><id>_3GB_WIFI".
        String deviceInfo= StringUtils.concat(Build.BRAND, "_", Build.MODEL, "_", Build.VERSION.RELEASE,
                Build.ID, "_", getMemorySize(), "_",getNetworkType());
        if(deviceInfo.isEmpty()) {
            Logger.logError("TAG", "手机信息------> " + deviceInfo);
            deviceInfo="android";
        }
        return deviceInfo;
    }

    public static void initDeviceId(Context context) {
        try {
            String deviceId = DeviceIdUtils.readDeviceIdFile(context);
            // The preference is treated as the source for the file. It is copied into the file
            // only when the file read returned null or an empty string.
            String sharedDeviceId = PreferenceHelper.getInstance().getStringWithDefault("devices_id", "");
            if (!TextUtils.isEmpty(sharedDeviceId)) {
                if (TextUtils.isEmpty(deviceId) && !sharedDeviceId.equals(deviceId)) {
                    if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(sharedDeviceId)) {
                        DeviceIdUtils.writeDeviceIdFile(sharedDeviceId, context);
                        deviceId = sharedDeviceId;
                    }
                }
            } else {
                // An empty preference marks the first run, whatever the file holds.
                firstRun = true;
            }
            // An ID taken from the file, or just copied from the preference, becomes the room ID.
            // Otherwise an asynchronous request is started with a callback that does nothing.
            if (TextUtils.isEmpty(deviceId)) {
                DeviceIdUtils.requestDeviceId(context, new DeviceIdCallback() {
                    @Override
                    public void onComplete() {
                    }
                });
            } else {
                CommonAppConfig.getInstance().setRoomId(deviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    static boolean isGoogleServiceAvailable(@NonNull Context context){
        boolean avail = false;
        try {
            final int googleResult = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // GoogleApiAvailability is looked up by reflection. A status of 0 is
            // ConnectionResult.SUCCESS. Any exception, for example a missing method, counts as not
            // available.
            Object core = GoogleApiAvailability.class.getDeclaredMethod("getInstance").invoke(null);
            Object status = GoogleApiAvailability.class.getDeclaredMethod("isGooglePlayServicesAvailable", Context.class).invoke(core, context);
            if(status instanceof Integer){
                avail = ((int)status) == 0;
            }
        }catch (Exception e){
            return false;
        }
        return avail;
    }

    /**
     *
     * @return whether the current device is made by Huawei
     */
    private static boolean isHuawei(){
        return getManufacturer().equalsIgnoreCase("huawei");
    }
    static boolean isHuaweiWithoutGms(@NonNull Context context){
        return isHuawei() && !isGoogleServiceAvailable(context);
    }
    /**
     * 读取设备ID文件
     */
    public static String readDeviceIdFile(Context context) {
        // On API 21 and above, lacking WRITE_EXTERNAL_STORAGE returns an empty string. A missing
        // file or an I/O error returns null. Callers therefore check for both with
        // TextUtils.isEmpty.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                return "";
            }
        }
        File deviceIdFile = getDeviceIdFile(context);
        if (deviceIdFile.exists() == false) return null;

        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(deviceIdFile);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            int len = -1;
            // Reads the whole file as UTF-8 one character at a time, so the ID is returned exactly
            // as written, with no trimming.
            while ((len = br.read()) > -1) {
                sb.append((char) len);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * 写入设备ID到本地文件
     */
    public static void writeDeviceIdFile(String id, Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                return;
            }
        }
        FileOutputStream fos = null;
        try {
            File deviceIdFile = getDeviceIdFile(context);
            // A FileOutputStream opened without append truncates the file, so the new ID replaces
            // the old one entirely. The write is skipped quietly if the file can be neither found
            // nor created.
            if (deviceIdFile.exists() || deviceIdFile.createNewFile()) {
                fos = new FileOutputStream(deviceIdFile);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                osw.write(id);
                osw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
