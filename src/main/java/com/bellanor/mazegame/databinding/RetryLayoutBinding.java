/*
 * Holds the views of the dialog offered when time runs out: back and retry buttons, plus earned,
 * current and highest score texts, each with a hint label.
 */
package com.bellanor.mazegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class RetryLayoutBinding extends StaticLayoutBinding {
    public final Button backBtn;
    public final TextView currentScore;
    public final TextView currentScoreHint;
    public final TextView earnedScore;
    public final TextView earnedScoreHint;
    public final TextView highScoreHint;
    public final Button retry;
    public final TextView highestScore;

    /**
     * Same shape as CongratsBinding with retry in place of nextBtn; the shared types mean a
     * reordered caller still compiles.
     */
    protected RetryLayoutBinding(Object bindingComponent, View root, Button backBtn, TextView currentScore, TextView currentScoreHint, TextView earnedScore, TextView earnedScoreHint, TextView highScoreHint, Button retry, TextView highestScore) {
        super(bindingComponent, root);
        this.backBtn = backBtn;
        this.currentScore = currentScore;
        this.currentScoreHint = currentScoreHint;
        this.earnedScore = earnedScore;
        this.earnedScoreHint = earnedScoreHint;
        this.highScoreHint = highScoreHint;
        this.retry = retry;
        this.highestScore = highestScore;
    }
}
