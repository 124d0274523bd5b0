/*
 * Adapter whose delegate is cast per method. One method passes each context from the initializer's
 * b.B() to its c.a with 1. Another encodes a session event as text, logs it and returns it as
 * UTF-8 bytes, and the last returns the delegate itself.
 */
package app.quiz.ui;

import android.util.Log;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.text.Charsets;

public final class SessionEventLogger implements p4.d_2,
        o2.b_2.a_2,
        d2.e_2,
        y4.d_2 {

    public final Object delegate;

    public SessionEventLogger(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a() {
        m2.t_2 initializer = (m2.t_2) delegate;
        for (g2.s_2 context : initializer.b.B()) {
            initializer.c.a(context, 1);
        }
        return null;
    }

    @Override
    public Object apply(Object o) {
        f6.r_2 event = (f6.r_2) o;
        r5.d_2 encoder = f6.s_2.a;
        StringWriter writer = new StringWriter();
        try {
            encoder.a(event, writer);
        } catch (IOException ignored) {
            // writing into a StringWriter does not fail
        }
        String text = writer.toString();
        Log.d("EventGDTLogger", "Session Event: ".concat(text));
        return text.getBytes(Charsets.UTF_8);
    }

    @Override
    public Object e(y4.u_2 container) {
        return delegate;
    }
}
