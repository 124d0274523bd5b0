/*
 * Shows a list of recommended games in a RecyclerView, one row for each entry in games.
 * onCreateViewHolder inflates game_item and checks its child views by hand before wrapping them in
 * a GameViewHolder. onBindViewHolder then copies the title, subtitle and icon of the game at that
 * position into the holder. It also attaches a GameItemClickListener built from this adapter, the
 * position and the holder.
 */
package com.pelreza.geoquizflags;

import app.quiz.ui.GameItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.GameItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager2;

/**
 * Lets us  to add game recommendation in a RecyclerView
 */
public final class GameListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by a new AdManager2 each time onCreateViewHolder builds a holder, so it holds the one
     * from the most recent holder.
     */
    public AdManager2 adManager;
    /**
     * Starts empty, so the list shows no rows until games is filled. onBindViewHolder calls
     * games.get(position), so every position below getItemCount must still be in the list when a
     * row is bound.
     */
    public List<MoreGames.Game> games = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return games.size();
    }

    @Override
    public final GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        adManager = new AdManager2(context);
        // Inflated with no parent and without attaching, so the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item, null, false);
        // Bind the item's views by hand; a missing view ends in the exception below
        int missingId = R.id.icon;
        // The views are checked in the order icon, imageButton2, subtitle, title. missingId always
        // holds the view being checked, so the exception names the first one that is absent.
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.imageButton2;
            // imageButton2 is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.imageButton2) != null) {
                // The cast throws ClassCastException if the root of game_item is not a
                // LinearLayout.
                LinearLayout root = (LinearLayout) view;
                TextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
                if (subtitle != null) {
                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        return new GameViewHolder(
                                new GameItemBinding(root, icon, subtitle, title)
                        );
                    }
                    missingId = R.id.title;
                } else {
                    missingId = R.id.subtitle;
                }
            }
        }
        // The message is "Missing required view with ID: " followed by the full resource name that
        // getResourceName returns for missingId.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unchanged.
        if (holder instanceof GameViewHolder) {
            final GameViewHolder gameHolder = (GameViewHolder) holder;
            final MoreGames.Game game = games.get(position);
            gameHolder.titleView.setText(game.title);
            gameHolder.subtitleView.setText(game.subtitle);
            gameHolder.iconView.setImageResource(game.iconResId);
            // A new listener is made on every bind, replacing any listener a recycled row still
            // had from an earlier position.
            View.OnClickListener listener = new GameItemClickListener(
                    this,
                    position,
                    holder
            );
            holder.itemView.setOnClickListener(listener);
        }
    }

    /**
     * Keeps the title, subtitle and icon views taken from the binding, so binding a row does not
     * look them up again.
     */
    public static final class GameViewHolder
            extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;

        public GameViewHolder(GameItemBinding binding) {
            super(binding.root);
            titleView = binding.title;
            subtitleView = binding.subtitle;
            iconView = binding.icon;
        }
    }
}
