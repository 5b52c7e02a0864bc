/*
 * Holds one scan run, namely its date, a count and the list of AYScanScannedSubItem results, and
 * carries them across a Parcel. writeToParcel writes the date, the count, the list size and then
 * each sub item, and the Parcel constructor reads them back in that same order, so the two must
 * change together. ScannedCnt is set on its own and is not derived from the list size.
 */
package com.dorvira.alyac.database.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.AYBigTableBase;

import java.util.ArrayList;
import java.util.Iterator;

public class AYScanScannedItem extends AYBigTableBase {

    public static final String TableName = "AYScanScannedItem" ;

    /**
     * Starts empty; setList replaces this reference with the caller's list, so later changes to
     * that list show here.
     */
    ArrayList<AYScanScannedSubItem> list = new ArrayList<>() ;
    long ScannedDate ;
    int  ScannedCnt ;




    public void setList(ArrayList<AYScanScannedSubItem> list) {
        this.list = list;
    }

    public long getScannedDate() {
        return ScannedDate;
    }

    public void setScannedDate(long scannedDate) {
        ScannedDate = scannedDate;
    }

    public int getScannedCnt() {
        return ScannedCnt;
    }

    public void setScannedCnt(int scannedCnt) {
        ScannedCnt = scannedCnt;
    }


    /**
     * The count starts at 0 and the list empty; results are added through pushItem.
     */
    public AYScanScannedItem (long ScannedDate)
    {
        this.ScannedDate = ScannedDate ;
        this.ScannedCnt = 0 ;
    }


    public AYScanScannedItem(long ScannedDate, int ScannedCnt) {
        this.ScannedDate = ScannedDate;
        this.ScannedCnt = ScannedCnt;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(ScannedDate);
        dest.writeInt(ScannedCnt);

        dest.writeInt(list.size());

        Iterator<AYScanScannedSubItem> iter = list.iterator() ;

        while(iter.hasNext())
        {
            AYScanScannedSubItem now = iter.next() ;
            dest.writeParcelable(now, flags);
        }



    }

    public AYScanScannedItem (Parcel data)
    {

        this.ScannedDate = data.readLong() ;
        this.ScannedCnt = data.readInt();


        // Size prefix written by writeToParcel; each element is read with this class's loader so
        // readParcelable can find AYScanScannedSubItem.CREATOR.
        int sz = data.readInt() ;

        for(int i = 0 ; i < sz ; i++)
        {
              list.add((AYScanScannedSubItem) data.readParcelable(AYScanScannedSubItem.class.getClassLoader()));
        }

    }


    public void pushItem(AYScanScannedSubItem item) {
        list.add(item) ;
    }

    public ArrayList<AYScanScannedSubItem> getList() {
        return list;
    }


    public static final Parcelable.Creator<AYScanScannedItem> CREATOR  = new Parcelable.Creator<AYScanScannedItem>() {

        @Override
        public AYScanScannedItem createFromParcel(Parcel source) {
            return new AYScanScannedItem(source);
        }


      @Override
        public AYScanScannedItem[] newArray(int size) {
        throw new UnsupportedOperationException();
     }
};




}
