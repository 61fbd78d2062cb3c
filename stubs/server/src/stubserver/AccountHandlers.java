/*
 * The handlers of what a user holds and earns: the noble rank bought with coins (kept on the user
 * as "noble" until it expires) and its privilege switches, the daily sign-in with the day's reward
 * (once a day, a streak of seven days), the daily and newcomer missions (done as the server saw
 * the user do them, the app's share link opened among it, each paid once when the server first
 * sees it done) and their rewards, experience and
 * levels, the backpack's gifts, the equipment worn (of the mounts, pretty numbers and frames bought,
 * one of each type), the cash-out accounts, the recommended anchors, the push id, the level privileges
 * unlocked, the first-recharge bags (until the first recharge) and the searches among
 * those the user follows and the user's friends. A level reached leaves a secretary notice, a
 * noble bought a team notice. Registered by name from Handlers, in its style; the seed entries
 * hold the catalogues (rewards, missions).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import stubserver.Dispatcher.Call;
import stubserver.Envelopes.Reply;

final class AccountHandlers {

    private final State state;
    private final Handlers handlers;

    AccountHandlers(State state, Handlers handlers) {
        this.state = state;
        this.handlers = handlers;
    }

    /** Adds this class's handlers to the server's names. */
    void register(Map<String, Function<Call, Reply>> byName) {
        byName.put("nobleOpen", Handlers.signedIn(this::nobleOpen));
        byName.put("listInvisible", Handlers.signedIn(this::listInvisible));
        byName.put("bonusInfo", Handlers.signedIn(this::bonusInfo));
        byName.put("bonus", Handlers.signedIn(this::bonus));
        byName.put("taskList", Handlers.signedIn(this::taskList));
        byName.put("taskFinish", Handlers.signedIn(this::taskFinish));
        byName.put("shareLink", this::shareLink);
        byName.put("level", Handlers.signedIn(this::level));
        byName.put("privileges", Handlers.signedIn(this::privileges));
        byName.put("chargeBag", Handlers.signedIn(this::chargeBag));
        byName.put("backpack", Handlers.signedIn(this::backpack));
        byName.put("changeEquipment", Handlers.signedIn(this::changeEquipment));
        byName.put("cashAccounts", Handlers.signedIn(c -> Reply.ok(new ArrayList<>(
                state.cashAccounts.getOrDefault(c.user.getString("id"), List.of())))));
        byName.put("addCashAccount", Handlers.signedIn(this::addCashAccount));
        byName.put("recommendAnchors", this::recommendAnchors);
        byName.put("pushId", Handlers.signedIn(c -> {
            c.user.put("pushid", c.param("pushid"));
            return Reply.ok(new JSONArray());
        }));
        byName.put("searchFollow", Handlers.signedIn(c -> Reply.ok(Handlers.page(c,
                named(handlers.users(State.set(state.follows, c.user.getString("id"))), c.param("key"))))));
        byName.put("searchFriends", Handlers.signedIn(c -> Reply.ok(Handlers.page(c,
                named(handlers.users(handlers.friendsOf(c.user.getString("id"))), c.param("key"))))));
    }

    /** Today (or days days from today) as "yyyy-MM-dd" of this machine. */
    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400_000L));
    }

    /** The users among rows whose id or nickname holds key (all for no key). */
    private static List<JSONObject> named(List<JSONObject> rows, String key) {
        String k = key == null ? "" : key.toLowerCase();
        rows.removeIf(u -> !u.getString("id").contains(k) && !String.valueOf(u.getString("user_nicename")).toLowerCase().contains(k));
        return rows;
    }

    /** The noble the user holds ({noble_level, noble_name, expire_time, end (seconds)}), noble_level "0" once it has expired. */
    static JSONObject noble(JSONObject user) {
        JSONObject noble = user.getJSONObject("noble");
        if (noble == null) {
            noble = new JSONObject(true);
            user.put("noble", noble);
        }
        if (noble.getLongValue("end") <= System.currentTimeMillis() / 1000) {
            noble.put("noble_level", "0");
        }
        return noble;
    }

    /**
     * Opens the noble level nobleLevel for the user at the level's needCoin (the coins of Noble.NobleLevelList,
     * 1001 when short): the user holds it one openUnit (day, month of 30 days or year) longer when it
     * is the level held, else from now; the reply is the level, its name, its end and the free
     * barrages (freeTimes) the user has, and a team notice tells of it.
     */
    private Reply nobleOpen(Call c) {
        JSONArray levels = state.services.getJSONObject("Noble.NobleLevelList").getJSONArray("LevelList");
        JSONObject level = Handlers.find(levels, c.param("nobleLevel"), "nobleLevel");
        if (level == null) {
            return Reply.error(1, "The noble does not exist");
        }
        long cost = level.getLongValue("needCoin");
        Reply paid = Handlers.pay(c.user, cost);
        if (paid != null) {
            return paid;
        }
        handlers.spent(c, cost, level.getString("nobleName"));
        JSONObject noble = noble(c.user);
        long now = System.currentTimeMillis() / 1000;
        long from = level.getString("nobleLevel").equals(noble.getString("noble_level")) ? noble.getLongValue("end") : now;
        String unit = level.getString("openUnit");
        long end = from + ("day".equals(unit) ? 1 : "year".equals(unit) ? 365 : 30) * 86400L;
        noble.put("noble_level", level.getString("nobleLevel"));
        noble.put("noble_name", level.getString("nobleName"));
        noble.put("end", end);
        noble.put("expire_time", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(end * 1000)));
        JSONObject notice = Handlers.teamNotice(c.entry.getString("notice").replace("{name}", level.getString("nobleName"))
                .replace("{date}", noble.getString("expire_time")), c.entry.getString("link"), 2);
        notice.put("nobleLevel", level.getIntValue("nobleLevel"));
        state.notice(c.user.getString("id"), "team", notice);
        JSONObject info = new JSONObject(true);
        info.put("noble_level", level.getIntValue("nobleLevel"));
        info.put("noble_name", level.getString("nobleName"));
        info.put("expire_time", noble.getString("expire_time"));
        info.put("freeTimes", c.user.getIntValue("freeTimes"));
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        return Reply.ok(info);
    }

    /** Saves a noble privilege switch (type 1 hidden from lists, 2 hidden in rooms, 3 effects off) as status (1 on, 0 off). */
    private Reply listInvisible(Call c) {
        String key = "1".equals(c.param("type")) ? "list_invisible" : "2".equals(c.param("type")) ? "live_invisible"
                : "3".equals(c.param("type")) ? "close_nobleEffect" : null;
        if (key == null) {
            return Reply.error(1, "No such privilege");
        }
        noble(c.user).put(key, "1".equals(c.param("status")));
        return Reply.ok(new JSONObject());
    }

    /** The days of the user's sign-in streak as of today: kept while the last sign-in was today or yesterday (a full week starts over), else 0. */
    private static int streak(JSONObject user) {
        if (day(0).equals(user.getString("bonus_date"))) {
            return user.getIntValue("bonus_day");
        }
        return day(-1).equals(user.getString("bonus_date")) ? user.getIntValue("bonus_day") % 7 : 0;
    }

    /** The sign-in page: the days signed in the streak (user_bonus.bonus_day), whether today is signed, and the week's rewards. */
    private Reply bonusInfo(Call c) {
        JSONObject bonus = new JSONObject(true);
        bonus.put("bonus_day", streak(c.user));
        bonus.put("today", day(0).equals(c.user.getString("bonus_date")) ? 1 : 0);
        JSONObject info = new JSONObject(true);
        info.put("user_bonus", bonus);
        info.put("bonus_list", state.services.getJSONObject("User.GetBonus").getJSONArray("days"));
        return Reply.ok(info);
    }

    /**
     * Today's sign-in, once a day: the next day of the streak pays that day's reward of the entry's
     * "days" (coins, experience, a gift into the backpack), which the reply tells with the day, and
     * the sign-in mission (see seen); a second sign-in the same day is refused.
     */
    private Reply bonus(Call c) {
        if (day(0).equals(c.user.getString("bonus_date"))) {
            return Reply.error(1, c.entry.getString("signed"));
        }
        int today = streak(c.user) + 1;
        JSONObject reward = c.entry.getJSONArray("days").getJSONObject(today - 1);
        c.user.put("bonus_day", today);
        c.user.put("bonus_date", day(0));
        c.user.put("coin", Handlers.coin(c.user) + reward.getLongValue("coin"));
        gainExp(c.user, reward.getLongValue("exp"));
        if (reward.containsKey("giftid")) {
            JSONObject pack = c.user.containsKey("backpack") ? c.user.getJSONObject("backpack") : new JSONObject(true);
            pack.put(reward.getString("giftid"), pack.getLongValue(reward.getString("giftid")) + reward.getLongValue("nums"));
            c.user.put("backpack", pack);
        }
        seen(c.user, "sign");
        JSONObject info = (JSONObject) reward.clone();
        info.put("bonus_day", today);
        return Reply.ok(info);
    }

    /**
     * Adds experience to the user: each level takes level times 100 points (User.GetLevel's
     * next_experience); a level reached leaves a secretary notice (type 2, with the level).
     */
    private void gainExp(JSONObject user, long exp) {
        long have = user.getLongValue("experience") + exp;
        int level = user.getIntValue("level");
        while (have >= level * 100L) {
            have -= level * 100L;
            level++;
            JSONObject notice = new JSONObject(true);
            notice.put("type", 2);
            notice.put("content", "");
            notice.put("userLevel", level);
            state.notice(user.getString("id"), "secretary", notice);
        }
        user.put("experience", have);
        user.put("level", String.valueOf(level));
    }

    /** The user's level, the experience gathered (exp), what the next level needs (level_up) and what is left (exp_last). */
    private Reply level(Call c) {
        JSONObject info = new JSONObject(true);
        long levelUp = c.user.getIntValue("level") * 100L;
        info.put("level", c.user.getString("level"));
        info.put("exp", String.valueOf(c.user.getLongValue("experience")));
        info.put("level_up", levelUp);
        info.put("exp_last", Math.max(0, levelUp - c.user.getLongValue("experience")));
        return Reply.ok(info);
    }

    /** The entry's level privileges, each unlocked (1) once the user's level reaches its needLevel, and how many are unlocked and locked. */
    private Reply privileges(Call c) {
        JSONArray rows = JSON.parseArray(c.entry.getJSONArray("privileges").toJSONString());
        int unlocked = 0;
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            row.put("unlocked", c.user.getIntValue("level") >= row.getIntValue("needLevel") ? 1 : 0);
            unlocked += row.getIntValue("unlocked");
        }
        JSONObject info = new JSONObject(true);
        info.put("unlocked_count", unlocked);
        info.put("locked_count", rows.size() - unlocked);
        info.put("privilege", rows);
        return Reply.ok(info);
    }

    /** The first-recharge bags of the entry (bag_1 to bag_3), offered while the user has not recharged yet (is_first_recharge 1); else 1001. */
    private Reply chargeBag(Call c) {
        if (c.user.getIntValue("is_first_recharge") == 0) {
            return Reply.error(1001, c.entry.getString("charged"));
        }
        return Reply.ok(c.entry.getJSONObject("bags"));
    }

    /** Whether the time (seconds) falls on today of this machine. */
    private static boolean today(long seconds) {
        return day(0).equals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000)));
    }

    /** Whether the mission of the type was paid: a daily one today, a newcomer one (of the entry's "news") ever. */
    private boolean paid(JSONObject user, String type) {
        JSONObject done = user.getJSONObject("tasks_done");
        boolean news = Handlers.find(state.services.getJSONObject("Task.taskList").getJSONArray("news"), type, "type") != null;
        return done != null && done.containsKey(type) && (news || day(0).equals(done.getString(type)));
    }

    /**
     * Whether the user did what the mission of the given type asks, as the server saw it: today
     * "sign" signed in, "watch" entered a room, "gift" sent a gift, "shareapp" had the app's share
     * link opened; "profile" has an avatar and a signature, "follow" follows an anchor; "msg" and
     * "share" are done once the app reports them (Task.taskFinish).
     */
    private boolean did(JSONObject user, String type) {
        String me = user.getString("id");
        switch (String.valueOf(type)) {
            case "sign":
                return day(0).equals(user.getString("bonus_date"));
            case "watch":
                return state.watches.getOrDefault(me, List.of()).stream().anyMatch(w -> today(w.getLongValue("time")));
            case "gift":
                return state.giftsSent.stream().anyMatch(g -> me.equals(g.getString("uid")) && today(g.getLongValue("time")));
            case "shareapp":
                return day(0).equals(user.getString("app_shared"));
            case "profile":
                return !user.getString("avatar").isEmpty() && !user.getString("signature").isEmpty();
            case "follow":
                return State.set(state.follows, me).stream().anyMatch(u -> state.users.containsKey(u)
                        && "1".equals(state.users.get(u).getString("is_anchor")));
            default:
                return paid(user, type);
        }
    }

    /** The entry's daily and newcomer missions, each with status 1 once the user did it (see did). */
    private Reply taskList(Call c) {
        JSONObject info = new JSONObject(true);
        for (String list : new String[]{"daily", "news"}) {
            JSONArray tasks = JSON.parseArray(c.entry.getJSONArray(list).toJSONString());
            for (Object o : tasks) {
                JSONObject task = (JSONObject) o;
                task.put("status", did(c.user, task.getString("type")) ? 1 : 0);
            }
            info.put(list, tasks);
        }
        return Reply.ok(info);
    }

    /** The mission of the given type among the entry's daily and newcomer missions, or null. */
    private JSONObject task(String type) {
        JSONObject entry = state.services.getJSONObject("Task.taskList");
        JSONObject task = Handlers.find(entry.getJSONArray("daily"), type, "type");
        return task != null ? task : Handlers.find(entry.getJSONArray("news"), type, "type");
    }

    /** Pays the user the mission's coins and experience the first time (today for a daily one); whether it paid. */
    private boolean pay(JSONObject user, JSONObject task) {
        String type = task.getString("type");
        if (paid(user, type)) {
            return false;
        }
        JSONObject done = user.containsKey("tasks_done") ? user.getJSONObject("tasks_done") : new JSONObject(true);
        done.put(type, day(0));
        user.put("tasks_done", done);
        user.put("coin", Handlers.coin(user) + task.getLongValue("coin"));
        gainExp(user, task.getLongValue("exp"));
        return true;
    }

    /** Pays the mission of the given type ("sign", "watch", "gift", "shareapp", "profile", "follow") once the server sees the user did it (see did). */
    void seen(JSONObject user, String type) {
        if (did(user, type)) {
            pay(user, task(type));
        }
    }

    /**
     * Takes the reward of the mission of the given type: "msg" and "share" are done by the app's
     * report, the others once the user did them (else refused), and those the server saw done
     * were paid then. The first time (today for a daily one) it pays its coins and experience;
     * the reply is what it paid, with is_upper_limit "1" (done for today).
     */
    private Reply taskFinish(Call c) {
        String type = c.param("type");
        JSONObject task = task(type);
        if (task == null) {
            return Reply.error(1, "No such mission");
        }
        if (!"msg".equals(type) && !"share".equals(type) && !did(c.user, type)) {
            return Reply.error(1, "The mission is not done yet");
        }
        boolean paid = pay(c.user, task);
        JSONObject info = new JSONObject(true);
        info.put("coin", paid ? task.getString("coin") : "0");
        info.put("experience", paid ? task.getString("exp") : "0");
        info.put("exp", paid ? task.getString("exp") : "0");
        info.put("is_upper_limit", "1");
        return Reply.ok(info);
    }

    /** The app's share link of a user (code) opened, by anyone: that user shared the app today; the reply is the user's public profile. */
    private Reply shareLink(Call c) {
        JSONObject user = state.users.get(String.valueOf(c.param("code")));
        if (user == null) {
            return Reply.error(1, "User does not exist");
        }
        user.put("app_shared", day(0));
        seen(user, "shareapp");
        return Reply.ok(State.publicView(user));
    }

    /** The gifts in the user's backpack, each of the gift list with its count (nums), and the balance. */
    private Reply backpack(Call c) {
        JSONObject pack = c.user.containsKey("backpack") ? c.user.getJSONObject("backpack") : new JSONObject();
        JSONArray gifts = new JSONArray();
        for (Map.Entry<String, Object> e : pack.entrySet()) {
            JSONObject gift = Handlers.find(state.gifts, e.getKey(), "id");
            if (gift != null && pack.getLongValue(e.getKey()) > 0) {
                JSONObject row = (JSONObject) gift.clone();
                row.put("nums", pack.getLongValue(e.getKey()));
                gifts.add(row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("giftlist", gifts);
        info.put("coin", String.valueOf(Handlers.coin(c.user)));
        return Reply.ok(info);
    }

    /** The user's equipment kept on the user ("equipment": {type, id, name, thumb, swf, number, status, end (seconds)}). */
    static JSONArray owned(JSONObject user) {
        if (!user.containsKey("equipment")) {
            user.put("equipment", new JSONArray());
        }
        return user.getJSONArray("equipment");
    }

    /**
     * Wears (status 1) or takes off (status 2) the user's item id of the type: one item of a type is
     * worn at a time, and the user shows it (car, liang or header_frame) until taken off.
     */
    private Reply changeEquipment(Call c) {
        String type = c.param("type");
        JSONObject item = null;
        for (Object o : owned(c.user)) {
            JSONObject e = (JSONObject) o;
            if (e.getString("type").equals(type) && e.getString("id").equals(c.param("id"))) {
                item = e;
            }
        }
        if (item == null || item.getLongValue("end") <= System.currentTimeMillis() / 1000) {
            return Reply.error(1, "The item has expired");
        }
        boolean wear = "1".equals(c.param("status"));
        for (Object o : owned(c.user)) {
            JSONObject e = (JSONObject) o;
            if (e.getString("type").equals(type)) {
                e.put("status", wear && e == item ? "1" : "0");
            }
        }
        String field = "1".equals(type) ? "liang" : "2".equals(type) ? "car" : "header_frame";
        if (!wear) {
            c.user.remove(field);
        } else {
            JSONObject shown = new JSONObject(true);
            shown.put("id", item.getString("id"));
            shown.put("name", "1".equals(type) ? item.getString("number") : item.getString("name"));
            shown.put("thumb", item.getString("thumb"));
            shown.put("swf", item.getString("swf"));
            c.user.put(field, shown);
        }
        return new Reply(0, c.entry.getString(wear ? "worn" : "off"), new JSONObject());
    }

    /** Adds a cash-out account of the type (1 and 3 with the holder's name, 2 without): account, name, account_bank. */
    private Reply addCashAccount(Call c) {
        String account = c.param("account");
        if (account == null) {
            return Reply.error(1, "Please enter the account");
        }
        List<JSONObject> mine = state.cashAccounts.computeIfAbsent(c.user.getString("id"), k -> new ArrayList<>());
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(mine.size() + 1));
        row.put("type", c.param("type") == null ? 1 : Integer.parseInt(c.param("type")));
        row.put("account", account);
        row.put("userName", c.param("name") == null ? "" : c.param("name"));
        row.put("account_bank", c.param("account_bank") == null ? "" : c.param("account_bank"));
        mine.add(row);
        return new Reply(0, c.entry.getString("msg"), new JSONObject());
    }

    /**
     * The anchors recommended to the user: every anchor but the user, those on air first, as
     * {uid, user_nicename, avatar, level_anchor, islive, isattention}.
     */
    private Reply recommendAnchors(Call c) {
        String me = c.user == null ? "" : c.user.getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : state.users.values()) {
            if (!"1".equals(u.getString("is_anchor")) || u.getString("id").equals(me)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("uid", u.getString("id"));
            row.put("user_nicename", u.getString("user_nicename"));
            row.put("avatar", u.getString("avatar"));
            row.put("level_anchor", u.getString("level_anchor"));
            row.put("islive", state.lives.stream().anyMatch(l -> l.getString("uid").equals(u.getString("id"))) ? "1" : "0");
            row.put("isattention", State.set(state.follows, me).contains(u.getString("id")) ? 1 : 0);
            rows.add(row);
        }
        rows.sort((a, b) -> b.getString("islive").compareTo(a.getString("islive")));
        return Reply.ok(rows);
    }
}
