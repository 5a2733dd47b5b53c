package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.FileUtil;
import com.google.appinventor.components.runtime.util.MediaUtil;
import com.google.appinventor.components.runtime.util.ViewUtil;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for arrangements. It lays out children, tracks touches for up to eight pointers, and
 * forwards touches to the enclosing arrangement.
 */
public abstract class ArrangementBase extends AndroidViewComponent implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, ComponentContainer, OnClearListener {
    private static final int MAX_POINTERS = 8;
    private boolean clickable;
    Drawable backgroundDrawable;
    private Drawable defaultBackground;
    /**
     * Each entry is indexed by pointer id, so only ids 0 to 7 are recorded.
     */
    private final float[] lastX = ArrayUtil.createFloatArray(MAX_POINTERS);
    private final float[] lastY = ArrayUtil.createFloatArray(MAX_POINTERS);
    /**
     * When true on the current thread, the next $add is swallowed and the flag is reset. That
     * child is neither laid out nor listed.
     */
    ThreadLocal<Boolean> suppressAdd = new ThreadLocal();
    private final float[] startX = ArrayUtil.createFloatArray(MAX_POINTERS);
    private final float[] startY = ArrayUtil.createFloatArray(MAX_POINTERS);
    ArrayList<AndroidViewComponent> children = new ArrayList();
    private int backgroundColor = 0;
    private float blurRate = 0.0f;
    String backgroundImage = "";
    final Layout layout;

    interface SizeSetter {
        void apply(int i);
    }

    protected ArrangementBase(ComponentContainer componentContainer) {
        super(componentContainer);
        // This constructor always throws. Subclasses must pass a Layout.
        throw new UnsupportedOperationException();
    }

    protected ArrangementBase(ComponentContainer componentContainer, Layout layout) {
        super(componentContainer);
        this.layout = layout;
       ViewGroup layoutManager = layout.getLayoutManager();
       this.defaultBackground = layoutManager.getBackground();
        this.form.registerForOnClear(this);
        // When AddedToContainer can be dispatched already, the dispatch is posted to the layout
        // view's queue. Otherwise it waits for form initialization.
        if (this.form.canDispatchEvent(this, "AddedToContainer")) {
            layoutManager.post(new ArrangementAddedRunnable(this));
        } else {
            this.form.registerForOnInitialize(new ArrangementInitRunnable(this, layoutManager));
        }
        Clickable(true);
    }

    private void handlePointerMove(View view, boolean z, int i, float f, float f2) {
        // Moves outside the bounds are dropped and leave the last position unchanged.
        if (isInside(view, f, f2)) {
            float deviceDensity = this.form.deviceDensity();
            // Pixels become density-independent units, clamped at 0. For example, x = 300 px at
            // density 2.0 gives 150.
            float max = Math.max(0.0f, f / deviceDensity);
            float max2 = Math.max(0.0f, f2 / deviceDensity);
            TouchMoving(z, i, this.startX[i], this.startY[i], this.lastX[i], this.lastY[i], max, max2);
            // The last position is updated after dispatch, so the next move reports this point as
            // the previous one.
            this.lastX[i] = max;
            this.lastY[i] = max2;
        }
    }

    static void dispatchToContainer(AndroidViewComponent androidViewComponent, MotionEvent motionEvent, boolean z) {
        ComponentContainer container = androidViewComponent.container;
        if (container instanceof ArrangementBase) {
            View view = androidViewComponent.getView();
            // The event is copied so the caller's event is not altered.
            motionEvent = MotionEvent.obtain(motionEvent);
            motionEvent.setSource(((ArrangementBase) container).getView().getId());
            // The child's scroll offset is removed and its transform matrix is applied before the
            // container handles the event.
            float[] fArr = new float[]{motionEvent.getX() - ((float) view.getScrollX()), motionEvent.getY() - ((float) view.getScrollY())};
            view.getMatrix().mapPoints(fArr);
            motionEvent.setLocation(fArr[0], fArr[1]);
            ((ArrangementBase)container).handleTouch(z, motionEvent);
        }
    }

    // Static entry point to refresh the background of the given arrangement.
    static void refreshBackground(ArrangementBase arrangement) {
        arrangement.updateBackground();
    }

    private boolean isInside(View view, float f, float f2) {
        // Bounds are inclusive and compared against raw pixel coordinates.
        return f >= 0.0f && f2 >= 0.0f && f <= ((float) view.getWidth()) && f2 <= ((float) view.getHeight());
    }

    private void updateBackground() {
        View view = getView();
        // A background image, blurred when the rate is above 0, wins over the color. Color 0
        // restores the background captured at construction, so fully transparent black cannot be
        // set as a color.
        if (this.backgroundDrawable == null) {
            if (this.backgroundColor == 0) {
                ViewUtil.setBackgroundDrawable(view, this.defaultBackground);
            } else {
                ViewUtil.setBackgroundDrawable(view, null);
                view.setBackgroundColor(this.backgroundColor);
            }
        } else if (this.blurRate > 0.0f) {
            // Each refresh with a blur rate builds a new blurred bitmap.
            Bitmap blur = ImageUtil.blur(this.form, ImageUtil.toBitmap(this.backgroundDrawable), this.blurRate);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.form.getResources(), blur);
            ViewUtil.setBackgroundDrawable(view, bitmapDrawable);
        } else {
            ViewUtil.setBackgroundDrawable(view, this.backgroundDrawable);
        }
    }

    @Override
    public final void $add(AndroidViewComponent androidViewComponent) {
        List arrayList;
        // A null flag counts as not suppressed.
        if (this.suppressAdd.get() == null || !((Boolean) this.suppressAdd.get()).booleanValue()) {
            this.layout.add(androidViewComponent);
            arrayList = this.children;
            arrayList.add(androidViewComponent);
            return;
        }
        this.suppressAdd.set(Boolean.valueOf(false));
    }

    @Override
    public final Activity $context() {
        return this.form;
    }

    @Override
    public final Form $form() {
        return this.form;
    }

    @SimpleEvent
    public void AddedToContainer() {
        EventDispatcher.dispatchEvent(this, "AddedToContainer");
    }

    @Override
    @SimpleProperty
    public int BackgroundColor() {
        return this.backgroundColor;
    }

    @SimpleProperty
    @DesignerProperty(defaultValue = "&H00000000", editorType = "color")
    public void BackgroundColor(int i) {
        this.backgroundColor = i;
        updateBackground();
    }

    @SimpleProperty
    public String BackgroundImage() {
        return this.backgroundImage;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "asset")
    @UsesPermissions
    public void BackgroundImage(String str) {
        // With read permission denied for an external file, only a permission request is made now.
        // The callback receives the path.
        if (MediaUtil.isExternalFile(str) && this.form.isDeniedPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            this.form.askPermission("android.permission.READ_EXTERNAL_STORAGE", new BackgroundImagePermissionHandler(this, str));
        } else if (!this.backgroundImage.equals(str) || this.backgroundDrawable == null) {
            // Null is treated as empty, which clears the image.
            if (str == null) {
                str = "";
            }
            this.backgroundImage = str;
            if (this.backgroundImage.length() > 0) {
                // The drawable is delivered to BackgroundImageCallback, and the background is not
                // refreshed here.
                MediaUtil.getDrawable(this.form, this.backgroundImage, getSetWidth(), getSetHeight(), true, new BackgroundImageCallback(this), true);
                return;
            }
            this.backgroundDrawable = null;
            updateBackground();
        }
    }

    @SimpleProperty
    public float BackgroundImageBlurRate() {
        return this.blurRate;
    }

    @SimpleProperty
    @DesignerProperty(editorArgs = {"0.0", "1.0"}, editorType = "float_range", defaultValue = "0.0")
    public void BackgroundImageBlurRate(float f) {
        // Rates outside 0 to 1 are ignored and the previous rate is kept.
        if (f >= 0.0f && f <= 1.0f) {
            this.blurRate = f;
            updateBackground();
        }
    }

    @SimpleProperty
    public void BackgroundImageinBase64(String str) {
        String substring;
        int indexOf;
        // Only the first 50 characters are searched for a comma (44). A data-URI header such as
        // "data:image/png;base64," is dropped and decoding starts after it.
        if (str.length() > 50) {
            substring = str.substring(0, 50);
        } else {
            substring = str;
        }
        indexOf = substring.indexOf(44);
        if (indexOf >= 0) {
            str = str.substring(indexOf + 1);
        }
        // Base64.decode throws IllegalArgumentException on malformed input.
        this.backgroundDrawable = MediaUtil.getDrawable(this.form, Base64.decode(str, 0));
        updateBackground();
    }

    @SimpleProperty
    public void BackgroundImageinBitmap(Bitmap bitmap) {
        this.backgroundDrawable = new BitmapDrawable(this.form.getResources(), bitmap);
        updateBackground();
    }

    @SimpleProperty
    public void BackgroundImageinBytes(YailList yailList) {
        this.backgroundDrawable = MediaUtil.getDrawable(this.form, yailList.toByteArray());
        updateBackground();
    }

    @SimpleProperty
    public YailList ChildrenList() {
        return this.children.isEmpty() ? YailList.makeEmptyList() : YailList.makeList((List)this.children);
    }

    @SimpleFunction
    public void ClearChildren() {
        ArrayList arrayList = this.children;
        // This iterates over a snapshot because removeChild removes entries from children.
        AndroidViewComponent[] newArr = new AndroidViewComponent[arrayList.size()];
        for (AndroidViewComponent component : (AndroidViewComponent[]) arrayList.toArray(newArr)) {
            removeChild(component);
        }
    }

    @SimpleEvent
    public final void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void Clickable(boolean z) {
        this.clickable = z;
        ViewGroup layoutManager = this.layout.getLayoutManager();
        // Disabling also detaches the touch listener, so the arrangement's own touches stop
        // reaching handleTouch.
        layoutManager.setOnTouchListener(z ? this : null);
        layoutManager.setOnLongClickListener(z ? this : null);
        layoutManager.setOnClickListener(!z ? null : this);
        layoutManager.setLongClickable(z);
        layoutManager.setClickable(z);
    }

    @SimpleProperty
    public boolean Clickable() {
        return this.clickable;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void ClipChildren(boolean z) {
        ViewGroup layoutManager = this.layout.getLayoutManager();
        layoutManager.setClipChildren(z);
        // Padding clipping always follows child clipping.
        layoutManager.setClipToPadding(z);
    }

    @SimpleProperty
    public boolean ClipChildren() {
        return this.layout.getLayoutManager().getClipChildren();
    }

    // Heights of -1000 or less are percentages of the form height; retried later while the form has no height yet.
    void setComponentHeight(AndroidViewComponent androidViewComponent, int i, int i2, SizeSetter sizeSetter) {
        if (i <= -1000) {
            int viewHeight = this.form.Height();
            if (viewHeight != 0) {
                // The percentage is -1000 - i. For example, i = -1050 means 50%, which on a form
                // 800 high gives 400.
                i = (int) ((((float) viewHeight) * ((float) (-1000 - i))) / 100.0f);
            } else if (i2 > 0) {
                // While the form has no height and i2 is positive, the resize is retried after 30
                // ms. Otherwise -1 is used.
                this.form.handlerPostDelayed(new ArrangementChildHeightResizer(this, androidViewComponent, i, i2, sizeSetter), 30);
                return;
            } else {
                i = -1;
            }
        }
        androidViewComponent.setLastHeight(i);
        sizeSetter.apply(i);
    }

    boolean handleTouch(boolean z, MotionEvent motionEvent) {
        // A non-clickable arrangement passes every event up unchanged.
        if (!this.clickable) {
            dispatchToContainer(this, motionEvent, z);
            return false;
        }
        boolean hasTouchDown = this.form.hasEventHandler(this, "TouchDown");
        boolean hasTouchUp = this.form.hasEventHandler(this, "TouchUp");
        boolean hasTouchMoving = this.form.hasEventHandler(this, "TouchMoving");
        // With no touch handlers the event goes to the container and is not consumed.
        if (!(hasTouchDown || hasTouchMoving || hasTouchUp)) {
            dispatchToContainer(this, motionEvent, z);
            return false;
        }
        int actionIndex = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(actionIndex);
        // Pointer ids 8 and above are consumed without reaching any handler or the container.
        if (pointerId >= 8) {
            return true;
        }
        float deviceDensity = this.form.deviceDensity();
        float x = motionEvent.getX(actionIndex);
        float y = motionEvent.getY(actionIndex);
        float max = Math.max(0.0f, x / deviceDensity);
        float max2 = Math.max(0.0f, y / deviceDensity);
        boolean handled = false;
        ViewGroup layoutManager = this.layout.getLayoutManager();
        switch (motionEvent.getActionMasked()) {
            // Action codes: 0 and 5 are down and pointer down, 1 and 6 are up and pointer up, 3 is
            // cancel, and 2 is move.
            case 0:
            case 5:
                this.startX[pointerId] = max;
                this.startY[pointerId] = max2;
                this.lastX[pointerId] = max;
                this.lastY[pointerId] = max2;
                // isInside is given raw pixels, not the scaled values sent to the handlers.
                if (hasTouchDown && isInside(layoutManager, x, y)) {
                    handled = TouchDown(z, pointerId, max, max2);
                }
                break;
            case 1:
            // A cancelled gesture is reported as TouchUp.
            case 3:
            case 6:
                if (hasTouchUp && isInside(layoutManager, x, y)) {
                    handled = TouchUp(z, pointerId, max, max2);
                }
                break;
            case 2:
                if (hasTouchMoving) {
                    int pointerCount = motionEvent.getPointerCount();
                    for (int i = 0; i < pointerCount; i++) {
                        int movingPointerId = motionEvent.getPointerId(i);
                        // Pointers whose start is still -1 are skipped.
                        if (movingPointerId < 8 && this.startX[movingPointerId] != -1.0f && this.startY[movingPointerId] != -1.0f) {
                            handlePointerMove(layoutManager, z, movingPointerId, motionEvent.getX(i), motionEvent.getY(i));
                        }
                    }
                    // A move counts as handled whenever a TouchMoving handler exists, even if no
                    // pointer was inside.
                    handled = true;
                }
                break;
            default:
                break;
        }
        // The container receives the flag only if this arrangement did not handle the event.
        // Returning false lets the view's own click and long-click handling run.
        dispatchToContainer(this, motionEvent, !handled && z);
        return false;
    }

    final void removeChild(AndroidViewComponent androidViewComponent) {
        // Nested arrangements are emptied first so their descendants are deleted too.
        if (androidViewComponent instanceof ArrangementBase) {
            ((ArrangementBase) androidViewComponent).ClearChildren();
        }
        this.form.deleteComponent(androidViewComponent);
        removeFromList(androidViewComponent);
    }

    @SimpleProperty
    @Deprecated
    public String Image() {
        return BackgroundImage();
    }

    @SimpleProperty
    @DesignerProperty(editorType = "string")
    @Deprecated
    public void Image(String str) {
        BackgroundImage(str);
    }

    @Override
    public ViewGroup getView() {
        return this.layout.getLayoutManager();
    }

    void removeFromList(AndroidViewComponent androidViewComponent) {
        List arrayList;
        this.layout.remove(androidViewComponent);
        arrayList = this.children;
        arrayList.remove(androidViewComponent);
    }

    // Widths of -1000 or less are percentages of the form width; retried later while the form has no width yet.
    void setComponentWidth(AndroidViewComponent androidViewComponent, int i, int i2, SizeSetter sizeSetter) {
        if (i <= -1000) {
            int viewWidth = this.form.Width();
            if (viewWidth != 0) {
                // Same rule as height. For example, i = -1025 on a form 400 wide gives 100.
                i = (int) ((((float) viewWidth) * ((float) (-1000 - i))) / 100.0f);
            } else if (i2 > 0) {
                // While the form has no width and i2 is positive, the resize is retried after 30
                // ms. Otherwise -1 is used.
                this.form.handlerPostDelayed(new ArrangementChildResizer(this, androidViewComponent, i, i2, sizeSetter), 30);
                return;
            } else {
                i = -1;
            }
        }
        androidViewComponent.setLastWidth(i);
        sizeSetter.apply(i);
    }

    @Override
    public void onClear() {
        // Clearing the form deletes this arrangement along with its children.
        onDelete();
    }

    @Override
    public final void onClick(View view) {
        Click();
    }

    @Override
    public void onDelete() {
        super.onDelete();
        ClearChildren();
        // Detaching the listeners stops further click and touch events.
        Clickable(false);
    }

    @Override
    public final boolean onLongClick(View view) {
        return LongClick();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return handleTouch(true, motionEvent);
    }

    @SimpleEvent
    public final boolean LongClick() {
        return EventDispatcher.dispatchEvent(this, "LongClick");
    }

    @SimpleFunction
    public Bitmap ToBitmap() {
        ViewGroup layoutManager = this.layout.getLayoutManager();
        Bitmap bitmap = ImageUtil.toBitmap(layoutManager);
        // When getView is a different view, its background is drawn under the content, shifted by
        // that view's scroll offset.
        if (layoutManager == getView()) {
            return bitmap;
        }
        View view = getView();
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        canvas.drawBitmap(bitmap, (float) (-view.getScrollX()), (float) (-view.getScrollY()), null);
        return createBitmap;
    }

    @SimpleFunction
    @UsesPermissions
    public void ToImageFile(String str, YailProcedure yailProcedure) {
        Bitmap bitmap;
        Form form;
        // Paths inside the app's assets are rejected with error 2106.
        if (FileUtil.isAssetsPath(this.form, str)) {
            form = this.form;
            String str2 = "ToImageFile";
            form.dispatchErrorOccurredEvent(this, str2, 2106, str);
        } else if (MediaUtil.isExternalFile(str) && this.form.isDeniedPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.form.askPermission("android.permission.WRITE_EXTERNAL_STORAGE", new ArrangementImageFilePermissionHandler(this, str, yailProcedure));
        } else {
            Bitmap.CompressFormat compressFormat;
            // Extension matching is case-sensitive. ".jpg" and ".jpeg" give JPEG and ".png" gives
            // PNG. Any other name containing a dot fails with error 706, even a dot in a folder
            // name.
            if (str.endsWith(".jpg") || str.endsWith(".jpeg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else if (str.endsWith(".png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            } else if (str.contains(".")) {
                form = this.form;
                String str3 = "ToImageFile";
                form.dispatchErrorOccurredEvent(this, str3, 706);
                return;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append(".png");
                // A name without a dot is saved as PNG, so "photo" becomes "photo.png".
                str = stringBuilder.toString();
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            // The bitmap is captured on the calling thread before the background save starts.
            bitmap = ToBitmap();
            AsynchUtil.runAsynchronously(new ImageFileSaver(this, str, bitmap, compressFormat, yailProcedure));
        }
    }

    @SimpleEvent
    public final boolean TouchDown(boolean z, int i, float f, float f2) {
        // Pointer ids are reported 1-based, so id 0 arrives as 1.
        return Boolean.TRUE.equals(EventDispatcher.dispatchEvent(this, "TouchDown", Boolean.valueOf(z), Integer.valueOf(i + 1), Float.valueOf(f), Float.valueOf(f2)));
    }

    @SimpleEvent
    public final boolean TouchMoving(boolean z, int i, float f, float f2, float f3, float f4, float f5, float f6) {
        return Boolean.TRUE.equals(EventDispatcher.dispatchEvent(this, "TouchMoving", Boolean.valueOf(z), Integer.valueOf(i + 1), Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Float.valueOf(f5), Float.valueOf(f6)));
    }

    @SimpleEvent
    public final boolean TouchUp(boolean z, int i, float f, float f2) {
        return Boolean.TRUE.equals(EventDispatcher.dispatchEvent(this, "TouchUp", Boolean.valueOf(z), Integer.valueOf(i + 1), Float.valueOf(f), Float.valueOf(f2)));
    }
}
