package com.elvivan.module.measure;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int apv_CircleRadius = 2130968636;
        public static final int apv_firstCircleStrokeColor = 2130968637;
        public static final int apv_firstCircleStrokeWidth = 2130968638;
        public static final int apv_lineColor = 2130968639;
        public static final int apv_lineWidth = 2130968640;
        public static final int apv_otherCircleStrokeColor = 2130968641;
        public static final int apv_otherCircleStrokeWidth = 2130968642;
        public static final int apv_rectColor = 2130968643;
        public static final int apv_resultTextColor = 2130968644;
        public static final int apv_resultTextSize = 2130968645;
        public static final int apv_selectedLineColor = 2130968646;
        public static final int apv_selectedLineWidth = 2130968647;
        public static final int apv_textColor = 2130968648;
        public static final int apv_textSize = 2130968649;
        public static final int rv_antiAlias = 2130969989;
        public static final int rv_baseLineColor = 2130969990;
        public static final int rv_baseLineThumb = 2130969991;
        public static final int rv_baseLineThumb_height = 2130969992;
        public static final int rv_baseLineThumb_width = 2130969993;
        public static final int rv_baseLineWidth = 2130969994;
        public static final int rv_numberColor = 2130969995;
        public static final int rv_numberPadding = 2130969996;
        public static final int rv_numberSize = 2130969997;
        public static final int rv_rectColor = 2130969998;
        public static final int rv_tickMarkColor = 2130969999;
        public static final int rv_tickMarkHeight = 2130970000;
        public static final int rv_tickMarkLeftPadding = 2130970001;
        public static final int rv_tickMarkWidth = 2130970002;

        private attr() {
        }
    }

    public static final class color {
        public static final int c_EC5959 = 2131099762;

        private color() {
        }
    }

    public static final class drawable {
        public static final int auto_enable_layout = 2131230807;
        public static final int cancel_enable_layout = 2131230823;
        public static final int clear_enable_layout = 2131230826;
        public static final int measure_back_pre_selector = 2131231322;
        public static final int rect = 2131231417;
        public static final int reset_enable_layout = 2131231418;
        public static final int shape_measure_dash = 2131231422;

        private drawable() {
        }
    }

    public static final class id {
        public static final int area_view = 2131361924;
        public static final int auto = 2131361928;
        public static final int back = 2131361934;
        public static final int bottom_view = 2131361965;
        public static final int calculation_text = 2131361979;
        public static final int cancel = 2131361983;
        public static final int clear = 2131362013;
        public static final int cons_bottom_edit = 2131362032;
        public static final int cons_edit = 2131362038;
        public static final int cons_measure_type = 2131362039;
        public static final int cons_tip = 2131362042;
        public static final int cons_title = 2131362043;
        public static final int cons_top = 2131362044;
        public static final int copy = 2131362061;
        public static final int count_result = 2131362065;
        public static final int dash1 = 2131362081;
        public static final int dash2 = 2131362082;
        public static final int desc1 = 2131362093;
        public static final int down = 2131362115;
        public static final int edit = 2131362136;
        public static final int et_num = 2131362157;
        public static final int finish = 2131362230;
        public static final int image = 2131362294;
        public static final int iv_back = 2131362330;
        public static final int iv_guide = 2131362341;
        public static final int iv_middle_yellow = 2131362346;
        public static final int iv_save = 2131362359;
        public static final int iv_tip = 2131362369;
        public static final int layout_bottom = 2131362903;
        public static final int ll_select = 2131362925;
        public static final int ok = 2131363226;
        public static final int origin_group = 2131363237;
        public static final int origin_share = 2131363238;
        public static final int original_image = 2131363239;
        public static final int previewView = 2131363278;
        public static final int recyclerView = 2131363352;
        public static final int reset = 2131363365;
        public static final int result = 2131363367;
        public static final int result_group = 2131363368;
        public static final int rulerView = 2131363396;
        public static final int save = 2131363406;
        public static final int selected_top_view = 2131363440;
        public static final int share = 2131363450;
        public static final int step_text = 2131363537;
        public static final int text = 2131363580;
        public static final int title = 2131363607;
        public static final int top_view = 2131363624;
        public static final int tv_cancel = 2131363671;
        public static final int tv_centimeter = 2131363672;
        public static final int tv_confirm = 2131363674;
        public static final int tv_confirm2 = 2131363675;
        public static final int tv_content = 2131363676;
        public static final int tv_copy = 2131363677;
        public static final int tv_edit_height = 2131363691;
        public static final int tv_edit_height2 = 2131363692;
        public static final int tv_height1 = 2131363697;
        public static final int tv_height2 = 2131363698;
        public static final int tv_height3 = 2131363699;
        public static final int tv_indicator_1 = 2131363701;
        public static final int tv_indicator_2 = 2131363702;
        public static final int tv_indicator_3 = 2131363703;
        public static final int tv_meter = 2131363711;
        public static final int tv_middle_bottom = 2131363712;
        public static final int tv_middle_top = 2131363713;
        public static final int tv_pre_back = 2131363731;
        public static final int tv_share = 2131363742;
        public static final int tv_title = 2131363748;
        public static final int tv_type = 2131363751;
        public static final int tv_type_land = 2131363752;
        public static final int tv_unit = 2131363753;
        public static final int unit = 2131363764;
        public static final int value = 2131363784;
        public static final int view = 2131363795;
        public static final int view_bg = 2131363797;
        public static final int view_temp = 2131363805;
        public static final int web_view = 2131363821;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_area = 2131558448;
        public static final int activity_area_result = 2131558449;
        public static final int activity_measure_height = 2131558470;
        public static final int activity_measure_height_bottom = 2131558471;
        public static final int activity_measure_result = 2131558472;
        public static final int activity_ruler = 2131558492;
        public static final int item_xpopup_selectedunit = 2131558591;
        public static final int measure_popup_custom_bubble_attach = 2131558799;
        public static final int xpopup_edit_height = 2131558953;
        public static final int xpopup_guide_measure = 2131558959;
        public static final int xpopup_setting_distance = 2131558978;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int apv_ic_auto = 2131689472;
        public static final int apv_ic_auto_unenabled = 2131689473;
        public static final int apv_ic_cancel = 2131689474;
        public static final int apv_ic_cancel_unenabled = 2131689475;
        public static final int apv_ic_clear = 2131689476;
        public static final int apv_ic_clear_unenabled = 2131689477;
        public static final int apv_ic_copy = 2131689478;
        public static final int apv_ic_down = 2131689479;
        public static final int apv_ic_finish = 2131689480;
        public static final int apv_ic_l_copy = 2131689481;
        public static final int apv_ic_reset = 2131689482;
        public static final int apv_ic_reset_unenabled = 2131689483;
        public static final int apv_ic_save = 2131689484;
        public static final int apv_ic_share = 2131689485;
        public static final int ic_measure_back_gray = 2131689641;
        public static final int ic_measure_back_white = 2131689642;
        public static final int ic_measure_capture = 2131689643;
        public static final int ic_measure_center_focus = 2131689644;
        public static final int ic_measure_edit = 2131689645;
        public static final int ic_measure_edit_bg = 2131689646;
        public static final int ic_measure_gray_arrow_down = 2131689647;
        public static final int ic_measure_height_guide_land1 = 2131689648;
        public static final int ic_measure_height_guide_land2 = 2131689649;
        public static final int ic_measure_height_guide_unland1 = 2131689650;
        public static final int ic_measure_height_guide_unland2 = 2131689651;
        public static final int ic_measure_height_guide_unland3 = 2131689652;
        public static final int ic_measure_help_tip = 2131689653;
        public static final int ic_measure_left_white_back = 2131689654;
        public static final int ic_measure_middle_yellow = 2131689655;
        public static final int ic_measure_white_arrow_down = 2131689656;
        public static final int rv_ic_back = 2131689838;
        public static final int rv_ic_thumb = 2131689839;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int measure_type = 2131886378;
        public static final int measure_type_land = 2131886379;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AreaPhotoView_apv_CircleRadius = 0;
        public static final int AreaPhotoView_apv_firstCircleStrokeColor = 1;
        public static final int AreaPhotoView_apv_firstCircleStrokeWidth = 2;
        public static final int AreaPhotoView_apv_lineColor = 3;
        public static final int AreaPhotoView_apv_lineWidth = 4;
        public static final int AreaPhotoView_apv_otherCircleStrokeColor = 5;
        public static final int AreaPhotoView_apv_otherCircleStrokeWidth = 6;
        public static final int AreaPhotoView_apv_rectColor = 7;
        public static final int AreaPhotoView_apv_resultTextColor = 8;
        public static final int AreaPhotoView_apv_resultTextSize = 9;
        public static final int AreaPhotoView_apv_selectedLineColor = 10;
        public static final int AreaPhotoView_apv_selectedLineWidth = 11;
        public static final int AreaPhotoView_apv_textColor = 12;
        public static final int AreaPhotoView_apv_textSize = 13;
        public static final int[] AreaPhotoView = {R.attr.apv_CircleRadius, R.attr.apv_firstCircleStrokeColor, R.attr.apv_firstCircleStrokeWidth, R.attr.apv_lineColor, R.attr.apv_lineWidth, R.attr.apv_otherCircleStrokeColor, R.attr.apv_otherCircleStrokeWidth, R.attr.apv_rectColor, R.attr.apv_resultTextColor, R.attr.apv_resultTextSize, R.attr.apv_selectedLineColor, R.attr.apv_selectedLineWidth, R.attr.apv_textColor, R.attr.apv_textSize};
        public static final int RulerView_rv_antiAlias = 0;
        public static final int RulerView_rv_baseLineColor = 1;
        public static final int RulerView_rv_baseLineThumb = 2;
        public static final int RulerView_rv_baseLineThumb_height = 3;
        public static final int RulerView_rv_baseLineThumb_width = 4;
        public static final int RulerView_rv_baseLineWidth = 5;
        public static final int RulerView_rv_numberColor = 6;
        public static final int RulerView_rv_numberPadding = 7;
        public static final int RulerView_rv_numberSize = 8;
        public static final int RulerView_rv_rectColor = 9;
        public static final int RulerView_rv_tickMarkColor = 10;
        public static final int RulerView_rv_tickMarkHeight = 11;
        public static final int RulerView_rv_tickMarkLeftPadding = 12;
        public static final int RulerView_rv_tickMarkWidth = 13;
        public static final int[] RulerView = {R.attr.rv_antiAlias, R.attr.rv_baseLineColor, R.attr.rv_baseLineThumb, R.attr.rv_baseLineThumb_height, R.attr.rv_baseLineThumb_width, R.attr.rv_baseLineWidth, R.attr.rv_numberColor, R.attr.rv_numberPadding, R.attr.rv_numberSize, R.attr.rv_rectColor, R.attr.rv_tickMarkColor, R.attr.rv_tickMarkHeight, R.attr.rv_tickMarkLeftPadding, R.attr.rv_tickMarkWidth};

        private styleable() {
        }
    }
}
