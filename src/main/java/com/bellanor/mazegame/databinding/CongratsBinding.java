/*
 * Holds the views of the dialog shown after a level is finished: two buttons and three score
 * texts, each with a hint label, all set once by the constructor.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class CongratsBinding extends StaticLayoutBinding {
    public final Button backBtn;
    public final TextView currentScore;
    public final TextView currentScoreHint;
    public final TextView earnedScore;
    public final TextView earnedScoreHint;
    public final TextView highScoreHint;
    public final Button nextBtn;
    public final TextView highestScore;

    /**
     * Six parameters are TextViews and two are Buttons, so a caller that reorders them still
     * compiles; CongratsBindingImpl must keep this order.
     */
    protected CongratsBinding(Object bindingComponent, View root, Button backBtn, TextView currentScore, TextView currentScoreHint, TextView earnedScore, TextView earnedScoreHint, TextView highScoreHint, Button nextBtn, TextView highestScore) {
        super(bindingComponent, root);
        this.backBtn = backBtn;
        this.currentScore = currentScore;
        this.currentScoreHint = currentScoreHint;
        this.earnedScore = earnedScore;
        this.earnedScoreHint = earnedScoreHint;
        this.highScoreHint = highScoreHint;
        this.nextBtn = nextBtn;
        this.highestScore = highestScore;
    }
}
