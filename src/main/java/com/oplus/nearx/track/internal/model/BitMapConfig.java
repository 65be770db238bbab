/*
 * Mutable holder for two flags, sendToDcc and sendToAI, with getters, setters and a toString.
 */
package com.oplus.nearx.track.internal.model;

public class BitMapConfig {
    private boolean sendToAI;
    private boolean sendToDcc;

    /**
     * Leaves both flags false.
     */
    public BitMapConfig() {
    }

    /**
     * The arguments are in the order sendToDcc, then sendToAI.
     */
    public BitMapConfig(boolean sendToDcc, boolean sendToAI) {
        this.sendToDcc = sendToDcc;
        this.sendToAI = sendToAI;
    }

    public boolean isSendToAI() {
        return this.sendToAI;
    }

    public boolean isSendToDcc() {
        return this.sendToDcc;
    }

    public void setSendToAI(boolean sendToAI) {
        this.sendToAI = sendToAI;
    }

    public void setSendToDcc(boolean sendToDcc) {
        this.sendToDcc = sendToDcc;
    }

    @Override
    public String toString() {
        return "BitMapConfig{sendToDcc=" + this.sendToDcc + ", sendToAI=" + this.sendToAI + '}';
    }
}
