/*
 * Carries a single int hash flag as an AlgorithmParameterSpec; getInstance builds one, the flag
 * stays mutable through setHashFlag, and neither path checks its range.
 */
package com.heytap.omasjce.spec;

import java.security.spec.AlgorithmParameterSpec;

public class OmasEeccParamSpec implements AlgorithmParameterSpec {

    private int hashFlag;

    private OmasEeccParamSpec(int flag) {
        hashFlag = flag;
    }

    public static OmasEeccParamSpec getInstance(int flag) {
        return new OmasEeccParamSpec(flag);
    }

    public int getHashFlag() {
        return hashFlag;
    }

    public void setHashFlag(int hashFlag) {
        this.hashFlag = hashFlag;
    }

}
