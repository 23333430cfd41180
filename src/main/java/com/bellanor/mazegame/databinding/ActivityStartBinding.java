/*
 * A binding with no view fields: only the layout's root is kept.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

public abstract class ActivityStartBinding extends StaticLayoutBinding {
    protected ActivityStartBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
