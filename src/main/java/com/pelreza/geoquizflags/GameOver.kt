/*
 * Shows the outcome of one round and folds it into lifetime statistics kept in the
 * SharedPreferences file "s". onCreate reads the round from the intent extras and stores a new
 * per-level record at once. It then saves the updated counters, fills the text views and starts a
 * thread that counts the score up on screen. onResume loads the banner and a fresh
 * InterstitialManager seeded with the stored play count. Both buttons pass their next intent to
 * that manager and close this screen.
 */
package com.pelreza.geoquizflags

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.protobuf.n_2
import app.ads.AdManager2
import app.ads.InterstitialManager
import app.ads.ScoreStore

class GameOver : Activity() {

    private var score: Int = 0
    private var correct: Int = 0
    private var played: Int = 0
    private var totalQuestions: Int = 0
    private var level: Int = 0
    private var penalty: Int = 0
    @Volatile
    private var displayedScore: Int = 0
    private var totalTime: Int = 0
    private var unlocked: Boolean = false

    private var interstitialManager:InterstitialManager? = null

    /**
     * Slots 1 to 12 mirror keys score1 to score12, and slot 0 stays 0; level indexes it, so level
     * must lie in 0..12.
     */
    private val highScores = IntArray(13)
    private var won: Int = 0
    private lateinit var prefs: SharedPreferences


    /**
     * Relies on onResume having created interstitialManager; calling finish() after the hand-off
     * closes this screen behind the next one.
     */
    fun OnClickButton(v: View) {

        when (v.id) {
            R.id.gameover_replay -> {

                val intent = Intent(this, GameScreen::class.java)
                intent.putExtra("level", level)
                interstitialManager!!.replayWithInterstitial(intent)

                finish()
            }
            R.id.gameover_another -> {
                val intent = Intent(this, com.pelreza.geoquizflags.level::class.java)
                interstitialManager!!.startWithInterstitial(intent)
                finish()
            }
        }
    }


    override fun onResume() {
        super.onResume()

        val adManager = AdManager2(this)
        adManager.loadBannerAd()


        // The stored count is saved back unchanged and becomes played, which decides whether an ad
        // is fetched and used.
        val interstitialPlayed = ScoreStore.load(this)
        ScoreStore.save(this,interstitialPlayed)
        interstitialManager = InterstitialManager(this)
        interstitialManager!!.played = interstitialPlayed
        interstitialManager!!.loadInterstitial()

        object : n_2(

        ) {
            override fun k() {
                interstitialManager = null

                Log.d("Σημαίες", "The ad was shown.")
            }

            override fun e() {
                Log.d("Σημαίες", "The ad was dismissed.")
            }

            override fun i() {
                Log.d("Σημαίες", "The ad failed to show.")
            }


        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gameover)


        //---get the data passed to this Activity---
        val extras = intent.extras

        score = extras!!.getInt("score")
        correct = extras.getInt("correct")
        val questionsPlayed = extras.getInt("played")
        level = extras.getInt("level")
        penalty = extras.getInt("penalty")
        unlocked = extras.getBoolean("unlocked")

        prefs = getSharedPreferences("s", Activity.MODE_PRIVATE)

        highScores[1] = prefs.getInt("score1", 0)
        highScores[2] = prefs.getInt("score2", 0)
        highScores[3] = prefs.getInt("score3", 0)
        highScores[4] = prefs.getInt("score4", 0)
        highScores[5] = prefs.getInt("score5", 0)
        highScores[6] = prefs.getInt("score6", 0)
        highScores[7] = prefs.getInt("score7", 0)
        highScores[8] = prefs.getInt("score8", 0)
        highScores[9] = prefs.getInt("score9", 0)
        highScores[10] = prefs.getInt("score10", 0)
        highScores[11] = prefs.getInt("score11", 0)
        highScores[12] = prefs.getInt("score12", 0)

        // played and won are lifetime counters, unlike this round's questionsPlayed; a round
        // counts as won when score is above 0.
        played = prefs.getInt("played", 0)
        totalQuestions = prefs.getInt("q_sum", 0) + questionsPlayed
        won = prefs.getInt("won", 0)
        totalTime = prefs.getInt("alltime", 0)
        played += 1
        if (score > 0)
            won += 1



        val tv_score = findViewById<TextView>(R.id.score_tv_score)
        val tv_time = findViewById<TextView>(R.id.gameover_tv_time)
        val tv_averagetime = findViewById<TextView>(R.id.gameover_tv_averagetime)
        val tv_correct = findViewById<TextView>(R.id.gameover_tv_correct)
        val tv_wrong = findViewById<TextView>(R.id.gameover_tv_wrong)
        val tv_penalty = findViewById<TextView>(R.id.gameover_penalty)
        val tv_message = findViewById<TextView>(R.id.gameover_message)

        tv_message.visibility = View.GONE

        // Example: with a stored score3 of 400, a score of 523 at level 3 writes 523 now; if
        // unlocked is set, the message names level 4 instead.
        if (score > highScores[level]) {  // New record in this level!
            tv_message.visibility = View.VISIBLE
            val editor = prefs.edit()
            editor.putInt("score" + level, score)
            editor.apply()
            tv_message.text = resources.getString(R.string.new_record) + " " + level + "."
            if (unlocked)
                tv_message.text = resources.getString(R.string.unlocked_level) + " " + (level + 1) + "."
        }


        // Times are in tenths of a second. Score 523 and penalty 2 give penalty 60, seconds (700 -
        // 523 - 60) / 10 = 11 and seconds2 177 % 10 = 7, shown as 11.7 sec. Because penalty is a
        // multiple of 10, the tenths digit matches as long as 700 - score - penalty is not
        // negative.
        penalty *= 30
        val seconds = (700 - score - penalty) / 10
        totalTime += seconds
        val seconds2 = (700 - score) % 10
        tv_time.append("$seconds.$seconds2 sec")
        // Uses whole seconds only: 11 seconds over 10 questions shows 1.1 sec.
        tv_averagetime.append(String.format("%.1f", seconds.toFloat() / questionsPlayed) + " sec")
        tv_correct.append(correct.toString())
        tv_wrong.append((questionsPlayed - correct).toString())
        tv_penalty.append((penalty / 10).toString() + ".0 sec")
        // A screen recreated from saved state has counted this game already.
        if (savedInstanceState == null) {
            val editor = prefs.edit()
            editor.putInt("alltime", totalTime)
            editor.putInt("played", played)
            editor.putInt("won", won)
            editor.putInt("q_sum", totalQuestions)
            editor.apply()
        }

        // The counter adds one about every 10 ms, so a score of 523 takes about 5 seconds; with
        // score 0 its loop never runs and the text is set here instead.
        Thread(ScoreCounter(this, tv_score)).start()
        if (score == 0)
            tv_score.text = getString(R.string.onlinescore) + ": 0"

    }

    class ScoreCounter(gameOver: GameOver, tv_score: TextView) : Runnable {
        private val game: GameOver = gameOver
        private val scoreView:TextView = tv_score

        override fun run() {
            while (game.displayedScore < game.score) {
                try {
                    Thread.sleep(10)
                } catch (e: InterruptedException) {
                    // An interrupt is only printed, and the loop keeps going until displayedScore
                    // reaches score.
                    e.printStackTrace()
                }

                game.displayedScore++

                // Each updater reads displayedScore when it runs on the view's thread, not when it
                // is posted; the last one is posted after the last step, so it shows the score.
                val updater = ScoreUpdater(this)
                scoreView.post(updater)
            }
        }

        class ScoreUpdater(scoreCounter: ScoreCounter) : Runnable {
            private val counter = scoreCounter

            override fun run() {
                counter.scoreView.text = counter.game.getString(R.string.onlinescore) + ": " + counter.game.displayedScore
            }
        }
    }
}
