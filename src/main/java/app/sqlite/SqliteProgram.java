/*
 * Declares positional binding of blob, double, long, null and string values to a compiled program.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindBlob(int index, byte[] input);

    void bindDouble(int index, double input);

    void bindLong(int index, long input);

    void bindNull(int index);

    void bindString(String input, int index);
}
