package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreza.geoquizflags.GameListAdapter;
import com.pelreza.geoquizflags.MoreGames;

/**
 * Opens the store page of the game at its position in the more-games list.
 */
public final class GameItemClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public GameItemClickListener(GameListAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // position is captured when the listener is made, so the click reads whatever entry then
        // sits at that index in games.
        MoreGames.Game game = adapter.games.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + game.packageName));
        holder.itemView.getContext().startActivity(intent);
    }
}
