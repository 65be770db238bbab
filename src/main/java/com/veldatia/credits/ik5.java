/*
 * Empty abstract type in this package; only subclasses could be instantiated.
 */
package com.veldatia.credits;

public abstract class ik5 {}
