package app.geoquiz.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The rate prompt's Rate button: opens the app's store page, and the prompt is not shown again.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Activity activity;

    public RateClickListener(SharedPreferences.Editor editor, Activity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        editor.putBoolean("dontshowagain", true);
        editor.commit();
    }
}
