package com.elvivan.picedit;

public final class R {

    private R() {}

    public static final class id {

        private id() {}

        public static final int left_btn = 2131362910;
        public static final int right_btn = 2131363378;

        public static final int recyclerView = 2131363352;

        public static final int image_layout = 2131362295;

        public static final int middle_line = 2131363153;

        public static final int top_selectview = 2131363622;

        public static final int title = 2131363607;

        public static final int progress_seek_bar = 2131363291;

        public static final int add_photo = 2131361898;
        public static final int add_photo_layout = 2131361899;
        public static final int auto = 2131361928;
        public static final int back = 2131361934;
        public static final int bottom_view = 2131361965;
        public static final int brightness = 2131361970;
        public static final int change_char = 2131361998;
        public static final int change_photo = 2131361999;
        public static final int checkbox = 2131362002;
        public static final int close = 2131362018;
        public static final int complite = 2131362026;
        public static final int contrast = 2131362057;
        public static final int crop = 2131362072;
        public static final int cropimage = 2131362074;
        public static final int exposure = 2131362214;
        public static final int filter = 2131362229;
        public static final int image = 2131362294;
        public static final int image_num = 2131362296;
        public static final int iv_back = 2131362330;
        public static final int next_step = 2131363212;
        public static final int pad_view = 2131363252;
        public static final int progress_text = 2131363292;
        public static final int remove = 2131363361;
        public static final int takephoto = 2131363575;
        public static final int text = 2131363580;
        public static final int top_view = 2131363624;
        public static final int turn_left = 2131363655;
        public static final int turn_right = 2131363656;
        public static final int view_pager = 2131363803;

    }

    public static final class layout {
        private layout() {}
        public static final int filter_listview_item = 2131558540;
        public static final int activity_pic_edit = 2131558479;
        public static final int activity_mutiple_edit = 2131558474;
        public static final int activity_picedit_nextstep = 2131558481;
        public static final int imagecrop_viewpager_item = 2131558559;
        public static final int mutiple_edit_listview_item = 2131558831;
        public static final int xpopup_picedit_filter = 2131558973;
        public static final int xpopup_picedit_mutiple_filter = 2131558974;

    }

    public static final class string {
        private string() {}
        public static final int next_step = 2131886418;
        public static final int take_photo_again = 2131886544;
        public static final int add_photo = 2131886112;
        public static final int crop = 2131886152;
        public static final int apply_all_images = 2131886120;
        public static final int turn_left = 2131886611;
        public static final int turn_right = 2131886612;
        public static final int auto = 2131886121;
        public static final int all_part = 2131886116;
        public static final int filter = 2131886231;
        public static final int brightness = 2131886125;
        public static final int contrast = 2131886148;
        public static final int exposure = 2131886228;
        public static final int complite = 2131886146;
        public static final int change_wenzi = 2131886135;
        public static final int change_photo = 2131886134;
        public static final int takephoto_goon = 2131886545;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int picedit_ic_turnleft = 2131689832;
        public static final int picedit_ic_turnright = 2131689833;
        public static final int picedit_ic_auto = 2131689817;
        public static final int picedit_ic_allpart = 2131689816;
        public static final int picedit_left_arrow_enable = 2131689834;
        public static final int picedit_right_arrow_enable = 2131689836;
        public static final int picedit_left_arrow_unenable = 2131689835;
        public static final int picedit_right_arrow_unenable = 2131689837;
        public static final int picedit_ic_filter = 2131689826;
        public static final int picedit_ic_brightness_selected = 2131689818;
        public static final int picedit_ic_contrast_selected = 2131689821;
        public static final int picedit_ic_exposure_selected = 2131689824;

        public static final int picedit_ic_crop = 2131689823;
        public static final int picedit_ic_changephoto = 2131689820;
        public static final int picedit_ic_takephoto = 2131689831;

        public static final int picedit_ic_addphoto = 2131689815;
        public static final int picedit_ic_remove = 2131689829;
        public static final int picedit_ic_seek_thumb = 2131689830;

        public static final int picedit_ic_popup_close = 2131689827;
        public static final int picedit_ic_reidentification = 2131689828;

        public static final int picedit_ic_brightness_unselected = 2131689819;
        public static final int picedit_ic_contrast_unselected = 2131689822;
        public static final int picedit_ic_exposure_unselected = 2131689825;
    }

    public static final class drawable {
        private drawable() {}
        public static final int picedit_auto_allpart_selector = 2131231349;
        public static final int picedit_brightness_selector = 2131231350;
        public static final int picedit_contrast_selector = 2131231351;
        public static final int picedit_exposure_selector = 2131231352;
        public static final int picedit_right_arrow_selectbg = 2131231353;
        public static final int piceidt_arrow_selectbg = 2131231354;
        public static final int update_progress_bar = 2131231486;
    }
}
