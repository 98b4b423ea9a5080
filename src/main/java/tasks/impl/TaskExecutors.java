/*
 * Supplies the two kinds of Executor the task code uses: a new thread pool sized from the
 * processor count for background work, and one shared executor that posts work to the Android main
 * thread.
 */
package tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    private static final TaskExecutors instance = new TaskExecutors();
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and a maximum of 9.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = (cpuCount * 2) + 1;
    private final Executor mainThreadExecutor = new MainThreadExecutor();

    public static ExecutorService createBackgroundExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads also end after 1 second idle, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }

    static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // A Handler is made on each call; post always queues the runnable on the main looper,
            // so it runs later and never inline, even when called from the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
