package com.oplus.community.appstatetracker;

public final class R {

  private R() {
  }
}
