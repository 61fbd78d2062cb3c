/*
 * Downloads gift files by URL into CommonAppConfig.gifPath and reports progress, success and
 * failure to four groups of listeners on the main thread. Each URL maps to one GiftDownloadTask,
 * keyed by the URL's md5. enqueue either reuses that task or creates a new one, then hands a
 * DownloadRunnable to a bounded thread pool. The download writes to a temporary file, retries up
 * to three times on failure, and renames the file into place on success. Each event reaches
 * mainHandler as a message holding the task, and the task's notify flags, read at delivery time,
 * decide which listener groups hear about it. cancelAll tears everything down: it blocks further
 * calls, stops the pool, cancels running requests and drops the singleton.
 */
package com.nornelio.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GiftDownloadManager {

    /**
     * Volatile so double-checked locking in getInstance publishes a fully built manager; release
     * and destroy set it back to null, so the next getInstance builds a fresh manager with a new
     * pool.
     */
    private static volatile GiftDownloadManager instance;

    /**
     * Not final because release sets it to null after shutting the pool down.
     */
    private ThreadPoolExecutor executor;
    /**
     * Holds every task ever enqueued, including finished and failed ones, until release clears it;
     * reads and writes happen inside synchronized methods of this manager.
     */
    private final Map<String, GiftDownloadTask> tasks;
    private final Handler mainHandler;
    /**
     * Each group is chosen by one notify flag on a task, and every listener in a chosen group gets
     * the events of every such task, so listeners must tell tasks apart by the url argument.
     */
    private final List<DownloadListener> listeners;
    private final List<DownloadListener> playListeners;
    private final List<DownloadListener> carListeners;
    private final List<DownloadListener> extraListeners;
    /**
     * Once set by cancelAll, enqueue returns null and every notify method returns without calling
     * listeners.
     */
    private boolean released = false;

    /**
     * Lazily creates the singleton under the class lock; the second null check stops two threads
     * that both saw null from each building one.
     */
    public static GiftDownloadManager getInstance() {
        if (instance == null) {
            synchronized (GiftDownloadManager.class) {
                if (instance == null) {
                    instance = new GiftDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called from mainHandler, so always on the main thread; playPath is the absolute path of the
     * final file, and progress runs from 0 to 100.
     */
    public interface DownloadListener {
        void onSuccess2(String url, String playPath);

        void onError2(String url, String msg);

        void onProgress(String url, int progress);
    }

    /** The DownloadListener under the name some screens use. */
    public interface GiftDownloadListener extends DownloadListener {
    }

    public static class GiftDownloadTask {
        /**
         * 1 waiting for a thread, 2 downloading, 3 finished, 4 failed; 0 is only the default
         * before a state is set. The value also indexes statusNames, so it must stay within 0..4.
         */
        private int state;
        /**
         * Counts retries of the current download; enqueue resets it to 0 when a failed task is
         * requested again.
         */
        private int retryCount;
        private int progress;

        private String url;
        private String filePath;
        private String fileName;
        /**
         * Name of the per-attempt download file inside gifPath; it becomes filePath only through
         * the rename in onSuccess.
         */
        private String tempPath;

        private final String[] statusNames = {"无状态", "等待下载", "下载中", "下载完成", "下载失败"};
        /**
         * Same value as fileName; the request is tagged with it so release can cancel it through
         * HttpClient.
         */
        private String tag;
        /**
         * These flags are read on the main thread when a message is handled, so a change made
         * before delivery decides who gets that event.
         */
        private boolean notifyGeneral;
        private boolean notifyExtra;
        private boolean notifyPlay;
        private boolean notifyCar;
        private boolean notifyMisc;

        public String getFilePath() {
            return filePath;
        }

        public int getProgress() {
            return progress;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    protected GiftDownloadManager() {
        released = false;
        tasks = new HashMap<>();
        listeners = new ArrayList<>();
        playListeners = new ArrayList<>();
        carListeners = new ArrayList<>();
        extraListeners = new ArrayList<>();
        // Bound to the main looper, so listener callbacks always run on the main thread, whichever
        // pool thread sent the message.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                GiftDownloadTask task = (GiftDownloadTask) msg.obj;
                if (task == null) {
                    return;
                }
                Logger.logDebug("gift_download:progress " + task.notifyGeneral + ",play:" + task.notifyPlay + ",car:" + task.notifyCar + ",what=" + msg.what);
                // Message codes are 0 success, 1 failure and 2 progress; any other code is
                // ignored.
                switch (msg.what) {
                    case 1:
                        if (task.notifyGeneral) {
                            notifyGeneralError(task, "");
                        }
                        if (task.notifyPlay) {
                            notifyPlayError(task, "");
                        }
                        if (task.notifyCar) {
                            notifyCarError(task, "");
                        }
                        // Extra listeners get failure and success only when notifyMisc is set, but
                        // get progress only when notifyExtra is set, so downloadWithExtra needs
                        // both flags for all three events.
                        if (task.notifyMisc) {
                            notifyExtraError(task, "");
                        }
                        break;
                    case 2:
                        if (task.notifyGeneral) {
                            notifyGeneralProgress(task);
                        }
                        if (task.notifyPlay) {
                            notifyPlayProgress(task);
                        }
                        if (task.notifyCar) {
                            notifyCarProgress(task);
                        }
                        if(task.notifyExtra){
                            notifyExtraProgress(task);
                        }
                        break;
                    case 0:
                        if (task.notifyGeneral) {
                            notifyGeneralSuccess(task);
                        }
                        if (task.notifyPlay) {
                            notifyPlaySuccess(task);
                        }
                        if (task.notifyCar) {
                            notifyCarSuccess(task);
                        }
                        if(task.notifyMisc){
                            notifyExtraSuccess(task);
                        }

                        break;
                    default:
                }
            }
        };
        executor = newExecutor();
    }

    private static ThreadPoolExecutor newExecutor() {
        // Sets the pool's maximum size. With 8 cores coreCount becomes 9 and the maximum 10
        // threads; with 12 cores it stays 12 and the maximum is 13.
        int coreCount = Runtime.getRuntime().availableProcessors();
        if (coreCount < 10) {
            coreCount = 10 - 1;
        }
        // One core thread, with extra idle threads ended after 60 seconds. The SynchronousQueue
        // stores nothing, so each execute hands off to an idle thread or starts a new one; once
        // the maximum is busy, the default policy throws RejectedExecutionException out of
        // execute.
        return new ThreadPoolExecutor(1, coreCount + 1, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

    /**
     * The wrappers turn on only their own flags. Flags are only ever added to an existing task, so
     * a call with false never silences a group that an earlier call turned on.
     */
    public synchronized GiftDownloadTask downloadWithExtra(String url, boolean miscValue, boolean extraValue){
        return enqueue(url,false,false, false,miscValue,extraValue);
    }

    public synchronized GiftDownloadTask downloadWithCar(String url, boolean value) {
        return enqueue(url, false, false, value,false,false);
    }

    public synchronized GiftDownloadTask downloadWithPlay(String url, boolean value) {
        return enqueue(url, false, value, false,false,false);
    }

    public synchronized GiftDownloadTask downloadWithGeneral(String url, boolean value) {
        return enqueue(url, value, false, false,false,false);
    }

    /**
     * Starts or reuses a download without turning on any notification flag.
     */
    public synchronized void download(String url) {
        enqueue(url, false, false, false,false,false);
    }

    /**
     * Returns the shared task for the URL, or null when released or when the URL is blank; the
     * caller can read state, progress and filePath from it right away.
     */
    public synchronized GiftDownloadTask enqueue(String url, boolean notifyGeneral, boolean notifyPlay, boolean notifyCar,boolean notifyMisc, boolean notifyExtra) {
        if (released) {
            return null;
        }
        // A blank URL gets a throwaway failed task that is not stored. All of its flags are false,
        // so the failure message reaches no listener.
        if (url == null || url.trim().isEmpty()) {
            GiftDownloadTask task = new GiftDownloadTask();
            task.state = 4;
            task.url = url;
            task.notifyGeneral = false;
            task.notifyPlay = false;
            task.notifyCar = false;
            task.notifyExtra = false;
            task.notifyMisc = false;


            Message message = Message.obtain();
            message.what = 1;
            message.obj = task;
            mainHandler.sendMessage(message);
            Logger.logError("GiftDownloadManager", "礼物下载异常：礼物下载地址为空");
            return null;
        }
        // 以url的md5作为文件名，取不到时直接用url
        String fileName = SignUtils.md5(url);
        if (fileName == null || fileName.trim().isEmpty()) {
            fileName = url;
        }
        // The md5 key doubles as file name, map key and request tag, so repeated calls with one
        // URL share one task and one file.
        if (tasks.containsKey(fileName)) {
            GiftDownloadTask task = tasks.get(fileName);
            if (task != null) {
                if (notifyGeneral) {
                    task.notifyGeneral = true;
                }
                if (notifyPlay) {
                    task.notifyPlay = true;
                }
                if (notifyCar) {
                    task.notifyCar = true;
                }
                if(notifyExtra){
                    task.notifyExtra = true;
                }
                if (notifyMisc) {
                    task.notifyMisc = true;
                }
                // A failed task restarts with a fresh retry budget and a state-0 task restarts as
                // well; a finished, waiting or running task is returned unchanged, with only its
                // flags merged.
                if (task.state == 4) {
                    task.state = 1;
                    task.retryCount = 0;
                } else if (task.state == 3) {
                    return task;
                } else if (task.state == 0) {
                    task.state = 1;
                } else if (task.state == 2 || task.state == 1) {
                    Logger.logError("GiftDownloadManager", "任务状态:" + task.statusNames[task.state] + "，直接返回");
                    return task;
                }
                Logger.logError("GiftDownloadManager", "当前任务存在，但需要重新下载:" + url);
                executor.execute(new DownloadRunnable(fileName));
                return task;
            }
        }
        // New task: the target is gifPath/fileName, reused when a non-empty file is already there.
        File giftFile = new File(CommonAppConfig.gifPath, fileName);
        GiftDownloadTask task = new GiftDownloadTask();
        task.url = url;
        task.fileName = fileName;
        task.tag = fileName;
        task.notifyGeneral = notifyGeneral;
        task.notifyPlay = notifyPlay;
        task.notifyCar = notifyCar;
        task.notifyExtra = notifyExtra;
        task.notifyMisc = notifyMisc;
        task.filePath = giftFile.getAbsolutePath();

        // A non-empty file from an earlier run counts as done. No success message is sent, so
        // callers must check for state 3 on the returned task.
        if (giftFile.exists() && giftFile.isFile() && giftFile.length() > 0) {
            task.state = 3;
            task.progress = 100;
            tasks.put(fileName, task);
            Logger.logError("GiftDownloadManager", "当前任务不存在，文件已下载，标记为成功:" + url);
        } else {
            task.state = 1;
            task.progress = 0;
            // Removes an empty leftover file (or another entry with this name) before downloading,
            // so a later rename into this path meets nothing in the way.
            if (giftFile.exists()) {
                if (giftFile.delete()) {
                    Logger.logError("GiftDownloadManager", "删除废弃礼物文件成功:" + giftFile.getAbsolutePath());
                } else {
                    Logger.logError("GiftDownloadManager", "删除废弃礼物文件失败:" + giftFile.getAbsolutePath());
                }
            }
            tasks.put(fileName, task);
            Logger.logError("GiftDownloadManager", "当前任务不存在，开始下载:" + url);
            executor.execute(new DownloadRunnable(fileName));
        }
        return task;
    }

    /**
     * One download attempt for the task stored under key; retries build a new instance with the
     * same key.
     */
    private class DownloadRunnable implements Runnable {

        private final GiftDownloadTask task;
        private final String key;

        DownloadRunnable(String key) {
            this.key = key;
            // Looked up once when built, inside the synchronized enqueue or during a retry; if the
            // key is gone, run does nothing.
            this.task = tasks.get(key);
        }

        @Override
        public void run() {
            if (task == null) {
                return;
            }
            task.state = 2;
            // The millisecond suffix gives each attempt its own temporary file, so a retry never
            // writes into the file of an earlier attempt. For example, key abc gives abc_ followed
            // by the current time.
            task.tempPath = task.fileName + "_" + System.currentTimeMillis();
            ((GetRequest) OkGo.get(task.url).tag(task.tag)).execute(new FileCallback(CommonAppConfig.gifPath, task.tempPath) {
                @Override
                public void downloadProgress(Progress progress) {
                    // Multiplies before dividing so the integer division keeps the percentage: 512
                    // of 2048 bytes gives 25.
                    if (progress.totalSize > 0) {
                        task.progress = (int) (100 * progress.currentSize / progress.totalSize);
                    }
                    Logger.logError("GiftDownloadManager", "礼物下载中:" + task.url + "-->" + task.progress);
                    // Each progress callback posts a message, and the handler reads task.progress
                    // when it runs, so a later value may already be visible.
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = task;
                    mainHandler.sendMessage(msg);

                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    Logger.logError("GiftDownloadManager", "礼物下载文件失败:" + response.getException().getMessage());
                    // When b() gives 404 no retry is made; any other value goes through
                    // retryDownload.
                    if (response.code() != 404) {
                        retryDownload(task, key);
                    } else {
                        failDownload(task);
                    }
                }

                @Override
                public void onSuccess(Response<File> response) {
                    // Rejects the result unless g() holds and a() is a non-empty regular file; a
                    // bad file is deleted so that temporary files do not pile up.
                    if (response == null || !response.isSuccessful() || response.body() == null || !response.body().isFile() || response.body().length() <= 0) {
                        if (response == null) {
                            Logger.logError("GiftDownloadManager", "礼物文件异常:response为空 -->" + task.tempPath);
                        } else {
                            if (response.body() != null) {
                                Logger.logError("GiftDownloadManager", "礼物文件异常:" + (response.body().getAbsolutePath()));
                                if (response.body().delete()) {
                                    Logger.logError("GiftDownloadManager", "礼物文件异常:" + (response.body().getAbsolutePath()) + ",临时文件删除成功");
                                } else {
                                    Logger.logError("GiftDownloadManager", "礼物文件异常:" + (response.body().getAbsolutePath()) + ",临时文件删除失败");
                                }
                            }
                        }
                        // A null response triggers no retry, and neither does 404.
                        if (response != null && response.code() != 404) {
                            retryDownload(task, key);
                        } else {
                            failDownload(task);
                        }
                        return;
                    }

                    File file = new File(task.filePath);
                    // Deletes any file already at the final path so the rename below does not run
                    // into it.
                    if (file.exists() && file.isFile()) {
                        if (file.delete()) {
                            Logger.logError("GiftDownloadManager", "礼物文件已存在，删除成功:" + (file.getAbsolutePath()));
                        } else {
                            Logger.logError("GiftDownloadManager", "礼物文件已存在，删除失败:" + (file.getAbsolutePath()));
                        }
                    }
                    // Only a successful rename marks the task done and sends the success message.
                    if (response.body().renameTo(file)) {
                        Logger.logError("GiftDownloadManager", "礼物文件重命名成功:" + (file.getAbsolutePath()));
                        task.state = 3;
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = task;
                        mainHandler.sendMessage(msg);
                    } else {
                        Logger.logError("GiftDownloadManager", "礼物文件重命名失败:" + (file.getAbsolutePath()));
                        // A failed rename is final: the task fails with no retry, though a later
                        // enqueue restarts it.
                        task.state = 4;
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = task;
                        mainHandler.sendMessage(msg);
                    }
                }
            });
        }
    }

    /**
     * Gives at most three retries, so four attempts in all. With retryCount at 3 the task is
     * marked failed and a failure message is posted.
     */
    private void retryDownload(GiftDownloadTask task, String key) {
        if (task.retryCount < 3) {
            task.retryCount++;
            // If the pool is null or shut down, the retry is counted but nothing runs and the
            // state stays as it was.
            if (executor != null && !executor.isShutdown()) {
                Logger.logError("GiftDownloadManager", "礼物下载文件失败,重试:第" + task.retryCount + "次");
                task.state = 1;
                executor.execute(new DownloadRunnable(key));
            }
        } else {
            Logger.logError("GiftDownloadManager", "礼物下载文件,重试3次失败：回调下载失败");
            task.state = 4;
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = task;
            mainHandler.sendMessage(msg);
        }
    }

    private void failDownload(GiftDownloadTask task) {
        task.state = 4;
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = task;
        mainHandler.sendMessage(msg);
    }

    /**
     * Clears the released flag and builds a new pool if release dropped it; tasks and listeners
     * are left untouched.
     */
    public synchronized void resume() {
        released = false;
        if (executor == null) {
            executor = newExecutor();
        }
    }

    public void removeCarListener(DownloadListener listener) {
        if (listener != null) {
            carListeners.remove(listener);
        }
    }

    public void removePlayListener(DownloadListener listener) {
        if (listener != null) {
            playListeners.remove(listener);
        }
    }


    /**
     * Listener lists are changed without the manager lock; adding and removing belong on the main
     * thread, where the notify loops also run.
     */
    public void removeListener(DownloadListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void removeExtraListener(DownloadListener listener) {
        if (listener != null) {
            extraListeners.remove(listener);
        }
    }

    /**
     * Stops car notifications for every stored task; downloads carry on, and a later
     * downloadWithCar turns the flag back on.
     */
    public synchronized void resetCarFlags() {
        if (!tasks.isEmpty()) {
            for (GiftDownloadTask task : tasks.values()) {
                if (task != null && task.notifyCar) {
                    task.notifyCar = false;
                }
            }
        }
    }

    /**
     * As resetCarFlags, but also clears notifyMisc, which gates extra success and failure events.
     */
    public synchronized void resetCarAndMiscFlags() {
        if (!tasks.isEmpty()) {
            for (GiftDownloadTask task : tasks.values()) {
                if (task != null && task.notifyCar) {
                    task.notifyCar = false;
                }
                if (task != null && task.notifyMisc) {
                    task.notifyMisc = false;
                }
            }
        }
    }

    /**
     * Silences every task without cancelling its download; release calls it first.
     */
    public synchronized void resetAllFlags() {
        if (!tasks.isEmpty()) {
            for (GiftDownloadTask task : tasks.values()) {
                if (task != null) {
                    task.notifyGeneral = false;
                    task.notifyPlay = false;
                    task.notifyCar = false;
                    task.notifyMisc = false;
                    task.notifyExtra = false;
                }
            }
        }
    }

    /**
     * released is set before anything else, so messages still being handled reach no listener.
     * shutdownNow then interrupts pool threads, and release cancels the running requests.
     */
    public void cancelAll() {
        released = true;
        if (executor != null) {
            executor.shutdownNow();
        }
        release();
    }

    /**
     * cancelAll already clears instance through release; clearing it here again leaves no
     * reference to the torn-down manager.
     */
    public void destroy() {
        cancelAll();
        instance = null;
    }

    /**
     * Adding the same listener twice is ignored, so it gets each event only once; null is ignored.
     */
    public void addCarListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }
        if (!carListeners.contains(listener)) {
            carListeners.add(listener);
        }
    }

    public void addPlayListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }
        if (!playListeners.contains(listener)) {
            playListeners.add(listener);
        }
    }

    public void addListener(DownloadListener listener) {
        Logger.logDebug("gift_download:添加回调事件:" + listener);
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            Logger.logDebug("gift_download:添加事件:" + listener);
            listeners.add(listener);
        }
    }

    public void addExtraListener(DownloadListener listener){
        if (listener == null) {
            return;
        }
        if (!extraListeners.contains(listener)) {
            extraListeners.add(listener);
        }
    }

    /**
     * Cancels only requests of tasks in state 2. Waiting tasks are covered by shutdownNow in
     * cancelAll.
     */
    private void release() {
        resetAllFlags();
        if (!tasks.isEmpty()) {
            for (GiftDownloadTask task : tasks.values()) {
                if (task != null && task.state == 2) {
                    HttpClient.getInstance().cancel(task.tag);
                }
            }
        }
        // Drops messages still queued for the main thread, so no event arrives after release.
        mainHandler.removeCallbacksAndMessages(null);
        // The listener lists are left as they are; only the pool, the singleton and the tasks are
        // dropped.
        executor = null;
        instance = null;
        tasks.clear();

    }

    /**
     * Each notify method runs on the main thread from mainHandler and walks its whole group; the
     * task's flags were already checked by the caller.
     */
    private void notifyGeneralSuccess(GiftDownloadTask task) {
        if (listeners == null || released) {
            return;
        }
        for (DownloadListener listener : listeners) {
            listener.onSuccess2(task.url, task.filePath);
        }
    }

    /**
     * The handler always passes an empty message, so listeners learn only the URL of a failure.
     */
    private void notifyGeneralError(GiftDownloadTask task, String msg) {
        if (listeners == null || released) {
            return;
        }
        for (DownloadListener listener : listeners) {
            listener.onError2(task.url, msg);
        }
    }

    private void notifyGeneralProgress(GiftDownloadTask task) {
        Logger.logDebug("gift_download:回调下载进度事件:" + task.url + "  " + task.progress);
        if (listeners == null || released) {
            return;
        }
        for (DownloadListener listener : listeners) {
            Logger.logDebug("gift_download:发布下载进度事件:" + listener);
            listener.onProgress(task.url, task.progress);
        }
    }

    private void notifyExtraSuccess(GiftDownloadTask task) {
        if (extraListeners == null || released) {
            return;
        }
        for (DownloadListener listener : extraListeners) {
            listener.onSuccess2(task.url, task.filePath);
        }
    }

    private void notifyExtraError(GiftDownloadTask task, String msg) {
        if (extraListeners == null || released) {
            return;
        }
        for (DownloadListener listener : extraListeners) {
            listener.onError2(task.url,msg);
        }
    }

    private void notifyExtraProgress(GiftDownloadTask task) {
        if (extraListeners == null || released) {
            return;
        }
        for (DownloadListener listener : extraListeners) {
            listener.onProgress(task.url,task.progress);
        }
    }

    private void notifyPlaySuccess(GiftDownloadTask task) {
        if (playListeners == null || released) {
            return;
        }
        for (DownloadListener listener : playListeners) {
            listener.onSuccess2(task.url, task.filePath);
        }
    }

    private void notifyPlayError(GiftDownloadTask task, String msg) {
        if (playListeners == null || released) {
            return;
        }
        for (DownloadListener listener : playListeners) {
            listener.onError2(task.url, msg);
        }
    }

    private void notifyPlayProgress(GiftDownloadTask task) {
        if (playListeners == null || released) {
            return;
        }
        for (DownloadListener listener : playListeners) {
            listener.onProgress(task.url, task.progress);
        }
    }

    private void notifyCarSuccess(GiftDownloadTask task) {
        if (carListeners == null || released) {
            return;
        }
        for (DownloadListener listener : carListeners) {
            listener.onSuccess2(task.url, task.filePath);
        }
    }

    private void notifyCarError(GiftDownloadTask task, String msg) {
        if (carListeners == null || released) {
            return;
        }
        for (DownloadListener listener : carListeners) {
            listener.onError2(task.url, msg);
        }
    }

    private void notifyCarProgress(GiftDownloadTask task) {
        if (carListeners == null || released) {
            return;
        }
        for (DownloadListener listener : carListeners) {
            listener.onProgress(task.url, task.progress);
        }
    }
}
