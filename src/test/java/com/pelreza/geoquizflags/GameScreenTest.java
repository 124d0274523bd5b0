/*
 * Robolectric tests of the timed game. play(level) builds a GameScreen for that level extra and
 * start() confirms its opening dialog; tests then tap answers or run a clock tick by hand and
 * check the screen's fields, the GameOver intent it starts and the lock state in the database. The
 * static GameScreen.timer is cancelled after each test so that no tick runs into the next.
 */
package com.pelreza.geoquizflags;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import android.widget.TextView;

import app.quiz.ui.LevelDatabaseHelper;
import app.quiz.ui.ProgressTimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    private GameScreen play(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScreen.class).putExtra("level", level);
        return Robolectric.buildActivity(GameScreen.class, intent).setup().get();
    }

    /** Confirms the instructions dialog, which starts the clock and the tick sound. */
    private void start() {
        // Gives every media source a 100 ms duration with no preparation delay, which
        // ShadowMediaPlayer needs before it can play the sounds the dialog's click starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted, so the clock and music are running when start()
        // returns.
        shadowOf(getMainLooper()).idle();
    }

    private static Button button(GameScreen game, int index) {
        // Slots 0 to 3 map to answerButton1 to 4, the same numbering correctIndex uses.
        return new Button[] {game.answerButton1, game.answerButton2, game.answerButton3, game.answerButton4}[index];
    }

    @After
    public void stopClock() {
        if (GameScreen.timer != null) {
            GameScreen.timer.cancel();
        }
    }

    @Test
    public void rightAnswerMovesOnAndWrongAnswerCosts() {
        GameScreen game = play(1);
        assertEquals(20, game.questions.size());
        assertEquals("1/20", game.questionCounter.getText().toString());
        assertEquals("Ad", ((TextView) game.findViewById(R.id.adView)).getText().toString());

        // (correctIndex + 1) % 4 is always a wrong slot; for correctIndex 3 it wraps to 0.
        Button wrong = button(game, (game.correctIndex + 1) % 4);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals(R.drawable.red, shadowOf(wrong.getBackground()).getCreatedFromResId());
        // One wrong tap adds 30 penalty points and 1 penalty but stays on question 0.
        assertEquals(30, game.penaltyPoints);
        assertEquals(1, game.penalties);
        assertEquals(0, game.questionIndex);

        button(game, game.correctIndex).performClick();
        assertEquals(1, game.questionIndex);
        assertEquals("2/20", game.questionCounter.getText().toString());
        // The right tap moves to question 2 of 20 and re-enables the button disabled before;
        // correctCount stays 0 since this question had a wrong tap first.
        assertTrue(wrong.isEnabled());
        assertEquals(0, game.correctCount);
    }

    @Test
    public void twentiethRightAnswerEndsTheGameAndUnlocksTheNextLevel() {
        GameScreen game = play(1);
        start();
        assertNotNull(GameScreen.timer);
        assertTrue(game.backgroundMusic.isPlaying());
        // The clock is cancelled by hand so no tick can end the game while the taps below run.
        GameScreen.timer.cancel();

        button(game, (game.correctIndex + 1) % 4).performClick();
        // One wrong then 20 right taps: the first question counts as played but not correct,
        // giving 19 correct of 20 played with 1 penalty, and the score 700 minus the 30 penalty
        // points, 670.
        for (int i = 0; i < 20; i++) {
            button(game, game.correctIndex).performClick();
        }
        Intent over = shadowOf(game).getNextStartedActivity();
        assertEquals(GameOver.class.getName(), over.getComponent().getClassName());
        assertEquals(700 - game.penaltyPoints, over.getIntExtra("score", 0));
        assertEquals(19, over.getIntExtra("correct", 0));
        assertEquals(20, over.getIntExtra("played", 0));
        assertEquals(1, over.getIntExtra("level", 0));
        assertEquals(1, over.getIntExtra("penalty", 0));
        assertTrue(over.getBooleanExtra("unlocked", false));
        assertTrue(game.isFinishing());

        // A fresh helper on the same file sees level 2 unlocked and level 3 still locked, so the
        // unlock was written to disk.
        LevelDatabaseHelper database = new LevelDatabaseHelper(RuntimeEnvironment.getApplication());
        database.open();
        assertFalse(database.isLevelLocked(2));
        assertTrue(database.isLevelLocked(3));
    }

    @Test
    public void clockTurnsTheBarYellowThenRedAndEndsTheGame() {
        GameScreen game = play(2);
        // Runs ticks on the test thread instead of through the timer.
        ProgressTimerTask tick = new ProgressTimerTask(game);
        game.penaltyPoints = 450;
        tick.run();
        // At 450 penalty points a tick leaves the bar at 249 and switches it to the yellow
        // drawable.
        assertEquals(249, game.progressBar.getProgress());
        assertSame(game.yellowProgressDrawable, game.progressBar.getProgressDrawable());

        game.penaltyPoints = 650;
        tick.run();
        // At 650 the bar turns red but the game goes on; at 700 the next tick starts GameOver for
        // level 2 and finishes the screen.
        assertSame(game.redProgressDrawable, game.progressBar.getProgressDrawable());
        assertNull(shadowOf(game).getNextStartedActivity());

        game.penaltyPoints = 700;
        tick.run();
        Intent over = shadowOf(game).getNextStartedActivity();
        assertEquals(GameOver.class.getName(), over.getComponent().getClassName());
        assertEquals(2, over.getIntExtra("level", 0));
        assertTrue(game.isFinishing());
    }

    @Test
    public void levelElevenMixesTheFirstFiveLevels() {
        // Level 11 still draws 20 questions, each flag's Question.level below 6, that is from the
        // first five levels.
        GameScreen game = play(11);
        assertEquals(20, game.questions.size());
        for (GameScreen.QuestionRecord question : game.questions) {
            try (Cursor cursor = game.database.db.rawQuery("SELECT level FROM Question WHERE flag = ?", new String[] {question.flagName})) {
                cursor.moveToFirst();
                assertTrue(cursor.getInt(0) < 6);
            }
        }
    }

    @Test
    public void soundOffKeepsTheGameQuiet() {
        // Sound is switched off in "s" before the screen is built, so it starts with that setting.
        RuntimeEnvironment.getApplication().getSharedPreferences("s", 0).edit().putInt("sound", 0).commit();
        GameScreen game = play(1);
        start();
        assertFalse(game.soundOn);
        // With sound off the music player is never created, not merely silent.
        assertNull(game.backgroundMusic);
    }
}
