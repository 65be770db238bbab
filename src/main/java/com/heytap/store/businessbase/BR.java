/*
 * Defines the same 49 names with the same numbers as the widget-package id class: _all at 0 and
 * the others 1 through 48 alphabetically. Only _all is initialized where it is declared. Each
 * other field is a blank final set once in the static initializer, which makes it a runtime
 * constant rather than a compile-time one. Code that reads these fields loads this class and gets
 * the value it holds at run time. That code cannot use them as switch case labels or anywhere else
 * that needs a constant expression.
 */
package com.heytap.store.businessbase;

public class BR {
    /**
     * _all alone is a compile-time constant, so unlike the rest it is inlined into readers and is
     * usable as a case label.
     */
    public static final int _all = 0;

    /**
     * Blank final: the compiler rejects the class unless the static block assigns this field
     * exactly once, and the same rule binds every field declared after it.
     */
    public static final int album;

    public static final int applyHighlight;

    public static final int attachmentUiModel;

    public static final int comment;

    public static final int commentHandler;

    public static final int commentSet;

    public static final int data;

    public static final int dateFormats;

    public static final int deleted;

    public static final int dialog;

    public static final int entity;

    public static final int galleryViewModel;

    public static final int handler;

    public static final int immersionHandler;

    public static final int item;

    public static final int label;

    public static final int loadState;

    public static final int matchScreen;

    public static final int media;

    public static final int mediaSelectionTracker;

    public static final int noticeInfo;

    public static final int numberFormat;

    public static final int onRetry;

    public static final int originalImageSupport;

    public static final int owner;

    public static final int pollOption;

    public static final int pollState;

    public static final int position;

    public static final int productAd;

    public static final int quotable;

    public static final int quoteHandler;

    public static final int reply;

    public static final int selected;

    public static final int shortformPage;

    public static final int showAllButton;

    public static final int showCircleEntrance;

    public static final int sortType;

    public static final int state;

    public static final int states;

    public static final int sticker;

    public static final int threadsError;

    public static final int topic;

    public static final int uiModel;

    public static final int userInfo;

    public static final int util;

    public static final int view;

    public static final int viewHolder;

    public static final int viewModel;

    static {
        // Runs once when the class is first initialized and gives each field the value of its
        // alphabetical slot, album 1 up to viewModel 48; before this block runs, every field
        // except _all still holds the default 0.
        album = 1;
        applyHighlight = 2;
        attachmentUiModel = 3;
        comment = 4;
        commentHandler = 5;
        commentSet = 6;
        data = 7;
        dateFormats = 8;
        deleted = 9;
        dialog = 10;
        entity = 11;
        galleryViewModel = 12;
        handler = 13;
        immersionHandler = 14;
        item = 15;
        label = 16;
        loadState = 17;
        matchScreen = 18;
        media = 19;
        mediaSelectionTracker = 20;
        noticeInfo = 21;
        numberFormat = 22;
        onRetry = 23;
        originalImageSupport = 24;
        owner = 25;
        pollOption = 26;
        pollState = 27;
        position = 28;
        productAd = 29;
        quotable = 30;
        quoteHandler = 31;
        reply = 32;
        selected = 33;
        shortformPage = 34;
        showAllButton = 35;
        showCircleEntrance = 36;
        sortType = 37;
        state = 38;
        states = 39;
        sticker = 40;
        threadsError = 41;
        topic = 42;
        uiModel = 43;
        userInfo = 44;
        util = 45;
        view = 46;
        viewHolder = 47;
        viewModel = 48;
    }
}
