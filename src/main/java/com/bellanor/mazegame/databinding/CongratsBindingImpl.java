/*
 * Builds CongratsBinding by looking up each view by id in root, in the order its constructor takes
 * them.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bellanor.mazegame.R;

public class CongratsBindingImpl extends CongratsBinding {
    public CongratsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The ids match RetryLayoutBindingImpl's except next_btn, where that layout has retry.
        super(bindingComponent, root,
                root.findViewById(R.id.back_btn),
                root.findViewById(R.id.current_score),
                root.findViewById(R.id.current_score_hint),
                root.findViewById(R.id.earned_score),
                root.findViewById(R.id.earned_score_hint),
                root.findViewById(R.id.high_score_hint),
                root.findViewById(R.id.next_btn),
                root.findViewById(R.id.highest_score));
    }
}
