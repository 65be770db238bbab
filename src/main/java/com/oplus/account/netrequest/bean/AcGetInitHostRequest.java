/*
 * Request type with no fields; Gson serializes an instance as {}.
 */
package com.oplus.account.netrequest.bean;

public class AcGetInitHostRequest {
}
