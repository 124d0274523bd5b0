package b.e.c.o;

import b.e.b.a.k.c0;
import b.e.b.a.k.g;
import b.e.c.o.l.k;

/**
 * Stand-in for a Remote Config class under a shrunk name: a_5 is the success continuation that
 * activates what a fetch brought.
 */
public final class b_2 {
    public static final g<k, Boolean> a_5 = handler -> c0.completed(handler.activate());
}
