package app.fishing4;

/**
 * Title and description string resource ids for one permission group; the constructor takes the
 * title first.
 */
public final class PermissionGroupInfo2 {
	public final int getDescription() {
		return this.descriptionRes;
	}
	public final int getTitle() {
		return this.titleRes;
	}
	public final int titleRes;
	public final int descriptionRes;
	public PermissionGroupInfo2(int titleRes, int descriptionRes) {
		this.titleRes = titleRes;
		this.descriptionRes = descriptionRes;
	}
}
