/*
 * Keeps cookies in memory, in one list per host under a key built from only the http scheme and
 * the host, so all ports, paths and schemes of a host share a list. Every method holds the lock
 * while it touches the map. The reads prune expired cookies from the stored lists before copying
 * them out, and remove drops a host's key once its list is empty.
 */
package com.oplus.community.common.net

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A CookieStore kept in memory, indexed by the effective URI (http scheme + host) of each cookie.
 */
open class InMemoryCookieStore(private val name: String) : CookieStore {

    val uriIndex: MutableMap<URI, MutableList<HttpCookie>> = HashMap()

    /**
     * A non-fair lock; every access to uriIndex in this class goes through it.
     */
    private val lock = ReentrantLock(false)

    override fun add(uri: URI?, cookie: HttpCookie?) {
        if (uri == null || cookie == null) return
        lock.withLock {
            val cookies = uriIndex.getOrPut(getEffectiveURI(uri)) { ArrayList() }
            // A cookie with the same name, domain and path replaces the old one.
            cookies.remove(cookie)
            // Because remove runs first, a list holds at most one cookie per name, domain and
            // path, and the newest one wins.
            cookies.add(cookie)
        }
    }

    override fun get(uri: URI?): MutableList<HttpCookie> {
        if (uri == null) return ArrayList()
        lock.withLock {
            val cookies = uriIndex[getEffectiveURI(uri)] ?: return ArrayList()
            // Pruning happens in place, so get also writes; a host whose cookies have all expired
            // keeps an empty list and its key, and getURIs still lists it.
            cookies.removeAll { it.hasExpired() }
            // A copy is returned, so the caller's changes never reach the stored list outside the
            // lock.
            return ArrayList(cookies)
        }
    }

    override fun getCookies(): MutableList<HttpCookie> = lock.withLock {
        uriIndex.values.forEach { list -> list.removeAll { it.hasExpired() } }
        uriIndex.values.flatten().toMutableList()
    }

    override fun getURIs(): MutableList<URI> = lock.withLock { ArrayList(uriIndex.keys) }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        if (uri == null || cookie == null) return false
        lock.withLock {
            val effectiveUri = getEffectiveURI(uri)
            val cookies = uriIndex[effectiveUri] ?: return false
            val removed = cookies.remove(cookie)
            // Removing the empty list keeps getURIs from listing a host that has no cookies left.
            if (cookies.isEmpty()) uriIndex.remove(effectiveUri)
            return removed
        }
    }

    override fun removeAll(): Boolean {
        lock.withLock { uriIndex.clear() }
        return true
    }

    protected fun getEffectiveURI(uri: URI): URI = try {
        // The host is passed as the authority, so port, user info, path, query and fragment are
        // all left out of the key.
        URI("http", uri.host, null, null, null)
    } catch (e: URISyntaxException) {
        // When building the key fails, the URI given is the key as it stands, so such cookies are
        // found only under that exact URI.
        uri
    }

    override fun toString(): String = "InMemoryCookieStore($name)"
}
