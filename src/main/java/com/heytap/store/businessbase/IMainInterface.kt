/*
 * Declares an empty marker interface with no members.
 */
package com.heytap.store.businessbase

interface IMainInterface
