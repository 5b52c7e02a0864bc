/*
 * Groups document formats with the lowercase file extensions, written without a dot, that identify
 * them; StorageCategory.Document turns each extension into a path pattern when
 * VersionChecks.isOverR is false.
 */
package app.storage4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DocumentType {
	TXT(new String[] {
			"txt"
	}),
	DOC(new String[] {
			"doc",
			"docx"
	}),
	HWP(new String[] {
			"hwp",
			"hwpx"
	}),
	XLS(new String[] {
			"xls",
			"xlsx"
	}),
	PPT(new String[] {
			"ppt",
			"pptx"
	}),
	PDF(new String[] {
			"pdf"
	}),
	HTML(new String[] {
			"htm",
			"html"
	}),
	ZIP(new String[] {
			"zip"
	});
	/**
	 * Extensions for this format; getTypes hands out this array itself, so callers must not modify
	 * it.
	 */
	private final String[] types;

	public final String[] getTypes() {
		return types;
	}

	private DocumentType(String... strings) {
		this.types = strings;
	}

	private static final /* synthetic */ EnumEntries<DocumentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries<DocumentType> getEntries() {
		return $ENTRIES;
	}
}
