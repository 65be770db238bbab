/*
 * Parcelable record of a PA's apk name, implementation class name, version code, PA name, path and
 * descriptor. It is assembled through the nested Builder's chained setters and build(), and read
 * back through the getters. The protected Parcel constructor is the read side matching
 * writeToParcel. As written, every body throws RuntimeException.
 */
package com.oplus.sandbox;

import android.os.Parcel;
import android.os.Parcelable;

public class PAInfo implements Parcelable {
  public static final Parcelable.Creator<PAInfo> CREATOR = null;

  protected PAInfo(Parcel parcel) {
    throw new RuntimeException("stub");
  }

  public String getApkName() {
    throw new RuntimeException("stub");
  }

  public String getImplClassName() {
    throw new RuntimeException("stub");
  }

  /**
   * A long, matching the long passed to Builder.setVersionCode and the version carried by
   * SandboxedPA.
   */
  public long getVersionCode() {
    throw new RuntimeException("stub");
  }

  public String getPAName() {
    throw new RuntimeException("stub");
  }

  public String getPath() {
    throw new RuntimeException("stub");
  }

  public String getDescriptor() {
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

  /**
   * Each setter returns a Builder so calls can be chained before a final build().
   */
  public static class Builder {
    public Builder() {
      throw new RuntimeException("stub");
    }

    public Builder setApkName(String apkName) {
      throw new RuntimeException("stub");
    }

    public Builder setImplClassName(String implClassName) {
      throw new RuntimeException("stub");
    }

    public Builder setVersionCode(long versionCode) {
      throw new RuntimeException("stub");
    }

    public Builder setPAName(String paName) {
      throw new RuntimeException("stub");
    }

    public Builder setPath(String path) {
      throw new RuntimeException("stub");
    }

    public Builder setDescriptor(String descriptor) {
      throw new RuntimeException("stub");
    }

    public PAInfo build() {
      throw new RuntimeException("stub");
    }
  }
}
