/*
 * Builds RetryLayoutBinding by looking up each view by id in root, in its constructor's parameter
 * order.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bellanor.mazegame.R;

public class RetryLayoutBindingImpl extends RetryLayoutBinding {
    public RetryLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The ids are the congrats layout's ids with retry in place of next_btn, so a score id
        // reads the same text on either dialog.
        super(bindingComponent, root,
                root.findViewById(R.id.back_btn),
                root.findViewById(R.id.current_score),
                root.findViewById(R.id.current_score_hint),
                root.findViewById(R.id.earned_score),
                root.findViewById(R.id.earned_score_hint),
                root.findViewById(R.id.high_score_hint),
                root.findViewById(R.id.retry),
                root.findViewById(R.id.highest_score));
    }
}
