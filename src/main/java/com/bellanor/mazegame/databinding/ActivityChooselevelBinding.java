/*
 * Holds the level-list layout's views as final fields, set once by the constructor;
 * ActivityChooselevelBindingImpl finds them by id and passes them in.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChooselevelBinding extends StaticLayoutBinding {
    public final ImageView imgBack;
    public final TextView levels;
    public final Button playGame;
    public final RecyclerView recyclerView;
    public final TextView score;

    /**
     * levels and score are both TextView, so a caller that swaps them still compiles.
     */
    protected ActivityChooselevelBinding(Object bindingComponent, View root, ImageView imgBack, TextView levels, Button playGame, RecyclerView recyclerView, TextView score) {
        super(bindingComponent, root);
        this.imgBack = imgBack;
        this.levels = levels;
        this.playGame = playGame;
        this.recyclerView = recyclerView;
        this.score = score;
    }
}
