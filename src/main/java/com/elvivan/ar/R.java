package com.elvivan.ar;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int huawei_shape_rect_whtie_18 = 2131230944;
        public static final int shape_rect_whtie_18 = 2131231423;

        private drawable() {
        }
    }


    public static final class id {

        public static final int add_point = 2131361900;
        public static final int angle = 2131361913;
        public static final int desc1 = 2131362093;
        public static final int desc2 = 2131362094;
        public static final int desc3 = 2131362095;
        public static final int desc4 = 2131362096;
        public static final int desc_text = 2131362097;
        public static final int finish = 2131362230;
        public static final int framelayout = 2131362249;
        public static final int help = 2131362280;
        public static final int huawei_centertxt = 2131362288;
        public static final int image = 2131362294;
        public static final int lottie_desc = 2131362939;
        public static final int lottie_layer = 2131362942;
        public static final int next_step = 2131363212;
        public static final int removeAll = 2131363362;
        public static final int rollback = 2131363385;
        public static final int surface_view = 2131363545;
        public static final int take_photo = 2131363574;
        public static final int tishi_layout = 2131363606;
        public static final int title = 2131363607;
        public static final int title_text = 2131363614;

        private id() {
        }
    }


    public static final class layout {
        public static final int activity_ar = 2131558447;
        public static final int fragment_huaweiar = 2131558549;
        public static final int huawei_renderable_text = 2131558557;
        public static final int renderable_text = 2131558875;
        public static final int xpopup_distance_guide_step2 = 2131558948;
        public static final int xpopup_guide_step1 = 2131558960;

        private layout() {
        }
    }


    public static final class mipmap {
        public static final int ar_guide_bg_1 = 2131689486;
        public static final int ar_guide_bg_2 = 2131689487;
        public static final int ar_ic_add = 2131689488;
        public static final int ar_ic_angle = 2131689489;
        public static final int ar_ic_animation = 2131689490;
        public static final int ar_ic_back = 2131689491;
        public static final int ar_ic_cancel = 2131689492;
        public static final int ar_ic_help = 2131689493;
        public static final int ar_ic_rollback = 2131689494;
        public static final int ar_ic_take_photo = 2131689495;
        public static final int ar_ic_take_photo_light = 2131689496;

        private mipmap() {
        }
    }


    public static final class raw {
        public static final int phone_animation = 2131820560;

        private raw() {
        }
    }

}
