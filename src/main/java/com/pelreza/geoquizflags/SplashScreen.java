/*
 * Forwards straight to MainScreen: it swaps its own intent for one targeting MainScreen, starts
 * it, then finishes so Back does not return here.
 */
package com.pelreza.geoquizflags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SplashScreen extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        final Intent mainIntent = new Intent(this, MainScreen.class);
        setIntent(mainIntent);

        startActivity(getIntent());
        finish();

    }




}
