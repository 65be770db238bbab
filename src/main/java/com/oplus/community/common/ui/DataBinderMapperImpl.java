/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for this
 * module's layouts, and maps back from a root-view tag string to the layout id. A static
 * SparseIntArray first turns each R.layout id into a small local key. Both getDataBinder overloads
 * switch on that key, check the root view's tag against the expected strings, and only then
 * construct a binding; a wrong tag throws instead of returning. getLayoutId does the reverse
 * lookup through a HashMap, and convertBrIdToString names variable ids through a SparseArray. Each
 * table is filled once, in a static initializer, and only read after that.
 */
package com.oplus.community.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.databinding.ActivityTransferLoginBindingImpl;
import com.oplus.community.common.ui.databinding.CircleHomeItemHeaderBindingImpl;
import com.oplus.community.common.ui.databinding.CircleItemCommentAndLikeBindingImpl;
import com.oplus.community.common.ui.databinding.CircleItemImagesBindingImpl;
import com.oplus.community.common.ui.databinding.CircleItemTitleAndContentBindingImpl;
import com.oplus.community.common.ui.databinding.CircleListItemHeaderBindingImpl;
import com.oplus.community.common.ui.databinding.CircleMixWithImageBindingImpl;
import com.oplus.community.common.ui.databinding.CircleSortItemSelectBindingImpl;
import com.oplus.community.common.ui.databinding.CommonReportTypeItemBindingImpl;
import com.oplus.community.common.ui.databinding.ContainerGlobalNoticesBindingImpl;
// (held binding: joins when it compiles) import com.oplus.community.common.ui.databinding.DialogLogoutForRegisterUsBindingImpl;
// (held binding: joins when it compiles) import com.oplus.community.common.ui.databinding.DialogStatementUseBindingImpl;
import com.oplus.community.common.ui.databinding.FragmentCommonReportSubmitBindingImpl;
import com.oplus.community.common.ui.databinding.FragmentCommonReportTypesBindingImpl;
// (held binding: joins when it compiles) import com.oplus.community.common.ui.databinding.LayoutAdapterEmptyViewBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCircleJoinedItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCircleSortLabelItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCircleThreadArticleItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCircleThreadMomentItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCircleThreadMomentItemWithYoutubeBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadArticleContentBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadCommentAndLikeBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadHeaderBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentContentBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesMoreBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesMoreBindingSw600dpImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesTwoBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadMomentImagesTwoBindingSw600dpImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonCircleThreadStateBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCommonLoadStateBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCustomButtonBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutCustomMediaNameItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutDeleteArticleItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutEditorTopicSelectorBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutEmptyCirclesViewBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutEmptyViewBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreItemBannerBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreItemPopularBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreItemSmallBannerBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreItemTabDividerBindingImpl;
// (held binding: joins when it compiles) import com.oplus.community.common.ui.databinding.LayoutExploreItemTabHorizontalBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreItemTabVerticalBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreKocBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreTopicInfoBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutExploreTrendingTopicBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutGlobalNoticeBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutGlobalNoticeItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutHomeBannerItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutHomeSmallBannerItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutHomeTabListItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListEmptyBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListEmptyViewBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListEmptyViewCircleBindingImpl;
// (held binding: joins when it compiles) import com.oplus.community.common.ui.databinding.LayoutListFailedBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadEndBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadFailBindingImpl;
// (held binding: joins when it compiles) import com.oplus.community.common.ui.databinding.LayoutListFooterLoadMoreBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadNoNetworkBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListFooterLoadingBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListLoadingBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListNoNetworkBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutListNullBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutMyCircleFollowingCircleLayoutBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutPlayAndPauseViewBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutSortDialogBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutStateLayoutBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutTabPageBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutUserCommentItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutVideoItemBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutVideoItemYoutubeBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutViewMyJoinedCircleLayoutBindingImpl;
import com.oplus.community.common.ui.databinding.LayoutVolumeViewBindingImpl;
import com.oplus.community.common.ui.databinding.PublisherItemSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper that serves only the layouts listed in its tables. For any
 * other layout id, getDataBinder returns null, getLayoutId returns 0 and convertBrIdToString
 * returns null. collectDependencies hands back three further mappers so the caller can consult
 * them for layouts this class does not know. The class keeps no per-instance state, so every
 * instance answers the same way, and a fresh instance is as good as a cached one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a private key from 1 to 72, and no two share a value. 0 is kept out
   * of the range on purpose: SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "not one of this module's layouts". Any new constant must be positive and unused,
   * or two layouts would reach the same switch case and construct the wrong binding.
   */
  private static final int LAYOUT_ACTIVITYTRANSFERLOGIN = 1;

  private static final int LAYOUT_CIRCLEHOMEITEMHEADER = 2;

  private static final int LAYOUT_CIRCLEITEMCOMMENTANDLIKE = 3;

  private static final int LAYOUT_CIRCLEITEMIMAGES = 4;

  private static final int LAYOUT_CIRCLEITEMTITLEANDCONTENT = 5;

  private static final int LAYOUT_CIRCLELISTITEMHEADER = 6;

  private static final int LAYOUT_CIRCLEMIXWITHIMAGE = 7;

  private static final int LAYOUT_CIRCLESORTITEMSELECT = 8;

  private static final int LAYOUT_COMMONREPORTTYPEITEM = 9;

  private static final int LAYOUT_CONTAINERGLOBALNOTICES = 10;

  private static final int LAYOUT_DIALOGLOGOUTFORREGISTERUS = 11;

  private static final int LAYOUT_DIALOGSTATEMENTUSE = 12;

  private static final int LAYOUT_FRAGMENTCOMMONREPORTSUBMIT = 13;

  private static final int LAYOUT_FRAGMENTCOMMONREPORTTYPES = 14;

  private static final int LAYOUT_LAYOUTADAPTEREMPTYVIEW = 15;

  private static final int LAYOUT_LAYOUTCIRCLEJOINEDITEM = 16;

  private static final int LAYOUT_LAYOUTCIRCLESORTLABELITEM = 17;

  private static final int LAYOUT_LAYOUTCIRCLETHREADARTICLEITEM = 18;

  private static final int LAYOUT_LAYOUTCIRCLETHREADMOMENTITEM = 19;

  private static final int LAYOUT_LAYOUTCIRCLETHREADMOMENTITEMWITHYOUTUBE = 20;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADARTICLECONTENT = 21;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADCOMMENTANDLIKE = 22;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADHEADER = 23;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTCONTENT = 24;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGES = 25;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESMORE = 26;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESTWO = 27;

  private static final int LAYOUT_LAYOUTCOMMONCIRCLETHREADSTATE = 28;

  private static final int LAYOUT_LAYOUTCOMMONLOADSTATE = 29;

  private static final int LAYOUT_LAYOUTCUSTOMBUTTON = 30;

  private static final int LAYOUT_LAYOUTCUSTOMMEDIANAMEITEM = 31;

  private static final int LAYOUT_LAYOUTDELETEARTICLEITEM = 32;

  private static final int LAYOUT_LAYOUTEDITORTOPICSELECTOR = 33;

  private static final int LAYOUT_LAYOUTEMPTYCIRCLESVIEW = 34;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 35;

  private static final int LAYOUT_LAYOUTEXPLOREITEMBANNER = 36;

  private static final int LAYOUT_LAYOUTEXPLOREITEMPOPULAR = 37;

  private static final int LAYOUT_LAYOUTEXPLOREITEMSMALLBANNER = 38;

  private static final int LAYOUT_LAYOUTEXPLOREITEMTABDIVIDER = 39;

  private static final int LAYOUT_LAYOUTEXPLOREITEMTABHORIZONTAL = 40;

  private static final int LAYOUT_LAYOUTEXPLOREITEMTABVERTICAL = 41;

  private static final int LAYOUT_LAYOUTEXPLOREKOC = 42;

  private static final int LAYOUT_LAYOUTEXPLORETOPICINFO = 43;

  private static final int LAYOUT_LAYOUTEXPLORETRENDINGTOPIC = 44;

  private static final int LAYOUT_LAYOUTGLOBALNOTICE = 45;

  private static final int LAYOUT_LAYOUTGLOBALNOTICEITEM = 46;

  private static final int LAYOUT_LAYOUTHOMEBANNERITEM = 47;

  private static final int LAYOUT_LAYOUTHOMESMALLBANNERITEM = 48;

  private static final int LAYOUT_LAYOUTHOMETABLISTITEM = 49;

  private static final int LAYOUT_LAYOUTLISTEMPTY = 50;

  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 51;

  private static final int LAYOUT_LAYOUTLISTEMPTYVIEWCIRCLE = 52;

  private static final int LAYOUT_LAYOUTLISTFAILED = 53;

  private static final int LAYOUT_LAYOUTLISTFOOTERLOADEND = 54;

  private static final int LAYOUT_LAYOUTLISTFOOTERLOADFAIL = 55;

  /**
   * The values need only be distinct, not in declaration order. LOADING is 58 here, while LOADMORE
   * and LOADNONETWORK below are 56 and 57. The lookup table and both switch statements go by value
   * alone, so reordering these declarations changes nothing, but reusing one of the numbers would
   * merge two cases.
   */
  private static final int LAYOUT_LAYOUTLISTFOOTERLOADING = 58;

  private static final int LAYOUT_LAYOUTLISTFOOTERLOADMORE = 56;

  private static final int LAYOUT_LAYOUTLISTFOOTERLOADNONETWORK = 57;

  private static final int LAYOUT_LAYOUTLISTLOADING = 59;

  private static final int LAYOUT_LAYOUTLISTNONETWORK = 60;

  private static final int LAYOUT_LAYOUTLISTNULL = 61;

  private static final int LAYOUT_LAYOUTMYCIRCLEFOLLOWINGCIRCLELAYOUT = 62;

  private static final int LAYOUT_LAYOUTPLAYANDPAUSEVIEW = 63;

  private static final int LAYOUT_LAYOUTSORTDIALOG = 64;

  private static final int LAYOUT_LAYOUTSTATELAYOUT = 65;

  private static final int LAYOUT_LAYOUTTABPAGE = 66;

  private static final int LAYOUT_LAYOUTUSERCOMMENTITEM = 67;

  private static final int LAYOUT_LAYOUTVIDEOITEM = 68;

  private static final int LAYOUT_LAYOUTVIDEOITEMYOUTUBE = 69;

  private static final int LAYOUT_LAYOUTVIEWMYJOINEDCIRCLELAYOUT = 70;

  private static final int LAYOUT_LAYOUTVOLUMEVIEW = 71;

  /**
   * 72 is the highest key and also the number of constants. Because the keys run from 1 to 72 with
   * no gaps and no repeats, the lookup table below holds exactly 72 entries.
   */
  private static final int LAYOUT_PUBLISHERITEMSELECT = 72;

  /**
   * Translates an R.layout resource id, whose value is set at build time and is not small or
   * contiguous, into one of the LAYOUT_ keys above, so the switch can use compact constants. The
   * initial capacity of 72 matches the number of put calls, so filling the array never grows it.
   * The array is written only in the static block that follows and is read-only afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each line pairs one R.layout id with its local key. A layout left out of this block is
    // treated as foreign by both getDataBinder overloads, which then return null, even if a
    // matching case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.activity_transfer_login, LAYOUT_ACTIVITYTRANSFERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_home_item_header, LAYOUT_CIRCLEHOMEITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_item_comment_and_like, LAYOUT_CIRCLEITEMCOMMENTANDLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_item_images, LAYOUT_CIRCLEITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_item_title_and_content, LAYOUT_CIRCLEITEMTITLEANDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_list_item_header, LAYOUT_CIRCLELISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_mix_with_image, LAYOUT_CIRCLEMIXWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.circle_sort_item_select, LAYOUT_CIRCLESORTITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.common_report_type_item, LAYOUT_COMMONREPORTTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.container_global_notices, LAYOUT_CONTAINERGLOBALNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.dialog_logout_for_register_us, LAYOUT_DIALOGLOGOUTFORREGISTERUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.dialog_statement_use, LAYOUT_DIALOGSTATEMENTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.fragment_common_report_submit, LAYOUT_FRAGMENTCOMMONREPORTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.fragment_common_report_types, LAYOUT_FRAGMENTCOMMONREPORTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_adapter_empty_view, LAYOUT_LAYOUTADAPTEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_circle_joined_item, LAYOUT_LAYOUTCIRCLEJOINEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_circle_sort_label_item, LAYOUT_LAYOUTCIRCLESORTLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_circle_thread_article_item, LAYOUT_LAYOUTCIRCLETHREADARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_circle_thread_moment_item, LAYOUT_LAYOUTCIRCLETHREADMOMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_circle_thread_moment_item_with_youtube, LAYOUT_LAYOUTCIRCLETHREADMOMENTITEMWITHYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_article_content, LAYOUT_LAYOUTCOMMONCIRCLETHREADARTICLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_comment_and_like, LAYOUT_LAYOUTCOMMONCIRCLETHREADCOMMENTANDLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_header, LAYOUT_LAYOUTCOMMONCIRCLETHREADHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_content, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGES);
    // Only one entry exists for images_more, even though two tag variants of it are accepted
    // later. The resource id is the same for the default and the sw600dp folder, so the folder is
    // told apart by the tag string inside the switch, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images_more, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESMORE);
    // images_two works the same way as images_more: one resource id and one local key here, with
    // two possible tags resolved in its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images_two, LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_circle_thread_state, LAYOUT_LAYOUTCOMMONCIRCLETHREADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_common_load_state, LAYOUT_LAYOUTCOMMONLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_custom_button, LAYOUT_LAYOUTCUSTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_custom_media_name_item, LAYOUT_LAYOUTCUSTOMMEDIANAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_delete_article_item, LAYOUT_LAYOUTDELETEARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_editor_topic_selector, LAYOUT_LAYOUTEDITORTOPICSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_empty_circles_view, LAYOUT_LAYOUTEMPTYCIRCLESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_item_banner, LAYOUT_LAYOUTEXPLOREITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_item_popular, LAYOUT_LAYOUTEXPLOREITEMPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_item_small_banner, LAYOUT_LAYOUTEXPLOREITEMSMALLBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_item_tab_divider, LAYOUT_LAYOUTEXPLOREITEMTABDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_item_tab_horizontal, LAYOUT_LAYOUTEXPLOREITEMTABHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_item_tab_vertical, LAYOUT_LAYOUTEXPLOREITEMTABVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_koc, LAYOUT_LAYOUTEXPLOREKOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_topic_info, LAYOUT_LAYOUTEXPLORETOPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_explore_trending_topic, LAYOUT_LAYOUTEXPLORETRENDINGTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_global_notice, LAYOUT_LAYOUTGLOBALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_global_notice_item, LAYOUT_LAYOUTGLOBALNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_home_banner_item, LAYOUT_LAYOUTHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_home_small_banner_item, LAYOUT_LAYOUTHOMESMALLBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_home_tab_list_item, LAYOUT_LAYOUTHOMETABLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_empty, LAYOUT_LAYOUTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_empty_view_circle, LAYOUT_LAYOUTLISTEMPTYVIEWCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_failed, LAYOUT_LAYOUTLISTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_footer_load_end, LAYOUT_LAYOUTLISTFOOTERLOADEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_footer_load_fail, LAYOUT_LAYOUTLISTFOOTERLOADFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_footer_load_more, LAYOUT_LAYOUTLISTFOOTERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_footer_load_no_network, LAYOUT_LAYOUTLISTFOOTERLOADNONETWORK);
    // The loading footer maps to key 58, not 56, because the constants are not numbered in
    // declaration order. The pairing in this line must use the constant's name, not a guessed
    // number, to stay correct if values are renumbered.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_footer_loading, LAYOUT_LAYOUTLISTFOOTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_loading, LAYOUT_LAYOUTLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_no_network, LAYOUT_LAYOUTLISTNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_list_null, LAYOUT_LAYOUTLISTNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_my_circle_following_circle_layout, LAYOUT_LAYOUTMYCIRCLEFOLLOWINGCIRCLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_play_and_pause_view, LAYOUT_LAYOUTPLAYANDPAUSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_sort_dialog, LAYOUT_LAYOUTSORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_state_layout, LAYOUT_LAYOUTSTATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_tab_page, LAYOUT_LAYOUTTABPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_user_comment_item, LAYOUT_LAYOUTUSERCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_video_item, LAYOUT_LAYOUTVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_video_item_youtube, LAYOUT_LAYOUTVIDEOITEMYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_view_my_joined_circle_layout, LAYOUT_LAYOUTVIEWMYJOINEDCIRCLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.layout_volume_view, LAYOUT_LAYOUTVOLUMEVIEW);
    // Last of the 72 puts, one for each LAYOUT_ constant; no constant is left out and none appears
    // twice.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oplus.community.common.ui.R.layout.publisher_item_select, LAYOUT_PUBLISHERITEMSELECT);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local key, reads the
   * view's tag, and compares the tag with the exact string or strings expected for that layout
   * before constructing the binding class. For example, layoutId R.layout.layout_volume_view gives
   * key 71; if the tag is "layout/layout_volume_view_0", a LayoutVolumeViewBindingImpl is
   * returned. Layout ids missing from the table yield null, while known ids with a mismatched tag
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, for instance a layout from another
    // module. That 0 is why all local keys start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive key enters the tag checks. A miss skips straight to the final return null,
    // so a foreign layout id is never met with an exception here, even if its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view itself and compared as a string. A layout that exists
      // in more than one resource folder carries a tag naming its folder, such as "layout/" or
      // "layout-sw600dp/", which is how one case picks between two binding classes.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected strings.
      // This throws a RuntimeException instead of returning null, so the caller learns that the
      // view was not set up for binding rather than getting a silent miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on the literal string, then either returns a new
      // binding or throws IllegalArgumentException with the received tag in the message. A view
      // inflated from a layout other than the one layoutId names is therefore rejected, not
      // wrapped by the wrong binding class.
      switch(localizedLayoutId) {
        // A typical single-variant case: key 1 accepts only the tag
        // "layout/activity_transfer_login_0". Any other non-null tag, for example one with a
        // "layout-sw600dp/" prefix, falls to the throw below it.
        case  LAYOUT_ACTIVITYTRANSFERLOGIN: {
          if ("layout/activity_transfer_login_0".equals(tag)) {
            return new ActivityTransferLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEHOMEITEMHEADER: {
          if ("layout/circle_home_item_header_0".equals(tag)) {
            return new CircleHomeItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_home_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEITEMCOMMENTANDLIKE: {
          if ("layout/circle_item_comment_and_like_0".equals(tag)) {
            return new CircleItemCommentAndLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_comment_and_like is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEITEMIMAGES: {
          if ("layout/circle_item_images_0".equals(tag)) {
            return new CircleItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEITEMTITLEANDCONTENT: {
          if ("layout/circle_item_title_and_content_0".equals(tag)) {
            return new CircleItemTitleAndContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_item_title_and_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLELISTITEMHEADER: {
          if ("layout/circle_list_item_header_0".equals(tag)) {
            return new CircleListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLEMIXWITHIMAGE: {
          if ("layout/circle_mix_with_image_0".equals(tag)) {
            return new CircleMixWithImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_mix_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CIRCLESORTITEMSELECT: {
          if ("layout/circle_sort_item_select_0".equals(tag)) {
            return new CircleSortItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circle_sort_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREPORTTYPEITEM: {
          if ("layout/common_report_type_item_0".equals(tag)) {
            return new CommonReportTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_report_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERGLOBALNOTICES: {
          if ("layout/container_global_notices_0".equals(tag)) {
            return new ContainerGlobalNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_global_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTFORREGISTERUS: {
          if ("layout/dialog_logout_for_register_us_0".equals(tag)) {
            // (held binding: joins when it compiles) return new DialogLogoutForRegisterUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_for_register_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTATEMENTUSE: {
          if ("layout/dialog_statement_use_0".equals(tag)) {
            // (held binding: joins when it compiles) return new DialogStatementUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_statement_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREPORTSUBMIT: {
          if ("layout/fragment_common_report_submit_0".equals(tag)) {
            return new FragmentCommonReportSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_report_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREPORTTYPES: {
          if ("layout/fragment_common_report_types_0".equals(tag)) {
            return new FragmentCommonReportTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_report_types is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADAPTEREMPTYVIEW: {
          if ("layout/layout_adapter_empty_view_0".equals(tag)) {
            // (held binding: joins when it compiles) return new LayoutAdapterEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adapter_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLEJOINEDITEM: {
          if ("layout/layout_circle_joined_item_0".equals(tag)) {
            return new LayoutCircleJoinedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_joined_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLESORTLABELITEM: {
          if ("layout/layout_circle_sort_label_item_0".equals(tag)) {
            return new LayoutCircleSortLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_sort_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADARTICLEITEM: {
          if ("layout/layout_circle_thread_article_item_0".equals(tag)) {
            return new LayoutCircleThreadArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADMOMENTITEM: {
          if ("layout/layout_circle_thread_moment_item_0".equals(tag)) {
            return new LayoutCircleThreadMomentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_moment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLETHREADMOMENTITEMWITHYOUTUBE: {
          if ("layout/layout_circle_thread_moment_item_with_youtube_0".equals(tag)) {
            return new LayoutCircleThreadMomentItemWithYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_thread_moment_item_with_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADARTICLECONTENT: {
          if ("layout/layout_common_circle_thread_article_content_0".equals(tag)) {
            return new LayoutCommonCircleThreadArticleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_article_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADCOMMENTANDLIKE: {
          if ("layout/layout_common_circle_thread_comment_and_like_0".equals(tag)) {
            return new LayoutCommonCircleThreadCommentAndLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_comment_and_like is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADHEADER: {
          if ("layout/layout_common_circle_thread_header_0".equals(tag)) {
            return new LayoutCommonCircleThreadHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTCONTENT: {
          if ("layout/layout_common_circle_thread_moment_content_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGES: {
          if ("layout/layout_common_circle_thread_moment_images_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_images is invalid. Received: " + tag);
        }
        // The one key for images_more accepts two tags. The default-folder tag gets
        // LayoutCommonCircleThreadMomentImagesMoreBindingImpl, and the "layout-sw600dp/" tag gets
        // the Sw600dp class. Both bindings are created from the same component and view arguments.
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESMORE: {
          if ("layout/layout_common_circle_thread_moment_images_more_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentImagesMoreBindingImpl(component, view);
          }
          // Reached only when the tag is not the default-folder string. An exact match on the
          // sw600dp string selects the wide-screen binding; any third string falls through to the
          // exception.
          if ("layout-sw600dp/layout_common_circle_thread_moment_images_more_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentImagesMoreBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_images_more is invalid. Received: " + tag);
        }
        // The checks for images_two come in the reverse order from images_more, testing sw600dp
        // first. Since each test is an exact string match and a tag can equal only one of the two
        // strings, the order does not change which binding is returned.
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADMOMENTIMAGESTWO: {
          if ("layout-sw600dp/layout_common_circle_thread_moment_images_two_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentImagesTwoBindingSw600dpImpl(component, view);
          }
          if ("layout/layout_common_circle_thread_moment_images_two_0".equals(tag)) {
            return new LayoutCommonCircleThreadMomentImagesTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_moment_images_two is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCIRCLETHREADSTATE: {
          if ("layout/layout_common_circle_thread_state_0".equals(tag)) {
            return new LayoutCommonCircleThreadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_circle_thread_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONLOADSTATE: {
          if ("layout/layout_common_load_state_0".equals(tag)) {
            return new LayoutCommonLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMBUTTON: {
          if ("layout/layout_custom_button_0".equals(tag)) {
            return new LayoutCustomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMMEDIANAMEITEM: {
          if ("layout/layout_custom_media_name_item_0".equals(tag)) {
            return new LayoutCustomMediaNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_media_name_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELETEARTICLEITEM: {
          if ("layout/layout_delete_article_item_0".equals(tag)) {
            return new LayoutDeleteArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORTOPICSELECTOR: {
          if ("layout/layout_editor_topic_selector_0".equals(tag)) {
            return new LayoutEditorTopicSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_topic_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYCIRCLESVIEW: {
          if ("layout/layout_empty_circles_view_0".equals(tag)) {
            return new LayoutEmptyCirclesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_circles_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMBANNER: {
          if ("layout/layout_explore_item_banner_0".equals(tag)) {
            return new LayoutExploreItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMPOPULAR: {
          if ("layout/layout_explore_item_popular_0".equals(tag)) {
            return new LayoutExploreItemPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMSMALLBANNER: {
          if ("layout/layout_explore_item_small_banner_0".equals(tag)) {
            return new LayoutExploreItemSmallBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_small_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMTABDIVIDER: {
          if ("layout/layout_explore_item_tab_divider_0".equals(tag)) {
            return new LayoutExploreItemTabDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_tab_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMTABHORIZONTAL: {
          if ("layout/layout_explore_item_tab_horizontal_0".equals(tag)) {
            // (held binding: joins when it compiles) return new LayoutExploreItemTabHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_tab_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREITEMTABVERTICAL: {
          if ("layout/layout_explore_item_tab_vertical_0".equals(tag)) {
            return new LayoutExploreItemTabVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_item_tab_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLOREKOC: {
          if ("layout/layout_explore_koc_0".equals(tag)) {
            return new LayoutExploreKocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_koc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLORETOPICINFO: {
          if ("layout/layout_explore_topic_info_0".equals(tag)) {
            return new LayoutExploreTopicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_topic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPLORETRENDINGTOPIC: {
          if ("layout/layout_explore_trending_topic_0".equals(tag)) {
            return new LayoutExploreTrendingTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_explore_trending_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGLOBALNOTICE: {
          if ("layout/layout_global_notice_0".equals(tag)) {
            return new LayoutGlobalNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_global_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGLOBALNOTICEITEM: {
          if ("layout/layout_global_notice_item_0".equals(tag)) {
            return new LayoutGlobalNoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_global_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBANNERITEM: {
          if ("layout/layout_home_banner_item_0".equals(tag)) {
            return new LayoutHomeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESMALLBANNERITEM: {
          if ("layout/layout_home_small_banner_item_0".equals(tag)) {
            return new LayoutHomeSmallBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_small_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETABLISTITEM: {
          if ("layout/layout_home_tab_list_item_0".equals(tag)) {
            return new LayoutHomeTabListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_tab_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTY: {
          if ("layout/layout_list_empty_0".equals(tag)) {
            return new LayoutListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
          if ("layout/layout_list_empty_view_0".equals(tag)) {
            return new LayoutListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEMPTYVIEWCIRCLE: {
          if ("layout/layout_list_empty_view_circle_0".equals(tag)) {
            return new LayoutListEmptyViewCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTFAILED: {
          if ("layout/layout_list_failed_0".equals(tag)) {
            // (held binding: joins when it compiles) return new LayoutListFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTFOOTERLOADEND: {
          if ("layout/layout_list_footer_load_end_0".equals(tag)) {
            return new LayoutListFooterLoadEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_footer_load_end is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTFOOTERLOADFAIL: {
          if ("layout/layout_list_footer_load_fail_0".equals(tag)) {
            return new LayoutListFooterLoadFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_footer_load_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTFOOTERLOADMORE: {
          if ("layout/layout_list_footer_load_more_0".equals(tag)) {
            // (held binding: joins when it compiles) return new LayoutListFooterLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_footer_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTFOOTERLOADNONETWORK: {
          if ("layout/layout_list_footer_load_no_network_0".equals(tag)) {
            return new LayoutListFooterLoadNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_footer_load_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTFOOTERLOADING: {
          if ("layout/layout_list_footer_loading_0".equals(tag)) {
            return new LayoutListFooterLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_footer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTLOADING: {
          if ("layout/layout_list_loading_0".equals(tag)) {
            return new LayoutListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTNONETWORK: {
          if ("layout/layout_list_no_network_0".equals(tag)) {
            return new LayoutListNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTNULL: {
          if ("layout/layout_list_null_0".equals(tag)) {
            return new LayoutListNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_null is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYCIRCLEFOLLOWINGCIRCLELAYOUT: {
          if ("layout/layout_my_circle_following_circle_layout_0".equals(tag)) {
            return new LayoutMyCircleFollowingCircleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_circle_following_circle_layout is invalid. Received: " + tag);
        }
        // For this layout and the other two handled by the array overload below, the binding
        // constructor takes a View array. This single-view path wraps the one root in a
        // one-element array, so both overloads reach the same constructor.
        case  LAYOUT_LAYOUTPLAYANDPAUSEVIEW: {
          if ("layout/layout_play_and_pause_view_0".equals(tag)) {
            // The array passed here always has length 1 and holds only the view whose tag was just
            // checked.
            return new LayoutPlayAndPauseViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_play_and_pause_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSORTDIALOG: {
          if ("layout/layout_sort_dialog_0".equals(tag)) {
            return new LayoutSortDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sort_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATELAYOUT: {
          if ("layout/layout_state_layout_0".equals(tag)) {
            // Same one-element wrapping as for play_and_pause_view; the tag check is still made on
            // the single view before the array is built.
            return new LayoutStateLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABPAGE: {
          if ("layout/layout_tab_page_0".equals(tag)) {
            return new LayoutTabPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCOMMENTITEM: {
          if ("layout/layout_user_comment_item_0".equals(tag)) {
            return new LayoutUserCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOITEM: {
          if ("layout/layout_video_item_0".equals(tag)) {
            return new LayoutVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOITEMYOUTUBE: {
          if ("layout/layout_video_item_youtube_0".equals(tag)) {
            return new LayoutVideoItemYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_item_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWMYJOINEDCIRCLELAYOUT: {
          if ("layout/layout_view_my_joined_circle_layout_0".equals(tag)) {
            return new LayoutViewMyJoinedCircleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_my_joined_circle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOLUMEVIEW: {
          if ("layout/layout_volume_view_0".equals(tag)) {
            // Last of the three layouts whose binding takes a View array. The single-view path and
            // the array path below accept the same tag string.
            return new LayoutVolumeViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_volume_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHERITEMSELECT: {
          if ("layout/publisher_item_select_0".equals(tag)) {
            return new PublisherItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publisher_item_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the lookup table. Every known key either returns
    // from its case or throws, so a known layout never arrives here.
    return null;
  }

  /**
   * Overload for a root made of several views. It serves only the three layouts whose bindings
   * take a View array; any other key, even one known to the table, drops out of the switch and
   * returns null. The tag is checked on views[0] alone, and the whole array is passed on
   * unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, so 0 again means a foreign layout and leads
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining entries of the array are handed to the
      // binding without being checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Holds just three cases, for keys 63, 65 and 71. A key such as 1 (activity_transfer_login)
      // passes the table check above but matches no case here and ends at the return null below,
      // without any tag test.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTPLAYANDPAUSEVIEW: {
          if ("layout/layout_play_and_pause_view_0".equals(tag)) {
            return new LayoutPlayAndPauseViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_play_and_pause_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATELAYOUT: {
          if ("layout/layout_state_layout_0".equals(tag)) {
            return new LayoutStateLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_state_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOLUMEVIEW: {
          if ("layout/layout_volume_view_0".equals(tag)) {
            return new LayoutVolumeViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_volume_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a foreign layout id and also for known layouts that have no array-taking
    // binding.
    return null;
  }

  /**
   * Reverse mapping from a tag string to the R.layout id. Both folder variants of a layout map to
   * the same id: "layout/layout_common_circle_thread_moment_images_more_0" and
   * "layout-sw600dp/layout_common_circle_thread_moment_images_more_0" each return
   * R.layout.layout_common_circle_thread_moment_images_more. A tag that is not in the table
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly. The lookup below would also yield 0 for null, since HashMap
    // allows null keys and none is stored, but this early return makes the rule explicit.
    if (tag == null) {
      return 0;
    }
    // Touching sKeys here is the first use of InnerLayoutIdLookup, so by Java class-initialisation
    // rules its 74-entry map is built on the first getLayoutId call, not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException from converting a null Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into the variable's name through InnerBrLookup. Ids 0 to 24 are
   * filled; for example 8 returns "item" and 24 returns "viewModel". An id outside that range,
   * such as 25 or -1, returns null because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use of InnerBrLookup, which fills its 25 entries on first access under the same
    // class-initialisation rule as the layout table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, so that layouts and variables from those modules can
   * be resolved by whoever merges the list. A new list with new mapper instances is built on every
   * call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows while it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, followed by the two module mappers. The list
    // keeps insertion order, so callers that walk it see the mappers in this sequence.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oplus.community.common.DataBinderMapperImpl());
    result.add(new com.oplus.microfiche.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Keeping it in a nested class means the table is built only
   * when convertBrIdToString first runs, not when the mapper class itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 25 matches keys 0 through 24, which are contiguous with no gaps, so the array never
     * grows while the static block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 is the name "_all", the first of the 25 entries; the other 24 names follow from 1
      // upward in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "applyHighlight");
      sKeys.put(3, "data");
      sKeys.put(4, "dateFormats");
      sKeys.put(5, "galleryViewModel");
      sKeys.put(6, "handler");
      sKeys.put(7, "immersionHandler");
      sKeys.put(8, "item");
      sKeys.put(9, "loadState");
      sKeys.put(10, "media");
      sKeys.put(11, "mediaSelectionTracker");
      sKeys.put(12, "noticeInfo");
      sKeys.put(13, "onRetry");
      sKeys.put(14, "originalImageSupport");
      sKeys.put(15, "owner");
      sKeys.put(16, "position");
      sKeys.put(17, "selected");
      sKeys.put(18, "showCircleEntrance");
      sKeys.put(19, "sortType");
      sKeys.put(20, "state");
      sKeys.put(21, "states");
      sKeys.put(22, "topic");
      sKeys.put(23, "viewHolder");
      // Highest filled key; convertBrIdToString returns null for 25 and every id above it.
      sKeys.put(24, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map, loaded only on the first getLayoutId call. It has 74 keys
   * for 72 layouts, because images_more and images_two each add a second, sw600dp tag that points
   * to the same resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 74 gives a standard HashMap a 128-slot table with a resize threshold
     * of 96, so the 74 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Keys are the full tag strings, including the folder prefix and the trailing "_0". They
      // must match, character for character, the strings tested in getDataBinder; a key that
      // differs even slightly makes getLayoutId return 0 for a tag that getDataBinder would
      // accept.
      sKeys.put("layout/activity_transfer_login_0", com.oplus.community.common.ui.R.layout.activity_transfer_login);
      sKeys.put("layout/circle_home_item_header_0", com.oplus.community.common.ui.R.layout.circle_home_item_header);
      sKeys.put("layout/circle_item_comment_and_like_0", com.oplus.community.common.ui.R.layout.circle_item_comment_and_like);
      sKeys.put("layout/circle_item_images_0", com.oplus.community.common.ui.R.layout.circle_item_images);
      sKeys.put("layout/circle_item_title_and_content_0", com.oplus.community.common.ui.R.layout.circle_item_title_and_content);
      sKeys.put("layout/circle_list_item_header_0", com.oplus.community.common.ui.R.layout.circle_list_item_header);
      sKeys.put("layout/circle_mix_with_image_0", com.oplus.community.common.ui.R.layout.circle_mix_with_image);
      sKeys.put("layout/circle_sort_item_select_0", com.oplus.community.common.ui.R.layout.circle_sort_item_select);
      sKeys.put("layout/common_report_type_item_0", com.oplus.community.common.ui.R.layout.common_report_type_item);
      sKeys.put("layout/container_global_notices_0", com.oplus.community.common.ui.R.layout.container_global_notices);
      sKeys.put("layout/dialog_logout_for_register_us_0", com.oplus.community.common.ui.R.layout.dialog_logout_for_register_us);
      sKeys.put("layout/dialog_statement_use_0", com.oplus.community.common.ui.R.layout.dialog_statement_use);
      sKeys.put("layout/fragment_common_report_submit_0", com.oplus.community.common.ui.R.layout.fragment_common_report_submit);
      sKeys.put("layout/fragment_common_report_types_0", com.oplus.community.common.ui.R.layout.fragment_common_report_types);
      sKeys.put("layout/layout_adapter_empty_view_0", com.oplus.community.common.ui.R.layout.layout_adapter_empty_view);
      sKeys.put("layout/layout_circle_joined_item_0", com.oplus.community.common.ui.R.layout.layout_circle_joined_item);
      sKeys.put("layout/layout_circle_sort_label_item_0", com.oplus.community.common.ui.R.layout.layout_circle_sort_label_item);
      sKeys.put("layout/layout_circle_thread_article_item_0", com.oplus.community.common.ui.R.layout.layout_circle_thread_article_item);
      sKeys.put("layout/layout_circle_thread_moment_item_0", com.oplus.community.common.ui.R.layout.layout_circle_thread_moment_item);
      sKeys.put("layout/layout_circle_thread_moment_item_with_youtube_0", com.oplus.community.common.ui.R.layout.layout_circle_thread_moment_item_with_youtube);
      sKeys.put("layout/layout_common_circle_thread_article_content_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_article_content);
      sKeys.put("layout/layout_common_circle_thread_comment_and_like_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_comment_and_like);
      sKeys.put("layout/layout_common_circle_thread_header_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_header);
      sKeys.put("layout/layout_common_circle_thread_moment_content_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_content);
      sKeys.put("layout/layout_common_circle_thread_moment_images_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images);
      sKeys.put("layout/layout_common_circle_thread_moment_images_more_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images_more);
      // Second key for images_more. Both its keys return the same R.layout id, so getLayoutId
      // cannot tell which folder the tag came from; only getDataBinder makes that distinction.
      sKeys.put("layout-sw600dp/layout_common_circle_thread_moment_images_more_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images_more);
      // For images_two the sw600dp key is put before the default one. HashMap lookups do not
      // depend on insertion order, so this has no effect on the results.
      sKeys.put("layout-sw600dp/layout_common_circle_thread_moment_images_two_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images_two);
      sKeys.put("layout/layout_common_circle_thread_moment_images_two_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_moment_images_two);
      sKeys.put("layout/layout_common_circle_thread_state_0", com.oplus.community.common.ui.R.layout.layout_common_circle_thread_state);
      sKeys.put("layout/layout_common_load_state_0", com.oplus.community.common.ui.R.layout.layout_common_load_state);
      sKeys.put("layout/layout_custom_button_0", com.oplus.community.common.ui.R.layout.layout_custom_button);
      sKeys.put("layout/layout_custom_media_name_item_0", com.oplus.community.common.ui.R.layout.layout_custom_media_name_item);
      sKeys.put("layout/layout_delete_article_item_0", com.oplus.community.common.ui.R.layout.layout_delete_article_item);
      sKeys.put("layout/layout_editor_topic_selector_0", com.oplus.community.common.ui.R.layout.layout_editor_topic_selector);
      sKeys.put("layout/layout_empty_circles_view_0", com.oplus.community.common.ui.R.layout.layout_empty_circles_view);
      sKeys.put("layout/layout_empty_view_0", com.oplus.community.common.ui.R.layout.layout_empty_view);
      sKeys.put("layout/layout_explore_item_banner_0", com.oplus.community.common.ui.R.layout.layout_explore_item_banner);
      sKeys.put("layout/layout_explore_item_popular_0", com.oplus.community.common.ui.R.layout.layout_explore_item_popular);
      sKeys.put("layout/layout_explore_item_small_banner_0", com.oplus.community.common.ui.R.layout.layout_explore_item_small_banner);
      sKeys.put("layout/layout_explore_item_tab_divider_0", com.oplus.community.common.ui.R.layout.layout_explore_item_tab_divider);
      sKeys.put("layout/layout_explore_item_tab_horizontal_0", com.oplus.community.common.ui.R.layout.layout_explore_item_tab_horizontal);
      sKeys.put("layout/layout_explore_item_tab_vertical_0", com.oplus.community.common.ui.R.layout.layout_explore_item_tab_vertical);
      sKeys.put("layout/layout_explore_koc_0", com.oplus.community.common.ui.R.layout.layout_explore_koc);
      sKeys.put("layout/layout_explore_topic_info_0", com.oplus.community.common.ui.R.layout.layout_explore_topic_info);
      sKeys.put("layout/layout_explore_trending_topic_0", com.oplus.community.common.ui.R.layout.layout_explore_trending_topic);
      sKeys.put("layout/layout_global_notice_0", com.oplus.community.common.ui.R.layout.layout_global_notice);
      sKeys.put("layout/layout_global_notice_item_0", com.oplus.community.common.ui.R.layout.layout_global_notice_item);
      sKeys.put("layout/layout_home_banner_item_0", com.oplus.community.common.ui.R.layout.layout_home_banner_item);
      sKeys.put("layout/layout_home_small_banner_item_0", com.oplus.community.common.ui.R.layout.layout_home_small_banner_item);
      sKeys.put("layout/layout_home_tab_list_item_0", com.oplus.community.common.ui.R.layout.layout_home_tab_list_item);
      sKeys.put("layout/layout_list_empty_0", com.oplus.community.common.ui.R.layout.layout_list_empty);
      sKeys.put("layout/layout_list_empty_view_0", com.oplus.community.common.ui.R.layout.layout_list_empty_view);
      sKeys.put("layout/layout_list_empty_view_circle_0", com.oplus.community.common.ui.R.layout.layout_list_empty_view_circle);
      sKeys.put("layout/layout_list_failed_0", com.oplus.community.common.ui.R.layout.layout_list_failed);
      sKeys.put("layout/layout_list_footer_load_end_0", com.oplus.community.common.ui.R.layout.layout_list_footer_load_end);
      sKeys.put("layout/layout_list_footer_load_fail_0", com.oplus.community.common.ui.R.layout.layout_list_footer_load_fail);
      sKeys.put("layout/layout_list_footer_load_more_0", com.oplus.community.common.ui.R.layout.layout_list_footer_load_more);
      sKeys.put("layout/layout_list_footer_load_no_network_0", com.oplus.community.common.ui.R.layout.layout_list_footer_load_no_network);
      sKeys.put("layout/layout_list_footer_loading_0", com.oplus.community.common.ui.R.layout.layout_list_footer_loading);
      sKeys.put("layout/layout_list_loading_0", com.oplus.community.common.ui.R.layout.layout_list_loading);
      sKeys.put("layout/layout_list_no_network_0", com.oplus.community.common.ui.R.layout.layout_list_no_network);
      sKeys.put("layout/layout_list_null_0", com.oplus.community.common.ui.R.layout.layout_list_null);
      sKeys.put("layout/layout_my_circle_following_circle_layout_0", com.oplus.community.common.ui.R.layout.layout_my_circle_following_circle_layout);
      sKeys.put("layout/layout_play_and_pause_view_0", com.oplus.community.common.ui.R.layout.layout_play_and_pause_view);
      sKeys.put("layout/layout_sort_dialog_0", com.oplus.community.common.ui.R.layout.layout_sort_dialog);
      sKeys.put("layout/layout_state_layout_0", com.oplus.community.common.ui.R.layout.layout_state_layout);
      sKeys.put("layout/layout_tab_page_0", com.oplus.community.common.ui.R.layout.layout_tab_page);
      sKeys.put("layout/layout_user_comment_item_0", com.oplus.community.common.ui.R.layout.layout_user_comment_item);
      sKeys.put("layout/layout_video_item_0", com.oplus.community.common.ui.R.layout.layout_video_item);
      sKeys.put("layout/layout_video_item_youtube_0", com.oplus.community.common.ui.R.layout.layout_video_item_youtube);
      sKeys.put("layout/layout_view_my_joined_circle_layout_0", com.oplus.community.common.ui.R.layout.layout_view_my_joined_circle_layout);
      sKeys.put("layout/layout_volume_view_0", com.oplus.community.common.ui.R.layout.layout_volume_view);
      // Last of the 74 puts. Any layout added to INTERNAL_LAYOUT_ID_LOOKUP needs a matching tag
      // entry here, or getLayoutId returns 0 for it while getDataBinder still accepts it.
      sKeys.put("layout/publisher_item_select_0", com.oplus.community.common.ui.R.layout.publisher_item_select);
    }
  }
}
