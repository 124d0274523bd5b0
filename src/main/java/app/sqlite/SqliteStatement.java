package app.sqlite;

/**
 * A compiled statement, whose arguments are bound as a program's.
 */
public interface SqliteStatement extends SqliteProgram {
}
