/*
 * Robolectric tests of the level list. open() stores a best score of 420 for level 1 in
 * preferences "s" and builds the screen; the tests read its rows through the listView adapter or
 * click them. On a fresh database only level 1 is unlocked.
 */
package com.pelreza.geoquizflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    private level open() {
        RuntimeEnvironment.getApplication().getSharedPreferences("s", 0).edit().putInt("score1", 420).commit();
        return Robolectric.buildActivity(level.class).setup().get();
    }

    @Test
    public void listsTwelveLevelsWithLockAndBestScore() {
        ListView list = open().listView;
        // Twelve rows; getView with no view to reuse builds row 0 for level 1 and row 1 for level
        // 2 on demand.
        assertEquals(12, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_levelnum)).getText().toString());
        assertEquals("420", ((TextView) first.findViewById(R.id.tv_score_int)).getText().toString());
        // Level 1 shows no lock and its stored 420, level 2 shows the lock.
        assertEquals(View.GONE, first.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void lockedLevelShowsTheDialogAndStartsNothing() {
        level screen = open();
        // Clicking position 1, level 2, shows the dialog naming level 1 as the one to finish,
        // starts nothing and leaves the list open.
        shadowOf(screen.listView).performItemClick(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Finish level 1 to unlock this level.", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void openLevelStartsTheGame() {
        level screen = open();
        // Position 0 starts GameScreen with level 1, so list positions count from 0 and levels
        // from 1, and the list screen finishes.
        shadowOf(screen.listView).performItemClick(0);
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("level", 0));
        assertTrue(screen.isFinishing());
    }
}
