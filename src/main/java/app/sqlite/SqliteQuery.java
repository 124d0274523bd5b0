/*
 * Implementers supply their SQL text and, separately, write its arguments into a program passed to
 * bind.
 */
package app.sqlite;

/**
 * A query's SQL and the binding of its arguments to a program.
 */
public interface SqliteQuery {
    String getSql();

    void bind(SqliteProgram statement);
}
