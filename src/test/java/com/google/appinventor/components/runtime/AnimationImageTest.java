/*
 * Exercises AnimationImage with a GIF written to the cache directory and timing driven by
 * Robolectric's paused main looper. image() binds recorder procedures for the three animation
 * events in the form environment and registers them for delegation before setting StartOnLoaded,
 * LoopCount and Picture, so an animation that starts on load is recorded from its first event.
 * idle() advances the looper's clock by exact milliseconds, which lets the tests check when each
 * event fires.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import gnu.mapping.Procedure;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import welnelio.xf1058.Screen1;

/** AnimationImage plays a small two-frame GIF made here. */
@RunWith(RobolectricTestRunner.class)
public class AnimationImageTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh activity
     * and an empty event list.
     */
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    private final List<String> events = new ArrayList<>();

    // A 1x1 GIF, one frame per delay (1/100 s), colours taking turns.
    private String gif(int... delays) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1});
        for (int i = 0; i < delays.length; i++) {
            // Each delay goes out as a single byte, so only values from 0 to 255 survive the cast
            // unchanged.
            o.write(new byte[]{0x21, -7, 4, 0, (byte) delays[i], 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0,
                    2, 2, (byte) (i % 2 == 0 ? 0x44 : 0x4C), 1, 0});
        }
        o.write(0x3B);
        // Every call overwrites the same a.gif.
        File file = new File(screen.getCacheDir(), "a.gif");
        Files.write(file.toPath(), o.toByteArray());
        return file.getPath();
    }

    private AnimationImage image(boolean startOnLoaded, int loops, String picture) {
        AnimationImage image = new AnimationImage(screen);
        screen.addToFormEnvironment(misc.string$To$Symbol("anim"), image);
        for (String event : new String[]{"AnimationStart", "AnimationStop", "AnimationCompleted"}) {
            screen.addToFormEnvironment(misc.string$To$Symbol("anim$" + event), new Procedure() {
                @Override
                public Object applyN(Object[] args) {
                    return events.add(event);
                }
            });
            EventDispatcher.registerEventForDelegation(screen, "anim", event);
        }
        image.StartOnLoaded(startOnLoaded);
        image.LoopCount(loops);
        image.Picture(picture);
        return image;
    }

    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesSeeksAndStops() throws Exception {
        // Frame delays of 10 and 20 give frames of 100 and 200 ms, so 300 ms in total. Calling
        // Start while the animation is already playing from load adds no second AnimationStart.
        AnimationImage a = image(true, 0, gif(10, 20));
        a.Start();
        assertTrue(a.Playing());
        assertEquals(300, a.GetDuration());
        idle(300);
        assertEquals(List.of("AnimationStart", "AnimationCompleted"), events);
        a.Pause();
        a.SeekTo(150);  // 50 ms into the 200 ms frame
        // While paused, a full second passes with no events. After the seek, 150 ms of the 200 ms
        // frame remain, so nothing happens at 149 ms beyond the new AnimationStart, and
        // AnimationCompleted arrives at 150 ms.
        idle(1000);
        assertFalse(a.Playing());
        a.Start();
        idle(149);
        assertEquals(3, events.size());
        idle(1);
        a.Stop();
        // The second Stop adds no further AnimationStop.
        a.Stop();
        assertFalse(a.Playing());
        assertEquals(List.of("AnimationStart", "AnimationCompleted", "AnimationStart", "AnimationCompleted",
                "AnimationStop"), events);

        AnimationImage idleOne = image(false, 0, gif(10, 20));
        // A still JPEG has no frames, so the play controls produce no events and its duration is
        // 0.
        AnimationImage still = image(true, 0, "ysu.jpg");
        still.Start();
        still.Pause();
        still.SeekTo(5);
        still.Stop();
        idle(1000);
        assertFalse(idleOne.Playing() || still.Playing());
        assertEquals(0, still.GetDuration());
        assertEquals(5, events.size());
    }

    @Test
    public void loopCountRunsThenStops() throws Exception {
        // Each loop is 100 + 100 = 200 ms, so two loops finish well within the 1000 ms idle and
        // end with AnimationStop.
        AnimationImage a = image(true, 2, gif(10, 10));
        idle(1000);
        assertFalse(a.Playing());
        assertEquals(List.of("AnimationStart", "AnimationCompleted", "AnimationCompleted", "AnimationStop"), events);
        a.LoopCount(0);  // 0: no end
        a.Start();
        idle(2000);
        assertTrue(a.Playing());
        // 2000 ms of 200 ms loops add 10 completions to the earlier 2, giving 12.
        assertEquals(12, Collections.frequency(events, "AnimationCompleted"));
    }
}
