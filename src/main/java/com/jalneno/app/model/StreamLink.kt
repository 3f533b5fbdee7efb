/*
 * Carries a named stream URL with optional header pairs and flattens it into an Android Parcel.
 * writeToParcel and createFromParcel must keep the same order: name, url, entry count, then
 * alternating key and value strings.
 */
package com.jalneno.app.model

import android.os.Parcel
import android.os.Parcelable

data class StreamLink(
    val name: String,
    val url: String,
    val headers: Map<String, String> = emptyMap()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeInt(headers.size)
        headers.forEach { (k, v) -> dest.writeString(k); dest.writeString(v) }
    }
    companion object CREATOR : Parcelable.Creator<StreamLink> {
        override fun createFromParcel(parcel: Parcel): StreamLink {
            // The `!!` calls throw if the parcel holds a null name or url.
            val name = parcel.readString()!!
            val url = parcel.readString()!!
            val size = parcel.readInt()
            // Header entries are stored as read, without null checks
            val headers = LinkedHashMap<String?, String?>(size)
            // The count read just before says how many pairs follow, so two headers mean an int 2
            // and then four strings.
            repeat(size) { headers[parcel.readString()] = parcel.readString() }
            return StreamLink(name, url, @Suppress("UNCHECKED_CAST") (headers as Map<String, String>))
        }
        override fun newArray(size: Int): Array<StreamLink?> = arrayOfNulls(size)
    }
}
