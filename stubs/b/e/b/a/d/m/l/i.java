package b.e.b.a.d.m.l;

/**
 * Stand-in for the play-services lifecycle fragment under a shrunk name: it holds callbacks by tag.
 */
public interface i {
    <T extends LifecycleCallback> T d(String tag, Class<T> type);

    void a(String tag, LifecycleCallback callback);
}
