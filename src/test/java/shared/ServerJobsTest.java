/*
 * Jobs of the shared API and upload classes against the local server, as the screens run them:
 * a file uploaded through the app's uploader comes back under the URL the storage reply names, and
 * a comment posted on a video through VideoHttpApi is in the comment list it loads next, a video
 * saved through it heads the user's videos (the 'my videos' screen's list) and one deleted leaves
 * them (another user's is not deleted), its shares are counted, and a red packet sent in a chat is paid by its sender and
 * robbed in shares that add up to it, once per user.
 */
package shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.video.bean.VideoBean;
import com.nornelio.video.bean.VideoCommentBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import api.VideoHttpApi;
import app.upload2.UploadItem;
import app.upload2.UploadManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testsupport.SeedLogin;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerJobsTest {

    @Before
    public void signedIn() throws Exception {
        // The seed's user Chai (id 10003).
        SeedLogin.attachedAs10003();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void uploadedFileComesBackUnderTheStoredUrl() throws Exception {
        // A fresh HTTP client for the storage uploads: one built by an earlier test does not route
        // to this JVM's server.
        transfer.UploadManager.setConfig(null);
        File log = File.createTempFile("crash", ".txt");
        byte[] content = "crash log line".getBytes(StandardCharsets.UTF_8);
        Files.write(log.toPath(), content);
        List<UploadItem> done = new ArrayList<>();

        new UploadManager(RuntimeEnvironment.getApplication())
                .upload(Collections.singletonList(new UploadItem(log, 3)), false, (items, allSuccess) -> done.addAll(items));
        await(() -> !done.isEmpty());
        assertTrue(done.toString(), done.get(0).isSuccess());

        String url = done.get(0).getRemoteName();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/static/"));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            assertArrayEquals(content, response.body().bytes());
        }
    }

    @Test
    public void postedCommentIsInTheVideosCommentList() throws Exception {
        AtomicReference<Integer> posted = new AtomicReference<>();
        VideoHttpApi.setComment("7", "10001", "", "Great moves", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                posted.set(code);
            }
        });
        await(() -> posted.get() != null);
        assertEquals(0, (int) posted.get());

        List<VideoCommentBean> comments = new ArrayList<>();
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        VideoHttpApi.getComments("7", 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                for (String item : info) {
                    comments.add(JSON.parseObject(item, VideoCommentBean.class));
                }
                loaded.set(code == 0);
            }
        });
        await(() -> loaded.get() != null);

        assertTrue(loaded.get());
        assertEquals(1, comments.size());
        assertEquals("Great moves", comments.get(0).getContent());
        assertEquals("Chai", comments.get(0).getUserNiceName());
        assertEquals("7", comments.get(0).getVideoId());
    }

    @Test
    public void savedVideoHeadsTheUsersVideos() throws Exception {
        AtomicReference<Integer> saved = new AtomicReference<>();
        VideoHttpApi.saveVideo("Night market", "http://127.0.0.1:18080/static/night.mp4", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                saved.set(code);
            }
        });
        await(() -> saved.get() != null);
        assertEquals(0, (int) saved.get());

        List<VideoBean> videos = new ArrayList<>();
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        VideoHttpApi.getHomeVideo("10003", 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                for (String item : info) {
                    videos.add(JSON.parseObject(item, VideoBean.class));
                }
                loaded.set(code == 0);
            }
        });
        await(() -> loaded.get() != null);

        assertTrue(loaded.get());
        assertEquals("Night market", videos.get(0).getTitle());
        assertEquals("10003", videos.get(0).getUid());
        assertEquals("My first video", videos.get(videos.size() - 1).getTitle());
    }

    @Test
    public void aDeletedVideoLeavesTheUsersVideos() throws Exception {
        assertEquals(0, reply(cb -> VideoHttpApi.deleteVideo("2", cb)).getIntValue("code"));
        signIn("10001");
        assertEquals(1, reply(cb -> VideoHttpApi.deleteVideo("1", cb)).getIntValue("code"));
        JSONObject left = reply(cb -> VideoHttpApi.getHomeVideo("10003", 1, cb));
        assertEquals("1", left.getString("id"));
        assertEquals("My first video", left.getString("title"));
        // A share of the video is counted.
        reply(cb -> VideoHttpApi.addShareCount("1", cb));
        assertEquals("2", reply(cb -> VideoHttpApi.addShareCount("1", cb)).getString("shares"));
    }

    /** Runs one request of the app's API and returns its info[0] (with the reply's code as "code"). */
    private static JSONObject reply(Consumer<HttpCallback> request) throws InterruptedException {
        AtomicReference<JSONObject> out = new AtomicReference<>();
        request.accept(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                JSONObject first = info != null && info.length > 0 ? JSON.parseObject(info[0]) : new JSONObject();
                first.put("code", code);
                out.set(first);
            }
        });
        await(() -> out.get() != null);
        return out.get();
    }

    /** Signs the app in as a seed user (its seed token). */
    private static void signIn(String uid) {
        CommonAppConfig.getInstance().saveLogin(uid, "seed-token-" + uid, false);
    }

    @Test
    public void redPacketIsPaidBySenderAndRobbedInSharesThatAddUpToIt() throws Exception {
        long before = reply(CommonHttpUtil::getBalance).getLongValue("coin");
        JSONObject sent = reply(cb -> CommonHttpUtil.sendRedPack("0", "10", "3", "Luck", 1, 0, cb));
        assertEquals(0, sent.getIntValue("code"));
        assertEquals(before - 10, sent.getLongValue("coin"));
        String redId = sent.getString("redid");

        long total = reply(cb -> CommonHttpUtil.robRedPack("0", redId, cb)).getLongValue("win");
        // A second grab of the same user wins nothing.
        assertEquals(0, reply(cb -> CommonHttpUtil.robRedPack("0", redId, cb)).getLongValue("win"));
        for (String uid : new String[]{"10001", "10002"}) {
            signIn(uid);
            total += reply(cb -> CommonHttpUtil.robRedPack("0", redId, cb)).getLongValue("win");
        }
        assertEquals(10, total);

        signIn("10002");
        JSONObject tooMuch = reply(cb -> CommonHttpUtil.sendRedPack("0", "100000", "1", "Luck", 1, 0, cb));
        assertEquals(1009, tooMuch.getIntValue("code"));
    }
}
