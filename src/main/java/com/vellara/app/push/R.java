package com.vellara.app.push;

public final class R {
    public static final class drawable {
        public static final int icon_login_sex_female_select = 2114060288;
  
         public static final int icon_login_sex_female_unselect = 2114060289;
  
         public static final int icon_login_sex_male_select = 2114060290;
  
      public static final int icon_login_sex_male_unselect = 2114060291;
  
        public static final int skin_ic_login_eye_close = 2114060293;
  
      public static final int skin_ic_login_eye_open = 2114060294;
  
        private drawable() {}
    }
  
    public static final class layout {
        public static final int activity_container = 2114191370;
  
         public static final int activity_imagepager = 2114191379;
  
         public static final int activity_order_skill_guide = 2114191384;
  
         public static final int activity_rank = 2114191389;
  
         public static final int activity_search2 = 2114191396;
  
         public static final int activity_search_player = 2114191398;
  
         public static final int activity_welcome = 2114191411;
  
         public static final int app_float_view = 2114191421;
  
         public static final int banner = 2114191422;
  
         public static final int change_loading_layout = 2114191438;
  
         public static final int common_activity_layout = 2114191443;
  
         public static final int common_activity_main_permission = 2114191444;
  
         public static final int common_button_share_platform = 2114191445;
  
         public static final int common_dialog = 2114191446;
  
         public static final int common_dialog_edittext = 2114191447;
  
         public static final int common_fragment_adver = 2114191448;
  
         public static final int common_h5_push_dialog_layout = 2114191449;
  
         public static final int common_nav_top = 2114191450;
  
         public static final int common_normal_color_dialog = 2114191451;
  
         public static final int common_order_skill_text_view = 2114191452;
  
         public static final int common_photo_add_view = 2114191453;
  
         public static final int common_photo_view = 2114191454;
  
         public static final int common_push_dialog_layout = 2114191455;
  
         public static final int common_room_float_view = 2114191456;
  
         public static final int common_tips_dialog = 2114191457;
  
         public static final int common_titlebar_splitline = 2114191458;
  
         public static final int common_view_empty = 2114191460;
  
         public static final int common_view_loading = 2114191461;
  
         public static final int common_view_retry = 2114191462;
  
         public static final int common_xwebview = 2114191463;
  
         public static final int community_dialog_sexy = 2114191473;
  
         public static final int cp_share_view = 2114191510;
  
         public static final int custom_select_dialog = 2114191513;
  
         public static final int custom_select_order_time_dialog = 2114191514;
  
         public static final int dialog_bottom_options = 2114191524;
  
         public static final int dialog_certification = 2114191527;
  
         public static final int dialog_certification_new = 2114191528;
  
         public static final int dialog_coupon_list_view = 2114191531;
  
         public static final int dialog_first_recharge = 2114191536;
  
         public static final int dialog_gift_newcomer = 2114191542;
  
         public static final int dialog_gift_newcomer_declare = 2114191543;
  
         public static final int dialog_loading = 2114191546;
  
         public static final int dialog_nweuser_success = 2114191551;
  
         public static final int dialog_order_comment_layout = 2114191552;
  
         public static final int dialog_permission = 2114191555;
  
         public static final int dialog_progress = 2114191556;
  
         public static final int dialog_protocol_new = 2114191557;
  
         public static final int dialog_punishment = 2114191559;
  
         public static final int dialog_select_room = 2114191569;
  
         public static final int dialog_sign_push = 2114191570;
  
         public static final int dialog_top_line = 2114191571;
  
         public static final int enhance_tab_layout = 2114191590;
  
         public static final int follow_main_fragment = 2114191593;
  
         public static final int follow_push_dialog_layout = 2114191594;
  
         public static final int footer_view = 2114191595;
  
         public static final int fragment_base_title_bar = 2114191599;
  
         public static final int fragment_entertainment = 2114191605;
  
         public static final int fragment_hall = 2114191611;
  
         public static final int fragment_hall_fake_tab = 2114191612;
  
         public static final int fragment_hall_home = 2114191613;
  
         public static final int fragment_hall_main = 2114191614;
  
         public static final int fragment_hall_multi_tab = 2114191615;
  
         public static final int fragment_hall_multi_tab_new = 2114191616;
  
         public static final int fragment_hall_new = 2114191617;
  
         public static final int fragment_hall_simple_tab = 2114191618;
  
         public static final int fragment_latest_list_item = 2114191620;
  
         public static final int fragment_webview = 2114191633;
  
         public static final int friend_delete_dialog = 2114191634;
  
         public static final int friend_dialog = 2114191635;
  
         public static final int friend_repeat_dialog = 2114191637;
  
         public static final int friend_success_dialog = 2114191638;
  
         public static final int guide_hall_1_layout = 2114191702;
  
         public static final int guide_hall_2_layout = 2114191703;
  
         public static final int guide_hall_3_layout = 2114191704;
  
         public static final int guide_hall_main_layout = 2114191705;
  
         public static final int hall_activities_view = 2114191708;
  
         public static final int hall_activity_gift_rank = 2114191709;
  
         public static final int hall_activity_gift_secondlevel = 2114191710;
  
         public static final int hall_activity_hall = 2114191711;
  
         public static final int hall_activity_make_friend = 2114191712;
  
         public static final int hall_activity_my_record = 2114191713;
  
         public static final int hall_activity_nearby = 2114191714;
  
         public static final int hall_activity_order_user = 2114191715;
  
         public static final int hall_activity_rank_order = 2114191716;
  
         public static final int hall_activity_rank_rich = 2114191717;
  
         public static final int hall_activity_rankfragment = 2114191718;
  
         public static final int hall_activity_rankfragment_help = 2114191719;
  
         public static final int hall_activity_search_room_or_friend = 2114191720;
  
         public static final int hall_activity_star = 2114191721;
  
         public static final int hall_activity_test = 2114191722;
  
         public static final int hall_banner = 2114191723;
  
         public static final int hall_bottom_view = 2114191724;
  
         public static final int hall_broadcast_item = 2114191725;
  
         public static final int hall_broadcast_scroll = 2114191726;
  
         public static final int hall_card_activity = 2114191727;
  
         public static final int hall_card_banner = 2114191728;
  
         public static final int hall_card_banner02 = 2114191729;
  
         public static final int hall_card_banner02_layout = 2114191730;
  
         public static final int hall_card_banner_layout = 2114191731;
  
         public static final int hall_card_broadcast_danmu = 2114191732;
  
         public static final int hall_card_broadcast_insert = 2114191733;
  
         public static final int hall_card_broadcast_scroll = 2114191734;
  
         public static final int hall_card_common = 2114191735;
  
         public static final int hall_card_common_label = 2114191736;
  
         public static final int hall_card_item_activity = 2114191737;
  
         public static final int hall_card_item_banner2p = 2114191738;
  
         public static final int hall_card_item_banner3p = 2114191739;
  
         public static final int hall_card_item_banner_matrix24_inner = 2114191740;
  
         public static final int hall_card_item_banner_matrix24_slide = 2114191741;
  
         public static final int hall_card_item_banner_matrixn_slide = 2114191742;
  
         public static final int hall_card_item_broadcast_danmu = 2114191743;
  
         public static final int hall_card_item_broadcast_insert = 2114191744;
  
         public static final int hall_card_item_broadcast_scroll = 2114191745;
  
         public static final int hall_card_item_event = 2114191746;
  
         public static final int hall_card_item_gird_staggered = 2114191747;
  
         public static final int hall_card_item_list_user_skill = 2114191748;
  
         public static final int hall_card_item_my_room = 2114191749;
  
         public static final int hall_card_item_nav = 2114191750;
  
         public static final int hall_card_item_near_empty = 2114191751;
  
         public static final int hall_card_item_nearby = 2114191752;
  
         public static final int hall_card_item_onkey_focus = 2114191753;
  
         public static final int hall_card_item_order = 2114191754;
  
         public static final int hall_card_item_order2p = 2114191755;
  
         public static final int hall_card_item_order3p = 2114191756;
  
         public static final int hall_card_item_order_list = 2114191757;
  
         public static final int hall_card_item_player3p = 2114191758;
  
         public static final int hall_card_item_quick_enter_room = 2114191759;
  
         public static final int hall_card_item_quick_enter_room_cover = 2114191760;
  
         public static final int hall_card_item_room2p = 2114191761;
  
         public static final int hall_card_item_room2p_small = 2114191762;
  
         public static final int hall_card_item_room3p = 2114191763;
  
         public static final int hall_card_item_room3p_small = 2114191764;
  
         public static final int hall_card_item_room_collection_2p = 2114191765;
  
         public static final int hall_card_item_room_list_slide = 2114191766;
  
         public static final int hall_card_item_room_list_slide_inner = 2114191767;
  
         public static final int hall_card_item_title = 2114191768;
  
         public static final int hall_card_list_item_1 = 2114191769;
  
         public static final int hall_card_list_item_2 = 2114191770;
  
         public static final int hall_card_list_item_3 = 2114191771;
  
         public static final int hall_card_more = 2114191772;
  
         public static final int hall_card_my_foot = 2114191773;
  
         public static final int hall_card_nearby_empty_view = 2114191774;
  
         public static final int hall_card_no_data = 2114191775;
  
         public static final int hall_card_order_list_insert = 2114191776;
  
         public static final int hall_card_rank_item = 2114191777;
  
         public static final int hall_card_rank_top_imageview = 2114191778;
  
         public static final int hall_card_rank_viewgroup = 2114191779;
  
         public static final int hall_card_room_item_online_player = 2114191780;
  
         public static final int hall_card_room_list = 2114191781;
  
         public static final int hall_card_router = 2114191782;
  
         public static final int hall_card_router_search = 2114191783;
  
         public static final int hall_card_router_small = 2114191784;
  
         public static final int hall_card_rv = 2114191785;
  
         public static final int hall_card_sub_recyclerview = 2114191786;
  
         public static final int hall_card_title_label = 2114191787;
  
         public static final int hall_card_user_three_img = 2114191788;
  
         public static final int hall_card_waterfall = 2114191789;
  
         public static final int hall_custom_label_item = 2114191790;
  
         public static final int hall_dialog_broadcast_fragment = 2114191791;
  
         public static final int hall_dialog_room_guide = 2114191792;
  
         public static final int hall_dynamic_area = 2114191793;
  
         public static final int hall_dynamic_item = 2114191794;
  
         public static final int hall_dynamic_view = 2114191795;
  
         public static final int hall_fragment_find_house = 2114191796;
  
         public static final int hall_fragment_find_id = 2114191797;
  
         public static final int hall_fragment_make_friend_all = 2114191798;
  
         public static final int hall_fragment_make_friend_gift = 2114191799;
  
         public static final int hall_fragment_make_friend_jump = 2114191800;
  
         public static final int hall_fragment_rank_pk = 2114191801;
  
         public static final int hall_fragment_record = 2114191802;
  
         public static final int hall_friend_item = 2114191803;
  
         public static final int hall_gift_item = 2114191804;
  
         public static final int hall_gift_rank_head = 2114191805;
  
         public static final int hall_gift_rankhead_secondlevel = 2114191806;
  
         public static final int hall_hottest_part_item = 2114191807;
  
         public static final int hall_hottest_view = 2114191808;
  
         public static final int hall_indicate_view = 2114191809;
  
         public static final int hall_item_gift_record = 2114191810;
  
         public static final int hall_item_new_content = 2114191811;
  
         public static final int hall_lattest_part = 2114191812;
  
         public static final int hall_list_go_label = 2114191813;
  
         public static final int hall_make_friend_fragment = 2114191814;
  
         public static final int hall_make_friend_nav_top = 2114191815;
  
         public static final int hall_more_hottest_part = 2114191816;
  
         public static final int hall_order_dialog_sexy = 2114191817;
  
         public static final int hall_order_send_type_item = 2114191818;
  
         public static final int hall_page_order_voice = 2114191819;
  
         public static final int hall_page_skill_voice = 2114191820;
  
         public static final int hall_page_skill_zone_voice = 2114191821;
  
         public static final int hall_page_toolbar_view = 2114191822;
  
         public static final int hall_page_toolbar_view_miya = 2114191823;
  
         public static final int hall_pk_rank_head = 2114191824;
  
         public static final int hall_pk_rankhead = 2114191825;
  
         public static final int hall_rank_gift_item = 2114191826;
  
         public static final int hall_rank_gift_secondlevel_item = 2114191827;
  
         public static final int hall_rank_gift_star = 2114191828;
  
         public static final int hall_rank_item = 2114191829;
  
         public static final int hall_rank_order_head = 2114191830;
  
         public static final int hall_rank_star_head_item = 2114191831;
  
         public static final int hall_rank_star_three_head_item = 2114191832;
  
         public static final int hall_rank_top_one_head_item = 2114191833;
  
         public static final int hall_rank_top_one_star_head_item = 2114191834;
  
         public static final int hall_recommand_header = 2114191835;
  
         public static final int hall_recommand_item = 2114191836;
  
         public static final int hall_room_activity = 2114191837;
  
         public static final int hall_search_list_item = 2114191838;
  
         public static final int hall_search_player_item = 2114191839;
  
         public static final int hall_search_room_item = 2114191840;
  
         public static final int hall_search_room_list_item = 2114191841;
  
         public static final int hall_star_rank_head = 2114191842;
  
         public static final int hall_star_rank_rich_head = 2114191843;
  
         public static final int hall_star_rankhead = 2114191844;
  
         public static final int hall_sub_page_toolbar_view = 2114191845;
  
         public static final int hall_tab_view = 2114191846;
  
         public static final int hall_top_broad_cast_view = 2114191847;
  
         public static final int hall_update_content = 2114191848;
  
         public static final int hall_view_sub_nav = 2114191849;
  
         public static final int hall_young_mode_view = 2114191850;
  
         public static final int im_refuse_order_dialog = 2114191893;
  
         public static final int image_share_view = 2114191897;
  
         public static final int intimate_level_up_dialog = 2114191907;
  
         public static final int item_condition_title_tv = 2114191918;
  
         public static final int item_coupon_title = 2114191921;
  
         public static final int item_option_textview = 2114191942;
  
         public static final int item_order_comment_layout = 2114191943;
  
         public static final int item_order_skill_icon_view = 2114191944;
  
         public static final int item_order_skill_price = 2114191945;
  
         public static final int item_pager_image = 2114191946;
  
         public static final int item_recommend_skill_list = 2114191949;
  
         public static final int item_select_condition = 2114191957;
  
         public static final int item_tsnack_bar = 2114191960;
  
         public static final int item_tsnack_bar_btn = 2114191961;
  
         public static final int layout_expression = 2114191969;
  
         public static final int layout_order_info = 2114191971;
  
         public static final int layout_order_skill_icon_view = 2114191972;
  
         public static final int layout_order_skill_price = 2114191973;
  
         public static final int layout_recommend_skill_list_view = 2114191975;
  
         public static final int layout_video_player = 2114191983;
  
         public static final int layout_view_empty = 2114191984;
  
         public static final int list_foot = 2114191985;
  
         public static final int list_item_longclicked_img = 2114191986;
  
         public static final int make_order_price_item = 2114191991;
  
         public static final int make_order_type_item = 2114191992;
  
         public static final int msg_show_big_image = 2114192003;
  
         public static final int open_push_dialog_layout = 2114192032;
  
         public static final int order_activity = 2114192033;
  
         public static final int order_activity_info = 2114192034;
  
         public static final int order_activity_message = 2114192035;
  
         public static final int order_activity_skill_details = 2114192036;
  
         public static final int order_advertising_item = 2114192037;
  
         public static final int order_appeal_activity = 2114192038;
  
         public static final int order_appeal_images_item = 2114192039;
  
         public static final int order_appeal_status_activity = 2114192040;
  
         public static final int order_appeal_status_item = 2114192041;
  
         public static final int order_comments_layout = 2114192043;
  
         public static final int order_detail_activity = 2114192044;
  
         public static final int order_detail_time_view = 2114192045;
  
         public static final int order_dialog = 2114192046;
  
         public static final int order_dialog_bottom_skill = 2114192047;
  
         public static final int order_dialog_customer_order = 2114192048;
  
         public static final int order_dialog_dispatch = 2114192049;
  
         public static final int order_dialog_dispatch_level = 2114192050;
  
         public static final int order_dialog_dispatching = 2114192051;
  
         public static final int order_dialog_tips = 2114192052;
  
         public static final int order_dispatch_fragment_message = 2114192053;
  
         public static final int order_dispatch_tip = 2114192054;
  
         public static final int order_feedback = 2114192055;
  
         public static final int order_fragment_bottom_tips = 2114192056;
  
         public static final int order_fragment_im_top_panel = 2114192057;
  
         public static final int order_fragment_record = 2114192058;
  
         public static final int order_fragment_server_panel = 2114192059;
  
         public static final int order_fragment_status_panel = 2114192060;
  
         public static final int order_fragment_zone_skill = 2114192061;
  
         public static final int order_history_list_item = 2114192062;
  
         public static final int order_history_list_new_view = 2114192063;
  
         public static final int order_home_activity = 2114192064;
  
         public static final int order_introduction_fragment = 2114192065;
  
         public static final int order_item_boss_message = 2114192066;
  
         public static final int order_item_dialog_skill = 2114192067;
  
         public static final int order_item_dispatch_level = 2114192068;
  
         public static final int order_item_dispatch_message = 2114192069;
  
         public static final int order_item_im_top_panel = 2114192070;
  
         public static final int order_item_order_message = 2114192071;
  
         public static final int order_item_photo = 2114192072;
  
         public static final int order_item_photol = 2114192073;
  
         public static final int order_item_sell_price = 2114192074;
  
         public static final int order_item_server_message = 2114192075;
  
         public static final int order_item_skill = 2114192076;
  
         public static final int order_item_skill_details_photo = 2114192077;
  
         public static final int order_item_zone_skill = 2114192078;
  
         public static final int order_make_history_list_activity = 2114192079;
  
         public static final int order_make_order_fragment = 2114192080;
  
         public static final int order_message_fragment = 2114192081;
  
         public static final int order_my_skill_list_item = 2114192091;
  
         public static final int order_my_skill_list_sort_activity = 2114192092;
  
         public static final int order_my_skill_list_sort_drag_item = 2114192093;
  
         public static final int order_my_skill_list_sort_item = 2114192094;
  
         public static final int order_my_skills_activity = 2114192095;
  
         public static final int order_my_skills_list_activity = 2114192096;
  
         public static final int order_operate_button_gap_line = 2114192097;
  
         public static final int order_operate_item_view = 2114192098;
  
         public static final int order_operate_popwindow = 2114192099;
  
         public static final int order_operate_second_confrim_dialog = 2114192100;
  
         public static final int order_operate_style_1 = 2114192101;
  
         public static final int order_operate_style_2 = 2114192102;
  
         public static final int order_operate_style_new_normal = 2114192103;
  
         public static final int order_operate_style_normal = 2114192104;
  
         public static final int order_operator_dialog = 2114192105;
  
         public static final int order_panel_status_item_line_view = 2114192106;
  
         public static final int order_panel_status_item_view = 2114192107;
  
         public static final int order_photo_view = 2114192108;
  
         public static final int order_photoview_item = 2114192109;
  
         public static final int order_refuse_tag_view = 2114192111;
  
         public static final int order_setting_layout = 2114192115;
  
         public static final int order_skill_certification_step_four_activity = 2114192116;
  
         public static final int order_skill_certification_step_one_activity = 2114192117;
  
         public static final int order_skill_certification_step_three_activity = 2114192118;
  
         public static final int order_skill_certification_step_two_activity = 2114192119;
  
         public static final int order_skill_certification_step_view = 2114192120;
  
         public static final int order_skill_certification_voice_view = 2114192121;
  
         public static final int order_skill_certified_view_item = 2114192122;
  
         public static final int order_skill_introduce_activity = 2114192123;
  
         public static final int order_skill_item_view = 2114192124;
  
         public static final int order_skill_item_view2 = 2114192125;
  
         public static final int order_skill_level_activity = 2114192126;
  
         public static final int order_skill_level_item = 2114192127;
  
         public static final int order_skill_setting_activity = 2114192128;
  
         public static final int order_skill_uncertified_item = 2114192129;
  
         public static final int order_skill_view = 2114192130;
  
         public static final int order_skill_voice_activity = 2114192131;
  
         public static final int order_skills_certified_top_view = 2114192132;
  
         public static final int order_skills_certified_view = 2114192133;
  
         public static final int order_skills_uncertified_view = 2114192134;
  
         public static final int order_status_item_line_view = 2114192135;
  
         public static final int order_status_item_view = 2114192136;
  
         public static final int order_view_audio_panel = 2114192137;
  
         public static final int order_view_banner = 2114192138;
  
         public static final int order_view_category = 2114192139;
  
         public static final int order_view_detial_info_layout = 2114192140;
  
         public static final int order_view_no_more_footer = 2114192141;
  
         public static final int order_view_voice_play = 2114192142;
  
         public static final int order_view_voice_record = 2114192143;
  
         public static final int order_view_voice_transcribe = 2114192144;
  
         public static final int order_visit_player_item = 2114192145;
  
         public static final int order_voice_record_activity = 2114192146;
  
         public static final int photo_dialog = 2114192153;
  
         public static final int photo_share_view = 2114192154;
  
         public static final int popup_base = 2114192156;
  
         public static final int popup_bubble = 2114192157;
  
         public static final int privacy_dialog_layout = 2114192158;
  
         public static final int progress_rectangle_text = 2114192159;
  
         public static final int prtrefresh_head = 2114192160;
  
         public static final int rank_item = 2114192162;
  
         public static final int rank_pk_item = 2114192165;
  
         public static final int recommand_users_factory = 2114192167;
  
         public static final int recyclerview_no_data_foot = 2114192168;
  
         public static final int recyclerview_no_more_data_foot = 2114192169;
  
         public static final int refresh_footer = 2114192171;
  
         public static final int report_photo_item = 2114192172;
  
         public static final int room_bosom_friend_special = 2114192176;
  
         public static final int room_bubble_layout = 2114192178;
  
         public static final int room_emoji_grid_item_view = 2114192213;
  
         public static final int room_emoji_view = 2114192214;
  
         public static final int room_share_friend = 2114192270;
  
         public static final int room_share_friend_item = 2114192271;
  
         public static final int room_share_view = 2114192272;
  
         public static final int search_word_layout = 2114192321;
  
         public static final int skill_detail_page_voice = 2114192341;
  
         public static final int softupdate_progress = 2114192342;
  
         public static final int tab_item_layout = 2114192344;
  
         public static final int time_select_dialog = 2114192348;
  
         public static final int tip_address = 2114192349;
  
         public static final int view_award_gift_image = 2114192446;
  
         public static final int view_base_title_bar = 2114192447;
  
         public static final int view_common_loading_dialog = 2114192452;
  
         public static final int view_coupon_item = 2114192453;
  
         public static final int view_friend_dialog = 2114192457;
  
         public static final int view_receive_coupon_dialog = 2114192469;
  
         public static final int voice_share_view = 2114192482;
  
         public static final int xrefreshview_footer = 2114192490;
  
         public static final int xrefreshview_header = 2114192491;
  
         public static final int young_mode_dialog_layout = 2114192492;
  
        private layout() {}
    }
  
    public static final class id {
        public static final int IvArrow = 2114125825;
  
        public static final int actionBtn = 2114125830;
  
        public static final int ad_container = 2114125831;
  
        public static final int adver_btn = 2114125835;
  
        public static final int adver_image = 2114125836;
  
        public static final int angel = 2114125850;
  
        public static final int app_bar_layout = 2114125855;
  
        public static final int appealLayout = 2114125856;
  
        public static final int arrow_iv = 2114125857;
  
        public static final int audioPanel = 2114125859;
  
        public static final int audioPanelView = 2114125860;
  
        public static final int banner = 2114125883;
  
        public static final int bannerDefaultImage = 2114125884;
  
        public static final int basefragment_hallRecommandOne = 2114125892;
  
        public static final int basefragment_hallRecommandThree = 2114125893;
  
        public static final int basefragment_hallRecommandTwo = 2114125894;
  
        public static final int bgButton0 = 2114125898;
  
        public static final int bgButton1 = 2114125899;
  
        public static final int bgImage = 2114125901;
  
        public static final int bg_1 = 2114125905;
  
        public static final int bg_2 = 2114125906;
  
        public static final int bg_3 = 2114125907;
  
        public static final int bg_img = 2114125909;
  
        public static final int bg_open_push_dialog = 2114125912;
  
        public static final int bottomLayout = 2114125932;
  
        public static final int bottomLeftLottieView = 2114125933;
  
        public static final int bottomLottieView = 2114125934;
  
        public static final int bottomRightLottieView = 2114125935;
  
        public static final int bt_close = 2114125941;
  
        public static final int btnBack = 2114125943;
  
        public static final int btnChat = 2114125944;
  
        public static final int btnCreateRoom = 2114125947;
  
        public static final int btnNegative = 2114125956;
  
        public static final int btnOrder = 2114125960;
  
        public static final int btnPositive = 2114125962;
  
        public static final int btnSoundChange = 2114125970;
  
        public static final int btn_close = 2114125974;
  
        public static final int btn_ok = 2114125993;
  
        public static final int btn_play = 2114125995;
  
        public static final int btn_sign = 2114126001;
  
        public static final int btn_skip = 2114126002;
  
        public static final int btn_titlecancel = 2114126005;
  
        public static final int btn_voice_rerecord = 2114126006;
  
        public static final int button = 2114126010;
  
        public static final int buttonPanel = 2114126015;
  
        public static final int buttonsView = 2114126016;
  
        public static final int bv_buttonsView = 2114126019;
  
        public static final int bv_item_buttonsView = 2114126020;
  
        public static final int bv_operate_buttonsView = 2114126021;
  
        public static final int cancel = 2114126026;
  
        public static final int cancel_text = 2114126028;
  
        public static final int cbCoupon = 2114126036;
  
        public static final int cbSkillPrice = 2114126040;
  
        public static final int champion_image = 2114126049;
  
        public static final int cirBgRing = 2114126070;
  
        public static final int circle = 2114126071;
  
        public static final int circleIndicator = 2114126072;
  
        public static final int circle_bg = 2114126073;
  
        public static final int civHead = 2114126074;
  
        public static final int civPlayerHead = 2114126075;
  
        public static final int civSkillImage = 2114126076;
  
        public static final int civ_float_imag = 2114126077;
  
        public static final int civ_search_head1 = 2114126085;
  
        public static final int civ_search_head2 = 2114126086;
  
        public static final int civ_search_item_head = 2114126087;
  
        public static final int clBanner = 2114126088;
  
        public static final int clContent = 2114126090;
  
        public static final int clOrderRecordPredictEarnings = 2114126092;
  
        public static final int clOrderSkillStrength = 2114126093;
  
        public static final int clResult = 2114126095;
  
        public static final int clSelectPhoto = 2114126098;
  
        public static final int cl_bg = 2114126101;
  
        public static final int cl_btn_view = 2114126102;
  
        public static final int cl_comments_view = 2114126103;
  
        public static final int cl_in_room = 2114126111;
  
        public static final int cl_money = 2114126113;
  
        public static final int cl_root = 2114126117;
  
        public static final int cl_skill = 2114126118;
  
        public static final int close = 2114126124;
  
        public static final int collapsing_toolbar_Layout = 2114126133;
  
        public static final int commentLayout = 2114126136;
  
        public static final int commentsEt = 2114126152;
  
        public static final int commentsTv = 2114126153;
  
        public static final int common_nav_rl = 2114126156;
  
        public static final int community_all_layout = 2114126158;
  
        public static final int community_boy_layout = 2114126159;
  
        public static final int community_girl_layout = 2114126161;
  
        public static final int conditionCoverView = 2114126167;
  
        public static final int constraintLayout = 2114126170;
  
        public static final int containerFrameLayout = 2114126171;
  
        public static final int container_banner = 2114126173;
  
        public static final int content = 2114126174;
  
        public static final int content_1 = 2114126176;
  
        public static final int content_2 = 2114126177;
  
        public static final int content_3 = 2114126178;
  
        public static final int content_layout = 2114126179;
  
        public static final int ctlClan = 2114126197;
  
        public static final int ctlCouponContainer = 2114126199;
  
        public static final int ctlID = 2114126200;
  
        public static final int ctlPriceContainer = 2114126207;
  
        public static final int day = 2114126215;
  
        public static final int day1Btn = 2114126216;
  
        public static final int day2Btn = 2114126217;
  
        public static final int day3Btn = 2114126218;
  
        public static final int dayBtnLayout = 2114126219;
  
        public static final int day_text = 2114126220;
  
        public static final int dec_text = 2114126222;
  
        public static final int declareBtn = 2114126223;
  
        public static final int del_img = 2114126226;
  
        public static final int del_iv = 2114126227;
  
        public static final int deleteImage = 2114126229;
  
        public static final int deleteImage1 = 2114126230;
  
        public static final int deleteImage2 = 2114126231;
  
        public static final int deleteImage3 = 2114126232;
  
        public static final int delete_his = 2114126233;
  
        public static final int detailBgIv = 2114126235;
  
        public static final int detailButtonsView = 2114126236;
  
        public static final int detailInfoView = 2114126237;
  
        public static final int detailIv = 2114126238;
  
        public static final int detailMoreTv = 2114126241;
  
        public static final int detailTv = 2114126244;
  
        public static final int dialog_text = 2114126250;
  
        public static final int dismissBtn = 2114126253;
  
        public static final int divider = 2114126255;
  
        public static final int dynamic_one = 2114126258;
  
        public static final int dynamic_three = 2114126259;
  
        public static final int dynamic_two = 2114126260;
  
        public static final int editTitleTv = 2114126262;
  
        public static final int edt_search_text = 2114126276;
  
        public static final int emoji_viewpager = 2114126291;
  
        public static final int empty_image = 2114126298;
  
        public static final int empty_text = 2114126300;
  
        public static final int empty_view = 2114126301;
  
        public static final int enhance_tab_view = 2114126302;
  
        public static final int etComplaint = 2114126311;
  
        public static final int etIntroduce = 2114126313;
  
        public static final int etSearch = 2114126319;
  
        public static final int etSkillIntroduce = 2114126320;
  
        public static final int et_content = 2114126323;
  
        public static final int et_feedback_content = 2114126324;
  
        public static final int exampleView = 2114126341;
  
        public static final int expressionViewPager = 2114126351;
  
        public static final int firstBtn = 2114126355;
  
        public static final int flChat = 2114126357;
  
        public static final int flHallCardMyRoomRoot = 2114126360;
  
        public static final int flHeadImg = 2114126361;
  
        public static final int flHisSearch = 2114126363;
  
        public static final int flHotWord = 2114126364;
  
        public static final int flLayout = 2114126365;
  
        public static final int flLevel = 2114126366;
  
        public static final int flOderSkillLevel = 2114126369;
  
        public static final int flRecord = 2114126370;
  
        public static final int flRoomFollow = 2114126371;
  
        public static final int flSkillLevelScreenShotHint = 2114126372;
  
        public static final int fl_bg = 2114126374;
  
        public static final int fl_broad_item = 2114126376;
  
        public static final int fl_container = 2114126377;
  
        public static final int fl_content = 2114126378;
  
        public static final int fl_first_online = 2114126380;
  
        public static final int fl_help = 2114126381;
  
        public static final int fl_hotest_item = 2114126382;
  
        public static final int fl_item = 2114126384;
  
        public static final int fl_navigation = 2114126392;
  
        public static final int fl_normal = 2114126393;
  
        public static final int fl_order_desc = 2114126395;
  
        public static final int fl_progress = 2114126397;
  
        public static final int fl_second_online = 2114126399;
  
        public static final int fl_text = 2114126402;
  
        public static final int fl_third_online = 2114126403;
  
        public static final int fl_title = 2114126404;
  
        public static final int fl_tool_bar = 2114126405;
  
        public static final int float_layout = 2114126408;
  
        public static final int float_view_container = 2114126409;
  
        public static final int float_view_friend = 2114126410;
  
        public static final int flt_card_more_view_container = 2114126413;
  
        public static final int flt_content_container = 2114126415;
  
        public static final int flt_hall_page_svga = 2114126419;
  
        public static final int flt_hallpage_back_icon = 2114126420;
  
        public static final int flt_hallpage_head_right_container = 2114126421;
  
        public static final int flt_hallpage_voice_container = 2114126422;
  
        public static final int flt_hallpage_young_container = 2114126423;
  
        public static final int flt_head = 2114126424;
  
        public static final int flt_nav_container = 2114126428;
  
        public static final int flt_order_operate_content_container = 2114126429;
  
        public static final int focusCb = 2114126435;
  
        public static final int focusDialogCb = 2114126436;
  
        public static final int foot_refreshing_icon = 2114126442;
  
        public static final int footer_line = 2114126443;
  
        public static final int fragment_latest_framentlayout = 2114126445;
  
        public static final int fragment_layout = 2114126446;
  
        public static final int frame = 2114126447;
  
        public static final int frameLayout = 2114126448;
  
        public static final int frameLayoutBg = 2114126450;
  
        public static final int frame_layout = 2114126453;
  
        public static final int friend_del = 2114126454;
  
        public static final int friend_icon = 2114126457;
  
        public static final int friend_name = 2114126458;
  
        public static final int friend_send = 2114126459;
  
        public static final int friend_send_text = 2114126460;
  
        public static final int friend_sex = 2114126461;
  
        public static final int friend_text = 2114126462;
  
        public static final int friend_text_time = 2114126463;
  
        public static final int gbAppeal = 2114126480;
  
        public static final int gbClan = 2114126481;
  
        public static final int gbFinish = 2114126483;
  
        public static final int gbIntroduceExample = 2114126484;
  
        public static final int gbNext = 2114126485;
  
        public static final int gbPlayer = 2114126486;
  
        public static final int gbPoint = 2114126487;
  
        public static final int gbPointInner = 2114126488;
  
        public static final int gbRemoveAppeal = 2114126489;
  
        public static final int gbScreenShotExample = 2114126490;
  
        public static final int gbSkillStatus = 2114126491;
  
        public static final int gbStepFour = 2114126492;
  
        public static final int gbStepOne = 2114126493;
  
        public static final int gbStepThree = 2114126494;
  
        public static final int gbStepTwo = 2114126495;
  
        public static final int gbSubmit = 2114126496;
  
        public static final int gb_bg = 2114126501;
  
        public static final int gb_cancel = 2114126503;
  
        public static final int gb_in_room = 2114126513;
  
        public static final int gb_make_order_confirm = 2114126517;
  
        public static final int gb_servicing = 2114126527;
  
        public static final int gb_sure = 2114126532;
  
        public static final int gb_tag = 2114126534;
  
        public static final int gbt_make_order_info = 2114126539;
  
        public static final int gifTv1 = 2114126542;
  
        public static final int gifTv2 = 2114126543;
  
        public static final int gifTv3 = 2114126544;
  
        public static final int giftImage1 = 2114126548;
  
        public static final int giftImage2 = 2114126549;
  
        public static final int giftImage3 = 2114126550;
  
        public static final int giftLayout = 2114126552;
  
        public static final int giftLayoutContent = 2114126553;
  
        public static final int gift_rank_include = 2114126600;
  
        public static final int glory_line = 2114126624;
  
        public static final int grid_order_3p_root = 2114126637;
  
        public static final int gridview = 2114126638;
  
        public static final int guard_angel = 2114126640;
  
        public static final int guid_line = 2114126641;
  
        public static final int guideGroup = 2114126642;
  
        public static final int guide_hall_text = 2114126644;
  
        public static final int hallCardTitleMore = 2114126650;
  
        public static final int hallCardTitleName = 2114126651;
  
        public static final int hall_activity_arrow_iv = 2114126652;
  
        public static final int hall_activity_iv = 2114126653;
  
        public static final int hall_activity_name_tv = 2114126654;
  
        public static final int hall_call_weekstar_iv = 2114126655;
  
        public static final int hall_card_activity_name = 2114126656;
  
        public static final int hall_card_actvity_icon = 2114126657;
  
        public static final int hall_card_banner_iv = 2114126658;
  
        public static final int hall_card_bottom_Rl = 2114126659;
  
        public static final int hall_card_bottom_ll = 2114126660;
  
        public static final int hall_card_broadcast_bg = 2114126661;
  
        public static final int hall_card_broadcast_contanier = 2114126662;
  
        public static final int hall_card_broadcast_content_tv = 2114126663;
  
        public static final int hall_card_broadcast_iv = 2114126664;
  
        public static final int hall_card_broadcast_ll = 2114126665;
  
        public static final int hall_card_broadcast_name_tv = 2114126666;
  
        public static final int hall_card_broadcast_top_rl = 2114126667;
  
        public static final int hall_card_container_rl = 2114126668;
  
        public static final int hall_card_contaner_rl = 2114126669;
  
        public static final int hall_card_content_rl = 2114126670;
  
        public static final int hall_card_danmu_rv = 2114126671;
  
        public static final int hall_card_desc_tv = 2114126672;
  
        public static final int hall_card_empty_rl = 2114126673;
  
        public static final int hall_card_emptyview_container = 2114126674;
  
        public static final int hall_card_event_tv = 2114126675;
  
        public static final int hall_card_foot_root = 2114126676;
  
        public static final int hall_card_game_tv = 2114126677;
  
        public static final int hall_card_head_fore = 2114126678;
  
        public static final int hall_card_head_rl = 2114126679;
  
        public static final int hall_card_hot_tv = 2114126680;
  
        public static final int hall_card_icon_event_iv = 2114126681;
  
        public static final int hall_card_index_tv = 2114126682;
  
        public static final int hall_card_indicator = 2114126683;
  
        public static final int hall_card_insert_empty_iv = 2114126684;
  
        public static final int hall_card_insert_empty_title_tv = 2114126685;
  
        public static final int hall_card_insert_empty_tv = 2114126686;
  
        public static final int hall_card_label_icon_iv = 2114126687;
  
        public static final int hall_card_label_iv = 2114126688;
  
        public static final int hall_card_label_more_ll = 2114126689;
  
        public static final int hall_card_label_tv = 2114126690;
  
        public static final int hall_card_ll = 2114126691;
  
        public static final int hall_card_make_friend_rv = 2114126692;
  
        public static final int hall_card_make_friend_tv = 2114126693;
  
        public static final int hall_card_music_icon = 2114126694;
  
        public static final int hall_card_music_tv = 2114126695;
  
        public static final int hall_card_nearby_permission_btn = 2114126696;
  
        public static final int hall_card_no_data_iv = 2114126697;
  
        public static final int hall_card_num_tv = 2114126698;
  
        public static final int hall_card_order_level_ll = 2114126699;
  
        public static final int hall_card_order_price_tv = 2114126700;
  
        public static final int hall_card_order_rv = 2114126701;
  
        public static final int hall_card_order_sound_bg_iv = 2114126702;
  
        public static final int hall_card_order_sound_iv = 2114126703;
  
        public static final int hall_card_order_sound_time_tv = 2114126704;
  
        public static final int hall_card_player_corner_iv = 2114126705;
  
        public static final int hall_card_player_name_tv = 2114126706;
  
        public static final int hall_card_quick_collection_tv = 2114126707;
  
        public static final int hall_card_quick_rl = 2114126708;
  
        public static final int hall_card_rank_icon_iv = 2114126709;
  
        public static final int hall_card_rank_name = 2114126710;
  
        public static final int hall_card_rank_name_tv = 2114126711;
  
        public static final int hall_card_rank_no_tv = 2114126712;
  
        public static final int hall_card_rank_style_iv = 2114126713;
  
        public static final int hall_card_rank_viewGroup = 2114126714;
  
        public static final int hall_card_room_desc_tv = 2114126715;
  
        public static final int hall_card_room_iv = 2114126716;
  
        public static final int hall_card_room_mic_tv = 2114126717;
  
        public static final int hall_card_room_name_tv = 2114126718;
  
        public static final int hall_card_room_skill_tv = 2114126719;
  
        public static final int hall_card_room_slide_view = 2114126720;
  
        public static final int hall_card_room_tv = 2114126721;
  
        public static final int hall_card_router_iv = 2114126722;
  
        public static final int hall_card_router_tv = 2114126723;
  
        public static final int hall_card_rv = 2114126724;
  
        public static final int hall_card_skill_logo_iv = 2114126725;
  
        public static final int hall_card_skill_name_tv = 2114126726;
  
        public static final int hall_card_textswitcher = 2114126727;
  
        public static final int hall_card_time_tv = 2114126728;
  
        public static final int hall_card_top_ll = 2114126729;
  
        public static final int hall_card_user_distance_tv = 2114126730;
  
        public static final int hall_card_user_enter_room_iv = 2114126731;
  
        public static final int hall_card_user_enter_room_layout = 2114126732;
  
        public static final int hall_card_user_gender_iv = 2114126733;
  
        public static final int hall_card_user_info_rl = 2114126734;
  
        public static final int hall_card_user_iv = 2114126735;
  
        public static final int hall_card_user_name_tv = 2114126736;
  
        public static final int hall_card_user_position_tv = 2114126737;
  
        public static final int hall_card_user_quality_iv = 2114126738;
  
        public static final int hall_card_user_rl = 2114126739;
  
        public static final int hall_card_user_signature_tv = 2114126740;
  
        public static final int hall_card_user_singer_iv = 2114126741;
  
        public static final int hall_card_viewPager = 2114126742;
  
        public static final int hall_care_more_rv = 2114126743;
  
        public static final int hall_clan_desc_tv = 2114126744;
  
        public static final int hall_dynamic_recyclerview = 2114126745;
  
        public static final int hall_gender_head_rl = 2114126746;
  
        public static final int hall_guide_go_tv = 2114126747;
  
        public static final int hall_guide_room_iv = 2114126748;
  
        public static final int hall_guide_tv = 2114126749;
  
        public static final int hall_guide_user_name_tv = 2114126750;
  
        public static final int hall_home_activities_view = 2114126751;
  
        public static final int hall_hot_ll = 2114126752;
  
        public static final int hall_indicator_line = 2114126753;
  
        public static final int hall_indicator_text = 2114126754;
  
        public static final int hall_label_rl = 2114126755;
  
        public static final int hall_location_goto_look = 2114126756;
  
        public static final int hall_new_contanier_ll = 2114126757;
  
        public static final int hall_new_title_tv = 2114126758;
  
        public static final int hall_normal_broadcast_ll = 2114126759;
  
        public static final int hall_page_head_iv = 2114126760;
  
        public static final int hall_page_voice_svga = 2114126761;
  
        public static final int hall_rank_top_iv = 2114126762;
  
        public static final int hall_root = 2114126763;
  
        public static final int hall_sub_nav_back_iv = 2114126764;
  
        public static final int hall_sub_nav_indicate = 2114126765;
  
        public static final int hall_sub_nav_indicate_layout = 2114126766;
  
        public static final int hall_sub_nav_right_view = 2114126767;
  
        public static final int hall_sub_nav_tv = 2114126768;
  
        public static final int hall_sub_nav_viewpager = 2114126769;
  
        public static final int hall_tag_iv = 2114126770;
  
        public static final int hall_test_rv = 2114126771;
  
        public static final int hall_view_pager = 2114126772;
  
        public static final int hall_young_img = 2114126773;
  
        public static final int hall_young_layout = 2114126774;
  
        public static final int hall_young_text = 2114126775;
  
        public static final int hbv_parent = 2114126778;
  
        public static final int headLayout = 2114126782;
  
        public static final int head_frame = 2114126783;
  
        public static final int head_image = 2114126784;
  
        public static final int head_rl = 2114126788;
  
        public static final int helpImage = 2114126791;
  
        public static final int hint = 2114126792;
  
        public static final int his_layout = 2114126797;
  
        public static final int his_view = 2114126801;
  
        public static final int hottest_one = 2114126814;
  
        public static final int hottest_three = 2114126815;
  
        public static final int hottest_two = 2114126816;
  
        public static final int hour = 2114126817;
  
        public static final int ib_foot_print = 2114126821;
  
        public static final int ib_nav_home = 2114126822;
  
        public static final int ib_nav_rank = 2114126823;
  
        public static final int ib_nav_search = 2114126824;
  
        public static final int ibt_help = 2114126829;
  
        public static final int ic_share_platform = 2114126839;
  
        public static final int icon_one_iv = 2114126840;
  
        public static final int icon_select_img = 2114126841;
  
        public static final int icon_two_iv = 2114126845;
  
        public static final int im_message_order_rv = 2114126854;
  
        public static final int im_order_avatar_iv = 2114126858;
  
        public static final int im_order_count_time_tv = 2114126859;
  
        public static final int im_order_finish_time_tv = 2114126860;
  
        public static final int im_order_money_iv = 2114126861;
  
        public static final int im_order_money_tv = 2114126862;
  
        public static final int im_order_name_tv = 2114126863;
  
        public static final int im_order_new_person_tv = 2114126864;
  
        public static final int im_order_notice_tv = 2114126865;
  
        public static final int im_order_player_profit_ll = 2114126866;
  
        public static final int im_order_return_gold_iv = 2114126867;
  
        public static final int im_order_return_gold_tv = 2114126868;
  
        public static final int im_order_skill = 2114126869;
  
        public static final int im_order_status_tv = 2114126870;
  
        public static final int im_order_tick_iv = 2114126871;
  
        public static final int im_order_tick_tv = 2114126872;
  
        public static final int im_order_time_tv = 2114126873;
  
        public static final int im_order_unit_tv = 2114126874;
  
        public static final int image = 2114126901;
  
        public static final int image1 = 2114126902;
  
        public static final int image2 = 2114126903;
  
        public static final int image3 = 2114126904;
  
        public static final int image4 = 2114126905;
  
        public static final int image5 = 2114126906;
  
        public static final int image6 = 2114126907;
  
        public static final int image7 = 2114126908;
  
        public static final int image_iv = 2114126929;
  
        public static final int image_view = 2114126930;
  
        public static final int imageview_weekstar = 2114126931;
  
        public static final int img = 2114126932;
  
        public static final int imgLoading = 2114126936;
  
        public static final int imgWealthLevel = 2114126939;
  
        public static final int img_new_user = 2114126942;
  
        public static final int indicate = 2114126948;
  
        public static final int indicatorLayout = 2114126950;
  
        public static final int intimate_bg = 2114126976;
  
        public static final int intimate_img = 2114126979;
  
        public static final int italic = 2114126994;
  
        public static final int item_longclicked_saveImage = 2114126999;
  
        public static final int item_longclicked_viewImage = 2114127000;
  
        public static final int ivAd = 2114127004;
  
        public static final int ivAddPhoto1 = 2114127006;
  
        public static final int ivAddPhoto2 = 2114127007;
  
        public static final int ivAddPhoto3 = 2114127008;
  
        public static final int ivBackBtn = 2114127016;
  
        public static final int ivBanner = 2114127017;
  
        public static final int ivBg = 2114127018;
  
        public static final int ivBroadcastHeadIcon = 2114127020;
  
        public static final int ivCategoryIcon = 2114127022;
  
        public static final int ivCertifiedTag = 2114127024;
  
        public static final int ivClanHeader = 2114127030;
  
        public static final int ivClanTag = 2114127031;
  
        public static final int ivClear = 2114127032;
  
        public static final int ivClick = 2114127033;
  
        public static final int ivContent = 2114127037;
  
        public static final int ivCoupon = 2114127038;
  
        public static final int ivCouponArrow = 2114127039;
  
        public static final int ivCover = 2114127040;
  
        public static final int ivDeleteHis = 2114127043;
  
        public static final int ivEmpty = 2114127046;
  
        public static final int ivFilter = 2114127051;
  
        public static final int ivHallCardPlayerIcon = 2114127063;
  
        public static final int ivHead = 2114127065;
  
        public static final int ivHomePicEdit = 2114127070;
  
        public static final int ivHot = 2114127071;
  
        public static final int ivIcon = 2114127072;
  
        public static final int ivIncrease = 2114127074;
  
        public static final int ivLine = 2114127082;
  
        public static final int ivMvpHead = 2114127092;
  
        public static final int ivMySkillSkip = 2114127093;
  
        public static final int ivOderSkillLevelScreenShort = 2114127096;
  
        public static final int ivOderSkillLevelScreenShot = 2114127097;
  
        public static final int ivOderVoiceIntroduce = 2114127098;
  
        public static final int ivOrderHomeImg = 2114127101;
  
        public static final int ivOrderPlayerIcon = 2114127102;
  
        public static final int ivOrderSkill = 2114127103;
  
        public static final int ivOrderTypeImage = 2114127104;
  
        public static final int ivPkMvpHead = 2114127107;
  
        public static final int ivPking = 2114127108;
  
        public static final int ivPlayerHeader = 2114127112;
  
        public static final int ivPlayerIcon = 2114127113;
  
        public static final int ivRecord = 2114127125;
  
        public static final int ivRecordAgain = 2114127126;
  
        public static final int ivRecordFinish = 2114127128;
  
        public static final int ivRecording = 2114127129;
  
        public static final int ivReduce = 2114127130;
  
        public static final int ivRoomCover = 2114127133;
  
        public static final int ivRouterSmall = 2114127135;
  
        public static final int ivSelectPhoto = 2114127138;
  
        public static final int ivServiceIcon = 2114127142;
  
        public static final int ivSkill = 2114127144;
  
        public static final int ivSkillBg = 2114127145;
  
        public static final int ivSkillHomeImgEdit = 2114127146;
  
        public static final int ivSkillIntroduceEdit = 2114127148;
  
        public static final int ivSkillLevelEdit = 2114127149;
  
        public static final int ivSkillVoiceEdit = 2114127150;
  
        public static final int ivStatus = 2114127153;
  
        public static final int ivStatusBg = 2114127154;
  
        public static final int ivStrengthImg1 = 2114127156;
  
        public static final int ivStrengthImg2 = 2114127157;
  
        public static final int ivStrengthImg3 = 2114127158;
  
        public static final int ivTag = 2114127159;
  
        public static final int ivTimeArrow = 2114127161;
  
        public static final int ivVoicePlay = 2114127174;
  
        public static final int ivWealth = 2114127176;
  
        public static final int iv_avatar = 2114127190;
  
        public static final int iv_back = 2114127192;
  
        public static final int iv_bottom = 2114127204;
  
        public static final int iv_broadcast_headimag = 2114127207;
  
        public static final int iv_broadcast_headimag_one = 2114127208;
  
        public static final int iv_broadcast_headimag_three = 2114127209;
  
        public static final int iv_broadcast_headimag_two = 2114127210;
  
        public static final int iv_charm = 2114127215;
  
        public static final int iv_chat = 2114127217;
  
        public static final int iv_close = 2114127222;
  
        public static final int iv_content_1 = 2114127226;
  
        public static final int iv_content_2 = 2114127227;
  
        public static final int iv_content_3 = 2114127228;
  
        public static final int iv_content_4 = 2114127229;
  
        public static final int iv_content_5 = 2114127230;
  
        public static final int iv_content_6 = 2114127231;
  
        public static final int iv_content_7 = 2114127232;
  
        public static final int iv_diamond = 2114127242;
  
        public static final int iv_dispatch_icon = 2114127243;
  
        public static final int iv_dynamic_go = 2114127248;
  
        public static final int iv_first_champion = 2114127256;
  
        public static final int iv_first_head = 2114127258;
  
        public static final int iv_first_head_frame = 2114127259;
  
        public static final int iv_first_online = 2114127260;
  
        public static final int iv_first_pking = 2114127261;
  
        public static final int iv_first_type = 2114127262;
  
        public static final int iv_follow = 2114127263;
  
        public static final int iv_get_avatar = 2114127267;
  
        public static final int iv_get_sex = 2114127268;
  
        public static final int iv_gift = 2114127269;
  
        public static final int iv_gold = 2114127279;
  
        public static final int iv_hall_collection = 2114127288;
  
        public static final int iv_hall_new_title = 2114127289;
  
        public static final int iv_hallpage_back_icon = 2114127290;
  
        public static final int iv_head = 2114127291;
  
        public static final int iv_hottest_go = 2114127304;
  
        public static final int iv_img = 2114127308;
  
        public static final int iv_imgGiftItem = 2114127309;
  
        public static final int iv_in_room = 2114127310;
  
        public static final int iv_jump = 2114127314;
  
        public static final int iv_latest_is_lock = 2114127316;
  
        public static final int iv_latest_item_head_image = 2114127317;
  
        public static final int iv_level = 2114127318;
  
        public static final int iv_like = 2114127322;
  
        public static final int iv_lock = 2114127324;
  
        public static final int iv_make_order_head_image = 2114127327;
  
        public static final int iv_mic_volume = 2114127333;
  
        public static final int iv_more = 2114127334;
  
        public static final int iv_my_header = 2114127335;
  
        public static final int iv_my_sex = 2114127336;
  
        public static final int iv_nav_home = 2114127337;
  
        public static final int iv_no_date = 2114127339;
  
        public static final int iv_online = 2114127343;
  
        public static final int iv_online_1 = 2114127344;
  
        public static final int iv_online_bg = 2114127346;
  
        public static final int iv_online_bg_1 = 2114127347;
  
        public static final int iv_operate_order_head_image = 2114127349;
  
        public static final int iv_order_level = 2114127350;
  
        public static final int iv_page_not_found = 2114127351;
  
        public static final int iv_recommand = 2114127372;
  
        public static final int iv_recv_sex = 2114127374;
  
        public static final int iv_right = 2114127376;
  
        public static final int iv_room_lock_icon = 2114127379;
  
        public static final int iv_round = 2114127381;
  
        public static final int iv_search_level1 = 2114127382;
  
        public static final int iv_search_level2 = 2114127383;
  
        public static final int iv_search_record1 = 2114127384;
  
        public static final int iv_search_record2 = 2114127385;
  
        public static final int iv_search_wealth1 = 2114127386;
  
        public static final int iv_search_wealth2 = 2114127387;
  
        public static final int iv_second_champion = 2114127388;
  
        public static final int iv_second_head = 2114127389;
  
        public static final int iv_second_head_frame = 2114127390;
  
        public static final int iv_second_online = 2114127391;
  
        public static final int iv_second_pking = 2114127392;
  
        public static final int iv_second_type = 2114127393;
  
        public static final int iv_send_avatar = 2114127397;
  
        public static final int iv_send_sex = 2114127398;
  
        public static final int iv_sex = 2114127401;
  
        public static final int iv_share = 2114127402;
  
        public static final int iv_share_content = 2114127403;
  
        public static final int iv_sign_tips = 2114127405;
  
        public static final int iv_sign_title = 2114127406;
  
        public static final int iv_status_1 = 2114127410;
  
        public static final int iv_status_2 = 2114127411;
  
        public static final int iv_status_3 = 2114127412;
  
        public static final int iv_status_4 = 2114127413;
  
        public static final int iv_status_5 = 2114127414;
  
        public static final int iv_status_6 = 2114127415;
  
        public static final int iv_status_7 = 2114127416;
  
        public static final int iv_third_champion = 2114127423;
  
        public static final int iv_third_head = 2114127424;
  
        public static final int iv_third_head_frame = 2114127425;
  
        public static final int iv_third_online = 2114127426;
  
        public static final int iv_third_pking = 2114127427;
  
        public static final int iv_third_type = 2114127428;
  
        public static final int iv_title = 2114127429;
  
        public static final int iv_to1 = 2114127430;
  
        public static final int iv_to2 = 2114127431;
  
        public static final int iv_topSex = 2114127432;
  
        public static final int iv_triangle = 2114127435;
  
        public static final int iv_type = 2114127436;
  
        public static final int iv_voice_mic = 2114127440;
  
        public static final int iv_voice_playing = 2114127441;
  
        public static final int iv_wealth = 2114127444;
  
        public static final int layout = 2114127457;
  
        public static final int layout1 = 2114127458;
  
        public static final int layout2 = 2114127459;
  
        public static final int layout3 = 2114127460;
  
        public static final int layoutBottom = 2114127462;
  
        public static final int layoutButton = 2114127463;
  
        public static final int layoutContent = 2114127465;
  
        public static final int layoutDiamond = 2114127467;
  
        public static final int layoutEmpty = 2114127468;
  
        public static final int layoutLevel = 2114127471;
  
        public static final int layoutRecommend = 2114127478;
  
        public static final int layoutRecycler = 2114127479;
  
        public static final int layoutSkillLevel = 2114127501;
  
        public static final int layoutSound = 2114127502;
  
        public static final int layoutTitle = 2114127506;
  
        public static final int layout_accept_order = 2114127509;
  
        public static final int layout_button0 = 2114127515;
  
        public static final int layout_button1 = 2114127516;
  
        public static final int layout_constraint = 2114127520;
  
        public static final int layout_content = 2114127522;
  
        public static final int layout_content1 = 2114127523;
  
        public static final int layout_content2 = 2114127524;
  
        public static final int layout_content3 = 2114127525;
  
        public static final int layout_control = 2114127526;
  
        public static final int layout_day_1 = 2114127527;
  
        public static final int layout_day_2 = 2114127528;
  
        public static final int layout_day_3 = 2114127529;
  
        public static final int layout_day_4 = 2114127530;
  
        public static final int layout_day_5 = 2114127531;
  
        public static final int layout_day_6 = 2114127532;
  
        public static final int layout_day_7 = 2114127533;
  
        public static final int layout_refresh = 2114127543;
  
        public static final int layout_root = 2114127546;
  
        public static final int layout_sign_title = 2114127551;
  
        public static final int line = 2114127586;
  
        public static final int line1 = 2114127587;
  
        public static final int line2 = 2114127588;
  
        public static final int line_layout = 2114127590;
  
        public static final int linearLayout = 2114127592;
  
        public static final int listview = 2114127595;
  
        public static final int llBkg = 2114127599;
  
        public static final int llBtnGroup = 2114127603;
  
        public static final int llButtons = 2114127604;
  
        public static final int llClan = 2114127609;
  
        public static final int llContent = 2114127612;
  
        public static final int llCouponName = 2114127613;
  
        public static final int llGameInfo = 2114127623;
  
        public static final int llHis = 2114127629;
  
        public static final int llHotWord = 2114127631;
  
        public static final int llNoResult = 2114127645;
  
        public static final int llOderVoiceIntroduce = 2114127648;
  
        public static final int llOnline = 2114127649;
  
        public static final int llOptionsContainer = 2114127651;
  
        public static final int llOrderTypeContainer = 2114127652;
  
        public static final int llSearchView = 2114127662;
  
        public static final int llSelectCoupon = 2114127664;
  
        public static final int llSelectTime = 2114127665;
  
        public static final int llShareFriend = 2114127667;
  
        public static final int llSkillLevelEdit = 2114127668;
  
        public static final int llSkillLevelHint = 2114127669;
  
        public static final int ll_bottom_bg = 2114127685;
  
        public static final int ll_clan = 2114127688;
  
        public static final int ll_close = 2114127689;
  
        public static final int ll_content = 2114127692;
  
        public static final int ll_custom_item = 2114127694;
  
        public static final int ll_empty = 2114127696;
  
        public static final int ll_first_value = 2114127701;
  
        public static final int ll_gift_root = 2114127711;
  
        public static final int ll_hall_community = 2114127716;
  
        public static final int ll_hall_info = 2114127717;
  
        public static final int ll_hall_main = 2114127718;
  
        public static final int ll_hall_msg = 2114127719;
  
        public static final int ll_hall_yule = 2114127720;
  
        public static final int ll_head = 2114127721;
  
        public static final int ll_home_toolbar = 2114127726;
  
        public static final int ll_hot = 2114127727;
  
        public static final int ll_hottest_part_item = 2114127728;
  
        public static final int ll_id_item = 2114127729;
  
        public static final int ll_item = 2114127734;
  
        public static final int ll_like = 2114127742;
  
        public static final int ll_look = 2114127743;
  
        public static final int ll_more = 2114127748;
  
        public static final int ll_more_hottest_item = 2114127749;
  
        public static final int ll_navigation = 2114127752;
  
        public static final int ll_rank_title = 2114127764;
  
        public static final int ll_recording = 2114127765;
  
        public static final int ll_room_item = 2114127767;
  
        public static final int ll_root = 2114127768;
  
        public static final int ll_second_name = 2114127772;
  
        public static final int ll_second_value = 2114127773;
  
        public static final int ll_share = 2114127776;
  
        public static final int ll_skill = 2114127777;
  
        public static final int ll_third_value = 2114127780;
  
        public static final int ll_top = 2114127785;
  
        public static final int ll_top_bg = 2114127786;
  
        public static final int ll_top_price = 2114127788;
  
        public static final int ll_voice_play = 2114127796;
  
        public static final int ll_voice_record = 2114127797;
  
        public static final int llt_delete_pic = 2114127806;
  
        public static final int llt_dynamic_container = 2114127807;
  
        public static final int llt_gift = 2114127810;
  
        public static final int llt_gv_one_dots = 2114127817;
  
        public static final int llt_hottest_container = 2114127818;
  
        public static final int llt_msg_tips = 2114127822;
  
        public static final int llt_network_state_show_hot = 2114127823;
  
        public static final int llt_recommand_head = 2114127825;
  
        public static final int llt_save_pic = 2114127827;
  
        public static final int llt_text = 2114127829;
  
        public static final int llt_text_bottom_bg = 2114127830;
  
        public static final int llt_want_below = 2114127831;
  
        public static final int load_img = 2114127832;
  
        public static final int loading = 2114127833;
  
        public static final int location_img = 2114127840;
  
        public static final int location_title = 2114127842;
  
        public static final int lottieLoadingView = 2114127852;
  
        public static final int lottie_view = 2114127858;
  
        public static final int lv_playerlist = 2114127866;
  
        public static final int main_permission_btn = 2114127873;
  
        public static final int main_permission_ic = 2114127874;
  
        public static final int main_permission_tip = 2114127875;
  
        public static final int main_tab_layout = 2114127876;
  
        public static final int makefriend_viewpager = 2114127877;
  
        public static final int menu_img = 2114127886;
  
        public static final int message = 2114127887;
  
        public static final int message_tv = 2114127897;
  
        public static final int min = 2114127899;
  
        public static final int month = 2114127902;
  
        public static final int mvpFrame = 2114127917;
  
        public static final int name_layout = 2114127922;
  
        public static final int name_text = 2114127924;
  
        public static final int nearby_choose_iv = 2114127925;
  
        public static final int nextGuideBtn = 2114127927;
  
        public static final int no_network_tip = 2114127936;
  
        public static final int normal = 2114127937;
  
        public static final int noting_tv = 2114127938;
  
        public static final int numTv1 = 2114127940;
  
        public static final int numTv2 = 2114127941;
  
        public static final int numTv3 = 2114127942;
  
        public static final int onlineAnimation = 2114127954;
  
        public static final int online_num_tv = 2114127955;
  
        public static final int open_push_dialog_button = 2114127959;
  
        public static final int open_push_dialog_close = 2114127960;
  
        public static final int open_push_dialog_content = 2114127961;
  
        public static final int open_push_dialog_pic = 2114127962;
  
        public static final int open_push_dialog_title = 2114127963;
  
        public static final int operate_tv = 2114127964;
  
        public static final int options1 = 2114127967;
  
        public static final int options2 = 2114127968;
  
        public static final int options3 = 2114127969;
  
        public static final int optionspicker = 2114127970;
  
        public static final int orderAppealStatusView = 2114127971;
  
        public static final int orderBtn = 2114127972;
  
        public static final int orderCount = 2114127973;
  
        public static final int orderDetailTimeView = 2114127974;
  
        public static final int orderInfoView = 2114127975;
  
        public static final int orderProgressLayout = 2114127977;
  
        public static final int orderRecordView = 2114127978;
  
        public static final int orderSkillCertificationStepView = 2114127979;
  
        public static final int orderSkillCertificationVoiceView = 2114127980;
  
        public static final int orderSkillPriceView = 2114127982;
  
        public static final int orderSkillUnCertifiedView = 2114127983;
  
        public static final int orderSkillsCertifiedView = 2114127984;
  
        public static final int orderStatusButtonView = 2114127985;
  
        public static final int orderStatusLayout = 2114127986;
  
        public static final int orderStatusView = 2114127987;
  
        public static final int orderVoiceView = 2114127988;
  
        public static final int order_all_tv = 2114127989;
  
        public static final int order_banner = 2114127990;
  
        public static final int order_bg_default_noorder = 2114127991;
  
        public static final int order_boy_tv = 2114127992;
  
        public static final int order_cancel_btn = 2114127993;
  
        public static final int order_cancel_tv = 2114127994;
  
        public static final int order_category_name_tv = 2114127995;
  
        public static final int order_category_select_iv = 2114127996;
  
        public static final int order_chat_tv = 2114127997;
  
        public static final int order_clan_img = 2114127998;
  
        public static final int order_clan_layout = 2114127999;
  
        public static final int order_clan_name = 2114128000;
  
        public static final int order_clan_name_tv = 2114128001;
  
        public static final int order_confirm_btn = 2114128002;
  
        public static final int order_container = 2114128003;
  
        public static final int order_count_tv = 2114128004;
  
        public static final int order_desc_gb = 2114128005;
  
        public static final int order_dispatch_accept_et = 2114128006;
  
        public static final int order_dispatch_all_rb = 2114128007;
  
        public static final int order_dispatch_boss_icon = 2114128008;
  
        public static final int order_dispatch_boss_id_tv = 2114128009;
  
        public static final int order_dispatch_boss_name_tv = 2114128010;
  
        public static final int order_dispatch_btn = 2114128011;
  
        public static final int order_dispatch_close_iv = 2114128012;
  
        public static final int order_dispatch_female_rb = 2114128013;
  
        public static final int order_dispatch_finish_btn = 2114128014;
  
        public static final int order_dispatch_gender_rg = 2114128015;
  
        public static final int order_dispatch_male_rb = 2114128016;
  
        public static final int order_dispatch_player_et = 2114128017;
  
        public static final int order_dispatch_skill_view = 2114128018;
  
        public static final int order_dispatch_time_tv = 2114128019;
  
        public static final int order_dispatch_tip = 2114128020;
  
        public static final int order_dispatching_close_iv = 2114128021;
  
        public static final int order_footer_divider_view = 2114128022;
  
        public static final int order_footer_ll = 2114128023;
  
        public static final int order_girl_tv = 2114128024;
  
        public static final int order_gold_tv = 2114128025;
  
        public static final int order_gold_unit_tv = 2114128026;
  
        public static final int order_history_indicate = 2114128027;
  
        public static final int order_history_viewpager = 2114128028;
  
        public static final int order_im_top_indicate = 2114128029;
  
        public static final int order_im_top_viewpager = 2114128030;
  
        public static final int order_info_indicate = 2114128031;
  
        public static final int order_info_tv = 2114128032;
  
        public static final int order_info_viewpager = 2114128033;
  
        public static final int order_item_im_top_panel_layout = 2114128034;
  
        public static final int order_item_level_check_iv = 2114128035;
  
        public static final int order_item_level_iv = 2114128036;
  
        public static final int order_item_level_tv = 2114128037;
  
        public static final int order_level_cancel_tv = 2114128044;
  
        public static final int order_level_confirm_tv = 2114128045;
  
        public static final int order_level_rv = 2114128046;
  
        public static final int order_make_total_price_layout = 2114128047;
  
        public static final int order_make_total_price_title = 2114128048;
  
        public static final int order_modify_btn = 2114128049;
  
        public static final int order_online_view = 2114128063;
  
        public static final int order_operate_recycler_view = 2114128064;
  
        public static final int order_photo_view = 2114128065;
  
        public static final int order_player_avatar_iv = 2114128066;
  
        public static final int order_player_corner_iv = 2114128067;
  
        public static final int order_player_iv = 2114128068;
  
        public static final int order_player_level_view = 2114128069;
  
        public static final int order_player_name_tv = 2114128070;
  
        public static final int order_record_empty_layout = 2114128072;
  
        public static final int order_record_empty_tv = 2114128073;
  
        public static final int order_record_recycler_view = 2114128074;
  
        public static final int order_record_refresh_layout = 2114128075;
  
        public static final int order_record_time_type = 2114128076;
  
        public static final int order_record_time_type_arrow = 2114128077;
  
        public static final int order_record_time_type_layout = 2114128078;
  
        public static final int order_record_title_layout = 2114128079;
  
        public static final int order_record_total_num = 2114128080;
  
        public static final int order_record_total_tick = 2114128081;
  
        public static final int order_record_type_tv = 2114128082;
  
        public static final int order_redispatch_btn = 2114128083;
  
        public static final int order_seller_count_tv = 2114128084;
  
        public static final int order_seller_level_iv = 2114128085;
  
        public static final int order_seller_name_tv = 2114128086;
  
        public static final int order_seller_online_status_tv = 2114128087;
  
        public static final int order_seller_order_gb = 2114128088;
  
        public static final int order_seller_rv = 2114128089;
  
        public static final int order_seller_sex_iv = 2114128090;
  
        public static final int order_seller_skill_name_tv = 2114128091;
  
        public static final int order_seller_skill_new_price_tv = 2114128092;
  
        public static final int order_seller_skill_price_tv = 2114128093;
  
        public static final int order_seller_voice_gb = 2114128094;
  
        public static final int order_send_type_tv = 2114128095;
  
        public static final int order_server_button = 2114128096;
  
        public static final int order_server_clan_img = 2114128097;
  
        public static final int order_server_clan_layout = 2114128098;
  
        public static final int order_server_clan_name = 2114128099;
  
        public static final int order_server_head_iv = 2114128100;
  
        public static final int order_server_head_layout = 2114128101;
  
        public static final int order_server_info = 2114128102;
  
        public static final int order_server_layout = 2114128103;
  
        public static final int order_server_level_view = 2114128104;
  
        public static final int order_server_name = 2114128105;
  
        public static final int order_server_skill_more = 2114128106;
  
        public static final int order_server_skill_view = 2114128107;
  
        public static final int order_server_status_tv = 2114128108;
  
        public static final int order_setting_tv = 2114128109;
  
        public static final int order_skill_iv = 2114128110;
  
        public static final int order_skill_label_tv = 2114128111;
  
        public static final int order_skill_level_btn = 2114128112;
  
        public static final int order_skill_type = 2114128113;
  
        public static final int order_status_buttonView = 2114128114;
  
        public static final int order_status_item_iv = 2114128115;
  
        public static final int order_status_item_tv = 2114128116;
  
        public static final int order_status_line = 2114128117;
  
        public static final int order_status_line_view = 2114128118;
  
        public static final int order_status_tv = 2114128119;
  
        public static final int order_time_tv = 2114128120;
  
        public static final int order_type_bg = 2114128121;
  
        public static final int order_type_icon_iv = 2114128122;
  
        public static final int order_type_iv = 2114128123;
  
        public static final int order_user_rv = 2114128124;
  
        public static final int order_voice_anim_svga = 2114128125;
  
        public static final int order_voice_contanier_rl = 2114128126;
  
        public static final int order_voice_play_iv = 2114128127;
  
        public static final int order_voice_play_time_tv = 2114128128;
  
        public static final int outline = 2114128130;
  
        public static final int pager = 2114128131;
  
        public static final int perservation = 2114128147;
  
        public static final int phone_img = 2114128149;
  
        public static final int phone_title = 2114128150;
  
        public static final int photo_examine_btn = 2114128153;
  
        public static final int photo_iv = 2114128156;
  
        public static final int pkIcon = 2114128164;
  
        public static final int playView = 2114128203;
  
        public static final int player_age_ly = 2114128214;
  
        public static final int player_age_status_tv = 2114128215;
  
        public static final int player_sex_iv = 2114128229;
  
        public static final int price_title = 2114128256;
  
        public static final int progress_load_img = 2114128287;
  
        public static final int progress_tips = 2114128288;
  
        public static final int progress_wheel = 2114128289;
  
        public static final int rankImgHead = 2114128303;
  
        public static final int rankIndex = 2114128304;
  
        public static final int rankMagicIndicator = 2114128309;
  
        public static final int rankMsg = 2114128310;
  
        public static final int rankName = 2114128311;
  
        public static final int rankSex = 2114128312;
  
        public static final int rank_bottom_linear_layout = 2114128315;
  
        public static final int rank_gapval = 2114128316;
  
        public static final int rank_gift_imageview = 2114128317;
  
        public static final int rank_gift_linearlayout = 2114128318;
  
        public static final int rank_gift_num = 2114128319;
  
        public static final int rank_head_iv = 2114128324;
  
        public static final int rank_line = 2114128325;
  
        public static final int rank_magicindicator = 2114128326;
  
        public static final int rank_no = 2114128328;
  
        public static final int rank_one = 2114128329;
  
        public static final int rank_rv = 2114128331;
  
        public static final int rank_second_gift_imageview = 2114128332;
  
        public static final int rank_second_gift_num = 2114128333;
  
        public static final int rank_three = 2114128340;
  
        public static final int rank_title_linear_layout = 2114128341;
  
        public static final int rank_two = 2114128342;
  
        public static final int rcvConditions = 2114128361;
  
        public static final int rcvCoupon = 2114128362;
  
        public static final int rcvFriends = 2114128364;
  
        public static final int recommand_user = 2114128383;
  
        public static final int recyclerView = 2114128391;
  
        public static final int recyclerViewPhoto = 2114128399;
  
        public static final int recyclerView_custom_label_item = 2114128400;
  
        public static final int recyclerView_latest_part = 2114128401;
  
        public static final int recycler_view = 2114128403;
  
        public static final int recyclerview = 2114128404;
  
        public static final int refreshLayout = 2114128406;
  
        public static final int refresh_btn = 2114128408;
  
        public static final int refresh_layout = 2114128409;
  
        public static final int refreshing_icon = 2114128411;
  
        public static final int refreshlayout = 2114128412;
  
        public static final int refreshview_footer_content = 2114128413;
  
        public static final int refuse_content_tag = 2114128414;
  
        public static final int refuse_order_btn = 2114128415;
  
        public static final int refuse_order_et = 2114128416;
  
        public static final int refuse_tips = 2114128417;
  
        public static final int refuse_title = 2114128418;
  
        public static final int registerLeftTime = 2114128419;
  
        public static final int rel_circle = 2114128422;
  
        public static final int rightBtns = 2114128443;
  
        public static final int right_text = 2114128462;
  
        public static final int riv = 2114128464;
  
        public static final int rlHead = 2114128467;
  
        public static final int rl_line = 2114128482;
  
        public static final int rl_rank_bottom = 2114128489;
  
        public static final int rl_rank_title = 2114128490;
  
        public static final int rl_top = 2114128498;
  
        public static final int rlt_rootview_latest = 2114128502;
  
        public static final int rlv_recyclerview = 2114128504;
  
        public static final int room_friend_bg = 2114128558;
  
        public static final int room_friend_gem = 2114128559;
  
        public static final int room_tv_intimate_level_up = 2114128599;
  
        public static final int root = 2114128604;
  
        public static final int root_layout = 2114128607;
  
        public static final int root_view = 2114128608;
  
        public static final int rvAd = 2114128615;
  
        public static final int rvImageSelect = 2114128621;
  
        public static final int rvImages = 2114128622;
  
        public static final int rvMakeOrderHistory = 2114128624;
  
        public static final int rvMatrix = 2114128625;
  
        public static final int rvMessages = 2114128626;
  
        public static final int rvOderSkillsCertified = 2114128628;
  
        public static final int rvOderSkillsUnCertified = 2114128629;
  
        public static final int rvOnlinePlayer = 2114128630;
  
        public static final int rvPlayer = 2114128633;
  
        public static final int rvRank = 2114128635;
  
        public static final int rvRoom = 2114128637;
  
        public static final int rvRoomImgs = 2114128638;
  
        public static final int rvSelfSortSkill = 2114128641;
  
        public static final int rvSortSkill = 2114128642;
  
        public static final int rv_order_price_type = 2114128653;
  
        public static final int rv_order_rank_data = 2114128654;
  
        public static final int rv_order_skill = 2114128655;
  
        public static final int rv_order_type = 2114128656;
  
        public static final int save_img = 2114128669;
  
        public static final int save_title = 2114128670;
  
        public static final int scrollView = 2114128686;
  
        public static final int search_back = 2114128692;
  
        public static final int search_bg = 2114128693;
  
        public static final int search_change = 2114128694;
  
        public static final int search_content = 2114128696;
  
        public static final int search_delete = 2114128697;
  
        public static final int search_his_layout = 2114128698;
  
        public static final int search_list = 2114128703;
  
        public static final int search_none = 2114128705;
  
        public static final int search_text = 2114128706;
  
        public static final int search_word = 2114128707;
  
        public static final int search_word_layout = 2114128708;
  
        public static final int second = 2114128709;
  
        public static final int seekBar = 2114128710;
  
        public static final int sex_iamge = 2114128731;
  
        public static final int share_close_iv = 2114128733;
  
        public static final int share_friend = 2114128734;
  
        public static final int share_qq = 2114128735;
  
        public static final int share_qq_zone = 2114128736;
  
        public static final int share_sina_weibo = 2114128737;
  
        public static final int share_trend = 2114128738;
  
        public static final int share_wechat = 2114128739;
  
        public static final int share_wechat_moments = 2114128740;
  
        public static final int skillDesTv = 2114128751;
  
        public static final int skillLogoIv = 2114128753;
  
        public static final int skillVoiceView = 2114128756;
  
        public static final int skill_container_ll = 2114128758;
  
        public static final int skill_new_price_tv = 2114128759;
  
        public static final int skill_none_tv = 2114128760;
  
        public static final int skill_photo_iv = 2114128761;
  
        public static final int skill_price_tv = 2114128762;
  
        public static final int skill_rv = 2114128763;
  
        public static final int skill_title_bar_rl = 2114128764;
  
        public static final int skill_view = 2114128765;
  
        public static final int skin_ic_default_page_no_search = 2114128766;
  
        public static final int skipGuideBtn = 2114128767;
  
        public static final int smartRefreshLayout = 2114128773;
  
        public static final int snack_des_tv = 2114128776;
  
        public static final int snack_iv = 2114128777;
  
        public static final int snack_title_tv = 2114128778;
  
        public static final int star_image = 2114128785;
  
        public static final int startRatingView = 2114128787;
  
        public static final int startTitleTv = 2114128788;
  
        public static final int startView = 2114128789;
  
        public static final int status1 = 2114128793;
  
        public static final int status2 = 2114128794;
  
        public static final int status3 = 2114128795;
  
        public static final int status4 = 2114128796;
  
        public static final int status5 = 2114128797;
  
        public static final int status6 = 2114128798;
  
        public static final int status7 = 2114128799;
  
        public static final int subCommentBtn = 2114128802;
  
        public static final int svgaIv = 2114128812;
  
        public static final int svga_hall_community = 2114128815;
  
        public static final int svga_hall_main = 2114128816;
  
        public static final int svga_hall_msg = 2114128817;
  
        public static final int svga_hall_my_info = 2114128818;
  
        public static final int svga_hall_yule = 2114128819;
  
        public static final int svga_warp_ll = 2114128823;
  
        public static final int switchButton = 2114128827;
  
        public static final int swt_accept_order_msg = 2114128832;
  
        public static final int tab_id_item_indicator = 2114128837;
  
        public static final int tab_id_item_text = 2114128838;
  
        public static final int tab_item_indicator = 2114128840;
  
        public static final int tab_item_text = 2114128841;
  
        public static final int tab_room_item_indicator = 2114128843;
  
        public static final int tab_room_item_text = 2114128844;
  
        public static final int tag = 2114128846;
  
        public static final int tagDialogTitleTv = 2114128849;
  
        public static final int tagName = 2114128852;
  
        public static final int tagOnlineStatus = 2114128854;
  
        public static final int tagRecyclerView = 2114128855;
  
        public static final int tagTitleTv = 2114128857;
  
        public static final int tag_layout_helper_bg = 2114128871;
  
        public static final int teamList = 2114128876;
  
        public static final int textView1 = 2114128881;
  
        public static final int text_desc = 2114128900;
  
        public static final int text_value = 2114128904;
  
        public static final int time = 2114128906;
  
        public static final int timepicker = 2114128916;
  
        public static final int title = 2114128921;
  
        public static final int titleView = 2114128926;
  
        public static final int title_line_view = 2114128928;
  
        public static final int title_tv = 2114128929;
  
        public static final int toolbar = 2114128932;
  
        public static final int top = 2114128935;
  
        public static final int topLeftLottieView = 2114128940;
  
        public static final int topRightLottieView = 2114128941;
  
        public static final int total_text = 2114128947;
  
        public static final int trend_add_photo = 2114128952;
  
        public static final int trend_del_photo = 2114128974;
  
        public static final int trend_gif_tag = 2114128978;
  
        public static final int trend_photo = 2114129014;
  
        public static final int triangle_view = 2114129044;
  
        public static final int tvAmount = 2114129052;
  
        public static final int tvAppealCommentNum = 2114129054;
  
        public static final int tvAppealContent = 2114129055;
  
        public static final int tvAppealDialogNum = 2114129056;
  
        public static final int tvAppealNum = 2114129057;
  
        public static final int tvBossName = 2114129058;
  
        public static final int tvButton0 = 2114129060;
  
        public static final int tvButton1 = 2114129061;
  
        public static final int tvCancel = 2114129062;
  
        public static final int tvCancel1 = 2114129063;
  
        public static final int tvCategoryName = 2114129064;
  
        public static final int tvClan = 2114129070;
  
        public static final int tvClose = 2114129075;
  
        public static final int tvConditionName = 2114129076;
  
        public static final int tvConfirm = 2114129077;
  
        public static final int tvContent = 2114129078;
  
        public static final int tvCopy = 2114129080;
  
        public static final int tvCopyWriting = 2114129081;
  
        public static final int tvCount = 2114129082;
  
        public static final int tvCountDown = 2114129083;
  
        public static final int tvCoupon = 2114129084;
  
        public static final int tvCouponLimitedDesc = 2114129085;
  
        public static final int tvCouponName = 2114129086;
  
        public static final int tvCouponTag = 2114129087;
  
        public static final int tvCouponValidTime = 2114129088;
  
        public static final int tvDesc = 2114129094;
  
        public static final int tvDetailType = 2114129098;
  
        public static final int tvDiamond = 2114129099;
  
        public static final int tvDiscount = 2114129100;
  
        public static final int tvDiscountHint = 2114129101;
  
        public static final int tvDot = 2114129104;
  
        public static final int tvEmpty = 2114129106;
  
        public static final int tvFeedback = 2114129110;
  
        public static final int tvGetBill = 2114129118;
  
        public static final int tvGo = 2114129123;
  
        public static final int tvHallCardPlayerName = 2114129125;
  
        public static final int tvHallCardPriceAmount = 2114129126;
  
        public static final int tvHallCardPriceUnit = 2114129127;
  
        public static final int tvHeadFail = 2114129128;
  
        public static final int tvHomePicHint = 2114129130;
  
        public static final int tvHomePicStatus = 2114129131;
  
        public static final int tvHotPk = 2114129133;
  
        public static final int tvId = 2114129136;
  
        public static final int tvIntroduceNum = 2114129138;
  
        public static final int tvKefu = 2114129140;
  
        public static final int tvLevelTitle = 2114129142;
  
        public static final int tvMakeOrderHistory = 2114129150;
  
        public static final int tvMakeOrderTime = 2114129151;
  
        public static final int tvMineSkill = 2114129155;
  
        public static final int tvMvpDesc = 2114129163;
  
        public static final int tvMvpName = 2114129164;
  
        public static final int tvName = 2114129167;
  
        public static final int tvNoCoupon = 2114129173;
  
        public static final int tvNoSearchHis = 2114129174;
  
        public static final int tvNotAccounted = 2114129176;
  
        public static final int tvNum = 2114129178;
  
        public static final int tvOderCounts = 2114129179;
  
        public static final int tvOderSkillLevelName = 2114129180;
  
        public static final int tvOderSkillLevelScreenShotName = 2114129181;
  
        public static final int tvOderSkillVoiceRerecord = 2114129182;
  
        public static final int tvOk = 2114129183;
  
        public static final int tvOnline = 2114129184;
  
        public static final int tvOrderClanName = 2114129189;
  
        public static final int tvOrderComplaint = 2114129190;
  
        public static final int tvOrderCount = 2114129191;
  
        public static final int tvOrderFollow = 2114129192;
  
        public static final int tvOrderGold = 2114129193;
  
        public static final int tvOrderId = 2114129194;
  
        public static final int tvOrderName = 2114129195;
  
        public static final int tvOrderNo = 2114129196;
  
        public static final int tvOrderNum = 2114129197;
  
        public static final int tvOrderNumHint = 2114129198;
  
        public static final int tvOrderPlayerName = 2114129199;
  
        public static final int tvOrderPredictEarningsTip = 2114129200;
  
        public static final int tvOrderPrice = 2114129201;
  
        public static final int tvOrderPriceUnit = 2114129202;
  
        public static final int tvOrderRecordEarnings = 2114129203;
  
        public static final int tvOrderRecordPredictEarnings = 2114129204;
  
        public static final int tvOrderServiceTime = 2114129205;
  
        public static final int tvOrderServiceTimeLayout = 2114129206;
  
        public static final int tvOrderServiceTimeUnit = 2114129207;
  
        public static final int tvOrderSkillCount = 2114129208;
  
        public static final int tvOrderSkillDesc = 2114129209;
  
        public static final int tvOrderSkillLevel = 2114129210;
  
        public static final int tvOrderSkillName = 2114129211;
  
        public static final int tvOrderSkillPoint = 2114129212;
  
        public static final int tvOrderStatus = 2114129213;
  
        public static final int tvOrderTextView1 = 2114129214;
  
        public static final int tvOrderTime = 2114129215;
  
        public static final int tvOrderTimeUnit = 2114129216;
  
        public static final int tvOrderTips = 2114129217;
  
        public static final int tvOrderType = 2114129218;
  
        public static final int tvOrderTypeInitPrice = 2114129219;
  
        public static final int tvOrderTypeName = 2114129220;
  
        public static final int tvOrderVoiceIntroduceTime = 2114129221;
  
        public static final int tvOrderinfo = 2114129222;
  
        public static final int tvPkMvpName = 2114129227;
  
        public static final int tvPlayer = 2114129228;
  
        public static final int tvPredictEarnings = 2114129238;
  
        public static final int tvPredictEarningsHint = 2114129239;
  
        public static final int tvPrice = 2114129241;
  
        public static final int tvReceiptOrderHistory = 2114129251;
  
        public static final int tvRecordAgain = 2114129255;
  
        public static final int tvRecordFinish = 2114129256;
  
        public static final int tvRecordHint = 2114129257;
  
        public static final int tvRefund = 2114129259;
  
        public static final int tvReset = 2114129262;
  
        public static final int tvRight = 2114129265;
  
        public static final int tvRoomId = 2114129269;
  
        public static final int tvRoomName = 2114129270;
  
        public static final int tvScreenShort = 2114129283;
  
        public static final int tvScreenShotHint = 2114129284;
  
        public static final int tvSelectedCouponName = 2114129286;
  
        public static final int tvSelectedTime = 2114129287;
  
        public static final int tvServerName = 2114129289;
  
        public static final int tvServicing = 2114129290;
  
        public static final int tvSexAndAge = 2114129292;
  
        public static final int tvSkill = 2114129295;
  
        public static final int tvSkillCertified = 2114129296;
  
        public static final int tvSkillCount = 2114129297;
  
        public static final int tvSkillCouponPrice = 2114129298;
  
        public static final int tvSkillCustomerReview = 2114129299;
  
        public static final int tvSkillDesc = 2114129300;
  
        public static final int tvSkillHeadIntroduce = 2114129301;
  
        public static final int tvSkillIntroduce = 2114129302;
  
        public static final int tvSkillIntroduceFail = 2114129303;
  
        public static final int tvSkillIntroduceStatus = 2114129304;
  
        public static final int tvSkillLevel = 2114129305;
  
        public static final int tvSkillLevelFail = 2114129306;
  
        public static final int tvSkillLevelStatus = 2114129307;
  
        public static final int tvSkillName = 2114129308;
  
        public static final int tvSkillPicShowFail = 2114129309;
  
        public static final int tvSkillPrice = 2114129310;
  
        public static final int tvSkillPriceLine = 2114129311;
  
        public static final int tvSkillPriceType = 2114129312;
  
        public static final int tvSkillPriceUnit = 2114129313;
  
        public static final int tvSkillSoundShowFail = 2114129314;
  
        public static final int tvSkillVoiceFail = 2114129315;
  
        public static final int tvSkillVoiceStatus = 2114129316;
  
        public static final int tvSkillWriteInfo = 2114129317;
  
        public static final int tvSoundContent = 2114129319;
  
        public static final int tvSoundTitle = 2114129320;
  
        public static final int tvStatus = 2114129324;
  
        public static final int tvStatusDesc = 2114129325;
  
        public static final int tvStatusHint = 2114129326;
  
        public static final int tvStatusTips = 2114129327;
  
        public static final int tvStatusTitle = 2114129328;
  
        public static final int tvSure = 2114129332;
  
        public static final int tvTime = 2114129335;
  
        public static final int tvTimeHint = 2114129337;
  
        public static final int tvTitle = 2114129339;
  
        public static final int tvToChat = 2114129342;
  
        public static final int tvToOrder = 2114129343;
  
        public static final int tvTopTitle = 2114129344;
  
        public static final int tvUnit = 2114129350;
  
        public static final int tvUserName = 2114129351;
  
        public static final int tvValidTime = 2114129353;
  
        public static final int tvVoiceTime = 2114129355;
  
        public static final int tvYuLeTitle = 2114129363;
  
        public static final int tv_accounted = 2114129367;
  
        public static final int tv_add = 2114129368;
  
        public static final int tv_add_manager = 2114129369;
  
        public static final int tv_agree = 2114129370;
  
        public static final int tv_all = 2114129371;
  
        public static final int tv_asset = 2114129379;
  
        public static final int tv_base_gold = 2114129385;
  
        public static final int tv_bottom_line = 2114129401;
  
        public static final int tv_broadcast_desc1 = 2114129403;
  
        public static final int tv_broadcast_desc2 = 2114129404;
  
        public static final int tv_browse = 2114129405;
  
        public static final int tv_cancel = 2114129408;
  
        public static final int tv_check_privacy = 2114129414;
  
        public static final int tv_choice_picture = 2114129415;
  
        public static final int tv_clan_hint = 2114129418;
  
        public static final int tv_click_privacy = 2114129421;
  
        public static final int tv_colum_line = 2114129424;
  
        public static final int tv_content = 2114129426;
  
        public static final int tv_count_1 = 2114129427;
  
        public static final int tv_count_2 = 2114129428;
  
        public static final int tv_count_3 = 2114129429;
  
        public static final int tv_count_down_tip = 2114129430;
  
        public static final int tv_date = 2114129433;
  
        public static final int tv_delete = 2114129444;
  
        public static final int tv_desc = 2114129445;
  
        public static final int tv_dynamic_label = 2114129448;
  
        public static final int tv_empty = 2114129449;
  
        public static final int tv_enter_room = 2114129453;
  
        public static final int tv_feedback_submit = 2114129457;
  
        public static final int tv_first_name = 2114129458;
  
        public static final int tv_first_value = 2114129459;
  
        public static final int tv_float_id = 2114129460;
  
        public static final int tv_float_name = 2114129461;
  
        public static final int tv_friends = 2114129470;
  
        public static final int tv_get_name = 2114129473;
  
        public static final int tv_gift = 2114129474;
  
        public static final int tv_gift_name = 2114129479;
  
        public static final int tv_gold = 2114129490;
  
        public static final int tv_guide = 2114129510;
  
        public static final int tv_hall_close_young_mode = 2114129513;
  
        public static final int tv_hall_community = 2114129514;
  
        public static final int tv_hall_community_unread_msg = 2114129515;
  
        public static final int tv_hall_main = 2114129516;
  
        public static final int tv_hall_msg = 2114129517;
  
        public static final int tv_hall_my_info = 2114129518;
  
        public static final int tv_hall_my_unread_msg = 2114129519;
  
        public static final int tv_hall_unread_msg = 2114129520;
  
        public static final int tv_hall_yule = 2114129521;
  
        public static final int tv_heaId = 2114129522;
  
        public static final int tv_head_hint = 2114129523;
  
        public static final int tv_hight_quality = 2114129528;
  
        public static final int tv_hottest_label = 2114129533;
  
        public static final int tv_id = 2114129534;
  
        public static final int tv_in_room_hint = 2114129536;
  
        public static final int tv_in_room_name = 2114129537;
  
        public static final int tv_invite_id = 2114129546;
  
        public static final int tv_invite_name = 2114129547;
  
        public static final int tv_jump = 2114129548;
  
        public static final int tv_latest_room_id = 2114129552;
  
        public static final int tv_latest_room_name = 2114129553;
  
        public static final int tv_latest_room_number = 2114129554;
  
        public static final int tv_left_name = 2114129555;
  
        public static final int tv_like = 2114129565;
  
        public static final int tv_look = 2114129567;
  
        public static final int tv_look_order = 2114129568;
  
        public static final int tv_make_order_clan = 2114129572;
  
        public static final int tv_make_order_name = 2114129573;
  
        public static final int tv_make_order_newuser_layout = 2114129574;
  
        public static final int tv_make_order_newuser_real_price = 2114129575;
  
        public static final int tv_make_order_newuser_total_price = 2114129576;
  
        public static final int tv_make_order_newuser_total_price_hint = 2114129577;
  
        public static final int tv_make_order_total_price = 2114129578;
  
        public static final int tv_make_order_type_hint = 2114129579;
  
        public static final int tv_menu = 2114129585;
  
        public static final int tv_message = 2114129586;
  
        public static final int tv_mid = 2114129590;
  
        public static final int tv_my_name = 2114129603;
  
        public static final int tv_my_rank = 2114129604;
  
        public static final int tv_name = 2114129605;
  
        public static final int tv_negative = 2114129610;
  
        public static final int tv_no_more_data = 2114129616;
  
        public static final int tv_no_person_nearby = 2114129618;
  
        public static final int tv_no_record = 2114129619;
  
        public static final int tv_number = 2114129624;
  
        public static final int tv_operate_normal = 2114129635;
  
        public static final int tv_operate_order_content = 2114129636;
  
        public static final int tv_operate_order_id = 2114129637;
  
        public static final int tv_operate_order_name = 2114129638;
  
        public static final int tv_operate_order_time = 2114129639;
  
        public static final int tv_operate_order_user = 2114129640;
  
        public static final int tv_operate_skill_name = 2114129641;
  
        public static final int tv_order_operate_attention = 2114129646;
  
        public static final int tv_order_operate_desc = 2114129647;
  
        public static final int tv_order_operate_left_time = 2114129648;
  
        public static final int tv_order_operate_title = 2114129649;
  
        public static final int tv_order_skill_pic_show = 2114129653;
  
        public static final int tv_order_skill_voice_show = 2114129654;
  
        public static final int tv_positive = 2114129665;
  
        public static final int tv_price = 2114129668;
  
        public static final int tv_privacy_content = 2114129670;
  
        public static final int tv_privacy_title = 2114129671;
  
        public static final int tv_private_chat = 2114129672;
  
        public static final int tv_progress = 2114129674;
  
        public static final int tv_protocol_cancel = 2114129675;
  
        public static final int tv_protocol_message = 2114129676;
  
        public static final int tv_protocol_submit = 2114129677;
  
        public static final int tv_room_desc = 2114129690;
  
        public static final int tv_room_inviting_desc = 2114129691;
  
        public static final int tv_room_number = 2114129694;
  
        public static final int tv_save = 2114129699;
  
        public static final int tv_search = 2114129703;
  
        public static final int tv_search_cancel = 2114129704;
  
        public static final int tv_search_gloryplay = 2114129705;
  
        public static final int tv_search_hot = 2114129706;
  
        public static final int tv_search_item_glory = 2114129707;
  
        public static final int tv_search_item_name = 2114129708;
  
        public static final int tv_search_name1 = 2114129709;
  
        public static final int tv_search_name2 = 2114129710;
  
        public static final int tv_search_status1 = 2114129711;
  
        public static final int tv_search_status2 = 2114129712;
  
        public static final int tv_search_voiceplay = 2114129713;
  
        public static final int tv_second_cancel = 2114129714;
  
        public static final int tv_second_confirm = 2114129715;
  
        public static final int tv_second_content = 2114129716;
  
        public static final int tv_second_name = 2114129717;
  
        public static final int tv_second_value = 2114129718;
  
        public static final int tv_selected_skill_name = 2114129721;
  
        public static final int tv_send = 2114129725;
  
        public static final int tv_send_jump = 2114129726;
  
        public static final int tv_send_name = 2114129727;
  
        public static final int tv_send_top = 2114129728;
  
        public static final int tv_servicing_hint = 2114129729;
  
        public static final int tv_share = 2114129731;
  
        public static final int tv_share_platform = 2114129732;
  
        public static final int tv_sharefriends = 2114129733;
  
        public static final int tv_sign_title = 2114129734;
  
        public static final int tv_skill_introduce_hint = 2114129736;
  
        public static final int tv_space = 2114129745;
  
        public static final int tv_status_1 = 2114129746;
  
        public static final int tv_status_2 = 2114129747;
  
        public static final int tv_status_3 = 2114129748;
  
        public static final int tv_status_4 = 2114129749;
  
        public static final int tv_status_5 = 2114129750;
  
        public static final int tv_status_6 = 2114129751;
  
        public static final int tv_status_7 = 2114129752;
  
        public static final int tv_strength_hint = 2114129760;
  
        public static final int tv_sub_content = 2114129761;
  
        public static final int tv_submit = 2114129762;
  
        public static final int tv_sure = 2114129764;
  
        public static final int tv_take_photo = 2114129768;
  
        public static final int tv_text = 2114129770;
  
        public static final int tv_third_name = 2114129773;
  
        public static final int tv_third_value = 2114129774;
  
        public static final int tv_time = 2114129775;
  
        public static final int tv_time_line = 2114129776;
  
        public static final int tv_tip = 2114129778;
  
        public static final int tv_tip_content = 2114129779;
  
        public static final int tv_title = 2114129781;
  
        public static final int tv_total_time = 2114129785;
  
        public static final int tv_type = 2114129791;
  
        public static final int tv_up_level_tip_ok = 2114129795;
  
        public static final int tv_upload_voice_tip = 2114129796;
  
        public static final int tv_use_time = 2114129798;
  
        public static final int tv_user_known = 2114129806;
  
        public static final int tv_voice_operate_tip = 2114129816;
  
        public static final int tv_voice_play_content = 2114129817;
  
        public static final int tv_voice_record_content = 2114129818;
  
        public static final int tv_young_mode_content = 2114129831;
  
        public static final int tv_young_mode_open = 2114129832;
  
        public static final int tv_young_mode_title = 2114129833;
  
        public static final int tvdateSelect = 2114129834;
  
        public static final int txt = 2114129835;
  
        public static final int txtTitle = 2114129844;
  
        public static final int txt_content = 2114129846;
  
        public static final int update_content_layout = 2114129852;
  
        public static final int update_progress = 2114129853;
  
        public static final int user_img = 2114129868;
  
        public static final int vBg = 2114129901;
  
        public static final int vCountDownBottom = 2114129904;
  
        public static final int vLine = 2114129907;
  
        public static final int vOnline = 2114129911;
  
        public static final int videoLayout = 2114129921;
  
        public static final int videoPlayer = 2114129922;
  
        public static final int video_view = 2114129923;
  
        public static final int view = 2114129924;
  
        public static final int viewCopyLine = 2114129927;
  
        public static final int viewLine = 2114129930;
  
        public static final int viewLine2 = 2114129931;
  
        public static final int viewLineDown = 2114129932;
  
        public static final int viewLineOne = 2114129933;
  
        public static final int viewLineThree = 2114129934;
  
        public static final int viewLineTwo = 2114129935;
  
        public static final int viewLineUp = 2114129936;
  
        public static final int viewOrderInfoLine = 2114129937;
  
        public static final int view_day = 2114129944;
  
        public static final int view_divider1 = 2114129945;
  
        public static final int view_line = 2114129947;
  
        public static final int view_total = 2114129955;
  
        public static final int view_week = 2114129957;
  
        public static final int viewflipper = 2114129958;
  
        public static final int viewpager = 2114129959;
  
        public static final int voiceLottie = 2114129963;
  
        public static final int voiceView = 2114129966;
  
        public static final int voice_line = 2114129970;
  
        public static final int webView = 2114129985;
  
        public static final int week_text = 2114129986;
  
        public static final int word_layout = 2114129990;
  
        public static final int xrefreshview_footer_click_textview = 2114129998;
  
        public static final int xrefreshview_footer_content = 2114129999;
  
        public static final int xrefreshview_footer_hint_textview = 2114130000;
  
        public static final int xrefreshview_footer_progressbar = 2114130001;
  
        public static final int xrefreshview_header_arrow = 2114130002;
  
        public static final int xrefreshview_header_hint_textview = 2114130003;
  
        public static final int xrefreshview_header_ok = 2114130004;
  
        public static final int xrefreshview_header_progressbar = 2114130005;
  
        public static final int xrefreshview_header_time = 2114130006;
  
        public static final int year = 2114130007;
  
        public static final int zone_skill_bg_view = 2114130038;
  
        public static final int zone_skill_count_tv = 2114130039;
  
        public static final int zone_skill_des = 2114130040;
  
        public static final int zone_skill_division_view = 2114130041;
  
        public static final int zone_skill_empty_ll = 2114130042;
  
        public static final int zone_skill_icon_iv = 2114130043;
  
        public static final int zone_skill_level_btn = 2114130044;
  
        public static final int zone_skill_name_tv = 2114130045;
  
        public static final int zone_skill_price_tv = 2114130046;
  
        public static final int zone_skill_rv = 2114130047;
  
        public static final int zone_skill_score_tv = 2114130048;
  
        public static final int zone_skill_scroll_parent_rl = 2114130049;
  
        public static final int zone_skill_tag_tv = 2114130050;
  
        public static final int zone_skill_unit_tv = 2114130051;
  
        private id() {}
    }

    public static final class styleable {
        
          public static final int[] CustomerRatingBar = new int[] { 2113994767, 2113994768, 2113994769, 2113994770, 2113994780, 2113994787, 2113994788, 2113994793 };
          public static final int CustomerRatingBar_fullStar = 0;
          public static final int CustomerRatingBar_halfLowStar = 1;
          public static final int CustomerRatingBar_halfOverStar = 2;
          public static final int CustomerRatingBar_halfStar = 3;
          public static final int CustomerRatingBar_numStars = 4;
          public static final int CustomerRatingBar_rating = 5;
          public static final int CustomerRatingBar_spaceBetween = 6;
          public static final int CustomerRatingBar_strokeStar = 7;
        
          public static final int[] SkillView = new int[] { 2113994773, 2113994779 };
          public static final int SkillView_itemClickable = 0;
          public static final int SkillView_needDecoration = 1;
        
          public static final int[] TimeLineView = new int[] { 2113994778, 2113994782, 2113994783, 2113994784, 2113994790, 2113994791, 2113994792, 2113994799, 2113994805, 2113994806, 2113994807, 2113994808, 2113994809 };
          public static final int TimeLineView_lineWidth = 0;
          public static final int TimeLineView_preCircleColor = 1;
          public static final int TimeLineView_preLineColor = 2;
          public static final int TimeLineView_preStringColor = 3;
          public static final int TimeLineView_startedCircleColor = 4;
          public static final int TimeLineView_startedLineColor = 5;
          public static final int TimeLineView_startedStringColor = 6;
          public static final int TimeLineView_textSize = 7;
          public static final int TimeLineView_tlRadius = 8;
          public static final int TimeLineView_tlRadiusOuter = 9;
          public static final int TimeLineView_tlStrokeWith = 10;
          public static final int TimeLineView_underwayCircleColor = 11;
          public static final int TimeLineView_underwayStringColor = 12;
        
          public static final int[] VerticalSeekBar = new int[] { 2113994758, 2113994759, 2113994766, 2113994771, 2113994810 };
          public static final int VerticalSeekBar_circle_color = 0;
          public static final int VerticalSeekBar_circle_radius = 1;
          public static final int VerticalSeekBar_dragable = 2;
          public static final int VerticalSeekBar_image_background = 3;
          public static final int VerticalSeekBar_vertical_color = 4;
        
        private styleable() {}
    }

    public static final class attr {
      public static final int backgroundColor = 2113994753;
      public static final int color = 2113994760;
      public static final int fullStar = 2113994767;
      public static final int halfLowStar = 2113994768;
      public static final int halfOverStar = 2113994769;
      public static final int halfStar = 2113994770;
      public static final int itemClickable = 2113994773;
      public static final int lineWidth = 2113994778;
      public static final int needDecoration = 2113994779;
      public static final int numStars = 2113994780;
      public static final int preCircleColor = 2113994782;
      public static final int preLineColor = 2113994783;
      public static final int preStringColor = 2113994784;
      public static final int rating = 2113994787;
      public static final int spaceBetween = 2113994788;
      public static final int startedCircleColor = 2113994790;
      public static final int startedLineColor = 2113994791;
      public static final int startedStringColor = 2113994792;
      public static final int strokeStar = 2113994793;
      public static final int textColor = 2113994794;
      public static final int textSize = 2113994799;
      public static final int tlRadius = 2113994805;
      public static final int tlRadiusOuter = 2113994806;
      public static final int tlStrokeWith = 2113994807;
      public static final int underwayCircleColor = 2113994808;
      public static final int underwayStringColor = 2113994809;

      private attr() {}
    }
  


}
