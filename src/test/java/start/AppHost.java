/*
 * The host's part of running the app under Robolectric: it starts the activity that the manifest's
 * MAIN/LAUNCHER filter names, drives the main looper while the app's own classes work (the clock
 * moves on as the real one does, server replies arrive on their threads), follows each activity the
 * app starts (answering the system's permission and screen-capture dialogs as a user who allows
 * them; a singleTask activity that is alive takes the intent instead), hands push messages to the
 * app's messaging service as Firebase does and taps the notifications shown, and types and clicks
 * as a user would, finding views by their resource names. It prints each screen it reaches with a
 * few of the texts it shows.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.lzy.okgo.OkGo;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.PreferenceHelper;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.utils.RouteUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import testsupport.Taps;

final class AppHost {

    /** How long the host waits for the app to reach the next screen, in real milliseconds. */
    static final long TIMEOUT_MS = 20_000;

    private final Application app = RuntimeEnvironment.getApplication();

    /** The activities the host has started, in order; the last one is in front. */
    private final List<Activity> started = new ArrayList<>();

    /** The controller of the activity in front, which the host moves on when the next one opens. */
    private ActivityController<? extends Activity> frontController;

    /** The controllers of the activities the host has started and not destroyed. */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** The intent that the manifest's MAIN/LAUNCHER filter resolves to, as a launcher sends it. */
    Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no activity of " + app.getPackageName() + " takes MAIN/LAUNCHER");
        }
        ResolveInfo info = found.get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Starts the launcher activity and lets the main looper run what it posts. */
    Activity launch() {
        createProviders();
        return open(launcherIntent());
    }

    /**
     * The system creates the init providers of the Facebook SDK and Firebase (providers of the
     * merged manifest) at the app's start; Robolectric creates no providers, so the host does it.
     */
    private void createProviders() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
    }

    /**
     * Creates, starts and resumes the activity an intent names, as the system would; an activity of
     * launch mode singleTask that is alive takes the intent instead (onNewIntent), and the screens
     * above it close.
     */
    @SuppressWarnings("unchecked")
    Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> task = singleTask(intent);
            if (task != null) {
                return bringBack(task, intent);
            }
            if (frontController != null) {
                // The screen in front goes to the background, and is destroyed if it has finished.
                frontController.pause().stop();
                if (frontController.get().isFinishing()) {
                    frontController.destroy();
                    controllers.remove(frontController);
                }
            }
            frontController = Robolectric.buildActivity(type, intent).setup();
            controllers.add(frontController);
            Activity activity = frontController.get();
            started.add(activity);
            idle(100);
            Intent asked = shadowOf(app).peekNextStartedActivity();
            if (asked != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
                // The system's permission dialog that the screen asked for as it opened: the user
                // answers it before anything else.
                allow(activity, shadowOf(app).getNextStartedActivity());
            }
            return activity;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Allows what the system's permission dialog asks for, and answers the screen that asked as the
     * system does, which ends the screen's request.
     */
    private void allow(Activity asker, Intent dialog) {
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app).grantPermissions(names);
        shadowOf(asker).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }

    /** The alive controller of the singleTask activity the intent names, or null. */
    private ActivityController<? extends Activity> singleTask(Intent intent) throws PackageManager.NameNotFoundException {
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isFinishing()) {
                return c;
            }
        }
        return null;
    }

    /** Closes the screens above the task's activity, hands it the intent and brings it to the front. */
    private Activity bringBack(ActivityController<? extends Activity> task, Intent intent) {
        if (frontController == task) {
            task.pause().newIntent(intent).resume();
        } else {
            frontController.pause().stop();
            for (int i = controllers.size() - 1; controllers.get(i) != task; i--) {
                controllers.remove(i).destroy();
            }
            frontController = task;
            task.restart().newIntent(intent).resume();
        }
        started.add(task.get());
        idle(100);
        return task.get();
    }

    /**
     * The back key: the screen in front takes it and, once it finishes, is closed as the system
     * does; the screen brought back.
     */
    Activity back() {
        frontController.get().onBackPressed();
        return closed();
    }

    /**
     * Once the screen in front has finished (its back tapped), closes it as the system does and
     * brings back the screen below it (handing it no result); the screen brought back.
     */
    Activity closed() {
        if (!waitFor(() -> frontController.get().isFinishing())) {
            throw new IllegalStateException(front().getClass().getSimpleName() + " does not close");
        }
        frontController.pause().stop().destroy();
        controllers.remove(frontController);
        frontController = controllers.get(controllers.size() - 1);
        frontController.restart().resume();
        started.add(frontController.get());
        idle(100);
        return frontController.get();
    }

    /** Waits for the app to start its next activity, then opens it. */
    Activity follow() {
        Intent[] next = new Intent[1];
        boolean reached = waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!reached) {
            throw new IllegalStateException("no next screen after " + front().getClass().getSimpleName()
                    + " (shows " + texts(front(), 8) + ")");
        }
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
            // The system's permission dialog, where the user allows what the screen asks for.
            for (int i = started.size() - 1; i >= 0; i--) {
                if (shadowOf(started.get(i)).getLastRequestedPermission() != null) {
                    allow(started.get(i), next[0]);
                    break;
                }
            }
            return follow();
        }
        if (next[0].getComponent() != null && next[0].getComponent().equals(((MediaProjectionManager) app
                .getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent().getComponent())) {
            // The system's screen-capture dialog, where the user allows the capture.
            shadowOf(front()).receiveResult(next[0], Activity.RESULT_OK, new Intent());
            return follow();
        }
        return open(next[0]);
    }

    /**
     * Hands a push message to the app's messaging service (the one the manifest names for Firebase's
     * MESSAGING_EVENT) as Firebase's receiver does: a message intent whose extras are the data, with
     * a notification of its Title and Notification values. Firebase shows the notification itself
     * while no screen of the app is in front, else hands the message to the service's
     * onMessageReceived. With no screen open the app's process may start for it, and the system
     * creates the app's providers first.
     */
    void push(Map<String, String> data) {
        if (frontController == null) {
            createProviders();
        }
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        process.importance = frontController != null ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "local-" + System.nanoTime()).putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", data.get("Title")).putExtra("gcm.n.body", data.get("Notification"));
        data.forEach(message::putExtra);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>) Class.forName(info.serviceInfo.name);
            Robolectric.buildService(type).create().get().handleIntent(message);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for the notification titled {@code title} and taps it as the system does: sends its
     * content intent and takes the notification away; the screen it opens.
     */
    Activity tapNotification(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        if (!waitFor(() -> (shown[0] = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                .findFirst().orElse(null)) != null)) {
            throw new IllegalStateException("no notification " + title);
        }
        manager.cancelAll();
        try {
            shown[0].contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    /** Starts the app with a saved login of the seed's user 10003 and follows the launcher on to the main screen. */
    Activity launchSignedIn() {
        return launchSignedIn("10003");
    }

    /** Starts the app with a saved login of the seed's user uid and follows the launcher on to the main screen. */
    Activity launchSignedIn(String uid) {
        Taps.clear();
        saveLogin(uid);
        launch();
        return follow();
    }

    /**
     * Saves the login of the seed's user uid as an earlier run of the app leaves it: with the user's
     * info, which that run's main screen fetched and saved (a room opened at once reads it).
     */
    void saveLogin(String uid) {
        CommonAppConfig.getInstance().saveLogin(uid, "seed-token-" + uid, true);
        Object[] info = new Object[1];
        CommonHttpUtil.getBaseInfo(bean -> info[0] = bean);
        if (!waitFor(() -> info[0] != null)) {
            throw new IllegalStateException("no info of user " + uid);
        }
    }

    /**
     * Ends the run as the user's leaving and a new process would: destroys the activities still
     * alive (none stays registered on the app's event bus), cancels the requests on their way, and forgets what the main screen
     * left in the process (the login and its user, the chat cloud choice and the conversation
     * screen it registered) and a room's seat the user held, so that the next test starts from a fresh process.
     */
    void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (c == frontController) {
                c.pause().stop();
            }
            c.destroy();
        }
        controllers.clear();
        frontController = null;
        // the requests still on their way end with the process (a late reply reached the next test's app)
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        for (long end = System.currentTimeMillis() + 2000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        CommonAppConfig.getInstance().clearUser();
        try {
            Field user = CommonAppConfig.class.getDeclaredField("userInfo");
            user.setAccessible(true);
            user.set(CommonAppConfig.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        CommonAppConfig.defaultEnabled = true;
        // the rooms' flag of the user on a seat (testBuild; while it holds, a tapped push opens nothing)
        CommonAppConfig.testBuild = false;
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, RongConversationActivity.class);
    }

    /** The phone turns to landscape: the system makes the screen in front again, which is returned. */
    Activity turn() {
        RuntimeEnvironment.setQualifiers("+land");
        frontController.configurationChange();
        started.add(frontController.get());
        idle(100);
        return frontController.get();
    }

    /** The activity in front. */
    Activity front() {
        return started.get(started.size() - 1);
    }

    /** Runs the main looper for {@code ms} of the app's clock. */
    void idle(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < ms; t += 50) {
            looper.idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs the main looper, in steps of 50 ms of the app's clock and a few real milliseconds, until
     * the condition holds; false if it doesn't within {@link #TIMEOUT_MS}. Each step gives the
     * pagers of the screen in front the frame a drawn screen would.
     */
    boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (!started.isEmpty()) {
                scrollPagers(front().getWindow().getDecorView());
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Publishes the message on the topic to the broker the app's MQTT session names, again every two
     * seconds until the condition holds (the app lists a topic before the broker has taken its
     * subscription, and a message of QoS 0 sent before is lost); false if it doesn't within
     * {@link #TIMEOUT_MS}.
     */
    boolean publishUntil(String topic, String message, BooleanSupplier condition) throws MqttException {
        String broker = JSON.parseObject(PreferenceHelper.getInstance().getString("mqttConfig")).getString("serviceUrl");
        MqttClient server = new MqttClient(broker, "server-" + System.nanoTime(), new MemoryPersistence());
        server.connect();
        try {
            long[] next = {0};
            return waitFor(() -> {
                if (System.currentTimeMillis() >= next[0]) {
                    next[0] = System.currentTimeMillis() + 2000;
                    try {
                        server.publish(topic, message.getBytes(StandardCharsets.UTF_8), 0, false);
                    } catch (MqttException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return condition.getAsBoolean();
            });
        } finally {
            server.disconnect();
            server.close();
        }
    }

    /** True while no request of the app is on its way, once the main looper has run the replies that came. */
    boolean quiet() {
        return testsupport.Waits.quiet();
    }

    /**
     * Lets each pager under v move on as a drawn frame does (the host draws none, and a pager
     * slides to the page a tab picked only in computeScroll, which drawing calls).
     */
    private static void scrollPagers(View v) {
        if (v instanceof ViewPager) {
            v.computeScroll();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scrollPagers(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The view of the activity with the resource id {@code name}. */
    View view(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", app.getPackageName());
        View v = id == 0 ? null : activity.findViewById(id);
        if (v == null) {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " has no view " + name);
        }
        return v;
    }

    /** Types text into the field {@code name} (or the text field inside it), as a keyboard would. */
    void type(Activity activity, String name, String text) {
        EditText field = editText(view(activity, name));
        if (field == null) {
            throw new IllegalStateException(name + " of " + activity.getClass().getSimpleName() + " takes no text");
        }
        field.requestFocus();
        field.setText(text);
        idle(50);
    }

    /** The view itself if it is a text field, else the first text field inside it. */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Taps the view {@code name} as a finger does and lets the main looper run; a disabled view takes no tap. */
    void click(Activity activity, String name) {
        View v = view(activity, name);
        if (!v.isEnabled() || !v.hasOnClickListeners()) {
            throw new IllegalStateException(name + " of " + activity.getClass().getSimpleName() + " takes no click");
        }
        Taps.tap(v);
        idle(50);
    }

    /** Up to {@code max} different texts that the shown views of the activity hold, in view order. */
    static List<String> texts(Activity activity, int max) {
        return texts(activity.getWindow().getDecorView(), max);
    }

    /** Up to {@code max} different texts that the view and its children on screen hold. */
    static List<String> texts(View view, int max) {
        Set<String> out = new LinkedHashSet<>();
        collect(view, out, max);
        return new ArrayList<>(out);
    }

    private static void collect(View v, Set<String> out, int max) {
        if (out.size() >= max || v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (!TextUtils.isEmpty(t) && !TextUtils.isEmpty(t.toString().trim())) {
                out.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, max);
            }
        }
    }

    /** The shown row of the activity's list whose adapter is of the given type that shows the text, or null. */
    static View row(Activity activity, Class<?> adapter, String text) {
        return row(activity.getWindow().getDecorView(), adapter, text);
    }

    /** The same row searched in the view and its children. */
    static View row(View v, Class<?> adapter, String text) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            // the list's rows (its layout manager's), not the rows it is still fading out after a reload
            RecyclerView.LayoutManager rows = ((RecyclerView) v).getLayoutManager();
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i), 20).contains(text)) {
                    return rows.getChildAt(i);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = row(((ViewGroup) v).getChildAt(i), adapter, text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Opens the anchor screen from the square tab of a signed-in 10003, picks the ready page by its
     * title and starts the live from the page that holds the view pageView; the room once its
     * stream is known.
     */
    com.nornelio.live.activity.LiveAnchorActivity startLive(int title, String pageView) {
        Activity main = launchSignedIn();
        Taps.tap(((ViewGroup) view(main, "tab_group")).getChildAt(3));
        idle(500);
        // the live's check needs the user's profile, which a reply brings
        waitFor(this::quiet);
        Taps.clear();
        click(main, "btn_open_live");
        com.nornelio.live.activity.LiveAnchorActivity anchor = (com.nornelio.live.activity.LiveAnchorActivity) follow();
        Taps.tap(testsupport.Views.findText(anchor.getWindow().getDecorView(), anchor.getString(title)));
        idle(500);
        ViewGroup pages = (ViewGroup) view(anchor, "viewPager");
        int mark = anchor.getResources().getIdentifier(pageView, "id", app.getPackageName());
        View start = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(mark) != null) {
                start = pages.getChildAt(i).findViewById(com.nornelio.live.R.id.btn_start_live);
            }
        }
        Taps.clear();
        Taps.tap(start);
        if (!waitFor(() -> anchor.getStream() != null)) {
            throw new IllegalStateException("the live does not start");
        }
        idle(500);
        return anchor;
    }

    /**
     * Taps the main screen's home tab, then the title of its page, again as a finger would while
     * the tab's late set-up sets its pages back, until the view id of the page shows on screen.
     */
    View homePage(Activity main, String title, int id) {
        Taps.tap(((ViewGroup) view(main, "tab_group")).getChildAt(1));
        View[] shown = new View[1];
        if (!waitFor(() -> {
            shown[0] = main.findViewById(id);
            if (shown[0] != null && shown[0].isShown() && shown[0].getGlobalVisibleRect(new Rect())) {
                return true;
            }
            View tab = testsupport.Views.findText(main.getWindow().getDecorView(), title);
            // a title of the strip laid out again is tapped once the new strip is laid out and no reply is on its way
            if (tab != null && tab.isShown() && tab.getWidth() > 0 && !main.getWindow().getDecorView().isLayoutRequested() && quiet()) {
                Taps.clear();
                Taps.tap(tab);
            }
            return false;
        })) {
            throw new IllegalStateException("the home tab's page " + title + " does not show");
        }
        return shown[0];
    }

    /** Prints the screen in front: its activity and a few of its texts. */
    void print(String step) {
        Activity a = front();
        System.out.println("[start] " + step + ": " + a.getClass().getSimpleName() + " " + texts(a, 12));
    }

    /**
     * What another user's app asks the local server, with that user's session token: a main-API
     * service ("Service.name&param=value...") or a path ("/path?param=value..."); the reply's text.
     */
    static String request(String token, String call) throws IOException {
        String url = "http://127.0.0.1:18080" + (call.startsWith("/") ? call : "/appapi/?service=" + call);
        try (InputStream in = new java.net.URL(url + (url.contains("?") ? "&" : "?") + "token=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The local server's seed data (phone numbers, the SMS code, users, lives). */
    static JSONObject seed() throws IOException {
        try (InputStream in = AppHost.class.getResourceAsStream("/stubserver/seed.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
