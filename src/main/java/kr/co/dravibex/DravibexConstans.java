/*
 * Enums shared by the loader and its listeners: ad events and statuses, banner, icon and virtual
 * placement codes, ad types with string values, download results, content event codes, engine
 * files with expected sizes, and menu states. Several enums give the same string to more than one
 * constant, so these values are not unique keys.
 */
package kr.co.dravibex;

public final class DravibexConstans {

	public static enum AdEvent {
		CLICKED, CLOSED, CLEARED, FORCED_CLOSE
	}

	public static enum AdStatus {
		STARTED, FINISHED, TERMINATED
	}

	// LOADER
	public enum BannerAlign {
		TOP, CENTER, BOTTOM;
	}

	public enum IconAlign {
		LEFT, RIGHT;
	}

	public enum DravibexType {
		/**
		 * INTERSTITIAL, INTRO, HOME_SECTION, LOADING and INTERSTITIAL_OLD all return FULL from
		 * getValue, so only the constant itself tells them apart.
		 */
		ICON("ICON"), BANNER("BANNER"), INTERSTITIAL("FULL"), INTRO("FULL"), HOME_SECTION(
				"FULL"), VIRTUAL("VIRTUAL"), LOADING("FULL"), INTERSTITIAL_OLD(
				"FULL");

		private String value;

		DravibexType(String value) {
			this.value = value;
		}

		public final String getValue() {
			return value;
		}
	}

	public enum DownloadStatus {
		SUCCESS, ERROR, EXIST_FILE, DOWNLOADING
	}

	/**
	 * Values repeat across groups: for example, LOADING_REQUEST, ERROR_DLL_1 and GYRO_START all
	 * hold "1". A value therefore identifies an event only together with its group.
	 */
	public enum ContentsEvent {
		// Contents Events --start--
		LOADING_REQUEST("1"), LOADING_COMPLETE("2"), PLAY_REQUEST("3"),

		PLAY_COMPLETE("4"), REPLAY("5"),

		FORCE_CLOSE_NO_ENGINE("6"), FORCE_CLOSE_CONTENTS_ERROR("7"),

		CONTENTS_CLOSE("8"), FORCE_CLOSE_ENGINE_ERROR("9"), CONTENTS_EXPAND_START(
				"10"), CONTENTS_EXPAND_COMPLETE("11"),
		// Contents Events --end--

		// Contents Action [string]
		CONTENTS_ACTION(""),

		// Close Event --start--
		CLOSE_BUTTON("0"),
		// Close Event --end--

		ERROR_DLL_1("1"), ERROR_DLL_2("2"), ERROR_DLL_3("3"), ERROR_DLL_4("4"), ERROR_DLL_9(
				"9"), ERROR_UNSUPPORTED_OPENGL("20"),
		// Callback Event --start--
		GYRO_START("1"), GYRO_STOP("2"), MIC_START("3"), MIC_STOP("4"), GYRO_ERROR(
				"5"), MIC_ERROR("6"),
		// Callback Event --end--

		// VR Event --start--
		VR_START("7"), VR_STOP("8"), VR_ERROR("9");
		// VR Event --end--

		private int code;
		private String value;

		ContentsEvent(String value) {
			this.value = value;
		}

		public final int getCode() {
			return code;
		}

		public final String getValue() {
			return value;
		}

		/**
		 * Changes the value on the shared enum constant, so the new value is seen by every user in
		 * the process. CONTENTS_ACTION starts empty and gets its text only through this setter.
		 */
		public final void setValue(String value) {
			this.value = value;
		}
	}

	// contentsVR Aignment
	public enum VRAlign {
		/**
		 * DEFAULT and BOTTOM_RIGHT both give BR, so the default placement is bottom right.
		 */
		DEFAULT("BR"), TOP_LEFT("TL"), TOP_CENTER("TC"), TOP_RIGHT("TR"), MIDDLE_LEFT(
				"ML"), MIDDLE_CENTER("MC"), MIDDLE_RIGHT("MR"), BOTTOM_LEFT(
				"BL"), BOTTOM_CENTER("BC"), BOTTOM_RIGHT("BR");

		private String value;

		VRAlign(String value) {
			this.value = value;
		}

		public final String getValue() {
			return value;
		}
	}

	public enum EngineFile {
		/**
		 * Each entry pairs an engine file name with the expected size that getFileSize returns.
		 */
		SO_32("libtridadrra1126.so", 3109756), SO_64(
				"libtridadrra1126_64.so", 5788328), LUA_COMMON(
				"_TriDCommon.lua", 357013), LUA_DYNAMIC(
				"_TriDDynamicData.lua", 2201), LUA_STARTUP("_TriDStartup.lua",
				555), LUA_JSON("json.lua", 18296);

		private final String fileName;
		private final long fileSize;

		EngineFile(String fileName, long fileSize) {
			this.fileName = fileName;
			this.fileSize = fileSize;
		}

		public final String getName() {
			return fileName;
		}

		public final long getSize() {
			return fileSize;
		}

		/**
		 * Matches by suffix, and when several entries match, the last one in declaration order
		 * wins. For example, "json.lua" matches LUA_JSON, and "lua" also ends on LUA_JSON. A path
		 * longer than every name matches nothing and returns 0.
		 */
		public static long getFileSize(String fileName) {
			long size = 0;
			for (EngineFile file : EngineFile.values()) {
				if (file.getName().endsWith(fileName))
					size = file.getSize();
			}
			return size;
		}
	}

	public enum MenuState {
		ALL, CLOSE_ONLY, CLOSE_EXCEPT, DISABLE
	}
}
