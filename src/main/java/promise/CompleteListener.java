package promise;

import com.naver.gfpsdk.internal.deferred.Deferred;

import org.jetbrains.annotations.NotNull;

/**
 * Called with the Deferred once it completed, whichever way.
 */
public interface CompleteListener<TResult> {
    void onComplete(@NotNull Deferred<TResult> deferred);
}
