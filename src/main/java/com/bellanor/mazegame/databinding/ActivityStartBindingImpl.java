/*
 * Builds ActivityStartBinding from root alone, looking up no views because the base declares none.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityStartBindingImpl extends ActivityStartBinding {
    public ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
