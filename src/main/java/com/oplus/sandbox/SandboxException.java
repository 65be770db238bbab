/*
 * Failure value for OutcomeReceiver in OplusSandboxManager.loadPA, carrying an integer error code
 * and a message. It extends Throwable directly, not Exception, so a catch of Exception does not
 * catch it. It is Parcelable so it can be written to and read from a Parcel. The static fields
 * name the error codes for connect, install, server and client failures.
 */
package com.oplus.sandbox;

import android.os.Parcel;
import android.os.Parcelable;

public class SandboxException extends Throwable implements Parcelable {
  public static int CONNECT_FAILED_PA_NOT_FOUND;

  public static int CONNECT_FAILED_PA_NOT_GRANTED;

  public static int INSTALL_FAILED_ALREADY_EXIST;

  public static int INSTALL_FAILED_INVALID_PA;

  public static int INSTALL_FAILED_INSUFFICIENT_STORAGE;

  public static int INSTALL_FAILED_OLDER_VERSION;

  public static int SERVER_ERROR;

  public static int CLIENT_ERROR;

  /**
   * errorCode is meant to be one of the static codes above and is returned by getErrorCode.
   */
  public SandboxException(int errorCode, String errorMessage) {
    super();
    throw new RuntimeException("stub");
  }

  protected SandboxException(Parcel in) {
    super();
    throw new RuntimeException("stub");
  }

  public int getErrorCode() {
    throw new RuntimeException("stub");
  }

  public String getErrorMessage() {
    throw new RuntimeException("stub");
  }

  @Override
  public int describeContents() {
    throw new RuntimeException("stub");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    throw new RuntimeException("stub");
  }
}
