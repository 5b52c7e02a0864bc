package com.dorvira.alyac.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The texts of one posted notification, as the notification listener read them.
 */
public class NotificationModel implements Parcelable {
    private final String packageName;
    private final String title;
    private final String text;
    private final String subText;
    private final String bigText;
    private final String bigTitle;
    private final String summaryText;
    private final String infoText;
    private final String messages;
    private final String textLines;
    private final long receivedTime;
    private final String conversationTitle;
    private final boolean canCancelNotification;
    private final String key;

    public NotificationModel(String packageName, String title, String text, String subText, String bigText,
                             String bigTitle, String summaryText, String infoText, String messages,
                             String textLines, long receivedTime, String conversationTitle,
                             boolean canCancelNotification, String key) {
        this.packageName = nonNull(packageName);
        this.title = nonNull(title);
        this.text = nonNull(text);
        this.subText = nonNull(subText);
        this.bigText = nonNull(bigText);
        this.bigTitle = nonNull(bigTitle);
        this.summaryText = nonNull(summaryText);
        this.infoText = nonNull(infoText);
        this.messages = nonNull(messages);
        this.textLines = nonNull(textLines);
        this.receivedTime = receivedTime;
        this.conversationTitle = nonNull(conversationTitle);
        this.canCancelNotification = canCancelNotification;
        this.key = nonNull(key);
    }

    protected NotificationModel(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readLong(), in.readString(), in.readByte() != 0, in.readString());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public String getPackageName() { return packageName; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getSubText() { return subText; }
    public String getBigText() { return bigText; }
    public String getBigTitle() { return bigTitle; }
    public String getSummaryText() { return summaryText; }
    public String getInfoText() { return infoText; }
    public String getMessages() { return messages; }
    public String getTextLines() { return textLines; }
    public long getReceivedTime() { return receivedTime; }
    public String getConversationTitle() { return conversationTitle; }
    public boolean getCanCancelNotification() { return canCancelNotification; }
    public String getKey() { return key; }

    /** The title and the text. */
    public String getContent() {
        return title + "\n" + text;
    }

    /** Every text of the notification, each once, one a line. */
    public String fullContent() {
        Set<String> parts = new LinkedHashSet<>();
        for (String part : new String[]{title, text, subText, bigTitle, bigText, summaryText, infoText,
                messages, textLines, conversationTitle}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join("\n", parts);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(text) && TextUtils.isEmpty(bigText)
                && TextUtils.isEmpty(messages) && TextUtils.isEmpty(textLines);
    }

    public boolean notEmpty() {
        return !isEmpty();
    }

    /** The same notification without its title. */
    public NotificationModel removeTitle() {
        return new NotificationModel(packageName, "", text, subText, bigText, bigTitle, summaryText, infoText,
                messages, textLines, receivedTime, conversationTitle, canCancelNotification, key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(subText);
        dest.writeString(bigText);
        dest.writeString(bigTitle);
        dest.writeString(summaryText);
        dest.writeString(infoText);
        dest.writeString(messages);
        dest.writeString(textLines);
        dest.writeLong(receivedTime);
        dest.writeString(conversationTitle);
        dest.writeByte((byte) (canCancelNotification ? 1 : 0));
        dest.writeString(key);
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
