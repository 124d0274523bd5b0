/*
 * Counts down one game round. Each timer tick runs on the UI thread, adds a penalty point and
 * updates the progress bar and its colour. Once time is used up it stops the sound and the shared
 * timer, then opens GameOver with the round's results.
 */
package app.quiz.ui;

import android.content.Intent;

import com.pelreza.geoquizflags.GameOver;
import com.pelreza.geoquizflags.GameScreen;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final GameScreen screen;
    public ProgressTimerTask(GameScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void run() {
        // TimerTask runs on the timer's own thread, so view changes are posted to the UI thread.
        this.screen.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                GameScreen screen = ProgressTimerTask.this.screen;
                // ticksLeft is taken before the increment, so it runs one ahead of the bar; with
                // timeLimit 600 and penaltyPoints 0, ticksLeft is 600 and the progress is 599.
                screen.ticksLeft = screen.timeLimit - screen.penaltyPoints;
                screen.penaltyPoints++;
                screen.progressBar.setProgress(screen.timeLimit - screen.penaltyPoints);
                // The bar turns yellow for ticksLeft 151 to 299 and red at 100 and below; from 101
                // to 150 the drawable is left unchanged.
                if (screen.ticksLeft < 300 && screen.ticksLeft > 150) {
                    screen.progressBar.setProgressDrawable(screen.yellowProgressDrawable);
                }

                if (screen.ticksLeft <= 100) {
                    screen.progressBar.setProgressDrawable(screen.redProgressDrawable);
                }

                // Starting from 0 with timeLimit 600, the round ends on the tick where
                // penaltyPoints reaches 601.
                if (screen.penaltyPoints >= screen.timeLimit + 1) {
                    if (screen.soundOn && screen.backgroundMusic != null) {
                        screen.backgroundMusic.stop();
                    }

                    // The timer is cleared so the next round creates a new one, and the null check
                    // skips a timer that is already cleared.
                    if (GameScreen.timer != null) {
                        GameScreen.timer.cancel();
                        GameScreen.timer.purge();
                        GameScreen.timer = null;
                    }

                    Intent intent = new Intent(screen, GameOver.class);
                    intent.putExtra("score", screen.score);
                    intent.putExtra("correct", screen.correctCount);
                    intent.putExtra("played", screen.questionIndex + 1);
                    intent.putExtra("level", screen.level);
                    intent.putExtra("penalty", screen.penalties);
                    screen.startActivity(intent);
                    screen.finish();
                }

            }
        });
    }
}
