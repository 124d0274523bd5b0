/*
 * Lists the quiz levels stored in the Level table, each shown with its saved score. Tapping an
 * unlocked level starts GameScreen, while tapping a locked one opens a dialog. onCreate opens
 * LevelDatabaseHelper, reads score1 to score12 from the "s" preferences into scores, and builds
 * the rows through loadLevels. onResume repeats the score read and rebuilds the rows, so the list
 * matches the preferences each time the activity resumes. onDestroy closes the helper.
 */
package com.pelreza.geoquizflags;

import app.quiz.ui.LevelDatabaseHelper;
import app.quiz.ui.DialogOkListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ads.ScreenAdManager;

import java.util.ArrayList;

public class level extends Activity {

	public LevelDatabaseHelper dbHelper;
	public Cursor cursor;
	public ListView listView;
	public ArrayList<LevelItem> levels;
	/**
	 * Index 0 is never filled and stays 0. Indexes 1 to 12 hold score1 to score12, which is why
	 * loadLevels reads scores[i+1] for row i.
	 */
	public final int[] scores = new int[13];

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);
		dbHelper = new LevelDatabaseHelper(this);
		// The database must be open before any rawQuery on dbHelper.db.
		dbHelper.open();

		/*Get listview*/
		listView = findViewById(R.id.listview);
		// A key that is missing from the "s" preferences reads as 0.
		SharedPreferences prefs3 = this.getSharedPreferences("s", Context.MODE_PRIVATE);
		scores[1] = prefs3.getInt("score1", 0);
		scores[2] = prefs3.getInt("score2", 0);
		scores[3] = prefs3.getInt("score3", 0);
		scores[4] = prefs3.getInt("score4", 0);
		scores[5] = prefs3.getInt("score5", 0);
		scores[6] = prefs3.getInt("score6", 0);
		scores[7] = prefs3.getInt("score7", 0);
		scores[8] = prefs3.getInt("score8", 0);
		scores[9] = prefs3.getInt("score9", 0);
		scores[10] = prefs3.getInt("score10", 0);
		scores[11] = prefs3.getInt("score11", 0);
	    scores[12] = prefs3.getInt("score12", 0);
		/* Load database into cursor */
		cursor = dbHelper.db.rawQuery("SELECT * FROM Level", null);
		// loadLevels closes the cursor queried just above and runs the query again.
		levels = loadLevels();
		listView.setAdapter(new LevelAdapter(this, levels));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
				// List position 0 is level 1, so position+1 is the level number passed both to
				// isLevelLocked and as the "level" extra.
				if(!dbHelper.isLevelLocked(position+1)) {
					Intent intent = new Intent(level.this, GameScreen.class);
					intent.putExtra("level", position+1);
					startActivity(intent);
					// Finishing removes this activity from the back stack once GameScreen has
					// started.
					finish();
				} else {

					AlertDialog.Builder builder = new AlertDialog.Builder(level.this, AlertDialog.THEME_HOLO_LIGHT);
					builder.setTitle(getString(R.string.level_locked));
					builder.setIcon(R.drawable.ic_launcher);
					// The message is formatted with position as its argument; for the third row,
					// position is 2.
					String yourMessage = String.format(level.this.getResources().getString(R.string.level_locked_message), position);
					builder.setMessage(yourMessage);
					builder.setPositiveButton(getString(R.string.ok), new DialogOkListener());
					AlertDialog dialog = builder.create();
					dialog.show();
				}
			}
		});
	}


	public final ArrayList<LevelItem> loadLevels(){
		ArrayList<LevelItem> retval = new ArrayList<LevelItem>();
		// The cursor queried before this call is replaced here, so it is closed first.
		cursor.close();
		cursor = dbHelper.db.rawQuery("SELECT * FROM Level", null);
		// Each row is read by position. Column 0 becomes the level number and column 1 the locked
		// flag, and row i takes scores[i+1], so the first row gets the "score1" value.
		cursor.moveToFirst();
		LevelItem lItem;
		for(int i=0;i<cursor.getCount();i++){
			lItem = new LevelItem();
			cursor.moveToPosition(i);
			lItem.levelNumber = cursor.getInt(0);
			lItem.locked = cursor.getInt(1);
			lItem.score = this.scores[i+1];
			retval.add(lItem);
		}
		// After this returns, the cursor field holds a closed cursor.
		cursor.close();
		return retval;
	}

	@Override
	public final void onResume() {

		// A screen ad is shown on every resume, including the first one that follows onCreate.
		final ScreenAdManager adManager = new ScreenAdManager(this);
		adManager.show();


		/* Reload cursor */
		cursor = dbHelper.db.rawQuery("SELECT * FROM Level", null);

		SharedPreferences prefs4 = this.getSharedPreferences("s", Context.MODE_PRIVATE);
		scores[1] = prefs4.getInt("score1", 0);
		scores[2] = prefs4.getInt("score2", 0);
		scores[3] = prefs4.getInt("score3", 0);
		scores[4] = prefs4.getInt("score4", 0);
		scores[5] = prefs4.getInt("score5", 0);
		scores[6] = prefs4.getInt("score6", 0);
		scores[7] = prefs4.getInt("score7", 0);
		scores[8] = prefs4.getInt("score8", 0);
		scores[9] = prefs4.getInt("score9", 0);
		scores[10] = prefs4.getInt("score10", 0);
		scores[11] = prefs4.getInt("score11", 0);
	    scores[12] = prefs4.getInt("score12", 0);
		// The rebuilt list and a new adapter replace the ones made in onCreate.
		levels = loadLevels();
		listView.setAdapter(new LevelAdapter(this, levels));

		super.onResume();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Closes the helper that was opened in onCreate.
		dbHelper.close();
	}

	public final class LevelAdapter extends ArrayAdapter<LevelItem> {

		public final ArrayList<LevelItem> levels;

		public LevelAdapter(Context context,
						ArrayList<LevelItem> levelsArray) {
			super(context, R.layout.levels_list_item, levelsArray);
			levels = levelsArray;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// This calls the enclosing activity's getSystemService, which LevelAdapter can reach
			// because it is an inner class.
			LayoutInflater inflater = (LayoutInflater)
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call and convertView is not reused.
			View row = inflater.inflate(R.layout.
					levels_list_item, null);
			TextView levelnum = row.findViewById(R.id.tv_levelnum);
			TextView scoreInt = row.findViewById(R.id.tv_score_int);
			levelnum.setText(Integer.toString(levels.get(position).levelNumber));
			scoreInt.setText(Integer.toString(levels.get(position).score));

		   /* Shows or hides the lock icon */
			ImageView lock = row.findViewById(R.id.iv_lock);
			// A locked value of 0 hides the lock icon; any other value leaves it visible.
			if (levels.get(position).locked == 0) {
				lock.setVisibility(View.GONE);
			}

			/* Adding colours to background */
			LinearLayout list_item = row.findViewById(R.id.list_item);
			// Levels are coloured by their number mod 3: level 5 (5 % 3 = 2) gets blue, level 6
			// gets opal, and level 7 (remainder 1) keeps the layout's own background.
			if (levels.get(position).levelNumber % 3 == 2) {
				list_item.setBackgroundResource(R.drawable.blue);
			}
			if (levels.get(position).levelNumber % 3 == 0) {
				list_item.setBackgroundResource(R.drawable.opal);
			}

			return row;
		}

	}

	/**
	 * Holds one list row: levelNumber and locked come from the Level table, and score comes from
	 * the preferences.
	 */
	public final class LevelItem {
		public int levelNumber;
		public int locked;
		public int score;
	}


}
