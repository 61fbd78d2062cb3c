/*
 * The one dispatcher of the local server. It reads a request as the app's HttpClient and
 * DataEncryptInterceptorV2 write it: the main API as /appapi/?service=Module.method with form
 * params, every other API (Java/voice, game, log) as a path with query or form params and the
 * identity headers token/uid. The session token is taken from RSA_sign (token|timeStamp|sign,
 * encrypted with the manifest's PUBLIC_KEY, read here with the matching private key), else from
 * the token param or header; the sign in it is checked against the params and a mismatch is
 * logged. A token the server did not issue gets the lost-login reply. A service or path then goes
 * to its handler when the seed names one, else answers its canned seed data; one the seed does
 * not know gets code 404. A multipart body (the storage uploads) gives its text fields as params
 * and its file as the call's file; a GET of /static/<name> answers the file stored under that
 * name (an upload, else stubserver/static/<name> of the seed data) as it is. The share link's page
 * (/appapi/share/code, no service) is a path too.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

final class Dispatcher implements HttpHandler {

    /** One request as the handlers see it. */
    static final class Call {
        /** The service name (main API) or the path (other APIs). */
        final String name;
        final Envelopes.Kind kind;
        /** Query and body params, URL-decoded; a body param wins over a query param. */
        final Map<String, String> params;
        final Map<String, String> headers;
        /** The signed-in user, or null for a request that carries no token. */
        final JSONObject user;
        /** The seed entry of the service or path (a handler may read its settings there). */
        final JSONObject entry;
        /** The file part of a multipart body, or null. */
        final byte[] file;

        Call(String name, Envelopes.Kind kind, Map<String, String> params, Map<String, String> headers,
             JSONObject user, JSONObject entry, byte[] file) {
            this.name = name;
            this.kind = kind;
            this.params = params;
            this.headers = headers;
            this.user = user;
            this.entry = entry;
            this.file = file;
        }

        /** The first non-empty param among the given names, or null. */
        String param(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }
    }

    private final State state;
    private final Handlers handlers;
    private final PrivateKey privateKey;

    Dispatcher(State state, Handlers handlers) throws IOException {
        this.state = state;
        this.handlers = handlers;
        this.privateKey = loadPrivateKey();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/static/") && "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] file = state.file(path.substring("/static/".length()));
                exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                if (file != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                }
                return;
            }
            String body = dispatch(exchange);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private String dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery(), false);
        Map<String, String> form = new LinkedHashMap<>();
        byte[][] file = new byte[1][];
        try (InputStream in = exchange.getRequestBody()) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = in.readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form = parseForm(new String(raw, StandardCharsets.UTF_8), true);
            } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                file[0] = parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), form);
            }
        }
        Map<String, String> params = new LinkedHashMap<>(query);
        params.putAll(form);
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));

        String name;
        Envelopes.Kind kind;
        JSONObject entry;
        if (path.startsWith("/appapi") && (query.containsKey("service") || query.containsKey("r"))) {
            name = query.containsKey("service") ? query.get("service") : query.get("r");
            kind = name.toLowerCase().startsWith("greedy.") ? Envelopes.Kind.GAME : Envelopes.Kind.MAIN;
            entry = state.services.getJSONObject(name);
        } else {
            name = path;
            entry = state.paths.getJSONObject(name);
            kind = entry != null && "main".equals(entry.getString("envelope")) ? Envelopes.Kind.MAIN
                    : entry != null && "revert".equals(entry.getString("envelope")) ? Envelopes.Kind.REVERT
                    : entry != null && "plain".equals(entry.getString("envelope")) ? Envelopes.Kind.PLAIN
                    : Envelopes.Kind.JAVA;
        }

        boolean get = "GET".equalsIgnoreCase(exchange.getRequestMethod());
        String token = readToken(name, get ? query : form, get, path.startsWith("/appapi") ? query.get("service") : null,
                headers, params);
        JSONObject user = null;
        // a client with no login sends CommonAppConfig's placeholder "no_token"; the storage uploads
        // (plain replies) carry the storage token, no session
        if (kind != Envelopes.Kind.PLAIN && token != null && !token.isEmpty() && !token.equals("no_token")) {
            user = state.userByToken(token);
            if (user == null) {
                return Envelopes.write(kind, Envelopes.Reply.loggedOut());
            }
        }
        Call call = new Call(name, kind, params, headers, user, entry, file[0]);
        return Envelopes.write(kind, answer(call, entry));
    }

    /**
     * The handler's reply when the seed names one, else the canned data (with the entry's "msg").
     * A list asked for past its first page (p > 1) is empty; an entry with "wrap": "key" answers
     * {key: data} beside the fields of its "with" object; one with "nest": true answers [data], so
     * that the main API's info[0] holds the whole list.
     */
    private Envelopes.Reply answer(Call call, JSONObject entry) {
        if (entry == null) {
            System.err.println("[stubserver] unknown " + (call.kind == Envelopes.Kind.JAVA ? "path " : "service ")
                    + call.name);
            return Envelopes.Reply.error(404, "unknown service: " + call.name);
        }
        if (entry.containsKey("code")) {
            return Envelopes.Reply.error(entry.getIntValue("code"), entry.getString("msg"));
        }
        Envelopes.Reply reply = entry.containsKey("handler") ? handlers.run(entry.getString("handler"), call)
                : new Envelopes.Reply(0, entry.containsKey("msg") ? entry.getString("msg") : "",
                        entry.containsKey("info") ? entry.get("info") : entry.get("data"));
        if (reply.code != 0) {
            return reply;
        }
        Object data = reply.data;
        String page = call.param("p", "page");
        if (data instanceof java.util.List && page != null && !page.equals("0") && !page.equals("1")) {
            data = new java.util.ArrayList<>();
        }
        if (entry.containsKey("wrap")) {
            JSONObject wrapped = new JSONObject(true);
            if (entry.containsKey("with")) {
                wrapped.putAll(entry.getJSONObject("with"));
            }
            wrapped.put(entry.getString("wrap"), data);
            data = wrapped;
        }
        if (entry.getBooleanValue("nest")) {
            data = java.util.Collections.singletonList(data);
        }
        return new Envelopes.Reply(0, reply.msg, data);
    }

    /**
     * The session token: from RSA_sign when the interceptor signed the request, else from the
     * token param or header. signed holds the params the interceptor signed (the body of a POST,
     * the query of a GET, whose values the interceptor decodes once more before signing).
     */
    private String readToken(String name, Map<String, String> signed, boolean get, String service,
                             Map<String, String> headers, Map<String, String> params) {
        String plain = params.get("token");
        if (plain == null || plain.isEmpty()) {
            plain = headers.get("token");
        }
        String rsaSign = signed.get("RSA_sign");
        if (rsaSign == null || rsaSign.isEmpty()) {
            return plain;
        }
        String data;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] sealed = Base64.getMimeDecoder().decode(rsaSign.replace(' ', '+'));
            data = new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.err.println("[stubserver] " + name + ": RSA_sign unreadable (" + e + ")");
            return plain;
        }
        String[] parts = data.split("\\|", -1);
        if (parts.length != 3) {
            System.err.println("[stubserver] " + name + ": RSA_sign is not token|timeStamp|sign");
            return plain;
        }
        TreeMap<String, String> map = new TreeMap<>(signed);
        for (String k : new String[]{"token", "sign", "t", "suid", "RSA_sign", "aes_sign"}) {
            map.remove(k);
        }
        if (service != null && !service.isEmpty()) {
            map.put("service", service);
        }
        StringBuilder sb = new StringBuilder();
        for (String v : map.values()) {
            sb.append(get ? decode(v) : v);
        }
        if (!md5(sb.append(parts[1]).toString()).equals(parts[2])) {
            System.err.println("[stubserver] " + name + ": sign does not match the params");
        }
        return parts[0];
    }

    /**
     * Splits a query or form body into decoded params. Base64 fields that the interceptor adds
     * unencoded (RSA_sign, aes_sign) keep their raw text in a body.
     */
    private static Map<String, String> parseForm(String raw, boolean body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // the interceptor adds the Base64 signs as already encoded, so OkHttp escapes '/' and '=' but
            // leaves '+' as it is: there a '+' is the Base64 character, not a space
            boolean rawField = body && (key.equals("RSA_sign") || key.equals("aes_sign"));
            out.put(key, decode(rawField ? value.replace("+", "%2B") : value));
        }
        return out;
    }

    /**
     * Puts the text fields of a multipart body into params and returns the content of its file
     * part (null when it has none).
     */
    private static byte[] parseMultipart(byte[] raw, String boundary, Map<String, String> params) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (head < 0 || nameAt < 0 || nameAt > head) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (part.substring(0, head).contains("filename=")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** This machine's private key (stubserver/private_key.pem), the pair of the manifest's PUBLIC_KEY. */
    private static PrivateKey loadPrivateKey() throws IOException {
        try (InputStream in = Dispatcher.class.getResourceAsStream("/stubserver/private_key.pem")) {
            if (in == null) {
                throw new IOException("stubserver/private_key.pem is not on the classpath");
            }
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
