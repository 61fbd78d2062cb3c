/*
 * Stands in for the app's servers on this machine: one HTTP server on 127.0.0.1 that answers the
 * main API, the Java/voice API, the game API and the log API (all four base URLs of the manifest
 * point at it), and Debian's mosquitto as the MQTT broker on 127.0.0.1:1883, started when nothing
 * listens there yet, with the dice game (DiceGame) playing its rounds on it. Started in-process by
 * the tests (testsupport.TestServers) or on its own:
 *   java -cp <test-classes>:<fastjson jar>:<paho mqttv3 jar> stubserver.StubServer [port]
 * with port 18080, the one the manifest names, by default.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.eclipse.paho.client.mqttv3.MqttException;

public final class StubServer {

    /** The port the manifest's hosts name. */
    public static final int DEFAULT_PORT = 18080;
    /** The broker's port on 127.0.0.1. */
    public static final int MQTT_PORT = 1883;

    private final HttpServer http;
    private final String base;
    private final String mqtt;
    private final boolean diceClock;
    private DiceGame dice;
    /** The handlers of the current state. */
    private Handlers handlers;

    private StubServer(HttpServer http, String base, String mqtt, boolean diceClock) {
        this.http = http;
        this.base = base;
        this.mqtt = mqtt;
        this.diceClock = diceClock;
    }

    /**
     * Starts a server with fresh seed state on 127.0.0.1:port (0 picks a free port). base is the
     * address the app reaches it by, which the seed's config replies carry. The broker is the one
     * on 127.0.0.1:1883 and the dice game keeps its own time.
     */
    public static StubServer start(int port, String base) throws IOException {
        return start(port, base, "tcp://127.0.0.1:" + MQTT_PORT, true);
    }

    /**
     * Starts a server as above whose MQTT session replies and dice game use the broker at mqtt;
     * diceClock false leaves the dice rounds to DiceGame.step().
     */
    public static StubServer start(int port, String base, String mqtt, boolean diceClock) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        StubServer server = new StubServer(http, base, mqtt, diceClock);
        server.reset();
        http.start();
        return server;
    }

    /** Drops all state and starts again from the seed. */
    public void reset() throws IOException {
        State state = State.load(base, mqtt);
        try {
            http.removeContext("/");
        } catch (IllegalArgumentException noneYet) {
            // the first reset has no context to remove
        }
        if (handlers != null) {
            handlers.close();
        }
        handlers = new Handlers(state, mqtt);
        http.createContext("/", new Dispatcher(state, handlers));
        if (dice != null) {
            dice.close();
        }
        try {
            dice = DiceGame.start(state, mqtt, diceClock);
        } catch (MqttException e) {
            throw new IOException("the dice game cannot reach the broker at " + mqtt, e);
        }
    }

    /** The dice game of the current state. */
    public DiceGame dice() {
        return dice;
    }

    /** The port the server listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the server at once. */
    public void stop() {
        http.stop(0);
        dice.close();
        handlers.close();
    }

    /**
     * Starts mosquitto on 127.0.0.1:1883 unless something listens there already, and waits until
     * it accepts connections. The broker started here ends with this JVM.
     */
    public static void ensureBroker() throws IOException {
        ensureBroker(MQTT_PORT);
    }

    /** The same on 127.0.0.1:port. */
    public static void ensureBroker(int port) throws IOException {
        if (listening(port)) {
            return;
        }
        File conf = File.createTempFile("stubserver-mosquitto", ".conf");
        conf.deleteOnExit();
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n")
                .getBytes(StandardCharsets.US_ASCII));
        Process broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        for (int i = 0; i < 100 && !listening(port); i++) {
            if (!broker.isAlive()) {
                throw new IOException("mosquitto ended with code " + broker.exitValue());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (!listening(port)) {
            throw new IOException("mosquitto does not listen on " + port);
        }
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts the broker and the server on the given port (default 18080) and runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ensureBroker();
        StubServer server = start(port, "http://127.0.0.1:" + port);
        System.out.println("stubserver on http://127.0.0.1:" + server.port() + ", MQTT on tcp://127.0.0.1:" + MQTT_PORT);
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
