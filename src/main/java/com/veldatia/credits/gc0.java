/*
 * Declares an abstract class whose body holds no members at all.
 */
package com.veldatia.credits;

public abstract class gc0 {}
