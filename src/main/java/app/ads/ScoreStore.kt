/*
 * Keeps one integer in its own private preferences. load returns it plus one (1 before any save)
 * and writes nothing; saving that result advances the count by one.
 */
package app.ads

import android.content.Context

/**
 * Counts finished games for the interstitial timing, apart from the "played" total in prefs "s".
 */
object ScoreStore {
    private const val PREFS = "interstitial"
    private const val KEY = "played"

    /** The count of finished games, the one now ending included. */
    fun load(context: Context): Int = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 0) + 1

    fun save(context: Context, played: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, played).apply()
    }
}
