package a3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a library collection helper under a shrunk name: i makes a fixed list.
 */
public final class l0_2 {
    public static <T> List<T> i(T[] items) {
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
