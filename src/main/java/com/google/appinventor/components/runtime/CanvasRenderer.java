/*
 * Interface for the drawing steps of a canvas: a feature draw that returns an Object, plus
 * background, label and overlay draws, each given the Android Canvas to paint on.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CanvasRenderer {
    /**
     * The string, rectangle and Paint arguments are marked nullable, so implementations must
     * handle them being absent.
     */
    Object drawFeature(@Nullable String str, @NonNull Object obj, @Nullable RectF rectF,
                       @NonNull android.graphics.Canvas canvas, @Nullable RectF rectF2, @Nullable Paint paint);

    void drawBackground(@NonNull android.graphics.Canvas canvas, @Nullable RectF rectF);

    void drawLabel(@Nullable String str, @NonNull Object obj, @NonNull android.graphics.Canvas canvas,
                   @Nullable Paint paint);

    void drawOverlay(@NonNull android.graphics.Canvas canvas, @Nullable RectF rectF);
}
