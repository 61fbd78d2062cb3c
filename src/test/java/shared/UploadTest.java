/*
 * The storage upload client (transfer.UploadManager) against a small HTTP server on 127.0.0.1: a
 * file goes out as multipart with its token and names and the listener gets the JSON reply; a
 * server error reaches the listener as an UploadError with the HTTP status.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.config.UploadConfig;
import error.UploadError;
import listener.UploadListener;
import transfer.UploadFileInfo;
import transfer.UploadManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadTest {

    /**
     * One server per test, bound to port 0 so the system picks a free port; setUploadUrl reads the
     * real port back.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence the atomic holder;
     * it keeps the full request body as text.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    /**
     * Every reply has the same JSON body; only this status changes, and a test sets it before it
     * uploads.
     */
    private final AtomicInteger status = new AtomicInteger(200);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            // The whole multipart body is read before replying so the test can search it for the
            // token, names and content.
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"url\":\"http://127.0.0.1/files/a.png\"}".getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so the reply carries an exact Content-Length.
            exchange.sendResponseHeaders(status.get(), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        UploadManager.setUploadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
        UploadConfig config = UploadConfig.create();
        // With no retries, one request per upload reaches the server, and a 500 is reported
        // without further attempts.
        config.setRetries(0);
        UploadManager.setConfig(config);
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once so the next test starts with its own.
        server.stop(0);
    }

    /**
     * outcome[0] holds the status code on success, outcome[1] the JSON reply or the UploadError;
     * after a failure outcome[0] stays null.
     */
    private Object[] upload(File file) throws Exception {
        UploadFileInfo info = new UploadFileInfo();
        info.fileName = file.getName();
        // The saved name gets a prefix that the first test looks for in the posted body.
        info.saveName = "saved_" + file.getName();
        UploadManager.setFileInfo(info);
        CountDownLatch done = new CountDownLatch(1);
        Object[] outcome = new Object[2];
        UploadManager.upload(RuntimeEnvironment.getApplication(), "tok", file, null, new UploadListener() {
            @Override
            public void onSuccess(int code, JSONObject result) {
                outcome[0] = code;
                outcome[1] = result;
                done.countDown();
            }

            @Override
            public void onFailure(UploadError error) {
                outcome[1] = error;
                done.countDown();
            }
        });
        // The listener runs on another thread; the ten second wait fails the test if it is never
        // called.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void fileIsPostedWithTokenAndNamesAndTheReplyComesBack() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        Object[] outcome = upload(file);
        assertEquals(200, outcome[0]);
        assertEquals("http://127.0.0.1/files/a.png", ((JSONObject) outcome[1]).getString("url"));
        String body = received.get();
        assertNotNull(body);
        // The token goes out as its own multipart field named "token" with the value "tok" passed
        // to upload.
        assertTrue(body.contains("name=\"token\"") && body.contains("tok"));
        assertTrue(body.contains("saved_" + file.getName()));
        assertTrue(body.contains("PNGDATA"));
    }

    @Test
    public void serverErrorReachesTheListener() throws Exception {
        status.set(500);
        // The file stays empty: the server answers 500 whatever it receives.
        File file = File.createTempFile("log", ".txt");
        Object[] outcome = upload(file);
        assertTrue(outcome[1] instanceof UploadError);
        assertEquals(500, ((UploadError) outcome[1]).getCode());
    }
}
