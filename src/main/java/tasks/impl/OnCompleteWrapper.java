/*
 * Adapts an OnCompleteListener to TaskListener so it is called when a task completes, whatever the
 * outcome. Each completion is passed to the executor, and the listener runs there while holding
 * lock, and only if the listener field is non-null.
 */
package tasks.impl;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskListener;

import java.util.concurrent.Executor;

public final class OnCompleteWrapper<TResult> implements TaskListener<TResult> {

    private final Object lock = new Object();
    private OnCompleteListener<TResult> listener;
    /**
     * Decides the thread: an executor such as Runnable::run calls the listener on the completing
     * thread.
     */
    Executor executor;

    OnCompleteWrapper(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
