package com.elvivan.scan;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int delimiterColor = 2130969240;
        public static final int delimiterPadding = 2130969241;
        public static final int delimiterWidth = 2130969242;
        public static final int drawableLeft = 2130969271;
        public static final int drawableRight = 2130969273;
        public static final int leftText = 2130969696;
        public static final int rightText = 2130969980;
        public static final int textColor = 2130970246;
        public static final int textSize = 2130970264;
        public static final int touchMode = 2130970373;
        private attr() {
        }
    }

    public static final class id {
        public static final int all = 2131361909;
        public static final int big_shot_wall = 2131361955;
        public static final int container = 2131362047;
        public static final int delimiter = 2131362090;
        public static final int group = 2131362263;
        public static final int group_video = 2131362268;
        public static final int image = 2131362294;
        public static final int ad_container_view = 2131361891;
        public static final int ad_layout = 2131361893;
        public static final int age_seek_bar = 2131361901;
        public static final int all_equity = 2131361911;
        public static final int appCompatImageView = 2131361919;
        public static final int banner_image = 2131361939;
        public static final int banner_view_pager = 2131361944;
        public static final int bar_face_collect = 2131361945;
        public static final int bar_phone_call = 2131361946;
        public static final int bar_phone_paper = 2131361947;
        public static final int become_boy = 2131361950;
        public static final int become_girl = 2131361951;
        public static final int checkbox = 2131362002;
        public static final int choicephoto = 2131362009;
        public static final int cons_category = 2131362033;
        public static final int cons_code = 2131362035;
        public static final int cons_top = 2131362044;
        public static final int contact_service = 2131362046;
        public static final int content = 2131362049;
        public static final int equity_recycler = 2131362153;
        public static final int et_content = 2131362155;
        public static final int et_url = 2131362159;
        public static final int gsyVideoPlayer = 2131362271;
        public static final int image_watermark = 2131362302;
        public static final int item_checked = 2131362319;
        public static final int item_locked = 2131362321;
        public static final int iv_back = 2131362330;
        public static final int iv_bg = 2131362331;
        public static final int iv_create_file = 2131362335;
        public static final int iv_create_fold = 2131362336;
        public static final int iv_indicator = 2131362343;
        public static final int iv_md5_new = 2131362344;
        public static final int iv_md5_old = 2131362345;
        public static final int iv_order = 2131362352;
        public static final int iv_scan_count = 2131362360;
        public static final int iv_scan_measure = 2131362361;
        public static final int iv_scan_measure_pic = 2131362362;
        public static final int iv_scan_measure_square = 2131362363;
        public static final int iv_select = 2131362364;
        public static final int iv_top = 2131362370;
        public static final int iv_vip = 2131362371;
        public static final int linear = 2131362916;
        public static final int linear_top = 2131362917;
        public static final int login_title = 2131362937;
        public static final int logoff = 2131362938;
        public static final int lottie_document = 2131362940;
        public static final int lottie_home = 2131362941;
        public static final int lottie_loading = 2131362944;
        public static final int lottie_mine = 2131362945;
        public static final int lottie_scan = 2131362946;
        public static final int lottie_tools = 2131362947;
        public static final int lottie_view = 2131362948;
        public static final int mine_menu = 2131363155;
        public static final int mobile_input = 2131363158;
        public static final int mobile_login = 2131363159;
        public static final int mobile_login_layout = 2131363160;
        public static final int old = 2131363227;
        public static final int open_super_member = 2131363235;
        public static final int open_vip = 2131363236;
        public static final int page_finish = 2131363253;
        public static final int photo_style_image = 2131363270;
        public static final int preview_image = 2131363280;
        public static final int privacy_agreement = 2131363282;
        public static final int quit_login = 2131363344;
        public static final int qy_layout = 2131363345;
        public static final int recycler_view = 2131363354;
        public static final int rich_text_view = 2131363375;
        public static final int rv_feature = 2131363399;
        public static final int rv_file = 2131363400;
        public static final int rv_inner = 2131363402;
        public static final int rv_recommend = 2131363403;
        public static final int save_image = 2131363407;
        public static final int select_age = 2131363436;
        public static final int send_sms_code = 2131363443;
        public static final int smart_refresh_layout = 2131363469;
        public static final int sms_code_input = 2131363471;
        public static final int start_change = 2131363506;
        public static final int tab_document = 2131363548;
        public static final int tab_home = 2131363550;
        public static final int tab_layout = 2131363551;
        public static final int tab_mine = 2131363552;
        public static final int tab_scan = 2131363557;
        public static final int tab_tools = 2131363558;
        public static final int textView2 = 2131363588;
        public static final int title = 2131363607;
        public static final int top_search = 2131363621;
        public static final int tv_add = 2131363661;
        public static final int tv_all = 2131363663;
        public static final int tv_audio = 2131363669;
        public static final int tv_content = 2131363676;
        public static final int tv_copy = 2131363677;
        public static final int tv_detail1 = 2131363685;
        public static final int tv_detail2 = 2131363686;
        public static final int tv_image = 2131363700;
        public static final int tv_login = 2131363706;
        public static final int tv_move_copy = 2131363717;
        public static final int tv_name = 2131363718;
        public static final int tv_name2 = 2131363719;
        public static final int tv_new = 2131363720;
        public static final int tv_next = 2131363722;
        public static final int tv_ok = 2131363726;
        public static final int tv_old = 2131363727;
        public static final int tv_replace = 2131363737;
        public static final int tv_save = 2131363738;
        public static final int tv_share = 2131363742;
        public static final int tv_title = 2131363748;
        public static final int tv_video = 2131363755;
        public static final int tv_vip = 2131363756;
        public static final int user_agreement = 2131363772;
        public static final int user_agreement_content = 2131363773;
        public static final int user_avatar = 2131363774;
        public static final int user_name = 2131363777;
        public static final int video_player = 2131363791;
        public static final int view = 2131363795;
        public static final int view_pager2 = 2131363804;
        public static final int vip_desc = 2131363811;
        public static final int vipimage = 2131363814;
        public static final int xpopup_close = 2131363843;
        public static final int young = 2131363854;
        public static final int rv_tools = 2131363404;
        private id() {
        }
    }
    public static final class layout {
        public static final int activity_agreement = 2131558446;
        public static final int activity_guide = 2131558466;
        public static final int activity_hot_splash_ad = 2131558467;
        public static final int activity_login = 2131558468;
        public static final int activity_main = 2131558469;
        public static final int activity_splash = 2131558500;
        public static final int activity_effect_picture_make_result = 2131558462;
        public static final int activity_effect_picture_video = 2131558463;
        public static final int activity_tools_link_to_text = 2131558501;
        public static final int activity_tools_link_to_text_show = 2131558502;
        public static final int activity_tools_md5 = 2131558503;
        public static final int fragment_document = 2131558542;
        public static final int fragment_document_select = 2131558543;
        public static final int fragment_guide_1 = 2131558545;
        public static final int fragment_guide_2 = 2131558546;
        public static final int fragment_guide_3 = 2131558547;
        public static final int fragment_home = 2131558548;
        public static final int fragment_mine = 2131558550;
        public static final int fragment_toolbox = 2131558555;
        public static final int activity_tools_remove_logo = 2131558504;
        public static final int item_fragment_home_tools = 2131558576;
        public static final int item_fragment_material_tools_inner = 2131558578;
        public static final int item_home_banner = 2131558579;
        public static final int item_picture_make_result = 2131558583;
        public static final int item_fragment_material_tools = 2131558577;
        public static final int tool_box_section_item_layout = 2131558899;
        public static final int tool_box_section_layout = 2131558900;
        public static final int xpopup_age_select = 2131558926;
        public static final int xpopup_gender_select = 2131558958;
        public static final int xpopup_making = 2131558967;
        public static final int xpopup_photo_repair = 2131558972;
        private layout() {
        }
    }
    public static final class mipmap {
        public static final int ic_age_seek_bar_thumb = 2131689515;
        public static final int ic_move_bar = 2131689666;
        public static final int ic_video_template_clip_lock = 2131689768;
        private mipmap() {
        }
    }
    public static final class raw {
        public static final int lottie_making = 2131820554;
        private raw() {
        }
    }
    public static final class string {
        public static final int all_equity = 2131886115;
        public static final int choice_photo = 2131886140;
        public static final int contact_service = 2131886147;
        public static final int login = 2131886291;
        public static final int login_off = 2131886292;
        public static final int my_equity = 2131886416;
        public static final int never_notify = 2131886417;
        public static final int normal_member = 2131886421;
        public static final int open_super_member = 2131886431;
        public static final int open_vip = 2131886432;
        public static final int open_vip_desc = 2131886433;
        public static final int privacy_agreement = 2131886440;
        public static final int quit_login = 2131886519;
        public static final int repair_after = 2131886522;
        public static final int repair_before = 2131886523;
        public static final int repair_desc = 2131886524;
        public static final int repair_title = 2131886525;
        public static final int user_agreement = 2131886623;
        public static final int tool_box = 2131886549;
        private string() {
        }
    }

    public static final class drawable {
        public static final int age_seek_bar = 2131230806;
        public static final int layer_gradient_rectangle_radius8_stroke = 2131231150;
        private drawable() {
        }
    }

    public static final class styleable {
        public static final int DoubleSidedImageView_delimiterColor = 0;
        public static final int DoubleSidedImageView_delimiterPadding = 1;
        public static final int DoubleSidedImageView_delimiterWidth = 2;
        public static final int DoubleSidedImageView_drawableLeft = 3;
        public static final int DoubleSidedImageView_drawableRight = 4;
        public static final int DoubleSidedImageView_leftText = 5;
        public static final int DoubleSidedImageView_rightText = 6;
        public static final int DoubleSidedImageView_textColor = 7;
        public static final int DoubleSidedImageView_textSize = 8;
        public static final int DoubleSidedImageView_touchMode = 9;
        public static final int[] DoubleSidedImageView = { R.attr.delimiterColor, R.attr.delimiterPadding,
                R.attr.delimiterWidth, R.attr.drawableLeft, R.attr.drawableRight, R.attr.leftText, R.attr.rightText,
                R.attr.textColor, R.attr.textSize, R.attr.touchMode };
        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132082694;
        private xml() {
        }
    }
}
