/*
 * Defines the storage categories shown to the user, each with a file type, a title resource, an
 * optional StorageKind and an optional empty-list message resource. Constants override hooks that
 * describe a MediaStore query: content URIs, column names, selection, selection arguments and sort
 * order. Other hooks are an in-memory filterCondition applied to each FileInfo and the
 * SuggestionItem offered as the item's action. The base hooks return no URIs and null query parts,
 * and they accept every file. Audio and Image list sub-categories that query no URIs of their own
 * and instead select files through filterCondition.
 */
package app.storage4;

import kotlin.collections.ArraysKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import intents.ActionType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util4.FileUtils;
import app.util4.VersionChecks;

import ads.vast.ExceptionLogger;

import permissions.PermissionCheckItem;

import safety.issue.IssueStatus;

import app.actions.SuggestionItem;

import app.filecleaner.FileInfo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorageCategory {
	/**
	 * Mask 8 clears the empty-text argument, so Etc has no empty message and no action.
	 */
	Etc(FileInfo.FileType.Unknown, R.string.storage_info_list_item_title_etc, StorageKind.ETC, null, 8, null) {
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			return null;
		}
	},
	App(FileInfo.FileType.App, R.string.storage_info_list_item_title_app, StorageKind.APP, null, 8, null) {
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			// When the app management permission status is Dangerous or more serious, the app
			// management page is offered; otherwise the list page is.
			return ((PermissionCheckItem.AppManagementPermissionDenied.getStatus()).equalMoreSeriousThan(IssueStatus.Dangerous)) ? ActionType.ShowAppManagementPage.getItem() : ActionType.ShowAppManagementListPage.getItem();
		}
	},
	Audio(FileInfo.FileType.Audio, R.string.storage_info_list_item_title_audio, StorageKind.AUDIO, Integer.valueOf(R.string.storage_info_empty_message_audio)) {
		@NotNull
		@Override
		public String sortOrder() {
			// Sorts by the MediaStore size column, largest first.
			return ((String) "_size DESC");
		}
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			return ActionType.ShowStorageAudioInfoDetailsPage.getItem();
		}
		@NotNull
		@Override
		public List<StorageCategory> subTypeItems() {
			// VoiceRecording picks its files out by extension rather than by a query of its own.
			return CollectionsKt.listOf(StorageCategory.VoiceRecording);
		}
		@NotNull
		@Override
		public List<Uri> getUris() {
			// Queries both the external and the internal audio collections.
			return CollectionsKt.listOf(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
		}
	},
	Video(FileInfo.FileType.Video, R.string.storage_info_list_item_title_video, StorageKind.VIDEO, Integer.valueOf(R.string.storage_info_empty_message_video)) {
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			return ActionType.ShowStorageVideoInfoDetailsPage.getItem();
		}
		@NotNull
		@Override
		public List<Uri> getUris() {
			return CollectionsKt.listOf(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, android.provider.MediaStore.Video.Media.INTERNAL_CONTENT_URI);
		}
	},
	Image(FileInfo.FileType.Image, R.string.storage_info_list_item_title_image, StorageKind.IMAGE, Integer.valueOf(R.string.storage_info_empty_message_image)) {
		@NotNull
		@Override
		public List<StorageCategory> subTypeItems() {
			return CollectionsKt.listOf(new StorageCategory[] {
					StorageCategory.DownloadImage,
					StorageCategory.Screenshot
			});
		}
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			return ActionType.ShowStorageImageInfoDetailsPage.getItem();
		}
		@NotNull
		@Override
		public List<Uri> getUris() {
			return CollectionsKt.listOf(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		}
	},
	/**
	 * Mask 4 clears the StorageKind argument, so Document has none.
	 */
	Document(FileInfo.FileType.Document, R.string.storage_info_list_item_title_document, null, Integer.valueOf(R.string.storage_info_empty_message_audio), 4, null) {
		@NotNull
		@Override
		public String getSelection() {
			// Pairs with getSelectionArgs placeholder for placeholder. With the three extensions
			// used on R and later the result reads media_type =? or (media_type =?  and (_data
			// LIKE ? or _data LIKE ? or _data LIKE ?)), which takes five arguments.
			return ExceptionLogger.concatStrings("media_type =? or (media_type =? ", getFilterSelection(), ")");
		}
		@NotNull
		private final String[] getFilterExtension() {
			// From R on, only zip, hwp and hwpx paths are matched by name. Below R every
			// DocumentType extension is matched, 13 patterns in all. The leading % lets LIKE match
			// any path ending in that extension.
			if (VersionChecks.isOverR()) {
				return new String[] {
						"%zip",
						"%hwp",
						"%hwpx"
				};
			} else {
				DocumentType[] documentTypes = DocumentType.values();
				ArrayList<String> list = new ArrayList<>();
				for (DocumentType documentType : documentTypes) {
					String[] types = documentType.getTypes();
					for (String type : types) {
						list.add("%" + type);
					}
				}
				return list.toArray(new String[0]);
			}
		}
		@NotNull
		@Override
		public String sortOrder() {
			return ((String) "_size DESC");
		}
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			return ActionType.ShowStorageDocumentInfoDetailsPage.getItem();
		}
		@NotNull
		@Override
		public String[] getSelectionArgs() {
			// The two media_type values must come first to fill the first two placeholders. The
			// extension patterns then fill the LIKE placeholders in the order getFilterSelection
			// wrote them, giving two arguments plus one per extension.
			return ArraysKt.plus(new String[] {
							"6",
							"0"
					},
					getFilterExtension());
		}
		// Builds " and (_data LIKE ? or ... )" with one placeholder per extension
		private final String getFilterSelection() {
			String[] filterExtension = getFilterExtension();
			StringBuilder sb = new StringBuilder();
			// An empty extension array would leave the clause out and return an empty string.
			if (filterExtension.length != 0) {
				sb.append(" and (");
				int i = 0;
				int length = filterExtension.length;
				for (int i2 = 0; i2 < length; i2 += 1) {

					sb.append("_data LIKE ?");
					// The counter i marks the last extension, which closes the group instead of
					// adding or; i and i2 always advance together.
					if (ArraysKt.getLastIndex(filterExtension) != i) {
						sb.append(" or ");
					} else {
						sb.append(")");
					}

					i += 1;
				}
			}

			String string = sb.toString();
			Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
			return string;
		}
		@NotNull
		@Override
		public List<Uri> getUris() {
			// Searches the Files collection of both the external and the internal volume, which
			// the selection then narrows.
			return CollectionsKt.listOf(android.provider.MediaStore.Files.getContentUri("external"), android.provider.MediaStore.Files.getContentUri("internal"));
		}
	},
	VoiceRecording(FileInfo.FileType.Audio, R.string.storage_info_list_item_title_voice, null, Integer.valueOf(R.string.storage_info_empty_message_recording), 4, null) {
		@Override
		public boolean filterCondition(@NotNull FileInfo fileInfo) {
			Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");

			String str = fileInfo.path;

			// Exact string match of the extension returned by FileUtils.getFileExtensionByText
			// against VOICE_RECORDING_TYPE.
			return Intrinsics.areEqual(FileUtils.getFileExtensionByText(str), VOICE_RECORDING_TYPE);
		}
	},
	DownloadImage(FileInfo.FileType.Image, R.string.storage_info_list_item_title_download_image, null, Integer.valueOf(R.string.storage_info_empty_message_download), 4, null) {
		@Override
		public boolean filterCondition(@NotNull FileInfo fileInfo) {
			Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");

			// Both sides are lowercased with the default locale, so a bucket named Download
			// matches DIRECTORY_DOWNLOADS. A null bucket name stays null and never matches.
			String str = fileInfo.bucketName;
			if (str != null) {
				Locale locale = Locale.getDefault();
				Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
				str = str.toLowerCase(locale);
				Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
			}

			String str2 = Environment.DIRECTORY_DOWNLOADS;
			Intrinsics.checkNotNullExpressionValue(str2, "DIRECTORY_DOWNLOADS");
			Locale locale = Locale.getDefault();
			Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
			String lowercaseText = str2.toLowerCase(locale);
			Intrinsics.checkNotNullExpressionValue(lowercaseText, "toLowerCase(...)");
			return Intrinsics.areEqual(str, lowercaseText);
		}
	},
	Screenshot(FileInfo.FileType.Image, R.string.storage_info_list_item_title_screenshot, null, Integer.valueOf(R.string.storage_info_empty_message_screenshot), 4, null) {
		@Override
		public boolean filterCondition(@NotNull FileInfo fileInfo) {
			Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");

			final String screenshotsObject;
			// DIRECTORY_SCREENSHOTS is read only when VersionChecks.isOverQ passes; otherwise the
			// literal lowercase name is used, so a bucket named Screenshots matches either way.
			if (VersionChecks.isOverQ()) {
				String str = Environment.DIRECTORY_SCREENSHOTS;
				Intrinsics.checkNotNullExpressionValue(str, "DIRECTORY_SCREENSHOTS");
				Locale locale = Locale.getDefault();
				Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

				String str2 = str.toLowerCase(locale);
				Intrinsics.checkNotNullExpressionValue(str2, "toLowerCase(...)");
				screenshotsObject = str2;
			} else {
				screenshotsObject = "screenshots";
			}

			String str3 = fileInfo.bucketName;
			if (str3 != null) {
				Locale locale = Locale.getDefault();
				Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
				str3 = str3.toLowerCase(locale);
				Intrinsics.checkNotNullExpressionValue(str3, "toLowerCase(...)");
			}

			return Intrinsics.areEqual(str3, screenshotsObject);
		}
	},
	/**
	 * Mask 12 sets both bits, clearing the StorageKind and the empty-text resource.
	 */
	ImageComparison(FileInfo.FileType.Image, R.string.storage_info_list_item_title_image_comparison, null, null, 12, null) {
		@Nullable
		@Override
		public SuggestionItem getItemAction() {
			return ActionType.ShowImageComparisonContainerPage.getItem();
		}
	};

	/**
	 * Set for Etc, App, Audio, Video and Image; null for every other category.
	 */
	@Nullable
	private final StorageKind PrimaryRes;
	/**
	 * Null for Etc, App and ImageComparison, whose masks clear it.
	 */
	@Nullable
	private final Integer emptyTextRes;
	public final int getTitleRes() {
		return titleRes;
	}
	public final StorageKind getPrimaryRes() {
		return PrimaryRes;
	}

	public final Integer getEmptyTextRes() {
		return emptyTextRes;
	}
	private final int titleRes;
	/**
	 * Full constructor; the masked constructor below forwards here after applying its default
	 * bits.
	 */
	private StorageCategory(FileInfo.FileType fileType, int i, StorageKind storageKind, Integer num) {
		this.PrimaryRes = storageKind;
		this.emptyTextRes = num;
		this.titleRes = i;
		this.type = fileType;
	}
	@NotNull
	private final FileInfo.FileType type;
	public final FileInfo.FileType getType() {
		return type;
	}
	@NotNull
	public List<String> getColumnNames() {
		return CollectionsKt.listOf(new String[] {
				"_data",
				"bucket_display_name",
				"_id"
		});
	}
	@Nullable
	public List<StorageCategory> subTypeItems() {
		return null;
	}
	@Nullable
	public SuggestionItem getItemAction() {
		return null;
	}
	@NotNull
	public List<Uri> getUris() {
		return CollectionsKt.emptyList();
	}
	@Nullable
	public String getSelection() {
		return null;
	}
	@Nullable
	public String[] getSelectionArgs() {
		return null;
	}
	@Nullable
	public String sortOrder() {
		return null;
	}
	/**
	 * Default accepts every file; only VoiceRecording, DownloadImage and Screenshot narrow it.
	 */
	public boolean filterCondition(@NotNull FileInfo fileInfo) {
		Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
		return true;
	}
	public static final Companion Companion = new Companion();
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}

	// Bit 4 of the mask clears the storage kind, bit 8 the empty text resource
	StorageCategory(FileInfo.FileType fileType, int i, StorageKind storageKind, Integer num, int i2, DefaultConstructorMarker defaultConstructorMarker) {
		this(fileType, i, (i2 & 4) != 0 ? null : storageKind, (i2 & 8) != 0 ? null : num);
	}
	public static final class Companion {}

	/**
	 * Compared against an extension taken without its dot.
	 */
	public static final String VOICE_RECORDING_TYPE = "m4a";
}
