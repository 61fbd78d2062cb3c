/*
 * The local server's in-memory state, seeded from stubserver/seed.json: users and the sessions
 * issued to them, follows, private chats, blacklists, coin balances (kept in each user's "coin"), the live rooms,
 * the gift list, recharge orders, the app config, the square's posts, short videos and their comments, room admins, the greedy game's
 * round, red packets, family applications and invitations, worn medals, notification switches, uploaded files, the coins each user spent, the silver gives, the rooms each user entered, the notices kept for each user, the visits to each user's page, the cash-out accounts, and the canned data of every other service and path. The seed text may name "{{base}}" (the HTTP address the app uses for this server) and
 * "{{mqtt}}" (the broker), which are filled in when it is read. All access goes through the one
 * lock of the instance.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    /** Users by id, each as the object the app reads (plus "token", "mobile" and "openid"). */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Issued session tokens to user ids. */
    final Map<String, String> tokens = new HashMap<>();
    /** Whom each user follows. */
    final Map<String, Set<String>> follows = new HashMap<>();
    /** Whom each user chatted with privately, the latest last. */
    final Map<String, Set<String>> chats = new HashMap<>();
    /** Whom each user has blacklisted. */
    final Map<String, Set<String>> blacks = new HashMap<>();
    /** Rooms on air, in list order. */
    final List<JSONObject> lives = new ArrayList<>();
    /** Recharge orders by order number. */
    final Map<String, JSONObject> orders = new HashMap<>();
    /** The admins each anchor has named. */
    final Map<String, Set<String>> admins = new HashMap<>();
    /** When each admin was named (seconds), by "anchor/admin". */
    final Map<String, Long> adminSince = new HashMap<>();
    /** The square's posts, newest first. */
    final List<JSONObject> dynamics = new ArrayList<>();
    /** The short videos users saved, newest first. */
    final List<JSONObject> videos = new ArrayList<>();
    /** The comments on each video, oldest first. */
    final Map<String, List<JSONObject>> comments = new HashMap<>();
    /** Files stored by the uploads, by their saved name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The greedy game's current round: its number, start (ms) and stakes by uid and type. */
    long greedyNum = 1;
    long greedyStart = System.currentTimeMillis();
    final Map<String, Map<Integer, Long>> greedyStakes = new HashMap<>();
    /** The greedy game's drawn rounds by number, its results newest first (the seed's past results first), and the boxes each user opened. */
    final Map<String, JSONObject> greedyResults = new HashMap<>();
    final List<String> greedyHistory = new ArrayList<>();
    final Map<String, Set<String>> greedyBoxes = new HashMap<>();
    /** Red packets in send order, each as the app's red-packet row with its stream, and who robbed each (by packet id). */
    final List<JSONObject> redPacks = new ArrayList<>();
    final Map<String, Set<String>> redRobbers = new HashMap<>();
    /** The family applications and invitations, oldest first: {id, uid, family_id, type ("0" an application, "1" an invitation), time}. */
    final List<JSONObject> familyRequests = new ArrayList<>();
    /** The medal ids each user wears, by slot ("0" for an empty slot). */
    final Map<String, List<String>> medalSlots = new HashMap<>();
    /** The notification switches each user set, by switch id ("1" on, "0" off). */
    final Map<String, Map<String, String>> notifications = new HashMap<>();
    /** The coins each user spent, newest first, as the expense-record rows {id, action, giftname, total, addtime}. */
    final Map<String, List<JSONObject>> expenses = new HashMap<>();
    /** The silver gives and exchanges, newest first: {type (FRIEND_GIFT, EXCHANGE), from, to (both the user for an exchange), nums, time (seconds)}. */
    final List<JSONObject> silverGives = new ArrayList<>();
    /** The rooms each user entered, newest first: {liveuid, time (seconds)}. */
    final Map<String, List<JSONObject>> watches = new HashMap<>();
    /** The gifts sent, oldest first: {uid, liveuid (who got it), giftid, count, total (coins), time (seconds), ms}, which the rankings sum. */
    final List<JSONObject> giftsSent = new ArrayList<>();
    /** The notices kept for each user by kind ("secretary", "team", "report"), oldest first. */
    final Map<String, Map<String, List<JSONObject>>> notices = new HashMap<>();
    private long nextNotice = 1;
    /** The visits to each user's page, latest first: {uid (the visitor), time (seconds)}. */
    final Map<String, List<JSONObject>> visitors = new HashMap<>();
    /** The cash-out accounts each user added, oldest first: {id, type, account, userName}. */
    final Map<String, List<JSONObject>> cashAccounts = new HashMap<>();
    /** The address the app reaches this server by. */
    final String base;
    final JSONArray gifts;
    final JSONArray chargeRules;
    final JSONObject config;
    /** Service name to {handler} or to canned {info}/{data}. */
    final JSONObject services;
    /** Path to {handler} or to canned {data}, with an optional "envelope": "main". */
    final JSONObject paths;
    /** The code that the verification-code service sends and phone login accepts. */
    final String smsCode;
    /** Fields a new user starts with. */
    final JSONObject newUser;
    private long nextUid;

    private State(JSONObject seed, String base) {
        this.base = base;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            users.put(u.getString("id"), u);
            if (u.getString("token") != null) {
                tokens.put(u.getString("token"), u.getString("id"));
            }
            nextUid = Math.max(nextUid, u.getLongValue("id") + 1);
        }
        for (Object o : seed.getJSONArray("follows")) {
            JSONArray pair = (JSONArray) o;
            set(follows, pair.getString(0)).add(pair.getString(1));
        }
        for (Object o : seed.getJSONArray("lives")) {
            lives.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("dynamics")) {
            dynamics.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("videos")) {
            videos.add((JSONObject) o);
        }
        gifts = seed.getJSONArray("gifts");
        chargeRules = seed.getJSONArray("chargeRules");
        config = seed.getJSONObject("config");
        services = seed.getJSONObject("services");
        paths = seed.getJSONObject("paths");
        smsCode = seed.getString("smsCode");
        newUser = seed.getJSONObject("newUser");
        greedyHistory.addAll(services.getJSONObject("Greedy.Load").getJSONArray("greedy_history").toJavaList(String.class));
    }

    /** Reads the seed from the classpath, filling in the server and broker addresses. */
    static State load(String base, String mqtt) throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json is not on the classpath");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{{base}}", base).replace("{{mqtt}}", mqtt);
            return new State(JSON.parseObject(text), base);
        }
    }

    /** A stored upload, else a file of the seed data (stubserver/static/name), or null. */
    synchronized byte[] file(String name) throws IOException {
        if (name.contains("..") || name.contains("/")) {
            return null;
        }
        if (files.containsKey(name)) {
            return files.get(name);
        }
        try (InputStream in = State.class.getResourceAsStream("/stubserver/static/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The user a session token belongs to, or null. */
    synchronized JSONObject userByToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** The user whose field {@code key} equals {@code value}, or null. */
    synchronized JSONObject findUser(String key, String value) {
        for (JSONObject u : users.values()) {
            if (value.equals(u.getString(key))) {
                return u;
            }
        }
        return null;
    }

    /** Creates a user from the seed's new-user fields with the given fields on top. */
    synchronized JSONObject createUser(Map<String, Object> fields) {
        JSONObject u = new JSONObject(true);
        // a copy of the new-user fields: their objects (the noble) are each user's own
        u.putAll(JSON.parseObject(newUser.toJSONString()));
        u.putAll(fields);
        String id = String.valueOf(nextUid++);
        u.put("id", id);
        if (u.getString("user_nicename") == null || u.getString("user_nicename").isEmpty()) {
            u.put("user_nicename", "User" + id);
        }
        users.put(id, u);
        return u;
    }

    /** Issues a new session token to the user, replacing the one it had. */
    synchronized String issueToken(JSONObject user) {
        String old = user.getString("token");
        if (old != null) {
            tokens.remove(old);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        tokens.put(token, user.getString("id"));
        return token;
    }

    /** Notes total coins spent by the user uid on action (giftname: the gift, "" for no gift) as its newest expense record. */
    synchronized void spent(String uid, long total, String action, String giftname) {
        List<JSONObject> mine = expenses.computeIfAbsent(uid, k -> new ArrayList<>());
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(mine.size() + 1));
        row.put("action", action);
        row.put("giftname", giftname);
        row.put("total", String.valueOf(total));
        row.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        mine.add(0, row);
    }

    /** Notes count of the gift giftid, total coins, that uid sent to liveuid now. */
    synchronized void gave(String uid, String liveuid, String giftid, long count, long total) {
        JSONObject gift = new JSONObject(true);
        gift.put("uid", uid);
        gift.put("liveuid", liveuid);
        gift.put("giftid", giftid);
        gift.put("count", count);
        gift.put("total", total);
        gift.put("time", System.currentTimeMillis() / 1000);
        gift.put("ms", System.currentTimeMillis());
        giftsSent.add(gift);
    }

    /** Keeps a notice of the given kind for the user, with the next notice id and its push time (seconds). */
    synchronized JSONObject notice(String uid, String kind, JSONObject notice) {
        notice.put("id", String.valueOf(nextNotice++));
        notice.put("pushTime", System.currentTimeMillis() / 1000);
        notices.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>()).add(notice);
        return notice;
    }

    /** The user's notices of the given kind, oldest first. */
    synchronized List<JSONObject> notices(String uid, String kind) {
        return notices.getOrDefault(uid, Map.of()).getOrDefault(kind, List.of());
    }

    /** The set kept for a user in one of the relation maps, created on first use. */
    static Set<String> set(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The user as others see it: without session, phone and third-party ids; its id is its shown number (goodnum) when it has none. */
    static JSONObject publicView(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.putIfAbsent("goodnum", user.getString("id"));
        copy.remove("token");
        copy.remove("mobile");
        copy.remove("openid");
        return copy;
    }
}
