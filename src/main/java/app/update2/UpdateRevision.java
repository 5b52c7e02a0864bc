/*
 * Holds a revision number and a checksum, read and written as the text "revision,checksum". The
 * no-argument constructor gives revision -1 and an empty checksum. Ordering, through compareTo and
 * max, looks only at the revision.
 */
package app.update2;

import androidx.annotation.NonNull;

import app.log.Logger2;

import java.io.Serializable;

public class UpdateRevision implements Comparable, Serializable {
    public long getRevision() {
        return mRevision;
    }

    public void setRevision(long revision) {
        mRevision = revision;
    }

    public String getCheckSum() {
        return mCheckSum;
    }

    public void setCheckSum(String checkSum) {
        mCheckSum = checkSum;
    }

    public UpdateRevision(long revision, String checkSum){
        mRevision = revision;
        mCheckSum = checkSum;
    }

    public UpdateRevision(){
        mRevision = -1L;
        mCheckSum = "";
    }
    /**
     * On equal revisions the argument is returned.
     */
    public UpdateRevision max(UpdateRevision revision){
        return mRevision > revision.mRevision ? this : revision;
    }

    /**
     * Bad input is logged and not thrown. "7" alone sets revision 7, then fails on the checksum,
     * which keeps its old value.
     */
    public void parse(String data) {
        try {
            String[] parts = data.split(",");
            mRevision = Long.parseLong(parts[0]);
            mCheckSum = parts[1];
        } catch (IndexOutOfBoundsException | NumberFormatException ex) {
            Logger2.exception(ex);
        }
    }

    @Override
    public String toString() {
        return (mRevision) + "," + mCheckSum;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    private long mRevision;
    private String mCheckSum;

    @Override
    public int compareTo(@NonNull Object o) {
        // Bridge for the raw Comparable signature. A value of another type fails the cast with
        // ClassCastException.
        return compareTo((UpdateRevision) o);
    }

    public int compareTo(@NonNull UpdateRevision other) {
        return Long.compare(this.mRevision, other.mRevision);
    }
}
