package b.e.b.a.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the task library's listener queue under a shrunk name: listeners wait here until
 * their task is complete, and each is told once.
 */
public final class z<T> {
    private final List<d<T>> waiting = new ArrayList<>();

    public synchronized void b(d<T> listener) {
        waiting.add(listener);
    }

    void a(h<T> task) {
        List<d<T>> ready;
        synchronized (this) {
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (d<T> listener : ready) {
            listener.a(task);
        }
    }
}
