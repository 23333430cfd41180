/*
 * Builds ActivityChooselevelBinding by finding each view in root by id, in the order its
 * constructor takes them.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bellanor.mazegame.R;

public class ActivityChooselevelBindingImpl extends ActivityChooselevelBinding {
    public ActivityChooselevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A missing id gives a null field rather than an error.
        super(bindingComponent, root,
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.levels),
                root.findViewById(R.id.play_game),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.score));
    }
}
