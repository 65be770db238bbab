package com.oplus.community.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.db.bean.ArticleDraftsBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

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

        assertEquals("second", dao.getArticleData(7, 1)?.title)
        assertNull(dao.getArticleData(7, 2))

        dao.deleteArticleByUserId(7, 1)
        assertNull(dao.getArticleData(7, 1))
    }
}
