/*
 * Checks HorizontalArrangement through the arrangements Screen1 lays out: child order and view
 * nesting, every way to set or clear the background, percent sizes measured against the form,
 * touch events and ToImageFile naming. handle() registers each event for delegation and binds a
 * recorder in the form environment under component$event, so dispatched events land in events as
 * the event name followed by its arguments. The xhdpi qualifier fixes the density at 2, which is
 * why pixel coordinates show up halved in handler arguments. await() drains the main looper
 * between sleeps for asynchronous work such as image loading and file saving.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

import gnu.mapping.Procedure;
import kawa.lib.misc;
import welnelio.xf1058.Screen1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** HorizontalArrangements on Screen1: the arrangement job, then the rules that can break. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ArrangementTest {
    Screen1 s;
    final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        s = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    Procedure recorder(String event) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                events.add(event + Arrays.toString(args));
                return Boolean.TRUE;
            }
        };
    }

    // Binds a blocks handler for the named component's event in the screen.
    void handle(String component, String... names) {
        for (String event : names) {
            EventDispatcher.registerEventForDelegation(s, component, event);
            s.form$Mnenvironment.put(misc.string$To$Symbol(component + "$" + event), recorder(event));
        }
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // The loop gives up after 500 rounds of 10 ms, about 5 seconds, without failing; the
        // assertion that follows reports the timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void arrangementOnTheScreen() throws Exception {
        HorizontalArrangement top = s.水平布局1;
        View view = top.getView();
        assertEquals(Arrays.asList(s.水平布局4, s.水平布局3, s.水平布局2), top.ChildrenList());
        assertSame(s.水平布局4.getView(), s.蓝牙选择.getView().getParent());
        // The default background is kept so the test can check that color 0 and an empty image
        // both restore that very drawable.
        Drawable original = view.getBackground();
        top.BackgroundColor(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
        top.BackgroundColor(0);
        assertSame(original, view.getBackground());
        top.BackgroundImage("ysu.jpg");
        await(() -> view.getBackground() instanceof BitmapDrawable);
        assertTrue(view.getBackground() instanceof BitmapDrawable);
        top.BackgroundImage("");
        assertSame(original, view.getBackground());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // Three encodings are tried: a data URL, bare base64 and raw bytes in a YailList.
        // assertNotSame shows that each one installs a new drawable instead of keeping the
        // previous one.
        for (Runnable set : new Runnable[]{() -> top.BackgroundImageinBase64("data:image/png;base64," + base64),
                () -> top.BackgroundImageinBase64(base64), () -> top.BackgroundImageinBytes(YailList.makeList(png.toByteArray()))}) {
            Drawable before = view.getBackground();
            set.run();
            assertTrue(view.getBackground() instanceof BitmapDrawable);
            assertNotSame(before, view.getBackground());
        }
        top.BackgroundImageinBitmap(bitmap);
        assertSame(bitmap, ((BitmapDrawable) view.getBackground()).getBitmap());
        // A blur rate of 0.5 replaces the bitmap with a blurred copy of the same 8 px width. The
        // out-of-range 1.5 is then ignored and the rate stays 0.5.
        top.BackgroundImageBlurRate(0.5f);
        Bitmap blurred = ((BitmapDrawable) view.getBackground()).getBitmap();
        assertNotSame(bitmap, blurred);
        assertEquals(8, blurred.getWidth());
        top.BackgroundImageBlurRate(1.5f);
        assertEquals(0.5f, top.BackgroundImageBlurRate(), 0);

        HorizontalArrangement added = new HorizontalArrangement(s);
        s.form$Mnenvironment.put(misc.string$To$Symbol("added"), added);
        handle("added", "AddedToContainer");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("AddedToContainer[]"), events);

        // Clearing reaches nested arrangements too: 水平布局4 loses its children, and the picker's
        // view is detached from any parent.
        top.ClearChildren();
        assertTrue(top.ChildrenList().isEmpty());
        assertTrue(s.水平布局4.ChildrenList().isEmpty());
        assertNull(s.蓝牙选择.getView().getParent());
        assertEquals(0, ((ViewGroup) view).getChildCount());
    }

    @Test
    public void percentSizesFollowTheFormAndWaitForIt() {
        View frame = ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        int w = s.Width();
        int h = s.Height();
        assertTrue(w > 0 && h > 0);
        Button b = s.前进按钮;
        ViewGroup.LayoutParams params = b.getView().getLayoutParams();
        // -1025 asks for 25 percent of the form width, so a form 1000 px wide gives 250. The
        // layout params and getSetWidth both show the result at once.
        b.Width(-1025);
        assertEquals(w / 4, params.width);
        assertEquals(w / 4, b.getSetWidth());
        // No form size yet: retried every 30 ms until there is one.
        frame.layout(0, 0, 0, 0);
        int height = params.height;
        b.Height(-1050);
        // With the form at zero size, the height request leaves the params unchanged until a later
        // retry sees a real size.
        assertEquals(height, params.height);
        frame.layout(0, 0, w, h);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(h / 2, params.height);
        // Out of tries: automatic size.
        frame.layout(0, 0, 0, 0);
        int[] given = {0};
        // While the form is still at zero size, a single 30 ms wait is enough for
        // setComponentWidth to give up and pass -1 to the callback.
        s.水平布局7.setComponentWidth(b, -1050, 1, size -> given[0] = size);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(-1, given[0]);
    }

    static MotionEvent touch(int action, int id, float x, float y) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.id = id;
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        // Builds a one-pointer event with the chosen pointer id at (x, y); the remaining arguments
        // are fixed.
        return MotionEvent.obtain(0, 0, action, 1, new MotionEvent.PointerProperties[]{p},
                new MotionEvent.PointerCoords[]{c}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchesReportOneBasedPointersInDensityUnits() {
        HorizontalArrangement a = s.水平布局5;
        View view = a.getView();
        // The view is given a 400 x 200 px size so the x = 500 touch below falls outside it.
        view.layout(0, 0, 400, 200);
        handle("水平布局5", "TouchDown", "TouchMoving", "TouchUp", "Click", "LongClick");
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 300, 100));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 320, 120));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 320, 120));
        // Ids 8 and up and touches outside the view reach no handler.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 8, 10, 10));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, 500, 10));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, 10, 10));
        // At density 2, the down at (300, 100) px is reported as (150, 50), and pointer id 0 is
        // reported as 1. The id 2 touch inside the view is reported as pointer 3 at (5, 5).
        assertEquals(Arrays.asList("TouchDown[true, 1, 150.0, 50.0]",
                "TouchMoving[true, 1, 150.0, 50.0, 150.0, 50.0, 160.0, 60.0]",
                "TouchUp[true, 1, 160.0, 60.0]", "TouchDown[true, 3, 5.0, 5.0]"), events);
        view.performClick();
        assertEquals("Click[]", events.get(4));
        events.clear();
        // Once Clickable is false, touches, clicks and long clicks all stop reaching handlers.
        a.Clickable(false);
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 10, 10));
        view.performClick();
        view.performLongClick();
        assertEquals(0, events.size());
    }

    @Test
    public void toImageFileNameRules() throws Exception {
        List<Object> saved = new ArrayList<>();
        YailProcedure callback = new YailProcedure(new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                return saved.add(args[0]);
            }
        });
        HorizontalArrangement a = s.水平布局1;
        // A name without an extension is saved with .png added. Relative names, including ones
        // with a subdirectory, resolve under the app's external files directory.
        a.ToImageFile("shot", callback);
        a.ToImageFile("dir/photo.jpg", callback);
        await(() -> saved.size() == 2);
        File dir = s.getExternalFilesDir(null);
        assertTrue(saved.contains(new File(dir, "shot.png").getPath()));
        assertTrue(saved.contains(new File(dir, "dir/photo.jpg").getPath()));
        assertTrue(new File(dir, "shot.png").length() > 0);
        // The .gif name, the // path and the absolute /sdcard path all return before saving, so
        // the callback count stays at 2.
        a.ToImageFile("shot.gif", callback);
        assertEquals("A picture can only be saved as .png or .jpg", ShadowToast.getTextOfLatestToast());
        a.ToImageFile("//shot.png", callback);
        assertEquals("Could not save //shot.png", ShadowToast.getTextOfLatestToast());
        a.ToImageFile("/sdcard/shot.png", callback);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(s).getLastRequestedPermission().requestedPermissions);
        assertEquals(2, saved.size());
    }
}
