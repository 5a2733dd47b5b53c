/*
 * Runs each small runnable, listener and permission handler of the runtime package directly
 * against a freshly built Screen1, as its owning component would, and checks what reaches the
 * recording procedures. Every recorder appends its call's arguments to the shared got list, so
 * each test asserts the exact order and content of the calls. handle binds a component and a
 * recording handler for one of its events in the form environment, then registers the event so
 * EventDispatcher routes it there. The permission tests read the latest toast to confirm that a
 * denial names the blocked function.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.amap.api.location.AMapLocationClient;
import com.google.appinventor.components.runtime.util.MediaUtil;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;
import gnu.mapping.Procedure;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import welnelio.xf1058.Screen1;

/** Each small runnable or handler, run as its owner would run it. */
@RunWith(RobolectricTestRunner.class)
public class OwnersTest {
    /**
     * Rebuilt before every test, so no form-environment bindings carry over between tests.
     */
    private Screen1 screen;
    /**
     * JUnit makes a new test instance per test method, so got starts empty in each test.
     */
    private final List<Object> got = new ArrayList<>();  // one entry per call

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    /**
     * Each call appends the list of its arguments, then returns result; a call with no arguments
     * records an empty list, as the ActionCallbackRunner case expects.
     */
    private Procedure recorder(Object result) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                got.add(Arrays.asList(args));
                return result;
            }
        };
    }

    /**
     * Same recorder, wrapped for the APIs that take a YailProcedure instead of a raw Kawa
     * procedure.
     */
    private YailProcedure proc(Object result) {
        return new YailProcedure(recorder(result));
    }

    // Binds the component and a recording handler for its event, as Screen1 does.
    private void handle(Component component, String name, String event) {
        screen.addToFormEnvironment(misc.string$To$Symbol(name), component);
        // The handler is looked up under the full event name built from the component name and the
        // event, so it must be bound under that exact symbol.
        screen.addToFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(name, event)), recorder(null));
        EventDispatcher.registerEventForDelegation(screen, name, event);
    }

    /**
     * Only the latest toast is read, so each call must come straight after the denial it checks.
     */
    private void assertDenied(String functionName) {
        assertTrue(ShadowToast.getTextOfLatestToast().contains(functionName));
    }

    @Test
    public void notifierEvents() {
        Notifier notifier = screen.对话框1;
        for (String event : new String[]{"AfterChoosing", "AfterTextInput", "AfterChose"}) {
            handle(notifier, "对话框1", event);
        }
        // Records ["yes"] as the first entry.
        new NotifierChoosingRunnable(notifier, "yes").run();
        EditText input = new EditText(screen);
        input.setText("typed");
        InputMethodManager imm = screen.getSystemService(InputMethodManager.class);
        // Showing the keyboard first makes the later assertion prove that the listener hides it.
        imm.showSoftInput(input, 0);
        new TextInputDialogListener(notifier, input).onClick(null, 0);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        ArrayList<Object> choices = new ArrayList<>(List.of("a")), values = new ArrayList<>(List.of(1));
        // AfterChose receives both one-element lists as its two arguments, giving [choices,
        // values].
        new AfterChoseDispatcher(new ChoiceDialogListener(notifier), choices, values).run();
        assertEquals(List.of(List.of("yes"), List.of("typed"), List.of(choices, values)), got);
    }

    @Test
    public void callbacksAndTasks() {
        File file = new File(screen);
        handle(file, "文件", "GotValue");
        // A callback is present, so only the value is passed to it and got gets [1].
        new ValueDispatcher(new GotValueHandler(new CallbackHolder(proc(null), file)), "k", 1).run();
        // With a null callback the value goes to the file's GotValue event handler, which gets
        // both key and value: ["k", 2].
        new ValueDispatcher(new GotValueHandler(new CallbackHolder(null, file)), "k", 2).run();
        // The callback is called with no arguments, recording [].
        new ActionCallbackRunner(new CallbackHolder(proc(null), null)).run();
        new RunnableDelegate(new TaskWrapper(() -> got.add("task"))).run();
        new FailureCallbackRunnable(new CallbackRequest(new MediaUtil.DrawableCallback() {
            public void onSuccess(Drawable drawable) {
            }

            public void onFailure(String message) {
                got.add(message);
            }
        }), "failed").run();
        Handler handler = new Handler(Looper.getMainLooper());
        // The first host supplies the procedure and "data", the second the handler; the procedure
        // gets the count and the data, recorded as [3, "data"].
        new DelayedMessageTask(new TaskHost(proc(null), "data", null), new TaskHost(null, null, handler), 3).execute();
        // Besides calling the procedure, the task leaves a message with what -1 on the handler.
        assertTrue(handler.hasMessages(-1));
        assertEquals(List.of(List.of(1), List.of("k", 2), List.of(), "task", "failed", List.of(3, "data")), got);
    }

    @Test
    public void playerLocationAndHeight() {
        MediaPlayer player = new MediaPlayer();
        shadowOf(player).setState(State.STARTED);
        new PausePlayerTask(new MediaPlayerHolder(player)).run();
        assertEquals(State.PAUSED, shadowOf(player).getState());
        // The client's stopLocation is overridden, so "stopped" shows the pause listener stopped
        // location updates.
        new LocationPauseListener(new GaodeLocation(new AMapLocationClient() {
            @Override
            public void stopLocation() {
                got.add("stopped");
            }
        })).onPause();
        assertEquals(List.of("stopped"), got);
        // 40 should end up as the label view's layout height.
        new ChildHeightSetter(screen, screen.标签1, 40).run();
        assertEquals(40, screen.标签1.getView().getLayoutParams().height);
    }

    @Test
    public void byteListWakesTheWaiter() throws Exception {
        // A zero-length array used only as a monitor shared with the runnable.
        byte[] lock = new byte[0];
        Thread waiter = new Thread(() -> {
            synchronized (lock) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // ends the thread
                }
            }
        });
        waiter.start();
        // Waits until the thread is really in wait(), otherwise a notify sent earlier would be
        // lost and the thread would never wake.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        // The runnable must call the procedure with the bytes as a YailList and then notify the
        // lock.
        new ByteListCallRunnable(new File(screen), proc(null), new byte[]{1, 2}, lock).run();
        // Bounded join: if no notify came, the thread is still alive after 5 s and the next
        // assertion fails.
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertEquals(List.of(List.of(YailList.makeList(new byte[]{1, 2}))), got);
    }

    @Test
    public void permissionHandlers() throws Exception {
        File file = new File(screen);
        java.io.File saved = new java.io.File(screen.getFilesDir(), "saved.bin");
        YailProcedure bytes = proc(YailList.makeList(new byte[]{7}));
        // A granted write sets both static permission flags and writes the procedure's returned
        // bytes, here [7], to the saved path.
        new FilePermissionResultHandler(file, saved.getPath(), false, "SaveFile", true, bytes)
                .HandlePermissionResponse("WRITE", true);
        assertTrue(File.readPermissionGranted && File.writePermissionGranted);
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(saved.toPath()));
        new FilePermissionResultHandler(file, saved.getPath(), true, "AppendToFile", true, bytes)
                .HandlePermissionResponse("WRITE", false);
        assertDenied("AppendToFile");

        FilePicker picker = new FilePicker(screen);
        // A granted read sets the picker's static flag and starts the picking activity with
        // ACTION_GET_CONTENT.
        new FilePickerPermissionHandler(picker).HandlePermissionResponse("READ", true);
        assertTrue(FilePicker.permissionGranted);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivity().getAction());
        new FilePickerPermissionHandler(picker).HandlePermissionResponse("READ", false);
        assertDenied("ShowFilePickingDialog");

        // Cleared so that index 0 is the image handler's own call.
        got.clear();
        new ImageFilePermissionHandler(screen, "shot.png", proc(null)).HandlePermissionResponse("WRITE", true);
        // The handler passes the written file's path as the procedure's first argument; that file
        // must not be empty.
        assertTrue(new java.io.File((String) ((List<?>) got.get(0)).get(0)).length() > 0);
        new ImageFilePermissionHandler(screen, "shot.png", proc(null)).HandlePermissionResponse("WRITE", false);
        assertDenied("ToImageFile");
    }
}
