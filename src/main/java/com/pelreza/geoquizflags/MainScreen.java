/*
 * Sets up the app's home menu activity: on creation it configures Firebase Remote Config with
 * local defaults and starts a fetch whose result goes to RemoteConfigListener, tied to this
 * activity's lifecycle. It then counts launches for a rate-the-app prompt, restores the sound
 * toggle and bumps a stored launch counter. Three preference files are used: "settings" for the
 * launch count, "apprater" for the rating prompt and "s" for sound on or off. OnClickButton routes
 * menu clicks to other screens or to external apps, and onResume loads a banner ad each time the
 * activity comes to the front.
 */
package com.pelreza.geoquizflags;

import a.a.n.c.o;
import a.h.a.a_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import app.ads.AdManager2;
import app.geoquiz.main.DontBotherClickListener;
import app.geoquiz.main.RateClickListener;
import app.geoquiz.main.RemoteConfigListener;
import app.geoquiz.main.SoundEffects;
import b.e.b.a.d.m.l.i;
import b.e.b.a.d.m.l.o0;
import b.e.b.a.d.m.l.r0;
import b.e.b.a.k.c0;
import b.e.b.a.k.h;
import b.e.b.a.k.v;
import b.e.c.o.c_2;
import b.e.c.o.j;
import b.e.c.o.l.k;
import b.e.c.o.l.m;

import com.google.firebase.FirebaseApp;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainScreen extends Activity {

    //soundeffects
    public static SoundEffects soundEffects;
    /**
     * Handle on the "s" preferences, where key "sound" is 1 for on (also the default when missing)
     * and 0 for off.
     */
    public SharedPreferences soundPrefs;

    public AdManager2 adHelper;



    public c_2 remoteConfig;

    /**
     * These four ints go to MoreGames as extras; this class assigns them only here, so they keep
     * 1, 2, 1, 2 unless changed from outside.
     */
    public int first_el=1;
    public int second_el=2;
    public int first_en=1;
    public int second_en=2;
    public int frequency=3;
    public int version=0;

    public int counter=0;
    /**
     * Read from "settings" before this run's increment, so it holds the number of earlier
     * launches.
     */
    public int launch_count=0; // number of times app is launched


    /**
     * Replaced in onCreate by the language string resource, so "en" only holds until then.
     */
    public String language="en";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen);

        adHelper = new AdManager2(this);

        version=o.n0(this);

        //launch_count
        final String SHARED_PREFS_FILENAME = "settings";
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE);
        launch_count = prefs.getInt("launch", 0);


        language=getString(R.string.language);

        //remote config
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.a();
        remoteConfig = firebaseApp.d.a(j.class).c();

        long minimumFetchIntervalInSeconds = k.j;
        m metadata = remoteConfig.h;
        // The settings are written while holding the metadata lock, so other code locking the same
        // object sees them applied together: developer mode off, a 60 second fetch timeout and the
        // minimum fetch interval.
        synchronized (metadata.b) {
            metadata.a.edit().putBoolean("is_developer_mode_enabled", false).putLong("fetch_timeout_in_seconds", 60).putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds).apply();
        }
        // Local defaults mirror the field initial values 1, 2, 1, 2 and 3, with the app version
        // taken the same way as the version field.
        HashMap<String, Object> defaultMap = new HashMap();
        defaultMap.put("latest_app_version", o.n0(this));
        defaultMap.put("newapp_el_first", 1);
        defaultMap.put("newapp_el_second", 2);
        defaultMap.put("newapp_en_first", 1);
        defaultMap.put("newapp_en_second", 2);
        defaultMap.put("newapp_frequency", 3);
        Map<String, String> byteToStringMap = new HashMap();
        // Each value becomes a string for the JSON defaults: byte arrays are decoded with the
        // platform charset and anything else uses toString, so the Integer 3 becomes "3".
        for (Map.Entry<String, Object> entry : defaultMap.entrySet()) {
            Object value = entry.getValue();
            String str;
            if (value instanceof byte[]) {
                str = new String((byte[]) value);
            } else {
                str = value.toString();
            }

            byteToStringMap.put(entry.getKey(), str);
        }
        try {
            b.e.c.o.l.f.b_2 builder = b.e.c.o.l.f.b();
            builder.a = new JSONObject(byteToStringMap);
            b.e.c.o.l.f defaults = builder.a();

            // Defaults are only handed over if the JSON builds; on a JSONException the catch just
            // logs and no defaults are set.
            remoteConfig.e.h(defaults);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        k fetchHandler = remoteConfig.f;
        // Developer mode was written as false above, and apply updates the in-memory preferences
        // at once, so this resolves to 6400 seconds rather than 0.
        long fetchIntervalInSeconds = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0 : 6400L;

        // A task from the handler is continued with a fetch that uses that interval, then one more
        // step is chained; the listener below is attached to this final task.
        h once = ((c0) fetchHandler.f.b().f(fetchHandler.c, task -> k.b(fetchHandler, fetchIntervalInSeconds, task))).k(b.e.b.a.k.j.a, b.e.c.o.b_2.a_5);

        c0 onceTask = (c0) once;
        v completeListener = new v<>(b.e.b.a.k.j.a, new RemoteConfigListener(this));
        onceTask.b.b(completeListener);

        // tie the listener to this activity's lifecycle so it is dropped when the activity stops
        o.y(this, "Activity must not be null");
        i lifecycleFragment;
        if ((Object) this instanceof a.h.a.f) {
            a.h.a.f fragmentActivity = (a.h.a.f) (Object) this;
            WeakReference<r0> reference = r0.c0.get(fragmentActivity);
            // A cached weak reference per activity is tried first; if it is absent or cleared, the
            // fragment under the tag is looked up and a new one is added when none exists or it is
            // being removed.
            if (reference == null || (lifecycleFragment = reference.get()) == null) {
                r0 supportFragment;
                try {
                    supportFragment = (r0) fragmentActivity.e().b("SupportLifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
                }
                if (supportFragment == null || supportFragment.m) {
                    supportFragment = new r0();
                    a.h.a.k fragmentManager = (a.h.a.k) fragmentActivity.e();
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.b(supportFragment, "SupportLifecycleFragmentImpl");
                    transaction.e(true);
                }
                lifecycleFragment = supportFragment;
                // The cache entry is refreshed so later calls for the same activity reuse this
                // fragment.
                r0.c0.put(fragmentActivity, new WeakReference<>(supportFragment));
            }
        } else {
            WeakReference<o0> reference = o0.e.get(this);
            if (reference == null || (lifecycleFragment = reference.get()) == null) {
                o0 fragmentImpl;
                try {
                    fragmentImpl = (o0) getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e);
                }
                if (fragmentImpl == null || fragmentImpl.isRemoving()) {
                    fragmentImpl = new o0();
                    // commitAllowingStateLoss lets the add go through even if the activity's state
                    // was already saved.
                    getFragmentManager().beginTransaction().add(fragmentImpl, "LifecycleFragmentImpl").commitAllowingStateLoss();
                }
                lifecycleFragment = fragmentImpl;
                o0.e.put(this, new WeakReference<>(fragmentImpl));
            }
        }
        // Reuses the callback stored on the fragment under "TaskOnStopCallback", or creates one;
        // the listener is then added as a weak reference under the list's lock.
        c0.a_2 stopCallback = lifecycleFragment.d("TaskOnStopCallback", c0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new c0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.c) {
            stopCallback.c.add(new WeakReference(completeListener));
        }
        onceTask.o();


        //rate the app
        final String APPRATER_PREFS = "apprater";
        SharedPreferences prefs_apprater = getSharedPreferences(APPRATER_PREFS, Context.MODE_PRIVATE);
        // Once "dontshowagain" is true, the whole prompt block, including its launch counter, is
        // skipped.
        if (!prefs_apprater.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs_apprater.edit();
            // Increment launch counter
            long launch_count2 = prefs_apprater.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count2);    // Get date of first launch
            Long date_firstLaunch = prefs_apprater.getLong("date_firstlaunch", 0);
            // The first-launch time is stored only when none is saved yet (0), so it stays fixed
            // after the first counted run.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }    // Wait at least n days before opening
            // The dialog needs at least 5 counted launches and 3 days since the first:
            // 3*24*60*60*1000 is 259,200,000 ms, which fits in an int. Example: a 6th launch 2
            // days in shows nothing, and the dialog then appears on every launch after day 3 until
            // "dontshowagain" is set.
            if (launch_count2 >= 5) {
                if (System.currentTimeMillis() >= (date_firstLaunch + (3 * 24 * 60 * 60 * 1000))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle(getString(R.string.rate));
                    builder.setIcon(R.drawable.ic_launcher);
                    builder.setMessage(getString(R.string.ratemessage));
                    // The buttons get their own editor on the same file; Later has no listener, so
                    // it only closes the dialog.
                    final SharedPreferences.Editor editor2 = getSharedPreferences(APPRATER_PREFS, Context.MODE_PRIVATE).edit();
                    builder.setPositiveButton(getString(R.string.rate), new RateClickListener(editor2, this));
                    builder.setNeutralButton(getString(R.string.later), null);
                    builder.setNegativeButton(getString(R.string.dontbother), new DontBotherClickListener(editor2));

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
            // commit writes synchronously and runs whether or not a dialog was shown, so the new
            // count and first-launch time are always saved.
            editor.commit();
        }

        //sound effects

        soundEffects = new SoundEffects(this);
        ImageButton btn_sound = (ImageButton) findViewById(R.id.sound);


        //sound
        final String SOUND_PREFS = "s";
        soundPrefs = getSharedPreferences(SOUND_PREFS, Context.MODE_PRIVATE);
        // A missing key counts as sound on; only the off state changes the icon, so the on image
        // is whatever the layout sets.
        int is_sound = soundPrefs.getInt("sound", 1);
        if (is_sound == 0) {
            btn_sound.setImageResource(R.drawable.sound_off);
        }

        //launch_count
        final String SHARED_PREFS_FILENAME2 = "settings";
        SharedPreferences prefs2 = getSharedPreferences(SHARED_PREFS_FILENAME2, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs2.edit();
        // Stores one more than the count read at start, restarting past 10000: a read of 10001
        // becomes 0 and is stored as 1.
        if(launch_count>10000) launch_count=0;
        editor2.putInt("launch", launch_count + 1);
        editor2.apply();





    }


    /**
     * Dispatches on the clicked view's id; ids not listed match no case and do nothing.
     */
    public void OnClickButton(View v) {
        switch (v.getId()) {
            case R.id.bt_countrylist: {
                Intent i_countrylist = new Intent(MainScreen.this, CountryList.class);
                startActivity(i_countrylist);
                break;
            }
            case R.id.bt_start: {
                Intent i_level = new Intent(MainScreen.this, level.class);
                startActivity(i_level);
                break;
            }
            case R.id.bt_relax: {
                Intent i_relax = new Intent(MainScreen.this, RelaxMode.class);
                startActivity(i_relax);
                break;
            }

            case R.id.bt_score: {
                Intent i_score = new Intent(MainScreen.this, Score.class);
                startActivity(i_score);
                break;
            }
            case R.id.info: {
                Intent i_about = new Intent(MainScreen.this, About.class);
                startActivity(i_about);
                break;
            }
            case R.id.bt_moregames: {
                Intent i_moregames = new Intent(MainScreen.this, MoreGames.class);
                // The four fields are passed as int extras under their own names.
                i_moregames.putExtra("first_el", first_el);
                i_moregames.putExtra("second_el", second_el);
                i_moregames.putExtra("first_en", first_en);
                i_moregames.putExtra("second_en", second_en);

                startActivity(i_moregames);
                break;
            }

            // Flips the stored flag between 1 and 0 and swaps the icon to match; a missing flag
            // counts as on, so the first tap turns sound off.
            case R.id.sound: {
                ImageButton btn_sound = (ImageButton) findViewById(R.id.sound);
                final SharedPreferences.Editor editor = getSharedPreferences("s", Context.MODE_PRIVATE).edit();
                soundPrefs = getSharedPreferences("s", Context.MODE_PRIVATE);
                int is_sound = soundPrefs.getInt("sound", 1);
                if (is_sound == 1) {
                    btn_sound.setImageResource(R.drawable.sound_off);
                    editor.putInt("sound", 0);
                }
                else
                {
                    btn_sound.setImageResource(R.drawable.sound);
                    editor.putInt("sound", 1);

                }
                editor.apply();
                break;
            }

            case R.id.email: {

                Intent email = new Intent(android.content.Intent.ACTION_SEND);

                // The message/rfc822 type steers the send request toward apps that handle email.
                email.setType("message/rfc822");
                email.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "contact@quizapp.example" });
                email.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(email);
                break;
            }

            case R.id.like: {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.facebook.com/pages/Sample-Page/1234567890"));
                startActivity(i);
                break;
            }

            case R.id.rate: {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The market: scheme asks the store app to open this package's page.
                i.setData(Uri.parse("market://details?id=com.pelreza.geoquizflags"));
                startActivity(i);
                break;
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // A new AdManager2 is built on every resume to load the banner, separate from the adHelper
        // made in onCreate.
        AdManager2 helper = new AdManager2(this);
        helper.loadBannerAd();
    }




}
