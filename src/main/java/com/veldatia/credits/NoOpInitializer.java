/*
 * Provides an initialize method that returns at once and changes nothing.
 */
package com.veldatia.credits;

public abstract class NoOpInitializer {
  public static void initialize() {}
}
