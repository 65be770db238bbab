package com.oplus.community.jsbridge;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int cl_web_view = 2131362214;

    public static final int container;

    public static final int open_with_browser;

    public static final int progress_bar;

    public static final int tips_layout;

    public static final int toolbar;

    public static final int url_text;

    public static final int webView;

    static {
      container = 2131362270;
      open_with_browser = 2131363179;
      progress_bar = 2131363329;
      tips_layout = 2131363745;
      toolbar = 2131363759;
      url_text = 2131364091;
      webView = 2131364196;
    }

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_browser;

    public static final int fragment_web_browser_op;

    static {
      activity_browser = 2131558431;
      fragment_web_browser_op = 2131558773;
    }

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_browser;

    static {
      menu_browser = 2131689474;
    }

    private menu() {
    }
  }
}
