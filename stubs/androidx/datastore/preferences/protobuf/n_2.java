package androidx.datastore.preferences.protobuf;

/**
 * Stand-in for the ad SDK's full-screen content callback under a shrunk name: k when shown, e when
 * dismissed, i when it failed to show.
 */
public abstract class n_2 {
    public abstract void k();

    public abstract void e();

    public abstract void i();
}
