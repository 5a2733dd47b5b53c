/*
 * Turns drawables and views into bitmaps and blurs bitmaps by scaling. The results keep the size
 * of their source, with each side at least 1 pixel.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Bitmap helpers for arrangement backgrounds and snapshots. */
class ImageUtil {
    // Blurs by shrinking and stretching back with filtering; rate 1 shrinks 16 times.
    static Bitmap blur(Context context, Bitmap bitmap, float rate) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Rate 0 gives factor 1 (no shrink) and rate 0.5 gives 1 + 7 = 8, so a 400x200 bitmap
        // shrinks to 50x25 and is stretched back.
        int factor = 1 + (int) (rate * 15);
        // Math.max keeps each side at 1 pixel or more, since Bitmap creation rejects a size of
        // zero.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / factor), Math.max(1, h / factor), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so Math.max gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set before draw, because a drawable draws only inside its bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // Draws the view at its current size (at least 1x1).
    static Bitmap toBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
