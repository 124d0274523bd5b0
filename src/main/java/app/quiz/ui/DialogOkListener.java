/*
 * Dismisses whichever dialog calls it and ignores the button index, so one instance can serve any
 * button.
 */
package app.quiz.ui;

import android.content.DialogInterface;

/**
 * The OK button of the "level locked" dialog: it closes the dialog.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
