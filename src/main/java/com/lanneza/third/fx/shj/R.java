package com.lanneza.third.fx.shj;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2130968614;

        public static final int colorPrimary = 2130968615;

        public static final int colorPrimaryDark = 2130968616;

        public static final int transparent = 2130968712;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034306;

        public static final int activity_vertical_margin = 2131034316;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int hjht_bg_pop_content_left = 2131099841;

        public static final int hjht_bg_pop_content_right = 2131099818;

        public static final int hjht_ic_account = 2131099820;

        public static final int hjht_ic_arrow = 2131099826;

        public static final int hjht_ic_email = 2131099835;

        public static final int hjht_ic_key = 2131099834;

        public static final int hjht_ic_launcher = 2131099814;

        public static final int hjht_ic_phone = 2131099831;

        public static final int hjht_icon_pop_change = 2131099843;

        public static final int qk_game_load01 = 2131099811;

        public static final int qk_game_load02 = 2131099824;

        public static final int qk_game_load03 = 2131099825;

        public static final int qk_game_load04 = 2131099828;

        public static final int qk_game_load05 = 2131099830;

        public static final int qk_game_load06 = 2131099821;

        public static final int qk_game_load07 = 2131099822;

        public static final int qk_game_load08 = 2131099823;

        public static final int qk_game_loadbg = 2131099827;

        public static final int qk_game_loading = 2131099813;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_config_switch = 2131165430;

        public static final int btn_config_switch_platform = 2131165452;

        public static final int btn_float_dismiss = 2131165407;

        public static final int btn_float_show = 2131165418;

        public static final int btn_host_show = 2131165470;

        public static final int btn_host_show_platform = 2131165403;

        public static final int btn_login = 2131165432;

        public static final int btn_logout = 2131165426;

        public static final int btn_pay = 2131165406;

        public static final int btn_report = 2131165463;

        public static final int btn_report_create_role = 2131165444;

        public static final int btn_report_create_role_page = 2131165465;

        public static final int btn_report_enter_game = 2131165439;

        public static final int btn_report_server_page = 2131165445;

        public static final int btn_report_upgrade_level = 2131165455;

        public static final int btn_splash = 2131165440;

        public static final int btn_stimulate_ad = 2131165409;

        public static final int btn_switch_account = 2131165464;

        public static final int btn_vip = 2131165467;

        public static final int btn_vip_check = 2131165448;

        public static final int edit_level = 2131165433;

        public static final int edit_money = 2131165468;

        public static final int qk_img_loading = 2131165446;

        private id() {
        }
    }

    public static final class layout {
        public static final int qk_game_view_loading = 2131296333;

        public static final int wxfx_activity_main = 2131296337;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131361792;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427368;

        public static final int fx_app_name = 2131427433;

        public static final int sy_demo_btn_Splash = 2131427422;

        public static final int sy_demo_btn_ad_up_data = 2131427413;

        public static final int sy_demo_btn_enter_game = 2131427400;

        public static final int sy_demo_btn_float_dismiss = 2131427398;

        public static final int sy_demo_btn_float_show = 2131427418;

        public static final int sy_demo_btn_host_show = 2131427397;

        public static final int sy_demo_btn_host_show_platform = 2131427434;

        public static final int sy_demo_btn_login = 2131427414;

        public static final int sy_demo_btn_logout = 2131427402;

        public static final int sy_demo_btn_pay = 2131427408;

        public static final int sy_demo_btn_pay_success_report = 2131427419;

        public static final int sy_demo_btn_platform_release = 2131427432;

        public static final int sy_demo_btn_release = 2131427399;

        public static final int sy_demo_btn_report_long = 2131427429;

        public static final int sy_demo_btn_role_create = 2131427409;

        public static final int sy_demo_btn_role_create_page = 2131427417;

        public static final int sy_demo_btn_role_up_level = 2131427424;

        public static final int sy_demo_btn_server_select = 2131427406;

        public static final int sy_demo_btn_switch_account = 2131427405;

        public static final int sy_demo_edit_default_Level = 2131427395;

        public static final int sy_demo_edit_default_money = 2131427411;

        public static final int sy_demo_edit_level_default_hint = 2131427431;

        public static final int sy_demo_edit_money_default_hint = 2131427410;

        public static final int sy_demo_vip = 2131427407;

        public static final int sy_demo_vip_check = 2131427426;

        public static final int sy_xml_Perm_test = 2131427421;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131493313;

        public static final int AppTheme = 2131493311;

        public static final int Theme_Sdk_FullScreen = 2131624294;

        public static final int Theme_Third_v2 = 2131624295;

        public static final int qk_game_style_loading = 2131493243;

        private style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131623939;

        private xml() {
        }
    }
}
