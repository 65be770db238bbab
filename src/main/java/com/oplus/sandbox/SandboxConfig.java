/*
 * Describes which PA to load for OplusSandboxManager.loadPA. The private constructor means a
 * SandboxConfig can only come from Builder.build(). The Builder takes a PA file through paFile,
 * and a package name, PA name and descriptor through paToConnect. The getters return those values.
 */
package com.oplus.sandbox;

import java.io.File;

public class SandboxConfig {
  private SandboxConfig() {
    throw new RuntimeException("stub");
  }

  public String getAppPackageName() {
    throw new RuntimeException("stub");
  }

  public String getDescriptor() {
    throw new RuntimeException("stub");
  }

  public String getPAName() {
    throw new RuntimeException("stub");
  }

  public File getPAFile() {
    throw new RuntimeException("stub");
  }

  public static final class Builder {
    public Builder() {
      throw new RuntimeException("stub");
    }

    public Builder paFile(File paFile) {
      throw new RuntimeException("stub");
    }

    /**
     * One call supplies all three identifiers; getAppPackageName, getPAName and getDescriptor
     * return them.
     */
    public Builder paToConnect(String appPackageName, String PAName, String descriptor) {
      throw new RuntimeException("stub");
    }

    public SandboxConfig build() {
      throw new RuntimeException("stub");
    }
  }
}
