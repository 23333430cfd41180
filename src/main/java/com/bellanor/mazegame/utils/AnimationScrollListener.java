package com.bellanor.mazegame.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replays the list's layout animation (layout_animation_fall_down, set on the RecyclerView in
 * activity_chooselevel) whenever a scroll comes to rest, so the rows in view fall into place.
 */
public class AnimationScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView recyclerView;

    public AnimationScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        // Only on coming to rest, not while dragging or settling, so each scroll replays the
        // animation once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.scheduleLayoutAnimation();
            // The animation starts at the list's next draw, and invalidating asks for that draw.
            recyclerView.invalidate();
        }
    }
}
