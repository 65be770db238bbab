/*
 * Provides an initialize method with an empty body, which has no effect when called.
 */
package com.veldatia.credits;

public abstract class PlaceholderInitializer {
  public static void initialize() {}
}
