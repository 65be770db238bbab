/*
 * Abstract class with an empty body; it cannot be instantiated itself.
 */
package com.veldatia.credits;

public abstract class j36 {}
