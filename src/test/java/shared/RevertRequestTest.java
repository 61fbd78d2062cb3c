/*
 * The beauty licence's revert request, pointed by the REVERT_URL setting at a small server on
 * 127.0.0.1: it posts the app id (md5 of the package name), a random id and the SDK version, with
 * the app id in the query and the SDK's user agent, and hands back the server's reply.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.nornelio.common.utils.SignUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.base.AppContext;
import app.revert.RevertRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RevertRequestTest {

    @Test
    public void revertRequestGoesToTheConfiguredServerWithTheAppId() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<String> agent = new AtomicReference<>();
        // Port 0 lets the OS choose a free port, which is read back through getAddress().getPort()
        // to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the query, user agent and body before replying. The reply length is declared in
        // sendResponseHeaders, and closing the output stream ends the exchange.
        server.createContext("/beauty/revertapp", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"ec\":200,\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // Reaches the mutable ApplicationInfo through the Robolectric shadow so the REVERT_URL
            // meta-data goes into the same package info the package manager returns. metaData is
            // null when the manifest declares none, so a Bundle is created first.
            Application app = RuntimeEnvironment.getApplication();
            ApplicationInfo info = Shadows.shadowOf(app.getPackageManager())
                    .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
            if (info.metaData == null) {
                info.metaData = new Bundle();
            }
            info.metaData.putString("REVERT_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/beauty/revertapp");
            AppContext.setContext(app);

            // Called on the test thread and returns the reply body as a string. The handler
            // records every value before it sends its response, so the references are filled once
            // this returns.
            String reply = new RevertRequest().fetchRevertInfo(app.getPackageName());

            assertEquals(200, new JSONObject(reply).getInt("ec"));
            // The expected app id is computed separately with SignUtils.md5 over the package name,
            // then checked in both the query and the body.
            String appId = SignUtils.md5(app.getPackageName());
            assertEquals("appid=" + appId, query.get());
            JSONObject sent = new JSONObject(body.get());
            assertEquals(appId, sent.getString("appid"));
            assertEquals("5000", sent.getString("sdkVersion"));
            assertTrue(sent.has("randomId"));
            // Only the prefix up to the opening parenthesis is checked. The rest of the header is
            // left free.
            assertTrue(agent.get().startsWith("CosmosBeauty/1.0.0/1.0.0 android/1.3.0/5000 ("));
        } finally {
            // stop(0) in finally frees the port even when an assertion fails, with no delay for
            // open exchanges.
            server.stop(0);
        }
    }
}
