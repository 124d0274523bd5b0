/*
 * One callback class whose owner is cast to a different type in each method, so each instance must
 * be built with the owner its method expects. The consent path shows a loaded consent form on
 * MainActivity when consent is required. The other methods clear dropped log events and stamp an
 * upload time, forward a bundle under a fixed name, and route a task's values to the owner.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.pelreza.geoquizflags.MainActivity;

import h4.h0_2;
import h4.s0_2;
import h4.t0_2;

public final class MainCallbacks implements p4.h_2, n2.v_2.a_2, c5.a_2, o4.a_2 {
    public final Object owner;

    public MainCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void a(h4.j_2 form) {
        // The owner must be a MainActivity here; any other owner throws ClassCastException.
        MainActivity activity = (MainActivity) owner;
        activity.consentForm = form;
        t0_2 consentInformation = activity.consentInformation;
        // 2: consent required
        if (consentInformation.a.b.getInt("consent_status", 0) == 2) {
            p4.b_2 consentForm = activity.consentForm;
            ConsentFormListener listener = new ConsentFormListener(activity);
            h4.j_2 loadedForm = (h4.j_2) consentForm;
            Handler mainHandler = h0_2.a;
            // The form dialog is built only on the main thread; a call from any other thread
            // throws instead of reaching the listener.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            s0_2 error;
            // compareAndSet lets the form be shown at most once, and a second call takes the error
            // path.
            if (!loadedForm.h.compareAndSet(false, true)) {
                error = new s0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                h4.h_2 lifecycleCallbacks = new h4.h_2(loadedForm, activity);
                loadedForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                loadedForm.k.set(lifecycleCallbacks);
                loadedForm.b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(loadedForm.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // ConsentFormListener is stored before show() so that it is already in place
                    // when the form finishes.
                    loadedForm.j.set(listener);
                    dialog.show();
                    loadedForm.f = dialog;
                    loadedForm.g.a("UMP_messagePresented", "");
                    return;
                }
                error = new s0_2("Activity with null windows is passed in.", 3);
            }
            // On either error the error object is handled and the listener still runs at once, so
            // ads load if the stored status already means consent obtained.
            error.a();
            listener.a();
        }
    }

    @Override
    public final Object apply(Object obj) {
        n2.v_2 store = (n2.v_2) owner;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from store.s.a() is joined into the SQL text itself rather than bound.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.s.a()).execute();
        return null;
    }

    /**
     * The name argument is ignored, and the bundle is always forwarded under "_ae".
     */
    @Override
    public final void d(Bundle bundle, String name) {
        ((a5.b_2) owner).a.d(bundle, "_ae");
    }

    @Override
    public final Object f(o4.i_2 task) {
        o4.j_2 source = (o4.j_2) owner;
        // task.j() goes to c when task.m() is true; otherwise task.i() goes to b only if it is
        // non-null, so neither is called when it is null.
        if (task.m()) {
            source.c(task.j());
        } else if (task.i() != null) {
            source.b(task.i());
        }
        return null;
    }
}
