/*
 * Maps this module's layout resource ids and root-view tags to their data-binding classes, so a
 * caller holding an inflated view can get a binding object for it. A static SparseIntArray first
 * turns each R.layout id into a dense local index from 1 to 62. getDataBinder then switches on
 * that index, checks the root view's tag against the one "layout/<name>_0" string expected for it,
 * and constructs the matching binding. getLayoutId runs the reverse path from tag string to
 * R.layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies returns the mappers of other modules, and every lookup table is static,
 * filled once in a class initialiser and never written again by this class.
 */
package com.oplus.community.shorts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.databinding.ActivityCommentsDetailsBindingImpl;
import com.oplus.community.shorts.databinding.ActivityRecommendListBindingImpl;
import com.oplus.community.shorts.databinding.ActivityThreadsDetailsBindingImpl;
import com.oplus.community.shorts.databinding.ArenaPageItemBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemDividerBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemFooterBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemHeaderBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemImageBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemTextBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemVideoNormalBindingImpl;
import com.oplus.community.shorts.databinding.CommentDetailItemVideoYoutubeBindingImpl;
import com.oplus.community.shorts.databinding.CommentsDetailsItemReplyBindingImpl;
import com.oplus.community.shorts.databinding.DialogCommentsBottomSheetPanelBindingImpl;
import com.oplus.community.shorts.databinding.DialogCommentsQuoteBindingImpl;
import com.oplus.community.shorts.databinding.FragmentAddLinkBindingImpl;
import com.oplus.community.shorts.databinding.FragmentArenaFullscreenBindingImpl;
import com.oplus.community.shorts.databinding.FragmentCommentsDetailsBindingImpl;
import com.oplus.community.shorts.databinding.FragmentFullscreenVideoBindingImpl;
import com.oplus.community.shorts.databinding.FragmentGuideBindingImpl;
import com.oplus.community.shorts.databinding.FragmentRecommendListBindingImpl;
import com.oplus.community.shorts.databinding.FragmentThreadsDetailsBindingImpl;
import com.oplus.community.shorts.databinding.LayoutButtonAreaBindingImpl;
import com.oplus.community.shorts.databinding.LayoutCommentBindingImpl;
import com.oplus.community.shorts.databinding.LayoutCommentsAttachmentImageBindingImpl;
import com.oplus.community.shorts.databinding.LayoutManagerLabelBindingImpl;
import com.oplus.community.shorts.databinding.LayoutProductAdBindingImpl;
import com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBindingImpl;
import com.oplus.community.shorts.databinding.LayoutRecommendItemFooterBindingImpl;
import com.oplus.community.shorts.databinding.LayoutRecommendItemNormalBindingImpl;
import com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadEndBindingImpl;
import com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadFailBindingImpl;
import com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadNoNetworkBindingImpl;
import com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadingBindingImpl;
import com.oplus.community.shorts.databinding.LayoutThreadsDetailsReadingTaskProgressBindingImpl;
import com.oplus.community.shorts.databinding.LayoutVideoInfoBindingImpl;
import com.oplus.community.shorts.databinding.LayoutVideoSeekTimeBindingImpl;
import com.oplus.community.shorts.databinding.PollOptionDialogContentBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemAdvertisingBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemCommentsHeadlineBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemDividerBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemExtendInfoBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemFeatureLabelBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemHasHiddenContentBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemHeaderBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemImageBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollHeaderSpaceBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionFooterBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionHeaderBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemQuoteAuthorBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemReplyBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemSquareNineBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTextBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTitleBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemToAllRepliesBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTopicLabelsBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoNormalBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoNormalFullBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoYoutubeBindingImpl;
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoYoutubeFullBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A null result from either getDataBinder overload, and a 0 from getLayoutId, is how this mapper
 * tells its caller that a layout or tag is not one of its own. An exception is reserved for a
 * layout it does own whose view carries a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are dense local indices, one per layout, numbered 1 to 62 without gaps. The value 0 is
   * never used, because SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to
   * mean that a resource id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYCOMMENTSDETAILS = 1;

  private static final int LAYOUT_ACTIVITYRECOMMENDLIST = 2;

  private static final int LAYOUT_ACTIVITYTHREADSDETAILS = 3;

  /**
   * The index order follows the alphabetical order of the layout names, not any grouping by
   * screen, so activities, fragments and list items share one flat sequence. Keeping that order
   * while adding a layout means renumbering every later constant, together with its put and its
   * case, in the same change.
   */
  private static final int LAYOUT_ARENAPAGEITEM = 4;

  /**
   * Indices 5 to 11 cover the seven comment_detail_item layouts. Each one gets its own index and
   * binding class, even though the layouts differ only by suffix.
   */
  private static final int LAYOUT_COMMENTDETAILITEMDIVIDER = 5;

  private static final int LAYOUT_COMMENTDETAILITEMFOOTER = 6;

  private static final int LAYOUT_COMMENTDETAILITEMHEADER = 7;

  private static final int LAYOUT_COMMENTDETAILITEMIMAGE = 8;

  private static final int LAYOUT_COMMENTDETAILITEMTEXT = 9;

  private static final int LAYOUT_COMMENTDETAILITEMVIDEONORMAL = 10;

  private static final int LAYOUT_COMMENTDETAILITEMVIDEOYOUTUBE = 11;

  private static final int LAYOUT_COMMENTSDETAILSITEMREPLY = 12;

  private static final int LAYOUT_DIALOGCOMMENTSBOTTOMSHEETPANEL = 13;

  private static final int LAYOUT_DIALOGCOMMENTSQUOTE = 14;

  private static final int LAYOUT_FRAGMENTADDLINK = 15;

  private static final int LAYOUT_FRAGMENTARENAFULLSCREEN = 16;

  private static final int LAYOUT_FRAGMENTCOMMENTSDETAILS = 17;

  private static final int LAYOUT_FRAGMENTFULLSCREENVIDEO = 18;

  private static final int LAYOUT_FRAGMENTGUIDE = 19;

  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 20;

  /**
   * Fragment layouts take indices 15 to 21. These values are only compared inside this class, so
   * they carry no meaning beyond being unique and above 0.
   */
  private static final int LAYOUT_FRAGMENTTHREADSDETAILS = 21;

  private static final int LAYOUT_LAYOUTBUTTONAREA = 22;

  private static final int LAYOUT_LAYOUTCOMMENT = 23;

  private static final int LAYOUT_LAYOUTCOMMENTSATTACHMENTIMAGE = 24;

  private static final int LAYOUT_LAYOUTMANAGERLABEL = 25;

  private static final int LAYOUT_LAYOUTPRODUCTAD = 26;

  private static final int LAYOUT_LAYOUTQUOTEGROUPPART = 27;

  private static final int LAYOUT_LAYOUTRECOMMENDITEMFOOTER = 28;

  private static final int LAYOUT_LAYOUTRECOMMENDITEMNORMAL = 29;

  /**
   * Indices 30 to 33 are the four recommend-list footer layouts, one per load state named in the
   * resource. They stay separate entries, so a footer view must be passed with the id of the very
   * file it was inflated from.
   */
  private static final int LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADEND = 30;

  private static final int LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADFAIL = 31;

  private static final int LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADNONETWORK = 32;

  private static final int LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADING = 33;

  private static final int LAYOUT_LAYOUTTHREADSDETAILSREADINGTASKPROGRESS = 34;

  private static final int LAYOUT_LAYOUTVIDEOINFO = 35;

  private static final int LAYOUT_LAYOUTVIDEOSEEKTIME = 36;

  private static final int LAYOUT_POLLOPTIONDIALOGCONTENT = 37;

  /**
   * Indices 38 to 62 all belong to the threads_details_item layouts, the largest group in the
   * table.
   */
  private static final int LAYOUT_THREADSDETAILSITEMADVERTISING = 38;

  private static final int LAYOUT_THREADSDETAILSITEMCOMMENTS = 39;

  private static final int LAYOUT_THREADSDETAILSITEMCOMMENTSHEADLINE = 40;

  private static final int LAYOUT_THREADSDETAILSITEMDIVIDER = 41;

  private static final int LAYOUT_THREADSDETAILSITEMEXTENDINFO = 42;

  private static final int LAYOUT_THREADSDETAILSITEMFEATURELABEL = 43;

  private static final int LAYOUT_THREADSDETAILSITEMHASHIDDENCONTENT = 44;

  private static final int LAYOUT_THREADSDETAILSITEMHEADER = 45;

  private static final int LAYOUT_THREADSDETAILSITEMIMAGE = 46;

  private static final int LAYOUT_THREADSDETAILSITEMPOLLFOOTERINFO = 47;

  private static final int LAYOUT_THREADSDETAILSITEMPOLLHEADERSPACE = 48;

  private static final int LAYOUT_THREADSDETAILSITEMPOLLOPTION = 49;

  private static final int LAYOUT_THREADSDETAILSITEMPOLLOPTIONFOOTER = 50;

  private static final int LAYOUT_THREADSDETAILSITEMPOLLOPTIONHEADER = 51;

  private static final int LAYOUT_THREADSDETAILSITEMQUOTEAUTHOR = 52;

  private static final int LAYOUT_THREADSDETAILSITEMREPLY = 53;

  private static final int LAYOUT_THREADSDETAILSITEMSQUARENINE = 54;

  private static final int LAYOUT_THREADSDETAILSITEMTEXT = 55;

  private static final int LAYOUT_THREADSDETAILSITEMTITLE = 56;

  private static final int LAYOUT_THREADSDETAILSITEMTOALLREPLIES = 57;

  private static final int LAYOUT_THREADSDETAILSITEMTOPICLABELS = 58;

  private static final int LAYOUT_THREADSDETAILSITEMVIDEONORMAL = 59;

  private static final int LAYOUT_THREADSDETAILSITEMVIDEONORMALFULL = 60;

  private static final int LAYOUT_THREADSDETAILSITEMVIDEOYOUTUBE = 61;

  /**
   * 62 is the highest index, and it matches the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Adding a layout takes four edits kept in
   * step: a constant here, a put in the static block below, a case in getDataBinder, and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_THREADSDETAILSITEMVIDEOYOUTUBEFULL = 62;

  /**
   * Keys are R.layout resource ids, which are large, scattered ints, so a sparse int-to-int array
   * is used rather than a plain array indexed by id. A capacity of 62 equals the number of puts
   * below, so the backing arrays never grow while the table is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each put pairs a resource id with its local index. For example, R.layout.fragment_guide maps
    // to 19, so a getDataBinder call with that id lands in the LAYOUT_FRAGMENTGUIDE case. Any id
    // not put here reads back as 0 and is treated as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.activity_comments_details, LAYOUT_ACTIVITYCOMMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.activity_recommend_list, LAYOUT_ACTIVITYRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.activity_threads_details, LAYOUT_ACTIVITYTHREADSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.arena_page_item, LAYOUT_ARENAPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_divider, LAYOUT_COMMENTDETAILITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_footer, LAYOUT_COMMENTDETAILITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_header, LAYOUT_COMMENTDETAILITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_image, LAYOUT_COMMENTDETAILITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_text, LAYOUT_COMMENTDETAILITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_video_normal, LAYOUT_COMMENTDETAILITEMVIDEONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comment_detail_item_video_youtube, LAYOUT_COMMENTDETAILITEMVIDEOYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.comments_details_item_reply, LAYOUT_COMMENTSDETAILSITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.dialog_comments_bottom_sheet_panel, LAYOUT_DIALOGCOMMENTSBOTTOMSHEETPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.dialog_comments_quote, LAYOUT_DIALOGCOMMENTSQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_add_link, LAYOUT_FRAGMENTADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_arena_fullscreen, LAYOUT_FRAGMENTARENAFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_comments_details, LAYOUT_FRAGMENTCOMMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_fullscreen_video, LAYOUT_FRAGMENTFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    // SparseIntArray keeps its keys sorted and binary-searches them on get, so the order of these
    // puts has no effect on lookup. Only the id-to-index pairs themselves matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_recommend_list, LAYOUT_FRAGMENTRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.fragment_threads_details, LAYOUT_FRAGMENTTHREADSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_button_area, LAYOUT_LAYOUTBUTTONAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_comment, LAYOUT_LAYOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_comments_attachment_image, LAYOUT_LAYOUTCOMMENTSATTACHMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_manager_label, LAYOUT_LAYOUTMANAGERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_product_ad, LAYOUT_LAYOUTPRODUCTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_quote_group_part, LAYOUT_LAYOUTQUOTEGROUPPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_recommend_item_footer, LAYOUT_LAYOUTRECOMMENDITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_recommend_item_normal, LAYOUT_LAYOUTRECOMMENDITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_end, LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_fail, LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_no_network, LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_recommend_list_footer_loading, LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_threads_details_reading_task_progress, LAYOUT_LAYOUTTHREADSDETAILSREADINGTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_video_info, LAYOUT_LAYOUTVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.layout_video_seek_time, LAYOUT_LAYOUTVIDEOSEEKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.poll_option_dialog_content, LAYOUT_POLLOPTIONDIALOGCONTENT);
    // A put whose index disagrees with the case that handles its layout does not produce a wrong
    // binding. It sends the view to a case expecting another tag, and that case then throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_advertising, LAYOUT_THREADSDETAILSITEMADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_comments, LAYOUT_THREADSDETAILSITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_comments_headline, LAYOUT_THREADSDETAILSITEMCOMMENTSHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_divider, LAYOUT_THREADSDETAILSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_extend_info, LAYOUT_THREADSDETAILSITEMEXTENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_feature_label, LAYOUT_THREADSDETAILSITEMFEATURELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_has_hidden_content, LAYOUT_THREADSDETAILSITEMHASHIDDENCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_header, LAYOUT_THREADSDETAILSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_image, LAYOUT_THREADSDETAILSITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_poll_footer_info, LAYOUT_THREADSDETAILSITEMPOLLFOOTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_poll_header_space, LAYOUT_THREADSDETAILSITEMPOLLHEADERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_poll_option, LAYOUT_THREADSDETAILSITEMPOLLOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_poll_option_footer, LAYOUT_THREADSDETAILSITEMPOLLOPTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_poll_option_header, LAYOUT_THREADSDETAILSITEMPOLLOPTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_quote_author, LAYOUT_THREADSDETAILSITEMQUOTEAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_reply, LAYOUT_THREADSDETAILSITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_square_nine, LAYOUT_THREADSDETAILSITEMSQUARENINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_text, LAYOUT_THREADSDETAILSITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_title, LAYOUT_THREADSDETAILSITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_to_all_replies, LAYOUT_THREADSDETAILSITEMTOALLREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_topic_labels, LAYOUT_THREADSDETAILSITEMTOPICLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_video_normal, LAYOUT_THREADSDETAILSITEMVIDEONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_video_normal_full, LAYOUT_THREADSDETAILSITEMVIDEONORMALFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_video_youtube, LAYOUT_THREADSDETAILSITEMVIDEOYOUTUBE);
    // After this last put the table holds 62 entries, exactly its initial capacity. No other code
    // in this class writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.shorts.R.layout.threads_details_item_video_youtube_full, LAYOUT_THREADSDETAILSITEMVIDEOYOUTUBEFULL);
  }

  /**
   * Builds the binding for a single inflated root view in three steps. First the resource id
   * becomes a local index through INTERNAL_LAYOUT_ID_LOOKUP. An index of 0 skips everything and
   * returns null without touching the view. Otherwise the view's tag must be present and must
   * equal the one string its case expects, or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, for example for a layout that belongs
    // to another module. Since the constants start at 1, 0 reliably separates ids this class does
    // not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index leads into the tag check. Every other id falls straight through to the
    // final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a view from an unknown
      // layout is never inspected.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any variant. Throwing here,
      // rather than returning null, keeps this case distinct from the unknown-layout result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name prefixed with "layout/" and suffixed
      // with "_0". The comparison calls equals on the string literal, so a non-String tag simply
      // fails the match and reaches the IllegalArgumentException, instead of causing a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMENTSDETAILS: {
          // For example, a root tagged "layout/activity_comments_details_0" yields a new
          // ActivityCommentsDetailsBindingImpl. A tag such as "layout/activity_comments_details_1"
          // fails the equals and reaches the throw below.
          if ("layout/activity_comments_details_0".equals(tag)) {
            // Every successful call constructs a new binding object and nothing is cached here, so
            // two calls for the same view return two distinct objects. The component argument is
            // handed to the constructor unchanged, including when it is null.
            return new ActivityCommentsDetailsBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the layout id passed in
          // and the view's actual tag can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_comments_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDLIST: {
          if ("layout/activity_recommend_list_0".equals(tag)) {
            return new ActivityRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREADSDETAILS: {
          if ("layout/activity_threads_details_0".equals(tag)) {
            return new ActivityThreadsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_threads_details is invalid. Received: " + tag);
        }
        // arena_page_item sits in the same flat switch as the activities and fragments. The mapper
        // draws no line between whole screens and list items; each is found by its resource id
        // alone.
        case  LAYOUT_ARENAPAGEITEM: {
          if ("layout/arena_page_item_0".equals(tag)) {
            return new ArenaPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arena_page_item is invalid. Received: " + tag);
        }
        // The seven comment_detail_item cases, indices 5 to 11, differ only in tag and binding
        // class. Each rejects a sibling's tag, so a divider view passed with the footer's id
        // throws instead of being bound as a footer.
        case  LAYOUT_COMMENTDETAILITEMDIVIDER: {
          if ("layout/comment_detail_item_divider_0".equals(tag)) {
            return new CommentDetailItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILITEMFOOTER: {
          if ("layout/comment_detail_item_footer_0".equals(tag)) {
            return new CommentDetailItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILITEMHEADER: {
          if ("layout/comment_detail_item_header_0".equals(tag)) {
            return new CommentDetailItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILITEMIMAGE: {
          if ("layout/comment_detail_item_image_0".equals(tag)) {
            return new CommentDetailItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILITEMTEXT: {
          if ("layout/comment_detail_item_text_0".equals(tag)) {
            return new CommentDetailItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_text is invalid. Received: " + tag);
        }
        // The two video layouts of comment_detail_item have separate indices, tags and classes. A
        // view inflated from one cannot be bound using the other's id.
        case  LAYOUT_COMMENTDETAILITEMVIDEONORMAL: {
          if ("layout/comment_detail_item_video_normal_0".equals(tag)) {
            return new CommentDetailItemVideoNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_video_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILITEMVIDEOYOUTUBE: {
          if ("layout/comment_detail_item_video_youtube_0".equals(tag)) {
            return new CommentDetailItemVideoYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_detail_item_video_youtube is invalid. Received: " + tag);
        }
        // comments_details_item_reply and threads_details_item_reply, index 53, are different
        // resources with different tags and classes. Each view has to be passed with its own
        // layout's id.
        case  LAYOUT_COMMENTSDETAILSITEMREPLY: {
          if ("layout/comments_details_item_reply_0".equals(tag)) {
            return new CommentsDetailsItemReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comments_details_item_reply is invalid. Received: " + tag);
        }
        // Dialog layouts go through exactly the same id, tag and constructor path as every other
        // layout here; there is no special handling for them.
        case  LAYOUT_DIALOGCOMMENTSBOTTOMSHEETPANEL: {
          if ("layout/dialog_comments_bottom_sheet_panel_0".equals(tag)) {
            return new DialogCommentsBottomSheetPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comments_bottom_sheet_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTSQUOTE: {
          if ("layout/dialog_comments_quote_0".equals(tag)) {
            return new DialogCommentsQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comments_quote is invalid. Received: " + tag);
        }
        // Indices 15 to 21 are the fragment layouts. Their tags follow the same "layout/<name>_0"
        // pattern as everything else, with no prefix of their own.
        case  LAYOUT_FRAGMENTADDLINK: {
          if ("layout/fragment_add_link_0".equals(tag)) {
            return new FragmentAddLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARENAFULLSCREEN: {
          if ("layout/fragment_arena_fullscreen_0".equals(tag)) {
            return new FragmentArenaFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arena_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTSDETAILS: {
          if ("layout/fragment_comments_details_0".equals(tag)) {
            return new FragmentCommentsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENVIDEO: {
          if ("layout/fragment_fullscreen_video_0".equals(tag)) {
            return new FragmentFullscreenVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDLIST: {
          if ("layout/fragment_recommend_list_0".equals(tag)) {
            return new FragmentRecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREADSDETAILS: {
          if ("layout/fragment_threads_details_0".equals(tag)) {
            return new FragmentThreadsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_threads_details is invalid. Received: " + tag);
        }
        // File names that already begin with layout_ still get the "layout/" prefix in their tag.
        // That produces the doubled form "layout/layout_button_area_0" checked here, and the same
        // holds for every layout_ case down to index 36.
        case  LAYOUT_LAYOUTBUTTONAREA: {
          if ("layout/layout_button_area_0".equals(tag)) {
            return new LayoutButtonAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENT: {
          if ("layout/layout_comment_0".equals(tag)) {
            return new LayoutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENTSATTACHMENTIMAGE: {
          if ("layout/layout_comments_attachment_image_0".equals(tag)) {
            return new LayoutCommentsAttachmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comments_attachment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGERLABEL: {
          if ("layout/layout_manager_label_0".equals(tag)) {
            return new LayoutManagerLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manager_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTAD: {
          if ("layout/layout_product_ad_0".equals(tag)) {
            return new LayoutProductAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUOTEGROUPPART: {
          if ("layout/layout_quote_group_part_0".equals(tag)) {
            return new LayoutQuoteGroupPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_quote_group_part is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDITEMFOOTER: {
          if ("layout/layout_recommend_item_footer_0".equals(tag)) {
            return new LayoutRecommendItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDITEMNORMAL: {
          if ("layout/layout_recommend_item_normal_0".equals(tag)) {
            return new LayoutRecommendItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_item_normal is invalid. Received: " + tag);
        }
        // The four recommend-list footer cases, 30 to 33, each build their own binding class.
        // Which one is built depends only on the id passed in and is confirmed by the tag; nothing
        // here chooses a footer by state.
        case  LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADEND: {
          if ("layout/layout_recommend_list_footer_load_end_0".equals(tag)) {
            return new LayoutRecommendListFooterLoadEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_list_footer_load_end is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADFAIL: {
          if ("layout/layout_recommend_list_footer_load_fail_0".equals(tag)) {
            return new LayoutRecommendListFooterLoadFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_list_footer_load_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADNONETWORK: {
          if ("layout/layout_recommend_list_footer_load_no_network_0".equals(tag)) {
            return new LayoutRecommendListFooterLoadNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_list_footer_load_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDLISTFOOTERLOADING: {
          if ("layout/layout_recommend_list_footer_loading_0".equals(tag)) {
            return new LayoutRecommendListFooterLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_list_footer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHREADSDETAILSREADINGTASKPROGRESS: {
          if ("layout/layout_threads_details_reading_task_progress_0".equals(tag)) {
            return new LayoutThreadsDetailsReadingTaskProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_threads_details_reading_task_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOINFO: {
          if ("layout/layout_video_info_0".equals(tag)) {
            return new LayoutVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSEEKTIME: {
          if ("layout/layout_video_seek_time_0".equals(tag)) {
            return new LayoutVideoSeekTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_seek_time is invalid. Received: " + tag);
        }
        // poll_option_dialog_content, index 37, is unrelated to the poll item cases 47 to 51
        // further down. It has its own tag and class and shares nothing with them in this mapper.
        case  LAYOUT_POLLOPTIONDIALOGCONTENT: {
          if ("layout/poll_option_dialog_content_0".equals(tag)) {
            return new PollOptionDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poll_option_dialog_content is invalid. Received: " + tag);
        }
        // Cases 38 to 62 cover the threads_details_item layouts in the same alphabetical order as
        // the constants. The order of cases in a switch has no effect on which one runs.
        case  LAYOUT_THREADSDETAILSITEMADVERTISING: {
          if ("layout/threads_details_item_advertising_0".equals(tag)) {
            return new ThreadsDetailsItemAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMCOMMENTS: {
          if ("layout/threads_details_item_comments_0".equals(tag)) {
            return new ThreadsDetailsItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMCOMMENTSHEADLINE: {
          if ("layout/threads_details_item_comments_headline_0".equals(tag)) {
            return new ThreadsDetailsItemCommentsHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_comments_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMDIVIDER: {
          if ("layout/threads_details_item_divider_0".equals(tag)) {
            return new ThreadsDetailsItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMEXTENDINFO: {
          if ("layout/threads_details_item_extend_info_0".equals(tag)) {
            return new ThreadsDetailsItemExtendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_extend_info is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMFEATURELABEL: {
          if ("layout/threads_details_item_feature_label_0".equals(tag)) {
            return new ThreadsDetailsItemFeatureLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_feature_label is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMHASHIDDENCONTENT: {
          if ("layout/threads_details_item_has_hidden_content_0".equals(tag)) {
            return new ThreadsDetailsItemHasHiddenContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_has_hidden_content is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMHEADER: {
          if ("layout/threads_details_item_header_0".equals(tag)) {
            return new ThreadsDetailsItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMIMAGE: {
          if ("layout/threads_details_item_image_0".equals(tag)) {
            return new ThreadsDetailsItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMPOLLFOOTERINFO: {
          if ("layout/threads_details_item_poll_footer_info_0".equals(tag)) {
            return new ThreadsDetailsItemPollFooterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_poll_footer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMPOLLHEADERSPACE: {
          if ("layout/threads_details_item_poll_header_space_0".equals(tag)) {
            return new ThreadsDetailsItemPollHeaderSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_poll_header_space is invalid. Received: " + tag);
        }
        // The poll option layout and its header and footer, indices 49 to 51, are three separate
        // bindings. A list that shows all three passes each view with its own id.
        case  LAYOUT_THREADSDETAILSITEMPOLLOPTION: {
          if ("layout/threads_details_item_poll_option_0".equals(tag)) {
            return new ThreadsDetailsItemPollOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_poll_option is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMPOLLOPTIONFOOTER: {
          if ("layout/threads_details_item_poll_option_footer_0".equals(tag)) {
            return new ThreadsDetailsItemPollOptionFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_poll_option_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMPOLLOPTIONHEADER: {
          if ("layout/threads_details_item_poll_option_header_0".equals(tag)) {
            return new ThreadsDetailsItemPollOptionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_poll_option_header is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMQUOTEAUTHOR: {
          if ("layout/threads_details_item_quote_author_0".equals(tag)) {
            return new ThreadsDetailsItemQuoteAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_quote_author is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMREPLY: {
          if ("layout/threads_details_item_reply_0".equals(tag)) {
            return new ThreadsDetailsItemReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMSQUARENINE: {
          if ("layout/threads_details_item_square_nine_0".equals(tag)) {
            return new ThreadsDetailsItemSquareNineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_square_nine is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMTEXT: {
          if ("layout/threads_details_item_text_0".equals(tag)) {
            return new ThreadsDetailsItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMTITLE: {
          if ("layout/threads_details_item_title_0".equals(tag)) {
            return new ThreadsDetailsItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMTOALLREPLIES: {
          if ("layout/threads_details_item_to_all_replies_0".equals(tag)) {
            return new ThreadsDetailsItemToAllRepliesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_to_all_replies is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMTOPICLABELS: {
          if ("layout/threads_details_item_topic_labels_0".equals(tag)) {
            return new ThreadsDetailsItemTopicLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_topic_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMVIDEONORMAL: {
          if ("layout/threads_details_item_video_normal_0".equals(tag)) {
            return new ThreadsDetailsItemVideoNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_video_normal is invalid. Received: " + tag);
        }
        // The _full video layouts, indices 60 and 62, sit beside their non-full counterparts at 59
        // and 61. They are distinct resources, so passing a full view with the non-full id throws
        // on the tag check.
        case  LAYOUT_THREADSDETAILSITEMVIDEONORMALFULL: {
          if ("layout/threads_details_item_video_normal_full_0".equals(tag)) {
            return new ThreadsDetailsItemVideoNormalFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_video_normal_full is invalid. Received: " + tag);
        }
        case  LAYOUT_THREADSDETAILSITEMVIDEOYOUTUBE: {
          if ("layout/threads_details_item_video_youtube_0".equals(tag)) {
            return new ThreadsDetailsItemVideoYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_video_youtube is invalid. Received: " + tag);
        }
        // This is the last case, index 62. The switch has no default, so a positive index without
        // a case would leave the switch and reach return null. Every index from 1 to 62 does have
        // a case, however.
        case  LAYOUT_THREADSDETAILSITEMVIDEOYOUTUBEFULL: {
          if ("layout/threads_details_item_video_youtube_full_0".equals(tag)) {
            return new ThreadsDetailsItemVideoYoutubeFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for threads_details_item_video_youtube_full is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every present index has a case
    // that either returns a binding or throws.
    return null;
  }

  /**
   * This overload takes an array of root views, and views[0] is the one whose tag is checked. A
   * null or empty array returns null before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so that the views[0] access below cannot fail on a null or
    // zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id-to-index lookup as the single-view overload; an id that is not in the table
    // skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining elements of the array are not consulted
      // anywhere in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws,
        // rather than returning the null that means the layout is unknown.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for any of this module's 62 layouts a tagged first view
      // falls through to return null. None of them is built through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check. It turns a tag such as "layout/fragment_guide_0" into
   * R.layout.fragment_guide through InnerLayoutIdLookup. It returns 0 for a null tag or for any
   * tag not in the table, so 0 again means the tag is not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early. HashMap.get would accept a null key, but the table holds none, so
    // the answer would be 0 either way, only after a needless lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class. That triggers
    // its initialiser, so the 62-entry map is built on the first getLayoutId call rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional gives an int, so tmpVal is unboxed only on the non-null branch. A missing
    // tag therefore yields 0 rather than a NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: for example, 13 gives "item" and 44 gives
   * "viewModel". Ids outside 0 to 44 return null, because SparseArray.get returns null for a
   * missing key and no default is applied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and builds its 45-entry table. Later calls only
    // read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other modules' mappers, starting with the androidx base-adapters one. The list and
   * each mapper in it are created fresh on every call, so repeated calls never share instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 leaves room for the seven mappers added below without the list having to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.ui.DataBinderMapperImpl());
    result.add(new com.oplus.community.jsbridge.DataBinderMapperImpl());
    result.add(new com.oplus.community.screens.DataBinderMapperImpl());
    result.add(new com.oplus.community.sticker.DataBinderMapperImpl());
    // Like the entries above, this mapper is constructed anew each time. Only the seven add calls
    // shown run, so the returned list always has seven elements.
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    // (richtext/editor stays out of the build) result.add(new com.oplus.richtext.editor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by their numeric ids 0 to 44, and is read only by
   * convertBrIdToString. Being a separate nested class, its table is filled on first access rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 45 equals the number of puts below, ids 0 through 44, so the sparse array does not
     * grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Id 0 is "_all". The other names take ids 1 to 44 in alphabetical order, so inserting a
      // name in the middle moves every later id by one.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "attachmentUiModel");
      sKeys.put(4, "comment");
      sKeys.put(5, "commentHandler");
      sKeys.put(6, "commentSet");
      sKeys.put(7, "data");
      sKeys.put(8, "dateFormats");
      sKeys.put(9, "deleted");
      sKeys.put(10, "galleryViewModel");
      sKeys.put(11, "handler");
      sKeys.put(12, "immersionHandler");
      sKeys.put(13, "item");
      sKeys.put(14, "label");
      sKeys.put(15, "loadState");
      sKeys.put(16, "matchScreen");
      sKeys.put(17, "media");
      sKeys.put(18, "mediaSelectionTracker");
      sKeys.put(19, "noticeInfo");
      sKeys.put(20, "numberFormat");
      sKeys.put(21, "onRetry");
      sKeys.put(22, "originalImageSupport");
      sKeys.put(23, "owner");
      sKeys.put(24, "pollOption");
      sKeys.put(25, "pollState");
      sKeys.put(26, "position");
      sKeys.put(27, "productAd");
      sKeys.put(28, "quotable");
      sKeys.put(29, "quoteHandler");
      sKeys.put(30, "reply");
      sKeys.put(31, "selected");
      sKeys.put(32, "shortformPage");
      sKeys.put(33, "showAllButton");
      sKeys.put(34, "showCircleEntrance");
      sKeys.put(35, "sortType");
      // "state" at 36 and "states" at 37 are separate variables with adjacent ids. A lookup
      // returns exactly the one stored name, with no prefix or plural matching.
      sKeys.put(36, "state");
      sKeys.put(37, "states");
      sKeys.put(38, "sticker");
      sKeys.put(39, "threadsError");
      sKeys.put(40, "topic");
      sKeys.put(41, "uiModel");
      sKeys.put(42, "userInfo");
      sKeys.put(43, "viewHolder");
      // 44 is the highest id. Names are returned exactly as stored here, so any change to a
      // variable's id or name has to be mirrored in this table for convertBrIdToString to keep
      // answering correctly.
      sKeys.put(44, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Its keys are the same 62 strings that
   * the cases of getDataBinder compare against, so adding or renaming a layout means editing both
   * places in the same way.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 62 equals the entry count, but a HashMap with that capacity rounds its table
     * up to 64 and resizes once it holds more than 48 entries, under the default 0.75 load factor.
     * This map therefore grows once, to 128 buckets, while the puts below run.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Round trip: "layout/activity_comments_details_0" maps to
      // R.layout.activity_comments_details, which INTERNAL_LAYOUT_ID_LOOKUP maps to index 1. That
      // index lands in the case that accepts this very same tag.
      sKeys.put("layout/activity_comments_details_0", com.oplus.community.shorts.R.layout.activity_comments_details);
      sKeys.put("layout/activity_recommend_list_0", com.oplus.community.shorts.R.layout.activity_recommend_list);
      sKeys.put("layout/activity_threads_details_0", com.oplus.community.shorts.R.layout.activity_threads_details);
      sKeys.put("layout/arena_page_item_0", com.oplus.community.shorts.R.layout.arena_page_item);
      sKeys.put("layout/comment_detail_item_divider_0", com.oplus.community.shorts.R.layout.comment_detail_item_divider);
      sKeys.put("layout/comment_detail_item_footer_0", com.oplus.community.shorts.R.layout.comment_detail_item_footer);
      sKeys.put("layout/comment_detail_item_header_0", com.oplus.community.shorts.R.layout.comment_detail_item_header);
      sKeys.put("layout/comment_detail_item_image_0", com.oplus.community.shorts.R.layout.comment_detail_item_image);
      sKeys.put("layout/comment_detail_item_text_0", com.oplus.community.shorts.R.layout.comment_detail_item_text);
      sKeys.put("layout/comment_detail_item_video_normal_0", com.oplus.community.shorts.R.layout.comment_detail_item_video_normal);
      sKeys.put("layout/comment_detail_item_video_youtube_0", com.oplus.community.shorts.R.layout.comment_detail_item_video_youtube);
      sKeys.put("layout/comments_details_item_reply_0", com.oplus.community.shorts.R.layout.comments_details_item_reply);
      sKeys.put("layout/dialog_comments_bottom_sheet_panel_0", com.oplus.community.shorts.R.layout.dialog_comments_bottom_sheet_panel);
      sKeys.put("layout/dialog_comments_quote_0", com.oplus.community.shorts.R.layout.dialog_comments_quote);
      sKeys.put("layout/fragment_add_link_0", com.oplus.community.shorts.R.layout.fragment_add_link);
      sKeys.put("layout/fragment_arena_fullscreen_0", com.oplus.community.shorts.R.layout.fragment_arena_fullscreen);
      sKeys.put("layout/fragment_comments_details_0", com.oplus.community.shorts.R.layout.fragment_comments_details);
      sKeys.put("layout/fragment_fullscreen_video_0", com.oplus.community.shorts.R.layout.fragment_fullscreen_video);
      sKeys.put("layout/fragment_guide_0", com.oplus.community.shorts.R.layout.fragment_guide);
      sKeys.put("layout/fragment_recommend_list_0", com.oplus.community.shorts.R.layout.fragment_recommend_list);
      sKeys.put("layout/fragment_threads_details_0", com.oplus.community.shorts.R.layout.fragment_threads_details);
      // Tags for layout_-prefixed files keep the doubled "layout/layout_" form, matching the
      // getDataBinder strings exactly. HashMap lookup is exact and case-sensitive, so a
      // single-prefix tag such as "layout/button_area_0" returns 0.
      sKeys.put("layout/layout_button_area_0", com.oplus.community.shorts.R.layout.layout_button_area);
      sKeys.put("layout/layout_comment_0", com.oplus.community.shorts.R.layout.layout_comment);
      sKeys.put("layout/layout_comments_attachment_image_0", com.oplus.community.shorts.R.layout.layout_comments_attachment_image);
      sKeys.put("layout/layout_manager_label_0", com.oplus.community.shorts.R.layout.layout_manager_label);
      sKeys.put("layout/layout_product_ad_0", com.oplus.community.shorts.R.layout.layout_product_ad);
      sKeys.put("layout/layout_quote_group_part_0", com.oplus.community.shorts.R.layout.layout_quote_group_part);
      sKeys.put("layout/layout_recommend_item_footer_0", com.oplus.community.shorts.R.layout.layout_recommend_item_footer);
      sKeys.put("layout/layout_recommend_item_normal_0", com.oplus.community.shorts.R.layout.layout_recommend_item_normal);
      sKeys.put("layout/layout_recommend_list_footer_load_end_0", com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_end);
      sKeys.put("layout/layout_recommend_list_footer_load_fail_0", com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_fail);
      sKeys.put("layout/layout_recommend_list_footer_load_no_network_0", com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_no_network);
      sKeys.put("layout/layout_recommend_list_footer_loading_0", com.oplus.community.shorts.R.layout.layout_recommend_list_footer_loading);
      sKeys.put("layout/layout_threads_details_reading_task_progress_0", com.oplus.community.shorts.R.layout.layout_threads_details_reading_task_progress);
      sKeys.put("layout/layout_video_info_0", com.oplus.community.shorts.R.layout.layout_video_info);
      sKeys.put("layout/layout_video_seek_time_0", com.oplus.community.shorts.R.layout.layout_video_seek_time);
      sKeys.put("layout/poll_option_dialog_content_0", com.oplus.community.shorts.R.layout.poll_option_dialog_content);
      sKeys.put("layout/threads_details_item_advertising_0", com.oplus.community.shorts.R.layout.threads_details_item_advertising);
      sKeys.put("layout/threads_details_item_comments_0", com.oplus.community.shorts.R.layout.threads_details_item_comments);
      sKeys.put("layout/threads_details_item_comments_headline_0", com.oplus.community.shorts.R.layout.threads_details_item_comments_headline);
      sKeys.put("layout/threads_details_item_divider_0", com.oplus.community.shorts.R.layout.threads_details_item_divider);
      sKeys.put("layout/threads_details_item_extend_info_0", com.oplus.community.shorts.R.layout.threads_details_item_extend_info);
      sKeys.put("layout/threads_details_item_feature_label_0", com.oplus.community.shorts.R.layout.threads_details_item_feature_label);
      sKeys.put("layout/threads_details_item_has_hidden_content_0", com.oplus.community.shorts.R.layout.threads_details_item_has_hidden_content);
      sKeys.put("layout/threads_details_item_header_0", com.oplus.community.shorts.R.layout.threads_details_item_header);
      sKeys.put("layout/threads_details_item_image_0", com.oplus.community.shorts.R.layout.threads_details_item_image);
      sKeys.put("layout/threads_details_item_poll_footer_info_0", com.oplus.community.shorts.R.layout.threads_details_item_poll_footer_info);
      sKeys.put("layout/threads_details_item_poll_header_space_0", com.oplus.community.shorts.R.layout.threads_details_item_poll_header_space);
      sKeys.put("layout/threads_details_item_poll_option_0", com.oplus.community.shorts.R.layout.threads_details_item_poll_option);
      sKeys.put("layout/threads_details_item_poll_option_footer_0", com.oplus.community.shorts.R.layout.threads_details_item_poll_option_footer);
      sKeys.put("layout/threads_details_item_poll_option_header_0", com.oplus.community.shorts.R.layout.threads_details_item_poll_option_header);
      sKeys.put("layout/threads_details_item_quote_author_0", com.oplus.community.shorts.R.layout.threads_details_item_quote_author);
      sKeys.put("layout/threads_details_item_reply_0", com.oplus.community.shorts.R.layout.threads_details_item_reply);
      sKeys.put("layout/threads_details_item_square_nine_0", com.oplus.community.shorts.R.layout.threads_details_item_square_nine);
      sKeys.put("layout/threads_details_item_text_0", com.oplus.community.shorts.R.layout.threads_details_item_text);
      sKeys.put("layout/threads_details_item_title_0", com.oplus.community.shorts.R.layout.threads_details_item_title);
      sKeys.put("layout/threads_details_item_to_all_replies_0", com.oplus.community.shorts.R.layout.threads_details_item_to_all_replies);
      sKeys.put("layout/threads_details_item_topic_labels_0", com.oplus.community.shorts.R.layout.threads_details_item_topic_labels);
      sKeys.put("layout/threads_details_item_video_normal_0", com.oplus.community.shorts.R.layout.threads_details_item_video_normal);
      sKeys.put("layout/threads_details_item_video_normal_full_0", com.oplus.community.shorts.R.layout.threads_details_item_video_normal_full);
      sKeys.put("layout/threads_details_item_video_youtube_0", com.oplus.community.shorts.R.layout.threads_details_item_video_youtube);
      // This is the 62nd and last entry; together with the 61 above it gives one tag for each
      // local index from 1 to 62.
      sKeys.put("layout/threads_details_item_video_youtube_full_0", com.oplus.community.shorts.R.layout.threads_details_item_video_youtube_full);
    }
  }
}
