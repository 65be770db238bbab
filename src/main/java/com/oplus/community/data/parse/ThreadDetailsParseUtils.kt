/*
 * Turns a CircleArticle, a CommentDTO or a Quotable into an ordered list of BaseThreadItem display
 * items. For a thread, generateThreadDetailsItemList appends items to one shared mutable list in a
 * fixed sequence, so the order of the add calls is the order on screen: header, feature label,
 * title, extend info, content and media, then trailing items that depend on the type. Every branch
 * on thread type goes through commonHandleThreadDetails. Rich text and embedded media are parsed
 * by RichTextParseUtils, and this code then places or annotates the items that come back.
 */
package com.oplus.community.data.parse

import android.content.Context
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentQuotable
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.PollState
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.convertToAttachmentUiModelByLink
import com.oplus.community.model.entity.getPollState
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.CommentDetailsDividerItem
import com.oplus.community.model.entity.item.CommentDetailsFooterItem
import com.oplus.community.model.entity.item.CommentDetailsHeaderItem
import com.oplus.community.model.entity.item.ThreadDetailsCircleEntranceItem
import com.oplus.community.model.entity.item.ThreadDetailsExtendInfoItem
import com.oplus.community.model.entity.item.ThreadDetailsFeatureLabelItem
import com.oplus.community.model.entity.item.ThreadDetailsHeaderItem
import com.oplus.community.model.entity.item.ThreadDetailsPollFooterItem
import com.oplus.community.model.entity.item.ThreadDetailsPollHeaderItem
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionFooter
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionHeader
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionItem
import com.oplus.community.model.entity.item.ThreadDetailsQuoteAuthorItem
import com.oplus.community.model.entity.item.ThreadDetailsTopicItem
import com.oplus.community.model.entity.item.ThreadHiddenContentPromptItem
import com.oplus.community.model.entity.item.ThreadMultiImageItem
import com.oplus.community.model.entity.item.ThreadTitleItem
import com.oplus.community.model.entity.item.ThreadVideoItem
import com.oplus.community.model.entity.item.ThreadVideoLinkItem

/**
 * Stateless helpers; every builder creates its own list, so calls do not affect each other.
 */
object ThreadDetailsParseUtils {
    // Thread types: 1 = article, 2 = moment, 4 = poll
    private fun commonHandleThreadDetails(
        threadType: Int,
        handleThreadDetailsForMoment: (() -> Unit)? = null,
        handleThreadDetailsForArticle: (() -> Unit)? = null,
        handleThreadDetailsForPoll: (() -> Unit)? = null,
    ) {
        // There is no else branch, so a type other than 1, 2 or 4 runs no callback. A null
        // callback is skipped too, which is how addTitleItemToList gives moments no title.
        when (threadType) {
            2 -> {
                handleThreadDetailsForMoment?.invoke()
            }

            1 -> {
                handleThreadDetailsForArticle?.invoke()
            }

            4 -> {
                handleThreadDetailsForPoll?.invoke()
            }
        }
    }

    /**
     * Public entry for the thread screen; the six steps run in this order, and reordering them
     * moves the items on screen.
     */
    fun generateThreadDetailsItemList(
        context: Context,
        threadDetails: CircleArticle,
        actionMethod: IActionMethod?,
    ): List<BaseThreadItem> {
        val itemList = mutableListOf<BaseThreadItem>()
        addHeaderItemToList(threadDetails, itemList)
        addFeatureItemToList(threadDetails, itemList)
        addTitleItemToList(context, threadDetails, itemList)
        addExtendItemToList(threadDetails, itemList)
        addContentAndMediaItemToList(threadDetails, actionMethod, itemList)
        addOtherItemToList(threadDetails, itemList)
        return itemList
    }

    private fun addHeaderItemToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        ThreadDetailsHeaderItem.generateInstance(threadDetails).apply {
            itemList.add(this)
        }
    }

    private fun addFeatureItemToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        // The label item is added only when at least one of these four conditions holds. For
        // example, a plain unverified article that has no label is skipped here.
        if (!threadDetails.hasVerified() && !threadDetails.isCampaignType && !threadDetails.isPollType &&
            !threadDetails.isShowFeatureLabel()
        ) return
        ThreadDetailsFeatureLabelItem.generateInstance(threadDetails).apply {
            itemList.add(this)
        }
    }

    private fun addContentAndMediaItemToList(
        threadDetails: CircleArticle,
        actionMethod: IActionMethod?,
        itemList: MutableList<BaseThreadItem>,
    ) {
        commonHandleThreadDetails(
            threadDetails.type,
            {
                // Moment branch. Rich text is parsed only when content is non-empty, unlike the
                // article and poll branches, which always parse.
                if (!threadDetails.content.isNullOrEmpty()) {
                    generateContentAndMediaItemList(threadDetails, actionMethod)?.let { itemList.addAll(it) }
                }
                threadDetails.attachmentList?.let { attachmentList ->
                    if (attachmentList.isNotEmpty()) {
                        // Only the first attachment decides the layout. If it is an image, all
                        // attachments go into one multi-image item; otherwise only the first
                        // attachment becomes a video item and the rest are ignored.
                        if (attachmentList[0].isImg()) {
                            ThreadMultiImageItem.generateInstance(attachmentList.convertToAttachmentImgUiModels().toMutableList()).apply {
                                itemList.add(this)
                            }
                        } else {
                            attachmentList[0].let { attachmentInfo ->
                                ThreadVideoItem.generateInstance(attachmentInfo.convertToAttachmentImgUiModel()).apply {
                                    itemList.add(this)
                                }
                            }
                        }
                    }
                }
                // Only the first media entry is checked, and it is added as a video link only when
                // isVideoYoutube is true, with its source passed as the videoFlag.
                threadDetails.mediaList?.let { mediaList ->
                    if (mediaList.isNotEmpty() && mediaList[0].isVideoYoutube) {
                        mediaList[0].apply {
                            ThreadVideoLinkItem.generateInstance(
                                attachmentUiModel = this.convertToAttachmentUiModelByLink(),
                                videoFlag = this.source,
                            ).apply {
                                itemList.add(this)
                            }
                        }
                    }
                }
            },
            {
                // Article and poll both use the full rich-text parse; a null result adds nothing.
                generateContentAndMediaItemList(threadDetails, actionMethod)?.let {
                    itemList.addAll(it)
                }
            },
            {
                generateContentAndMediaItemList(threadDetails, actionMethod)?.let {
                    itemList.addAll(it)
                }
            },
        )
    }

    private fun addExtendItemToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        ThreadDetailsExtendInfoItem.generateInstance(threadDetails).apply {
            itemList.add(this)
        }
    }

    /**
     * The three branches differ only in order and extras: the hidden-content prompt is added only
     * for type 1, and poll options come before the topic only for type 4.
     */
    private fun addOtherItemToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        commonHandleThreadDetails(
            threadDetails.type,
            {
                addTopicItemToList(threadDetails, itemList)
                addCircleEntranceItemToList(threadDetails, itemList)
            },
            {
                addTopicItemToList(threadDetails, itemList)
                addHasHiddenContentPrompt(threadDetails, itemList)
                addCircleEntranceItemToList(threadDetails, itemList)
            },
            {
                addPollOptionItemsToList(threadDetails, itemList)
                addTopicItemToList(threadDetails, itemList)
                addCircleEntranceItemToList(threadDetails, itemList)
            },
        )
    }

    /**
     * The topic item needs topicInfo to be both non-null and non-empty.
     */
    private fun addTopicItemToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        threadDetails.topicInfo?.let {
            if (it.isNotEmpty()) {
                ThreadDetailsTopicItem.generateInstance(threadDetails).apply {
                    itemList.add(this)
                }
            }
        }
    }

    private fun addCircleEntranceItemToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        if (threadDetails.circle != null) {
            ThreadDetailsCircleEntranceItem.generateInstance(threadDetails).apply {
                itemList.add(this)
            }
        }
    }

    private fun addHasHiddenContentPrompt(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        // The prompt item takes no data; its presence alone signals the hidden-content tip.
        if (threadDetails.shouldShowCommentToViewHiddenTips) {
            ThreadHiddenContentPromptItem().apply {
                itemList.add(this)
            }
        }
    }

    private fun addTitleItemToList(
        context: Context,
        threadDetails: CircleArticle,
        itemList: MutableList<BaseThreadItem>,
    ) {
        // getPollTitle is called for every type, but only articles (style 1) and polls (style 2)
        // add a title item; moments and unknown types discard it.
        threadDetails.getPollTitle(context, isThreadDetails = true).let { title ->
            commonHandleThreadDetails(
                threadDetails.type,
                handleThreadDetailsForArticle = {
                    ThreadTitleItem.generateInstance(
                        title,
                        1,
                    ).let { item ->
                        itemList.add(item)
                    }
                },
                handleThreadDetailsForPoll = {
                    ThreadTitleItem.generateInstance(
                        title,
                        2,
                    ).let { item -> itemList.add(item) }
                },
            )
        }
    }

    private fun addPollOptionItemsToList(threadDetails: CircleArticle, itemList: MutableList<BaseThreadItem>) {
        // Without a poll state the poll section is skipped entirely, including the header and
        // footer.
        val pollState: PollState = threadDetails.getPollState() ?: return

        ThreadDetailsPollHeaderItem.generateInstance(threadDetails).apply {
            itemList.add(this)
        }

        // sortedBy returns a new list ordered by ascending order and keeps ties in their original
        // order. If pollOptions is null, the option header, the rows and the option footer are all
        // skipped, but the poll header and footer are still added.
        threadDetails.pollOptions?.sortedBy { it.order }?.apply {
            ThreadDetailsPollOptionHeader.generateInstance().let {
                itemList.add(it)
            }
            forEach {
                ThreadDetailsPollOptionItem.generateInstance(pollState, it).apply {
                    itemList.add(this)
                }
            }

            ThreadDetailsPollOptionFooter.generateInstance().let {
                itemList.add(it)
            }
        }

        // The poll footer is built from the same pollState that every option row receives.
        ThreadDetailsPollFooterItem.generateInstance(pollState).run {
            itemList.add(this)
        }
    }

    /**
     * A preview article is parsed with clicks and id comparison turned off. Content comes from
     * mergeWithHiddenContent, and PC-sourced threads request line breaks for div tags.
     */
    private fun generateContentAndMediaItemList(threadDetails: CircleArticle, actionMethod: IActionMethod?) =
        RichTextParseUtils.generateItemListForThreadDetails(
            threadType = threadDetails.type,
            isCompareById = !threadDetails.isPreviewArticle,
            content = threadDetails.mergeWithHiddenContent,
            mediasList = threadDetails.attachmentList?.convertToAttachmentImgUiModels(),
            isClick = !threadDetails.isPreviewArticle,
            clickActionMethod = actionMethod,
            isAddLineBreakForDivFlag = threadDetails.isSourceForPC(),
        )

    /**
     * For a deleted comment, the header and footer are left out, but its parsed content and the
     * divider are still added.
     */
    fun generateCommentDetailsItemList(comment: CommentDTO, actionMethod: IActionMethod?): List<BaseThreadItem> {
        val itemList = mutableListOf<BaseThreadItem>().also { list ->
            if (!comment.deleted) {
                CommentDetailsHeaderItem.generateInstance(comment).let { list.add(it) }
            }

            val attachmentList = comment.attachmentList
            // Comments are always parsed with threadType 1, whatever thread they belong to.
            RichTextParseUtils.generateItemListForCommentDetails(
                threadType = 1,
                content = comment.content.orEmpty(),
                mediasList = attachmentList?.convertToAttachmentImgUiModels(),
                clickActionMethod = actionMethod,
            )?.let { iterator ->
                comment.quote?.apply {
                    iterator.forEach { item ->
                        item.quote = this
                    }
                }
                list.addAll(iterator)
            }

            if (!comment.deleted) {
                CommentDetailsFooterItem.generateInstance(comment).let { list.add(it) }
            }

            // The divider is always the last item, even for a deleted comment with no content.
            CommentDetailsDividerItem.generateInstance().let { list.add(it) }
        }
        return itemList
    }

    /**
     * Only an AttachmentQuotable can supply attachments; any other Quotable yields null, so no
     * media is passed to the parser.
     */
    private fun getAttachmentInfoDTOList(quotable: Quotable): List<AttachmentInfoDTO>? {
        return if (quotable is AttachmentQuotable) {
            quotable.attachments
        } else {
            null
        }
    }

    /**
     * Decodes escaped line breaks and wraps the text in a div unless it already starts with one.
     * For example, "a&lt;br&gt;b" becomes "<div>a<br>b</div>".
     */
    private fun getQuoteContent(quotable: Quotable): String {
        val quoteContent = quotable.previewContent.let {
            if (it.contains("&lt;br&gt;")) it.replace("&lt;br&gt;", "<br>") else it
        }
        return if (!quoteContent.startsWith("<div>")) {
            "<div>$quoteContent</div>"
        } else {
            quoteContent
        }
    }

    /**
     * Returns the quote items together with the network attachment records found on them.
     */
    fun generateQuoteDetailsItemList(quotable: Quotable): Pair<List<BaseThreadItem>, List<AttachmentInfoDTO>> {
        val itemList = mutableListOf<BaseThreadItem>()

        val quoteContent = getQuoteContent(quotable)
        val attachmentInfoList = getAttachmentInfoDTOList(quotable)
        RichTextParseUtils.generateItemListForQuoteDetails(
            threadType = 1,
            content = quoteContent,
            mediasList = attachmentInfoList?.convertToAttachmentImgUiModels(),
        )?.let {
            itemList.addAll(it)
        }

        // The author item is added after the parsed content, so it appears below it.
        ThreadDetailsQuoteAuthorItem.generateInstance(quotable).apply {
            itemList.add(this)
        }

        // Collects netAttachmentInfo from every item that has one, in list order; items without
        // attachment info add nothing.
        val attachmentDTOList = mutableListOf<AttachmentInfoDTO>()
        itemList.forEach { item ->
            item.attachmentInfo?.netAttachmentInfo?.apply {
                attachmentDTOList.add(this)
            }

            // Every item, including the author item, is flagged as quotable.
            item.isQuotableType = true
        }

        return itemList to attachmentDTOList
    }
}
