/*
 * Controller contract for a web-view ad: it exposes its container, loads an HTML string, may throw
 * AndroidRuntimeException, and accepts a nullable listener before destroy.
 */
package adcontroller;

import android.util.AndroidRuntimeException;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdWebViewController {
    @NotNull
    public ViewGroup getAdWebViewContainer();

    public void fillContent(@NotNull String html) throws AndroidRuntimeException;

    public void setControllerListener(@Nullable AdControllerListener adControllerListener);

    public void destroy();
}
