package com.platform.usercenter.liveeventbus.core;

import java.io.Serializable;

/**
 * Marker interface for events that are keyed by their class name.
 */
public interface LiveEvent extends Serializable {
}
