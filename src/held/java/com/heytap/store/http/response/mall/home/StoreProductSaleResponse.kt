/*
 * Holds one product entry from a mall home response: Gson fills it from the JSON keys in the
 * annotations, and it can be handed between Android components as a Parcelable. writeToParcel
 * flattens every property into a Parcel in constructor order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two must always be changed together. Each nullable
 * non-string value is preceded by a 0/1 presence int. Nested objects use their own writeToParcel
 * and CREATOR.
 */
package com.heytap.store.http.response.mall.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.http.response.account.ActionResponse
import com.heytap.store.http.response.mall.ModuleProductColorStyleResponse

/**
 * productStartPos, filterData and pageStartMills carry no SerializedName, so Gson matches them by
 * property name. Like productDetailUrl and desc, they are var and can be reassigned after parsing.
 */
class StoreProductSaleResponse(
        @SerializedName("action")
        val action: ActionResponse?,
        @SerializedName("productCode")
        val productCode: String,
        @SerializedName("productName")
        val productName: String?,
        @SerializedName("productMediaType")
        val productMediaType: String,
        @SerializedName("productMediaUrl")
        val productMediaUrl: String?,
        @SerializedName("videoCoverImageUrl")
        val videoCoverImageUrl: String?,
        @SerializedName("productDetailUrl")
        var productDetailUrl: String,
        @SerializedName("discountRateTag")
        val discountRateTag: String?,
        @SerializedName("originPrice")
        val originPrice: String,
        @SerializedName("salePrice")
        val salePrice: String?,
        @SerializedName("nowPrice")
        val nowPrice: String?,
        @SerializedName("nowPriceTag")
        val nowPriceTag: String?,
        @SerializedName("colorStyleImgs")
        val colorStyleImgs: List<ModuleProductColorStyleResponse>?,
        @SerializedName("desc")
        var desc: String?,
        @SerializedName("mediaWidth")
        val mediaWidth: String?,
        @SerializedName("mediaHeight")
        val mediaHeight: String?,
        @SerializedName("tags")
        val tags:List<String>?,
        @SerializedName("newProduct")
        val newProduct: Boolean?,
        @SerializedName("outStock")
        val outStock: Boolean = false,
        @SerializedName("lowStock")
        val lowStock: Boolean?,
        @SerializedName("etd")
        val etd: Int?,
        @SerializedName("coinsAmount")
        val coinsAmount: CoinsAmount?,
        var productStartPos : Int?,//产品在列表中的坐标
        var filterData: String?,
        var pageStartMills: Long?,
        @SerializedName("haveGift")
        val haveGift:Boolean,
        @SerializedName("comingSoon")
        val comingSoon: Boolean = false,
        @SerializedName("backgroundImageUrl")
        val backgroundImageUrl: String?,
) : Parcelable {


    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreProductSaleResponse> {
            override fun createFromParcel(parcel: Parcel): StoreProductSaleResponse {
                // The arguments are positional, and each one must consume exactly what
                // writeToParcel wrote for that property. One read too many or too few shifts every
                // later value. The four readString()!! calls belong to the non-null String
                // properties.
                return StoreProductSaleResponse(if (parcel.readInt()== 0) null else ActionResponse.CREATOR.createFromParcel(parcel)
                        , parcel.readString()!!,  parcel.readString(),
                         parcel.readString()!!,  parcel.readString(),
                         parcel.readString(),  parcel.readString()!!,
                        parcel.readString(),  parcel.readString()!!,
                        parcel.readString(),  parcel.readString(),
                         parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // The element count follows the presence flag. For example, two colors
                            // arrive as 1, 2, then two nested records read by
                            // ModuleProductColorStyleResponse.CREATOR.
                            val count = parcel.readInt()
                            val resultList = ArrayList<ModuleProductColorStyleResponse>(count)
                            for (i in 0 until(count)) {
                                resultList.add(ModuleProductColorStyleResponse.CREATOR.createFromParcel(parcel))
                            }
                            resultList
                        },  parcel.readString(),  parcel.readString(),
                         parcel.readString(),  parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else CoinsAmount.CREATOR.createFromParcel(parcel),
                         if (parcel.readInt() == 0) null else parcel.readInt(),
                         parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),)
            }

            // Parcelable arrays are created empty, filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<StoreProductSaleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero reports that no special contents such as file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Presence flag pattern: a null writes only 0, while a value writes 1 followed by its
        // data. createFromParcel checks the flag before reading anything else.
        if (action == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        parcel.writeString(productCode)
        parcel.writeString(productName)
        parcel.writeString(productMediaType)
        parcel.writeString(productMediaUrl)
        parcel.writeString(videoCoverImageUrl)

        parcel.writeString(productDetailUrl)
        parcel.writeString(discountRateTag)
        parcel.writeString(originPrice)
        parcel.writeString(salePrice)
        parcel.writeString(nowPrice)
        parcel.writeString(nowPriceTag)
        // The list is written as flag, size, then each element, matching the loop in
        // createFromParcel.
        if (colorStyleImgs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colorStyleImgs.size)
            colorStyleImgs.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(desc)
        parcel.writeString(mediaWidth)
        parcel.writeString(mediaHeight)
        // writeStringList records its own length (or a null marker), so no extra flag is needed,
        // and createStringArrayList restores null or the list.
        parcel.writeStringList(tags)
        // A nullable Boolean takes two ints. For example, false writes 1, 0; true writes 1, 1;
        // null writes just 0.
        if (newProduct == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (newProduct) 1 else 0)
        }
        // outStock is non-null, so it is a single bare 0/1 int with no presence flag, read by the
        // lone readInt() != 0.
        parcel.writeInt(if (outStock) 1 else 0)
        if (lowStock == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (lowStock) 1 else 0)
        }
        if (etd == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(etd)
        }
        if (coinsAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            coinsAmount.writeToParcel(parcel, flags)
        }
        if (productStartPos == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            parcel.writeInt(productStartPos!!)
        }
        parcel.writeString(filterData)
        if (pageStartMills == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The timestamp is written as a long, so the reader must use readLong rather than
            // readInt here.
            parcel.writeLong(pageStartMills!!)
        }
        // haveGift and comingSoon are bare 0/1 ints like outStock. backgroundImageUrl is written
        // last, matching the final constructor argument.
        parcel.writeInt(if (haveGift) 1 else 0)
        parcel.writeInt(if (comingSoon) 1 else 0)
        parcel.writeString(backgroundImageUrl)
    }

}
