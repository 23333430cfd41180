/*
 * Paints a TextView's text with a vertical two-colour gradient by setting a LinearGradient shader
 * on its paint.
 */
package com.bellanor.mazegame.views;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class GradientTextView {
    private Shader myShader;

    public void setGradient(TextView textView){

        int startColor = Color.parseColor("#5E2DFF");
        int endColor = Color.parseColor("#FF4081");

        // The gradient spans 90 px from the top, and REPEAT tiling restarts it every 90 px on
        // taller text.
        myShader = new LinearGradient(0, 0, 0, 90, startColor, endColor, Shader.TileMode.REPEAT);
        textView.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setShader(myShader);
    }
}
