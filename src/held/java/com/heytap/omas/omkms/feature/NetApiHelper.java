/*
 * Builds, protects and sends the requests a client makes to a key management server: fetching
 * certificates, reading the server's clock, obtaining a ticket and exchanging it for a service
 * ticket. Most calls follow the same chain: check the network, build an Omkms3 request, serialise
 * it to JSON, encrypt it, hash the header JSON together with the encrypted JSON, sign that digest,
 * wrap the parts with createRequest, send through HttpClient.netCall and let
 * ResponseHandler.handle turn the HTTP reply into a typed response. Two key schemes exist. Plain
 * methods use white-box keys or session keys held by the caller, while the ByCert methods make a
 * fresh 32-byte session key and wrap it with ECIES under a certificate chain. Local failures
 * become responses built by createResponse with a numeric code rather than exceptions, and the
 * header builders at the end supply the header that each digest covers.
 */
package com.heytap.omas.omkms.feature;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.heytap.omas.core.crypto.CmsEncryptor;
import com.heytap.omas.core.crypto.CmsSigner;
import com.heytap.omas.core.keystore.WbKeyStore;
import com.heytap.omas.core.util.AcPackageFinder;
import com.heytap.omas.core.util.ByteUtils;
import com.heytap.omas.core.util.CryptoUtils;
import com.heytap.omas.core.util.Digest;
import com.heytap.omas.core.util.NetworkUtils;
import com.heytap.omas.core.util.OmkmsLogger;
import com.heytap.omas.core.util.ProtoSerializer;
import com.heytap.omas.core.util.TimeSync;
import com.heytap.omas.core.util.TimeUtils;
import com.heytap.omas.omkms.data.AppInfo;
import com.heytap.omas.omkms.data.HeaderBuilder;
import com.heytap.omas.omkms.data.KmsRequest;
import com.heytap.omas.omkms.data.WbKeyTableInfo;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NetIOException;
import com.heytap.omas.omkms.network.CertRequest;
import com.heytap.omas.omkms.network.HttpClient;
import com.heytap.omas.omkms.network.ServiceTicketRequest;
import com.heytap.omas.omkms.network.TicketRequest;
import com.heytap.omas.omkms.network.TimeRequest;
import com.heytap.omas.omkms.network.handler.ResponseHandler;
import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.omkms.network.response.BaseOmkmsResponse;
import com.heytap.omas.omkms.network.response.CertResponse;
import com.heytap.omas.omkms.network.response.ServiceTicketResponse;
import com.heytap.omas.omkms.network.response.TicketResponse;
import com.heytap.omas.omkms.network.response.TimeResponse;
import com.heytap.omas.proto.Omkms3;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

/**
 * Stateless holder of static methods; nothing here is instantiated, and the static fields below
 * are the only shared state.
 */
public class NetApiHelper {
    /**
     * Requests the server's certificates with no encryption or signature: the request JSON travels
     * as it is, in the encryptedData field. The header comes from createCertHeader with the synced
     * time offset, and the reply is turned into a CertResponse by ResponseHandler.
     */
    @NonNull
    public static CertResponse getKmsCerts(Context context, KmsRequest kmsRequest)
            throws NetIOException, AuthenticationException {
        // A null context, request or app info aborts with IllegalAccessError, which is an Error,
        // so a catch block written for Exception does not intercept it.
        if (context == null
                || kmsRequest == null
                || kmsRequest.getAppInfo() == null) {
            throw new IllegalAccessError("getKmsCerts: Parameters invalid.");
        }

        CertRequest certRequest = new CertRequest();
        BaseOmkmsResponse cachedResponse;
        // When offline, no request is built or sent; a response with code 1006 comes back instead,
        // so callers must inspect the code rather than expect an exception.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            cachedResponse = certRequest.createResponse(1006, null, null);
        } else {
            Omkms3.ReqGetKmsCerts reqGetKmsCerts =
                    Omkms3.ReqGetKmsCerts.newBuilder()
                            .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                            .setDeviceId(new String(kmsRequest.getAppInfo().getDeviceId()))
                            .build();
            // The offset is added to the local clock inside createCertHeader. For example, an
            // offset of 2000 and a local time of 10000 give a header timestamp of 12000.
            long timestamp = TimeSync.getInstance().getTimeOffset(context);
            Omkms3.Header header = NetApiHelper.createCertHeader(timestamp);
            // The JSON text is placed directly into encryptedData; no cipher is applied on this
            // path.
            Omkms3.CMSEncryptedData cmsEncData =
                    Omkms3.CMSEncryptedData.newBuilder()
                            .setEncryptedData(ProtoSerializer.toJson(reqGetKmsCerts, Omkms3.ReqGetKmsCerts.class))
                            .build();
            // This endpoint sends no signature, so null is passed as the signed part of the
            // request.
            Omkms3.CMSSignedData cmsSignedData = null;
            BaseOmkmsRequest certOmkmsRequest = certRequest.createRequest(header,  cmsEncData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
            Response response = HttpClient.netCall(context, certOmkmsRequest);
            // No session keys exist for this call, so both key arguments to the handler are null.
            cachedResponse = ResponseHandler.handle(context, kmsRequest, response, certRequest,
                    certOmkmsRequest, null, null);
            OmkmsLogger.info("NetApiHelper", "getKmsCerts: code:" + cachedResponse.getCode());
        }
        // The cast depends on createResponse and ResponseHandler producing a CertResponse for a
        // CertRequest; any other subtype would raise ClassCastException here.
        return (CertResponse) cachedResponse;
    }

    /**
     * @param context    上下文
     * @param kmsRequest 业务参数
     * @return 时间应答
     * @exception AuthenticationException 鉴权异常
     */
    public static TimeResponse getKmsServerSystemTime(Context context, KmsRequest kmsRequest)
            throws AuthenticationException, NetIOException {
        // Besides context, request and app info, this call needs both the white-box cipher and
        // sign parameters, because the body is white-box encrypted and signed below; any missing
        // value raises IllegalArgumentException.
        if (context == null
                || kmsRequest == null
                || kmsRequest.getWbCipherParams() == null
                || kmsRequest.getWbSignParams() == null
                || kmsRequest.getAppInfo() == null) {
            OmkmsLogger.error("NetApiHelper", "getKmsServerSystemTime: parameters invalid.");
            throw new IllegalArgumentException("getKmsServerSystemTime: Parameters invalid.");
        }

        TimeRequest timeRequest = new TimeRequest();

        try {
            BaseOmkmsResponse cached;
            if (!NetworkUtils.isNetworkAvailable(context)) {
                cached = timeRequest.createResponse(1006, null, null);
            } else {
                // The account is the device id, a slash and the app name; a device id "d1" and app
                // name "app" give "d1/app".
                String account = new String(kmsRequest.getAppInfo().getDeviceId()) + "/"
                        + new String(kmsRequest.getAppInfo().getAppName());

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    cached = timeRequest.createResponse(1006, null, null);
                } else {
                    Omkms3.ReqGetKMSSystemTime reqKmsSysTime = Omkms3.ReqGetKMSSystemTime.newBuilder()
                            .setAccount(account)
                            .build();
                    // The request JSON is encrypted with the white-box material carried by
                    // kmsRequest. A null result becomes code 1007 and nothing is sent.
                    CmsEncryptor cmsEncryptor = CmsEncryptor.getInstance(kmsRequest.getAppInfo());
                    Omkms3.CMSEncryptedData cmsEncryptData = cmsEncryptor.wbEncrypt(context,
                            ProtoSerializer.toJson(reqKmsSysTime, Omkms3.ReqGetKMSSystemTime.class).getBytes(), kmsRequest);
                    if (cmsEncryptData == null) {
                        OmkmsLogger.error("NetApiHelper", "getKmsServerSystemTime: CipherUtil.commProtoCmsEncrypt fail.");
                        cached = timeRequest.createResponse(1007, null, null);
                    } else {
                        // Timestamp 0 makes the header carry the raw local clock. No TimeSync
                        // offset is applied here, unlike getKmsTicket.
                        Omkms3.Header header = buildWbHeader(kmsRequest, 0);
                        // The digest covers the header JSON first and the encrypted-data JSON
                        // second. The header must therefore be final before this step, and the
                        // same order must hold wherever the signature is checked.
                        byte[] dgst = Digest.digest(new byte[][]{
                                ProtoSerializer.toJson(header, Omkms3.Header.class).getBytes(),
                                ProtoSerializer.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class).getBytes()});
                        // The digest is signed with the white-box signing material; a null
                        // signature becomes code 1007.
                        Omkms3.CMSSignedData cmsSignedData = CmsSigner.wbSign(kmsRequest, dgst);
                        if (cmsSignedData == null) {
                            OmkmsLogger.error("NetApiHelper", "getKmsServerSystemTime: CipherUtil.commProtoCmsWbSign fail.");
                            cached = timeRequest.createResponse(1007, null, null);
                        } else {
                            BaseOmkmsRequest baseOmkmsRequest = timeRequest.createRequest(
                                    header, cmsEncryptData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
                            Response response = HttpClient.netCall(context,
                                    baseOmkmsRequest);
                            // White-box requests carry no session keys, so the handler receives
                            // null for both.
                            cached = ResponseHandler.handle(context, kmsRequest, response,
                                    timeRequest, baseOmkmsRequest, null, null);
                        }
                    }
                }
            }
            return (TimeResponse)cached;
        } catch (JsonSyntaxException e) {
            // A JsonSyntaxException raised anywhere in the try block, during serialisation or
            // reply handling, is turned into a TimeResponse with code 1001 instead of propagating.
            OmkmsLogger.error("NetApiHelper", "getKmsServerSystemTime: " + e);
            return (TimeResponse) timeRequest.createResponse(1001, null, null);

        }
    }

    /**
     * @param context    上下文
     * @param kmsRequest 业务参数
     * @return Ticket应答
     * @exception AuthenticationException 鉴权异常
     */
    @NonNull
    public static TicketResponse getKmsTicket(Context context, KmsRequest kmsRequest)
            throws AuthenticationException, NetIOException {
        // Only context, request and app info are checked here; the white-box parameters used by
        // wbEncrypt and wbSign are not validated in this method.
        if (context == null
                || kmsRequest == null
                || kmsRequest.getAppInfo() == null) {
            throw new IllegalArgumentException("getKmsTicket: Parameters invalid.");
        }

        TicketRequest ticketRequest = new TicketRequest();

        BaseOmkmsResponse cached;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            cached = ticketRequest.createResponse(1006, null, null);
        } else {
            String account = new String(kmsRequest.getAppInfo().getDeviceId()) + "/"
                    + new String(kmsRequest.getAppInfo().getAppName());
            // Unlike getKmsServerSystemTime, the synced offset is applied, so the header timestamp
            // follows the server's clock as TimeSync knows it.
            long timestamp = TimeSync.getInstance().getTimeOffset(context);
            // The header is built before encryption because it is part of the digest that gets
            // signed further down.
            Omkms3.Header header = NetApiHelper.buildWbHeader(kmsRequest, timestamp);

            Omkms3.ReqGetKMSTicket reqKmsTicket = Omkms3.ReqGetKMSTicket.newBuilder()
                    .setAccount(account)
                    .build();
            String reqKmsTicketString =
                    ProtoSerializer.toJson(reqKmsTicket, Omkms3.ReqGetKMSTicket.class);
            CmsEncryptor cmsEncryptor = CmsEncryptor.getInstance(kmsRequest.getAppInfo());
            Omkms3.CMSEncryptedData cmsEncryptData = cmsEncryptor.wbEncrypt(context,
                    reqKmsTicketString.getBytes(), kmsRequest);
            // Encryption failure maps to code 1005 here, while the time request uses 1007 for the
            // same step.
            if (cmsEncryptData == null) {
                String msg = "getKmsTicket: CipherUtil.commProtoCmsWbEncrypt fail,should not take place always.";
                OmkmsLogger.error("NetApiHelper", msg);
                cached = ticketRequest.createResponse(1005, null, null);
            } else {
                // Same digest layout as the other calls: header JSON, then encrypted-data JSON.
                byte[] dgst = Digest.digest(new byte[][]{
                        ProtoSerializer.toJson(header, Omkms3.Header.class).getBytes(),
                        ProtoSerializer.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class).getBytes()});
                Omkms3.CMSSignedData cmsSignedData = CmsSigner.wbSign(kmsRequest, dgst);
                if (cmsSignedData == null) {
                    String msg = "getKmsTicket: SignatureUtil.commProtoCmsWbSign fail,should not take place always.";
                    OmkmsLogger.error("NetApiHelper", msg);

                        cached = ticketRequest.createResponse(1005, null, null);

                } else {
                    // The environment config in the app info is passed along with the header and
                    // payload when the request is assembled.
                    BaseOmkmsRequest baseOmkmsRequest = ticketRequest.createRequest(header, cmsEncryptData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
                    Response response = HttpClient.netCall(context, baseOmkmsRequest);
                    cached = ResponseHandler.handle(context, kmsRequest, response, ticketRequest,
                            baseOmkmsRequest, null, null);
                    cached.getCode();
                }
            }
        }
        // Every branch leaves a response in cached, so this single cast returns success and
        // failure alike.
        return (TicketResponse)cached;
    }

    /**
     * @param context       上下文
     * @param cachedTicket 缓存的Ticket
     * @param kmsRequest    业务参数
     * @return Ticket应答
     * @exception AuthenticationException 鉴权异常
     */
    @NonNull
    public static ServiceTicketResponse getServiceTicket
            (Context context, String cachedTicket, KmsRequest kmsRequest, byte[] sessionKey, byte[] serviceSessionKey)
                    throws AuthenticationException, NetIOException {
        // Exchanges a ticket cached by the caller for a service ticket. The body is encrypted with
        // sessionKey and the digest is signed with serviceSessionKey, so both keys must come from
        // the earlier ticket exchange.
        ServiceTicketRequest serviceTicketRequest = new ServiceTicketRequest();
        int code;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            code = 1006;
        } else {
            // The session header carries the cached ticket and a UAK index holding the app name,
            // together with a timestamp that includes the synced offset.
            Omkms3.Header header = buildSessionHeader(context, kmsRequest, cachedTicket);

            Omkms3.ReqGetServiceTicket reqGetServiceTicket;
            // Key usage statistics are read from WbKeyStore. When a table and its status list
            // exist, the whole list is sent; otherwise a single entry is built from the app info.
            WbKeyTableInfo keyTableInfo = WbKeyStore.getInstance().getKeyTableInfo(context, kmsRequest.getAppInfo());
            List<Omkms3.KeyStats> keyStatusList;
            if (keyTableInfo != null
                    && (keyStatusList = keyTableInfo.getKeyStatus(context, kmsRequest.getAppInfo())) != null) {
                for (Iterator<Omkms3.KeyStats> iter = keyStatusList.iterator(); iter.hasNext(); ) {
                    Omkms3.KeyStats stats = iter.next();
                    stats.toString();
                }
                reqGetServiceTicket = Omkms3.ReqGetServiceTicket.newBuilder()
                        .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                        .setDeviceId(new String(kmsRequest.getAppInfo().getDeviceId()))
                        .addAllKeyStats(keyStatusList)
                        .build();
                keyTableInfo.toString();
            } else {
                // The fallback entry reports zero encrypt and decrypt counts for the key id, app
                // name and white-box id taken from the app info.
                Omkms3.KeyStats keyStats = Omkms3.KeyStats.newBuilder()
                        .setKeyId(new String(kmsRequest.getAppInfo().getWbKeyId()))
                        .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                        .setWbId(new String(kmsRequest.getAppInfo().getWbId()))
                        .setDecryptCount(0)
                        .setEncryptCount(0)
                        .build();
                reqGetServiceTicket = Omkms3.ReqGetServiceTicket.newBuilder()
                        .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                        .setDeviceId(new String(kmsRequest.getAppInfo().getDeviceId()))
                        .setKeyStats(keyStats)
                        .build();
                OmkmsLogger.error("NetApiHelper", "getServiceTicket:No keyStatus.");
            }


            // The request is serialised once; these bytes are what gets encrypted.
            String reqGetServiceTicketString = ProtoSerializer.toJson(reqGetServiceTicket, Omkms3.ReqGetServiceTicket.class);


            CmsEncryptor cmsEncryptor = CmsEncryptor.getInstance(kmsRequest.getAppInfo());
            // Symmetric encryption with the caller's sessionKey, not the white-box keys.
            Omkms3.CMSEncryptedData cmsEncryptData = cmsEncryptor.encrypt(reqGetServiceTicketString.getBytes(), sessionKey);
            if (cmsEncryptData != null) {
                // The digest covers the session header, including the ticket, and the encrypted
                // payload, in that order.
                byte[] dgst = Digest.digest(new byte[][]{
                        ProtoSerializer.toJson(header, Omkms3.Header.class).getBytes(),
                        ProtoSerializer.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class).getBytes()});
                // The digest is signed with serviceSessionKey, the second key, so the two keys
                // have separate roles here.
                Omkms3.CMSSignedData cmsSignedData = CmsSigner.sign(dgst, serviceSessionKey);
                BaseOmkmsRequest serviceTicketRequests =
                        serviceTicketRequest.createRequest(header, cmsEncryptData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
                Arrays.toString(sessionKey);
                Arrays.toString(serviceSessionKey);

                Response response = HttpClient.netCall(context, serviceTicketRequests);
                // Both keys go to the handler so that it can work with the reply using the same
                // pair.
                BaseOmkmsResponse cached = ResponseHandler.handle(context, kmsRequest, response,
                        serviceTicketRequest, serviceTicketRequests, sessionKey, serviceSessionKey);
                // Key statistics are reset only after a successful exchange; on any other code
                // they stay in the store and are sent again next time.
                if (cached.getCode() == 0) {
                    OmkmsLogger.info("NetApiHelper", "getServiceTicket: success.");
                    WbKeyStore.getInstance().resetKeyStats(context, kmsRequest.getAppInfo());
                }
                return (ServiceTicketResponse)cached;
            }
            // Reached only when encryption returned null; the error code is set and the response
            // is built after the branch.
            OmkmsLogger.error("NetApiHelper",
                    "getServiceTicket: cmsEncryptData ==null!");
                code =  1007;
        }

        // Builds the failure response from code, which is 1006 when offline or 1007 when
        // encryption failed.
        return (ServiceTicketResponse) serviceTicketRequest.createResponse(code, null, null);
    }

    /**
     * @param context    上下文
     * @param kmsRequest 业务参数
     * @return 时间应答
     * @exception AuthenticationException 鉴权异常
     */
    @NonNull
    public static TimeResponse getKmsServerSystemTimeByCert(Context context,
                                                          KmsRequest kmsRequest, String certChain)
            throws AuthenticationException, NetIOException {
        // Only context and request are checked. The app info and certChain are used further down
        // without their own checks.
        if (context == null
                || kmsRequest == null) {
            OmkmsLogger.error("NetApiHelper", "getKmsServerSystemTimeByCert: parameters invalid.");
            throw new IllegalArgumentException("getKmsServerSystemTimeByCert: Parameters invalid.");
        }

        TimeRequest timeRequest = new TimeRequest();

        BaseOmkmsResponse commProtoTimeResponse;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            commProtoTimeResponse = timeRequest.createResponse(1006, null, null);
        } else {
            String account = new String(kmsRequest.getAppInfo().getDeviceId()) + "/"
                    + new String(kmsRequest.getAppInfo().getAppName());
            Omkms3.ReqGetKMSSystemTime reqKmsSysTime = Omkms3.ReqGetKMSSystemTime.newBuilder()
                    .setAccount(account)
                    .build();
            // Each call makes a fresh 32-byte random session key, so no key is shared between
            // requests.
            SecureRandom sr = new SecureRandom();
            byte[] sessionKey = new byte[32];
            sr.nextBytes(sessionKey);
            ByteUtils.toHexString(sessionKey);
            // The session key is wrapped with ECIES under the certificate chain; a null or empty
            // result becomes code 1007.
            byte[] enveloped =
                    CryptoUtils.eciesEncryptWithCert(certChain.getBytes(), sessionKey);
            if (enveloped == null || enveloped.length == 0) {
                OmkmsLogger.error("NetApiHelper",
                        "getKmsServerSystemTimeByCert: Native ECIES encrypt by cert fail.");
                commProtoTimeResponse = timeRequest.createResponse(1007, null, null);
            } else {
                CmsEncryptor cmsEncryptor = CmsEncryptor.getInstance(kmsRequest.getAppInfo());
                String reqKmsSysTimeString = ProtoSerializer.toJson(reqKmsSysTime,
                        Omkms3.ReqGetKMSSystemTime.class);
                // The payload is encrypted with the raw session key; only the wrapped copy leaves
                // the device, inside the header.
                Omkms3.CMSEncryptedData cmsEncryptData = cmsEncryptor.encrypt(reqKmsSysTimeString.getBytes(), sessionKey);
                if (cmsEncryptData == null) {
                    OmkmsLogger.error("NetApiHelper",
                            "getKmsServerSystemTimeByCert: CipherUtil.commProtoCmsEncrypt fail.");
                    commProtoTimeResponse = timeRequest.createResponse(1007, null, null);
                } else {
                    // The OTK header puts the wrapped key in its ticket field, and timestamp 0
                    // means the raw local clock.
                    Omkms3.Header header = buildOtkHeader(kmsRequest.getAppInfo(), 0, enveloped);
                    String headerString = ProtoSerializer.toJson(header, Omkms3.Header.class);
                    String cmsEncString =
                            ProtoSerializer.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
                    byte[] dgst =
                            Digest.digest(new byte[][]{headerString.getBytes(), cmsEncString.getBytes()});
                    // The same session key signs the digest, so the handler below is given
                    // sessionKey for both key roles.
                    Omkms3.CMSSignedData cmsSignedData = CmsSigner.sign(dgst, sessionKey);
                    if (cmsSignedData == null) {
                        OmkmsLogger.error("NetApiHelper",
                                "getKmsServerSystemTimeByCert:  SignatureUtil.commProtoCmsSign fail.");
                        commProtoTimeResponse = timeRequest.createResponse(1007, null, null);
                    } else {
                        BaseOmkmsRequest baseOmkmsRequest = timeRequest.createRequest(
                                header, cmsEncryptData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
                        Response response = HttpClient.netCall(context,
                                baseOmkmsRequest);
                        // A non-zero code is logged but returned unchanged; the caller decides how
                        // to react.
                        commProtoTimeResponse = ResponseHandler.handle(context, kmsRequest, response, timeRequest,
                                baseOmkmsRequest, sessionKey, sessionKey);
                        if (commProtoTimeResponse.getCode() != 0) {
                            OmkmsLogger.error("NetApiHelper", "getKmsServerSystemTimeByCert");
                        }
                        // Success and handled failures both return from here; the fall-through
                        // return serves the local failure branches.
                        return (TimeResponse) commProtoTimeResponse;
                    }
                }
            }
        }
        return (TimeResponse) commProtoTimeResponse;
    }

    /**
     * @param context    上下文
     * @param kmsRequest 业务参数
     * @return Ticket应答
     * @exception AuthenticationException 鉴权异常
     */
    @NonNull
    public static TicketResponse getKmsTicketByCert
            (Context context, KmsRequest kmsRequest, String certChain)
            throws AuthenticationException, NetIOException {
        // There are no argument checks here, so a null context, request or certChain surfaces as a
        // runtime error from the first use.
        TicketRequest ticketRequest = new TicketRequest();

        BaseOmkmsResponse response;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            response = ticketRequest.createResponse(1006, null, null);
        } else {
            String account = new String(kmsRequest.getAppInfo().getDeviceId()) + "/"
                    + new String(kmsRequest.getAppInfo().getAppName());
            // Unlike the cert-based time call, the ticket header uses the synced offset.
            long timestamp = TimeSync.getInstance().getTimeOffset(context);

            Omkms3.ReqGetKMSTicket reqKmsTicket = Omkms3.ReqGetKMSTicket.newBuilder()
                    .setAccount(account)
                    .build();

            // A new 32-byte session key per call; it both encrypts and signs this request.
            SecureRandom sr = new SecureRandom();
            byte[] sessionKey = new byte[32];
            sr.nextBytes(sessionKey);
            String reqKmsTicketString = ProtoSerializer.toJson(reqKmsTicket, Omkms3.ReqGetKMSTicket.class);
            CmsEncryptor cmsEncryptor = CmsEncryptor.getInstance(kmsRequest.getAppInfo());
            Omkms3.CMSEncryptedData cmsEncryptData = cmsEncryptor.encrypt(reqKmsTicketString.getBytes(), sessionKey);
            // An empty certChain is rejected only after encryption has run, and it shares code
            // 1005 and the log message with an encryption failure.
            if (cmsEncryptData == null || (certChain.length() == 0)) {
                String msg = "getKmsTicketByCert: CipherUtil.commProtoCmsEncrypt fail,should not take place always.";
                OmkmsLogger.error("NetApiHelper", msg);

                response = ticketRequest.createResponse(1005, null, null);
            } else {

                // The session key is wrapped under the certificate chain; a null or empty envelope
                // yields 1005.
                byte[] enveloped =
                        CryptoUtils.eciesEncryptWithCert(certChain.getBytes(), sessionKey);
                if (enveloped == null || enveloped.length == 0) {
                    String msg = "getKmsTicketByCert: CryptoUtil.osecEciesEncryptWithCert fail,should not take place always.";
                    OmkmsLogger.error("NetApiHelper", msg);
                    response =  ticketRequest.createResponse(1005, null, null);
                } else {
                    // The wrapped key travels in the header, so the header must be built after the
                    // envelope exists and before the digest.
                    Omkms3.Header header = buildOtkHeader(kmsRequest.getAppInfo(), timestamp,enveloped);
                    String headerString = ProtoSerializer.toJson(header, Omkms3.Header.class);
                    String cmsEncString = ProtoSerializer.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class);
                    byte[] dgst = Digest.digest(new byte[][]{headerString.getBytes(), cmsEncString.getBytes()});
                    // The digest of header JSON followed by encrypted JSON is signed with the
                    // session key.
                    Omkms3.CMSSignedData cmsSignedData = CmsSigner.sign(dgst, sessionKey);
                    if (cmsSignedData == null) {
                        String msg = "getKmsTicketByCert: SignatureUtil.commProtoCmsSign fail,should not take place always.";
                        OmkmsLogger.error("NetApiHelper", msg);

                        response =  ticketRequest.createResponse(1005, null, null);
                    } else {
                        BaseOmkmsRequest baseOmkmsRequest = ticketRequest.createRequest(header, cmsEncryptData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
                        Response okhttpResponse = HttpClient.netCall(context, baseOmkmsRequest);
                        // The handler receives the session key in both key positions, matching its
                        // use for encryption and signing.
                        response = ResponseHandler.handle(context, kmsRequest, okhttpResponse,
                                ticketRequest, baseOmkmsRequest, sessionKey, sessionKey);
                        OmkmsLogger.info("NetApiHelper", "getKmsTicket: code:" + response.getCode());
                    }
                }
            }
        }
        return (TicketResponse) response;
    }

    /**
     * @param context       上下文
     * @param cachedTicket 缓存的Ticket
     * @param kmsRequest    业务参数
     * @return Ticket应答
     * @exception AuthenticationException 鉴权异常
     */
    @NonNull
    public static ServiceTicketResponse getServiceTicketByCert
            (Context context, String cachedTicket, KmsRequest kmsRequest,
			 byte[] sessionKey, byte[] serviceSessionKey)
            throws AuthenticationException, NetIOException {
        // The cert-based variant of the service ticket exchange. It sends no key statistics and
        // checks for a null HTTP response before handing it to ResponseHandler.
        ServiceTicketRequest serviceTicketRequest = new ServiceTicketRequest();
        BaseOmkmsResponse cachedResponse;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            cachedResponse  = serviceTicketRequest.createResponse(1006, null, null);
        } else {
            // The header carries the ticket from the cert-based ticket exchange, together with the
            // app name and the synced timestamp.
            Omkms3.Header header = buildSessionHeader(context, kmsRequest, cachedTicket);
            // Only app name and device id are set; no KeyStats entries are added on this path.
            Omkms3.ReqGetServiceTicket keyStats = Omkms3.ReqGetServiceTicket.newBuilder()
                    .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                    .setDeviceId(new String(kmsRequest.getAppInfo().getDeviceId()))
                    .build();
            String reqGetServiceTicketString = ProtoSerializer.toJson(keyStats, Omkms3.ReqGetServiceTicket.class);
            CmsEncryptor cmsEncryptor = CmsEncryptor.getInstance(kmsRequest.getAppInfo());
            // The body is encrypted with sessionKey; a null result becomes code 1007.
            Omkms3.CMSEncryptedData cmsEncryptData = cmsEncryptor.encrypt(reqGetServiceTicketString.getBytes(), sessionKey);
            if (cmsEncryptData == null) {
                OmkmsLogger.error("NetApiHelper",
                        "getServiceTicketByCert: cmsEncryptData ==null!");
                cachedResponse  = serviceTicketRequest.createResponse(1007, null, null);
            } else {
                byte[] dgst = Digest.digest(new byte[][]{
                        ProtoSerializer.toJson(header, Omkms3.Header.class).getBytes(),
                        ProtoSerializer.toJson(cmsEncryptData, Omkms3.CMSEncryptedData.class).getBytes()});
                // The digest is signed with serviceSessionKey; a null signature also becomes code
                // 1007.
                Omkms3.CMSSignedData cmsSignedData = CmsSigner.sign(dgst, serviceSessionKey);
                if (cmsSignedData == null) {
                    OmkmsLogger.error("NetApiHelper",
                            "getServiceTicketByCert: cmsSignedData ==null!");
                    cachedResponse  = serviceTicketRequest.createResponse(1007, null, null);
                } else {
                    BaseOmkmsRequest baseOmkmsRequest = serviceTicketRequest.createRequest(header, cmsEncryptData, cmsSignedData, kmsRequest.getAppInfo().getEnvConfig());
                    Response response = HttpClient.netCall(context,baseOmkmsRequest);
                    // A null HTTP response gives code 1008 and skips ResponseHandler entirely.
                    if (response == null) {
                        OmkmsLogger.error("NetApiHelper",
                                "getServiceTicketByCert: response ==null!");
                        cachedResponse  = serviceTicketRequest.createResponse(1008, null, null);
                    } else {
                        cachedResponse = ResponseHandler.handle(context, kmsRequest, response,
                                serviceTicketRequest, baseOmkmsRequest, sessionKey, serviceSessionKey);
						// Code 0 returns at once; any other code is logged and then returned
						// through the same final cast.
						if(cachedResponse.getCode() == 0) {
						    return (ServiceTicketResponse)cachedResponse;
						}
                        OmkmsLogger.error("NetApiHelper", 
									  "getServiceTicketByCert: code" + cachedResponse.getCode());
                    }
                }
            }
        }
        // Every failure branch ends here with its own code, 1006, 1007 or 1008, or with the
        // handler's non-zero result.
        return (ServiceTicketResponse)cachedResponse;
    }

    /**
     * Key type written into headers by createCertHeader.
     */
    private static String certName = "Certificate";
    private static TimeSync timeSync = TimeSync.getInstance();
    private static final String TAG = "NetApiHelper";

    /**
     * Builds the header for the certificate request. The timestamp is the given offset plus the
     * local clock, and the key type is certName. The header's request id comes from a fresh
     * generateId call rather than from the builder, and no encryption type, signature type, key
     * index or ticket is set.
     */
    @NonNull
    public static Omkms3.Header createCertHeader(long timestamp) {
        HeaderBuilder headerBuilder = HeaderBuilder.builder()

                .requestId(AcPackageFinder.generateId())

                .timestamp(timestamp + TimeUtils.currentTimeMillis())

                .keyType(certName)

                .nonce(AcPackageFinder.generateId())

                .build();
        Omkms3.Header header = Omkms3.Header.newBuilder()
                .setRequestId(AcPackageFinder.generateId())
                .setVersion(headerBuilder.getVersion())
                .setKeyType(headerBuilder.getKeyType())
                .setTimestamp(headerBuilder.getTimestamp())
                .setNonce(headerBuilder.getNonce())
                .build();
        header.toString();
        return header;
    }

    /**
     * Builds the header for requests protected by session keys. It reads the time offset itself,
     * so callers pass only the context. Request id and nonce come from the builder, the key type
     * is "SessionKey", and the UAK index and ticket tie the request to the app and to the earlier
     * ticket exchange.
     */
    @NonNull
    public static Omkms3.Header buildSessionHeader(Context context, KmsRequest kmsRequest,
                                                   String ticket) {
        long timestamp = TimeSync.getInstance().getTimeOffset(context);

        HeaderBuilder headerBuilder = HeaderBuilder.builder()

                .requestId(AcPackageFinder.generateId())

                .keyType("SessionKey")

                .timestamp(timestamp + TimeUtils.currentTimeMillis())

                .nonce(AcPackageFinder.generateId())

                .build();
        Omkms3.UAKIndex uakIndex = Omkms3.UAKIndex.newBuilder()
                .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                .build();
        Omkms3.Header header = Omkms3.Header.newBuilder()
                .setRequestId(headerBuilder.getRequestId())
                .setVersion(headerBuilder.getVersion())
                .setEncType(headerBuilder.getEncType())
                .setSigType(headerBuilder.getSigType())
                .setKeyType(headerBuilder.getKeyType())
                .setTimestamp(headerBuilder.getTimestamp())
                .setNonce(headerBuilder.getNonce())
                .setUakIndex(uakIndex)
                .setTicket(ticket)
                .build();
        header.toString();
        return header;
    }

    /**
     * Same header as buildSessionHeader, except that the nonce is the caller's otherId instead of
     * a generated id. Two calls with the same otherId therefore produce the same nonce, and
     * keeping it distinct is up to the caller.
     */
    @NonNull
    public static Omkms3.Header buildSessionHeaderWithSuffix(Context context, KmsRequest kmsRequest,
                                                             String ticket, String otherId) {
        long timestamp = TimeSync.getInstance().getTimeOffset(context);

        HeaderBuilder headerBuilder = HeaderBuilder.builder()

                .requestId(AcPackageFinder.generateId())

                .keyType("SessionKey")

                .timestamp(timestamp + TimeUtils.currentTimeMillis())

                .nonce(otherId)

                .build();
        Omkms3.UAKIndex uakIndex = Omkms3.UAKIndex.newBuilder()
                .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                .build();
        Omkms3.Header header = Omkms3.Header.newBuilder()
                .setRequestId(headerBuilder.getRequestId())
                .setVersion(headerBuilder.getVersion())
                .setEncType(headerBuilder.getEncType())
                .setSigType(headerBuilder.getSigType())
                .setKeyType(headerBuilder.getKeyType())
                .setTimestamp(headerBuilder.getTimestamp())
                .setNonce(headerBuilder.getNonce())
                .setUakIndex(uakIndex)
                .setTicket(ticket)
                .build();
        header.toString();
        return header;
    }

    /**
     * Builds the white-box header; the timestamp argument is an offset added to the local clock,
     * so 0 yields local time. The WBKeyIndex records app name, white-box id, version and key id
     * from the app info. The request id is generated again rather than taken from the builder.
     */
    @NonNull
    public static Omkms3.Header buildWbHeader(KmsRequest kmsRequest, long timestamp) {
        HeaderBuilder headerBuilder = HeaderBuilder.builder()

                .requestId(AcPackageFinder.generateId())

                .keyType("WB")

                .timestamp(timestamp + TimeUtils.currentTimeMillis())

                .nonce(AcPackageFinder.generateId())

                .build();
        Omkms3.WBKeyIndex wbKeyIndex = Omkms3.WBKeyIndex.newBuilder()
                .setAppName(new String(kmsRequest.getAppInfo().getAppName()))
                .setWbId(new String(kmsRequest.getAppInfo().getWbId()))
                .setWbVersion(kmsRequest.getAppInfo().getWbVersion())
                .setKeyId(new String(kmsRequest.getAppInfo().getWbKeyId()))
                .build();
        Omkms3.Header header = Omkms3.Header.newBuilder()
                .setRequestId(AcPackageFinder.generateId())
                .setVersion(headerBuilder.getVersion())
                .setEncType(headerBuilder.getEncType())
                .setSigType(headerBuilder.getSigType())
                .setKeyType(headerBuilder.getKeyType())
                .setTimestamp(headerBuilder.getTimestamp())
                .setNonce(headerBuilder.getNonce())
                .setWbKeyIndex(wbKeyIndex)
                .build();
        header.toString();
        return header;
    }

    /**
     * Builds the header for the cert-based calls: key type "OTK", the app name as username, and
     * the wrapped session key as the ticket. The timestamp argument is an offset added to the
     * local clock, so the cert-based time call passes 0 and the cert-based ticket call passes the
     * synced offset.
     */
    @NonNull
    public static Omkms3.Header buildOtkHeader(AppInfo kmsAppInfo,
                                               long timestamp,
                                               byte[] enveloped) {
        HeaderBuilder headerBuilder = HeaderBuilder.builder()

                .requestId(AcPackageFinder.generateId())

                .keyType("OTK")

                .timestamp(timestamp + TimeUtils.currentTimeMillis())

                .nonce(AcPackageFinder.generateId())

                .build();



        // Flag 2 of Android's Base64 is NO_WRAP, so the encoded ticket has no line breaks inside
        // the JSON header and the digest.
        Omkms3.Header header = Omkms3.Header.newBuilder()
                .setRequestId(AcPackageFinder.generateId())
                .setVersion(headerBuilder.getVersion())
                .setEncType(headerBuilder.getEncType())
                .setSigType(headerBuilder.getSigType())
                .setKeyType(headerBuilder.getKeyType())
                .setUsername(new String(kmsAppInfo.getAppName()))
                .setTimestamp(headerBuilder.getTimestamp())
                .setNonce(headerBuilder.getNonce())
                // the cert-encrypted session key travels as the ticket
                .setTicket(Base64.encodeToString(enveloped,2))
                .build();
        header.toString();
        return header;
    }

}
