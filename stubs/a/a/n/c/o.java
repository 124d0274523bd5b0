package a.a.n.c;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for a library helper under a shrunk name: the installed version code and a null check.
 */
public final class o {

    public static int n0(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static <T> T y(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
