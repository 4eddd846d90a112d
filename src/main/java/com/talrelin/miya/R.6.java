package com.talrelin.miya;

public final class R {
  public static final class attr {
    public static final int assetName = 2113994752;

    public static final int backgroundColor = 2113994753;

    public static final int bord_bg_color = 2113994754;

    public static final int bord_color = 2113994755;

    public static final int bord_width = 2113994756;

    public static final int canToggle = 2113994757;

    public static final int circle_color = 2113994758;

    public static final int circle_radius = 2113994759;

    public static final int color = 2113994760;

    public static final int commentType = 2113994761;

    public static final int deleteMode = 2113994762;

    public static final int direction = 2113994763;

    public static final int dividerHeight = 2113994764;

    public static final int dividerWidth = 2113994765;

    public static final int dragable = 2113994766;

    public static final int fullStar = 2113994767;

    public static final int halfLowStar = 2113994768;

    public static final int halfOverStar = 2113994769;

    public static final int halfStar = 2113994770;

    public static final int image_background = 2113994771;

    public static final int is_vip = 2113994772;

    public static final int itemClickable = 2113994773;

    public static final int labelBottomPadding = 2113994774;

    public static final int labelCenterPadding = 2113994775;

    public static final int labelTopDistance = 2113994776;

    public static final int labelTopPadding = 2113994777;

    public static final int lineWidth = 2113994778;

    public static final int needDecoration = 2113994779;

    public static final int numStars = 2113994780;

    public static final int panEnabled = 2113994781;

    public static final int preCircleColor = 2113994782;

    public static final int preLineColor = 2113994783;

    public static final int preStringColor = 2113994784;

    public static final int progress = 2113994785;

    public static final int quickScaleEnabled = 2113994786;

    public static final int rating = 2113994787;

    public static final int spaceBetween = 2113994788;

    public static final int src = 2113994789;

    public static final int startedCircleColor = 2113994790;

    public static final int startedLineColor = 2113994791;

    public static final int startedStringColor = 2113994792;

    public static final int strokeStar = 2113994793;

    public static final int textColor = 2113994794;

    public static final int textContent = 2113994795;

    public static final int textContentColor = 2113994796;

    public static final int textContentSize = 2113994797;

    public static final int textContentStyle = 2113994798;

    public static final int textSize = 2113994799;

    public static final int textTitle = 2113994800;

    public static final int textTitleColor = 2113994801;

    public static final int textTitleSize = 2113994802;

    public static final int textTitleStyle = 2113994803;

    public static final int tileBackgroundColor = 2113994804;

    public static final int tlRadius = 2113994805;

    public static final int tlRadiusOuter = 2113994806;

    public static final int tlStrokeWith = 2113994807;

    public static final int underwayCircleColor = 2113994808;

    public static final int underwayStringColor = 2113994809;

    public static final int vertical_color = 2113994810;

    public static final int zoomEnabled = 2113994811;
  }

  public static final class drawable {
    public static final int icon_login_sex_female_select = 2114060288;

    public static final int icon_login_sex_female_unselect = 2114060289;

    public static final int icon_login_sex_male_select = 2114060290;

    public static final int icon_login_sex_male_unselect = 2114060291;

    public static final int icon_login_title_logo = 2114060292;

    public static final int skin_ic_login_eye_close = 2114060293;

    public static final int skin_ic_login_eye_open = 2114060294;
  }

  public static final class id {
    public static final int tv_order_skill_pic_show = 2114129653;

    public static final int tv_order_skill_voice_show = 2114129654;

    public static final int tv_own_room_tip = 2114129655;

    public static final int tv_password_text = 2114129656;

    public static final int tv_password_type = 2114129657;

    public static final int tv_phone_tips = 2114129658;

    public static final int tv_phone_title = 2114129659;

    public static final int tv_photo_name = 2114129660;

    public static final int tv_player_id = 2114129661;

    public static final int tv_player_name = 2114129662;

    public static final int tv_player_one_name = 2114129663;

    public static final int tv_points = 2114129664;

    public static final int tv_positive = 2114129665;

    public static final int tv_pre_desc = 2114129666;

    public static final int tv_preview = 2114129667;

    public static final int tv_price = 2114129668;

    public static final int tv_price2 = 2114129669;

    public static final int tv_privacy_content = 2114129670;

    public static final int tv_privacy_title = 2114129671;

    public static final int tv_private_chat = 2114129672;

    public static final int tv_privige = 2114129673;

    public static final int tv_progress = 2114129674;

    public static final int tv_protocol_cancel = 2114129675;

    public static final int tv_protocol_message = 2114129676;

    public static final int tv_protocol_submit = 2114129677;

    public static final int tv_rank = 2114129678;

    public static final int tv_rank_id = 2114129679;

    public static final int tv_rank_name = 2114129680;

    public static final int tv_record_more = 2114129681;

    public static final int tv_record_time = 2114129682;

    public static final int tv_relation = 2114129683;

    public static final int tv_remove_record = 2114129684;

    public static final int tv_resend = 2114129685;

    public static final int tv_result = 2114129686;

    public static final int tv_return_hall = 2114129687;

    public static final int tv_roomId = 2114129688;

    public static final int tv_room_credits = 2114129689;

    public static final int tv_room_desc = 2114129690;

    public static final int tv_room_inviting_desc = 2114129691;

    public static final int tv_room_message_count = 2114129692;

    public static final int tv_room_more_cancel = 2114129693;

    public static final int tv_room_number = 2114129694;

    public static final int tv_room_rank = 2114129695;

    public static final int tv_room_secret = 2114129696;

    public static final int tv_room_text = 2114129697;

    public static final int tv_room_welcome = 2114129698;

    public static final int tv_save = 2114129699;

    public static final int tv_score = 2114129700;

    public static final int tv_score_bg = 2114129701;

    public static final int tv_score_title = 2114129702;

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

    public static final int tv_secret_title = 2114129719;

    public static final int tv_select = 2114129720;

    public static final int tv_selected_skill_name = 2114129721;

    public static final int tv_self_des = 2114129722;

    public static final int tv_self_name = 2114129723;

    public static final int tv_self_rank = 2114129724;

    public static final int tv_send = 2114129725;

    public static final int tv_send_jump = 2114129726;

    public static final int tv_send_name = 2114129727;

    public static final int tv_send_top = 2114129728;

    public static final int tv_servicing_hint = 2114129729;

    public static final int tv_setting_version = 2114129730;

    public static final int tv_share = 2114129731;

    public static final int tv_share_platform = 2114129732;

    public static final int tv_sharefriends = 2114129733;

    public static final int tv_sign_title = 2114129734;

    public static final int tv_signature = 2114129735;

    public static final int tv_skill_introduce_hint = 2114129736;

    public static final int tv_small_name = 2114129737;

    public static final int tv_song_local = 2114129738;

    public static final int tv_song_name = 2114129739;

    public static final int tv_song_size = 2114129740;

    public static final int tv_song_uploader = 2114129741;

    public static final int tv_songer = 2114129742;

    public static final int tv_sound_heart = 2114129743;

    public static final int tv_sound_temp = 2114129744;

    public static final int tv_space = 2114129745;

    public static final int tv_status_1 = 2114129746;

    public static final int tv_status_2 = 2114129747;

    public static final int tv_status_3 = 2114129748;

    public static final int tv_status_4 = 2114129749;

    public static final int tv_status_5 = 2114129750;

    public static final int tv_status_6 = 2114129751;

    public static final int tv_status_7 = 2114129752;

    public static final int tv_step = 2114129753;

    public static final int tv_step_num = 2114129754;

    public static final int tv_step_one = 2114129755;

    public static final int tv_step_three = 2114129756;

    public static final int tv_step_three_hint = 2114129757;

    public static final int tv_step_two = 2114129758;

    public static final int tv_step_two_hint = 2114129759;

    public static final int tv_strength_hint = 2114129760;

    public static final int tv_sub_content = 2114129761;

    public static final int tv_submit = 2114129762;

    public static final int tv_sumbit = 2114129763;

    public static final int tv_sure = 2114129764;

    public static final int tv_switch_admin = 2114129765;

    public static final int tv_taillight_effect_tips = 2114129766;

    public static final int tv_taillight_name = 2114129767;

    public static final int tv_take_photo = 2114129768;

    public static final int tv_target_name = 2114129769;

    public static final int tv_text = 2114129770;

    public static final int tv_text_back = 2114129771;

    public static final int tv_text_face = 2114129772;

    public static final int tv_third_name = 2114129773;

    public static final int tv_third_value = 2114129774;

    public static final int tv_time = 2114129775;

    public static final int tv_time_line = 2114129776;

    public static final int tv_times = 2114129777;

    public static final int tv_tip = 2114129778;

    public static final int tv_tip_content = 2114129779;

    public static final int tv_tips = 2114129780;

    public static final int tv_title = 2114129781;

    public static final int tv_title_group_name = 2114129782;

    public static final int tv_title_icon = 2114129783;

    public static final int tv_title_login = 2114129784;

    public static final int tv_total_time = 2114129785;

    public static final int tv_treasure_box = 2114129786;

    public static final int tv_trend = 2114129787;

    public static final int tv_trend_name = 2114129788;

    public static final int tv_trend_num = 2114129789;

    public static final int tv_trend_time = 2114129790;

    public static final int tv_type = 2114129791;

    public static final int tv_type_comment = 2114129792;

    public static final int tv_unit = 2114129793;

    public static final int tv_unread = 2114129794;

    public static final int tv_up_level_tip_ok = 2114129795;

    public static final int tv_upload_voice_tip = 2114129796;

    public static final int tv_url = 2114129797;

    public static final int tv_use_time = 2114129798;

    public static final int tv_user_birthday = 2114129799;

    public static final int tv_user_car = 2114129800;

    public static final int tv_user_education = 2114129801;

    public static final int tv_user_emotion = 2114129802;

    public static final int tv_user_home = 2114129803;

    public static final int tv_user_hometown = 2114129804;

    public static final int tv_user_house = 2114129805;

    public static final int tv_user_known = 2114129806;

    public static final int tv_user_name = 2114129807;

    public static final int tv_user_phone = 2114129808;

    public static final int tv_user_sex = 2114129809;

    public static final int tv_user_stature = 2114129810;

    public static final int tv_user_weight = 2114129811;

    public static final int tv_value = 2114129812;

    public static final int tv_version = 2114129813;

    public static final int tv_viewCount = 2114129814;

    public static final int tv_visitor_num = 2114129815;

    public static final int tv_voice_operate_tip = 2114129816;

    public static final int tv_voice_play_content = 2114129817;

    public static final int tv_voice_record_content = 2114129818;

    public static final int tv_volume_return = 2114129819;

    public static final int tv_volume_value = 2114129820;

    public static final int tv_vote = 2114129821;

    public static final int tv_vote_name = 2114129822;

    public static final int tv_vote_num = 2114129823;

    public static final int tv_vote_time = 2114129824;

    public static final int tv_weath = 2114129825;

    public static final int tv_welcome = 2114129826;

    public static final int tv_welcome_status = 2114129827;

    public static final int tv_wisher = 2114129828;

    public static final int tv_year_income = 2114129829;

    public static final int tv_youandme = 2114129830;

    public static final int tv_young_mode_content = 2114129831;

    public static final int tv_young_mode_open = 2114129832;

    public static final int tv_young_mode_title = 2114129833;

    public static final int tvdateSelect = 2114129834;

    public static final int txt = 2114129835;

    public static final int txtArea = 2114129836;

    public static final int txtCharmRank = 2114129837;

    public static final int txtDevoteRank = 2114129838;

    public static final int txtEmpty = 2114129839;

    public static final int txtGiftHit1 = 2114129840;

    public static final int txtOnline = 2114129841;

    public static final int txtRich = 2114129842;

    public static final int txtRichRank = 2114129843;

    public static final int txtTitle = 2114129844;

    public static final int txtWealthLevel = 2114129845;

    public static final int txt_content = 2114129846;

    public static final int txt_info = 2114129847;

    public static final int txt_receiver_all = 2114129848;

    public static final int type_bg = 2114129849;

    public static final int type_text = 2114129850;

    public static final int unread_num = 2114129851;

    public static final int update_content_layout = 2114129852;

    public static final int update_progress = 2114129853;

    public static final int userGetCountTv = 2114129854;

    public static final int userNameLeftTv = 2114129855;

    public static final int userNameRightTv = 2114129856;

    public static final int userPayCountTv = 2114129857;

    public static final int userTagView = 2114129858;

    public static final int userThumbLeftIv = 2114129859;

    public static final int userThumbRightIv = 2114129860;

    public static final int user_account_recyclerView = 2114129861;

    public static final int user_app_bar_layout = 2114129862;

    public static final int user_black_list_rl = 2114129863;

    public static final int user_civ_id_recyclerview_head = 2114129864;

    public static final int user_gift_grid = 2114129865;

    public static final int user_greet_text = 2114129866;

    public static final int user_id_tv = 2114129867;

    public static final int user_img = 2114129868;

    public static final int user_info_head_iv = 2114129869;

    public static final int user_info_new_version_iv = 2114129870;

    public static final int user_info_sex_iv = 2114129871;

    public static final int user_iv = 2114129872;

    public static final int user_login_account_vp_conatiner = 2114129873;

    public static final int user_name_tv = 2114129874;

    public static final int user_oper_item_txt = 2114129875;

    public static final int user_oper_list_view = 2114129876;

    public static final int user_phone_register_cancel = 2114129877;

    public static final int user_phone_register_confirm = 2114129878;

    public static final int user_phone_register_desc = 2114129879;

    public static final int user_scroll_view = 2114129880;

    public static final int user_set_bind_phone_tv = 2114129881;

    public static final int user_set_change_account_tv = 2114129882;

    public static final int user_set_exit_account_btn = 2114129883;

    public static final int user_set_login_id_tv = 2114129884;

    public static final int user_set_privacy_rl = 2114129885;

    public static final int user_set_written_off_rl = 2114129886;

    public static final int user_view_recyclerview_item_delete = 2114129887;

    public static final int user_visiting_gift_iv = 2114129888;

    public static final int user_visiting_gift_rank_tv = 2114129889;

    public static final int user_whale_float_view = 2114129890;

    public static final int user_zone_banner = 2114129891;

    public static final int user_zone_banner_placeholder_view = 2114129892;

    public static final int user_zone_bottom_bar_ll = 2114129893;

    public static final int user_zone_chat_btn = 2114129894;

    public static final int user_zone_follow_tv3 = 2114129895;

    public static final int user_zone_indicate = 2114129896;

    public static final int user_zone_refresh_iv = 2114129897;

    public static final int user_zone_shadow_view = 2114129898;

    public static final int user_zone_trend_publish_iv = 2114129899;

    public static final int user_zone_viewpager = 2114129900;

    public static final int vBg = 2114129901;

    public static final int vChairItemView = 2114129902;

    public static final int vClickContain = 2114129903;

    public static final int vCountDownBottom = 2114129904;

    public static final int vEggBg = 2114129905;

    public static final int vHeadImg = 2114129906;

    public static final int vLine = 2114129907;

    public static final int vMask = 2114129908;

    public static final int vMicLinkAnim = 2114129909;

    public static final int vMicStatus = 2114129910;

    public static final int vOnline = 2114129911;

    public static final int vSpeakingRipple = 2114129912;

    public static final int vTitle = 2114129913;

    public static final int v_audio_panel = 2114129914;

    public static final int v_bg = 2114129915;

    public static final int v_close = 2114129916;

    public static final int v_dot = 2114129917;

    public static final int v_placeholder = 2114129918;

    public static final int validTimeTv = 2114129919;

    public static final int verification_code_view = 2114129920;

    public static final int videoLayout = 2114129921;

    public static final int videoPlayer = 2114129922;

    public static final int video_view = 2114129923;

    public static final int view = 2114129924;

    public static final int view1 = 2114129925;

    public static final int view2 = 2114129926;

    public static final int viewCopyLine = 2114129927;

    public static final int viewDropdown = 2114129928;

    public static final int viewLayout = 2114129929;

    public static final int viewLine = 2114129930;

    public static final int viewLine2 = 2114129931;

    public static final int viewLineDown = 2114129932;

    public static final int viewLineOne = 2114129933;

    public static final int viewLineThree = 2114129934;

    public static final int viewLineTwo = 2114129935;

    public static final int viewLineUp = 2114129936;

    public static final int viewOrderInfoLine = 2114129937;

    public static final int viewPager = 2114129938;

    public static final int viewPoint = 2114129939;

    public static final int view_best_friend_detail = 2114129940;

    public static final int view_best_friend_item = 2114129941;

    public static final int view_bijou = 2114129942;

    public static final int view_chair_charm = 2114129943;

    public static final int view_day = 2114129944;

    public static final int view_divider1 = 2114129945;

    public static final int view_emoji = 2114129946;

    public static final int view_line = 2114129947;

    public static final int view_line_bijou = 2114129948;

    public static final int view_line_point = 2114129949;

    public static final int view_mask = 2114129950;

    public static final int view_online = 2114129951;

    public static final int view_pager = 2114129952;

    public static final int view_password = 2114129953;

    public static final int view_top = 2114129954;

    public static final int view_total = 2114129955;

    public static final int view_transparent = 2114129956;

    public static final int view_week = 2114129957;

    public static final int viewflipper = 2114129958;

    public static final int viewpager = 2114129959;

    public static final int visitCountTv = 2114129960;

    public static final int visitTipTv = 2114129961;

    public static final int voiceItemView = 2114129962;

    public static final int voiceLottie = 2114129963;

    public static final int voiceProgress = 2114129964;

    public static final int voiceSignView = 2114129965;

    public static final int voiceView = 2114129966;

    public static final int voice_duration_tv = 2114129967;

    public static final int voice_icon = 2114129968;

    public static final int voice_left_iv = 2114129969;

    public static final int voice_line = 2114129970;

    public static final int voice_right_iv = 2114129971;

    public static final int volume_tv = 2114129972;

    public static final int vote = 2114129973;

    public static final int vote_select_bg_ring = 2114129974;

    public static final int vp_family_viewpager = 2114129975;

    public static final int vp_function = 2114129976;

    public static final int vp_rank_hour_view = 2114129977;

    public static final int vp_room_viewpager = 2114129978;

    public static final int wealth = 2114129979;

    public static final int wealth_iv = 2114129980;

    public static final int wealth_line = 2114129981;

    public static final int wealth_progress = 2114129982;

    public static final int wealth_text = 2114129983;

    public static final int weath = 2114129984;

    public static final int webView = 2114129985;

    public static final int week_text = 2114129986;

    public static final int welcomeTv = 2114129987;

    public static final int whale_float_view = 2114129988;

    public static final int withdrawBtn = 2114129989;

    public static final int word_layout = 2114129990;

    public static final int wv_webview = 2114129991;

    public static final int wxPayDes = 2114129992;

    public static final int wxPayIv = 2114129993;

    public static final int wxPayLayout = 2114129994;

    public static final int wxPayName = 2114129995;

    public static final int wxPaySelectIv = 2114129996;

    public static final int wxPayTag = 2114129997;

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

    public static final int youandme = 2114130008;

    public static final int young_mode_layout = 2114130009;

    public static final int zone_back_iv = 2114130010;

    public static final int zone_banner_indicator_view = 2114130011;

    public static final int zone_bar_mask_iv = 2114130012;

    public static final int zone_default_bar_rl = 2114130013;

    public static final int zone_edit_iv = 2114130014;

    public static final int zone_edit_iv2 = 2114130015;

    public static final int zone_in_room_rl = 2114130016;

    public static final int zone_info_bg_view = 2114130017;

    public static final int zone_mask_back_iv = 2114130018;

    public static final int zone_mask_bar_rl = 2114130019;

    public static final int zone_mask_head_iv = 2114130020;

    public static final int zone_mask_more_iv = 2114130021;

    public static final int zone_mask_name_tv = 2114130022;

    public static final int zone_mask_online_ll = 2114130023;

    public static final int zone_mask_online_tv = 2114130024;

    public static final int zone_mask_online_tv2 = 2114130025;

    public static final int zone_mask_online_view = 2114130026;

    public static final int zone_mask_online_view2 = 2114130027;

    public static final int zone_more_iv = 2114130028;

    public static final int zone_online_rl = 2114130029;

    public static final int zone_player_age_ly = 2114130030;

    public static final int zone_player_age_tv = 2114130031;

    public static final int zone_player_fans_tv = 2114130032;

    public static final int zone_player_name_tv = 2114130033;

    public static final int zone_player_sex_iv = 2114130034;

    public static final int zone_player_thumb_iv = 2114130035;

    public static final int zone_refresh_ll = 2114130036;

    public static final int zone_room_name_tv = 2114130037;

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

    public static final int zone_status_bar_placeholder_view = 2114130052;

    public static final int zone_visitor_count_tv = 2114130053;

    public static final int zone_visitor_increase_count_rl = 2114130054;

    public static final int zone_visitor_increase_count_tv = 2114130055;

    public static final int zone_visitor_ll = 2114130056;
  }
}
