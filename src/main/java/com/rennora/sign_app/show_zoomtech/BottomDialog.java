/*
 * Dialog whose window is positioned, sized and animated entirely in the constructor, right after
 * the content view is set.
 */
package com.rennora.sign_app.show_zoomtech;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog with the given theme and layout, placed by the gravity with x and y as its window
 * offsets, as wide as the screen and animated with the given window animation style.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int x, int y, int layout, int theme, int gravity, int animation) {
        super(context, theme);
        setContentView(layout);

        // Changes to the attribute object take effect only once setAttributes hands it back to the
        // window.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        // Only the width is forced; the height stays as the theme and layout give it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = animation;
        window.setAttributes(params);
    }
}
