package r2;

import java.util.List;

/**
 * Stand-in for the ad SDK's request configuration under a shrunk name: the test device ids.
 */
public final class m {
    public final List<String> testDeviceIds;

    public m(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
