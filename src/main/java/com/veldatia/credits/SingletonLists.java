/*
 * Wraps one element in a read-only list and rejects null.
 */
package com.veldatia.credits;

import java.util.List;

public abstract class SingletonLists {

  public static List singletonList(Object item) {
    return ImmutableLists.unmodifiableListOf(new Object[] {item});
  }
}
