/*
 * Enumerates notification event kinds, each pairing a numeric id with an EventCategory set through
 * the constructor. Ids are not unique: several *_ISSUE constants reuse ISSUE's 101, and
 * USING_STORAGE_IMAGE_COMPARISON_ALARM reuses 1102, so a constant is identified by its name, not
 * its id. fromCategory and fromName scan values() in declaration order, and isPromotedIssue
 * classifies a constant by id range.
 */
package app.scan3;

import java.util.ArrayList;
import java.util.List;

public enum EventType {
	/**
	 * Id 0 and category None; fromName returns this constant for any unmatched name, so it doubles
	 * as the lookup fallback.
	 */
	UNKNOWN(0, EventCategory.None),
	/* Issue ID */
	ISSUE(101, EventCategory.None),
	/* Promotion ID(200~299)*/
	ANTIVIRUS_PROMOTED_ISSUE(200, EventCategory.Issues),
	FILE_PROMOTED_ISSUE(201, EventCategory.Issues),
	APP_MANAGEMENT_PROMOTED_ISSUE(202, EventCategory.Issues),
	PRIVACY_MANUAL_CLEAN_PROMOTED_ISSUE(203, EventCategory.Issues),
	FISHING_APP_PROMOTED_ISSUE(204, EventCategory.Issues),
	QSHING_PROMOTED_ISSUE(205, EventCategory.Issues),
	PRIVACY_IMAGE_PROMOTED_ISSUE(206, EventCategory.Issues),
	WIFI_PROMOTED_ISSUE(207, EventCategory.Issues),
	APP_LOCKER_PROMOTED_ISSUE(208, EventCategory.Issues),
	STORAGE_INFO_PROMOTED_ISSUE(209, EventCategory.Issues),
	IMAGE_COMPARISON_PROMOTED_ISSUE(210, EventCategory.Issues),
	MEMORY_SAVER_PROMOTED_ISSUE(211, EventCategory.Issues),
	PUSH_STORY_PROMOTED_ISSUE(212, EventCategory.Issues),
	SELVEZA_PROMOTED_ISSUE(213, EventCategory.Issues),
	NOTI_BLOCK_PROMOTED_ISSUE(214, EventCategory.Issues),
	PHOTO_META_PROMOTED_ISSUE(215, EventCategory.Issues),
	DEVICE_STATUS_PROMOTED_ISSUE(216, EventCategory.Issues),

	/* 1000~ */
	ONGOING_SHORTCUT(1000, EventCategory.None),
	ANTIVIRUS_SCAN_PROGRESS(1001, EventCategory.Functions),
	PACKAGE_INSTALLED_SCAN(1002, EventCategory.Functions),
	/**
	 * Reuses ISSUE's id (101) instead of a literal; this only compiles because ISSUE is declared
	 * above, so moving ISSUE below these constants would be an illegal forward reference.
	 */
	ANTIVIRUS_ISSUE(ISSUE.getId(), EventCategory.Issues),
	ANTIVIRUS_FIRST_SCAN_ISSUE(1004, EventCategory.Functions),
	ANTIVIRUS_UNCLEANED_VIRUS_EXIST(1005, EventCategory.Functions),
	ANTIVIRUS_REQUEST_PERMISSION(1006, EventCategory.Functions),
	ANTIVIRUS_REAL_TIME_DETECT(1007, EventCategory.Functions),
	ANTIVIRUS_SCAN_RESULT(1008, EventCategory.Functions),
	FLOATING_ANTIVIRUS_SCANNING(1009, EventCategory.Functions),
	FLOATING_ANTIVIRUS_SCAN_RESULT(1010, EventCategory.Functions),
	ANTIVIRUS_DB_UPDATE(1011, EventCategory.Functions),
	PACKAGE_UPDATED_SCAN(1012, EventCategory.Functions),
	PACKAGE_INSTALLED_SCAN_1(1013, EventCategory.Functions),
	PACKAGE_INSTALLED_SCAN_2(1014, EventCategory.Functions),
	PACKAGE_INSTALLED_SCAN_3(1015, EventCategory.Functions),
	ANTIVIRUS_RESERVE_SCAN(1016, EventCategory.Functions),
	ANTIVIRUS_DETECTED_OVERLAY(1017, EventCategory.Functions),

	FILE_CLEAN_ISSUE(ISSUE.getId(), EventCategory.Issues),
	USING_STORAGE_ALARM(1102, EventCategory.Functions),
	/**
	 * Shares id 1102 with USING_STORAGE_ALARM, so getId cannot tell the two apart and only their
	 * names differ.
	 */
	USING_STORAGE_IMAGE_COMPARISON_ALARM(USING_STORAGE_ALARM.getId(), EventCategory.Functions),
	FILE_CLEANING_STOPPED(1103, EventCategory.Functions),
	FILE_CLEANING_PROGRESS(1104, EventCategory.Functions),
	FILE_CLEANING_RESULT(1105, EventCategory.Functions),
	FLOATING_JUNK_FILE_SCANNING(1106, EventCategory.Functions),
	FLOATING_JUNK_FILE_SCAN_RESULT(1107, EventCategory.Functions),

	SPAM_ISSUE(ISSUE.getId(), EventCategory.Issues),
	SPAM_BLOCKED(1402, EventCategory.Functions),
	SPAM_PIE_OS_PERMISSION_REQUIRE(1403, EventCategory.Functions),

	SELVEZA_ISSUE(ISSUE.getId(), EventCategory.Issues),
	@Deprecated SELVEZA_TEST(1502, EventCategory.Functions),
	SELVEZA_ANALYSIS_RESULT_1(1503, EventCategory.Functions),
	SELVEZA_ANALYSIS_RESULT_2(1504, EventCategory.Functions),
	SELVEZA_ANALYSIS_RESULT_3(1505, EventCategory.Functions),
	NOTI_SELVEZA_ACCESS(1507, EventCategory.Functions),
	SELVEZA_DETECT_OVERLAY(1508, EventCategory.Functions),

	WIFI_ISSUE(ISSUE.getId(), EventCategory.Issues),
	WIFI_CONNECTION_NOTIFY(1602, EventCategory.Functions),
	WIFI_DNS_CONNECTION_NOTIFY(1603, EventCategory.Functions),

	MESSENGER_ISSUE(ISSUE.getId(), EventCategory.Issues),

	APP_LOCKER(1801, EventCategory.Functions),
	APP_LOCKER_RECOMMEND_NEW_INSTALLED_APP(1802, EventCategory.Functions),
	APP_LOCKER_OVERLAY(1803, EventCategory.Functions),

	IMAGE_COMPARISON_PROGRESS(1901, EventCategory.Functions),
	IMAGE_COMPARISON_RESULT(1902, EventCategory.Functions),

	/**
	 * Although its category is Issues, its id 2001 is neither 101 nor inside 200–299, so
	 * isPromotedIssue returns false for it.
	 */
	MEMORY_SAVER_ISSUE(2001, EventCategory.Issues),

	APP_UPDATE(3001, EventCategory.Functions),
	SCREEN_COVER_ONGOING(3002, EventCategory.Functions),
	REPACKAGE(3003, EventCategory.Functions),
	TERM_OF_SERVICE_UPDATE(3004, EventCategory.Functions),
	DRAWER_RECOMMENDATION(3005, EventCategory.Functions),
	QUICK_LAUNCH_BAR_EDIT_RECOMMENDATION_BY_LIGHT(3006, EventCategory.Functions),
	COMMON_FOREGROUND(3007, EventCategory.Functions),
	/* License ID */
	LICENSE_REGISTER(3101, EventCategory.License),
	LICENSE_EXPIRED(3102, EventCategory.License),
	LICENSE_EXCEED_USERS(3103, EventCategory.License),
	LICENSE_NETWORK_ERROR(3104, EventCategory.License),

	/* MARKETING ID */
	FCM_MARKETING(4002, EventCategory.Marketing),
	FCM_PUSH(4003, EventCategory.Marketing),

	/* MEDIA PROJECTION */
	MEDIA_PROJECTION(4201, EventCategory.Functions),

	/** PUSH STORY */
	QUANEVIA_NEW_MSG(4300, EventCategory.Functions),

	FISHING_APP_PROGRESS(4400,EventCategory.Functions),
	FISHING_APP_RESULT(4401,EventCategory.Functions),
	FLOATING_FISHING_APP_SCANNING(4402, EventCategory.Functions),
	FLOATING_FISHING_APP_SCAN_RESULT(4403, EventCategory.Functions),

	PRIVACY_IMAGE_SCAN_PROGRESS(4500, EventCategory.Functions),
	PRIVACY_IMAGE_SCAN_RESULT(4501, EventCategory.Functions);

	/**
	 * Inclusive bounds used by isPromotedIssue; the constants 200 through 216 fall inside, leaving
	 * 217–299 unused.
	 */
	private static final int PROMOTED_ISSUE_ID_MIN = 200;
	private static final int PROMOTED_ISSUE_ID_MAX = 299;

	private final int mId;
	private final EventCategory mCategory;

	/**
	 * Stores the id and category as given, with no range or uniqueness check.
	 */
	EventType(int id, EventCategory category) {
		mId = id;
		mCategory = category;
	}

	/**
	 * Collects matching constants into a new ArrayList in declaration order; the result is
	 * mutable, and it is empty for SecurityNotice or null because no constant carries either.
	 */
	public static List<EventType> fromCategory(EventCategory category) {
		List<EventType> items = new ArrayList<>();
		for (EventType item : EventType.values()) {
			if (category == item.mCategory) {
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Case-sensitive exact match on name(); unlike valueOf it never throws and returns UNKNOWN for
	 * null or unmatched input, e.g. "issue" yields UNKNOWN while "ISSUE" yields ISSUE.
	 */
	public static EventType fromName (String name) {
		EventType[] values = EventType.values();
		for (EventType value: values) {
			if (value.name().equals(name)) {
				return value;
			}
		}
		return UNKNOWN;
	}

	public EventCategory getCategory() {
		return mCategory;
	}

	public int getId() {
		return mId;
	}

	/**
	 * Tests only the id range and ignores the category: ANTIVIRUS_PROMOTED_ISSUE (200) gives true,
	 * while ISSUE (101) and MEMORY_SAVER_ISSUE (2001) give false.
	 */
	public boolean isPromotedIssue() {
		return PROMOTED_ISSUE_ID_MIN <= mId && mId <= PROMOTED_ISSUE_ID_MAX;
	}

	/**
	 * Grouping read by fromCategory; each constant carries exactly one.
	 */
	public enum EventCategory {
		None,
		Issues,
		Functions,
		Marketing,
		/**
		 * No EventType uses this value, so fromCategory(SecurityNotice) returns an empty list.
		 */
		SecurityNotice,
		License
	}
}
