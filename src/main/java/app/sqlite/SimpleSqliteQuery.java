/*
 * Wraps a fixed SQL string as a query with no arguments of its own, plus a helper that binds an
 * array of Java values to a statement by position.
 */
package app.sqlite;

import android.annotation.SuppressLint;

public final class SimpleSqliteQuery implements SqliteQuery {
    public final String sql;

    public SimpleSqliteQuery(String query) {
        this.sql = query;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    /**
     * bind adds nothing, so any placeholders in the SQL stay unbound unless ArgBinder binds them.
     */
    @Override
    public final void bind(SqliteProgram statement) {
    }

    public static final class ArgBinder {
        @SuppressLint("SyntheticAccessor")
        public static void bindArgs(SqliteProgram statement, Object[] args) {
            // A null array binds nothing, and so does an empty array.
            if (args == null) {
                return;
            }
            // Bind indices start at 1
            int i = 0;
            // Each value goes to its position plus one: args {null, "a"} binds NULL at 1 and "a"
            // at 2.
            for (Object arg : args) {
                i++;
                if (arg == null) {
                    statement.bindNull(i);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(i, (byte[]) arg);
                } else if (arg instanceof Float) {
                    // Float is widened to double, and Integer, Short and Byte are widened to long
                    // below.
                    statement.bindDouble(i, ((Number) arg).floatValue());
                } else if (arg instanceof Double) {
                    statement.bindDouble(i, ((Number) arg).doubleValue());
                } else if (arg instanceof Long) {
                    statement.bindLong(i, ((Number) arg).longValue());
                } else if (arg instanceof Integer) {
                    statement.bindLong(i, ((Number) arg).intValue());
                } else if (arg instanceof Short) {
                    statement.bindLong(i, ((Number) arg).shortValue());
                } else if (arg instanceof Byte) {
                    statement.bindLong(i, ((Number) arg).byteValue());
                } else if (arg instanceof String) {
                    // bindString takes the value first and the index second, unlike the other bind
                    // methods.
                    statement.bindString((String) arg, i);
                } else if (arg instanceof Boolean) {
                    // Booleans are stored as 1 or 0.
                    statement.bindLong(i, ((Boolean) arg).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type throws, and the arguments before it stay bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                }
            }
        }
    }
}
