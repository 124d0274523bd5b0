/*
 * On create it only sets the about layout; the screen has no other logic or state.
 */
package com.pelreza.geoquizflags;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's name and a short text about it.
 */
public class About extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
