/*
 * Success value of OplusSandboxManager.loadPA: the PA's IBinder interface paired with its version
 * code, written to and read from a Parcel. Callers talk to the loaded PA through getInterface.
 */
package com.oplus.sandbox;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class SandboxedPA implements Parcelable {
  public static final Parcelable.Creator<SandboxedPA> CREATOR = null;

  public SandboxedPA(IBinder anInterface, long paVersionCode) {
    throw new RuntimeException("stub");
  }

  protected SandboxedPA(Parcel in) {
    throw new RuntimeException("stub");
  }

  public IBinder getInterface() {
    throw new RuntimeException("stub");
  }

  public long getPAVersionCode() {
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
