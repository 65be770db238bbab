/*
 * Provides an initialize method with an empty body, which does nothing.
 */
package com.veldatia.credits;

public abstract class StubInitializer {
  public static void initialize() {}
}
