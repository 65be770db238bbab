/*
 * Abstract and memberless, so new on this class will not compile.
 */
package com.veldatia.credits;

public abstract class gj0 {}
