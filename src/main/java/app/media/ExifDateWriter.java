/*
 * Carries a receiver and a timestamp into a one-argument action chosen by kind. Kind 0 formats the
 * timestamp with the receiver ExifWriter's dateFormat and writes the text into each EXIF date/time
 * value tag of the given ExifInterface. Any other kind passes a content URI string and the
 * timestamp to the DetailViewModel's store.updateDateTime and returns that result.
 */
package app.media;

import androidx.exifinterface.media.ExifInterface;

import java.util.Date;
import java.util.Iterator;

import app.telvator.DetailViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * One-argument actions that write a timestamp; the kind selects which one runs.
 */
public final class ExifDateWriter implements Function1 {
    public final int kind;
    public final Object receiver;
    public final long timestamp;

    public ExifDateWriter(Object receiver, long timestamp, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (this.kind) {
            case 0:
                ExifInterface exif = (ExifInterface) value;
                ExifWriter.Companion companion = ExifWriter.Companion;
                Intrinsics.checkNotNullParameter(exif, "exif");
                // new Date reads the timestamp as milliseconds since the epoch. The same text goes
                // to all three value tags, so DateTime, DateTimeOriginal and DateTimeDigitized end
                // up equal, while the OffsetTime tags keep their old values.
                String format = ((ExifWriter) this.receiver).dateFormat.format(new Date(this.timestamp));
                Iterator<String> iterator = ExifTagLists.INSTANCE.getDATETIME_VALUE_TAGS().iterator();
                while (iterator.hasNext()) {
                    exif.setAttribute(iterator.next(), format);
                }
                result = Unit.INSTANCE;
                break;
            default:
                String contentUriString = (String) value;
                Intrinsics.checkNotNullParameter(contentUriString, "it");
                result = ((DetailViewModel) this.receiver).store.updateDateTime(contentUriString, this.timestamp);
                break;
        }
        return result;
    }
}
