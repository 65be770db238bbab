/*
 * Carries an optional label byte array as an AlgorithmParameterSpec; the constructor and setter
 * store the given reference, null included, without copying it.
 */
package com.heytap.omasjce.spec;

import java.security.spec.AlgorithmParameterSpec;

public class OmasRsaParamSpec implements AlgorithmParameterSpec {

    private byte[] optionLabel;

    public OmasRsaParamSpec(byte[] label) {
        this.optionLabel = label;
    }

    public byte[] getOptionLabel() {
        return optionLabel;
    }

    public void setOptionLabel(byte[] optionLabel) {
        this.optionLabel = optionLabel;
    }
}
