package com.garradex.miya.service.impl;

public final class R {
    private R() {
    }

    public static final class styleable {

        public static final int[] GameLoadProgressView = {
                2113994760, 2113994785
        };

        public static final int GameLoadProgressView_color = 0;

        public static final int GameLoadProgressView_progress = 1;

        public static final int[] VerticalSeekBar = {
                2113994758, 2113994759, 2113994766, 2113994771, 2113994810
        };

        public static final int VerticalSeekBar_circle_color = 0;

        public static final int VerticalSeekBar_circle_radius = 1;

        public static final int VerticalSeekBar_dragable = 2;

        public static final int VerticalSeekBar_image_background = 3;

        public static final int VerticalSeekBar_vertical_color = 4;

        private styleable() {
        }
    }

    public static final class layout {

        public static final int accompany_help_dialog = 2114191360;

        public static final int accompany_rank_activity = 2114191361;

        public static final int accompany_rank_empty = 2114191362;

        public static final int accompany_rank_item = 2114191363;

        public static final int activity_amend_persondatum = 2114191364;

        public static final int activity_bind_phone = 2114191366;

        public static final int activity_change_phone = 2114191367;

        public static final int activity_choise_server = 2114191369;

        public static final int activity_container = 2114191370;

        public static final int activity_decorator = 2114191371;

        public static final int activity_decorator2 = 2114191372;

        public static final int activity_experiment_layout = 2114191373;

        public static final int activity_feed = 2114191374;

        public static final int activity_friends_present = 2114191375;

        public static final int activity_game = 2114191376;

        public static final int activity_h5_unified_portal = 2114191377;

        public static final int activity_id_num = 2114191378;

        public static final int activity_imagepager = 2114191379;

        public static final int activity_intimate_record_layout = 2114191380;

        public static final int activity_invitation_code = 2114191381;

        public static final int activity_login_select_sex = 2114191382;

        public static final int activity_mall = 2114191383;

        public static final int activity_other_login_layout = 2114191385;

        public static final int activity_person_black_list = 2114191387;

        public static final int activity_player_toolbar_save = 2114191388;

        public static final int activity_rank = 2114191389;

        public static final int activity_record_pk_layout = 2114191390;

        public static final int activity_report = 2114191391;

        public static final int activity_reset_password = 2114191392;

        public static final int activity_room_admin = 2114191393;

        public static final int activity_room_list = 2114191394;

        public static final int activity_room_setting = 2114191395;

        public static final int activity_search2 = 2114191396;

        public static final int activity_search_pk_layout = 2114191397;

        public static final int activity_search_player = 2114191398;

        public static final int activity_search_present = 2114191399;

        public static final int activity_select_account = 2114191400;

        public static final int activity_set_greet = 2114191401;

        public static final int activity_set_room_name = 2114191402;

        public static final int activity_set_user_tag = 2114191403;

        public static final int activity_sound_identification = 2114191404;

        public static final int activity_sound_identification_card = 2114191405;

        public static final int activity_sound_identification_result = 2114191406;

        public static final int activity_sound_identification_waiting = 2114191407;

        public static final int activity_voice_sign_record = 2114191409;

        public static final int activity_vote_record = 2114191410;

        public static final int activity_welcome = 2114191411;

        public static final int adapter_search_present = 2114191412;

        public static final int app_float_view = 2114191421;

        public static final int banner = 2114191422;

        public static final int bg_room_vip_layout = 2114191423;

        public static final int biggift_background_shadowlayout = 2114191424;

        public static final int biggift_shadowlayout = 2114191425;

        public static final int black_item = 2114191426;

        public static final int black_list = 2114191427;

        public static final int cake_award_dialog = 2114191428;

        public static final int cake_award_item_view = 2114191429;

        public static final int cake_reward_view = 2114191430;

        public static final int cake_view = 2114191431;

        public static final int chair_pk_chair_item = 2114191432;

        public static final int chair_pk_choose_player = 2114191433;

        public static final int chair_pk_result_dialog = 2114191434;

        public static final int chair_pk_score_float_view = 2114191435;

        public static final int chair_pk_score_item = 2114191436;

        public static final int chair_welcome_layout = 2114191437;

        public static final int change_loading_layout = 2114191438;

        public static final int charge_dialog = 2114191439;

        public static final int close_more_dialog = 2114191442;

        public static final int common_activity_layout = 2114191443;

        public static final int common_activity_main_permission = 2114191444;

        public static final int common_button_share_platform = 2114191445;

        public static final int common_dialog = 2114191446;

        public static final int common_dialog_edittext = 2114191447;

        public static final int common_fragment_adver = 2114191448;

        public static final int common_nav_top = 2114191450;

        public static final int common_normal_color_dialog = 2114191451;

        public static final int common_order_skill_text_view = 2114191452;

        public static final int common_photo_add_view = 2114191453;

        public static final int common_photo_view = 2114191454;

        public static final int common_room_float_view = 2114191456;

        public static final int common_tips_dialog = 2114191457;

        public static final int common_titlebar_splitline = 2114191458;

        public static final int common_view_empty = 2114191460;

        public static final int common_view_loading = 2114191461;

        public static final int common_view_retry = 2114191462;

        public static final int common_xwebview = 2114191463;

        public static final int community_dialog_sexy = 2114191473;

        public static final int content_best_friend_detail = 2114191505;

        public static final int cp_share_view = 2114191510;

        public static final int custom_select_dialog = 2114191513;

        public static final int custom_select_order_time_dialog = 2114191514;

        public static final int date_card_flower_moon_layout = 2114191515;

        public static final int date_card_fly_togather_layout = 2114191516;

        public static final int date_card_honest_layout = 2114191517;

        public static final int date_card_sea_mountain_layout = 2114191518;

        public static final int date_card_take_hands_layout = 2114191519;

        public static final int dating_dialog_item = 2114191520;

        public static final int dating_dialog_layout = 2114191521;

        public static final int dating_item_micseatselection = 2114191522;

        public static final int dating_mic_seat_selection = 2114191523;

        public static final int dialog_bottom_options = 2114191524;

        public static final int dialog_cake = 2114191525;

        public static final int dialog_cake_rule = 2114191526;

        public static final int dialog_certification = 2114191527;

        public static final int dialog_certification_new = 2114191528;

        public static final int dialog_confir_exit_game = 2114191530;

        public static final int dialog_decorate_rule = 2114191532;

        public static final int dialog_egg_tips = 2114191535;

        public static final int dialog_first_recharge = 2114191536;

        public static final int dialog_game_list = 2114191537;

        public static final int dialog_game_result = 2114191538;

        public static final int dialog_game_result_two_more = 2114191539;

        public static final int dialog_game_rule = 2114191540;

        public static final int dialog_game_rule_lrs = 2114191541;

        public static final int dialog_gift_newcomer = 2114191542;

        public static final int dialog_gift_newcomer_declare = 2114191543;

        public static final int dialog_intimate_record_layout = 2114191544;

        public static final int dialog_invite_rule = 2114191545;

        public static final int dialog_loading = 2114191546;

        public static final int dialog_matching = 2114191547;

        public static final int dialog_memory_alert = 2114191548;

        public static final int dialog_meow_nest_give_confirm = 2114191549;

        public static final int dialog_mwo_gift_info = 2114191550;

        public static final int dialog_nweuser_success = 2114191551;

        public static final int dialog_pay_type = 2114191554;

        public static final int dialog_permission = 2114191555;

        public static final int dialog_progress = 2114191556;

        public static final int dialog_protocol_new = 2114191557;

        public static final int dialog_punishment = 2114191559;

        public static final int dialog_room_bottom_collectionroom = 2114191560;

        public static final int dialog_room_bottom_focususer = 2114191561;

        public static final int dialog_room_dating_user_list = 2114191562;

        public static final int dialog_room_dispatch_order_detail = 2114191563;

        public static final int dialog_room_first_recharge = 2114191564;

        public static final int dialog_room_greet_setting_tip = 2114191565;

        public static final int dialog_room_order_skill_layout = 2114191566;

        public static final int dialog_room_secret_confirm = 2114191567;

        public static final int dialog_room_user_list = 2114191568;

        public static final int dialog_select_room = 2114191569;

        public static final int dialog_top_line = 2114191571;

        public static final int dialog_user_grade = 2114191572;

        public static final int dialog_view_game_mode = 2114191573;

        public static final int dialog_write_wisher = 2114191574;

        public static final int dot = 2114191575;

        public static final int emoji_layout = 2114191588;

        public static final int empty_intimate_layout = 2114191589;

        public static final int enhance_tab_layout = 2114191590;

        public static final int follow_enter_factory = 2114191592;

        public static final int follow_main_fragment = 2114191593;

        public static final int footer_view = 2114191595;

        public static final int fragment_add_room = 2114191596;

        public static final int fragment_avatar_decorator_header = 2114191597;

        public static final int fragment_avatar_decortor_layout = 2114191598;

        public static final int fragment_base_title_bar = 2114191599;

        public static final int fragment_bubble_cell_header = 2114191600;

        public static final int fragment_data_card_header = 2114191603;

        public static final int fragment_decorator = 2114191604;

        public static final int fragment_entertainment = 2114191605;

        public static final int fragment_entrance_show_decorator_header = 2114191606;

        public static final int fragment_entrance_show_decortor_layout = 2114191607;

        public static final int fragment_friends_present = 2114191608;

        public static final int fragment_game = 2114191609;

        public static final int fragment_gift_record = 2114191610;

        public static final int fragment_hall = 2114191611;

        public static final int fragment_hall_fake_tab = 2114191612;

        public static final int fragment_hall_home = 2114191613;

        public static final int fragment_hall_main = 2114191614;

        public static final int fragment_hall_multi_tab = 2114191615;

        public static final int fragment_hall_multi_tab_new = 2114191616;

        public static final int fragment_hall_new = 2114191617;

        public static final int fragment_hall_simple_tab = 2114191618;

        public static final int fragment_hour_rank_list_layout = 2114191619;

        public static final int fragment_latest_list_item = 2114191620;

        public static final int fragment_mall = 2114191621;

        public static final int fragment_material_card = 2114191622;

        public static final int fragment_mount_header = 2114191624;

        public static final int fragment_over_100_gift_record = 2114191625;

        public static final int fragment_personal_gift_record = 2114191626;

        public static final int fragment_picture_frame_header = 2114191627;

        public static final int fragment_prop_header = 2114191628;

        public static final int fragment_room_gift_record = 2114191629;

        public static final int fragment_sound_show_header = 2114191630;

        public static final int fragment_tail_light_header = 2114191631;

        public static final int fragment_test = 2114191632;

        public static final int fragment_webview = 2114191633;

        public static final int friend_delete_dialog = 2114191634;

        public static final int friend_dialog = 2114191635;

        public static final int friend_history_list = 2114191636;

        public static final int friend_repeat_dialog = 2114191637;

        public static final int friend_success_dialog = 2114191638;

        public static final int game_container = 2114191639;

        public static final int gift_activity_notice_card = 2114191640;

        public static final int gift_anim_container_layout = 2114191641;

        public static final int gift_barrage_track = 2114191642;

        public static final int gift_bijou_grid_item = 2114191643;

        public static final int gift_bijou_grid_view = 2114191644;

        public static final int gift_bijou_item_view = 2114191645;

        public static final int gift_bill_item = 2114191646;

        public static final int gift_bill_layout = 2114191647;

        public static final int gift_black_glod_track_layout = 2114191648;

        public static final int gift_black_gold_container_layout = 2114191649;

        public static final int gift_black_gold_photo_layout = 2114191650;

        public static final int gift_chat_treasure_box = 2114191651;

        public static final int gift_detail_info_layout = 2114191652;

        public static final int gift_dialog_buy_gift = 2114191653;

        public static final int gift_dialog_exchange = 2114191654;

        public static final int gift_display_property_view_layout = 2114191655;

        public static final int gift_display_view = 2114191656;

        public static final int gift_display_view_layout = 2114191657;

        public static final int gift_distribute_layout = 2114191658;

        public static final int gift_distribute_layout2 = 2114191659;

        public static final int gift_float_anim_view = 2114191660;

        public static final int gift_gift_hit = 2114191661;

        public static final int gift_grid_item = 2114191662;

        public static final int gift_grid_item_view = 2114191663;

        public static final int gift_name_item = 2114191664;

        public static final int gift_name_pop_custom = 2114191665;

        public static final int gift_notice_input_dialog = 2114191666;

        public static final int gift_num_list_item = 2114191667;

        public static final int gift_num_list_layout = 2114191668;

        public static final int gift_receiver_item_view = 2114191669;

        public static final int gift_receiver_select_popup_view_layout = 2114191670;

        public static final int gift_receiver_select_view_layout = 2114191671;

        public static final int gift_send_pre_dialog = 2114191672;

        public static final int gift_send_view_layout = 2114191673;

        public static final int gift_tips_view = 2114191674;

        public static final int gift_track_layout = 2114191675;

        public static final int gift_view_notice_barrage = 2114191676;

        public static final int gift_view_notice_egg_track = 2114191677;

        public static final int gift_view_notice_pk_track = 2114191678;

        public static final int gift_view_notice_track = 2114191679;

        public static final int gift_view_notice_uniform_track = 2114191680;

        public static final int group_present_gift_floating = 2114191697;

        public static final int group_room_live_floating = 2114191698;

        public static final int guide_hall_1_layout = 2114191702;

        public static final int guide_hall_2_layout = 2114191703;

        public static final int guide_hall_3_layout = 2114191704;

        public static final int guide_hall_main_layout = 2114191705;

        public static final int gv_game_palyer_item = 2114191706;

        public static final int gv_palyer_item = 2114191707;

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

        public static final int history_list_item = 2114191851;

        public static final int image_share_view = 2114191897;

        public static final int inspect_confirm_bind_sms = 2114191898;

        public static final int inspect_confirm_bind_sms_v2 = 2114191899;

        public static final int inspect_confirm_invitation = 2114191900;

        public static final int inspect_confirm_password = 2114191901;

        public static final int inspect_confirm_phone = 2114191902;

        public static final int inspect_confirm_phone_v2 = 2114191903;

        public static final int inspect_confirm_sex = 2114191904;

        public static final int intimate_detail_guide_layout = 2114191906;

        public static final int intimate_level_up_dialog = 2114191907;

        public static final int intimate_list_dialog_layout = 2114191908;

        public static final int intimate_title_change_guide_layout = 2114191912;

        public static final int invite_bill_item = 2114191913;

        public static final int invite_share_view = 2114191914;

        public static final int item_avatar_decorator = 2114191915;

        public static final int item_charge = 2114191916;

        public static final int item_condition_title_tv = 2114191918;

        public static final int item_country = 2114191920;

        public static final int item_decorator_adapter_prop = 2114191922;

        public static final int item_entrance_show = 2114191925;

        public static final int item_gift = 2114191927;

        public static final int item_gift_detail_info = 2114191928;

        public static final int item_gift_record = 2114191929;
    }
}
