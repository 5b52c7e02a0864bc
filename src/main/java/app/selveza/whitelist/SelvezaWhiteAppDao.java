/*
 * Declares the Room queries for the SelvezaWhiteApp table of apps with a whitelist flag: bulk
 * insert, delete-all, three selects, a per-package count and a per-package toggle. Methods taking
 * a Continuation deliver their result through it. The only observable query is the LiveData one.
 */
package app.selveza.whitelist;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import app.whitelist.WhiteListItem;
import kotlin.Unit;

public interface SelvezaWhiteAppDao {
    @Query("DELETE FROM SelvezaWhiteApp")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    @Nullable
    Object insertWhiteSelvezaApp(@NotNull List<WhiteListItem> list, @NotNull Continuation<? super Unit> continuation);

    /**
     * Sorted by package name descending, so a name beginning with "b" comes before one beginning
     * with "a".
     */
    @Query("SELECT * FROM SelvezaWhiteApp order by packageName desc")
    Object selectAllApp(@NotNull Continuation<? super List<WhiteListItem>> continuation);

    @Query("SELECT * FROM SelvezaWhiteApp WHERE isWhiteList = 1 order by packageName desc")
    Object selectAllWhiteList(@NotNull Continuation<? super List<WhiteListItem>> continuation);

    /**
     * Returns a LiveData instead of a one-shot result and sorts by label ascending rather than by
     * package name.
     */
    @Query("SELECT * FROM SelvezaWhiteApp WHERE isWhiteList = 1 order by label asc")
    @NotNull
    LiveData<List<WhiteListItem>> selectLiveWhiteSelvezaApp();

    /**
     * Yields 0 when the package is absent or not whitelisted.
     */
    @Query("SELECT COUNT(*) FROM SelvezaWhiteApp WHERE packageName = :packageName AND isWhiteList = 1")
    Object selectWhiteSelvezaAppCount(@NotNull String packageName, @NotNull Continuation<? super Integer> continuation);

    /**
     * Flips the flag, so 1 becomes 0 and 0 becomes 1; any other value, NULL included, matches no
     * WHEN and becomes NULL. The result is the number of rows changed, 0 for an unknown package.
     */
    @Query("UPDATE SelvezaWhiteApp SET isWhiteList = CASE WHEN isWhiteList = 1 THEN 0 WHEN isWhiteList = 0 THEN 1 END WHERE packageName = :packageName")
    @Nullable
    Object updateWhiteSelvezaApp(@NotNull String packageName, @NotNull Continuation<? super Integer> continuation);
}
