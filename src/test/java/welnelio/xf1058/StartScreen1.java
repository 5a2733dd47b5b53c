/*
 * Builds Screen1 and prints its title, its non-visible components and its visible component tree
 * with text, hint, image size, and enabled and visible flags, then asserts the initial property
 * values set in the designer. The field reflection in start fills names from view to field name;
 * print uses that map both to pick component views out of layout wrappers and to fetch each view's
 * component.
 */
package welnelio.xf1058;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app through its manifest and prints the screen: `mvn -q test -Dtest=StartScreen1`. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen1 {
    /**
     * Filled in start before print runs; print relies on it to recognise component views.
     */
    private final Map<View, String> names = new HashMap<>();
    private Screen1 s;

    @Test
    public void start() throws Exception {
        s = Robolectric.buildActivity(Screen1.class).setup().get();
        System.out.println("Screen " + s.getTitle());
        for (Field f : Screen1.class.getFields()) {
            if (f.get(s) instanceof AndroidViewComponent) {
                names.put(((AndroidViewComponent) f.get(s)).getView(), f.getName());
            } else if (f.get(s) instanceof Component && f.get(s) != s) {
                System.out.println("  " + f.getName() + " " + f.get(s).getClass().getSimpleName() + " (not shown)");
            }
        }
        print(s.findViewById(android.R.id.content), "  ");

        assertEquals("Screen1", s.getTitle().toString());
        assertEquals("燕山大学单片机二级项目", s.标签1.Text());
        assertEquals(28f, ((TextView) s.标签1.getView()).getTextSize(), 0.01);
        assertEquals("蓝牙选择", s.蓝牙选择.Text());
        assertTrue(s.蓝牙选择.Enabled());
        assertEquals("断开", s.蓝牙断开按钮.Text());
        assertFalse(s.蓝牙断开按钮.Enabled());
        // The two labels are joined with a space and checked as one status line.
        assertEquals("当前状态: 未连接", s.标签4.Text() + " " + s.连接状态标签.Text());
        // Parallel to buttons: texts[i] is the caption of buttons[i].
        String[] texts = {"前进", "左转", "停止", "右转", "识别", "发送"};
        Button[] buttons = {s.前进按钮, s.左转按钮, s.停止按钮, s.右转按钮, s.按钮_识别, s.发送按钮};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], buttons[i].Text());
            assertTrue(buttons[i].Enabled());
        }
        assertEquals("文本输入框1提示", ((TextView) s.文本输入框1.getView()).getHint().toString());
        // The designer's 300x200 size shows up in the image view's layout params.
        assertEquals(300, s.图片1.getView().getLayoutParams().width);
        assertEquals(200, s.图片1.getView().getLayoutParams().height);
        assertEquals("ysu.jpg", s.图片1.Picture());
        // The loaded drawable's own width is also 300.
        assertEquals(300, ((ImageView) s.图片1.getView()).getDrawable().getIntrinsicWidth());
        assertEquals("designed by:张三 李四", s.标签3.Text());
    }

    // Walks the views in screen order and prints the components among them.
    private void print(View view, String indent) throws Exception {
        String name = names.get(view);
        if (name != null) {
            // The field is looked up again by name, so only views in names reach this line.
            AndroidViewComponent c = (AndroidViewComponent) Screen1.class.getField(name).get(s);
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // Text and hint are added only for TextView-based components.
            if (view instanceof TextView && ((TextView) view).getHint() != null) {
                text += " hint \"" + ((TextView) view).getHint() + "\"";
            }
            if (view instanceof ImageView) {
                // The picture name is always read from 图片1, whichever image view is printed.
                text += " " + view.getLayoutParams().width + "x" + view.getLayoutParams().height + " " + s.图片1.Picture();
            }
            System.out.println(indent + name + " " + c.getClass().getSimpleName() + text
                    + (view.isEnabled() ? " enabled" : " disabled") + (c.Visible() ? " visible" : " hidden"));
            // Indentation deepens only under named components, so unnamed wrapper views add no
            // level.
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
