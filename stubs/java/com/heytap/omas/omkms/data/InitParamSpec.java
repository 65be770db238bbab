// Stand-in for com.heytap.omas.omkms.data.InitParamSpec of the maker's OMKMS key-management SDK (not on Maven):
// what a SecKitClient is set up with (app id, white-box id and key id, access key, version, country).
package com.heytap.omas.omkms.data;

public class InitParamSpec {
    public final byte[] appId;
    public final byte[] wbId;
    public final byte[] accessKey;
    public final byte[] wbKeyId;
    public final int wbVersion;
    public final String countryCode;

    private InitParamSpec(Builder b) {
        appId = b.appId;
        wbId = b.wbId;
        accessKey = b.accessKey;
        wbKeyId = b.wbKeyId;
        wbVersion = b.wbVersion;
        countryCode = b.countryCode;
    }

    public static Builder newBuilder(byte[] appId) {
        return new Builder(appId);
    }

    public static class Builder {
        private final byte[] appId;
        private byte[] wbId = new byte[0];
        private byte[] accessKey = new byte[0];
        private byte[] wbKeyId = new byte[0];
        private int wbVersion = 1;
        private String countryCode = "";

        Builder(byte[] appId) {
            this.appId = appId;
        }

        public Builder setWbId(byte[] v) { wbId = v; return this; }
        public Builder setAccessKey(byte[] v) { accessKey = v; return this; }
        public Builder setWbKeyId(byte[] v) { wbKeyId = v; return this; }
        public Builder setWbVersion(int v) { wbVersion = v; return this; }
        public Builder setCountryCode(String v) { countryCode = v == null ? "" : v; return this; }

        public InitParamSpec build() {
            return new InitParamSpec(this);
        }
    }
}
