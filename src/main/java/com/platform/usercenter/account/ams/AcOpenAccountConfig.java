/*
 * Extends the base credentials with a brand string, a country and a timeout, built only through
 * its own Builder because the constructor is private. The brand is chosen from a fixed enum but
 * stored as that constant's display string, so getBrand returns the string, not the enum.
 */
package com.platform.usercenter.account.ams;

/**
 * Configuration of the open (H5) account path: credentials plus brand, country and request timeout.
 */
public class AcOpenAccountConfig extends AcAccountConfig {

    /**
     * Each constant carries the string that ends up in the config. BRAND_OTHER is the builder's
     * default.
     */
    public enum Brand {
        BRAND_OPPO("OPPO"),
        BRAND_ONEPLUS("OnePlus"),
        BRAND_OTHER("other");

        private final String name;

        Brand(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final String brand;
    private final String country;
    private final int timeout;

    private AcOpenAccountConfig(String appId, String appKey, Brand brand, String country, int timeout) {
        super(appId, appKey);
        // If setBrand was given null, create() fails here with a NullPointerException.
        this.brand = brand.getName();
        this.country = country;
        this.timeout = timeout;
    }

    public String getBrand() {
        return brand;
    }

    public String getCountry() {
        return country;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * A separate Builder that does not extend the base class's Builder. Its defaults are empty
     * strings, BRAND_OTHER and a timeout of 0.
     */
    public static class Builder {
        private String appId = "";
        private String appKey = "";
        private Brand brand = Brand.BRAND_OTHER;
        private String country = "";
        private int timeout;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setBrand(Brand brand) {
            this.brand = brand;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * The value is stored as given: no unit or range is checked here, and 0 stays 0.
         */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public AcOpenAccountConfig create() {
            return new AcOpenAccountConfig(appId, appKey, brand, country, timeout);
        }
    }
}
