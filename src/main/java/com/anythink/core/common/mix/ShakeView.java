/*
 * Fixed-style text button labelled Shake, with white centred text on a solid background, which
 * ShakeViewFactory sizes and wires to the ad's click.
 */
package com.anythink.core.common.mix;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ShakeView extends TextView {

    public ShakeView(Context context) {
        super(context);
        setText("Shake");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(230, 81, 0));
    }
}
