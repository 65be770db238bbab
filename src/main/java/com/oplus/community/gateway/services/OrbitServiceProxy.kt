/*
 * Declares an empty interface with no members.
 */
package com.oplus.community.gateway.services

interface OrbitServiceProxy
