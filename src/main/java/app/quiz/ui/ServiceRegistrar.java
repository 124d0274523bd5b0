/*
 * Groups unrelated helpers. For the interfaces it implements, it logs consent errors, hooks in
 * JSON parsing and provides an executor. It also has static helpers that join strings, scale
 * integers, map a number to a Java system property name, and list one service implementation.
 */
package app.quiz.ui;

import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceRegistrar implements p4.c_2, h5.b_2.a_2, y4.d_2 {
    public void g(p4.f_2 error) {
        // Logs the error's a field under a fixed debug tag.
        Log.d("\u03a3\u03b7\u03bc\u03b1\u03af\u03b5\u03c2", "MainScreen => Consent Error " + error.a + " ");
    }

    @Override
    public Object b(JsonReader reader) throws IOException {
        // Parsing is handed to h5.b_2.a with the same reader, and an IOException passes straight
        // through.
        return h5.b_2.a(reader);
    }

    @Override
    public Object e(y4.u_2 container) {
        // The container argument is ignored, and the executor always comes from
        // ExecutorsRegistrar.a.
        return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
    }

    /**
     * For example, joinWithIndex("item", 3, "x") returns "item3x".
     */
    public static String joinWithIndex(String prefix, int index, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(index);
        builder.append(suffix);
        return builder.toString();
    }

    public static int scaleOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing, so rounding happens once, toward zero: scaleOffset(7, 3, 2,
        // 1) is 21 / 2 + 1 = 11. A product past the int range wraps around before the division.
        return value * multiplier / divisor + offset;
    }

    public static String systemPropertyName(int index) {
        // Valid indexes run from 1 to 28; any other index reaches the default branch, where throw
        // null raises NullPointerException.
        switch(index) {
            case 1:
                return "java.version";
            case 2:
                return "java.vendor";
            case 3:
                return "java.vendor.url";
            case 4:
                return "java.home";
            case 5:
                return "java.vm.specification.version";
            case 6:
                return "java.vm.specification.vendor";
            case 7:
                return "java.vm.specification.name";
            case 8:
                return "java.vm.version";
            case 9:
                return "java.vm.vendor";
            case 10:
                return "java.vm.name";
            case 11:
                return "java.specification.version";
            case 12:
                return "java.specification.vendor";
            case 13:
                return "java.specification.name";
            case 14:
                return "java.class.version";
            case 15:
                return "java.class.path";
            case 16:
                return "java.library.path";
            case 17:
                return "java.io.tmpdir";
            case 18:
                return "java.compiler";
            case 19:
                return "java.ext.dirs";
            case 20:
                return "os.name";
            case 21:
                return "os.arch";
            case 22:
                return "os.version";
            case 23:
                return "file.separator";
            case 24:
                return "path.separator";
            case 25:
                return "line.separator";
            case 26:
                return "user.name";
            case 27:
                return "user.home";
            case 28:
                return "user.dir";
            default:
                throw null;
        }
    }

    /**
     * Returns an iterator over a fixed one-element list holding a new f7.a_2, and any failure
     * while building it is rethrown as ServiceConfigurationError with the same message and cause.
     */
    public static Iterator<j7.m> loadServices() {
        try {
            return Arrays.asList(new j7.m[] { new f7.a_2() }).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }
}
