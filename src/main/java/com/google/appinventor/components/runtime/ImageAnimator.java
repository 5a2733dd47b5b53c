package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawable of an animated GIF. Frames change on the main looper after their own delays; each
 * completed run goes to the image's AnimationCompleted. A loop count of 0 plays on without end,
 * n > 0 finishes after n runs.
 */
final class ImageAnimator extends Drawable implements Runnable {
    private final Image image;
    private final List<Bitmap> frames;
    private final List<Integer> delays;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int frame;      // the frame shown
    private int offset;     // ms of it already shown (after pause or seekTo)
    private long frameStart;
    private int loops;      // runs completed since the start
    private int loopCount;
    private boolean playing;
    private boolean finished;

    private ImageAnimator(Image image, List<Bitmap> frames, List<Integer> delays) {
        this.image = image;
        this.frames = frames;
        this.delays = delays;
    }

    /**
     * Cuts a GIF into one still GIF per frame, decodes each with BitmapFactory and lays it over the
     * frames before it. Gives null unless the data is a GIF of two or more frames.
     */
    static ImageAnimator decode(Image image, byte[] d) {
        if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') {
            return null;
        }
        int head = 13 + colorTable(d[10]);
        Bitmap screen = Bitmap.createBitmap(u16(d, 6), u16(d, 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        List<Bitmap> frames = new ArrayList<>();
        List<Integer> delays = new ArrayList<>();
        Rect dispose = null;
        int control = -1;   // where the frame's graphic control extension starts
        int p = head;
        while (p < d.length && d[p] != 0x3B) {
            int start = p;
            if (d[p] == 0x21) {
                if ((d[p + 1] & 0xFF) == 0xF9) {
                    control = p;
                }
                p = skipBlocks(d, p + 2);
                continue;
            }
            p = skipBlocks(d, p + 11 + colorTable(d[p + 9]));
            ByteArrayOutputStream one = new ByteArrayOutputStream();
            one.write(d, 0, head);
            if (control >= 0) {
                one.write(d, control, 8);
            }
            one.write(d, start, p - start);
            one.write(0x3B);
            byte[] b = one.toByteArray();
            if (dispose != null) {
                canvas.drawRect(dispose, clear);
            }
            canvas.drawBitmap(BitmapFactory.decodeByteArray(b, 0, b.length), 0, 0, null);
            frames.add(screen.copy(Bitmap.Config.ARGB_8888, false));
            // Delays of 10 ms or less are shown as 100 ms, as browsers do.
            int delay = control < 0 ? 0 : u16(d, control + 4) * 10;
            delays.add(delay <= 10 ? 100 : delay);
            // Disposal 2 and 3 both clear the frame's area before the next one.
            int x = u16(d, start + 1), y = u16(d, start + 3);
            dispose = control >= 0 && ((d[control + 3] >> 2) & 7) >= 2
                    ? new Rect(x, y, x + u16(d, start + 5), y + u16(d, start + 7)) : null;
            control = -1;
        }
        return frames.size() > 1 ? new ImageAnimator(image, frames, delays) : null;
    }

    private static int u16(byte[] d, int i) {
        return (d[i] & 0xFF) | (d[i + 1] & 0xFF) << 8;
    }

    private static int colorTable(byte flags) {
        return (flags & 0x80) != 0 ? 3 << ((flags & 7) + 1) : 0;
    }

    private static int skipBlocks(byte[] d, int p) {
        while (d[p] != 0) {
            p += (d[p] & 0xFF) + 1;
        }
        return p + 1;
    }

    public void start() {
        if (playing) {
            return;
        }
        if (finished) {
            stop();
        }
        playing = true;
        schedule();
    }

    // Stops and goes back to the first frame.
    public void stop() {
        handler.removeCallbacks(this);
        playing = false;
        finished = false;
        frame = 0;
        offset = 0;
        loops = 0;
        invalidateSelf();
    }

    // Stops and keeps the place.
    public void pause() {
        if (playing) {
            handler.removeCallbacks(this);
            offset = (int) (SystemClock.uptimeMillis() - frameStart);
            playing = false;
        }
    }

    // Moves to ms into the run (held to the run's length).
    public void seekTo(int ms) {
        handler.removeCallbacks(this);
        int t = Math.max(0, Math.min(ms, getDuration() - 1));
        frame = 0;
        while (t >= delays.get(frame)) {
            t -= delays.get(frame++);
        }
        offset = t;
        if (playing) {
            schedule();
        }
        invalidateSelf();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getDuration() {
        int sum = 0;
        for (int delay : delays) {
            sum += delay;
        }
        return sum;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    private void schedule() {
        frameStart = SystemClock.uptimeMillis() - offset;
        handler.postDelayed(this, delays.get(frame) - offset);
    }

    // The current frame's time is up: show the next one.
    @Override
    public void run() {
        offset = 0;
        boolean runDone = ++frame == frames.size();
        if (runDone) {
            frame = 0;
            finished = loopCount > 0 && ++loops >= loopCount;
        }
        if (finished) {
            playing = false;
        } else {
            schedule();
        }
        invalidateSelf();
        if (runDone) {
            image.AnimationCompleted();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frames.get(frame), null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames.get(0).getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.get(0).getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
