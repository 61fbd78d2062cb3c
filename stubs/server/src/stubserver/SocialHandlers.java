/*
 * The handlers of the square's posts and of what users leave for each other: the likes and
 * comments kept on each post (each post keeps its likers and its replies), a post's detail and a
 * user's newest post, the comments on the user's own posts, deleting a post or a short video, the
 * reports, the notices the server keeps for each user (the secretary's and the team's, and the
 * system messages with the results of the user's reports), the visits to a user's page, the shares
 * and views of short videos, the user's private chat messages of the day and chat assistant, and
 * the gifts a user gave a chat partner (from the gift log, State.giftsSent).
 * Registered by name from Handlers, in its style; Handlers' square list draws its posts through
 * post().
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

final class SocialHandlers {

    private final State state;
    private final Handlers handlers;

    SocialHandlers(State state, Handlers handlers) {
        this.state = state;
        this.handlers = handlers;
    }

    /** Adds this class's handlers to the server's names. */
    void register(Map<String, Function<Call, Reply>> byName) {
        byName.put("dynamicLike", Handlers.signedIn(this::like));
        byName.put("dynamicComment", Handlers.signedIn(this::comment));
        byName.put("dynamicDelete", Handlers.signedIn(this::deletePost));
        byName.put("dynamicDetail", this::detail);
        byName.put("newDynamic", this::newDynamic);
        byName.put("giftReceivers", Handlers.signedIn(this::giftReceivers));
        byName.put("newComments", Handlers.signedIn(this::newComments));
        byName.put("videoDelete", Handlers.signedIn(this::deleteVideo));
        byName.put("report", Handlers.signedIn(this::report));
        byName.put("systemMsg", Handlers.signedIn(this::systemMsg));
        byName.put("notices", Handlers.signedIn(c -> Reply.ok(new ArrayList<>(state.notices(c.user.getString("id"),
                c.entry.getString("kind"))))));
        byName.put("videoCount", this::videoCount);
        byName.put("chatWords", Handlers.signedIn(this::chatWords));
        byName.put("chatInfo", Handlers.signedIn(c -> {
            JSONObject info = new JSONObject(true);
            JSONObject words = c.user.getJSONObject("chat_words");
            info.put("chatPrivateNum", String.valueOf(words != null && today().equals(words.getString("day")) ? words.getLongValue("nums") : 0));
            info.put("is_chat_up", 1);
            return Reply.ok(info);
        }));
        byName.put("saveChatAssistant", Handlers.signedIn(this::saveChatAssistant));
        byName.put("chatAssistant", c -> {
            JSONObject u = state.users.get(String.valueOf(c.param("toUid")));
            return Reply.ok(u != null && u.containsKey("chat_assistant") ? u.getJSONObject("chat_assistant") : new JSONObject());
        });
        byName.put("visitHome", this::visitHome);
        byName.put("visitors", Handlers.signedIn(this::visitors));
        byName.put("clearVisitors", Handlers.signedIn(c -> {
            state.visitors.remove(c.user.getString("id"));
            return Reply.ok(new JSONObject());
        }));
    }

    /** The post of the square with the given id, or null. */
    private JSONObject findPost(String id) {
        for (JSONObject d : state.dynamics) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The list a post keeps under key (its "likers" or its "replies"), created on first use. */
    private static JSONArray kept(JSONObject post, String key) {
        if (!post.containsKey(key)) {
            post.put(key, new JSONArray());
        }
        return post.getJSONArray(key);
    }

    /** The author of a comment or like as the square's rows show it: {id, user_nicename, avatar}. */
    private JSONObject author(String uid) {
        JSONObject u = state.users.get(uid);
        JSONObject a = new JSONObject(true);
        a.put("id", uid);
        a.put("user_nicename", u == null ? "" : u.getString("user_nicename"));
        a.put("avatar", u == null ? "" : u.getString("avatar"));
        return a;
    }

    /**
     * A post as the viewer sees it in the square: its like count, whether the viewer likes it
     * (islike), its likers newest first (likes_list), its comments oldest first with their count,
     * and whether its author is on air (isliving).
     */
    JSONObject post(JSONObject d, JSONObject viewer) {
        JSONObject view = (JSONObject) d.clone();
        view.remove("likers");
        view.remove("replies");
        JSONArray likers = kept(d, "likers");
        view.put("likes", String.valueOf(likers.size()));
        view.put("islike", viewer != null && likers.contains(viewer.getString("id")) ? "1" : "0");
        JSONArray likeUsers = new JSONArray();
        for (int i = likers.size() - 1; i >= 0; i--) {
            JSONObject liker = author(likers.getString(i));
            JSONObject row = new JSONObject(true);
            row.put("uid", liker.getString("id"));
            row.put("avatar", liker.getString("avatar"));
            likeUsers.add(row);
        }
        JSONObject likesList = new JSONObject(true);
        likesList.put("user_list", likeUsers);
        view.put("likes_list", likesList);
        JSONArray rows = new JSONArray();
        for (Object o : kept(d, "replies")) {
            JSONObject reply = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("content", reply.getString("content"));
            row.put("userinfo", author(reply.getString("uid")));
            rows.add(row);
        }
        JSONObject comments = new JSONObject(true);
        comments.put("comments", String.valueOf(rows.size()));
        comments.put("commentlist", rows);
        view.put("comments", comments);
        view.put("isliving", state.lives.stream().anyMatch(l -> l.getString("uid").equals(d.getString("uid"))) ? "1" : "0");
        return view;
    }

    /** Likes the post dynamicid, or takes the user's like back when it has one; the reply tells the new state. */
    private Reply like(Call c) {
        JSONObject post = findPost(c.param("dynamicid"));
        if (post == null) {
            return Reply.error(1, "The post does not exist");
        }
        JSONArray likers = kept(post, "likers");
        String me = c.user.getString("id");
        if (!likers.remove(me)) {
            likers.add(me);
        }
        JSONObject info = new JSONObject(true);
        info.put("islike", likers.contains(me) ? "1" : "0");
        info.put("likes", String.valueOf(likers.size()));
        return Reply.ok(info);
    }

    /** Keeps the user's comment (content) on the post dynamicid, the reply to parentid when it is not "0". */
    private Reply comment(Call c) {
        JSONObject post = findPost(c.param("dynamicid"));
        String content = c.param("content");
        if (post == null) {
            return Reply.error(1, "The post does not exist");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.error(1, "Please enter a comment");
        }
        JSONArray replies = kept(post, "replies");
        JSONObject reply = new JSONObject(true);
        reply.put("id", String.valueOf(replies.size() + 1));
        reply.put("uid", c.user.getString("id"));
        reply.put("parentid", c.param("parentid") == null ? "0" : c.param("parentid"));
        reply.put("content", content);
        reply.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        replies.add(reply);
        return new Reply(0, c.entry.getString("msg"), new JSONObject());
    }

    /** Deletes the user's own post dynamicid from the square. */
    private Reply deletePost(Call c) {
        JSONObject post = findPost(c.param("dynamicid"));
        if (post == null || !post.getString("uid").equals(c.user.getString("id"))) {
            return Reply.error(1, "The post does not exist");
        }
        state.dynamics.remove(post);
        return new Reply(0, c.entry.getString("msg"), new JSONObject());
    }

    /**
     * A post as its detail and the chat's post card read it (ActiveBean): {id, uid, text,
     * activeType, imageList, voiceUrl, voiceDuration, videoImage, addtime (as shown), userBean}.
     */
    private JSONObject active(JSONObject d) {
        JSONObject a = new JSONObject(true);
        a.put("id", d.getString("id"));
        a.put("uid", d.getString("uid"));
        a.put("text", d.getString("title"));
        a.put("activeType", d.getIntValue("type"));
        a.put("imageList", d.containsKey("thumbs") ? d.getJSONArray("thumbs") : new JSONArray());
        a.put("voiceUrl", d.getString("voice"));
        a.put("voiceDuration", d.getString("length"));
        a.put("videoImage", d.getString("video_thumb"));
        a.put("addtime", d.getString("create_time"));
        a.put("userBean", author(d.getString("uid")));
        return a;
    }

    /** The post dynamicid as its detail page reads it. */
    private Reply detail(Call c) {
        JSONObject post = findPost(c.param("dynamicid"));
        return post == null ? Reply.error(1, "The post does not exist") : Reply.ok(active(post));
    }

    /**
     * The newest post of the user touid, which the private chat shows as a card (none: an empty
     * list); the card reads its addtime in seconds.
     */
    private Reply newDynamic(Call c) {
        for (JSONObject d : state.dynamics) {
            if (d.getString("uid").equals(c.param("touid"))) {
                JSONObject card = active(d);
                card.put("addtime", String.valueOf(java.time.LocalDateTime.parse(d.getString("create_time"),
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
                return Reply.ok(card);
            }
        }
        return Reply.ok(new ArrayList<>());
    }

    /**
     * Page p of the comments others left on the user's posts, newest first, as the interactive
     * messages list them: {dynamicid, uid, user_nicename, avatar, content, addtime (seconds)}.
     */
    private Reply newComments(Call c) {
        String me = c.user.getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : state.dynamics) {
            if (!d.getString("uid").equals(me)) {
                continue;
            }
            for (Object o : kept(d, "replies")) {
                JSONObject reply = (JSONObject) o;
                if (reply.getString("uid").equals(me)) {
                    continue;
                }
                JSONObject row = author(reply.getString("uid"));
                row.remove("id");
                row.put("dynamicid", d.getString("id"));
                row.put("uid", reply.getString("uid"));
                row.put("content", reply.getString("content"));
                row.put("addtime", reply.getString("addtime"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("addtime"), a.getLongValue("addtime")));
        return Reply.ok(Handlers.page(c, rows));
    }

    /** Deletes the user's own short video videoid with its comments. */
    private Reply deleteVideo(Call c) {
        String id = c.param("videoid");
        boolean removed = state.videos.removeIf(v -> v.getString("id").equals(id)
                && v.getString("uid").equals(c.user.getString("id")));
        if (!removed) {
            return Reply.error(1, "The video does not exist");
        }
        state.comments.remove(id);
        return new Reply(0, c.entry.getString("msg"), new JSONArray());
    }

    /**
     * A report of the user touid (a room's, a chat's, a video's author or a profile's): kept as the
     * reporter's report notice {type, content, to_username, to_goodnum, addtime}, which the system
     * messages list with the entry's "received" text; the reply carries the entry's msg (also as
     * {msg}, which the report form shows).
     */
    private Reply report(Call c) {
        JSONObject to = state.users.get(c.param("touid"));
        if (to == null && c.param("videoid") != null) {
            for (JSONObject v : state.videos) {
                if (v.getString("id").equals(c.param("videoid"))) {
                    to = state.users.get(v.getString("uid"));
                }
            }
        }
        if (to == null) {
            return Reply.error(1, "User does not exist");
        }
        String goodnum = to.getString("goodnum") != null ? to.getString("goodnum") : to.getString("id");
        JSONObject notice = new JSONObject(true);
        notice.put("type", "1");
        notice.put("content", state.services.getJSONObject("Message.getSystemMsg").getString("received")
                .replace("{name}", to.getString("user_nicename")).replace("{goodnum}", goodnum));
        notice.put("to_username", to.getString("user_nicename"));
        notice.put("to_goodnum", goodnum);
        notice.put("reason", c.param("content") == null ? "" : c.param("content"));
        notice.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        state.notice(c.user.getString("id"), "report", notice);
        JSONObject info = new JSONObject(true);
        info.put("msg", c.entry.getString("msg"));
        return new Reply(0, c.entry.getString("msg"), info);
    }

    /**
     * The system messages (also the official messages' path): Message.getSystemMsg's "with" (the
     * official account's entry and its welcome "list") with the results of the user's reports, newest first (reportList, page p of 20); a
     * page past the first carries only its reports.
     */
    private Reply systemMsg(Call c) {
        List<JSONObject> reports = new ArrayList<>(state.notices(c.user.getString("id"), "report"));
        java.util.Collections.reverse(reports);
        JSONObject with = state.services.getJSONObject("Message.getSystemMsg").getJSONObject("with");
        JSONObject info = new JSONObject(true);
        String p = c.param("p", "page");
        if (p == null || p.equals("1")) {
            info.putAll(with);
        } else {
            info.put("title", with.getString("title"));
        }
        info.put("reportList", Handlers.page(c, reports));
        return Reply.ok(info);
    }

    /** Today as "yyyy-MM-dd" of this machine. */
    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    /** Counts one of the entry's "count" (shares, viewNum) on the video videoid; the reply is the new count under that name. */
    private Reply videoCount(Call c) {
        String field = c.entry.getString("count");
        for (JSONObject v : state.videos) {
            if (v.getString("id").equals(c.param("videoid"))) {
                v.put(field, String.valueOf(v.getLongValue(field) + 1));
                JSONObject info = new JSONObject(true);
                info.put(field, v.getString(field));
                return Reply.ok(info);
            }
        }
        return Reply.error(1, "The video does not exist");
    }

    /** One more private chat message of the user today (chat_words {day, nums}), which User.GetChatInfo answers as chatPrivateNum. */
    private Reply chatWords(Call c) {
        JSONObject words = c.user.getJSONObject("chat_words");
        if (words == null || !today().equals(words.getString("day"))) {
            words = new JSONObject(true);
            words.put("day", today());
            c.user.put("chat_words", words);
        }
        words.put("nums", words.getLongValue("nums") + 1);
        return Reply.ok("");
    }

    /**
     * Saves the user's private chat assistant (content, imageUrl and when it is sent: firstGiftGiving,
     * firstWatch, shareLiveRoom) as status 0, under review; getCmfPrivateChatByUid answers it.
     */
    private Reply saveChatAssistant(Call c) {
        JSONObject assistant = new JSONObject(true);
        assistant.put("status", 0);
        assistant.put("content", c.param("content"));
        assistant.put("imageUrl", c.param("imageUrl") == null ? "" : c.param("imageUrl"));
        for (String k : new String[]{"firstGiftGiving", "firstWatch", "shareLiveRoom"}) {
            assistant.put(k, "true".equals(c.param(k)));
        }
        c.user.put("chat_assistant", assistant);
        return Reply.ok("");
    }

    /** A user's page opened by someone else is a visit, kept (latest first, once a visitor) for the user's visitor list. */
    private Reply visitHome(Call c) {
        Reply home = handlers.userHome(c);
        String to = Handlers.target(c);
        if (home.code == 0 && c.user != null && !c.user.getString("id").equals(to)) {
            List<JSONObject> visits = state.visitors.computeIfAbsent(to, k -> new ArrayList<>());
            visits.removeIf(v -> v.getString("uid").equals(c.user.getString("id")));
            JSONObject visit = new JSONObject(true);
            visit.put("uid", c.user.getString("id"));
            visit.put("time", System.currentTimeMillis() / 1000);
            visits.add(0, visit);
        }
        return home;
    }

    /**
     * Page p of the user's visitors, latest first, as the contact rows read them: the visitor's
     * public data with uid, touid (the user), isliving (1 while on air) and addtime.
     */
    private Reply visitors(Call c) {
        String me = c.user.getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject visit : state.visitors.getOrDefault(me, List.of())) {
            JSONObject row = State.publicView(state.users.get(visit.getString("uid")));
            row.put("uid", visit.getString("uid"));
            row.put("touid", me);
            row.put("isliving", state.lives.stream().anyMatch(l -> l.getString("uid").equals(visit.getString("uid"))) ? 1 : 0);
            row.put("addtime", visit.getString("time"));
            rows.add(row);
        }
        return Reply.ok(Handlers.page(c, rows));
    }

    /**
     * Page p of the gifts the caller gave touid, newest first: {list} of {giftname, gifticon, nums,
     * needcoin (the coins they were worth), addtime (seconds)}.
     */
    private Reply giftReceivers(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : state.giftsSent) {
            if (g.getString("uid").equals(c.user.getString("id")) && g.getString("liveuid").equals(c.param("touid"))) {
                JSONObject gift = Handlers.find(state.gifts, g.getString("giftid"), "id");
                JSONObject row = new JSONObject(true);
                row.put("giftname", gift == null ? "" : gift.getString("name"));
                row.put("gifticon", gift == null ? "" : gift.getString("icon"));
                row.put("nums", g.getString("count"));
                row.put("needcoin", g.getString("total"));
                row.put("addtime", g.getString("time"));
                rows.add(0, row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("list", Handlers.page(c, rows));
        return Reply.ok(info);
    }
}
