/*
 * Immutable settings built through Builder. The builder starts with both flags false, a default
 * brand from UCCommonXor8Provider and region "CN", and create copies these values into final
 * fields.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

public final class OpenSdkConfig {

    private final boolean isExp;
    /**
     * 是否开放此功能
     */
    private final boolean isOpen;

    /**
     * 当前品牌
     */
    private final String mCurBrand;
    /**
     * 当前地区
     */
    private final String mCurRegion;

    private OpenSdkConfig(Builder builder){
        isOpen = builder.isOpen;
        isExp = builder.isExp;
        mCurBrand = builder.mCurBrand;
        mCurRegion = builder.mCurRegion;
    }

    public boolean isExp() {
        return isExp;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public String getCurBrand() {
        return mCurBrand;
    }

    public String getCurRegion() {
        return mCurRegion;
    }

    public static class Builder{

        private boolean isOpen = false;
        private boolean isExp = false;

        /**
         * Default brand computed once per Builder from a stored string; curBrand replaces it only
         * with a non-empty value.
         */
        private String mCurBrand = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix");
        private String mCurRegion = "CN";

        public Builder isOpen(boolean open){
            isOpen = open;
            return this;
        }

        public Builder isExp(boolean exp){
            isExp = exp;
            return this;
        }

        public Builder curBrand(String brand){
            // Null or empty input is ignored, so curBrand("") keeps the default and an empty brand
            // can never be set.
            if (!TextUtils.isEmpty(brand)){
                mCurBrand = brand;
            }
            return this;
        }

        public Builder curRegion(String region){
            // Same rule as curBrand: a null or empty region keeps the current value, "CN" unless
            // set before.
            if (!TextUtils.isEmpty(region)){
                mCurRegion = region;
            }
            return this;
        }

        /**
         * Each call builds a new config from the builder's current values, so later builder
         * changes do not affect configs already created.
         */
        public OpenSdkConfig create(){
            return new OpenSdkConfig(this);
        }
    }
}
