package welnelio.xf1058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Procedure;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Events and errors through Screen1. */
@RunWith(RobolectricTestRunner.class)
public class ScreenEventsTest {
    private final Screen1 s = Robolectric.buildActivity(Screen1.class).setup().get();

    @Test
    public void dispatchRunsOnlyTheComponentsHandler() throws Exception {
        // The other Click handlers send on the unconnected client, which would show an error.
        assertTrue(EventDispatcher.dispatchEvent(s.蓝牙断开按钮, "Click"));
        assertEquals("连接断开", s.连接状态标签.Text());
        assertEquals(0, ShadowToast.shownToastCount());
        // 按钮1 has no handler: every name registered for Click is bound to another object.
        s.连接状态标签.Text("");
        assertFalse(EventDispatcher.dispatchEvent(s.按钮1, "Click"));
        assertEquals("", s.连接状态标签.Text());
        assertEquals(0, ShadowToast.shownToastCount());
        // A name not bound in the form is unregistered.
        EventDispatcher.registerEventForDelegation(s, "无此组件", "Click");
        EventDispatcher.dispatchEvent(s.按钮1, "Click");
        Field f = EventDispatcher.class.getDeclaredField("registry");
        f.setAccessible(true);
        Set<String> names = ((Map<?, Map<String, Set<String>>>) f.get(null)).get(s).get("Click");
        assertFalse(names.contains("无此组件"));
        assertTrue(names.contains("前进按钮"));
    }

    @Test
    public void errorsAreShownAndTheAppGoesOn() {
        // No ErrorOccurred handler: sending while not connected shows the error's message.
        EventDispatcher.dispatchEvent(s.前进按钮, "Click");
        assertEquals("No Bluetooth device is connected.", ShadowToast.getTextOfLatestToast());
        s.$formEnvironment().put(misc.string$To$Symbol("前进按钮$Click"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw new YailRuntimeError("handler broke", "Test");
            }
        });
        assertFalse(EventDispatcher.dispatchEvent(s.前进按钮, "Click"));
        assertEquals("handler broke", ShadowToast.getTextOfLatestToast());
        assertTrue(EventDispatcher.dispatchEvent(s.蓝牙断开按钮, "Click"));
        assertEquals("连接断开", s.连接状态标签.Text());
    }
}
