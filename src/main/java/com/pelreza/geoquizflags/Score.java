package com.pelreza.geoquizflags;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows totals read from the preferences file "s"; keys missing from the file count as 0.
 */
public class Score extends Activity implements View.OnClickListener {

    /**
     * Slot 0 is never loaded and stays 0; slots 1 to 12 hold the values of keys "score1" to
     * "score12".
     */
    public final int[] scores = new int[13];
	public int totalScore = 0, gamesPlayed = 0, questionSum = 0, gamesWon = 0, allTimeSeconds = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);

		TextView scoreTv1;
		TextView scoreTv2;
		findViewById(R.id.sign_out_button).setOnClickListener(this);

		SharedPreferences prefs = this.getSharedPreferences("s", Context.MODE_PRIVATE);
		scores[1] = prefs.getInt("score1", 0);
		scores[2] = prefs.getInt("score2", 0);
		scores[3] = prefs.getInt("score3", 0);
		scores[4] = prefs.getInt("score4", 0);
		scores[5] = prefs.getInt("score5", 0);
		scores[6] = prefs.getInt("score6", 0);
		scores[7] = prefs.getInt("score7", 0);
		scores[8] = prefs.getInt("score8", 0);
	    scores[9] = prefs.getInt("score9", 0);
	    scores[10] = prefs.getInt("score10", 0);
	    scores[11] = prefs.getInt("score11", 0);
        scores[12] = prefs.getInt("score12", 0);
	    gamesPlayed = prefs.getInt("played", 0);
	    gamesWon = prefs.getInt("won", 0);
	    allTimeSeconds = prefs.getInt("alltime", 0);
	    questionSum = prefs.getInt("q_sum", 0);

		/*Adding adView */
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Summing all 13 slots includes slot 0, which is always 0 here, so the total is the sum of
		// the 12 levels.
		for(int i=0;i<13;i++)
			totalScore = totalScore + scores[i];

		scoreTv1 = findViewById(R.id.score_tv_score);
		scoreTv1.append(Integer.toString(totalScore));
		scoreTv2 = findViewById(R.id.score_games);
		scoreTv2.append(Integer.toString(gamesPlayed));
		scoreTv2 = findViewById(R.id.games_won);
		scoreTv2.append(Integer.toString(gamesWon));
		scoreTv2 = findViewById(R.id.games_lost);
		// Games lost is derived rather than stored; for example, 10 played and 7 won shows 3.
		scoreTv2.append(Integer.toString(gamesPlayed - gamesWon));

		//we transform the seconds value we get from shared preferences into hours, minutes and seconds results. To do that, first we check how many full hours we have in the seconds, then we deduct them from the total and check how many Minutes we have, and then deduct minutes from the original seconds and get the seconds of the current minute. E.g. we have 5000 seconds. First we check hours - 5000/3600 = 1 hour and 1400 seconds remain. Now we check how many minutes we have in 1400 seconds. 1400/60 = 23 min and 20 seconds. After transforms and correcting we display the result in the form: 01:23:20
		//if only one digit, we prepend 0 before

		TextView tvTotalTime = findViewById(R.id.total_time);
		// Hours are not capped, so 360000 seconds shows as 100:00:00.
		int hours = allTimeSeconds / 3600;
		int seconds = allTimeSeconds % 3600;
		int minutes = seconds / 60;
		seconds = seconds % 60;
		String result = "";
		if (hours < 10) result = "0";
		result = result + hours + ":";

		if (minutes < 10) result = result + "0";
		result = result + minutes + ":";

		if (seconds < 10) result = result + "0";
		result = result + seconds;
		tvTotalTime.append(result);

		//average time per question
		if (questionSum == 0) questionSum = 1;
		// A questionSum of 0 was replaced by 1 above to avoid dividing by zero. For example, 5000
		// seconds over 200 questions gives 25.0 sec.
		float answerSpeed = ((float) allTimeSeconds) / questionSum;

		TextView avTime = findViewById(R.id.average_time);
		// String.format uses the default locale, so the decimal separator may be a comma.
		avTime.append(String.format("%.1f", answerSpeed) + " sec");

		Button buttonLeaderboard = findViewById(R.id.leaderboard);
		buttonLeaderboard.setOnClickListener(new LeaderboardClickListener());

		Button buttonScore = findViewById(R.id.tv_submit);
		buttonScore.setOnClickListener(new SubmitClickListener());
	}

    @Override
	public void onClick(View v) {
	    int id = v.getId();
	    // Pressing the sign-out button only hides the button itself.
	    if (id == R.id.sign_out_button) {
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
	    }
    }

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

}
