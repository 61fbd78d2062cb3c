/*
 * The handlers of the services that write or read back the server's state: verification codes
 * and logins, the signed-in user and profile edits, follows, friends and blacklists, who chatted with whom (the recent chats), the coin
 * balance with recharge orders and the records of the coins spent (each paying route's seed entry
 * names its "action"), purchases, the pink VIP and its plans, gifts, red packets, the silver balance with its exchange and transfers, and game bets (the greedy game's
 * rounds among them), the live rooms with the home tabs' choice of them (with what each live took for its summary and the seats of the
 * voice rooms, LiveSeats), their admins and the rooms each user entered (the watch record), short videos and their comments, user search,
 * worn medals, the game center's rooms, notification switches, profile labels and voice clips, storage uploads, and the MQTT and chat-cloud session data;
 * SocialHandlers, AccountHandlers and FamilyHandlers add theirs to the same names. The seed
 * names a handler for each service or path ("handler": "follow"), so a service the app calls under
 * another name needs only a seed line. The codes 1001 (balance too low), 1002 (banned, with
 * ban_reason and ban_tip) and 1009 (too low for a red packet) are the ones the app's callers test for.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
    /** Balance too low for a red packet: the send dialogs open the recharge page on it. */
    static final int RED_LOW_BALANCE = 1009;
    /** The common request params, never taken as profile fields. */
    private static final Set<String> COMMON = Set.of("lat", "lng", "city", "province", "lan", "country", "fid",
            "source", "channel", "token", "category", "version", "uid", "suid", "t", "sign", "RSA_sign", "service");

    private final State state;
    private final String mqttUrl;
    private final Map<String, Function<Call, Reply>> byName = new HashMap<>();
    /** The seats of the voice and multi-guest rooms. */
    private final LiveSeats seats;
    /** The fans each anchor had when the current live began. */
    private final Map<String, List<String>> liveFans = new HashMap<>();
    /** The live rooms' own handlers, whose PKs end on a clock. */
    private final LiveHandlers live;
    /** The square's, notices' and visits' handlers, which also draw the square's posts for a viewer. */
    private final SocialHandlers social;
    /** The accounts' handlers, which pay a mission the server sees done. */
    private AccountHandlers accounts;

    Handlers(State state, String mqttUrl) {
        this.state = state;
        this.mqttUrl = mqttUrl;
        this.seats = new LiveSeats(state);
        byName.put("sendCode", c -> Reply.ok(new JSONObject()));
        byName.put("loginByCode", this::loginByCode);
        byName.put("thirdLogin", this::thirdLogin);
        // the user (its id as its shown number when it has none) with its counts of follows, fans and
        // friends, beside the entry's "with" (the me tab's entry groups, "list")
        byName.put("baseInfo", signedIn(c -> {
            JSONObject info = State.publicView(c.user);
            info.putIfAbsent("goodnum", c.user.getString("id"));
            info.put("follows", String.valueOf(State.set(state.follows, c.user.getString("id")).size()));
            info.put("fans", String.valueOf(fansOf(c.user.getString("id")).size()));
            info.put("friend", String.valueOf(friendsOf(c.user.getString("id")).size()));
            info.putAll(c.entry.getJSONObject("with"));
            return Reply.ok(info);
        }));
        byName.put("userHome", this::userHome);
        byName.put("updateUser", signedIn(this::updateUser));
        byName.put("follow", signedIn(c -> {
            Reply r = toggle(state.follows, c, "isattent");
            accounts.seen(c.user, "follow");
            return r;
        }));
        byName.put("black", signedIn(this::black));
        byName.put("checkBlack", signedIn(this::checkBlack));
        byName.put("followList", signedIn(c -> {
            // the follow list opens a row's user by its touid
            List<JSONObject> rows = users(State.set(state.follows, target(c)));
            rows.forEach(r -> r.put("touid", r.getString("id")));
            return Reply.ok(rows);
        }));
        // the fans' and friends' lists open a row's user by its uid
        byName.put("fansList", signedIn(c -> Reply.ok(withUid(users(fansOf(target(c)))))));
        byName.put("friendsList", signedIn(c -> Reply.ok(withUid(users(friendsOf(target(c)))))));
        byName.put("chatRecord", signedIn(this::chatRecord));
        byName.put("chatFriends", signedIn(this::chatFriends));
        byName.put("blackList", signedIn(c -> Reply.ok(users(State.set(state.blacks, c.user.getString("id"))))));
        byName.put("balance", signedIn(this::balance));
        byName.put("createOrder", signedIn(this::createOrder));
        byName.put("payNotify", signedIn(this::payNotify));
        byName.put("sendGift", signedIn(this::sendGift));
        byName.put("bet", signedIn(this::bet));
        byName.put("gifts", c -> Reply.ok(state.gifts));
        byName.put("giftClasses", this::giftClasses);
        byName.put("lives", c -> Reply.ok(new ArrayList<>(state.lives)));
        byName.put("hotLives", this::hotLives);
        byName.put("search", this::search);
        byName.put("medalList", this::medalList);
        byName.put("setMedal", signedIn(this::setMedal));
        byName.put("nobleList", signedIn(this::nobleList));
        byName.put("notifications", signedIn(this::notifications));
        byName.put("setNotification", signedIn(this::setNotification));
        byName.put("userLabels", signedIn(this::userLabels));
        byName.put("updateVoice", signedIn(this::updateVoice));
        byName.put("setUserLabel", signedIn(this::setUserLabel));
        byName.put("config", c -> Reply.ok(state.config));
        byName.put("createRoom", signedIn(this::createRoom));
        byName.put("stopRoom", signedIn(this::stopRoom));
        byName.put("voiceLives", c -> Reply.ok(Map.of("list", page(c, state.lives.stream()
                .filter(l -> "2".equals(l.getString("type"))).collect(java.util.stream.Collectors.toList())))));
        seats.register(byName);
        // the details of a room a viewer enters: the anchor's votes (votestotal, the room header's),
        // the red packets it may rob there, the seats, whether the user has not recharged yet
        // (is_first_recharge 1) and the quick gift (the seed's first gift), which the gift button
        // shows once the user has recharged
        byName.put("enterRoomAfter", signedIn(c -> Reply.ok(Map.of("votestotal", String.valueOf(state.users.containsKey(c.param("liveuid"))
                ? state.users.get(c.param("liveuid")).getLongValue("votes") : 0), "red_info", redPacks(c, null),
                "radioGuestList", seats.guestList(c), "is_first_recharge", c.user.getIntValue("is_first_recharge"),
                "quick_gift", Map.of("giftId", state.gifts.getJSONObject(0).getString("id"), "giftIcon", state.gifts.getJSONObject(0).getString("icon"))))));
        byName.put("roomInfo", this::roomInfo);
        byName.put("enterRoom", this::enterRoom);
        byName.put("watchRecord", signedIn(this::watchRecord));
        // clearing the watch record hides the entries so far from it (the room counts and tasks still see them)
        byName.put("clearWatchRecord", signedIn(c -> {
            state.watches.getOrDefault(c.user.getString("id"), List.of()).forEach(w -> w.put("cleared", true));
            return Reply.ok(new JSONObject());
        }));
        byName.put("mqttConfig", signedIn(this::mqttConfig));
        byName.put("cloudToken", signedIn(this::cloudToken));
        byName.put("buy", signedIn(this::buy));
        byName.put("goods", signedIn(this::goods));
        byName.put("buyGoods", signedIn(this::buyGoods));
        byName.put("equipment", signedIn(this::equipment));
        byName.put("contribute", signedIn(this::contribute));
        byName.put("pinkInfo", signedIn(this::pinkInfo));
        byName.put("buyChatUp", signedIn(this::buyChatUp));
        byName.put("silverExchange", signedIn(this::silverExchange));
        byName.put("silverGive", signedIn(this::silverGive));
        byName.put("silverGiveRecord", signedIn(this::silverGiveRecord));
        byName.put("followMany", signedIn(this::followMany));
        byName.put("followLives", signedIn(this::followLives));
        byName.put("chargeRecords", signedIn(this::chargeRecords));
        byName.put("expenses", signedIn(this::expenses));
        byName.put("imUserInfo", c -> Reply.ok(users(List.of(String.valueOf(c.param("touid"))))));
        byName.put("comments", c -> Reply.ok(new ArrayList<>(state.comments.getOrDefault(c.param("videoid"), List.of()))));
        byName.put("addComment", signedIn(this::addComment));
        byName.put("saveVideo", signedIn(this::saveVideo));
        byName.put("homeVideos", this::homeVideos);
        byName.put("admin", signedIn(this::setAdmin));
        byName.put("adminList", signedIn(this::adminList));
        byName.put("upload", this::upload);
        byName.put("dynamics", this::dynamics);
        byName.put("publishDynamic", signedIn(this::publishDynamic));
        byName.put("sendRedPack", signedIn(this::sendRedPack));
        byName.put("robRedPack", signedIn(this::robRedPack));
        byName.put("redPacks", signedIn(c -> Reply.ok(redPacks(c, null))));
        byName.put("greedyLoad", signedIn(this::greedyLoad));
        byName.put("greedyJoin", signedIn(this::greedyJoin));
        byName.put("greedyOpen", signedIn(this::greedyOpen));
        byName.put("greedyBox", signedIn(this::greedyBox));
        byName.put("gameCenter", this::gameCenter);
        byName.put("wallets", signedIn(this::wallets));
        social = new SocialHandlers(state, this);
        social.register(byName);
        accounts = new AccountHandlers(state, this);
        accounts.register(byName);
        new FamilyHandlers(state, this).register(byName);
        // the live rooms' own services (mutes, kicks, viewers, barrages, wishes, PKs, rankings, the
        // anchor's figures, the egg game, the recharge wheel), which also wrap three of the above
        live = new LiveHandlers(state, this);
        live.register(byName);
    }

    /** Stops what runs on its own (the PKs' clock), once this state is dropped. */
    void close() {
        live.close();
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
    static Function<Call, Reply> signedIn(Function<Call, Reply> h) {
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
        boolean created = user == null;
        if (created) {
            Map<String, Object> fields = new HashMap<>();
            fields.put("mobile", phone);
            user = state.createUser(fields);
        }
        return login(user, created);
    }

    private Reply thirdLogin(Call c) {
        String openid = c.param("openid", "openId", "open_id");
        if (openid == null) {
            return Reply.error(1, "Login failed");
        }
        JSONObject user = state.findUser("openid", openid);
        boolean created = user == null;
        if (created) {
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
        return login(user, created);
    }

    /**
     * A banned user gets 1002 with the ban; anyone else a new session and their data, with isreg 1
     * when the login has just created the user (the app then opens the new user's setup steps).
     */
    private Reply login(JSONObject user, boolean created) {
        if (user.containsKey("ban_reason")) {
            JSONObject ban = new JSONObject(true);
            ban.put("ban_reason", user.getString("ban_reason"));
            ban.put("ban_tip", user.getString("ban_tip"));
            return new Reply(BANNED, user.getString("ban_tip"), ban);
        }
        String token = state.issueToken(user);
        JSONObject info = State.publicView(user);
        info.put("token", token);
        info.put("isreg", created ? 1 : 0);
        return Reply.ok(info);
    }

    Reply userHome(Call c) {
        JSONObject target = state.users.get(target(c));
        if (target == null) {
            return Reply.error(1, "User does not exist");
        }
        JSONObject info = State.publicView(target);
        String tid = target.getString("id");
        info.put("follows", State.set(state.follows, tid).size());
        info.put("fans", fansOf(tid).size());
        // the page reads the anchor's level under this name
        info.put("anchor_level", String.valueOf(target.getIntValue("level_anchor")));
        info.put("data_point", dataPoint(target));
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
        // the profile editor sends its pictures ';'-joined and reads them back as a list
        if (changes.get("background") instanceof String) {
            JSONArray pictures = new JSONArray();
            for (String picture : ((String) changes.get("background")).split(";")) {
                if (!picture.isEmpty()) {
                    pictures.add(picture);
                }
            }
            changes.put("background", pictures);
        }
        c.user.putAll(changes);
        accounts.seen(c.user, "profile");
        JSONObject info = State.publicView(c.user);
        info.put("data_point", dataPoint(c.user));
        return Reply.ok(info);
    }

    /** How much of the profile the user has filled (percent): avatar, pictures, nickname, sex, birthday and signature. */
    private static int dataPoint(JSONObject user) {
        String[] fields = {"avatar", "background", "user_nicename", "sex", "birthday", "signature"};
        int filled = 0;
        for (String field : fields) {
            Object value = user.get(field);
            if (value instanceof List ? !((List<?>) value).isEmpty()
                    : value != null && !"".equals(value.toString()) && !"0".equals(value.toString())) {
                filled++;
            }
        }
        return filled * 100 / fields.length;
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

    /** Blacklists or releases the target; the reply adds the user's whole blacklist (comma-separated uids), which the app keeps. */
    private Reply black(Call c) {
        Reply r = toggle(state.blacks, c, "isblack");
        if (r.code == 0) {
            ((JSONObject) r.data).put("blacklist", String.join(",", State.set(state.blacks, c.user.getString("id"))));
        }
        return r;
    }

    /**
     * The user's relation to touid as the chat screens read it: whether the user blocks (isblack)
     * and follows (isattent) touid, touid's pink VIP level, and "other" with the distance ("-1":
     * no location is known here) and the last-seen words (none kept here).
     */
    private Reply checkBlack(Call c) {
        String me = c.user.getString("id");
        String to = c.param("touid", "tuid", "liveuid");
        JSONObject target = to == null ? null : state.users.get(to);
        JSONObject info = new JSONObject(true);
        info.put("isblack", State.set(state.blacks, me).contains(to) ? 1 : 0);
        info.put("isattent", State.set(state.follows, me).contains(to) ? 1 : 0);
        info.put("is_pink_vip", target == null ? 0 : target.getIntValue("is_pink_vip"));
        JSONObject other = new JSONObject(true);
        other.put("distance", "-1");
        other.put("timeword", "");
        info.put("other", other);
        return Reply.ok(info);
    }

    /**
     * The home tab's hot page: the entry's "with" fields (entrance, collections, live classes,
     * slides), the entrance pop-up the user's own where the user has one, the rooms on air of the
     * tab's type (neither the rooms nor the collections past the first page, which the page would
     * insert again) and the user's blacklist as comma-separated uids, whose rooms the page leaves out.
     */
    private Reply hotLives(Call c) {
        JSONObject info = new JSONObject(true);
        info.putAll(c.entry.getJSONObject("with"));
        if (c.user != null && c.user.containsKey("entrance")) {
            info.put("entrance", c.user.getJSONObject("entrance"));
        }
        String p = c.param("p");
        boolean first = p == null || p.equals("0") || p.equals("1");
        if (!first) {
            info.remove("collection");
        }
        info.put("list", first ? roomsOfTab(c.param("type")) : new ArrayList<>());
        info.put("blacklist", c.user == null ? "" : String.join(",", State.set(state.blacks, c.user.getString("id"))));
        return Reply.ok(info);
    }

    /**
     * The game center's rooms: for each game of the entry's "games" (the center's game id and the
     * tag that names the game in a room's game list), the first room on air that offers it, as a
     * room with that gameId.
     */
    private Reply gameCenter(Call c) {
        JSONObject games = c.entry.getJSONObject("games");
        List<JSONObject> rooms = new ArrayList<>();
        for (String gameId : games.keySet()) {
            for (JSONObject live : state.lives) {
                JSONArray offered = live.getJSONArray("game_list");
                if (offered != null && offered.contains(games.getString(gameId))) {
                    JSONObject room = (JSONObject) live.clone();
                    room.put("gameId", Integer.parseInt(gameId));
                    rooms.add(room);
                    break;
                }
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("game_list", rooms);
        return Reply.ok(info);
    }

    /**
     * The rooms on air of a home tab: the newcomer tab (type 101) those of anchors who are new users
     * (new_user "1"), the idol tab (102) those of anchors with fans, most fans first; the hot tab
     * and any other type all rooms.
     */
    private List<JSONObject> roomsOfTab(String type) {
        List<JSONObject> rooms = new ArrayList<>(state.lives);
        if ("101".equals(type)) {
            rooms.removeIf(l -> !state.users.containsKey(l.getString("uid"))
                    || !"1".equals(state.users.get(l.getString("uid")).getString("new_user")));
        } else if ("102".equals(type)) {
            rooms.removeIf(l -> fansOf(l.getString("uid")).isEmpty());
            rooms.sort((a, b) -> fansOf(b.getString("uid")).size() - fansOf(a.getString("uid")).size());
        }
        return rooms;
    }

    /** The wallet's two balances: coins (coin) and silver (silverCoin, the user's "silver"). */
    private Reply wallets(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(coin(c.user)));
        info.put("silverCoin", String.valueOf(c.user.getLongValue("silver")));
        return Reply.ok(info);
    }

    /** The balance under the names the app's screens read it by (the games call it ruby and silverCoin). */
    Reply balance(Call c) {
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
        order.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        state.orders.put(order.getString("orderid"), order);
        JSONObject info = new JSONObject(true);
        info.put("orderid", order.getString("orderid"));
        info.put("productId", order.getString("productId"));
        return Reply.ok(info);
    }

    /**
     * Credits an unpaid order of the user: the one named by an order param, else the oldest for the
     * productId of the purchase JSON the app forwards from the store. The user has recharged then
     * (is_first_recharge 0).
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
        c.user.put("is_first_recharge", 0);
        state.notice(c.user.getString("id"), "team", teamNotice(c.entry.getString("notice").replace("{coin}",
                order.getString("coin")), c.entry.getString("link"), 6));
        return balance(c);
    }

    /**
     * Takes the gift's price times the count from the sender (a backpack gift, ispack 1: the count
     * from the sender's backpack, refused when it holds fewer; a silver gift, attributeType "1", its
     * rubyNeedcoin from the sender's silver, 1001 when short) and adds it to the anchor's votes.
     * The reply is the sender's balance and level and the gift as the room's gift message carries
     * it (sender, anchor, gift, count, combo key, the silver left as ruby_coin), marked isapp "1"
     * when sent in a room (source 0), "0" from the private chat (source 1).
     */
    private Reply sendGift(Call c) {
        JSONObject gift = find(state.gifts, c.param("giftid", "giftId", "gift_id", "id"), "id");
        if (gift == null) {
            return Reply.error(1, "Gift does not exist");
        }
        String n = c.param("giftcount", "giftCount", "count", "num");
        long count = n == null ? 1 : Long.parseLong(n);
        long total = gift.getLongValue("price") * count;
        boolean silver = "1".equals(gift.getString("attributeType"));
        if ("1".equals(c.param("ispack"))) {
            JSONObject pack = c.user.getJSONObject("backpack");
            long held = pack == null ? 0 : pack.getLongValue(gift.getString("id"));
            if (held < count) {
                return Reply.error(1, "Not enough of this gift in the backpack");
            }
            pack.put(gift.getString("id"), held - count);
        } else if (silver) {
            long cost = gift.getLongValue("rubyNeedcoin") * count;
            if (c.user.getLongValue("silver") < cost) {
                return Reply.error(LOW_BALANCE, "Not enough silver");
            }
            c.user.put("silver", c.user.getLongValue("silver") - cost);
        } else {
            Reply paid = pay(c.user, total);
            if (paid != null) {
                return paid;
            }
            spent(c, total, gift.getString("name"));
        }
        JSONObject anchor = state.users.get(c.param("liveuid", "touid", "anchorid"));
        if (anchor != null) {
            anchor.put("votes", anchor.getLongValue("votes") + total);
            state.gave(c.user.getString("id"), anchor.getString("id"), gift.getString("id"), count, total);
            accounts.seen(c.user, "gift");
        }
        JSONObject info = new JSONObject(true);
        info.put("coin", coin(c.user));
        if (silver) {
            info.put("ruby_coin", c.user.getLongValue("silver"));
        }
        info.put("level", c.user.getString("level"));
        // when the balance was taken (seconds): the panel shows the balance of the latest reply
        info.put("time", System.currentTimeMillis() / 1000.0);
        // a room's gift (source 0): the sender's room posts the reply itself as the room's gift
        // message; the private chat's (source 1) goes out as the chat's own message
        info.put("isapp", "1".equals(c.param("source")) ? "0" : "1");
        info.put("uid", c.user.getString("id"));
        info.put("avatar", c.user.getString("avatar"));
        info.put("userNiceName", c.user.getString("user_nicename"));
        info.put("liveUid", anchor == null ? c.param("liveuid") : anchor.getString("id"));
        info.put("giftId", gift.getString("id"));
        info.put("giftName", gift.getString("name"));
        info.put("giftIcon", gift.getString("icon"));
        info.put("giftCount", count);
        // the combo key: the room's banner adds up the gifts of one key from one sender
        info.put("key", gift.getString("id"));
        info.put("votes", anchor == null ? "0" : anchor.getString("votes"));
        return Reply.ok(info);
    }

    /**
     * The gift panels' list: the user's balance and the entry's gift classes, each listing the
     * gifts (the private chat's panel shows class 999): a class of classType "1" those paid in
     * silver (attributeType "1"), the others the rest.
     */
    private Reply giftClasses(Call c) {
        JSONArray classes = new JSONArray();
        for (Object o : c.entry.getJSONArray("classes")) {
            JSONObject giftClass = (JSONObject) ((JSONObject) o).clone();
            giftClass.put("list", state.gifts.stream().filter(g -> "1".equals(((JSONObject) g).getString("attributeType"))
                    == "1".equals(giftClass.getString("classType"))).collect(java.util.stream.Collectors.toList()));
            classes.add(giftClass);
        }
        JSONObject info = new JSONObject(true);
        if (c.user != null) {
            info.put("coin", String.valueOf(coin(c.user)));
        }
        info.put("giftlist", classes);
        return Reply.ok(info);
    }

    /**
     * A stake: the greedy game's stake list [{type, coin, num}], the fruit game's fruitDTOS
     * [{type, bet}], else a coin param. The reply is the balance left; for fruit stakes it is the
     * fruit wheel's stop (type), drawn from the entry's "cells", and the win (bet) paid on it.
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
        spent(c, total, "");
        int type = -1;
        long win = 0;
        if (fruits != null) {
            JSONArray cells = c.entry.getJSONArray("cells");
            while (type < 0) {
                type = cells.getIntValue(new java.util.Random().nextInt(cells.size()));
            }
            win = fruitWin(c.entry, type, JSON.parseArray(fruits));
            c.user.put("coin", coin(c.user) + win);
        }
        JSONObject info = (JSONObject) balance(c).data;
        info.put("type", type);
        info.put("bet", win);
        return Reply.ok(info);
    }

    /**
     * What the fruit wheel's stop type pays on the stakes [{type, bet}]: the types below 16 come in
     * pairs, one pair a fruit (the stake type type / 2); the odd one pays the stake on that fruit
     * times the entry's "times", the even one its "small" times; 16 (luck) pays nothing.
     */
    private static long fruitWin(JSONObject entry, int type, JSONArray stakes) {
        if (type >= 16) {
            return 0;
        }
        int fruit = type / 2;
        long times = entry.getJSONArray(type % 2 == 1 ? "times" : "small").getLongValue(fruit);
        long win = 0;
        for (Object o : stakes) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("type") == fruit) {
                win += s.getLongValue("bet") * times;
            }
        }
        return win;
    }

    /** Takes coins from the user; null when done, else the low-balance refusal. */
    static Reply pay(JSONObject user, long amount) {
        if (amount < 0 || coin(user) < amount) {
            return Reply.error(LOW_BALANCE, "Insufficient balance, please recharge");
        }
        user.put("coin", coin(user) - amount);
        return null;
    }

    /** Records a spend of the signed-in user: total coins on the entry's "action" (giftname: the gift, "" for none). */
    void spent(Call c, long total, String giftname) {
        state.spent(c.user.getString("id"), total, c.entry.getString("action"), giftname);
    }

    /**
     * A purchase priced by its seed entry: "prices" maps the value of the param "priceParam" to the
     * cost (else "cost" holds it). The coins are taken (when short: the entry's "lowCode", else
     * 1001), and the reply is the balance and level with the entry's "reply" fields.
     */
    private Reply buy(Call c) {
        JSONObject e = c.entry;
        long cost = e.getLongValue("cost");
        if (e.containsKey("prices")) {
            String key = c.param(e.getString("priceParam"));
            Long price = key == null ? null : e.getJSONObject("prices").getLong(key);
            if (price == null) {
                return Reply.error(1, "Item does not exist");
            }
            cost = price;
        }
        Reply paid = pay(c.user, cost);
        if (paid != null) {
            return e.containsKey("lowCode") ? Reply.error(e.getIntValue("lowCode"), paid.msg) : paid;
        }
        spent(c, cost, "");
        JSONObject info = new JSONObject(true);
        if (e.containsKey("reply")) {
            info.putAll(e.getJSONObject("reply"));
        }
        info.put("coin", String.valueOf(coin(c.user)));
        info.put("level", c.user.getString("level"));
        return Reply.ok(info);
    }

    /**
     * A page of the shop's goods of the entry (its "goods": mounts, pretty numbers or frames), each
     * with status "1" when the user owns it already (the shop sells it once), else "0".
     */
    private Reply goods(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : c.entry.getJSONArray("goods")) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            item.put("status", owned(c.user, c.entry.getIntValue("type"), item.getString("id")) == null ? "0" : "1");
            rows.add(item);
        }
        return Reply.ok(List.of(page(c, rows)));
    }

    /**
     * Buys goods of the entry's "list" service (of its "type"): the id in the param the entry's
     * "idParam" names, the price (one of its "price" rows) in priceid. The price's coins are taken
     * (1001 when short), and the user owns the goods for the price's days (0: for good), counted on
     * from the end of the days it had left. The reply is the balance and level.
     */
    private Reply buyGoods(Call c) {
        JSONObject list = state.services.getJSONObject(c.entry.getString("list"));
        JSONObject item = find(list.getJSONArray("goods"), c.param(c.entry.getString("idParam")), "id");
        JSONObject price = item == null ? null : find(item.getJSONArray("price"), c.param("priceid"), "id");
        if (price == null) {
            return Reply.error(1, "Item does not exist");
        }
        Reply paid = pay(c.user, price.getLongValue("coin"));
        if (paid != null) {
            return paid;
        }
        spent(c, price.getLongValue("coin"), "");
        int type = list.getIntValue("type");
        JSONObject row = owned(c.user, type, item.getString("id"));
        long now = System.currentTimeMillis() / 1000;
        if (row == null) {
            row = new JSONObject(true);
            row.put("type", type);
            row.put("id", item.getString("id"));
            row.put("name", item.getString("name"));
            row.put("number", item.getString("name"));
            row.put("thumb", item.getString("thumb"));
            row.put("swf", item.getString("swf"));
            row.put("status", "0");
            row.put("price", item.getJSONArray("price"));
            row.put("end", now);
            AccountHandlers.owned(c.user).add(row);
        }
        long days = price.getLongValue("days");
        row.put("end", days <= 0 || row.getLongValue("end") == 0 ? 0 : Math.max(now, row.getLongValue("end")) + days * 86400);
        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(coin(c.user)));
        info.put("level", c.user.getString("level"));
        return Reply.ok(info);
    }

    /**
     * A page of the goods the user owns of the type param (2 mounts, 1 pretty numbers, 3 frames) as
     * {list}: each with its days left (overDay), its end (end_time; none for good) and its status
     * ("1" worn, "0" not, "2" once it ran out).
     */
    private Reply equipment(Call c) {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : AccountHandlers.owned(c.user)) {
            JSONObject o = (JSONObject) item;
            if (o.getString("type").equals(c.param("type"))) {
                JSONObject row = (JSONObject) o.clone();
                long end = o.getLongValue("end");
                row.put("overDay", end == 0 ? 0 : Math.max(0, (end - now + 86399) / 86400));
                row.put("end_time", end == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(end * 1000)));
                if (end != 0 && end < now) {
                    row.put("status", "2");
                }
                row.put("mold", "0");
                rows.add(row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", page(c, rows));
        return Reply.ok(info);
    }

    /** The user's row of the goods of type and id it bought, or null. */
    private JSONObject owned(JSONObject user, int type, String id) {
        for (Object o : AccountHandlers.owned(user)) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("type") == type && row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The pink VIP page: the entry's plans (pink_coin) and interests, the balance and the VIP's end (pink_time, seconds; 0: none). */
    private Reply pinkInfo(Call c) {
        JSONObject info = new JSONObject(true);
        info.putAll(c.entry.getJSONObject("with"));
        info.put("coin", String.valueOf(coin(c.user)));
        info.put("pink_time", c.user.getLongValue("pink_time"));
        return Reply.ok(info);
    }

    /**
     * Buys the pink VIP plan of Chatup.PinkInfo's pink_coin ({coin, mouth}) whose months ("mouth")
     * the num (or month) param names: its coins are taken, and the VIP runs that many months of 30
     * days longer (from now when it had ended); the user is then is_pink_vip 1.
     */
    private Reply buyChatUp(Call c) {
        JSONArray plans = state.services.getJSONObject("Chatup.PinkInfo").getJSONObject("with").getJSONArray("pink_coin");
        JSONObject plan = find(plans, c.param("num", "month"), "mouth");
        if (plan == null) {
            return Reply.error(1, "Item does not exist");
        }
        Reply paid = pay(c.user, plan.getLongValue("coin"));
        if (paid != null) {
            return paid;
        }
        spent(c, plan.getLongValue("coin"), "");
        long now = System.currentTimeMillis() / 1000;
        long from = Math.max(now, c.user.getLongValue("pink_time"));
        c.user.put("pink_time", from + plan.getLongValue("mouth") * 30 * 86400);
        c.user.put("is_pink_vip", 1);
        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(coin(c.user)));
        info.put("pink_time", c.user.getLongValue("pink_time"));
        return Reply.ok(info);
    }

    /**
     * Changes coins into silver by an item of the exchange list ({id, coin, silverCoin}): its coins
     * are taken (1001 when short) and its silver added, and the exchange is kept for the exchange
     * records; the reply is both balances.
     */
    private Reply silverExchange(Call c) {
        JSONObject list = state.paths.getJSONObject("/business/silver/exchangeList");
        JSONObject item = find(list.getJSONArray("data"), c.param("id"), "id");
        if (item == null) {
            return Reply.error(1, "Item does not exist");
        }
        Reply paid = pay(c.user, item.getLongValue("coin"));
        if (paid != null) {
            return paid;
        }
        spent(c, item.getLongValue("coin"), "");
        c.user.put("silver", c.user.getLongValue("silver") + item.getLongValue("silverCoin"));
        JSONObject exchange = new JSONObject(true);
        exchange.put("type", "EXCHANGE");
        exchange.put("from", c.user.getString("id"));
        exchange.put("to", c.user.getString("id"));
        exchange.put("nums", item.getLongValue("silverCoin"));
        exchange.put("time", System.currentTimeMillis() / 1000);
        state.silverGives.add(0, exchange);
        return wallets(c);
    }

    /**
     * Gives nums of the user's silver to the user touid (1001 when short), who hears of it in a team
     * notice; the reply is the silver left, as the friend screen shows it.
     */
    private Reply silverGive(Call c) {
        JSONObject to = state.users.get(c.param("touid"));
        String n = c.param("nums");
        if (to == null || n == null) {
            return Reply.error(1, "User does not exist");
        }
        long nums = Long.parseLong(n);
        if (nums < 0 || c.user.getLongValue("silver") < nums) {
            return Reply.error(LOW_BALANCE, "Insufficient balance, please recharge");
        }
        c.user.put("silver", c.user.getLongValue("silver") - nums);
        to.put("silver", to.getLongValue("silver") + nums);
        state.notice(to.getString("id"), "team", teamNotice(c.entry.getString("notice")
                .replace("{name}", c.user.getString("user_nicename")).replace("{nums}", n), null, 0));
        JSONObject give = new JSONObject(true);
        give.put("type", "FRIEND_GIFT");
        give.put("from", c.user.getString("id"));
        give.put("to", to.getString("id"));
        give.put("nums", Long.parseLong(n));
        give.put("time", System.currentTimeMillis() / 1000);
        state.silverGives.add(0, give);
        return Reply.ok(String.valueOf(c.user.getLongValue("silver")));
    }

    /**
     * Page page (size a page) of the user's silver records of the type (FRIEND_GIFT: the gives,
     * EXCHANGE: the exchanges), newest first, as {result} rows {name, image, frame (none kept here),
     * silverCoin, createdTime}: the other user (the user, for an exchange), the silver (negative when
     * given away) and the time. The server keeps no other kind of silver record: those are empty.
     */
    private Reply silverGiveRecord(Call c) {
        String me = c.user.getString("id");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject give : state.silverGives) {
            boolean sent = !me.equals(give.getString("to"));
            if (!give.getString("type").equals(c.param("type")) || sent && !me.equals(give.getString("from"))) {
                continue;
            }
            JSONObject other = state.users.get(give.getString(sent ? "to" : "from"));
            JSONObject row = new JSONObject(true);
            row.put("name", other.getString("user_nicename"));
            row.put("image", other.getString("avatar"));
            row.put("frame", "");
            row.put("silverCoin", sent ? -give.getLongValue("nums") : give.getLongValue("nums"));
            row.put("createdTime", time.format(new Date(give.getLongValue("time") * 1000)));
            rows.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("result", page(c, rows));
        return Reply.ok(info);
    }

    /** A team notice as the app draws it: its text, the tappable phrase (none when null) and where a tap leads (breakType). */
    static JSONObject teamNotice(String msg, String link, int breakType) {
        JSONObject notice = new JSONObject(true);
        notice.put("msg", msg);
        notice.put("breakMsg", link == null ? "" : link);
        notice.put("breakType", breakType);
        return notice;
    }

    /** Follows each user of the comma-separated touids. */
    private Reply followMany(Call c) {
        Set<String> mine = State.set(state.follows, c.user.getString("id"));
        for (String to : String.valueOf(c.param("touids")).split(",")) {
            if (state.users.containsKey(to.trim())) {
                mine.add(to.trim());
            }
        }
        accounts.seen(c.user, "follow");
        return Reply.ok(new JSONObject());
    }

    /** The rooms on air of those the user follows. */
    private Reply followLives(Call c) {
        Set<String> mine = State.set(state.follows, c.user.getString("id"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : state.lives) {
            if (mine.contains(l.getString("uid"))) {
                out.add(l);
            }
        }
        return Reply.ok(out);
    }

    /** The user's paid recharge orders, newest first, as one list ({id, coin, money, type, status, addtime}). */
    private Reply chargeRecords(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : state.orders.values()) {
            if (o.getBooleanValue("paid") && c.user.getString("id").equals(o.getString("uid"))) {
                JSONObject rule = find(state.chargeRules, o.getString("productId"), "productId");
                JSONObject r = new JSONObject(true);
                r.put("id", o.getString("orderid"));
                r.put("coin", o.getString("coin"));
                r.put("money", rule == null ? "" : rule.getString("money"));
                r.put("type", "1");
                r.put("status", "1");
                r.put("addtime", o.getString("addtime"));
                out.add(0, r);
            }
        }
        return Reply.ok(java.util.Collections.singletonList(out));
    }

    /** Page p of the user's spends in the month date ("yyyy-MM", as the expense records ask), newest first, as {list}. */
    private Reply expenses(Call c) {
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : state.expenses.getOrDefault(c.user.getString("id"), List.of())) {
            if (month.format(new Date(row.getLongValue("addtime") * 1000)).equals(c.param("date"))) {
                rows.add(row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", page(c, rows));
        return Reply.ok(info);
    }

    /** Page p (or page; from 1) of the rows, size rows a page (20 when not given, as the app's lists load them). */
    static List<JSONObject> page(Call c, List<JSONObject> rows) {
        String p = c.param("p", "page");
        String n = c.param("size");
        int page = p == null ? 1 : Math.max(1, Integer.parseInt(p));
        int size = n == null ? 20 : Math.max(1, Integer.parseInt(n));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private Reply addComment(Call c) {
        String videoId = c.param("videoid");
        String content = c.param("content");
        if (videoId == null || content == null) {
            return Reply.error(1, "Please enter a comment");
        }
        List<JSONObject> list = state.comments.computeIfAbsent(videoId, k -> new ArrayList<>());
        JSONObject comment = new JSONObject(true);
        comment.put("id", String.valueOf(list.size() + 1));
        comment.put("videoid", videoId);
        comment.put("uid", c.user.getString("id"));
        comment.put("userNiceName", c.user.getString("user_nicename"));
        comment.put("content", content);
        list.add(comment);
        return Reply.ok(new JSONObject());
    }

    /** Keeps the user's uploaded short video (href, the upload's save name, at the address the upload serves it at; its title) at the top of their videos. */
    private Reply saveVideo(Call c) {
        JSONObject video = new JSONObject(true);
        video.put("id", String.valueOf(state.videos.stream().mapToLong(v -> v.getLongValue("id")).max().orElse(0) + 1));
        video.put("uid", c.user.getString("id"));
        video.put("title", c.param("title") == null ? "" : c.param("title"));
        video.put("thumb", "");
        video.put("href", state.base + "/static/" + c.param("href"));
        video.put("viewNum", "0");
        state.videos.add(0, video);
        return new Reply(0, "Published", new JSONArray());
    }

    /** The short videos of the user touid (else of the signed-in user), newest first. */
    private Reply homeVideos(Call c) {
        String to = c.param("touid") != null ? c.param("touid") : c.user == null ? null : c.user.getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : state.videos) {
            if (v.getString("uid").equals(to)) {
                out.add(v);
            }
        }
        return Reply.ok(out);
    }

    /** Names or revokes an admin of the user's room, noting when an admin was named. */
    private Reply setAdmin(Call c) {
        Reply r = toggle(state.admins, c, "isadmin");
        String me = c.user.getString("id");
        String to = c.param("touid", "tuid", "liveuid");
        if (State.set(state.admins, me).contains(to)) {
            state.adminSince.put(me + "/" + to, System.currentTimeMillis() / 1000);
        }
        return r;
    }

    /**
     * The admins of the anchor liveuid (else of the signed-in anchor): {list, total}, each row with
     * its uid and addtime (seconds, when it was named).
     */
    private Reply adminList(Call c) {
        String anchor = c.param("liveuid") != null ? c.param("liveuid") : c.user.getString("id");
        JSONObject info = new JSONObject(true);
        List<JSONObject> rows = users(State.set(state.admins, anchor));
        for (JSONObject row : rows) {
            row.put("uid", row.getString("id"));
            row.put("addtime", state.adminSince.getOrDefault(anchor + "/" + row.getString("id"), 0L));
        }
        info.put("list", rows);
        info.put("total", c.entry.getString("total"));
        return Reply.ok(info);
    }

    /**
     * A page of the gift ranking of type "2" (the anchors, by the coins of the gifts they received)
     * or else "1" (the senders, by the coins they gave) over the range ("day": today, "month": this
     * month, else all time) as {list, self, allTotalcoin}: each row the user with its ranking, its
     * coins (heartTotal and totalCoinFormat) and whether the signed-in user follows it (attention);
     * self is the signed-in user's row (ranking and isranking 0 when it is not on the list).
     */
    private Reply contribute(Call c) {
        String key = "2".equals(c.param("type")) ? "liveuid" : "uid";
        Calendar start = Calendar.getInstance();
        if ("day".equals(c.param("range")) || "month".equals(c.param("range"))) {
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            if ("month".equals(c.param("range"))) {
                start.set(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            start.setTimeInMillis(0);
        }
        Map<String, Long> sums = new HashMap<>();
        long all = 0;
        for (JSONObject g : state.giftsSent) {
            if (g.getLongValue("time") * 1000 >= start.getTimeInMillis() && state.users.containsKey(g.getString(key))) {
                sums.merge(g.getString(key), g.getLongValue("total"), Long::sum);
                all += g.getLongValue("total");
            }
        }
        List<String> ids = new ArrayList<>(sums.keySet());
        ids.sort((a, b) -> Long.compare(sums.get(b), sums.get(a)));
        String me = c.user.getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(contributor(state.users.get(id), rows.size() + 1, sums.get(id), me));
        }
        int mine = ids.indexOf(me);
        JSONObject info = new JSONObject(true);
        info.put("list", page(c, rows));
        info.put("self", mine < 0 ? contributor(c.user, 0, 0, me) : (JSONObject) rows.get(mine).clone());
        info.put("allTotalcoin", all);
        return Reply.ok(info);
    }

    /** A ranking row of the user: ranking (0: not on the list), coins, and whether me follows it. */
    JSONObject contributor(JSONObject user, int ranking, long coins, String me) {
        JSONObject row = new JSONObject(true);
        row.put("uid", user.getString("id"));
        row.put("userNiceName", user.getString("user_nicename"));
        row.put("avatar", user.getString("avatar"));
        row.put("avatarThumb", user.getString("avatar_thumb"));
        row.put("sex", user.getIntValue("sex"));
        row.put("level", user.getIntValue("level"));
        row.put("levelAnchor", user.getIntValue("level_anchor"));
        row.put("heartTotal", coins);
        row.put("totalCoinFormat", String.valueOf(coins));
        row.put("ranking", ranking);
        row.put("isranking", ranking > 0 ? 1 : 0);
        row.put("attention", State.set(state.follows, me).contains(user.getString("id")) ? 1 : 0);
        return row;
    }

    /** The square's posts, newest first, as the viewer sees them (SocialHandlers.post); with touid only that user's. */
    private Reply dynamics(Call c) {
        String to = c.param("touid");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : state.dynamics) {
            if (to == null || to.equals(d.getString("uid"))) {
                out.add(social.post(d, c.user));
            }
        }
        return Reply.ok(out);
    }

    /** Adds the user's post (a voice post when it names a clip) at the top of the square. */
    private Reply publishDynamic(Call c) {
        String title = c.param("title") == null ? "" : c.param("title");
        String voice = c.param("voice");
        if (title.isEmpty() && voice == null) {
            return Reply.error(1, "Please enter the content");
        }
        JSONObject author = new JSONObject(true);
        author.put("id", c.user.getString("id"));
        author.put("user_nicename", c.user.getString("user_nicename"));
        author.put("avatar", c.user.getString("avatar"));
        JSONObject post = new JSONObject(true);
        post.put("id", String.valueOf(state.dynamics.stream().mapToLong(d -> d.getLongValue("id")).max().orElse(0) + 1));
        post.put("uid", c.user.getString("id"));
        post.put("type", voice == null ? 0 : 3);
        post.put("title", title);
        post.put("thumbs", new JSONArray());
        post.put("voice", voice == null ? "" : voice);
        post.put("length", c.param("length") == null ? "0" : c.param("length"));
        post.put("likes", "0");
        post.put("islike", "0");
        post.put("isliving", "0");
        post.put("isprivate", "0");
        post.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        post.put("userinfo", author);
        post.put("likes_list", JSON.parseObject("{\"user_list\": []}"));
        post.put("comments", JSON.parseObject("{\"comments\": \"0\", \"commentlist\": []}"));
        state.dynamics.add(0, post);
        return new Reply(0, "Published", new JSONObject());
    }

    /** Stores the uploaded file under its saveName; the reply's url serves it back. */
    private Reply upload(Call c) {
        String name = c.param("saveName", "fileName");
        if (c.file == null || name == null || name.contains("/")) {
            return Reply.error(1, "no file");
        }
        state.files.put(name, c.file);
        JSONObject info = new JSONObject(true);
        info.put("url", state.base + "/static/" + name);
        return Reply.ok(info);
    }

    /**
     * A red packet of coin coins in nums shares, in the stream's room ("0" for a private chat):
     * the coins leave the sender at once (1009 when short, as the send dialogs read it), and the
     * stream's room hears it (red/send); the reply is its redid and the balance left.
     */
    private Reply sendRedPack(Call c) {
        long coin = c.param("coin") == null ? 0 : Long.parseLong(c.param("coin"));
        long nums = c.param("nums") == null ? 1 : Long.parseLong(c.param("nums"));
        if (coin <= 0 || nums <= 0) {
            return Reply.error(1, "Please choose the amount and the number of shares");
        }
        if (pay(c.user, coin) != null) {
            return Reply.error(RED_LOW_BALANCE, "Insufficient balance, please recharge");
        }
        spent(c, coin, "");
        JSONObject red = new JSONObject(true);
        red.put("id", String.valueOf(state.redPacks.size() + 1));
        red.put("stream", c.param("stream") == null ? "0" : c.param("stream"));
        red.put("uid", c.user.getString("id"));
        red.put("user_nicename", c.user.getString("user_nicename"));
        red.put("avatar", c.user.getString("avatar"));
        red.put("coin", String.valueOf(coin));
        red.put("nums", String.valueOf(nums));
        red.put("coin_rob", "0");
        red.put("nums_rob", "0");
        red.put("des", c.param("des") == null ? "" : c.param("des"));
        red.put("type", c.param("type") == null ? "1" : c.param("type"));
        red.put("type_grant", c.param("type_grant") == null ? "0" : c.param("type_grant"));
        red.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        state.redPacks.add(red);
        // the room of the stream hears the packet (red_info, as its packet list has it), whose button its viewers show
        for (JSONObject l : state.lives) {
            if (l.getString("stream").equals(red.getString("stream"))) {
                JSONObject row = (JSONObject) red.clone();
                row.put("isrob", "0");
                JSONObject told = new JSONObject(true);
                told.put("red_info", row.toJSONString());
                RoomChat.post(l.getString("roomid"), c.user.getString("id"), "red", "send", told);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("redid", red.getString("id"));
        info.put("coin", String.valueOf(coin(c.user)));
        return Reply.ok(info);
    }

    /**
     * One share of the packet redid for the user, once per user: the coins left split evenly over
     * the shares left (the last share takes the rest), credited to the user. win is "0" when no
     * share is left; red_info lists the stream's other packets the user may still rob.
     */
    private Reply robRedPack(Call c) {
        JSONObject red = null;
        for (JSONObject r : state.redPacks) {
            if (r.getString("id").equals(c.param("redid"))) {
                red = r;
            }
        }
        if (red == null) {
            return Reply.error(1, "The red packet does not exist");
        }
        String me = c.user.getString("id");
        Set<String> robbers = State.set(state.redRobbers, red.getString("id"));
        long left = red.getLongValue("nums") - red.getLongValue("nums_rob");
        long win = 0;
        if (left > 0 && robbers.add(me)) {
            win = (red.getLongValue("coin") - red.getLongValue("coin_rob")) / left;
            if (left == 1) {
                win = red.getLongValue("coin") - red.getLongValue("coin_rob");
            }
            red.put("coin_rob", String.valueOf(red.getLongValue("coin_rob") + win));
            red.put("nums_rob", String.valueOf(red.getLongValue("nums_rob") + 1));
            c.user.put("coin", coin(c.user) + win);
        }
        JSONObject info = new JSONObject(true);
        info.put("win", String.valueOf(win));
        info.put("coin", String.valueOf(coin(c.user)));
        info.put("red_info", redPacks(c, red.getString("stream")));
        return Reply.ok(info);
    }

    /**
     * The packets of the stream (the stream param when none is given) that still have shares and
     * that the user has not robbed, oldest first, newest first for type "desc".
     */
    private List<JSONObject> redPacks(Call c, String stream) {
        String s = stream != null ? stream : c.param("stream");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject red : state.redPacks) {
            if (red.getString("stream").equals(s) && red.getLongValue("nums_rob") < red.getLongValue("nums")
                    && !State.set(state.redRobbers, red.getString("id")).contains(c.user.getString("id"))) {
                JSONObject row = (JSONObject) red.clone();
                row.put("isrob", "0");
                out.add(row);
            }
        }
        if ("desc".equals(c.param("type"))) {
            java.util.Collections.reverse(out);
        }
        return out;
    }

    /**
     * Page p (20 a page) of the users whose id or nickname holds key, each with "attention" 1 when
     * the signed-in user follows them.
     */
    private Reply search(Call c) {
        String key = c.param("key") == null ? "" : c.param("key").toLowerCase();
        Set<String> mine = c.user == null ? Set.of() : State.set(state.follows, c.user.getString("id"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject u : state.users.values()) {
            if (!key.isEmpty() && (u.getString("id").contains(key)
                    || String.valueOf(u.getString("user_nicename")).toLowerCase().contains(key))) {
                JSONObject row = State.publicView(u);
                row.put("attention", mine.contains(u.getString("id")) ? 1 : 0);
                found.add(row);
            }
        }
        return Reply.ok(page(c, found));
    }

    /**
     * The medal page of the user touid (else of the signed-in user): the user's avatar, nickname
     * and sex, the entry's medals, and the worn ones by slot (fit_out 1 to 3) as the user last saved
     * them through Medal.setMedal, else as the entry's "wear" has them.
     */
    private Reply medalList(Call c) {
        JSONObject user = state.users.get(target(c));
        if (user == null) {
            return Reply.error(1, "User does not exist");
        }
        JSONArray medals = c.entry.getJSONArray("medals");
        List<String> slots = state.medalSlots.getOrDefault(user.getString("id"),
                c.entry.getJSONArray("wear").toJavaList(String.class));
        JSONArray wear = new JSONArray();
        for (int i = 0; i < slots.size(); i++) {
            JSONObject medal = find(medals, slots.get(i), "id");
            if (medal != null) {
                JSONObject worn = (JSONObject) medal.clone();
                worn.put("fit_out", i + 1);
                wear.add(worn);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("avatar", user.getString("avatar"));
        info.put("nickname", user.getString("user_nicename"));
        info.put("sex", user.getString("sex"));
        info.put("count", String.valueOf(medals.size()));
        info.put("fame", c.entry.getString("fame"));
        info.put("help_h5_url", c.entry.getString("help_h5_url"));
        info.put("list", medals);
        info.put("wear", wear);
        return Reply.ok(info);
    }

    /** Saves the medals the user wears: ids holds one medal id (0 for none) per slot, "|"-separated. */
    private Reply setMedal(Call c) {
        List<String> slots = new ArrayList<>();
        for (String id : String.valueOf(c.param("ids")).split("\\|")) {
            slots.add(id.trim());
        }
        state.medalSlots.put(c.user.getString("id"), slots);
        return new Reply(0, "Saved", new JSONObject());
    }

    /** The entry's notification groups, each switch with the status the user set, else the seed's. */
    private Reply notifications(Call c) {
        Map<String, String> set = state.notifications.getOrDefault(c.user.getString("id"), Map.of());
        JSONArray groups = JSON.parseArray(c.entry.getJSONArray("groups").toJSONString());
        for (Object g : groups) {
            for (Object o : ((JSONObject) g).getJSONArray("list")) {
                JSONObject item = (JSONObject) o;
                item.put("status", set.getOrDefault(item.getString("id"), item.getString("status")));
            }
        }
        return Reply.ok(groups);
    }

    /** Saves one notification switch (id, status) of the user. */
    private Reply setNotification(Call c) {
        state.notifications.computeIfAbsent(c.user.getString("id"), k -> new HashMap<>())
                .put(String.valueOf(c.param("id")), String.valueOf(c.param("status")));
        return Reply.ok(new JSONObject());
    }

    /** Saves the user's voice clip (voice: where the upload stored it, length: seconds) as the profile's voice_url and voice_duration. */
    private Reply updateVoice(Call c) {
        c.user.put("voice_url", c.param("voice"));
        c.user.put("voice_duration", c.param("length"));
        return Reply.ok(State.publicView(c.user));
    }

    /** The label groups of User.GetUserLabel's entry, as the seed has them. */
    private JSONArray labelGroups() {
        return JSON.parseArray(state.services.getJSONObject("User.GetUserLabel").getJSONArray("groups").toJSONString());
    }

    /** The user's chosen labels (the user's "label" field) as the first group, then the entry's groups with those checked. */
    private Reply userLabels(Call c) {
        JSONArray chosen = c.user.containsKey("label") ? c.user.getJSONArray("label") : new JSONArray();
        JSONArray groups = labelGroups();
        for (Object g : groups) {
            for (Object o : ((JSONObject) g).getJSONArray("label_list")) {
                JSONObject label = (JSONObject) o;
                label.put("check", find(chosen, label.getString("id"), "id") != null ? 1 : 0);
            }
        }
        JSONObject mine = new JSONObject(true);
        mine.put("label_title", c.entry.getString("chosenTitle"));
        mine.put("label_list", chosen);
        groups.add(0, mine);
        return Reply.ok(groups);
    }

    /** Saves the labels chosen (labels: ids, comma-separated) as the user's "label" field. */
    private Reply setUserLabel(Call c) {
        JSONArray chosen = new JSONArray();
        for (String id : String.valueOf(c.param("labels")).split(",")) {
            for (Object g : labelGroups()) {
                JSONObject label = find(((JSONObject) g).getJSONArray("label_list"), id.trim(), "id");
                if (label != null) {
                    label.put("check", 1);
                    chosen.add(label);
                }
            }
        }
        c.user.put("label", chosen);
        return new Reply(0, "Saved", new JSONObject());
    }

    /**
     * The noble levels of the seed entry ("LevelList") with the signed-in user's avatar and nickname;
     * the level the user holds (AccountHandlers.nobleOpen) is open (nobleOpenStatus) until its
     * nobleExpireTime.
     */
    private Reply nobleList(Call c) {
        JSONObject common = new JSONObject(true);
        common.put("avatar", c.user.getString("avatar"));
        common.put("totalPrivilegesNum", c.entry.getIntValue("totalPrivilegesNum"));
        common.put("userNicename", c.user.getString("user_nicename"));
        JSONObject info = new JSONObject(true);
        JSONArray levels = JSON.parseArray(c.entry.getJSONArray("LevelList").toJSONString());
        JSONObject held = AccountHandlers.noble(c.user);
        for (Object o : levels) {
            JSONObject level = (JSONObject) o;
            if (level.getString("nobleLevel").equals(held.getString("noble_level"))) {
                level.put("nobleOpenStatus", true);
                level.put("nobleExpireTime", held.getString("expire_time"));
            }
        }
        info.put("LevelList", levels);
        info.put("commonInfo", common);
        return Reply.ok(info);
    }

    /** The greedy game's settings: its seed entry of Greedy.Load. */
    private JSONObject greedy() {
        return state.services.getJSONObject("Greedy.Load");
    }

    /** Seconds the current greedy round has run; a round past its end is drawn first. */
    private long greedyElapsed() {
        long elapsed = (System.currentTimeMillis() - state.greedyStart) / 1000;
        if (elapsed >= greedy().getLongValue("round")) {
            greedyDraw();
            elapsed = 0;
        }
        return elapsed;
    }

    /**
     * Draws the current round: pays each stake on the drawn type times its multiple, keeps the
     * result for the open calls of the round, and starts the next round.
     */
    private void greedyDraw() {
        JSONArray times = greedy().getJSONArray("times");
        int win = 1 + new java.util.Random().nextInt(times.size());
        JSONObject result = new JSONObject(true);
        result.put("win_num", String.valueOf(win));
        for (Map.Entry<String, Map<Integer, Long>> e : state.greedyStakes.entrySet()) {
            JSONObject user = state.users.get(e.getKey());
            long in = 0;
            for (long v : e.getValue().values()) {
                in += v;
            }
            long out = e.getValue().getOrDefault(win, 0L) * times.getLongValue(win - 1);
            user.put("coin", coin(user) + out);
            user.put("greedy_day_win", user.getLongValue("greedy_day_win") + out - in);
            JSONObject mine = new JSONObject(true);
            mine.put("in_coin", String.valueOf(in));
            mine.put("out_coin", String.valueOf(out));
            result.put(e.getKey(), mine);
        }
        state.greedyResults.put(String.valueOf(state.greedyNum), result);
        state.greedyHistory.add(0, String.valueOf(win));
        state.greedyNum++;
        state.greedyStart = System.currentTimeMillis();
        state.greedyStakes.clear();
    }

    private Reply greedyLoad(Call c) {
        JSONObject g = greedy();
        long sec = g.getLongValue("round") - greedyElapsed();
        String uid = c.user.getString("id");
        Map<Integer, Long> stakes = state.greedyStakes.getOrDefault(uid, Map.of());
        JSONObject info = new JSONObject(true);
        info.put("greedy_num", String.valueOf(state.greedyNum));
        info.put("greedy_sec", sec);
        info.put("coin", coin(c.user));
        info.put("day_win_coin", c.user.getLongValue("greedy_day_win"));
        info.put("box_limit", c.user.getLongValue("greedy_turnover"));
        JSONArray boxes = new JSONArray();
        for (Object o : g.getJSONArray("boxes")) {
            JSONObject box = (JSONObject) ((JSONObject) o).clone();
            // 2 opened, 1 openable (the user's stakes reach open_coin), 0 closed
            box.put("status", State.set(state.greedyBoxes, uid).contains(box.getString("id")) ? 2
                    : c.user.getLongValue("greedy_turnover") >= box.getLongValue("open_coin") ? 1 : 0);
            boxes.add(box);
        }
        info.put("box_coin", boxes);
        info.put("coin_type", g.getJSONArray("coin_type"));
        info.put("greedy_history", state.greedyHistory.subList(0, Math.min(10, state.greedyHistory.size())));
        JSONArray times = new JSONArray();
        for (int type = 1; type <= g.getJSONArray("times").size(); type++) {
            JSONObject t = new JSONObject(true);
            t.put("type", type);
            t.put("times", g.getJSONArray("times").getIntValue(type - 1));
            t.put("in_coin", stakes.getOrDefault(type, 0L));
            t.put("state", 0);
            times.add(t);
        }
        info.put("times", times);
        return Reply.ok(info);
    }

    /** A stake [{type, coin, num}] on the current round, while more than ten seconds are left. */
    private Reply greedyJoin(Call c) {
        if (greedy().getLongValue("round") - greedyElapsed() <= 10
                || !String.valueOf(state.greedyNum).equals(c.param("greedy_num"))) {
            return Reply.error(1, "Betting is closed for this round");
        }
        Map<Integer, Long> stakes = new HashMap<>();
        long total = 0;
        for (Object o : JSON.parseArray(String.valueOf(c.param("stake")))) {
            JSONObject s = (JSONObject) o;
            long v = s.getLongValue("coin") * Math.max(1, s.getLongValue("num"));
            stakes.merge(s.getIntValue("type"), v, Long::sum);
            total += v;
        }
        Reply paid = pay(c.user, total);
        if (paid != null) {
            return paid;
        }
        spent(c, total, "");
        Map<Integer, Long> mine = state.greedyStakes.computeIfAbsent(c.user.getString("id"), k -> new HashMap<>());
        stakes.forEach((type, v) -> mine.merge(type, v, Long::sum));
        c.user.put("greedy_turnover", c.user.getLongValue("greedy_turnover") + total);
        return Reply.ok(new JSONObject());
    }

    /** The result of round greedy_num (drawn now when it is the current one): win_num and the user's in and out. */
    private Reply greedyOpen(Call c) {
        String num = c.param("greedy_num");
        if (String.valueOf(state.greedyNum).equals(num)) {
            greedyDraw();
        }
        JSONObject result = state.greedyResults.get(String.valueOf(num));
        if (result == null) {
            return Reply.error(1, "No such round");
        }
        JSONObject info = new JSONObject(true);
        info.put("goodnum", num);
        info.put("win_num", result.getString("win_num"));
        JSONObject mine = result.getJSONObject(c.user.getString("id"));
        if (mine == null) {
            mine = new JSONObject(true);
            mine.put("in_coin", "0");
            mine.put("out_coin", "0");
        }
        info.put("user_greedy_info", mine);
        info.put("user_list", greedyWinners(result));
        return Reply.ok(info);
    }

    /** The round's winners, most won first: {avatar, name, rank, win_coin} of each user whose stakes paid out. */
    private JSONArray greedyWinners(JSONObject result) {
        List<Map.Entry<String, Object>> paid = new ArrayList<>();
        for (Map.Entry<String, Object> e : result.entrySet()) {
            if (e.getValue() instanceof JSONObject && ((JSONObject) e.getValue()).getLongValue("out_coin") > 0) {
                paid.add(e);
            }
        }
        paid.sort((a, b) -> Long.compare(((JSONObject) b.getValue()).getLongValue("out_coin"),
                ((JSONObject) a.getValue()).getLongValue("out_coin")));
        JSONArray winners = new JSONArray();
        for (Map.Entry<String, Object> e : paid) {
            JSONObject user = state.users.get(e.getKey());
            JSONObject row = new JSONObject(true);
            row.put("avatar", user.getString("avatar"));
            row.put("name", user.getString("user_nicename"));
            row.put("rank", winners.size() + 1);
            row.put("win_coin", ((JSONObject) e.getValue()).getString("out_coin"));
            winners.add(row);
        }
        return winners;
    }

    /** Opens a box once the user's stakes reach its open_coin: its coin goes to the balance. */
    private Reply greedyBox(Call c) {
        JSONObject box = find(greedy().getJSONArray("boxes"), c.param("box_id"), "id");
        Set<String> opened = State.set(state.greedyBoxes, c.user.getString("id"));
        if (box == null || opened.contains(box.getString("id"))
                || c.user.getLongValue("greedy_turnover") < box.getLongValue("open_coin")) {
            return Reply.error(1, "This box cannot be opened yet");
        }
        opened.add(box.getString("id"));
        c.user.put("coin", coin(c.user) + box.getLongValue("coin"));
        JSONObject info = new JSONObject(true);
        info.put("get_coin", box.getString("coin"));
        info.put("coin", String.valueOf(coin(c.user)));
        return Reply.ok(info);
    }

    private Reply createRoom(Call c) {
        String uid = c.user.getString("id");
        state.lives.removeIf(l -> uid.equals(l.getString("uid")));
        JSONObject room = new JSONObject(true);
        room.put("uid", uid);
        // the anchor's uid serves as the room's chat group id
        room.put("roomid", uid);
        room.put("user_nicename", c.user.getString("user_nicename"));
        room.put("avatar", c.user.getString("avatar"));
        room.put("title", c.param("title") == null ? "" : c.param("title"));
        room.put("stream", uid + "_" + System.currentTimeMillis() / 1000);
        room.put("islive", "1");
        room.put("nums", "0");
        // the room's kind: a voice start sends it as livetype (2) beside type 0, the others as type
        room.put("type", c.param("livetype", "type") == null ? "0" : c.param("livetype", "type"));
        // a voice room's kind (voicetype), whose picture its viewers show by bg_num; a multi-guest room's seats (people)
        if (c.param("voicetype") != null) {
            room.put("bg_num", c.param("voicetype"));
        }
        if (c.param("people") != null) {
            room.put("peopleNumber", c.param("people"));
        }
        room.put("starttime", System.currentTimeMillis() / 1000);
        liveFans.put(uid, fansOf(uid));
        room.put("votes", c.user.getLongValue("votes"));
        // no linked mic
        room.put("micinfo", new JSONObject());
        state.lives.add(0, room);
        return Reply.ok(room);
    }

    /**
     * Takes the user's room off the air and sums the live up as {stopInfo: {length (seconds),
     * nums (viewers who entered it), votes (earned), coinlist (who gave coins, most first, as
     * ranking rows), newfans (who followed the anchor meanwhile)}}; its seats are emptied.
     */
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
        seats.close(uid);
        long start = room.getLongValue("starttime");
        JSONObject info = new JSONObject(true);
        info.put("length", System.currentTimeMillis() / 1000 - start);
        info.put("nums", String.valueOf(state.watches.entrySet().stream().filter(w -> w.getValue().stream()
                .anyMatch(e -> uid.equals(e.getString("liveuid")) && e.getLongValue("time") >= start)).count()));
        info.put("votes", String.valueOf(c.user.getLongValue("votes") - room.getLongValue("votes")));
        Map<String, Long> given = new HashMap<>();
        for (JSONObject gift : state.giftsSent) {
            if (uid.equals(gift.getString("liveuid")) && gift.getLongValue("time") >= start) {
                given.merge(gift.getString("uid"), gift.getLongValue("total"), Long::sum);
            }
        }
        List<String> givers = new ArrayList<>(given.keySet());
        givers.sort((a, b) -> Long.compare(given.get(b), given.get(a)));
        List<JSONObject> coinlist = new ArrayList<>();
        for (String giver : givers) {
            coinlist.add(contributor(state.users.get(giver), coinlist.size() + 1, given.get(giver), uid));
        }
        info.put("coinlist", coinlist);
        List<JSONObject> newfans = new ArrayList<>();
        for (String fan : fansOf(uid)) {
            if (!liveFans.getOrDefault(uid, List.of()).contains(fan)) {
                newfans.add(contributor(state.users.get(fan), 0, 0, uid));
            }
        }
        info.put("newfans", newfans);
        return Reply.ok(Map.of("stopInfo", info));
    }

    /** Enters a room (answered as roomInfo answers it); a signed-in user's entry is kept for the watch record. */
    private Reply enterRoom(Call c) {
        Reply room = roomInfo(c);
        if (room.code == 0 && c.user != null) {
            JSONObject watch = new JSONObject(true);
            watch.put("liveuid", ((JSONObject) room.data).getString("uid"));
            watch.put("time", System.currentTimeMillis() / 1000);
            state.watches.computeIfAbsent(c.user.getString("id"), k -> new ArrayList<>()).add(0, watch);
            accounts.seen(c.user, "watch");
        }
        return room;
    }

    /**
     * Page p of the user's watch record: the days on which the user entered rooms, newest first,
     * each as {day, sons} with the anchors entered that day (latest first, each once) as the record
     * rows {liveid, avatar, user_nicename, signature, sex, levelAnchor, isLiving, isattention};
     * entries made before the user cleared the record are left out.
     */
    private Reply watchRecord(Call c) {
        String me = c.user.getString("id");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject watch : state.watches.getOrDefault(me, List.of())) {
            if (watch.getBooleanValue("cleared")) {
                continue;
            }
            JSONObject day = days.computeIfAbsent(dayFormat.format(new Date(watch.getLongValue("time") * 1000)), d -> {
                JSONObject group = new JSONObject(true);
                group.put("day", d);
                group.put("sons", new JSONArray());
                return group;
            });
            String liveuid = watch.getString("liveuid");
            JSONArray sons = day.getJSONArray("sons");
            if (sons.stream().anyMatch(s -> liveuid.equals(((JSONObject) s).getString("liveid")))) {
                continue;
            }
            JSONObject anchor = state.users.get(liveuid);
            JSONObject row = new JSONObject(true);
            row.put("liveid", liveuid);
            row.put("avatar", anchor.getString("avatar"));
            row.put("user_nicename", anchor.getString("user_nicename"));
            row.put("signature", anchor.getString("signature"));
            row.put("sex", anchor.getIntValue("sex"));
            row.put("levelAnchor", anchor.getIntValue("level_anchor"));
            row.put("isLiving", state.lives.stream().anyMatch(l -> liveuid.equals(l.getString("uid"))) ? 1 : 0);
            row.put("isattention", State.set(state.follows, me).contains(liveuid) ? 1 : 0);
            sons.add(row);
        }
        return Reply.ok(page(c, new ArrayList<>(days.values())));
    }

    Reply roomInfo(Call c) {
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
     * The chat cloud's token for the signed-in user ({token, type}). The type names the cloud the
     * app's chat runs on: 1 is Tencent IM, whose SDK cannot load its native code on this host, so
     * the reply names the RongCloud chat (0), whose in-process stand-in takes the token as the
     * user's id: the token is the uid.
     */
    private Reply cloudToken(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("token", c.user.getString("id"));
        info.put("type", "0");
        return Reply.ok(info);
    }

    /** The user whose page is asked for: touid, else the signed-in user. */
    static String target(Call c) {
        String to = c.param("touid", "tuid", "liveuid");
        return to != null ? to : c.user == null ? null : c.user.getString("id");
    }

    List<String> fansOf(String uid) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : state.follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** Those whom the user follows and who follow the user back. */
    List<String> friendsOf(String uid) {
        List<String> friends = new ArrayList<>(State.set(state.follows, uid));
        friends.removeIf(f -> !State.set(state.follows, f).contains(uid));
        return friends;
    }

    List<JSONObject> users(Iterable<String> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) {
            JSONObject u = state.users.get(id);
            if (u != null) {
                out.add(State.publicView(u));
            }
        }
        return out;
    }

    /** The rows with each user's id as its uid too, by which the contact lists open a row's user. */
    private static List<JSONObject> withUid(List<JSONObject> rows) {
        rows.forEach(r -> r.put("uid", r.getString("id")));
        return rows;
    }

    /** Keeps that the user and touid chatted with each other (the latest last in each one's record). */
    private Reply chatRecord(Call c) {
        String me = c.user.getString("id");
        String to = c.param("touid", "toUid");
        if (to == null || to.equals(me) || !state.users.containsKey(to)) {
            return Reply.error(1, "User does not exist");
        }
        for (String[] pair : new String[][]{{me, to}, {to, me}}) {
            State.set(state.chats, pair[0]).remove(pair[1]);
            State.set(state.chats, pair[0]).add(pair[1]);
        }
        return Reply.ok("");
    }

    /** Page p of the users the user chatted with, the latest first, whose id or nickname holds key: {list}. */
    private Reply chatFriends(Call c) {
        List<String> ids = new ArrayList<>(State.set(state.chats, c.user.getString("id")));
        java.util.Collections.reverse(ids);
        String key = c.param("key") == null ? "" : c.param("key").toLowerCase();
        List<JSONObject> rows = withUid(users(ids));
        rows.removeIf(u -> !u.getString("id").contains(key) && !String.valueOf(u.getString("user_nicename")).toLowerCase().contains(key));
        JSONObject info = new JSONObject(true);
        info.put("list", page(c, rows));
        return Reply.ok(info);
    }

    static long coin(JSONObject user) {
        return user.getLongValue("coin");
    }

    /** The element of list whose field (one of keys) equals id, or null. */
    static JSONObject find(JSONArray list, String id, String... keys) {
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
