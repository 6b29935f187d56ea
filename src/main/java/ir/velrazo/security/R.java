package ir.velrazo.security;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int animation2 = 2130771980;

    public static int fade_in = 2130771997;

    public static int fade_out = 2130771998;

    public static int slide_bottom = 2130772019;

    public static int slide_up = 2130772020;
  }

  public static final class array {
    private array() {}

    public static int medical_express = 2130903040;

    public static int polluted_waves = 2130903041;

    public static int red_wine = 2130903042;

    public static int vertical_ntb = 2130903043;
  }

  public static final class color {
    private color() {}

    public static int background_color = 2131099677;

    public static int background_color_2 = 2131099678;

    public static int colorAccent = 2131099697;

    public static int colorPrimary = 2131099698;

    public static int colorPrimaryDark = 2131099699;

    public static int disable_color = 2131099742;

    public static int disable_color2 = 2131099743;

    public static int enable_color = 2131099744;

    public static int enable_color2 = 2131099745;

    public static int gray_1 = 2131099750;

    public static int ic_launcher_background = 2131099753;

    public static int material_green = 2131100269;

    public static int material_red = 2131100343;

    public static int white = 2131100434;

    public static int white_txt = 2131100435;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int appbar_padding_top = 2131165267;

    public static int button_size = 2131165269;

    public static int design_fab_image_size = 2131165300;

    public static int design_fab_size_normal = 2131165302;

    public static int fab_margin = 2131165332;

    public static int my_text_size1 = 2131165969;

    public static int title_text_size = 2131165986;
  }

  public static final class drawable {
    private drawable() {}

    public static int alarm = 2131230840;

    public static int alarm_s = 2131230841;

    public static int alarm_switch = 2131230842;

    public static int aparat = 2131230843;

    public static int button_back = 2131230854;

    public static int button_gray = 2131230855;

    public static int button_gray_false = 2131230856;

    public static int button_gray_sms = 2131230857;

    public static int chat_send = 2131230858;

    public static int clock = 2131230859;

    public static int contact = 2131230860;

    public static int delete_icon = 2131230861;

    public static int delete_icon_black = 2131230862;

    public static int door = 2131230868;

    public static int error = 2131230869;

    public static int facebook_logo = 2131230870;

    public static int gradiant_black = 2131230871;

    public static int gradiant_black_orginal = 2131230872;

    public static int hamburge = 2131230873;

    public static int hamburger = 2131230874;

    public static int help_human = 2131230875;

    public static int ic_about = 2131230876;

    public static int ic_alarm = 2131230877;

    public static int ic_contact = 2131230887;

    public static int ic_edit = 2131230888;

    public static int ic_error = 2131230889;

    public static int ic_launcher_background = 2131230891;

    public static int ic_launcher_foreground = 2131230892;

    public static int ic_lock_green = 2131230893;

    public static int ic_lock_noti = 2131230894;

    public static int ic_lock_red = 2131230895;

    public static int ic_message = 2131230899;

    public static int ic_noti = 2131230904;

    public static int ic_orginal_relay = 2131230905;

    public static int ic_power = 2131230906;

    public static int ic_relay = 2131230907;

    public static int ic_relay_xx = 2131230908;

    public static int ic_relayy = 2131230909;

    public static int ic_rem = 2131230910;

    public static int ic_remote = 2131230911;

    public static int ic_remote_o = 2131230912;

    public static int ic_report = 2131230913;

    public static int ic_report_o = 2131230914;

    public static int ic_restart = 2131230915;

    public static int ic_setting = 2131230917;

    public static int ic_settings_black = 2131230918;

    public static int ic_unlock_noti = 2131230919;

    public static int ic_warning_black_24dp = 2131230920;

    public static int icon = 2131230921;

    public static int icon_a = 2131230922;

    public static int icon_b = 2131230923;

    public static int icon_header = 2131230924;

    public static int icon_notification = 2131230925;

    public static int instagram_logo = 2131230927;

    public static int lamp = 2131230928;

    public static int lock = 2131230929;

    public static int logo = 2131230930;

    public static int logo_smal = 2131230931;

    public static int map = 2131230943;

    public static int msn_web_icon = 2131230954;

    public static int net_disconnect = 2131230993;

    public static int receive_chat = 2131231007;

    public static int rectangel = 2131231008;

    public static int rectangel_orginal = 2131231009;

    public static int rellayg = 2131231010;

    public static int remoteg = 2131231011;

    public static int security = 2131231012;

    public static int settingsg = 2131231013;

    public static int share = 2131231014;

    public static int sim_card = 2131231015;

    public static int splash = 2131231016;

    public static int splash_logo = 2131231017;

    public static int student = 2131231018;

    public static int telegram_logo = 2131231019;

    public static int unlock = 2131231023;

    public static int web_logo = 2131231024;

    public static int web_logoa = 2131231025;

    public static int whatsup_logo = 2131231026;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment = 2131296261;

    public static int SecondFragment = 2131296269;

    public static int about_app = 2131296272;

    public static int about_call = 2131296273;

    public static int about_menu = 2131296274;

    public static int action_FirstFragment_to_SecondFragment = 2131296313;

    public static int action_SecondFragment_to_FirstFragment = 2131296314;

    public static int alarmSilent = 2131296335;

    public static int alarm_report_layer = 2131296336;

    public static int alarm_repurt_layout = 2131296337;

    public static int allDisableImage = 2131296341;

    public static int allEnableImage = 2131296342;

    public static int all_disable = 2131296344;

    public static int all_enable = 2131296345;

    public static int answer_layout = 2131296350;

    public static int aparat_btn = 2131296353;

    public static int auto_radio = 2131296361;

    public static int auto_start_ok_btn = 2131296362;

    public static int button = 2131296376;

    public static int button10 = 2131296377;

    public static int button11 = 2131296378;

    public static int button12 = 2131296379;

    public static int button12_two = 2131296380;

    public static int button13 = 2131296381;

    public static int button13_two = 2131296382;

    public static int button14 = 2131296383;

    public static int button15 = 2131296384;

    public static int button16 = 2131296385;

    public static int button17 = 2131296386;

    public static int button18 = 2131296387;

    public static int button19 = 2131296388;

    public static int button2 = 2131296389;

    public static int button20 = 2131296390;

    public static int button21 = 2131296391;

    public static int button22 = 2131296392;

    public static int button23 = 2131296393;

    public static int button3 = 2131296394;

    public static int button4 = 2131296395;

    public static int button5 = 2131296396;

    public static int button6 = 2131296397;

    public static int button7 = 2131296398;

    public static int button8 = 2131296399;

    public static int button9 = 2131296400;

    public static int button_add = 2131296402;

    public static int button_cancel_name = 2131296403;

    public static int button_delete = 2131296404;

    public static int button_disable = 2131296405;

    public static int button_first = 2131296406;

    public static int button_name = 2131296407;

    public static int button_ok_name = 2131296408;

    public static int button_report = 2131296409;

    public static int button_report_by_id = 2131296410;

    public static int button_second = 2131296411;

    public static int cancel_sim_dialog = 2131296415;

    public static int cancell_pass_btn = 2131296416;

    public static int cancell_time = 2131296417;

    public static int change_pass_btn = 2131296427;

    public static int checkBox = 2131296428;

    public static int clock = 2131296436;

    public static int close_button = 2131296438;

    public static int complect_btn = 2131296441;

    public static int contact_dialog_cancell = 2131296445;

    public static int contact_dialog_ok = 2131296446;

    public static int contact_dialog_title = 2131296447;

    public static int contact_frame = 2131296448;

    public static int contact_layout = 2131296449;

    public static int contact_quastion = 2131296450;

    public static int contact_spinner_delete = 2131296451;

    public static int date_layout = 2131296465;

    public static int date_receve = 2131296467;

    public static int date_send = 2131296468;

    public static int date_title = 2131296469;

    public static int delete_contact_layout = 2131296474;

    public static int delete_msg_btn = 2131296475;

    public static int desc_edt = 2131296478;

    public static int deviceGroup = 2131296484;

    public static int deviceLayout = 2131296485;

    public static int deviceTextView = 2131296486;

    public static int disable_button = 2131296494;

    public static int disable_notif = 2131296495;

    public static int drawer_layout = 2131296505;

    public static int editText = 2131296512;

    public static int editText2 = 2131296513;

    public static int editText3 = 2131296514;

    public static int editText4 = 2131296515;

    public static int editText5 = 2131296516;

    public static int editText6 = 2131296517;

    public static int editText7 = 2131296518;

    public static int editText8 = 2131296519;

    public static int editText_day = 2131296520;

    public static int editText_hours = 2131296521;

    public static int editText_minut = 2131296522;

    public static int editText_mount = 2131296523;

    public static int editText_secound = 2131296524;

    public static int editText_year = 2131296525;

    public static int edit_new_pass = 2131296526;

    public static int edit_old_pass = 2131296527;

    public static int email_edt = 2131296531;

    public static int enable_button = 2131296533;

    public static int enable_disable_layout = 2131296534;

    public static int enable_notif_all = 2131296535;

    public static int enable_notif_one = 2131296536;

    public static int enable_notif_two = 2131296537;

    public static int fast_btn = 2131296547;

    public static int first_expanded_layer = 2131296552;

    public static int full_name_edt = 2131296564;

    public static int hand_readio = 2131296574;

    public static int help_btn = 2131296576;

    public static int help_menu = 2131296577;

    public static int home_nav_btn = 2131296582;

    public static int imageView10 = 2131296592;

    public static int imageView11 = 2131296593;

    public static int imageView12 = 2131296594;

    public static int imageView13 = 2131296595;

    public static int imageView14 = 2131296596;

    public static int imageView16 = 2131296597;

    public static int imageView17 = 2131296598;

    public static int imageView4 = 2131296599;

    public static int imageView5 = 2131296600;

    public static int imageView6 = 2131296601;

    public static int imageView7 = 2131296602;

    public static int imageView8 = 2131296603;

    public static int imageView9 = 2131296604;

    public static int indicator = 2131296608;

    public static int input_mobile_remote = 2131296610;

    public static int input_mobile_security = 2131296611;

    public static int instagram_btn = 2131296612;

    public static int layout = 2131296620;

    public static int layout_q = 2131296621;

    public static int list_name = 2131296630;

    public static int log_cancel_btn = 2131296632;

    public static int log_layout = 2131296633;

    public static int log_ok_btn = 2131296634;

    public static int main = 2131296637;

    public static int mainLayoutApp = 2131296638;

    public static int mainTextView = 2131296639;

    public static int main_expanded_layer = 2131296640;

    public static int makeDateText = 2131296641;

    public static int map_btn = 2131296642;

    public static int message_menu = 2131296669;

    public static int message_receive_text = 2131296670;

    public static int message_send_text = 2131296671;

    public static int mobile_edt = 2131296674;

    public static int msg_recyclerview = 2131296682;

    public static int my_frame = 2131296707;

    public static int my_menu = 2131296708;

    public static int my_radio = 2131296709;

    public static int my_radio_notif = 2131296710;

    public static int nav_graph = 2131296712;

    public static int nav_host_fragment_content_main = 2131296714;

    public static int nav_view = 2131296715;

    public static int navigation_bar = 2131296716;

    public static int new_contact_layout = 2131296727;

    public static int not_auto_start_btn = 2131296733;

    public static int not_connection_cancell_btn = 2131296734;

    public static int not_connection_ok_btn = 2131296735;

    public static int ntp_edt2 = 2131296739;

    public static int ok_pass_btn = 2131296741;

    public static int ok_sim_dialog = 2131296742;

    public static int ok_time = 2131296743;

    public static int oneDisableImage = 2131296746;

    public static int oneEnableImage = 2131296747;

    public static int oneTextView = 2131296748;

    public static int one_disable = 2131296749;

    public static int one_enable = 2131296750;

    public static int operator_edt = 2131296765;

    public static int operator_rgp = 2131296766;

    public static int pass_edt = 2131296776;

    public static int pass_new_edt = 2131296777;

    public static int password_dialog_title = 2131296778;

    public static int password_disable_radio = 2131296779;

    public static int password_enable_radio = 2131296780;

    public static int password_layout = 2131296781;

    public static int password_rgp = 2131296782;

    public static int radioBh10 = 2131296795;

    public static int radioBh11 = 2131296796;

    public static int radioBh20 = 2131296797;

    public static int radioBh21 = 2131296798;

    public static int radioButton = 2131296799;

    public static int radioButton2 = 2131296800;

    public static int radioButtonSim1 = 2131296801;

    public static int radioButtonSim2 = 2131296802;

    public static int radioButton_miladi = 2131296803;

    public static int radioButton_shamsi = 2131296804;

    public static int radioLog_miladi = 2131296805;

    public static int radioLog_shamsi = 2131296806;

    public static int radio_gp = 2131296807;

    public static int radio_log = 2131296808;

    public static int radio_mci = 2131296809;

    public static int radio_mtn = 2131296810;

    public static int radio_other = 2131296811;

    public static int radio_ri = 2131296812;

    public static int refresh_msg_btn = 2131296815;

    public static int relay_disable = 2131296816;

    public static int relay_enable = 2131296817;

    public static int relay_nav_btn = 2131296818;

    public static int relay_spinner = 2131296819;

    public static int relay_status = 2131296820;

    public static int remot_layout = 2131296821;

    public static int remote_dialog_all = 2131296822;

    public static int remote_dialog_by_id = 2131296823;

    public static int remote_dialog_cancell = 2131296824;

    public static int remote_dialog_id = 2131296825;

    public static int remote_dialog_ok = 2131296826;

    public static int remote_dialog_on_of = 2131296827;

    public static int remote_dialog_rg = 2131296828;

    public static int remote_dialog_title = 2131296829;

    public static int remoteid_dialog = 2131296830;

    public static int remoteid_name_dialog = 2131296831;

    public static int report_contact_layout = 2131296832;

    public static int report_pass_btn = 2131296834;

    public static int reset_layout = 2131296835;

    public static int resharj_edt = 2131296836;

    public static int secound_expanded_layer = 2131296865;

    public static int set_name_layout = 2131296869;

    public static int set_new_password_btn = 2131296870;

    public static int set_time_rgp = 2131296871;

    public static int setting_menu = 2131296872;

    public static int setting_nav_btn = 2131296873;

    public static int share_image = 2131296874;

    public static int sharj_edt = 2131296877;

    public static int simGroup = 2131296882;

    public static int simLayout = 2131296883;

    public static int spinner = 2131296897;

    public static int spinner2 = 2131296898;

    public static int spinner_message = 2131296899;

    public static int spinner_user = 2131296900;

    public static int start_day_edt = 2131296915;

    public static int start_mont_edt = 2131296916;

    public static int start_year_edt = 2131296917;

    public static int telegram_btn = 2131296939;

    public static int textView = 2131296947;

    public static int textView10 = 2131296948;

    public static int textView11 = 2131296949;

    public static int textView12 = 2131296950;

    public static int textView13 = 2131296951;

    public static int textView14 = 2131296952;

    public static int textView15 = 2131296953;

    public static int textView16 = 2131296954;

    public static int textView17 = 2131296955;

    public static int textView18 = 2131296956;

    public static int textView19 = 2131296957;

    public static int textView2 = 2131296958;

    public static int textView20 = 2131296959;

    public static int textView21 = 2131296960;

    public static int textView22 = 2131296961;

    public static int textView23 = 2131296962;

    public static int textView24 = 2131296963;

    public static int textView25 = 2131296964;

    public static int textView26 = 2131296965;

    public static int textView27 = 2131296966;

    public static int textView28 = 2131296967;

    public static int textView29 = 2131296968;

    public static int textView3 = 2131296969;

    public static int textView30 = 2131296970;

    public static int textView31 = 2131296971;

    public static int textView32 = 2131296972;

    public static int textView33 = 2131296973;

    public static int textView34 = 2131296974;

    public static int textView35 = 2131296975;

    public static int textView36 = 2131296976;

    public static int textView37 = 2131296977;

    public static int textView38 = 2131296978;

    public static int textView39 = 2131296979;

    public static int textView4 = 2131296980;

    public static int textView40 = 2131296981;

    public static int textView400 = 2131296982;

    public static int textView41 = 2131296983;

    public static int textView42 = 2131296984;

    public static int textView43 = 2131296985;

    public static int textView44 = 2131296986;

    public static int textView45 = 2131296987;

    public static int textView5 = 2131296988;

    public static int textView6 = 2131296989;

    public static int textView7 = 2131296990;

    public static int textView8 = 2131296991;

    public static int textView8_0 = 2131296992;

    public static int textView8_0_two = 2131296993;

    public static int textView9 = 2131296994;

    public static int textview_first = 2131297004;

    public static int textview_second = 2131297005;

    public static int title = 2131297007;

    public static int title_custom_spinner = 2131297009;

    public static int title_disable_enable = 2131297010;

    public static int title_edt = 2131297011;

    public static int title_name_remote = 2131297012;

    public static int toggleButton = 2131297015;

    public static int toggleButton_onoff_name = 2131297016;

    public static int toolbar2 = 2131297017;

    public static int toolbarabout = 2131297018;

    public static int toolbarcall = 2131297019;

    public static int toolbarjoin = 2131297020;

    public static int toolbarmessage = 2131297021;

    public static int towDisableImage = 2131297025;

    public static int towEnableImage = 2131297026;

    public static int towTextView = 2131297027;

    public static int tow_disable = 2131297028;

    public static int tow_enable = 2131297029;

    public static int txt_vp_item_page = 2131297041;

    public static int versionText = 2131297047;

    public static int vp_horizontal_ntb = 2131297058;

    public static int watsap_btn = 2131297059;

    public static int web_btn = 2131297060;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about_app = 2131492892;

    public static int activity_call = 2131492893;

    public static int activity_help = 2131492894;

    public static int activity_main = 2131492895;

    public static int activity_message = 2131492896;

    public static int activity_my_join = 2131492897;

    public static int activity_setting = 2131492898;

    public static int activity_splash = 2131492899;

    public static int alrert_window_dialog = 2131492900;

    public static int content_maib_activity = 2131492901;

    public static int content_main = 2131492902;

    public static int custom_notification = 2131492904;

    public static int dialog_auto_start = 2131492920;

    public static int dialog_delete_contact = 2131492921;

    public static int dialog_delete_security_system = 2131492922;

    public static int dialog_disable_enable = 2131492923;

    public static int dialog_edit_relay_name = 2131492924;

    public static int dialog_log = 2131492925;

    public static int dialog_login = 2131492926;

    public static int dialog_new_security_system = 2131492927;

    public static int dialog_no_connection = 2131492928;

    public static int dialog_password = 2131492929;

    public static int dialog_password_tow = 2131492930;

    public static int dialog_remote = 2131492931;

    public static int dialog_remote_help = 2131492932;

    public static int dialog_remote_name = 2131492933;

    public static int dialog_select_pdf = 2131492934;

    public static int dialog_send_sms = 2131492935;

    public static int dialog_send_sms_two = 2131492936;

    public static int dialog_set_name = 2131492937;

    public static int dialog_sim_setting = 2131492938;

    public static int dialog_time = 2131492939;

    public static int fragment_alaram_report = 2131492940;

    public static int fragment_app_setting = 2131492941;

    public static int fragment_contact = 2131492942;

    public static int fragment_contact_main = 2131492943;

    public static int fragment_first = 2131492944;

    public static int fragment_main = 2131492945;

    public static int fragment_main_setting = 2131492946;

    public static int fragment_password = 2131492947;

    public static int fragment_relay = 2131492948;

    public static int fragment_remote = 2131492949;

    public static int fragment_second = 2131492950;

    public static int fragment_setting = 2131492951;

    public static int fragment_sim_card = 2131492952;

    public static int fragment_zone = 2131492953;

    public static int item_vp = 2131492956;

    public static int my_simple_spinner_dropdown_item = 2131493008;

    public static int my_simple_spinner_item = 2131493009;

    public static int nav_header = 2131493010;

    public static int navigation_view = 2131493011;

    public static int receive_sms_layout = 2131493018;

    public static int row_change_name_adapter = 2131493019;

    public static int row_contact = 2131493020;

    public static int row_custom_spinner = 2131493021;

    public static int row_custom_spinner_close = 2131493022;

    public static int send_sms_layout = 2131493026;
  }

  public static final class menu {
    private menu() {}

    public static int menu_main = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131755008;
  }

  public static final class string {
    private string() {}

    public static int about = 2131886107;

    public static int about_call = 2131886108;

    public static int about_txt = 2131886109;

    public static int about_txt_ = 2131886110;

    public static int action_add_new_security_system = 2131886111;

    public static int action_edit_security_system = 2131886112;

    public static int action_settings = 2131886113;

    public static int add_contact = 2131886114;

    public static int alarm_setting = 2131886115;

    public static int all_remots = 2131886116;

    public static int api_ntp_name = 2131886118;

    public static int app_name = 2131886119;

    public static int automatic_date = 2131886121;

    public static int background_start = 2131886122;

    public static int by_id_remots = 2131886129;

    public static int cancell_btn = 2131886137;

    public static int change_password = 2131886138;

    public static int change_relay_name = 2131886139;

    public static int clock = 2131886144;

    public static int close_vanigation = 2131886145;

    public static int date = 2131886146;

    public static int default_notification_channel_id = 2131886147;

    public static int delete_contact = 2131886148;

    public static int delete_system = 2131886149;

    public static int dialog_sim_setting_title = 2131886151;

    public static int dilog_time_title = 2131886152;

    public static int disable_system = 2131886153;

    public static int enable_disable = 2131886154;

    public static int enable_system = 2131886155;

    public static int end_date = 2131886156;

    public static int enter_password = 2131886157;

    public static int estelam_relay = 2131886160;

    public static int first_fragment_label = 2131886164;

    public static int first_system = 2131886165;

    public static int hand_set_date = 2131886166;

    public static int help = 2131886167;

    public static int id_remote = 2131886170;

    public static int input_setting = 2131886171;

    public static int join_me = 2131886173;

    public static int log_date = 2131886174;

    public static int log_title = 2131886175;

    public static int login_btn = 2131886176;

    public static int lorem_ipsum = 2131886177;

    public static int mci = 2131886216;

    public static int miladi = 2131886217;

    public static int mobile_phone = 2131886218;

    public static int msg_receve = 2131886219;

    public static int mtn = 2131886220;

    public static int my_group = 2131886283;

    public static int name_remote = 2131886284;

    public static int new_contact = 2131886287;

    public static int new_password = 2131886288;

    public static int next = 2131886289;

    public static int no_connection = 2131886290;

    public static int non_wire_zone = 2131886291;

    public static int ok_btn = 2131886292;

    public static int open_vanigation = 2131886293;

    public static int operator_name = 2131886294;

    public static int other = 2131886295;

    public static int password = 2131886296;

    public static int password_disable = 2131886297;

    public static int password_enable = 2131886298;

    public static int password_setting = 2131886299;

    public static int previous = 2131886305;

    public static int relay_neber_1 = 2131886306;

    public static int relay_neber_2 = 2131886307;

    public static int relay_neber_3 = 2131886308;

    public static int relay_neber_4 = 2131886309;

    public static int remot_setting = 2131886310;

    public static int remote_add = 2131886311;

    public static int remote_delete = 2131886312;

    public static int remote_enable_disable = 2131886313;

    public static int remote_na_shenas = 2131886314;

    public static int remote_name = 2131886315;

    public static int remote_report = 2131886316;

    public static int remote_report_id = 2131886317;

    public static int remote_shenas = 2131886318;

    public static int remote_title_delete = 2131886319;

    public static int remote_title_enable = 2131886320;

    public static int replay_new_password = 2131886321;

    public static int report_contact = 2131886322;

    public static int report_password = 2131886323;

    public static int report_sharj = 2131886324;

    public static int resharj = 2131886325;

    public static int restart = 2131886326;

    public static int rithel = 2131886327;

    public static int second_fragment_label = 2131886332;

    public static int second_system = 2131886333;

    public static int section_format = 2131886334;

    public static int security_password = 2131886335;

    public static int send_sms = 2131886336;

    public static int set_name = 2131886337;

    public static int set_new_password = 2131886338;

    public static int shamsi = 2131886339;

    public static int sim_setting_title = 2131886342;

    public static int start_date = 2131886343;

    public static int time_setting = 2131886345;

    public static int title_activity_main2 = 2131886346;

    public static int totoal_system = 2131886347;

    public static int tray_btn = 2131886348;

    public static int user_id = 2131886349;

    public static int wire_zone = 2131886350;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951627;

    public static int AppTheme_AppBarOverlay = 2131951628;

    public static int AppTheme_PopupOverlay = 2131951629;

    public static int App_EditTextStyle = 2131951630;

    public static int DialogAnimation_2 = 2131951910;

    public static int MyCheckbox = 2131951931;

    public static int TextLimitError = 2131952145;

    public static int TextLimitStyle = 2131952146;

    public static int Theme_Transparent = 2131952252;

    public static int counterOverride = 2131952751;

    public static int counterText = 2131952752;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int provider_paths = 2132082690;
  }
}
