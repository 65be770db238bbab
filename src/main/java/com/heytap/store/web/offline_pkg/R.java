package com.heytap.store.web.offline_pkg;

public final class R {
  private R() {
    // Prevent instantiation.
  }
}
