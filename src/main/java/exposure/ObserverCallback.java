/*
 * One-method callback receiving a previous and a current ObserverEntry, both non-null.
 */
package exposure;

import com.naver.gfpsdk.ViewObserver.ObserverEntry;
import org.jetbrains.annotations.NotNull;

public interface ObserverCallback {
    void onFulfilled(@NotNull ObserverEntry previous, @NotNull ObserverEntry current);
}
