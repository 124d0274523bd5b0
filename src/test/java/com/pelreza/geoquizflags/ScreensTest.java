/*
 * Builds four activities under Robolectric and checks what each one shows: CountryList's web view
 * and its bundled page, RelaxMode's answer flow, About's text, and MoreGames' list and store link.
 * Each test builds its own activity, so the tests share no state. The RelaxMode test reads
 * flagName, correctIndex and answerButtons directly, so their names and meaning are part of what
 * it checks.
 */
package com.pelreza.geoquizflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ui.LoadingWebViewClient;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void countryListLoadsTheCountriesPage() throws Exception {
        CountryList countries = Robolectric.buildActivity(CountryList.class).setup().get();
        WebView page = countries.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient() instanceof LoadingWebViewClient);
        assertEquals("file:///android_asset/countries.html", shadowOf(page).getLastLoadedUrl());
        // The shadow web view records the URL but does not render the page, so the test opens the
        // asset itself to check the page's content.
        String html = new String(countries.getAssets().open("countries.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("<li>France</li>"));
    }

    @Test
    public void relaxModeMovesOnWhenRightAndMarksWhenWrong() {
        RelaxMode relax = Robolectric.buildActivity(RelaxMode.class).setup().get();
        String flag = relax.flagName;
        // (correctIndex + 1) % 4 picks a different button out of the four and wraps around; for
        // example, correctIndex 3 gives button 0.
        Button wrong = relax.answerButtons.get((relax.correctIndex + 1) % 4);
        // Checks that the buttons were filled with answers before any click, so the click tests a
        // real choice.
        assertFalse(wrong.getText().toString().isEmpty());
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        // getCreatedFromResId tells which drawable resource the background was made from, which
        // shows that the wrong answer was marked with R.drawable.red.
        assertEquals(R.drawable.red, shadowOf(wrong.getBackground()).getCreatedFromResId());
        // A wrong answer must keep the same question on screen.
        assertEquals(flag, relax.flagName);

        relax.answerButtons.get(relax.correctIndex).performClick();
        // The right answer moves on to a new flag and enables again the button that was disabled
        // earlier.
        assertNotEquals(flag, relax.flagName);
        assertTrue(wrong.isEnabled());
    }

    @Test
    public void aboutShowsTheAppText() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        View content = about.findViewById(android.R.id.content);
        ArrayList<View> texts = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
        // exactly one view must carry the about text.
        content.findViewsWithText(texts, about.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
    }

    @Test
    public void moreGamesShowsTheChosenGamesAndOpensTheirStorePages() {
        // MoreGames reads these extras to choose its games. With these values the test expects
        // exactly two rows, "Capitals Quiz" and then "Currency Quiz".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreGames.class)
                .putExtra("first_en", 3).putExtra("second_en", 1).putExtra("first_el", 4).putExtra("second_el", 4);
        MoreGames more = Robolectric.buildActivity(MoreGames.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.games);
        // A fixed measure and layout pass at 480 by 800 makes the RecyclerView bind its visible
        // rows before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("Capitals Quiz", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Currency Quiz", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Clicking the second row must start an ACTION_VIEW intent to that game's market URI.
        list.getChildAt(1).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.currencyquiz", store.getDataString());
    }
}
