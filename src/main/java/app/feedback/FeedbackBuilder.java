/*
 * Collects multipart form fields and an optional file path for a feedback upload, then hands them
 * to a FeedbackUploader. The constructor seeds three default fields that the setters can
 * overwrite, and build passes the same map object, so setter calls made after build still change
 * what that uploader sends.
 */
package app.feedback;

import java.util.HashMap;

public class FeedbackBuilder {

	public final HashMap params = new HashMap();
	/**
	 * The empty default makes send skip the file part entirely.
	 */
	public String userFile = "";
	
	public FeedbackBuilder() {

		params.put("ProductType", "ASP");
		params.put("ACC_TYPE", "1");
		params.put("ProductName", "ALYAC_ANDROID_WHITE_LIST");
	}
	
	public FeedbackUploader build() {
		final FeedbackUploader uploader = new FeedbackUploader();
		uploader.params = this.params;
		uploader.filePath = this.userFile;
		return uploader;
	}

	public FeedbackBuilder setProductType(String type) {
		this.params.put("ProductType", type);
		return this;
	}

	public FeedbackBuilder setProductVersion(String version) {
		this.params.put("PDT_VER", version);
		return this;
	}

	public FeedbackBuilder setReportType(String type) {
		this.params.put("ACC_TYPE", type);
		return this;
	}

	public FeedbackBuilder setUserContent(String contents) {
		this.params.put("UserContent", contents);
		return this;
	}

	public FeedbackBuilder setUserEmail(String email) {
		this.params.put("UserEmail", email);
		return this;
	}

	public FeedbackBuilder setUserFile(String path) {
		this.userFile = path;
		return this;
	}

	/**
	 * Writes the ProductName key, replacing the default set in the constructor.
	 */
	public FeedbackBuilder setUserName(String name) {
		this.params.put("ProductName", name);
		return this;
	}

	public FeedbackBuilder setUserOS(String userOS) {
		this.params.put("UserOS", userOS);
		return this;
	}

	public FeedbackBuilder setUserTel(String tel) {
		this.params.put("UserTel", tel);
		return this;
	}

	public FeedbackBuilder setUserTitle(String title) {
		this.params.put("UserTitle", title);
		return this;
	}
}
