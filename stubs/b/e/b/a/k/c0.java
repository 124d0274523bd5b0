/*
 * Completes a task by setResult or setException, which then flush the queued listeners; f queues
 * one that runs the continuation on the executor and copies the returned task's outcome into a new
 * task, and k builds on f for successful results.
 */
package b.e.b.a.k;

import b.e.b.a.d.m.l.LifecycleCallback;
import b.e.b.a.d.m.l.i;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's task implementation under a shrunk name. Listeners wait in
 * queue b; o() hands the task to them once it is complete.
 */
public final class c0<T> extends h<T> {
    public final z<T> b = new z<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> c0<T> completed(T result) {
        c0<T> task = new c0<>();
        task.setResult(result);
        return task;
    }

    public void setResult(T value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        o();
    }

    public void setException(Exception error) {
        synchronized (this) {
            exception = error;
            complete = true;
        }
        o();
    }

    public void o() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public <R> h<R> f(Executor executor, a<T, h<R>> continuation) {
        c0<R> next = new c0<>();
        b.b(new v<>(executor, task -> {
            try {
                c0<R> source = (c0<R>) continuation.a(task);
                source.b.b(done -> {
                    if (done.isSuccessful()) {
                        next.setResult(done.getResult());
                    } else {
                        next.setException(source.exception);
                    }
                });
                source.o();
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        o();
        return next;
    }

    @Override
    public <R> h<R> k(Executor executor, g<T, R> continuation) {
        return f(executor, task -> {
            if (!task.isSuccessful()) {
                throw exception;
            }
            return continuation.a(task.getResult());
        });
    }

    /**
     * The stop callback: when the activity stops, the listeners that it holds are dropped.
     */
    public static final class a_2 extends LifecycleCallback {
        public final List<WeakReference<v<?>>> c = new ArrayList<>();

        public a_2(i fragment) {
            fragment.a("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (c) {
                for (WeakReference<v<?>> reference : c) {
                    v<?> listener = reference.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                c.clear();
            }
        }
    }
}
