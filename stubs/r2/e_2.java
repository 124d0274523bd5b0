package r2;

/**
 * Stand-in for the ad SDK's ad request under a shrunk name, made from its builder a_2.
 */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
