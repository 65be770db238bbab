/*
 * Runs the Room AppDatabase in memory and checks its DAOs' storage rules. It covers article drafts
 * keyed per user and type, user rows written with and without extras, and the mention history's
 * size limit. Each test instance gets a fresh database, which tearDown closes. runBlocking makes
 * each test body a coroutine, so the DAO calls run in order on the test thread.
 */
package com.oplus.community.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.db.bean.ArticleDraftsBean
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * allowMainThreadQueries is needed because the queries run on the test thread, which
     * Robolectric treats as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun draftsAreStoredReplacedAndDeletedPerUserAndType() = runBlocking {
        val dao = db.articleDao
        dao.insertArticle(ArticleDraftsBean(localId = "d1", userId = 7, articleType = 1, title = "first"))
        dao.insertArticle(ArticleDraftsBean(localId = "d1", userId = 7, articleType = 1, title = "second"))

        // The second insert with the same localId replaced the first rather than adding a row.
        // Type 2 was never stored for user 7, so it reads back null.
        assertEquals("second", dao.getArticleData(7, 1)?.title)
        assertNull(dao.getArticleData(7, 2))

        dao.deleteArticleByUserId(7, 1)
        assertNull(dao.getArticleData(7, 1))
    }

    @Test
    fun usersKeepTheirExtrasAndMentionHistoryKeepsTheNewest() = runBlocking {
        db.userDao.updateUserInfo(UserInfo(id = 5, _nickname = "ann", maxRenameCount = 2), withExtras = true)
        // Written without withExtras, this update changes the nickname but keeps the stored
        // maxRenameCount of 2.
        db.userDao.updateUserInfo(UserInfo(id = 5, _nickname = "anna"))
        assertEquals("anna", db.userDao.getUserInfo(5)?.nickname)
        assertEquals(2, db.userDao.getUserInfo(5)?.maxRenameCount)

        val history = db.mentionHistoryDao
        for (id in 1L..3L) {
            val user = SlimUserInfo(id, "u$id", "", null)
            // Each user gets the ordinal getNextOrdinal picks and is inserted with limit 2, so
            // only two of ids 1, 2 and 3 remain.
            history.insert(user.copy(ordinal = history.getNextOrdinal(user)), limit = 2)
        }
        // Newest first: id 1 was dropped when 3 came in, leaving 3 then 2.
        assertEquals(listOf(3L, 2L), history.getAllHistory().map { it.id })
    }
}
