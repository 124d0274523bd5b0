/*
 * Declares the database operations the SQLite layer relies on: transactions, statement
 * compilation, raw SQL and query execution, with close from Closeable.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    SqliteStatement compileStatement(String sql);

    void endTransaction();

    void execSql(String sql);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    Cursor query(SqliteQuery query);

    Cursor rawQuery(SqliteQuery query, CancellationSignal signal);

    void setTransactionSuccessful();

    void yieldIfContended();
}
