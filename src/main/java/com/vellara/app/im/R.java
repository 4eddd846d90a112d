package com.vellara.app.im;

public final class R {

    public static final class attr {

        private attr() {
        }

        public static final int assetName=0x7e010000;

        public static final int backgroundColor=0x7e010001;

        public static final int color=0x7e010008;

        public static final int lineWidth=0x7e01001a;

        public static final int panEnabled=0x7e01001d;

        public static final int quickScaleEnabled=0x7e010022;

        public static final int src=0x7e010025;

        public static final int textColor=0x7e01002a;

        public static final int textSize=0x7e01002f;

        public static final int tileBackgroundColor=0x7e010034;

        public static final int zoomEnabled=0x7e01003b;

    }

    public static final class drawable {

        private drawable() {
        }

        public static final int icon_login_sex_female_select=0x7e020000;

        public static final int icon_login_sex_female_unselect=0x7e020001;

        public static final int icon_login_sex_male_select=0x7e020002;

        public static final int icon_login_sex_male_unselect=0x7e020003;

        public static final int skin_ic_login_eye_close=0x7e020005;

        public static final int skin_ic_login_eye_open=0x7e020006;

    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_container=0x7e04000a;

        public static final int activity_imagepager=0x7e040013;

        public static final int activity_people;

        public static final int activity_rank=0x7e04001d;

        public static final int activity_record_pk_layout=0x7e04001e;

        public static final int activity_room_admin=0x7e040021;

        public static final int activity_room_list=0x7e040022;

        public static final int activity_room_setting=0x7e040023;

        public static final int activity_search2=0x7e040024;

        public static final int activity_search_pk_layout=0x7e040025;

        public static final int activity_search_player=0x7e040026;

        public static final int activity_set_greet=0x7e040029;

        public static final int activity_set_room_name=0x7e04002a;

        public static final int activity_vote_record=0x7e040032;

        public static final int activity_welcome=0x7e040033;

        public static final int app_float_view=0x7e04003d;

        public static final int banner=0x7e04003e;

        public static final int bg_room_vip_layout=0x7e04003f;

        public static final int biggift_background_shadowlayout=0x7e040040;

        public static final int biggift_shadowlayout=0x7e040041;

        public static final int black_item=0x7e040042;

        public static final int black_list=0x7e040043;

        public static final int cake_award_dialog=0x7e040044;

        public static final int cake_award_item_view=0x7e040045;

        public static final int cake_reward_view=0x7e040046;

        public static final int cake_view=0x7e040047;

        public static final int chair_pk_chair_item=0x7e040048;

        public static final int chair_pk_choose_player=0x7e040049;

        public static final int chair_pk_result_dialog=0x7e04004a;

        public static final int chair_pk_score_float_view=0x7e04004b;

        public static final int chair_pk_score_item=0x7e04004c;

        public static final int chair_welcome_layout=0x7e04004d;

        public static final int change_loading_layout=0x7e04004e;

        public static final int charge_dialog=0x7e04004f;

        public static final int chat_input;

        public static final int chat_popup_layout;

        public static final int close_more_dialog=0x7e040052;

        public static final int common_activity_layout=0x7e040053;

        public static final int common_activity_main_permission=0x7e040054;

        public static final int common_button_share_platform=0x7e040055;

        public static final int common_dialog=0x7e040056;

        public static final int common_dialog_edittext=0x7e040057;

        public static final int common_fragment_adver=0x7e040058;

        public static final int common_nav_top=0x7e04005a;

        public static final int common_normal_color_dialog=0x7e04005b;

        public static final int common_order_skill_text_view=0x7e04005c;

        public static final int common_photo_add_view=0x7e04005d;

        public static final int common_photo_view=0x7e04005e;

        public static final int common_room_float_view=0x7e040060;

        public static final int common_tips_dialog=0x7e040061;

        public static final int common_titlebar_splitline=0x7e040062;

        public static final int common_view_empty=0x7e040064;

        public static final int common_view_loading=0x7e040065;

        public static final int common_view_retry=0x7e040066;

        public static final int common_xwebview=0x7e040067;

        public static final int community_dialog_sexy=0x7e040071;

        public static final int cp_share_view=0x7e040096;

        public static final int custom_select_dialog=0x7e040099;

        public static final int custom_select_order_time_dialog=0x7e04009a;

        public static final int date_card_flower_moon_layout=0x7e04009b;

        public static final int date_card_fly_togather_layout=0x7e04009c;

        public static final int date_card_honest_layout=0x7e04009d;

        public static final int date_card_sea_mountain_layout=0x7e04009e;

        public static final int date_card_take_hands_layout=0x7e04009f;

        public static final int dating_dialog_item=0x7e0400a0;

        public static final int dating_dialog_layout=0x7e0400a1;

        public static final int dating_item_micseatselection=0x7e0400a2;

        public static final int dating_mic_seat_selection=0x7e0400a3;

        public static final int dialog_bottom_options=0x7e0400a4;

        public static final int dialog_cake=0x7e0400a5;

        public static final int dialog_cake_rule=0x7e0400a6;

        public static final int dialog_certification=0x7e0400a7;

        public static final int dialog_certification_new=0x7e0400a8;

        public static final int dialog_child;

        public static final int dialog_delete_fans_layout=0x7e0400ad;

        public static final int dialog_egg_tips=0x7e0400af;

        public static final int dialog_first_recharge=0x7e0400b0;

        public static final int dialog_gift_newcomer=0x7e0400b6;

        public static final int dialog_gift_newcomer_declare=0x7e0400b7;

        public static final int dialog_loading=0x7e0400ba;

        public static final int dialog_memory_alert=0x7e0400bc;

        public static final int dialog_nweuser_success=0x7e0400bf;

        public static final int dialog_pay_type=0x7e0400c2;

        public static final int dialog_permission=0x7e0400c3;

        public static final int dialog_progress=0x7e0400c4;

        public static final int dialog_protocol_new=0x7e0400c5;

        public static final int dialog_punishment=0x7e0400c7;

        public static final int dialog_room_bottom_collectionroom=0x7e0400c8;

        public static final int dialog_room_bottom_focususer=0x7e0400c9;

        public static final int dialog_room_dating_user_list=0x7e0400ca;

        public static final int dialog_room_dispatch_order_detail=0x7e0400cb;

        public static final int dialog_room_first_recharge=0x7e0400cc;

        public static final int dialog_room_greet_setting_tip=0x7e0400cd;

        public static final int dialog_room_order_skill_layout=0x7e0400ce;

        public static final int dialog_room_secret_confirm=0x7e0400cf;

        public static final int dialog_room_user_list=0x7e0400d0;

        public static final int dialog_select_room=0x7e0400d1;

        public static final int dialog_top_line=0x7e0400d3;

        public static final int dot=0x7e0400d7;

        public static final int emoji_layout=0x7e0400e4;

        public static final int enhance_tab_layout=0x7e0400e6;

        public static final int fans_activity;

        public static final int follow_enter_factory=0x7e0400e8;

        public static final int follow_main_fragment=0x7e0400e9;

        public static final int footer_view=0x7e0400eb;

        public static final int fragment_add_room=0x7e0400ec;

        public static final int fragment_base_title_bar=0x7e0400ef;

        public static final int fragment_entertainment=0x7e0400f5;

        public static final int fragment_gift_record=0x7e0400fa;

        public static final int fragment_hall=0x7e0400fb;

        public static final int fragment_hall_fake_tab=0x7e0400fc;

        public static final int fragment_hall_home=0x7e0400fd;

        public static final int fragment_hall_main=0x7e0400fe;

        public static final int fragment_hall_multi_tab=0x7e0400ff;

        public static final int fragment_hall_multi_tab_new=0x7e040100;

        public static final int fragment_hall_new=0x7e040101;

        public static final int fragment_hall_simple_tab=0x7e040102;

        public static final int fragment_hour_rank_list_layout=0x7e040103;

        public static final int fragment_latest_list_item=0x7e040104;

        public static final int fragment_over_100_gift_record=0x7e040109;

        public static final int fragment_personal_gift_record=0x7e04010a;

        public static final int fragment_room_gift_record=0x7e04010d;

        public static final int fragment_webview=0x7e040111;

        public static final int friend_delete_dialog=0x7e040112;

        public static final int friend_dialog=0x7e040113;

        public static final int friend_repeat_dialog=0x7e040115;

        public static final int friend_success_dialog=0x7e040116;

        public static final int gift_activity_notice_card=0x7e040118;

        public static final int gift_anim_container_layout=0x7e040119;

        public static final int gift_barrage_track=0x7e04011a;

        public static final int gift_bijou_grid_item=0x7e04011b;

        public static final int gift_bijou_grid_view=0x7e04011c;

        public static final int gift_bijou_item_view=0x7e04011d;

        public static final int gift_bill_item=0x7e04011e;

        public static final int gift_bill_layout=0x7e04011f;

        public static final int gift_black_glod_track_layout=0x7e040120;

        public static final int gift_black_gold_container_layout=0x7e040121;

        public static final int gift_black_gold_photo_layout=0x7e040122;

        public static final int gift_chat_treasure_box=0x7e040123;

        public static final int gift_detail_info_layout=0x7e040124;

        public static final int gift_dialog_buy_gift=0x7e040125;

        public static final int gift_dialog_exchange=0x7e040126;

        public static final int gift_display_property_view_layout=0x7e040127;

        public static final int gift_display_view=0x7e040128;

        public static final int gift_display_view_layout=0x7e040129;

        public static final int gift_distribute_layout=0x7e04012a;

        public static final int gift_distribute_layout2=0x7e04012b;

        public static final int gift_float_anim_view=0x7e04012c;

        public static final int gift_gift_hit=0x7e04012d;

        public static final int gift_grid_item=0x7e04012e;

        public static final int gift_grid_item_view=0x7e04012f;

        public static final int gift_name_item=0x7e040130;

        public static final int gift_name_pop_custom=0x7e040131;

        public static final int gift_notice_input_dialog=0x7e040132;

        public static final int gift_num_list_item=0x7e040133;

        public static final int gift_num_list_layout=0x7e040134;

        public static final int gift_receiver_item_view=0x7e040135;

        public static final int gift_receiver_select_popup_view_layout=0x7e040136;

        public static final int gift_receiver_select_view_layout=0x7e040137;

        public static final int gift_send_pre_dialog=0x7e040138;

        public static final int gift_send_view_layout=0x7e040139;

        public static final int gift_tips_view=0x7e04013a;

        public static final int gift_track_layout=0x7e04013b;

        public static final int gift_view_notice_barrage=0x7e04013c;

        public static final int gift_view_notice_egg_track=0x7e04013d;

        public static final int gift_view_notice_pk_track=0x7e04013e;

        public static final int gift_view_notice_track=0x7e04013f;

        public static final int gift_view_notice_uniform_track=0x7e040140;

        public static final int greet_item_language_layout;

        public static final int greet_item_layout;

        public static final int group_present_gift_floating=0x7e040151;

        public static final int group_room_live_floating=0x7e040152;

        public static final int guide_hall_1_layout=0x7e040156;

        public static final int guide_hall_2_layout=0x7e040157;

        public static final int guide_hall_3_layout=0x7e040158;

        public static final int guide_hall_main_layout=0x7e040159;

        public static final int gv_palyer_item=0x7e04015b;

        public static final int hall_activities_view=0x7e04015c;

        public static final int hall_activity_gift_rank=0x7e04015d;

        public static final int hall_activity_gift_secondlevel=0x7e04015e;

        public static final int hall_activity_hall=0x7e04015f;

        public static final int hall_activity_make_friend=0x7e040160;

        public static final int hall_activity_my_record=0x7e040161;

        public static final int hall_activity_nearby=0x7e040162;

        public static final int hall_activity_order_user=0x7e040163;

        public static final int hall_activity_rank_order=0x7e040164;

        public static final int hall_activity_rank_rich=0x7e040165;

        public static final int hall_activity_rankfragment=0x7e040166;

        public static final int hall_activity_rankfragment_help=0x7e040167;

        public static final int hall_activity_search_room_or_friend=0x7e040168;

        public static final int hall_activity_star=0x7e040169;

        public static final int hall_activity_test=0x7e04016a;

        public static final int hall_banner=0x7e04016b;

        public static final int hall_bottom_view=0x7e04016c;

        public static final int hall_broadcast_item=0x7e04016d;

        public static final int hall_broadcast_scroll=0x7e04016e;

        public static final int hall_card_activity=0x7e04016f;

        public static final int hall_card_banner=0x7e040170;

        public static final int hall_card_banner02=0x7e040171;

        public static final int hall_card_banner02_layout=0x7e040172;

        public static final int hall_card_banner_layout=0x7e040173;

        public static final int hall_card_broadcast_danmu=0x7e040174;

        public static final int hall_card_broadcast_insert=0x7e040175;

        public static final int hall_card_broadcast_scroll=0x7e040176;

        public static final int hall_card_common=0x7e040177;

        public static final int hall_card_common_label=0x7e040178;

        public static final int hall_card_item_activity=0x7e040179;

        public static final int hall_card_item_banner2p=0x7e04017a;

        public static final int hall_card_item_banner3p=0x7e04017b;

        public static final int hall_card_item_banner_matrix24_inner=0x7e04017c;

        public static final int hall_card_item_banner_matrix24_slide=0x7e04017d;

        public static final int hall_card_item_banner_matrixn_slide=0x7e04017e;

        public static final int hall_card_item_broadcast_danmu=0x7e04017f;

        public static final int hall_card_item_broadcast_insert=0x7e040180;

        public static final int hall_card_item_broadcast_scroll=0x7e040181;

        public static final int hall_card_item_event=0x7e040182;

        public static final int hall_card_item_gird_staggered=0x7e040183;

        public static final int hall_card_item_list_user_skill=0x7e040184;

        public static final int hall_card_item_my_room=0x7e040185;

        public static final int hall_card_item_nav=0x7e040186;

        public static final int hall_card_item_near_empty=0x7e040187;

        public static final int hall_card_item_nearby=0x7e040188;

        public static final int hall_card_item_onkey_focus=0x7e040189;

        public static final int hall_card_item_order=0x7e04018a;

        public static final int hall_card_item_order2p=0x7e04018b;

        public static final int hall_card_item_order3p=0x7e04018c;

        public static final int hall_card_item_order_list=0x7e04018d;

        public static final int hall_card_item_player3p=0x7e04018e;

        public static final int hall_card_item_quick_enter_room=0x7e04018f;

        public static final int hall_card_item_quick_enter_room_cover=0x7e040190;

        public static final int hall_card_item_room2p=0x7e040191;

        public static final int hall_card_item_room2p_small=0x7e040192;

        public static final int hall_card_item_room3p=0x7e040193;

        public static final int hall_card_item_room3p_small=0x7e040194;

        public static final int hall_card_item_room_collection_2p=0x7e040195;

        public static final int hall_card_item_room_list_slide=0x7e040196;

        public static final int hall_card_item_room_list_slide_inner=0x7e040197;

        public static final int hall_card_item_title=0x7e040198;

        public static final int hall_card_list_item_1=0x7e040199;

        public static final int hall_card_list_item_2=0x7e04019a;

        public static final int hall_card_list_item_3=0x7e04019b;

        public static final int hall_card_more=0x7e04019c;

        public static final int hall_card_my_foot=0x7e04019d;

        public static final int hall_card_nearby_empty_view=0x7e04019e;

        public static final int hall_card_no_data=0x7e04019f;

        public static final int hall_card_order_list_insert=0x7e0401a0;

        public static final int hall_card_rank_item=0x7e0401a1;

        public static final int hall_card_rank_top_imageview=0x7e0401a2;

        public static final int hall_card_rank_viewgroup=0x7e0401a3;

        public static final int hall_card_room_item_online_player=0x7e0401a4;

        public static final int hall_card_room_list=0x7e0401a5;

        public static final int hall_card_router=0x7e0401a6;

        public static final int hall_card_router_search=0x7e0401a7;

        public static final int hall_card_router_small=0x7e0401a8;

        public static final int hall_card_rv=0x7e0401a9;

        public static final int hall_card_sub_recyclerview=0x7e0401aa;

        public static final int hall_card_title_label=0x7e0401ab;

        public static final int hall_card_user_three_img=0x7e0401ac;

        public static final int hall_card_waterfall=0x7e0401ad;

        public static final int hall_custom_label_item=0x7e0401ae;

        public static final int hall_dialog_broadcast_fragment=0x7e0401af;

        public static final int hall_dialog_room_guide=0x7e0401b0;

        public static final int hall_dynamic_area=0x7e0401b1;

        public static final int hall_dynamic_item=0x7e0401b2;

        public static final int hall_dynamic_view=0x7e0401b3;

        public static final int hall_fragment_find_house=0x7e0401b4;

        public static final int hall_fragment_find_id=0x7e0401b5;

        public static final int hall_fragment_make_friend_all=0x7e0401b6;

        public static final int hall_fragment_make_friend_gift=0x7e0401b7;

        public static final int hall_fragment_make_friend_jump=0x7e0401b8;

        public static final int hall_fragment_rank_pk=0x7e0401b9;

        public static final int hall_fragment_record=0x7e0401ba;

        public static final int hall_friend_item=0x7e0401bb;

        public static final int hall_gift_item=0x7e0401bc;

        public static final int hall_gift_rank_head=0x7e0401bd;

        public static final int hall_gift_rankhead_secondlevel=0x7e0401be;

        public static final int hall_hottest_part_item=0x7e0401bf;

        public static final int hall_hottest_view=0x7e0401c0;

        public static final int hall_indicate_view=0x7e0401c1;

        public static final int hall_item_gift_record=0x7e0401c2;

        public static final int hall_item_new_content=0x7e0401c3;

        public static final int hall_lattest_part=0x7e0401c4;

        public static final int hall_list_go_label=0x7e0401c5;

        public static final int hall_make_friend_fragment=0x7e0401c6;

        public static final int hall_make_friend_nav_top=0x7e0401c7;

        public static final int hall_more_hottest_part=0x7e0401c8;

        public static final int hall_order_dialog_sexy=0x7e0401c9;

        public static final int hall_order_send_type_item=0x7e0401ca;

        public static final int hall_page_order_voice=0x7e0401cb;

        public static final int hall_page_skill_voice=0x7e0401cc;

        public static final int hall_page_skill_zone_voice=0x7e0401cd;

        public static final int hall_page_toolbar_view=0x7e0401ce;

        public static final int hall_page_toolbar_view_miya=0x7e0401cf;

        public static final int hall_pk_rank_head=0x7e0401d0;

        public static final int hall_pk_rankhead=0x7e0401d1;

        public static final int hall_rank_gift_item=0x7e0401d2;

        public static final int hall_rank_gift_secondlevel_item=0x7e0401d3;

        public static final int hall_rank_gift_star=0x7e0401d4;

        public static final int hall_rank_item=0x7e0401d5;

        public static final int hall_rank_order_head=0x7e0401d6;

        public static final int hall_rank_star_head_item=0x7e0401d7;

        public static final int hall_rank_star_three_head_item=0x7e0401d8;

        public static final int hall_rank_top_one_head_item=0x7e0401d9;

        public static final int hall_rank_top_one_star_head_item=0x7e0401da;

        public static final int hall_recommand_header=0x7e0401db;

        public static final int hall_recommand_item=0x7e0401dc;

        public static final int hall_room_activity=0x7e0401dd;

        public static final int hall_search_list_item=0x7e0401de;

        public static final int hall_search_player_item=0x7e0401df;

        public static final int hall_search_room_item=0x7e0401e0;

        public static final int hall_search_room_list_item=0x7e0401e1;

        public static final int hall_star_rank_head=0x7e0401e2;

        public static final int hall_star_rank_rich_head=0x7e0401e3;

        public static final int hall_star_rankhead=0x7e0401e4;

        public static final int hall_sub_page_toolbar_view=0x7e0401e5;

        public static final int hall_tab_view=0x7e0401e6;

        public static final int hall_top_broad_cast_view=0x7e0401e7;

        public static final int hall_update_content=0x7e0401e8;

        public static final int hall_view_sub_nav=0x7e0401e9;

        public static final int hall_young_mode_view=0x7e0401ea;

        public static final int im_activity;

        public static final int im_activity_add_common_msg;

        public static final int im_activity_chat_big_image;

        public static final int im_activity_common_msg_list;

        public static final int im_activity_image_preview;

        public static final int im_activity_sys_msg;

        public static final int im_chat_album_item;

        public static final int im_chat_float_common_msg_item;

        public static final int im_chat_label_item;

        public static final int im_common_activity;

        public static final int im_common_fragment;

        public static final int im_common_msg_list_item;

        public static final int im_confirm_dialog=0x7e0401f8;

        public static final int im_delete_dialog=0x7e0401f9;

        public static final int im_dialog_fragment;

        public static final int im_dialog_imfragment;

        public static final int im_divider_item_layout;

        public static final int im_fragment_chat;

        public static final int im_fragment_fans;

        public static final int im_fragment_friend;

        public static final int im_fragment_message;

        public static final int im_fragment_sys_msg;

        public static final int im_fragment_visit_record;

        public static final int im_friend_follow_layout=0x7e040203;

        public static final int im_item_message;

        public static final int im_item_message_recyclerview;

        public static final int im_item_order_skill;

        public static final int im_item_player_label;

        public static final int im_item_visit_record;

        public static final int im_list_sys_item;

        public static final int im_main_dialog_fragment;

        public static final int im_main_fragment;

        public static final int im_message_greet_fragment_layout;

        public static final int im_message_greet_layout;

        public static final int im_message_help_fragment;

        public static final int im_message_item=0x7e04020f;

        public static final int im_message_item_inroom;

        public static final int im_message_item_sort;

        public static final int im_people_fragment;

        public static final int im_people_item_layout;

        public static final int im_people_item_layout_fans;

        public static final int im_search_fragment;

        public static final int im_search_item_layout=0x7e040217;

        public static final int im_title_item_layout;

        public static final int image_share_view=0x7e040219;

        public static final int intimate_level_up_dialog=0x7e040223;

        public static final int intimate_list_dialog_layout=0x7e040224;

        public static final int item_charge=0x7e04022c;

        public static final int item_condition_title_tv=0x7e04022e;

        public static final int item_conversation;

        public static final int item_follow_friend;

        public static final int item_gift=0x7e040237;

        public static final int item_gift_detail_info=0x7e040238;

        public static final int item_gift_record=0x7e040239;

        public static final int item_gift_title=0x7e04023a;

        public static final int item_intimate_list_layout=0x7e04023d;

        public static final int item_micseatselection=0x7e040244;

        public static final int item_micseatselection_boss=0x7e040245;

        public static final int item_option_textview=0x7e040246;

        public static final int item_pager_image=0x7e04024a;

        public static final int item_pk_record_item=0x7e04024b;

        public static final int item_pk_search_item=0x7e04024c;

        public static final int item_room_admin=0x7e04024e;

        public static final int item_room_gift_record=0x7e04024f;

        public static final int item_room_right_activity_entrance=0x7e040250;

        public static final int item_room_skill_list_layout=0x7e040251;

        public static final int item_room_theme=0x7e040252;

        public static final int item_room_year_ceremony_clan=0x7e040253;

        public static final int item_select_condition=0x7e040255;

        public static final int item_tsnack_bar=0x7e040258;

        public static final int item_tsnack_bar_btn=0x7e040259;

        public static final int launch_vote_controller=0x7e04025c;

        public static final int layout_dating_rank_list_item=0x7e04025f;

        public static final int layout_expression=0x7e040261;

        public static final int layout_follow_friend;

        public static final int layout_rank_empty=0x7e040266;

        public static final int layout_room_rank_icon=0x7e040268;

        public static final int layout_room_right_activity_entrance=0x7e040269;

        public static final int layout_room_vip_enter_show=0x7e04026a;

        public static final int layout_video_player=0x7e04026f;

        public static final int layout_view_empty=0x7e040270;

        public static final int list_foot=0x7e040271;

        public static final int list_item_longclicked_img=0x7e040272;

        public static final int message_greet_dialog;

        public static final int message_greet_hint_dialog;

        public static final int message_greet_pre_dialog;

        public static final int mic_seat_selection=0x7e040281;

        public static final int msg_show_big_image=0x7e040283;

        public static final int order_boss_requirement_pop_view=0x7e0402aa;

        public static final int order_msg_type_13;

        public static final int order_msg_type_14;

        public static final int order_msg_type_15;

        public static final int order_msg_type_16;

        public static final int order_msg_type_17;

        public static final int order_msg_type_18;

        public static final int order_msg_type_19;

        public static final int order_msg_type_33;

        public static final int order_msg_type_34;

        public static final int order_operate_second_confrim_dialog=0x7e0402e4;

        public static final int order_player_info_chat_layout;

        public static final int order_view_audio_panel=0x7e040309;

        public static final int photo_dialog=0x7e040319;

        public static final int photo_share_view=0x7e04031a;

        public static final int pk_share_mic=0x7e04031b;

        public static final int popup_base=0x7e04031c;

        public static final int popup_bubble=0x7e04031d;

        public static final int privacy_dialog_layout=0x7e04031e;

        public static final int progress_rectangle_text=0x7e04031f;

        public static final int prtrefresh_head=0x7e040320;

        public static final int prtrefresh_head_sample;

        public static final int rank_item=0x7e040322;

        public static final int rank_list_item=0x7e040323;

        public static final int rank_mike_dialog=0x7e040324;

        public static final int rank_pk_item=0x7e040325;

        public static final int rankfragment_help=0x7e040326;

        public static final int recommand_users_factory=0x7e040327;

        public static final int recyclerview_no_data_foot=0x7e040328;

        public static final int recyclerview_no_more_data_foot;

        public static final int red_envelope_factory=0x7e04032a;

        public static final int refresh_footer=0x7e04032b;

        public static final int report_photo_item=0x7e04032c;

        public static final int room_activity=0x7e04032d;

        public static final int room_admin_item=0x7e04032e;

        public static final int room_admin_list=0x7e04032f;

        public static final int room_bosom_friend_special=0x7e040330;

        public static final int room_bottom_dialog=0x7e040331;

        public static final int room_bubble_layout=0x7e040332;

        public static final int room_chair_admin_operation_item=0x7e040333;

        public static final int room_chair_gridview_item=0x7e040334;

        public static final int room_chairs_admin_dialog=0x7e040335;

        public static final int room_charm_fragment=0x7e040336;

        public static final int room_charm_prestige_view=0x7e040337;

        public static final int room_charm_rank_head=0x7e040338;

        public static final int room_charm_rank_head_item=0x7e040339;

        public static final int room_charm_rank_item=0x7e04033a;

        public static final int room_charm_rank_top_one_head_item=0x7e04033b;

        public static final int room_charm_rank_view=0x7e04033c;

        public static final int room_chat_blackgoldallnotice_item=0x7e04033d;

        public static final int room_chat_blackgoldphoto_item=0x7e04033e;

        public static final int room_chat_blank=0x7e04033f;

        public static final int room_chat_blank_player=0x7e040340;

        public static final int room_chat_egg_item=0x7e040341;

        public static final int room_chat_egg_item2=0x7e040342;

        public static final int room_chat_emoji_item=0x7e040343;

        public static final int room_chat_gift=0x7e040344;

        public static final int room_chat_input=0x7e040345;

        public static final int room_chat_item=0x7e040346;

        public static final int room_chat_magic_wand=0x7e040347;

        public static final int room_chat_notice_gift=0x7e040348;

        public static final int room_chat_order_item=0x7e040349;

        public static final int room_chat_photo_item=0x7e04034a;

        public static final int room_chat_tip_item=0x7e04034b;

        public static final int room_chat_vote=0x7e04034c;

        public static final int room_close_more_dialog=0x7e04034d;

        public static final int room_dating_photo_item=0x7e04034f;

        public static final int room_dialog_choice_pattern=0x7e040350;

        public static final int room_dialog_hold_user_sitchair=0x7e040351;

        public static final int room_dialog_hour_rank_tips=0x7e040352;

        public static final int room_dialog_notice=0x7e040353;

        public static final int room_emoji_grid_item=0x7e040354;

        public static final int room_emoji_grid_item_view=0x7e040355;

        public static final int room_emoji_view=0x7e040356;

        public static final int room_enter_effect_item=0x7e040357;

        public static final int room_enter_effect_item3=0x7e040358;

        public static final int room_exit_recommend_list_item=0x7e040359;

        public static final int room_feedback_dialog=0x7e04035a;

        public static final int room_first_recharge=0x7e04035b;

        public static final int room_first_recharge_tip_popup_window=0x7e04035c;

        public static final int room_float_year_clan_list=0x7e04035d;

        public static final int room_float_year_vote=0x7e04035e;

        public static final int room_fragment_music_player=0x7e04035f;

        public static final int room_function_view=0x7e040360;

        public static final int room_funtion_item=0x7e040361;

        public static final int room_game_pk_layout=0x7e040362;

        public static final int room_game_pk_ranking_layout=0x7e040363;

        public static final int room_game_pk_result_layout=0x7e040364;

        public static final int room_game_ticket=0x7e040365;

        public static final int room_gift_grid_view=0x7e040366;

        public static final int room_head_view=0x7e040367;

        public static final int room_home_fragment=0x7e040368;

        public static final int room_hour_rank_head=0x7e040369;

        public static final int room_hour_rank_list_item=0x7e04036a;

        public static final int room_hour_rank_view=0x7e04036b;

        public static final int room_info_cell=0x7e04036c;

        public static final int room_intimate_bg_item=0x7e04036d;

        public static final int room_intimate_come_item=0x7e04036e;

        public static final int room_intimate_follow_item=0x7e04036f;

        public static final int room_intimate_image_item=0x7e040370;

        public static final int room_intimate_image_item_noe=0x7e040371;

        public static final int room_intimate_item=0x7e040372;

        public static final int room_intimate_pre_view_activity=0x7e040374;

        public static final int room_intimate_view=0x7e040375;

        public static final int room_item_choice_pattern=0x7e040377;

        public static final int room_join_animation_view=0x7e040378;

        public static final int room_line_item=0x7e040379;

        public static final int room_line_item_dialog=0x7e04037a;

        public static final int room_list_item=0x7e04037b;

        public static final int room_mode_gv_item=0x7e04037c;

        public static final int room_normal_chair=0x7e04037d;

        public static final int room_onwheat_follow_item=0x7e04037e;

        public static final int room_password_dialog=0x7e040380;

        public static final int room_pattern_view=0x7e040381;

        public static final int room_prestige_fragment=0x7e040382;

        public static final int room_prestige_rank_view=0x7e040383;

        public static final int room_rank_fragment_view=0x7e040384;

        public static final int room_rank_head_item=0x7e040385;

        public static final int room_rank_list_item=0x7e040386;

        public static final int room_rank_top_one_head_item=0x7e040387;

        public static final int room_rank_view=0x7e040388;

        public static final int room_setting_add_president_item=0x7e040389;

        public static final int room_setting_greeting=0x7e04038a;

        public static final int room_setting_greeting_preview=0x7e04038b;

        public static final int room_setting_intimate_bg_dialog=0x7e04038c;

        public static final int room_setting_remove_president_item=0x7e04038d;

        public static final int room_share_friend=0x7e04038e;

        public static final int room_share_friend_item=0x7e04038f;

        public static final int room_share_view=0x7e040390;

        public static final int room_supermanager_dialog=0x7e040391;

        public static final int room_supermanager_oper_itemview=0x7e040392;

        public static final int room_talk_intimate_tip_factory=0x7e040393;

        public static final int room_talk_opt_tip_item=0x7e040394;

        public static final int room_talk_taillight_layout=0x7e040395;

        public static final int room_template_normal_bottom_operation_view=0x7e040399;

        public static final int room_template_normal_chair=0x7e04039a;

        public static final int room_template_normal_talk=0x7e04039b;

        public static final int room_theme_buy_dialog=0x7e04039f;

        public static final int room_theme_buy_item=0x7e0403a0;

        public static final int room_theme_dialog=0x7e0403a1;

        public static final int room_theme_preview_activity=0x7e0403a2;

        public static final int room_tool_bar_view=0x7e0403a3;

        public static final int room_tools_dialog=0x7e0403a4;

        public static final int room_tools_view=0x7e0403a5;

        public static final int room_top_left_activity_entrance_layout=0x7e0403a6;

        public static final int room_top_right_activity_entrance_layout=0x7e0403a7;

        public static final int room_user_fragment_view=0x7e0403a8;

        public static final int room_user_list_view=0x7e0403a9;

        public static final int room_view=0x7e0403aa;

        public static final int room_view_bottom_icons=0x7e0403ab;

        public static final int room_view_chair_charm=0x7e0403ac;

        public static final int room_view_chairs_view=0x7e0403ad;

        public static final int room_view_choice_pattern_gate=0x7e0403ae;

        public static final int room_view_entrance_banner=0x7e0403af;

        public static final int room_view_pattern_title=0x7e0403b0;

        public static final int room_view_right_tools_view=0x7e0403b1;

        public static final int room_view_setting_tips_view=0x7e0403b2;

        public static final int room_view_talk_view=0x7e0403b3;

        public static final int room_viewstub_chair_pk_layout=0x7e0403b4;

        public static final int room_viewstub_game_pk_layout=0x7e0403b5;

        public static final int room_viewstub_live_layout=0x7e0403b6;

        public static final int room_viewstub_present_gift_live_layout=0x7e0403b7;

        public static final int room_viewstub_right_bottom_activity_layout=0x7e0403b8;

        public static final int room_vip_card_dialog=0x7e0403b9;

        public static final int room_voice_button_view=0x7e0403ba;

        public static final int room_voice_games_layout=0x7e0403bb;

        public static final int room_vote_own_record_fragment=0x7e0403bc;

        public static final int room_vote_room_record_fragment=0x7e0403bd;

        public static final int room_welcome_setting_fragment=0x7e0403be;

        public static final int roomsetting_intimate_pre_item=0x7e0403bf;

        public static final int search_view_layout;

        public static final int search_word_layout=0x7e0403c1;

        public static final int skill_detail_page_voice=0x7e0403d5;

        public static final int softupdate_progress=0x7e0403d6;

        public static final int tab_item_layout=0x7e0403d8;

        public static final int talk_barrage_item_view=0x7e0403d9;

        public static final int talk_barrage_item_view2=0x7e0403da;

        public static final int talk_barrage_list_view=0x7e0403db;

        public static final int time_select_dialog=0x7e0403dc;

        public static final int tip_address=0x7e0403dd;

        public static final int tv_gift_record_option=0x7e0403eb;

        public static final int user_grade_upgrade_dialog=0x7e040404;

        public static final int view_award_gift_image=0x7e04043e;

        public static final int view_base_title_bar=0x7e04043f;

        public static final int view_common_loading_dialog=0x7e040444;

        public static final int view_friend_dialog=0x7e040449;

        public static final int view_gift_test_dialog=0x7e040450;

        public static final int view_room_exit_dialog=0x7e040456;

        public static final int view_room_input_dialog=0x7e040458;

        public static final int view_room_share_dialog=0x7e040459;

        public static final int visit_no_more_data_foot;

        public static final int voice_chat_layout;

        public static final int voice_effect=0x7e040461;

        public static final int voice_share_view=0x7e040462;

        public static final int vote_chair_gv_item=0x7e040463;

        public static final int vote_dialog=0x7e040464;

        public static final int vote_expandlist_child_item=0x7e040465;

        public static final int vote_expandlist_group_item=0x7e040466;

        public static final int vote_record_own_fragment=0x7e040467;

        public static final int vote_record_own_item=0x7e040468;

        public static final int vote_record_room_fragment=0x7e040469;

        public static final int xrefreshview_footer=0x7e04046a;

        public static final int xrefreshview_header=0x7e04046b;

        public static final int young_mode_dialog_layout=0x7e04046c;

        static {
            activity_people=0x7e04001a;
            chat_input=0x7e040050;
            chat_popup_layout=0x7e040051;
            dialog_child=0x7e0400a9;
            fans_activity=0x7e0400e7;
            greet_item_language_layout=0x7e040141;
            greet_item_layout=0x7e040142;
            im_activity=0x7e0401ec;
            im_activity_add_common_msg=0x7e0401ed;
            im_activity_chat_big_image=0x7e0401ee;
            im_activity_common_msg_list=0x7e0401ef;
            im_activity_image_preview=0x7e0401f0;
            im_activity_sys_msg=0x7e0401f1;
            im_chat_album_item=0x7e0401f2;
            im_chat_float_common_msg_item=0x7e0401f3;
            im_chat_label_item=0x7e0401f4;
            im_common_activity=0x7e0401f5;
            im_common_fragment=0x7e0401f6;
            im_common_msg_list_item=0x7e0401f7;
            im_dialog_fragment=0x7e0401fa;
            im_dialog_imfragment=0x7e0401fb;
            im_divider_item_layout=0x7e0401fc;
            im_fragment_chat=0x7e0401fd;
            im_fragment_fans=0x7e0401fe;
            im_fragment_friend=0x7e0401ff;
            im_fragment_message=0x7e040200;
            im_fragment_sys_msg=0x7e040201;
            im_fragment_visit_record=0x7e040202;
            im_item_message=0x7e040204;
            im_item_message_recyclerview=0x7e040205;
            im_item_order_skill=0x7e040206;
            im_item_player_label=0x7e040207;
            im_item_visit_record=0x7e040208;
            im_list_sys_item=0x7e040209;
            im_main_dialog_fragment=0x7e04020a;
            im_main_fragment=0x7e04020b;
            im_message_greet_fragment_layout=0x7e04020c;
            im_message_greet_layout=0x7e04020d;
            im_message_help_fragment=0x7e04020e;
            im_message_item_inroom=0x7e040210;
            im_message_item_sort=0x7e040211;
            im_people_fragment=0x7e040212;
            im_people_item_layout=0x7e040213;
            im_people_item_layout_fans=0x7e040214;
            im_search_fragment=0x7e040216;
            im_title_item_layout=0x7e040218;
            item_conversation=0x7e04022f;
            item_follow_friend=0x7e040236;
            layout_follow_friend=0x7e040262;
            message_greet_dialog=0x7e04027e;
            message_greet_hint_dialog=0x7e04027f;
            message_greet_pre_dialog=0x7e040280;
            order_msg_type_13=0x7e0402d2;
            order_msg_type_14=0x7e0402d3;
            order_msg_type_15=0x7e0402d4;
            order_msg_type_16=0x7e0402d5;
            order_msg_type_17=0x7e0402d6;
            order_msg_type_18=0x7e0402d7;
            order_msg_type_19=0x7e0402d8;
            order_msg_type_33=0x7e0402d9;
            order_msg_type_34=0x7e0402da;
            order_player_info_chat_layout=0x7e0402ee;
            prtrefresh_head_sample=0x7e040321;
            recyclerview_no_more_data_foot=0x7e040329;
            search_view_layout=0x7e0403c0;
            visit_no_more_data_foot=0x7e04045f;
            voice_chat_layout=0x7e040460;
        }

    }

    public static final class id {

        private id() {
        }

        public static final int BigmarqueeLine=0x7e030000;

        public static final int Linear_blackgoldphoto=0x7e030002;

        public static final int actionBtn=0x7e030006;

        public static final int ad_container=0x7e030007;

        public static final int add_passwordTv=0x7e030009;

        public static final int admin_number=0x7e03000a;

        public static final int adver_btn=0x7e03000b;

        public static final int adver_image=0x7e03000c;

        public static final int agreeBtn=0x7e03000d;

        public static final int agreeTipsTv=0x7e03000e;

        public static final int aliPayDes=0x7e030010;

        public static final int aliPayTag=0x7e030014;

        public static final int allTimeTv=0x7e030018;

        public static final int all_checkbox=0x7e030019;

        public static final int angel=0x7e03001a;

        public static final int app_bar_layout=0x7e03001f;

        public static final int arrow_iv=0x7e030021;

        public static final int assist_mode_flag=0x7e030022;

        public static final int avatar;

        public static final int avatarHead=0x7e030028;

        public static final int award_Rel=0x7e030029;

        public static final int award_linear=0x7e03002a;

        public static final int balck_textview_one=0x7e030030;

        public static final int banner=0x7e03003b;

        public static final int bannerDefaultImage=0x7e03003c;

        public static final int barrage_content_tv=0x7e03003e;

        public static final int barrage_from_iv=0x7e03003f;

        public static final int barrage_front_tv=0x7e030040;

        public static final int barrage_middle_tv=0x7e030041;

        public static final int barrage_tail_tv=0x7e030042;

        public static final int barrage_to_iv=0x7e030043;

        public static final int basefragment_hallRecommandOne=0x7e030044;

        public static final int basefragment_hallRecommandThree=0x7e030045;

        public static final int basefragment_hallRecommandTwo=0x7e030046;

        public static final int bgView=0x7e030050;

        public static final int bg_img=0x7e030055;

        public static final int big_giftbg=0x7e03005e;

        public static final int bighorizontal_scroll_view=0x7e03005f;

        public static final int bijou_gridview=0x7e030060;

        public static final int blackgold_date=0x7e030064;

        public static final int blackgold_givephoto=0x7e030065;

        public static final int blackgold_imageview_save=0x7e030066;

        public static final int blackgold_roomid=0x7e030067;

        public static final int blackgold_textview=0x7e030068;

        public static final int blackgoldphoto_finish=0x7e030069;

        public static final int borderIv=0x7e03006b;

        public static final int bottomLayout=0x7e03006c;

        public static final int bottomLeftLottieView=0x7e03006d;

        public static final int bottomLottieView=0x7e03006e;

        public static final int bottomRightLottieView=0x7e03006f;

        public static final int bottomTrackView=0x7e030070;

        public static final int bottom_layout;

        public static final int bt_close=0x7e030075;

        public static final int bt_launch_vote=0x7e030076;

        public static final int btnBack;

        public static final int btnCollect=0x7e030079;

        public static final int btnCreate=0x7e03007a;

        public static final int btnCreateRoom=0x7e03007b;

        public static final int btnExit=0x7e03007c;

        public static final int btnLayout=0x7e030081;

        public static final int btnManager=0x7e030082;

        public static final int btnNegative=0x7e030084;

        public static final int btnOk=0x7e030086;

        public static final int btnOrder;

        public static final int btnPositive=0x7e03008a;

        public static final int btnReceive=0x7e03008c;

        public static final int btnRoomMore=0x7e03008e;

        public static final int btnSendGift=0x7e030091;

        public static final int btnStartPk=0x7e030093;

        public static final int btnStartRank=0x7e030094;

        public static final int btn_dialog_secret_cancel=0x7e030099;

        public static final int btn_dialog_secret_yes=0x7e03009a;

        public static final int btn_get=0x7e03009c;

        public static final int btn_music_menu=0x7e0300a6;

        public static final int btn_ok=0x7e0300a9;

        public static final int btn_play=0x7e0300ab;

        public static final int btn_remove_president=0x7e0300ad;

        public static final int btn_save=0x7e0300ae;

        public static final int btn_send=0x7e0300af;

        public static final int btn_start_rank_mic=0x7e0300b3;

        public static final int btn_titlecancel=0x7e0300b5;

        public static final int bubbleLayout=0x7e0300b8;

        public static final int bubble_view=0x7e0300b9;

        public static final int button=0x7e0300ba;

        public static final int buttonPanel;

        public static final int cakeDialogRootView=0x7e0300c6;

        public static final int cakeView=0x7e0300c7;

        public static final int cakeViewPager=0x7e0300c8;

        public static final int cake_board=0x7e0300c9;

        public static final int cancel=0x7e0300ca;

        public static final int cancel_btn=0x7e0300cb;

        public static final int cancel_text;

        public static final int cancle;

        public static final int cbDropDown=0x7e0300d5;

        public static final int cbGift=0x7e0300d6;

        public static final int cbGiftTitle=0x7e0300d7;

        public static final int cb_auto_welcome=0x7e0300da;

        public static final int ceremonyVoteTv=0x7e0300df;

        public static final int chair_oper_lv=0x7e0300e0;

        public static final int champion_image=0x7e0300e1;

        public static final int channelOwnerName=0x7e0300e4;

        public static final int charm_line=0x7e0300ed;

        public static final int charm_text=0x7e0300ee;

        public static final int chat_title;

        public static final int check_box=0x7e0300f3;

        public static final int cirBgRing=0x7e0300f6;

        public static final int circle=0x7e0300f7;

        public static final int circleIndicator=0x7e0300f8;

        public static final int circle_bg=0x7e0300f9;

        public static final int civ_float_imag=0x7e0300fd;

        public static final int civ_gv_head_bg_ring=0x7e0300fe;

        public static final int civ_gv_head_img=0x7e0300ff;

        public static final int civ_gv_head_img_bg=0x7e030100;

        public static final int civ_owner_bg_ring=0x7e030101;

        public static final int civ_owner_img_bg=0x7e030102;

        public static final int civ_owner_img_room=0x7e030103;

        public static final int civ_photo_imag=0x7e030104;

        public static final int civ_search_head1=0x7e030105;

        public static final int civ_search_head2=0x7e030106;

        public static final int civ_search_item_head=0x7e030107;

        public static final int clChairs=0x7e030109;

        public static final int clContent;

        public static final int clProgress=0x7e03010e;

        public static final int clResult=0x7e03010f;

        public static final int clResultDialogRoot=0x7e030110;

        public static final int clRoomInfo=0x7e030111;

        public static final int clWinner=0x7e030113;

        public static final int cl_layoyt=0x7e030120;

        public static final int cl_notice;

        public static final int cl_order_dispatch=0x7e030123;

        public static final int cl_order_dispatch_clear=0x7e030124;

        public static final int cl_root=0x7e030125;

        public static final int cl_tag=0x7e030127;

        public static final int clanIv=0x7e030129;

        public static final int clanRootView=0x7e03012a;

        public static final int close=0x7e03012c;

        public static final int closeBtn=0x7e03012d;

        public static final int closeView=0x7e03012f;

        public static final int collapsing_toolbar_Layout=0x7e030135;

        public static final int collectionCount=0x7e030136;

        public static final int commit=0x7e03014a;

        public static final int common_nav_rl;

        public static final int community_all_layout=0x7e03014e;

        public static final int community_boy_layout=0x7e03014f;

        public static final int community_girl_layout=0x7e030151;

        public static final int conditionCoverView=0x7e030157;

        public static final int confirm=0x7e030158;

        public static final int containerFrameLayout=0x7e03015b;

        public static final int containerRoomView=0x7e03015c;

        public static final int container_banner=0x7e03015d;

        public static final int content=0x7e03015e;

        public static final int content_layout;

        public static final int content_tv=0x7e030164;

        public static final int content_tv_one=0x7e030165;

        public static final int count_down_one=0x7e030167;

        public static final int ctlItem=0x7e030179;

        public static final int ctlReceive=0x7e030180;

        public static final int ctlRoomExitDialogContainer=0x7e030181;

        public static final int current_gift_view=0x7e030182;

        public static final int custom_greet_layout;

        public static final int custom_recyclerview;

        public static final int cvCurProcess=0x7e030185;

        public static final int date_start_select_icon=0x7e030186;

        public static final int day=0x7e030187;

        public static final int day1Btn=0x7e030188;

        public static final int day2Btn=0x7e030189;

        public static final int day3Btn=0x7e03018a;

        public static final int dayBtnLayout=0x7e03018b;

        public static final int day_text=0x7e03018c;

        public static final int dec_text=0x7e03018e;

        public static final int declareBtn=0x7e03018f;

        public static final int del_iv=0x7e030193;

        public static final int deleteBtn;

        public static final int delete_his=0x7e030199;

        public static final int delete_layout=0x7e03019a;

        public static final int detailBgIv=0x7e03019b;

        public static final int detailIv=0x7e03019e;

        public static final int detailLeftTop=0x7e03019f;

        public static final int detailLeftView=0x7e0301a0;

        public static final int detailMoreTv=0x7e0301a1;

        public static final int detailRightTop=0x7e0301a2;

        public static final int detailRightView=0x7e0301a3;

        public static final int detailTv=0x7e0301a4;

        public static final int dialogBg=0x7e0301a9;

        public static final int dialog_text=0x7e0301aa;

        public static final int dismissBtn=0x7e0301ad;

        public static final int dispatch_ib=0x7e0301ae;

        public static final int divider=0x7e0301af;

        public static final int dividerView=0x7e0301b0;

        public static final int dynamic_one=0x7e0301b2;

        public static final int dynamic_three=0x7e0301b3;

        public static final int dynamic_two=0x7e0301b4;

        public static final int editText;

        public static final int edit_greet;

        public static final int edit_greet_img;

        public static final int edt_dialog_room_secret=0x7e0301bf;

        public static final int edt_input=0x7e0301c1;

        public static final int edt_room_female_call=0x7e0301c2;

        public static final int edt_room_male_call=0x7e0301c3;

        public static final int edt_search_text=0x7e0301c4;

        public static final int egg_iv=0x7e0301c8;

        public static final int emojiImage=0x7e0301ce;

        public static final int emojiView=0x7e0301cf;

        public static final int emoji_image=0x7e0301d0;

        public static final int emoji_lottie=0x7e0301d1;

        public static final int emoji_svga=0x7e0301d2;

        public static final int emoji_viewpager=0x7e0301d3;

        public static final int empty=0x7e0301d4;

        public static final int emptyLayout=0x7e0301d6;

        public static final int empty_image;

        public static final int empty_layout=0x7e0301db;

        public static final int empty_text;

        public static final int empty_view;

        public static final int enhance_tab_view=0x7e0301de;

        public static final int enter=0x7e0301df;

        public static final int enterLottieAnim=0x7e0301e0;

        public static final int errPasswordTips=0x7e0301e3;

        public static final int error_msg;

        public static final int etCusCharge=0x7e0301e8;

        public static final int etMsg;

        public static final int etPunish=0x7e0301ec;

        public static final int etRoomName=0x7e0301ee;

        public static final int etSearch=0x7e0301ef;

        public static final int et_content=0x7e0301f3;

        public static final int et_vote_name=0x7e030201;

        public static final int et_welcome=0x7e030202;

        public static final int ev_view=0x7e030203;

        public static final int event_tv=0x7e030204;

        public static final int explainChildLayout=0x7e030209;

        public static final int explainIv=0x7e03020a;

        public static final int explainIv2=0x7e03020b;

        public static final int explainIv3=0x7e03020c;

        public static final int explainTv=0x7e03020d;

        public static final int expressionView;

        public static final int expressionViewPager=0x7e03020f;

        public static final int fans_refresh_layout;

        public static final int firstBtn=0x7e030213;

        public static final int flChairView=0x7e030214;

        public static final int flHallCardMyRoomRoot=0x7e030218;

        public static final int flHeadImg=0x7e030219;

        public static final int flHisSearch=0x7e03021b;

        public static final int flHotWord=0x7e03021c;

        public static final int flLoading=0x7e03021f;

        public static final int flNoWinner=0x7e030220;

        public static final int fl_award_BigRel=0x7e030225;

        public static final int fl_bg=0x7e030226;

        public static final int fl_black_gold=0x7e030227;

        public static final int fl_broad_item=0x7e030228;

        public static final int fl_container=0x7e030229;

        public static final int fl_first_online=0x7e03022c;

        public static final int fl_help=0x7e03022d;

        public static final int fl_hotest_item=0x7e03022e;

        public static final int fl_hour_rank=0x7e03022f;

        public static final int fl_item=0x7e030230;

        public static final int fl_layout=0x7e030232;

        public static final int fl_message=0x7e030233;

        public static final int fl_mike=0x7e030234;

        public static final int fl_more_exit=0x7e030235;

        public static final int fl_more_min=0x7e030236;

        public static final int fl_more_report=0x7e030237;

        public static final int fl_navigation=0x7e030238;

        public static final int fl_normal=0x7e030239;

        public static final int fl_operation=0x7e03023a;

        public static final int fl_progress=0x7e03023d;

        public static final int fl_receive=0x7e03023e;

        public static final int fl_second_online=0x7e03023f;

        public static final int fl_single=0x7e030240;

        public static final int fl_text=0x7e030242;

        public static final int fl_third_online=0x7e030243;

        public static final int fl_tool_bar=0x7e030245;

        public static final int flexboxLayout=0x7e030247;

        public static final int float_layout=0x7e030248;

        public static final int float_view_container=0x7e030249;

        public static final int float_view_friend=0x7e03024a;

        public static final int flower_num=0x7e03024c;

        public static final int flt_card_more_view_container=0x7e03024d;

        public static final int flt_con=0x7e03024e;

        public static final int flt_content_container=0x7e03024f;

        public static final int flt_date_head_bg=0x7e030250;

        public static final int flt_dating_card_container=0x7e030251;

        public static final int flt_dating_countDown=0x7e030252;

        public static final int flt_hall_page_svga=0x7e030253;

        public static final int flt_hallpage_back_icon=0x7e030254;

        public static final int flt_hallpage_head_right_container=0x7e030255;

        public static final int flt_hallpage_voice_container=0x7e030256;

        public static final int flt_hallpage_young_container=0x7e030257;

        public static final int flt_head=0x7e030258;

        public static final int flt_music_list=0x7e03025a;

        public static final int flt_music_volume=0x7e03025b;

        public static final int flt_nav_container=0x7e03025c;

        public static final int flt_player_one=0x7e03025e;

        public static final int flt_player_two=0x7e03025f;

        public static final int flt_snow_container=0x7e030260;

        public static final int flt_vv=0x7e030261;

        public static final int fly_gift_bg=0x7e030262;

        public static final int follow;

        public static final int foot_refreshing_icon=0x7e03026a;

        public static final int footer_line=0x7e03026b;

        public static final int fragment_latest_framentlayout=0x7e03026d;

        public static final int fragment_layout;

        public static final int frame;

        public static final int frameLayout;

        public static final int frameLayoutBg=0x7e030272;

        public static final int frame_layout=0x7e030275;

        public static final int friend_del=0x7e030276;

        public static final int friend_icon=0x7e030279;

        public static final int friend_name=0x7e03027a;

        public static final int friend_send=0x7e03027b;

        public static final int friend_send_text=0x7e03027c;

        public static final int friend_sex=0x7e03027d;

        public static final int friend_text=0x7e03027e;

        public static final int friend_text_time=0x7e03027f;

        public static final int gameSeekBar=0x7e03028b;

        public static final int gap=0x7e03028f;

        public static final int gb_balance=0x7e0302a4;

        public static final int gb_buy=0x7e0302a6;

        public static final int gb_cancel=0x7e0302a7;

        public static final int gb_close_preview=0x7e0302a9;

        public static final int gb_foreground=0x7e0302ab;

        public static final int gb_function_unread=0x7e0302ac;

        public static final int gb_intimate=0x7e0302b2;

        public static final int gb_opt=0x7e0302b8;

        public static final int gb_preview=0x7e0302ba;

        public static final int gb_rank_self=0x7e0302bb;

        public static final int gb_select=0x7e0302be;

        public static final int gb_sure=0x7e0302c4;

        public static final int gb_surplus_time=0x7e0302c5;

        public static final int gb_tag=0x7e0302c6;

        public static final int gb_tips=0x7e0302c7;

        public static final int gb_tools_unread=0x7e0302c8;

        public static final int gb_use=0x7e0302ca;

        public static final int gbt_tip=0x7e0302cc;

        public static final int gifTv1=0x7e0302ce;

        public static final int gifTv2=0x7e0302cf;

        public static final int gifTv3=0x7e0302d0;

        public static final int giftAnimContainer=0x7e0302d1;

        public static final int giftCount=0x7e0302d2;

        public static final int giftCountLayout=0x7e0302d3;

        public static final int giftImage1=0x7e0302d4;

        public static final int giftImage2=0x7e0302d5;

        public static final int giftImage3=0x7e0302d6;

        public static final int giftLayout=0x7e0302d8;

        public static final int giftLayoutContent=0x7e0302d9;

        public static final int giftNum=0x7e0302da;

        public static final int giftPriceBg=0x7e0302db;

        public static final int giftPropertyView=0x7e0302dc;

        public static final int gift_barrage_bottom_track_view=0x7e0302de;

        public static final int gift_barrage_top_track_view=0x7e0302df;

        public static final int gift_board=0x7e0302e1;

        public static final int gift_buy_add_iv=0x7e0302e2;

        public static final int gift_buy_btn=0x7e0302e3;

        public static final int gift_buy_minus_iv=0x7e0302e4;

        public static final int gift_buy_number_et=0x7e0302e5;

        public static final int gift_card_content_tv=0x7e0302e6;

        public static final int gift_card_date_label_tv=0x7e0302e7;

        public static final int gift_card_date_tv=0x7e0302e8;

        public static final int gift_card_location_label_tv=0x7e0302e9;

        public static final int gift_card_location_tv=0x7e0302ea;

        public static final int gift_card_receiver_iv=0x7e0302eb;

        public static final int gift_card_save_iv=0x7e0302ec;

        public static final int gift_card_sender_iv=0x7e0302ed;

        public static final int gift_card_share_iv=0x7e0302ee;

        public static final int gift_card_title_tv=0x7e0302ef;

        public static final int gift_content_tv=0x7e0302f0;

        public static final int gift_detail_view=0x7e0302f1;

        public static final int gift_display_viewpager=0x7e0302f2;

        public static final int gift_icon=0x7e0302f3;

        public static final int gift_iv=0x7e0302f4;

        public static final int gift_logo_iv=0x7e0302f5;

        public static final int gift_money_tv=0x7e0302f6;

        public static final int gift_name_tv=0x7e0302f7;

        public static final int gift_notice_bg_iv=0x7e0302f8;

        public static final int gift_notice_blur_bg_iv=0x7e0302f9;

        public static final int gift_notice_card_rl=0x7e0302fa;

        public static final int gift_notice_close_iv=0x7e0302fb;

        public static final int gift_notice_content_et=0x7e0302fc;

        public static final int gift_notice_count_tv=0x7e0302fd;

        public static final int gift_notice_input_bg_view=0x7e0302fe;

        public static final int gift_notice_logo_iv=0x7e0302ff;

        public static final int gift_notice_mask_bg_view=0x7e030300;

        public static final int gift_notice_name_tv=0x7e030301;

        public static final int gift_notice_send_iv=0x7e030302;

        public static final int gift_notice_title_tv=0x7e030303;

        public static final int gift_num_des=0x7e030304;

        public static final int gift_num_recycler=0x7e030305;

        public static final int gift_num_tv=0x7e030306;

        public static final int gift_rank_include=0x7e030308;

        public static final int gift_receiver_view=0x7e030309;

        public static final int gift_right_arrow=0x7e03030a;

        public static final int gift_send_view=0x7e03030b;

        public static final int gift_small_card_iv=0x7e03030c;

        public static final int gift_tablayout=0x7e03030e;

        public static final int gift_title_tv=0x7e03030f;

        public static final int gift_track_bg_fl=0x7e030310;

        public static final int gift_track_bg_ll=0x7e030311;

        public static final int gitname=0x7e030314;

        public static final int giver=0x7e030315;

        public static final int giver_name=0x7e030316;

        public static final int giver_name_last=0x7e030317;

        public static final int glod_tv=0x7e03031f;

        public static final int glory_line=0x7e030320;

        public static final int gold_icon=0x7e030322;

        public static final int greet_recyclerview;

        public static final int greet_text;

        public static final int grid_order_3p_root=0x7e03032d;

        public static final int gridview=0x7e03032e;

        public static final int guard_angel=0x7e030330;

        public static final int guideGroup=0x7e030332;

        public static final int guideOrderView=0x7e030333;

        public static final int guide_hall_text=0x7e030334;

        public static final int gvMicseat=0x7e030335;

        public static final int gv_dating_dialog=0x7e030336;

        public static final int gv_player_list=0x7e030339;

        public static final int hallCardTitleMore=0x7e03033a;

        public static final int hallCardTitleName=0x7e03033b;

        public static final int hall_activity_arrow_iv=0x7e03033c;

        public static final int hall_activity_iv=0x7e03033d;

        public static final int hall_activity_name_tv=0x7e03033e;

        public static final int hall_call_weekstar_iv=0x7e03033f;

        public static final int hall_card_activity_name=0x7e030340;

        public static final int hall_card_actvity_icon=0x7e030341;

        public static final int hall_card_banner_iv=0x7e030342;

        public static final int hall_card_bottom_Rl=0x7e030343;

        public static final int hall_card_bottom_ll=0x7e030344;

        public static final int hall_card_broadcast_bg=0x7e030345;

        public static final int hall_card_broadcast_contanier=0x7e030346;

        public static final int hall_card_broadcast_content_tv=0x7e030347;

        public static final int hall_card_broadcast_iv=0x7e030348;

        public static final int hall_card_broadcast_ll=0x7e030349;

        public static final int hall_card_broadcast_name_tv=0x7e03034a;

        public static final int hall_card_broadcast_top_rl=0x7e03034b;

        public static final int hall_card_container_rl=0x7e03034c;

        public static final int hall_card_contaner_rl=0x7e03034d;

        public static final int hall_card_content_rl=0x7e03034e;

        public static final int hall_card_danmu_rv=0x7e03034f;

        public static final int hall_card_desc_tv=0x7e030350;

        public static final int hall_card_empty_rl=0x7e030351;

        public static final int hall_card_emptyview_container=0x7e030352;

        public static final int hall_card_event_tv=0x7e030353;

        public static final int hall_card_foot_root=0x7e030354;

        public static final int hall_card_game_tv=0x7e030355;

        public static final int hall_card_head_fore=0x7e030356;

        public static final int hall_card_head_rl=0x7e030357;

        public static final int hall_card_hot_tv=0x7e030358;

        public static final int hall_card_icon_event_iv=0x7e030359;

        public static final int hall_card_index_tv=0x7e03035a;

        public static final int hall_card_indicator=0x7e03035b;

        public static final int hall_card_insert_empty_iv=0x7e03035c;

        public static final int hall_card_insert_empty_title_tv=0x7e03035d;

        public static final int hall_card_insert_empty_tv=0x7e03035e;

        public static final int hall_card_label_icon_iv=0x7e03035f;

        public static final int hall_card_label_iv=0x7e030360;

        public static final int hall_card_label_more_ll=0x7e030361;

        public static final int hall_card_label_tv=0x7e030362;

        public static final int hall_card_ll=0x7e030363;

        public static final int hall_card_make_friend_rv=0x7e030364;

        public static final int hall_card_make_friend_tv=0x7e030365;

        public static final int hall_card_music_icon=0x7e030366;

        public static final int hall_card_music_tv=0x7e030367;

        public static final int hall_card_nearby_permission_btn=0x7e030368;

        public static final int hall_card_no_data_iv=0x7e030369;

        public static final int hall_card_num_tv=0x7e03036a;

        public static final int hall_card_order_level_ll=0x7e03036b;

        public static final int hall_card_order_price_tv=0x7e03036c;

        public static final int hall_card_order_rv=0x7e03036d;

        public static final int hall_card_order_sound_bg_iv=0x7e03036e;

        public static final int hall_card_order_sound_iv=0x7e03036f;

        public static final int hall_card_order_sound_time_tv=0x7e030370;

        public static final int hall_card_player_corner_iv=0x7e030371;

        public static final int hall_card_player_name_tv=0x7e030372;

        public static final int hall_card_quick_collection_tv=0x7e030373;

        public static final int hall_card_quick_rl=0x7e030374;

        public static final int hall_card_rank_icon_iv=0x7e030375;

        public static final int hall_card_rank_name=0x7e030376;

        public static final int hall_card_rank_name_tv=0x7e030377;

        public static final int hall_card_rank_no_tv=0x7e030378;

        public static final int hall_card_rank_style_iv=0x7e030379;

        public static final int hall_card_rank_viewGroup=0x7e03037a;

        public static final int hall_card_room_desc_tv=0x7e03037b;

        public static final int hall_card_room_iv=0x7e03037c;

        public static final int hall_card_room_mic_tv=0x7e03037d;

        public static final int hall_card_room_name_tv=0x7e03037e;

        public static final int hall_card_room_skill_tv=0x7e03037f;

        public static final int hall_card_room_slide_view=0x7e030380;

        public static final int hall_card_room_tv=0x7e030381;

        public static final int hall_card_router_iv=0x7e030382;

        public static final int hall_card_router_tv=0x7e030383;

        public static final int hall_card_rv=0x7e030384;

        public static final int hall_card_skill_logo_iv=0x7e030385;

        public static final int hall_card_skill_name_tv=0x7e030386;

        public static final int hall_card_textswitcher=0x7e030387;

        public static final int hall_card_time_tv=0x7e030388;

        public static final int hall_card_top_ll=0x7e030389;

        public static final int hall_card_user_distance_tv=0x7e03038a;

        public static final int hall_card_user_enter_room_iv=0x7e03038b;

        public static final int hall_card_user_enter_room_layout=0x7e03038c;

        public static final int hall_card_user_gender_iv=0x7e03038d;

        public static final int hall_card_user_info_rl=0x7e03038e;

        public static final int hall_card_user_iv=0x7e03038f;

        public static final int hall_card_user_name_tv=0x7e030390;

        public static final int hall_card_user_position_tv=0x7e030391;

        public static final int hall_card_user_quality_iv=0x7e030392;

        public static final int hall_card_user_rl=0x7e030393;

        public static final int hall_card_user_signature_tv=0x7e030394;

        public static final int hall_card_user_singer_iv=0x7e030395;

        public static final int hall_card_viewPager=0x7e030396;

        public static final int hall_care_more_rv=0x7e030397;

        public static final int hall_clan_desc_tv=0x7e030398;

        public static final int hall_dynamic_recyclerview=0x7e030399;

        public static final int hall_gender_head_rl=0x7e03039a;

        public static final int hall_guide_go_tv=0x7e03039b;

        public static final int hall_guide_room_iv=0x7e03039c;

        public static final int hall_guide_tv=0x7e03039d;

        public static final int hall_guide_user_name_tv=0x7e03039e;

        public static final int hall_home_activities_view=0x7e03039f;

        public static final int hall_hot_ll=0x7e0303a0;

        public static final int hall_indicator_line=0x7e0303a1;

        public static final int hall_indicator_text=0x7e0303a2;

        public static final int hall_label_rl=0x7e0303a3;

        public static final int hall_location_goto_look=0x7e0303a4;

        public static final int hall_new_contanier_ll=0x7e0303a5;

        public static final int hall_new_title_tv=0x7e0303a6;

        public static final int hall_normal_broadcast_ll=0x7e0303a7;

        public static final int hall_page_head_iv=0x7e0303a8;

        public static final int hall_page_voice_svga=0x7e0303a9;

        public static final int hall_rank_top_iv=0x7e0303aa;

        public static final int hall_root=0x7e0303ab;

        public static final int hall_sub_nav_back_iv=0x7e0303ac;

        public static final int hall_sub_nav_indicate=0x7e0303ad;

        public static final int hall_sub_nav_indicate_layout=0x7e0303ae;

        public static final int hall_sub_nav_right_view=0x7e0303af;

        public static final int hall_sub_nav_tv=0x7e0303b0;

        public static final int hall_sub_nav_viewpager=0x7e0303b1;

        public static final int hall_tag_iv=0x7e0303b2;

        public static final int hall_test_rv=0x7e0303b3;

        public static final int hall_view_pager=0x7e0303b4;

        public static final int hall_young_img=0x7e0303b5;

        public static final int hall_young_layout=0x7e0303b6;

        public static final int hall_young_text=0x7e0303b7;

        public static final int hbv_parent=0x7e0303ba;

        public static final int hcPayPsdInputView=0x7e0303bb;

        public static final int hcSwipeLayout=0x7e0303bc;

        public static final int headLayout=0x7e0303be;

        public static final int head_frame;

        public static final int head_image=0x7e0303c0;

        public static final int head_img=0x7e0303c1;

        public static final int head_rl=0x7e0303c4;

        public static final int heartEntrance=0x7e0303c6;

        public static final int helpImage=0x7e0303c7;

        public static final int hint;

        public static final int hintText;

        public static final int his_layout=0x7e0303cd;

        public static final int his_view=0x7e0303d1;

        public static final int horizontal_scroll_view=0x7e0303dd;

        public static final int hottest_one=0x7e0303de;

        public static final int hottest_three=0x7e0303df;

        public static final int hottest_two=0x7e0303e0;

        public static final int hour=0x7e0303e1;

        public static final int hourRoomRank=0x7e0303e2;

        public static final int hourRoomRankLayout=0x7e0303e3;

        public static final int iKnowBtn=0x7e0303e4;

        public static final int ib_foot_print=0x7e0303e5;

        public static final int ib_nav_home=0x7e0303e6;

        public static final int ib_nav_rank=0x7e0303e7;

        public static final int ib_nav_search=0x7e0303e8;

        public static final int ibt_black_back=0x7e0303e9;

        public static final int ibt_emoji=0x7e0303ea;

        public static final int ibt_gift=0x7e0303ec;

        public static final int ibt_help=0x7e0303ed;

        public static final int ibt_keyboard_emotion;

        public static final int ibt_keyboard_voice;

        public static final int ibt_message_icon=0x7e0303f0;

        public static final int ibt_mike=0x7e0303f1;

        public static final int ibt_operation=0x7e0303f2;

        public static final int ibt_read;

        public static final int ibt_search=0x7e0303f4;

        public static final int ibt_tools=0x7e0303f5;

        public static final int ibt_voice;

        public static final int ic_share_platform=0x7e0303f7;

        public static final int icon_one_iv=0x7e0303f8;

        public static final int icon_skill;

        public static final int icon_two_iv=0x7e0303fd;

        public static final int imPlayerSkillView;

        public static final int im_indicate;

        public static final int im_msg_help_recycler_view;

        public static final int im_msg_help_refresh_layout;

        public static final int im_navigation;

        public static final int im_people_indicate;

        public static final int im_people_viewpager;

        public static final int im_search_more_tv;

        public static final int im_search_recyclerview;

        public static final int im_search_title;

        public static final int im_search_view;

        public static final int im_sys_msg_bottom_layout;

        public static final int im_sys_msg_bottom_tv;

        public static final int im_sys_msg_content;

        public static final int im_sys_msg_img;

        public static final int im_sys_msg_img_layout;

        public static final int im_sys_msg_mask;

        public static final int im_sys_msg_receive;

        public static final int im_sys_msg_time;

        public static final int im_sys_msg_title;

        public static final int im_tab;

        public static final int im_top_panel;

        public static final int im_viewpager;

        public static final int im_visit_chat_layout;

        public static final int im_visit_content_tv;

        public static final int im_visit_count_tv;

        public static final int im_visit_head_iv;

        public static final int im_visit_name_tv;

        public static final int im_visit_record_refresh_layout;

        public static final int im_visit_record_rv;

        public static final int im_visit_time_tv;

        public static final int image=0x7e030435;

        public static final int imagePreviewTitle;

        public static final int imageView=0x7e03043e;

        public static final int imageView2=0x7e030449;

        public static final int imageView3=0x7e03044b;

        public static final int imageView4=0x7e03044c;

        public static final int imageView5=0x7e03044d;

        public static final int imageView6=0x7e03044e;

        public static final int image_iv=0x7e030451;

        public static final int image_view;

        public static final int imageview_weekstar=0x7e030453;

        public static final int img=0x7e030454;

        public static final int imgGiftHit1=0x7e030455;

        public static final int imgGiftHit2=0x7e030456;

        public static final int imgGiftHitNum=0x7e030457;

        public static final int imgLoading=0x7e030458;

        public static final int imgPriceIcon=0x7e030459;

        public static final int imgSelectGiftItem=0x7e03045a;

        public static final int imgWealthLevel=0x7e03045b;

        public static final int img_entrance=0x7e03045c;

        public static final int img_new_user=0x7e03045e;

        public static final int in_room_tv=0x7e030460;

        public static final int indicate=0x7e030464;

        public static final int indicatorLayout=0x7e030466;

        public static final int infoImageView=0x7e030469;

        public static final int infoTagLayout;

        public static final int infoTextView=0x7e03046b;

        public static final int inputView=0x7e03046f;

        public static final int input_diamond=0x7e030470;

        public static final int input_gold=0x7e030471;

        public static final int input_panel;

        public static final int intimateNameTv=0x7e030475;

        public static final int intimateRecordView=0x7e030476;

        public static final int intimateTypeTv=0x7e03047e;

        public static final int intimateWebLottieView=0x7e03047f;

        public static final int intimate_bg=0x7e030480;

        public static final int intimate_fl=0x7e030481;

        public static final int intimate_img=0x7e030483;

        public static final int intimate_item_tv_gv_head_name=0x7e030484;

        public static final int intimate_lv_tv=0x7e030486;

        public static final int intimate_type_name=0x7e030488;

        public static final int into_friend_notice=0x7e030489;

        public static final int isOri;

        public static final int italic=0x7e030492;

        public static final int itemBtn;

        public static final int item_bg=0x7e030494;

        public static final int item_icon=0x7e030495;

        public static final int item_layout;

        public static final int item_longclicked_saveImage=0x7e030497;

        public static final int item_longclicked_viewImage=0x7e030498;

        public static final int item_name=0x7e030499;

        public static final int item_view=0x7e03049a;

        public static final int ivAdminType=0x7e0304a1;

        public static final int ivAlbumIcon;

        public static final int ivArrow=0x7e0304a4;

        public static final int ivAvatar;

        public static final int ivBack=0x7e0304a7;

        public static final int ivBackBtn=0x7e0304a8;

        public static final int ivBanner=0x7e0304a9;

        public static final int ivBg=0x7e0304aa;

        public static final int ivBroadcastHeadIcon=0x7e0304ac;

        public static final int ivCakeRule=0x7e0304ad;

        public static final int ivChairIcon=0x7e0304b1;

        public static final int ivChairPkRule=0x7e0304b2;

        public static final int ivCircle=0x7e0304b5;

        public static final int ivClear=0x7e0304b8;

        public static final int ivClose=0x7e0304ba;

        public static final int ivCloseDialog=0x7e0304bb;

        public static final int ivContent=0x7e0304bd;

        public static final int ivCover=0x7e0304c0;

        public static final int ivDeleteHis=0x7e0304c3;

        public static final int ivEmpty=0x7e0304c6;

        public static final int ivFilter=0x7e0304cb;

        public static final int ivGift=0x7e0304d0;

        public static final int ivGiftBg=0x7e0304d1;

        public static final int ivGiftIcon=0x7e0304d2;

        public static final int ivGiftName=0x7e0304d3;

        public static final int ivGiftNum=0x7e0304d4;

        public static final int ivGiftPrice=0x7e0304d5;

        public static final int ivGuardIcon=0x7e0304d6;

        public static final int ivHallCardPlayerIcon=0x7e0304d7;

        public static final int ivHead=0x7e0304d9;

        public static final int ivHeadImg;

        public static final int ivHide=0x7e0304db;

        public static final int ivHot=0x7e0304df;

        public static final int ivIcon=0x7e0304e0;

        public static final int ivInfoIcon=0x7e0304e4;

        public static final int ivKnow=0x7e0304e7;

        public static final int ivLabelIcon;

        public static final int ivLoadingBack=0x7e0304eb;

        public static final int ivLock=0x7e0304ec;

        public static final int ivMore=0x7e0304f0;

        public static final int ivMoreCommonMsg;

        public static final int ivMvpHead=0x7e0304f4;

        public static final int ivNetStatus=0x7e0304f6;

        public static final int ivNewUserTag=0x7e0304f7;

        public static final int ivOnline;

        public static final int ivOrderDetail;

        public static final int ivPatternThumb=0x7e030501;

        public static final int ivPhoto;

        public static final int ivPkMvpHead=0x7e030503;

        public static final int ivPking=0x7e030504;

        public static final int ivPlayerAvatar=0x7e030507;

        public static final int ivPlayerIcon=0x7e030509;

        public static final int ivPlayerIcon2=0x7e03050a;

        public static final int ivProcess=0x7e03050e;

        public static final int ivReadStatus=0x7e030511;

        public static final int ivReceiverIcon=0x7e030514;

        public static final int ivRoomAdminBack=0x7e03051c;

        public static final int ivRoomCover=0x7e03051d;

        public static final int ivRoomLock=0x7e03051e;

        public static final int ivRouterSmall=0x7e03051f;

        public static final int ivSeatBg=0x7e030521;

        public static final int ivSelected=0x7e030524;

        public static final int ivSenderIcon=0x7e030525;

        public static final int ivSex;

        public static final int ivSkillBg=0x7e030529;

        public static final int ivSkillIcon;

        public static final int ivSpeakingRing=0x7e030530;

        public static final int ivStatus;

        public static final int ivStatusBg=0x7e030532;

        public static final int ivTop1Crown=0x7e03053b;

        public static final int ivTopFore=0x7e03053c;

        public static final int ivTopIcon=0x7e03053d;

        public static final int ivVoicePlay=0x7e030546;

        public static final int ivWinnerIcon=0x7e03054c;

        public static final int iv_anchor=0x7e030553;

        public static final int iv_avatar=0x7e030556;

        public static final int iv_avatar_send=0x7e030557;

        public static final int iv_back=0x7e030558;

        public static final int iv_ban_mic_flag=0x7e03055a;

        public static final int iv_bg=0x7e03055f;

        public static final int iv_bottom=0x7e030564;

        public static final int iv_broadcast_headimag=0x7e030567;

        public static final int iv_broadcast_headimag_one=0x7e030568;

        public static final int iv_broadcast_headimag_three=0x7e030569;

        public static final int iv_broadcast_headimag_two=0x7e03056a;

        public static final int iv_chair_boss_icon=0x7e03056d;

        public static final int iv_charm;

        public static final int iv_chosen_mark=0x7e030572;

        public static final int iv_client_service;

        public static final int iv_close=0x7e030576;

        public static final int iv_close_notice;

        public static final int iv_dating_headimage=0x7e030586;

        public static final int iv_delete;

        public static final int iv_dragonball_one=0x7e03058d;

        public static final int iv_dragonball_three=0x7e03058e;

        public static final int iv_dragonball_two=0x7e03058f;

        public static final int iv_dynamic_go=0x7e030590;

        public static final int iv_empty=0x7e030593;

        public static final int iv_expression;

        public static final int iv_first_champion=0x7e030598;

        public static final int iv_first_charge_bg=0x7e030599;

        public static final int iv_first_head=0x7e03059a;

        public static final int iv_first_head_frame=0x7e03059b;

        public static final int iv_first_online=0x7e03059c;

        public static final int iv_first_pking=0x7e03059d;

        public static final int iv_first_type=0x7e03059e;

        public static final int iv_function=0x7e0305a1;

        public static final int iv_game_wealth=0x7e0305a2;

        public static final int iv_get_avatar=0x7e0305a3;

        public static final int iv_get_sex=0x7e0305a4;

        public static final int iv_gift=0x7e0305a5;

        public static final int iv_gift_5_pic=0x7e0305a6;

        public static final int iv_gift_fly_icon=0x7e0305a7;

        public static final int iv_gift_icon=0x7e0305a8;

        public static final int iv_gift_img=0x7e0305a9;

        public static final int iv_giver=0x7e0305ac;

        public static final int iv_gold=0x7e0305af;

        public static final int iv_group_ico=0x7e0305b5;

        public static final int iv_hall_collection=0x7e0305b8;

        public static final int iv_hall_new_title=0x7e0305b9;

        public static final int iv_hallpage_back_icon=0x7e0305ba;

        public static final int iv_head=0x7e0305bb;

        public static final int iv_head_image=0x7e0305bf;

        public static final int iv_homepage;

        public static final int iv_hottest_go=0x7e0305c8;

        public static final int iv_icon;

        public static final int iv_img=0x7e0305cc;

        public static final int iv_imgGiftItem=0x7e0305cd;

        public static final int iv_in_room=0x7e0305ce;

        public static final int iv_index=0x7e0305cf;

        public static final int iv_intimate_friend=0x7e0305d1;

        public static final int iv_jump=0x7e0305d2;

        public static final int iv_latest_is_lock=0x7e0305d4;

        public static final int iv_latest_item_head_image=0x7e0305d5;

        public static final int iv_level=0x7e0305d6;

        public static final int iv_like=0x7e0305da;

        public static final int iv_limit_time=0x7e0305db;

        public static final int iv_lock=0x7e0305dc;

        public static final int iv_mark2_gift=0x7e0305e1;

        public static final int iv_mark_gift=0x7e0305e2;

        public static final int iv_mic_volume=0x7e0305e5;

        public static final int iv_more=0x7e0305e6;

        public static final int iv_my_header=0x7e0305e7;

        public static final int iv_my_sex=0x7e0305e8;

        public static final int iv_nav_home=0x7e0305e9;

        public static final int iv_new_icon=0x7e0305ea;

        public static final int iv_no_date=0x7e0305eb;

        public static final int iv_online=0x7e0305ef;

        public static final int iv_online_1=0x7e0305f0;

        public static final int iv_online_avatar=0x7e0305f1;

        public static final int iv_online_bg=0x7e0305f2;

        public static final int iv_online_bg_1=0x7e0305f3;

        public static final int iv_order_level=0x7e0305f6;

        public static final int iv_page_not_found=0x7e0305f7;

        public static final int iv_pc_assist_flag=0x7e0305f8;

        public static final int iv_photo_send;

        public static final int iv_play_mode=0x7e0305fc;

        public static final int iv_player_one_head=0x7e0305fd;

        public static final int iv_player_two_head=0x7e030600;

        public static final int iv_pre_heart=0x7e030602;

        public static final int iv_preview=0x7e030603;

        public static final int iv_rank_head=0x7e030607;

        public static final int iv_rank_rule=0x7e030608;

        public static final int iv_recipient=0x7e03060b;

        public static final int iv_recommand=0x7e03060c;

        public static final int iv_recv_sex=0x7e03060e;

        public static final int iv_relation;

        public static final int iv_right=0x7e030610;

        public static final int iv_room_bg=0x7e030612;

        public static final int iv_room_lock_icon=0x7e030613;

        public static final int iv_room_vip=0x7e030614;

        public static final int iv_round=0x7e030615;

        public static final int iv_search_level1=0x7e030616;

        public static final int iv_search_level2=0x7e030617;

        public static final int iv_search_record1=0x7e030618;

        public static final int iv_search_record2=0x7e030619;

        public static final int iv_search_wealth1=0x7e03061a;

        public static final int iv_search_wealth2=0x7e03061b;

        public static final int iv_second_champion=0x7e03061c;

        public static final int iv_second_head=0x7e03061d;

        public static final int iv_second_head_frame=0x7e03061e;

        public static final int iv_second_online=0x7e03061f;

        public static final int iv_second_pking=0x7e030620;

        public static final int iv_second_type=0x7e030621;

        public static final int iv_select=0x7e030623;

        public static final int iv_select_bg=0x7e030624;

        public static final int iv_send_avatar=0x7e030625;

        public static final int iv_send_sex=0x7e030626;

        public static final int iv_service;

        public static final int iv_sex=0x7e030629;

        public static final int iv_share=0x7e03062a;

        public static final int iv_share_content=0x7e03062b;

        public static final int iv_supervisor=0x7e030639;

        public static final int iv_sys_notice;

        public static final int iv_theme=0x7e03063e;

        public static final int iv_third_champion=0x7e03063f;

        public static final int iv_third_head=0x7e030640;

        public static final int iv_third_head_frame=0x7e030641;

        public static final int iv_third_online=0x7e030642;

        public static final int iv_third_pking=0x7e030643;

        public static final int iv_third_type=0x7e030644;

        public static final int iv_to1=0x7e030646;

        public static final int iv_to2=0x7e030647;

        public static final int iv_topSex=0x7e030648;

        public static final int iv_trangle=0x7e030649;

        public static final int iv_triangle=0x7e03064b;

        public static final int iv_type=0x7e03064c;

        public static final int iv_user_effect=0x7e03064e;

        public static final int iv_vote_delete_flag=0x7e030652;

        public static final int iv_vote_select_flag=0x7e030653;

        public static final int iv_wealth;

        public static final int iv_week_gift=0x7e030656;

        public static final int joinAnimationView=0x7e030657;

        public static final int jumpToH5=0x7e030658;

        public static final int labelTagLayout;

        public static final int last_message;

        public static final int layout=0x7e030661;

        public static final int layout1=0x7e030662;

        public static final int layout2=0x7e030663;

        public static final int layout3=0x7e030664;

        public static final int layoutContainer=0x7e030668;

        public static final int layoutDating=0x7e03066a;

        public static final int layoutHomeDisplay=0x7e03066d;

        public static final int layoutName=0x7e030672;

        public static final int layoutPwd=0x7e030675;

        public static final int layoutRefresh=0x7e030678;

        public static final int layoutRoomAdmin=0x7e03067a;

        public static final int layoutRoomBlack=0x7e03067b;

        public static final int layoutRoomCharm=0x7e03067c;

        public static final int layoutRoomCover=0x7e03067d;

        public static final int layoutRoomLock=0x7e03067e;

        public static final int layoutRoomName=0x7e03067f;

        public static final int layoutRoomNotice=0x7e030680;

        public static final int layoutRoomPK=0x7e030681;

        public static final int layoutRoomPublicChat=0x7e030682;

        public static final int layoutRoomRank=0x7e030683;

        public static final int layoutRoomReception=0x7e030684;

        public static final int layoutRoomSmallGiftAnim=0x7e030685;

        public static final int layoutRoomTalkDuration=0x7e030686;

        public static final int layoutRoomTemplateBackgroundContainer=0x7e030687;

        public static final int layoutRoomTemplateContainer=0x7e030688;

        public static final int layoutRoomTemplateForegroundContainer=0x7e030689;

        public static final int layoutRoomVoiceModel=0x7e03068a;

        public static final int layoutRoot=0x7e03068b;

        public static final int layoutSelf=0x7e03068c;

        public static final int layoutTab=0x7e03068f;

        public static final int layout_back=0x7e030699;

        public static final int layout_click=0x7e03069f;

        public static final int layout_constraint=0x7e0306a0;

        public static final int layout_control=0x7e0306a6;

        public static final int layout_empty=0x7e0306ae;

        public static final int layout_hour_rank=0x7e0306af;

        public static final int layout_line=0x7e0306b0;

        public static final int layout_list=0x7e0306b1;

        public static final int layout_num=0x7e0306b3;

        public static final int layout_price=0x7e0306b5;

        public static final int layout_refresh=0x7e0306b7;

        public static final int layout_room_rank_view=0x7e0306b8;

        public static final int layout_room_vip=0x7e0306b9;

        public static final int layout_root=0x7e0306ba;

        public static final int layout_select=0x7e0306bb;

        public static final int layout_title=0x7e0306c3;

        public static final int layout_vip_bg=0x7e0306c7;

        public static final int leftAvatar;

        public static final int leftImgMessage;

        public static final int leftMessage;

        public static final int leftPanel;

        public static final int leftPkNameTv=0x7e0306ce;

        public static final int leftPkValeTv=0x7e0306cf;

        public static final int leftRankingBgIv=0x7e0306d0;

        public static final int leftRoomIdTv=0x7e0306d1;

        public static final int leftRoomInfoTv=0x7e0306d2;

        public static final int leftRoomNameTv=0x7e0306d3;

        public static final int leftRoomResultIv=0x7e0306d4;

        public static final int leftScoreTv=0x7e0306d5;

        public static final int leftUserIconIv=0x7e0306d8;

        public static final int left_content=0x7e0306d9;

        public static final int left_greet_message;

        public static final int left_unread;

        public static final int levelCl=0x7e0306dd;

        public static final int levelTv=0x7e0306de;

        public static final int lightBg=0x7e0306df;

        public static final int line;

        public static final int line1=0x7e0306e3;

        public static final int line_layout=0x7e0306e6;

        public static final int linearLayout=0x7e0306e8;

        public static final int list=0x7e0306e9;

        public static final int listview=0x7e0306eb;

        public static final int llAward=0x7e0306ee;

        public static final int llBkg=0x7e0306ef;

        public static final int llBtnGroup=0x7e0306f3;

        public static final int llButtons=0x7e0306f4;

        public static final int llClan=0x7e0306f9;

        public static final int llContent=0x7e0306fc;

        public static final int llDetail=0x7e0306ff;

        public static final int llEmpty=0x7e030702;

        public static final int llGameInfo=0x7e030707;

        public static final int llHis=0x7e03070d;

        public static final int llHotWord=0x7e03070f;

        public static final int llIndicator=0x7e030711;

        public static final int llInfo=0x7e030712;

        public static final int llNoResult=0x7e03071d;

        public static final int llOnline=0x7e030721;

        public static final int llOptionsContainer=0x7e030723;

        public static final int llRule=0x7e03072c;

        public static final int llSearchView=0x7e03072e;

        public static final int llShareFriend=0x7e030733;

        public static final int llUserLevelIcon;

        public static final int ll_black_gold_picture=0x7e030742;

        public static final int ll_bottom_bg=0x7e030745;

        public static final int ll_chat=0x7e030747;

        public static final int ll_close=0x7e030749;

        public static final int ll_content=0x7e03074c;

        public static final int ll_custom_item=0x7e03074e;

        public static final int ll_empty=0x7e030750;

        public static final int ll_enter_info=0x7e030751;

        public static final int ll_first_value=0x7e030755;

        public static final int ll_follow_manage=0x7e030757;

        public static final int ll_friend=0x7e030758;

        public static final int ll_friend_manage=0x7e030759;

        public static final int ll_gem_gift_con=0x7e03075a;

        public static final int ll_gift_num=0x7e03075e;

        public static final int ll_gift_root=0x7e03075f;

        public static final int ll_golds=0x7e030761;

        public static final int ll_greetingBg=0x7e030762;

        public static final int ll_hall_community=0x7e030764;

        public static final int ll_hall_info=0x7e030765;

        public static final int ll_hall_main=0x7e030766;

        public static final int ll_hall_msg=0x7e030767;

        public static final int ll_hall_yule=0x7e030768;

        public static final int ll_head=0x7e030769;

        public static final int ll_home_toolbar=0x7e03076e;

        public static final int ll_hot=0x7e03076f;

        public static final int ll_hottest_part_item=0x7e030770;

        public static final int ll_id_item=0x7e030771;

        public static final int ll_indicator=0x7e030772;

        public static final int ll_invite=0x7e030775;

        public static final int ll_item=0x7e030776;

        public static final int ll_launch=0x7e030777;

        public static final int ll_like=0x7e03077e;

        public static final int ll_look=0x7e03077f;

        public static final int ll_more=0x7e030784;

        public static final int ll_more_hottest_item=0x7e030785;

        public static final int ll_msgred=0x7e030786;

        public static final int ll_name=0x7e030787;

        public static final int ll_navigation=0x7e030788;

        public static final int ll_nick_name=0x7e030789;

        public static final int ll_no_data=0x7e03078a;

        public static final int ll_operation=0x7e03078d;

        public static final int ll_pb_loading=0x7e03078f;

        public static final int ll_player_coming=0x7e030790;

        public static final int ll_rank_title=0x7e030794;

        public static final int ll_recording=0x7e030795;

        public static final int ll_room_item=0x7e030797;

        public static final int ll_root_chat_blank_layout=0x7e030799;

        public static final int ll_search;

        public static final int ll_second_name=0x7e03079c;

        public static final int ll_second_value=0x7e03079d;

        public static final int ll_share=0x7e0307a0;

        public static final int ll_third_value=0x7e0307a4;

        public static final int ll_title=0x7e0307a6;

        public static final int ll_top=0x7e0307a9;

        public static final int ll_top_bg=0x7e0307aa;

        public static final int ll_top_price=0x7e0307ac;

        public static final int ll_vote=0x7e0307b6;

        public static final int ll_vote_time=0x7e0307b7;

        public static final int ll_welcome=0x7e0307b9;

        public static final int llt_big_gift_contianer=0x7e0307bc;

        public static final int llt_content=0x7e0307bd;

        public static final int llt_delete_pic=0x7e0307be;

        public static final int llt_dynamic_container=0x7e0307bf;

        public static final int llt_egg_iv=0x7e0307c0;

        public static final int llt_game_enter=0x7e0307c1;

        public static final int llt_gift=0x7e0307c2;

        public static final int llt_gift_con1=0x7e0307c3;

        public static final int llt_gift_con2=0x7e0307c4;

        public static final int llt_gift_con3=0x7e0307c5;

        public static final int llt_gift_con4=0x7e0307c6;

        public static final int llt_gift_hit=0x7e0307c7;

        public static final int llt_gv=0x7e0307c8;

        public static final int llt_gv_one_dots=0x7e0307c9;

        public static final int llt_hottest_container=0x7e0307ca;

        public static final int llt_intimate_header=0x7e0307cc;

        public static final int llt_msg=0x7e0307cd;

        public static final int llt_msg_tips=0x7e0307ce;

        public static final int llt_network_state_show_hot=0x7e0307cf;

        public static final int llt_owner_header=0x7e0307d0;

        public static final int llt_recommand_head=0x7e0307d1;

        public static final int llt_room_view_all=0x7e0307d2;

        public static final int llt_save_pic=0x7e0307d3;

        public static final int llt_send_name=0x7e0307d4;

        public static final int llt_text=0x7e0307d5;

        public static final int llt_text_bottom_bg=0x7e0307d6;

        public static final int llt_want_below=0x7e0307d7;

        public static final int load_img=0x7e0307d8;

        public static final int loading=0x7e0307d9;

        public static final int location_img=0x7e0307e0;

        public static final int location_title=0x7e0307e2;

        public static final int lottieAnimationView=0x7e0307eb;

        public static final int lottieLoadingView=0x7e0307ec;

        public static final int lottieView=0x7e0307f0;

        public static final int lottie_mic_style=0x7e0307f1;

        public static final int lv_black_list=0x7e0307f8;

        public static final int lv_lattest=0x7e0307f9;

        public static final int lv_playerlist=0x7e0307fa;

        public static final int lv_rank_mike=0x7e0307fb;

        public static final int lv_room_admin_members=0x7e0307fc;

        public static final int lv_room_admin_onlines=0x7e0307fd;

        public static final int lv_room_userlist_listview=0x7e0307fe;

        public static final int mRecyclerView=0x7e0307ff;

        public static final int mScrollView=0x7e030800;

        public static final int main_permission_btn=0x7e030801;

        public static final int main_permission_ic=0x7e030802;

        public static final int main_permission_tip=0x7e030803;

        public static final int main_tab_layout=0x7e030804;

        public static final int makefriend_viewpager=0x7e030805;

        public static final int manageItemTxt=0x7e030807;

        public static final int manageNum=0x7e030808;

        public static final int marqueeLine=0x7e030809;

        public static final int mate_dialog_position_placehoder=0x7e03080b;

        public static final int menu_img=0x7e03080e;

        public static final int message=0x7e03080f;

        public static final int messageEt=0x7e030810;

        public static final int message_greet_call;

        public static final int message_greet_close;

        public static final int message_greet_count;

        public static final int message_greet_person=0x7e030814;

        public static final int message_greet_sent;

        public static final int message_greet_text;

        public static final int message_greet_view=0x7e030817;

        public static final int message_time;

        public static final int message_tv=0x7e030819;

        public static final int min=0x7e03081b;

        public static final int month=0x7e03081e;

        public static final int month_text=0x7e03081f;

        public static final int more=0x7e030820;

        public static final int mp4AnimationView=0x7e030823;

        public static final int mp4AnimationView2=0x7e030824;

        public static final int mvpFrame=0x7e03082d;

        public static final int mvp_layout=0x7e03082e;

        public static final int name;

        public static final int nameLayout=0x7e030831;

        public static final int name_layout=0x7e030832;

        public static final int name_listview=0x7e030833;

        public static final int name_text=0x7e030834;

        public static final int nearby_choose_iv=0x7e030835;

        public static final int nextGuideBtn=0x7e030837;

        public static final int no_network_tip=0x7e030840;

        public static final int normal=0x7e030841;

        public static final int noting_tv=0x7e030842;

        public static final int numTv1=0x7e030844;

        public static final int numTv2=0x7e030845;

        public static final int numTv3=0x7e030846;

        public static final int num_Iv=0x7e030847;

        public static final int num_text=0x7e030848;

        public static final int num_tv=0x7e030849;

        public static final int ok;

        public static final int onLineAvatarFl1=0x7e03084b;

        public static final int onLineAvatarFl2=0x7e03084c;

        public static final int onLineAvatarFl3=0x7e03084d;

        public static final int onLineAvatarIv1=0x7e03084e;

        public static final int onLineAvatarIv2=0x7e03084f;

        public static final int onLineAvatarIv3=0x7e030850;

        public static final int onlineAnimation=0x7e030852;

        public static final int online_num_tv=0x7e030853;

        public static final int openView=0x7e030856;

        public static final int options1=0x7e03085f;

        public static final int options2=0x7e030860;

        public static final int options3=0x7e030861;

        public static final int optionspicker=0x7e030862;

        public static final int orderBtn=0x7e030864;

        public static final int orderMsgItemTime;

        public static final int orderSkillDialogBgIv=0x7e03086d;

        public static final int order_all_tv=0x7e030875;

        public static final int order_boy_tv=0x7e030878;

        public static final int order_container=0x7e030883;

        public static final int order_count_tv=0x7e030884;

        public static final int order_dispatch_tip=0x7e030894;

        public static final int order_girl_tv=0x7e030898;

        public static final int order_gold_tv=0x7e030899;

        public static final int order_gold_unit_tv=0x7e03089a;

        public static final int order_item_skill_intro;

        public static final int order_item_skill_intro_show;

        public static final int order_item_skill_iv;

        public static final int order_item_skill_name_tv;

        public static final int order_item_skill_price;

        public static final int order_item_skill_price_unit;

        public static final int order_msg_item_big_title;

        public static final int order_msg_item_btn;

        public static final int order_msg_item_desc;

        public static final int order_msg_item_desc0;

        public static final int order_msg_item_desc1;

        public static final int order_msg_item_desc2;

        public static final int order_msg_item_desc_layout=0x7e0308b8;

        public static final int order_msg_item_detail;

        public static final int order_msg_item_detail_layout;

        public static final int order_msg_item_divider=0x7e0308bb;

        public static final int order_msg_item_sub_title;

        public static final int order_msg_item_time;

        public static final int order_name=0x7e0308be;

        public static final int order_online_view=0x7e0308bf;

        public static final int order_player_corner_iv=0x7e0308c3;

        public static final int order_player_iv=0x7e0308c4;

        public static final int order_player_level_view=0x7e0308c5;

        public static final int order_player_name_tv=0x7e0308c6;

        public static final int order_send_type_tv=0x7e0308df;

        public static final int order_skill_level_btn=0x7e0308f0;

        public static final int order_type_bg=0x7e0308f9;

        public static final int order_type_icon_iv=0x7e0308fa;

        public static final int order_user_rv=0x7e0308fc;

        public static final int order_voice_anim_svga=0x7e0308fd;

        public static final int order_voice_contanier_rl=0x7e0308fe;

        public static final int order_voice_play_iv=0x7e0308ff;

        public static final int order_voice_play_time_tv=0x7e030900;

        public static final int other_text=0x7e030901;

        public static final int outline=0x7e030902;

        public static final int pager=0x7e030903;

        public static final int panelVoice;

        public static final int password_ET=0x7e030906;

        public static final int password_line=0x7e030907;

        public static final int patternTitle=0x7e030908;

        public static final int people_add_iv;

        public static final int people_check_box;

        public static final int people_desc_tv;

        public static final int people_enter_room_iv;

        public static final int people_head_iv;

        public static final int people_head_layout=0x7e030911;

        public static final int people_name_tv;

        public static final int perservation=0x7e030913;

        public static final int phone_img=0x7e030915;

        public static final int phone_title=0x7e030916;

        public static final int photoView;

        public static final int photo_examine_btn=0x7e030919;

        public static final int photo_iv=0x7e03091c;

        public static final int pkCenterTv=0x7e030920;

        public static final int pkCenterTv2=0x7e030921;

        public static final int pkContentLayout=0x7e030922;

        public static final int pkExplainLayout=0x7e030923;

        public static final int pkIcon=0x7e030924;

        public static final int pkLogoIv=0x7e030925;

        public static final int pkRankingIv1=0x7e030926;

        public static final int pkRankingIv2=0x7e030927;

        public static final int pkRankingIv3=0x7e030928;

        public static final int pkRankingIv4=0x7e030929;

        public static final int pkRankingIv5=0x7e03092a;

        public static final int pkRankingIv6=0x7e03092b;

        public static final int pkRankingNumIv1=0x7e03092c;

        public static final int pkRankingNumIv2=0x7e03092d;

        public static final int pkRankingNumIv3=0x7e03092e;

        public static final int pkRankingNumIv4=0x7e03092f;

        public static final int pkRankingNumIv5=0x7e030930;

        public static final int pkRankingNumIv6=0x7e030931;

        public static final int pkRankingThumb1=0x7e030932;

        public static final int pkRankingThumb2=0x7e030933;

        public static final int pkRankingThumb3=0x7e030934;

        public static final int pkRankingThumb4=0x7e030935;

        public static final int pkRankingThumb5=0x7e030936;

        public static final int pkRankingThumb6=0x7e030937;

        public static final int pkRecordIv=0x7e030938;

        public static final int pkRecordTimeTv=0x7e030939;

        public static final int pkRecordTitleTv=0x7e03093a;

        public static final int pkRoomDurationTv=0x7e03093b;

        public static final int pkRoomStartTimeTv=0x7e03093c;

        public static final int pkRoomTypeIv=0x7e03093d;

        public static final int pkScoreTv=0x7e03093e;

        public static final int pkSeekBarLayout=0x7e03093f;

        public static final int pkSwitch=0x7e030940;

        public static final int pk_result_empty_layout=0x7e030941;

        public static final int pk_result_top_left_bg_iv=0x7e030942;

        public static final int pk_result_top_right_bg_iv=0x7e030943;

        public static final int playBtn=0x7e030945;

        public static final int playProgressView=0x7e030946;

        public static final int playRandomBtn=0x7e030947;

        public static final int playRankingLayout=0x7e030948;

        public static final int playRankingView1=0x7e030949;

        public static final int playRankingView2=0x7e03094a;

        public static final int playView=0x7e03094b;

        public static final int playerId=0x7e03094c;

        public static final int playerName=0x7e030955;

        public static final int player_all_info_tv;

        public static final int player_info_divider;

        public static final int player_info_tv;

        public static final int playingStateChildView=0x7e03096d;

        public static final int playingStateView=0x7e03096e;

        public static final int playlist=0x7e03096f;

        public static final int playlistStop=0x7e030970;

        public static final int popup_anchor;

        public static final int popup_bg=0x7e030976;

        public static final int pre_letter;

        public static final int progressBar;

        public static final int progressBgLottieView=0x7e030997;

        public static final int progressLayout=0x7e030999;

        public static final int progressLottieView=0x7e03099a;

        public static final int progressNumTv=0x7e03099b;

        public static final int progress_load_img=0x7e03099f;

        public static final int progress_tips=0x7e0309a0;

        public static final int progress_wheel=0x7e0309a1;

        public static final int pv_imageview=0x7e0309a5;

        public static final int quick_greet_count=0x7e0309a6;

        public static final int quick_greet_layout;

        public static final int radioGroup=0x7e0309a9;

        public static final int radioGroup2=0x7e0309aa;

        public static final int radioGroup3=0x7e0309ab;

        public static final int rank=0x7e0309ae;

        public static final int rankImgHead=0x7e0309af;

        public static final int rankIndex=0x7e0309b0;

        public static final int rankIndexDes=0x7e0309b1;

        public static final int rankIndexTop=0x7e0309b3;

        public static final int rankItem=0x7e0309b4;

        public static final int rankMagicIndicator=0x7e0309b5;

        public static final int rankMsg=0x7e0309b6;

        public static final int rankName=0x7e0309b7;

        public static final int rankSex=0x7e0309b8;

        public static final int rank_TV=0x7e0309b9;

        public static final int rank_board=0x7e0309ba;

        public static final int rank_bottom_linear_layout=0x7e0309bb;

        public static final int rank_gapval=0x7e0309bc;

        public static final int rank_gift_imageview=0x7e0309bd;

        public static final int rank_gift_linearlayout=0x7e0309be;

        public static final int rank_gift_num=0x7e0309bf;

        public static final int rank_gold_number=0x7e0309c0;

        public static final int rank_gold_number_bg=0x7e0309c1;

        public static final int rank_gold_number_value=0x7e0309c2;

        public static final int rank_grade=0x7e0309c3;

        public static final int rank_head_iv=0x7e0309c4;

        public static final int rank_line=0x7e0309c5;

        public static final int rank_magicindicator=0x7e0309c6;

        public static final int rank_name=0x7e0309c7;

        public static final int rank_no=0x7e0309c8;

        public static final int rank_one=0x7e0309c9;

        public static final int rank_photo=0x7e0309ca;

        public static final int rank_rv=0x7e0309cb;

        public static final int rank_second_gift_imageview=0x7e0309cc;

        public static final int rank_second_gift_num=0x7e0309cd;

        public static final int rank_self_charm=0x7e0309ce;

        public static final int rank_self_gold_number=0x7e0309cf;

        public static final int rank_self_photo=0x7e0309d0;

        public static final int rank_self_wealth=0x7e0309d1;

        public static final int rank_sex=0x7e0309d2;

        public static final int rank_text=0x7e0309d3;

        public static final int rank_three=0x7e0309d4;

        public static final int rank_title_linear_layout=0x7e0309d5;

        public static final int rank_two=0x7e0309d6;

        public static final int rbAliPay=0x7e0309d7;

        public static final int rbInCome=0x7e0309d8;

        public static final int rbOutCome=0x7e0309d9;

        public static final int rbPersonalGiftRecord=0x7e0309da;

        public static final int rbPrice=0x7e0309db;

        public static final int rbRoomGiftRecord=0x7e0309dc;

        public static final int rbTime1=0x7e0309dd;

        public static final int rbTime3=0x7e0309de;

        public static final int rbTime5=0x7e0309df;

        public static final int rbType=0x7e0309e0;

        public static final int rbWxPay=0x7e0309e1;

        public static final int rb_voice_button=0x7e0309e2;

        public static final int rb_vote_1=0x7e0309e3;

        public static final int rb_vote_10=0x7e0309e4;

        public static final int rb_vote_3=0x7e0309e5;

        public static final int rb_vote_5=0x7e0309e6;

        public static final int rbv_room_bottom_icons=0x7e0309e7;

        public static final int rcvChargeList=0x7e0309e8;

        public static final int rcvConditions=0x7e0309e9;

        public static final int rcvFriends=0x7e0309ec;

        public static final int rcvGifts=0x7e0309ee;

        public static final int rcvPatternList=0x7e0309ef;

        public static final int rcvPersonalRecord=0x7e0309f0;

        public static final int rcvRecordView=0x7e0309f1;

        public static final int rcvRoomList=0x7e0309f2;

        public static final int rcv_room_chair_view=0x7e0309f3;

        public static final int readyPlayStateView=0x7e0309f4;

        public static final int receiveContentTv=0x7e0309f5;

        public static final int receiveMessageTv=0x7e0309f6;

        public static final int receivePlayStateView=0x7e0309f7;

        public static final int receiver=0x7e0309f8;

        public static final int receiver_info;

        public static final int recipient=0x7e0309fd;

        public static final int recipient_name=0x7e0309fe;

        public static final int recommand_user=0x7e0309ff;

        public static final int recordContainer=0x7e030a00;

        public static final int recordMenuView=0x7e030a01;

        public static final int recyclerView;

        public static final int recyclerView1;

        public static final int recyclerView_custom_label_item=0x7e030a10;

        public static final int recyclerView_latest_part=0x7e030a11;

        public static final int recycler_View;

        public static final int recycler_view;

        public static final int recyclerview;

        public static final int redPointView;

        public static final int refreshLayout;

        public static final int refreshLayout_lattest=0x7e030a17;

        public static final int refresh_btn=0x7e030a18;

        public static final int refresh_layout;

        public static final int refreshing_icon;

        public static final int refreshlayout=0x7e030a1c;

        public static final int refreshview_footer_content=0x7e030a1d;

        public static final int registerLeftTime=0x7e030a23;

        public static final int rejectBtn=0x7e030a24;

        public static final int rejectTipsTv=0x7e030a25;

        public static final int rel_circle=0x7e030a26;

        public static final int resultTopIvCenter=0x7e030a33;

        public static final int resultTopLayout=0x7e030a34;

        public static final int rgGift=0x7e030a36;

        public static final int rgPkTime=0x7e030a37;

        public static final int rg_time=0x7e030a38;

        public static final int rich_text=0x7e030a39;

        public static final int rightAvatar;

        public static final int rightBtns=0x7e030a3b;

        public static final int rightDesc;

        public static final int rightImgMessage;

        public static final int rightMessage;

        public static final int rightPanel;

        public static final int rightPkNameTv=0x7e030a41;

        public static final int rightPkValeTv=0x7e030a42;

        public static final int rightRankingBgIv=0x7e030a43;

        public static final int rightRoomIdTv=0x7e030a44;

        public static final int rightRoomInfoTv=0x7e030a45;

        public static final int rightRoomNameTv=0x7e030a46;

        public static final int rightRoomResultIv=0x7e030a47;

        public static final int rightScoreTv=0x7e030a48;

        public static final int rightScoreTv2=0x7e030a49;

        public static final int rightUserIconIv=0x7e030a4c;

        public static final int right_text=0x7e030a4e;

        public static final int rlFirstCharge=0x7e030a52;

        public static final int rlHead=0x7e030a53;

        public static final int rl_body;

        public static final int rl_entrance=0x7e030a5a;

        public static final int rl_gift_container=0x7e030a5c;

        public static final int rl_gift_root_view=0x7e030a5d;

        public static final int rl_line=0x7e030a62;

        public static final int rl_rank_bottom=0x7e030a69;

        public static final int rl_rank_title=0x7e030a6a;

        public static final int rl_root_entrance=0x7e030a6c;

        public static final int rl_send_container=0x7e030a6d;

        public static final int rl_talk=0x7e030a6e;

        public static final int rl_top=0x7e030a72;

        public static final int rlt_dragonball_num=0x7e030a75;

        public static final int rlt_rootview_latest=0x7e030a76;

        public static final int rlv_recyclerview=0x7e030a78;

        public static final int roomChairPkFloatView=0x7e030a79;

        public static final int roomCharmRankView=0x7e030a7a;

        public static final int roomContent=0x7e030a7b;

        public static final int roomForegroundContainer=0x7e030a7c;

        public static final int roomGamePkView=0x7e030a7d;

        public static final int roomGiftTipsView=0x7e030a7e;

        public static final int roomGiftTypeSpinner=0x7e030a7f;

        public static final int roomHistoryDataTv=0x7e030a80;

        public static final int roomHistoryTv=0x7e030a81;

        public static final int roomIcon=0x7e030a82;

        public static final int roomId=0x7e030a83;

        public static final int roomIdTv=0x7e030a84;

        public static final int roomImg=0x7e030a85;

        public static final int roomInfoView=0x7e030a86;

        public static final int roomLine=0x7e030a87;

        public static final int roomName=0x7e030a88;

        public static final int roomNameTv=0x7e030a89;

        public static final int roomPkInfoLayout=0x7e030a8a;

        public static final int roomPkRecordMenu1=0x7e030a8b;

        public static final int roomPkRecordMenu2=0x7e030a8c;

        public static final int roomPkRecordMenu3=0x7e030a8d;

        public static final int roomPrestigeRankView=0x7e030a8e;

        public static final int roomRankLayout=0x7e030a8f;

        public static final int roomRankViewLayout=0x7e030a90;

        public static final int roomTemplateChair=0x7e030a91;

        public static final int roomTipsTv=0x7e030a92;

        public static final int roomToolBarView=0x7e030a93;

        public static final int roomUserView=0x7e030a94;

        public static final int room_activity_entrance_banner=0x7e030a96;

        public static final int room_blackgoldphoto=0x7e030a97;

        public static final int room_btn_hold_confirm=0x7e030a98;

        public static final int room_cancel=0x7e030a99;

        public static final int room_chai_hold_llt=0x7e030a9a;

        public static final int room_chair_admin_item_root=0x7e030a9b;

        public static final int room_chair_flt_cancel_hold=0x7e030a9c;

        public static final int room_chair_hold_tv_desc=0x7e030a9d;

        public static final int room_chair_hold_tv_explain=0x7e030a9e;

        public static final int room_chair_line=0x7e030a9f;

        public static final int room_chair_speaking_ring=0x7e030aa0;

        public static final int room_chair_tv_operate=0x7e030aa1;

        public static final int room_change_btn=0x7e030aa2;

        public static final int room_cv_intimate_header=0x7e030aa3;

        public static final int room_cv_owner_header=0x7e030aa4;

        public static final int room_date_svga=0x7e030aa5;

        public static final int room_desc_tv;

        public static final int room_dispatch_clear_btn=0x7e030aa7;

        public static final int room_dispatch_time_tv=0x7e030aa8;

        public static final int room_edt_hod_user_id=0x7e030aa9;

        public static final int room_egg_hitting=0x7e030aaa;

        public static final int room_exit=0x7e030aab;

        public static final int room_flt_iintimate_preview_left=0x7e030aac;

        public static final int room_flt_iintimate_preview_right=0x7e030aad;

        public static final int room_friend_bg=0x7e030aae;

        public static final int room_friend_gem=0x7e030aaf;

        public static final int room_from_id_tv=0x7e030ab0;

        public static final int room_from_name_tv=0x7e030ab1;

        public static final int room_function=0x7e030ab2;

        public static final int room_function_person=0x7e030ab3;

        public static final int room_head_520love=0x7e030ab4;

        public static final int room_head_angel=0x7e030ab5;

        public static final int room_head_week_star=0x7e030ab6;

        public static final int room_head_winner=0x7e030ab7;

        public static final int room_invite_share=0x7e030ab8;

        public static final int room_iv_iintimate_preview_exit=0x7e030ab9;

        public static final int room_iv_iintimate_preview_use=0x7e030aba;

        public static final int room_iv_intimate_item_image=0x7e030abb;

        public static final int room_iv_intimate_item_picture=0x7e030abc;

        public static final int room_iv_intimate_item_textview=0x7e030abd;

        public static final int room_llt_bg_preview=0x7e030abe;

        public static final int room_llt_rank_admin_permission=0x7e030abf;

        public static final int room_minimize_egg_animation_view=0x7e030ac0;

        public static final int room_name=0x7e030ac2;

        public static final int room_owner_effect=0x7e030ac3;

        public static final int room_owner_leave_status=0x7e030ac4;

        public static final int room_pattern_desc=0x7e030ac5;

        public static final int room_pattern_item=0x7e030ac6;

        public static final int room_pattern_name=0x7e030ac7;

        public static final int room_pattern_view=0x7e030ac8;

        public static final int room_rank_iv_remove=0x7e030aca;

        public static final int room_rank_llt_desc=0x7e030acb;

        public static final int room_rank_tv_rank_serial=0x7e030acc;

        public static final int room_rlt_bottom_icons=0x7e030acd;

        public static final int room_rv_intimate_bg=0x7e030ace;

        public static final int room_talk_bg_ll=0x7e030ad0;

        public static final int room_tv_clear_rank=0x7e030ad2;

        public static final int room_tv_intimate_item_desc=0x7e030ad3;

        public static final int room_tv_intimate_item_left_time=0x7e030ad4;

        public static final int room_tv_intimate_item_preview=0x7e030ad5;

        public static final int room_tv_intimate_item_using=0x7e030ad6;

        public static final int room_tv_intimate_level_up=0x7e030ad7;

        public static final int room_tv_name_right=0x7e030ad8;

        public static final int room_tv_rank_num=0x7e030ad9;

        public static final int room_view=0x7e030ada;

        public static final int room_vp_preview=0x7e030adb;

        public static final int root;

        public static final int rootView=0x7e030add;

        public static final int root_bg=0x7e030ade;

        public static final int root_layout=0x7e030adf;

        public static final int root_view=0x7e030ae0;

        public static final int rrtv_room_right_tool=0x7e030ae2;

        public static final int rtv_room_talk_view=0x7e030ae3;

        public static final int rusultContentLayout=0x7e030ae5;

        public static final int ruv_room_user_view=0x7e030ae6;

        public static final int rvAlbum;

        public static final int rvCakeRewards=0x7e030aea;

        public static final int rvClan=0x7e030aeb;

        public static final int rvCommonMsg;

        public static final int rvMatrix=0x7e030af1;

        public static final int rvOnlinePlayer=0x7e030af6;

        public static final int rvOperate=0x7e030af7;

        public static final int rvPkChair=0x7e030af8;

        public static final int rvPlayer=0x7e030af9;

        public static final int rvRank=0x7e030afb;

        public static final int rvRoom=0x7e030afd;

        public static final int rvRoomImgs=0x7e030afe;

        public static final int rvRoomList=0x7e030aff;

        public static final int rvScore=0x7e030b00;

        public static final int rvTools=0x7e030b04;

        public static final int rv_data=0x7e030b05;

        public static final int rv_effect_recyclerview=0x7e030b06;

        public static final int rv_intimate=0x7e030b08;

        public static final int rv_order_rank_data=0x7e030b0e;

        public static final int rv_shop=0x7e030b13;

        public static final int rv_theme=0x7e030b15;

        public static final int ry_receiver=0x7e030b19;

        public static final int save;

        public static final int saveBtn;

        public static final int save_img=0x7e030b1d;

        public static final int save_title=0x7e030b1e;

        public static final int sbHomeDisplay=0x7e030b1f;

        public static final int sbRoomCharm=0x7e030b20;

        public static final int sbRoomLock=0x7e030b21;

        public static final int sbRoomPK=0x7e030b22;

        public static final int sbRoomPublicChat=0x7e030b23;

        public static final int sbRoomRank=0x7e030b24;

        public static final int sbRoomSmallGiftAnim=0x7e030b25;

        public static final int sbRoomTalkDuration=0x7e030b26;

        public static final int sb_volume_seekBar=0x7e030b2c;

        public static final int scoreTv=0x7e030b2d;

        public static final int scrollView=0x7e030b2e;

        public static final int searchIconIv=0x7e030b32;

        public static final int searchView=0x7e030b33;

        public static final int search_back;

        public static final int search_bg=0x7e030b35;

        public static final int search_change=0x7e030b36;

        public static final int search_content;

        public static final int search_delete;

        public static final int search_his_layout=0x7e030b3a;

        public static final int search_icon=0x7e030b3d;

        public static final int search_layout=0x7e030b3e;

        public static final int search_list=0x7e030b3f;

        public static final int search_none=0x7e030b41;

        public static final int search_text;

        public static final int search_word=0x7e030b43;

        public static final int search_word_layout=0x7e030b44;

        public static final int second=0x7e030b45;

        public static final int seekBar=0x7e030b46;

        public static final int selectImg;

        public static final int send=0x7e030b4a;

        public static final int sendError;

        public static final int sendLayout;

        public static final int sendText;

        public static final int send_text=0x7e030b4e;

        public static final int sending;

        public static final int setting;

        public static final int sex;

        public static final int sexIv=0x7e030b5a;

        public static final int sex_iamge=0x7e030b5b;

        public static final int share_close_iv=0x7e030b5d;

        public static final int share_friend=0x7e030b5e;

        public static final int share_qq=0x7e030b5f;

        public static final int share_qq_zone=0x7e030b60;

        public static final int share_sina_weibo=0x7e030b61;

        public static final int share_trend=0x7e030b62;

        public static final int share_wechat=0x7e030b63;

        public static final int share_wechat_moments=0x7e030b64;

        public static final int single_choose=0x7e030b6d;

        public static final int single_receiver_icon=0x7e030b6e;

        public static final int skillIconTv=0x7e030b70;

        public static final int skillNameTv=0x7e030b72;

        public static final int skillRecyclerView=0x7e030b73;

        public static final int skillVoiceView=0x7e030b74;

        public static final int skin_ic_default_page_no_search=0x7e030b7e;

        public static final int skipGuideBtn=0x7e030b7f;

        public static final int snack_des_tv=0x7e030b88;

        public static final int snack_iv=0x7e030b89;

        public static final int snack_title_tv=0x7e030b8a;

        public static final int soundLottieView=0x7e030b8d;

        public static final int space=0x7e030b8e;

        public static final int spleet=0x7e030b8f;

        public static final int split;

        public static final int star_image=0x7e030b91;

        public static final int stateArrowIv=0x7e030b96;

        public static final int stateTv=0x7e030b97;

        public static final int stateView=0x7e030b98;

        public static final int superFlexBoxLayout=0x7e030ba3;

        public static final int superManageItemTxt=0x7e030ba4;

        public static final int superManageNum=0x7e030ba5;

        public static final int sure_btn=0x7e030ba6;

        public static final int svContent=0x7e030ba8;

        public static final int svgaIv=0x7e030bac;

        public static final int svga_bg_url=0x7e030bad;

        public static final int svga_hall_community=0x7e030baf;

        public static final int svga_hall_main=0x7e030bb0;

        public static final int svga_hall_msg=0x7e030bb1;

        public static final int svga_hall_my_info=0x7e030bb2;

        public static final int svga_hall_yule=0x7e030bb3;

        public static final int svga_intimate_friend=0x7e030bb5;

        public static final int svga_show_url=0x7e030bb6;

        public static final int svga_warp_ll=0x7e030bb7;

        public static final int swipeLayout;

        public static final int systemMessage;

        public static final int tab_id_item_indicator=0x7e030bc5;

        public static final int tab_id_item_text=0x7e030bc6;

        public static final int tab_indicator=0x7e030bc7;

        public static final int tab_item_indicator=0x7e030bc8;

        public static final int tab_item_text=0x7e030bc9;

        public static final int tab_room_item_indicator=0x7e030bcb;

        public static final int tab_room_item_text=0x7e030bcc;

        public static final int tablayout=0x7e030bcd;

        public static final int tag_layout_helper_bg=0x7e030be7;

        public static final int taillight_image=0x7e030beb;

        public static final int teamList=0x7e030bec;

        public static final int templateContainer=0x7e030bed;

        public static final int textCollect=0x7e030bee;

        public static final int textManager=0x7e030bef;

        public static final int textView=0x7e030bf0;

        public static final int textView1=0x7e030bf1;

        public static final int textView2=0x7e030bf9;

        public static final int textView3=0x7e030bfc;

        public static final int textView4=0x7e030bfd;

        public static final int textView5=0x7e030bfe;

        public static final int textView6=0x7e030bff;

        public static final int textView7=0x7e030c00;

        public static final int textView8=0x7e030c01;

        public static final int text_desc=0x7e030c04;

        public static final int text_value=0x7e030c08;

        public static final int time=0x7e030c0a;

        public static final int timeTv1=0x7e030c0c;

        public static final int timeTv2=0x7e030c0d;

        public static final int timeTv3=0x7e030c0e;

        public static final int time_prompt=0x7e030c10;

        public static final int time_tips=0x7e030c11;

        public static final int time_tv=0x7e030c12;

        public static final int timepicker=0x7e030c14;

        public static final int tipTv=0x7e030c17;

        public static final int title=0x7e030c19;

        public static final int titleBar=0x7e030c1b;

        public static final int titleView=0x7e030c1e;

        public static final int title_layout=0x7e030c1f;

        public static final int title_line_view=0x7e030c20;

        public static final int title_tv=0x7e030c21;

        public static final int to_from_id_tv=0x7e030c22;

        public static final int to_from_name_tv=0x7e030c23;

        public static final int toolbar=0x7e030c24;

        public static final int toolbarSave=0x7e030c25;

        public static final int toolbarText=0x7e030c26;

        public static final int top=0x7e030c27;

        public static final int topImage=0x7e030c2b;

        public static final int topLeftLottieView=0x7e030c2c;

        public static final int topRightLottieView=0x7e030c2d;

        public static final int topSpace=0x7e030c2e;

        public static final int topTrackView=0x7e030c2f;

        public static final int total_text=0x7e030c33;

        public static final int trend_add_photo=0x7e030c38;

        public static final int trend_del_photo=0x7e030c4e;

        public static final int trend_gif_tag=0x7e030c52;

        public static final int trend_photo=0x7e030c76;

        public static final int triangle_view=0x7e030c94;

        public static final int tvAction=0x7e030c96;

        public static final int tvAdminAmount=0x7e030c98;

        public static final int tvAdminName=0x7e030c99;

        public static final int tvAgreement=0x7e030c9a;

        public static final int tvAllProgress=0x7e030c9b;

        public static final int tvAmount=0x7e030c9c;

        public static final int tvCancel=0x7e030ca6;

        public static final int tvCancel1=0x7e030ca7;

        public static final int tvCharge=0x7e030caa;

        public static final int tvCharmLevel;

        public static final int tvChatContent=0x7e030cad;

        public static final int tvClanName=0x7e030cb0;

        public static final int tvConditionName=0x7e030cb4;

        public static final int tvConfirm=0x7e030cb5;

        public static final int tvContent;

        public static final int tvCopyWriting=0x7e030cb9;

        public static final int tvCount=0x7e030cba;

        public static final int tvCurProgressNum=0x7e030cc1;

        public static final int tvDatingEntrance=0x7e030cc3;

        public static final int tvDesc=0x7e030cc6;

        public static final int tvDesc2=0x7e030cc7;

        public static final int tvDetail;

        public static final int tvEmpty=0x7e030cd2;

        public static final int tvExpress=0x7e030cd5;

        public static final int tvFeedback=0x7e030cd6;

        public static final int tvFollow=0x7e030cd8;

        public static final int tvGameTag=0x7e030cdd;

        public static final int tvGiftName=0x7e030ce0;

        public static final int tvGiftNum=0x7e030ce1;

        public static final int tvGiftTipsContent=0x7e030ce2;

        public static final int tvHallCardPlayerName=0x7e030ce5;

        public static final int tvHallCardPriceAmount=0x7e030ce6;

        public static final int tvHallCardPriceUnit=0x7e030ce7;

        public static final int tvHotAmount=0x7e030cec;

        public static final int tvHotPk=0x7e030ced;

        public static final int tvHotRank=0x7e030cee;

        public static final int tvId=0x7e030cf0;

        public static final int tvIndex=0x7e030cf1;

        public static final int tvLoadingProgress=0x7e030cf8;

        public static final int tvMark=0x7e030d01;

        public static final int tvMarkDesc=0x7e030d02;

        public static final int tvMoney=0x7e030d06;

        public static final int tvMoneyCount=0x7e030d07;

        public static final int tvMoreTitle=0x7e030d09;

        public static final int tvMsg;

        public static final int tvMvpDesc=0x7e030d0b;

        public static final int tvMvpName=0x7e030d0c;

        public static final int tvName=0x7e030d0f;

        public static final int tvNickName1=0x7e030d10;

        public static final int tvNickName2=0x7e030d11;

        public static final int tvNickname;

        public static final int tvNoSearchHis=0x7e030d16;

        public static final int tvNoticeContent=0x7e030d19;

        public static final int tvNum;

        public static final int tvOk=0x7e030d1f;

        public static final int tvOnline=0x7e030d20;

        public static final int tvOnlineNum=0x7e030d21;

        public static final int tvOperaType=0x7e030d22;

        public static final int tvOpt=0x7e030d24;

        public static final int tvOrderTime;

        public static final int tvPatternName=0x7e030d48;

        public static final int tvPkCountDown=0x7e030d4a;

        public static final int tvPkMvpName=0x7e030d4b;

        public static final int tvPlayerName=0x7e030d4f;

        public static final int tvPrice=0x7e030d59;

        public static final int tvPunishDesc=0x7e030d5e;

        public static final int tvRank=0x7e030d5f;

        public static final int tvRanking=0x7e030d60;

        public static final int tvReadStatus;

        public static final int tvReceiver=0x7e030d64;

        public static final int tvReceiverName=0x7e030d65;

        public static final int tvRecommend=0x7e030d66;

        public static final int tvReset=0x7e030d6e;

        public static final int tvRoomAdminTitle=0x7e030d73;

        public static final int tvRoomGreeting=0x7e030d74;

        public static final int tvRoomId=0x7e030d75;

        public static final int tvRoomName=0x7e030d76;

        public static final int tvRoomNotice=0x7e030d77;

        public static final int tvRoomPwd=0x7e030d78;

        public static final int tvRoomSettingTips=0x7e030d79;

        public static final int tvRoomTag=0x7e030d7a;

        public static final int tvScore=0x7e030d7d;

        public static final int tvSeat=0x7e030d85;

        public static final int tvSenderName=0x7e030d88;

        public static final int tvSex=0x7e030d8b;

        public static final int tvSexDesc=0x7e030d8d;

        public static final int tvSignature=0x7e030d8e;

        public static final int tvSkillCouponPrice=0x7e030d92;

        public static final int tvSkillDesc=0x7e030d94;

        public static final int tvSkillLevel=0x7e030d99;

        public static final int tvSkillName;

        public static final int tvSkillPrice=0x7e030d9e;

        public static final int tvSkillPriceLine=0x7e030d9f;

        public static final int tvSkillPriceUnit;

        public static final int tvStart=0x7e030dab;

        public static final int tvSuperAdmin=0x7e030db3;

        public static final int tvSure=0x7e030db4;

        public static final int tvTime=0x7e030db7;

        public static final int tvTimeDesc=0x7e030db8;

        public static final int tvTips=0x7e030dba;

        public static final int tvTitle;

        public static final int tvToChat=0x7e030dbe;

        public static final int tvType=0x7e030dc4;

        public static final int tvTypeDesc=0x7e030dc5;

        public static final int tvVoiceTime=0x7e030dcb;

        public static final int tvVolume=0x7e030dcc;

        public static final int tvWealthLevel;

        public static final int tvWinnerName=0x7e030dd0;

        public static final int tvYuLeTitle=0x7e030dd3;

        public static final int tv_2_to_7=0x7e030dd4;

        public static final int tv_add=0x7e030dd8;

        public static final int tv_add_manager=0x7e030dd9;

        public static final int tv_agree=0x7e030dda;

        public static final int tv_all=0x7e030ddb;

        public static final int tv_all_select=0x7e030ddd;

        public static final int tv_always=0x7e030dde;

        public static final int tv_asset=0x7e030de3;

        public static final int tv_base_gold=0x7e030de9;

        public static final int tv_big_content=0x7e030df0;

        public static final int tv_big_content_one=0x7e030df1;

        public static final int tv_black_num=0x7e030df5;

        public static final int tv_blackgold_tip_content=0x7e030df6;

        public static final int tv_blank_content=0x7e030df7;

        public static final int tv_boss_order=0x7e030df8;

        public static final int tv_bottom_line=0x7e030df9;

        public static final int tv_bottom_mask;

        public static final int tv_broadcast_desc1=0x7e030dfb;

        public static final int tv_broadcast_desc2=0x7e030dfc;

        public static final int tv_browse=0x7e030dfd;

        public static final int tv_cancel=0x7e030e00;

        public static final int tv_chair=0x7e030e02;

        public static final int tv_chair_charm=0x7e030e03;

        public static final int tv_chair_position=0x7e030e04;

        public static final int tv_check_privacy=0x7e030e06;

        public static final int tv_choice_picture=0x7e030e07;

        public static final int tv_clear_chair=0x7e030e0c;

        public static final int tv_click_privacy=0x7e030e0d;

        public static final int tv_colum_line=0x7e030e10;

        public static final int tv_content=0x7e030e12;

        public static final int tv_count_down_tip=0x7e030e16;

        public static final int tv_date=0x7e030e19;

        public static final int tv_dating_confirm_number=0x7e030e1b;

        public static final int tv_dating_countDown=0x7e030e1c;

        public static final int tv_dating_large_countdown=0x7e030e1d;

        public static final int tv_dating_name=0x7e030e1e;

        public static final int tv_dating_num=0x7e030e1f;

        public static final int tv_dating_serial_number=0x7e030e20;

        public static final int tv_delete=0x7e030e24;

        public static final int tv_desc=0x7e030e25;

        public static final int tv_dispatch=0x7e030e27;

        public static final int tv_dynamic_label=0x7e030e28;

        public static final int tv_empty=0x7e030e29;

        public static final int tv_enter_content=0x7e030e2b;

        public static final int tv_first_name=0x7e030e32;

        public static final int tv_first_value=0x7e030e33;

        public static final int tv_float_id=0x7e030e34;

        public static final int tv_float_name=0x7e030e35;

        public static final int tv_follow=0x7e030e37;

        public static final int tv_follow_enter=0x7e030e38;

        public static final int tv_friends=0x7e030e3e;

        public static final int tv_function_title=0x7e030e3f;

        public static final int tv_game_name=0x7e030e40;

        public static final int tv_get_name=0x7e030e41;

        public static final int tv_gift=0x7e030e42;

        public static final int tv_gift_5_send=0x7e030e43;

        public static final int tv_gift_desc=0x7e030e44;

        public static final int tv_gift_golds=0x7e030e45;

        public static final int tv_gift_name=0x7e030e47;

        public static final int tv_gift_num=0x7e030e48;

        public static final int tv_gift_price=0x7e030e49;

        public static final int tv_gift_prices=0x7e030e4a;

        public static final int tv_gift_receiver_name=0x7e030e4b;

        public static final int tv_gift_text=0x7e030e4c;

        public static final int tv_goRecharge=0x7e030e51;

        public static final int tv_gold=0x7e030e52;

        public static final int tv_greeting_preview=0x7e030e59;

        public static final int tv_guide=0x7e030e66;

        public static final int tv_gv_head_name=0x7e030e67;

        public static final int tv_hall_close_young_mode=0x7e030e69;

        public static final int tv_hall_community=0x7e030e6a;

        public static final int tv_hall_community_unread_msg=0x7e030e6b;

        public static final int tv_hall_main=0x7e030e6c;

        public static final int tv_hall_msg=0x7e030e6d;

        public static final int tv_hall_my_info=0x7e030e6e;

        public static final int tv_hall_my_unread_msg=0x7e030e6f;

        public static final int tv_hall_unread_msg=0x7e030e70;

        public static final int tv_hall_yule=0x7e030e71;

        public static final int tv_heaId=0x7e030e72;

        public static final int tv_hight_quality=0x7e030e78;

        public static final int tv_hint1=0x7e030e79;

        public static final int tv_hint2=0x7e030e7a;

        public static final int tv_hint3=0x7e030e7b;

        public static final int tv_hottest_label=0x7e030e7d;

        public static final int tv_id=0x7e030e7e;

        public static final int tv_intimate_tip_content=0x7e030e86;

        public static final int tv_intimate_up_level=0x7e030e87;

        public static final int tv_invite=0x7e030e89;

        public static final int tv_invite_id=0x7e030e8a;

        public static final int tv_invite_name=0x7e030e8b;

        public static final int tv_jump=0x7e030e8c;

        public static final int tv_latest_room_id=0x7e030e90;

        public static final int tv_latest_room_name=0x7e030e91;

        public static final int tv_latest_room_number=0x7e030e92;

        public static final int tv_left_name=0x7e030e93;

        public static final int tv_like=0x7e030e9d;

        public static final int tv_look=0x7e030e9f;

        public static final int tv_menu=0x7e030eb1;

        public static final int tv_message;

        public static final int tv_mid=0x7e030eb6;

        public static final int tv_middle_desc=0x7e030eb7;

        public static final int tv_music_name=0x7e030ebd;

        public static final int tv_music_refresh=0x7e030ebe;

        public static final int tv_music_title=0x7e030ec0;

        public static final int tv_my_name=0x7e030ec3;

        public static final int tv_my_rank=0x7e030ec4;

        public static final int tv_name=0x7e030ec5;

        public static final int tv_name_room=0x7e030ec8;

        public static final int tv_nan=0x7e030ec9;

        public static final int tv_negative=0x7e030eca;

        public static final int tv_nick=0x7e030ecb;

        public static final int tv_no_admin_des=0x7e030ece;

        public static final int tv_no_data=0x7e030ecf;

        public static final int tv_no_music_desc=0x7e030ed1;

        public static final int tv_no_person_nearby=0x7e030ed2;

        public static final int tv_no_record=0x7e030ed3;

        public static final int tv_no_user_bg=0x7e030ed4;

        public static final int tv_no_vote_record=0x7e030ed5;

        public static final int tv_notice=0x7e030ed6;

        public static final int tv_num=0x7e030ed7;

        public static final int tv_number=0x7e030ed8;

        public static final int tv_nv=0x7e030ed9;

        public static final int tv_online=0x7e030edb;

        public static final int tv_online_count=0x7e030edc;

        public static final int tv_online_name=0x7e030edd;

        public static final int tv_online_num=0x7e030ede;

        public static final int tv_online_status;

        public static final int tv_online_user_id=0x7e030ee0;

        public static final int tv_onwheat_content=0x7e030ee1;

        public static final int tv_open_notice;

        public static final int tv_operator_name=0x7e030eea;

        public static final int tv_opt_rank=0x7e030eeb;

        public static final int tv_order_operate_title=0x7e030ef1;

        public static final int tv_order_requirement_info=0x7e030ef4;

        public static final int tv_own_room_tip=0x7e030ef7;

        public static final int tv_password_text=0x7e030ef8;

        public static final int tv_photo_name=0x7e030efc;

        public static final int tv_player_id=0x7e030efd;

        public static final int tv_player_name=0x7e030efe;

        public static final int tv_player_one_name=0x7e030eff;

        public static final int tv_positive=0x7e030f01;

        public static final int tv_pre_desc=0x7e030f02;

        public static final int tv_price=0x7e030f04;

        public static final int tv_privacy_content=0x7e030f06;

        public static final int tv_privacy_title=0x7e030f07;

        public static final int tv_progress=0x7e030f0a;

        public static final int tv_protocol_cancel=0x7e030f0b;

        public static final int tv_protocol_message=0x7e030f0c;

        public static final int tv_protocol_submit=0x7e030f0d;

        public static final int tv_rank=0x7e030f0e;

        public static final int tv_rank_id=0x7e030f0f;

        public static final int tv_rank_name=0x7e030f10;

        public static final int tv_relation;

        public static final int tv_return_hall=0x7e030f17;

        public static final int tv_roomId=0x7e030f18;

        public static final int tv_room_credits=0x7e030f19;

        public static final int tv_room_desc=0x7e030f1a;

        public static final int tv_room_inviting_desc=0x7e030f1b;

        public static final int tv_room_message_count=0x7e030f1c;

        public static final int tv_room_more_cancel=0x7e030f1d;

        public static final int tv_room_number=0x7e030f1e;

        public static final int tv_room_rank=0x7e030f1f;

        public static final int tv_room_secret=0x7e030f20;

        public static final int tv_score=0x7e030f24;

        public static final int tv_score_bg=0x7e030f25;

        public static final int tv_score_title=0x7e030f26;

        public static final int tv_search=0x7e030f27;

        public static final int tv_search_cancel=0x7e030f28;

        public static final int tv_search_gloryplay=0x7e030f29;

        public static final int tv_search_hot=0x7e030f2a;

        public static final int tv_search_item_glory=0x7e030f2b;

        public static final int tv_search_item_name=0x7e030f2c;

        public static final int tv_search_name1=0x7e030f2d;

        public static final int tv_search_name2=0x7e030f2e;

        public static final int tv_search_status1=0x7e030f2f;

        public static final int tv_search_status2=0x7e030f30;

        public static final int tv_search_voiceplay=0x7e030f31;

        public static final int tv_second_cancel=0x7e030f32;

        public static final int tv_second_confirm=0x7e030f33;

        public static final int tv_second_content=0x7e030f34;

        public static final int tv_second_name=0x7e030f35;

        public static final int tv_second_value=0x7e030f36;

        public static final int tv_secret_title=0x7e030f37;

        public static final int tv_self_des=0x7e030f3a;

        public static final int tv_self_name=0x7e030f3b;

        public static final int tv_self_rank=0x7e030f3c;

        public static final int tv_send=0x7e030f3d;

        public static final int tv_send_jump=0x7e030f3e;

        public static final int tv_send_name=0x7e030f3f;

        public static final int tv_send_top=0x7e030f40;

        public static final int tv_share=0x7e030f43;

        public static final int tv_share_platform=0x7e030f44;

        public static final int tv_sharefriends=0x7e030f45;

        public static final int tv_space=0x7e030f51;

        public static final int tv_sub_content=0x7e030f61;

        public static final int tv_submit;

        public static final int tv_sure=0x7e030f64;

        public static final int tv_switch_admin=0x7e030f65;

        public static final int tv_take_photo=0x7e030f68;

        public static final int tv_target_name=0x7e030f69;

        public static final int tv_text=0x7e030f6a;

        public static final int tv_third_name=0x7e030f6d;

        public static final int tv_third_value=0x7e030f6e;

        public static final int tv_time=0x7e030f6f;

        public static final int tv_times=0x7e030f71;

        public static final int tv_tip=0x7e030f72;

        public static final int tv_tip_content=0x7e030f73;

        public static final int tv_tips=0x7e030f74;

        public static final int tv_title=0x7e030f75;

        public static final int tv_total_time=0x7e030f79;

        public static final int tv_treasure_box=0x7e030f7a;

        public static final int tv_type=0x7e030f7f;

        public static final int tv_unit=0x7e030f81;

        public static final int tv_unread=0x7e030f82;

        public static final int tv_up_level_tip_ok=0x7e030f83;

        public static final int tv_use_time=0x7e030f86;

        public static final int tv_user_known=0x7e030f8e;

        public static final int tv_value=0x7e030f94;

        public static final int tv_volume_return=0x7e030f9b;

        public static final int tv_volume_value=0x7e030f9c;

        public static final int tv_vote=0x7e030f9d;

        public static final int tv_vote_name=0x7e030f9e;

        public static final int tv_vote_num=0x7e030f9f;

        public static final int tv_vote_time=0x7e030fa0;

        public static final int tv_welcome=0x7e030fa2;

        public static final int tv_youandme=0x7e030fa6;

        public static final int tv_young_mode_content=0x7e030fa7;

        public static final int tv_young_mode_open=0x7e030fa8;

        public static final int tv_young_mode_title=0x7e030fa9;

        public static final int txtGiftHit1=0x7e030fb0;

        public static final int txtOnline;

        public static final int txtTitle;

        public static final int txt_content=0x7e030fb6;

        public static final int txt_info=0x7e030fb7;

        public static final int txt_receiver_all=0x7e030fb8;

        public static final int unread_num;

        public static final int update_content_layout=0x7e030fbc;

        public static final int update_progress=0x7e030fbd;

        public static final int userGetCountTv=0x7e030fbe;

        public static final int userNameLeftTv=0x7e030fbf;

        public static final int userNameRightTv=0x7e030fc0;

        public static final int userPayCountTv=0x7e030fc1;

        public static final int userThumbLeftIv=0x7e030fc3;

        public static final int userThumbRightIv=0x7e030fc4;

        public static final int user_greet_text;

        public static final int user_img=0x7e030fcc;

        public static final int user_info_head_iv=0x7e030fcd;

        public static final int vBg=0x7e030fed;

        public static final int vChairItemView=0x7e030fee;

        public static final int vHeadImg=0x7e030ff2;

        public static final int vLine=0x7e030ff3;

        public static final int vMicLinkAnim=0x7e030ff5;

        public static final int vMicStatus=0x7e030ff6;

        public static final int vOnline=0x7e030ff7;

        public static final int vSpeakingRipple=0x7e030ff8;

        public static final int v_audio_panel;

        public static final int v_bg=0x7e030ffb;

        public static final int v_close=0x7e030ffc;

        public static final int v_dot=0x7e030ffd;

        public static final int v_placeholder;

        public static final int video_view=0x7e031003;

        public static final int view=0x7e031004;

        public static final int viewDropdown=0x7e031008;

        public static final int viewLayout;

        public static final int viewPager=0x7e031012;

        public static final int view_chair_charm=0x7e031017;

        public static final int view_day=0x7e031018;

        public static final int view_emoji=0x7e03101a;

        public static final int view_line=0x7e03101b;

        public static final int view_pager=0x7e031020;

        public static final int view_total=0x7e031023;

        public static final int view_week=0x7e031025;

        public static final int viewflipper=0x7e031026;

        public static final int viewpager=0x7e031027;

        public static final int voice_duration_tv;

        public static final int voice_icon=0x7e031030;

        public static final int voice_left_iv;

        public static final int voice_line=0x7e031032;

        public static final int voice_right_iv;

        public static final int vote=0x7e031035;

        public static final int vote_select_bg_ring=0x7e031036;

        public static final int vp_family_viewpager=0x7e031037;

        public static final int vp_function=0x7e031038;

        public static final int vp_rank_hour_view=0x7e031039;

        public static final int vp_room_viewpager=0x7e03103a;

        public static final int wealth=0x7e03103b;

        public static final int wealth_line=0x7e03103d;

        public static final int wealth_text=0x7e03103f;

        public static final int webView=0x7e031041;

        public static final int week_text=0x7e031042;

        public static final int welcomeTv=0x7e031043;

        public static final int word_layout=0x7e031046;

        public static final int wxPayDes=0x7e031048;

        public static final int wxPayTag=0x7e03104d;

        public static final int xrefreshview_footer_click_textview=0x7e03104e;

        public static final int xrefreshview_footer_content=0x7e03104f;

        public static final int xrefreshview_footer_hint_textview=0x7e031050;

        public static final int xrefreshview_footer_progressbar=0x7e031051;

        public static final int xrefreshview_header_arrow=0x7e031052;

        public static final int xrefreshview_header_hint_textview=0x7e031053;

        public static final int xrefreshview_header_ok=0x7e031054;

        public static final int xrefreshview_header_progressbar=0x7e031055;

        public static final int xrefreshview_header_time=0x7e031056;

        public static final int year=0x7e031057;

        public static final int youandme=0x7e031058;

        public static final int zone_player_age_ly;

        public static final int zone_player_age_tv;

        public static final int zone_player_sex_iv;

        static {
            avatar=0x7e030025;
            bottom_layout=0x7e030072;
            btnBack=0x7e030077;
            btnOrder=0x7e030088;
            buttonPanel=0x7e0300bf;
            cancel_text=0x7e0300cc;
            cancle=0x7e0300ce;
            chat_title=0x7e0300f1;
            clContent=0x7e03010a;
            cl_notice=0x7e030122;
            common_nav_rl=0x7e03014c;
            content_layout=0x7e030163;
            custom_greet_layout=0x7e030183;
            custom_recyclerview=0x7e030184;
            deleteBtn=0x7e030194;
            editText=0x7e0301b5;
            edit_greet=0x7e0301b7;
            edit_greet_img=0x7e0301b8;
            empty_image=0x7e0301da;
            empty_text=0x7e0301dc;
            empty_view=0x7e0301dd;
            error_msg=0x7e0301e4;
            etMsg=0x7e0301ea;
            expressionView=0x7e03020e;
            fans_refresh_layout=0x7e030211;
            follow=0x7e030266;
            fragment_layout=0x7e03026e;
            frame=0x7e03026f;
            frameLayout=0x7e030270;
            greet_recyclerview=0x7e03032b;
            greet_text=0x7e03032c;
            head_frame=0x7e0303bf;
            hint=0x7e0303c8;
            hintText=0x7e0303c9;
            ibt_keyboard_emotion=0x7e0303ee;
            ibt_keyboard_voice=0x7e0303ef;
            ibt_read=0x7e0303f3;
            ibt_voice=0x7e0303f6;
            icon_skill=0x7e0303fa;
            imPlayerSkillView=0x7e030404;
            im_indicate=0x7e030405;
            im_msg_help_recycler_view=0x7e030407;
            im_msg_help_refresh_layout=0x7e030408;
            im_navigation=0x7e030409;
            im_people_indicate=0x7e03041b;
            im_people_viewpager=0x7e03041c;
            im_search_more_tv=0x7e03041d;
            im_search_recyclerview=0x7e03041e;
            im_search_title=0x7e03041f;
            im_search_view=0x7e030420;
            im_sys_msg_bottom_layout=0x7e030421;
            im_sys_msg_bottom_tv=0x7e030422;
            im_sys_msg_content=0x7e030423;
            im_sys_msg_img=0x7e030424;
            im_sys_msg_img_layout=0x7e030425;
            im_sys_msg_mask=0x7e030426;
            im_sys_msg_receive=0x7e030427;
            im_sys_msg_time=0x7e030428;
            im_sys_msg_title=0x7e030429;
            im_tab=0x7e03042a;
            im_top_panel=0x7e03042b;
            im_viewpager=0x7e03042c;
            im_visit_chat_layout=0x7e03042d;
            im_visit_content_tv=0x7e03042e;
            im_visit_count_tv=0x7e03042f;
            im_visit_head_iv=0x7e030430;
            im_visit_name_tv=0x7e030431;
            im_visit_record_refresh_layout=0x7e030432;
            im_visit_record_rv=0x7e030433;
            im_visit_time_tv=0x7e030434;
            imagePreviewTitle=0x7e03043d;
            image_view=0x7e030452;
            infoTagLayout=0x7e03046a;
            input_panel=0x7e030472;
            isOri=0x7e030491;
            itemBtn=0x7e030493;
            item_layout=0x7e030496;
            ivAlbumIcon=0x7e0304a2;
            ivAvatar=0x7e0304a6;
            ivHeadImg=0x7e0304da;
            ivLabelIcon=0x7e0304e8;
            ivMoreCommonMsg=0x7e0304f1;
            ivOnline=0x7e0304fb;
            ivOrderDetail=0x7e0304fc;
            ivPhoto=0x7e030502;
            ivSex=0x7e030527;
            ivSkillIcon=0x7e03052b;
            ivStatus=0x7e030531;
            iv_charm=0x7e03056f;
            iv_client_service=0x7e030575;
            iv_close_notice=0x7e030577;
            iv_delete=0x7e030587;
            iv_expression=0x7e030594;
            iv_homepage=0x7e0305c7;
            iv_icon=0x7e0305c9;
            iv_photo_send=0x7e0305fb;
            iv_relation=0x7e03060f;
            iv_service=0x7e030627;
            iv_sys_notice=0x7e03063a;
            iv_wealth=0x7e030654;
            labelTagLayout=0x7e03065c;
            last_message=0x7e030660;
            leftAvatar=0x7e0306c9;
            leftImgMessage=0x7e0306ca;
            leftMessage=0x7e0306cc;
            leftPanel=0x7e0306cd;
            left_greet_message=0x7e0306da;
            left_unread=0x7e0306dc;
            line=0x7e0306e2;
            llUserLevelIcon=0x7e03073a;
            ll_search=0x7e03079b;
            message_greet_call=0x7e030811;
            message_greet_close=0x7e030812;
            message_greet_count=0x7e030813;
            message_greet_sent=0x7e030815;
            message_greet_text=0x7e030816;
            message_time=0x7e030818;
            name=0x7e030830;
            ok=0x7e03084a;
            orderMsgItemTime=0x7e030868;
            order_item_skill_intro=0x7e0308a6;
            order_item_skill_intro_show=0x7e0308a7;
            order_item_skill_iv=0x7e0308a8;
            order_item_skill_name_tv=0x7e0308a9;
            order_item_skill_price=0x7e0308aa;
            order_item_skill_price_unit=0x7e0308ab;
            order_msg_item_big_title=0x7e0308b2;
            order_msg_item_btn=0x7e0308b3;
            order_msg_item_desc=0x7e0308b4;
            order_msg_item_desc0=0x7e0308b5;
            order_msg_item_desc1=0x7e0308b6;
            order_msg_item_desc2=0x7e0308b7;
            order_msg_item_detail=0x7e0308b9;
            order_msg_item_detail_layout=0x7e0308ba;
            order_msg_item_sub_title=0x7e0308bc;
            order_msg_item_time=0x7e0308bd;
            panelVoice=0x7e030905;
            people_add_iv=0x7e03090c;
            people_check_box=0x7e03090d;
            people_desc_tv=0x7e03090e;
            people_enter_room_iv=0x7e03090f;
            people_head_iv=0x7e030910;
            people_name_tv=0x7e030912;
            photoView=0x7e030918;
            player_all_info_tv=0x7e030958;
            player_info_divider=0x7e03095a;
            player_info_tv=0x7e03095b;
            popup_anchor=0x7e030975;
            pre_letter=0x7e030977;
            progressBar=0x7e030995;
            quick_greet_layout=0x7e0309a7;
            receiver_info=0x7e0309f9;
            recyclerView=0x7e030a07;
            recyclerView1=0x7e030a08;
            recycler_View=0x7e030a12;
            recycler_view=0x7e030a13;
            recyclerview=0x7e030a14;
            redPointView=0x7e030a15;
            refreshLayout=0x7e030a16;
            refresh_layout=0x7e030a19;
            refreshing_icon=0x7e030a1b;
            rightAvatar=0x7e030a3a;
            rightDesc=0x7e030a3c;
            rightImgMessage=0x7e030a3d;
            rightMessage=0x7e030a3f;
            rightPanel=0x7e030a40;
            rl_body=0x7e030a57;
            room_desc_tv=0x7e030aa6;
            root=0x7e030adc;
            rvAlbum=0x7e030ae8;
            rvCommonMsg=0x7e030aec;
            save=0x7e030b1a;
            saveBtn=0x7e030b1b;
            search_back=0x7e030b34;
            search_content=0x7e030b38;
            search_delete=0x7e030b39;
            search_text=0x7e030b42;
            selectImg=0x7e030b47;
            sendError=0x7e030b4b;
            sendLayout=0x7e030b4c;
            sendText=0x7e030b4d;
            sending=0x7e030b4f;
            setting=0x7e030b58;
            sex=0x7e030b59;
            split=0x7e030b90;
            swipeLayout=0x7e030bb9;
            systemMessage=0x7e030bc2;
            tvCharmLevel=0x7e030cab;
            tvContent=0x7e030cb6;
            tvDetail=0x7e030cc9;
            tvMsg=0x7e030d0a;
            tvNickname=0x7e030d14;
            tvNum=0x7e030d1a;
            tvOrderTime=0x7e030d3f;
            tvReadStatus=0x7e030d61;
            tvSkillName=0x7e030d9c;
            tvSkillPriceUnit=0x7e030da1;
            tvTitle=0x7e030dbb;
            tvWealthLevel=0x7e030dcd;
            tv_bottom_mask=0x7e030dfa;
            tv_message=0x7e030eb2;
            tv_online_status=0x7e030edf;
            tv_open_notice=0x7e030ee2;
            tv_relation=0x7e030f13;
            tv_submit=0x7e030f62;
            txtOnline=0x7e030fb1;
            txtTitle=0x7e030fb4;
            unread_num=0x7e030fbb;
            user_greet_text=0x7e030fca;
            v_audio_panel=0x7e030ffa;
            v_placeholder=0x7e030ffe;
            viewLayout=0x7e031009;
            voice_duration_tv=0x7e03102f;
            voice_left_iv=0x7e031031;
            voice_right_iv=0x7e031033;
            zone_player_age_ly=0x7e03106e;
            zone_player_age_tv=0x7e03106f;
            zone_player_sex_iv=0x7e031072;
        }

    }

    public static final class styleable {
        public static final int SubsamplingScaleImageView_assetName = 0;
        public static final int SubsamplingScaleImageView_panEnabled = 1;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static final int SubsamplingScaleImageView_src = 3;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static final int SubsamplingScaleImageView_zoomEnabled = 5;
        public static final int VerticalSeekBar_circle_color = 0;
        public static final int VerticalSeekBar_circle_radius = 1;
        public static final int VerticalSeekBar_dragable = 2;
        public static final int VerticalSeekBar_image_background = 3;
        public static final int VerticalSeekBar_vertical_color = 4;
        public static final int[] SubsamplingScaleImageView = {R.attr.assetName, R.attr.panEnabled, R.attr.quickScaleEnabled, R.attr.src, R.attr.tileBackgroundColor, R.attr.zoomEnabled};
        public static final int[] VerticalSeekBar = {0x7e010006, 0x7e010007, 0x7e01000e, 0x7e010013, 0x7e01003a};

        private styleable() {
        }
    }
}
