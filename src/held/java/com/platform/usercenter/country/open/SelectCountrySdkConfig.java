/*
 * Immutable settings for the country picker, copied from a Builder whose setters chain.
 */
package com.platform.usercenter.country.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public final class SelectCountrySdkConfig {
    /**
     * 是否开启
     */
    private final boolean isOpen;
    /**
     * 是否为 exp 环境
     */
    private final boolean isExp;
    /**
     * 当前品牌
     */
    private final String mCurBrand;
    /**
     * 当前地区
     */
    private String mCurRegion = "CN";

    /**
     * 是否为海外 OP
     */
    private final boolean mIsOverseaOp;


    /**
     * Every field is overwritten from the builder, including the region default set above.
     */
    private SelectCountrySdkConfig(Builder builder) {
        this.isOpen = builder.isOpen;
        this.isExp = builder.isExp;
        this.mCurBrand = builder.mCurBrand;
        this.mCurRegion = builder.mCurRegion;
        this.mIsOverseaOp = builder.mIsOverseaOp;
    }

    public String getCurBrand() {
        return mCurBrand;
    }

    public String getCurRegion() {
        return mCurRegion;
    }

    public boolean isExp() {
        return isExp;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isOverseaOp() {
        return mIsOverseaOp;
    }

    /**
     * By default the picker is not open, the exp flag comes from the runtime, the brand comes from
     * UCCommonXor8Provider, the region is CN and the overseas flag is off.
     */
    public static class Builder {
        private boolean isOpen = false;
        private boolean isExp = UCRuntimeEnvironment.sIsExp;
        private String mCurBrand = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix");
        private String mCurRegion = "CN";
        private boolean mIsOverseaOp = false;

        /**
         * Each call builds a new config from the builder's current values, so later setter calls
         * leave earlier configs as they were.
         */
        public SelectCountrySdkConfig create() {
            return new SelectCountrySdkConfig(this);
        }

        public Builder isOpen(boolean open) {
            isOpen = open;
            return this;
        }

        public Builder isExp(boolean exp) {
            isExp = exp;
            return this;
        }

        public Builder curBrand(String curBrand) {
            // A null or empty brand is ignored, and the current brand is kept.
            if (!TextUtils.isEmpty(curBrand)) {
                mCurBrand = curBrand;
            }
            return this;
        }

        public Builder curRegion(String curRegion) {
            // A null or empty region is ignored, leaving CN or the last non-empty value.
            if (!TextUtils.isEmpty(curRegion)) {
                mCurRegion = curRegion;
            }
            return this;
        }

        public Builder isOverseaOp(boolean overseaOp) {
            mIsOverseaOp = overseaOp;
            return this;
        }
    }
}
