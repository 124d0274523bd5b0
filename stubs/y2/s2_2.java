package y2;

import r2.m;

/**
 * Stand-in for the ad SDK's manager under a shrunk name: c() is the single instance, g its request
 * configuration, guarded by lock e.
 */
public final class s2_2 {
    private static final s2_2 instance = new s2_2();

    public final Object e = new Object();
    public m g;

    public static s2_2 c() {
        return instance;
    }
}
