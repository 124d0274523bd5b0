package b.e.b.a.k;

/**
 * Stand-in for the task library's continuation under a shrunk name: makes the next result from a
 * completed task.
 */
public interface a<T, R> {
    R a(h<T> task) throws Exception;
}
