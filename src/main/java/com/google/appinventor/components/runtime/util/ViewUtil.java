package com.google.appinventor.components.runtime.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View helpers. */
public class ViewUtil {
    // A null drawable removes the background.
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
