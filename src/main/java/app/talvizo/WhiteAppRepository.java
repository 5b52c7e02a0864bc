/*
 * Declares a white-list repository contract as Kotlin suspend functions in their compiled Java
 * form. Each method takes a Continuation and returns either its result or the coroutine-suspended
 * marker, so Java callers must drive it through a coroutine.
 */
package app.talvizo;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.whitelist.WhiteListItem;

import kotlin.Unit;

public interface WhiteAppRepository {
    @Nullable Object checkPackageNameIsWhiteList(@NotNull String packageName, @NotNull Continuation<? super java.lang.Integer> continuation);
    @Nullable Object getWhiteAppSet(@NotNull Continuation<? super Set<String>> continuation);
    @Nullable Object insertSelvezaApp(@NotNull List<WhiteListItem> list, @NotNull Continuation<? super Unit> continuation);
    @Nullable Object updateWhiteSelvezaApp(@NotNull String str, @NotNull Continuation<? super Unit> continuation);
    @Nullable Object syncWhiteAppList(@NotNull Continuation<? super Unit> continuation);
    /**
     * Obtaining the LiveData is itself a suspend call, so it has to be awaited before anything can
     * observe the list.
     */
    @Nullable Object getWhiteAppLiveDataList(@NotNull Continuation<? super LiveData<List<WhiteListItem>>> continuation);
}
