/*
 * Runs short tasks off the main thread on one named worker thread, in the order they were posted.
 */
package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single background worker for short tasks.
 */
public final class TaskRunner {

    private static String name = "TaskRunner";
    private static ExecutorService executor;

    private TaskRunner() {
    }

    /** Names the worker thread after {@code tag}; takes effect when the worker starts. */
    public static synchronized void register(String tag) {
        if (tag != null) {
            name = tag;
        }
    }

    /** Runs {@code task} on the worker thread after the tasks posted before it. */
    public static synchronized void post(Runnable task) {
        if (executor == null) {
            final String threadName = name;
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, threadName));
        }
        executor.execute(task);
    }
}
