/*
 * Fetches the ad configuration over HTTP, hands the parsed ads to one static listener, and then
 * pre-downloads them into the app cache directory. When the type is 0, every entry is treated as
 * an image. Each image is stored under the last path segment of its URL, without the query. Any
 * other type downloads only the first entry as a video, stored under the MD5 of its URL. Images
 * are written to a "_temp" name and renamed only when the download is non-empty, so getCachePath,
 * getFileUrl and isCached resolve only finished image files. The static retryCounts map is shared
 * by all downloads and counts failures per URL.
 */
package ad;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.AdBean;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.FileDownloader;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.SignUtils;
import com.nornelio.show.ApplicationContext;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import picker.ResultCallback;

/**
 * 广告预下载
 */
public class AdCacheManager {
    /**
     * Single static slot, replaced by each setListener call; while it is null, results are only
     * logged.
     */
    private static AdCacheListener listener;
    // 记录每个URL的重试次数
    private static final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * closeTime arrives in milliseconds. playType is the raw "type" field, where 0 means image
     * ads.
     */
    public interface AdCacheListener {
        void onAdsLoaded(List<AdBean> ads, int closeTime, int playType);

        void onFail();
    }

    /**
     * Starts two independent asynchronous requests; nothing orders their callbacks relative to
     * each other.
     */
    public static void loadAdConfig() {
        // 网络请求获取广告数据
        CommonHttpUtil.getGuide(new ResultCallback<String>() {

            @Override
            public void callback(String result) {
                // An empty response counts as a failure, the same as a switch that is off or an
                // empty list.
                if (TextUtils.isEmpty(result)) {
                    Logger.logError("CacheAdImageUtil", "广告信息为空");
                    if (listener != null) {
                        listener.onFail();
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // getIntValue yields 0 for a missing key, so an absent "switch" is treated as
                    // off.
                    int switchValue = jsonObject.getIntValue("switch");
                    if (switchValue == 1) {
                        List<AdBean> adsList = JSON.parseArray(jsonObject.getString("list"), AdBean.class);
                        if (adsList != null && adsList.size() > 0) {
                            Logger.logError("CacheAdImageUtil", "开始下载广告信息:" + jsonObject.getString("list"));
                            int closeTime = jsonObject.getIntValue("time");
                            // The server gives seconds: "time" 5 becomes 5000.
                            closeTime = closeTime * 1000;
                            int playType = jsonObject.getIntValue("type");
                            if (listener != null) {
                                // The listener is told before any download starts, so the files
                                // may not be cached yet; callers can check isCached.
                                listener.onAdsLoaded(adsList, closeTime, playType);
                            }
                            // Type 0 downloads every entry as an image; any other type downloads
                            // only the first entry as a video.
                            downloadAds(adsList, jsonObject.getIntValue("type") == 0);
                        } else {
                            Logger.logError("CacheAdImageUtil", "没有广告需要下载");
                            if (listener != null) {
                                listener.onFail();
                            }
                        }
                    } else {
                        Logger.logError("CacheAdImageUtil", "switch != 1");
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                } catch (JSONException e) {
                    // Catch order matters here: JSONException must come before Exception or the
                    // broader catch would take it first.
                    Logger.logError("CacheAdImageUtil", "请求广告转化失败:" + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                } catch (Exception e) {
                    // Any other runtime error, such as a null parse result, still reaches onFail,
                    // so the listener always gets exactly one outcome.
                    Logger.logError("CacheAdImageUtil", "广告处理失败:" + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        });

        // 网络请求获取配置信息
        CommonAppConfig.getInstance().fetchConfig(new ResultCallback<ConfigBean>() {

            @Override
            public void callback(ConfigBean configBean) {
                // The config result is only logged here; nothing is stored by this class.
                if (configBean != null) {
                    Logger.logError("CacheAdImageUtil", "---配置信息请求成功");
                } else {
                    Logger.logError("CacheAdImageUtil", "---配置信息返回为空");
                }
            }
        });
    }

    /**
     * Video downloads are not tracked in retryCounts; the outcome is only logged.
     */
    private static void downloadVideo(String url, String fileName) {
        FileDownloader downloader = new FileDownloader();
        downloader.download("ad_video", ApplicationContext.instance2.getCacheDir(), fileName, url, new FileDownloader.DownloadListener() {

            @Override
            public void onError(Throwable throwable) {
                Logger.logError("CacheAdImageUtil", "视频文件下载失败:" + throwable.getMessage());
            }

            @Override
            public void onSuccess(File file) {
                Logger.logError("CacheAdImageUtil", "视频文件下载成功:" + file.getAbsolutePath());
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * For ".../img/b.jpg?v=2" the query is cut, giving the final path cacheDir/b.jpg and the temp
     * name "b.jpg_temp".
     */
    private static void downloadJpeg(String url) {
        // A null URL or one without a dot is ignored, with no callback.
        if (url == null || !url.contains(".")) {
            return;
        }
        String realUrl = url;
        // Only the text after the last '?' is removed.
        if (url.contains("?")) {
            realUrl = url.substring(0, url.lastIndexOf("?"));
        }
        String fileName = realUrl.substring(realUrl.lastIndexOf("/") + 1);
        String filePath = ApplicationContext.instance2.getCacheDir().getAbsolutePath() + "/" + fileName;
        String fileName_temp = fileName + "_temp";
        Logger.logError("CacheAdImageUtil", "jpeg图片保存路径:" + url + "-->" + filePath);
        // 检查文件是否存在
        File file = new File(filePath);
        // Only a non-empty regular file counts as present; a zero-length file is downloaded again.
        if (file.exists() && file.isFile() && file.length() > 0) {
            Logger.logError("CacheAdImageUtil", "JPEG文件已下载，不处理");
        } else {
            // 初始化重试次数
            retryCounts.put(url, 0);
            downloadJpegFile(url, fileName_temp, filePath);
        }
    }

    /**
     * Receives a non-empty list only after loadAdConfig has checked it, but it also guards empty
     * input itself.
     */
    private static void downloadAds(List<AdBean> adsList, boolean all) {
        if (adsList == null || adsList.isEmpty()) {
            Logger.logError("CacheAdImageUtil", "没有需要下载的广告");
            return;
        }
        if (all) {
            int size = adsList.size();
            // 清空旧的重试计数
            retryCounts.clear();
            // Counters were cleared above, so every URL starts this round at 0.
            for (int i = 0; i < size; i++) {
                // 添加到重试计数（初始为0）
                retryCounts.put(adsList.get(i).getUrl(), 0);
                // 下载
                downloadJpeg(adsList.get(i).getUrl());
            }
        } else {
            // Only the first entry is used in video mode; the rest of the list is ignored.
            String url = adsList.get(0).getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The MD5 name has no extension, and the same name is checked below before
            // downloading.
            String fileName = SignUtils.md5(url);
            if (TextUtils.isEmpty(fileName)) {
                return;
            }
            File file = new File(ApplicationContext.instance2.getCacheDir(), fileName);
            // Unlike images, any existing file here skips the download, even an empty one.
            if (file.exists()) {
                return;
            }
            downloadVideo(url, fileName);
        }
    }

    private static void downloadJpegFile(String url, String fileName_temp, String filePath) {
        FileDownloader downloader = new FileDownloader();
        // The tag includes the temp name, so each image gets its own download task.
        downloader.download("ad_jpeg" + fileName_temp, ApplicationContext.instance2.getCacheDir(), fileName_temp, url, new FileDownloader.DownloadListener() {

            @Override
            public void onError(Throwable throwable) {
                Logger.logError("CacheAdImageUtil", "JPEG文件下载失败:" + throwable.getMessage());
                // Counts failures per URL. For example, a counter at 2 becomes 3 and reaches the
                // limit, so the temp file is removed and the counter returns to 0. Below 3, the
                // new count is stored.
                if (retryCounts.containsKey(url)) {
                    int retryCount = retryCounts.get(url) + 1;
                    if (retryCount >= 3) {
                        File file = new File(ApplicationContext.instance2.getCacheDir(), fileName_temp);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                        // 重置重试次数
                        retryCounts.put(url, 0);
                    } else {
                        // 更新重试次数
                        retryCounts.put(url, retryCount);
                    }
                } else {
                    // 重置重试次数
                    retryCounts.put(url, 0);
                }
            }

            @Override
            public void onSuccess(File file) {
                Logger.logError("CacheAdImageUtil", "JPEG文件下载成功:" + file.getAbsolutePath());
                // Renames only a non-empty result to the final path, so that path never receives
                // an empty file from here.
                if (file.exists() && file.isFile() && file.length() > 0) {
                    file.renameTo(new File(filePath));
                } else {
                    file.delete();
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * Uses the same name derivation as downloadJpeg, so the path matches where images land. It
     * does not check existence, does not resolve MD5-named videos, and needs a non-null URL.
     */
    public static String getCachePath(String url) {
        String realUrl = url;
        if (url.contains("?")) {
            realUrl = url.substring(0, url.lastIndexOf("?"));
        }
        String fileName = realUrl.substring(realUrl.lastIndexOf("/") + 1);
        return ApplicationContext.instance2.getCacheDir().getAbsolutePath() + "/" + fileName;
    }

    public static String getFileUrl(String url) {
        return "file://" + getCachePath(url);
    }

    public static boolean isCached(String url) {
        String realUrl = url;
        if (url.contains("?")) {
            realUrl = url.substring(0, url.lastIndexOf("?"));
        }
        String fileName = realUrl.substring(realUrl.lastIndexOf("/") + 1);
        String filePath = ApplicationContext.instance2.getCacheDir().getAbsolutePath() + "/" + fileName;
        File file = new File(filePath);
        Logger.logDebug("ad--> 文件:" + filePath);
        // True only for a non-empty regular file, which the temp-then-rename step guarantees only
        // for complete images.
        return file.exists() && file.isFile() && file.length() > 0;
    }

    public static void setListener(AdCacheListener listener) {
        AdCacheManager.listener = listener;
    }
}
