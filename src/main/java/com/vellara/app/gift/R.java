package com.vellara.app.gift;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int backgroundColor = 0x7e010001;

    public static final int color = 0x7e010008;

    public static final int lineWidth = 0x7e01001a;

    public static final int textColor = 0x7e01002a;

    public static final int textSize = 0x7e01002f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int icon_login_sex_female_select = 0x7e020000;

    public static final int icon_login_sex_female_unselect = 0x7e020001;

    public static final int icon_login_sex_male_select = 0x7e020002;

    public static final int icon_login_sex_male_unselect = 0x7e020003;

    public static final int skin_ic_login_eye_close = 0x7e020005;

    public static final int skin_ic_login_eye_open = 0x7e020006;
  }

  public static final class id {
    private id() {}

    public static final int BigmarqueeLine = 0x7e030000;

    public static final int actionBtn = 0x7e030006;

    public static final int ad_container = 0x7e030007;

    public static final int add_passwordTv = 0x7e030009;

    public static final int adver_btn = 0x7e03000b;

    public static final int adver_image = 0x7e03000c;

    public static final int all_checkbox = 0x7e030019;

    public static final int award_Rel = 0x7e030029;

    public static final int balck_textview_one = 0x7e030030;

    public static final int bannerDefaultImage = 0x7e03003c;

    public static final int barrage_content_tv = 0x7e03003e;

    public static final int barrage_from_iv = 0x7e03003f;

    public static final int barrage_front_tv = 0x7e030040;

    public static final int barrage_middle_tv = 0x7e030041;

    public static final int barrage_tail_tv = 0x7e030042;

    public static final int barrage_to_iv = 0x7e030043;

    public static final int bg_img = 0x7e030055;

    public static final int big_giftbg = 0x7e03005e;

    public static final int bighorizontal_scroll_view = 0x7e03005f;

    public static final int bijou_gridview = 0x7e030060;

    public static final int blackgold_date = 0x7e030064;

    public static final int blackgold_givephoto = 0x7e030065;

    public static final int blackgold_imageview_save = 0x7e030066;

    public static final int blackgold_roomid = 0x7e030067;

    public static final int blackgold_textview = 0x7e030068;

    public static final int blackgoldphoto_finish = 0x7e030069;

    public static final int bottomLayout = 0x7e03006c;

    public static final int bottomLeftLottieView = 0x7e03006d;

    public static final int bottomLottieView = 0x7e03006e;

    public static final int bottomRightLottieView = 0x7e03006f;

    public static final int bt_close = 0x7e030075;

    public static final int btnBack = 0x7e030077;

    public static final int btnNegative = 0x7e030084;

    public static final int btnPositive = 0x7e03008a;

    public static final int btn_ok = 0x7e0300a9;

    public static final int btn_play = 0x7e0300ab;

    public static final int btn_send = 0x7e0300af;

    public static final int btn_titlecancel = 0x7e0300b5;

    public static final int button = 0x7e0300ba;

    public static final int buttonPanel = 0x7e0300bf;

    public static final int cancel = 0x7e0300ca;

    public static final int cancel_btn = 0x7e0300cb;

    public static final int cancle = 0x7e0300ce;

    public static final int check_box = 0x7e0300f3;

    public static final int cirBgRing = 0x7e0300f6;

    public static final int circle = 0x7e0300f7;

    public static final int circleIndicator = 0x7e0300f8;

    public static final int civ_float_imag = 0x7e0300fd;

    public static final int commit = 0x7e03014a;

    public static final int common_nav_rl = 0x7e03014c;

    public static final int containerFrameLayout = 0x7e03015b;

    public static final int content = 0x7e03015e;

    public static final int content_layout = 0x7e030163;

    public static final int content_tv = 0x7e030164;

    public static final int content_tv_one = 0x7e030165;

    public static final int count_down_one = 0x7e030167;

    public static final int current_gift_view = 0x7e030182;

    public static final int day = 0x7e030187;

    public static final int day1Btn = 0x7e030188;

    public static final int day2Btn = 0x7e030189;

    public static final int day3Btn = 0x7e03018a;

    public static final int dayBtnLayout = 0x7e03018b;

    public static final int declareBtn = 0x7e03018f;

    public static final int del_iv = 0x7e030193;

    public static final int detailBgIv = 0x7e03019b;

    public static final int detailIv = 0x7e03019e;

    public static final int detailMoreTv = 0x7e0301a1;

    public static final int detailTv = 0x7e0301a4;

    public static final int dialog_text = 0x7e0301aa;

    public static final int dismissBtn = 0x7e0301ad;

    public static final int divider = 0x7e0301af;

    public static final int editText = 0x7e0301b5;

    public static final int emoji_viewpager = 0x7e0301d3;

    public static final int empty_image = 0x7e0301da;

    public static final int empty_layout = 0x7e0301db;

    public static final int empty_text = 0x7e0301dc;

    public static final int empty_view = 0x7e0301dd;

    public static final int enhance_tab_view = 0x7e0301de;

    public static final int event_tv = 0x7e030204;

    public static final int expressionViewPager = 0x7e03020f;

    public static final int firstBtn = 0x7e030213;

    public static final int fl_award_BigRel = 0x7e030225;

    public static final int fl_black_gold = 0x7e030227;

    public static final int fl_container = 0x7e030229;

    public static final int fl_normal = 0x7e030239;

    public static final int fl_progress = 0x7e03023d;

    public static final int fl_receive = 0x7e03023e;

    public static final int fl_single = 0x7e030240;

    public static final int fl_text = 0x7e030242;

    public static final int float_layout = 0x7e030248;

    public static final int flower_num = 0x7e03024c;

    public static final int fly_gift_bg = 0x7e030262;

    public static final int foot_refreshing_icon = 0x7e03026a;

    public static final int footer_line = 0x7e03026b;

    public static final int frameLayout = 0x7e030270;

    public static final int frameLayoutBg = 0x7e030272;

    public static final int gb_cancel = 0x7e0302a7;

    public static final int gb_sure = 0x7e0302c4;

    public static final int gifTv1 = 0x7e0302ce;

    public static final int gifTv2 = 0x7e0302cf;

    public static final int gifTv3 = 0x7e0302d0;

    public static final int giftImage1 = 0x7e0302d4;

    public static final int giftImage2 = 0x7e0302d5;

    public static final int giftImage3 = 0x7e0302d6;

    public static final int giftLayout = 0x7e0302d8;

    public static final int giftLayoutContent = 0x7e0302d9;

    public static final int giftNum = 0x7e0302da;

    public static final int giftPropertyView = 0x7e0302dc;

    public static final int gift_barrage_bottom_track_view = 0x7e0302de;

    public static final int gift_barrage_top_track_view = 0x7e0302df;

    public static final int gift_buy_add_iv = 0x7e0302e2;

    public static final int gift_buy_btn = 0x7e0302e3;

    public static final int gift_buy_minus_iv = 0x7e0302e4;

    public static final int gift_buy_number_et = 0x7e0302e5;

    public static final int gift_card_content_tv = 0x7e0302e6;

    public static final int gift_card_date_label_tv = 0x7e0302e7;

    public static final int gift_card_date_tv = 0x7e0302e8;

    public static final int gift_card_location_label_tv = 0x7e0302e9;

    public static final int gift_card_location_tv = 0x7e0302ea;

    public static final int gift_card_receiver_iv = 0x7e0302eb;

    public static final int gift_card_save_iv = 0x7e0302ec;

    public static final int gift_card_sender_iv = 0x7e0302ed;

    public static final int gift_card_share_iv = 0x7e0302ee;

    public static final int gift_card_title_tv = 0x7e0302ef;

    public static final int gift_detail_view = 0x7e0302f1;

    public static final int gift_display_viewpager = 0x7e0302f2;

    public static final int gift_icon = 0x7e0302f3;

    public static final int gift_iv = 0x7e0302f4;

    public static final int gift_money_tv = 0x7e0302f6;

    public static final int gift_name_tv = 0x7e0302f7;

    public static final int gift_notice_bg_iv = 0x7e0302f8;

    public static final int gift_notice_blur_bg_iv = 0x7e0302f9;

    public static final int gift_notice_card_rl = 0x7e0302fa;

    public static final int gift_notice_close_iv = 0x7e0302fb;

    public static final int gift_notice_content_et = 0x7e0302fc;

    public static final int gift_notice_count_tv = 0x7e0302fd;

    public static final int gift_notice_input_bg_view = 0x7e0302fe;

    public static final int gift_notice_logo_iv = 0x7e0302ff;

    public static final int gift_notice_mask_bg_view = 0x7e030300;

    public static final int gift_notice_name_tv = 0x7e030301;

    public static final int gift_notice_send_iv = 0x7e030302;

    public static final int gift_notice_title_tv = 0x7e030303;

    public static final int gift_num_des = 0x7e030304;

    public static final int gift_num_recycler = 0x7e030305;

    public static final int gift_num_tv = 0x7e030306;

    public static final int gift_receiver_view = 0x7e030309;

    public static final int gift_right_arrow = 0x7e03030a;

    public static final int gift_send_view = 0x7e03030b;

    public static final int gift_tablayout = 0x7e03030e;

    public static final int gift_track_bg_fl = 0x7e030310;

    public static final int gift_track_bg_ll = 0x7e030311;

    public static final int gitname = 0x7e030314;

    public static final int giver = 0x7e030315;

    public static final int giver_name = 0x7e030316;

    public static final int giver_name_last = 0x7e030317;

    public static final int glod_tv = 0x7e03031f;

    public static final int gold_icon = 0x7e030322;

    public static final int guideGroup = 0x7e030332;

    public static final int guide_hall_text = 0x7e030334;

    public static final int headLayout = 0x7e0303be;

    public static final int head_image = 0x7e0303c0;

    public static final int helpImage = 0x7e0303c7;

    public static final int hint = 0x7e0303c8;

    public static final int horizontal_scroll_view = 0x7e0303dd;

    public static final int hour = 0x7e0303e1;

    public static final int ic_share_platform = 0x7e0303f7;

    public static final int image = 0x7e030435;

    public static final int image_iv = 0x7e030451;

    public static final int image_view = 0x7e030452;

    public static final int imgGiftHit1 = 0x7e030455;

    public static final int imgGiftHit2 = 0x7e030456;

    public static final int imgGiftHitNum = 0x7e030457;

    public static final int imgLoading = 0x7e030458;

    public static final int imgPriceIcon = 0x7e030459;

    public static final int imgSelectGiftItem = 0x7e03045a;

    public static final int indicatorLayout = 0x7e030466;

    public static final int infoImageView = 0x7e030469;

    public static final int infoTextView = 0x7e03046b;

    public static final int input_diamond = 0x7e030470;

    public static final int input_gold = 0x7e030471;

    public static final int intimateRecordView = 0x7e030476;

    public static final int intimate_bg = 0x7e030480;

    public static final int intimate_img = 0x7e030483;

    public static final int into_friend_notice = 0x7e030489;

    public static final int italic = 0x7e030492;

    public static final int item_bg = 0x7e030494;

    public static final int item_icon = 0x7e030495;

    public static final int item_longclicked_saveImage = 0x7e030497;

    public static final int item_longclicked_viewImage = 0x7e030498;

    public static final int item_name = 0x7e030499;

    public static final int item_view = 0x7e03049a;

    public static final int ivBackBtn = 0x7e0304a8;

    public static final int ivContent = 0x7e0304bd;

    public static final int ivEmpty = 0x7e0304c6;

    public static final int ivGiftIcon = 0x7e0304d2;

    public static final int ivGiftNum = 0x7e0304d4;

    public static final int ivIcon = 0x7e0304e0;

    public static final int ivPlayerIcon = 0x7e030509;

    public static final int ivReceiverIcon = 0x7e030514;

    public static final int ivSenderIcon = 0x7e030525;

    public static final int iv_avatar = 0x7e030556;

    public static final int iv_avatar_send = 0x7e030557;

    public static final int iv_gift_5_pic = 0x7e0305a6;

    public static final int iv_gift_fly_icon = 0x7e0305a7;

    public static final int iv_giver = 0x7e0305ac;

    public static final int iv_head = 0x7e0305bb;

    public static final int iv_imgGiftItem = 0x7e0305cd;

    public static final int iv_like = 0x7e0305da;

    public static final int iv_limit_time = 0x7e0305db;

    public static final int iv_mark2_gift = 0x7e0305e1;

    public static final int iv_mark_gift = 0x7e0305e2;

    public static final int iv_mic_volume = 0x7e0305e5;

    public static final int iv_more = 0x7e0305e6;

    public static final int iv_recipient = 0x7e03060b;

    public static final int iv_share = 0x7e03062a;

    public static final int iv_share_content = 0x7e03062b;

    public static final int iv_week_gift = 0x7e030656;

    public static final int layout = 0x7e030661;

    public static final int layout1 = 0x7e030662;

    public static final int layout2 = 0x7e030663;

    public static final int layout3 = 0x7e030664;

    public static final int layout_constraint = 0x7e0306a0;

    public static final int layout_control = 0x7e0306a6;

    public static final int layout_line = 0x7e0306b0;

    public static final int line = 0x7e0306e2;

    public static final int line1 = 0x7e0306e3;

    public static final int line_layout = 0x7e0306e6;

    public static final int listview = 0x7e0306eb;

    public static final int llBkg = 0x7e0306ef;

    public static final int llBtnGroup = 0x7e0306f3;

    public static final int llContent = 0x7e0306fc;

    public static final int llInfo = 0x7e030712;

    public static final int llOptionsContainer = 0x7e030723;

    public static final int llShareFriend = 0x7e030733;

    public static final int ll_black_gold_picture = 0x7e030742;

    public static final int ll_close = 0x7e030749;

    public static final int ll_content = 0x7e03074c;

    public static final int ll_gem_gift_con = 0x7e03075a;

    public static final int ll_gift_num = 0x7e03075e;

    public static final int ll_golds = 0x7e030761;

    public static final int ll_like = 0x7e03077e;

    public static final int ll_no_data = 0x7e03078a;

    public static final int ll_recording = 0x7e030795;

    public static final int ll_share = 0x7e0307a0;

    public static final int ll_top = 0x7e0307a9;

    public static final int llt_big_gift_contianer = 0x7e0307bc;

    public static final int llt_delete_pic = 0x7e0307be;

    public static final int llt_gift = 0x7e0307c2;

    public static final int llt_gift_con1 = 0x7e0307c3;

    public static final int llt_gift_con2 = 0x7e0307c4;

    public static final int llt_gift_con3 = 0x7e0307c5;

    public static final int llt_gift_con4 = 0x7e0307c6;

    public static final int llt_gift_hit = 0x7e0307c7;

    public static final int llt_gv_one_dots = 0x7e0307c9;

    public static final int llt_save_pic = 0x7e0307d3;

    public static final int llt_text = 0x7e0307d5;

    public static final int load_img = 0x7e0307d8;

    public static final int loading = 0x7e0307d9;

    public static final int location_img = 0x7e0307e0;

    public static final int location_title = 0x7e0307e2;

    public static final int lottieAnimationView = 0x7e0307eb;

    public static final int lottieLoadingView = 0x7e0307ec;

    public static final int main_permission_btn = 0x7e030801;

    public static final int main_permission_ic = 0x7e030802;

    public static final int main_permission_tip = 0x7e030803;

    public static final int marqueeLine = 0x7e030809;

    public static final int menu_img = 0x7e03080e;

    public static final int message = 0x7e03080f;

    public static final int message_tv = 0x7e030819;

    public static final int min = 0x7e03081b;

    public static final int month = 0x7e03081e;

    public static final int name_layout = 0x7e030832;

    public static final int name_listview = 0x7e030833;

    public static final int nextGuideBtn = 0x7e030837;

    public static final int normal = 0x7e030841;

    public static final int noting_tv = 0x7e030842;

    public static final int numTv1 = 0x7e030844;

    public static final int numTv2 = 0x7e030845;

    public static final int numTv3 = 0x7e030846;

    public static final int num_Iv = 0x7e030847;

    public static final int num_tv = 0x7e030849;

    public static final int options1 = 0x7e03085f;

    public static final int options2 = 0x7e030860;

    public static final int options3 = 0x7e030861;

    public static final int optionspicker = 0x7e030862;

    public static final int outline = 0x7e030902;

    public static final int pager = 0x7e030903;

    public static final int password_ET = 0x7e030906;

    public static final int password_line = 0x7e030907;

    public static final int perservation = 0x7e030913;

    public static final int phone_img = 0x7e030915;

    public static final int phone_title = 0x7e030916;

    public static final int photo_examine_btn = 0x7e030919;

    public static final int photo_iv = 0x7e03091c;

    public static final int playerId = 0x7e03094c;

    public static final int progress_load_img = 0x7e03099f;

    public static final int progress_tips = 0x7e0309a0;

    public static final int progress_wheel = 0x7e0309a1;

    public static final int rcvFriends = 0x7e0309ec;

    public static final int receiver = 0x7e0309f8;

    public static final int recipient = 0x7e0309fd;

    public static final int recipient_name = 0x7e0309fe;

    public static final int recycler_view = 0x7e030a13;

    public static final int recyclerview = 0x7e030a14;

    public static final int refreshing_icon = 0x7e030a1b;

    public static final int refreshview_footer_content = 0x7e030a1d;

    public static final int registerLeftTime = 0x7e030a23;

    public static final int rich_text = 0x7e030a39;

    public static final int right_text = 0x7e030a4e;

    public static final int rl_gift_container = 0x7e030a5c;

    public static final int rl_gift_root_view = 0x7e030a5d;

    public static final int rl_send_container = 0x7e030a6d;

    public static final int roomContent = 0x7e030a7b;

    public static final int room_friend_bg = 0x7e030aae;

    public static final int room_friend_gem = 0x7e030aaf;

    public static final int room_from_id_tv = 0x7e030ab0;

    public static final int room_from_name_tv = 0x7e030ab1;

    public static final int room_view = 0x7e030ada;

    public static final int root = 0x7e030adc;

    public static final int root_bg = 0x7e030ade;

    public static final int root_view = 0x7e030ae0;

    public static final int ry_receiver = 0x7e030b19;

    public static final int save_img = 0x7e030b1d;

    public static final int save_title = 0x7e030b1e;

    public static final int scrollView = 0x7e030b2e;

    public static final int second = 0x7e030b45;

    public static final int seekBar = 0x7e030b46;

    public static final int send = 0x7e030b4a;

    public static final int send_text = 0x7e030b4e;

    public static final int share_close_iv = 0x7e030b5d;

    public static final int share_friend = 0x7e030b5e;

    public static final int share_qq = 0x7e030b5f;

    public static final int share_qq_zone = 0x7e030b60;

    public static final int share_sina_weibo = 0x7e030b61;

    public static final int share_trend = 0x7e030b62;

    public static final int share_wechat = 0x7e030b63;

    public static final int share_wechat_moments = 0x7e030b64;

    public static final int single_choose = 0x7e030b6d;

    public static final int single_receiver_icon = 0x7e030b6e;

    public static final int skipGuideBtn = 0x7e030b7f;

    public static final int snack_des_tv = 0x7e030b88;

    public static final int snack_iv = 0x7e030b89;

    public static final int snack_title_tv = 0x7e030b8a;

    public static final int spleet = 0x7e030b8f;

    public static final int sure_btn = 0x7e030ba6;

    public static final int svgaIv = 0x7e030bac;

    public static final int tab_indicator = 0x7e030bc7;

    public static final int tab_item_indicator = 0x7e030bc8;

    public static final int tab_item_text = 0x7e030bc9;

    public static final int tag_layout_helper_bg = 0x7e030be7;

    public static final int teamList = 0x7e030bec;

    public static final int textView1 = 0x7e030bf1;

    public static final int time = 0x7e030c0a;

    public static final int time_tv = 0x7e030c12;

    public static final int timepicker = 0x7e030c14;

    public static final int title = 0x7e030c19;

    public static final int titleView = 0x7e030c1e;

    public static final int title_layout = 0x7e030c1f;

    public static final int title_line_view = 0x7e030c20;

    public static final int title_tv = 0x7e030c21;

    public static final int to_from_id_tv = 0x7e030c22;

    public static final int to_from_name_tv = 0x7e030c23;

    public static final int toolbar = 0x7e030c24;

    public static final int top = 0x7e030c27;

    public static final int topLeftLottieView = 0x7e030c2c;

    public static final int topRightLottieView = 0x7e030c2d;

    public static final int trend_add_photo = 0x7e030c38;

    public static final int trend_del_photo = 0x7e030c4e;

    public static final int trend_gif_tag = 0x7e030c52;

    public static final int trend_photo = 0x7e030c76;

    public static final int triangle_view = 0x7e030c94;

    public static final int tvCancel = 0x7e030ca6;

    public static final int tvCancel1 = 0x7e030ca7;

    public static final int tvContent = 0x7e030cb6;

    public static final int tvEmpty = 0x7e030cd2;

    public static final int tvFeedback = 0x7e030cd6;

    public static final int tvGiftNum = 0x7e030ce1;

    public static final int tvName = 0x7e030d0f;

    public static final int tvReceiverName = 0x7e030d65;

    public static final int tvSenderName = 0x7e030d88;

    public static final int tvSure = 0x7e030db4;

    public static final int tvTitle = 0x7e030dbb;

    public static final int tv_2_to_7 = 0x7e030dd4;

    public static final int tv_agree = 0x7e030dda;

    public static final int tv_all_select = 0x7e030ddd;

    public static final int tv_big_content = 0x7e030df0;

    public static final int tv_big_content_one = 0x7e030df1;

    public static final int tv_bottom_line = 0x7e030df9;

    public static final int tv_browse = 0x7e030dfd;

    public static final int tv_cancel = 0x7e030e00;

    public static final int tv_check_privacy = 0x7e030e06;

    public static final int tv_choice_picture = 0x7e030e07;

    public static final int tv_click_privacy = 0x7e030e0d;

    public static final int tv_colum_line = 0x7e030e10;

    public static final int tv_content = 0x7e030e12;

    public static final int tv_count_down_tip = 0x7e030e16;

    public static final int tv_delete = 0x7e030e24;

    public static final int tv_desc = 0x7e030e25;

    public static final int tv_float_id = 0x7e030e34;

    public static final int tv_float_name = 0x7e030e35;

    public static final int tv_friends = 0x7e030e3e;

    public static final int tv_gift_5_send = 0x7e030e43;

    public static final int tv_gift_golds = 0x7e030e45;

    public static final int tv_gift_name = 0x7e030e47;

    public static final int tv_gift_num = 0x7e030e48;

    public static final int tv_gift_prices = 0x7e030e4a;

    public static final int tv_goRecharge = 0x7e030e51;

    public static final int tv_guide = 0x7e030e66;

    public static final int tv_invite_id = 0x7e030e8a;

    public static final int tv_invite_name = 0x7e030e8b;

    public static final int tv_left_name = 0x7e030e93;

    public static final int tv_like = 0x7e030e9d;

    public static final int tv_menu = 0x7e030eb1;

    public static final int tv_message = 0x7e030eb2;

    public static final int tv_name = 0x7e030ec5;

    public static final int tv_negative = 0x7e030eca;

    public static final int tv_nick = 0x7e030ecb;

    public static final int tv_no_data = 0x7e030ecf;

    public static final int tv_order_operate_title = 0x7e030ef1;

    public static final int tv_password_text = 0x7e030ef8;

    public static final int tv_positive = 0x7e030f01;

    public static final int tv_privacy_content = 0x7e030f06;

    public static final int tv_privacy_title = 0x7e030f07;

    public static final int tv_progress = 0x7e030f0a;

    public static final int tv_protocol_cancel = 0x7e030f0b;

    public static final int tv_protocol_message = 0x7e030f0c;

    public static final int tv_protocol_submit = 0x7e030f0d;

    public static final int tv_second_cancel = 0x7e030f32;

    public static final int tv_second_confirm = 0x7e030f33;

    public static final int tv_second_content = 0x7e030f34;

    public static final int tv_share = 0x7e030f43;

    public static final int tv_share_platform = 0x7e030f44;

    public static final int tv_sharefriends = 0x7e030f45;

    public static final int tv_sub_content = 0x7e030f61;

    public static final int tv_submit = 0x7e030f62;

    public static final int tv_sure = 0x7e030f64;

    public static final int tv_take_photo = 0x7e030f68;

    public static final int tv_time = 0x7e030f6f;

    public static final int tv_times = 0x7e030f71;

    public static final int tv_tip_content = 0x7e030f73;

    public static final int tv_title = 0x7e030f75;

    public static final int tv_total_time = 0x7e030f79;

    public static final int tv_type = 0x7e030f7f;

    public static final int tv_use_time = 0x7e030f86;

    public static final int tv_user_known = 0x7e030f8e;

    public static final int tv_youandme = 0x7e030fa6;

    public static final int tv_young_mode_content = 0x7e030fa7;

    public static final int tv_young_mode_open = 0x7e030fa8;

    public static final int tv_young_mode_title = 0x7e030fa9;

    public static final int txtGiftHit1 = 0x7e030fb0;

    public static final int txtTitle = 0x7e030fb4;

    public static final int txt_content = 0x7e030fb6;

    public static final int txt_info = 0x7e030fb7;

    public static final int txt_receiver_all = 0x7e030fb8;

    public static final int update_content_layout = 0x7e030fbc;

    public static final int update_progress = 0x7e030fbd;

    public static final int user_img = 0x7e030fcc;

    public static final int v_bg = 0x7e030ffb;

    public static final int video_view = 0x7e031003;

    public static final int view_line = 0x7e03101b;

    public static final int view_pager = 0x7e031020;

    public static final int webView = 0x7e031041;

    public static final int xrefreshview_footer_click_textview = 0x7e03104e;

    public static final int xrefreshview_footer_content = 0x7e03104f;

    public static final int xrefreshview_footer_hint_textview = 0x7e031050;

    public static final int xrefreshview_footer_progressbar = 0x7e031051;

    public static final int xrefreshview_header_arrow = 0x7e031052;

    public static final int xrefreshview_header_hint_textview = 0x7e031053;

    public static final int xrefreshview_header_ok = 0x7e031054;

    public static final int xrefreshview_header_progressbar = 0x7e031055;

    public static final int xrefreshview_header_time = 0x7e031056;

    public static final int year = 0x7e031057;

    public static final int youandme = 0x7e031058;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_container = 0x7e04000a;

    public static final int activity_imagepager = 0x7e040013;

    public static final int activity_welcome = 0x7e040033;

    public static final int app_float_view = 0x7e04003d;

    public static final int banner = 0x7e04003e;

    public static final int biggift_background_shadowlayout = 0x7e040040;

    public static final int biggift_shadowlayout = 0x7e040041;

    public static final int change_loading_layout = 0x7e04004e;

    public static final int common_activity_layout = 0x7e040053;

    public static final int common_activity_main_permission = 0x7e040054;

    public static final int common_button_share_platform = 0x7e040055;

    public static final int common_dialog = 0x7e040056;

    public static final int common_dialog_edittext = 0x7e040057;

    public static final int common_fragment_adver = 0x7e040058;

    public static final int common_nav_top = 0x7e04005a;

    public static final int common_normal_color_dialog = 0x7e04005b;

    public static final int common_order_skill_text_view = 0x7e04005c;

    public static final int common_photo_add_view = 0x7e04005d;

    public static final int common_photo_view = 0x7e04005e;

    public static final int common_room_float_view = 0x7e040060;

    public static final int common_tips_dialog = 0x7e040061;

    public static final int common_titlebar_splitline = 0x7e040062;

    public static final int common_view_empty = 0x7e040064;

    public static final int common_view_loading = 0x7e040065;

    public static final int common_view_retry = 0x7e040066;

    public static final int common_xwebview = 0x7e040067;

    public static final int cp_share_view = 0x7e040096;

    public static final int custom_select_dialog = 0x7e040099;

    public static final int custom_select_order_time_dialog = 0x7e04009a;

    public static final int dialog_bottom_options = 0x7e0400a4;

    public static final int dialog_certification = 0x7e0400a7;

    public static final int dialog_certification_new = 0x7e0400a8;

    public static final int dialog_first_recharge = 0x7e0400b0;

    public static final int dialog_gift_newcomer = 0x7e0400b6;

    public static final int dialog_gift_newcomer_declare = 0x7e0400b7;

    public static final int dialog_loading = 0x7e0400ba;

    public static final int dialog_permission = 0x7e0400c3;

    public static final int dialog_progress = 0x7e0400c4;

    public static final int dialog_protocol_new = 0x7e0400c5;

    public static final int dialog_punishment = 0x7e0400c7;

    public static final int enhance_tab_layout = 0x7e0400e6;

    public static final int footer_view = 0x7e0400eb;

    public static final int fragment_base_title_bar = 0x7e0400ef;

    public static final int fragment_webview = 0x7e040111;

    public static final int friend_delete_dialog = 0x7e040112;

    public static final int friend_dialog = 0x7e040113;

    public static final int friend_repeat_dialog = 0x7e040115;

    public static final int friend_success_dialog = 0x7e040116;

    public static final int gift_activity_notice_card = 0x7e040118;

    public static final int gift_anim_container_layout = 0x7e040119;

    public static final int gift_barrage_track = 0x7e04011a;

    public static final int gift_bijou_grid_item = 0x7e04011b;

    public static final int gift_bijou_grid_view = 0x7e04011c;

    public static final int gift_bijou_item_view = 0x7e04011d;

    public static final int gift_bill_item = 0x7e04011e;

    public static final int gift_bill_layout = 0x7e04011f;

    public static final int gift_black_glod_track_layout = 0x7e040120;

    public static final int gift_black_gold_container_layout = 0x7e040121;

    public static final int gift_black_gold_photo_layout = 0x7e040122;

    public static final int gift_detail_info_layout = 0x7e040124;

    public static final int gift_dialog_buy_gift = 0x7e040125;

    public static final int gift_dialog_exchange = 0x7e040126;

    public static final int gift_display_property_view_layout = 0x7e040127;

    public static final int gift_display_view = 0x7e040128;

    public static final int gift_display_view_layout = 0x7e040129;

    public static final int gift_distribute_layout = 0x7e04012a;

    public static final int gift_distribute_layout2 = 0x7e04012b;

    public static final int gift_float_anim_view = 0x7e04012c;

    public static final int gift_gift_hit = 0x7e04012d;

    public static final int gift_grid_item = 0x7e04012e;

    public static final int gift_grid_item_view = 0x7e04012f;

    public static final int gift_name_item = 0x7e040130;

    public static final int gift_name_pop_custom = 0x7e040131;

    public static final int gift_notice_input_dialog = 0x7e040132;

    public static final int gift_num_list_item = 0x7e040133;

    public static final int gift_num_list_layout = 0x7e040134;

    public static final int gift_receiver_item_view = 0x7e040135;

    public static final int gift_receiver_select_popup_view_layout = 0x7e040136;

    public static final int gift_receiver_select_view_layout = 0x7e040137;

    public static final int gift_send_pre_dialog = 0x7e040138;

    public static final int gift_send_view_layout = 0x7e040139;

    public static final int gift_track_layout = 0x7e04013b;

    public static final int gift_view_notice_barrage = 0x7e04013c;

    public static final int gift_view_notice_egg_track = 0x7e04013d;

    public static final int gift_view_notice_pk_track = 0x7e04013e;

    public static final int gift_view_notice_track = 0x7e04013f;

    public static final int gift_view_notice_uniform_track = 0x7e040140;

    public static final int guide_hall_1_layout = 0x7e040156;

    public static final int guide_hall_2_layout = 0x7e040157;

    public static final int guide_hall_3_layout = 0x7e040158;

    public static final int guide_hall_main_layout = 0x7e040159;

    public static final int image_share_view = 0x7e040219;

    public static final int item_gift_detail_info = 0x7e040238;

    public static final int item_option_textview = 0x7e040246;

    public static final int item_pager_image = 0x7e04024a;

    public static final int item_tsnack_bar = 0x7e040258;

    public static final int item_tsnack_bar_btn = 0x7e040259;

    public static final int layout_expression = 0x7e040261;

    public static final int layout_video_player = 0x7e04026f;

    public static final int layout_view_empty = 0x7e040270;

    public static final int list_foot = 0x7e040271;

    public static final int list_item_longclicked_img = 0x7e040272;

    public static final int msg_show_big_image = 0x7e040283;

    public static final int order_operate_second_confrim_dialog = 0x7e0402e4;

    public static final int order_view_audio_panel = 0x7e040309;

    public static final int photo_dialog = 0x7e040319;

    public static final int photo_share_view = 0x7e04031a;

    public static final int popup_base = 0x7e04031c;

    public static final int popup_bubble = 0x7e04031d;

    public static final int privacy_dialog_layout = 0x7e04031e;

    public static final int progress_rectangle_text = 0x7e04031f;

    public static final int prtrefresh_head = 0x7e040320;

    public static final int recyclerview_no_data_foot = 0x7e040328;

    public static final int recyclerview_no_more_data_foot = 0x7e040329;

    public static final int refresh_footer = 0x7e04032b;

    public static final int report_photo_item = 0x7e04032c;

    public static final int room_bosom_friend_special = 0x7e040330;

    public static final int room_bubble_layout = 0x7e040332;

    public static final int room_emoji_grid_item_view = 0x7e040355;

    public static final int room_emoji_view = 0x7e040356;

    public static final int room_share_friend = 0x7e04038e;

    public static final int room_share_friend_item = 0x7e04038f;

    public static final int room_share_view = 0x7e040390;

    public static final int softupdate_progress = 0x7e0403d6;

    public static final int tab_item_layout = 0x7e0403d8;

    public static final int time_select_dialog = 0x7e0403dc;

    public static final int tip_address = 0x7e0403dd;

    public static final int view_award_gift_image = 0x7e04043e;

    public static final int view_base_title_bar = 0x7e04043f;

    public static final int view_common_loading_dialog = 0x7e040444;

    public static final int view_friend_dialog = 0x7e040449;

    public static final int voice_share_view = 0x7e040462;

    public static final int xrefreshview_footer = 0x7e04046a;

    public static final int xrefreshview_header = 0x7e04046b;

    public static final int young_mode_dialog_layout = 0x7e04046c;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] VerticalSeekBar = {
      0x7e010006, 0x7e010007, 0x7e01000e, 0x7e010013, 0x7e01003a
    };

    public static final int VerticalSeekBar_circle_color = 0;

    public static final int VerticalSeekBar_circle_radius = 1;

    public static final int VerticalSeekBar_dragable = 2;

    public static final int VerticalSeekBar_image_background = 3;

    public static final int VerticalSeekBar_vertical_color = 4;
  }
}
