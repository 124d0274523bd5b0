/*
 * Reads two 1-based positions from the launching intent, chosen by language suffix, and keeps only
 * the rows at those positions from four parallel resource arrays. The picked games go into a new
 * GameListAdapter's games list, shown in a vertical RecyclerView; GameItemClickListener later
 * reads the same list by row position.
 */
package com.pelreza.geoquizflags;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recommends two games of the list in res/values/games.xml: the main screen's extras pick them by
 * number, from 1, for the app's language.
 */
public class MoreGames extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moregames);

        Intent intent = getIntent();
        // Only an exact "el" language string selects the _el extras; any other value falls back to
        // _en.
        String suffix = "el".equals(getString(R.string.language)) ? "_el" : "_en";
        // Absent extras default to 1 and 2. In MainScreenTest the main screen sends first_en 3 and
        // second_en 2, so the English list here holds the second and third games.
        int first = intent.getIntExtra("first" + suffix, 1);
        int second = intent.getIntExtra("second" + suffix, 2);

        Resources resources = getResources();
        String[] titles = resources.getStringArray(R.array.more_games_titles);
        String[] subtitles = resources.getStringArray(R.array.more_games_subtitles);
        String[] packages = resources.getStringArray(R.array.more_games_packages);
        TypedArray icons = resources.obtainTypedArray(R.array.more_games_icons);
        GameListAdapter adapter = new GameListAdapter();
        // The four arrays are read by one index, so they must match in length and order, with
        // titles setting the bound. Rows keep array order, not first/second order: first 3 and
        // second 2 give index 1, then index 2. Equal numbers give one row, and a number outside 1
        // to the array length gives none.
        for (int i = 0; i < titles.length; i++) {
            if (i + 1 == first || i + 1 == second) {
                // getResourceId yields 0 for an icon entry that is not a resource reference.
                adapter.games.add(new Game(titles[i], subtitles[i], icons.getResourceId(i, 0), packages[i]));
            }
        }
        // The TypedArray is released once every needed id is copied out; it must not be read after
        // this.
        icons.recycle();

        RecyclerView list = findViewById(R.id.games);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * One recommended game; packageName names its store page.
     */
    public static final class Game {
        public final String title;
        public final String subtitle;
        public final int iconResId;
        public final String packageName;

        public Game(String title, String subtitle, int iconResId, String packageName) {
            this.title = title;
            this.subtitle = subtitle;
            this.iconResId = iconResId;
            this.packageName = packageName;
        }
    }
}
