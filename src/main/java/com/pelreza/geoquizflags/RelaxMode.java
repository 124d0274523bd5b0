/*
 * onCreate reuses the game layout with its timer hidden, opens the quiz database and loads the
 * first question. Each loadQuestion draws a random Question row other than the current flag, fills
 * the four buttons with shuffled answers and shows the flag image from assets, storing the right
 * button's index in correctIndex; Clicked compares the tapped button with it. The database stays
 * open for the activity's life and is closed in onDestroy.
 */
package com.pelreza.geoquizflags;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.quiz.ui.LevelDatabaseHelper;
import naming.ResourceNameResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The quiz without a clock: one flag at a time from any level, with four answers. A right answer
 * moves on to another flag, a wrong one is marked red; there is no score and no end.
 */
public class RelaxMode extends Activity {

    public LevelDatabaseHelper database;
    public String resourcePrefix;
    public ImageView questionImage;
    public List<Button> answerButtons;
    public String flagName = "";
    /**
     * Index into answerButtons of the right answer, rewritten by every loadQuestion.
     */
    public int correctIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        findViewById(R.id.timer).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.game_tv_level)).setText(R.string.relax);

        resourcePrefix = getString(R.string.app_id);
        // The last character of the app_id string is dropped; the rest is the prefix
        // ResourceNameResolver puts before every answer and flag name.
        resourcePrefix = resourcePrefix.substring(0, resourcePrefix.length() - 1);
        questionImage = findViewById(R.id.game_tv_question);
        // This order maps answer slots 0 to 3 onto buttons 1 to 4; loadQuestion and Clicked both
        // index this list.
        answerButtons = Arrays.asList((Button) findViewById(R.id.game_bt_1), findViewById(R.id.game_bt_2),
                findViewById(R.id.game_bt_3), findViewById(R.id.game_bt_4));

        database = new LevelDatabaseHelper(this);
        // open() must come before loadQuestion, which queries database.db directly.
        database.open();
        loadQuestion();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        database.close();
    }

    /**
     * Shows a random flag other than the current one, with its answer, the fixed wrong answer and
     * two of the other four, shuffled.
     */
    public final void loadQuestion() {
        List<String> answers = new ArrayList<>();
        String correctAnswer;
        try (Cursor cursor = database.db.rawQuery(
                "SELECT * FROM Question WHERE flag <> ? ORDER BY RANDOM() LIMIT 1", new String[] {flagName})) {
            cursor.moveToFirst();
            // Columns are read by position under SELECT *: 1 the flag, 2 the right answer, 3 the
            // answer always offered, 4 to 7 the pool; a change in the table's column order changes
            // what is read.
            flagName = cursor.getString(1);
            correctAnswer = cursor.getString(2);
            List<String> wrongAnswers = Arrays.asList(cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7));
            // Shuffling the pool of four and taking the first two picks two distinct entries at
            // random.
            Collections.shuffle(wrongAnswers);
            answers.addAll(Arrays.asList(correctAnswer, cursor.getString(3), wrongAnswers.get(0), wrongAnswers.get(1)));
        }
        Collections.shuffle(answers);
        // indexOf finds the slot the right answer landed in after the shuffle, the first one if
        // its text appears twice.
        correctIndex = answers.indexOf(correctAnswer);

        for (int i = 0; i < 4; i++) {
            Button button = answerButtons.get(i);
            String name = ResourceNameResolver.resolve(answers.get(i), resourcePrefix);
            // Each answer's text is turned into a string resource name and looked up;
            // getIdentifier gives 0 when no such string exists, so every answer needs a matching
            // string.
            button.setText(getResources().getIdentifier(name, "string", getPackageName()));
            // Each button gets the plain background back and is enabled, undoing red marks from
            // wrong taps on the previous flag.
            button.setBackgroundResource(R.drawable.opal);
            button.setEnabled(true);
        }

        String image = ResourceNameResolver.resolve(flagName, resourcePrefix);
        // The flag image is read from assets/flags under the same resolved name; if it is missing
        // the error is only printed and the previous bitmap stays shown.
        try (InputStream inputstream = getAssets().open("flags/" + image + ".png")) {
            questionImage.setImageBitmap(BitmapFactory.decodeStream(inputstream));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void Clicked(View v) {
        // indexOf gives -1 for a view outside the list, which never equals correctIndex, so such a
        // view is handled as a wrong answer.
        if (answerButtons.indexOf(v) == correctIndex) {
            loadQuestion();
        } else {
            v.setBackgroundResource(R.drawable.red);
            // The wrong button stays disabled until the next loadQuestion enables it again, so
            // each wrong answer can be tapped only once per flag.
            v.setEnabled(false);
        }
    }
}
