/*
 * Builds GameLayoutBinding by finding imgBack, level, time_remaining and view in root; imgBack is
 * the same id the level-list layout uses for its back image.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bellanor.mazegame.R;

public class GameLayoutBindingImpl extends GameLayoutBinding {
    public GameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.imgBack),
                root.findViewById(R.id.level),
                root.findViewById(R.id.time_remaining),
                root.findViewById(R.id.view));
    }
}
