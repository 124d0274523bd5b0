package b.e.b.a.d.m.l;

/**
 * Stand-in for the play-services lifecycle callback: told when its activity stops.
 */
public abstract class LifecycleCallback {
    public abstract void onStop();
}
