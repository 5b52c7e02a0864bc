/*
 * A table row (via AYBigTableBase) holding a piece of text content with its date, labelTo and
 * realTo values, URL fields, a bit mask of doubt causes, a type code, a report state with id and
 * date, and an analysis result. Instances come from the field constructor, which defaults to
 * TYPE_DOUBT and REPORT_NOT_REQUEST, or from a Parcel. writeToParcel writes the fields in exactly
 * the order the Parcel constructor reads them. Several accessors share fields: getMessageId and
 * getId return reportId, setApkUrl writes url, and setResult writes realUrl. The view helpers put
 * the content and formatted date into TextViews.
 */
package com.dorvira.alyac.types;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.TextView;

import creators.SmishingItemCreator;

import com.dorvira.alyac.database.AYBigTableBase;

public class AYSelvezaItem extends AYBigTableBase {
	public static final String TableName = "AYSelvezaItem";

	/**
	 * Codes stored in type.
	 */
	public static final byte TYPE_NORMAL = 0;
	public static final byte TYPE_DOUBT = 1;
	public static final byte TYPE_DANGER = 2;
	public static final byte TYPE_UNKNWON = 3;

	/**
	 * Codes stored in report.
	 */
	public static final byte REPORT_NOT_REQUEST = 0;
	public static final byte REPORT_COMPLETE = 1;
	public static final byte REPORT_ANALYSIS = 2;

	/**
	 * Each cause is a distinct bit (1, 2, 4, 8, 16), so several combine in cause; e.g.
	 * DISPLAY_NUMBER | URL = 5.
	 */
	public static final int CAUSE_DOUBT_DISPLAY_NUMBER = 1;
    public static final int CAUSE_DOUBT_PHONE_NUMBER = 1 << 1;
	public static final int CAUSE_DOUBT_URL = 1 << 2;
    public static final int CAUSE_DOUBT_EVENT = 1 << 3;
    public static final int CAUSE_DOUBT_SELVEZA = 1 << 4;


	public long date;

	public String content;
	public String realTo;
	public String labelTo;
	public String url;
	/**
	 * Bit mask of CAUSE_DOUBT_* flags, tested with checkCause.
	 */
	public int cause;
	public byte type;
	public byte report;
	public String realUrl;
	public long reportId;
	public long reportDate;
	/** The analysis server's answer: 0 safe, 1 delayed, 2 dangerous. */
	public int analysisResult;


	/**
	 * url starts empty rather than null, while realUrl stays null and analysisResult 0; the table
	 * index is left as the base class sets it.
	 */
	public AYSelvezaItem(long date, String content, String labelTo, String realTo) {

		this.date = date;

		this.content = content;
		this.labelTo = labelTo;
		this.realTo = realTo;
		this.url = "";

		cause = 0;
		type = TYPE_DOUBT;
        this.report = REPORT_NOT_REQUEST;
		this.reportId = 0;
		reportDate = 0;
	}

	/**
	 * The read order must match writeToParcel field for field, or values land in the wrong fields.
	 */
	public AYSelvezaItem(Parcel in) {
		setTableIdx(in.readInt());
		this.date = in.readLong();
		this.content = in.readString();
		this.url = in.readString();

		this.realTo = in.readString();
		this.labelTo = in.readString();
		this.cause = in.readInt();
		this.type = in.readByte();
        this.report = in.readByte();
		this.realUrl = in.readString();
		this.reportId = in.readLong();
		reportDate = in.readLong();
		this.analysisResult = in.readInt();
	}

	/**
	 * True when any bit of the argument is set; e.g. cause 5 gives true for 2|4 and false for 2,
	 * and an argument of 0 is always false.
	 */
	public boolean checkCause(int cause) {
		return (this.cause & cause) != 0;
	}

	public int getCause() {
		return cause;
	}

	public String getContent() {
		return content;
	}

	public long getDate() {
		return date;
	}

	public String getLabelTo() {
		return labelTo;
	}

	public String getRealTo() {
		return realTo;
	}

	public String getRealUrl() {
		return realUrl;
	}

    public byte getReport() {
        return report;
    }
    public long getReportDate() {
        return reportDate;
    }

	public long getReportId() {
		return reportId;
	}

	/** The id under which the message was sent for analysis. */
	public long getMessageId() {
		return reportId;
	}

	/** The message's id: the one it was sent for analysis under. */
	public long getId() {
		return getMessageId();
	}

	public int getAnalysisResult() {
		return analysisResult;
	}

	public void setAnalysisResult(int analysisResult) {
		this.analysisResult = analysisResult;
	}

	public byte getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setCause(int cause){
		this.cause = cause;
	}

	public void setContent(String content){
		this.content = content;
	}

	public void setDate(long date){
		this.date = date;
	}

	public void setLabelTo(String labelTo){
		this.labelTo = labelTo;
	}

	public void setRealTo(String realTo){
		this.realTo = realTo;
	}

	public void setRealUrl(String url){
		this.realUrl = url;
	}

    public void setReport(byte report) {
        this.report = report;
    }

	public void setReportDate(long reportDate){
		this.reportDate = reportDate;
	}

	/**
	 * The int argument widens to the long field, so ids beyond the int range cannot be set here.
	 */
	public void setReportId(int reportId){
		this.reportId = reportId;
	}

	public void setType(byte type){
		this.type = type;
	}

	public void setUrl(String url){
		this.url = url;
	}

	/** The message address that led to an APK. */
	public void setApkUrl(String url){
		this.url = url;
	}

	/** The address the check ended at, or the cloud's answer. */
	public void setResult(String result){
		this.realUrl = result;
	}
	public void setViewContent(TextView view) {
		view.setText(content);
	}

	public void setViewDate(TextView view) {
		// Pattern: month/day without leading zeros, the AM/PM marker, then 12-hour time.
		view.setText(DateFormat.format("M/d aa h:mm", date));
	}

	public void setViewLabelTo(TextView view) {
	}

	public void setViewType(ImageView img) {
	}

	@Override
	public int describeContents() {
		// Zero: the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The row index is written first, matching the Parcel constructor, which reads it first.
		parcel.writeInt(getTableIdx());
		parcel.writeLong(date);
		parcel.writeString(content);
		parcel.writeString(url);

		parcel.writeString(realTo);
		parcel.writeString(labelTo);
		parcel.writeInt(cause);

		parcel.writeByte(type);
        parcel.writeByte(report);
		parcel.writeString(realUrl);
		parcel.writeLong(reportId);
		parcel.writeLong(reportDate);
		// The last value written; the Parcel constructor reads it last too.
		parcel.writeInt(analysisResult);
	}

	/**
	 * Parcelable requires this static CREATOR field for unparceling.
	 */
	public static final Parcelable.Creator<AYSelvezaItem> CREATOR = new SmishingItemCreator();
}
