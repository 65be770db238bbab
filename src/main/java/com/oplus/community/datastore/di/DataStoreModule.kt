/*
 * Declares an empty singleton object with no members or state.
 */
package com.oplus.community.datastore.di

object DataStoreModule
