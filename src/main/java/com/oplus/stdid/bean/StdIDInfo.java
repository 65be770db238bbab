/*
 * Holds six values fixed at construction, five ID strings and the OUIDStatus flag, each public and
 * final, set in the constructor's argument order.
 */
package com.oplus.stdid.bean;

/** The standard IDs of this device and app. */
public class StdIDInfo {
    public final String GUID;
    public final String OUID;
    public final boolean OUIDStatus;
    public final String DUID;
    public final String APID;
    public final String AUID;

    public StdIDInfo(String guid, String ouid, boolean ouidStatus, String duid, String apid, String auid) {
        this.GUID = guid;
        this.OUID = ouid;
        this.OUIDStatus = ouidStatus;
        this.DUID = duid;
        this.APID = apid;
        this.AUID = auid;
    }
}
