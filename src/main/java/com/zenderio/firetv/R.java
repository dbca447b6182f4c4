package com.zenderio.firetv;

public final class R {

  public static final class color {

    public static int app_color=2131034141;

    public static int app_color2=2131034142;

    public static int bg_app=2131034147;

    public static int bg_card=2131034148;

    public static int bg_channel=2131034149;

    public static int bg_remote_buttons=2131034150;

    public static int bg_sheet=2131034151;

    public static int black=2131034152;

    public static int bottom_nav_active_item=2131034153;

    public static int bottom_nav_bg=2131034154;

    public static int bottom_nav_inactive_item=2131034155;

    public static int bottom_nav_item_color=2131034156;

    public static int dark_blue=2131034186;

    public static int golden=2131034233;

    public static int green=2131034234;

    public static int green_200=2131034235;

    public static int ic_launcher_background=2131034238;

    public static int light_text=2131034239;

    public static int p_100=2131034896;

    public static int pink=2131034897;

    public static int transparent=2131034920;

    public static int white=2131034921;

    private color() {
    }
  }

  public static final class drawable {

    public static int baseline_check_24=2131165309;

    public static int bg_premium_banner=2131165310;

    public static int bg_round_10=2131165311;

    public static int bg_round_6=2131165312;

    public static int chip_active=2131165321;

    public static int chip_inactive=2131165322;

    public static int circle=2131165323;

    public static int default_dot=2131165343;

    public static int firetv_enable=2131165349;

    public static int ic_block=2131165353;

    public static int ic_buy=2131165354;

    public static int ic_cast=2131165361;

    public static int ic_cast_connected=2131165362;

    public static int ic_cast_red=2131165363;

    public static int ic_channels=2131165364;

    public static int ic_chat=2131165365;

    public static int ic_close=2131165368;

    public static int ic_close_white=2131165369;

    public static int ic_connect_device=2131165370;

    public static int ic_diamond=2131165371;

    public static int ic_document=2131165372;

    public static int ic_down=2131165373;

    public static int ic_fast_forward=2131165374;

    public static int ic_help=2131165375;

    public static int ic_home=2131165376;

    public static int ic_info=2131165377;

    public static int ic_info_square=2131165378;

    public static int ic_input=2131165379;

    public static int ic_keyboard=2131165380;

    public static int ic_launcher_background=2131165382;

    public static int ic_launcher_foreground=2131165383;

    public static int ic_left=2131165384;

    public static int ic_left_arrow=2131165385;

    public static int ic_lock=2131165386;

    public static int ic_mic=2131165390;

    public static int ic_mute=2131165395;

    public static int ic_ok=2131165396;

    public static int ic_playpause=2131165397;

    public static int ic_power=2131165398;

    public static int ic_record=2131165399;

    public static int ic_refresh=2131165400;

    public static int ic_remote=2131165401;

    public static int ic_remote_purple=2131165402;

    public static int ic_rewind=2131165403;

    public static int ic_right=2131165404;

    public static int ic_right_=2131165405;

    public static int ic_setting=2131165407;

    public static int ic_shield_done=2131165408;

    public static int ic_star=2131165409;

    public static int ic_star_2=2131165410;

    public static int ic_touch=2131165411;

    public static int ic_touchpad=2131165412;

    public static int ic_union=2131165413;

    public static int ic_up=2131165414;

    public static int ic_upload=2131165415;

    public static int ic_volum_high=2131165416;

    public static int ic_volumn_low=2131165417;

    public static int logo=2131165419;

    public static int onboarding_1=2131165494;

    public static int onboarding_2=2131165495;

    public static int onboarding_3=2131165496;

    public static int onboarding_4=2131165497;

    public static int purchase_background=2131165498;

    public static int ripple_circle_bg=2131165499;

    public static int ripple_effect_circle=2131165500;

    public static int ripple_effect_rounded=2131165501;

    public static int ripple_rounded_bg=2131165502;

    public static int round_menu_24=2131165503;

    public static int selected_dot=2131165504;

    public static int top_rounded=2131165508;

    public static int union=2131165509;

    private drawable() {
    }
  }

  public static final class id {

    public static int adView=2131230790;

    public static int bottom=2131230818;

    public static int bottomLayout=2131230819;

    public static int bottomNav=2131230820;

    public static int bottomSheetLayout=2131230821;

    public static int btnClose=2131230831;

    public static int btnConnect=2131230832;

    public static int btnConnectDevice=2131230833;

    public static int btnContinue=2131230834;

    public static int btnDone=2131230835;

    public static int btnNext=2131230836;

    public static int btnTryPremium=2131230837;

    public static int buttonsLayout=2131230839;

    public static int cdAnnual=2131230844;

    public static int cdFreeTrial=2131230845;

    public static int cdWeekly=2131230846;

    public static int channelsRecycler=2131230855;

    public static int devicesRecycler=2131230895;

    public static int edtSearch=2131230920;

    public static int imgChannel=2131230972;

    public static int imgConnected=2131230973;

    public static int imgIntro=2131230974;

    public static int imgNotConnected=2131230975;

    public static int imgStatus=2131230976;

    public static int indicator_layout=2131230980;

    public static int itemChannels=2131230985;

    public static int itemController=2131230986;

    public static int itemPrivacyPolicy=2131230987;

    public static int itemRateUs=2131230988;

    public static int itemRestorePurchases=2131230989;

    public static int itemSettings=2131230990;

    public static int itemShareApp=2131230991;

    public static int itemSupport=2131230992;

    public static int itemTos=2131230993;

    public static int keyboardChip=2131230997;

    public static int keyboardLayout=2131230998;

    public static int loader=2131231010;

    public static int main=2131231015;

    public static int navHostFragment=2131231075;

    public static int nav_graph=2131231077;

    public static int noConnectionLayout=2131231089;

    public static int premiumLayout=2131231135;

    public static int progressLayout=2131231137;

    public static int r_btn_back=2131231140;

    public static int r_btn_cast=2131231141;

    public static int r_btn_down=2131231142;

    public static int r_btn_forward=2131231143;

    public static int r_btn_home=2131231144;

    public static int r_btn_left=2131231145;

    public static int r_btn_menu=2131231146;

    public static int r_btn_ok=2131231147;

    public static int r_btn_play=2131231148;

    public static int r_btn_rewind=2131231149;

    public static int r_btn_right=2131231150;

    public static int r_btn_up=2131231151;

    public static int top=2131231265;

    public static int touchpadChip=2131231268;

    public static int touchpadLayout=2131231269;

    public static int trackpadChip=2131231270;

    public static int trackpadLayout=2131231271;

    public static int tvIntroSubTitle=2131231283;

    public static int tvIntroTitle=2131231284;

    public static int txtAnnualPrice=2131231285;

    public static int txtCancelAnytime=2131231286;

    public static int txtFreeTrial=2131231287;

    public static int txtFreeTrialPrice=2131231288;

    public static int txtName=2131231289;

    public static int txtNoProductsFound=2131231290;

    public static int txtStatus=2131231291;

    public static int txtTitle=2131231292;

    public static int viewpager=2131231305;

    private id() {
    }
  }

  public static final class layout {

    public static int activity_main=2131427356;

    public static int activity_onboarding=2131427357;

    public static int activity_subscription=2131427358;

    public static int fragment_channels=2131427378;

    public static int fragment_controller=2131427379;

    public static int fragment_onboarding=2131427380;

    public static int fragment_settings=2131427381;

    public static int item_available_device=2131427384;

    public static int item_channel=2131427385;

    public static int layout_connect_device=2131427386;

    public static int sheet_confirmation_info=2131427448;

    private layout() {
    }
  }

  public static final class menu {

    public static int bottom_nav_menu=2131558400;

    private menu() {
    }
  }

  public static final class mipmap {

    public static int ic_launcher=2131623936;

    public static int ic_launcher_foreground=2131623937;

    public static int ic_launcher_round=2131623938;

    private mipmap() {
    }
  }

  public static final class navigation {

    public static int nav_graph=2131689472;

    private navigation() {
    }
  }

  public static final class raw {

    public static int connect_tv=2131820546;

    public static int getpro=2131820549;

    public static int loop=2131820550;

    public static int searching=2131820551;

    private raw() {
    }
  }

  public static final class string {

    public static int admob_app_id=2131886107;

    public static int admob_banner_id=2131886108;

    public static int admob_interstitial_id=2131886109;

    public static int app_name=2131886111;

    public static int com_google_firebase_crashlytics_mapping_file_id=2131886130;

    public static int firebase_database_url=2131886159;

    public static int gcm_defaultSenderId=2131886160;

    public static int google_api_key=2131886161;

    public static int google_app_id=2131886162;

    public static int google_crash_reporting_api_key=2131886163;

    public static int google_storage_bucket=2131886164;

    public static int home_your_videos_movies_tv_shows_apps_settings=2131886166;

    public static int lifetime_access_info=2131886169;

    public static int project_id=2131886291;

    public static int subscriptions_info=2131886306;

    private string() {
    }
  }

  public static final class style {

    public static int Base_Theme_FireTv=2131951705;

    public static int CustomBottomNavTextAppearance=2131951907;

    public static int Theme_FireTv=2131952169;

    private style() {
    }
  }

  public static final class xml {

    public static int backup_rules=2132082689;

    public static int data_extraction_rules=2132082691;

    private xml() {
    }
  }

  private R() {
  }
}
