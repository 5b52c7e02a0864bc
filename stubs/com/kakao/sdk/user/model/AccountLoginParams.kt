// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the options of a Kakao-account login.
package com.kakao.sdk.user.model

import android.os.Parcel
import android.os.Parcelable

class AccountLoginParams(val prompts: List<String>?, val loginHint: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(prompts)
        dest.writeString(loginHint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountLoginParams> = object : Parcelable.Creator<AccountLoginParams> {
            override fun createFromParcel(source: Parcel): AccountLoginParams =
                AccountLoginParams(source.createStringArrayList(), source.readString())

            override fun newArray(size: Int): Array<AccountLoginParams?> = arrayOfNulls(size)
        }
    }
}
