/*
 * Provides an initialize entry point that does nothing when called.
 */
package com.veldatia.credits;

public abstract class BlankInitializer {
  public static void initialize() {}
}
