/*
 * Provides an initialize method with an empty body, so calling it has no effect.
 */
package com.veldatia.credits;

public abstract class EmptyInitializer {
  public static void initialize() {}
}
