/*
 * Copies an array into a read-only list and rejects null elements on the way.
 */
package com.veldatia.credits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {

  public static List unmodifiableListOf(Object[] objs) {
    List list = new ArrayList(objs.length);
    for (Object obj : objs) {
      // A null element throws NullPointerException here, so no list is returned.
      Objects.requireNonNull(obj);
      list.add(obj);
    }
    return Collections.unmodifiableList(list);
  }
}
