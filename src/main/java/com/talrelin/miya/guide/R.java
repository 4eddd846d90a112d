package com.talrelin.miya.guide;

public final class R {

    public static final class styleable {
        public static final int[] VerticalSeekBar = {2113994758, 2113994759, 2113994766, 2113994771, 2113994810};
        public static final int VerticalSeekBar_circle_color = 0;
        public static final int VerticalSeekBar_circle_radius = 1;
        public static final int VerticalSeekBar_dragable = 2;
        public static final int VerticalSeekBar_image_background = 3;
        public static final int VerticalSeekBar_vertical_color = 4;

        private styleable() {
        }
    }

    public static final class layout {
        public static final int banner = 2114191422;
        public static final int guide_hall_1_layout = 2114191702;
        public static final int guide_hall_2_layout = 2114191703;
        public static final int guide_hall_3_layout = 2114191704;
        public static final int guide_hall_main_layout = 2114191705;
        public static final int softupdate_progress = 2114192342;

        private layout() {
        }
    }

    public static final class id {
        public static final int bannerDefaultImage = 2114125884;
        public static final int btn_ok = 2114125993;
        public static final int button = 2114126010;
        public static final int buttonPanel = 2114126015;
        public static final int circle = 2114126071;
        public static final int circleIndicator = 2114126072;
        public static final int content = 2114126174;
        public static final int day = 2114126215;
        public static final int empty_view = 2114126301;
        public static final int guide_hall_text = 2114126644;
        public static final int hint = 2114126792;
        public static final int hour = 2114126817;
        public static final int image = 2114126901;
        public static final int image_view = 2114126930;
        public static final int italic = 2114126994;
        public static final int layout = 2114127457;
        public static final int line1 = 2114127587;
        public static final int message = 2114127887;
        public static final int min = 2114127899;
        public static final int month = 2114127902;
        public static final int nextGuideBtn = 2114127927;
        public static final int normal = 2114127937;
        public static final int options1 = 2114127967;
        public static final int options2 = 2114127968;
        public static final int options3 = 2114127969;
        public static final int optionspicker = 2114127970;
        public static final int outline = 2114128130;
        public static final int pager = 2114128131;
        public static final int recyclerview = 2114128404;
        public static final int root = 2114128604;
        public static final int scrollView = 2114128686;
        public static final int second = 2114128709;
        public static final int skipGuideBtn = 2114128767;
        public static final int textView1 = 2114128881;
        public static final int time = 2114128906;
        public static final int timepicker = 2114128916;
        public static final int title = 2114128921;
        public static final int titleView = 2114128926;
        public static final int toolbar = 2114128932;
        public static final int top = 2114128935;
        public static final int tvFeedback = 2114129110;
        public static final int tvTitle = 2114129339;
        public static final int txt_content = 2114129846;
        public static final int update_content_layout = 2114129852;
        public static final int update_progress = 2114129853;
        public static final int video_view = 2114129923;
        public static final int year = 2114130007;

        private id() {
        }
    }

    public static final class drawable {
        public static final int icon_login_sex_female_select = 2114060288;
        public static final int icon_login_sex_female_unselect = 2114060289;
        public static final int icon_login_sex_male_select = 2114060290;
        public static final int icon_login_sex_male_unselect = 2114060291;
        public static final int skin_ic_login_eye_close = 2114060293;
        public static final int skin_ic_login_eye_open = 2114060294;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 2113994753;
        public static final int color = 2113994760;
        public static final int textColor = 2113994794;
        public static final int textSize = 2113994799;

        private attr() {
        }
    }
}
