package com.elvivan.autocount;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int cancel_image_drawable = 2131230824;
        public static final int picedit_auto_allpart_selector = 2131231349;
        public static final int picedit_contrast_selector = 2131231351;
        public static final int picedit_exposure_selector = 2131231352;
        public static final int picedit_right_arrow_selectbg = 2131231353;
        public static final int piceidt_arrow_selectbg = 2131231354;
        public static final int resume_image_drawable = 2131231419;
        public static final int update_progress_bar = 2131231486;
        private drawable() {}
    }

    public static final class id {
        public static final int bottom_view = 2131361965;
        public static final int mViewPager2 = 2131362950;
        public static final int image_num = 2131362296;
        public static final int top_selectview = 2131363622;
        public static final int top_line = 2131363620;
        public static final int crop_image = 2131362073;
        public static final int display_style1 = 2131362113;
        public static final int display_style2 = 2131362114;
        public static final int count_result_group = 2131362066;
        public static final int count_result_text = 2131362067;
        public static final int copy_result = 2131362062;
        public static final int yuantu_group = 2131363855;
        public static final int original_image = 2131363239;
        public static final int yuantu_save = 2131363856;
        public static final int yuantu_share = 2131363857;
        public static final int turn_left = 2131363655;
        public static final int turn_right = 2131363656;
        public static final int setting = 2131363449;
        public static final int auto = 2131361928;
        public static final int mSlidingTabLayout = 2131362949;
        public static final int count_aplah = 2131362064;
        public static final int tv_name = 2131363718;
        public static final int cancel = 2131361983;
        public static final int revert = 2131363373;
        public static final int count_result = 2131362065;
        public static final int resume = 2131363369;
        public static final int share = 2131363450;
        public static final int cropimage = 2131362074;
        public static final int complite = 2131362026;
        public static final int next_step = 2131363212;
        public static final int tv_des = 2131363684;
        public static final int display_setting = 2131362112;
        public static final int topview = 2131363625;
        public static final int finish = 2131362230;
        public static final int takephoto = 2131363575;
        public static final int progress_seek_bar = 2131363291;
        public static final int iv_cover = 2131362334;
        public static final int file_name = 2131362220;
        public static final int view_pager = 2131363803;
        public static final int selected_top_view = 2131363440;
        public static final int right_btn = 2131363378;
        public static final int left_btn = 2131362910;
        public static final int iv_next = 2131362350;
        private id() {}
    }

    public static final class layout {
        public static final int xpopup_setting_layout = 2131558979;
        public static final int count_item_model = 2131558511;
        public static final int activity_count_model_list = 2131558455;
        public static final int activity_pic_edit_count = 2131558480;
        public static final int imagecrop_viewpager_item = 2131558559;
        public static final int activity_auto_count = 2131558450;
        private layout() {}
    }

    public static final class mipmap {
        public static final int count_ic_copy = 2131689499;
        public static final int count_ic_cancel_enable = 2131689497;
        public static final int count_ic_cancel_unenable = 2131689498;
        public static final int count_ic_unresume = 2131689507;
        public static final int count_ic_resume = 2131689502;
        public static final int count_ic_setting = 2131689504;
        public static final int picedit_ic_allpart = 2131689816;
        public static final int picedit_ic_turnright = 2131689833;
        public static final int count_ic_share = 2131689505;
        public static final int picedit_ic_auto = 2131689817;
        public static final int picedit_ic_turnleft = 2131689832;
        public static final int count_slide_indicator = 2131689508;
        public static final int count_ic_text_copy = 2131689506;
        public static final int count_ic_revert = 2131689503;
        public static final int count_ic_finish = 2131689500;
        public static final int picedit_ic_changephoto = 2131689820;
        public static final int picedit_ic_takephoto = 2131689831;
        public static final int count_ic_progress_thumb = 2131689501;
        private mipmap() {}
    }

    public static final class string {
        public static final int revert_setting = 2131886528;
        public static final int resume = 2131886526;
        public static final int display_setting = 2131886155;
        public static final int apply_all_images = 2131886120;
        public static final int original_image = 2131886434;
        public static final int display = 2131886154;
        public static final int change_photo = 2131886134;
        public static final int save = 2131886529;
        public static final int all_part = 2131886116;
        public static final int complite = 2131886146;
        public static final int filter = 2131886231;
        public static final int crop = 2131886152;
        public static final int copy_result = 2131886149;
        public static final int next_step = 2131886418;
        public static final int change_wenzi = 2131886135;
        public static final int count_alpah = 2131886150;
        public static final int recall = 2131886520;
        public static final int takephoto_goon = 2131886545;
        public static final int exposure = 2131886228;
        public static final int all_count = 2131886114;
        public static final int add_photo = 2131886112;
        public static final int revert = 2131886527;
        public static final int take_photo_again = 2131886544;
        public static final int brightness = 2131886125;
        public static final int auto = 2131886121;
        public static final int count_result = 2131886151;
        public static final int contrast = 2131886148;
        public static final int turn_left = 2131886611;
        public static final int turn_right = 2131886612;
        private string() {}
    }

}
