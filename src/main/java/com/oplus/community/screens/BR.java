/*
 * DataBinderMapperImpl maps these ids back to their names in convertBrIdToString.
 */
package com.oplus.community.screens;

/**
 * Binding variable ids of the screens module's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int uiModel = 1;

  public static final int userInfo = 2;
}
