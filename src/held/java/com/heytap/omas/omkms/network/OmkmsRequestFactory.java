/*
 * Contract for building an outgoing request from a header, encrypted data, signed data and an
 * environment config, and for wrapping a received pack as a response.
 */
package com.heytap.omas.omkms.network;

import com.heytap.omas.omkms.data.EnvConfig;
import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.proto.Omkms3;

public interface OmkmsRequestFactory {
   public BaseOmkmsRequest createRequest (Omkms3.Header header, Omkms3.CMSEncryptedData encryptedData,
                                          Omkms3.CMSSignedData signedData, EnvConfig config);

   public BaseOmkmsResponse createResponse(int version, Omkms3.Pack pack, String devId);
}
