/*
 * Finds add_fragment in root and hands it to ActivityGameBinding; the layout binding keeps no
 * other view.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bellanor.mazegame.R;

public class ActivityGameBindingImpl extends ActivityGameBinding {
    public ActivityGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.add_fragment));
    }
}
