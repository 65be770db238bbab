package com.heytap.store.product

import android.os.Looper
import android.view.View
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.http.response.category.DeviceType
import com.heytap.store.product.http.response.category.SurveyConfigBean
import com.heytap.store.product.http.response.category.SurveyType
import com.heytap.store.product.views.NssBubbleView
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.heytap.store.AppLauncher.waitFor

/** P4: the category page's survey bubble shows for an app bubble survey; once the survey is done it stays hidden. */
@RunWith(RobolectricTestRunner::class)
class NssBubbleViewTest {

    @Test
    fun showsUntilTheSurveyIsSubmitted() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val bubble = NssBubbleView(RuntimeEnvironment.getApplication())
        val survey = SurveyConfigBean(surveyType = SurveyType.POPOVER_BUBBLE.value, deviceType = listOf(DeviceType.APP.value),
            surveyUrl = "https://survey.example/nps", visibilityRule = "until_submit")

        bubble.showWithCategoryConfig(survey, NpsType.CATEGORY.type)
        waitFor { bubble.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, bubble.visibility)

        // the survey page reports it is done: the bubble keeps the time and closes 3 s later
        RxBus.get().sendEvent("rx_event_nps_finish", NpsType.CATEGORY.type)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500))
        assertEquals(View.GONE, bubble.visibility)

        bubble.showWithCategoryConfig(survey, NpsType.CATEGORY.type)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bubble.visibility)
    }
}
