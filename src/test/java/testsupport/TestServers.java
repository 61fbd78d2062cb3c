/*
 * Starts the app's local servers for the tests, once per JVM: the MQTT broker (mosquitto on
 * 127.0.0.1:1883, unless one runs already) and stubserver on a free port of 127.0.0.1; each later
 * start() gives the server its seed state again. The
 * manifest points the app at http://127.0.0.1:18080; a ProxySelector hands that address to this
 * JVM's own server, so test runs of several checkouts at once never reach each other's server.
 */
package testsupport;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import stubserver.StubServer;

public final class TestServers {

    /** Set once the servers run; its value is the port of this JVM's stubserver. */
    private static final String PORT_PROPERTY = "stubserver.port";

    private static StubServer server;

    private TestServers() {
    }

    /**
     * Starts the broker unless one runs, and the server unless this JVM has it already, else gives
     * the server its seed state again.
     */
    public static synchronized void start() throws IOException {
        StubServer.ensureBroker();
        if (server != null) {
            server.reset();
            return;
        }
        if (System.getProperty(PORT_PROPERTY) != null) {
            return;
        }
        String base = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;
        server = StubServer.start(0, base);
        Proxy toServer = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) && uri.getPort() == StubServer.DEFAULT_PORT) {
                    return List.of(toServer);
                }
                return previous != null ? previous.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (previous != null) {
                    previous.connectFailed(uri, address, e);
                }
            }
        });
        System.setProperty(PORT_PROPERTY, String.valueOf(server.port()));
    }
}
