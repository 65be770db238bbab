/*
 * Host contract that tells the credit code which member brand to use, as one of a fixed enum.
 */
package com.platform.usercenter.credits;

import android.content.Context;

import com.platform.usercenter.mcbasic.annotation.Keep;

@Keep
public interface UcMemberInfoDispatcher {
    /**
     * 会员品牌
     */
    MemberBrand getMemberBrand(Context context);

    @Keep
    enum MemberBrand {
        HEYTAP("HEYTAP"),
        ONEPLUS("ONEPLUS"),
        REALME("REALME");

        private final String brand;

        /**
         * Each constant's string equals its own name, so getBrand() and name() give the same text.
         */
        MemberBrand(String brand) {
            this.brand = brand;
        }

        public String getBrand() {
            return brand;
        }
    }
}
