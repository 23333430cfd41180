/*
 * Builds ExitDialogBinding by looking up its three views by id in root, in constructor order;
 * no_btn must stay before yes_btn, as both share a type.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bellanor.mazegame.R;

public class ExitDialogBindingImpl extends ExitDialogBinding {
    public ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.no_btn),
                root.findViewById(R.id.textView),
                root.findViewById(R.id.yes_btn));
    }
}
