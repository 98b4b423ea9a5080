/*
 * Adapts an OnFailureListener to TaskListener so it hears only about failed tasks. The outcome is
 * filtered on the completing thread; the callback then runs on the executor while holding lock,
 * and only if the listener field is non-null.
 */
package tasks.impl;

import tasks.OnFailureListener;
import tasks.Task;
import tasks.TaskListener;

import java.util.concurrent.Executor;

public final class OnFailureWrapper<TResult> implements TaskListener<TResult> {

    private final Object lock = new Object();
    private OnFailureListener listener;
    private Executor executor;

    OnFailureWrapper(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Successful or canceled tasks stop here; a task completed through setException, and not
        // canceled, reaches onFailure with that exception.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
