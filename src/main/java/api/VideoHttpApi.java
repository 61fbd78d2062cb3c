/*
 * Requests of the short-video screens to the main API: report reasons, reporting, deleting a
 * video, counting a share, comments, categories, saving a recorded video and a user's videos.
 */
package api;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.JsonBean;

/**
 * Requests of the short-video screens to the main API.
 */
public final class VideoHttpApi {

    private VideoHttpApi() {
    }

    /** Builds the main API request of {@code service} under {@code tag}, with the user's uid and token. */
    private static PostRequest<JsonBean> request(String service, String tag) {
        return HttpClient.getInstance().get(service, tag)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken());
    }

    /** Cancels the requests sent under {@code tag}. */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /** Cancels the requests sent under {@code tag} (the same as cancel). */
    public static void cancelRequest(String tag) {
        cancel(tag);
    }

    /** Counts one share of a video. */
    public static void addShareCount(String videoId, HttpCallback callback) {
        request("Video.AddShare", "setShare")
                .params("videoid", videoId)
                .execute(callback);
    }

    /** Deletes one of the user's videos. */
    public static void deleteVideo(String videoId, HttpCallback callback) {
        request("Video.Del", "videoDelete")
                .params("videoid", videoId)
                .execute(callback);
    }

    /** Loads the reasons a video can be reported for. */
    public static void getReportTypes(HttpCallback callback) {
        request("Video.GetReportClass", "getVideoReportList")
                .execute(callback);
    }

    /** Reports a video for a reason, with the reason's text. */
    public static void reportVideo(String videoId, String reasonId, String content, HttpCallback callback) {
        request("Video.Report", "videoReport")
                .params("videoid", videoId)
                .params("type", reasonId)
                .params("content", content)
                .execute(callback);
    }

    /** Posts a comment on a video, or a reply to the comment {@code commentId} when it is not empty. */
    public static void setComment(String videoId, String toUid, String commentId, String content, HttpCallback callback) {
        request("Video.setComment", "setComment")
                .params("videoid", videoId)
                .params("touid", toUid)
                .params("commentid", commentId)
                .params("content", content)
                .execute(callback);
    }

    /** Loads the categories of short videos, each {id, name}. */
    public static void getVideoClassList(HttpCallback callback) {
        request("Video.getClassLists", "getVideoClassList")
                .execute(callback);
    }

    /** Saves an uploaded short video (its stored URL) with its title. */
    public static void saveVideo(String title, String videoUrl, HttpCallback callback) {
        request("Video.saveVideo", "saveVideo")
                .params("title", title)
                .params("href", videoUrl)
                .execute(callback);
    }

    /** Loads page {@code page} of the short videos of the user {@code uid}. */
    public static void getHomeVideo(String uid, int page, HttpCallback callback) {
        request("Video.getHomeVideo", "getHomeVideo")
                .params("touid", uid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads page {@code page} of the comments on a video. */
    public static void getComments(String videoId, int page, HttpCallback callback) {
        request("Video.getComments", "getVideoComments")
                .params("videoid", videoId)
                .params("p", page)
                .execute(callback);
    }
}
