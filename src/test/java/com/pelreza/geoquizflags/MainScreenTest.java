/*
 * Robolectric tests of the main screen. launch() builds it to resumed and idles the main looper so
 * the config fetch listener and other posted work run; the tests then read preferences "settings",
 * "apprater" and "s" and the started intents to check the launch counter, the rate prompt, the
 * sound toggle and the menu.
 */
package com.pelreza.geoquizflags;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import b.e.b.a.d.m.l.o0;
import b.e.b.a.k.c0;
import b.e.c.o.j;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * One day in milliseconds, used to back-date date_firstlaunch.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();

    private MainScreen launch() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    @Test
    public void startUpCountsLaunchesTakesRemoteConfigAndLoadsBanner() throws Exception {
        // Seeds a server value of 4 for newapp_el_first before launch; keys left unset come back
        // as defaults, 2 and 3 below.
        FirebaseApp.getInstance().d.a(j.class).c().f.serverValues.put("newapp_el_first", 4);
        MainScreen main = launch();

        assertEquals(1, prefs("settings").getInt("launch", 0));
        assertEquals(4, main.first_el);
        assertEquals(2, main.remoteConfig.getLong("newapp_el_second"));
        assertEquals(3, main.remoteConfig.getLong("newapp_frequency"));
        assertEquals(1, o0.e.get(main).get().d("TaskOnStopCallback", c0.a_2.class).c.size());
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());

        // Each launch adds one to launch in "settings": 1, then 2.
        launch();
        assertEquals(2, prefs("settings").getInt("launch", 0));
    }

    @Test
    public void ratePromptWaitsForTheFifthLaunchThreeDaysAfterTheFirst() {
        // Four earlier launches but only one day since the first: this launch makes 5, yet no
        // prompt shows.
        prefs("apprater").edit().putLong("launch_count", 4).putLong("date_firstlaunch", System.currentTimeMillis() - DAY).commit();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Four days ago but only 3 earlier launches: the count reaches 4, still no prompt.
        prefs("apprater").edit().putLong("launch_count", 3).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).commit();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The next launch reaches 5 with four days passed, so the prompt shows; launch_count is
        // stored as a long.
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(5, prefs("apprater").getLong("launch_count", 0));
    }

    @Test
    public void dontBotherStopsThePromptAndRateOpensTheStore() {
        prefs("apprater").edit().putLong("launch_count", 4).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).commit();
        launch();
        // The negative button is Don't bother.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));

        ShadowAlertDialog.reset();
        launch();
        // With dontshowagain set no prompt appears and launch_count stays 5, so launches are no
        // longer counted.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(5, prefs("apprater").getLong("launch_count", 0));

        // Clearing the flag with the count at 5 and four days passed brings the prompt back on the
        // next launch.
        prefs("apprater").edit().putBoolean("dontshowagain", false).commit();
        MainScreen main = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        // Rate opens the store page of the app's own package and also sets the flag.
        assertEquals("market://details?id=com.pelreza.geoquizflags", store.getDataString());
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
    }

    @Test
    public void soundButtonFlipsTheSettingAndItsIcon() {
        MainScreen main = launch();
        ImageButton sound = main.findViewById(R.id.sound);

        sound.performClick();
        // Each tap flips sound in "s" between 0 and 1 and swaps the icon; the get defaults are the
        // opposite values, so a missing key fails the check.
        assertEquals(0, prefs("s").getInt("sound", 1));
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());

        sound.performClick();
        assertEquals(1, prefs("s").getInt("sound", 0));
        assertEquals(R.drawable.sound, shadowOf(sound.getDrawable()).getCreatedFromResId());

        prefs("s").edit().putInt("sound", 0).commit();
        // A fresh launch with 0 stored starts with the off icon.
        sound = launch().findViewById(R.id.sound);
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuOpensItsScreens() {
        MainScreen main = launch();
        // Set after launch: the intent carries the field's value at click time, 3, while the
        // others keep their defaults 2, 1 and 2.
        main.first_en = 3;
        main.findViewById(R.id.bt_moregames).performClick();
        Intent moreGames = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreGames.class.getName(), moreGames.getComponent().getClassName());
        assertEquals(3, moreGames.getIntExtra("first_en", 0));
        assertEquals(2, moreGames.getIntExtra("second_en", 0));
        assertEquals(1, moreGames.getIntExtra("first_el", 0));
        assertEquals(2, moreGames.getIntExtra("second_el", 0));

        // The two arrays pair by index: each button must start the screen at the same position.
        int[] buttons = {R.id.bt_start, R.id.bt_countrylist, R.id.bt_relax, R.id.bt_score, R.id.info};
        Class<?>[] screens = {level.class, CountryList.class, RelaxMode.class, Score.class, About.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.email).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
        // None of these clicks, the email one with its ACTION_SEND intent included, finish the
        // main screen.
        assertFalse(main.isFinishing());
    }
}
