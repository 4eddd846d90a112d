package com.garradex.miya.service.impl;

public final class R {
	/**
	 * 控件ID资源索引
	 */
	public static final class id {
		public static final int BigmarqueeLine=2114125824;

		public static final int Linear_blackgoldphoto=2114125826;

		public static final int accompany_layout=2114125827;

		public static final int accompany_player_head=2114125828;

		public static final int accompany_text=2114125829;

		public static final int actionBtn=2114125830;

		public static final int ad_container=2114125831;

		public static final int addBtn=2114125832;

		public static final int add_passwordTv=2114125833;

		public static final int admin_number=2114125834;

		public static final int adver_btn=2114125835;

		public static final int adver_image=2114125836;

		public static final int agreeBtn=2114125837;

		public static final int agreeTipsTv=2114125838;

		public static final int agreeTv=2114125839;

		public static final int aliPayDes=2114125840;

		public static final int aliPayTag=2114125844;

		public static final int allTagTv=2114125847;

		public static final int allTimeTv=2114125848;

		public static final int all_checkbox=2114125849;

		public static final int angel=2114125850;

		public static final int angle_head=2114125851;

		public static final int angle_layout=2114125852;

		public static final int animationIv=2114125853;

		public static final int app_bar_layout=2114125855;

		public static final int arrow_iv=2114125857;

		public static final int assist_mode_flag=2114125858;

		public static final int avatarDecoration=2114125862;

		public static final int avatarDecorationStatic=2114125863;

		public static final int avatarHead=2114125864;

		public static final int award_Rel=2114125865;

		public static final int award_linear=2114125866;

		public static final int backIcon=2114125868;

		public static final int back_btn=2114125870;

		public static final int balck_textview_one=2114125872;

		public static final int ban_account=2114125873;

		public static final int ban_broadcast_friend_forever=2114125874;

		public static final int ban_broadcast_friend_one_day=2114125875;

		public static final int ban_broadcast_friend_one_hour=2114125876;

		public static final int ban_deviceid=2114125877;

		public static final int ban_ip=2114125878;

		public static final int ban_one_day=2114125879;

		public static final int ban_one_forever=2114125880;

		public static final int ban_one_hour=2114125881;

		public static final int ban_roomid=2114125882;

		public static final int banner=2114125883;

		public static final int bannerDefaultImage=2114125884;

		public static final int barrage_content_tv=2114125886;

		public static final int barrage_from_iv=2114125887;

		public static final int barrage_front_tv=2114125888;

		public static final int barrage_middle_tv=2114125889;

		public static final int barrage_tail_tv=2114125890;

		public static final int barrage_to_iv=2114125891;

		public static final int basefragment_hallRecommandOne=2114125892;

		public static final int basefragment_hallRecommandThree=2114125893;

		public static final int basefragment_hallRecommandTwo=2114125894;

		public static final int best_friend_tab_view=2114125895;

		public static final int bg=2114125896;

		public static final int bgView=2114125904;

		public static final int bg_bottom=2114125908;

		public static final int bg_img=2114125909;

		public static final int bg_sound_result_sex=2114125913;

		public static final int bg_top=2114125914;

		public static final int bigBubble=2114125915;

		public static final int bigText=2114125917;
	}

	/**
	 * 布局资源索引
	 */
	public static final class layout {
		public static final int item_gift_title=2114191930;

		public static final int item_h5_unified_portal=2114191931;

		public static final int item_intimate_list_layout=2114191933;

		public static final int item_intimate_record_layout=2114191934;

		public static final int item_mall_adapter_datacard=2114191935;

		public static final int item_mall_adapter_mount=2114191936;

		public static final int item_mall_adapter_prictureframe=2114191937;

		public static final int item_material_card=2114191938;

		public static final int item_micseatselection=2114191940;

		public static final int item_micseatselection_boss=2114191941;

		public static final int item_option_textview=2114191942;

		public static final int item_pager_image=2114191946;

		public static final int item_pk_record_item=2114191947;

		public static final int item_pk_search_item=2114191948;

		public static final int item_room_admin=2114191950;

		public static final int item_room_gift_record=2114191951;

		public static final int item_room_right_activity_entrance=2114191952;

		public static final int item_room_skill_list_layout=2114191953;

		public static final int item_room_theme=2114191954;

		public static final int item_room_year_ceremony_clan=2114191955;

		public static final int item_select_account=2114191956;

		public static final int item_select_condition=2114191957;

		public static final int item_team_result=2114191958;

		public static final int item_template_title_tv=2114191959;

		public static final int item_tsnack_bar=2114191960;

		public static final int item_tsnack_bar_btn=2114191961;

		public static final int item_user_card_operation=2114191962;

		public static final int item_view_game_mode=2114191963;

		public static final int launch_vote_controller=2114191964;

		public static final int layout_dating_rank_list_item=2114191967;

		public static final int layout_expression=2114191969;

		public static final int layout_rank_empty=2114191974;

		public static final int layout_room_rank_icon=2114191976;

		public static final int layout_room_right_activity_entrance=2114191977;

		public static final int layout_room_vip_enter_show=2114191978;

		public static final int layout_select_account=2114191979;

		public static final int layout_sound_identification_content=2114191980;

		public static final int layout_sound_identification_result=2114191981;

		public static final int layout_sound_major_voice_item=2114191982;

		public static final int layout_video_player=2114191983;

		public static final int layout_view_empty=2114191984;

		public static final int list_foot=2114191985;

		public static final int list_item_longclicked_img=2114191986;

		public static final int login_common_center_nav=2114191987;

		public static final int login_common_nav=2114191988;

		public static final int login_device_change_dialog=2114191989;

		public static final int make_code=2114191990;

		public static final int meow_community_item=2114191993;

		public static final int meow_community_layout=2114191994;

		public static final int meow_gift_item=2114191995;

		public static final int meow_medal_item=2114191996;

		public static final int meow_photo_item=2114191997;

		public static final int mic_seat_selection=2114192001;

		public static final int msg_show_big_image=2114192003;

		public static final int nice_id=2114192029;

		public static final int nice_id_dialog=2114192030;

		public static final int nice_id_item=2114192031;

		public static final int order_boss_requirement_pop_view=2114192042;

		public static final int order_operate_second_confrim_dialog=2114192100;

		public static final int order_view_audio_panel=2114192137;

		public static final int pay_activity_alipay_bill=2114192148;

		public static final int person_black_item=2114192149;

		public static final int personal_info_layout=2114192150;

		public static final int personal_label_item_layout=2114192151;

		public static final int personal_voice_card_layout=2114192152;

		public static final int photo_dialog=2114192153;

		public static final int photo_share_view=2114192154;

		public static final int pk_share_mic=2114192155;

		public static final int popup_base=2114192156;

		public static final int popup_bubble=2114192157;

		public static final int privacy_dialog_layout=2114192158;

		public static final int progress_rectangle_text=2114192159;

		public static final int prtrefresh_head=2114192160;

		public static final int rank_item=2114192162;

		public static final int rank_list_item=2114192163;

		public static final int rank_mike_dialog=2114192164;

		public static final int rank_pk_item=2114192165;

		public static final int rankfragment_help=2114192166;

		public static final int recommand_users_factory=2114192167;

		public static final int recyclerview_no_data_foot=2114192168;

		public static final int recyclerview_no_more_data_foot=2114192169;

		public static final int red_envelope_factory=2114192170;

		public static final int refresh_footer=2114192171;

		public static final int report_photo_item=2114192172;

		public static final int room_activity=2114192173;

		public static final int room_admin_item=2114192174;

		public static final int room_admin_list=2114192175;

		public static final int room_bosom_friend_special=2114192176;

		public static final int room_bottom_dialog=2114192177;

		public static final int room_bubble_layout=2114192178;

		public static final int room_chair_admin_operation_item=2114192179;

		public static final int room_chair_gridview_item=2114192180;

		public static final int room_chairs_admin_dialog=2114192181;

		public static final int room_charm_fragment=2114192182;

		public static final int room_charm_prestige_view=2114192183;

		public static final int room_charm_rank_head=2114192184;

		public static final int room_charm_rank_head_item=2114192185;

		public static final int room_charm_rank_item=2114192186;

		public static final int room_charm_rank_top_one_head_item=2114192187;

		public static final int room_charm_rank_view=2114192188;

		public static final int room_chat_blackgoldallnotice_item=2114192189;

		public static final int room_chat_blackgoldphoto_item=2114192190;

		public static final int room_chat_blank=2114192191;

		public static final int room_chat_blank_player=2114192192;

		public static final int room_chat_egg_item=2114192193;

		public static final int room_chat_egg_item2=2114192194;

		public static final int room_chat_emoji_item=2114192195;

		public static final int room_chat_gift=2114192196;

		public static final int room_chat_input=2114192197;

		public static final int room_chat_item=2114192198;

		public static final int room_chat_magic_wand=2114192199;

		public static final int room_chat_notice_gift=2114192200;

		public static final int room_chat_order_item=2114192201;

		public static final int room_chat_photo_item=2114192202;

		public static final int room_chat_tip_item=2114192203;

		public static final int room_chat_vote=2114192204;

		public static final int room_close_more_dialog=2114192205;

		public static final int room_dating_photo_item=2114192207;

		public static final int room_dialog_choice_pattern=2114192208;

		public static final int room_dialog_hold_user_sitchair=2114192209;

		public static final int room_dialog_hour_rank_tips=2114192210;

		public static final int room_dialog_notice=2114192211;

		public static final int room_emoji_grid_item=2114192212;

		public static final int room_emoji_grid_item_view=2114192213;

		public static final int room_emoji_view=2114192214;

		public static final int room_enter_effect_item=2114192215;

		public static final int room_enter_effect_item3=2114192216;

		public static final int room_exit_recommend_list_item=2114192217;

		public static final int room_feedback_dialog=2114192218;

		public static final int room_first_recharge=2114192219;

		public static final int room_first_recharge_tip_popup_window=2114192220;

		public static final int room_float_year_clan_list=2114192221;

		public static final int room_float_year_vote=2114192222;

		public static final int room_fragment_music_player=2114192223;

		public static final int room_function_view=2114192224;

		public static final int room_funtion_item=2114192225;

		public static final int room_game_pk_layout=2114192226;

		public static final int room_game_pk_ranking_layout=2114192227;

		public static final int room_game_pk_result_layout=2114192228;

		public static final int room_game_ticket=2114192229;

		public static final int room_gift_grid_view=2114192230;

		public static final int room_head_view=2114192231;

		public static final int room_home_fragment=2114192232;

		public static final int room_hour_rank_head=2114192233;

		public static final int room_hour_rank_list_item=2114192234;

		public static final int room_hour_rank_view=2114192235;

		public static final int room_info_cell=2114192236;

		public static final int room_intimate_bg_item=2114192237;

		public static final int room_intimate_come_item=2114192238;

		public static final int room_intimate_follow_item=2114192239;

		public static final int room_intimate_image_item=2114192240;

		public static final int room_intimate_image_item_noe=2114192241;

		public static final int room_intimate_item=2114192242;

		public static final int room_intimate_pre_view_activity=2114192244;

		public static final int room_intimate_view=2114192245;

		public static final int room_item_choice_pattern=2114192247;

		public static final int room_join_animation_view=2114192248;

		public static final int room_line_item=2114192249;

		public static final int room_line_item_dialog=2114192250;

		public static final int room_list_item=2114192251;

		public static final int room_mode_gv_item=2114192252;

		public static final int room_normal_chair=2114192253;

		public static final int room_onwheat_follow_item=2114192254;

		public static final int room_password_dialog=2114192256;

		public static final int room_pattern_view=2114192257;

		public static final int room_prestige_fragment=2114192258;

		public static final int room_prestige_rank_view=2114192259;

		public static final int room_rank_fragment_view=2114192260;

		public static final int room_rank_head_item=2114192261;

		public static final int room_rank_list_item=2114192262;

		public static final int room_rank_top_one_head_item=2114192263;

		public static final int room_rank_view=2114192264;

		public static final int room_setting_add_president_item=2114192265;

		public static final int room_setting_greeting=2114192266;

		public static final int room_setting_greeting_preview=2114192267;

		public static final int room_setting_intimate_bg_dialog=2114192268;

		public static final int room_setting_remove_president_item=2114192269;

		public static final int room_share_friend=2114192270;

		public static final int room_share_friend_item=2114192271;

		public static final int room_share_view=2114192272;

		public static final int room_supermanager_dialog=2114192273;

		public static final int room_supermanager_oper_itemview=2114192274;

		public static final int room_talk_intimate_tip_factory=2114192275;

		public static final int room_talk_opt_tip_item=2114192276;

		public static final int room_talk_taillight_layout=2114192277;

		public static final int room_template_game_input=2114192279;

		public static final int room_template_game_talk=2114192280;

		public static final int room_template_normal_bottom_operation_view=2114192281;

		public static final int room_template_normal_chair=2114192282;

		public static final int room_template_normal_talk=2114192283;

		public static final int room_theme_buy_dialog=2114192287;

		public static final int room_theme_buy_item=2114192288;

		public static final int room_theme_dialog=2114192289;

		public static final int room_theme_preview_activity=2114192290;

		public static final int room_tool_bar_view=2114192291;

		public static final int room_tools_dialog=2114192292;

		public static final int room_tools_view=2114192293;

		public static final int room_top_left_activity_entrance_layout=2114192294;

		public static final int room_top_right_activity_entrance_layout=2114192295;

		public static final int room_user_fragment_view=2114192296;

		public static final int room_user_list_view=2114192297;

		public static final int room_view=2114192298;

		public static final int room_view_bottom_icons=2114192299;

		public static final int room_view_chair_charm=2114192300;

		public static final int room_view_chairs_view=2114192301;

		public static final int room_view_choice_pattern_gate=2114192302;

		public static final int room_view_entrance_banner=2114192303;

		public static final int room_view_pattern_title=2114192304;

		public static final int room_view_right_tools_view=2114192305;

		public static final int room_view_setting_tips_view=2114192306;

		public static final int room_view_talk_view=2114192307;

		public static final int room_viewstub_chair_pk_layout=2114192308;

		public static final int room_viewstub_game_pk_layout=2114192309;

		public static final int room_viewstub_live_layout=2114192310;

		public static final int room_viewstub_present_gift_live_layout=2114192311;

		public static final int room_viewstub_right_bottom_activity_layout=2114192312;

		public static final int room_vip_card_dialog=2114192313;

		public static final int room_voice_button_view=2114192314;

		public static final int room_voice_games_layout=2114192315;

		public static final int room_vote_own_record_fragment=2114192316;

		public static final int room_vote_room_record_fragment=2114192317;

		public static final int room_welcome_setting_fragment=2114192318;

		public static final int roomsetting_intimate_pre_item=2114192319;

		public static final int search_word_layout=2114192321;

		public static final int servive_choice_pop=2114192322;

		public static final int set_user_tag_category_item=2114192323;

		public static final int set_user_tag_select_item=2114192324;

		public static final int skill_detail_page_voice=2114192341;

		public static final int softupdate_progress=2114192342;

		public static final int store_dialog_layout=2114192343;

		public static final int tab_item_layout=2114192344;

		public static final int talk_barrage_item_view=2114192345;

		public static final int talk_barrage_item_view2=2114192346;

		public static final int talk_barrage_list_view=2114192347;

		public static final int time_select_dialog=2114192348;

		public static final int tip_address=2114192349;

		public static final int tv_gift_record_option=2114192363;

		public static final int user_accountview_item=2114192364;

		public static final int user_activity_certification_controller=2114192365;

		public static final int user_activity_countrylist=2114192366;

		public static final int user_activity_homepage=2114192367;

		public static final int user_activity_id_password_init=2114192368;

		public static final int user_activity_id_password_update=2114192369;

		public static final int user_activity_info_complete=2114192370;

		public static final int user_activity_level=2114192371;

		public static final int user_activity_login_select=2114192372;

		public static final int user_activity_login_smscode=2114192373;

		public static final int user_activity_mall_explain=2114192374;

		public static final int user_activity_player_area=2114192375;

		public static final int user_activity_player_autograph=2114192376;

		public static final int user_activity_player_name=2114192377;

		public static final int user_activity_player_set=2114192378;

		public static final int user_activity_privacy=2114192379;

		public static final int user_activity_user_protocol=2114192380;

		public static final int user_activity_zone=2114192381;

		public static final int user_best_friend_layout=2114192382;

		public static final int user_data_tag_item=2114192383;

		public static final int user_dialog_best_friend_detail=2114192384;

		public static final int user_dialog_delete_friend=2114192385;

		public static final int user_dialog_hight_quality=2114192386;

		public static final int user_dialog_phone_register_advice=2114192387;

		public static final int user_grade_upgrade_dialog=2114192388;

		public static final int user_history_friend_layout=2114192389;

		public static final int user_icon_mewo_showing_info=2114192390;

		public static final int user_icon_showing_info=2114192391;

		public static final int user_info_fragment3=2114192392;

		public static final int user_intimate_item=2114192393;

		public static final int user_intimate_title_popup_layout=2114192394;

		public static final int user_item_best_friend=2114192395;

		public static final int user_item_gift_rank=2114192396;

		public static final int user_item_mall_bijou=2114192397;

		public static final int user_latest_gift_record=2114192398;

		public static final int user_login_account_view=2114192399;

		public static final int user_meow_bestfriend_view=2114192400;

		public static final int user_meow_giftwall_view=2114192401;

		public static final int user_meow_photo_view=2114192402;

		public static final int user_shop_activity=2114192403;

		public static final int user_supermanager_dialog=2114192404;

		public static final int user_supermanager_dialog2=2114192405;

		public static final int user_supermanager_dialog_opera_item=2114192406;

		public static final int user_supermanager_operate_confirm_dialog=2114192407;

		public static final int user_supermanager_select_time_dialog=2114192408;

		public static final int user_tag_view=2114192409;

		public static final int user_view_best_friend_detail=2114192410;

		public static final int user_view_seek_bar=2114192411;

		public static final int user_view_share=2114192412;

		public static final int user_view_visiting_card2=2114192413;

		public static final int user_view_zone_banner=2114192414;

		public static final int user_visitingcard_oper_dialog=2114192415;

		public static final int user_visitingcard_operlist_item=2114192416;

		public static final int user_visitingcard_showmeaning_dialog=2114192417;

		public static final int user_zone_activity_taillight_detail=2114192418;

		public static final int user_zone_dialog_visitor_more=2114192419;

		public static final int user_zone_dialog_visitor_warning=2114192420;

		public static final int user_zone_effect_dialog=2114192421;

		public static final int user_zone_fragment=2114192422;

		public static final int user_zone_gift_detail_dialog=2114192423;

		public static final int user_zone_gift_detail_new_dialog=2114192424;

		public static final int user_zone_gray_gift_item=2114192425;

		public static final int user_zone_header_effect_item=2114192426;

		public static final int user_zone_icon_showing_info=2114192427;

		public static final int user_zone_level_with_online_info=2114192428;

		public static final int user_zone_level_without_online_info=2114192429;

		public static final int user_zone_no_light_gift_wall=2114192430;

		public static final int user_zone_tag_info_view=2114192431;

		public static final int user_zone_taillight_effect_item=2114192432;

		public static final int user_zone_taillight_item=2114192433;

		public static final int user_zone_talk_taillight_layout=2114192434;

		public static final int user_zone_title_intimate_layout=2114192435;

		public static final int user_zone_title_layout=2114192436;

		public static final int user_zone_visitor_empty=2114192437;

		public static final int user_zone_visitor_layout=2114192438;

		public static final int user_zone_visitor_loading=2114192439;

		public static final int user_zone_visitor_look_me_item=2114192440;

		public static final int user_zone_visitor_look_me_layout=2114192441;

		public static final int user_zone_visitor_look_who_item=2114192442;

		public static final int user_zone_visitor_look_who_layout=2114192443;

		public static final int user_zone_visitor_sub_item=2114192444;

		public static final int user_zone_whale_float_view=2114192445;

		public static final int view_award_gift_image=2114192446;

		public static final int view_base_title_bar=2114192447;

		public static final int view_click_num=2114192449;

		public static final int view_cocos_game=2114192450;

		public static final int view_common_loading_dialog=2114192452;

		public static final int view_decorator_bottom=2114192454;

		public static final int view_expect=2114192456;

		public static final int view_friend_dialog=2114192457;

		public static final int view_game_list_item=2114192458;

		public static final int view_game_loading=2114192459;

		public static final int view_game_result_item=2114192460;

		public static final int view_game_result_item_ppdzh=2114192461;

		public static final int view_game_result_two_team=2114192462;

		public static final int view_game_user_prepare=2114192463;

		public static final int view_gift_test_dialog=2114192464;

		public static final int view_interest=2114192465;

		public static final int view_mall_bottom=2114192466;

		public static final int view_matching_user=2114192467;

		public static final int view_medal=2114192468;

		public static final int view_room_exit_dialog=2114192470;

		public static final int view_room_game_prepare=2114192471;

		public static final int view_room_input_dialog=2114192472;

		public static final int view_room_share_dialog=2114192473;

		public static final int view_sign=2114192474;

		public static final int view_voice_words=2114192475;

		public static final int view_wealth=2114192476;

		public static final int view_wisher=2114192477;

		public static final int view_zone_voice_sign=2114192478;

		public static final int voice_effect=2114192481;

		public static final int voice_share_view=2114192482;

		public static final int vote_chair_gv_item=2114192483;

		public static final int vote_dialog=2114192484;

		public static final int vote_expandlist_child_item=2114192485;

		public static final int vote_expandlist_group_item=2114192486;

		public static final int vote_record_own_fragment=2114192487;

		public static final int vote_record_own_item=2114192488;

		public static final int vote_record_room_fragment=2114192489;

		public static final int xrefreshview_footer=2114192490;

		public static final int xrefreshview_header=2114192491;

		public static final int young_mode_dialog_layout=2114192492;

		public static final int zone_view_header_effect=2114192493;

		public static final int zone_view_order_skill=2114192494;

		public static final int zone_view_taillight=2114192495;

		private layout() {}
	}
}
