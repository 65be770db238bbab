/*
 * Maps each binding variable name to a fixed id from 0 to 9; _all at 0 is the id data binding uses
 * to mean that every variable changed at once.
 */
package com.oplus.microfiche;

/**
 * Ids of the data-binding variables of the media picker's layouts, as its DataBinderMapperImpl
 * (InnerBrLookup) names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int album = 1;

  public static final int galleryViewModel = 2;

  public static final int handler = 3;

  public static final int immersionHandler = 4;

  public static final int media = 5;

  public static final int mediaSelectionTracker = 6;

  public static final int originalImageSupport = 7;

  public static final int selected = 8;

  public static final int viewHolder = 9;
}
