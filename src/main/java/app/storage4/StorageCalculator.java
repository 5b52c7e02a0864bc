/*
 * Builds a StorageInfo for the given category that lists each installed package as an App-type
 * FileInfo carrying its size. Package names come from PackageUtils and sizes from
 * PackageSizeCalculator. The result is all or nothing, so any mismatch between the two yields an
 * empty list.
 */
package app.storage4;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util4.PackageUtils;

import app.storage2.PackageSizeCalculator;

import app.filecleaner.FileInfo;

public final class StorageCalculator {
	@NotNull
	public final StorageInfo calculate(@NotNull StorageCategory storageCategory, @NotNull Context context) {

		Intrinsics.checkNotNullParameter(storageCategory, "storage");

		Intrinsics.checkNotNullParameter(context, "context");

		final ArrayList arrayList = new ArrayList();
		final List<String> installedPackageNameList = PackageUtils.getInstalledPackageNameList(context);
		final Map<String, Long> packageSize = PackageSizeCalculator.getPackageSize(context, installedPackageNameList);

		// Partial size data is discarded: with 120 packages installed but only 119 sizes, or no
		// size map at all, an empty StorageInfo is returned.
		if (packageSize == null || packageSize.size() != installedPackageNameList.size()) {
			return new StorageInfo(storageCategory, new ArrayList());
		} else {
			// Iterates the size map's keys, so the list order follows that map's iteration order.
			final Iterator<String> iterator2 = packageSize.keySet().iterator();

			while (iterator2.hasNext()) {
				final String next = iterator2.next();

				final long longValue;

				// A package whose size entry is null counts as zero bytes.
				Long n = packageSize.get(next);
				if (n != null) {
					longValue = n.longValue();
				} else {
					longValue = 0L;
				}

				FileInfo.FileType fileType = FileInfo.FileType.App;

				arrayList.add(new FileInfo(longValue, next, 0L, fileType, false, null, null, null, 224, null));
			}

			return new StorageInfo(storageCategory, arrayList);
		}
	}
}
