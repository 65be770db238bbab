/*
 * Shows a loaded article on the details screen: the view model builds the item list, then on the
 * main thread the adapter gets the cached list and the state layout turns normal. An optional
 * reading task starts read tracking, and a successful report starts reading reports and shows the
 * progress bar.
 */
package com.oplus.community.threads.details.ui.fragment

import android.view.View
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.widget.StateLayout
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.shorts.databinding.FragmentThreadsDetailsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadArticleDetails(
    fragment: ThreadsDetailsFragment,
    article: CircleArticle,
    actionMethod: IActionMethod,
    binding: FragmentThreadsDetailsBinding,
    readPostsTask: ReadPosts?
) {
    val threadsDetailsViewModel = fragment.threadsDetailsViewModel
    val requireActivity = fragment.requireActivity()
    // Runs on the caller's dispatcher before the switch to Main; the adapter then reads the list
    // this call cached.
    threadsDetailsViewModel.generateItemListForThreadDetails(requireActivity, article, actionMethod)
    withContext(Dispatchers.Main) {
        // The helper is only reset when the adapter receives its first data
        val wasEmpty = fragment.mRichAdapter.itemCount == 0
        fragment.mRichAdapter.setDiffNewData(fragment.threadsDetailsViewModel.getThreadDetailsCacheList())
        if (wasEmpty) {
            fragment.mAdapterHelper.resetAdapter()
        }
        binding.stateLayout.setState(StateLayout.NORMAL)
        // Without a reading task no read tracking is set up; e.g. second = 30 gives 30000 ms.
        if (readPostsTask != null) {
            // The task duration is given in seconds
            fragment.threadsDetailsViewModel.initReadStatsManager(readPostsTask.second * 1000L) {
                fragment.threadsDetailsViewModel.reportStartReadingTask(fragment.threadId) { result ->
                    if (result is Result.Success && result.data != null) {
                        fragment.threadsDetailsViewModel.startReportReading()
                        val root = binding.readingProgress.root
                        root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
