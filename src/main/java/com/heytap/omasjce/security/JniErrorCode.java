/*
 * Defines the negative integer codes that native crypto calls report, grouped into ranges: general
 * failures from -1 to -13, OpenSSL failures at -10001 and beyond, CMS from -20001, X509 from
 * -30001 and SM2 from -40001, with each range's base value also a constant. getMessage turns a
 * code passed as decimal text into a short English message. It falls back to a fixed text for
 * numbers it does not list and to the input itself when the text is not a number.
 */
package com.heytap.omasjce.security;

import androidx.annotation.Keep;

@Keep
public class JniErrorCode{
    /**
     * OK and UNKNOW have no case in getMessage, so parsing "0" or "-1" yields the default "UNKnow
     * Exception" text rather than a success message.
     */
    public static final int OK = 0;                             /*ok*/
    public static final int UNKNOW = -1;                        /*unknow*/
    public static final int INPUT_INVALID = -2;                 /*wrong input*/
    public static final int OUTPUT_BUFFER_TOOSMALL = -3;        /*require larger output buffer*/
    public static final int WRONG_KEY_SIZE = -4;                /*invalid key size*/
    /**
     * Shares its comment with MALLOC_FAILED but not its value; getMessage names only -7, so "-5"
     * falls to the default text.
     */
    public static final int MEM_NOT_ENOUGH = -5;                /*malloc failed*/
    public static final int WRONG_PADDING_TYPE = -6;            /*invalid android padding type*/
    public static final int MALLOC_FAILED = -7;                 /*malloc failed*/
    public static final int PBKDF_FAILED = -8;                  /*pbkdf error*/
    public static final int ECC_PUBKEY_INVALID = -9;           /* ecc public key parse error */
    public static final int CREATE_ECC_KEY = -10;               /* create ecc key failed */
    public static final int ECC_NID_INVALID = -11;  
    public static final int GEN_ECC_KEY = -12;                  /* generator ECC key */
    public static final int CODE_NEED_IMPLEMENTATION = -13;     /* to be completed */


    /**
     * Each code from -10001 to -10009 in this group has its own case in getMessage.
     */
    public static final int OPENSSL_CREATE_CTX = -10001;                    /* evp create cipher context failed */
    public static final int OPENSSL_INIT_CTX = -10002;                 /* evp cipher init failed */
    public static final int OPENSSL_UPDATE = -10003;                /* evp update failed */
    public static final int OPENSSL_FINAL = -10004;                /* evp final failed */
    public static final int OPENSSL_SET_AAD_FAILED = -10005;           /* set aad failed */
    public static final int OPENSSL_SET_TAG_FAILED = -10006;           /* auth mode set tag failed */
    public static final int OPENSSL_GET_TAG_FAILED = -10007;           /* fetch auth tag failed */
    public static final int OPENSSL_SET_IV_SIZE_FAILED = -10008;       /* set iv length failed*/
    public static final int OPENSSL_READ_PUBKEY_FAILED = -10009;                 /* read public key failed */

    /**
     * From here the values have six digits, so getMessage matches "-100010" to the private key
     * message while "-10010" has no case and gets the default text.
     */
    public static final int OPENSSL_READ_PRIVKEY_FAILED = -100010;              /* read private key failed */
    public static final int OPENSSL_SET_PADDING_TYPE = -100011;              /* set padding type failed */
    public static final int OPENSSL_SET_MD_TYPE = -100012;         /* set md type failed */
    public static final int OPENSSL_SIGN_FAILED = -100013;         /* sign failed */
    public static final int OPENSSL_VERIFY_INVALID = -100014;      /* signature invalid */
    public static final int OPENSSL_VERIFY_ERROR = -100015;        /* verify error */
    public static final int WRONG_MD_TYPE = -100016;               /* wrong md type */
    public static final int OPENSSL_DETERMIN_LENGTH_FAILED = -100017;
    public static final int OPENSSL_ENCRYPT_FAILED = -100018;
    public static final int OPENSSL_DECRYPT_FAILED = -100019;
    public static final int OPENSSL_SET_OAEP_MD_FAILED = -100020;  
    public static final int OPENSSL_SET_OAEP_LABEL_FAILED = -100021; 
    /**
     * Back at five digits; "-10022" selects the padding failure message.
     */
    public static final int OPENSSL_SET_PADDING_MODE_FAILED = -10022;

    /**
     * OPENSSL_ECDH_COMPUT_KEY and PADDING_ERR both equal -10023, so the number alone cannot tell
     * them apart; neither of them, nor -10024 or -10025, has a case in getMessage.
     */
    public static final int OPENSSL_ECDH_COMPUT_KEY = -10023; 
    public static final int PADDING_ERR = -10023;                                        /* padding error */
    public static final int OPENSSL_GEN_RAND = -10024;
    public static final int OPENSSL_GET_EC_POINT = -10025;



    /*SM2 */
    public static final int SM2_BASE = -40000;
    /**
     * SM2_BASE and these three codes all have cases in getMessage; the base itself maps to the
     * generic "SM2 Exception" text.
     */
    public static final int SM2_CURVE_INVALID = -40001;     /* sm2 curve invalid */
    public static final int SM2_ENCRYPTION_FAILED = -40002; /* sm2 encryption fail */
    public static final int SM2_DECRYPTION_FAILED = -40003; /* sm2 decryption fail */

    /*X509*/
    public static final int X509_BASE = -30000;           /* x509 base */
    /**
     * Every X509 code here, plus X509_BASE, has its own case in getMessage.
     */
    public static final int X509_INVALID = -30001;        /* CERT parse error */
    public static final int X509_BIO_READ_FAILED = -30002;   /* BIO read certificate failed */
    public static final int X509_PARSE_PUBLIC_KEY = -30003;         /* parse public key from certificate failed */
    public static final int X509_NOT_ECC_CERT = -30004;         /* Certificate's public key is not ecc type */
    public static final int X509_WRITE_DER_FAILED = -30005;          /* write certificate into der format failed */

    /*CMS*/
    public static final int CMS_BASE = -20000;
    /**
     * No CMS code, base included, appears in getMessage, so each maps to the default text.
     */
    public static final int CMS_ENCRYPTED_PACK = -20001;                      /* encrypted pack error */
    public static final int CMS_SIGN_PACK = -20002;                             /* sign pack error */
    public static final int CMS_ENVELOP_PACK = -20003;                          /* envelop pack error */
    public static final int CMS_DIGEST_PACK = -20004;                           /* digest pack error */
    public static final int CMS_ENCRYPTED_UNPACK = -20005;                   
    public static final int CMS_SIGN_UNPACK = -20006;
    public static final int CMS_ENVELOP_UNPACK = -20007;
    public static final int CMS_DIGEST_UNPACK = -20008;
    public static final int CMS_RECIPIENT_CERT_INVALID = -20009;


    /**
     * Accepts the code as text, so native error strings can be passed straight through; the result
     * is never null unless the input is null.
     */
    public static String getMessage(String errorCode) {
        int code;
        String message = errorCode;
        try {
            // Integer.parseInt throws NumberFormatException for null, surrounding spaces, a
            // decimal point or a value outside the int range.
            code = Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            // Non-numeric text is returned unchanged, so a caller can pass an already readable
            // message, e.g. "bad key" comes back as "bad key".
            return errorCode;
        }

        // Lookup is by exact value: "-3" gives "Output buffer too small", while an unlisted number
        // such as "-8" or "42" reaches the default branch.
        switch (code) {
            case INPUT_INVALID:
                message = "Input invalid";
                break;
            case OUTPUT_BUFFER_TOOSMALL:
                message = "Output buffer too small";
                break;
            case WRONG_KEY_SIZE:
                message = "Wrong key size";
                break;
            case WRONG_PADDING_TYPE:
                message = "Wrong padding type";
                break;
            case MALLOC_FAILED:
                message = "JNI malloc failed";
                break;
            //evp
            case OPENSSL_CREATE_CTX:
                message = "Openssl create EVP_CIPHER_CTX Exception";
                break;
            case OPENSSL_INIT_CTX:
                message = " Openssl init EVP_CIPHER_CTX failed";
                break;
            case OPENSSL_UPDATE:
                message = "Openssl update failed";
                break;
            case OPENSSL_FINAL:
                message = "Openssl failed";
                break;
            case OPENSSL_SET_AAD_FAILED:
                message = "Openssl set aad failed";
                break;
            case OPENSSL_SET_TAG_FAILED:
                message = "Openssl set tag failed";
                break;
            case OPENSSL_GET_TAG_FAILED:
                message = "Openssl get tag failed";
                break;
            case OPENSSL_SET_IV_SIZE_FAILED:
                message = "Openssl set IV size failed";
                break;
            case OPENSSL_READ_PUBKEY_FAILED:
                message = "Openssl read public key failed";
                break;

            //rsa
            case OPENSSL_READ_PRIVKEY_FAILED:
                message = "Openssl read private key failed";
                break;
            case OPENSSL_SET_PADDING_TYPE:
                message = "Openssl set padding type failed";
                break;
            case OPENSSL_SET_MD_TYPE:
                message = "Openssl set mode type failed";
                break;
            case OPENSSL_SIGN_FAILED:
                message = "Openssl sign failed";
                break;
            case OPENSSL_VERIFY_INVALID:
                message = "Openssl verity invalid";
                break;
            case OPENSSL_VERIFY_ERROR:
                message = "Openssl verify error";
                break;
            case OPENSSL_DECRYPT_FAILED:
                message = "Openssl decrypt failed";
                break;
            case OPENSSL_ENCRYPT_FAILED:
                message = "Openssl encrypt failed";
                break;
            case WRONG_MD_TYPE:
                message = "Wrong mode type";
                break;
            case OPENSSL_SET_OAEP_MD_FAILED:
                message = "Openssl set oaep mode failed";
                break;
            case OPENSSL_SET_OAEP_LABEL_FAILED:
                message = "Openssl set oaep label failed";
                break;
            case OPENSSL_SET_PADDING_MODE_FAILED:
                message="Openssl set padding failed";
                break;
            //X509
            case X509_INVALID:
                message = "X509 invalid";
                break;
            case X509_BIO_READ_FAILED:
                message = "X509 BIO read failed";
                break;
            case X509_NOT_ECC_CERT:
                message = "X509 not ecc CERT";
                break;
            case X509_PARSE_PUBLIC_KEY:
                message = "X509 parse public key exception";
                break;
            case X509_WRITE_DER_FAILED:
                message = "X509 write der failed";
                break;
            // The base value gets a generic X509 message, separate from the specific -30001 to
            // -30005 cases.
            case X509_BASE:
                message = "X509 Exception";
                break;

            //sm2
            case SM2_CURVE_INVALID:
                message = "SM2 curve invalid";
                break;
            case SM2_BASE:
                message = "SM2 Exception";
                break;
            case SM2_ENCRYPTION_FAILED:
                message = "SM2 encryption failed";
                break;
            case SM2_DECRYPTION_FAILED:
                message = "SM2 decryption failed";
                break;    

            // Catches OK, UNKNOW, MEM_NOT_ENOUGH, every ECC, PBKDF, CMS and unlisted OpenSSL code,
            // as well as any number outside these ranges.
            default:
                message = "UNKnow Exception";
                break;
        }

        return message;
    }
}
