/*
 * An empty repository contract for article drafts, with no operations declared.
 */
package com.oplus.community.data.repository

interface ArticleDraftsRepository {

}
