/*
 * Takes the status callback and does nothing with it.
 */
package app.quiz.ui;

public final class MainActivityConfigListener implements w2.b_2 {
    @Override
    public final void a(w2.a_2 status) {
    }
}
