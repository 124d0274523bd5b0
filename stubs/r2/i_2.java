package r2;

/**
 * Stand-in for the ad SDK's load error under a shrunk name: b is the message.
 */
public final class i_2 {
    public final String b;

    public i_2(String message) {
        b = message;
    }
}
