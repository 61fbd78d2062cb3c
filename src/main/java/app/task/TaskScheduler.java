/*
 * Runs background jobs of the beauty module (the daily revert check) after a delay in seconds, on
 * one worker thread.
 */
package app.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Delayed background jobs.
 */
public final class TaskScheduler {

    private static ScheduledExecutorService executor;

    private TaskScheduler() {
    }

    /** Runs {@code task} on the worker thread {@code delaySeconds} seconds from now. */
    public static synchronized void schedule(int delaySeconds, Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "TaskScheduler"));
        }
        executor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
