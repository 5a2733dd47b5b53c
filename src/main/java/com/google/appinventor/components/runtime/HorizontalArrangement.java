package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleProperty;

/** Lays its children out left to right. */
public class HorizontalArrangement extends ArrangementBase {
    // How often (every 30 ms) a percent size waits for the form to get its size.
    private static final int SIZE_TRIES = 100;

    public HorizontalArrangement(ComponentContainer container) {
        super(container, new Layout(container.$context(), LinearLayout.HORIZONTAL));
        container.$add(this);
    }

    // 1 left, 2 right, 3 center.
    @SimpleProperty
    @DesignerProperty(editorType = "horizontal_alignment", defaultValue = "1")
    public void Alignment(int alignment) {
        int gravity = alignment == 2 ? Gravity.END : alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        ((LinearLayout) getView()).setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    // -1 wraps the child, -2 shares the free width with the other filling children, else pixels.
    @Override
    public void setChildWidth(AndroidViewComponent component, int width) {
        setComponentWidth(component, width, SIZE_TRIES, w -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) component.getView().getLayoutParams();
            params.width = w == -2 ? 0 : w == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : w;
            params.weight = w == -2 ? 1 : 0;
            component.getView().requestLayout();
        });
    }

    @Override
    public void setChildHeight(AndroidViewComponent component, int height) {
        setComponentHeight(component, height, SIZE_TRIES, h -> {
            ViewGroup.LayoutParams params = component.getView().getLayoutParams();
            params.height = h == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : h == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : h;
            component.getView().requestLayout();
        });
    }
}
