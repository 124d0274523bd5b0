/*
 * Runs one round of the flag quiz for the level passed in the launching intent. onCreate shows an
 * instructions dialog that cannot be cancelled, and its start button goes to
 * GameStartClickListener. It then copies the level's rows from the Question table into questions
 * and shows the first one. loadQuestion fills the flag image and four answer buttons, and Clicked
 * scores each tap, advancing questionIndex until the twentieth correct answer ends the round and
 * sends the totals to GameOver. The static timer and backgroundMusic are never created in this
 * class, but they are stopped at round end, in onStop and in onDestroy.
 */
package com.pelreza.geoquizflags;

import app.ads.AdManager2;
import naming.ResourceNameResolver;
import app.quiz.ui.GameStartClickListener;
import app.quiz.ui.LevelDatabaseHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

@SuppressWarnings("ALL")
public class GameScreen extends Activity implements MediaPlayer.OnCompletionListener {

	/**
	 * Zero-based position in questions of the question on screen. Clicked treats 19 as the last,
	 * so the round ends on the correct answer to the twentieth question.
	 */
	public int questionIndex;
	/**
	 * Position, 0 to 3, of the button that holds the right answer after loadQuestion shuffles.
	 * answerButton1 matches 0 and answerButton4 matches 3.
	 */
	public int correctIndex;
	public int ticksLeft;
	public int screenWidth;
	/**
	 * Wrong taps on the current question. loadQuestion resets it, and a correct answer adds to
	 * correctCount only while it is still 0.
	 */
	public int wrongTries;
	/**
	 * Both the full value of the progress bar and the base of the score: score = 700 -
	 * penaltyPoints, so three wrong taps give 700 - 90 = 610.
	 */
	public final int timeLimit = 700;
	public int correctCount;
	/**
	 * Count of wrong taps in the whole round. penaltyPoints grows by 30 for each one.
	 */
	public int penalties;
	public int penaltyPoints;
	public int level;
	public int score;
	/**
	 * The app_id string with its last character cut off in onCreate. It is passed with every
	 * answer and flag name to ResourceNameResolver.
	 */
	public String resourcePrefix;
	/**
	 * Static, so it is shared by every instance. Each place that stops it cancels, purges and
	 * nulls it, and the null checks in onStop and onDestroy depend on that.
	 */
	public static Timer timer;
	public ProgressBar progressBar;
	public TextView questionCounter;
	public ImageView questionImage;
	public Button answerButton1;
	public Button answerButton2;
	public Button answerButton3;
	public Button answerButton4;
	public Drawable yellowProgressDrawable;
	public Drawable redProgressDrawable;
	/**
	 * Set only when this round unlocked the next level; passed to GameOver as "unlocked".
	 */
	public boolean unlocked = false;
	/**
	 * Turned off when the stored "sound" preference is 0. A missing preference reads as 1, so
	 * sound stays on.
	 */
	public boolean soundOn = true;
	public MediaPlayer backgroundMusic;
	public MediaPlayer correctSound;
	public MediaPlayer wrongSound;

	public Cursor cursor;
	public LevelDatabaseHelper database;

	public ArrayList<QuestionRecord> questions;

	/**
	 * One row of the Question table. Columns 1 to 7 are copied in this order, and the id in column
	 * 0 is read but not kept.
	 */
	public final class QuestionRecord {

		// name of the flag image shown for the question
		public String flagName;
		/**
		 * A name, not display text. loadQuestion resolves it to a string resource to get the
		 * button label.
		 */
		public String correctAnswer;
		// wrong answer that is always offered
		public String fixedWrongAnswer;
		// two of these four are picked at random
		public String wrongAnswer1;
		public String wrongAnswer2;
		public String wrongAnswer3;
		public String wrongAnswer4;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Bundle extras = getIntent().getExtras();

		// Levels 11 and 12 are mixed levels with their own queries below; every other value
		// selects one level's own questions.
		level = extras.getInt("level");
		questionIndex = 0;
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		//noinspection deprecation
		screenWidth = d.getWidth();
		score = 0;
		wrongTries = 0;
		correctCount = 0;
		penalties = 0;
		penaltyPoints = 0;

		SharedPreferences sp = getSharedPreferences("s", Context.MODE_PRIVATE);
		int sound = sp.getInt("sound", 1);
		if (sound == 0) {
			soundOn = false;
		}

		final TextView levelName = (TextView) findViewById(R.id.game_tv_level);
		questionCounter = (TextView) findViewById(R.id.game_tv_questions);
		progressBar = (ProgressBar) findViewById(R.id.timer);
		// The bar starts full, at timeLimit, with the green drawable.
		progressBar.setProgress(timeLimit);
		Drawable greenProgressDrawable = getResources().getDrawable(R.drawable.greenprogressbar);
		yellowProgressDrawable = getResources().getDrawable(R.drawable.yellowprogressbar);
		redProgressDrawable = getResources().getDrawable(R.drawable.redprogress);

		progressBar.setProgressDrawable(greenProgressDrawable);

		levelName.setText(getString(R.string.level) + " " + Integer.toString(level));

		resourcePrefix = getResources().getString(R.string.app_id);

		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);

		builder.setTitle(getString(R.string.instructions));
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage(getString(R.string.game_instructions));
		builder.setCancelable(false);
		// Because the dialog cannot be cancelled, play begins only through this button's listener,
		// which receives this activity.
		builder.setPositiveButton(getString(R.string.letplay),
				new GameStartClickListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

		questionImage = (ImageView) findViewById(R.id.game_tv_question);

		answerButton1 = (Button) findViewById(R.id.game_bt_1);
		answerButton2 = (Button) findViewById(R.id.game_bt_2);
		answerButton3 = (Button) findViewById(R.id.game_bt_3);
		answerButton4 = (Button) findViewById(R.id.game_bt_4);

		// Drops the final character of app_id. For example, a six-character id becomes its first
		// five characters before any name is resolved.
		resourcePrefix = resourcePrefix.substring(0, resourcePrefix.length() - 1);

		// The helper stays open for the life of the screen and is closed in onDestroy. An
		// SQLException from open is rethrown, so onCreate fails.
		database = new LevelDatabaseHelper(this);
		try {
			database.open();
		} catch (SQLException sqle) {
			throw sqle;
		}

		ArrayList<QuestionRecord> result = new ArrayList<QuestionRecord>();

		// Level 12 takes 20 random questions from levels above 5, and level 11 takes 20 from
		// levels below 6. Any other level takes all of its own rows in random order. level is an
		// int, so the built query can only contain digits there.
		if (level == 12)
			cursor = database.db.rawQuery(
					"Select * From Question Where level>5 ORDER BY RANDOM() LIMIT 20", null);
		else if (level == 11)
			cursor = database.db.rawQuery(
					"Select * From Question Where level<6 ORDER BY RANDOM() LIMIT 20", null);
		else
			cursor = database.db.rawQuery("select * from Question where level="
					+ level + " ORDER BY RANDOM()", null);

		cursor.moveToFirst();

		int resultCounter = 0;

		// Rows are read by absolute position from 0 to getCount() - 1, so the order of questions
		// is the random order of the query.
		while (resultCounter < cursor.getCount()) {

			QuestionRecord record = new QuestionRecord();

			cursor.moveToPosition(resultCounter);

			int id = cursor.getInt(0);
			String flagName = cursor.getString(1);
			String correctAnswer = cursor.getString(2);
			String fixedWrongAnswer = cursor.getString(3);
			String wrongAnswer1 = cursor.getString(4);
			String wrongAnswer2 = cursor.getString(5);
			String wrongAnswer3 = cursor.getString(6);
			String wrongAnswer4 = cursor.getString(7);

			record.flagName = flagName;
			record.correctAnswer = correctAnswer;
			record.fixedWrongAnswer = fixedWrongAnswer;
			record.wrongAnswer1 = wrongAnswer1;
			record.wrongAnswer2 = wrongAnswer2;
			record.wrongAnswer3 = wrongAnswer3;
			record.wrongAnswer4 = wrongAnswer4;

			result.add(record);

			resultCounter++;
		}
		// The cursor is closed once every row is copied, so the records do not depend on it.
		cursor.close();

		questions = result;

		// The first question is drawn behind the instructions dialog while it is still showing.
		loadQuestion(0);
	}

	/**
	 * Builds four choices: the correct answer, the fixed wrong answer, and the first two of the
	 * other four wrong answers after a shuffle. It then shuffles the four choices and records
	 * where the correct one landed. Each choice is a name that ResourceNameResolver turns into a
	 * string resource name. The flag PNG is read from assets/flags, scaled to the screen, and
	 * shown, and all buttons are enabled again.
	 */
	@SuppressWarnings("CharsetObjectCanBeUsed")
	public final void loadQuestion(int questionIndex) {

		wrongTries = 0;
		// The total is fixed at 20. With questionIndex 0 the counter reads "1/20".
		questionCounter.setText(questionIndex + 1 + "/20");
		ArrayList<String> wrongAnswers = new ArrayList<String>();
		wrongAnswers.add(questions.get(questionIndex).wrongAnswer1);
		wrongAnswers.add(questions.get(questionIndex).wrongAnswer2);
		wrongAnswers.add(questions.get(questionIndex).wrongAnswer3);
		wrongAnswers.add(questions.get(questionIndex).wrongAnswer4);
		Collections.shuffle(wrongAnswers);
		ArrayList<String> answers = new ArrayList<String>();
		answers.add(questions.get(questionIndex).correctAnswer);
		answers.add(questions.get(questionIndex).fixedWrongAnswer);
		answers.add(wrongAnswers.get(0));
		answers.add(wrongAnswers.get(1));

		Collections.shuffle(answers);

		// indexOf returns the first match, so if a wrong answer had the same name as the correct
		// one, the earlier position would count as correct.
		correctIndex = answers.indexOf(questions.get(questionIndex).correctAnswer);

		String actualAnswer1 = answers.get(0);
		String final_Answer1 = ResourceNameResolver.resolve(actualAnswer1,
                resourcePrefix);
		// getIdentifier returns 0 when no string resource has that name, and the button then shows
		// empty text.
		int res_id_1 = getResources().getIdentifier(final_Answer1, "string", getPackageName());
		String answer1 = "";
		if (res_id_1 != 0)
			answer1 = (String) getResources().getText(res_id_1);
		answerButton1.setText(answer1);

		String actualAnswer2 = answers.get(1);
		String final_Answer2 = ResourceNameResolver.resolve(actualAnswer2,
                resourcePrefix);
		int res_id_2 = getResources().getIdentifier(final_Answer2, "string", getPackageName());
		String answer2 = "";
		if (res_id_2 != 0)
			answer2 = (String) getResources().getText(res_id_2);
		answerButton2.setText(answer2);

		String actualAnswer3 = answers.get(2);
		String final_Answer3 = ResourceNameResolver.resolve(actualAnswer3,
                resourcePrefix);
		int res_id_3 = getResources().getIdentifier(final_Answer3, "string", getPackageName());
		String answer3 = "";
		if (res_id_3 != 0)
			answer3 = (String) getResources().getText(res_id_3);
		answerButton3.setText(answer3);

		String actualAnswer4 = answers.get(3);
		String final_Answer4 = ResourceNameResolver.resolve(actualAnswer4,
                resourcePrefix);
		int res_id_4 = getResources().getIdentifier(final_Answer4, "string", getPackageName());
		String answer4 = "";
		if (res_id_4 != 0)
			answer4 = (String) getResources().getText(res_id_4);
		answerButton4.setText(answer4);

		answers.removeAll(answers);
		wrongAnswers.removeAll(wrongAnswers);

		InputStream inputstream = null;
		String image = ResourceNameResolver.resolve(questions.get(questionIndex).flagName,
                resourcePrefix);
		// The resolved flag name plus ".png" under the flags asset folder, e.g. flags/<name>.png.
		String my_image_path = "flags/" + image + ".png";

		AssetManager am = this.getAssets();
		try {
			inputstream = am.open(my_image_path);
		} catch (IOException e) {
			e.printStackTrace();
		}

		Bitmap img = BitmapFactory.decodeStream(inputstream);

		try {
			inputstream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// The image is 4/5 of the screen width and 2/3 as tall as it is wide. On a 1080 px screen,
		// w = 1080 - 216 = 864 and h = 864 * 2 / 3 = 576, using integer division.
		int w = screenWidth;
		w = w - w / 5;
		int h = w * 2;
		h = h / 3;

		Bitmap reducedImage = Bitmap.createScaledBitmap(img, w, h, true);

		Log.i("Flags", "Image Width :" + Integer.toString(screenWidth));

		questionImage.setImageBitmap(reducedImage);

		// Turns the buttons back on after wrong taps on the previous question disabled them.
		answerButton1.setEnabled(true);
		answerButton2.setEnabled(true);
		answerButton3.setEnabled(true);
		answerButton4.setEnabled(true);
	}

	/**
	 * Handles all four answer buttons. Each of the four blocks repeats the same logic for its own
	 * button and compares against correctIndex 0 to 3, so a change to one block must be made in
	 * all four. A wrong tap plays the wrong sound and costs 30 points. It also turns that button
	 * red and disables it, so the same wrong answer cannot be charged twice.
	 */
	public void Clicked(View v) {
		int id = v.getId();
		if (id == R.id.game_bt_1) {
			if (correctIndex == 0) {

				playCorrectSound();
				if (wrongTries == 0) {
					correctCount++;
				}

				// Round end. Music is stopped only when sound is on, and the shared timer is
				// stopped. The next level is unlocked only if it is still locked and this level is
				// below 12, so level 12 never unlocks a level 13.
				if (questionIndex == 19) {

					if (soundOn)
						backgroundMusic.stop();

					timer.cancel();
					timer.purge();
					timer = null;
					// For example, two wrong taps in the round give 700 - 60 = 640.
					score = timeLimit - penaltyPoints;
					int nextLevel = level + 1;

					boolean levelLocked = database.isLevelLocked(nextLevel);
					if (levelLocked) {
						if (level < 12) {
							database.unlockLevel(level + 1);
							unlocked = true;
						}
					}

					Intent intent = new Intent(this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("correct", correctCount);
					intent.putExtra("level", level);
					// Always 20 here, since this branch runs only at questionIndex 19.
					intent.putExtra("played", questionIndex + 1);
					intent.putExtra("penalty", penalties);
					intent.putExtra("unlocked", unlocked);
					startActivity(intent);
					// finish() removes this screen, so going back from GameOver does not return to
					// a finished round.
					finish();

				} else {
					questionIndex++;
					loadQuestion(questionIndex);
					// The backgrounds are reset after loadQuestion so that red from wrong taps
					// does not carry over to the new question.
					answerButton1.setBackgroundResource(R.drawable.opal);
					answerButton2.setBackgroundResource(R.drawable.opal);
					answerButton3.setBackgroundResource(R.drawable.opal);
					answerButton4.setBackgroundResource(R.drawable.opal);
				}
			}
			else {
				
				playWrongSound();
				wrongTries = wrongTries + 1;
				penaltyPoints = penaltyPoints + 30;
				penalties = penalties + 1;
				answerButton1.setBackgroundResource(R.drawable.red);
				answerButton1.setEnabled(false);
			}
		}
		if (id == R.id.game_bt_2) {
			if (correctIndex == 1) {
				
				playCorrectSound();
				if (wrongTries == 0) {
					correctCount++;
				}

				if (questionIndex == 19) {

					if (soundOn)
						backgroundMusic.stop();

					timer.cancel();
					timer.purge();
					timer = null;
					score = timeLimit - penaltyPoints;

					int nextLevel = level + 1;

					boolean levelLocked = database.isLevelLocked(nextLevel);
					if (levelLocked) {
						if (level < 12) {
							database.unlockLevel(level + 1);
							unlocked = true;
						}
					}

					Intent intent = new Intent(this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("correct", correctCount);
					intent.putExtra("played", questionIndex + 1);
					intent.putExtra("level", level);
					intent.putExtra("penalty", penalties);
					intent.putExtra("unlocked", unlocked);
					startActivity(intent);
					finish();

				} else {
					questionIndex++;
					loadQuestion(questionIndex);
					answerButton1.setBackgroundResource(R.drawable.opal);
					answerButton2.setBackgroundResource(R.drawable.opal);
					answerButton3.setBackgroundResource(R.drawable.opal);
					answerButton4.setBackgroundResource(R.drawable.opal);
				}
			}
			else {
				
				playWrongSound();
				wrongTries = wrongTries + 1;
				penaltyPoints = penaltyPoints + 30;
				penalties = penalties + 1;
				answerButton2.setBackgroundResource(R.drawable.red);
				answerButton2.setEnabled(false);
			}
		}
		if (id == R.id.game_bt_3) {
			if (correctIndex == 2) {
				
				playCorrectSound();
				if (wrongTries == 0) {
					correctCount++;
				}

				if (questionIndex == 19) {

					if (soundOn)
						backgroundMusic.stop();

					timer.cancel();
					timer.purge();
					timer = null;
					score = timeLimit - penaltyPoints;

					int nextLevel = level + 1;

					boolean levelLocked = database.isLevelLocked(nextLevel);
					if (levelLocked) {
						if (level < 12) {
							database.unlockLevel(level + 1);
							unlocked = true;
						}
					}

					Intent intent = new Intent(this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("correct", correctCount);
					intent.putExtra("played", questionIndex + 1);
					intent.putExtra("level", level);
					intent.putExtra("penalty", penalties);
					intent.putExtra("unlocked", unlocked);
					startActivity(intent);
					finish();

				} else {
					questionIndex++;
					loadQuestion(questionIndex);
					answerButton1.setBackgroundResource(R.drawable.opal);
					answerButton2.setBackgroundResource(R.drawable.opal);
					answerButton3.setBackgroundResource(R.drawable.opal);
					answerButton4.setBackgroundResource(R.drawable.opal);
				}
			}
			else {
				
				playWrongSound();
				wrongTries = wrongTries + 1;
				penaltyPoints = penaltyPoints + 30;
				penalties = penalties + 1;
				answerButton3.setBackgroundResource(R.drawable.red);
				answerButton3.setEnabled(false);
			}

		}
		if (id == R.id.game_bt_4) {
			if (correctIndex == 3) {
				
				playCorrectSound();
				if (wrongTries == 0) {
					correctCount++;
				}

				if (questionIndex == 19) {
					if (soundOn)
						backgroundMusic.stop();

					timer.cancel();
					timer.purge();
					timer = null;
					score = timeLimit - penaltyPoints;

					int nextLevel = level + 1;

					boolean levelLocked = database.isLevelLocked(nextLevel);
					if (levelLocked) {
						if (level < 12) {
							database.unlockLevel(level + 1);
							unlocked = true;
						}
					}

					Intent intent = new Intent(this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("correct", correctCount);
					intent.putExtra("played", questionIndex + 1);
					intent.putExtra("level", level);
					intent.putExtra("penalty", penalties);
					intent.putExtra("unlocked", unlocked);
					startActivity(intent);
					finish();

				} else {
					questionIndex++;
					loadQuestion(questionIndex);
					answerButton1.setBackgroundResource(R.drawable.opal);
					answerButton2.setBackgroundResource(R.drawable.opal);
					answerButton3.setBackgroundResource(R.drawable.opal);
					answerButton4.setBackgroundResource(R.drawable.opal);
				}
			}
			else {
				
				playWrongSound();
				wrongTries = wrongTries + 1;
				penaltyPoints = penaltyPoints + 30;
				penalties = penalties + 1;
				answerButton4.setBackgroundResource(R.drawable.red);
				answerButton4.setEnabled(false);
			}
		}
	}

	/**
	 * Creates a new player for each tap. With sound on, onCompletion releases it after it plays;
	 * with sound off, it is released at once. If create returns null, the sound is skipped.
	 */
	public final void playCorrectSound() {
		correctSound = MediaPlayer.create(this, R.raw.correct);
		if (correctSound != null) {
			if (soundOn) {
				correctSound.setOnCompletionListener(this);
				correctSound.start();
			} else {
				correctSound.release();
			}
		}

	}
	
	/**
	 * Same pattern as playCorrectSound, using the wrong-answer sound.
	 */
	public final void playWrongSound() {
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
		if (wrongSound != null) {
			if (soundOn) {
				wrongSound.setOnCompletionListener(this);
				wrongSound.start();
			} else {
				wrongSound.release();
			}
		}
	}

	/**
	 * Each correct or wrong sound gets a new player, which is stopped and released here once it
	 * finishes. With sound off it is released at once instead.
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {

		if (mp != null) {
			mp.stop();
			mp.release();
		}

	}

	@Override
	public final void onStart() {
		super.onStart();

	}

	/**
	 * The timer is static, so it is cancelled and cleared here. Otherwise it would keep running
	 * after this screen is gone. The database is closed with the screen.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		database.close();
	}

	/**
	 * Builds a new AdManager2 on every resume and loads the banner through it.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		AdManager2 adManager = new AdManager2(this);
		adManager.loadBannerAd();
	}

	/**
	 * Any stop of the screen ends the round. The timer and music are stopped and released, and
	 * finish() closes the activity, so a round never resumes after the app goes to the background.
	 */
	@Override
	public final void onStop() {
		super.onStop();

		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}

		if (backgroundMusic != null) {
			backgroundMusic.stop();
			backgroundMusic.release();
			backgroundMusic = null;
		}
		finish();
	}
}
