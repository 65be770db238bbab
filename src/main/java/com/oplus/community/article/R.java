package com.oplus.community.article;

public final class R {

  private R() {
  }
}
