/*
 * The handlers of the live rooms' services beside the ones Handlers keeps: the room's mutes, kicks
 * and viewers, the user card's roles, barrages, wishes, PKs and linked mics, the hour list made from
 * the gifts sent (State.giftsSent), the rooms a user administers, announcements and floating
 * notices, the members' heartbeats and a super admin's closing of a room; the guards bought
 * for each anchor and the room's guard list;
 * the anchor's own figures (anchor center, information page, live data), real-name applications
 * and impression labels; the egg game and the recharge wheel. Handlers registers them by name (the seed
 * names them, as it names every handler); three of Handlers' own live handlers (enterRoom,
 * createRoom, stopRoom) are wrapped here, so that what they do is seen and their replies carry what
 * the rooms read beside it. What this class keeps (mutes, kicks, viewers, ended lives,
 * wishes, PKs, guards, applications, labels, eggs) lives in it, as the dice game keeps its rounds, and
 * starts again from nothing with the server's state. Times are in seconds unless named ms; a mute
 * or kick that ends at 0 lasts for good. The server tells a room what happens in it through the
 * room's chat (RoomChat): its viewers as they come and go, the gifts of a running PK, and a PK's end, when its time is up
 * (a clock ends it then) or either anchor goes off the air, and the end of its punishment.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import stubserver.Dispatcher.Call;
import stubserver.Envelopes.Reply;

final class LiveHandlers {

    private final State state;
    private final Handlers handlers;
    private final Random random = new Random();
    /** The mutes and kicks of each room (by its anchor's uid): uid to the end. */
    private final Map<String, Map<String, Long>> mutes = new HashMap<>();
    private final Map<String, Map<String, Long>> kicks = new HashMap<>();
    /** The viewers in each room, by the anchor's uid, in the order they came in. */
    private final Map<String, Set<String>> viewers = new HashMap<>();
    /** Every room entry: {uid, liveuid, time}. */
    private final List<JSONObject> entries = new ArrayList<>();
    /** The stop of each live a super admin closed, by its anchor, which the anchor's own stop then answers. */
    private final Map<String, Reply> closed = new HashMap<>();
    /** Handlers' stopRoom as this class wraps it. */
    private Function<Call, Reply> stopRoom;
    /** The lives that ended, oldest first: {uid, livetype, start, end}. */
    private final List<JSONObject> ended = new ArrayList<>();
    /** Each anchor's wishes, [{giftid, num}], and since when (ms) they count. */
    private final Map<String, JSONArray> wishes = new HashMap<>();
    private final Map<String, Long> wishSince = new HashMap<>();
    /** The seconds of the punishment that follows a PK that ran its time. */
    private static final long PUNISHMENT_SECONDS = 30;
    /** Ends each PK when its time is up and its punishment after (one daemon thread, under the state's lock). */
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-pk");
        t.setDaemon(true);
        return t;
    });
    /** The PK each anchor was asked for, by the anchor asked: {from, timetype}. */
    private final Map<String, JSONObject> pkApplies = new HashMap<>();
    /** The PKs, oldest first: {a, b, start, end (ms), over, winner, punished (its end, ms)}; and the anchors waiting for a random PK. */
    private final List<JSONObject> pks = new ArrayList<>();
    private final List<String> randomQueue = new ArrayList<>();
    /** Real-name applications by uid. */
    private final Map<String, JSONObject> realNames = new HashMap<>();
    /** The impression labels each user gave each anchor: anchor to uid to label ids. */
    private final Map<String, Map<String, List<String>>> labels = new HashMap<>();
    /** Each user's egg game: {power, level} and records, newest first. */
    private final Map<String, JSONObject> eggs = new HashMap<>();
    private final Map<String, List<JSONObject>> eggRecords = new HashMap<>();
    /** The pokes sent in rooms: {from, to, time}. */
    private final List<JSONObject> pokes = new ArrayList<>();
    /** The recharge wheel's spins each user took ({time, prize}), and the weeks (their start, ms) whose reward each user claimed. */
    private final Map<String, List<JSONObject>> spins = new HashMap<>();
    private final Map<String, Set<Long>> weekRewards = new HashMap<>();
    /** Each anchor's custom turntable: {title, content (the names, comma-separated)}. */
    private final Map<String, JSONObject> turntables = new HashMap<>();
    /** The anchors whose live notice went out in their live on air, by the live's start. */
    private final Map<String, Long> liveNotices = new HashMap<>();
    /** The feedback left on lives: {uid, liveid, content, link, time}. */
    private final List<JSONObject> feedbacks = new ArrayList<>();
    /** The guards of each anchor, by the guard's uid: {level, end}. */
    private final Map<String, Map<String, JSONObject>> guards = new HashMap<>();

    LiveHandlers(State state, Handlers handlers) {
        this.state = state;
        this.handlers = handlers;
    }

    /** Puts the handlers into byName and wraps Handlers' own live handlers there. */
    void register(Map<String, Function<Call, Reply>> byName) {
        byName.put("shutUp", Handlers.signedIn(c -> restrict(c, mutes, "shutUp")));
        byName.put("cancelShutUp", Handlers.signedIn(c -> lift(c, mutes, "unShutUp")));
        byName.put("shutUpList", Handlers.signedIn(c -> Reply.ok(restricted(c, mutes))));
        byName.put("kick", Handlers.signedIn(c -> restrict(c, kicks, "kick")));
        byName.put("cancelKick", Handlers.signedIn(c -> lift(c, kicks, null)));
        byName.put("kickList", Handlers.signedIn(c -> Reply.ok(restricted(c, kicks))));
        byName.put("roomBlack", Handlers.signedIn(this::roomBlack));
        byName.put("liveUser", this::liveUser);
        byName.put("viewers", this::viewers);
        byName.put("leaveRoom", Handlers.signedIn(this::leaveRoom));
        byName.put("barrage", Handlers.signedIn(this::barrage));
        byName.put("setWish", Handlers.signedIn(this::setWish));
        byName.put("wish", this::wish);
        // the anchor's wishes come with the details of the room a viewer enters and, counting the
        // gift, with a gift sent there (which the room is told of): the room's wish button shows them
        Function<Call, Reply> entered = byName.get("enterRoomAfter");
        byName.put("enterRoomAfter", c -> {
            Reply details = entered.apply(c);
            if (details.code != 0) {
                return details;
            }
            Map<String, Object> withWishes = new LinkedHashMap<>((Map<String, Object>) details.data);
            withWishes.put("wish", ((JSONObject) wish(c).data).get("wish"));
            return Reply.ok(withWishes);
        });
        // a gift to an anchor in a PK tells both rooms the PK's gifts (pkGifts)
        Function<Call, Reply> gift = byName.get("sendGift");
        byName.put("sendGift", c -> {
            Reply sent = gift.apply(c);
            if (sent.code == 0) {
                ((JSONObject) sent.data).put("wish_list", ((JSONObject) wish(c).data).get("wish"));
                JSONObject pk = running(((JSONObject) sent.data).getString("liveUid"));
                if (pk != null) {
                    pkGifts(pk);
                }
            }
            return sent;
        });
        byName.put("hourList", this::hourList);
        byName.put("adminRooms", Handlers.signedIn(this::adminRooms));
        byName.put("acceptMic", Handlers.signedIn(this::acceptMic));
        byName.put("announce", Handlers.signedIn(this::announce));
        byName.put("superStop", Handlers.signedIn(this::superStop));
        byName.put("heartbeat", Handlers.signedIn(this::heartbeat));
        byName.put("floatContent", Handlers.signedIn(this::floatContent));
        byName.put("poke", Handlers.signedIn(this::poke));
        byName.put("pkLives", Handlers.signedIn(this::pkLives));
        byName.put("pkRooms", this::pkRooms);
        byName.put("applyPk", Handlers.signedIn(this::applyPk));
        byName.put("replyPk", Handlers.signedIn(this::replyPk));
        byName.put("randomPk", Handlers.signedIn(this::randomPk));
        byName.put("pkRecord", Handlers.signedIn(this::pkRecord));
        byName.put("anchorCenter", Handlers.signedIn(this::anchorCenter));
        byName.put("anchorInfo", Handlers.signedIn(this::anchorInfo));
        byName.put("buyGuard", Handlers.signedIn(this::buyGuard));
        byName.put("guards", this::guardList);
        byName.put("liveData", Handlers.signedIn(this::liveData));
        byName.put("realName", Handlers.signedIn(this::realName));
        byName.put("applyRealName", Handlers.signedIn(this::applyRealName));
        byName.put("anchorLabels", Handlers.signedIn(this::anchorLabels));
        byName.put("setAnchorLabel", Handlers.signedIn(this::setAnchorLabel));
        byName.put("eggInfo", Handlers.signedIn(this::eggInfo));
        byName.put("smashEgg", Handlers.signedIn(this::smashEgg));
        byName.put("eggRecords", Handlers.signedIn(this::eggRecords));
        byName.put("turntable", Handlers.signedIn(this::turntable));
        byName.put("spinTurntable", Handlers.signedIn(this::spinTurntable));
        byName.put("turntableReward", Handlers.signedIn(this::turntableReward));
        byName.put("customTurntable", Handlers.signedIn(c -> Reply.ok(turntables.containsKey(c.user.getString("id"))
                ? turntables.get(c.user.getString("id")) : Map.of("title", "", "content", ""))));
        byName.put("addTurntable", Handlers.signedIn(this::addTurntable));
        byName.put("liveRecord", this::liveRecord);
        byName.put("giftWall", this::giftWall);
        byName.put("giftRanking", Handlers.signedIn(this::giftRanking));
        byName.put("liveNotice", Handlers.signedIn(this::liveNotice));
        byName.put("feedBack", Handlers.signedIn(this::feedBack));
        Function<Call, Reply> enterRoom = byName.get("enterRoom");
        byName.put("enterRoom", c -> enter(c, enterRoom));
        Function<Call, Reply> createRoom = byName.get("createRoom");
        byName.put("createRoom", c -> create(c, createRoom));
        Function<Call, Reply> stopRoom = byName.get("stopRoom");
        this.stopRoom = c -> stop(c, stopRoom);
        byName.put("stopRoom", this.stopRoom);
    }

    /** Stops the PKs' clock: the PKs of a dropped state end no more. */
    void close() {
        clock.shutdownNow();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The room on air of the anchor uid, or null. */
    private JSONObject room(String uid) {
        for (JSONObject l : state.lives) {
            if (l.getString("uid").equals(uid)) {
                return l;
            }
        }
        return null;
    }

    /** The user as the room lists read it: its public fields with uid and userNiceName beside id and user_nicename. */
    private JSONObject row(String uid) {
        JSONObject row = State.publicView(state.users.get(uid));
        row.put("uid", uid);
        row.put("userNiceName", row.getString("user_nicename"));
        return row;
    }

    /** Tells the room of anchor uid (when on air) what happened, through its chat. */
    private void tell(String uid, String from, String method, String action, JSONObject data) {
        JSONObject room = room(uid);
        if (room != null) {
            RoomChat.post(room.getString("roomid"), from, method, action, data);
        }
    }

    /** Whether the user runs the room of the anchor: the anchor or one of its admins. */
    private boolean runs(String me, String anchor) {
        return me.equals(anchor) || State.set(state.admins, anchor).contains(me);
    }

    // ---- mutes and kicks ----

    /** The end kept for uid in the room anchor, or null when none or past. */
    private static Long active(Map<String, Map<String, Long>> kept, String anchor, String uid) {
        Long end = kept.getOrDefault(anchor, Map.of()).get(uid);
        return end != null && (end == 0 || end > now()) ? end : null;
    }

    /**
     * Mutes (or kicks) touid in the room liveuid for the entry's "minutes" of the time code (0: for
     * good), as its anchor or an admin; the room hears it (action), a kicked user leaves its
     * viewers. The reply holds the end (endtime).
     */
    private Reply restrict(Call c, Map<String, Map<String, Long>> kept, String action) {
        String anchor = c.param("liveuid");
        String to = c.param("touid");
        if (anchor == null || !runs(c.user.getString("id"), anchor)) {
            return Reply.error(1, "You are not an admin of this room");
        }
        if (to == null || !state.users.containsKey(to) || to.equals(anchor)) {
            return Reply.error(1, "This user cannot be restricted");
        }
        Long minutes = c.entry.getJSONObject("minutes").getLong(String.valueOf(c.param("time")));
        long end = minutes == null ? 0 : now() + minutes * 60;
        kept.computeIfAbsent(anchor, k -> new LinkedHashMap<>()).remove(to);
        kept.get(anchor).put(to, end);
        if (kept == kicks && State.set(viewers, anchor).remove(to)) {
            tellViewers(anchor, c.user.getString("id"));
        }
        JSONObject told = new JSONObject(true);
        told.put("touid", to);
        told.put("endtime", end);
        tell(anchor, c.user.getString("id"), "live", action, told);
        JSONObject info = new JSONObject(true);
        info.put("endtime", String.valueOf(end));
        return Reply.ok(info);
    }

    /** Lifts the mute (or kick) of touid in the room liveuid, as its anchor or an admin. */
    private Reply lift(Call c, Map<String, Map<String, Long>> kept, String action) {
        String anchor = c.param("liveuid");
        if (anchor == null || !runs(c.user.getString("id"), anchor)) {
            return Reply.error(1, "You are not an admin of this room");
        }
        Map<String, Long> room = kept.get(anchor);
        if (room == null || room.remove(c.param("touid")) == null) {
            return Reply.error(1, "The user is not on the list");
        }
        if (action != null) {
            JSONObject told = new JSONObject(true);
            told.put("touid", c.param("touid"));
            tell(anchor, c.user.getString("id"), "live", action, told);
        }
        return new Reply(0, "Done", new JSONObject());
    }

    /** Page p of the users muted (or kicked) in the room liveuid and not yet free, the latest first. */
    private List<JSONObject> restricted(Call c, Map<String, Map<String, Long>> kept) {
        String anchor = c.param("liveuid");
        List<JSONObject> rows = new ArrayList<>();
        for (String uid : kept.getOrDefault(anchor, Map.of()).keySet()) {
            if (active(kept, anchor, uid) != null) {
                rows.add(0, row(uid));
            }
        }
        return Handlers.page(c, rows);
    }

    /** Blocks (or unblocks) touid from the room's card: the new state and the user's whole blacklist, comma-separated. */
    private Reply roomBlack(Call c) {
        String to = c.param("touid");
        if (to == null || !state.users.containsKey(to)) {
            return Reply.error(1, "User does not exist");
        }
        Set<String> mine = State.set(state.blacks, c.user.getString("id"));
        boolean on = !mine.remove(to);
        if (on) {
            mine.add(to);
        }
        JSONObject info = new JSONObject(true);
        info.put("isblack", on ? 1 : 0);
        info.put("blacklist", String.join(",", mine));
        return Reply.ok(info);
    }

    /**
     * The room's card of touid in the room liveuid: the profile (as User.GetUserHome has it), the
     * viewer's role there (action: 60 a super admin on the anchor, 501/502 the anchor on a viewer
     * who is not/is an admin, 40 an admin on a viewer, else 30), whether the viewer blocks touid
     * (black), touid's mute there (is_shutup: its end, -1 none) and gift wall (giftWall: its ratio).
     */
    private Reply liveUser(Call c) {
        Reply home = handlers.userHome(c);
        if (home.code != 0) {
            return home;
        }
        JSONObject info = (JSONObject) home.data;
        String anchor = String.valueOf(c.param("liveuid"));
        String to = c.param("touid");
        int action = 30;
        if (c.user != null && !c.user.getString("id").equals(to)) {
            String me = c.user.getString("id");
            boolean admin = State.set(state.admins, anchor).contains(to);
            if ("1".equals(c.user.getString("issuper")) && anchor.equals(to)) {
                action = 60;
            } else if (me.equals(anchor)) {
                action = admin ? 502 : 501;
            } else if (runs(me, anchor) && !admin && !anchor.equals(to)) {
                action = 40;
            }
            info.put("black", State.set(state.blacks, me).contains(to) ? 1 : 0);
        }
        info.put("action", action);
        info.put("giftWall", Map.of("ratio", wall(state.users.get(info.getString("id"))).getString("ratio")));
        Long muted = active(mutes, anchor, to);
        info.put("is_shutup", muted == null ? "-1" : String.valueOf(muted));
        return Reply.ok(info);
    }

    // ---- entering, viewers, gifts ----

    /**
     * Enters a room unless kicked from it: Handlers' reply, with what this viewer reads beside it:
     * whether it follows the anchor (isattention), the barrage price (barrage_fee), its mute there
     * (is_shutup), the room's running PK or its punishment (pkinfo: the other side, each side's
     * coins, seconds left, wins in a row and top senders, as the PK's messages tell them, and the
     * result in the punishment) and the viewers counted (nums). The viewer joins
     * the room's viewers, which the room hears (userList).
     */
    private Reply enter(Call c, Function<Call, Reply> enterRoom) {
        String anchor = c.param("liveuid");
        if (c.user != null && anchor != null && active(kicks, anchor, c.user.getString("id")) != null) {
            return Reply.error(1, "You have been kicked out of this room");
        }
        Reply r = enterRoom.apply(c);
        if (r.code != 0) {
            return r;
        }
        JSONObject info = (JSONObject) ((JSONObject) r.data).clone();
        anchor = info.getString("uid");
        info.put("barrage_fee", barrageFee());
        JSONObject pk = running(anchor);
        if (pk == null) {
            pk = punished(anchor);
        }
        if (pk != null) {
            String other = pk.getString("a").equals(anchor) ? pk.getString("b") : pk.getString("a");
            JSONObject otherRoom = room(other);
            JSONObject pkinfo = new JSONObject(true);
            pkinfo.put("pkuid", other);
            pkinfo.put("pkstream", otherRoom.getString("stream"));
            pkinfo.put("pull_url", otherRoom.getString("stream"));
            pkinfo.put("avatar", otherRoom.getString("avatar"));
            pkinfo.put("nick_name", otherRoom.getString("user_nicename"));
            long start = pk.getLongValue("start");
            boolean over = pk.getBooleanValue("over");
            pkinfo.put("ifpk", 1);
            pkinfo.put("pk_gift_live_total", given(null, anchor, start));
            pkinfo.put("pk_gift_pk_total", given(null, other, start));
            pkinfo.put("pk_time", Math.max(0, pk.getLongValue(over ? "punished" : "end") - System.currentTimeMillis()) / 1000);
            pkinfo.put("win_num", String.valueOf(streak(anchor)));
            pkinfo.put("pk_win_num", String.valueOf(streak(other)));
            pkinfo.put("ranking", senders(anchor, start));
            pkinfo.put("PKranking", senders(other, start));
            if (over) {
                pkinfo.put("is_punishment", 1);
                pkinfo.put("is_win", anchor.equals(pk.getString("winner")) ? 1 : pk.getString("winner").isEmpty() ? 0 : -1);
            }
            info.put("pkinfo", pkinfo);
        }
        if (c.user != null) {
            String me = c.user.getString("id");
            info.put("isattention", State.set(state.follows, me).contains(anchor) ? "1" : "0");
            Long muted = active(mutes, anchor, me);
            info.put("is_shutup", muted == null ? "-1" : String.valueOf(muted));
            State.set(viewers, anchor).add(me);
            JSONObject entry = new JSONObject(true);
            entry.put("uid", me);
            entry.put("liveuid", anchor);
            entry.put("time", now());
            entries.add(entry);
            tellViewers(anchor, me);
        }
        info.put("nums", String.valueOf(State.set(viewers, anchor).size()));
        return Reply.ok(info);
    }

    /**
     * Tells the room of the anchor its viewers (from the user from): userList {user_list (the
     * viewers as the viewer list has them, most given first), count}; the room lists count as its
     * viewers ("nums").
     */
    private void tellViewers(String anchor, String from) {
        JSONObject room = room(anchor);
        if (room == null) {
            return;
        }
        long since = room.getLongValue("starttime") * 1000;
        List<JSONObject> rows = new ArrayList<>();
        for (String uid : State.set(viewers, anchor)) {
            JSONObject row = row(uid);
            row.put("contribution", String.valueOf(given(uid, anchor, since)));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("contribution"), a.getLongValue("contribution")));
        room.put("nums", String.valueOf(rows.size()));
        JSONObject told = new JSONObject(true);
        told.put("user_list", rows);
        told.put("count", rows.size());
        tell(anchor, from, "userList", null, told);
    }

    /** The barrage price: Live.SendBarrage's cost. */
    private String barrageFee() {
        return state.services.getJSONObject("Live.SendBarrage").getString("cost");
    }

    /** Leaves the room roomid: the user is no longer among its viewers, which the room hears. */
    private Reply leaveRoom(Call c) {
        String anchor = String.valueOf(c.param("roomid", "liveuid"));
        if (State.set(viewers, anchor).remove(c.user.getString("id"))) {
            tellViewers(anchor, c.user.getString("id"));
        }
        return Reply.ok(new JSONObject());
    }

    /** Coins uid gave the anchor to since from (ms). */
    private long given(String uid, String to, long fromMs) {
        long total = 0;
        for (JSONObject g : state.giftsSent) {
            if (g.getString("liveuid").equals(to) && (uid == null || g.getString("uid").equals(uid)) && g.getLongValue("ms") >= fromMs) {
                total += g.getLongValue("total");
            }
        }
        return total;
    }

    /**
     * Page p of the viewers of the room liveuid (type 1), or of those among them who are nobles
     * (type 2), most given to the anchor in this live first (contribution): {userlist, nums}.
     */
    private Reply viewers(Call c) {
        String anchor = String.valueOf(c.param("liveuid", "roomid"));
        JSONObject room = room(anchor);
        long since = room == null ? 0 : room.getLongValue("starttime") * 1000;
        List<JSONObject> rows = new ArrayList<>();
        for (String uid : State.set(viewers, anchor)) {
            JSONObject u = state.users.get(uid);
            JSONObject noble = u.getJSONObject("noble");
            if ("2".equals(c.param("type")) && (noble == null || noble.getIntValue("noble_level") == 0)) {
                continue;
            }
            JSONObject row = row(uid);
            row.put("contribution", String.valueOf(given(uid, anchor, since)));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("contribution"), a.getLongValue("contribution")));
        JSONObject info = new JSONObject(true);
        info.put("userlist", Handlers.page(c, rows));
        info.put("nums", String.valueOf(rows.size()));
        return Reply.ok(info);
    }

    /**
     * A barrage of content in the room liveuid: its price (the entry's cost) is taken from the
     * sender (1001 when short; refused to one muted there), and the room hears it as a barrage.
     */
    private Reply barrage(Call c) {
        String anchor = c.param("liveuid");
        JSONObject room = room(anchor);
        if (room == null) {
            return Reply.error(1, "The live has ended");
        }
        String me = c.user.getString("id");
        if (active(mutes, anchor, me) != null) {
            return Reply.error(1, "You are muted in this room");
        }
        long cost = c.entry.getLongValue("cost");
        Reply paid = Handlers.pay(c.user, cost);
        if (paid != null) {
            return paid;
        }
        state.spent(me, cost, c.entry.getString("action"), "");
        JSONObject danmu = new JSONObject(true);
        danmu.put("uid", me);
        danmu.put("avatar", c.user.getString("avatar"));
        danmu.put("userNiceName", c.user.getString("user_nicename"));
        danmu.put("content", c.param("content"));
        danmu.put("type", c.param("type"));
        danmu.put("level", c.user.getIntValue("level"));
        RoomChat.post(room.getString("roomid"), me, "msg", "barrage", danmu);
        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        info.put("level", c.user.getString("level"));
        return Reply.ok(info);
    }

    // ---- wishes ----

    /** Keeps the anchor's wishes: giftids and nums, comma-separated side by side ("0" or none: no wishes); they count from now. */
    private Reply setWish(Call c) {
        String ids = c.param("giftids");
        String[] nums = String.valueOf(c.param("nums")).split(",");
        JSONArray wish = new JSONArray();
        if (ids != null && !ids.equals("0")) {
            String[] split = ids.split(",");
            for (int i = 0; i < split.length; i++) {
                if (Handlers.find(state.gifts, split[i].trim(), "id") == null || i >= nums.length) {
                    return Reply.error(1, "Gift does not exist");
                }
                JSONObject w = new JSONObject(true);
                w.put("giftid", split[i].trim());
                w.put("num", Long.parseLong(nums[i].trim()));
                wish.add(w);
            }
        }
        String me = c.user.getString("id");
        wishes.put(me, wish);
        wishSince.put(me, System.currentTimeMillis());
        return Reply.ok(new JSONObject());
    }

    /**
     * The wishes of the anchor liveuid, each with how many of its gift came since it was made
     * (true_num), and the users who gave them, most coins first (user: {uid, avatar, coin};
     * total_user: how many).
     */
    private Reply wish(Call c) {
        String anchor = String.valueOf(c.param("liveuid"));
        long since = wishSince.getOrDefault(anchor, 0L);
        JSONArray rows = new JSONArray();
        Map<String, Long> givers = new LinkedHashMap<>();
        for (Object o : wishes.getOrDefault(anchor, new JSONArray())) {
            JSONObject w = (JSONObject) o;
            JSONObject gift = Handlers.find(state.gifts, w.getString("giftid"), "id");
            long got = 0;
            for (JSONObject g : state.giftsSent) {
                if (g.getString("liveuid").equals(anchor) && g.getString("giftid").equals(w.getString("giftid")) && g.getLongValue("ms") >= since) {
                    got += g.getLongValue("count");
                    givers.merge(g.getString("uid"), g.getLongValue("total"), Long::sum);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("giftid", w.getString("giftid"));
            row.put("giftname", gift.getString("name"));
            row.put("gifticon", gift.getString("icon"));
            row.put("wish_num", w.getString("num"));
            row.put("true_num", got);
            row.put("needcoin", gift.getString("price"));
            rows.add(row);
        }
        List<Map.Entry<String, Long>> top = new ArrayList<>(givers.entrySet());
        top.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray users = new JSONArray();
        for (Map.Entry<String, Long> e : top) {
            JSONObject u = new JSONObject(true);
            u.put("uid", e.getKey());
            u.put("avatar", state.users.get(e.getKey()).getString("avatar"));
            u.put("coin", String.valueOf(e.getValue()));
            users.add(u);
        }
        JSONObject info = new JSONObject(true);
        info.put("total_user", users.size());
        info.put("user", users);
        info.put("wish", rows);
        return Reply.ok(info);
    }

    // ---- rankings ----

    /** The start (ms) of the period: "day" today, "month" this month, else (total) 0. */
    private static long periodStart(String period) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if ("month".equals(period)) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        } else if (!"day".equals(period)) {
            return 0;
        }
        return cal.getTimeInMillis();
    }

    /** Coins of the gifts sent between from and to (ms), summed by sender (key "uid") or receiver ("liveuid"), most first. */
    private List<Map.Entry<String, Long>> ranking(String key, long fromMs, long toMs) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JSONObject g : state.giftsSent) {
            if (g.getLongValue("ms") >= fromMs && g.getLongValue("ms") < toMs && state.users.containsKey(g.getString(key))) {
                sums.merge(g.getString(key), g.getLongValue("total"), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> out = new ArrayList<>(sums.entrySet());
        out.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return out;
    }

    /**
     * The hour list: the anchors by the coins of the gifts they got in this hour (group 1, with the
     * seconds it has left) or the one before (group 2), as {leftSecond, votSumList [{uid, avatar,
     * userNiceName, total}]}, up to end - start rows from start.
     */
    private Reply hourList(Call c) {
        long hourMs = 3600_000L;
        long thisHour = System.currentTimeMillis() / hourMs * hourMs;
        boolean before = "2".equals(c.param("group"));
        long from = before ? thisHour - hourMs : thisHour;
        JSONArray rows = new JSONArray();
        int start = c.param("start") == null ? 0 : Integer.parseInt(c.param("start"));
        int end = c.param("end") == null ? 20 : Integer.parseInt(c.param("end"));
        List<Map.Entry<String, Long>> ranked = ranking("liveuid", from, from + hourMs);
        for (Map.Entry<String, Long> e : ranked.subList(Math.min(start, ranked.size()), Math.min(end, ranked.size()))) {
            JSONObject row = new JSONObject(true);
            row.put("uid", e.getKey());
            row.put("avatar", state.users.get(e.getKey()).getString("avatar"));
            row.put("userNiceName", state.users.get(e.getKey()).getString("user_nicename"));
            row.put("total", e.getValue());
            rows.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("leftSecond", before ? 0 : (thisHour + hourMs - System.currentTimeMillis()) / 1000);
        info.put("votSumList", rows);
        return Reply.ok(info);
    }

    /** Page p of the anchors whose rooms the user administers. */
    private Reply adminRooms(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : state.admins.entrySet()) {
            if (e.getValue().contains(c.user.getString("id")) && state.users.containsKey(e.getKey())) {
                rows.add(row(e.getKey()));
            }
        }
        return Reply.ok(Handlers.page(c, rows));
    }

    // ---- the anchor's room ----

    /**
     * The anchor takes touid, a viewer of its room, onto the linked mic: the room's micinfo names
     * the guest (micuid, uname, avatar, its stream), which later viewers read, and the room hears
     * the acceptance.
     */
    private Reply acceptMic(Call c) {
        String me = c.user.getString("id");
        String to = c.param("touid");
        JSONObject room = room(me);
        if (room == null) {
            return Reply.error(1, "Not on air");
        }
        if (to == null || !State.set(viewers, me).contains(to)) {
            return Reply.error(1, "The user has left the room");
        }
        JSONObject guest = state.users.get(to);
        JSONObject mic = new JSONObject(true);
        mic.put("micuid", to);
        mic.put("uname", guest.getString("user_nicename"));
        mic.put("avatar", guest.getString("avatar"));
        mic.put("stream", room.getString("stream") + "_" + to);
        room.put("micinfo", mic);
        JSONObject told = new JSONObject(true);
        told.put("touid", to);
        tell(me, me, "mic", "applyAccept", told);
        return Reply.ok(new JSONObject());
    }

    /** The room's announcement (content), set by its anchor or an admin: later viewers read it as the room's notice, the room hears it. */
    private Reply announce(Call c) {
        String anchor = String.valueOf(c.param("liveuid"));
        JSONObject room = room(anchor);
        if (room == null || !runs(c.user.getString("id"), anchor)) {
            return Reply.error(1, room == null ? "The live has ended" : "You are not an admin of this room");
        }
        room.put("notice", c.param("content") == null ? "" : c.param("content"));
        JSONObject told = new JSONObject(true);
        told.put("data", room.getString("notice"));
        tell(anchor, c.user.getString("id"), "live", "notice", told);
        return Reply.ok(new JSONObject());
    }

    /** The room whose chat is roomid (sessionid), or null once it is off the air. */
    private JSONObject roomOf(Call c) {
        String id = c.param("roomid", "sessionid");
        return state.lives.stream().filter(l -> l.getString("roomid").equals(id)).findFirst().orElse(null);
    }

    /** A member's heartbeat in the room roomid: is_live 1 while it is on air, is_first_recharge 0 once the user has recharged. */
    private Reply heartbeat(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("is_live", roomOf(c) == null ? 0 : 1);
        info.put("is_first_recharge", c.user.getIntValue("is_first_recharge"));
        return Reply.ok(info);
    }

    /**
     * The floating notice (content, Base64 JSON) that the anchor of the room sessionid sends: kept
     * as the room's notice, which its later viewers read, or cleared by a removal (close 1); the
     * room hears it.
     */
    private Reply floatContent(Call c) {
        JSONObject room = roomOf(c);
        if (room == null || !runs(c.user.getString("id"), room.getString("uid"))) {
            return Reply.error(1, room == null ? "The live has ended" : "You are not an admin of this room");
        }
        String content = String.valueOf(c.param("content"));
        if (JSON.parseObject(new String(Base64.getMimeDecoder().decode(content), StandardCharsets.UTF_8)).getIntValue("close") == 1) {
            room.remove("notice");
        } else {
            room.put("notice", content);
        }
        JSONObject told = new JSONObject(true);
        told.put("data", content);
        tell(room.getString("uid"), c.user.getString("id"), "live", "notice", told);
        return Reply.ok(new JSONObject());
    }

    /**
     * A super admin (issuper "1") closes the room liveuid (type 0) as its anchor's stop does, whose
     * summary the anchor's own stop then answers; type 1 also bars its anchor from going live,
     * type 2 bans the anchor's account (its session ends).
     */
    private Reply superStop(Call c) {
        String anchor = String.valueOf(c.param("liveuid"));
        JSONObject room = room(anchor);
        if (!"1".equals(c.user.getString("issuper"))) {
            return Reply.error(1, "No permission");
        }
        if (room == null) {
            return Reply.error(1, "The live has ended");
        }
        tell(anchor, c.user.getString("id"), "live", "close", new JSONObject());
        JSONObject user = state.users.get(anchor);
        closed.put(anchor, stopRoom.apply(new Call(c.name, c.kind, Map.of(), Map.of(), user, c.entry, null)));
        String type = c.param("type") == null ? "total" : c.param("type");
        if (type.equals("1")) {
            user.put("live_ban", "1");
        } else if (type.equals("2")) {
            user.put("ban_reason", "Banned by a super admin");
            user.put("ban_tip", "Your account is banned");
            state.tokens.remove(user.getString("token"));
            user.remove("token");
        }
        JSONObject info = new JSONObject(true);
        info.put("msg", type.equals("0") ? "The live is closed" : "The live is closed and banned");
        return Reply.ok(info);
    }

    /** A poke at the user touid, kept. */
    private Reply poke(Call c) {
        if (c.param("touid") == null || !state.users.containsKey(c.param("touid"))) {
            return Reply.error(1, "User does not exist");
        }
        JSONObject p = new JSONObject(true);
        p.put("from", c.user.getString("id"));
        p.put("to", c.param("touid"));
        p.put("time", now());
        pokes.add(p);
        return Reply.ok(new JSONObject());
    }

    /** Goes live unless barred (live_ban); the reply carries the barrage price and the anchor's votes (votestotal). */
    private Reply create(Call c, Function<Call, Reply> createRoom) {
        if (c.user != null && "1".equals(c.user.getString("live_ban"))) {
            return Reply.error(1, "You are banned from going live");
        }
        Reply r = createRoom.apply(c);
        if (r.code != 0 || !(r.data instanceof JSONObject)) {
            return r;
        }
        JSONObject info = (JSONObject) ((JSONObject) r.data).clone();
        info.put("barrage_fee", barrageFee());
        info.put("votestotal", c.user.getString("votes"));
        return new Reply(r.code, r.msg, info);
    }

    /**
     * Goes off the air as Handlers does, keeping the live that ended ({uid, livetype, start, end,
     * title, nums (its viewers)}); the anchor's running PK ends first, told to both rooms. The
     * anchor of a live a super admin closed gets that live's stop.
     */
    @SuppressWarnings("unchecked")
    private Reply stop(Call c, Function<Call, Reply> stopRoom) {
        JSONObject room = c.user == null ? null : room(c.user.getString("id"));
        if (room == null && c.user != null && closed.containsKey(c.user.getString("id"))) {
            return closed.remove(c.user.getString("id"));
        }
        JSONObject pk = room == null ? null : running(c.user.getString("id"));
        if (pk != null) {
            endPk(pk, false);
        }
        Reply r = stopRoom.apply(c);
        if (r.code == 0 && room != null) {
            JSONObject live = new JSONObject(true);
            live.put("uid", room.getString("uid"));
            live.put("livetype", room.getString("type"));
            live.put("start", room.getLongValue("starttime"));
            live.put("end", now());
            live.put("title", room.getString("title"));
            live.put("nums", ((Map<String, JSONObject>) r.data).get("stopInfo").getString("nums"));
            ended.add(live);
        }
        return r;
    }

    // ---- PK ----

    /** The PK the anchor uid is in, ending it first when its time is up or a side went off the air; null when none. */
    private JSONObject running(String uid) {
        for (JSONObject pk : pks) {
            if (!pk.getBooleanValue("over") && (pk.getString("a").equals(uid) || pk.getString("b").equals(uid))) {
                boolean timeUp = System.currentTimeMillis() >= pk.getLongValue("end");
                if (!timeUp && room(pk.getString("a")) != null && room(pk.getString("b")) != null) {
                    return pk;
                }
                endPk(pk, timeUp);
            }
        }
        return null;
    }

    /** The anchor's PK that ended and whose punishment still runs, both sides on air; null when none. */
    private JSONObject punished(String uid) {
        for (JSONObject pk : pks) {
            if (pk.getLongValue("punished") > System.currentTimeMillis() && (pk.getString("a").equals(uid) || pk.getString("b").equals(uid))
                    && room(pk.getString("a")) != null && room(pk.getString("b")) != null) {
                return pk;
            }
        }
        return null;
    }

    /** How many of its PKs that ended the anchor won in a row, the latest last. */
    private int streak(String uid) {
        int streak = 0;
        for (JSONObject pk : pks) {
            if (pk.getBooleanValue("over") && (pk.getString("a").equals(uid) || pk.getString("b").equals(uid))) {
                streak = uid.equals(pk.getString("winner")) ? streak + 1 : 0;
            }
        }
        return streak;
    }

    /**
     * Ends the PK: the side given more coins since its start wins. Each room on air hears "end"
     * with is_win (1 it won, -1 it lost, 0 a tie), normal_end (whether the PK ran its time), total
     * (its coins), pktotal (the other side's) and punishment_timer (the punishment's seconds, none
     * for a PK stopped early), and "pk30s" once the punishment is over (unless it is in a new PK),
     * which takes the PK off its screen.
     */
    private void endPk(JSONObject pk, boolean normal) {
        String a = pk.getString("a");
        String b = pk.getString("b");
        long start = pk.getLongValue("start");
        long ga = given(null, a, start);
        long gb = given(null, b, start);
        pk.put("over", true);
        pk.put("winner", ga > gb ? a : gb > ga ? b : "");
        long punishment = normal ? PUNISHMENT_SECONDS : 0;
        pk.put("punished", System.currentTimeMillis() + punishment * 1000);
        for (String[] side : new String[][]{{a, b}, {b, a}}) {
            long mine = given(null, side[0], start);
            long theirs = given(null, side[1], start);
            JSONObject told = new JSONObject(true);
            told.put("is_win", Long.compare(mine, theirs));
            told.put("normal_end", normal);
            told.put("total", mine);
            told.put("pktotal", theirs);
            told.put("punishment_timer", punishment);
            tell(side[0], side[0], "pk", "end", told);
        }
        clock.schedule(() -> {
            synchronized (state) {
                for (String side : new String[]{a, b}) {
                    if (running(side) == null) {
                        tell(side, side, "pk", "pk30s", new JSONObject());
                    }
                }
            }
        }, punishment, TimeUnit.SECONDS);
    }

    /**
     * Tells each room of the PK (sendGift "pk") the coins given since its start to its anchor
     * (total) and to the other (pktotal), and who gave them, most first (ranking, PKranking).
     */
    private void pkGifts(JSONObject pk) {
        long start = pk.getLongValue("start");
        for (String[] side : new String[][]{{pk.getString("a"), pk.getString("b")}, {pk.getString("b"), pk.getString("a")}}) {
            JSONObject told = new JSONObject(true);
            told.put("total", given(null, side[0], start));
            told.put("pktotal", given(null, side[1], start));
            told.put("ranking", senders(side[0], start));
            told.put("PKranking", senders(side[1], start));
            tell(side[0], side[0], "sendGift", "pk", told);
        }
    }

    /** The users who gave the anchor coins since start (ms), most first: {uid, avatar, ..., contribution, guard_level (of the anchor)}. */
    private List<JSONObject> senders(String anchor, long start) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JSONObject g : state.giftsSent) {
            if (g.getString("liveuid").equals(anchor) && g.getLongValue("ms") >= start) {
                sums.merge(g.getString("uid"), g.getLongValue("total"), Long::sum);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        sums.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).forEach(e -> {
            JSONObject row = row(e.getKey());
            JSONObject guard = guards.getOrDefault(anchor, Map.of()).get(e.getKey());
            row.put("contribution", String.valueOf(e.getValue()));
            row.put("guard_level", guard != null && guard.getLongValue("end") > now() ? guard.getIntValue("level") : 0);
            rows.add(row);
        });
        return rows;
    }

    /** Starts a PK of the anchors a and b for minutes; both rooms hear it (action) with the other side. */
    private void startPk(String a, String b, long minutes, String action) {
        JSONObject pk = new JSONObject(true);
        pk.put("a", a);
        pk.put("b", b);
        pk.put("start", System.currentTimeMillis());
        pk.put("end", System.currentTimeMillis() + minutes * 60_000);
        pk.put("over", false);
        pks.add(pk);
        clock.schedule(() -> {
            synchronized (state) {
                running(a);
            }
        }, minutes * 60, TimeUnit.SECONDS);
        for (String[] side : new String[][]{{a, b}, {b, a}}) {
            JSONObject other = room(side[1]);
            JSONObject told = new JSONObject(true);
            told.put("pkuid", side[1]);
            told.put("pkuname", other.getString("user_nicename"));
            told.put("pkavatar", other.getString("avatar"));
            told.put("stream", other.getString("stream"));
            told.put("pull_url", other.getString("stream"));
            told.put("pkgoodnum", other.getString("roomid"));
            told.put("pktime", String.valueOf(minutes * 60));
            tell(side[0], side[0], "pk", action, told);
        }
    }

    /** Why the anchors me and to cannot start a PK, or null when they can. */
    private String pkRefusal(String me, String to) {
        if (room(me) == null) {
            return "Not on air";
        }
        if (to == null || to.equals(me) || room(to) == null) {
            return "The anchor is not live";
        }
        return running(me) != null || running(to) != null ? "The anchor is in a PK" : null;
    }

    /** Page p of the rooms on air that the anchor may ask for a PK: the others not in one. */
    private Reply pkLives(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : new ArrayList<>(state.lives)) {
            String uid = l.getString("uid");
            if (!uid.equals(c.user.getString("id")) && running(uid) == null) {
                JSONObject row = row(uid);
                row.put("stream", l.getString("stream"));
                rows.add(row);
            }
        }
        return Reply.ok(Handlers.page(c, rows));
    }

    /** The rooms in a PK, as {list}. */
    private Reply pkRooms(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : new ArrayList<>(state.lives)) {
            if (running(l.getString("uid")) != null) {
                rows.add(l);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", Handlers.page(c, rows));
        return Reply.ok(info);
    }

    /** The anchor asks the anchor touid for a PK of timetype; the other room hears the request. */
    private Reply applyPk(Call c) {
        String me = c.user.getString("id");
        String to = c.param("touid");
        String refusal = pkRefusal(me, to);
        if (refusal != null) {
            return Reply.error(1, refusal);
        }
        JSONObject apply = new JSONObject(true);
        apply.put("from", me);
        apply.put("timetype", String.valueOf(c.param("timetype")));
        pkApplies.put(to, apply);
        JSONObject told = new JSONObject(true);
        told.put("pkgoodnum", room(me).getString("roomid"));
        told.put("time_type", apply.getIntValue("timetype"));
        told.put("stream", room(me).getString("stream"));
        told.put("userinfo", State.publicView(c.user));
        tell(to, me, "pk", "apply", told);
        return Reply.ok(new JSONObject());
    }

    /** The anchor answers the PK request it got from pkuid or touid (action accept or refuse). */
    private Reply replyPk(Call c) {
        String me = c.user.getString("id");
        JSONObject apply = pkApplies.get(me);
        if (apply == null || !(apply.getString("from").equals(c.param("pkuid")) || apply.getString("from").equals(c.param("touid")))) {
            return Reply.error(1, "The PK request has expired");
        }
        pkApplies.remove(me);
        String from = apply.getString("from");
        if (!"accept".equals(c.param("action"))) {
            tell(from, me, "pk", "refuse", new JSONObject());
            return Reply.ok(new JSONObject());
        }
        String refusal = pkRefusal(me, from);
        if (refusal != null) {
            return Reply.error(1, refusal);
        }
        Long minutes = c.entry.getJSONObject("minutes").getLong(apply.getString("timetype"));
        startPk(from, me, minutes == null ? 5 : minutes, "accept");
        return Reply.ok(new JSONObject());
    }

    /** The anchor waits for a random PK; with another anchor on air waiting, the two start one at once. */
    private Reply randomPk(Call c) {
        String me = c.user.getString("id");
        if (room(me) == null || running(me) != null) {
            return Reply.error(1, room(me) == null ? "Not on air" : "The anchor is in a PK");
        }
        randomQueue.remove(me);
        randomQueue.removeIf(uid -> pkRefusal(me, uid) != null);
        if (randomQueue.isEmpty()) {
            randomQueue.add(me);
        } else {
            startPk(randomQueue.remove(0), me, c.entry.getLongValue("minutes"), "random");
        }
        return Reply.ok(new JSONObject());
    }

    /**
     * The anchor's PKs that ended: how many (num), the share won in percent (win_point), the most
     * won in a row (max), and page p of them, latest first, as the other side with result "1" for
     * a win, "0" else.
     */
    private Reply pkRecord(Call c) {
        String me = c.user.getString("id");
        running(me);
        List<JSONObject> rows = new ArrayList<>();
        int won = 0;
        int streak = 0;
        int max = 0;
        for (JSONObject pk : pks) {
            if (pk.getBooleanValue("over") && (pk.getString("a").equals(me) || pk.getString("b").equals(me))) {
                boolean win = me.equals(pk.getString("winner"));
                won += win ? 1 : 0;
                streak = win ? streak + 1 : 0;
                max = Math.max(max, streak);
                JSONObject row = row(pk.getString("a").equals(me) ? pk.getString("b") : pk.getString("a"));
                row.put("result", win ? "1" : "0");
                rows.add(0, row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("num", String.valueOf(rows.size()));
        info.put("win_point", rows.isEmpty() ? 0 : won * 100 / rows.size());
        info.put("max", String.valueOf(max));
        info.put("list", Handlers.page(c, rows));
        return Reply.ok(info);
    }

    // ---- the anchor's figures ----

    /** Minutes between start and end (seconds). */
    private static long minutes(long start, long end) {
        return Math.max(0, end - start) / 60;
    }

    /** The user's lives that ended and the one on air (end: now), each {uid, livetype, start, end}. */
    private List<JSONObject> livesOf(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : ended) {
            if (l.getString("uid").equals(uid)) {
                out.add(l);
            }
        }
        JSONObject room = room(uid);
        if (room != null) {
            JSONObject live = new JSONObject(true);
            live.put("uid", uid);
            live.put("livetype", room.getString("type"));
            live.put("start", room.getLongValue("starttime"));
            live.put("end", now());
            out.add(live);
        }
        return out;
    }

    /**
     * The anchor center: the user's avatar and name, the coins of the gifts got today
     * (today_votes) and the minutes lived today in video and in voice rooms (livetype 2).
     */
    private Reply anchorCenter(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("avatar", c.user.getString("avatar"));
        info.put("user_nicename", c.user.getString("user_nicename"));
        today(c.user, info);
        info.put("online_contract", "");
        return Reply.ok(info);
    }

    /**
     * The anchor information page: the entry's fields, with the user's family as family_name and as
     * union (the family the pages show as the anchor's union) and the day's figures of the anchor
     * center.
     */
    private Reply anchorInfo(Call c) {
        JSONObject info = (JSONObject) c.entry.getJSONObject("with").clone();
        JSONObject family = c.user.getJSONObject("family");
        info.put("family_name", family == null ? "" : family.getString("name"));
        info.put("union", info.getString("family_name"));
        today(c.user, info);
        return Reply.ok(info);
    }

    /** Puts the user's day into info: the coins of the gifts got today (today_votes) and the minutes lived today in video and in voice rooms. */
    private void today(JSONObject user, JSONObject info) {
        String me = user.getString("id");
        long today = periodStart("day");
        long video = 0;
        long voice = 0;
        for (JSONObject l : livesOf(me)) {
            long m = minutes(Math.max(l.getLongValue("start"), today / 1000), l.getLongValue("end"));
            if ("2".equals(l.getString("livetype"))) {
                voice += m;
            } else {
                video += m;
            }
        }
        info.put("today_votes", String.valueOf(given(null, me, today)));
        info.put("today_times", String.valueOf(video));
        info.put("today_radio_times", String.valueOf(voice));
    }

    /**
     * Buys the plan guardid (of Guard.GetGuardBuyList) for the anchor liveuid: its coins are taken
     * (the entry's lowCode when short) and the user guards the anchor for the plan's months (30 days
     * each, on from the days left) at the level of the longest plan bought, which the guard sheet
     * picks by the months as the app's does (under 3: 1, under 12: 2, else 3). The reply is that
     * level, the anchor's votes, the balance and the level.
     */
    private Reply buyGuard(Call c) {
        JSONObject plan = Handlers.find(state.services.getJSONObject("Guard.GetGuardBuyList").getJSONArray("info")
                .getJSONObject(0).getJSONArray("list"), c.param("guardid"), "id");
        JSONObject anchor = state.users.get(c.param("liveuid"));
        if (plan == null || anchor == null) {
            return Reply.error(1, "No such guard");
        }
        if (Handlers.pay(c.user, plan.getLongValue("coin")) != null) {
            return Reply.error(c.entry.getIntValue("lowCode"), "Insufficient balance, please recharge");
        }
        handlers.spent(c, plan.getLongValue("coin"), "");
        int months = plan.getIntValue("month");
        JSONObject guard = guards.computeIfAbsent(anchor.getString("id"), k -> new LinkedHashMap<>())
                .computeIfAbsent(c.user.getString("id"), k -> new JSONObject(true));
        guard.put("level", Math.max(guard.getIntValue("level"), months < 3 ? 1 : months < 12 ? 2 : 3));
        guard.put("end", Math.max(now(), guard.getLongValue("end")) + months * 30L * 86400);
        JSONObject info = new JSONObject(true);
        info.put("guard_level", guard.getIntValue("level"));
        info.put("votestotal", anchor.getString("votes"));
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        info.put("level", c.user.getString("level"));
        return Reply.ok(info);
    }

    /**
     * Page p of the guards of the anchor liveuid whose time runs, the highest level first, then the
     * most given to the anchor: {nums, h5_guard_desc, list} of {id, avatar, userNiceName,
     * guardLevel, contribute (the coins of their gifts to the anchor), list_invisible}.
     */
    private Reply guardList(Call c) {
        String anchor = String.valueOf(c.param("liveuid"));
        List<JSONObject> rows = new ArrayList<>();
        guards.getOrDefault(anchor, Map.of()).forEach((uid, guard) -> {
            if (guard.getLongValue("end") > now()) {
                JSONObject u = state.users.get(uid);
                JSONObject row = new JSONObject(true);
                row.put("id", uid);
                row.put("avatar", u.getString("avatar"));
                row.put("userNiceName", u.getString("user_nicename"));
                row.put("guardLevel", guard.getIntValue("level"));
                row.put("contribute", String.valueOf(given(uid, anchor, 0)));
                row.put("list_invisible", u.getJSONObject("noble") != null && u.getJSONObject("noble").getBooleanValue("list_invisible"));
                rows.add(row);
            }
        });
        rows.sort((a, b) -> a.getIntValue("guardLevel") != b.getIntValue("guardLevel")
                ? b.getIntValue("guardLevel") - a.getIntValue("guardLevel")
                : Long.compare(b.getLongValue("contribute"), a.getLongValue("contribute")));
        JSONObject info = (JSONObject) c.entry.getJSONObject("with").clone();
        info.put("nums", rows.size());
        info.put("list", Handlers.page(c, rows));
        return Reply.ok(info);
    }

    /**
     * The anchor's live data of the day (type 1) or month (type 2) holding date (ms), of its video
     * lives (index 0) or voice lives (index 2): the totals (statistics) and the lives (list
     * {startTime, endTime, times, votes}).
     */
    private Reply liveData(Call c) {
        String me = c.user.getString("id");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(String.valueOf(c.param("date"))));
        SimpleDateFormat key = new SimpleDateFormat("2".equals(c.param("type")) ? "yyyy-MM" : "yyyy-MM-dd", Locale.US);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String wanted = key.format(cal.getTime());
        boolean voice = "2".equals(c.param("index"));
        long votes = 0;
        long times = 0;
        Set<String> days = new LinkedHashSet<>();
        Set<String> givers = new LinkedHashSet<>();
        Set<String> watchers = new LinkedHashSet<>();
        JSONArray list = new JSONArray();
        for (JSONObject l : livesOf(me)) {
            Date start = new Date(l.getLongValue("start") * 1000);
            if (!key.format(start).equals(wanted) || voice != "2".equals(l.getString("livetype"))) {
                continue;
            }
            long fromMs = l.getLongValue("start") * 1000;
            long toMs = l.getLongValue("end") * 1000 + 999;
            long got = 0;
            for (JSONObject g : state.giftsSent) {
                if (g.getString("liveuid").equals(me) && g.getLongValue("ms") >= fromMs && g.getLongValue("ms") <= toMs) {
                    got += g.getLongValue("total");
                    givers.add(g.getString("uid"));
                }
            }
            for (JSONObject e : entries) {
                if (e.getString("liveuid").equals(me) && e.getLongValue("time") >= l.getLongValue("start") && e.getLongValue("time") <= l.getLongValue("end")) {
                    watchers.add(e.getString("uid"));
                }
            }
            long m = minutes(l.getLongValue("start"), l.getLongValue("end"));
            votes += got;
            times += m;
            days.add(day.format(start));
            JSONObject row = new JSONObject(true);
            row.put("startTime", l.getLongValue("start"));
            row.put("endTime", l.getLongValue("end"));
            row.put("times", String.valueOf(m));
            row.put("votes", got);
            list.add(row);
        }
        JSONObject stats = new JSONObject(true);
        stats.put("totalVotes", String.valueOf(votes));
        stats.put("totalTimes", String.valueOf(times));
        stats.put("totalGameTimes", "0");
        stats.put("totalDays", String.valueOf(days.size()));
        stats.put("realDays", String.valueOf(days.size()));
        stats.put("realGameDays", "0");
        stats.put("watchNum", String.valueOf(watchers.size()));
        stats.put("fans", String.valueOf(handlers.fansOf(me).size()));
        stats.put("sendGiftPeople", String.valueOf(givers.size()));
        stats.put("anchorManual", "");
        JSONObject info = new JSONObject(true);
        info.put("statistics", stats);
        info.put("list", list);
        return Reply.ok(info);
    }

    /** The user's real-name application, state 0 under review; one who never applied gets state 3 and empty fields. */
    private Reply realName(Call c) {
        JSONObject mine = realNames.get(c.user.getString("id"));
        if (mine != null) {
            return Reply.ok(mine);
        }
        JSONObject none = new JSONObject(true);
        for (String f : new String[]{"real_name", "id_number", "id_agent", "id_card_front", "id_card_back", "introduce_video"}) {
            none.put(f, "");
        }
        none.put("state", 3);
        return Reply.ok(none);
    }

    /** Keeps the user's real-name application (name, ID number and agent, the card photos and the video) for review (state 0). */
    private Reply applyRealName(Call c) {
        JSONObject mine = new JSONObject(true);
        for (String f : new String[]{"real_name", "id_number", "id_agent", "id_card_front", "id_card_back", "introduce_video"}) {
            mine.put(f, c.param(f) == null ? "" : c.param(f));
        }
        if (mine.getString("real_name").isEmpty() || mine.getString("id_number").isEmpty()) {
            return Reply.error(1, "Please enter your name and ID number");
        }
        mine.put("state", 0);
        realNames.put(c.user.getString("id"), mine);
        JSONObject info = new JSONObject(true);
        info.put("msg", c.entry.getString("msg"));
        return Reply.ok(info);
    }

    /** The entry's impression labels for the anchor touid: how many users gave each (nums), and ifcheck "1" for those the user gave. */
    private Reply anchorLabels(Call c) {
        Map<String, List<String>> given = labels.getOrDefault(String.valueOf(c.param("touid")), Map.of());
        List<String> mine = given.getOrDefault(c.user.getString("id"), List.of());
        JSONArray rows = new JSONArray();
        for (Object o : c.entry.getJSONArray("labels")) {
            JSONObject label = (JSONObject) ((JSONObject) o).clone();
            long nums = given.values().stream().filter(l -> l.contains(label.getString("id"))).count();
            label.put("nums", String.valueOf(nums));
            label.put("ifcheck", mine.contains(label.getString("id")) ? "1" : "0");
            rows.add(label);
        }
        JSONObject info = new JSONObject(true);
        info.put("anchor_labels", rows);
        return Reply.ok(info);
    }

    /** Keeps the impression labels (ids, comma-separated) the user gives the anchor touid, in place of those given before. */
    private Reply setAnchorLabel(Call c) {
        String to = c.param("touid");
        if (to == null || !state.users.containsKey(to)) {
            return Reply.error(1, "User does not exist");
        }
        JSONArray known = state.services.getJSONObject("User.GetAnchorLabel").getJSONArray("labels");
        List<String> chosen = new ArrayList<>();
        for (String id : String.valueOf(c.param("labels")).split(",")) {
            if (Handlers.find(known, id.trim(), "id") != null) {
                chosen.add(id.trim());
            }
        }
        labels.computeIfAbsent(to, k -> new HashMap<>()).put(c.user.getString("id"), chosen);
        return new Reply(0, "Saved", new JSONObject());
    }

    // ---- the egg game ----

    /** The user's egg power and level ({power, level}), from 0 and 1. */
    private JSONObject egg(String uid) {
        return eggs.computeIfAbsent(uid, k -> JSON.parseObject("{\"power\": 0, \"level\": 1}"));
    }

    /** The egg's power (a fraction of the next level) and level with its rate (the entry's "rates"). */
    private void putPower(JSONObject info, JSONObject egg) {
        JSONArray rates = state.services.getJSONObject("Game.SmashEgg").getJSONArray("rates");
        JSONObject level = new JSONObject(true);
        level.put("level", egg.getIntValue("level"));
        level.put("rate", rates.getIntValue(egg.getIntValue("level") - 1));
        info.put("power", egg.getDoubleValue("power"));
        info.put("power_level", level);
    }

    /** The egg game: the eggs' prices (coin_type), whether the user never smashed one (is_first), the balance and the power. */
    private Reply eggInfo(Call c) {
        String me = c.user.getString("id");
        JSONObject info = new JSONObject(true);
        info.put("coin_type", c.entry.getJSONObject("coin_type"));
        info.put("is_first", eggRecords.getOrDefault(me, List.of()).isEmpty() ? 1 : 0);
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        putPower(info, egg(me));
        return Reply.ok(info);
    }

    /**
     * Smashes an egg of type (1 silver, 2 gold, 3 diamond): its price (Game.GetEggInfo's
     * coin_type) is taken (1001 when short), and it pays the price times one of the entry's
     * "multiples", drawn, raised by the level's rate. Each smash adds the entry's power_step; a
     * full power goes up a level. The smash is recorded; the reply is the win (coin_list), the
     * balance and the power.
     */
    private Reply smashEgg(Call c) {
        String type = c.param("type") == null ? "total" : c.param("type");
        Long price = state.services.getJSONObject("Game.GetEggInfo").getJSONObject("coin_type").getLong(type);
        if (price == null) {
            return Reply.error(1, "Item does not exist");
        }
        Reply paid = Handlers.pay(c.user, price);
        if (paid != null) {
            return paid;
        }
        String me = c.user.getString("id");
        state.spent(me, price, c.entry.getString("action"), "");
        JSONObject egg = egg(me);
        JSONArray multiples = c.entry.getJSONArray("multiples");
        int rate = c.entry.getJSONArray("rates").getIntValue(egg.getIntValue("level") - 1);
        long win = Math.round(price * multiples.getDoubleValue(random.nextInt(multiples.size())) * (100 + rate) / 100);
        c.user.put("coin", Handlers.coin(c.user) + win);
        double power = egg.getDoubleValue("power") + c.entry.getDoubleValue("power_step");
        if (power >= 0.999 && egg.getIntValue("level") < c.entry.getJSONArray("rates").size()) {
            egg.put("level", egg.getIntValue("level") + 1);
            power = 0;
        }
        egg.put("power", Math.min(power, 1.0));
        JSONObject record = new JSONObject(true);
        record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        record.put("name", c.entry.getJSONObject("names").getString(type));
        record.put("num", String.valueOf(win));
        eggRecords.computeIfAbsent(me, k -> new ArrayList<>()).add(0, record);
        JSONObject info = new JSONObject(true);
        info.put("coin_list", List.of(String.valueOf(win)));
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        putPower(info, egg);
        return Reply.ok(info);
    }

    /** Page p of the user's smashes, latest first ({time, name, num}), as {list}. */
    private Reply eggRecords(Call c) {
        JSONObject info = new JSONObject(true);
        info.put("list", Handlers.page(c, eggRecords.getOrDefault(c.user.getString("id"), List.of())));
        return Reply.ok(info);
    }

    // ---- the recharge wheel ----

    /** The wheel's settings: Turntable.Init's entry. */
    private JSONObject wheel() {
        return state.services.getJSONObject("Turntable.Init");
    }

    /** The start (ms) of this week, Monday 00:00. */
    private static long weekStart() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(periodStart("day"));
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (cal.getTimeInMillis() > System.currentTimeMillis()) {
            cal.add(Calendar.WEEK_OF_YEAR, -1);
        }
        return cal.getTimeInMillis();
    }

    /** The user's paid recharges of this week, each {money, addtime}. */
    private List<JSONObject> weekRecharges(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : state.orders.values()) {
            if (o.getBooleanValue("paid") && uid.equals(o.getString("uid")) && o.getLongValue("addtime") * 1000 >= weekStart()) {
                JSONObject rule = Handlers.find(state.chargeRules, o.getString("productId"), "productId");
                JSONObject r = new JSONObject(true);
                r.put("money", rule == null ? 0 : rule.getDoubleValue("money"));
                out.add(r);
            }
        }
        return out;
    }

    /** The spins the user has left this week: one a recharge, less those taken. */
    private long spinsLeft(String uid) {
        long taken = spins.getOrDefault(uid, List.of()).stream().filter(t -> t.getLongValue("time") >= weekStart()).count();
        return weekRecharges(uid).size() - taken;
    }

    /** Whether the user's recharges of this week reach the entry's times and amount, and its reward is not claimed yet. */
    private int weekRewardStatus(String uid) {
        List<JSONObject> recharges = weekRecharges(uid);
        double amount = recharges.stream().mapToDouble(r -> r.getDoubleValue("money")).sum();
        if (weekRewards.getOrDefault(uid, Set.of()).contains(weekStart())) {
            return 2;
        }
        return recharges.size() >= wheel().getIntValue("times") && amount >= wheel().getDoubleValue("amount") ? 1 : 0;
    }

    /**
     * The recharge wheel: its prizes (turntable_info, a JSON text {key: {name, img}}), the user's
     * recharges of this week (num, amount), whether a spin is left (open_switch 1; one each
     * recharge) and whether the week's reward can be claimed (reward_status 1; 2 claimed).
     */
    private Reply turntable(Call c) {
        String me = c.user.getString("id");
        JSONObject items = new JSONObject(true);
        for (Map.Entry<String, Object> e : wheel().getJSONObject("prizes").entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("name", ((JSONObject) e.getValue()).getString("name"));
            item.put("img", ((JSONObject) e.getValue()).getString("img"));
            items.put(e.getKey(), item);
        }
        List<JSONObject> recharges = weekRecharges(me);
        double amount = recharges.stream().mapToDouble(r -> r.getDoubleValue("money")).sum();
        JSONObject info = new JSONObject(true);
        info.put("turntable_info", items.toJSONString());
        info.put("week_img", wheel().getString("week_img"));
        info.put("amount", new java.math.BigDecimal(String.valueOf(amount)).stripTrailingZeros().toPlainString());
        info.put("num", String.valueOf(recharges.size()));
        info.put("open_switch", spinsLeft(me) > 0 ? 1 : 0);
        info.put("reward_status", weekRewardStatus(me));
        return Reply.ok(info);
    }

    /** Spins the wheel with a spin left (refused without one): a prize drawn, its coins paid; the reply is its key (turntable_code) and the balance. */
    private Reply spinTurntable(Call c) {
        String me = c.user.getString("id");
        if (spinsLeft(me) <= 0) {
            return Reply.error(1, "Recharge to get a spin");
        }
        List<String> keys = new ArrayList<>(wheel().getJSONObject("prizes").keySet());
        String key = keys.get(random.nextInt(keys.size()));
        c.user.put("coin", Handlers.coin(c.user) + wheel().getJSONObject("prizes").getJSONObject(key).getLongValue("coin"));
        JSONObject spin = new JSONObject(true);
        spin.put("time", System.currentTimeMillis());
        spin.put("prize", key);
        spins.computeIfAbsent(me, k -> new ArrayList<>()).add(spin);
        JSONObject info = new JSONObject(true);
        info.put("turntable_code", Integer.parseInt(key));
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        return Reply.ok(info);
    }

    /** Claims the week's reward (the entry's week_reward coins) once the week's recharges reach it; refused before, and a second time. */
    private Reply turntableReward(Call c) {
        String me = c.user.getString("id");
        if (weekRewardStatus(me) != 1) {
            return Reply.error(1, "Recharge " + wheel().getString("times") + " times and " + wheel().getString("amount") + " this week to get the reward");
        }
        weekRewards.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(weekStart());
        c.user.put("coin", Handlers.coin(c.user) + wheel().getLongValue("week_reward"));
        JSONObject info = new JSONObject(true);
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        return Reply.ok(info);
    }

    // ---- the anchor's turntable, notices and past lives; the lists of the gifts got ----

    /** Keeps the anchor's custom turntable (title and content, the names comma-separated), in place of the one before; the reply is the kept one. */
    private Reply addTurntable(Call c) {
        if (c.param("title") == null || c.param("content") == null) {
            return Reply.error(1, "Please enter the turntable's names");
        }
        JSONObject turntable = new JSONObject(true);
        turntable.put("title", c.param("title"));
        turntable.put("content", c.param("content"));
        turntables.put(c.user.getString("id"), turntable);
        return Reply.ok(turntable);
    }

    /** Page p of the lives of touid that ended, latest first: {id, title, dateEndTime, nums (its viewers), url (none kept)}. */
    private Reply liveRecord(Call c) {
        String uid = String.valueOf(c.param("touid"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < ended.size(); i++) {
            JSONObject l = ended.get(i);
            if (l.getString("uid").equals(uid)) {
                JSONObject row = new JSONObject(true);
                row.put("id", String.valueOf(i + 1));
                row.put("title", l.getString("title"));
                row.put("dateEndTime", format.format(new Date(l.getLongValue("end") * 1000)));
                row.put("nums", l.getString("nums"));
                row.put("url", "");
                rows.add(0, row);
            }
        }
        return Reply.ok(Handlers.page(c, rows));
    }

    /**
     * The gift wall of touid: each gift of the list with how many of it touid got (ratioUp) of
     * Live.GetGiftWall's "need" (ratioDown), completed once got as often; the ratio of the gifts
     * completed to all, the user's nickname and the entry's help page.
     */
    private Reply giftWall(Call c) {
        JSONObject user = state.users.get(String.valueOf(c.param("touid")));
        return user == null ? Reply.error(1, "User does not exist") : Reply.ok(wall(user));
    }

    /** The gift wall of the user, as Live.GetGiftWall answers it. */
    private JSONObject wall(JSONObject user) {
        JSONObject entry = state.services.getJSONObject("Live.GetGiftWall");
        long need = entry.getLongValue("need");
        JSONArray completed = new JSONArray();
        JSONArray uncompleted = new JSONArray();
        for (Object o : state.gifts) {
            JSONObject gift = (JSONObject) o;
            long got = 0;
            for (JSONObject g : state.giftsSent) {
                if (g.getString("liveuid").equals(user.getString("id")) && g.getString("giftid").equals(gift.getString("id"))) {
                    got += g.getLongValue("count");
                }
            }
            JSONObject item = new JSONObject(true);
            item.put("gifticon", gift.getString("icon"));
            item.put("price", gift.getIntValue("price"));
            item.put("ratioUp", String.valueOf(got));
            item.put("ratioDown", String.valueOf(need));
            (got >= need ? completed : uncompleted).add(item);
        }
        JSONObject info = new JSONObject(true);
        info.put("username", user.getString("user_nicename"));
        info.put("ratio", completed.size() + "/" + state.gifts.size());
        info.put("h5ExplainUrl", entry.getString("help"));
        info.put("completed", Map.of("list", completed));
        info.put("uncompleted", Map.of("list", uncompleted));
        return info;
    }

    /**
     * Who gave the anchor (touid, else the room roomid, else liveuid) gifts, most coins first, over
     * the range type: "day" and "month" from their start, "total" (or none) all, another (the live's "now")
     * since the anchor's live on air began. Page p of them as ranking rows (list) and as viewer rows
     * with their contribution (userlist), the user's own row (self) and the coins of all (allTotalcoin).
     */
    private Reply giftRanking(Call c) {
        String anchor = String.valueOf(c.param("touid", "roomid", "liveuid"));
        String type = c.param("type") == null ? "total" : c.param("type");
        long fromMs = periodStart(type);
        if (fromMs == 0 && !"total".equals(type)) {
            JSONObject room = room(anchor);
            fromMs = room == null ? Long.MAX_VALUE : room.getLongValue("starttime") * 1000;
        }
        long all = 0;
        Map<String, Long> sums = new LinkedHashMap<>();
        for (JSONObject g : state.giftsSent) {
            if (g.getString("liveuid").equals(anchor) && g.getLongValue("ms") >= fromMs && state.users.containsKey(g.getString("uid"))) {
                sums.merge(g.getString("uid"), g.getLongValue("total"), Long::sum);
                all += g.getLongValue("total");
            }
        }
        List<String> ids = new ArrayList<>(sums.keySet());
        ids.sort((a, b) -> Long.compare(sums.get(b), sums.get(a)));
        String me = c.user.getString("id");
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> viewerRows = new ArrayList<>();
        for (String id : ids) {
            rows.add(handlers.contributor(state.users.get(id), rows.size() + 1, sums.get(id), me));
            JSONObject row = row(id);
            row.put("contribution", String.valueOf(sums.get(id)));
            row.put("isAttention", State.set(state.follows, me).contains(id) ? 1 : 0);
            viewerRows.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("list", Handlers.page(c, rows));
        info.put("self", ids.contains(me) ? rows.get(ids.indexOf(me)).clone() : handlers.contributor(c.user, 0, 0, me));
        info.put("allTotalcoin", all);
        info.put("userlist", Handlers.page(c, viewerRows));
        return Reply.ok(info);
    }

    /**
     * The anchor on air tells its fans of the live: each gets a team notice (the entry's "notice"
     * with the anchor's name and the title, whose "link" opens the room); once a live (1004 again),
     * and 1002 without a title.
     */
    private Reply liveNotice(Call c) {
        String me = c.user.getString("id");
        JSONObject room = room(me);
        if (room == null) {
            return Reply.error(1, "Not on air");
        }
        if (c.param("title") == null || c.param("title").trim().isEmpty()) {
            return Reply.error(1002, "Please enter the notice");
        }
        if (liveNotices.getOrDefault(me, -1L) == room.getLongValue("starttime")) {
            return Reply.error(1004, "The notice of this live went out already");
        }
        liveNotices.put(me, room.getLongValue("starttime"));
        for (String fan : handlers.fansOf(me)) {
            JSONObject notice = Handlers.teamNotice(c.entry.getString("notice").replace("{name}", c.user.getString("user_nicename"))
                    .replace("{title}", c.param("title")), c.entry.getString("link"), 1);
            notice.put("liveUid", me);
            state.notice(fan, "team", notice);
        }
        return Reply.ok(new JSONArray());
    }

    /** Keeps the user's feedback (content, and a link to reach the user) on the live liveid. */
    private Reply feedBack(Call c) {
        if (c.param("content") == null) {
            return Reply.error(1, "Please enter your feedback");
        }
        JSONObject feedback = new JSONObject(true);
        feedback.put("uid", c.user.getString("id"));
        feedback.put("liveid", c.param("liveid"));
        feedback.put("content", c.param("content"));
        feedback.put("link", c.param("link"));
        feedback.put("time", now());
        feedbacks.add(feedback);
        return Reply.ok(new JSONArray());
    }
}
