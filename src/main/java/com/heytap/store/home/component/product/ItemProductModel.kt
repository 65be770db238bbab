/*
 * Holds the display and tracking state for one product item. Observable fields and booleans serve
 * data binding, so bound views update when they are set, while plain vars carry raw values such as
 * codes, prices and tag data. Callers fill the fields and may set clickCallback; the class itself
 * computes nothing. Its only side effect is in init, which copies a localized new-product label
 * from a service looked up through the router.
 */
package com.heytap.store.home.component.product

import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel

class ItemProductModel : BaseViewModel() {

    /**
     * The lookup runs only on first access, and the result is then reused.
     */
    val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    //产品code
    var productCode = ""

    //所属主模块key
    var mainModule = ""

    //点击模块的标题
    var mainTitle = ""

    var tag: String = ""

    var tagString = ObservableField<String>()
    var tagDiscount = ObservableField<String>()
    var tagType: String = ""//标签类型
    var newString = ObservableField<String>()
    //折扣信息
    var discount = ""

    /**
     * Property initializers and init blocks run in declaration order, so newString and the
     * appService delegate exist here. Moving this block above them would touch properties that are
     * not yet set up.
     */
    init {
        // Because of the safe calls, a missing service or string util leaves newString unset.
        newString.set(appService?.localStringUtilGeneral?.productNewTag)
    }

    //封面图
    var coverUrl = ObservableField<String>()

    var bg= ObservableField<String>()
    //视频封面图
    var videoCoverUrl = ""

    //产品名称
    var name = ObservableField<String>()
    var desc = ObservableField<String>()

    //原价,现价总金额
    var originPrice = ""
    var presentPrice = ""

    /**
     * Holds the styled text for display, separate from the raw originPrice string.
     */
    var originPriceDisplay = ObservableField<SpannableStringBuilder>()

    //原价部分UI是否显示
    val originPriceVisible = ObservableBoolean(false)
    val priceDisplayVisible = ObservableBoolean(false)

    //价格
    var price = ""
    val priceDisplay = ObservableField<String>()

    //上方标签是否显示 默认隐藏
    val isTagVisible = ObservableBoolean(false)

    //是否显示色卡
    val isColorVisible = ObservableBoolean(false)

    var filterData: String = ""

    //是否显示视频
    var isVideo = false

    //是否有赠品，true有赠品
    var haveGift = false

    //是否是新品
    var isNewProduct = false

    var productStartIndex = 0

    var deductRatio:String = ""
    var rewardCoins:String = ""

    val isNewTagVisible = ObservableBoolean(false)

    var bgUrl= ObservableField<String>()

    //跳转产品详情url
    var productDetailUrl = ObservableField<String>()

    //是否是即将上架
    val comingSoon = ObservableBoolean(false)
    //是否是无库存
    val outStock = ObservableBoolean(false)
    //即将上架提示语
    val comingSoonString = ObservableField<String>()
    //分期付款
    var installment = ObservableField<String>()
    //点击事件回调
    var clickCallback :(()->Unit)? = null

    var pageStartMills = 0L
}
