/*
 * Launches SplashScreen under Robolectric and reads the intent it started. It then builds the
 * activity that intent names, passing the same intent so that its extras reach the new screen.
 * Finally it walks that screen's view tree depth-first and prints the text of every button that is
 * shown. start fixes the order of these steps, and print recurses only into ViewGroups, so the
 * text of views that are not buttons is never printed.
 */
package com.pelreza.geoquizflags;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: launches SplashScreen, follows the intent that it starts and prints
 * the screen it lands on with the words on its buttons. Run: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // getNextStartedActivity gives null when the splash started nothing, and the next line
        // then fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Class.forName needs the full class name carried by the intent's component, and
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is true only when the button and all of its ancestors are visible and attached,
        // so hidden buttons are skipped. A Button is not a ViewGroup, so a view never takes both
        // branches.
        if (view instanceof Button && view.isShown()) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
