/*
 * Holds a reward summary parsed from JSON with Gson and flattens it into an Android Parcel by
 * hand. The secondary constructor must read values in exactly the order writeToParcel writes them:
 * the symbol, two booleans stored as ints, a flagged list, then the amount as a Serializable.
 */
package com.heytap.store.home.http.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * Receive reward model
 */
data class ReceiveRewardDTOResponse(
  @SerializedName("currencySymbol") var currencySymbol: String? = "",
  @SerializedName("hasNewbie") var hasNewbie: Boolean,
  @SerializedName("hasPop") var hasPop: Boolean,
  @SerializedName("newbieReceiveRewardDTOList") var newbieReceiveRewardDTOList: List<ReceiveRewardResponse>?,
  @SerializedName("totalAmount") var totalAmount: BigDecimal?,
) : Parcelable {
  /**
   * Any change to field order here must be mirrored in writeToParcel, or later reads pick up the
   * wrong bytes.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readParcelableListNotNull(parcelableCreator<ReceiveRewardResponse>()),
    parcel.readSerializable() as BigDecimal?,
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(currencySymbol)
    parcel.writeInt(if (hasNewbie) 1 else 0)
    parcel.writeInt(if (hasPop) 1 else 0)
    // Writes a presence flag, then the count, then each item's own fields with no class header, so
    // the reader must already know the item type.
    parcel.writeParcelableListNotNull(newbieReceiveRewardDTOList, flags)
    parcel.writeSerializable(totalAmount)
  }

  override fun describeContents(): Int {
    return 0
  }

  private fun <T : Parcelable> Parcel.writeParcelableListNotNull(value: List<T>?, flags: Int) {
    if (value == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(value.size)
      value.forEach {
        it.writeToParcel(this, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReceiveRewardDTOResponse> {
      override fun createFromParcel(parcel: Parcel): ReceiveRewardDTOResponse {
        return ReceiveRewardDTOResponse(parcel)
      }

      override fun newArray(size: Int): Array<ReceiveRewardDTOResponse?> {
        return arrayOfNulls(size)
      }
    }

    private fun <T : Parcelable> Parcel.readParcelableListNotNull(creator: Parcelable.Creator<T>): List<T>? {
      val present = readInt()
      if (present == 0) {
        return null
      }

      val items = mutableListOf<T>()
      // A size of 0 yields an empty list, which differs from the null returned when the flag is 0.
      var size = readInt()
      while (size > 0) {
        items.add(creator.createFromParcel(this))
        size--
      }
      return items
    }
  }
}
