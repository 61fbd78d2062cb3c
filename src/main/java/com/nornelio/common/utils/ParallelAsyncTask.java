/*
 * Runs AsyncTask work on the shared thread pool so that tasks run concurrently, falling back to
 * the default serial execute on any exception.
 */
package com.nornelio.common.utils;

import android.os.AsyncTask;

public abstract class ParallelAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public final AsyncTask<Params, Progress, Result> executeParallel(Params... params) {
        try {
            return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
        } catch (Exception e) {
            return execute(params);
        }
    }
}
