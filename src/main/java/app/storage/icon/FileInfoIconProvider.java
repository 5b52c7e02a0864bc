/*
 * Chooses a storage list icon from a FileInfo's type. Documents are passed on to
 * ExtensionIconProvider for an icon based on their extension. Images, videos, audio and apps get
 * fixed icons, and a null or unhandled type yields null.
 */
package app.storage.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.filecleaner.FileInfo;
import app.provider.IconProvider;
import app.resource.ResourceUtils;
import app.util4.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfoIconProvider implements IconProvider<FileInfo, Drawable> {

	public final ExtensionIconProvider extensionIconProvider = new ExtensionIconProvider();

	@Nullable
	public Drawable get(@NotNull Context context, @NotNull FileInfo fileInfo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
		Integer iconRes = null;
		// The switch has no default, so a type outside the five listed cases leaves iconRes null.
		if (fileInfo.type != null) {
			switch (fileInfo.type) {
				case Image : {
					iconRes = R.drawable.ico_storage_image;
				}
				break;
				case Video : {
					iconRes = R.drawable.ico_storage_movie;
				}
				break;
				case Audio : {
					 // Only paths with the m4a extension get the recording icon, and a null path
					 // gets the plain audio icon.
					 if(fileInfo.path != null && Intrinsics.areEqual(FileUtils.getFileExtensionByText(fileInfo.path) , "m4a")) {//특수처리
					 	iconRes = R.drawable.ic_storage_detail_record;
					 }else{
					 	iconRes = R.drawable.ic_storage_detail_audio;
					 }
				}
				break;
				case Document : {
	                 // The extension provider never returns null, so a document always ends with
	                 // some drawable.
	                 iconRes = extensionIconProvider.get(context, fileInfo.path);
				}
				break;
				case App : {
					iconRes = R.drawable.ico_storage_app;
				}
				break;
			}
		}
		// Callers must handle null for an unknown type or an unmatched case.
		if (fileInfo.type == null || iconRes == null) {
			return null;
		} else {
			return ResourceUtils.getDrawable(context, iconRes);
		}
	}
}
