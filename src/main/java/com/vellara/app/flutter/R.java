package com.vellara.app.flutter;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2113994753;

        public static final int color = 2113994760;

        public static final int textColor = 2113994794;

        public static final int textSize = 2113994799;

        private attr() {
        }
    }

    public static final class drawable {

        public static final int icon_login_sex_female_unselect = 2114060289;

        public static final int icon_login_sex_female_select = 2114060288;

        public static final int icon_login_sex_male_unselect = 2114060291;

        public static final int icon_login_sex_male_select = 2114060290;

        public static final int skin_ic_login_eye_close = 2114060293;

        public static final int skin_ic_login_eye_open = 2114060294;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_container = 2114125831;
        public static final int adver_btn = 2114125835;
        public static final int adver_image = 2114125836;
        public static final int bannerDefaultImage = 2114125884;

        public static final int bg_img = 2114125909;

        public static final int bottomLayout = 2114125932;
        public static final int bottomLeftLottieView = 2114125933;
        public static final int bottomLottieView = 2114125934;
        public static final int bottomRightLottieView = 2114125935;
        public static final int bt_close = 2114125941;
        public static final int btnBack = 2114125943;

        public static final int actionBtn = 2114125830;

        public static final int btnNegative = 2114125956;
        public static final int btnPositive = 2114125962;
        public static final int btn_ok = 2114125993;

        public static final int btn_play = 2114125995;

        public static final int btn_titlecancel = 2114126005;

        public static final int button = 2114126010;

        public static final int containerFrameLayout = 2114126171;

        public static final int buttonPanel = 2114126015;
        public static final int circle = 2114126071;
        public static final int circleIndicator = 2114126072;

        public static final int cancel = 2114126026;
        public static final int cirBgRing = 2114126070;

        public static final int firstBtn = 2114126355;

        public static final int content_layout = 2114126179;

        public static final int declareBtn = 2114126223;
        public static final int del_iv = 2114126227;

        public static final int day3Btn = 2114126218;

        public static final int content = 2114126174;

        public static final int day1Btn = 2114126216;

        public static final int day2Btn = 2114126217;

        public static final int dismissBtn = 2114126253;

        public static final int divider = 2114126255;

        public static final int empty_text = 2114126300;
        public static final int empty_view = 2114126301;

        public static final int enhance_tab_view = 2114126302;

        public static final int expressionViewPager = 2114126351;

        public static final int foot_refreshing_icon = 2114126442;

        public static final int frameLayoutBg = 2114126450;

        public static final int frameLayout = 2114126448;

        public static final int gifTv1 = 2114126542;
        public static final int gifTv2 = 2114126543;
        public static final int gifTv3 = 2114126544;

        public static final int giftImage1 = 2114126548;
        public static final int giftImage2 = 2114126549;
        public static final int giftImage3 = 2114126550;

        public static final int giftLayoutContent = 2114126553;
        public static final int giftLayout = 2114126552;

        public static final int guideGroup = 2114126642;

        public static final int headLayout = 2114126782;

        public static final int head_image = 2114126784;

        public static final int helpImage = 2114126791;

        public static final int hint = 2114126792;

        public static final int ic_share_platform = 2114126839;

        public static final int image = 2114126901;

        public static final int imgLoading = 2114126936;

        public static final int indicatorLayout = 2114126950;

        public static final int intimate_bg = 2114126976;
        public static final int intimate_img = 2114126979;

        public static final int ivBackBtn = 2114127016;

        public static final int ivIcon = 2114127072;

        public static final int ivContent = 2114127037;

        public static final int ivEmpty = 2114127046;

        public static final int line_layout = 2114127590;

        public static final int listview = 2114127595;

        public static final int llBkg = 2114127599;

        public static final int llBtnGroup = 2114127603;

        public static final int llContent = 2114127612;

        public static final int txt_content = 2114129846;

        public static final int titleView = 2114128926;

        public static final int time = 2114128906;

        public static final int min = 2114127899;

        public static final int emoji_viewpager = 2114126291;

        public static final int empty_image = 2114126298;

        public static final int recyclerview = 2114128404;

        public static final int location_title = 2114127842;

        public static final int location_img = 2114127840;

        public static final int name_layout = 2114127922;

        public static final int menu_img = 2114127886;

        public static final int phone_title = 2114128150;

        public static final int phone_img = 2114128149;

        public static final int fl_container = 2114126377;

        public static final int image_iv = 2114126929;

        public static final int refreshing_icon = 2114128411;

        public static final int refreshview_footer_content = 2114128413;

        public static final int day = 2114126215;

        public static final int hour = 2114126817;

        public static final int gb_cancel = 2114126503;

        public static final int gb_sure = 2114126532;

        public static final int registerLeftTime = 2114128419;

        public static final int llOptionsContainer = 2114127651;

        public static final int tvCancel = 2114129062;

        public static final int tvCancel1 = 2114129063;

        public static final int optionspicker = 2114127970;

        public static final int options1 = 2114127967;

        public static final int options2 = 2114127968;

        public static final int options3 = 2114127969;

        public static final int tvSure = 2114129332;

        public static final int txtTitle = 2114129844;

        public static final int timepicker = 2114128916;

        public static final int year = 2114130007;

        public static final int month = 2114127902;

        public static final int toolbar = 2114128932;

        public static final int nextGuideBtn = 2114127927;

        public static final int skipGuideBtn = 2114128767;

        public static final int tv_privacy_content = 2114129670;

        public static final int top = 2114128935;

        public static final int tv_desc = 2114129445;

        public static final int second = 2114128709;

        public static final int tvTitle = 2114129339;

        public static final int civ_float_imag = 2114126077;
        public static final int common_nav_rl = 2114126156;
        public static final int dayBtnLayout = 2114126219;
        public static final int dialog_text = 2114126250;
        public static final int fl_normal = 2114126393;
        public static final int fl_progress = 2114126397;
        public static final int fl_text = 2114126402;
        public static final int float_layout = 2114126408;
        public static final int footer_line = 2114126443;
        public static final int guide_hall_text = 2114126644;
        public static final int image_view = 2114126930;
        public static final int italic = 2114126994;
        public static final int item_longclicked_saveImage = 2114126999;
        public static final int item_longclicked_viewImage = 2114127000;
        public static final int iv_avatar = 2114127190;
        public static final int iv_imgGiftItem = 2114127309;
        public static final int iv_like = 2114127322;
        public static final int iv_mic_volume = 2114127333;
        public static final int iv_more = 2114127334;
        public static final int iv_share = 2114127402;
        public static final int iv_share_content = 2114127403;
        public static final int layout = 2114127457;
        public static final int layout1 = 2114127458;
        public static final int layout2 = 2114127459;
        public static final int layout3 = 2114127460;
        public static final int layout_constraint = 2114127520;
        public static final int layout_control = 2114127526;
        public static final int line = 2114127586;
        public static final int line1 = 2114127587;
        public static final int llShareFriend = 2114127667;
        public static final int ll_close = 2114127689;
        public static final int ll_content = 2114127692;
        public static final int ll_like = 2114127742;
        public static final int ll_recording = 2114127765;
        public static final int ll_share = 2114127776;
        public static final int llt_delete_pic = 2114127806;
        public static final int llt_gift = 2114127810;
        public static final int llt_gv_one_dots = 2114127817;
        public static final int llt_save_pic = 2114127827;
        public static final int llt_text = 2114127829;
        public static final int load_img = 2114127832;
        public static final int loading = 2114127833;
        public static final int lottieLoadingView = 2114127852;
        public static final int main_permission_btn = 2114127873;
        public static final int main_permission_ic = 2114127874;
        public static final int main_permission_tip = 2114127875;
        public static final int message = 2114127887;
        public static final int message_tv = 2114127897;
        public static final int normal = 2114127937;
        public static final int noting_tv = 2114127938;
        public static final int numTv1 = 2114127940;
        public static final int numTv2 = 2114127941;
        public static final int numTv3 = 2114127942;
        public static final int outline = 2114128130;
        public static final int pager = 2114128131;
        public static final int perservation = 2114128147;
        public static final int photo_examine_btn = 2114128153;
        public static final int photo_iv = 2114128156;
        public static final int progress_load_img = 2114128287;
        public static final int progress_tips = 2114128288;
        public static final int progress_wheel = 2114128289;
        public static final int rcvFriends = 2114128364;
        public static final int right_text = 2114128462;
        public static final int room_friend_bg = 2114128558;
        public static final int room_friend_gem = 2114128559;
        public static final int root = 2114128604;
        public static final int save_img = 2114128669;
        public static final int save_title = 2114128670;
        public static final int scrollView = 2114128686;
        public static final int seekBar = 2114128710;
        public static final int share_close_iv = 2114128733;
        public static final int share_friend = 2114128734;
        public static final int share_qq = 2114128735;
        public static final int share_qq_zone = 2114128736;
        public static final int share_sina_weibo = 2114128737;
        public static final int share_trend = 2114128738;
        public static final int share_wechat = 2114128739;
        public static final int share_wechat_moments = 2114128740;
        public static final int snack_des_tv = 2114128776;
        public static final int snack_iv = 2114128777;
        public static final int snack_title_tv = 2114128778;
        public static final int svgaIv = 2114128812;
        public static final int tab_item_indicator = 2114128840;
        public static final int tab_item_text = 2114128841;
        public static final int tag_layout_helper_bg = 2114128871;
        public static final int teamList = 2114128876;
        public static final int textView1 = 2114128881;
        public static final int title = 2114128921;
        public static final int title_line_view = 2114128928;
        public static final int title_tv = 2114128929;
        public static final int topLeftLottieView = 2114128940;
        public static final int topRightLottieView = 2114128941;
        public static final int trend_add_photo = 2114128952;
        public static final int trend_del_photo = 2114128974;
        public static final int trend_gif_tag = 2114128978;
        public static final int trend_photo = 2114129014;
        public static final int triangle_view = 2114129044;
        public static final int tvContent = 2114129078;
        public static final int tvEmpty = 2114129106;
        public static final int tvFeedback = 2114129110;
        public static final int tv_agree = 2114129370;
        public static final int tv_bottom_line = 2114129401;
        public static final int tv_browse = 2114129405;
        public static final int tv_cancel = 2114129408;
        public static final int tv_check_privacy = 2114129414;
        public static final int tv_choice_picture = 2114129415;
        public static final int tv_click_privacy = 2114129421;
        public static final int tv_colum_line = 2114129424;
        public static final int tv_content = 2114129426;
        public static final int tv_count_down_tip = 2114129430;
        public static final int tv_delete = 2114129444;
        public static final int tv_float_id = 2114129460;
        public static final int tv_float_name = 2114129461;
        public static final int tv_friends = 2114129470;
        public static final int tv_gift_name = 2114129479;
        public static final int tv_guide = 2114129510;
        public static final int tv_invite_id = 2114129546;
        public static final int tv_invite_name = 2114129547;
        public static final int tv_left_name = 2114129555;
        public static final int tv_like = 2114129565;
        public static final int tv_menu = 2114129585;
        public static final int tv_message = 2114129586;
        public static final int tv_name = 2114129605;
        public static final int tv_negative = 2114129610;
        public static final int tv_order_operate_title = 2114129649;
        public static final int tv_positive = 2114129665;
        public static final int tv_privacy_title = 2114129671;
        public static final int tv_progress = 2114129674;
        public static final int tv_protocol_cancel = 2114129675;
        public static final int tv_protocol_message = 2114129676;
        public static final int tv_protocol_submit = 2114129677;
        public static final int tv_second_cancel = 2114129714;
        public static final int tv_second_confirm = 2114129715;
        public static final int tv_second_content = 2114129716;
        public static final int tv_share = 2114129731;
        public static final int tv_share_platform = 2114129732;
        public static final int tv_sharefriends = 2114129733;
        public static final int tv_sub_content = 2114129761;
        public static final int tv_submit = 2114129762;
        public static final int tv_sure = 2114129764;
        public static final int tv_take_photo = 2114129768;
        public static final int tv_time = 2114129775;
        public static final int tv_tip_content = 2114129779;
        public static final int tv_title = 2114129781;
        public static final int tv_total_time = 2114129785;
        public static final int tv_type = 2114129791;
        public static final int tv_use_time = 2114129798;
        public static final int tv_user_known = 2114129806;
        public static final int tv_young_mode_content = 2114129831;
        public static final int tv_young_mode_open = 2114129832;
        public static final int tv_young_mode_title = 2114129833;
        public static final int update_content_layout = 2114129852;
        public static final int update_progress = 2114129853;
        public static final int user_img = 2114129868;
        public static final int video_view = 2114129923;
        public static final int view_line = 2114129947;
        public static final int webView = 2114129985;
        public static final int xrefreshview_footer_click_textview = 2114129998;
        public static final int xrefreshview_footer_content = 2114129999;
        public static final int xrefreshview_footer_hint_textview = 2114130000;
        public static final int xrefreshview_footer_progressbar = 2114130001;
        public static final int xrefreshview_header_arrow = 2114130002;
        public static final int xrefreshview_header_hint_textview = 2114130003;
        public static final int xrefreshview_header_ok = 2114130004;
        public static final int xrefreshview_header_progressbar = 2114130005;
        public static final int xrefreshview_header_time = 2114130006;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] VerticalSeekBar = {
                2113994758, 2113994759, 2113994766, 2113994771, 2113994810
        };

        public static final int VerticalSeekBar_circle_color = 0x00000000;

        public static final int VerticalSeekBar_circle_radius = 0x00000001;

        public static final int VerticalSeekBar_dragable = 0x00000002;
        public static final int VerticalSeekBar_image_background = 0x00000003;
        public static final int VerticalSeekBar_vertical_color = 0x00000004;

        private styleable() {
        }
    }

    public static final class layout {
        public static final int activity_imagepager = 2114191379;
        public static final int dialog_gift_newcomer_declare = 2114191543;
        public static final int activity_welcome = 2114191411;

        public static final int dialog_bottom_options = 2114191524;

        public static final int common_dialog_edittext = 2114191447;

        public static final int common_order_skill_text_view = 2114191452;

        public static final int layout_expression = 2114191969;

        public static final int msg_show_big_image = 2114192003;

        public static final int common_fragment_adver = 2114191448;

        public static final int common_activity_main_permission = 2114191444;

        public static final int prtrefresh_head = 2114192160;

        public static final int friend_delete_dialog = 2114191634;

        public static final int common_photo_view = 2114191454;

        public static final int xrefreshview_header = 2114192491;

        public static final int dialog_first_recharge = 2114191536;

        public static final int dialog_certification = 2114191527;

        public static final int popup_base = 2114192156;

        public static final int change_loading_layout = 2114191438;

        public static final int enhance_tab_layout = 2114191590;

        public static final int dialog_permission = 2114191555;

        public static final int cp_share_view = 2114191510;

        public static final int app_float_view = 2114191421;
        public static final int layout_video_player = 2114191983;
        public static final int common_nav_top = 2114191450;

        public static final int popup_bubble = 2114192157;

        public static final int friend_repeat_dialog = 2114191637;

        public static final int item_tsnack_bar = 2114191960;

        public static final int friend_success_dialog = 2114191638;

        public static final int list_foot = 2114191985;

        public static final int xrefreshview_footer = 2114192490;

        public static final int list_item_longclicked_img = 2114191986;

        public static final int common_photo_add_view = 2114191453;

        public static final int activity_container = 2114191370;

        public static final int dialog_loading = 2114191546;

        public static final int report_photo_item = 2114192172;

        public static final int common_view_empty = 2114191460;

        public static final int photo_share_view = 2114192154;

        public static final int dialog_gift_newcomer = 2114191542;

        public static final int fragment_base_title_bar = 2114191599;

        public static final int view_award_gift_image = 2114192446;

        public static final int common_view_loading = 2114191461;

        public static final int room_bubble_layout = 2114192178;

        public static final int common_titlebar_splitline = 2114191458;

        public static final int custom_select_order_time_dialog = 2114191514;

        public static final int privacy_dialog_layout = 2114192158;

        public static final int image_share_view = 2114191897;

        public static final int banner = 2114191422;

        public static final int common_normal_color_dialog = 2114191451;

        public static final int common_activity_layout = 2114191443;
        public static final int common_button_share_platform = 2114191445;
        public static final int common_dialog = 2114191446;
        public static final int common_room_float_view = 2114191456;
        public static final int common_tips_dialog = 2114191457;
        public static final int common_view_retry = 2114191462;
        public static final int common_xwebview = 2114191463;
        public static final int custom_select_dialog = 2114191513;
        public static final int dialog_certification_new = 2114191528;
        public static final int dialog_progress = 2114191556;
        public static final int dialog_protocol_new = 2114191557;
        public static final int dialog_punishment = 2114191559;
        public static final int footer_view = 2114191595;
        public static final int fragment_webview = 2114191633;
        public static final int friend_dialog = 2114191635;
        public static final int guide_hall_1_layout = 2114191702;
        public static final int guide_hall_2_layout = 2114191703;
        public static final int guide_hall_3_layout = 2114191704;
        public static final int guide_hall_main_layout = 2114191705;
        public static final int item_option_textview = 2114191942;
        public static final int item_pager_image = 2114191946;
        public static final int item_tsnack_bar_btn = 2114191961;
        public static final int layout_view_empty = 2114191984;
        public static final int order_operate_second_confrim_dialog = 2114192100;
        public static final int order_view_audio_panel = 2114192137;
        public static final int photo_dialog = 2114192153;
        public static final int progress_rectangle_text = 2114192159;
        public static final int recyclerview_no_data_foot = 2114192168;
        public static final int recyclerview_no_more_data_foot = 2114192169;
        public static final int refresh_footer = 2114192171;
        public static final int room_bosom_friend_special = 2114192176;
        public static final int room_emoji_grid_item_view = 2114192213;
        public static final int room_emoji_view = 2114192214;
        public static final int room_share_friend = 2114192270;
        public static final int room_share_friend_item = 2114192271;
        public static final int room_share_view = 2114192272;
        public static final int softupdate_progress = 2114192342;
        public static final int tab_item_layout = 2114192344;
        public static final int time_select_dialog = 2114192348;
        public static final int tip_address = 2114192349;
        public static final int view_base_title_bar = 2114192447;
        public static final int view_common_loading_dialog = 2114192452;
        public static final int view_friend_dialog = 2114192457;
        public static final int voice_share_view = 2114192482;
        public static final int young_mode_dialog_layout = 2114192492;

        private layout() {
        }
    }
}
