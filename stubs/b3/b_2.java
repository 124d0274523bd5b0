package b3;

import r2.i_2;

/**
 * Stand-in for the ad SDK's interstitial load callback under a shrunk name.
 */
public abstract class b_2 {
    public abstract void g(i_2 error);

    public abstract void j(a_2 ad);
}
