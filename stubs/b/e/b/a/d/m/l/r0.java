package b.e.b.a.d.m.l;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the play-services lifecycle fragment of a support activity under a shrunk name. This
 * app has no support activity, so it holds its callbacks as the plain kind does.
 */
public class r0 extends o0 {
    public static final Map<a.h.a.f, WeakReference<r0>> c0 = new WeakHashMap<>();

    public boolean m;
}
