/*
 * Click handler for the submit button in Score; onClick does nothing.
 */
package com.pelreza.geoquizflags;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
