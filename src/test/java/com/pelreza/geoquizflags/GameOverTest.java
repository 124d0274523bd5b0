/*
 * Robolectric tests of the game-over screen. Each builds GameOver through resume with one fixed
 * result, 18 of 20 right on level 3 with 2 penalties, plus a chosen score and unlock flag, then
 * checks the shown texts and the totals written into preferences "s" and the separate interstitial
 * counter. Robolectric gives each test a fresh application, so these preferences start empty
 * unless a test seeds them.
 */
package com.pelreza.geoquizflags;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    /**
     * The preferences GameOver reads and writes for records and totals.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("s", 0);

    private static ActivityController<GameOver> gameOver(int score, boolean unlocked) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOver.class)
                .putExtra("score", score).putExtra("correct", 18).putExtra("played", 20)
                .putExtra("level", 3).putExtra("penalty", 2).putExtra("unlocked", unlocked);
        // setup() runs the activity through create, start and resume, so all bookkeeping is done
        // when it returns.
        return Robolectric.buildActivity(GameOver.class, intent).setup();
    }

    private GameOver finish(int score, boolean unlocked) {
        return gameOver(score, unlocked).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newRecordIsSavedShownAndAddedToTheTotals() throws InterruptedException {
        // Seeds a best of 40 on level 3, 2 games played, 1 won, 40 questions and an alltime of 50.
        prefs.edit().putInt("score3", 40).putInt("played", 2).putInt("won", 1).putInt("q_sum", 40).putInt("alltime", 50).commit();
        GameOver over = finish(50, false);

        // 50 beats the stored 40, so it becomes the new best and the record message shows.
        assertEquals(50, prefs.getInt("score3", 0));
        assertEquals("New record in level 3.", text(over, R.id.gameover_message));
        // played rises from 2 to 3 and won from 1 to 2, so this 18-of-20 game counts as won; q_sum
        // grows by the 20 questions played.
        assertEquals(3, prefs.getInt("played", 0));
        assertEquals(2, prefs.getInt("won", 0));
        assertEquals(60, prefs.getInt("q_sum", 0));
        // alltime grows by the same 59 seconds the Time line shows.
        assertEquals(50 + 59, prefs.getInt("alltime", 0));
        assertEquals("Time: 59.0 sec", text(over, R.id.gameover_tv_time));
        assertEquals("Average per question: 3.0 sec", text(over, R.id.gameover_tv_averagetime));
        // Wrong shows the penalty extra, 2, and the penalty line shows 6.0 seconds for those 2.
        assertEquals("Wrong: 2", text(over, R.id.gameover_tv_wrong));
        assertEquals("Penalty: 6.0 sec", text(over, R.id.gameover_penalty));
        assertEquals("Ad", text(over, R.id.adView));

        // The score line is checked only after a 1.5 second wait and idling the main looper, which
        // runs what the screen posted.
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals("Score: 50", text(over, R.id.score_tv_score));
    }

    @Test
    public void aRecreatedScreenDoesNotCountTheGameAgain() {
        // recreate() runs onCreate again as after a rotation; the totals still show a single game,
        // 1 played, 20 questions and 59 seconds from zero, so the result is recorded only once.
        gameOver(50, false).recreate();
        assertEquals(1, prefs.getInt("played", 0));
        assertEquals(1, prefs.getInt("won", 0));
        assertEquals(20, prefs.getInt("q_sum", 0));
        assertEquals(59, prefs.getInt("alltime", 0));
    }

    @Test
    public void unlockMessageReplacesTheRecordAndLowerScoresKeepTheRecord() {
        // With unlocked true, the unlock message names the next level, 4, in place of a record
        // message for this first score.
        assertEquals("You unlocked level 4.", text(finish(300, true), R.id.gameover_message));

        // 200 in the same test is below the stored 300: score3 keeps 300 and the message view is
        // hidden.
        GameOver lower = finish(200, false);
        assertEquals(300, prefs.getInt("score3", 0));
        assertEquals(View.GONE, lower.findViewById(R.id.gameover_message).getVisibility());
    }

    @Test
    public void replayAndAnotherLevelGoOnThroughTheInterstitial() {
        GameOver over = finish(0, false);
        // The interstitial count in its own preferences is 1 after the first screen and 2 after
        // the second, apart from the "played" total in "s".
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("interstitial", 0).getInt("played", 0));
        over.findViewById(R.id.gameover_replay).performClick();
        // Replay starts GameScreen with level 3 again and finishes this screen.
        Intent replay = shadowOf(over).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), replay.getComponent().getClassName());
        assertEquals(3, replay.getIntExtra("level", 0));
        assertTrue(over.isFinishing());

        GameOver second = finish(0, false);
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("interstitial", 0).getInt("played", 0));
        // The other button starts level and also finishes this screen.
        second.findViewById(R.id.gameover_another).performClick();
        assertEquals(level.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
