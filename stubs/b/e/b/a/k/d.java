package b.e.b.a.k;

/**
 * Stand-in for the task library's completion listener under a shrunk name.
 */
public interface d<T> {
    void a(h<T> task);
}
