/*
 * Stand-in for the VU meter view (io.gresse.hugo.vumeterlibrary, which no registry here serves):
 * a plain view; the meter's drawing is not rebuilt.
 */
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
