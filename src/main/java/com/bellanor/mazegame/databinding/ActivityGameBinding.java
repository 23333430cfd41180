/*
 * Exposes activity_game's add_fragment container, the FrameLayout that GameActivity fills with
 * fragments, as a final field.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityGameBinding extends StaticLayoutBinding {
    public final FrameLayout addFragment;

    protected ActivityGameBinding(Object bindingComponent, View root, FrameLayout addFragment) {
        super(bindingComponent, root);
        this.addFragment = addFragment;
    }
}
