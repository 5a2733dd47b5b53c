/*
 * Screen activity that also serves as container and event delegate for its components. onCreate
 * records it as the active form, builds a vertical root layout and runs $define; it then marks
 * itself initialized, fires Initialize and runs the runnables queued through
 * registerForOnInitialize, and canDispatchEvent lets no event through before that flag is set.
 * Child sizes go through toPixels, and a percent size is retried every 30 ms while the frame still
 * measures 0. Errors and permission denials fire the form's own events when the form environment
 * binds a handler and show a toast otherwise, and each permission answer reaches its handler
 * through a per-request code.
 */
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.YailProcedure;

import gnu.mapping.Environment;

import kawa.lib.misc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen. onCreate builds the root view, runs $define (the screen's components and handlers)
 * and then fires Initialize.
 */
public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    /**
     * The form whose onCreate ran most recently; nothing here clears it.
     */
    private static Form activeForm;
    /**
     * Bound to the main looper, so runnables posted from background threads run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnClearListener> onClearListeners = new ArrayList<>();
    // Runnables waiting for Initialize; null once it has fired.
    private List<Runnable> onInitialize = new ArrayList<>();
    /**
     * Maps a request code to the handler waiting for that answer; entries are removed as answers
     * arrive, so each handler is called at most once.
     */
    private final Map<Integer, PermissionResultHandler> permissionHandlers = new HashMap<>();
    /**
     * Pre-incremented for each request, so the first code used is 1 and codes do not repeat within
     * this form.
     */
    private int lastRequest;
    private LinearLayout root;
    /**
     * Either root itself or the ScrollView around it; Width and Height measure this view.
     */
    private View frame;
    private boolean scrollable;
    /**
     * Set once $define has returned or thrown IllegalAccessException; canDispatchEvent returns it.
     */
    private boolean initialized;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // root must exist before setFrame and before $define, because components add their views
        // to it.
        setFrame();
        try {
            $define();
        } catch (IllegalAccessException e) {
            // Any other exception from $define escapes onCreate.
            handleException(e, getClass().getSimpleName(), "$define");
        }
        // Set before dispatching, so canDispatchEvent lets Initialize through.
        initialized = true;
        EventDispatcher.dispatchEvent(this, "Initialize");
        List<Runnable> waiting = onInitialize;
        // Nulled before the loop, so a runnable that registers another one has it run at once
        // instead of added to the list being iterated, which would throw
        // ConcurrentModificationException.
        onInitialize = null;
        for (Runnable r : waiting) {
            r.run();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners run after the activity's own teardown, in the order they registered.
        for (OnClearListener l : onClearListeners) {
            l.onClear();
        }
    }

    // Shows the root layout, inside a ScrollView when Scrollable is on.
    private void setFrame() {
        // A view can have only one parent, so root is detached from the old ScrollView before it
        // is placed again; addView would otherwise throw IllegalStateException.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        if (scrollable) {
            ScrollView scroll = new ScrollView(this);
            // Full width but content height, so root can grow taller than the screen and scroll.
            scroll.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame = scroll;
        } else {
            frame = root;
        }
        setContentView(frame);
    }

    // Filled in by the screen.
    public void $define() throws IllegalAccessException {
    }

    public Environment $formEnvironment() {
        // With no environment, hasEventHandler finds no handler, so error and permission events
        // fall back to toasts unless a subclass returns an environment.
        return null;
    }

    public Environment $globalVarEnvironment() {
        return null;
    }

    public String $signature() {
        return "";
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The base form handles no event, so EventDispatcher reports nothing as handled.
        return false;
    }

    @Override
    public boolean canDispatchEvent(Component component, String eventName) {
        return initialized;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        // Children are appended to root in creation order at wrap-content size; setChildWidth and
        // setChildHeight later change these params.
        root.addView(component.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // Properties

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        // Null when the theme has no action bar, and the call then does nothing.
        ActionBar bar = getActionBar();
        if (bar != null) {
            if (visible) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    public void ShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void Scrollable(boolean scrollable) {
        // Rebuilding the frame moves root into or out of a ScrollView, and later sizes are
        // measured on the new frame.
        this.scrollable = scrollable;
        setFrame();
    }

    public int Width() {
        // Stays 0 until the frame has been laid out, which setChildWidth checks before it applies
        // a percent.
        return frame.getWidth();
    }

    public int Height() {
        return frame.getHeight();
    }

    // Components

    /** The name of the public field holding the component; the class name for the form. */
    public String GetComponentName(Component component) {
        if (component == this) {
            return getClass().getSimpleName();
        }
        // getFields lists public fields, inherited ones included; the first field whose value is
        // this same object gives the name, so a field Button1 holding the button yields "Button1".
        // A component held in no public field yields an empty string.
        for (Field f : getClass().getFields()) {
            try {
                if (f.get(this) == component) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                // public fields are readable
            }
        }
        return "";
    }

    public void callInitialize(Object component) {
        try {
            // Only a public no-argument Initialize is found, because getMethod does not see
            // non-public methods.
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException e) {
            // most components have no Initialize
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside Initialize arrives wrapped in InvocationTargetException,
            // so its cause is reported instead.
            handleException(e.getCause() == null ? e : e.getCause(), component.getClass().getSimpleName(), "Initialize");
        }
    }

    public boolean hasEventHandler(Component component, String eventName) {
        Environment env = $formEnvironment();
        // Looks up the symbol for the full event name in the form environment: Button1 and Click
        // give Button1$Click, and a component with no field name gives $Click.
        return env != null && env.isBound(misc.string$To$Symbol(EventDispatcher.makeFullEventName(GetComponentName(component), eventName)));
    }

    // -1 automatic, -2 fill parent, <= -1000 percent of the form, else pixels.
    public void setChildWidth(AndroidViewComponent component, int width) {
        // A percent width needs the form's width; while that is 0 because the form is not yet laid
        // out, the call repeats every 30 ms.
        if (width <= -1000 && Width() == 0) {
            handlerPostDelayed(() -> setChildWidth(component, width), 30);
            return;
        }
        // getLayoutParams is non-null only once the view has a parent, which $add provides.
        component.getView().getLayoutParams().width = toPixels(width, Width());
        component.getView().requestLayout();
    }

    public void setChildHeight(AndroidViewComponent component, int height) {
        if (height <= -1000 && Height() == 0) {
            // Same wait as for width, but the retry is a ChildHeightSetter built from this form,
            // the component and the height.
            handlerPostDelayed(new ChildHeightSetter(this, component, height), 30);
            return;
        }
        component.getView().getLayoutParams().height = toPixels(height, Height());
        component.getView().requestLayout();
    }

    private static int toPixels(int size, int formSize) {
        if (size == -1) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (size == -2) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Percent codes count down from -1000: -1025 is 25%, so an 800-pixel form gives 800 * 25 /
        // 100 = 200, and integer division drops any fraction. Any other value passes through as
        // pixels.
        return size <= -1000 ? formSize * (-1000 - size) / 100 : size;
    }

    public void deleteComponent(Object component) {
        // Only view components can be removed; any other object throws ClassCastException, and a
        // view with no parent is left alone.
        View view = ((AndroidViewComponent) component).getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void registerForOnClear(OnClearListener listener) {
        onClearListeners.add(listener);
    }

    public void registerForOnInitialize(Runnable runnable) {
        // After Initialize, the runnable runs at once on the caller's thread; before it, runnables
        // wait in registration order.
        if (onInitialize == null) {
            runnable.run();
        } else {
            onInitialize.add(runnable);
        }
    }

    public void handlerPost(Runnable runnable) {
        handler.post(runnable);
    }

    public void handlerPostDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public float deviceDensity() {
        return getResources().getDisplayMetrics().density;
    }

    // Errors: fired as the form's events when handled, else shown to the user.

    public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, Object... messageArgs) {
        // Formatted once, so the event and the toast carry the same text.
        String message = ErrorMessages.formatMessage(errorNumber, messageArgs);
        if (hasEventHandler(this, "ErrorOccurred")) {
            // The handler receives the component, function name, error number and formatted
            // message, in that order.
            EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
        } else {
            showMessage(message);
        }
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        if (hasEventHandler(this, "PermissionDenied")) {
            EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
        } else {
            // For example, CAMERA denied in TakePicture shows "Permission CAMERA denied in
            // TakePicture".
            showMessage("Permission " + permissionName + " denied in " + functionName);
        }
    }

    public void dispatchPermissionDeniedEvent(Component component, String functionName, String permissionName) {
        PermissionDenied(component, functionName, permissionName);
    }

    /** A handler threw: its message is shown and the app goes on. */
    public void handleException(Throwable t, String componentName, String eventName) {
        android.util.Log.e("Form", "Error in " + componentName + "." + eventName, t);
        // An exception with no message shows its toString instead.
        showMessage(t.getMessage() == null ? t.toString() : t.getMessage());
    }

    private void showMessage(String message) {
        // runOnUiThread lets this be called from any thread, since the toast must be shown on the
        // UI thread.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    // Permissions

    public boolean isDeniedPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED;
    }

    public void askPermission(String permission, PermissionResultHandler resultHandler) {
        if (!isDeniedPermission(permission)) {
            // When the permission is already granted, the handler is called at once on this thread
            // and no request code is used.
            resultHandler.HandlePermissionResponse(permission, true);
            return;
        }
        permissionHandlers.put(++lastRequest, resultHandler);
        // One permission per request, which is why the result reads only index 0.
        requestPermissions(new String[]{permission}, lastRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers with an unknown code are ignored.
        PermissionResultHandler resultHandler = permissionHandlers.remove(requestCode);
        if (resultHandler != null) {
            // An empty grantResults counts as denied.
            resultHandler.HandlePermissionResponse(permissions[0],
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public boolean doesAppDeclarePermission(String permission) {
        try {
            String[] declared = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest requests none, which reads as not
            // declared.
            return declared != null && Arrays.asList(declared).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Files

    public InputStream openAsset(String name) throws IOException {
        return getAssets().open(name);
    }

    public String getReplAssetPath() {
        // Ends with a slash, so an asset name can be appended directly.
        return getExternalFilesDir(null) + "/assets/";
    }

    /** Saves the screen as a PNG (relative names go to the app's files folder) and passes on its path. */
    public void ToImageFile(String fileName, YailProcedure callback) {
        Bitmap bitmap = ImageUtil.toBitmap(frame);
        // A name starting with "/" is used as it stands; any other name, such as shot.png, is
        // placed in the app's external files folder.
        java.io.File file = fileName.startsWith("/") ? new java.io.File(fileName) : new java.io.File(getExternalFilesDir(null), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The callback gets the absolute path and runs only when opening the file and
            // compressing did not throw.
            callback.call(file.getAbsolutePath());
        } catch (IOException e) {
            // A failure to open or write the file is reported through dispatchErrorOccurredEvent
            // with the exception's message.
            dispatchErrorOccurredEvent(this, "ToImageFile", ErrorMessages.ERROR_MESSAGE_GIVEN, e.getMessage());
        }
    }
}
