/*
 * Keeps one row per package name with its first-install time in a SQLite table. An entry counts as
 * valid for two hours from that time, and checking an expired entry deletes it. It also reads the
 * data loader type from package-added intents.
 */
package app.scan;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.scan.data.InstallWhiteListEntry;
import app.scan.data.InstallWhiteListEntry_Table;
import app.util4.VersionChecks;

public final class WhiteListManager {
   /**
    * Evaluated once when the class loads; isTargetOS returns this cached value.
    */
   public static final boolean IS_OVER_S = VersionChecks.isOverS();

   @NotNull
   public static final WhiteListManager INSTANCE = new WhiteListManager();

   /**
    * Two hours, that is 7,200,000 ms.
    */
   public static final long VALIDITY_MILLIS = TimeUnit.HOURS.toMillis(2L);

   /**
    * querySingle yields null when no row matches, which every caller below checks before use.
    */
   public static InstallWhiteListEntry queryWhiteList(String packageName) {
      return SQLite.select()
              .from(InstallWhiteListEntry.class)
              .where(InstallWhiteListEntry_Table.packageName.is(packageName))
              .querySingle();
   }

   public final void addWhiteList(@NonNull @NotNull String packageName, long firstInstalledTime) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      InstallWhiteListEntry whiteListEntry = new InstallWhiteListEntry(packageName, firstInstalledTime);
      // save inserts the row or updates an existing one for the same key.
      whiteListEntry.save();
   }

   public final void asyncAddWhiteList(@NonNull @NotNull String packageName, long firstInstalledTime) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      InstallWhiteListEntry whiteListEntry = new InstallWhiteListEntry(packageName, firstInstalledTime);
      whiteListEntry.async().save();
   }

   public final void asyncDeleteWhiteList(@NonNull @NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      InstallWhiteListEntry whiteListEntry = queryWhiteList(packageName);
      if (whiteListEntry != null) {
         whiteListEntry.async().delete();
      }
   }

   /**
    * An entry is valid only when its time is not in the future and now is at most two hours later.
    * Installed at T, a check at T plus 7,200,000 ms returns true, while one millisecond later the
    * row is deleted and false is returned.
    */
   public final boolean checkWhiteListAndDeleteIfValidityEnd(@NonNull @NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      InstallWhiteListEntry whiteListEntry = queryWhiteList(packageName);
      if (whiteListEntry == null) {
         return false;
      } else {
         long firstInstalledTime = whiteListEntry.getFirstInstalledTime();
         long endTime = firstInstalledTime + VALIDITY_MILLIS;
         long currentTimeMillis = System.currentTimeMillis();
         boolean isValid = firstInstalledTime <= currentTimeMillis ? currentTimeMillis <= endTime : false;
         if (!isValid) {
            whiteListEntry.delete();
            return false;
         } else {
            return true;
         }
      }
   }

   public final void deleteWhiteList(@NonNull @NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      InstallWhiteListEntry whiteListEntry = queryWhiteList(packageName);
      if (whiteListEntry != null) {
         whiteListEntry.delete();
      }
   }

   public final boolean isIncrementalAppFormPackageAddedIntent(@NotNull Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      // A missing extra reads as 0, so the result is false.
      return intent.getIntExtra("android.content.pm.extra.DATA_LOADER_TYPE", 0) == 2;
   }

   public final boolean isTargetOS() {
      return IS_OVER_S;
   }
}
