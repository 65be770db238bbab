/*
 * An abstract class with no members, so it holds no state and runs no code.
 */
package com.veldatia.credits;

public abstract class EmptyStub147 {
}
