package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;
import java.io.InputStream;

/** Shows a picture (read through MediaUtil) stretched to the component's size. */
public class Image extends AndroidViewComponent {
    private final ImageView view;
    private String picturePath = "";
    // The picture shown: an ImageAnimator when it is animated, else a BitmapDrawable (null if none).
    Drawable drawable;

    public Image(ComponentContainer container) {
        super(container);
        view = new ImageView(container.$context());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @SimpleProperty
    public String Picture() {
        return picturePath;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "asset", defaultValue = "")
    public void Picture(String path) {
        picturePath = path;
        // An old animation must not go on reporting runs for the new picture.
        if (drawable instanceof ImageAnimator) {
            ((ImageAnimator) drawable).stop();
        }
        drawable = null;
        if (path.length() > 0) {
            try {
                byte[] data;
                try (InputStream in = MediaUtil.open(form, path)) {
                    data = in.readAllBytes();
                }
                drawable = ImageAnimator.decode(this, data);
                if (drawable == null) {
                    drawable = MediaUtil.getDrawable(form, data);
                }
            } catch (IOException e) {
                form.dispatchErrorOccurredEvent(this, "Picture", ErrorMessages.ERROR_MESSAGE_GIVEN, "Unable to load " + path);
            }
        }
        view.setImageDrawable(drawable);
        if (drawable != null) {
            onLoaded();
        }
    }

    // Called once a new picture is in place.
    void onLoaded() {
    }

    @SimpleEvent
    public void AnimationCompleted() {
        EventDispatcher.dispatchEvent(this, "AnimationCompleted");
    }
}
