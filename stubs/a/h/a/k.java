package a.h.a;

/**
 * Stand-in for the support library's fragment manager under a shrunk name.
 */
public interface k {
    Object b(String tag);

    void a(Object fragment, String tag);
}
