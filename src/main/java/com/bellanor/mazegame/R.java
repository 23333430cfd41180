package com.bellanor.mazegame;

public final class R {
  private R() {}

  public static final class anim {
    public static final int click_anim = 0x7f010018;

    public static final int fall_down_animation = 0x7f01001d;

    public static final int layout_animation_fall_down = 0x7f01001f;

    public static final int slide_in = 0x7f01002d;

    public static final int slide_out = 0x7f01002e;

    private anim() {}
  }

  public static final class color {
    public static final int app_bgcolor = 0x7f05001d;

    public static final int app_bgcolor1 = 0x7f05001e;

    public static final int black = 0x7f050023;

    public static final int colorAccent = 0x7f050034;

    public static final int colorPrimaryDark = 0x7f050035;

    public static final int gray = 0x7f050079;

    public static final int green = 0x7f05007a;

    public static final int level_bg_color = 0x7f05007d;

    public static final int maincolor = 0x7f05021a;

    public static final int purple_200 = 0x7f0502f8;

    public static final int purple_500 = 0x7f0502f9;

    public static final int purple_700 = 0x7f0502fa;

    public static final int red = 0x7f0502fb;

    public static final int startbgcolor = 0x7f050302;

    public static final int startbgcor = 0x7f050303;

    public static final int teal_200 = 0x7f05030a;

    public static final int teal_700 = 0x7f05030b;

    public static final int white = 0x7f05030e;

    private color() {}
  }

  public static final class drawable {
    public static final int congrats = 0x7f070098;

    public static final int exit_icon = 0x7f07009e;

    public static final int ic_blue = 0x7f0700a4;

    public static final int ic_green = 0x7f0700a7;

    public static final int ic_launcher_background = 0x7f0700a9;

    public static final int ic_launcher_foreground = 0x7f0700aa;

    public static final int ic_moveicon = 0x7f0700ae;

    public static final int ic_play = 0x7f0700b3;

    public static final int ic_score = 0x7f0700b4;

    public static final int privacyv = 0x7f0700ff;

    public static final int rateusv = 0x7f070100;

    public static final int retry_anim = 0x7f070101;

    public static final int round_bg = 0x7f070102;

    public static final int sharev = 0x7f070103;

    public static final int splashgif = 0x7f070104;

    public static final int startv = 0x7f070105;

    public static final int textback = 0x7f070107;

    public static final int top_bg = 0x7f07010a;

    public static final int top_bg_blue = 0x7f07010b;

    public static final int top_bg_white = 0x7f07010c;

    public static final int view_bg = 0x7f07010d;

    private drawable() {}
  }

  public static final class font {
    public static final int dutch_regular = 0x7f080000;

    public static final int ebrima_bold = 0x7f080001;

    private font() {}
  }

  public static final class id {
    public static final int ad_advertiser = 0x7f090046;

    public static final int ad_app_icon = 0x7f090047;

    public static final int ad_body = 0x7f090048;

    public static final int ad_call_to_action = 0x7f090049;

    public static final int ad_headline = 0x7f09004a;

    public static final int ad_media = 0x7f09004b;

    public static final int ad_price = 0x7f09004d;

    public static final int ad_stars = 0x7f09004e;

    public static final int ad_store = 0x7f09004f;

    public static final int ad_view = 0x7f090050;

    public static final int add_fragment = 0x7f090052;

    public static final int back_btn = 0x7f090065;

    public static final int bottom = 0x7f09006e;

    public static final int btn1 = 0x7f090078;

    public static final int current_score = 0x7f09009e;

    public static final int current_score_hint = 0x7f09009f;

    public static final int done = 0x7f0900b9;

    public static final int earned_score = 0x7f0900c3;

    public static final int earned_score_hint = 0x7f0900c4;

    public static final int fl_adplaceholderexit = 0x7f0900df;

    public static final int high_score_hint = 0x7f0900f1;

    public static final int highest_score = 0x7f0900f2;

    public static final int imgBack = 0x7f0900fe;

    public static final int iv_level = 0x7f090107;

    public static final int l1 = 0x7f09010a;

    public static final int layout_earn = 0x7f09010d;

    public static final int level = 0x7f090111;

    public static final int level_hint = 0x7f090112;

    public static final int levels = 0x7f090113;

    public static final int levels_hint = 0x7f090114;

    public static final int linear1 = 0x7f090119;

    public static final int next_btn = 0x7f090164;

    public static final int no_btn = 0x7f090167;

    public static final int ontouch_id = 0x7f090176;

    public static final int play_game = 0x7f090186;

    public static final int policy = 0x7f090187;

    public static final int rateus = 0x7f09018f;

    public static final int recycler_view = 0x7f090193;

    public static final int retry = 0x7f090194;

    public static final int rl_levels = 0x7f09019a;

    public static final int rl_score = 0x7f09019b;

    public static final int rlclose = 0x7f09019c;

    public static final int score = 0x7f0901a4;

    public static final int score_highest = 0x7f0901a5;

    public static final int score_hint = 0x7f0901a6;

    public static final int score_top = 0x7f0901a7;

    public static final int share = 0x7f0901ca;

    public static final int start = 0x7f0901e6;

    public static final int textView = 0x7f090206;

    public static final int time_remaining = 0x7f090212;

    public static final int timer_hint = 0x7f090213;

    public static final int top_border = 0x7f09021a;

    public static final int tv_level = 0x7f090224;

    public static final int v1 = 0x7f09022a;

    public static final int view = 0x7f09022c;

    public static final int yes_btn = 0x7f09023f;

    private id() {}
  }

  public static final class layout {
    public static final int activity_chooselevel = 0x7f0c001c;

    public static final int activity_game = 0x7f0c001d;

    public static final int activity_splash = 0x7f0c001e;

    public static final int activity_start = 0x7f0c001f;

    public static final int ad_unified = 0x7f0c0020;

    public static final int congrats = 0x7f0c0024;

    public static final int exit_dialog = 0x7f0c0035;

    public static final int game_layout = 0x7f0c0036;

    public static final int level_item = 0x7f0c0039;

    public static final int native_exit = 0x7f0c006d;

    public static final int retry_layout = 0x7f0c0075;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    public static final int icon = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int congrat_voice = 0x7f100000;

    public static final int good_one = 0x7f100001;

    private raw() {}
  }

  public static final class string {
    public static final int admob_app_id = 0x7f11001b;

    public static final int app_name = 0x7f11001d;

    public static final int interstial = 0x7f110046;

    public static final int nativeid = 0x7f1100ae;

    public static final int openad = 0x7f1100b9;

    public static final int reward_ad = 0x7f1100bf;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f120009;

    public static final int AppTheme_AdAttribution = 0x7f12000a;

    public static final int DialogAnimation = 0x7f12011e;

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f12021a;

    public static final int Theme_CertificateMaker = 0x7f12021c;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
