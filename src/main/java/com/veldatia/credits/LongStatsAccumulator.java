/*
 * Adapts StatsAccumulator.add to ObjLongConsumer so long values can feed running statistics.
 */
package com.veldatia.credits;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjLongConsumer;

public final class LongStatsAccumulator implements ObjLongConsumer {

  /**
   * An object that is not a StatsAccumulator fails the cast.
   */
  @Override
  public final void accept(Object object, long value) {
    ((StatsAccumulator) object).add(value);
  }
}
