/*
 * Adapts an OnSuccessListener to TaskListener so it receives the result of successful tasks only.
 * The outcome is checked on the completing thread, and the result is read and delivered on the
 * executor while holding lock.
 */
package tasks.impl;

import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskListener;

import java.util.concurrent.Executor;

public final class OnSuccessWrapper<TResult> implements TaskListener<TResult> {

    private final Object lock = new Object();
    private OnSuccessListener<TResult> listener;
    private Executor executor;

    OnSuccessWrapper(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // A failed or canceled task submits nothing; getResult is called only later inside the
        // runnable, when the task is already complete, so it returns the stored value.
        if (task.isSuccessful() && (!task.isCanceled())) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
