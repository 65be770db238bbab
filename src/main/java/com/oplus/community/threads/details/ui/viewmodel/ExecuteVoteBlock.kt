/*
 * Emits a loading state, then the repository's vote result, into a LiveData builder scope.
 */
package com.oplus.community.threads.details.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.PollOption

internal suspend fun ThreadsDetailsViewModel.executeVoteBlock(
    scope: LiveDataScope<Result<List<ResultOption>>>,
    pair: Pair<Long, PollOption>
) {
    scope.emit(Result.Loading)
    // The pair holds the poll id first, but executeVote takes the option id first.
    val optionId = pair.second.id
    val pollId = pair.first
    scope.emit(repository.executeVote(optionId, pollId))
}
