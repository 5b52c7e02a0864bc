package app.fishing4;

/**
 * Title and description string resource ids for one permission group; the constructor takes the
 * title first.
 */
public final class PermissionGroupStrings {
	public final int getDescription() {
		return this.descriptionRes;
	}
	public final int getTitle() {
		return this.titleRes;
	}
	public final int titleRes;
	public final int descriptionRes;
	public PermissionGroupStrings(int titleRes, int descriptionRes) {
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
	}
}
