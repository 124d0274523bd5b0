package b.e.b.a.k;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's task under a shrunk name: f chains a continuation, k chains a
 * success continuation, each run on the executor given.
 */
public abstract class h<T> {
    public abstract <R> h<R> f(Executor executor, a<T, h<R>> continuation);

    public abstract <R> h<R> k(Executor executor, g<T, R> continuation);

    public abstract boolean isSuccessful();

    public abstract T getResult();
}
