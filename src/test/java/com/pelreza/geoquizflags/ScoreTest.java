/*
 * Seeds the preferences file "s" with stored counts, opens Score, and checks each label against
 * values worked out from those counts. It then checks that clicking sign-out hides its button.
 */
package com.pelreza.geoquizflags;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    private static String text(Score score, int id) {
        return ((TextView) score.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTotalsAndHidesSignOut() {
        // commit writes at once, so the values are in place before the activity below reads them.
        // The asserts expect these results: total 350 = 100 + 200 + 50; lost 3 = 10 − 7; 5000
        // seconds shown as 01:23:20; average 5000 / 200 = 25.0.
        RuntimeEnvironment.getApplication().getSharedPreferences("s", 0).edit().putInt("score1", 100).putInt("score2", 200)
                .putInt("score12", 50).putInt("played", 10).putInt("won", 7).putInt("alltime", 5000).putInt("q_sum", 200).commit();
        Score score = Robolectric.buildActivity(Score.class).setup().get();

        assertEquals("Total score: 350", text(score, R.id.score_tv_score));
        assertEquals("Games played: 10", text(score, R.id.score_games));
        assertEquals("Games won: 7", text(score, R.id.games_won));
        assertEquals("Games lost: 3", text(score, R.id.games_lost));
        assertEquals("Total time: 01:23:20", text(score, R.id.total_time));
        assertEquals("Average per question: 25.0 sec", text(score, R.id.average_time));
        // The banner shows "Ad" because the banner view in stubs/r2/h_2 sets that text when an ad
        // is loaded.
        assertEquals("Ad", text(score, R.id.adView));

        score.findViewById(R.id.sign_out_button).performClick();
        assertEquals(View.GONE, score.findViewById(R.id.sign_out_button).getVisibility());
    }
}
