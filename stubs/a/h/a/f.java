package a.h.a;

/**
 * Stand-in for the support library's fragment activity under a shrunk name: only its fragment manager.
 */
public interface f {
    k e();
}
