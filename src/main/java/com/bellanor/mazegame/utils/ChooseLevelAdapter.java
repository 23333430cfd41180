/*
 * Binds each LevelModel of the given list to a level_item row and tracks one marked row by index.
 * A tap rebinds the old and then the new marked row through notifyItemChanged, so the green icon
 * moves without redrawing the whole list. It then passes the model's level and size to the
 * listener. The list is held as given, not copied, so a later change to it needs a notify call
 * from its owner.
 */
package com.bellanor.mazegame.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanor.mazegame.R;
import com.bellanor.mazegame.interfaces.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * Rows of level_item, one a level with its grid size; the row of the stored level is marked, and
 * a tap moves the mark and tells the listener the one-based level and its grid size.
 */
public class ChooseLevelAdapter extends RecyclerView.Adapter<ChooseLevelAdapter.ViewHolder> {
    private final Context context;
    private final List<LevelModel> data;
    private OnRecyclerViewItemClickListener listener;
    /**
     * Adapter position of the green row; this class never writes it back to preferences.
     */
    private int selected;

    public ChooseLevelAdapter(Context context, List<LevelModel> data) {
        this.context = context;
        this.data = data;
        // The stored level is zero-based, like the positions of data.
        selected = new SharedPrefUtils(context).getGameLevel();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.level_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LevelModel model = data.get(position);
        // The grid is square, so the size is printed twice; a model of level 12 and size 10 reads
        // "Level 12   10 x 10".
        holder.tvLevel.setText("Level " + model.getLevel() + "   " + model.getCellSize() + " x " + model.getCellSize());
        holder.ivLevel.setImageResource(position == selected ? R.drawable.ic_green : R.drawable.ic_blue);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding the previous row first turns its icon blue; the second call turns the
                // tapped row green.
                notifyItemChanged(selected);
                // The position is read at tap time rather than captured at bind, so it stays right
                // if rows have shifted since.
                selected = holder.getBindingAdapterPosition();
                notifyItemChanged(selected);
                // listener is used unchecked, so setOnItemClickListener must be called before any
                // row can be tapped.
                listener.onItemClick(v, model.getLevel(), model.getCellSize());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLevel;
        final ImageView ivLevel;

        ViewHolder(View itemView) {
            super(itemView);
            tvLevel = itemView.findViewById(R.id.tv_level);
            ivLevel = itemView.findViewById(R.id.iv_level);
        }
    }
}
