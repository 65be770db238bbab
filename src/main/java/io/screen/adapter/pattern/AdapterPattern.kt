package io.screen.adapter.pattern

/**
 * How a screen is adapted to its design size ([io.screen.adapter.port.IScreenConfig.designSize]).
 * Nothing adapts by one yet, so it has no members.
 */
interface AdapterPattern
