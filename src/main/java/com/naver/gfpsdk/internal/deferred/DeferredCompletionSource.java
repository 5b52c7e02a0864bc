package com.naver.gfpsdk.internal.deferred;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.CancellationToken;

import kotlin.jvm.internal.DefaultConstructorMarker;

import promise.DeferredImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link Deferred} 를 생성하고 결과 값 또는 에러를 설정하는 클래스
 *
 * <p>
 * 결과값을 전달받거나 에러를 처리하기 위한 메소드는
 * {@link #getDeferred()} 로 얻은 {@link Deferred} 에서 사용할 수 있음
 * </p>
 *
 * <pre>
 * class ExampleClass {
 *     ...
 *
 *     public Deferred<String> readLog(final String fileName) {
 *        DeferredCompletionSource<String> completionSource = new DeferredCompletionSource<>();
 *        String result = null;
 *
 *        ...
 *
 *        try {
 *             int readCountThisTime;
 *             while((readCountThisTime = inputStream.read(bufData)) != -1) {
 *                 if (completionSource.getDeferred().isCanceled()) {
 *                     return completionSource.getDeferred();
 *                 }
 *                 out.write(bufData, 0, readCountThisTime);
 *             }
 *             result = new String(out.toByteArray());
 *            completionSource.setResult(result);
 *        } catch (IOException e) {
 *            completionSource.setException(e);
 *        } finally {
 *         if(out != null) {
 *            try {
 *                out.close();
 *            } catch(Exception e) {
 *            }
 *         }
 *         if(inputStream != null) {
 *            try {
 *                inputStream.close();
 *            } catch(Exception e) {
 *            }
 *         }
 *        }
 *
 *        return completionSource.getDeferred();
 *     }
 *
 *     ...
 * }
 * </pre>
 *
 */
@Keep
public final class DeferredCompletionSource<TResult> {
    /**
     * DeferredImpl 변수
     */
    @NotNull
    private final DeferredImpl<TResult> deferredImpl;

    /**
     * DeferredImpl 변수를 초기화하고, cancellationToken 이 있으면
     * 취소 시 deferredImpl 을 취소하는 콜백을 등록
     * <p>
     * 해당 deferredImpl 은 결과 값을 전달하거나 에러를 발생시키는 역할로 활용
     * </p>
     */
    public DeferredCompletionSource(@Nullable CancellationToken cancellationToken) {
        this.deferredImpl = new DeferredImpl<>();

        // With a null token nothing is registered, so this source never cancels the deferred on
        // its own.
        if (cancellationToken != null) {
            cancellationToken.register(new Runnable() {
                @Override
                public final void run() {
                    // Cancelling the token cancels the same deferredImpl that getDeferred hands
                    // out.
                    deferredImpl.cancel();
                }
            });
        }
    }

    public DeferredCompletionSource(CancellationToken cancellationToken, int mask, DefaultConstructorMarker marker) {
        // If bit 1 of mask is set, the token argument is treated as omitted and replaced by null.
        // For example, mask 1 gives null, and mask 0 keeps the given token.
        this((mask & 1) != 0 ? null : cancellationToken);
    }

    public DeferredCompletionSource() {
        // Mask 1 drops the token, so a source made this way has no cancel callback.
        this(null, 1, null);
    }

    /**
     * 결과 값이나 에러를 설정할 deferredImpl 을 Deferred 로 반환
     */
    @NotNull
    public Deferred<TResult> getDeferred() {
        // This is the same object that getDeferredImpl returns, seen only through the read-side
        // interface.
        return deferredImpl;
    }

    /**
     * 명시적으로 성공한 결과를 설정
     */
    public void setResult(@Nullable TResult result) {
        deferredImpl.setResult(result);
    }

    /**
     * {@link #setResult(Object)} 의 non-throwing 버전
     *
     * @param result result
     * @return result 전달을 성공하면 true, 실패하면 false를 반환
     */
    public boolean trySetResult(@Nullable TResult result) {
        return deferredImpl.trySetResult(result);
    }

    /**
     * 명시적으로 에러를 설정
     */
    public void setException(@Nullable Exception exception) {
        deferredImpl.setException(exception);
    }

    /**
     * {@link #setException(Exception)} 의 non-throwing 버전
     *
     * @param exception exception
     */
    public void trySetException(@Nullable Exception exception) {
        // Unlike trySetResult, this does not tell the caller whether the exception was set.
        deferredImpl.trySetException(exception);
    }

    /**
     * DeferredImpl 반환
     */
    @NotNull
    public DeferredImpl<TResult> getDeferredImpl$library_core_externalRelease() {
        // Exposes the mutable implementation; getDeferred exposes only Deferred.
        return deferredImpl;
    }
}
