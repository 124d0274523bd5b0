/*
 * Holds only the context passed to its constructor, in a public final field; it has no other state
 * or behaviour.
 */
package app.geoquiz.main;

import android.content.Context;

/**
 * The main screen's sound effects, made for its context; the sound setting itself lives in
 * preferences "s".
 */
public final class SoundEffects {
    public final Context context;

    public SoundEffects(Context context) {
        this.context = context;
    }
}
