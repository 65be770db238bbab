/*
 * getInstance(Context) yields a manager, which has no public constructor. loadPA takes a
 * SandboxConfig and reports to an OutcomeReceiver on the given Executor: a SandboxedPA on success
 * or a SandboxException on failure. unloadPA names the target by package name and descriptor plus
 * a caller string. As written, every body throws RuntimeException.
 */
package com.oplus.sandbox;

import android.content.Context;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class OplusSandboxManager {
  private OplusSandboxManager() {
    throw new RuntimeException("stub");
  }

  public static OplusSandboxManager getInstance(Context context) {
    throw new RuntimeException("stub");
  }

  public void loadPA(SandboxConfig sandboxConfig, Executor executor,
      OutcomeReceiver<SandboxedPA, SandboxException> receiver) {
    throw new RuntimeException("stub");
  }

  public void unloadPA(String appPackageName, String descriptor, String caller) {
    throw new RuntimeException("stub");
  }
}
