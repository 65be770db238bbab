/*
 * Adapts StatsAccumulator.add to ObjIntConsumer so int values can feed running statistics.
 */
package com.veldatia.credits;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjIntConsumer;

public final class IntStatsAccumulator implements ObjIntConsumer {

  /**
   * An object that is not a StatsAccumulator fails the cast.
   */
  @Override
  public final void accept(Object object, int value) {
    ((StatsAccumulator) object).add(value);
  }
}
