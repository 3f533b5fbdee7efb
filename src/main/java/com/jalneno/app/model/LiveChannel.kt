/*
 * Holds one content item with its stream URL, fallback URLs and request headers, with hand-written
 * Parcelable support. writeToParcel and createFromParcel must handle the same fields in the same
 * order and with the same types. Booleans are sent as ints, and headers as a count followed by
 * key/value pairs.
 */
package com.jalneno.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a content item (Live, TV Series, Movie, etc.)
 */
data class LiveChannel(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val streamUrl: String,
    val category: String,
    val country: String? = null,
    val isFavorite: Boolean = false,
    val year: String? = null,
    val quality: String? = null,
    val seasonCount: String? = null,
    val isVerified: Boolean = false,
    val type: String = "LIVE",
    val backupUrls: List<String> = emptyList(),
    val headers: Map<String, String> = emptyMap()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeString(streamUrl)
        dest.writeString(category)
        dest.writeString(country)
        // Written as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(year)
        dest.writeString(quality)
        dest.writeString(seasonCount)
        dest.writeInt(if (isVerified) 1 else 0)
        dest.writeString(type)

        dest.writeStringList(backupUrls)
        // The count comes first so the reader knows how many pairs follow; for example, two
        // headers write 2 and then four strings.
        dest.writeInt(headers.size)
        for ((key, value) in headers) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    class Creator : Parcelable.Creator<LiveChannel> {
        /**
         * The !! asserts throw NullPointerException if id, name, streamUrl, category, type or the
         * backup list reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): LiveChannel {
            return LiveChannel(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                logoUrl = parcel.readString(),
                streamUrl = parcel.readString()!!,
                category = parcel.readString()!!,
                country = parcel.readString(),
                isFavorite = parcel.readInt() != 0,
                year = parcel.readString(),
                quality = parcel.readString(),
                seasonCount = parcel.readString(),
                isVerified = parcel.readInt() != 0,
                type = parcel.readString()!!,
                backupUrls = parcel.createStringArrayList()!!,
                headers = run {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the headers in the order they were written.
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    // The unchecked cast relies on the writer having written only non-null keys
                    // and values.
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }
            )
        }

        override fun newArray(size: Int): Array<LiveChannel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChannel> = Creator()
    }
}
