package b.e.b.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's executors under a shrunk name: a runs work on the main thread.
 */
public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
