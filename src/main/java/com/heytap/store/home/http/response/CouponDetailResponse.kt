/*
 * Holds one coupon activity's details, with field names matched to JSON keys through Gson's
 * SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR must handle the fields in the same order. Nullable Long and Boolean fields are preceded
 * by an int flag, while the other nullable fields rely on the Parcel calls' own null handling.
 */
package com.heytap.store.home.http.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class CouponDetailResponse(
    @SerializedName("activityCode") val activityCode: String?,
    @SerializedName("activityEndTime") val activityEndTime: Long?,
    @SerializedName("activityName") val activityName: String?,
    @SerializedName("activityStartTime") val activityStartTime: Long?,
    @SerializedName("activityStatus") val activityStatus: Int,
    @SerializedName("promotionDesc") val promotionDesc: String?,
    @SerializedName("receiveSuccess") val receiveSuccess: Boolean?,
    @SerializedName("promoCouponTitle") val promoCouponTitle: String? = null,
    @SerializedName("promoGoodsDesc") val promoGoodsDesc: String? = null,
    @SerializedName("couponDynamicInfo") val couponDynamicInfo: CouponDynamicInfo? = null,
    @SerializedName("couponType") val couponType: Int? = null,
    @SerializedName("usableScenes") val usableScenes: List<Int>? = null,
    @SerializedName("settleChannels") val settleChannels: List<Int>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityCode)
        // The flag is 0 for null, with no long after it, and 1 when a long follows;
        // createFromParcel reads this flag to decide whether to call readLong.
        if (activityEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(activityEndTime)
        }
        parcel.writeString(activityName)
        if (activityStartTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(activityStartTime)
        }
        parcel.writeInt(activityStatus)
        parcel.writeString(promotionDesc)
        if (receiveSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after the presence flag, so true becomes 1,1, false
            // becomes 1,0, and null becomes a single 0.
            parcel.writeInt(if (receiveSuccess) 1 else 0)
        }
        parcel.writeString(promoCouponTitle)
        parcel.writeString(promoGoodsDesc)
        // writeParcelable records the class name, so the reading side needs CouponDynamicInfo's
        // class loader to rebuild it.
        parcel.writeParcelable(couponDynamicInfo, flags)
        // writeValue tags each value with its type, so null and lists round-trip without a
        // separate flag; readValue returns Any? and is cast back when read.
        parcel.writeValue(couponType)
        parcel.writeValue(usableScenes)
        parcel.writeValue(settleChannels)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponDetailResponse> {
            // The constructor arguments are read in exactly the write order; reordering either
            // side shifts every later field.
            override fun createFromParcel(parcel: Parcel) = CouponDetailResponse(
                parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(), parcel.readString(),
                parcel.readParcelable(CouponDynamicInfo::class.java.classLoader),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(List::class.java.classLoader) as List<Int>?,
                parcel.readValue(List::class.java.classLoader) as List<Int>?
            )

            override fun newArray(size: Int): Array<CouponDetailResponse?> = arrayOfNulls(size)
        }
    }
}

/**
 * The coupon's live conditions text, shown under the coupon title.
 */
@Parcelize
data class CouponDynamicInfo(
    @SerializedName("couponConditionsDesc") val couponConditionsDesc: String? = null
) : Parcelable
