package com.oplus.community.api.navigation

/** Keeps the receivers of the destination DSL apart. */
@DslMarker
annotation class DestinationDsl
