package com.melsaren.core.reslibrary;

// 所有的资源id
public final class R {

    private R() {

    }

    public static final class anim {

        private anim() {

        }

        public static final int activity_in = 2130771980;
        public static final int activity_silent = 2130771981;
        public static final int addialog_in = 2130771982;
        public static final int alph_in = 2130771983;
        public static final int alph_out = 2130771984;
        public static final int rotate_arrow = 2130772008;
        public static final int slide_in_bottom = 2130772009;
        public static final int slide_in_bottom_click = 2130772010;
        public static final int slide_out_top = 2130772013;
        public static final int slide_out_top_click = 2130772014;
        public static final int translate_dialog_in = 2130772017;
        public static final int translate_dialog_out = 2130772018;
    }

    public static final class array {

        private array() {

        }

        public static final int wakuang = 2130903040;
    }

    public static final class attr {

        private attr() {

        }

        public static final int borderColor = 2130968650;
        public static final int borderWidth = 2130968651;
        public static final int cipherEnable = 2130968692;
        public static final int cursorColor = 2130968739;
        public static final int cursorFlashTime = 2130968740;
        public static final int isCursorEnable = 2130968861;
        public static final int mode = 2130969001;
        public static final int passwordLength = 2130969025;
        public static final int passwordPadding = 2130969026;
        /**
         * 背景
         */
        public static final int sb_background = 2130969149;
        /**
         * 边框厚度
         */
        public static final int sb_border_width = 2130969150;
        /**
         * 按钮颜色
         */
        public static final int sb_button_color = 2130969151;
        public static final int sb_checked = 2130969152;
        /**
         * 开启时的背景颜色
         */
        public static final int sb_checked_color = 2130969153;
        /**
         * 选中状态时候的开关线的颜色
         */
        public static final int sb_checkline_color = 2130969154;
        /**
         * 选中状态时的开关线的厚度
         */
        public static final int sb_checkline_width = 2130969155;
        public static final int sb_effect_duration = 2130969156;
        public static final int sb_enable_effect = 2130969157;
        /**
         * 阴影的颜色
         */
        public static final int sb_shadow_color = 2130969158;
        /**
         * 阴影的效果
         */
        public static final int sb_shadow_effect = 2130969159;
        /**
         * 阴影的偏移量
         */
        public static final int sb_shadow_offset = 2130969160;
        /**
         * 阴影半径
         */
        public static final int sb_shadow_radius = 2130969161;
        /**
         * 是否显示指示器
         */
        public static final int sb_show_indicator = 2130969162;
        public static final int sb_uncheck_color = 2130969163;
        /**
         * 关闭状态时的圆圈的颜色
         */
        public static final int sb_uncheckcircle_color = 2130969164;
        /**
         * 关闭状态时的圆圈的半径
         */
        public static final int sb_uncheckcircle_radius = 2130969165;
        /**
         * 关闭状态时的圆圈的厚度
         */
        public static final int sb_uncheckcircle_width = 2130969166;
    }

    public static final class color {

        private color() {

        }

        public static final int color_000000 = 2131099709;
        public static final int color_00000000 = 2131099710;
        public static final int color_000036 = 2131099711;
        public static final int color_00ffffff = 2131099712;
        public static final int color_140b43 = 2131099713;
        public static final int color_150a45 = 2131099714;
        public static final int color_160a45 = 2131099715;
        public static final int color_1BB970 = 2131099716;
        public static final int color_1d1543 = 2131099717;
        public static final int color_22AC38 = 2131099718;
        public static final int color_26fca43c = 2131099719;
        public static final int color_333333 = 2131099720;
        public static final int color_339EF7 = 2131099721;
        public static final int color_35B74E = 2131099722;
        public static final int color_3695fb = 2131099723;
        public static final int color_3a92f4 = 2131099724;
        public static final int color_3bbcff = 2131099725;
        public static final int color_454545 = 2131099726;
        public static final int color_4585ea = 2131099727;
        public static final int color_464646 = 2131099728;
        public static final int color_4AB75A = 2131099729;
        public static final int color_4d000000 = 2131099731;
        public static final int color_52BCF3 = 2131099732;
        public static final int color_545252 = 2131099734;
        public static final int color_5737bf = 2131099735;
        public static final int color_5a517b = 2131099736;
        public static final int color_666666 = 2131099737;
        public static final int color_6C4AE2 = 2131099739;
        public static final int color_6EEEFC = 2131099740;
        public static final int color_7052F3 = 2131099741;
        public static final int color_7052f3 = 2131099742;
        public static final int color_7252E6 = 2131099743;
        public static final int color_7353E6 = 2131099744;
        public static final int color_7751E8 = 2131099745;
        public static final int color_80000000 = 2131099746;
        public static final int color_80333333 = 2131099747;
        public static final int color_80ffffff = 2131099748;
        public static final int color_8C97AC = 2131099749;
        public static final int color_99333333 = 2131099750;
        public static final int color_9982EC = 2131099751;
        public static final int color_999999 = 2131099752;
        public static final int color_B3ffffff = 2131099753;
        public static final int color_E7E2FB = 2131099754;
        public static final int color_EA6638 = 2131099755;
        public static final int color_EA6839 = 2131099756;
        public static final int color_EA6938 = 2131099757;
        public static final int color_EE8E40 = 2131099758;
        public static final int color_FCA43C = 2131099760;
        public static final int color_FD4E62 = 2131099761;
        public static final int color_FDCAB7 = 2131099762;
        public static final int color_FEE606 = 2131099763;
        public static final int color_FF4B28 = 2131099764;
        public static final int color_FF552E = 2131099765;
        public static final int color_FF7A42 = 2131099766;
        public static final int color_FF9044 = 2131099767;
        public static final int color_FFE9E1 = 2131099768;
        public static final int color_FFEDDC = 2131099769;
        public static final int color_FFFFFF = 2131099770;
        public static final int color_adadad = 2131099771;
        public static final int color_b340f7 = 2131099773;
        public static final int color_bbbbbb = 2131099774;
        public static final int color_cccccc = 2131099775;
        public static final int color_d71c1b = 2131099776;
        public static final int color_dddddd = 2131099777;
        public static final int color_e2e2e2 = 2131099778;
        public static final int color_e8e8e8 = 2131099779;
        public static final int color_eb8043 = 2131099780;
        public static final int color_ee3131 = 2131099781;
        public static final int color_f0250f = 2131099783;
        public static final int color_f0f0f0 = 2131099784;
        public static final int color_f0f0f6 = 2131099785;
        public static final int color_f5f5f5 = 2131099788;
        public static final int color_f5f5f7 = 2131099789;
        public static final int color_f6f6f6 = 2131099790;
        public static final int color_fca43c = 2131099792;
        public static final int color_fcdd70 = 2131099793;
        public static final int color_fdd13c = 2131099794;
        public static final int color_fecc47 = 2131099795;
        public static final int color_ff0000 = 2131099796;
        public static final int color_ffcd36 = 2131099797;
        public static final int color_ffdd81 = 2131099798;
        public static final int color_ffffffff = 2131099799;
        public static final int color_theme = 2131099801;
        public static final int color_white_half = 2131099802;
        public static final int divide_line = 2131099828;
        public static final int normal_for_assist_text = 2131099858;
        public static final int themeColor = 2131099916;
        public static final int white = 2131099937;
    }

    public static final class dimen {

        private dimen() {

        }

        public static final int _100dip = 2131165184;

        public static final int _10dip = 2131165185;

        public static final int _11dip = 2131165186;

        public static final int _12dip = 2131165187;

        public static final int _13dip = 2131165188;

        public static final int _14dip = 2131165189;

        public static final int _15dip = 2131165190;

        public static final int _16dip = 2131165191;

        public static final int _17dip = 2131165192;

        public static final int _18dip = 2131165193;

        public static final int _19dip = 2131165194;

        public static final int _1dip = 2131165195;

        public static final int _20dip = 2131165196;

        public static final int _21dip = 2131165197;

        public static final int _22dip = 2131165198;

        public static final int _23dip = 2131165199;

        public static final int _24dip = 2131165200;

        public static final int _25dip = 2131165201;

        public static final int _26dip = 2131165202;

        public static final int _27dip = 2131165203;

        public static final int _28dip = 2131165204;

        public static final int _29dip = 2131165205;

        public static final int _2dip = 2131165206;

        public static final int _30dip = 2131165207;

        public static final int _31dip = 2131165208;

        public static final int _32dip = 2131165209;

        public static final int _33dip = 2131165210;

        public static final int _34dip = 2131165211;

        public static final int _35dip = 2131165212;

        public static final int _36dip = 2131165213;

        public static final int _37dip = 2131165214;

        public static final int _38dip = 2131165215;

        public static final int _39dip = 2131165216;

        public static final int _3dip = 2131165217;

        public static final int _40dip = 2131165218;

        public static final int _41dip = 2131165219;

        public static final int _42dip = 2131165220;

        public static final int _43dip = 2131165221;

        public static final int _44dip = 2131165222;

        public static final int _45dip = 2131165223;

        public static final int _46dip = 2131165224;

        public static final int _47dip = 2131165225;

        public static final int _48dip = 2131165226;

        public static final int _49dip = 2131165227;

        public static final int _4dip = 2131165228;

        public static final int _50dip = 2131165229;

        public static final int _51dip = 2131165230;

        public static final int _52dip = 2131165231;

        public static final int _53dip = 2131165232;

        public static final int _54dip = 2131165233;

        public static final int _55dip = 2131165234;

        public static final int _56dip = 2131165235;

        public static final int _57dip = 2131165236;

        public static final int _58dip = 2131165237;

        public static final int _59dip = 2131165238;

        public static final int _5dip = 2131165239;

        public static final int _60dip = 2131165240;

        public static final int _61dip = 2131165241;

        public static final int _62dip = 2131165242;

        public static final int _63dip = 2131165243;

        public static final int _64dip = 2131165244;

        public static final int _65dip = 2131165245;

        public static final int _66dip = 2131165246;

        public static final int _67dip = 2131165247;

        public static final int _68dip = 2131165248;

        public static final int _69dip = 2131165249;

        public static final int _6dip = 2131165250;

        public static final int _70dip = 2131165251;
        
        public static final int _71dip = 2131165252;
        
        public static final int _72dip = 2131165253;
        
        public static final int _73dip = 2131165254;
        
        public static final int _74dip = 2131165255;
        
        public static final int _75dip = 2131165256;
        
        public static final int _76dip = 2131165257;
        
        public static final int _77dip = 2131165258;
        
        public static final int _78dip = 2131165259;
        
        public static final int _79dip = 2131165260;
        
        public static final int _7dip = 2131165261;
        
        public static final int _80dip = 2131165262;
        
        public static final int _81dip = 2131165263;

        public static final int _82dip = 2131165264;

        public static final int _83dip = 2131165265;

        public static final int _84dip = 2131165266;

        public static final int _85dip = 2131165267;

        public static final int _86dip = 2131165268;

        public static final int _87dip = 2131165269;

        public static final int _88dip = 2131165270;

        public static final int _89dip = 2131165271;
        
        public static final int _8dip = 2131165272;
        
        public static final int _90dip = 2131165273;
        
        public static final int _91dip = 2131165274;

        public static final int _92dip = 2131165275;

        public static final int _93dip = 2131165276;

        public static final int _94dip = 2131165277;

        public static final int _95dip = 2131165278;

        public static final int _96dip = 2131165279;

        public static final int _97dip = 2131165280;

        public static final int _98dip = 2131165281;

        public static final int _99dip = 2131165282;

        public static final int _9dip = 2131165283;
        public static final int spacing_large = 2131165467;
    }

    public static final class drawable {

        private drawable() {

        }

        public static final int address_icoon_add = 2131230810;
        public static final int animation = 2131230815;
        public static final int animation_wakuang = 2131230816;
        public static final int asset_bg_blue = 2131230819;
        public static final int asset_bg_carmine = 2131230820;
        public static final int asset_bg_cyan = 2131230821;
        public static final int asset_bg_green = 2131230822;
        public static final int asset_bg_purple = 2131230823;
        public static final int back_bai = 2131230827;
        public static final int baopin_activity_tiaozhuan_btn = 2131230828;
        public static final int baopin_banner_lunbo_default = 2131230829;
        public static final int baopin_banner_lunbo_pre = 2131230830;
        public static final int baopin_bg_cipian_border = 2131230831;
        public static final int baopin_icon_dianpu = 2131230832;
        public static final int baopin_img_letaoquan = 2131230833;
        public static final int baopin_img_time = 2131230834;
        public static final int baopin_search_select = 2131230835;
        public static final int baopin_search_select_pre = 2131230836;
        public static final int baopin_time_label = 2131230837;
        public static final int bg_imeet = 2131230838;
        public static final int border_bg = 2131230840;
        public static final int bottom_bg = 2131230841;
        public static final int browse = 2131230842;
        public static final int btn_sharerule_ljyq = 2131230849;
        public static final int btn_tx_select = 2131230850;
        public static final int ccffffff_ffffffff_shape = 2131230852;
        public static final int checked_bg = 2131230854;
        public static final int cny_small_select = 2131230855;
        public static final int color_80000000_5round_shape = 2131230856;
        public static final int comc_chenggong_icon = 2131230868;
        public static final int comc_chong_icon = 2131230869;
        public static final int comc_chongzhi_bg = 2131230870;
        public static final int comc_qbdd_bg = 2131230872;
        public static final int comc_queren_icon = 2131230873;
        public static final int comc_select = 2131230874;
        public static final int comc_shibai_icon = 2131230875;
        public static final int comc_shoping_moren_icon = 2131230876;
        public static final int comc_small_select = 2131230877;
        public static final int comc_ti_icon = 2131230878;
        public static final int comc_tixian_bg1 = 2131230879;
        public static final int comc_tixian_bg2 = 2131230880;
        public static final int comc_wallet_add_icon = 2131230881;
        public static final int comc_wallet_icon = 2131230882;
        public static final int comc_xiangqing_bg = 2131230883;
        public static final int corners_bg = 2131230885;
        public static final int dd_tianjia_icon = 2131230886;
        public static final int e2e2e2_100_round_shape = 2131230898;
        public static final int e2e2e2_5_round_shape = 2131230899;
        public static final int e2e2e2_fecc47_5_select = 2131230900;
        public static final int e2e2e2_fecc47_select = 2131230901;
        public static final int e2e2e2_ffffff_100_round_shape = 2131230902;
        public static final int e2e2e2_line_5_round_shape = 2131230903;
        public static final int e8e8e8_e2e2e2_select = 2131230904;
        public static final int f0f0f0_line_shape = 2131230906;
        public static final int f5f5f5_7052f2_5round_select = 2131230907;
        public static final int f6f6f6_100_round_shape = 2131230908;
        public static final int f6f6f6_cccccc_line = 2131230909;
        public static final int f6f6f6_shape = 2131230910;
        public static final int fdd13c_ffdd81_select = 2131230911;
        public static final int fecc47_e2e2e2_select = 2131230912;
        public static final int fecc47_f6f6f6_select = 2131230913;
        public static final int fecc47_rectangle_shape = 2131230914;
        public static final int ff0000_5_round_shape = 2131230915;
        public static final int ffcd36_bot_left_right_shape = 2131230916;
        public static final int fffff_e2e2e2_select = 2131230917;
        public static final int ffffff_10_round_shape = 2131230918;
        public static final int ffffff_5_round_shape = 2131230919;
        public static final int ffffff_999999_select = 2131230920;
        public static final int ffffff_e2e2e2_lb_select = 2131230921;
        public static final int ffffff_e2e2e2_rb_select = 2131230922;
        public static final int ffffff_line_100_round_shape = 2131230923;
        public static final int ffffff_line_5_round_shape = 2131230924;
        public static final int frame_loading_grey = 2131230925;
        public static final int goods_details_label_bu = 2131230927;
        public static final int goods_details_label_jian = 2131230928;
        public static final int goods_details_label_jin = 2131230929;
        public static final int goods_details_label_yuan = 2131230930;
        public static final int goods_icon_buy = 2131230931;
        public static final int goods_icon_share = 2131230932;
        public static final int goods_label_zhuan_dotline = 2131230933;
        public static final int goods_share_links = 2131230934;
        public static final int goods_share_pyq = 2131230935;
        public static final int goods_share_wx = 2131230936;
        public static final int gou_select = 2131230937;
        public static final int gouwu_anim = 2131230938;
        public static final int head_img1_defauit = 2131230940;
        public static final int head_img2_defauit = 2131230941;
        public static final int huojian = 2131230979;
        public static final int ic_launcher = 2131230984;
        public static final int ico_bouncedbackground_explore = 2131230988;
        public static final int icon_add = 2131230990;
        public static final int icon_add_ = 2131230991;
        public static final int icon_address_bianji = 2131230992;
        public static final int icon_address_shanchu = 2131230993;
        public static final int icon_address_tongxun = 2131230994;
        public static final int icon_back_white = 2131230996;
        public static final int icon_clock = 2131230997;
        public static final int icon_clock_mini = 2131230998;
        public static final int icon_clock_white = 2131230999;
        public static final int icon_close_mini = 2131231000;
        public static final int icon_copycode = 2131231001;
        public static final int icon_copylink = 2131231002;
        public static final int icon_ct = 2131231003;
        public static final int icon_delete = 2131231004;
        public static final int icon_delete_gray = 2131231005;
        public static final int icon_details_fanhui = 2131231006;
        public static final int icon_details_fanhui1 = 2131231007;
        public static final int icon_details_fenxiang = 2131231008;
        public static final int icon_details_fenxiang1 = 2131231009;
        public static final int icon_details_kefu = 2131231010;
        public static final int icon_details_shangla = 2131231011;
        public static final int icon_details_zhankai = 2131231012;
        public static final int icon_eoc = 2131231013;
        public static final int icon_eoc_di = 2131231014;
        public static final int icon_eoc_sheng = 2131231015;
        public static final int icon_eoc_taobao = 2131231016;
        public static final int icon_fans_q = 2131231017;
        public static final int icon_fenlei_jiage = 2131231018;
        public static final int icon_fenlei_jiage1 = 2131231019;
        public static final int icon_fenlei_jiage2 = 2131231020;
        public static final int icon_grey_close = 2131231021;
        public static final int icon_guanggao_close = 2131231022;
        public static final int icon_guige_guanbi = 2131231023;
        public static final int icon_haibao_logo = 2131231024;
        public static final int icon_haibao_xuxian = 2131231025;
        public static final int icon_help_bofang = 2131231026;
        public static final int icon_home_gouwu = 2131231027;
        public static final int icon_home_tishi = 2131231028;
        public static final int icon_home_xiaoxi = 2131231029;
        public static final int icon_ifutrue1_mini = 2131231030;
        public static final int icon_ifuture1_max = 2131231031;
        public static final int icon_ifuture2_max = 2131231032;
        public static final int icon_ifuture2_mini = 2131231033;
        public static final int icon_ifuture_add = 2131231034;
        public static final int icon_imeet = 2131231035;
        public static final int icon_imeet_max = 2131231036;
        public static final int icon_imeet_mini = 2131231037;
        public static final int icon_iwallet_max = 2131231038;
        public static final int icon_iwallet_mini = 2131231039;
        public static final int icon_personalcenter_dfh = 2131231040;
        public static final int icon_personalcenter_dfk = 2131231041;
        public static final int icon_personalcenter_dsh = 2131231042;
        public static final int icon_personalcenter_hongbao = 2131231043;
        public static final int icon_personalcenter_ljyq = 2131231044;
        public static final int icon_personalcenter_qiu = 2131231045;
        public static final int icon_personalcenter_qiu1 = 2131231046;
        public static final int icon_personalcenter_refund = 2131231047;
        public static final int icon_personalcenter_xiaoxi = 2131231048;
        public static final int icon_personalcenter_ywc = 2131231049;
        public static final int icon_price_comc = 2131231050;
        public static final int icon_price_ct = 2131231051;
        public static final int icon_price_rmb = 2131231052;
        public static final int icon_process_no = 2131231053;
        public static final int icon_qufukuan_fanhui = 2131231054;
        public static final int icon_qufukuan_qingchu = 2131231055;
        public static final int icon_refund_delete_mini = 2131231056;
        public static final int icon_refund_img = 2131231057;
        public static final int icon_refund_list = 2131231058;
        public static final int icon_refund_r = 2131231059;
        public static final int icon_refund_select = 2131231060;
        public static final int icon_refund_select_pre = 2131231061;
        public static final int icon_refund_shou = 2131231062;
        public static final int icon_refund_window_close = 2131231063;
        public static final int icon_registered_weixuanzhong = 2131231064;
        public static final int icon_registered_xuanzhong = 2131231065;
        public static final int icon_renwu_bj = 2131231066;
        public static final int icon_renwu_wancheng = 2131231067;
        public static final int icon_renwu_wancheng1 = 2131231068;
        public static final int icon_rmb = 2131231069;
        public static final int icon_search = 2131231070;
        public static final int icon_search_down = 2131231071;
        public static final int icon_search_history = 2131231072;
        public static final int icon_search_hot = 2131231073;
        public static final int icon_search_title = 2131231074;
        public static final int icon_search_up = 2131231075;
        public static final int icon_search_white = 2131231076;
        public static final int icon_share_jiangxu = 2131231077;
        public static final int icon_share_yuan = 2131231078;
        public static final int icon_share_zhuan = 2131231079;
        public static final int icon_shop_anim = 2131231080;
        public static final int icon_tab_comc = 2131231081;
        public static final int icon_tab_comc1 = 2131231082;
        public static final int icon_tab_comc2 = 2131231083;
        public static final int icon_tab_comc_baise = 2131231084;
        public static final int icon_tab_comc_d = 2131231085;
        public static final int icon_tab_comc_p = 2131231086;
        public static final int icon_tab_comc_zise = 2131231087;
        public static final int icon_tab_home = 2131231088;
        public static final int icon_tab_home1 = 2131231089;
        public static final int icon_tab_home2 = 2131231090;
        public static final int icon_tab_kuangshi = 2131231091;
        public static final int icon_tab_kuangshi1 = 2131231092;
        public static final int icon_tab_kuangshi2 = 2131231093;
        public static final int icon_tab_kuanshi_d = 2131231094;
        public static final int icon_tab_kuanshi_p = 2131231095;
        public static final int icon_tab_me = 2131231096;
        public static final int icon_tab_me1 = 2131231097;
        public static final int icon_tab_me2 = 2131231098;
        public static final int icon_tab_renwu_d = 2131231099;
        public static final int icon_tab_renwu_p = 2131231100;
        public static final int icon_tab_wakuang = 2131231101;
        public static final int icon_tab_wakuang1 = 2131231102;
        public static final int icon_tab_wakuang2 = 2131231103;
        public static final int icon_tab_wakuang_d = 2131231104;
        public static final int icon_tab_wakuang_p = 2131231105;
        public static final int icon_tab_xingqiu2_d = 2131231106;
        public static final int icon_tab_xingqiu2_p = 2131231107;
        public static final int icon_tab_xingqiu_d = 2131231108;
        public static final int icon_tab_xingqiu_p = 2131231109;
        public static final int icon_taobao = 2131231110;
        public static final int icon_theorder_jia = 2131231111;
        public static final int icon_theorder_jia1 = 2131231112;
        public static final int icon_theorder_jian = 2131231113;
        public static final int icon_theorder_jian1 = 2131231114;
        public static final int icon_tixian_alipay = 2131231115;
        public static final int icon_tixian_wait = 2131231116;
        public static final int icon_tuisong_bj = 2131231117;
        public static final int icon_tuisong_guanbi = 2131231118;
        public static final int icon_unlink = 2131231119;
        public static final int icon_vip_dacheng = 2131231120;
        public static final int icon_vip_gift_close = 2131231121;
        public static final int icon_vip_more = 2131231122;
        public static final int icon_vip_rule = 2131231123;
        public static final int icon_vip_select = 2131231124;
        public static final int icon_wallte = 2131231125;
        public static final int icon_xiangqing_zhankai = 2131231126;
        public static final int icon_xiangqing_zhankai1 = 2131231127;
        public static final int icon_xingbie_gouxuan = 2131231128;
        public static final int icon_xingqiu_anim = 2131231129;
        public static final int icon_xn_comc_d = 2131231130;
        public static final int icon_xn_comc_zise = 2131231131;
        public static final int icon_zichan_shoukuan = 2131231132;
        public static final int icon_zichan_shoukuan_logo = 2131231133;
        public static final int icon_zichan_zhuanzhang = 2131231134;
        public static final int icon_zichan_zhuanzhang_saoma = 2131231135;
        public static final int ifuture1_gradient = 2131231136;
        public static final int ifuture2_gradient = 2131231137;
        public static final int ifuture_code_icon = 2131231138;
        public static final int ifuture_id_icon = 2131231139;
        public static final int ifuture_password_icon = 2131231140;
        public static final int imeet_gradient = 2131231142;
        public static final int img_9_9 = 2131231143;
        public static final int img_address_jingmo = 2131231144;
        public static final int img_anim_loading01 = 2131231145;
        public static final int img_anim_loading02 = 2131231146;
        public static final int img_anim_loading03 = 2131231147;
        public static final int img_box_time = 2131231148;
        public static final int img_dingdan_gengduo = 2131231149;
        public static final int img_dingdan_yuanquan = 2131231150;
        public static final int img_dingdan_yuanquan1 = 2131231151;
        public static final int img_dizhi_gouxuan = 2131231152;
        public static final int img_dizhi_gouxuan1 = 2131231153;
        public static final int img_fuli_orange = 2131231154;
        public static final int img_fuli_zi = 2131231155;
        public static final int img_goods_moren = 2131231156;
        public static final int img_goods_moren2 = 2131231157;
        public static final int img_goods_moren3 = 2131231158;
        public static final int img_goods_moren4 = 2131231159;
        public static final int img_guanggao_bg = 2131231160;
        public static final int img_guide_page1 = 2131231161;
        public static final int img_guide_page2 = 2131231162;
        public static final int img_guide_page3 = 2131231163;
        public static final int img_guide_page4 = 2131231164;
        public static final int img_help_zhankai = 2131231165;
        public static final int img_home_comc = 2131231166;
        public static final int img_home_fanhui = 2131231167;
        public static final int img_home_gengduo = 2131231168;
        public static final int img_home_gouwuche = 2131231169;
        public static final int img_home_gouwuche1 = 2131231170;
        public static final int img_home_kuangshi = 2131231171;
        public static final int img_home_lunbo1 = 2131231172;
        public static final int img_home_lunbo2 = 2131231173;
        public static final int img_hot = 2131231174;
        public static final int img_ifutrue_bg = 2131231175;
        public static final int img_ifutrue_bglogo = 2131231176;
        public static final int img_ifutrue_bj = 2131231177;
        public static final int img_ifutrue_hei = 2131231178;
        public static final int img_ifutrue_tx = 2131231179;
        public static final int img_ifutrue_zhanghao = 2131231180;
        public static final int img_ifuture_add = 2131231181;
        public static final int img_ifuture_bai = 2131231182;
        public static final int img_imeet = 2131231183;
        public static final int img_indent_jingmo = 2131231184;
        public static final int img_invitation_haibao = 2131231185;
        public static final int img_kuangli_bg = 2131231186;
        public static final int img_kuangli_more = 2131231187;
        public static final int img_kuangli_title = 2131231188;
        public static final int img_kuangshi_bg = 2131231189;
        public static final int img_kuangshi_more = 2131231190;
        public static final int img_kuangshi_moren = 2131231191;
        public static final int img_kuangshi_title = 2131231192;
        public static final int img_login_close = 2131231193;
        public static final int img_login_codedlock = 2131231194;
        public static final int img_login_correct = 2131231195;
        public static final int img_login_guanbi = 2131231196;
        public static final int img_login_hidden = 2131231197;
        public static final int img_login_logo = 2131231198;
        public static final int img_login_phone = 2131231199;
        public static final int img_login_pull_down = 2131231200;
        public static final int img_login_return = 2131231201;
        public static final int img_login_validation = 2131231202;
        public static final int img_login_yanjing = 2131231203;
        public static final int img_me_bj = 2131231204;
        public static final int img_me_gengduo = 2131231205;
        public static final int img_me_touxiang = 2131231206;
        public static final int img_message_dingdan = 2131231207;
        public static final int img_message_xitong = 2131231208;
        public static final int img_paymentsuccess_bj = 2131231209;
        public static final int img_personalcenter_banner1 = 2131231210;
        public static final int img_popup_top = 2131231211;
        public static final int img_qidong_qidong = 2131231212;
        public static final int img_renzhen_fanmian = 2131231213;
        public static final int img_renzhen_shibai = 2131231214;
        public static final int img_renzhen_shouchi = 2131231215;
        public static final int img_renzhen_zhengmian = 2131231216;
        public static final int img_share_pyq = 2131231217;
        public static final int img_share_weixin = 2131231218;
        public static final int img_sharerule_banner = 2131231219;
        public static final int img_sharerule_title = 2131231220;
        public static final int img_shezhi_yaoqingma = 2131231221;
        public static final int img_shouquan_dialog = 2131231222;
        public static final int img_success = 2131231223;
        public static final int img_top_steps = 2131231224;
        public static final int img_user_moren = 2131231225;
        public static final int img_vip1_bg = 2131231226;
        public static final int img_vip2_bg = 2131231227;
        public static final int img_vip3_bg = 2131231228;
        public static final int img_vip4_bg = 2131231229;
        public static final int img_vip5_bg = 2131231230;
        public static final int img_vip6_bg = 2131231231;
        public static final int img_vip_bg_white = 2131231232;
        public static final int img_vip_gift_dialog = 2131231233;
        public static final int img_window_failure = 2131231234;
        public static final int img_xiangqing_bj = 2131231235;
        public static final int img_youhui_bj = 2131231236;
        public static final int img_youhuiquan_bj = 2131231237;
        public static final int img_youhuiquan_guoqi = 2131231238;
        public static final int img_youhuiquan_new = 2131231239;
        public static final int img_youhuiquan_shiyong = 2131231240;
        public static final int img_youhuiquan_xiangqing = 2131231241;
        public static final int img_yuanjiao_bg = 2131231242;
        public static final int jpush_ic_richpush_actionbar_back = 2131231244;
        public static final int jpush_ic_richpush_actionbar_divider = 2131231245;
        public static final int jt_down_center = 2131231246;
        public static final int jt_down_left = 2131231247;
        public static final int jt_down_right = 2131231248;
        public static final int jt_up_center = 2131231249;
        public static final int jt_up_left = 2131231250;
        public static final int jt_up_right = 2131231251;
        public static final int kuangshi_kuangshi_moren_icon = 2131231254;
        public static final int label_title_cainixihuan = 2131231255;
        public static final int label_title_tesezhuanqu = 2131231256;
        public static final int label_title_weinituijian = 2131231257;
        public static final int less_select = 2131231260;
        public static final int list_comc_icon = 2131231262;
        public static final int list_img_hot = 2131231263;
        public static final int list_loading = 2131231264;
        public static final int list_no1 = 2131231265;
        public static final int list_no2 = 2131231266;
        public static final int list_no3 = 2131231267;
        public static final int list_no4 = 2131231268;
        public static final int list_no5 = 2131231269;
        public static final int list_zuanshi_icon = 2131231270;
        public static final int login_logo_icon = 2131231273;
        public static final int login_top_img = 2131231274;
        public static final int login_yaoqingma_icon = 2131231275;
        public static final int md_switch_thumb = 2131231278;
        public static final int me_banner_img = 2131231279;
        public static final int me_bg1 = 2131231280;
        public static final int me_bg2 = 2131231281;
        public static final int me_bg_3 = 2131231282;
        public static final int me_icon_bangdin = 2131231283;
        public static final int me_icon_bangding = 2131231284;
        public static final int me_icon_dingdan = 2131231285;
        public static final int me_icon_dizhi = 2131231286;
        public static final int me_icon_list_banben = 2131231287;
        public static final int me_icon_list_bangzhu = 2131231288;
        public static final int me_icon_list_kefu = 2131231289;
        public static final int me_icon_list_shezhi = 2131231290;
        public static final int me_icon_list_tianxie = 2131231291;
        public static final int me_icon_phone = 2131231292;
        public static final int me_icon_quan = 2131231293;
        public static final int me_icon_renwu = 2131231294;
        public static final int me_icon_set = 2131231295;
        public static final int me_icon_shouyi = 2131231296;
        public static final int me_icon_tianxie = 2131231297;
        public static final int me_icon_vip = 2131231298;
        public static final int me_icon_yaoqing = 2131231299;
        public static final int me_icon_yaoqing_record = 2131231300;
        public static final int me_icon_zichan = 2131231301;
        public static final int me_shouyi_card_bg = 2131231302;
        public static final int me_shouyi_icon_dingdan = 2131231303;
        public static final int me_shouyi_icon_fenhong = 2131231304;
        public static final int me_shouyi_icon_fensi = 2131231305;
        public static final int me_shouyi_icon_libao = 2131231306;
        public static final int me_shouyi_icon_peiyang = 2131231307;
        public static final int me_top_bg = 2131231308;
        public static final int me_wk_btn_bg = 2131231309;
        public static final int me_zichan_icon_comc = 2131231310;
        public static final int me_zichan_icon_ct = 2131231311;
        public static final int me_zichan_icon_eoc = 2131231312;
        public static final int me_zichan_icon_jin = 2131231313;
        public static final int mine_wk_back = 2131231315;
        public static final int mine_wk_banner = 2131231316;
        public static final int my_shape_count_down_timer = 2131231318;
        public static final int nav_back_black = 2131231319;
        public static final int nav_back_white = 2131231320;
        public static final int no_404 = 2131231322;
        public static final int no_address = 2131231323;
        public static final int no_net = 2131231325;
        public static final int no_order = 2131231326;
        public static final int no_record = 2131231327;
        public static final int normal_bg = 2131231328;
        public static final int order_close = 2131231343;
        public static final int order_finish = 2131231344;
        public static final int order_notpaying = 2131231345;
        public static final int order_shipped = 2131231346;
        public static final int order_unshipped = 2131231347;
        public static final int paragraph_space = 2131231351;
        public static final int pay_icon_alipay = 2131231352;
        public static final int pay_icon_eoc = 2131231353;
        public static final int pay_icon_select = 2131231354;
        public static final int pay_icon_select_no = 2131231355;
        public static final int pay_icon_select_pre = 2131231356;
        public static final int pay_icon_weixin = 2131231357;
        public static final int pb_buy_style = 2131231358;
        public static final int pb_vip_level_style = 2131231359;
        public static final int pb_webview_style = 2131231360;
        public static final int phone_img = 2131231361;
        public static final int phone_phonebook = 2131231362;
        public static final int phonebook_search = 2131231363;
        public static final int planet = 2131231371;
        public static final int plus_select = 2131231372;
        public static final int queren_comc_icon1 = 2131231374;
        public static final int queren_comc_icon2 = 2131231375;
        public static final int refresh_loading = 2131231376;
        public static final int renwu_bg1 = 2131231377;
        public static final int renwu_bg2 = 2131231378;
        public static final int richpush_btn_selector = 2131231379;
        public static final int richpush_progressbar = 2131231380;
        public static final int round_1d1543_shape = 2131231381;
        public static final int search_juan_bg = 2131231384;
        public static final int select_333333_999999 = 2131231387;
        public static final int select_7751e8_f0f0f0 = 2131231388;
        public static final int select_ffffff_333333 = 2131231389;
        public static final int select_ffffff_7052f3 = 2131231390;
        public static final int select_member_buy = 2131231391;
        public static final int selector_check_photo = 2131231392;
        public static final int selector_chongzhi = 2131231393;
        public static final int selector_zhuanzhang = 2131231403;
        public static final int shadow_10_ffffff = 2131231404;
        public static final int shape_10 = 2131231408;
        public static final int shape_333333_7052f3_selector = 2131231410;
        public static final int shape_3b3b3b_2b2b2b = 2131231412;
        public static final int shape_4d000000 = 2131231413;
        public static final int shape_4d000000_12 = 2131231414;
        public static final int shape_7052f3_10 = 2131231415;
        public static final int shape_7052f3_15 = 2131231416;
        public static final int shape_7052f3_15_bg = 2131231417;
        public static final int shape_7052f3_2 = 2131231418;
        public static final int shape_7052f3_20 = 2131231419;
        public static final int shape_7052f3_5 = 2131231420;
        public static final int shape_7052f3_dot = 2131231421;
        public static final int shape_7052f3_line_100 = 2131231422;
        public static final int shape_7253e6_line = 2131231423;
        public static final int shape_7c51e9_7253e6 = 2131231424;
        public static final int shape_99333333_5_round = 2131231425;
        public static final int shape_999999_100 = 2131231426;
        public static final int shape_999999_14 = 2131231427;
        public static final int shape_999999_stoke = 2131231429;
        public static final int shape_a59b9b_5 = 2131231430;
        public static final int shape_activi_bg = 2131231431;
        public static final int shape_b340f7_a943f4 = 2131231435;
        public static final int shape_butie_bg = 2131231436;
        public static final int shape_c7ced8_5 = 2131231437;
        public static final int shape_cccccc_5 = 2131231439;
        public static final int shape_cccccc_5_round = 2131231440;
        public static final int shape_cccccc_aaaaaa = 2131231441;
        public static final int shape_cccccc_dot = 2131231442;
        public static final int shape_charge_bottom = 2131231443;
        public static final int shape_charge_selected = 2131231444;
        public static final int shape_charge_top = 2131231445;
        public static final int shape_cursor_drawable = 2131231452;
        public static final int shape_divider = 2131231453;
        public static final int shape_e2e2e2_10 = 2131231454;
        public static final int shape_e2e2e2_5 = 2131231455;
        public static final int shape_e2e2e2_8 = 2131231456;
        public static final int shape_e7e2fb_100 = 2131231457;
        public static final int shape_e7e8e8_c4c3c4 = 2131231458;
        public static final int shape_ea6638_2 = 2131231460;
        public static final int shape_ea6938_2 = 2131231461;
        public static final int shape_eclogy_btn = 2131231462;
        public static final int shape_eeeeee_100 = 2131231463;
        public static final int shape_elc_bg = 2131231464;
        public static final int shape_f1f2f6_5 = 2131231466;
        public static final int shape_f1f2f6_line_5 = 2131231467;
        public static final int shape_f2eefd_10 = 2131231468;
        public static final int shape_fans_theme_100 = 2131231470;
        public static final int shape_fca43c_10 = 2131231471;
        public static final int shape_fcdd70_2_line = 2131231472;
        public static final int shape_fef8f6_5 = 2131231475;
        public static final int shape_fenhong_theme_100 = 2131231476;
        public static final int shape_ff7336_2 = 2131231477;
        public static final int shape_ff7b42_ff1b10 = 2131231478;
        public static final int shape_ff7b42_ff1b10_bg = 2131231479;
        public static final int shape_ffeddc_2 = 2131231480;
        public static final int shape_gengxin_button = 2131231481;
        public static final int shape_gift_bg = 2131231483;
        public static final int shape_home_time_bg = 2131231484;
        public static final int shape_interval_item_bg = 2131231485;
        public static final int shape_item_history_bg = 2131231487;
        public static final int shape_iwalet_move_bg = 2131231488;
        public static final int shape_libao_theme_100 = 2131231491;
        public static final int shape_login = 2131231492;
        public static final int shape_member_package = 2131231494;
        public static final int shape_phone_num_oval = 2131231496;
        public static final int shape_search_bg = 2131231498;
        public static final int shape_shop_reward_bg = 2131231500;
        public static final int shape_swipe_delete = 2131231501;
        public static final int shape_top_le_ri_16 = 2131231508;
        public static final int shape_vip_update_bg = 2131231509;
        public static final int shape_wallet_address = 2131231510;
        public static final int shape_white_10 = 2131231511;
        public static final int shape_white_100 = 2131231512;
        public static final int shape_white_10_alpha_50 = 2131231513;
        public static final int shape_white_10_b = 2131231514;
        public static final int shape_white_10_stoke = 2131231515;
        public static final int shape_white_top = 2131231517;
        public static final int shape_xingqiu_fan_theme = 2131231519;
        public static final int shape_xingqiu_fan_theme_5 = 2131231520;
        public static final int shape_xingqiu_theme = 2131231521;
        public static final int shape_xingqiu_theme_10 = 2131231522;
        public static final int shape_xingqiu_theme_100 = 2131231523;
        public static final int shape_xingqiu_theme_100_p = 2131231524;
        public static final int shape_xingqiu_theme_5 = 2131231525;
        public static final int shape_xingqiu_theme_90 = 2131231526;
        public static final int shape_zhuanqu_bg = 2131231527;
        public static final int share_line_img = 2131231529;
        public static final int share_logo_img = 2131231530;
        public static final int shdz_choose_no = 2131231533;
        public static final int shdz_choose_yes = 2131231534;
        public static final int shop_default_bg = 2131231535;
        public static final int shop_icon_00 = 2131231536;
        public static final int shop_icon_01 = 2131231537;
        public static final int shop_icon_02 = 2131231538;
        public static final int shop_icon_03 = 2131231539;
        public static final int shop_icon_04 = 2131231540;
        public static final int shop_icon_05 = 2131231541;
        public static final int shop_icon_06 = 2131231542;
        public static final int shop_icon_07 = 2131231543;
        public static final int shop_icon_08 = 2131231544;
        public static final int shop_icon_09 = 2131231545;
        public static final int shop_icon_10 = 2131231546;
        public static final int shop_icon_11 = 2131231547;
        public static final int shop_icon_12 = 2131231548;
        public static final int shop_icon_13 = 2131231549;
        public static final int shop_icon_14 = 2131231550;
        public static final int shop_icon_15 = 2131231551;
        public static final int shop_icon_16 = 2131231552;
        public static final int shop_icon_17 = 2131231553;
        public static final int shop_icon_18 = 2131231554;
        public static final int shop_icon_19 = 2131231555;
        public static final int shop_icon_20 = 2131231556;
        public static final int shop_icon_21 = 2131231557;
        public static final int shop_icon_22 = 2131231558;
        public static final int shop_icon_23 = 2131231559;
        public static final int shop_icon_24 = 2131231560;
        public static final int shop_icon_25 = 2131231561;
        public static final int shop_icon_title_goright = 2131231562;
        public static final int shop_img_bg_default = 2131231563;
        public static final int shopping = 2131231564;
        public static final int shouji = 2131231566;
        public static final int shouqin_da = 2131231567;
        public static final int shrae_bg_img = 2131231568;
        public static final int shrae_white_bg_img = 2131231569;
        public static final int sj_chongzhi_list_bg = 2131231570;
        public static final int sj_chongzhi_number_bg = 2131231571;
        public static final int sj_icon_tab_comc = 2131231572;
        public static final int sj_phone_phonebook = 2131231573;
        public static final int soldout = 2131231576;
        public static final int soldout2 = 2131231577;
        public static final int spxq_comc_icon1_litter = 2131231578;
        public static final int spxq_comc_icon1_max = 2131231579;
        public static final int spxq_kefu_icon = 2131231580;
        public static final int spxq_kuangshi_icon = 2131231581;
        public static final int spxq_kuangshi_icon1 = 2131231582;
        public static final int spxq_kuangshi_icon1_litter = 2131231583;
        public static final int spxq_kuangshi_icon1_max = 2131231584;
        public static final int star_icon_00 = 2131231585;
        public static final int star_icon_01 = 2131231586;
        public static final int star_icon_02 = 2131231587;
        public static final int star_icon_03 = 2131231588;
        public static final int star_icon_04 = 2131231589;
        public static final int star_icon_05 = 2131231590;
        public static final int star_icon_06 = 2131231591;
        public static final int star_icon_07 = 2131231592;
        public static final int star_icon_08 = 2131231593;
        public static final int star_icon_09 = 2131231594;
        public static final int star_icon_10 = 2131231595;
        public static final int star_icon_11 = 2131231596;
        public static final int star_icon_12 = 2131231597;
        public static final int star_icon_13 = 2131231598;
        public static final int star_icon_14 = 2131231599;
        public static final int star_icon_15 = 2131231600;
        public static final int star_icon_16 = 2131231601;
        public static final int star_icon_17 = 2131231602;
        public static final int star_icon_18 = 2131231603;
        public static final int star_icon_19 = 2131231604;
        public static final int star_icon_20 = 2131231605;
        public static final int star_icon_21 = 2131231606;
        public static final int star_icon_22 = 2131231607;
        public static final int star_icon_23 = 2131231608;
        public static final int star_icon_24 = 2131231609;
        public static final int star_icon_25 = 2131231610;
        public static final int startup2_bg = 2131231611;
        public static final int startup2_xh = 2131231612;
        public static final int stripes = 2131231613;
        public static final int tab_icon_baopin = 2131231614;
        public static final int tab_icon_baopin_pre = 2131231615;
        public static final int tab_icon_fuli = 2131231616;
        public static final int tab_icon_fuli_pre = 2131231617;
        public static final int tab_icon_mine = 2131231618;
        public static final int tab_icon_mine_pre = 2131231619;
        public static final int tab_icon_shangjia = 2131231620;
        public static final int tab_icon_shangjia_pre = 2131231621;
        public static final int tab_icon_shop = 2131231622;
        public static final int tab_icon_shop_pre = 2131231623;
        public static final int tab_icon_vip = 2131231624;
        public static final int tab_icon_vip_pre = 2131231625;
        public static final int tab_icon_youxuan = 2131231626;
        public static final int tab_icon_youxuan_pre = 2131231627;
        public static final int taobao_bome_go = 2131231628;
        public static final int taobao_btn_top_steps_go = 2131231629;
        public static final int taobao_fenlei_search = 2131231630;
        public static final int taobao_goods_details_denghao = 2131231631;
        public static final int taobao_goodslist_top_bg = 2131231632;
        public static final int taobao_home_banner_bg = 2131231633;
        public static final int taobao_home_go = 2131231634;
        public static final int taobao_home_hot_bg = 2131231635;
        public static final int taobao_home_hot_go = 2131231636;
        public static final int taobao_home_tejia_bg = 2131231637;
        public static final int taobao_home_tejia_co = 2131231638;
        public static final int taobao_home_tttejia_bg = 2131231639;
        public static final int taobao_icon_elc_rules = 2131231640;
        public static final int taobao_icon_rmb = 2131231641;
        public static final int taobao_icon_rmb_mini = 2131231642;
        public static final int taobao_icon_rmb_white = 2131231643;
        public static final int taobao_icon_tixian_record = 2131231644;
        public static final int taobao_img_top_steps = 2131231645;
        public static final int taobao_top_bg = 2131231646;
        public static final int tiledstripes = 2131231648;
        public static final int time_details_img_qianggou = 2131231649;
        public static final int time_img_menu_reqiang = 2131231650;
        public static final int time_img_menu_reqiang_l = 2131231651;
        public static final int time_img_menu_reqiang_l2 = 2131231652;
        public static final int time_img_menu_reqiang_r = 2131231653;
        public static final int time_img_nav_title = 2131231654;
        public static final int time_img_soldout = 2131231655;
        public static final int time_label_number = 2131231656;
        public static final int time_menu_reqiang = 2131231657;
        public static final int tips_img_nofans = 2131231658;
        public static final int tips_img_nomoney = 2131231659;
        public static final int tixian_xuanze_icon = 2131231660;
        public static final int top_bg = 2131231663;
        public static final int top_left_right_10_round = 2131231664;
        public static final int top_left_right_white_shape = 2131231665;
        public static final int top_steps_bg = 2131231666;
        public static final int top_steps_icon_arrows = 2131231667;
        public static final int top_steps_icon_go = 2131231668;
        public static final int top_steps_nm = 2131231669;
        public static final int turn_off_img = 2131231670;
        public static final int tx_333333_7052f3_selector = 2131231671;
        public static final int upgrade_bg_img = 2131231687;
        public static final int upgrade_mask = 2131231688;
        public static final int upgrade_maski = 2131231689;
        public static final int version_progressbar = 2131231690;
        public static final int vip_aiqiyi = 2131231721;
        public static final int vip_bg = 2131231722;
        public static final int vip_cf = 2131231723;
        public static final int vip_default = 2131231724;
        public static final int vip_head = 2131231725;
        public static final int vip_icon_succeed = 2131231726;
        public static final int vip_img = 2131231727;
        public static final int vip_kugou = 2131231728;
        public static final int vip_leshi = 2131231729;
        public static final int vip_mangguo = 2131231730;
        public static final int vip_music_kugou = 2131231731;
        public static final int vip_music_qqmusic = 2131231732;
        public static final int vip_music_title = 2131231733;
        public static final int vip_qbi = 2131231734;
        public static final int vip_qq = 2131231735;
        public static final int vip_qq_title = 2131231736;
        public static final int vip_qqhuangzuang = 2131231737;
        public static final int vip_qqhuangzuanguizu = 2131231738;
        public static final int vip_qqhuangzuanhaohua = 2131231739;
        public static final int vip_qqlanzhuan = 2131231740;
        public static final int vip_qqlanzuanhaohua = 2131231741;
        public static final int vip_qqlvzuan = 2131231742;
        public static final int vip_qqmusic = 2131231743;
        public static final int vip_qqsuper = 2131231744;
        public static final int vip_souhu = 2131231745;
        public static final int vip_super = 2131231746;
        public static final int vip_tengxun = 2131231747;
        public static final int vip_tengxunpt = 2131231748;
        public static final int vip_title_icon_left = 2131231749;
        public static final int vip_title_icon_right = 2131231750;
        public static final int vip_title_way1_icon = 2131231751;
        public static final int vip_title_way2_icon = 2131231752;
        public static final int vip_title_way_icon = 2131231753;
        public static final int vip_video_aiqiyi = 2131231754;
        public static final int vip_video_leshi = 2131231755;
        public static final int vip_video_mangguo = 2131231756;
        public static final int vip_video_souhu = 2131231757;
        public static final int vip_video_tengxun = 2131231758;
        public static final int vip_video_title = 2131231759;
        public static final int vip_video_youku = 2131231760;
        public static final int vip_youku = 2131231761;
        public static final int weichat_select = 2131231762;
        public static final int wk_bg = 2131231764;
        public static final int wk_button_klmiji = 2131231765;
        public static final int wk_button_paihang = 2131231766;
        public static final int wk_button_renwu = 2131231767;
        public static final int wk_button_yijianshouqu = 2131231768;
        public static final int wk_cz_amount_comc_black = 2131231769;
        public static final int wk_cz_amount_comc_write = 2131231770;
        public static final int wk_cz_amount_rmb_black = 2131231771;
        public static final int wk_cz_amount_rmb_write = 2131231772;
        public static final int wk_cz_jilu_comc = 2131231773;
        public static final int wk_cz_jilu_weixin = 2131231774;
        public static final int wk_cz_jilu_zhifubao = 2131231775;
        public static final int wk_cz_titlebg = 2131231776;
        public static final int wk_cz_zhifu_comc = 2131231777;
        public static final int wk_cz_zhifu_comc_unuseable = 2131231778;
        public static final int wk_cz_zhifu_select = 2131231779;
        public static final int wk_cz_zhifu_unselect = 2131231780;
        public static final int wk_cz_zhifu_weixin = 2131231781;
        public static final int wk_cz_zhifu_weixin_unusable = 2131231782;
        public static final int wk_cz_zhifu_zhifubao = 2131231783;
        public static final int wk_cz_zhifu_zhifubao_unusable = 2131231784;
        public static final int wk_icon_ad_close = 2131231785;
        public static final int wk_icon_kuangli = 2131231786;
        public static final int wk_icon_kuangshi = 2131231787;
        public static final int wk_meteor = 2131231788;
        public static final int wk_miji1 = 2131231789;
        public static final int wk_miji2 = 2131231790;
        public static final int wk_miji3 = 2131231791;
        public static final int wk_paihang_button_close = 2131231792;
        public static final int wk_paihang_title = 2131231793;
        public static final int wk_paiming_icon_no1 = 2131231794;
        public static final int wk_paiming_icon_no2 = 2131231795;
        public static final int wk_paiming_icon_no3 = 2131231796;
        public static final int wk_paopao = 2131231797;
        public static final int wk_shouqu_font = 2131231798;
        public static final int wk_star = 2131231799;
        public static final int wk_tips_cz = 2131231800;
        public static final int wk_tips_free = 2131231801;
        public static final int wk_zx00 = 2131231802;
        public static final int wk_zx01 = 2131231803;
        public static final int wk_zx02 = 2131231804;
        public static final int wk_zx03 = 2131231805;
        public static final int wk_zx04 = 2131231806;
        public static final int wk_zx05 = 2131231807;
        public static final int wk_zx06 = 2131231808;
        public static final int wk_zx07 = 2131231809;
        public static final int wk_zx08 = 2131231810;
        public static final int wk_zx09 = 2131231811;
        public static final int wk_zx10 = 2131231812;
        public static final int wk_zx11 = 2131231813;
        public static final int wk_zx12 = 2131231814;
        public static final int wk_zx13 = 2131231815;
        public static final int wk_zx14 = 2131231816;
        public static final int wk_zx15 = 2131231817;
        public static final int wk_zx16 = 2131231818;
        public static final int wk_zx17 = 2131231819;
        public static final int wk_zx18 = 2131231820;
        public static final int wk_zx19 = 2131231821;
        public static final int wk_zx20 = 2131231822;
        public static final int wk_zx21 = 2131231823;
        public static final int wk_zx22 = 2131231824;
        public static final int wk_zx23 = 2131231825;
        public static final int wk_zx24 = 2131231826;
        public static final int wk_zx25 = 2131231827;
        public static final int wk_zx26 = 2131231828;
        public static final int wk_zx27 = 2131231829;
        public static final int wk_zx28 = 2131231830;
        public static final int wk_zx29 = 2131231831;
        public static final int wk_zx30 = 2131231832;
        public static final int wk_zx31 = 2131231833;
        public static final int wk_zx32 = 2131231834;
        public static final int wk_zx33 = 2131231835;
        public static final int wk_zx34 = 2131231836;
        public static final int wk_zx35 = 2131231837;
        public static final int wk_zx36 = 2131231838;
        public static final int wk_zx37 = 2131231839;
        public static final int wk_zx38 = 2131231840;
        public static final int wk_zx39 = 2131231841;
        public static final int wk_zx40 = 2131231842;
        public static final int wk_zx41 = 2131231843;
        public static final int wk_zx42 = 2131231844;
        public static final int wk_zx43 = 2131231845;
        public static final int wk_zx44 = 2131231846;
        public static final int wk_zx45 = 2131231847;
        public static final int wk_zx46 = 2131231848;
        public static final int wk_zx47 = 2131231849;
        public static final int wk_zx48 = 2131231850;
        public static final int wk_zx49 = 2131231851;
        public static final int wk_zx50 = 2131231852;
        public static final int wk_zx51 = 2131231853;
        public static final int wk_zx52 = 2131231854;
        public static final int wk_zx53 = 2131231855;
        public static final int wk_zx54 = 2131231856;
        public static final int wk_zx55 = 2131231857;
        public static final int wk_zx56 = 2131231858;
        public static final int wk_zx57 = 2131231859;
        public static final int wk_zx58 = 2131231860;
        public static final int wk_zx59 = 2131231861;
        public static final int wk_zx60 = 2131231862;
        public static final int wk_zx61 = 2131231863;
        public static final int wk_zx62 = 2131231864;
        public static final int wk_zx63 = 2131231865;
        public static final int wk_zx64 = 2131231866;
        public static final int wk_zx65 = 2131231867;
        public static final int wk_zx66 = 2131231868;
        public static final int wk_zx67 = 2131231869;
        public static final int wk_zx68 = 2131231870;
        public static final int wk_zx69 = 2131231871;
        public static final int wk_zx70 = 2131231872;
        public static final int wk_zx71 = 2131231873;
        public static final int wk_zx72 = 2131231874;
        public static final int wk_zx73 = 2131231875;
        public static final int wk_zx74 = 2131231876;
        public static final int wk_zx75 = 2131231877;
        public static final int wk_zx76 = 2131231878;
        public static final int wk_zx77 = 2131231879;
        public static final int wk_zx78 = 2131231880;
        public static final int wk_zx79 = 2131231881;
        public static final int wk_zx80 = 2131231882;
        public static final int wk_zx81 = 2131231883;
        public static final int wk_zx82 = 2131231884;
        public static final int wk_zx83 = 2131231885;
        public static final int wk_zx84 = 2131231886;
        public static final int wk_zx85 = 2131231887;
        public static final int wk_zx86 = 2131231888;
        public static final int wk_zx87 = 2131231889;
        public static final int wk_zx88 = 2131231890;
        public static final int wk_zx89 = 2131231891;
        public static final int wking = 2131231892;
        public static final int xingqiu_shape_count_down_timer = 2131231893;
        public static final int xm_img_top_tab = 2131231894;
        public static final int xn_dianxin = 2131231895;
        public static final int xn_icon_comc_gray = 2131231896;
        public static final int xn_icon_game = 2131231897;
        public static final int xn_icon_music = 2131231898;
        public static final int xn_icon_qq = 2131231899;
        public static final int xn_icon_video = 2131231900;
        public static final int xn_liantong = 2131231901;
        public static final int xn_yidong = 2131231902;
        public static final int year_banner = 2131231903;
        public static final int youxuan_back_top = 2131231904;
        public static final int youxuan_menu_more = 2131231905;
        public static final int youxuan_select_price_default = 2131231906;
        public static final int youxuan_select_price_down = 2131231907;
        public static final int youxuan_select_price_down_pre = 2131231908;
        public static final int youxuan_select_price_up = 2131231909;
        public static final int youxuan_select_price_up_pre = 2131231910;
        public static final int youxuan_top_menu_more = 2131231911;
        public static final int yuanjiao_box = 2131231912;
        public static final int yuanjiao_img = 2131231913;
        public static final int yw_1222 = 2131231914;
        public static final int zhifubao_select = 2131231915;
        public static final int zhifuing1 = 2131231916;
        public static final int zhifuing2 = 2131231917;
        public static final int zhifuing3 = 2131231918;
        public static final int zichan_shoukuan_qr = 2131231919;
    }

    public static final class id {

        private id() {

        }

        /**
         * actionbar id
         */
        public static final int actionbarLayoutId = 2131296294;
        /**
         * 添加tag按钮
         */
        public static final int bt_addtag = 2131296372;
        /**
         * 查看tag按钮
         */
        public static final int bt_checktag = 2131296373;
        /**
         * 清空tag按钮
         */
        public static final int bt_cleantag = 2131296374;
        /**
         * 删除别名按钮
         */
        public static final int bt_deletealias = 2131296378;
        /**
         * 删除tag按钮
         */
        public static final int bt_deletetag = 2131296379;
        /**
         * 获取别名按钮
         */
        public static final int bt_getalias = 2131296380;
        /**
         * 获取所有的tag
         */
        public static final int bt_getalltag = 2131296381;
        /**
         * 设置别名
         */
        public static final int bt_setalias = 2131296387;
        public static final int bt_setmobileNumber = 2131296388;
        /**
         * 设置tag按钮
         */
        public static final int bt_settag = 2131296389;
        public static final int bu_setTime = 2131296406;
        public static final int cb_friday = 2131296414;
        public static final int cb_monday = 2131296415;
        public static final int cb_saturday = 2131296416;
        public static final int cb_sunday = 2131296417;
        public static final int cb_thursday = 2131296418;
        public static final int cb_tuesday = 2131296419;
        public static final int cb_wednesday = 2131296420;
        public static final int end_time = 2131296538;
        /**
         * 别名
         */
        public static final int et_alias = 2131296544;
        public static final int et_mobilenumber = 2131296549;
        /**
         * tag
         */
        public static final int et_tag = 2131296553;
        public static final int fullWebView = 2131296627;
        /**
         * registerId
         */
        public static final int getRegistrationId = 2131296637;
        public static final int icon = 2131296660;
        public static final int imgRichpushBtnBack = 2131296690;
        public static final int imgView = 2131296691;
        public static final int init = 2131296792;
        public static final int layout_root = 2131296814;
        public static final int m_icon = 2131296946;

        public static final int m_text = 2131296947;

        public static final int m_title = 2131296948;

        public static final int msg_rec = 2131296973;
        public static final int popLayoutId = 2131297068;
        public static final int pushPrograssBar = 2131297103;
        public static final int rect = 2131297121;
        public static final int resumePush = 2131297125;
        public static final int rlRichpushTitleBar = 2131297131;
        public static final int setStyle0 = 2131297211;
        public static final int setStyle1 = 2131297212;
        public static final int setStyle2 = 2131297213;
        public static final int setting = 2131297214;
        public static final int start_time = 2131297260;
        public static final int stopPush = 2131297266;
        public static final int text = 2131297289;
        public static final int time = 2131297301;
        public static final int title = 2131297307;
        public static final int tvRichpushTitle = 2131297351;
        public static final int tv_appkey = 2131297386;
        /**
         * deviceid
         */
        public static final int tv_device_id = 2131297438;

        public static final int tv_imei = 2131297489;
        /**
         * packagename
         */
        public static final int tv_package = 2131297562;
        public static final int tv_regId = 2131297588;
        public static final int tv_version = 2131297668;
        public static final int underline = 2131297692;
        public static final int wvPopwin = 2131297747;
    }

    public static final class integer {

        private integer() {

        }

        public static final int line_height = 2131361801;
        public static final int tab_padding = 2131361804;
        public static final int tab_text_size = 2131361805;
    }

    public static final class layout {

        private layout() {

        }

        public static final int customer_notitfication_layout = 2131427496;
        public static final int customer_notitfication_layout_one = 2131427497;
        public static final int jpush_popwin_layout = 2131427651;
        public static final int jpush_webview_layout = 2131427652;
        public static final int main = 2131427669;

        public static final int push_set_dialog = 2131427719;
        public static final int set_push_time = 2131427726;

    }

    public static final class raw {

        private raw() {

        }

        public static final int onekey_shouqu = 2131623938;
        public static final int wakuang_music = 2131623939;
    }

    public static final class string {

        private string() {

        }

        public static final int alias_hint = 2131689504;
        /**
         * 别名为空的提示
         */
        public static final int error_alias_empty = 2131689615;
        /**
         * 网络错误的提示
         */
        public static final int error_network = 2131689616;
        /**
         * style为空
         */
        public static final int error_style_empty = 2131689617;
        /**
         * tag为空
         */
        public static final int error_tag_empty = 2131689618;
        /**
         * gs为空
         */
        public static final int error_tag_gs_empty = 2131689619;
        public static final int hello = 2131689624;
        /**
         * 登录中的提示
         */
        public static final int logining = 2131689640;
        /**
         * 手机号为空的提示
         */
        public static final int mobilenumber_empty_guide = 2131689641;

        public static final int mobilenumber_hint = 2131689642;
        public static final int setting_su = 2131689706;
        public static final int style_hint = 2131689725;
        public static final int tag_hint = 2131689731;
    }

    public static final class style {

        private style() {

        }

        public static final int push_alias = 2131755442;
        public static final int push_style = 2131755443;
        public static final int push_tag = 2131755444;
    }

    public static final class styleable {

        private styleable() {

        }

        public static final int[] PasswordView = {2130968650, 2130968651, 2130968692, 2130968739, 2130968740,
                2130968861, 2130969001, 2130969025, 2130969026};
        public static final int PasswordView_borderColor = 0;
        public static final int PasswordView_borderWidth = 1;
        public static final int PasswordView_cipherEnable = 2;
        public static final int PasswordView_cursorColor = 3;
        public static final int PasswordView_cursorFlashTime = 4;
        public static final int PasswordView_isCursorEnable = 5;
        public static final int PasswordView_mode = 6;
        public static final int PasswordView_passwordLength = 7;
        public static final int PasswordView_passwordPadding = 8;
        public static final int[] SwitchButton = {2130968871, 2130968872, 2130968873, 2130968874, 2130968875,
                2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883,
                2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891,
                2130968892, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
                2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
                2130969164, 2130969165, 2130969166};
        public static final int SwitchButton_kswAnimationDuration = 0;
        public static final int SwitchButton_kswBackColor = 1;
        public static final int SwitchButton_kswBackDrawable = 2;
        public static final int SwitchButton_kswBackRadius = 3;
        public static final int SwitchButton_kswFadeBack = 4;
        public static final int SwitchButton_kswTextAdjust = 5;
        public static final int SwitchButton_kswTextExtra = 6;
        public static final int SwitchButton_kswTextOff = 7;
        public static final int SwitchButton_kswTextOn = 8;
        public static final int SwitchButton_kswTextThumbInset = 9;
        public static final int SwitchButton_kswThumbColor = 10;
        public static final int SwitchButton_kswThumbDrawable = 11;
        public static final int SwitchButton_kswThumbHeight = 12;
        public static final int SwitchButton_kswThumbMargin = 13;
        public static final int SwitchButton_kswThumbMarginBottom = 14;
        public static final int SwitchButton_kswThumbMarginLeft = 15;
        public static final int SwitchButton_kswThumbMarginRight = 16;
        public static final int SwitchButton_kswThumbMarginTop = 17;
        public static final int SwitchButton_kswThumbRadius = 18;
        public static final int SwitchButton_kswThumbRangeRatio = 19;
        public static final int SwitchButton_kswThumbWidth = 20;
        public static final int SwitchButton_kswTintColor = 21;
        public static final int SwitchButton_sb_background = 22;
        public static final int SwitchButton_sb_border_width = 23;
        public static final int SwitchButton_sb_button_color = 24;
        public static final int SwitchButton_sb_checked = 25;
        public static final int SwitchButton_sb_checked_color = 26;
        public static final int SwitchButton_sb_checkline_color = 27;
        public static final int SwitchButton_sb_checkline_width = 28;
        public static final int SwitchButton_sb_effect_duration = 29;
        public static final int SwitchButton_sb_enable_effect = 30;
        public static final int SwitchButton_sb_shadow_color = 31;
        public static final int SwitchButton_sb_shadow_effect = 32;
        public static final int SwitchButton_sb_shadow_offset = 33;
        public static final int SwitchButton_sb_shadow_radius = 34;
        public static final int SwitchButton_sb_show_indicator = 35;
        public static final int SwitchButton_sb_uncheck_color = 36;
        public static final int SwitchButton_sb_uncheckcircle_color = 37;
        public static final int SwitchButton_sb_uncheckcircle_radius = 38;
        public static final int SwitchButton_sb_uncheckcircle_width = 39;
    }
}
