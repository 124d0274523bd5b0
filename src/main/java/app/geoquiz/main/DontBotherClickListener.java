/*
 * Whatever button index arrives, sets "dontshowagain" to true through the editor it was given.
 */
package app.geoquiz.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The rate prompt's Don't bother button: the prompt is not shown again.
 */
public final class DontBotherClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public DontBotherClickListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dontshowagain", true);
        // commit writes synchronously, so the flag is stored before the next launch reads it; any
        // other edits pending in this editor are written with it.
        editor.commit();
    }
}
