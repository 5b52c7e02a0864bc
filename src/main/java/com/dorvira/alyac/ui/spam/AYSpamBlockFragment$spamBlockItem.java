/*
 * Groups blocked records that share one phone number, tracking the newest record date and whether
 * any record of type 1 or type 0 was added. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them: number, latest time, the two flags as 1 or 0 ints, then the
 * typed list of records.
 */
package com.dorvira.alyac.ui.spam;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.database.types.AYSpamBlockedItem;

import java.util.ArrayList;

public class AYSpamBlockFragment$spamBlockItem implements Parcelable {
    String phoneNumber;
    /**
     * Starts at 0 and only addItem changes it, so removeItem and clearItems leave it at the
     * largest date ever added.
     */
    long latestTime;
    
    /**
     * Only ever set to true, by addItem; removing or clearing records does not reset either flag.
     */
    boolean hasCallItem;
    boolean hasSmsItem;
    
    ArrayList<AYSpamBlockedItem> blockedItems;

    public AYSpamBlockFragment$spamBlockItem(String number) {
        blockedItems = new ArrayList<AYSpamBlockedItem>();
        
        phoneNumber = number;
        latestTime = 0;
    }
    
    public AYSpamBlockFragment$spamBlockItem(Parcel source) {
        phoneNumber = source.readString();
        latestTime = source.readLong();
        hasCallItem = source.readInt() == 1;
        hasSmsItem = source.readInt() == 1;
        
        blockedItems = new ArrayList<AYSpamBlockedItem>();
        source.readTypedList(blockedItems, AYSpamBlockedItem.CREATOR);
    }
    
    public final void addItem(AYSpamBlockedItem item) {
        // A type other than 1 or 0 sets neither flag, but the record is still added below.
        switch(item.getTYPE()) {
        case 1:
            hasCallItem = true;
            break;

        case 0:
            hasSmsItem = true;
            break;
        }
        
        // Uses >=, so with latestTime 100 a record dated 100 or 150 updates it, while one dated 50
        // does not.
        if(item.getDate() >= latestTime) {
            latestTime = item.getDate();
        }
        
        blockedItems.add(item);
    }
    
    public final void clearItems() {
    	blockedItems.clear();
    }

    public final void removeItem(AYSpamBlockedItem item) { 
    	blockedItems.remove(item);
    }

    public final int getItemCount() {
    	return blockedItems.size();
    }
    
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final long getLatestTime() {
        return latestTime;
    }

    public final boolean hasCallItems() {
        return hasCallItem;
    }
    
    public final boolean hasSmsItems() {
        return hasSmsItem;
    }

    public final ArrayList<AYSpamBlockedItem> getBlockedItems() {
        return blockedItems;
    }

    public static final Creator<AYSpamBlockFragment$spamBlockItem> CREATOR 
    	= new Creator<AYSpamBlockFragment$spamBlockItem>() {
			@Override
			public AYSpamBlockFragment$spamBlockItem createFromParcel(Parcel source) {
				return new AYSpamBlockFragment$spamBlockItem(source);
			}

			@Override
			public AYSpamBlockFragment$spamBlockItem[] newArray(int size) {
				return new AYSpamBlockFragment$spamBlockItem[size];
			}
		};
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(phoneNumber);
		dest.writeLong(latestTime);
		dest.writeInt(hasCallItem ? 1 : 0);
		dest.writeInt(hasSmsItem ? 1 : 0);
		dest.writeTypedList(blockedItems);
	}
}
