/*
 * nextDouble lies in [0,1), so rate 0 is never taken, rate 1 always is, and rate 0.25 is taken
 * about one call in four.
 */
package com.platform.usercenter.mctools.algorithm;

import java.util.Random;

/** Sampling: an event is taken with the given rate (0..1). */
public class SampleHelper {
    private static final Random RANDOM = new Random();

    public static boolean isSampled(double rate) {
        return RANDOM.nextDouble() < rate;
    }
}
