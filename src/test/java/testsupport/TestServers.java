/*
 * Starts the app's local servers for the tests, once per JVM: an MQTT broker of this JVM (mosquitto
 * on a free port of 127.0.0.1, which the server's MQTT session replies name) and stubserver on a
 * free port of 127.0.0.1, its dice game stepped by the tests; each later start() gives the server
 * its seed state again. The
 * manifest points the app at http://127.0.0.1:18080; a ProxySelector hands that address to this
 * JVM's own server, so test runs of several checkouts at once never reach each other's server or
 * play each other's dice rounds.
 */
package testsupport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import stubserver.DiceGame;
import stubserver.StubServer;

public final class TestServers {

    /** Set once the servers run; its value is the port of this JVM's stubserver. */
    private static final String PORT_PROPERTY = "stubserver.port";

    private static StubServer server;

    /** The dice game of the server, whose rounds the tests step. */
    public static DiceGame dice() {
        return server.dice();
    }

    private TestServers() {
    }

    /**
     * Starts the broker unless one runs, and the server unless this JVM has it already, else gives
     * the server its seed state again.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            server.reset();
            return;
        }
        if (System.getProperty(PORT_PROPERTY) != null) {
            return;
        }
        int brokerPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            brokerPort = free.getLocalPort();
        }
        StubServer.ensureBroker(brokerPort);
        String base = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;
        server = StubServer.start(0, base, "tcp://127.0.0.1:" + brokerPort, false);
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
