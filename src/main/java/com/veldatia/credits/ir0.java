/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.veldatia.credits;

public abstract class ir0 {}
