/*
 * Parcelable menu entry holding an id, key, name, value and a selection flag. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and the boolean travels as an int, 1 or
 * 0.
 */
package com.galtenex.baselibrary.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MenuInfo(var id: String = "",
               var key: String = "",
               var name: String = "",
               var value: String = "",
               var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(if (isSelected) 1 else 0)

    }
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
    class Creator : Parcelable.Creator<MenuInfo?> {
        override fun createFromParcel(source: Parcel): MenuInfo {
            // Fields are read back in the exact order writeToParcel wrote them, four strings and
            // then the flag. Any nonzero int restores isSelected as true.
            return MenuInfo(source.readString(), source.readString(), source.readString(),source.readString(),source.readInt() != 0)
        }
        override fun newArray(size: Int): Array<MenuInfo?> = arrayOfNulls(size)
    }
}
