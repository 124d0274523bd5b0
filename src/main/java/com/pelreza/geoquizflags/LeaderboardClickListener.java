/*
 * Click handler for the leaderboard button in Score; onClick does nothing.
 */
package com.pelreza.geoquizflags;

import android.view.View;

public final class LeaderboardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
