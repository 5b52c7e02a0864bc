package com.dorvira.alyac.user_interface.popups.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;

import bottomsheet.BottomSheetManager;
import bottomsheet.BottomSheetModelCreator;

/**
 * One in-app message sheet of the remote config JSON (an array of these). The dates come as text
 * in BottomSheetManager.dateFormat; toDate turns them into the epoch millis the manager compares.
 */
public class BottomSheetModel implements Parcelable {
    public static final Parcelable.Creator<BottomSheetModel> CREATOR = new BottomSheetModelCreator();

    private String id = "";
    private String screenName = "";
    private String startDate = "";
    private String endDate = "";
    private String imageUrl = "";
    private String title = "";
    private String content = "";
    private String buttonText = "";
    private String actionUrl = "";
    private String optionType = "";
    private String days = "";
    private String showPerDay = "";
    private long startDateLong;
    private long endDateLong;

    public BottomSheetModel() {
    }

    public BottomSheetModel(Parcel source) {
        id = source.readString();
        screenName = source.readString();
        startDate = source.readString();
        endDate = source.readString();
        imageUrl = source.readString();
        title = source.readString();
        content = source.readString();
        buttonText = source.readString();
        actionUrl = source.readString();
        optionType = source.readString();
        days = source.readString();
        showPerDay = source.readString();
        startDateLong = source.readLong();
        endDateLong = source.readLong();
    }

    /** Parses startDate and endDate; a date that does not parse leaves its time at 0. */
    public void toDate() {
        startDateLong = parse(startDate);
        endDateLong = parse(endDate);
    }

    private static long parse(String date) {
        if (date == null || date.isEmpty()) {
            return 0L;
        }
        try {
            return BottomSheetManager.INSTANCE.getDateFormat().parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public String getId() {
        return id != null ? id : "";
    }

    public String getScreenName() {
        return screenName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getOptionType() {
        return optionType != null ? optionType : "";
    }

    public String getDays() {
        return days != null ? days : "";
    }

    public String getShowPerDay() {
        return showPerDay != null ? showPerDay : "";
    }

    public long getStartDateLong() {
        return startDateLong;
    }

    public long getEndDateLong() {
        return endDateLong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(screenName);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(buttonText);
        dest.writeString(actionUrl);
        dest.writeString(optionType);
        dest.writeString(days);
        dest.writeString(showPerDay);
        dest.writeLong(startDateLong);
        dest.writeLong(endDateLong);
    }
}
