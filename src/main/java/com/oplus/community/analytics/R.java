package com.oplus.community.analytics;

public final class R {

  private R() {
  }
}
