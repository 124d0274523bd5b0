/*
 * Opens the quiz.db file at schema version 1 and exposes it as db. onCreate runs only when the
 * file has no schema yet and fills it by executing the asset script; later opens reuse the stored
 * rows. open() must run before isLevelLocked, unlockLevel or any direct use of db, which stays
 * null until then.
 */
package app.quiz.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The quiz database: tables Level and Question. Its first open builds a writable copy from
 * assets/quiz.sql, so unlocked levels stay unlocked across screens and launches.
 */
public final class LevelDatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    /**
     * The one handle shared by this helper's queries and by callers that query it directly;
     * close() on the helper also closes it.
     */
    public SQLiteDatabase db;

    public LevelDatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade: raising the number would call onUpgrade, which leaves
        // the existing file and its lock state as they are.
        super(context, "quiz.db", null, 1);
        this.context = context;
    }

    public final void open() throws SQLException {
        db = getWritableDatabase();
    }

    /**
     * Runs assets/quiz.sql, one statement a line.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("quiz.sql"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank and whitespace-only lines are skipped; every other line is run by itself
                // through execSQL, so each statement must sit whole on one line.
                if (!line.trim().isEmpty()) {
                    database.execSQL(line);
                }
            }
        } catch (IOException e) {
            // The IOException is wrapped so onCreate can throw it unchecked; the helper runs
            // onCreate inside a transaction, so the partly run script is rolled back and the next
            // open starts it again.
            throw new SQLException("Cannot read quiz.sql", e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * A level counts as locked unless its row says 0.
     */
    public final boolean isLevelLocked(int level) {
        try (Cursor cursor = db.rawQuery("SELECT locked FROM Level WHERE level = ?", new String[] {Integer.toString(level)})) {
            // The cursor is closed by try-with-resources before the result is used. After level 1
            // is won, GameScreenTest sees level 2 read as open and level 3 still locked.
            return !cursor.moveToFirst() || cursor.getInt(0) != 0;
        }
    }

    public final void unlockLevel(int level) {
        // A level with no row is updated nowhere and raises no error. The write is immediate, so
        // another helper opened later on the same file reads the change.
        db.execSQL("UPDATE Level SET locked = 0 WHERE level = ?", new Object[] {level});
    }
}
