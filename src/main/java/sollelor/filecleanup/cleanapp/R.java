package sollelor.filecleanup.cleanapp;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fadein = 0x7f01001c;

    public static final int fadeout = 0x7f01001d;

    public static final int slide_down = 0x7f010028;

    public static final int slide_up = 0x7f010029;

    public static final int text_congrats = 0x7f01002a;
  }

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060039;

    public static final int blue = 0x7f06003a;

    public static final int blue068 = 0x7f06003b;

    public static final int blue68 = 0x7f06003c;

    public static final int chartreuse = 0x7f06004d;

    public static final int color_bgr_loadscreen = 0x7f060054;

    public static final int color_bgr_loadscreen2 = 0x7f060055;

    public static final int color_bgr_toolbar_home = 0x7f060056;

    public static final int completed_bottom_gif = 0x7f060074;

    public static final int completed_top_gif = 0x7f060075;

    public static final int green = 0x7f0600b6;

    public static final int green33 = 0x7f0600b7;

    public static final int grey01 = 0x7f0600b8;

    public static final int grey84 = 0x7f0600b9;

    public static final int greyccc = 0x7f0600ba;

    public static final int greytransper = 0x7f0600bb;

    public static final int lime = 0x7f0600bf;

    public static final int oliver = 0x7f0602a9;

    public static final int orangeRed = 0x7f0602aa;

    public static final int purple_200 = 0x7f0602b3;

    public static final int purple_500 = 0x7f0602b4;

    public static final int purple_700 = 0x7f0602b5;

    public static final int teal_200 = 0x7f0602c3;

    public static final int teal_700 = 0x7f0602c4;

    public static final int white = 0x7f0602ff;

    public static final int yellow = 0x7f060301;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bgr_cancel = 0x7f080103;

    public static final int bgr_quit = 0x7f080104;

    public static final int bgr_scanning = 0x7f080105;

    public static final int bottom_radius = 0x7f080106;

    public static final int checkbox_selector = 0x7f08010f;

    public static final int custom_checkbox_filter = 0x7f08013a;

    public static final int delete = 0x7f08013b;

    public static final int dialog_background = 0x7f080141;

    public static final int exit = 0x7f080142;

    public static final int gif_compress = 0x7f080192;

    public static final int gif_done = 0x7f080193;

    public static final int ic_back = 0x7f080198;

    public static final int ic_back_white = 0x7f080199;

    public static final int ic_baseline_check_circle_24 = 0x7f08019a;

    public static final int ic_baseline_clear_24 = 0x7f08019b;

    public static final int ic_baseline_filter_alt_24 = 0x7f08019c;

    public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f08019d;

    public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f08019e;

    public static final int ic_baseline_navigate_next_24 = 0x7f08019f;

    public static final int ic_baseline_radio_button_unchecked_24 = 0x7f0801a0;

    public static final int ic_check_blue = 0x7f0801a1;

    public static final int ic_checked = 0x7f0801a2;

    public static final int ic_delete = 0x7f0801a5;

    public static final int ic_down = 0x7f0801a6;

    public static final int ic_feedback = 0x7f0801a7;

    public static final int ic_filetxt = 0x7f0801a8;

    public static final int ic_global = 0x7f0801a9;

    public static final int ic_hide_video = 0x7f0801aa;

    public static final int ic_hideo_image = 0x7f0801ab;

    public static final int ic_launcher_background = 0x7f0801ae;

    public static final int ic_launcher_foreground = 0x7f0801af;

    public static final int ic_menu = 0x7f0801b3;

    public static final int ic_pause = 0x7f0801b9;

    public static final int ic_privacy = 0x7f0801ba;

    public static final int ic_rating = 0x7f0801bb;

    public static final int ic_setting = 0x7f0801be;

    public static final int ic_telegram = 0x7f0801bf;

    public static final int ic_terms = 0x7f0801c0;

    public static final int ic_unchecked = 0x7f0801c1;

    public static final int ic_up = 0x7f0801c2;

    public static final int img = 0x7f0801c4;

    public static final int load_photo = 0x7f0801c5;

    public static final int loading = 0x7f0801c6;

    public static final int loading2 = 0x7f0801c7;

    public static final int loading_photo = 0x7f0801c8;

    public static final int logo = 0x7f0801c9;

    public static final int photo_blurred = 0x7f080217;

    public static final int photo_compression = 0x7f080218;

    public static final int photo_large = 0x7f080219;

    public static final int photo_screenshot = 0x7f08021a;

    public static final int photo_similar = 0x7f08021b;

    public static final int radius_border_4 = 0x7f08021c;

    public static final int radius_edittext = 0x7f08021d;

    public static final int rectangle_ripple_effect = 0x7f08021f;

    public static final int ripple_effect = 0x7f080220;

    public static final int rounded_text_view = 0x7f080221;

    public static final int rounded_text_view_2 = 0x7f080222;

    public static final int selected_bgr_item_language = 0x7f080223;

    public static final int shape_bgr_btscan = 0x7f08022a;

    public static final int shape_bgr_item_language = 0x7f08022b;

    public static final int shape_persent_finish_compress = 0x7f08022c;

    public static final int shape_persentafter_finish_compress = 0x7f08022d;

    public static final int shape_persentbefor_finish_compress = 0x7f08022e;

    public static final int shape_radius_bottom = 0x7f08022f;

    public static final int tick = 0x7f080231;
  }

  public static final class font {
    private font() {}

    public static final int poppins_bold = 0x7f090000;

    public static final int poppins_light = 0x7f090001;

    public static final int poppins_medium = 0x7f090002;

    public static final int poppins_regular = 0x7f090003;

    public static final int poppins_thin = 0x7f090004;
  }

  public static final class id {
    private id() {}

    public static final int back_language = 0x7f0a00b8;

    public static final int bt_cancel = 0x7f0a00d0;

    public static final int bt_continue = 0x7f0a00d1;

    public static final int bt_delete = 0x7f0a00d2;

    public static final int bt_next = 0x7f0a00d3;

    public static final int bt_ok = 0x7f0a00d4;

    public static final int bt_quit = 0x7f0a00d5;

    public static final int bt_replace = 0x7f0a00d6;

    public static final int bt_save = 0x7f0a00d7;

    public static final int cancel = 0x7f0a00df;

    public static final int cancel_feedback = 0x7f0a00e2;

    public static final int check_all = 0x7f0a00ec;

    public static final int check_auto = 0x7f0a00ed;

    public static final int check_box = 0x7f0a00ee;

    public static final int check_box_1 = 0x7f0a00ef;

    public static final int check_box_2 = 0x7f0a00f0;

    public static final int check_box_3 = 0x7f0a00f1;

    public static final int check_box_4 = 0x7f0a00f2;

    public static final int check_custom = 0x7f0a00f3;

    public static final int check_customize = 0x7f0a00f4;

    public static final int check_dele = 0x7f0a00f5;

    public static final int check_dele_all = 0x7f0a00f6;

    public static final int check_quality = 0x7f0a00f7;

    public static final int check_ratio = 0x7f0a00f8;

    public static final int check_resolution = 0x7f0a00f9;

    public static final int collapse_icon = 0x7f0a0104;

    public static final int commonoptions = 0x7f0a0111;

    public static final int date_time = 0x7f0a0125;

    public static final int dialog_title = 0x7f0a0133;

    public static final int edt_height = 0x7f0a014a;

    public static final int edt_width = 0x7f0a014b;

    public static final int exp_input = 0x7f0a0186;

    public static final int export = 0x7f0a0189;

    public static final int feed_back_title = 0x7f0a018b;

    public static final int feedback = 0x7f0a018c;

    public static final int filter = 0x7f0a0191;

    public static final int filter_1 = 0x7f0a0192;

    public static final int filter_1_label = 0x7f0a0193;

    public static final int filter_2 = 0x7f0a0194;

    public static final int filter_2_label = 0x7f0a0195;

    public static final int filter_3 = 0x7f0a0196;

    public static final int filter_3_label = 0x7f0a0197;

    public static final int filter_4 = 0x7f0a0198;

    public static final int filter_4_label = 0x7f0a0199;

    public static final int footer = 0x7f0a01a9;

    public static final int gif = 0x7f0a01b1;

    public static final int head = 0x7f0a01bf;

    public static final int header_container = 0x7f0a01c0;

    public static final int img_back = 0x7f0a01d2;

    public static final int img_exit = 0x7f0a01d3;

    public static final int img_file = 0x7f0a01d4;

    public static final int img_gif = 0x7f0a01d5;

    public static final int img_heart = 0x7f0a01d6;

    public static final int img_pause = 0x7f0a01d7;

    public static final int img_persen_after = 0x7f0a01d8;

    public static final int img_persen_befor = 0x7f0a01d9;

    public static final int img_preview = 0x7f0a01da;

    public static final int img_setting = 0x7f0a01db;

    public static final int include123 = 0x7f0a01dd;

    public static final int include2 = 0x7f0a01de;

    public static final int information = 0x7f0a01e2;

    public static final int language = 0x7f0a01ef;

    public static final int language_bg = 0x7f0a01f0;

    public static final int language_layout = 0x7f0a01f1;

    public static final int layout_bgr = 0x7f0a01f4;

    public static final int layout_blurry = 0x7f0a01f5;

    public static final int layout_bt2 = 0x7f0a01f6;

    public static final int layout_compression = 0x7f0a01f7;

    public static final int layout_continue = 0x7f0a01f8;

    public static final int layout_hide_image = 0x7f0a01f9;

    public static final int layout_hide_videos = 0x7f0a01fa;

    public static final int layout_large = 0x7f0a01fb;

    public static final int layout_load = 0x7f0a01fc;

    public static final int layout_main = 0x7f0a01fd;

    public static final int layout_next = 0x7f0a01fe;

    public static final int layout_next2 = 0x7f0a01ff;

    public static final int layout_next3 = 0x7f0a0200;

    public static final int layout_next4 = 0x7f0a0201;

    public static final int layout_next5 = 0x7f0a0202;

    public static final int layout_next6 = 0x7f0a0203;

    public static final int layout_next7 = 0x7f0a0204;

    public static final int layout_persent = 0x7f0a0205;

    public static final int layout_scanning = 0x7f0a0206;

    public static final int layout_screenshot = 0x7f0a0207;

    public static final int layout_seekbar = 0x7f0a0208;

    public static final int layout_similar = 0x7f0a0209;

    public static final int layout_thumb = 0x7f0a020a;

    public static final int layout_thumb2 = 0x7f0a020b;

    public static final int layout_thumb3 = 0x7f0a020c;

    public static final int layout_thumb4 = 0x7f0a020d;

    public static final int layout_thumb5 = 0x7f0a020e;

    public static final int layout_thumb6 = 0x7f0a020f;

    public static final int layout_thumb7 = 0x7f0a0210;

    public static final int layout_top = 0x7f0a0211;

    public static final int layout_view = 0x7f0a0212;

    public static final int layout_warning = 0x7f0a0213;

    public static final int layoutviewfile = 0x7f0a0214;

    public static final int length_input = 0x7f0a0219;

    public static final int line_feedback = 0x7f0a021d;

    public static final int list_compress = 0x7f0a0224;

    public static final int list_compress_full = 0x7f0a0225;

    public static final int lottie = 0x7f0a0229;

    public static final int mTextField = 0x7f0a022b;

    public static final int main_ScrollView = 0x7f0a022c;

    public static final int modified = 0x7f0a024a;

    public static final int modified_label = 0x7f0a024b;

    public static final int my_template = 0x7f0a026e;

    public static final int name = 0x7f0a026f;

    public static final int name_file = 0x7f0a0270;

    public static final int name_label = 0x7f0a0271;

    public static final int numberseekbar = 0x7f0a0293;

    public static final int ok = 0x7f0a0295;

    public static final int open = 0x7f0a0299;

    public static final int orignalsize = 0x7f0a029b;

    public static final int path = 0x7f0a02ae;

    public static final int path_label = 0x7f0a02b0;

    public static final int progress_bar = 0x7f0a02b7;

    public static final int progress_bar_sticker = 0x7f0a02b8;

    public static final int rateUs = 0x7f0a02bd;

    public static final int recyclerview = 0x7f0a02c2;

    public static final int rv_feature_experience = 0x7f0a02d6;

    public static final int rv_language = 0x7f0a02d7;

    public static final int seekbar = 0x7f0a02ec;

    public static final int selected_amount = 0x7f0a02ef;

    public static final int selected_language = 0x7f0a02f0;

    public static final int send_feedback = 0x7f0a02f2;

    public static final int share = 0x7f0a02f3;

    public static final int size = 0x7f0a02ff;

    public static final int size_label = 0x7f0a0300;

    public static final int text_similar = 0x7f0a0348;

    public static final int title = 0x7f0a0351;

    public static final int tittle = 0x7f0a0354;

    public static final int toolbar = 0x7f0a0356;

    public static final int tv_exp_item = 0x7f0a0480;

    public static final int tv_language_item = 0x7f0a0481;

    public static final int txt_after = 0x7f0a0486;

    public static final int txt_befor = 0x7f0a0487;

    public static final int txt_compressed = 0x7f0a0488;

    public static final int txt_congrats = 0x7f0a0489;

    public static final int txt_days = 0x7f0a048a;

    public static final int txt_language = 0x7f0a048b;

    public static final int txt_location = 0x7f0a048c;

    public static final int txt_memory = 0x7f0a048d;

    public static final int txt_name = 0x7f0a048e;

    public static final int txt_namefile = 0x7f0a048f;

    public static final int txt_number = 0x7f0a0490;

    public static final int txt_number_seekbar = 0x7f0a0491;

    public static final int txt_numberscan = 0x7f0a0492;

    public static final int txt_path = 0x7f0a0493;

    public static final int txt_persent_after = 0x7f0a0494;

    public static final int txt_persent_befor = 0x7f0a0495;

    public static final int txt_photoscompress = 0x7f0a0496;

    public static final int txt_size = 0x7f0a0497;

    public static final int txt_type = 0x7f0a0498;

    public static final int txt_xy = 0x7f0a0499;

    public static final int type = 0x7f0a049a;

    public static final int type_label = 0x7f0a049b;

    public static final int videoview = 0x7f0a04a4;

    public static final int viewBottom = 0x7f0a04a6;

    public static final int view_language = 0x7f0a04a7;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_before_exit = 0x7f0d001c;

    public static final int activity_completed_gif = 0x7f0d001d;

    public static final int activity_compress_file = 0x7f0d001e;

    public static final int activity_compress_result = 0x7f0d001f;

    public static final int activity_finish_compress = 0x7f0d0020;

    public static final int activity_language_setting = 0x7f0d0021;

    public static final int activity_main = 0x7f0d0022;

    public static final int activity_main_language = 0x7f0d0023;

    public static final int activity_preview_image = 0x7f0d0024;

    public static final int activity_preview_videos = 0x7f0d0025;

    public static final int activity_setting = 0x7f0d0026;

    public static final int activity_splash = 0x7f0d0027;

    public static final int activity_view_file = 0x7f0d0028;

    public static final int dialog_delete_all = 0x7f0d0056;

    public static final int dialog_details_videos = 0x7f0d0057;

    public static final int dialog_exit = 0x7f0d0058;

    public static final int dialog_load_finish = 0x7f0d005a;

    public static final int dialog_permission = 0x7f0d005b;

    public static final int experience_item = 0x7f0d006a;

    public static final int feedback_dialog = 0x7f0d006d;

    public static final int filter_dialog = 0x7f0d006e;

    public static final int group_item = 0x7f0d006f;

    public static final int image_detail_dialog = 0x7f0d0070;

    public static final int language_item = 0x7f0d0071;

    public static final int row_compress = 0x7f0d00da;

    public static final int row_image = 0x7f0d00db;

    public static final int row_image_grid = 0x7f0d00dc;

    public static final int row_item_language = 0x7f0d00dd;

    public static final int row_result = 0x7f0d00de;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;
  }

  public static final class raw {
    private raw() {}

    public static final int files = 0x7f120001;

    public static final int goodbyes = 0x7f120003;
  }

  public static final class string {
    private string() {}

    public static final int App_open_ads = 0x7f130000;

    public static final int BANNER_ID = 0x7f130001;

    public static final int Compress = 0x7f130002;

    public static final int Congrats = 0x7f130003;

    public static final int Delete = 0x7f130004;

    public static final int Deletefile = 0x7f130005;

    public static final int Native_ID = 0x7f130006;

    public static final int Picture = 0x7f130007;

    public static final int after = 0x7f130024;

    public static final int allowchange = 0x7f13005b;

    public static final int allowchangeres = 0x7f13005c;

    public static final int app_name = 0x7f13005e;

    public static final int applovin_aoa = 0x7f130061;

    public static final int applovin_ba = 0x7f130062;

    public static final int applovin_int = 0x7f130065;

    public static final int applovin_native = 0x7f130067;

    public static final int applovin_rw = 0x7f130068;

    public static final int auto = 0x7f13006a;

    public static final int befor = 0x7f13006b;

    public static final int blurred_picture_detection = 0x7f13006c;

    public static final int cancel = 0x7f130074;

    public static final int choose = 0x7f130078;

    public static final int clean_up = 0x7f130079;

    public static final int cleanupscreenshort = 0x7f13007a;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f13007d;

    public static final int common_options = 0x7f1300a5;

    public static final int compress_file = 0x7f1300a8;

    public static final int compressmode = 0x7f1300a9;

    public static final int compressoptions = 0x7f1300aa;

    public static final int compressresult = 0x7f1300ab;

    public static final int compresstitle = 0x7f1300ac;

    public static final int create_time = 0x7f1300ae;

    public static final int custom = 0x7f1300af;

    public static final int default_web_client_id = 0x7f1300b0;

    public static final int delete = 0x7f1300b1;

    public static final int deleted = 0x7f1300b2;

    public static final int deletefile = 0x7f1300b3;

    public static final int desblurry = 0x7f1300b4;

    public static final int deshideimage = 0x7f1300b5;

    public static final int deshidevideo = 0x7f1300b6;

    public static final int deslarge = 0x7f1300b7;

    public static final int desoptimize = 0x7f1300b8;

    public static final int desscreenshot = 0x7f1300b9;

    public static final int dessimilar = 0x7f1300ba;

    public static final int detail = 0x7f1300bb;

    public static final int details = 0x7f1300bc;

    public static final int duplicatefile = 0x7f1300bd;

    public static final int export = 0x7f1300f6;

    public static final int facebook_app_id = 0x7f1300fa;

    public static final int facebook_client_token = 0x7f1300fb;

    public static final int fb_login_protocol_scheme = 0x7f1300ff;

    public static final int feedback = 0x7f130101;

    public static final int feedback_hint = 0x7f130102;

    public static final int file = 0x7f130103;

    public static final int file_created = 0x7f130104;

    public static final int file_name = 0x7f130105;

    public static final int file_path = 0x7f130106;

    public static final int file_size = 0x7f130107;

    public static final int file_type = 0x7f130108;

    public static final int filter = 0x7f130109;

    public static final int gcm_defaultSenderId = 0x7f13010a;

    public static final int google_api_key = 0x7f13010b;

    public static final int google_app_id = 0x7f13010c;

    public static final int google_crash_reporting_api_key = 0x7f13010d;

    public static final int google_storage_bucket = 0x7f13010e;

    public static final int gotosetting = 0x7f13010f;

    public static final int height = 0x7f130110;

    public static final int hide_images = 0x7f130112;

    public static final int hide_videos = 0x7f130113;

    public static final int hideimage = 0x7f130114;

    public static final int hidevideo = 0x7f130115;

    public static final int image_has_just_saved = 0x7f130117;

    public static final int imagecompression = 0x7f130118;

    public static final int information = 0x7f130119;

    public static final int interstitial_ad_unit_id = 0x7f13011a;

    public static final int language = 0x7f13011c;

    public static final int largefilecleanup = 0x7f13011d;

    public static final int limit_input = 0x7f13011e;

    public static final int memory = 0x7f130143;

    public static final int mess_compress = 0x7f130144;

    public static final int messelectpicture = 0x7f130145;

    public static final int mode = 0x7f130147;

    public static final int months = 0x7f130148;

    public static final int mp4 = 0x7f130149;

    public static final int name_mp4 = 0x7f130182;

    public static final int next = 0x7f130183;

    public static final int ok = 0x7f13018e;

    public static final int open = 0x7f13018f;

    public static final int original_ratio_fixed = 0x7f130190;

    public static final int orignal_size = 0x7f130191;

    public static final int photoblurry = 0x7f13019a;

    public static final int photolarge = 0x7f13019b;

    public static final int photooptimize = 0x7f13019c;

    public static final int photoscompress = 0x7f13019d;

    public static final int photoscreenshot = 0x7f13019e;

    public static final int photosimilar = 0x7f13019f;

    public static final int photosskipped = 0x7f1301a0;

    public static final int pleasepermission = 0x7f1301a1;

    public static final int privacy = 0x7f1301a2;

    public static final int project_id = 0x7f1301a3;

    public static final int quality = 0x7f1301a4;

    public static final int quit = 0x7f1301a5;

    public static final int rating = 0x7f1301a6;

    public static final int replace = 0x7f1301a9;

    public static final int resolution = 0x7f1301aa;

    public static final int savecopy = 0x7f1301b2;

    public static final int scanning = 0x7f1301b3;

    public static final int select_and_clean_up = 0x7f1301b5;

    public static final int select_and_optimize = 0x7f1301b6;

    public static final int send = 0x7f1301b7;

    public static final int setting = 0x7f1301b8;

    public static final int share = 0x7f1301b9;

    public static final int similarImage_retrieval = 0x7f1301ba;

    public static final int storage_location = 0x7f1301bd;

    public static final int suredelete = 0x7f1301be;

    public static final int surequit = 0x7f1301bf;

    public static final int terms = 0x7f1301c0;

    public static final int titlefile = 0x7f1301c1;

    public static final int video_has_just_saved = 0x7f13024f;

    public static final int videos_has_faild = 0x7f130250;

    public static final int warningcompress = 0x7f130251;

    public static final int width = 0x7f130253;

    public static final int years = 0x7f130254;

    public static final int yourphotohasbeen = 0x7f130256;

    public static final int youwantcompress = 0x7f130257;

    public static final int youwanttodelete = 0x7f130258;
  }

  public static final class style {
    private style() {}

    public static final int DialogAnimation = 0x7f140135;

    public static final int Theme_DuplicateFile = 0x7f140290;

    public static final int Theme_DuplicateFile_WhiteAccent = 0x7f140291;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160001;

    public static final int data_extraction_rules = 0x7f160002;

    public static final int provider_paths = 0x7f160005;

    public static final int remote_config_defaults = 0x7f160006;
  }
}
