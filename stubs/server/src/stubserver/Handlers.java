/*
 * The handlers of the services that write or read back the server's state: verification codes
 * and logins, the signed-in user and profile edits, follows, friends and blacklists, the coin
 * balance with recharge orders, gifts and game bets, the live rooms, and the MQTT and chat-cloud
 * session data. The seed
 * names a handler for each service or path ("handler": "follow"), so a service the app calls under
 * another name needs only a seed line. The code 1001 (balance too low) and 1002 (banned, with
 * ban_reason and ban_tip) are the ones the app's callers test for.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import stubserver.Dispatcher.Call;
import stubserver.Envelopes.Reply;

final class Handlers {

    /** Balance too low: the app's callers open the recharge page on it. */
    static final int LOW_BALANCE = 1001;
    /** Banned user: the login screen shows ban_reason and ban_tip. */
    static final int BANNED = 1002;
    /** The common request params, never taken as profile fields. */
    private static final Set<String> COMMON = Set.of("lat", "lng", "city", "province", "lan", "country", "fid",
            "source", "channel", "token", "category", "version", "uid", "suid", "t", "sign", "RSA_sign", "service");

    private final State state;
    private final String mqttUrl;
    private final Map<String, Function<Call, Reply>> byName = new HashMap<>();

    Handlers(State state, String mqttUrl) {
        this.state = state;
        this.mqttUrl = mqttUrl;
        byName.put("sendCode", c -> Reply.ok(new JSONObject()));
        byName.put("loginByCode", this::loginByCode);
        byName.put("thirdLogin", this::thirdLogin);
        byName.put("baseInfo", signedIn(c -> Reply.ok(State.publicView(c.user))));
        byName.put("userHome", this::userHome);
        byName.put("updateUser", signedIn(this::updateUser));
        byName.put("follow", signedIn(c -> toggle(state.follows, c, "isattent")));
        byName.put("black", signedIn(c -> toggle(state.blacks, c, "isblack")));
        byName.put("checkBlack", signedIn(this::checkBlack));
        byName.put("followList", signedIn(c -> Reply.ok(users(State.set(state.follows, target(c))))));
        byName.put("fansList", signedIn(c -> Reply.ok(users(fansOf(target(c))))));
        byName.put("friendsList", signedIn(c -> Reply.ok(users(friendsOf(target(c))))));
        byName.put("blackList", signedIn(c -> Reply.ok(users(State.set(state.blacks, c.user.getString("id"))))));
        byName.put("balance", signedIn(this::balance));
        byName.put("createOrder", signedIn(this::createOrder));
        byName.put("payNotify", signedIn(this::payNotify));
        byName.put("sendGift", signedIn(this::sendGift));
        byName.put("bet", signedIn(this::bet));
        byName.put("gifts", c -> Reply.ok(state.gifts));
        byName.put("lives", c -> Reply.ok(new ArrayList<>(state.lives)));
        byName.put("config", c -> Reply.ok(state.config));
        byName.put("createRoom", signedIn(this::createRoom));
        byName.put("stopRoom", signedIn(this::stopRoom));
        byName.put("roomInfo", this::roomInfo);
        byName.put("mqttConfig", signedIn(this::mqttConfig));
        byName.put("cloudToken", signedIn(this::cloudToken));
    }

    /** Runs the named handler; an unknown name is a fault of the seed. */
    Reply run(String name, Call call) {
        Function<Call, Reply> h = byName.get(name);
        if (h == null) {
            throw new IllegalStateException("seed names unknown handler " + name);
        }
        synchronized (state) {
            return h.apply(call);
        }
    }

    /** Wraps a handler that needs a signed-in user: without a session it answers lost login. */
    private static Function<Call, Reply> signedIn(Function<Call, Reply> h) {
        return c -> c.user == null ? Reply.loggedOut() : h.apply(c);
    }

    private Reply loginByCode(Call c) {
        String phone = c.param("mobile", "phone", "user_login", "account");
        if (phone == null) {
            return Reply.error(1, "Please enter your phone number");
        }
        String code = c.param("code", "mobile_code", "verify_code", "verifyCode");
        if (code != null && !code.equals(state.smsCode)) {
            return Reply.error(1, "Wrong verification code");
        }
        JSONObject user = state.findUser("mobile", phone);
        if (user == null) {
            Map<String, Object> fields = new HashMap<>();
            fields.put("mobile", phone);
            user = state.createUser(fields);
        }
        return login(user);
    }

    private Reply thirdLogin(Call c) {
        String openid = c.param("openid", "openId", "open_id");
        if (openid == null) {
            return Reply.error(1, "Login failed");
        }
        JSONObject user = state.findUser("openid", openid);
        if (user == null) {
            Map<String, Object> fields = new HashMap<>();
            fields.put("openid", openid);
            String nick = c.param("nicename", "nick", "user_nicename");
            if (nick != null) {
                fields.put("user_nicename", nick);
            }
            String avatar = c.param("avatar", "avatar_url");
            if (avatar != null) {
                fields.put("avatar", avatar);
                fields.put("avatar_thumb", avatar);
            }
            user = state.createUser(fields);
        }
        return login(user);
    }

    /** A banned user gets 1002 with the ban; anyone else a new session and their data. */
    private Reply login(JSONObject user) {
        if (user.containsKey("ban_reason")) {
            JSONObject ban = new JSONObject(true);
            ban.put("ban_reason", user.getString("ban_reason"));
            ban.put("ban_tip", user.getString("ban_tip"));
            return new Reply(BANNED, user.getString("ban_tip"), ban);
        }
        String token = state.issueToken(user);
        JSONObject info = State.publicView(user);
        info.put("token", token);
        return Reply.ok(info);
    }

    private Reply userHome(Call c) {
        JSONObject target = state.users.get(target(c));
        if (target == null) {
            return Reply.error(1, "User does not exist");
        }
        JSONObject info = State.publicView(target);
        String tid = target.getString("id");
        info.put("follows", State.set(state.follows, tid).size());
        info.put("fans", fansOf(tid).size());
        if (c.user != null) {
            String me = c.user.getString("id");
            info.put("isattention", State.set(state.follows, me).contains(tid) ? "1" : "0");
            info.put("isblack", State.set(state.blacks, me).contains(tid) ? "1" : "0");
        }
        return Reply.ok(info);
    }

    /** Takes the fields of a "fields" JSON param, else the params named like the user's fields. */
    private Reply updateUser(Call c) {
        Map<String, Object> changes = new HashMap<>();
        String fields = c.param("fields");
        if (fields != null && fields.trim().startsWith("{")) {
            changes.putAll(JSON.parseObject(fields));
        } else {
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!COMMON.contains(e.getKey())) {
                    changes.put(e.getKey(), e.getValue());
                }
            }
        }
        for (String fixed : new String[]{"id", "coin", "token", "mobile", "openid"}) {
            changes.remove(fixed);
        }
        c.user.putAll(changes);
        return Reply.ok(State.publicView(c.user));
    }

    /** Follows or unfollows (blacklists or releases) the target and tells the new state. */
    private Reply toggle(Map<String, Set<String>> relation, Call c, String flag) {
        String to = c.param("touid", "tuid", "liveuid");
        if (to == null || !state.users.containsKey(to)) {
            return Reply.error(1, "User does not exist");
        }
        Set<String> mine = State.set(relation, c.user.getString("id"));
        boolean on = !mine.remove(to);
        if (on) {
            mine.add(to);
        }
        JSONObject info = new JSONObject();
        info.put(flag, on ? "1" : "0");
        return Reply.ok(info);
    }

    private Reply checkBlack(Call c) {
        String me = c.user.getString("id");
        String to = c.param("touid", "tuid", "liveuid");
        JSONObject info = new JSONObject();
        info.put("u2t", State.set(state.blacks, me).contains(to) ? "1" : "0");
        info.put("t2u", to != null && State.set(state.blacks, to).contains(me) ? "1" : "0");
        return Reply.ok(info);
    }

    /** The balance under the names the app's screens read it by (the games call it ruby and silverCoin). */
    private Reply balance(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("coin", coin(c.user));
        info.put("ruby", coin(c.user));
        info.put("silverCoin", String.valueOf(coin(c.user)));
        return Reply.ok(info);
    }

    /** Opens an order for one of the seed's charge rules; payNotify credits it. */
    private Reply createOrder(Call c) {
        String id = c.param("changeid", "rule_id", "productId", "purchaseId", "id");
        JSONObject rule = find(state.chargeRules, id, "id", "productId");
        if (rule == null) {
            return Reply.error(1, "Recharge item does not exist");
        }
        JSONObject order = new JSONObject(true);
        order.put("orderid", "O" + System.nanoTime());
        order.put("productId", rule.getString("productId"));
        order.put("coin", rule.getLongValue("coin"));
        order.put("uid", c.user.getString("id"));
        order.put("paid", false);
        state.orders.put(order.getString("orderid"), order);
        JSONObject info = new JSONObject(true);
        info.put("orderid", order.getString("orderid"));
        info.put("productId", order.getString("productId"));
        return Reply.ok(info);
    }

    /**
     * Credits an unpaid order of the user: the one named by an order param, else the oldest for the
     * productId of the purchase JSON the app forwards from the store.
     */
    private Reply payNotify(Call c) {
        JSONObject order = state.orders.get(c.param("orderid", "orderno", "orderNo", "order_id"));
        if (order == null) {
            String productId = c.param("productId", "product_id");
            String purchase = c.param("purchase", "data", "originalJson");
            if (productId == null && purchase != null && purchase.trim().startsWith("{")) {
                productId = JSON.parseObject(purchase).getString("productId");
            }
            for (JSONObject o : state.orders.values()) {
                if (!o.getBooleanValue("paid") && c.user.getString("id").equals(o.getString("uid"))
                        && o.getString("productId").equals(productId)) {
                    order = o;
                    break;
                }
            }
        }
        if (order == null || order.getBooleanValue("paid") || !c.user.getString("id").equals(order.getString("uid"))) {
            return Reply.error(1, "Order does not exist");
        }
        order.put("paid", true);
        c.user.put("coin", coin(c.user) + order.getLongValue("coin"));
        return balance(c);
    }

    private Reply sendGift(Call c) {
        JSONObject gift = find(state.gifts, c.param("giftid", "giftId", "gift_id", "id"), "id");
        if (gift == null) {
            return Reply.error(1, "Gift does not exist");
        }
        String n = c.param("giftcount", "giftCount", "count", "num");
        long count = n == null ? 1 : Long.parseLong(n);
        long total = gift.getLongValue("needcoin") * count;
        Reply paid = pay(c.user, total);
        if (paid != null) {
            return paid;
        }
        JSONObject anchor = state.users.get(c.param("liveuid", "touid", "anchorid"));
        if (anchor != null) {
            anchor.put("votes", anchor.getLongValue("votes") + total);
        }
        JSONObject info = new JSONObject(true);
        info.put("coin", coin(c.user));
        info.put("giftid", gift.getString("id"));
        info.put("giftcount", count);
        return Reply.ok(info);
    }

    /**
     * A stake: the greedy game's stake list [{type, coin, num}], the fruit game's fruitDTOS
     * [{type, bet}], else a coin param. The server draws no prize: the reply is the balance left,
     * with the fruit wheel's stop (type) and a win (bet) of 0.
     */
    private Reply bet(Call c) {
        long total = 0;
        String stake = c.param("stake");
        String fruits = c.param("fruitDTOS");
        if (stake != null) {
            for (Object o : JSON.parseArray(stake)) {
                JSONObject s = (JSONObject) o;
                total += s.getLongValue("coin") * Math.max(1, s.getLongValue("num"));
            }
        } else if (fruits != null) {
            for (Object o : JSON.parseArray(fruits)) {
                total += ((JSONObject) o).getLongValue("bet");
            }
        } else {
            String coin = c.param("coin", "amount", "bet");
            total = coin == null ? 0 : Long.parseLong(coin);
        }
        Reply paid = pay(c.user, total);
        if (paid != null) {
            return paid;
        }
        JSONObject info = (JSONObject) balance(c).data;
        info.put("type", 1);
        info.put("bet", 0);
        return Reply.ok(info);
    }

    /** Takes coins from the user; null when done, else the low-balance refusal. */
    private static Reply pay(JSONObject user, long amount) {
        if (amount < 0 || coin(user) < amount) {
            return Reply.error(LOW_BALANCE, "Insufficient balance, please recharge");
        }
        user.put("coin", coin(user) - amount);
        return null;
    }

    private Reply createRoom(Call c) {
        String uid = c.user.getString("id");
        state.lives.removeIf(l -> uid.equals(l.getString("uid")));
        JSONObject room = new JSONObject(true);
        room.put("uid", uid);
        room.put("user_nicename", c.user.getString("user_nicename"));
        room.put("avatar", c.user.getString("avatar"));
        room.put("title", c.param("title") == null ? "" : c.param("title"));
        room.put("stream", uid + "_" + System.currentTimeMillis() / 1000);
        room.put("islive", "1");
        room.put("nums", "0");
        room.put("type", c.param("type") == null ? "0" : c.param("type"));
        room.put("starttime", System.currentTimeMillis() / 1000);
        room.put("votes", c.user.getLongValue("votes"));
        state.lives.add(0, room);
        return Reply.ok(room);
    }

    /** Takes the user's room off the air and tells how long it ran and what it earned. */
    private Reply stopRoom(Call c) {
        String uid = c.user.getString("id");
        JSONObject room = null;
        for (JSONObject l : state.lives) {
            if (uid.equals(l.getString("uid"))) {
                room = l;
            }
        }
        if (room == null) {
            return Reply.error(1, "Not on air");
        }
        state.lives.remove(room);
        JSONObject info = new JSONObject(true);
        info.put("length", System.currentTimeMillis() / 1000 - room.getLongValue("starttime"));
        info.put("nums", room.getString("nums"));
        info.put("votes", c.user.getLongValue("votes") - room.getLongValue("votes"));
        return Reply.ok(info);
    }

    private Reply roomInfo(Call c) {
        String key = c.param("stream", "liveuid", "roomid", "touid");
        for (JSONObject l : state.lives) {
            if (l.getString("stream").equals(key) || l.getString("uid").equals(key)) {
                return Reply.ok(l);
            }
        }
        return Reply.error(1, "The live has ended");
    }

    /** The broker session for the signed-in user: this machine's broker, valid for a day. */
    private Reply mqttConfig(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("clientId", "app_" + c.user.getString("id") + "_" + System.nanoTime());
        info.put("expireTime", System.currentTimeMillis() + 24 * 3600 * 1000L);
        info.put("serviceUrl", mqttUrl);
        info.put("instanceId", "local");
        info.put("accessKey", c.user.getString("id"));
        info.put("token", c.user.getString("token"));
        return Reply.ok(info);
    }

    /**
     * The chat cloud's token for the signed-in user ({token, type}); the in-process IM stand-in takes
     * the token as the user's id, so it is the uid.
     */
    private Reply cloudToken(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("token", c.user.getString("id"));
        info.put("type", "1");
        return Reply.ok(info);
    }

    /** The user whose page is asked for: touid, else the signed-in user. */
    private static String target(Call c) {
        String to = c.param("touid", "tuid", "liveuid");
        return to != null ? to : c.user == null ? null : c.user.getString("id");
    }

    private List<String> fansOf(String uid) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : state.follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** Those whom the user follows and who follow the user back. */
    private List<String> friendsOf(String uid) {
        List<String> friends = new ArrayList<>(State.set(state.follows, uid));
        friends.removeIf(f -> !State.set(state.follows, f).contains(uid));
        return friends;
    }

    private List<JSONObject> users(Iterable<String> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) {
            JSONObject u = state.users.get(id);
            if (u != null) {
                out.add(State.publicView(u));
            }
        }
        return out;
    }

    private static long coin(JSONObject user) {
        return user.getLongValue("coin");
    }

    /** The element of list whose field (one of keys) equals id, or null. */
    private static JSONObject find(JSONArray list, String id, String... keys) {
        if (id == null) {
            return null;
        }
        for (Object o : list) {
            JSONObject e = (JSONObject) o;
            for (String k : keys) {
                if (id.equals(e.getString(k))) {
                    return e;
                }
            }
        }
        return null;
    }
}
