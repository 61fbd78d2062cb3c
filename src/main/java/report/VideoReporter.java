/*
 * Tells the main API how short videos were watched: the end of a watch of a video. The reply is
 * not read.
 */
package report;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;

/**
 * Reports video watching to the server.
 */
public final class VideoReporter {

    private VideoReporter() {
    }

    /** Cancels the reports sent under {@code tag}. */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /** Reports that the user stopped watching the video {@code videoId} of {@code touid}. */
    public static void reportWatchEnd(String touid, String videoId) {
        HttpClient.getInstance().get("Video.WatchEnd", "videoWatchEnd")
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("touid", touid)
                .params("videoid", videoId)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }
}
