/*
 * Holds the exit prompt's two buttons and its question text, set once by the constructor.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ExitDialogBinding extends StaticLayoutBinding {
    public final Button noBtn;
    public final TextView textView;
    public final Button yesBtn;

    /**
     * Both buttons are Buttons, so swapping noBtn and yesBtn in a caller compiles.
     */
    protected ExitDialogBinding(Object bindingComponent, View root, Button noBtn, TextView textView, Button yesBtn) {
        super(bindingComponent, root);
        this.noBtn = noBtn;
        this.textView = textView;
        this.yesBtn = yesBtn;
    }
}
