/*
 * Starts an email to the support address on a click, with the app's name as the subject.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.pelreza.geoquizflags.MainActivity;
import com.pelreza.geoquizflags.R;

public final class SendFeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SendFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String appName = this.activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type matches only apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // No chooser is used, and with no matching app startActivity throws
        // ActivityNotFoundException.
        this.activity.startActivity(intent);
    }
}
