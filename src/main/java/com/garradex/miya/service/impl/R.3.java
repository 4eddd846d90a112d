package com.garradex.miya.service.impl;

public final class R {
    public static final class id {

        public static final int big_giftbg = 0x7e03005e;
        public static final int bighorizontal_scroll_view = 0x7e03005f;
        public static final int bijou_gridview = 0x7e030060;
        public static final int bill_list = 0x7e030061;
        public static final int bind_phone_red_points_tv = 0x7e030062;
        public static final int blackBtn = 0x7e030063;
        public static final int blackgold_date = 0x7e030064;
        public static final int blackgold_givephoto = 0x7e030065;
        public static final int blackgold_imageview_save = 0x7e030066;
        public static final int blackgold_roomid = 0x7e030067;
        public static final int blackgold_textview = 0x7e030068;
        public static final int blackgoldphoto_finish = 0x7e030069;

        public static final int borderIv = 0x7e03006b;

        public static final int bottomLayout = 0x7e03006c;
        public static final int bottomLeftLottieView = 0x7e03006d;
        public static final int bottomLottieView = 0x7e03006e;
        public static final int bottomRightLottieView = 0x7e03006f;
        public static final int bottomTrackView = 0x7e030070;
        public static final int bottomView = 0x7e030071;
        public static final int bottom_layout = 0x7e030072;
        public static final int bottom_liner = 0x7e030073;


        public static final int bt_close = 0x7e030075;
        public static final int bt_launch_vote = 0x7e030076;
        public static final int btnBack = 0x7e030077;
        public static final int btnCollect = 0x7e030079;
        public static final int btnCreate = 0x7e03007a;
        public static final int btnCreateRoom = 0x7e03007b;
        public static final int btnExit = 0x7e03007c;
        public static final int btnFriend = 0x7e03007d;
        public static final int btnGetCode = 0x7e03007e;
        public static final int btnHelp = 0x7e03007f;

        public static final int btnLayout = 0x7e030081;
        public static final int btnManager = 0x7e030082;
        public static final int btnMy = 0x7e030083;
        public static final int btnNegative = 0x7e030084;
        public static final int btnNext = 0x7e030085;
        public static final int btnOk = 0x7e030086;
        public static final int btnPicture = 0x7e030089;
        public static final int btnPositive = 0x7e03008a;
        public static final int btnPresent = 0x7e03008b;
        public static final int btnReceive = 0x7e03008c;
        public static final int btnRecord = 0x7e03008d;
        public static final int btnRoomMore = 0x7e03008e;
        public static final int btnSave = 0x7e03008f;
        public static final int btnSend = 0x7e030090;
        public static final int btnSendGift = 0x7e030091;

        public static final int btnStartPk = 0x7e030093;
        public static final int btnStartRank = 0x7e030094;
        public static final int btn_cancel = 0x7e030095;
        public static final int btn_confirm = 0x7e030097;

        public static final int btn_decorate = 0x7e030098;
        public static final int btn_dialog_secret_cancel = 0x7e030099;
        public static final int btn_dialog_secret_yes = 0x7e03009a;
        public static final int btn_follow = 0x7e03009b;
        public static final int btn_get = 0x7e03009c;
        public static final int btn_give_cancel = 0x7e03009d;
        public static final int btn_give_yes = 0x7e03009e;
        public static final int btn_go = 0x7e03009f;
        public static final int btn_login_qq = 0x7e0300a0;
        public static final int btn_login_wechat = 0x7e0300a1;
        public static final int btn_mall_store_buy = 0x7e0300a2;
        public static final int btn_me_store_buy = 0x7e0300a3;
        public static final int btn_me_store_giving = 0x7e0300a4;


        public static final int btn_music_menu = 0x7e0300a6;


        public static final int btn_next = 0x7e0300a8;
        public static final int btn_ok = 0x7e0300a9;
        public static final int btn_order = 0x7e0300aa;
        public static final int btn_play = 0x7e0300ab;
        public static final int btn_refresh = 0x7e0300ac;
        public static final int btn_remove_president = 0x7e0300ad;
        public static final int btn_save = 0x7e0300ae;
        public static final int btn_send = 0x7e0300af;
        public static final int btn_send_sms = 0x7e0300b0;
        public static final int btn_start_rank_mic = 0x7e0300b3;
        public static final int btn_sure = 0x7e0300b4;
        public static final int btn_titlecancel = 0x7e0300b5;

        public static final int bubbleLayout = 0x7e0300b8;
        public static final int bubble_view = 0x7e0300b9;
        public static final int button = 0x7e0300ba;
        public static final int button1 = 0x7e0300bb;
        public static final int button2 = 0x7e0300bc;
        public static final int button3 = 0x7e0300bd;
        public static final int button4 = 0x7e0300be;
        public static final int buttonPanel = 0x7e0300bf;

        public static final int cakeDialogRootView = 0x7e0300c6;
        public static final int cakeView = 0x7e0300c7;
        public static final int cakeViewPager = 0x7e0300c8;
        public static final int cake_board = 0x7e0300c9;
        public static final int cancel = 0x7e0300ca;
        public static final int cancel_btn = 0x7e0300cb;
        public static final int cancel_text = 0x7e0300cc;
        public static final int cancel_top = 0x7e0300cd;
        public static final int cancle = 0x7e0300ce;
        public static final int card = 0x7e0300cf;

        public static final int cardLayout = 0x7e0300d0;
        public static final int cardTitle = 0x7e0300d1;
        public static final int cash_prompt_text = 0x7e0300d2;
        public static final int categoryTagFlowLayout = 0x7e0300d3;

        public static final int cbDropDown = 0x7e0300d5;
        public static final int cbGift = 0x7e0300d6;
        public static final int cbGiftTitle = 0x7e0300d7;

        public static final int cbUsingState = 0x7e0300d9;
        public static final int cb_auto_welcome = 0x7e0300da;

        public static final int centerText = 0x7e0300de;
        public static final int ceremonyVoteTv = 0x7e0300df;
        public static final int chair_oper_lv = 0x7e0300e0;
        public static final int champion_image = 0x7e0300e1;
        public static final int change_account_layout = 0x7e0300e3;
        public static final int channelOwnerName = 0x7e0300e4;
        public static final int character_iv = 0x7e0300e5;

        public static final int charm = 0x7e0300ea;
        public static final int charm_distance = 0x7e0300eb;
        public static final int charm_iv = 0x7e0300ec;
        public static final int charm_line = 0x7e0300ed;
        public static final int charm_text = 0x7e0300ee;
        public static final int charm_txt = 0x7e0300ef;

        public static final int chat_liner = 0x7e0300f0;

        public static final int checkBox2 = 0x7e0300f2;
        public static final int check_box = 0x7e0300f3;

        public static final int cirBgRing = 0x7e0300f6;
        public static final int circle = 0x7e0300f7;
        public static final int circleIndicator = 0x7e0300f8;
        public static final int circle_bg = 0x7e0300f9;
        public static final int civ_float_imag = 0x7e0300fd;
        public static final int civ_gv_head_bg_ring = 0x7e0300fe;
        public static final int civ_gv_head_img = 0x7e0300ff;
        public static final int civ_gv_head_img_bg = 0x7e030100;
        public static final int civ_owner_bg_ring = 0x7e030101;
        public static final int civ_owner_img_bg = 0x7e030102;
        public static final int civ_owner_img_room = 0x7e030103;
        public static final int civ_photo_imag = 0x7e030104;
        public static final int civ_search_head1 = 0x7e030105;
        public static final int civ_search_head2 = 0x7e030106;
        public static final int civ_search_item_head = 0x7e030107;

        public static final int clChairs = 0x7e030109;

        public static final int clProgress = 0x7e03010e;
        public static final int clResult = 0x7e03010f;
        public static final int clResultDialogRoot = 0x7e030110;
        public static final int clRoomInfo = 0x7e030111;

        public static final int clWinner = 0x7e030113;
        public static final int cl_bar = 0x7e030114;

        public static final int cl_common = 0x7e030118;
        public static final int cl_common2 = 0x7e030119;
        public static final int cl_common3 = 0x7e03011a;

        public static final int cl_fans = 0x7e03011c;
        public static final int cl_focus = 0x7e03011d;

        public static final int cl_layoyt = 0x7e030120;

        public static final int cl_order_dispatch = 0x7e030123;
        public static final int cl_order_dispatch_clear = 0x7e030124;

        public static final int cl_root = 0x7e030125;

        public static final int cl_top = 0x7e030128;
        public static final int clanIv = 0x7e030129;
        public static final int clanRootView = 0x7e03012a;
        public static final int clickView = 0x7e03012b;
        public static final int close = 0x7e03012c;
        public static final int closeBtn = 0x7e03012d;
        public static final int closeIv = 0x7e03012e;

        public static final int closeView = 0x7e03012f;
        public static final int clt_avatar = 0x7e030130;

        public static final int cocosGameContainer = 0x7e030131;

        public static final int collapsing_toolbar_Layout = 0x7e030135;
        public static final int collectionCount = 0x7e030136;

        public static final int commit = 0x7e03014a;
        public static final int commonCL = 0x7e03014b;

        public static final int common_nav_rl = 0x7e03014c;
        public static final int common_title_tv = 0x7e03014d;
        public static final int community_all_layout = 0x7e03014e;
        public static final int community_boy_layout = 0x7e03014f;

        public static final int community_girl_layout = 0x7e030151;

        public static final int conditionCoverView = 0x7e030157;

        public static final int confirm = 0x7e030158;
        public static final int confirmRecordBtn = 0x7e030159;


        public static final int containerFrameLayout = 0x7e03015b;
        public static final int containerRoomView = 0x7e03015c;
        public static final int container_banner = 0x7e03015d;

        public static final int content = 0x7e03015e;

        public static final int content_layout = 0x7e030163;
        public static final int content_tv = 0x7e030164;
        public static final int content_tv_one = 0x7e030165;
        public static final int countTv = 0x7e030166;
        public static final int count_down_one = 0x7e030167;
        public static final int coverView = 0x7e030168;

        public static final int ctlContainer = 0x7e030176;

        public static final int ctlItem = 0x7e030179;
        public static final int ctlModeContainer = 0x7e03017a;
        public static final int ctlMyGoldCoin = 0x7e03017b;
        public static final int ctlMyProfit = 0x7e03017c;
        public static final int ctlMyRelation = 0x7e03017d;
        public static final int ctlMyZone = 0x7e03017e;

        public static final int ctlReceive = 0x7e030180;
        public static final int ctlRoomExitDialogContainer = 0x7e030181;
        public static final int current_gift_view = 0x7e030182;

        public static final int cvCurProcess = 0x7e030185;

        public static final int date_start_select_icon = 0x7e030186;

        public static final int day = 0x7e030187;
        public static final int day1Btn = 0x7e030188;
        public static final int day2Btn = 0x7e030189;
        public static final int day3Btn = 0x7e03018a;
        public static final int dayBtnLayout = 0x7e03018b;
        public static final int day_text = 0x7e03018c;
        public static final int dec_Tv = 0x7e03018d;
        public static final int dec_text = 0x7e03018e;
        public static final int declareBtn = 0x7e03018f;
        public static final int decorate_view = 0x7e030190;
        public static final int del_iv = 0x7e030193;
        public static final int deleteBtn = 0x7e030194;
        public static final int delete_his = 0x7e030199;

        public static final int detailBgIv = 0x7e03019b;

        public static final int detailIv = 0x7e03019e;
        public static final int detailLeftTop = 0x7e03019f;
        public static final int detailLeftView = 0x7e0301a0;
        public static final int detailMoreTv = 0x7e0301a1;
        public static final int detailRightTop = 0x7e0301a2;
        public static final int detailRightView = 0x7e0301a3;
        public static final int detailTv = 0x7e0301a4;
        public static final int devote_distance = 0x7e0301a6;
        public static final int devote_progress = 0x7e0301a7;
        public static final int devote_txt = 0x7e0301a8;

        public static final int dialogBg = 0x7e0301a9;
        public static final int dialog_text = 0x7e0301aa;

        public static final int dismissBtn = 0x7e0301ad;
        public static final int dispatch_ib = 0x7e0301ae;
        public static final int divider = 0x7e0301af;
        public static final int dividerView = 0x7e0301b0;
        public static final int dressBtn = 0x7e0301b1;
        public static final int dynamic_one = 0x7e0301b2;
        public static final int dynamic_three = 0x7e0301b3;
        public static final int dynamic_two = 0x7e0301b4;

        public static final int editText = 0x7e0301b5;

        public static final int edit_layout = 0x7e0301b9;
        public static final int edit_old_password = 0x7e0301ba;
        public static final int edit_password = 0x7e0301bb;
        public static final int edit_password_confirm = 0x7e0301bc;
        public static final int edit_password_confirm_eye_iv = 0x7e0301bd;
        public static final int edit_password_eye_iv = 0x7e0301be;



        public static final int edt_dialog_room_secret = 0x7e0301bf;
        public static final int edt_give_id = 0x7e0301c0;
        public static final int edt_input = 0x7e0301c1;


        public static final int edt_room_female_call = 0x7e0301c2;
        public static final int edt_room_male_call = 0x7e0301c3;
        public static final int edt_search_text = 0x7e0301c4;

        public static final int egg_iv = 0x7e0301c8;


        public static final int emojiImage = 0x7e0301ce;
        public static final int emojiView = 0x7e0301cf;

        public static final int emoji_image = 0x7e0301d0;
        public static final int emoji_lottie = 0x7e0301d1;
        public static final int emoji_svga = 0x7e0301d2;
        public static final int emoji_viewpager = 0x7e0301d3;
        public static final int empty = 0x7e0301d4;
        public static final int emptyIv = 0x7e0301d5;
        public static final int emptyLayout = 0x7e0301d6;
        public static final int emptyTip = 0x7e0301d8;
        public static final int emptyView = 0x7e0301d9;
        public static final int empty_image = 0x7e0301da;
        public static final int empty_layout = 0x7e0301db;
        public static final int empty_text = 0x7e0301dc;
        public static final int empty_view = 0x7e0301dd;
        public static final int enhance_tab_view = 0x7e0301de;
        public static final int enter = 0x7e0301df;
        public static final int enterLottieAnim = 0x7e0301e0;
        public static final int env_layout = 0x7e0301e1;
        public static final int env_spinner = 0x7e0301e2;

        public static final int errPasswordTips = 0x7e0301e3;
        public static final int error_tv = 0x7e0301e5;

        public static final int etClanCode = 0x7e0301e6;
        public static final int etCusCharge = 0x7e0301e8;
        public static final int etPhone = 0x7e0301eb;
        public static final int etPunish = 0x7e0301ec;
        public static final int etRemark = 0x7e0301ed;
        public static final int etRoomName = 0x7e0301ee;
        public static final int etSearch = 0x7e0301ef;
        public static final int etSmsCode = 0x7e0301f1;
        public static final int et_code = 0x7e0301f2;
        public static final int et_content = 0x7e0301f3;
        public static final int et_id_card = 0x7e0301f7;





        public static final int et_name = 0x7e0301fa;
        public static final int et_password = 0x7e0301fb;
        public static final int et_phone = 0x7e0301fc;
        public static final int et_phone_id = 0x7e0301fd;
        public static final int et_phone_number = 0x7e0301fe;

        public static final int et_title = 0x7e0301ff;

        public static final int et_url = 0x7e030200;
        public static final int et_vote_name = 0x7e030201;
        public static final int et_welcome = 0x7e030202;
        public static final int ev_view = 0x7e030203;
        public static final int event_tv = 0x7e030204;
        public static final int expand_head = 0x7e030207;
        public static final int expand_layout = 0x7e030208;
        public static final int explainChildLayout = 0x7e030209;
        public static final int explainIv = 0x7e03020a;
        public static final int explainIv2 = 0x7e03020b;
        public static final int explainIv3 = 0x7e03020c;
        public static final int explainTv = 0x7e03020d;
        public static final int expressionView = 0x7e03020e;
        public static final int expressionViewPager = 0x7e03020f;

        public static final int fansNumTv = 0x7e030210;

        public static final int firstBtn = 0x7e030213;

        public static final int flChairView = 0x7e030214;

        public static final int flClan = 0x7e030216;

        public static final int flHallCardMyRoomRoot = 0x7e030218;

        public static final int flHeadImg = 0x7e030219;

        public static final int flHisSearch = 0x7e03021b;
        public static final int flHotWord = 0x7e03021c;

        public static final int flLoading = 0x7e03021f;
        public static final int flNoWinner = 0x7e030220;
        public static final int fl_award_BigRel = 0x7e030225;
        public static final int fl_bg = 0x7e030226;
        public static final int fl_black_gold = 0x7e030227;
        public static final int fl_broad_item = 0x7e030228;
        public static final int fl_container = 0x7e030229;

        public static final int fl_eye = 0x7e03022b;
        public static final int fl_first_online = 0x7e03022c;
        public static final int fl_help = 0x7e03022d;
        public static final int fl_hotest_item = 0x7e03022e;
        public static final int fl_hour_rank = 0x7e03022f;
        public static final int fl_item = 0x7e030230;

        public static final int fl_layout = 0x7e030232;
        public static final int fl_message = 0x7e030233;
        public static final int fl_mike = 0x7e030234;
        public static final int fl_more_exit = 0x7e030235;
        public static final int fl_more_min = 0x7e030236;
        public static final int fl_more_report = 0x7e030237;
        public static final int fl_navigation = 0x7e030238;
        public static final int fl_normal = 0x7e030239;
        public static final int fl_operation = 0x7e03023a;


        public static final int fl_password = 0x7e03023c;
        public static final int fl_progress = 0x7e03023d;
        public static final int fl_receive = 0x7e03023e;

        public static final int fl_second_online = 0x7e03023f;
        public static final int fl_single = 0x7e030240;
        public static final int fl_sms = 0x7e030241;
        public static final int fl_text = 0x7e030242;
        public static final int fl_third_online = 0x7e030243;
        public static final int fl_tool_bar = 0x7e030245;


        public static final int fl_zone_user_data = 0x7e030246;
        public static final int flexboxLayout = 0x7e030247;
        public static final int float_layout = 0x7e030248;
        public static final int float_view_container = 0x7e030249;
        public static final int float_view_friend = 0x7e03024a;
        public static final int float_view_zone = 0x7e03024b;
        public static final int flower_num = 0x7e03024c;

        public static final int flt_card_more_view_container = 0x7e03024d;

        public static final int flt_content_container = 0x7e03024f;
        public static final int flt_date_head_bg = 0x7e030250;
        public static final int flt_dating_card_container = 0x7e030251;
        public static final int flt_dating_countDown = 0x7e030252;
        public static final int flt_hall_page_svga = 0x7e030253;
        public static final int flt_hallpage_back_icon = 0x7e030254;
        public static final int flt_hallpage_head_right_container = 0x7e030255;
        public static final int flt_hallpage_voice_container = 0x7e030256;
        public static final int flt_hallpage_young_container = 0x7e030257;
        public static final int flt_head = 0x7e030258;
        public static final int flt_music_list = 0x7e03025a;
        public static final int flt_music_volume = 0x7e03025b;
        public static final int flt_nav_container = 0x7e03025c;
        public static final int flt_player_one = 0x7e03025e;
        public static final int flt_player_two = 0x7e03025f;
        public static final int flt_snow_container = 0x7e030260;
        public static final int flt_vv = 0x7e030261;

        public static final int fly_gift_bg = 0x7e030262;

        public static final int focusNumTv = 0x7e030265;

        public static final int follow_liner = 0x7e030267;
        public static final int follow_status_text = 0x7e030268;
        public static final int follow_txt = 0x7e030269;
        public static final int foot_refreshing_icon = 0x7e03026a;
        public static final int footer_line = 0x7e03026b;

        public static final int forgetPasswordTv = 0x7e03026c;

        public static final int fragment_latest_framentlayout = 0x7e03026d;

        public static final int frame = 0x7e03026f;
        public static final int frameLayout = 0x7e030270;
        public static final int frameLayout1 = 0x7e030271;
        public static final int frameLayoutBg = 0x7e030272;
        public static final int frameLayoutContainer = 0x7e030273;
        public static final int frame_layout = 0x7e030275;
        public static final int friend_del = 0x7e030276;
        public static final int friend_follow_sbtn = 0x7e030277;
        public static final int friend_follow_tv = 0x7e030278;
        public static final int friend_icon = 0x7e030279;
        public static final int friend_name = 0x7e03027a;
        public static final int friend_send = 0x7e03027b;
        public static final int friend_send_text = 0x7e03027c;
        public static final int friend_sex = 0x7e03027d;
        public static final int friend_text = 0x7e03027e;
        public static final int friend_text_time = 0x7e03027f;
        public static final int gameBtnContainer = 0x7e030280;
        public static final int gameContainer = 0x7e030281;

        public static final int gameCover = 0x7e030282;
        public static final int gameIcon = 0x7e030283;

        public static final int gameInputContainer = 0x7e030284;
        public static final int gameLoadProgressView = 0x7e030285;
        public static final int gameLoadingView = 0x7e030286;
        public static final int gameMusicPlayer = 0x7e030287;
        public static final int gamePrepareView = 0x7e030288;
        public static final int gamePrepareViewContainer = 0x7e030289;
        public static final int gameResultContainer = 0x7e03028a;
        public static final int gameSeekBar = 0x7e03028b;
        public static final int gameSitContainer = 0x7e03028c;
        public static final int gameSitContainer2 = 0x7e03028d;
        public static final int gameWebViewContainer = 0x7e03028e;
        public static final int gap = 0x7e03028f;


        public static final int gb_balance = 0x7e0302a4;

        public static final int gb_buy = 0x7e0302a6;
        public static final int gb_cancel = 0x7e0302a7;

        public static final int gb_close_preview = 0x7e0302a9;

        public static final int gb_foreground = 0x7e0302ab;
        public static final int gb_function_unread = 0x7e0302ac;


        public static final int gb_intimate = 0x7e0302b2;


        public static final int gb_opt = 0x7e0302b8;

        public static final int gb_preview = 0x7e0302ba;
        public static final int gb_rank_self = 0x7e0302bb;


        public static final int gb_select = 0x7e0302be;


        public static final int gb_sure = 0x7e0302c4;
        public static final int gb_surplus_time = 0x7e0302c5;
        public static final int gb_tag = 0x7e0302c6;
        public static final int gb_tips = 0x7e0302c7;
        public static final int gb_tools_unread = 0x7e0302c8;


        public static final int gb_use = 0x7e0302ca;

        public static final int gbt_tip = 0x7e0302cc;
        public static final int gem_help = 0x7e0302cd;
        public static final int gifTv1 = 0x7e0302ce;
        public static final int gifTv2 = 0x7e0302cf;
        public static final int gifTv3 = 0x7e0302d0;

        public static final int giftAnimContainer = 0x7e0302d1;
        public static final int giftCount = 0x7e0302d2;
        public static final int giftCountLayout = 0x7e0302d3;
        public static final int giftImage1 = 0x7e0302d4;
        public static final int giftImage2 = 0x7e0302d5;
        public static final int giftImage3 = 0x7e0302d6;

        public static final int giftLayout = 0x7e0302d8;
        public static final int giftLayoutContent = 0x7e0302d9;
        public static final int giftNum = 0x7e0302da;
        public static final int giftPriceBg = 0x7e0302db;
        public static final int giftPropertyView = 0x7e0302dc;
        public static final int gift_barrage_bottom_track_view = 0x7e0302de;
        public static final int gift_barrage_top_track_view = 0x7e0302df;
        public static final int gift_bg_iv = 0x7e0302e0;
        public static final int gift_board = 0x7e0302e1;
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
        public static final int gift_content_tv = 0x7e0302f0;
        public static final int gift_detail_view = 0x7e0302f1;
        public static final int gift_display_viewpager = 0x7e0302f2;
        public static final int gift_icon = 0x7e0302f3;

        public static final int gift_iv = 0x7e0302f4;
        public static final int gift_logo_iv = 0x7e0302f5;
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
        public static final int gift_prompt = 0x7e030307;
        public static final int gift_rank_include = 0x7e030308;
        public static final int gift_receiver_view = 0x7e030309;
        public static final int gift_right_arrow = 0x7e03030a;
        public static final int gift_send_view = 0x7e03030b;
        public static final int gift_small_card_iv = 0x7e03030c;
        public static final int gift_store = 0x7e03030d;
        public static final int gift_tablayout = 0x7e03030e;
        public static final int gift_title_tv = 0x7e03030f;
        public static final int gift_track_bg_fl = 0x7e030310;
        public static final int gift_track_bg_ll = 0x7e030311;
        public static final int giftname_text = 0x7e030312;
        public static final int giftnum_text = 0x7e030313;
        public static final int gitname = 0x7e030314;

    }
}
