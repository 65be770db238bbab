package com.oplus.community.common;

public final class R {

  private R() {
  }

  public static final class dimen {
    public static final int orbit_button_round = 2131169124;

    private dimen(){}
  }

  public static final class drawable {
    public static final int ic_fw_arrow = 2131232450;

    public static final int ic_quattro = 2131232596;

    private drawable(){}
  }

  public static final class id {
    public static final int fab_circle_create = 2131362529;

    public static final int fab_circle_selected = 2131362530;

    public static final int fab_publisher_article = 2131362531;

    public static final int fab_publisher_moment = 2131362532;

    public static final int statement = 2131363634;

    public static final int tv_permission_hint = 2131363932;

    public static final int view_scope = 2131364165;

    public static final int action_system_share = 2131361900;

    public static final int action_copy_link = 2131361890;

    public static final int button_ok = 2131362121;

    private id(){}
  }

  public static final class layout {
    public static final int layout_permission_hint_view = 2131558913;

    public static final int layout_permissions_statement = 2131558914;

    public static final int layout_fw = 2131558890;

    private layout(){}
  }

  public static final class style {
    public static final int CampaignOverTagTextAppearance = 2132083252;

    public static final int CampaigningTagTextAppearance = 2132083253;

    public static final int PollTagTextAppearance = 2132083434;

    public static final int VerifyTagTextAppearance = 2132084145;

    private style(){}
  }

  public static final class xml {
    public static final int op_community_provider_paths = 2132279306;

    private xml(){}
  }
}
