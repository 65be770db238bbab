/*
 * Declares integer ids for data-binding properties, one public constant per name, numbered 0 to 48
 * in alphabetical order of the names, with _all fixed at 0.
 */
package com.heytap.store.message.service;

/**
 * The fields are compile-time constants, so code that reads them gets the number inlined; changing
 * a value here keeps old numbers in any caller until that caller is recompiled.
 */
public class BR {
  /**
   * Zero is the id the data-binding library treats as every property at once, so notifying it asks
   * bindings to refresh all their expressions.
   */
  public static final int _all = 0;

  /**
   * Ids run consecutively with no gaps, so album is 1 and applyHighlight is 2.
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

  public static final int dialog = 10;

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

  public static final int util = 45;

  public static final int view = 46;

  public static final int viewHolder = 47;

  /**
   * viewModel is last and highest, so the valid ids in this class span 0 to 48, 49 in all.
   */
  public static final int viewModel = 48;
}
