/*
 * The server side of the guess-size dice game, a client of the MQTT broker (Paho). The app
 * publishes on game_up_test {name: "dice", uid, func, ts, sign, msg} (the test environment's topic,
 * which the manifest's FORMAL_ENV false gives); the game answers every player on
 * game_down_test/dice {name: "dice", func, ts (seconds), msg}. A round runs countDownTime {gid, top} -> betting ->
 * shakeSieve -> winningResult {record {result "a,b,c", type}, top, win, top1} -> showLottery, then
 * userRuby {ruby} to each player of the round, and the next round starts. Up messages: init
 * {goodnum} answers the round's state (phase, seconds left, totals, the player's stakes and coins,
 * the record and the top players); betting {gid, bet, type 0 small / 1 big / 2 triple} takes the
 * stake from the player's coins in the server's State (noted as a spend) and answers betResult {result 2000 |
 * 3001 (betting closed) | 3002 (short of coins), ruby, type, bet, betAll, betType} and betted
 * {gid, uid, bet, type, allBet}; open, from the round's top bettor while the result waits, shows
 * it at once. Small (sum 4-10) and big (11-17) pay twice the stake, a triple thirty times. With
 * its clock on, the phases last as long as the app's timers (3, 16, 3, 6 and 6 seconds); with it
 * off, step() moves the round on.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public final class DiceGame {

    /** The phases of a round, in order, with the func the app knows them by and their length. */
    private static final String[] PHASES = {"countDownTime", "betting", "shakeSieve", "winningResult", "showLottery"};
    private static final int[] SECONDS = {3, 16, 3, 6, 6};
    /** The topic the apps publish on and the one the game answers on. */
    private static final String UP = "game_up_test";
    private static final String DOWN = "game_down_test/dice";
    /** Results the init answer carries. */
    private static final int RECORDS = 10;

    private final State state;
    private final MqttClient client;
    /**
     * Runs the up messages, off Paho's callback thread (a blocking publish there waits on that
     * same thread), and the phases when the clock is on.
     */
    private final ScheduledExecutorService worker;
    private final boolean clockOn;
    private final Random random = new Random();

    private int phase;
    private long phaseEnd;
    private ScheduledFuture<?> next;
    private long gid;
    /** This round's stakes by uid, each [small, big, triple]. */
    private final Map<String, long[]> stakes = new LinkedHashMap<>();
    /** The round's result once drawn (from shakeSieve on), else null. */
    private JSONObject winning;
    /** Past results, newest first. */
    private final List<JSONObject> records = new ArrayList<>();
    /** The players shown beside the board: last round's bettors, biggest first. */
    private JSONArray top = new JSONArray();

    private DiceGame(State state, MqttClient client, boolean clockOn) {
        this.state = state;
        this.client = client;
        this.clockOn = clockOn;
        this.worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stubserver-dice");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Connects to the broker at mqttUrl, listens on the up topic and starts the first round in
     * its countdown. clockOn runs the phases by time, else step() moves them.
     */
    static DiceGame start(State state, String mqttUrl, boolean clockOn) throws MqttException {
        MqttClient client = new MqttClient(mqttUrl, "stubserver-dice-" + System.nanoTime(), new MemoryPersistence());
        DiceGame game = new DiceGame(state, client, clockOn);
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                game.worker.execute(() -> game.received(payload));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options);
        client.subscribe(UP, 0);
        synchronized (game) {
            game.enter(0);
        }
        return game;
    }

    /** Moves the round to its next phase (the test's clock when the game's own is off). */
    public synchronized void step() {
        enter((phase + 1) % PHASES.length);
    }

    /** The func of the phase the round is in. */
    public synchronized String phase() {
        return PHASES[phase];
    }

    /** Stops the clock and leaves the broker. */
    public void close() {
        worker.shutdownNow();
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        } catch (MqttException e) {
            System.err.println("stubserver dice: " + e);
        }
    }

    /** One message of an app on the up topic; only the dice game's are read. */
    private synchronized void received(String payload) {
        JSONObject json;
        try {
            json = JSON.parseObject(payload);
        } catch (RuntimeException e) {
            return;
        }
        if (json == null || !"dice".equals(json.getString("name"))) {
            return;
        }
        String uid = json.getString("uid");
        JSONObject user;
        synchronized (state) {
            user = uid == null ? null : state.users.get(uid);
        }
        if (user == null) {
            return;
        }
        JSONObject msg = json.getJSONObject("msg");
        switch (String.valueOf(json.getString("func"))) {
            case "init":
                publish("init", initState(user));
                break;
            case "betting":
                bet(user, msg == null ? new JSONObject() : msg);
                break;
            case "open":
                if (PHASES[phase].equals("winningResult") && winning != null
                        && uid.equals(winning.getJSONObject("top1").getString("uid"))) {
                    enter(4);
                }
                break;
            default:
                break;
        }
    }

    /** Enters phase i: draws, pays and publishes what the app is told on entering it. */
    private void enter(int i) {
        phase = i;
        phaseEnd = System.currentTimeMillis() + SECONDS[i] * 1000L;
        JSONObject msg = new JSONObject(true);
        switch (PHASES[i]) {
            case "countDownTime":
                top = topOf(stakes);
                stakes.clear();
                winning = null;
                gid++;
                msg.put("gid", String.valueOf(gid));
                msg.put("top", top);
                break;
            case "betting":
                msg.put("gid", String.valueOf(gid));
                break;
            case "shakeSieve":
                winning = draw();
                break;
            case "winningResult":
                msg = winning;
                break;
            default:
                break;
        }
        publish(PHASES[i], msg);
        if (PHASES[i].equals("showLottery")) {
            settle();
        }
        if (clockOn) {
            if (next != null) {
                next.cancel(false);
            }
            int following = (i + 1) % PHASES.length;
            next = worker.schedule(() -> {
                synchronized (DiceGame.this) {
                    enter(following);
                }
            }, SECONDS[i], TimeUnit.SECONDS);
        }
    }

    /** The state of the round as the user sees it on opening the game. */
    private JSONObject initState(JSONObject user) {
        JSONObject msg = new JSONObject(true);
        msg.put("func", PHASES[phase]);
        msg.put("time", !clockOn ? SECONDS[phase]
                : (int) Math.max(0, (phaseEnd - System.currentTimeMillis()) / 1000));
        msg.put("gid", String.valueOf(gid));
        long[] all = totals();
        long[] mine = stakes.getOrDefault(user.getString("id"), new long[3]);
        msg.put("small", all[0]);
        msg.put("big", all[1]);
        msg.put("triple", all[2]);
        msg.put("userSmall", mine[0]);
        msg.put("userBig", mine[1]);
        msg.put("userTriple", mine[2]);
        synchronized (state) {
            msg.put("ruby", user.getLongValue("coin"));
        }
        msg.put("record", new ArrayList<>(records.subList(0, Math.min(RECORDS, records.size()))));
        msg.put("top", top);
        if (winning != null && phase >= 3) {
            msg.put("winningResult", winning);
        }
        return msg;
    }

    /** A stake of the user on small, big or triple, while betting is open on round gid. */
    private void bet(JSONObject user, JSONObject msg) {
        String uid = user.getString("id");
        int type = msg.getIntValue("type");
        long amount = msg.getLongValue("bet");
        if (type < 0 || type > 2 || amount <= 0) {
            return;
        }
        JSONObject result = new JSONObject(true);
        result.put("uid", uid);
        result.put("type", type);
        result.put("bet", amount);
        result.put("betType", type);
        if (!PHASES[phase].equals("betting") || !String.valueOf(gid).equals(msg.getString("gid"))) {
            result.put("result", 3001);
        } else {
            synchronized (state) {
                long coin = user.getLongValue("coin");
                if (coin < amount) {
                    result.put("result", 3002);
                } else {
                    user.put("coin", coin - amount);
                    state.spent(uid, amount, "Dice game", "");
                    stakes.computeIfAbsent(uid, k -> new long[3])[type] += amount;
                    result.put("result", 2000);
                }
                result.put("ruby", user.getLongValue("coin"));
            }
        }
        result.put("betAll", totals()[type]);
        publish("betResult", result);
        if (result.getIntValue("result") == 2000) {
            JSONObject betted = new JSONObject(true);
            betted.put("gid", String.valueOf(gid));
            betted.put("uid", Long.parseLong(uid));
            betted.put("bet", amount);
            betted.put("type", type);
            betted.put("allBet", totals()[type]);
            publish("betted", betted);
        }
    }

    /**
     * Rolls three dice and makes the result the app shows: the record, the winners with what each
     * is paid, their sum, and the round's top bettor (who may open the cup).
     */
    private JSONObject draw() {
        int a = 1 + random.nextInt(6);
        int b = 1 + random.nextInt(6);
        int c = 1 + random.nextInt(6);
        int sum = a + b + c;
        int type = a == b && b == c ? 2 : sum <= 10 ? 0 : 1;
        JSONObject record = new JSONObject(true);
        record.put("result", a + "," + b + "," + c);
        record.put("type", type);
        JSONArray winners = new JSONArray();
        long win = 0;
        String topUid = null;
        long topBet = 0;
        for (Map.Entry<String, long[]> e : stakes.entrySet()) {
            long[] s = e.getValue();
            long bet = s[0] + s[1] + s[2];
            if (bet > topBet) {
                topBet = bet;
                topUid = e.getKey();
            }
            long paid = payout(s, type);
            if (paid > 0) {
                JSONObject w = player(e.getKey(), bet);
                w.put("win", paid);
                winners.add(w);
                win += paid;
            }
        }
        winners.sort((x, y) -> Long.compare(((JSONObject) y).getLongValue("win"), ((JSONObject) x).getLongValue("win")));
        JSONObject result = new JSONObject(true);
        result.put("record", record);
        result.put("top", new JSONArray(winners.subList(0, Math.min(5, winners.size()))));
        result.put("win", win);
        result.put("top1", topUid == null ? player(null, 0) : player(topUid, topBet));
        return result;
    }

    /** What the stakes s get back on result type: twice on small or big, thirty times on a triple. */
    private static long payout(long[] s, int type) {
        return type == 2 ? s[2] * 30 : s[type] * 2;
    }

    /** Pays the round's winners, keeps its record and tells each player their coins. */
    private void settle() {
        int type = winning.getJSONObject("record").getIntValue("type");
        records.add(0, winning.getJSONObject("record"));
        for (Map.Entry<String, long[]> e : stakes.entrySet()) {
            JSONObject ruby = new JSONObject(true);
            synchronized (state) {
                JSONObject user = state.users.get(e.getKey());
                user.put("coin", user.getLongValue("coin") + payout(e.getValue(), type));
                ruby.put("uid", e.getKey());
                ruby.put("ruby", user.getLongValue("coin"));
            }
            publish("userRuby", ruby);
        }
    }

    /** The sums staked on small, big and triple this round. */
    private long[] totals() {
        long[] all = new long[3];
        for (long[] s : stakes.values()) {
            for (int i = 0; i < 3; i++) {
                all[i] += s[i];
            }
        }
        return all;
    }

    /** Up to five bettors of the given stakes, biggest first, as the board's player list. */
    private JSONArray topOf(Map<String, long[]> round) {
        List<Map.Entry<String, long[]>> list = new ArrayList<>(round.entrySet());
        list.sort((x, y) -> Long.compare(sum(y.getValue()), sum(x.getValue())));
        JSONArray out = new JSONArray();
        for (Map.Entry<String, long[]> e : list.subList(0, Math.min(5, list.size()))) {
            JSONObject p = player(e.getKey(), sum(e.getValue()));
            p.put("win", 0);
            out.add(p);
        }
        return out;
    }

    private static long sum(long[] s) {
        return s[0] + s[1] + s[2];
    }

    /** A player as the board shows one {uid, name, pic, bet}; uid null gives an empty seat. */
    private JSONObject player(String uid, long bet) {
        JSONObject p = new JSONObject(true);
        synchronized (state) {
            JSONObject user = uid == null ? null : state.users.get(uid);
            p.put("uid", user == null ? 0 : user.getLongValue("id"));
            p.put("name", user == null ? "" : user.getString("user_nicename"));
            p.put("pic", user == null ? "" : user.getString("avatar"));
        }
        p.put("bet", bet);
        return p;
    }

    /** Publishes one message on the game's down topic, which every player of the game reads. */
    private void publish(String func, JSONObject msg) {
        JSONObject json = new JSONObject(true);
        json.put("name", "dice");
        json.put("func", func);
        json.put("ts", System.currentTimeMillis() / 1000);
        json.put("msg", msg);
        try {
            client.publish(DOWN, json.toJSONString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            System.err.println("stubserver dice: " + e);
        }
    }
}
