/*
 * The handlers of the families. Each family lives in the Family.RankingList entry's "families"
 * with its leader, admins, members (member_ids), liked anchors (love), its integral pool and the
 * members' integral (integrals), and a dissolution's end (dissolve_at, seconds) once its leader
 * deleted it. Applications and invitations are State.familyRequests; a member shows the family as
 * the user's "family" (and "family_info") until leaving it. Users apply and the leader or an admin
 * accepts or refuses, or invites and the user accepts or refuses; members quit, are kicked, made
 * admins, and get the leadership; the leader edits the introduction, shares out the integral pool,
 * and deletes the family, which ends after the entry's dissolveSeconds unless called off; members
 * change their integral into coins. Registered by name from Handlers, in its style.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Dispatcher.Call;
import stubserver.Envelopes.Reply;

final class FamilyHandlers {

    private final State state;
    private final Handlers handlers;
    private long nextRequest = 1;

    FamilyHandlers(State state, Handlers handlers) {
        this.state = state;
        this.handlers = handlers;
        for (Object o : families()) {
            for (Object uid : ((JSONObject) o).getJSONArray("member_ids")) {
                show(state.users.get(uid.toString()), (JSONObject) o);
            }
        }
    }

    /** Adds this class's handlers to the server's names; each first ends the dissolutions due. */
    void register(Map<String, Function<Call, Reply>> byName) {
        put(byName, "familyRanking", this::ranking);
        put(byName, "familyApply", this::apply);
        put(byName, "familyMine", this::mine);
        put(byName, "familyMembers", this::members);
        put(byName, "familyRequests", this::requests);
        put(byName, "familyAccept", this::accept);
        put(byName, "familyRefuse", this::refuse);
        put(byName, "familyInvite", this::invite);
        put(byName, "familyQuit", c -> leave(c, c.user.getString("id")));
        put(byName, "familyKick", c -> leave(c, c.param("touid")));
        put(byName, "familyTransfer", this::transfer);
        put(byName, "familyAdmin", this::admin);
        put(byName, "familyEdit", this::edit);
        put(byName, "familyDelete", this::delete);
        put(byName, "familyDissolution", this::dissolution);
        put(byName, "familyLoves", this::loves);
        put(byName, "familyFindAnchor", this::findAnchor);
        put(byName, "familyLove", this::love);
        put(byName, "familyTask", this::task);
        put(byName, "familyShare", this::share);
        put(byName, "familyExchange", this::exchange);
    }

    private void put(Map<String, Function<Call, Reply>> byName, String name, Function<Call, Reply> h) {
        byName.put(name, Handlers.signedIn(c -> {
            dissolveDue();
            return h.apply(c);
        }));
    }

    /** The families, kept in the Family.RankingList entry. */
    private JSONArray families() {
        return entry().getJSONArray("families");
    }

    private JSONObject entry() {
        return state.services.getJSONObject("Family.RankingList");
    }

    /** The family family_id, or null. */
    private JSONObject family(Call c) {
        return Handlers.find(families(), c.param("family_id"), "id");
    }

    /** The family the user is a member of, or null. */
    private JSONObject familyOf(String uid) {
        for (Object o : families()) {
            if (((JSONObject) o).getJSONArray("member_ids").contains(uid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static boolean leads(JSONObject family, String uid) {
        return family.getString("leader").equals(uid);
    }

    /** Whether the user leads the family or is one of its admins. */
    private static boolean manages(JSONObject family, String uid) {
        return leads(family, uid) || family.getJSONArray("admins").contains(uid);
    }

    /** Shows the family on the user (its "family" and the profile's "family_info"), or takes it off (null). */
    private static void show(JSONObject user, JSONObject family) {
        if (family == null) {
            user.remove("family");
            user.remove("family_info");
            return;
        }
        JSONObject shown = new JSONObject(true);
        shown.put("id", family.getString("id"));
        shown.put("name", family.getString("name"));
        shown.put("family_level", family.getIntValue("family_level"));
        shown.put("avatar", family.getString("avatar"));
        shown.put("family_group", "family_" + family.getString("id"));
        user.put("family", shown);
        // a copy: one object twice in a reply would be written as a reference
        user.put("family_info", shown.clone());
    }

    /** Makes the user a member: the user's applications and invitations go, the user shows the family. */
    private Reply join(JSONObject family, String uid) {
        if (familyOf(uid) != null) {
            return Reply.error(1, "Already in a family");
        }
        if (family.getJSONArray("member_ids").size() >= family.getIntValue("max_member")) {
            return Reply.error(1, "The family is full");
        }
        family.getJSONArray("member_ids").add(uid);
        state.familyRequests.removeIf(r -> r.getString("uid").equals(uid));
        show(state.users.get(uid), family);
        return Reply.ok(new JSONObject());
    }

    /** Ends the families whose dissolution time has come: their members leave, their requests go. */
    private void dissolveDue() {
        long now = System.currentTimeMillis() / 1000;
        families().removeIf(o -> {
            JSONObject f = (JSONObject) o;
            if (!f.containsKey("dissolve_at") || f.getLongValue("dissolve_at") > now) {
                return false;
            }
            for (Object uid : f.getJSONArray("member_ids")) {
                show(state.users.get(uid.toString()), null);
            }
            state.familyRequests.removeIf(r -> r.getString("family_id").equals(f.getString("id")));
            return true;
        });
    }

    /** The families by prestige, highest first. */
    private List<JSONObject> ranked() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : families()) {
            list.add((JSONObject) o);
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("prestige"), a.getLongValue("prestige")));
        return list;
    }

    /** A family as the ranking and the request lists show it: {id, name, avatar, family_level, members, max_member, prestige}. */
    private static JSONObject row(JSONObject f) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"id", "name", "avatar", "family_level", "max_member", "prestige"}) {
            row.put(k, f.get(k));
        }
        row.put("members", String.valueOf(f.getJSONArray("member_ids").size()));
        return row;
    }

    /**
     * The family square: the entry's "with", page p of the families by prestige (type 2, the
     * newest tab: the newest family, the highest id, first), each with status 1 when the user has
     * applied to it, and the user's own family (myFamily, with its ranking and is_leader), "" for none.
     */
    private Reply ranking(Call c) {
        String me = c.user.getString("id");
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> ranked = ranked();
        List<JSONObject> shown = new ArrayList<>(ranked);
        if ("2".equals(c.param("type"))) {
            shown.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        }
        for (JSONObject f : shown) {
            JSONObject row = row(f);
            row.put("status", state.familyRequests.stream().anyMatch(r -> r.getString("uid").equals(me)
                    && r.getString("family_id").equals(f.getString("id")) && r.getString("type").equals("0")) ? 1 : 0);
            list.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.putAll(entry().getJSONObject("with"));
        JSONObject mine = familyOf(me);
        if (mine != null) {
            JSONObject my = row(mine);
            my.put("ranking", ranked.indexOf(mine) + 1);
            my.put("is_leader", leads(mine, me) ? "1" : "0");
            info.put("myFamily", my);
        }
        info.put("list", Handlers.page(c, list));
        return Reply.ok(info);
    }

    /** An application of the user to join the family family_id (once; refused to a member of a family). */
    private Reply apply(Call c) {
        JSONObject family = family(c);
        String me = c.user.getString("id");
        if (family == null) {
            return Reply.error(1, "The family does not exist");
        }
        if (familyOf(me) != null) {
            return Reply.error(1, "Already in a family");
        }
        request(me, family, "0");
        return new Reply(0, "Application sent", new JSONObject());
    }

    /** Keeps an application ("0") or invitation ("1") of the user for the family, once. */
    private void request(String uid, JSONObject family, String type) {
        if (state.familyRequests.stream().noneMatch(r -> r.getString("uid").equals(uid)
                && r.getString("family_id").equals(family.getString("id")) && r.getString("type").equals(type))) {
            JSONObject r = new JSONObject(true);
            r.put("id", String.valueOf(nextRequest++));
            r.put("uid", uid);
            r.put("family_id", family.getString("id"));
            r.put("type", type);
            r.put("time", System.currentTimeMillis() / 1000);
            state.familyRequests.add(r);
        }
    }

    /**
     * The family page (FamilyMyBean): the family (finfo, with the prestige its next level needs),
     * the viewer's role when a member (f_user_info), the members and liked anchors, the counts, the
     * integral pool (f_income), the members' coins spent (f_out) and integral (f_member_prestige).
     */
    private Reply mine(Call c) {
        JSONObject f = family(c);
        if (f == null) {
            return Reply.error(1, "The family does not exist");
        }
        String me = c.user.getString("id");
        JSONObject finfo = new JSONObject(true);
        for (String k : new String[]{"id", "name", "familynum", "avatar", "back_image", "introduce", "family_level", "prestige"}) {
            finfo.put(k, f.get(k));
        }
        finfo.put("familynum_prefix", entry().getString("numPrefix"));
        JSONArray next = entry().getJSONArray("levelPrestige");
        finfo.put("family_next", next.getIntValue(Math.min(f.getIntValue("family_level"), next.size() - 1)));
        JSONArray role = new JSONArray();
        if (f.getJSONArray("member_ids").contains(me)) {
            JSONObject r = new JSONObject(true);
            r.put("is_admin", f.getJSONArray("admins").contains(me) ? "1" : "0");
            r.put("is_leader", leads(f, me) ? "1" : "0");
            role.add(r);
        }
        long spent = 0;
        long integral = 0;
        for (Object uid : f.getJSONArray("member_ids")) {
            spent += spentBy(uid.toString());
            integral += f.getJSONObject("integrals").getLongValue(uid.toString());
        }
        JSONObject info = new JSONObject(true);
        info.put("finfo", finfo);
        info.put("f_user_info", role);
        info.put("f_member_list", people(f.getJSONArray("member_ids")));
        info.put("love_data", people(f.getJSONArray("love")));
        info.put("f_member", String.valueOf(f.getJSONArray("member_ids").size()));
        info.put("f_max_member", f.getString("max_member"));
        info.put("max_love", entry().getString("maxLove"));
        info.put("f_income", String.valueOf(f.getLongValue("integral")));
        info.put("f_out", String.valueOf(spent));
        info.put("f_member_prestige", String.valueOf(integral));
        info.put("isOpenTask", 1);
        info.put("h5IntroduceUrl", entry().getJSONObject("with").getString("h5IntroduceUrl"));
        info.put("h5rankingUrl", entry().getString("h5rankingUrl"));
        return Reply.ok(info);
    }

    /** The coins the user spent (State.expenses). */
    private long spentBy(String uid) {
        long total = 0;
        for (JSONObject row : state.expenses.getOrDefault(uid, List.of())) {
            total += row.getLongValue("total");
        }
        return total;
    }

    /** The users as the family page's avatar rows show them: {uid, user_nicename, avatar}. */
    private JSONArray people(JSONArray uids) {
        JSONArray out = new JSONArray();
        for (Object uid : uids) {
            JSONObject u = state.users.get(uid.toString());
            JSONObject p = new JSONObject(true);
            p.put("uid", uid.toString());
            p.put("user_nicename", u.getString("user_nicename"));
            p.put("avatar", u.getString("avatar"));
            out.add(p);
        }
        return out;
    }

    /**
     * The members of family_id as the member page reads them: {leaders, admins, list} of
     * {uid, family_id, user_nicename, avatar, prestige (the member's integral), is_admin,
     * is_leader}; the admins and the other members are paged (page), the leader always comes.
     */
    private Reply members(Call c) {
        JSONObject f = family(c);
        if (f == null) {
            return Reply.error(1, "The family does not exist");
        }
        List<JSONObject> leaders = new ArrayList<>();
        List<JSONObject> admins = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (Object o : f.getJSONArray("member_ids")) {
            String uid = o.toString();
            JSONObject u = state.users.get(uid);
            JSONObject m = new JSONObject(true);
            m.put("uid", uid);
            m.put("family_id", f.getString("id"));
            m.put("user_nicename", u.getString("user_nicename"));
            m.put("avatar", u.getString("avatar"));
            m.put("prestige", String.valueOf(f.getJSONObject("integrals").getLongValue(uid)));
            m.put("is_admin", f.getJSONArray("admins").contains(uid) ? "1" : "0");
            m.put("is_leader", leads(f, uid) ? "1" : "0");
            (leads(f, uid) ? leaders : f.getJSONArray("admins").contains(uid) ? admins : others).add(m);
        }
        JSONObject info = new JSONObject(true);
        info.put("leaders", leaders);
        info.put("admins", Handlers.page(c, admins));
        info.put("list", Handlers.page(c, others));
        return Reply.ok(info);
    }

    /**
     * The request list of the entry's "side": the user's own ("user": applications sent and
     * invitations received, named by the family) or those of the family the user leads or
     * administers ("admin": applications received and invitations sent, named by the user), as
     * {list} of {id, uid, family_id, name, avatar, members, prestige, type}, page page.
     */
    private Reply requests(Call c) {
        String me = c.user.getString("id");
        boolean admin = "admin".equals(c.entry.getString("side"));
        JSONObject mine = familyOf(me);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : state.familyRequests) {
            JSONObject f = Handlers.find(families(), r.getString("family_id"), "id");
            if (admin ? mine != f || !manages(f, me) : !r.getString("uid").equals(me)) {
                continue;
            }
            JSONObject row = row(f);
            row.put("id", r.getString("id"));
            row.put("uid", r.getString("uid"));
            row.put("family_id", f.getString("id"));
            row.put("type", r.getString("type"));
            if (admin) {
                JSONObject u = state.users.get(r.getString("uid"));
                row.put("name", u.getString("user_nicename"));
                row.put("avatar", u.getString("avatar"));
            }
            rows.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("list", Handlers.page(c, rows));
        return Reply.ok(info);
    }

    /** The request id (else the one of the user touid for the family family_id) of the given type, or null. */
    private JSONObject findRequest(Call c, String uid, String type) {
        for (JSONObject r : state.familyRequests) {
            if (r.getString("type").equals(type) && (r.getString("id").equals(c.param("id"))
                    || r.getString("uid").equals(uid) && r.getString("family_id").equals(c.param("family_id")))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Accepts a request: the entry's "side" "admin" an application to the family the user manages
     * (VerifyAccept), "user" an invitation to the user (ReceiveInvite); its user joins the family.
     */
    private Reply accept(Call c) {
        boolean admin = "admin".equals(c.entry.getString("side"));
        String me = c.user.getString("id");
        JSONObject r = findRequest(c, admin ? c.param("touid") : me, admin ? "0" : "1");
        JSONObject f = r == null ? null : Handlers.find(families(), r.getString("family_id"), "id");
        if (f == null || (admin ? !manages(f, me) : !r.getString("uid").equals(me))) {
            return Reply.error(1, "The request does not exist");
        }
        return join(f, r.getString("uid"));
    }

    /**
     * Takes back or refuses a request. "user" side (CancelRefuse): type 1 the user's application,
     * 2 an invitation to the user; "admin" side (VerifyCancelRefuse): type 1 an invitation of the
     * family the user manages, 2 an application to it.
     */
    private Reply refuse(Call c) {
        boolean admin = "admin".equals(c.entry.getString("side"));
        String me = c.user.getString("id");
        String type = admin == "1".equals(c.param("type")) ? "1" : "0";
        JSONObject r = findRequest(c, admin ? c.param("touid") : me, type);
        JSONObject f = r == null ? null : Handlers.find(families(), r.getString("family_id"), "id");
        if (f == null || (admin ? !manages(f, me) : !r.getString("uid").equals(me))) {
            return Reply.error(1, "The request does not exist");
        }
        state.familyRequests.remove(r);
        return Reply.ok(new JSONObject());
    }

    /** The leader or an admin invites the user touid, who is in no family, to the family. */
    private Reply invite(Call c) {
        JSONObject f = family(c);
        JSONObject to = state.users.get(String.valueOf(c.param("touid")));
        if (f == null || !manages(f, c.user.getString("id"))) {
            return Reply.error(1, "Only the leader and the admins may invite");
        }
        if (to == null || familyOf(to.getString("id")) != null) {
            return Reply.error(1, "Already in a family");
        }
        request(to.getString("id"), f, "1");
        return Reply.ok(new JSONObject());
    }

    /**
     * The member uid leaves the family family_id: by quitting (uid the user) or kicked out by the
     * leader (or by an admin, an ordinary member); the leader cannot leave.
     */
    private Reply leave(Call c, String uid) {
        JSONObject f = family(c);
        String me = c.user.getString("id");
        if (f == null || uid == null || !f.getJSONArray("member_ids").contains(uid)) {
            return Reply.error(1, "Not a member of the family");
        }
        if (leads(f, uid)) {
            return Reply.error(1, "The leader cannot leave the family");
        }
        if (!uid.equals(me) && !leads(f, me) && !(manages(f, me) && !f.getJSONArray("admins").contains(uid))) {
            return Reply.error(1, "No permission");
        }
        f.getJSONArray("member_ids").remove(uid);
        f.getJSONArray("admins").remove(uid);
        show(state.users.get(uid), null);
        return Reply.ok(new JSONObject());
    }

    /** The leader hands the family to the member touid. */
    private Reply transfer(Call c) {
        JSONObject f = family(c);
        String to = c.param("touid");
        if (f == null || !leads(f, c.user.getString("id")) || !f.getJSONArray("member_ids").contains(to)) {
            return Reply.error(1, "No permission");
        }
        f.put("leader", to);
        f.getJSONArray("admins").remove(to);
        return Reply.ok(new JSONObject());
    }

    /** The leader makes the member touid an admin (type 1) or an ordinary member again (other types). */
    private Reply admin(Call c) {
        JSONObject f = family(c);
        String to = c.param("touid");
        if (f == null || !leads(f, c.user.getString("id")) || !f.getJSONArray("member_ids").contains(to) || leads(f, to)) {
            return Reply.error(1, "No permission");
        }
        f.getJSONArray("admins").remove(to);
        if ("1".equals(c.param("type"))) {
            f.getJSONArray("admins").add(to);
        }
        return Reply.ok(new JSONObject());
    }

    /** The leader or an admin saves the family's introduction. */
    private Reply edit(Call c) {
        JSONObject f = family(c);
        if (f == null || !manages(f, c.user.getString("id"))) {
            return Reply.error(1, "No permission");
        }
        f.put("introduce", c.param("introduce") == null ? "" : c.param("introduce"));
        return Reply.ok(new JSONObject());
    }

    /** The leader deletes the family: it ends the entry's dissolveSeconds from now unless called off. */
    private Reply delete(Call c) {
        JSONObject f = family(c);
        if (f == null || !leads(f, c.user.getString("id"))) {
            return Reply.error(1, "No permission");
        }
        f.put("dissolve_at", System.currentTimeMillis() / 1000 + entry().getLongValue("dissolveSeconds"));
        return Reply.ok(new JSONObject());
    }

    /**
     * The family's settings (introduce, h5editUrl) with its dissolution: type 1 calls it off (the
     * leader), type 2 asks; status 2 while it runs, with the seconds left (surplusTime), else 1.
     */
    private Reply dissolution(Call c) {
        JSONObject f = family(c);
        if (f == null || !f.getJSONArray("member_ids").contains(c.user.getString("id"))) {
            return Reply.error(1, "Not a member of the family");
        }
        if ("1".equals(c.param("type"))) {
            if (!leads(f, c.user.getString("id"))) {
                return Reply.error(1, "No permission");
            }
            f.remove("dissolve_at");
        }
        boolean running = f.containsKey("dissolve_at");
        JSONObject info = new JSONObject(true);
        info.put("status", running ? 2 : 1);
        info.put("surplusTime", running ? f.getLongValue("dissolve_at") - System.currentTimeMillis() / 1000 : 0);
        info.put("introduce", f.getString("introduce"));
        info.put("h5editUrl", entry().getString("h5editUrl"));
        return Reply.ok(info);
    }

    /** An anchor as the liked-anchor rows read it: {uid, user_nicename, avatar, sex, signature, wear_medal}. */
    private static JSONObject anchor(JSONObject u) {
        JSONObject a = new JSONObject(true);
        a.put("uid", u.getString("id"));
        a.put("user_nicename", u.getString("user_nicename"));
        a.put("avatar", u.getString("avatar"));
        a.put("sex", u.getIntValue("sex"));
        a.put("signature", u.getString("signature"));
        a.put("wear_medal", new JSONArray());
        return a;
    }

    /** The anchors the family family_id likes. */
    private Reply loves(Call c) {
        JSONObject f = family(c);
        if (f == null) {
            return Reply.error(1, "The family does not exist");
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object uid : f.getJSONArray("love")) {
            out.add(anchor(state.users.get(uid.toString())));
        }
        return Reply.ok(out);
    }

    /** The anchor whose shown number (goodnum, else id) is goodnum. */
    private Reply findAnchor(Call c) {
        String num = String.valueOf(c.param("goodnum"));
        for (JSONObject u : state.users.values()) {
            if ("1".equals(u.getString("is_anchor")) && num.equals(u.getString("goodnum") != null ? u.getString("goodnum") : u.getString("id"))) {
                return Reply.ok(anchor(u));
            }
        }
        return Reply.error(1, "No anchor has this ID");
    }

    /** The leader or an admin adds (AddLove, the entry's "add") the anchor touid to the family's liked anchors (up to maxLove) or takes one off. */
    private Reply love(Call c) {
        JSONObject f = family(c);
        JSONObject to = state.users.get(String.valueOf(c.param("touid")));
        if (f == null || !manages(f, c.user.getString("id"))) {
            return Reply.error(1, "No permission");
        }
        JSONArray love = f.getJSONArray("love");
        if (!c.entry.getBooleanValue("add")) {
            love.remove(c.param("touid"));
            return Reply.ok(new JSONObject());
        }
        if (to == null || !"1".equals(to.getString("is_anchor"))) {
            return Reply.error(1, "No anchor has this ID");
        }
        if (love.size() >= entry().getIntValue("maxLove")) {
            return Reply.error(1, "The list is full");
        }
        if (!love.contains(to.getString("id"))) {
            love.add(to.getString("id"));
        }
        return Reply.ok(new JSONObject());
    }

    /**
     * The family task page: the integral pool and the user's integral, the coins the members and
     * the user spent, the entry's task steps (status 1 once the members' spending reaches one), the
     * integral of the steps reached and of all of them, and the user's share of what is reached.
     */
    private Reply task(Call c) {
        JSONObject f = family(c);
        String me = c.user.getString("id");
        if (f == null || !f.getJSONArray("member_ids").contains(me)) {
            return Reply.error(1, "Not a member of the family");
        }
        long spent = 0;
        for (Object uid : f.getJSONArray("member_ids")) {
            spent += spentBy(uid.toString());
        }
        long reached = 0;
        long top = 0;
        JSONArray steps = new JSONArray();
        for (Object o : entry().getJSONArray("taskSteps")) {
            JSONObject step = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("consumption", step.getString("consumption"));
            row.put("status", spent >= step.getLongValue("consumption") ? 1 : 0);
            reached += spent >= step.getLongValue("consumption") ? step.getLongValue("integral") : 0;
            top += step.getLongValue("integral");
            steps.add(row);
        }
        JSONObject info = new JSONObject(true);
        info.put("family_integral", String.valueOf(f.getLongValue("integral")));
        info.put("user_integral", String.valueOf(f.getJSONObject("integrals").getLongValue(me)));
        info.put("family_consumption", String.valueOf(spent));
        info.put("user_consumption", String.valueOf(spentBy(me)));
        info.put("estimate_family_integral", String.valueOf(reached));
        info.put("estimate_family_integral_top", String.valueOf(top));
        info.put("estimate_user_integral", String.valueOf(reached / f.getJSONArray("member_ids").size()));
        info.put("family_avatar", f.getString("avatar"));
        info.put("h5TaskIntroduceUrl", entry().getString("h5TaskIntroduceUrl"));
        info.put("task", steps);
        return Reply.ok(info);
    }

    /**
     * The leader shares out the integral pool: user_rate lists "uid,percent" pairs ("|"-separated);
     * each member named gets that percent of the pool, which keeps the rest.
     */
    private Reply share(Call c) {
        JSONObject f = family(c);
        if (f == null || !leads(f, c.user.getString("id"))) {
            return Reply.error(1, "No permission");
        }
        Map<String, Long> shares = new java.util.LinkedHashMap<>();
        long percent = 0;
        for (String pair : String.valueOf(c.param("user_rate")).split("\\|")) {
            String[] p = pair.split(",");
            if (p.length != 2 || !f.getJSONArray("member_ids").contains(p[0].trim())) {
                return Reply.error(1, "Only members get a share");
            }
            shares.merge(p[0].trim(), Long.parseLong(p[1].trim()), Long::sum);
            percent += Long.parseLong(p[1].trim());
        }
        if (percent > 100) {
            return Reply.error(1, "The shares come to more than 100%");
        }
        long pool = f.getLongValue("integral");
        long given = 0;
        for (Map.Entry<String, Long> e : shares.entrySet()) {
            long part = pool * e.getValue() / 100;
            f.getJSONObject("integrals").put(e.getKey(), f.getJSONObject("integrals").getLongValue(e.getKey()) + part);
            given += part;
        }
        f.put("integral", pool - given);
        return Reply.ok(new JSONObject());
    }

    /** A member changes integral into coins: coin coins take coin times the entry's integralPerCoin of the member's integral. */
    private Reply exchange(Call c) {
        JSONObject f = family(c);
        String me = c.user.getString("id");
        long coins = c.param("coin") == null ? 0 : Long.parseLong(c.param("coin"));
        if (f == null || !f.getJSONArray("member_ids").contains(me)) {
            return Reply.error(1, "Not a member of the family");
        }
        long cost = coins * entry().getLongValue("integralPerCoin");
        long have = f.getJSONObject("integrals").getLongValue(me);
        if (coins <= 0 || have < cost) {
            return Reply.error(1, "Not enough integral");
        }
        f.getJSONObject("integrals").put(me, have - cost);
        c.user.put("coin", Handlers.coin(c.user) + coins);
        return new Reply(0, c.entry.getString("msg"), new JSONObject());
    }
}
