/*
 * Builds the ordered lists of UI models that the thread, quote and comment detail screens display.
 * Each public method first gets a list of parsed BaseThreadItem objects from
 * ThreadDetailsParseUtils. It then passes that list to one of two private converters, which map
 * each item to the UI model for its type and keep the parser's order. The comment converter knows
 * fewer item types than the thread converter, and both drop any item that has no branch. The
 * thread converter also takes the CircleArticle, which chooses between compact and full video
 * layouts and is handed to multi-image models; quotes pass null for it.
 */
package com.oplus.community.threads.details.ui.utils

import android.content.Context
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.data.parse.ThreadDetailsParseUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.CommentDetailsDividerItem
import com.oplus.community.model.entity.item.CommentDetailsFooterItem
import com.oplus.community.model.entity.item.CommentDetailsHeaderItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.model.entity.item.ThreadDetailsExtendInfoItem
import com.oplus.community.model.entity.item.ThreadDetailsFeatureLabelItem
import com.oplus.community.model.entity.item.ThreadDetailsHeaderItem
import com.oplus.community.model.entity.item.ThreadDetailsPollFooterItem
import com.oplus.community.model.entity.item.ThreadDetailsPollHeaderItem
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionFooter
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionHeader
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionItem
import com.oplus.community.model.entity.item.ThreadDetailsQuoteAuthorItem
import com.oplus.community.model.entity.item.ThreadDividerItem
import com.oplus.community.model.entity.item.ThreadHiddenContentPromptItem
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.model.entity.item.ThreadMultiImageItem
import com.oplus.community.model.entity.item.ThreadTitleItem
import com.oplus.community.model.entity.item.ThreadVideoItem
import com.oplus.community.model.entity.item.ThreadVideoLinkItem
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsContentItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsDividerItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsFooterItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsHeaderItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsImageItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsVideoItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsVideoLinkItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsContentItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsDividerItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsExtendItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsFeatureLabelItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsHasHiddenContentUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsHeaderItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsImageItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsMultiImageItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsPollFooterItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsPollHeaderItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsPollOptionFooterUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsPollOptionHeaderUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsPollOptionItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsQuoteAuthorItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsTitleItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsVideoFullItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsVideoItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsVideoLinkFullItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsVideoLinkItemUiModel

/**
 * Has no fields, so calls share no state between them and each result depends only on its
 * arguments and the parser's output.
 */
object ThreadUtils {

    /**
     * Maps parsed comment items to comment-specific UI models in their original order. Only seven
     * types have a branch. Other types, such as titles, multi-image or poll items, reach the empty
     * else branch and are dropped without any error. For example, [header, content, multi-image,
     * footer] becomes three models: header, content and footer. A new item type from the parser
     * needs its own branch here, or it never appears.
     */
    private fun convertToUiItemListByCommentDetails(
        commentItemList: List<BaseThreadItem>
    ): List<ThreadDetailsItemUiModel> {
        // A new list is built on each call, so the caller owns the result and no converted list is
        // shared between calls.
        val convertUiItemList: MutableList<ThreadDetailsItemUiModel> = mutableListOf()
        commentItemList.forEach {
            // Branches are checked top to bottom. If an item's class extended two of the listed
            // types, only the first matching branch would run.
            when (it) {
                is CommentDetailsHeaderItem -> {
                    CommentDetailsHeaderItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadContentItem -> {
                    // ThreadContentItem is also used for thread bodies, but here it becomes the
                    // comment-specific content model, so the same parsed type is shown with the
                    // comment layout.
                    CommentDetailsContentItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadImageItem -> {
                    CommentDetailsImageItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadVideoItem -> {
                    CommentDetailsVideoItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadVideoLinkItem -> {
                    CommentDetailsVideoLinkItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is CommentDetailsFooterItem -> {
                    CommentDetailsFooterItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is CommentDetailsDividerItem -> {
                    CommentDetailsDividerItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                else -> {}
            }
        }
        return convertUiItemList
    }

    /**
     * Converts thread or quote items, again keeping their order and dropping types that have no
     * branch. threadDetails is null when called from generateQuoteDetailsItemList. Every branch
     * below that reads it therefore has to handle null.
     */
    private fun convertToUiItemListByThreadDetails(
        threadDetails: CircleArticle?,
        threadItemList: List<BaseThreadItem>
    ): List<ThreadDetailsItemUiModel> {
        val convertUiItemList: MutableList<ThreadDetailsItemUiModel> = mutableListOf()
        threadItemList.forEach {
            when (it) {
                is ThreadDetailsHeaderItem -> {
                    ThreadDetailsHeaderItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsFeatureLabelItem -> {
                    ThreadDetailsFeatureLabelItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsExtendInfoItem-> {
                    ThreadDetailsExtendItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadTitleItem -> {
                    ThreadDetailsTitleItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadContentItem -> {
                    ThreadDetailsContentItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadImageItem -> {
                    ThreadDetailsImageItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadMultiImageItem -> {
                    // Multi-image is the only branch that passes the article itself into the UI
                    // model, and it receives null when quote content is converted.
                    ThreadDetailsMultiImageItemUiModel
                        .generateInstance(it, threadDetails)
                        .let(convertUiItemList::add)
                }
                is ThreadVideoItem -> {
                    // The safe call makes a null article count as not a moment. For example, a
                    // moment article gives the compact ThreadDetailsVideoItemUiModel, while a
                    // regular article or a quote (null) gives ThreadDetailsVideoFullItemUiModel.
                    if (threadDetails?.isMomentType() == true) {
                        ThreadDetailsVideoItemUiModel.generateInstance(it).let(convertUiItemList::add)
                    } else {
                        ThreadDetailsVideoFullItemUiModel.generateInstance(it).let(convertUiItemList::add)
                    }
                }
                is ThreadVideoLinkItem -> {
                    // Uses the same rule as video items: compact for moment articles, and full
                    // layout for other articles and for quotes, where the article is null.
                    if (threadDetails?.isMomentType() == true) {
                        ThreadDetailsVideoLinkItemUiModel.generateInstance(it).let(convertUiItemList::add)
                    } else {
                        ThreadDetailsVideoLinkFullItemUiModel.generateInstance(it).let(convertUiItemList::add)
                    }
                }
                is ThreadDetailsQuoteAuthorItem -> {
                    ThreadDetailsQuoteAuthorItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsPollHeaderItem -> {
                    // The poll pieces (poll header, option header, options, option footer, poll
                    // footer) are converted one by one. Their grouping comes only from the order
                    // the parser produced, which this loop keeps.
                    ThreadDetailsPollHeaderItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsPollOptionHeader -> {
                    ThreadDetailsPollOptionHeaderUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsPollOptionItem -> {
                    ThreadDetailsPollOptionItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsPollOptionFooter -> {
                    ThreadDetailsPollOptionFooterUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDetailsPollFooterItem -> {
                    ThreadDetailsPollFooterItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadDividerItem -> {
                    ThreadDetailsDividerItemUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                is ThreadHiddenContentPromptItem -> {
                    // Turns the parser's hidden-content prompt into its own row model, so the
                    // prompt appears at the same position in the list as the parsed item.
                    ThreadDetailsHasHiddenContentUiModel
                        .generateInstance(it)
                        .let(convertUiItemList::add)
                }
                else -> {}
            }
        }
        return convertUiItemList
    }

    /**
     * actionMethod is used only by the parser. The conversion step never sees it.
     */
    fun generateCommentDetailsItemList(
        comment: CommentDTO,
        actionMethod: IActionMethod?
    ): List<ThreadDetailsItemUiModel> {
        val itemList = ThreadDetailsParseUtils.generateCommentDetailsItemList(comment, actionMethod)
        return convertToUiItemListByCommentDetails(itemList)
    }

    /**
     * The attachment list in the second element of the Pair comes straight from the parser and is
     * returned unchanged. Only the first element is converted, with a null article, so quoted
     * videos always use the full layouts.
     */
    fun generateQuoteDetailsItemList(
        quotable: Quotable
    ): Pair<List<ThreadDetailsItemUiModel>, List<AttachmentInfoDTO>> {
        val data = ThreadDetailsParseUtils.generateQuoteDetailsItemList(quotable)
        return convertToUiItemListByThreadDetails(null, data.first) to data.second
    }

    /**
     * Passes the same article to both the parser and the converter, so the choice of video layout
     * matches the article that was parsed.
     */
    fun generateThreadDetailsItemList(
        context: Context,
        threadDetails: CircleArticle,
        actionMethod: IActionMethod?
    ): List<ThreadDetailsItemUiModel> {
        val data =
            ThreadDetailsParseUtils.generateThreadDetailsItemList(context, threadDetails, actionMethod)
        return convertToUiItemListByThreadDetails(
            threadDetails = threadDetails,
            threadItemList = data
        )
    }
}
