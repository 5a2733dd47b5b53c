/*
 * Checks that Screen1's generated setup builds the right component tree, initial properties and
 * event wiring, both in a normal run and with the runtime's REPL flag set. check maps each
 * component's view to its field name by reflection and walks the view hierarchy to rebuild TREE.
 * It then puts a FakeClient into the form environment under 蓝牙客户端1, so the timer and click blocks
 * call it and its log string records the order of those calls. The other tests dispatch every
 * registered event once and call the runtime's property coercion directly.
 */
package welnelio.xf1058;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen1 built by its blocks (Kawa stand-in, Screen1$frame, runtime). */
@RunWith(RobolectricTestRunner.class)
public class ScreenBuildTest {
    // Every visible component in declaration order, with the arrangement it sits in.
    static final String TREE = "标签1<Screen1 水平布局1<Screen1 水平布局4<水平布局1 蓝牙选择<水平布局4 水平布局3<水平布局1 "
            + "蓝牙断开按钮<水平布局3 水平布局2<水平布局1 按钮1<水平布局2 水平布局6<Screen1 标签4<水平布局6 连接状态标签<水平布局6 "
            + "水平布局7<Screen1 前进按钮<水平布局7 水平布局8<Screen1 水平布局10<水平布局8 左转按钮<水平布局10 水平布局11<水平布局8 "
            + "停止按钮<水平布局11 水平布局12<水平布局8 右转按钮<水平布局12 水平布局9<Screen1 标签_识别到的物体<水平布局9 "
            + "按钮_识别<水平布局9 水平布局13<Screen1 文本输入框1<水平布局13 发送按钮<水平布局13 水平布局14<Screen1 图片1<水平布局14 "
            + "水平布局5<Screen1 标签3<水平布局5 ";

    /** Stands in for 蓝牙客户端1 in the form environment and logs the calls the blocks make. */
    public static class FakeClient {
        /**
         * One letter per call: D for Disconnect, A for AddressesAndNames, C plus the address for
         * Connect, B for BytesAvailableToReceive; SendText appends the text itself.
         */
        public String log = "";
        public void SendText(String text) { log += text; }
        public void Disconnect() { log += "D"; }
        public List<String> AddressesAndNames() { log += "A"; return List.of("x y"); }
        public boolean Connect(String address) { log += "C" + address; return true; }
        /**
         * Always 3, so a following ReceiveText(3) returns "r3".
         */
        public int BytesAvailableToReceive() { log += "B"; return 3; }
        /**
         * Not logged, so the log shows only how often the byte count was asked for.
         */
        public String ReceiveText(int n) { return "r" + n; }
    }

    static Symbol sym(String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * Replaces the binding after the screen is built; the blocks look the name up when they run,
     * so they reach this object.
     */
    static FakeClient fake(Screen1 s) {
        FakeClient f = new FakeClient();
        s.$formEnvironment().put(sym("蓝牙客户端1"), f);
        return f;
    }

    @Test
    public void buildsTheScreen() throws Exception {
        check(Robolectric.buildActivity(Screen1.class).setup().get());
    }

    @Test
    public void buildsTheScreenInTheRepl() throws Exception {
        // The flag is a static shared by all tests, so finally restores it even when check fails.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            check(Robolectric.buildActivity(Screen1.class).setup().get());
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }

    void check(Screen1 s) throws Exception {
        Map<View, String> names = new HashMap<>();
        // getFields sees only public fields, which is where the components are.
        for (Field f : Screen1.class.getFields()) {
            if (f.get(s) instanceof AndroidViewComponent) {
                names.put(((AndroidViewComponent) f.get(s)).getView(), f.getName());
            }
        }
        StringBuilder tree = new StringBuilder();
        walk(s.findViewById(android.R.id.content), "Screen1", names, tree);
        assertEquals(TREE, tree.toString());
        assertNotNull(s.对话框1);
        assertNotNull(s.蓝牙客户端1);
        assertEquals("燕山大学单片机二级项目", s.标签1.Text());
        assertEquals(28f, ((TextView) s.标签1.getView()).getTextSize(), 0.01);
        assertEquals(300, s.图片1.getSetWidth());
        assertEquals(200, s.图片1.getSetHeight());
        assertEquals("未连接", s.连接状态标签.Text());
        assertFalse(s.蓝牙断开按钮.Enabled());
        assertFalse(s.计时器1.TimerEnabled());
        // TimerInterval 500: the first tick comes 500 ms after the timer is turned on.
        FakeClient client = fake(s);
        s.计时器1.TimerEnabled(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals("", client.log);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // One tick asked for the byte count twice, hence "BB"; ReceiveText is not logged.
        assertEquals("BB", client.log);
    }

    /**
     * A named view writes "name<container " and becomes the container for its descendants; unnamed
     * views pass the container through, so 蓝牙选择, nested in 水平布局4 inside 水平布局1, gives 蓝牙选择<水平布局4.
     */
    static void walk(View view, String container, Map<View, String> names, StringBuilder out) {
        String name = names.get(view);
        if (name != null) {
            out.append(name).append('<').append(container).append(' ');
            container = name;
        }
        // The instanceof test is part of the loop condition, so non-group views have no children
        // walked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            walk(((ViewGroup) view).getChildAt(i), container, names, out);
        }
    }

    @Test
    public void eachEventReachesItsOwnHandler() {
        Screen1 s = Robolectric.buildActivity(Screen1.class).setup().get();
        FakeClient client = fake(s);
        s.文本输入框1.Text("t");
        s.蓝牙选择.Selection("x y");
        // Component and event name alternate, so the loop steps by two and reads each pair.
        Object[] events = {s.前进按钮, "Click", s.左转按钮, "Click", s.停止按钮, "Click", s.右转按钮, "Click",
                s.按钮_识别, "Click", s.发送按钮, "Click", s.蓝牙断开按钮, "Click", s.蓝牙选择, "BeforePicking",
                s.蓝牙选择, "AfterPicking", s.计时器1, "Timer", s, "Initialize"};
        for (int i = 0; i < events.length; i += 2) {
            assertTrue((String) events[i + 1], EventDispatcher.dispatchEvent((Component) events[i], (String) events[i + 1]));
        }
        // Traced in order: five codes, "t" from 发送按钮, D from 蓝牙断开按钮, A from BeforePicking, "Cx y"
        // from AfterPicking with the preset selection, BB from the timer, and a final D from
        // Initialize.
        assertEquals("111222333444555tDACx yBBD", client.log);
        assertEquals("true", s.蓝牙选择.Selection());
        assertEquals("r3", s.标签_识别到的物体.Text());
        assertEquals("未连接", s.连接状态标签.Text());
    }

    @Test
    public void coercesValuesToTheTypesTheBlocksName() throws Throwable {
        Screen1 s = Robolectric.buildActivity(Screen1.class).setup().get();
        // A double coerced to number sets a width of 120.
        runtime.setAndCoerceProperty$Ex(sym("标签1"), sym("Width"), DFloNum.make(120.0), sym("number"));
        // The text "12" coerces to a number font size.
        runtime.setAndCoerceProperty$Ex(sym("标签1"), sym("FontSize"), "12", sym("number"));
        // The component object can be given in place of its name symbol; the integer 5 becomes the
        // text "5".
        runtime.setAndCoerceProperty$Ex(s.标签1, sym("Text"), IntNum.make(5), sym("text"));
        runtime.setAndCoerceProperty$Ex(sym("前进按钮"), sym("Enabled"), "false", sym("boolean"));
        assertEquals(120, s.标签1.getSetWidth());
        assertEquals(12f, ((TextView) s.标签1.getView()).getTextSize(), 0.01);
        assertEquals("5", runtime.get$Mnproperty.apply2(sym("标签1"), sym("Text")));
        assertFalse(s.前进按钮.Enabled());
        Procedure same = new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                return args[0];
            }
        };
        // The LList argument is coerced to the list type, so the primitive gets, and returns, a
        // YailList equal to [a, b].
        Object list = runtime.callYailPrimitive(same, LList.list1(LList.list2("a", "b")), LList.list1(sym("list")), "same");
        assertTrue(list instanceof YailList);
        assertEquals(List.of("a", "b"), list);
        // "wide" cannot coerce to a number, so the setter throws YailRuntimeError.
        assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(sym("标签1"), sym("Width"), "wide", sym("number")));
    }
}
