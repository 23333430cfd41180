package com.bellanor.mazegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings. No layout declares variables (BR holds only _all), so a binding
 * only maps views by id and has nothing to execute, observe or invalidate.
 */
abstract class StaticLayoutBinding extends ViewDataBinding {
    StaticLayoutBinding(Object bindingComponent, View root) {
        // 0 local fields to observe, since no layout binds an observable.
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells a caller that no layout here has a variable with this id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
