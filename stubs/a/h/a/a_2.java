package a.h.a;

/**
 * Stand-in for the support library's fragment transaction under a shrunk name: adds one fragment.
 */
public final class a_2 {
    private final k manager;
    private Object fragment;
    private String tag;

    public a_2(k manager) {
        this.manager = manager;
    }

    public void b(Object fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public int e(boolean allowStateLoss) {
        manager.a(fragment, tag);
        return 0;
    }
}
