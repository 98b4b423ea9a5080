/*
 * Helpers built on Task: await blocks the caller until a task finishes and then returns its result
 * or throws, callInBackground runs a Callable on a given executor and returns its outcome as a
 * Task through a TaskCompletionSource, and ensureNotOnMainThread refuses calls made from the
 * Android main thread. AwaitListener joins await to the task by releasing a one-count latch.
 */
package tasks.impl;

import android.os.Looper;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        // A task that is not yet complete is waited for; then a failed one throws with its cause.
        if (!task.isComplete()) {
            AwaitListener<TResult> listener = new AwaitListener<>();
            // Runnable::run calls the listener on the completing thread, so the latch opens
            // without needing another thread.
            task.addOnSuccessListener(Runnable::run, listener);
            task.addOnFailureListener(Runnable::run, listener);
            try {
                // Waits with no timeout; an interrupt is reported as ExecutionException.
                listener.latch.await();
            } catch (InterruptedException ex) {
                throw new ExecutionException(ex);
            }
        }
        // An already complete task skips the wait and comes straight here.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static void ensureNotOnMainThread(String message) {
        // Compares the current thread's looper with the main one; a thread with no looper gets
        // null and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public final <TResult> Task<TResult> callInBackground(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Exceptions from the Callable become the task's failure instead of
                        // escaping on the executor thread.
                        source.setResult(callable.call());
                    } catch (Exception ex) {
                        source.setException(ex);
                    }
                }
            });
        } catch (Exception ex) {
            // Covers execute itself throwing, for example RejectedExecutionException from a
            // shut-down pool, so the returned task still fails.
            source.setException(ex);
        }
        return source.getTask();
    }

    public static final class AwaitListener<TResult> implements OnFailureListener, OnSuccessListener<TResult> {

        /**
         * A count of one: the first callback opens it, and any later countDown has no effect.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception ex) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }
}
