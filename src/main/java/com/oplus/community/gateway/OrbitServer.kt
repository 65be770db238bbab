/*
 * Declares an empty singleton object with no members or state.
 */
package com.oplus.community.gateway

object OrbitServer
