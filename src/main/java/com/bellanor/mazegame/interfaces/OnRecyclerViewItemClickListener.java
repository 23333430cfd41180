package com.bellanor.mazegame.interfaces;

import android.view.View;

/**
 * Told by ChooseLevelAdapter which row was tapped: its one-based level and its grid size.
 */
public interface OnRecyclerViewItemClickListener {
    /**
     * position is one-based, unlike the adapter position and the stored level.
     */
    void onItemClick(View view, int position, int size);
}
