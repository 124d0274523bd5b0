package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelreza.geoquizflags.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The market scheme opens the app store listing. With no app for that scheme, startActivity
     * throws ActivityNotFoundException.
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("market://details?id=YOUR_PACKAGE_NAME");
        intent.setData(uri);
        this.activity.startActivity(intent);
    }
}
