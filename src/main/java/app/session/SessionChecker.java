/*
 * Runs one shared background timer that calls check() on the session's view holder every
 * checkInterval, and hands each event to TaskRunner for the base class to handle rather than
 * handling it on the caller's thread. The constructor registers the tag with TaskRunner before it
 * schedules the first check.
 */
package app.session;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import task.TaskRunner;

import event.SessionEvent;

import core.ActiveViewHolder;
import core.SessionBase;

import com.nornelio.common.utils.Logger;

public class SessionChecker extends SessionBase {
    /**
     * Static, so one scheduler serves all instances; this class never clears it, so a second
     * instance or call starts no new timer.
     */
    private static ScheduledExecutorService executor;
    private static final String TAG = "a";

    public SessionChecker(SessionBase.Config config) {
        super(config);
        TaskRunner.register(tag);
        startSessionCheck();
    }

    @Override
    public void onEvent(SessionEvent sessionEvent, final boolean z) {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                SessionChecker.super.onEvent(sessionEvent, z);
            }
        });
    }

    public void startSessionCheck() {
        if (executor == null && enabled) {
            Logger.logInfo(TAG, "Session checking has been resumed.");
            final ActiveViewHolder activeViewHolder = holder;
            ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
            executor = newSingleThreadScheduledExecutor;
            newSingleThreadScheduledExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    activeViewHolder.check();
                }
            }, checkInterval, checkInterval, timeUnit);
        }
    }
}
