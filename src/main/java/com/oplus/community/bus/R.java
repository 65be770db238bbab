package com.oplus.community.bus;

public final class R {

  private R() {
  }
}
