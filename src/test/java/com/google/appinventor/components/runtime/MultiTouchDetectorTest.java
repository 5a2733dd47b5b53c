/*
 * Tests MultiTouchDetector's tracking of a two-finger gesture: the pointer down and up callbacks,
 * the midpoint and span of the current event, the span of the previous one, and edge detection. A
 * second test checks that the raw pointer helpers add the view's screen offset back to event
 * coordinates. ev() builds events whose pointer ids follow their position in the coordinate list.
 */
package com.google.appinventor.components.runtime;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchDetectorTest {
    // An event with a pointer (ids 0, 1, ...) at each x, y pair
    private static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerMovesSeeCurrentAndPreviousEvents() {
        List<String> seen = new ArrayList<>();
        MultiTouchDetector d = new MultiTouchDetector(RuntimeEnvironment.getApplication()) {
            protected void onPointerDown(int id, MotionEvent ev) {
                seen.add("down" + id);
            }

            protected void onPointerUp(int id, MotionEvent ev) {
                seen.add("up" + id);
            }
        };
        // Shifting the pointer index into the action's index bits marks the second pointer, at
        // index 1, as the one going down or up.
        int second = 1 << ACTION_POINTER_INDEX_SHIFT;
        d.onTouchEvent(ev(ACTION_DOWN, 100, 100));
        d.onTouchEvent(ev(ACTION_POINTER_DOWN | second, 100, 100, 140, 130));
        d.onTouchEvent(ev(ACTION_MOVE, 90, 100, 150, 140));
        // For (90, 100) and (150, 140), the center is ((90+150)/2, (100+140)/2) = (120, 120) and
        // the span is (60, 40). The previous span comes from the pointer-down event: (140-100,
        // 130-100) = (40, 30).
        assertArrayEquals(new float[] {120, 120, 60, 40, 40, 30},
                new float[] {d.centerX, d.centerY, d.deltaX, d.deltaY, d.prevDeltaX, d.prevDeltaY}, 0);
        d.onTouchEvent(ev(ACTION_MOVE, 80, 100, 160, 150));
        // The new span (160-80, 150-100) = (80, 50) replaces the current one, and the old (60, 40)
        // moves into the previous fields.
        assertArrayEquals(new float[] {80, 50, 60, 40},
                new float[] {d.deltaX, d.deltaY, d.prevDeltaX, d.prevDeltaY}, 0);
        d.onTouchEvent(ev(ACTION_POINTER_UP | second, 80, 100, 160, 150));
        d.onTouchEvent(ev(ACTION_UP, 80, 100));
        // The callbacks receive pointer ids, in the order the fingers went down and lifted.
        assertEquals(List.of("down0", "down1", "up1", "up0"), seen);
        assertFalse(d.isNearEdge(ev(ACTION_MOVE, 100, 100, 150, 150)));
        // A pointer at x = 0 counts as near the edge; pointers at 100 to 150 do not.
        assertTrue(d.isNearEdge(ev(ACTION_MOVE, 100, 100, 0, 150)));
    }

    @Test
    public void rawPointerAddsTheViewOffset() {
        MotionEvent e = ev(ACTION_MOVE, 500, 500, 560, 650);
        // Pointer 1 now reads (460, 450) locally. Adding back the (100, 200) offset gives raw
        // (560, 650), while getX reports pointer 0 at 500 - 100 = 400.
        e.offsetLocation(-100, -200);  // the view sits at (100, 200) on the screen
        assertArrayEquals(new float[] {400, 560, 650},
                new float[] {e.getX(), MultiTouchDetector.getRawPointerX(e, 1), MultiTouchDetector.getRawPointerY(e, 1)}, 0);
    }
}
