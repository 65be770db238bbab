package com.oplus.community.model.entity.item

import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.has

/**
 *  The circle item in the thread form
 */
class ThreadCircleItem private constructor(
    var circle: CircleInfoDTO?,
    var isOnlyCanEditFlair: Boolean = false
) :
    BaseThreadItem() {
    /**
     * isOnlyCanEditFlair always starts false here and must be set after creation.
     */
    companion object {
        fun generateInstance(circle: CircleInfoDTO? = null): ThreadCircleItem {
            return ThreadCircleItem(circle)
        }
    }

    /**
     * Whether the circle's permission allows access; a circle without permission info is allowed.
     */
    fun hasAccessPermission(): Boolean {
        // A null circle or null permission counts as allowed; otherwise the permission must
        // contain the given bit mask.
        return circle?.permission == null || circle?.permission.has(4398046511104L)
    }

    override fun hasContent(): Boolean {
        return circle != null
    }

    /**
     * If the object can use data.
     *
     * @return Yes, if the conditions are met
     */
    override fun isAvailableData(): Boolean {
        // Usable exactly when a circle is set.
        return hasContent()
    }

    /**
     * Is special circle from circle.
     */
    fun isSpecialCircle(): Boolean {
        // Any one of these circle flags is enough; a null circle is never special.
        return circle?.isPersonSpace() == true ||
                circle?.isRecommendCircle() == true ||
                circle?.isFromJsThread() == true ||
                circle?.isFromPrefill() == true ||
                circle?.isFromWallPager() == true
    }
}
