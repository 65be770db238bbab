/*
 * Holds the int ids that data binding uses to address layout variables in setVariable calls and in
 * property-change notices. The ids are dense and follow the alphabetical order of the names.
 * Because they are static final ints, they are copied into the code that reads them, so a changed
 * value only takes effect where that code is rebuilt.
 */
package com.oplus.community.shorts;

/**
 * Ids of the data-binding variables of the shorts layouts, as this module's DataBinderMapperImpl
 * (InnerBrLookup) names them.
 */
public class BR {
  /**
   * Id 0 is kept for notifying a change of every property at once, rather than of a single
   * variable.
   */
  public static final int _all = 0;

  /**
   * Real variables start at 1, so the first name in sort order gets 1.
   */
  public static final int album = 1;

  public static final int applyHighlight = 2;

  public static final int attachmentUiModel = 3;

  public static final int comment = 4;

  public static final int commentHandler = 5;

  public static final int commentSet = 6;

  public static final int data = 7;

  public static final int dateFormats = 8;

  public static final int deleted = 9;

  public static final int galleryViewModel = 10;

  public static final int handler = 11;

  public static final int immersionHandler = 12;

  public static final int item = 13;

  public static final int label = 14;

  public static final int loadState = 15;

  public static final int matchScreen = 16;

  public static final int media = 17;

  public static final int mediaSelectionTracker = 18;

  public static final int noticeInfo = 19;

  public static final int numberFormat = 20;

  public static final int onRetry = 21;

  public static final int originalImageSupport = 22;

  public static final int owner = 23;

  public static final int pollOption = 24;

  public static final int pollState = 25;

  public static final int position = 26;

  public static final int productAd = 27;

  public static final int quotable = 28;

  public static final int quoteHandler = 29;

  public static final int reply = 30;

  public static final int selected = 31;

  public static final int shortformPage = 32;

  public static final int showAllButton = 33;

  public static final int showCircleEntrance = 34;

  public static final int sortType = 35;

  public static final int state = 36;

  public static final int states = 37;

  public static final int sticker = 38;

  public static final int threadsError = 39;

  public static final int topic = 40;

  public static final int uiModel = 41;

  public static final int userInfo = 42;

  public static final int viewHolder = 43;

  /**
   * Every layout that declares a variable with this name shares this one id, since ids are
   * assigned per name and not per layout.
   */
  public static final int viewModel = 44;
}
