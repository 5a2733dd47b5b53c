/*
 * Base for container components whose children live in a Layout's ViewGroup. It adds and removes
 * child components and draws a background from a colour, an asset path or raw image data, with
 * optional blur. It also turns raw touches into TouchDown, TouchMoving and TouchUp events,
 * tracking start and last positions per pointer. Touches arriving while the arrangement is not
 * clickable, or not claimed by a handler, are passed to an enclosing ArrangementBase, so they
 * bubble up the container chain. Child sizes given as form percentages are resolved here, with
 * retries while the form has no size. Clearing or deleting removes children recursively.
 */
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
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.FileUtil;
import com.google.appinventor.components.runtime.util.MediaUtil;
import com.google.appinventor.components.runtime.util.ViewUtil;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.util.ArrayList;

public abstract class ArrangementBase extends AndroidViewComponent implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, ComponentContainer, OnClearListener {
    /**
     * Pointer ids at or above this are ignored by touch handling, which bounds the four position
     * arrays below.
     */
    private static final int MAX_POINTERS = 8;
    private boolean clickable;
    Drawable backgroundDrawable;
    private Drawable defaultBackground;
    /**
     * Last scaled position per pointer id, passed to TouchMoving as the previous point and updated
     * only by in-bounds moves.
     */
    private final float[] lastX = ArrayUtil.createFloatArray(MAX_POINTERS);
    private final float[] lastY = ArrayUtil.createFloatArray(MAX_POINTERS);
    /**
     * When set to true on the calling thread, the next $add on that thread adds nothing and resets
     * the flag, so exactly one add is skipped.
     */
    ThreadLocal<Boolean> suppressAdd = new ThreadLocal();
    /**
     * Scaled position where each pointer went down; the move loop skips a pointer whose start is
     * -1.0.
     */
    private final float[] startX = ArrayUtil.createFloatArray(MAX_POINTERS);
    private final float[] startY = ArrayUtil.createFloatArray(MAX_POINTERS);
    ArrayList<AndroidViewComponent> children = new ArrayList();
    /**
     * Zero means no colour, and updateBackground then restores the default background.
     */
    private int backgroundColor = 0;
    private float blurRate = 0.0f;
    /**
     * Empty means no image; BackgroundImage turns a null path into this empty value.
     */
    String backgroundImage = "";
    final Layout layout;

    /**
     * Receives the final width or height once percentage sizes have been resolved.
     */
    interface SizeSetter {
        void apply(int i);
    }

    protected ArrangementBase(ComponentContainer componentContainer) {
        super(componentContainer);
        // This constructor always throws, so subclasses must use the one that takes a Layout.
        throw new UnsupportedOperationException();
    }

    protected ArrangementBase(ComponentContainer componentContainer, Layout layout) {
        super(componentContainer);
        this.layout = layout;
       ViewGroup layoutManager = layout.getLayoutManager();
       // Captured before any background change so updateBackground can restore it when both the
       // colour and the drawable are cleared.
       this.defaultBackground = layoutManager.getBackground();
        this.form.registerForOnClear(this);
        // If AddedToContainer can already be dispatched, ArrangementAddedRunnable is posted to the
        // layout view's queue; otherwise ArrangementInitRunnable is registered to run when the
        // form initializes.
        if (this.form.canDispatchEvent(this, "AddedToContainer")) {
            layoutManager.post(new ArrangementAddedRunnable(this));
        } else {
            this.form.registerForOnInitialize(new ArrangementInitRunnable(this, layoutManager));
        }
        // Installs this object as the touch, click and long-click listener, matching the designer
        // default.
        Clickable(true);
    }

    private void handlePointerMove(View view, boolean unhandled, int pointerId, float x, float y) {
        // Out-of-bounds moves are dropped and leave lastX/lastY unchanged, so the next in-bounds
        // move reports the last inside point as previous. Coordinates are divided by density and
        // clamped at 0; for example, x = 300 at density 2 gives 150.
        if (isInside(view, x, y)) {
            float deviceDensity = this.form.deviceDensity();
            float scaledX = Math.max(0.0f, x / deviceDensity);
            float scaledY = Math.max(0.0f, y / deviceDensity);
            TouchMoving(unhandled, pointerId, this.startX[pointerId], this.startY[pointerId], this.lastX[pointerId], this.lastY[pointerId], scaledX, scaledY);
            this.lastX[pointerId] = scaledX;
            this.lastY[pointerId] = scaledY;
        }
    }

    /**
     * Forwards a touch to the parent arrangement, if there is one. The point is shifted by the
     * child view's scroll offset and mapped through its transformation matrix before the container
     * handles it.
     */
    static void dispatchToContainer(AndroidViewComponent androidViewComponent, MotionEvent motionEvent, boolean unhandled) {
        ComponentContainer container = androidViewComponent.container;
        if (container instanceof ArrangementBase) {
            View view = androidViewComponent.getView();
            // A copy is made so that setSource and setLocation do not change the event the caller
            // still holds.
            motionEvent = MotionEvent.obtain(motionEvent);
            motionEvent.setSource(((ArrangementBase) container).getView().getId());
            float[] point = {motionEvent.getX() - view.getScrollX(), motionEvent.getY() - view.getScrollY()};
            view.getMatrix().mapPoints(point);
            motionEvent.setLocation(point[0], point[1]);
            ((ArrangementBase) container).handleTouch(unhandled, motionEvent);
        }
    }

    // Static entry point to refresh the background of the given arrangement.
    static void refreshBackground(ArrangementBase arrangement) {
        arrangement.updateBackground();
    }

    /**
     * Uses raw view pixels, not density-scaled values, and both edges count as inside.
     */
    private boolean isInside(View view, float x, float y) {
        return x >= 0.0f && y >= 0.0f && x <= view.getWidth() && y <= view.getHeight();
    }

    /**
     * A drawable takes precedence over the colour. With a drawable and a positive blur rate, a
     * blurred bitmap copy is made on each call; with neither a drawable nor a colour, the captured
     * default is used.
     */
    private void updateBackground() {
        View view = getView();
        if (this.backgroundDrawable == null) {
            if (this.backgroundColor == 0) {
                ViewUtil.setBackgroundDrawable(view, this.defaultBackground);
            } else {
                ViewUtil.setBackgroundDrawable(view, null);
                view.setBackgroundColor(this.backgroundColor);
            }
        } else if (this.blurRate > 0.0f) {
            Bitmap blur = ImageUtil.blur(this.form, ImageUtil.toBitmap(this.backgroundDrawable), this.blurRate);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.form.getResources(), blur);
            ViewUtil.setBackgroundDrawable(view, bitmapDrawable);
        } else {
            ViewUtil.setBackgroundDrawable(view, this.backgroundDrawable);
        }
    }

    @Override
    public final void $add(AndroidViewComponent androidViewComponent) {
        // A null flag counts as false, so threads that never set it always add.
        if (this.suppressAdd.get() == null || !this.suppressAdd.get()) {
            this.layout.add(androidViewComponent);
            this.children.add(androidViewComponent);
            return;
        }
        // Resetting here limits the suppression to one call.
        this.suppressAdd.set(false);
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
    public void BackgroundColor(int argb) {
        this.backgroundColor = argb;
        updateBackground();
    }

    @SimpleProperty
    public String BackgroundImage() {
        return this.backgroundImage;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "asset")
    @UsesPermissions
    public void BackgroundImage(String path) {
        // When an external file's read permission is denied, only a permission request is made
        // now; the path is passed to the handler and nothing is loaded yet.
        if (MediaUtil.isExternalFile(path) && this.form.isDeniedPermission("android.permission.READ_EXTERNAL_STORAGE")) {
            this.form.askPermission("android.permission.READ_EXTERNAL_STORAGE", new BackgroundImagePermissionHandler(this, path));
        } else if (!this.backgroundImage.equals(path) || this.backgroundDrawable == null) {
            if (path == null) {
                path = "";
            }
            this.backgroundImage = path;
            if (this.backgroundImage.length() > 0) {
                // The result goes to BackgroundImageCallback, and the method returns without
                // touching backgroundDrawable or the view.
                MediaUtil.getDrawable(this.form, this.backgroundImage, getSetWidth(), getSetHeight(), true, new BackgroundImageCallback(this), true);
                return;
            }
            // An empty path clears the drawable, so the colour or default background shows.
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
    public void BackgroundImageBlurRate(float rate) {
        // Rates outside 0 to 1 are ignored and the old rate is kept; NaN fails both comparisons
        // and is also ignored.
        if (rate >= 0.0f && rate <= 1.0f) {
            this.blurRate = rate;
            updateBackground();
        }
    }

    @SimpleProperty
    public void BackgroundImageinBase64(String base64) {
        String substring;
        int indexOf;
        // Only the first 50 characters are searched for a comma. A data-URI header such as
        // "data:image/png;base64," is dropped and decoding starts after it.
        if (base64.length() > 50) {
            substring = base64.substring(0, 50);
        } else {
            substring = base64;
        }
        indexOf = substring.indexOf(',');
        if (indexOf >= 0) {
            base64 = base64.substring(indexOf + 1);
        }
        // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
        // catches it.
        this.backgroundDrawable = MediaUtil.getDrawable(this.form, Base64.decode(base64, Base64.DEFAULT));
        updateBackground();
    }

    @SimpleProperty
    public void BackgroundImageinBitmap(Bitmap bitmap) {
        // Any blur rate is applied afterwards by updateBackground, not here.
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
        // A new list is built on each call, so later changes to children do not show in a value
        // already returned.
        return this.children.isEmpty() ? YailList.makeEmptyList() : YailList.makeList(this.children);
    }

    @SimpleFunction
    public void ClearChildren() {
        // Iterates over an array copy because removeChild removes entries from children; looping
        // over the list itself would throw ConcurrentModificationException.
        for (AndroidViewComponent component : this.children.toArray(new AndroidViewComponent[0])) {
            removeChild(component);
        }
    }

    @SimpleEvent
    public final void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void Clickable(boolean clickable) {
        this.clickable = clickable;
        ViewGroup layoutManager = this.layout.getLayoutManager();
        // Turning clickability off detaches all three listeners, so raw touches on this view no
        // longer reach handleTouch or bubble from here.
        layoutManager.setOnTouchListener(clickable ? this : null);
        layoutManager.setOnLongClickListener(clickable ? this : null);
        layoutManager.setOnClickListener(clickable ? this : null);
        layoutManager.setLongClickable(clickable);
        layoutManager.setClickable(clickable);
    }

    @SimpleProperty
    public boolean Clickable() {
        return this.clickable;
    }

    @SimpleProperty
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    public void ClipChildren(boolean clip) {
        ViewGroup layoutManager = this.layout.getLayoutManager();
        layoutManager.setClipChildren(clip);
        // Clipping to padding always follows the clip-children setting.
        layoutManager.setClipToPadding(clip);
    }

    @SimpleProperty
    public boolean ClipChildren() {
        return this.layout.getLayoutManager().getClipChildren();
    }

    // Heights of -1000 or less are percentages of the form height; retried later while the form has no height yet.
    void setComponentHeight(AndroidViewComponent androidViewComponent, int height, int tries, SizeSetter sizeSetter) {
        if (height <= -1000) {
            int viewHeight = this.form.Height();
            if (viewHeight != 0) {
                // The percentage is -1000 - height. For example, height = -1050 means 50%, which on
                // a form 800 high gives 400.
                height = (int) ((float) viewHeight * (-1000 - height) / 100.0f);
            } else if (tries > 0) {
                // While the form has no height and tries is positive, the resize is retried after
                // 30 ms. Otherwise -1 is used.
                this.form.handlerPostDelayed(new ArrangementChildHeightResizer(this, androidViewComponent, height, tries, sizeSetter), 30);
                return;
            } else {
                height = -1;
            }
        }
        // The resolved value, or -1 when retries ran out, is recorded before the setter applies
        // it.
        androidViewComponent.setLastHeight(height);
        sizeSetter.apply(height);
    }

    /**
     * Returns true only when the pointer id is 8 or more, which consumes the event without
     * bubbling. Every other path returns false, so Android still runs the view's own click and
     * long-click handling.
     */
    boolean handleTouch(boolean unhandled, MotionEvent motionEvent) {
        // A non-clickable arrangement passes the touch up unchanged and raises nothing itself.
        if (!this.clickable) {
            dispatchToContainer(this, motionEvent, unhandled);
            return false;
        }
        boolean hasTouchDown = this.form.hasEventHandler(this, "TouchDown");
        boolean hasTouchUp = this.form.hasEventHandler(this, "TouchUp");
        boolean hasTouchMoving = this.form.hasEventHandler(this, "TouchMoving");
        // With no touch handlers on this component, nothing is recorded and the event bubbles as
        // it arrived.
        if (!(hasTouchDown || hasTouchMoving || hasTouchUp)) {
            dispatchToContainer(this, motionEvent, unhandled);
            return false;
        }
        // For down and up actions, this is the pointer that changed; for moves, the loop below
        // visits every pointer instead.
        int actionIndex = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(actionIndex);
        if (pointerId >= MAX_POINTERS) {
            return true;
        }
        // For example, a raw x of 90 at density 1.5 gives a scaled x of 60 for the events.
        float deviceDensity = this.form.deviceDensity();
        float x = motionEvent.getX(actionIndex);
        float y = motionEvent.getY(actionIndex);
        float scaledX = Math.max(0.0f, x / deviceDensity);
        float scaledY = Math.max(0.0f, y / deviceDensity);
        boolean handled = false;
        ViewGroup layoutManager = this.layout.getLayoutManager();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Start and last positions are recorded even outside the bounds or with no
                // TouchDown handler, so later moves for this pointer have a starting point.
                this.startX[pointerId] = scaledX;
                this.startY[pointerId] = scaledY;
                this.lastX[pointerId] = scaledX;
                this.lastY[pointerId] = scaledY;
                if (hasTouchDown && isInside(layoutManager, x, y)) {
                    handled = TouchDown(unhandled, pointerId, scaledX, scaledY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // A cancel is reported as TouchUp; a lift outside the bounds raises nothing.
                if (hasTouchUp && isInside(layoutManager, x, y)) {
                    handled = TouchUp(unhandled, pointerId, scaledX, scaledY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasTouchMoving) {
                    int pointerCount = motionEvent.getPointerCount();
                    for (int i = 0; i < pointerCount; i++) {
                        int movingPointerId = motionEvent.getPointerId(i);
                        // Pointers with an id of 8 or more, or with no recorded start, are
                        // skipped.
                        if (movingPointerId < MAX_POINTERS && this.startX[movingPointerId] != -1.0f && this.startY[movingPointerId] != -1.0f) {
                            handlePointerMove(layoutManager, unhandled, movingPointerId, motionEvent.getX(i), motionEvent.getY(i));
                        }
                    }
                    // With a TouchMoving handler present, the move counts as handled whatever the
                    // handler returns.
                    handled = true;
                }
                break;
            default:
                break;
        }
        // The parent sees unhandled only if the touch arrived unhandled and no handler here
        // claimed it; for example, TouchDown returning true makes the parent receive false.
        dispatchToContainer(this, motionEvent, !handled && unhandled);
        return false;
    }

    /**
     * Nested arrangements are emptied first, so removal is depth-first; the component is then
     * deleted from the form and dropped from both the layout and the list.
     */
    final void removeChild(AndroidViewComponent androidViewComponent) {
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
    public void Image(String path) {
        BackgroundImage(path);
    }

    @Override
    public ViewGroup getView() {
        return this.layout.getLayoutManager();
    }

    void removeFromList(AndroidViewComponent androidViewComponent) {
        this.layout.remove(androidViewComponent);
        this.children.remove(androidViewComponent);
    }

    // Widths of -1000 or less are percentages of the form width; retried later while the form has no width yet.
    void setComponentWidth(AndroidViewComponent androidViewComponent, int width, int tries, SizeSetter sizeSetter) {
        if (width <= -1000) {
            int viewWidth = this.form.Width();
            if (viewWidth != 0) {
                // Same rule as height. For example, width = -1025 on a form 400 wide gives 100.
                width = (int) ((float) viewWidth * (-1000 - width) / 100.0f);
            } else if (tries > 0) {
                // While the form has no width and tries is positive, the resize is retried after
                // 30 ms. Otherwise -1 is used.
                this.form.handlerPostDelayed(new ArrangementChildResizer(this, androidViewComponent, width, tries, sizeSetter), 30);
                return;
            } else {
                width = -1;
            }
        }
        androidViewComponent.setLastWidth(width);
        sizeSetter.apply(width);
    }

    @Override
    public void onClear() {
        // Clearing the form runs the full delete path, including the recursive removal of
        // children.
        onDelete();
    }

    @Override
    public final void onClick(View view) {
        Click();
    }

    @Override
    public void onDelete() {
        // After the inherited cleanup, children are removed and Clickable(false) detaches the view
        // listeners.
        super.onDelete();
        ClearChildren();
        Clickable(false);
    }

    @Override
    public final boolean onLongClick(View view) {
        // The event's boolean result is returned to Android as the long-click consumed flag.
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
        // In this class getView returns the same layout manager, so the snapshot is returned
        // directly; the composite below runs only when a subclass's getView returns a different
        // view.
        if (layoutManager == getView()) {
            return bitmap;
        }
        View view = getView();
        // The composite draws the outer view's background first, then the layout snapshot offset
        // by that view's scroll position.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        canvas.drawBitmap(bitmap, -view.getScrollX(), -view.getScrollY(), null);
        return createBitmap;
    }

    @SimpleFunction
    @UsesPermissions
    public void ToImageFile(String path, YailProcedure callback) {
        // Asset paths are read-only and raise an error; an external path with write permission
        // denied triggers a permission request instead of saving.
        if (FileUtil.isAssetsPath(this.form, path)) {
            this.form.dispatchErrorOccurredEvent(this, "ToImageFile", ErrorMessages.ERROR_CANNOT_WRITE_TO_ASSETS, path);
        } else if (MediaUtil.isExternalFile(path) && this.form.isDeniedPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.form.askPermission("android.permission.WRITE_EXTERNAL_STORAGE", new ArrangementImageFilePermissionHandler(this, path, callback));
        } else {
            Bitmap.CompressFormat compressFormat;
            // The extension check is case-sensitive. "photo" becomes "photo.png", while "a.gif" or
            // "a.JPG" raises the extension error, as does any other path containing a dot.
            if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else if (path.endsWith(".png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
            } else if (path.contains(".")) {
                this.form.dispatchErrorOccurredEvent(this, "ToImageFile", ErrorMessages.ERROR_IMAGE_FILE_EXTENSION);
                return;
            } else {
                path = path + ".png";
                compressFormat = Bitmap.CompressFormat.PNG;
            }
            // The bitmap is captured on the calling thread, and only the file write runs
            // asynchronously in ImageFileSaver.
            Bitmap bitmap = ToBitmap();
            AsynchUtil.runAsynchronously(new ImageFileSaver(this, path, bitmap, compressFormat, callback));
        }
    }

    @SimpleEvent
    public final boolean TouchDown(boolean unhandled, int pointerId, float x, float y) {
        // Pointer ids are sent 1-based, so the first finger is 1, and the event counts as handled
        // only when the handler returns Boolean.TRUE.
        return Boolean.TRUE.equals(EventDispatcher.dispatchEvent(this, "TouchDown", unhandled, pointerId + 1, x, y));
    }

    @SimpleEvent
    public final boolean TouchMoving(boolean unhandled, int pointerId, float startX, float startY, float prevX, float prevY, float x, float y) {
        return Boolean.TRUE.equals(EventDispatcher.dispatchEvent(this, "TouchMoving", unhandled, pointerId + 1, startX, startY, prevX, prevY, x, y));
    }

    @SimpleEvent
    public final boolean TouchUp(boolean unhandled, int pointerId, float x, float y) {
        return Boolean.TRUE.equals(EventDispatcher.dispatchEvent(this, "TouchUp", unhandled, pointerId + 1, x, y));
    }
}
