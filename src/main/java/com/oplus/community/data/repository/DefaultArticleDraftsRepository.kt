/*
 * Injectable implementation of the article-drafts contract, built with an ArticleDao supplied by
 * dependency injection.
 */
package com.oplus.community.data.repository

import com.oplus.community.database.dao.ArticleDao
import javax.inject.Inject

class DefaultArticleDraftsRepository @Inject constructor(
    private val articleDao: ArticleDao
) : ArticleDraftsRepository {

}
