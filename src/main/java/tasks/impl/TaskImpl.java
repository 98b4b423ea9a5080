/*
 * Holds a task's outcome, which is set only once, and the listeners waiting for it. setResult or
 * setException marks the task complete under lock, wakes waiting threads and calls each registered
 * listener; the list is then dropped, and a listener added later is called at once instead. Each
 * add method wraps its callback in a wrapper that filters by outcome and passes the call to an
 * executor, the default one when none is given. All state except canceled is read and written
 * under lock.
 */
package tasks.impl;

import tasks.DefaultExecutors;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {

    private final Object lock = new Object();
    private boolean completed;
    private TResult result;
    private Exception exception;
    /**
     * Read without lock in isCanceled, so it is volatile for visibility across threads.
     */
    private volatile boolean canceled;
    /**
     * Set to null after notification; addListener does not use it afterwards, because it checks
     * isComplete under the same lock before adding.
     */
    private List<TaskListener<TResult>> listeners = new ArrayList<>();

    private Task<TResult> addListener(TaskListener<TResult> listener) {
        boolean shouldNotify = false;
        synchronized (lock) {
            // isComplete takes lock again, which works because Java monitors are reentrant.
            shouldNotify = isComplete();
            if (!shouldNotify) {
                listeners.add(listener);
            }
        }
        // Called after the lock is released, so a late listener does not block threads that set or
        // read the outcome.
        if (shouldNotify) {
            listener.onComplete(this);
        }
        return this;
    }

    private void notifyListeners() {
        synchronized (lock) {
            // Runs inside setResult or setException while holding lock, so each listener already
            // sees completed as true and the stored outcome.
            for (TaskListener<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            listeners = null;
        }
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(DefaultExecutors.defaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addListener(new OnCompleteWrapper<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(DefaultExecutors.defaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(new OnFailureWrapper<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(DefaultExecutors.defaultExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(new OnSuccessWrapper<TResult>(executor, listener));
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // A failed task rethrows its stored exception wrapped: after setException(new
            // java.io.IOException()), getResult throws RuntimeException with that IOException as
            // cause; before completion it returns null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task counts as unsuccessful even if a result was set.
            return completed && !isCanceled() && exception == null;
        }
    }

    public final void setException(Exception ex) {
        synchronized (lock) {
            // The first outcome wins: once setResult has run, a later setException or setResult
            // returns here unchanged, and the reverse also holds.
            if (completed) {
                return;
            }

            completed = true;
            exception = ex;
            // Wakes any threads blocked in lock.wait() before the listeners are called.
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setResult(TResult res) {
        synchronized (lock) {
            if (completed) {
                return;
            }

            completed = true;
            result = res;
            lock.notifyAll();
            notifyListeners();
        }
    }
}
