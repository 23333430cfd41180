/*
 * Holds the game screen's views: the back image, the level and time texts, and the FrameLayout
 * that the maze view is placed in.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GameLayoutBinding extends StaticLayoutBinding {
    public final ImageView imgBack;
    public final TextView level;
    public final TextView timeRemaining;
    /**
     * The maze is read as this container's first child.
     */
    public final FrameLayout view;

    protected GameLayoutBinding(Object bindingComponent, View root, ImageView imgBack, TextView level, TextView timeRemaining, FrameLayout view) {
        super(bindingComponent, root);
        this.imgBack = imgBack;
        this.level = level;
        this.timeRemaining = timeRemaining;
        this.view = view;
    }
}
