package com.talrelin.miya;

/**
 * Resource identifiers used by the app: styleable, string and layout resources.
 */
public final class R {
    public static final class styleable {
        public static final int CommentView[] = {
            0x7e010009
        };
        public static final int CommentView_commentType = 0;
        public static final int CpChairItemView[] = {
            0x7e010014
        };
        public static final int CpChairItemView_is_vip = 0;
        public static final int CustomerRatingBar[] = {
            0x7e01000f,
            0x7e010010,
            0x7e010011,
            0x7e010012,
            0x7e01001c,
            0x7e010023,
            0x7e010024,
            0x7e010029
        };
        public static final int CustomerRatingBar_fullStar = 0;
        public static final int CustomerRatingBar_halfLowStar = 1;
        public static final int CustomerRatingBar_halfOverStar = 2;
        public static final int CustomerRatingBar_halfStar = 3;
        public static final int CustomerRatingBar_numStars = 4;
        public static final int CustomerRatingBar_rating = 5;
        public static final int CustomerRatingBar_spaceBetween = 6;
        public static final int CustomerRatingBar_strokeStar = 7;
        public static final int GameLoadProgressView[] = {
            0x7e010008,
            0x7e010021
        };
        public static final int GameLoadProgressView_color = 0;
        public static final int GameLoadProgressView_progress = 1;
        public static final int LabelView[] = {
            0x7e010001,
            0x7e01000b,
            0x7e010016,
            0x7e010017,
            0x7e010018,
            0x7e010019,
            0x7e01002b,
            0x7e01002c,
            0x7e01002d,
            0x7e01002e,
            0x7e010030,
            0x7e010031,
            0x7e010032,
            0x7e010033
        };
        public static final int LabelView_backgroundColor = 0;
        public static final int LabelView_direction = 1;
        public static final int LabelView_labelBottomPadding = 2;
        public static final int LabelView_labelCenterPadding = 3;
        public static final int LabelView_labelTopDistance = 4;
        public static final int LabelView_labelTopPadding = 5;
        public static final int LabelView_textContent = 6;
        public static final int LabelView_textContentColor = 7;
        public static final int LabelView_textContentSize = 8;
        public static final int LabelView_textContentStyle = 9;
        public static final int LabelView_textTitle = 10;
        public static final int LabelView_textTitleColor = 11;
        public static final int LabelView_textTitleSize = 12;
        public static final int LabelView_textTitleStyle = 13;
        public static final int SkillView[] = {
            0x7e010015,
            0x7e01001b
        };
        public static final int SkillView_itemClickable = 0;
        public static final int SkillView_needDecoration = 1;
        public static final int SubsamplingScaleImageView[] = {
            0x7e010000,
            0x7e01001d,
            0x7e010022,
            0x7e010025,
            0x7e010034,
            0x7e01003b
        };
        public static final int SubsamplingScaleImageView_assetName = 0;
        public static final int SubsamplingScaleImageView_panEnabled = 1;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static final int SubsamplingScaleImageView_src = 3;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static final int SubsamplingScaleImageView_zoomEnabled = 5;
        public static final int TimeLineView[] = {
            0x7e01001a,
            0x7e01001e,
            0x7e01001f,
            0x7e010020,
            0x7e010026,
            0x7e010027,
            0x7e010028,
            0x7e01002f,
            0x7e010035,
            0x7e010036,
            0x7e010037,
            0x7e010038,
            0x7e010039
        };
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
        public static final int TrendTagView[] = {
            0x7e010002,
            0x7e010003,
            0x7e010004,
            0x7e010005,
            0x7e01000a,
            0x7e01000c,
            0x7e01000d,
            0x7e01002a,
            0x7e01002f
        };
        public static final int TrendTagView_bord_bg_color = 0;
        public static final int TrendTagView_bord_color = 1;
        public static final int TrendTagView_bord_width = 2;
        public static final int TrendTagView_canToggle = 3;
        public static final int TrendTagView_deleteMode = 4;
        public static final int TrendTagView_dividerHeight = 5;
        public static final int TrendTagView_dividerWidth = 6;
        public static final int TrendTagView_textColor = 7;
        public static final int TrendTagView_textSize = 8;
        public static final int VerticalSeekBar[] = {
            0x7e010006,
            0x7e010007,
            0x7e01000e,
            0x7e010013,
            0x7e01003a
        };
        public static final int VerticalSeekBar_circle_color = 0;
        public static final int VerticalSeekBar_circle_radius = 1;
        public static final int VerticalSeekBar_dragable = 2;
        public static final int VerticalSeekBar_image_background = 3;
        public static final int VerticalSeekBar_vertical_color = 4;
    }

    public static final class string {
        public static final int wx_pay_app_id = 0x7e050000;
    }

    public static final class layout {
        public static final int accompany_help_dialog = 0x7e040000;
        public static final int accompany_rank_activity = 0x7e040001;
        public static final int accompany_rank_empty = 0x7e040002;
        public static final int accompany_rank_item = 0x7e040003;
        public static final int activity_amend_persondatum = 0x7e040004;
        public static final int activity_anchor_room_closed = 0x7e040005;
        public static final int activity_bind_phone = 0x7e040006;
        public static final int activity_change_phone = 0x7e040007;
        public static final int activity_charge = 0x7e040008;
        public static final int activity_choise_server = 0x7e040009;
        public static final int activity_container = 0x7e04000a;
        public static final int activity_decorator = 0x7e04000b;
        public static final int activity_decorator2 = 0x7e04000c;
        public static final int activity_experiment_layout = 0x7e04000d;
        public static final int activity_feed = 0x7e04000e;
        public static final int activity_friends_present = 0x7e04000f;
        public static final int activity_game = 0x7e040010;
        public static final int activity_h5_unified_portal = 0x7e040011;
        public static final int activity_id_num = 0x7e040012;
        public static final int activity_imagepager = 0x7e040013;
        public static final int activity_intimate_record_layout = 0x7e040014;
        public static final int activity_invitation_code = 0x7e040015;
        public static final int activity_login_select_sex = 0x7e040016;
        public static final int activity_mall = 0x7e040017;
        public static final int activity_order_skill_guide = 0x7e040018;
        public static final int activity_other_login_layout = 0x7e040019;
        public static final int activity_people = 0x7e04001a;
        public static final int activity_person_black_list = 0x7e04001b;
        public static final int activity_player_toolbar_save = 0x7e04001c;
        public static final int activity_rank = 0x7e04001d;
        public static final int activity_record_pk_layout = 0x7e04001e;
        public static final int activity_report = 0x7e04001f;
        public static final int activity_reset_password = 0x7e040020;
        public static final int activity_room_admin = 0x7e040021;
        public static final int activity_room_list = 0x7e040022;
        public static final int activity_room_setting = 0x7e040023;
        public static final int activity_search2 = 0x7e040024;
        public static final int activity_search_pk_layout = 0x7e040025;
        public static final int activity_search_player = 0x7e040026;
        public static final int activity_search_present = 0x7e040027;
        public static final int activity_select_account = 0x7e040028;
        public static final int activity_set_greet = 0x7e040029;
        public static final int activity_set_room_name = 0x7e04002a;
        public static final int activity_set_user_tag = 0x7e04002b;
        public static final int activity_sound_identification = 0x7e04002c;
        public static final int activity_sound_identification_card = 0x7e04002d;
        public static final int activity_sound_identification_result = 0x7e04002e;
        public static final int activity_sound_identification_waiting = 0x7e04002f;
        public static final int activity_trend_tag_detail_layout = 0x7e040030;
        public static final int activity_voice_sign_record = 0x7e040031;
        public static final int activity_vote_record = 0x7e040032;
        public static final int activity_welcome = 0x7e040033;
        public static final int adapter_search_present = 0x7e040034;
        public static final int anchor_chair_item = 0x7e040035;
        public static final int anchor_manager_chair_item = 0x7e040036;
        public static final int anchor_manager_chair_view = 0x7e040037;
        public static final int anchor_room_chairs = 0x7e040038;
        public static final int anchor_room_chairs_view = 0x7e040039;
        public static final int anchor_room_template_normal_bottom_operation_view = 0x7e04003a;
        public static final int anchor_room_view_bottom_icons = 0x7e04003b;
        public static final int anchor_template_chair_view = 0x7e04003c;
        public static final int app_float_view = 0x7e04003d;
        public static final int banner = 0x7e04003e;
        public static final int bg_room_vip_layout = 0x7e04003f;
        public static final int biggift_background_shadowlayout = 0x7e040040;
        public static final int biggift_shadowlayout = 0x7e040041;
        public static final int black_item = 0x7e040042;
        public static final int black_list = 0x7e040043;
        public static final int cake_award_dialog = 0x7e040044;
        public static final int cake_award_item_view = 0x7e040045;
        public static final int cake_reward_view = 0x7e040046;
        public static final int cake_view = 0x7e040047;
        public static final int chair_pk_chair_item = 0x7e040048;
        public static final int chair_pk_choose_player = 0x7e040049;
        public static final int chair_pk_result_dialog = 0x7e04004a;
        public static final int chair_pk_score_float_view = 0x7e04004b;
        public static final int chair_pk_score_item = 0x7e04004c;
        public static final int chair_welcome_layout = 0x7e04004d;
        public static final int change_loading_layout = 0x7e04004e;
        public static final int charge_dialog = 0x7e04004f;
        public static final int chat_input = 0x7e040050;
        public static final int chat_popup_layout = 0x7e040051;
        public static final int close_more_dialog = 0x7e040052;
        public static final int common_activity_layout = 0x7e040053;
        public static final int common_activity_main_permission = 0x7e040054;
        public static final int common_button_share_platform = 0x7e040055;
        public static final int common_dialog = 0x7e040056;
        public static final int common_dialog_edittext = 0x7e040057;
        public static final int common_fragment_adver = 0x7e040058;
        public static final int common_h5_push_dialog_layout = 0x7e040059;
        public static final int common_nav_top = 0x7e04005a;
        public static final int common_normal_color_dialog = 0x7e04005b;
        public static final int common_order_skill_text_view = 0x7e04005c;
        public static final int common_photo_add_view = 0x7e04005d;
        public static final int common_photo_view = 0x7e04005e;
        public static final int common_push_dialog_layout = 0x7e04005f;
        public static final int common_room_float_view = 0x7e040060;
        public static final int common_tips_dialog = 0x7e040061;
        public static final int common_titlebar_splitline = 0x7e040062;
        public static final int common_toolbar = 0x7e040063;
        public static final int common_view_empty = 0x7e040064;
        public static final int common_view_loading = 0x7e040065;
        public static final int common_view_retry = 0x7e040066;
        public static final int common_xwebview = 0x7e040067;
        public static final int community_activity_common = 0x7e040068;
        public static final int community_activity_trend_comment_details = 0x7e040069;
        public static final int community_activity_trend_details = 0x7e04006a;
        public static final int community_activity_trend_home = 0x7e04006b;
        public static final int community_activity_trend_like = 0x7e04006c;
        public static final int community_activity_zone_trend = 0x7e04006d;
        public static final int community_all_tag_list_item = 0x7e04006e;
        public static final int community_card_more = 0x7e04006f;
        public static final int community_card_trend_tag = 0x7e040070;
        public static final int community_dialog_sexy = 0x7e040071;
        public static final int community_dialog_trend_menu = 0x7e040072;
        public static final int community_fragment_group = 0x7e040073;
        public static final int community_fragment_message = 0x7e040074;
        public static final int community_fragment_msg_main = 0x7e040075;
        public static final int community_fragment_trend = 0x7e040076;
        public static final int community_fragment_trend_comment_list = 0x7e040077;
        public static final int community_group_3p_item = 0x7e040078;
        public static final int community_group_audit_layout = 0x7e040079;
        public static final int community_group_clan_layout = 0x7e04007a;
        public static final int community_group_hot_list_item = 0x7e04007b;
        public static final int community_group_list_item = 0x7e04007c;
        public static final int community_group_recent_list_item = 0x7e04007d;
        public static final int community_item_im_msg = 0x7e04007e;
        public static final int community_item_trend_comment = 0x7e04007f;
        public static final int community_item_trend_footer = 0x7e040080;
        public static final int community_item_trend_like = 0x7e040081;
        public static final int community_item_trend_simple_comment = 0x7e040082;
        public static final int community_main_fragment = 0x7e040083;
        public static final int community_share_friend = 0x7e040084;
        public static final int community_share_friend_item = 0x7e040085;
        public static final int community_sub_group_recent_list_item = 0x7e040086;
        public static final int community_tag_detail_fragment_layout = 0x7e040087;
        public static final int community_trend_comment_child_list = 0x7e040088;
        public static final int community_trend_item = 0x7e040089;
        public static final int community_trend_tag_grid_item = 0x7e04008a;
        public static final int community_trend_tag_grid_layout = 0x7e04008b;
        public static final int community_trend_tag_list_item = 0x7e04008c;
        public static final int community_view_trend_comment = 0x7e04008d;
        public static final int community_view_trend_header = 0x7e04008e;
        public static final int community_view_trend_like = 0x7e04008f;
        public static final int community_view_trend_operate = 0x7e040090;
        public static final int content_best_friend_detail = 0x7e040091;
        public static final int cp_chairs_view = 0x7e040092;
        public static final int cp_hat_view = 0x7e040093;
        public static final int cp_manager_chair_view = 0x7e040094;
        public static final int cp_player_item = 0x7e040095;
        public static final int cp_share_view = 0x7e040096;
        public static final int cp_step_item = 0x7e040097;
        public static final int cp_template_chair_view = 0x7e040098;
        public static final int custom_select_dialog = 0x7e040099;
        public static final int custom_select_order_time_dialog = 0x7e04009a;
        public static final int date_card_flower_moon_layout = 0x7e04009b;
        public static final int date_card_fly_togather_layout = 0x7e04009c;
        public static final int date_card_honest_layout = 0x7e04009d;
        public static final int date_card_sea_mountain_layout = 0x7e04009e;
        public static final int date_card_take_hands_layout = 0x7e04009f;
        public static final int dating_dialog_item = 0x7e0400a0;
        public static final int dating_dialog_layout = 0x7e0400a1;
        public static final int dating_item_micseatselection = 0x7e0400a2;
        public static final int dating_mic_seat_selection = 0x7e0400a3;
        public static final int dialog_bottom_options = 0x7e0400a4;
        public static final int dialog_cake = 0x7e0400a5;
        public static final int dialog_cake_rule = 0x7e0400a6;
        public static final int dialog_certification = 0x7e0400a7;
        public static final int dialog_certification_new = 0x7e0400a8;
        public static final int dialog_child = 0x7e0400a9;
        public static final int dialog_confir_exit_game = 0x7e0400aa;
        public static final int dialog_coupon_list_view = 0x7e0400ab;
        public static final int dialog_decorate_rule = 0x7e0400ac;
        public static final int dialog_delete_fans_layout = 0x7e0400ad;
        public static final int dialog_egg_result = 0x7e0400ae;
        public static final int dialog_egg_tips = 0x7e0400af;
        public static final int dialog_first_recharge = 0x7e0400b0;
        public static final int dialog_game_list = 0x7e0400b1;
        public static final int dialog_game_result = 0x7e0400b2;
        public static final int dialog_game_result_two_more = 0x7e0400b3;
        public static final int dialog_game_rule = 0x7e0400b4;
        public static final int dialog_game_rule_lrs = 0x7e0400b5;
        public static final int dialog_gift_newcomer = 0x7e0400b6;
        public static final int dialog_gift_newcomer_declare = 0x7e0400b7;
        public static final int dialog_intimate_record_layout = 0x7e0400b8;
        public static final int dialog_invite_rule = 0x7e0400b9;
        public static final int dialog_loading = 0x7e0400ba;
        public static final int dialog_matching = 0x7e0400bb;
        public static final int dialog_memory_alert = 0x7e0400bc;
        public static final int dialog_meow_nest_give_confirm = 0x7e0400bd;
        public static final int dialog_mwo_gift_info = 0x7e0400be;
        public static final int dialog_nweuser_success = 0x7e0400bf;
        public static final int dialog_order_comment_layout = 0x7e0400c0;
        public static final int dialog_order_room_mic_rank_list = 0x7e0400c1;
        public static final int dialog_pay_type = 0x7e0400c2;
        public static final int dialog_permission = 0x7e0400c3;
        public static final int dialog_progress = 0x7e0400c4;
        public static final int dialog_protocol_new = 0x7e0400c5;
        public static final int dialog_publish_notice = 0x7e0400c6;
        public static final int dialog_punishment = 0x7e0400c7;
        public static final int dialog_room_bottom_collectionroom = 0x7e0400c8;
        public static final int dialog_room_bottom_focususer = 0x7e0400c9;
        public static final int dialog_room_dating_user_list = 0x7e0400ca;
        public static final int dialog_room_dispatch_order_detail = 0x7e0400cb;
        public static final int dialog_room_first_recharge = 0x7e0400cc;
        public static final int dialog_room_greet_setting_tip = 0x7e0400cd;
        public static final int dialog_room_order_skill_layout = 0x7e0400ce;
        public static final int dialog_room_secret_confirm = 0x7e0400cf;
        public static final int dialog_room_user_list = 0x7e0400d0;
        public static final int dialog_select_room = 0x7e0400d1;
        public static final int dialog_sign_push = 0x7e0400d2;
        public static final int dialog_top_line = 0x7e0400d3;
        public static final int dialog_user_grade = 0x7e0400d4;
        public static final int dialog_view_game_mode = 0x7e0400d5;
        public static final int dialog_write_wisher = 0x7e0400d6;
        public static final int dot = 0x7e0400d7;
        public static final int egg_dialog2 = 0x7e0400d8;
        public static final int egg_more_dialog = 0x7e0400d9;
        public static final int egg_my_reward_dialog = 0x7e0400da;
        public static final int egg_my_reward_list_item = 0x7e0400db;
        public static final int egg_probability_item = 0x7e0400dc;
        public static final int egg_rank = 0x7e0400dd;
        public static final int egg_rank_item = 0x7e0400de;
        public static final int egg_reward_pool_dialog = 0x7e0400df;
        public static final int egg_reward_pool_item = 0x7e0400e0;
        public static final int egg_rule_desc_view_layout = 0x7e0400e1;
        public static final int egg_rules_dialog = 0x7e0400e2;
        public static final int egg_wealth_desc_view_layout = 0x7e0400e3;
        public static final int emoji_layout = 0x7e0400e4;
        public static final int empty_intimate_layout = 0x7e0400e5;
        public static final int enhance_tab_layout = 0x7e0400e6;
        public static final int fans_activity = 0x7e0400e7;
        public static final int follow_enter_factory = 0x7e0400e8;
        public static final int follow_main_fragment = 0x7e0400e9;
        public static final int follow_push_dialog_layout = 0x7e0400ea;
        public static final int footer_view = 0x7e0400eb;
        public static final int fragment_add_room = 0x7e0400ec;
        public static final int fragment_avatar_decorator_header = 0x7e0400ed;
        public static final int fragment_avatar_decortor_layout = 0x7e0400ee;
        public static final int fragment_base_title_bar = 0x7e0400ef;
        public static final int fragment_bubble_cell_header = 0x7e0400f0;
        public static final int fragment_charge = 0x7e0400f1;
        public static final int fragment_charge_record = 0x7e0400f2;
        public static final int fragment_data_card_header = 0x7e0400f3;
        public static final int fragment_decorator = 0x7e0400f4;
        public static final int fragment_entertainment = 0x7e0400f5;
        public static final int fragment_entrance_show_decorator_header = 0x7e0400f6;
        public static final int fragment_entrance_show_decortor_layout = 0x7e0400f7;
        public static final int fragment_friends_present = 0x7e0400f8;
        public static final int fragment_game = 0x7e0400f9;
        public static final int fragment_gift_record = 0x7e0400fa;
        public static final int fragment_hall = 0x7e0400fb;
        public static final int fragment_hall_fake_tab = 0x7e0400fc;
        public static final int fragment_hall_home = 0x7e0400fd;
        public static final int fragment_hall_main = 0x7e0400fe;
        public static final int fragment_hall_multi_tab = 0x7e0400ff;
        public static final int fragment_hall_multi_tab_new = 0x7e040100;
        public static final int fragment_hall_new = 0x7e040101;
        public static final int fragment_hall_simple_tab = 0x7e040102;
        public static final int fragment_hour_rank_list_layout = 0x7e040103;
        public static final int fragment_latest_list_item = 0x7e040104;
        public static final int fragment_mall = 0x7e040105;
        public static final int fragment_material_card = 0x7e040106;
        public static final int fragment_miaomiao_buy_dialog = 0x7e040107;
        public static final int fragment_mount_header = 0x7e040108;
        public static final int fragment_over_100_gift_record = 0x7e040109;
        public static final int fragment_personal_gift_record = 0x7e04010a;
        public static final int fragment_picture_frame_header = 0x7e04010b;
        public static final int fragment_prop_header = 0x7e04010c;
        public static final int fragment_room_gift_record = 0x7e04010d;
        public static final int fragment_sound_show_header = 0x7e04010e;
        public static final int fragment_tail_light_header = 0x7e04010f;
        public static final int fragment_test = 0x7e040110;
        public static final int fragment_webview = 0x7e040111;
        public static final int friend_delete_dialog = 0x7e040112;
        public static final int friend_dialog = 0x7e040113;
        public static final int friend_history_list = 0x7e040114;
        public static final int friend_repeat_dialog = 0x7e040115;
        public static final int friend_success_dialog = 0x7e040116;
        public static final int game_container = 0x7e040117;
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
        public static final int gift_chat_treasure_box = 0x7e040123;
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
        public static final int gift_tips_view = 0x7e04013a;
        public static final int gift_track_layout = 0x7e04013b;
        public static final int gift_view_notice_barrage = 0x7e04013c;
        public static final int gift_view_notice_egg_track = 0x7e04013d;
        public static final int gift_view_notice_pk_track = 0x7e04013e;
        public static final int gift_view_notice_track = 0x7e04013f;
        public static final int gift_view_notice_uniform_track = 0x7e040140;
        public static final int greet_item_language_layout = 0x7e040141;
        public static final int greet_item_layout = 0x7e040142;
        public static final int group_apply_join_dialog = 0x7e040143;
        public static final int group_apply_list_activity = 0x7e040144;
        public static final int group_apply_list_item = 0x7e040145;
        public static final int group_create_step_one_activity = 0x7e040146;
        public static final int group_create_step_two_activity = 0x7e040147;
        public static final int group_create_success_activity = 0x7e040148;
        public static final int group_create_temp_activity = 0x7e040149;
        public static final int group_create_title = 0x7e04014a;
        public static final int group_detail_activity = 0x7e04014b;
        public static final int group_get_out_dialog = 0x7e04014c;
        public static final int group_info_activity = 0x7e04014d;
        public static final int group_member_activity = 0x7e04014e;
        public static final int group_member_item = 0x7e04014f;
        public static final int group_menu_popupwindow = 0x7e040150;
        public static final int group_present_gift_floating = 0x7e040151;
        public static final int group_room_live_floating = 0x7e040152;
        public static final int group_setting_activity = 0x7e040153;
    }
}
