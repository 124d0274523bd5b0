package b.e.b.a.k;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's listener wrapper under a shrunk name: runs a completion listener
 * on its executor, unless it was cancelled first.
 */
public final class v<T> implements d<T> {
    private final Executor executor;
    private volatile d<T> listener;

    public v(Executor executor, d<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(h<T> task) {
        executor.execute(() -> {
            d<T> current = listener;
            if (current != null) {
                current.a(task);
            }
        });
    }

    public void cancel() {
        listener = null;
    }
}
