/*
 * The three reply shapes the app's callbacks parse, written from one Reply. The main API
 * (/appapi/?service=...) answers {ret: 200, msg, data: {code, msg, check_time, info: [...]}},
 * parsed by JsonBean/HttpCallback with code 0 for success; its Greedy.* services answer the same
 * outer shape with data.data in place of info, parsed by JsonGameBean/GameHttpCallBack. The
 * Java, voice, game and log paths answer {code: 2000, msg, data}, parsed by JavaJsonBean and
 * JavaHttpCallback. A session the server does not know gets 700 in the first two and 3001 in the
 * last, the codes the callbacks treat as a lost login. Two services answer shapes of their own:
 * the beauty revert switch {ec, data}, and the storage uploads their data as it is.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;

final class Envelopes {

    /** Main and game API: data.code for a session that is not (or no longer) issued. */
    static final int MAIN_LOGGED_OUT = 700;
    /** Java API: code for a session that is not (or no longer) issued. */
    static final int JAVA_LOGGED_OUT = 3001;
    /** Java API: code for success. */
    static final int JAVA_OK = 2000;

    /** Which of the three shapes a reply takes. */
    enum Kind { MAIN, GAME, JAVA, REVERT, PLAIN }

    /** What a handler answers: a code in the main API's terms (0 = success), a message and data. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        /** A success carrying data. */
        static Reply ok(Object data) {
            return new Reply(0, "", data);
        }

        /** A refusal with the given code and message. */
        static Reply error(int code, String msg) {
            return new Reply(code, msg, null);
        }

        /** The lost-login reply; each envelope turns it into its own code. */
        static Reply loggedOut() {
            return new Reply(MAIN_LOGGED_OUT, "Login expired, please log in again", null);
        }
    }

    private Envelopes() {
    }

    /** Writes the reply in the given shape. */
    static String write(Kind kind, Reply reply) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject out = new JSONObject(true);
        if (kind == Kind.REVERT) {
            // the beauty revert switch (RevertTask): {ec, data}, ec 200 on success
            out.put("ec", reply.code == 0 ? 200 : reply.code);
            out.put("data", reply.data == null ? "" : reply.data);
            return JSON.toJSONString(out);
        }
        if (kind == Kind.PLAIN) {
            // the storage upload reply: the data itself, or {code, msg} for a refusal
            if (reply.code != 0) {
                out.put("code", reply.code);
                out.put("msg", reply.msg);
                return JSON.toJSONString(out);
            }
            return JSON.toJSONString(reply.data == null ? out : reply.data);
        }
        if (kind == Kind.JAVA) {
            int code = reply.code == 0 ? JAVA_OK
                    : reply.code == MAIN_LOGGED_OUT ? JAVA_LOGGED_OUT : reply.code;
            out.put("code", code);
            out.put("msg", reply.code == 0 && reply.msg.isEmpty() ? "success" : reply.msg);
            out.put("data", reply.data == null ? "" : reply.data);
            return JSON.toJSONString(out);
        }
        JSONObject data = new JSONObject(true);
        data.put("code", reply.code);
        data.put("msg", reply.msg);
        data.put("check_time", now);
        if (kind == Kind.GAME) {
            data.put("data", reply.data == null ? "" : reply.data);
        } else {
            data.put("info", asInfo(reply.data));
        }
        out.put("ret", 200);
        out.put("msg", "");
        out.put("data", data);
        return JSON.toJSONString(out);
    }

    /** The main API's info is always an array: a list stays one, a single object becomes [object]. */
    private static JSONArray asInfo(Object data) {
        if (data == null) {
            return new JSONArray();
        }
        if (data instanceof Collection) {
            return new JSONArray(new java.util.ArrayList<>((Collection<?>) data));
        }
        JSONArray one = new JSONArray();
        one.add(data);
        return one;
    }
}
