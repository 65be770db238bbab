/*
 * Immutable verify settings built through Builder, with the same brand and region rules as
 * OpenSdkConfig plus an oversea operator flag. The builder's isExp defaults to
 * UCRuntimeEnvironment.sIsExp rather than false.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

import android.text.TextUtils;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public final class VerifySdkConfig {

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
    private String mCurRegion = "CN";

    /**
     * 是否是海外运营商
     */
    private final boolean mIsOverseaOp;


    private VerifySdkConfig(Builder builder){
        isOpen = builder.isOpen;
        isExp = builder.isExp;
        mCurBrand = builder.mCurBrand;
        mCurRegion = builder.mCurRegion;
        mIsOverseaOp = builder.mIsOverseaOp;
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

    public boolean isOverseaOp() {
        return mIsOverseaOp;
    }

    public static class Builder{

        private boolean isOpen = false;
        /**
         * Read when the Builder is constructed, so a later change to sIsExp does not reach an
         * existing builder unless isExp is called.
         */
        private boolean isExp = UCRuntimeEnvironment.sIsExp;

        private String mCurBrand = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix");
        private String mCurRegion = "CN";

        private boolean mIsOverseaOp = false;

        public Builder isOpen(boolean open){
            isOpen = open;
            return this;
        }

        public Builder isExp(boolean exp){
            isExp = exp;
            return this;
        }

        public Builder curBrand(String brand){
            // Null or empty input is ignored, keeping the default brand; an empty brand cannot be
            // set.
            if (!TextUtils.isEmpty(brand)){
                mCurBrand = brand;
            }
            return this;
        }

        public Builder curRegion(String region){
            // Null or empty input is ignored, keeping the current region, "CN" unless set before.
            if (!TextUtils.isEmpty(region)){
                mCurRegion = region;
            }
            return this;
        }
        /**
         * Defaults to false, so configs report no oversea operator unless this is called with
         * true.
         */
        public Builder isOverseaOp(boolean isOverseaOp) {
            mIsOverseaOp = isOverseaOp;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so the builder can be
         * reused without altering configs already created.
         */
        public VerifySdkConfig create(){
            return new VerifySdkConfig(this);
        }
    }
}
