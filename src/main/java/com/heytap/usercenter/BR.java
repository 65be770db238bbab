/*
 * Carries the same 49 name-to-id pairs as the other BR classes, with _all at 0 and the rest at 1
 * to 48 in alphabetical order. Five fields, _all, data, dialog, util and view, are blank finals
 * that the static block fills in. Because those five are not compile-time constants, readers fetch
 * their values when this class initializes, and they cannot be used as switch case labels.
 */
package com.heytap.usercenter;

public class BR {
  /**
   * This field is left blank here, so Java requires the static block to assign it exactly once or
   * the class will not compile.
   */
  public static final int _all;

  public static final int album = 1;

  public static final int applyHighlight = 2;

  public static final int attachmentUiModel = 3;

  public static final int comment = 4;

  public static final int commentHandler = 5;

  public static final int commentSet = 6;

  public static final int data;

  public static final int dateFormats = 8;

  public static final int deleted = 9;

  public static final int dialog;

  public static final int entity = 11;

  public static final int galleryViewModel = 12;

  public static final int handler = 13;

  public static final int immersionHandler = 14;

  public static final int item = 15;

  public static final int label = 16;

  public static final int loadState = 17;

  public static final int matchScreen = 18;

  public static final int media = 19;

  public static final int mediaSelectionTracker = 20;

  public static final int noticeInfo = 21;

  public static final int numberFormat = 22;

  public static final int onRetry = 23;

  public static final int originalImageSupport = 24;

  public static final int owner = 25;

  public static final int pollOption = 26;

  public static final int pollState = 27;

  public static final int position = 28;

  public static final int productAd = 29;

  public static final int quotable = 30;

  public static final int quoteHandler = 31;

  public static final int reply = 32;

  public static final int selected = 33;

  public static final int shortformPage = 34;

  public static final int showAllButton = 35;

  public static final int showCircleEntrance = 36;

  public static final int sortType = 37;

  public static final int state = 38;

  public static final int states = 39;

  public static final int sticker = 40;

  public static final int threadsError = 41;

  public static final int topic = 42;

  public static final int uiModel = 43;

  public static final int userInfo = 44;

  public static final int util;

  public static final int view;

  public static final int viewHolder = 47;

  public static final int viewModel = 48;

  static {
    // The order of assignments in this block has no effect, since each field is set once and none
    // of them reads another.
    dialog = 10;
    util = 45;
    data = 7;
    _all = 0;
    view = 46;
  }
}
