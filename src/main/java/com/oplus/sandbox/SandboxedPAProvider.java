package com.oplus.sandbox;

import android.content.Context;
import android.os.IBinder;

/**
 * Subclasses return the IBinder for a requested descriptor from onLoadPA and do their cleanup in
 * beforeUnloadPA, with mContext available to them as a protected field.
 */
public abstract class SandboxedPAProvider {
  protected Context mContext;

  public SandboxedPAProvider(Context context) {
    throw new RuntimeException("stub");
  }

  public abstract IBinder onLoadPA(String descriptor);

  public abstract void beforeUnloadPA();
}
