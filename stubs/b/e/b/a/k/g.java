package b.e.b.a.k;

/**
 * Stand-in for the task library's success continuation under a shrunk name: makes the next task
 * from a successful task's result.
 */
public interface g<T, R> {
    h<R> a(T result) throws Exception;
}
