/*
 * Abstract, serializable description of one overlay shown by a service. Subclasses supply the
 * content layout, gravity, y offset, timings, background and the settings for the
 * permission-rejection toast. getView inflates a shared base layout, places the subclass layout
 * inside its relative_layout container and lets initializeView wire up the content.
 * getLayoutParams builds matching window parameters. The service reference that getView stores is
 * cleared by destroy.
 */
package floating;

import android.app.Service;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.Serializable;

import app.core.LayoutResources;
import app.resources3.ViewIds;
import app.util4.PermissionUtils;
import app.util4.VersionChecks;

public abstract class FloatingView implements Serializable {

    private static final int[] EMPTY_TOAST_FORMAT_ARGS = new int[]{};

    public static final String FLOATING_ACTION = "FLOATING_ACTION";

    /**
     * Set by getView and cleared by destroy.
     */
    public Service mService;

    public void destroy() {
        this.mService = null;
    }

    public WindowManager.LayoutParams getLayoutParams() {

        // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows; older versions
        // use TYPE_PHONE.
        int windowType = VersionChecks.isOverO() ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;

        // The window is neither focusable nor touch-modal, so touches outside it pass to whatever
        // lies below. FLAG_WATCH_OUTSIDE_TOUCH still sends this window an outside-touch event.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        params.y = getY();
        // CENTER is ORed into the subclass gravity, so for example Gravity.BOTTOM becomes bottom
        // and horizontally centered.
        params.gravity = getGravity() | Gravity.CENTER;

        return params;
    }

    public View getView(Service service) {
        this.mService = service;
        LayoutInflater mLayoutInflater = (LayoutInflater) service.getApplicationContext()
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup mainLayout = (ViewGroup) mLayoutInflater.inflate(getBaseLayout(), null);
        RelativeLayout relativeLayout = (RelativeLayout) mainLayout.findViewById(ViewIds.relative_layout);

        relativeLayout.setBackgroundResource(getBaseLayoutBackgroundDrawable());

        // Inflating with relativeLayout as the root attaches the content to it and returns the
        // root, so initializeView receives the container rather than the inflated content view.
        View view = mLayoutInflater.inflate(getLayout(), relativeLayout);

        // A view that reports a rejection toast keeps the base layout but hides its content
        // container when the overlay can't be drawn; the service then shows the toast instead.
        if(isRejectPermissionShowToast() && !PermissionUtils.canDrawOverlays(service)) {
            relativeLayout.setVisibility(View.GONE);
        }

        initializeView(view);

        return mainLayout;
    }

    public abstract void initializeView(View view);

    public abstract int getLayout();

    public abstract int getGravity();

    public abstract int getY();

    public abstract long getShowDuration();

    public abstract long getFadeDuration();

    public abstract long getHoldingTime();

    public abstract int getBaseLayoutBackgroundDrawable();

    private int getBaseLayout() {
        return LayoutResources.floating_base_layout;
    }

    public abstract boolean isRejectPermissionShowToast();

    public abstract int rejectPermissionStringRes();

    public int[] rejectPermissionToastFormatArgs() {
        return EMPTY_TOAST_FORMAT_ARGS;
    }
}
