/*
 * The seats of the voice (radio) and multi-guest rooms, kept per room by the anchor's uid (which is
 * also the room id and the goodnum the app sends for the room): the users waiting for a seat, each
 * request with its number, the users the anchor invited, and the guests on the seats with their
 * mic states. The radioRoom and multiVideo paths act on the same seats. applyMic and requestMic
 * put the caller on the wait list for the seat she asks for (site; an invited caller naming no
 * seat takes the seat offered, one naming a seat drops the invitation; the anchor naming a user
 * seats that user; a multi-guest room's guest moves to it when it is free); a guest sits on the
 * seat she asked for when it is free, else on the first free one,
 * and keeps it until she leaves or changes it; agreeMic seats the waiting
 * user the anchor names, or drops the request when refused; inviteMic notes the anchor's
 * invitation with the seat it names (site), on which the invited caller sits as a guest who asked
 * for it, and userAgreeMic seats the invited caller; offMic
 * and hangUpMic take the caller (or the user the anchor names) off the seats and the wait list;
 * forbidMic locks or unlocks a guest's mic
 * (anchorVoice); muteMic turns the caller's own mic off or on (userVoice); changeMic turns a
 * multi-guest room's guest's voice off or on (voice); waitList, guestList,
 * refreshRoom and a viewer's room details (radioGuestList, in a multi-guest room its whole row of
 * seats as micInfo tells it) answer from this state. At most eight
 * guests sit in a voice room; a multi-guest room has the seats its anchor chose (people: 4, 6 or 9),
 * the first the host's. Each change is told to the room through its chat (RoomChat), as the room's message
 * handler reads it (method "radio", or "multiVideo" in a multi-guest room): applyMic {uid} when a
 * user waits or leaves the wait list for a seat or by a refusal (the anchor's wait tab loads its
 * list again on it), inviteMic {uid} to the invited user, forbidMic {uid, anchorVoice} when a guest's mic
 * is locked or unlocked, hangUpMic {uid} when the anchor takes a guest off, and micInfo {list} with
 * the seats whenever a guest sits, moves, leaves or changes a mic (a multi-guest room's whole row of seats
 * in order: the host's first, each guest on her own seat, null on each empty one).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import stubserver.Dispatcher.Call;
import stubserver.Envelopes.Reply;

final class LiveSeats {

    /** The guests' seats a voice room has. */
    private static final int SEATS = 8;

    private final State state;
    /** The rooms' seats by the anchor's uid. */
    private final Map<String, Room> rooms = new HashMap<>();
    private long nextRequest = 1;

    /**
     * One room's wait list (request rows by uid), invitations, guests (seat rows, in the order they
     * sat) and seats by uid: the one each waiting user asked for or invited user was offered, then
     * the one each guest sits on (1 is the first after the host's).
     */
    private static final class Room {
        final Map<String, JSONObject> waiting = new LinkedHashMap<>();
        final Set<String> invited = new LinkedHashSet<>();
        final List<JSONObject> guests = new ArrayList<>();
        final Map<String, Integer> sites = new HashMap<>();
    }

    LiveSeats(State state) {
        this.state = state;
    }

    /** Adds the seat handlers under the names the seed gives the paths. */
    void register(Map<String, Function<Call, Reply>> byName) {
        byName.put("seatApply", signedIn(this::apply));
        byName.put("seatAgree", signedIn(this::agree));
        byName.put("seatUserAgree", signedIn(this::userAgree));
        byName.put("seatInvite", signedIn(this::invite));
        byName.put("seatOff", signedIn(this::off));
        byName.put("seatForbid", signedIn(this::forbid));
        byName.put("seatMute", signedIn(this::mute));
        byName.put("seatVoice", signedIn(this::voice));
        byName.put("seatRefresh", signedIn(c -> Reply.ok(Map.of("list", guests(c)))));
        byName.put("seatWaitList", signedIn(this::waitList));
        byName.put("seatGuestList", signedIn(c -> Reply.ok(Map.of("total", guests(c).size(), "list", guests(c)))));
    }

    /** The seats of the room a viewer enters (liveuid), as its entry details carry them: {list}, as micInfo tells them. */
    Map<String, Object> guestList(Call c) {
        String room = room(c);
        return Map.of("list", room == null ? List.of() : seats(room));
    }

    /** The room's seats go when its live ends. */
    void close(String anchor) {
        rooms.remove(anchor);
    }

    private static Function<Call, Reply> signedIn(Function<Call, Reply> h) {
        return c -> c.user == null ? Reply.loggedOut() : h.apply(c);
    }

    /**
     * The caller joins the wait list (once) for the seat site, or as a multi-guest room's guest moves
     * to it when it is free; an invited caller naming no seat (site absent or 0) takes the seat
     * offered, one naming a seat drops the invitation; the anchor naming a user seats that user.
     */
    private Reply apply(Call c) {
        String room = room(c);
        if (room == null) {
            return Reply.error(1, "The live has ended");
        }
        String me = c.user.getString("id");
        String target = target(c, room);
        if (me.equals(room)) {
            return target == null ? Reply.error(1, "No such user") : seat(room, target);
        }
        Room r = rooms.computeIfAbsent(room, k -> new Room());
        int site = c.param("site") == null ? 0 : Integer.parseInt(c.param("site"));
        if (r.invited.remove(me) && site == 0) {
            // an invited user's application naming no seat takes the seat the anchor offered (one
            // naming a seat drops the invitation and waits for that seat)
            return seat(room, me);
        }
        if (seated(r, me) && site >= 1 && site < live(room).getIntValue("peopleNumber") && !taken(r, site)) {
            r.sites.put(me, site);
            tellSeats(room, me);
        }
        if (!seated(r, me) && !r.waiting.containsKey(me)) {
            JSONObject row = row(me);
            row.put("id", String.valueOf(nextRequest++));
            r.waiting.put(me, row);
            r.sites.put(me, site);
            tell(room, me, "applyMic", user(me));
        }
        return Reply.ok(Map.of("reqNo", r.waiting.containsKey(me) ? r.waiting.get(me).getString("id") : ""));
    }

    /** The anchor seats a waiting user, or drops the request when the answer is a refusal. */
    private Reply agree(Call c) {
        String room = room(c);
        String target = room == null ? null : target(c, room);
        if (target == null || !c.user.getString("id").equals(room)) {
            return Reply.error(1, "No such request");
        }
        if ("false".equals(c.param("agree")) || "refuse".equals(c.param("action"))) {
            if (rooms.computeIfAbsent(room, k -> new Room()).waiting.remove(target) != null) {
                tell(room, room, "applyMic", user(target));
            }
            return Reply.ok("");
        }
        return seat(room, target);
    }

    /** The invited caller takes a seat. */
    private Reply userAgree(Call c) {
        String me = c.user.getString("id");
        for (Map.Entry<String, Room> e : rooms.entrySet()) {
            if (e.getValue().invited.contains(me)) {
                return seat(e.getKey(), me);
            }
        }
        return Reply.error(1, "No invitation");
    }

    /** The anchor invites a user to the seat site. */
    private Reply invite(Call c) {
        String room = room(c);
        String target = room == null ? null : target(c, room);
        if (target == null || !c.user.getString("id").equals(room)) {
            return Reply.error(1, "No such user");
        }
        Room r = rooms.computeIfAbsent(room, k -> new Room());
        r.invited.add(target);
        if (!seated(r, target)) {
            r.sites.put(target, c.param("site") == null ? 0 : Integer.parseInt(c.param("site")));
        }
        tell(room, room, "inviteMic", user(target));
        return Reply.ok("");
    }

    /** The caller (or the user the anchor names) leaves the seats and the wait list. */
    private Reply off(Call c) {
        String me = c.user.getString("id");
        String room = room(c);
        String who = room != null && me.equals(room) ? target(c, room) : me;
        if (room == null || who == null) {
            return Reply.error(1, "Not on a seat");
        }
        Room r = rooms.computeIfAbsent(room, k -> new Room());
        r.waiting.remove(who);
        r.invited.remove(who);
        r.sites.remove(who);
        if (r.guests.removeIf(g -> who.equals(g.getString("uid")))) {
            if (!who.equals(me)) {
                tell(room, me, "hangUpMic", user(who));
            }
            tellSeats(room, me);
        }
        return Reply.ok("");
    }

    /** The anchor locks a guest's mic, or unlocks it. */
    private Reply forbid(Call c) {
        String room = room(c);
        JSONObject guest = room == null || !c.user.getString("id").equals(room) ? null : guest(room, target(c, room));
        if (guest == null) {
            return Reply.error(1, "Not on a seat");
        }
        guest.put("anchorVoice", !guest.getBooleanValue("anchorVoice"));
        JSONObject lock = user(guest.getString("uid"));
        lock.put("anchorVoice", guest.getBooleanValue("anchorVoice"));
        tell(room, room, "forbidMic", lock);
        tellSeats(room, room);
        return Reply.ok(guest);
    }

    /** The caller's own mic: mute "1" (or "true") turns it off, another value on. */
    private Reply mute(Call c) {
        String room = room(c);
        JSONObject guest = room == null ? null : guest(room, c.user.getString("id"));
        if (guest == null) {
            return Reply.error(1, "Not on a seat");
        }
        String mute = c.param("mute");
        guest.put("userVoice", !("1".equals(mute) || "true".equals(mute)));
        tellSeats(room, c.user.getString("id"));
        return Reply.ok(guest);
    }

    /** The anchor turns the voice of the guest reqNo (a user id) of its room off, or on again. */
    private Reply voice(Call c) {
        String room = room(c);
        JSONObject guest = room == null || !c.user.getString("id").equals(room) ? null : guest(room, c.param("reqNo"));
        if (guest == null) {
            return Reply.error(1, "Not on a seat");
        }
        guest.put("voice", !guest.getBooleanValue("voice"));
        tellSeats(room, room);
        return Reply.ok(guest);
    }

    /** Page pageNo of pageSize of the room's wait list, as {totalCount, result}. */
    private Reply waitList(Call c) {
        String room = room(c);
        List<JSONObject> rows = room == null || !rooms.containsKey(room) ? List.of()
                : new ArrayList<>(rooms.get(room).waiting.values());
        int page = Math.max(1, Integer.parseInt(c.param("pageNo") == null ? "1" : c.param("pageNo")));
        int size = Math.max(1, Integer.parseInt(c.param("pageSize") == null ? "20" : c.param("pageSize")));
        int from = Math.min(rows.size(), (page - 1) * size);
        JSONObject info = new JSONObject(true);
        info.put("totalCount", rows.size());
        info.put("result", rows.subList(from, Math.min(rows.size(), from + size)));
        return Reply.ok(info);
    }

    /**
     * Seats the user on the seat she asked for when it is free, else on the room's first free seat,
     * out of the wait list and the invitations.
     */
    private Reply seat(String room, String uid) {
        Room r = rooms.computeIfAbsent(room, k -> new Room());
        if (!seated(r, uid)) {
            JSONObject l = live(room);
            int seats = "4".equals(l.getString("type")) ? l.getIntValue("peopleNumber") - 1 : SEATS;
            if (r.guests.size() >= seats) {
                return Reply.error(1, "The seats are full");
            }
            int site = r.sites.getOrDefault(uid, 0);
            if (site < 1 || site > seats || taken(r, site)) {
                site = 1;
                while (taken(r, site)) {
                    site++;
                }
            }
            r.sites.put(uid, site);
            r.guests.add(seatRow(uid, room + "_" + uid));
            tellSeats(room, uid);
        }
        r.invited.remove(uid);
        if (r.waiting.remove(uid) != null) {
            tell(room, uid, "applyMic", user(uid));
        }
        return Reply.ok("");
    }

    /** A seat's row: the user uid with the mic stream, voice on, no video. */
    private JSONObject seatRow(String uid, String stream) {
        JSONObject u = state.users.get(uid);
        JSONObject guest = new JSONObject(true);
        guest.put("uid", uid);
        guest.put("userNicename", u.getString("user_nicename"));
        guest.put("avatar", u.getString("avatar"));
        guest.put("sex", u.getIntValue("sex"));
        guest.put("userLevel", u.getString("level"));
        guest.put("selfMicStream", stream);
        guest.put("anchorVoice", true);
        guest.put("userVoice", true);
        guest.put("voice", true);
        guest.put("video", false);
        return guest;
    }

    /** The live of the room (the anchor's uid) on air, or an empty one. */
    private JSONObject live(String room) {
        return state.lives.stream().filter(l -> room.equals(l.getString("uid"))).findFirst().orElse(new JSONObject());
    }

    /** Tells the room (the anchor's uid) through its chat: action with data, from the user from. */
    private void tell(String room, String from, String action, JSONObject data) {
        for (JSONObject l : state.lives) {
            if (room.equals(l.getString("uid"))) {
                RoomChat.post(l.getString("roomid"), from, "4".equals(l.getString("type")) ? "multiVideo" : "radio", action, data);
            }
        }
    }

    /** Tells the room its seats: micInfo {list}. */
    private void tellSeats(String room, String from) {
        JSONObject seats = new JSONObject(true);
        seats.put("list", seats(room));
        tell(room, from, "micInfo", seats);
    }

    /** The room's seats: its guests; in a multi-guest room the host's, each guest's own and the empty ones (null). */
    private List<JSONObject> seats(String room) {
        JSONObject l = live(room);
        List<JSONObject> list = new ArrayList<>(rooms.containsKey(room) ? rooms.get(room).guests : List.of());
        if ("4".equals(l.getString("type"))) {
            List<JSONObject> row = new ArrayList<>(Collections.nCopies(l.getIntValue("peopleNumber"), null));
            row.set(0, seatRow(room, l.getString("stream")));
            for (JSONObject guest : list) {
                row.set(rooms.get(room).sites.get(guest.getString("uid")), guest);
            }
            return row;
        }
        return list;
    }

    /** {uid}, the user a message names. */
    private static JSONObject user(String uid) {
        JSONObject data = new JSONObject(true);
        data.put("uid", uid);
        return data;
    }

    private static boolean seated(Room r, String uid) {
        return r.guests.stream().anyMatch(g -> uid.equals(g.getString("uid")));
    }

    /** Whether a guest sits on the seat site. */
    private static boolean taken(Room r, int site) {
        return r.guests.stream().anyMatch(g -> r.sites.get(g.getString("uid")) == site);
    }

    private JSONObject guest(String room, String uid) {
        Room r = rooms.get(room);
        return r == null || uid == null ? null
                : r.guests.stream().filter(g -> uid.equals(g.getString("uid"))).findFirst().orElse(null);
    }

    private List<JSONObject> guests(Call c) {
        String room = room(c);
        return room == null || !rooms.containsKey(room) ? List.of() : rooms.get(room).guests;
    }

    /** A wait-list row as the anchor's lists show it: {id, uid, avatar, userNiceName, sex, level}. */
    private JSONObject row(String uid) {
        JSONObject u = state.users.get(uid);
        JSONObject row = new JSONObject(true);
        row.put("uid", uid);
        row.put("avatar", u.getString("avatar"));
        row.put("userNiceName", u.getString("user_nicename"));
        row.put("sex", u.getIntValue("sex"));
        row.put("level", u.getIntValue("level"));
        return row;
    }

    /**
     * The room (its anchor's uid) a call is about: the live that liveNumber, roomid or liveuid
     * names, else the room where the caller or the user it names (goodnum, touid, userInfoId) sits
     * or waits, else the live that goodnum or reqNo names, else the caller's own live.
     */
    private String room(Call c) {
        for (String v : new String[]{c.param("liveNumber"), c.param("roomid"), c.param("liveuid")}) {
            if (onAir(v) != null) {
                return onAir(v);
            }
        }
        for (Map.Entry<String, Room> e : rooms.entrySet()) {
            for (String uid : new String[]{c.user.getString("id"), c.param("goodnum", "touid", "userInfoId")}) {
                if (uid != null && (seated(e.getValue(), uid) || e.getValue().waiting.containsKey(uid))) {
                    return e.getKey();
                }
            }
        }
        for (String v : new String[]{c.param("goodnum"), c.param("reqNo")}) {
            if (onAir(v) != null) {
                return onAir(v);
            }
        }
        return onAir(c.user.getString("id"));
    }

    /** The anchor's uid of the live that uid or room id v names, or null. */
    private String onAir(String v) {
        for (JSONObject l : state.lives) {
            if (v != null && (v.equals(l.getString("uid")) || v.equals(l.getString("roomid")))) {
                return l.getString("uid");
            }
        }
        return null;
    }

    /**
     * The user a call names besides the room: a user id in goodnum, touid, applyUserInfoId,
     * userInfoId or action, or the user of the request number reqNo.
     */
    private String target(Call c, String room) {
        for (String k : new String[]{"goodnum", "touid", "applyUserInfoId", "userInfoId", "action"}) {
            String v = c.param(k);
            if (v != null && !v.equals(room) && state.users.containsKey(v)) {
                return v;
            }
        }
        Room r = rooms.get(room);
        if (r != null && c.param("reqNo") != null) {
            for (JSONObject row : r.waiting.values()) {
                if (c.param("reqNo").equals(row.getString("id"))) {
                    return row.getString("uid");
                }
            }
        }
        return null;
    }
}
