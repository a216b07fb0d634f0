/*
 * Wraps three shared runners: a cached pool for one-off background tasks, a single-thread
 * scheduler for periodic tasks, and a handler that posts delayed work to the main looper.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Background work (a cached pool, a scheduler) and delayed work on the main looper. */
public final class AsyncTaskUtil {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(AsyncTaskUtil::daemon);
    /**
     * One thread runs all periodic tasks, so a slow task delays the next run of every other task.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(AsyncTaskUtil::daemon);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncTaskUtil() {
    }

    /**
     * Daemon threads do not keep the process alive, so these pools need no shutdown. Every thread
     * gets the same name.
     */
    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "AsyncTaskUtil");
        t.setDaemon(true);
        return t;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static void postDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    /**
     * Removes only the pending posts of this same Runnable instance, so callers must keep the
     * reference they passed to postDelayed.
     */
    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelayMs, long periodMs) {
        return SCHEDULER.scheduleAtFixedRate(task, initialDelayMs, periodMs, TimeUnit.MILLISECONDS);
    }

    public static final class Scheduler {

        private Scheduler() {
        }

        /** The interval of a periodic task, as given. */
        public static long schedule(long intervalMs) {
            return intervalMs;
        }
    }
}
