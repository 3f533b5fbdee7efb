/*
 * Holds integer identifiers for app resources, grouped into nested classes by kind: animations,
 * colours, dimensions, drawables, ids, layouts, strings, styles and one xml entry. Callers reach a
 * value as AppResourceIds.kind.name. Within each nested class every value shares its upper 16
 * bits, such as 0x7f06 for color and 0x7f0a for id, and the values rise strictly in declaration
 * order. There are no methods. The only shared state is these static fields, which are public and
 * not final, so each use reads the field's current value at run time and an assignment anywhere is
 * seen by later readers.
 */
package com.jalneno.app;

/**
 * The class is final and has no instances, so it only scopes the nested classes. A reference
 * therefore always has the shape AppResourceIds.kind.name; for example,
 * AppResourceIds.anim.sync_pulse resolves to 0x7f010031.
 */
public final class AppResourceIds {

    /**
     * The private constructor blocks instantiation because every member is static. Each nested
     * class repeats this pattern for the same reason.
     */
    private AppResourceIds() {
    }

    /**
     * Holds two animation identifiers, both in the 0x7f01 range. The lowercase class name follows
     * the one-kind-per-class layout that every sibling below uses.
     */
    public static final class anim {

        private anim() {
        }
        /**
         * Like every field in this file, this is static but not final, so it is not a compile-time
         * constant. Its value is loaded from the field on each use, and it cannot be a switch case
         * label, so code that branches on these ids must compare with if/else.
         */
        public static int anim_v3_num_pad_enter = 0x7f01000c;
        public static int sync_pulse = 0x7f010031;
    }

    /**
     * Thirty-five colour identifiers, all prefixed 0x7f06, running from 0x7f06001b up to
     * 0x7f060364 in the order they are declared.
     */
    public static final class color {

        private color() {
        }
        public static int accent_red = 0x7f06001b;
        /**
         * The auth_ fields form one unbroken run from 0x7f06001e to 0x7f060028: 0x28 - 0x1e = 10,
         * plus one gives the 11 fields declared here.
         */
        public static int auth_accent_blue = 0x7f06001e;
        public static int auth_bg = 0x7f06001f;
        public static int auth_btn_fb = 0x7f060020;
        public static int auth_btn_tg = 0x7f060021;
        public static int auth_card_bg = 0x7f060022;
        public static int auth_card_stroke = 0x7f060023;
        public static int auth_status_green = 0x7f060024;
        public static int auth_status_red = 0x7f060025;
        public static int auth_status_yellow = 0x7f060026;
        public static int auth_text_primary = 0x7f060027;
        public static int auth_text_secondary = 0x7f060028;
        public static int background = 0x7f060029;
        public static int black = 0x7f06002e;
        public static int card_bg = 0x7f06003d;
        public static int chip_bg = 0x7f060057;
        public static int chip_selected = 0x7f060058;
        public static int divider = 0x7f06008e;
        /**
         * The four player_ colours are consecutive, from 0x7f06033e to 0x7f060341.
         */
        public static int player_bg = 0x7f06033e;
        public static int player_overlay_bg = 0x7f06033f;
        public static int player_primary = 0x7f060340;
        public static int player_surface = 0x7f060341;
        /**
         * The four profile_ colours are likewise consecutive, from 0x7f06034a to 0x7f06034d. This
         * is a separate run from the auth_ colours even where the suffixes match, such as
         * auth_accent_blue (0x7f06001e) and profile_accent_blue (0x7f06034a).
         */
        public static int profile_accent_blue = 0x7f06034a;
        public static int profile_card_bg = 0x7f06034b;
        public static int profile_card_stroke = 0x7f06034c;
        public static int profile_status_green = 0x7f06034d;
        public static int sidebar_bg = 0x7f060354;
        public static int surface_variant = 0x7f060355;
        public static int text_secondary = 0x7f06035c;
        /**
         * The v3_ colours occupy 0x7f06035f through 0x7f060363, five values, and white follows
         * directly at 0x7f060364.
         */
        public static int v3_accent_blue = 0x7f06035f;
        public static int v3_accent_green = 0x7f060360;
        public static int v3_glass_bg = 0x7f060361;
        public static int v3_panel_bg = 0x7f060362;
        public static int v3_text_dim = 0x7f060363;
        public static int white = 0x7f060364;
    }

    /**
     * Twenty-two dimension identifiers, all prefixed 0x7f07, in two runs: auth_ entries low in the
     * range and v3_num_pad_ entries high in it.
     */
    public static final class dimen {

        private dimen() {
        }
        /**
         * The auth_ dimensions run without gaps from 0x7f070052 to 0x7f070060: 0x60 - 0x52 = 14,
         * plus one gives the 15 fields declared.
         */
        public static int auth_button_text_size = 0x7f070052;
        public static int auth_card_height = 0x7f070053;
        public static int auth_card_padding = 0x7f070054;
        public static int auth_header_size = 0x7f070055;
        public static int auth_input_height = 0x7f070056;
        public static int auth_logo_size = 0x7f070057;
        public static int auth_qr_corner_radius = 0x7f070058;
        /**
         * Despite the _percent suffix, this field holds an identifier like its neighbours, not a
         * percentage; 0x7f070059 is far outside 0 to 100. Any percentage would have to come from
         * what the identifier names.
         */
        public static int auth_qr_frame_size_percent = 0x7f070059;
        public static int auth_qr_width_percent = 0x7f07005a;
        public static int auth_refresh_btn_padding = 0x7f07005b;
        public static int auth_text_footer = 0x7f07005c;
        public static int auth_text_instruction = 0x7f07005d;
        public static int auth_text_tagline = 0x7f07005e;
        public static int auth_vertical_gap_medium = 0x7f07005f;
        public static int auth_vertical_gap_small = 0x7f070060;
        /**
         * The seven v3_num_pad_ dimensions span 0x7f070397 to 0x7f07039d. Entries elsewhere share
         * the num_pad wording but are separate ints of other kinds, such as anim_v3_num_pad_enter
         * (0x7f01000c) and layout_v3_floating_num_pad (0x7f0d0050), so one cannot stand in for
         * another.
         */
        public static int v3_num_pad_input_text_size = 0x7f070397;
        public static int v3_num_pad_key_height = 0x7f070398;
        public static int v3_num_pad_key_margin = 0x7f070399;
        public static int v3_num_pad_name_size = 0x7f07039a;
        public static int v3_num_pad_padding = 0x7f07039b;
        public static int v3_num_pad_text_size = 0x7f07039c;
        public static int v3_num_pad_width = 0x7f07039d;
    }

    /**
     * Holds 101 drawable identifiers prefixed 0x7f08, the largest nested class after id.
     */
    public static final class drawable {

        private drawable() {
        }
        public static int applogo = 0x7f080078;
        public static int bg_bottom_sheet = 0x7f08007b;
        public static int bg_card_focused = 0x7f08007c;
        public static int bg_card_pressed = 0x7f08007d;
        public static int bg_card_state_selector = 0x7f08007e;
        public static int bg_channel_card = 0x7f08007f;
        public static int bg_channel_item_selector = 0x7f080080;
        public static int bg_index_badge = 0x7f080081;
        public static int bg_info_circle = 0x7f080082;
        public static int bg_live_badge = 0x7f080083;
        public static int bg_live_badge_lite = 0x7f080084;
        public static int bg_maintenance_blob = 0x7f080085;
        public static int bg_player_button_focus = 0x7f080086;
        public static int bg_player_gradient_bottom = 0x7f080087;
        public static int bg_player_gradient_top = 0x7f080088;
        public static int bg_player_side_panel = 0x7f080089;
        public static int bg_search_input = 0x7f08008a;
        public static int bg_sidebar_item_selected = 0x7f08008b;
        public static int bg_sidebar_item_selector = 0x7f08008c;
        public static int bg_spinner = 0x7f08008d;
        public static int bg_update_icon = 0x7f08008e;
        /**
         * The bg_v3_ run is contiguous from 0x7f08008f to 0x7f080098: 0x98 - 0x8f = 9, plus one
         * gives the ten fields here.
         */
        public static int bg_v3_auth_card = 0x7f08008f;
        public static int bg_v3_badge = 0x7f080090;
        public static int bg_v3_btn_social = 0x7f080091;
        public static int bg_v3_glass_card = 0x7f080092;
        public static int bg_v3_indicator_progress = 0x7f080093;
        public static int bg_v3_live_badge = 0x7f080094;
        public static int bg_v3_live_dot = 0x7f080095;
        public static int bg_v3_num_pad_item = 0x7f080096;
        public static int bg_v3_num_pad_ok = 0x7f080097;
        public static int bg_v3_qr_frame = 0x7f080098;
        /**
         * The three circle_ drawables sit on consecutive values, 0x7f0800da to 0x7f0800dc, ordered
         * green, red, yellow.
         */
        public static int circle_green = 0x7f0800da;
        public static int circle_red = 0x7f0800db;
        public static int circle_yellow = 0x7f0800dc;
        public static int devm3u = 0x7f0800f6;
        public static int gesture_progress = 0x7f080148;
        public static int ic_account_circle = 0x7f08014b;
        public static int ic_add = 0x7f08014c;
        public static int ic_arrow_back = 0x7f08014d;
        public static int ic_arrow_drop_down = 0x7f08014f;
        public static int ic_cloud = 0x7f08015b;
        public static int ic_cloud_sync = 0x7f08015c;
        public static int ic_error_outline = 0x7f08015f;
        public static int ic_ethernet = 0x7f080160;
        public static int ic_favorite_border = 0x7f080161;
        public static int ic_filter = 0x7f080162;
        public static int ic_folder_open = 0x7f080163;
        public static int ic_format_list_bulleted = 0x7f080164;
        public static int ic_fullscreen = 0x7f080165;
        public static int ic_grid_view = 0x7f080166;
        public static int ic_help_outline = 0x7f080187;
        public static int ic_info = 0x7f080188;
        public static int ic_launcher_background = 0x7f08018a;
        public static int ic_link = 0x7f08018b;
        public static int ic_lock_open = 0x7f08018c;
        public static int ic_menu = 0x7f080196;
        public static int ic_mobile_data = 0x7f080197;
        public static int ic_pause = 0x7f08021f;
        public static int ic_play_arrow = 0x7f080220;
        public static int ic_playlist_play = 0x7f080221;
        public static int ic_quality_hd = 0x7f080222;
        public static int ic_refresh = 0x7f080223;
        public static int ic_search = 0x7f080224;
        public static int ic_settings = 0x7f080226;
        public static int ic_skip_next = 0x7f080227;
        public static int ic_skip_previous = 0x7f080228;
        public static int ic_star_filled = 0x7f080229;
        public static int ic_star_outline = 0x7f08022a;
        public static int ic_sync_play_indicator = 0x7f08022b;
        public static int ic_tv = 0x7f08022c;
        /**
         * The ic_v3_ icons span 0x7f08022e to 0x7f080243: 0x243 - 0x22e = 21, plus one gives the
         * 22 fields declared through ic_v3_timer.
         */
        public static int ic_v3_aspect_ratio = 0x7f08022e;
        public static int ic_v3_audio = 0x7f08022f;
        public static int ic_v3_check = 0x7f080230;
        public static int ic_v3_close = 0x7f080231;
        public static int ic_v3_copy = 0x7f080232;
        public static int ic_v3_dialpad = 0x7f080233;
        public static int ic_v3_facebook = 0x7f080234;
        public static int ic_v3_forward_20 = 0x7f080235;
        public static int ic_v3_globe = 0x7f080236;
        public static int ic_v3_headset = 0x7f080237;
        public static int ic_v3_hourglass = 0x7f080238;
        public static int ic_v3_key = 0x7f080239;
        public static int ic_v3_link = 0x7f08023a;
        public static int ic_v3_lock = 0x7f08023b;
        public static int ic_v3_qr_scan = 0x7f08023c;
        public static int ic_v3_quality = 0x7f08023d;
        public static int ic_v3_rewind_10 = 0x7f08023e;
        public static int ic_v3_settings = 0x7f08023f;
        public static int ic_v3_speed = 0x7f080240;
        public static int ic_v3_subtitles = 0x7f080241;
        public static int ic_v3_telegram = 0x7f080242;
        public static int ic_v3_timer = 0x7f080243;
        public static int ic_verified = 0x7f080244;
        public static int ic_verified_green = 0x7f080245;
        public static int ic_video_quality = 0x7f080246;
        public static int ic_wifi = 0x7f08024f;
        public static int ic_wifi_thinner = 0x7f080250;
        public static int maintenance = 0x7f08025e;
        public static int noimage = 0x7f0802f9;
        /**
         * Field order follows numeric value, not spelling, which is why jalneno (0x7f080331) comes
         * after noimage (0x7f0802f9) instead of among the j-names.
         */
        public static int jalneno = 0x7f080331;
        public static int tvguide = 0x7f080335;
    }

    /**
     * Holds 246 identifiers prefixed 0x7f0a. Names mix camelCase and snake_case, and some differ
     * only in that style while naming distinct values: tvClock is 0x7f0a0373 but tv_clock is
     * 0x7f0a0395, and ivLogo is 0x7f0a01b3 but iv_logo is 0x7f0a01bd. Each lookup must therefore
     * use the exact spelling.
     */
    public static final class id {

        private id() {
        }
        public static int authOverlay = 0x7f0a0060;
        public static int badge_v3_res = 0x7f0a0068;
        public static int badge_v3_vcodec = 0x7f0a0069;
        public static int btnActivateManual = 0x7f0a0082;
        public static int btnAuthLogin = 0x7f0a0083;
        public static int btnBack = 0x7f0a0084;
        public static int btnClearCache = 0x7f0a0085;
        public static int btnCopyId = 0x7f0a0086;
        public static int btnCopyKey = 0x7f0a0087;
        public static int btnErrorRetry = 0x7f0a0088;
        public static int btnFullDeviceInfo = 0x7f0a0089;
        public static int btnInAppUpdate = 0x7f0a008a;
        public static int btnLater = 0x7f0a008b;
        public static int btnMaintFb = 0x7f0a008c;
        public static int btnMaintTg = 0x7f0a008d;
        public static int btnSocialFb = 0x7f0a008e;
        public static int btnSocialTg = 0x7f0a008f;
        public static int btnSupportFb = 0x7f0a0090;
        public static int btnSupportTg = 0x7f0a0091;
        public static int btnToggleKey = 0x7f0a0092;
        public static int btnWebUpdate = 0x7f0a0093;
        /**
         * The ten digit keys are consecutive from 0x7f0a0094, so in these values digit d equals
         * 0x7f0a0094 + d. For example, 7 gives 0x7f0a009b, which matches btn_num_7.
         */
        public static int btn_num_0 = 0x7f0a0094;
        public static int btn_num_1 = 0x7f0a0095;
        public static int btn_num_2 = 0x7f0a0096;
        public static int btn_num_3 = 0x7f0a0097;
        public static int btn_num_4 = 0x7f0a0098;
        public static int btn_num_5 = 0x7f0a0099;
        public static int btn_num_6 = 0x7f0a009a;
        public static int btn_num_7 = 0x7f0a009b;
        public static int btn_num_8 = 0x7f0a009c;
        public static int btn_num_9 = 0x7f0a009d;
        /**
         * Back, ok and clear continue the run at 0x9e, 0x9f and 0xa0. Applying the digit
         * arithmetic to 10 gives 0x94 + 10 = 0x9e, which lands on btn_num_back, so that sum is
         * valid only for 0 to 9.
         */
        public static int btn_num_back = 0x7f0a009e;
        public static int btn_num_ok = 0x7f0a009f;
        public static int btn_num_pad_clear = 0x7f0a00a0;
        public static int btn_v3_aspect_ratio_bottom = 0x7f0a00a1;
        public static int btn_v3_back = 0x7f0a00a2;
        public static int btn_v3_close_options = 0x7f0a00a3;
        public static int btn_v3_fav_mode = 0x7f0a00a4;
        public static int btn_v3_forward = 0x7f0a00a5;
        public static int btn_v3_lock = 0x7f0a00a6;
        public static int btn_v3_mini_browser = 0x7f0a00a7;
        public static int btn_v3_more = 0x7f0a00a8;
        public static int btn_v3_next = 0x7f0a00a9;
        public static int btn_v3_num_pad = 0x7f0a00aa;
        public static int btn_v3_prev = 0x7f0a00ab;
        public static int btn_v3_quality_bottom = 0x7f0a00ac;
        public static int btn_v3_rewind = 0x7f0a00ad;
        public static int btn_v3_settings_page = 0x7f0a00ae;
        public static int btn_v3_unlock_center = 0x7f0a00af;
        public static int cardActivation = 0x7f0a00bb;
        public static int cardAutoStart = 0x7f0a00bc;
        public static int cardDevice = 0x7f0a00bd;
        public static int cardIdentity = 0x7f0a00be;
        public static int cardStatus = 0x7f0a00bf;
        public static int cardSubscription = 0x7f0a00c0;
        public static int cardV3InfoRoot = 0x7f0a00c1;
        public static int card_app_status = 0x7f0a00c2;
        public static int clLogoArea = 0x7f0a00e0;
        public static int clRightCol = 0x7f0a00e1;
        public static int clStatusRow = 0x7f0a00e2;
        public static int cl_v3_carousel_container = 0x7f0a00e3;
        public static int cl_v3_controls_row = 0x7f0a00e4;
        public static int cvV3Logo = 0x7f0a0100;
        public static int cv_logo_container = 0x7f0a0101;
        public static int cv_v3_more_options = 0x7f0a0102;
        public static int cv_v3_play_pause = 0x7f0a0103;
        public static int etActivationKey = 0x7f0a0133;
        public static int flQrFrame = 0x7f0a0178;
        public static int fl_lock_overlay = 0x7f0a0179;
        public static int fl_subtitle_container = 0x7f0a017a;
        public static int gesture_view = 0x7f0a0181;
        public static int glH10 = 0x7f0a0184;
        public static int glH90 = 0x7f0a0185;
        public static int glV58 = 0x7f0a0186;
        public static int hsv_v3_backup_streams = 0x7f0a0196;
        public static int ivAuthQRCode = 0x7f0a01ab;
        public static int ivAutoStartIcon = 0x7f0a01ac;
        public static int ivDevName = 0x7f0a01ad;
        public static int ivFavorite = 0x7f0a01ae;
        public static int ivFingerprint = 0x7f0a01af;
        public static int ivHelpIcon = 0x7f0a01b0;
        public static int ivIp = 0x7f0a01b1;
        public static int ivKeyIcon = 0x7f0a01b2;
        public static int ivLogo = 0x7f0a01b3;
        public static int ivMac = 0x7f0a01b4;
        public static int ivMaintIllustration = 0x7f0a01b5;
        public static int ivNetIcon = 0x7f0a01b6;
        public static int ivStatusIcon = 0x7f0a01b7;
        public static int ivSyncLogo = 0x7f0a01b8;
        public static int ivSyncPlayIndicator = 0x7f0a01b9;
        public static int ivV3InfoLogo = 0x7f0a01ba;
        public static int ivV3InfoVerified = 0x7f0a01bb;
        public static int iv_favorite_badge = 0x7f0a01bc;
        public static int iv_logo = 0x7f0a01bd;
        public static int iv_net_status = 0x7f0a01be;
        public static int iv_row_copy = 0x7f0a01bf;
        public static int iv_row_icon = 0x7f0a01c0;
        public static int iv_v3_net_indicator = 0x7f0a01c1;
        public static int iv_v3_play_pause = 0x7f0a01c2;
        public static int lblDevName = 0x7f0a01c7;
        public static int lblFingerprint = 0x7f0a01c8;
        public static int lblIp = 0x7f0a01c9;
        public static int lblMac = 0x7f0a01ca;
        public static int llAuthRoot = 0x7f0a01d7;
        public static int llBottomActions = 0x7f0a01d8;
        public static int llDownloadProgress = 0x7f0a01d9;
        public static int llFooterNote = 0x7f0a01da;
        public static int llMaintButtons = 0x7f0a01db;
        public static int llMaintenanceRoot = 0x7f0a01dc;
        public static int llManualActivation = 0x7f0a01dd;
        public static int llPairCodeContainer = 0x7f0a01de;
        public static int llPlayerError = 0x7f0a01df;
        public static int llQrOnlyArea = 0x7f0a01e0;
        public static int llV3InfoTexts = 0x7f0a01e1;
        public static int llV3StatusBadge = 0x7f0a01e2;
        public static int llWebReferenceArea = 0x7f0a01e3;
        public static int ll_v3_backup_container = 0x7f0a01e4;
        public static int ll_v3_brightness = 0x7f0a01e5;
        public static int ll_v3_expiry_container = 0x7f0a01e6;
        public static int ll_v3_info_container = 0x7f0a01e7;
        public static int ll_v3_left_actions = 0x7f0a01e8;
        public static int ll_v3_main_controls = 0x7f0a01e9;
        public static int ll_v3_network_stats = 0x7f0a01ea;
        public static int ll_v3_right_actions = 0x7f0a01eb;
        public static int ll_v3_seekbar_container = 0x7f0a01ec;
        public static int ll_v3_top_actions = 0x7f0a01ed;
        public static int ll_v3_volume = 0x7f0a01ee;
        public static int maintenanceOverlay = 0x7f0a01f3;
        public static int numericOverlay = 0x7f0a0286;
        public static int opt_v3_audio = 0x7f0a0299;
        public static int opt_v3_quality = 0x7f0a029a;
        public static int opt_v3_screen_mode = 0x7f0a029b;
        public static int opt_v3_sleep_timer = 0x7f0a029c;
        public static int opt_v3_speed = 0x7f0a029d;
        public static int opt_v3_stats = 0x7f0a029e;
        public static int opt_v3_stream_select = 0x7f0a029f;
        public static int opt_v3_subtitles = 0x7f0a02a0;
        public static int pbAuthLoading = 0x7f0a02ad;
        public static int pbDownload = 0x7f0a02ae;
        public static int pb_v3_brightness = 0x7f0a02af;
        public static int pb_v3_volume = 0x7f0a02b0;
        public static int player_root = 0x7f0a02b4;
        public static int player_view = 0x7f0a02b5;
        public static int rlQrContainer = 0x7f0a02c7;
        /**
         * The row_ ids, from row_android_version to row_wifi_strength, are 24 fields between
         * 0x7f0a02c9 and 0x7f0a02e1, each named by a lowercase label.
         */
        public static int row_android_version = 0x7f0a02c9;
        public static int row_api_level = 0x7f0a02ca;
        public static int row_app_version = 0x7f0a02cb;
        public static int row_avail_ram = 0x7f0a02cc;
        public static int row_avail_storage = 0x7f0a02cd;
        public static int row_build_variant = 0x7f0a02ce;
        public static int row_conn_type = 0x7f0a02cf;
        public static int row_density = 0x7f0a02d0;
        public static int row_device_name = 0x7f0a02d1;
        public static int row_fingerprint = 0x7f0a02d2;
        public static int row_kernel = 0x7f0a02d4;
        public static int row_last_check = 0x7f0a02d5;
        public static int row_link_speed = 0x7f0a02d6;
        public static int row_local_ip = 0x7f0a02d7;
        public static int row_mac_address = 0x7f0a02d8;
        public static int row_processor = 0x7f0a02d9;
        public static int row_refresh_rate = 0x7f0a02da;
        public static int row_res = 0x7f0a02db;
        public static int row_security_patch = 0x7f0a02dc;
        public static int row_service_status = 0x7f0a02dd;
        public static int row_total_ram = 0x7f0a02de;
        public static int row_total_storage = 0x7f0a02df;
        public static int row_uptime = 0x7f0a02e0;
        public static int row_wifi_strength = 0x7f0a02e1;
        public static int rv_v3_mini_list = 0x7f0a02e3;
        public static int subtitle_view = 0x7f0a032a;
        public static int swAutoStart = 0x7f0a032d;
        public static int syncActiveProgress = 0x7f0a032e;
        public static int syncOverlay = 0x7f0a032f;
        public static int syncProgressContainer = 0x7f0a0330;
        public static int syncTrack = 0x7f0a0331;
        public static int tilKey = 0x7f0a0354;
        public static int tvAccountStatus = 0x7f0a036c;
        public static int tvActivationKey = 0x7f0a036d;
        public static int tvAuthDeviceFingerprint = 0x7f0a036e;
        public static int tvAuthHeader = 0x7f0a036f;
        public static int tvAuthInstructions = 0x7f0a0370;
        public static int tvBrand = 0x7f0a0371;
        public static int tvCategory = 0x7f0a0372;
        public static int tvClock = 0x7f0a0373;
        public static int tvDeviceName = 0x7f0a0374;
        public static int tvDownloadSize = 0x7f0a0375;
        public static int tvErrorMsg = 0x7f0a0376;
        public static int tvExpiryDate = 0x7f0a0377;
        public static int tvFingerprint = 0x7f0a0378;
        public static int tvHeaderSub = 0x7f0a0379;
        public static int tvHeaderTitle = 0x7f0a037a;
        public static int tvIndex = 0x7f0a037b;
        public static int tvIpAddress = 0x7f0a037c;
        public static int tvLiveBadge = 0x7f0a037d;
        public static int tvMacAddress = 0x7f0a037e;
        public static int tvMaintMessage = 0x7f0a037f;
        public static int tvMaintTime = 0x7f0a0380;
        public static int tvMaintTitle = 0x7f0a0381;
        public static int tvManualTitle = 0x7f0a0382;
        /**
         * tvName (0x7f0a0383) and tv_name (0x7f0a0398) are two separate ids, and so are tvIndex
         * (0x7f0a037b) and tv_index (0x7f0a0397).
         */
        public static int tvName = 0x7f0a0383;
        public static int tvNumericInput = 0x7f0a0384;
        public static int tvPairingCode = 0x7f0a0385;
        public static int tvPairingStatus = 0x7f0a0386;
        public static int tvProgressPercent = 0x7f0a0387;
        public static int tvQrPrompt = 0x7f0a0388;
        public static int tvRemainingDays = 0x7f0a0389;
        public static int tvStatusSub = 0x7f0a038a;
        public static int tvStatusTitle = 0x7f0a038b;
        public static int tvSyncTip = 0x7f0a038c;
        public static int tvUpdateNotes = 0x7f0a038d;
        public static int tvUpdateTitle = 0x7f0a038e;
        public static int tvUserId = 0x7f0a038f;
        public static int tvV3InfoMeta = 0x7f0a0390;
        public static int tvV3InfoName = 0x7f0a0391;
        public static int tvV3InfoProgram = 0x7f0a0392;
        public static int tvVersionName = 0x7f0a0393;
        public static int tv_app_name = 0x7f0a0394;
        public static int tv_clock = 0x7f0a0395;
        public static int tv_device_info_title = 0x7f0a0396;
        public static int tv_index = 0x7f0a0397;
        public static int tv_name = 0x7f0a0398;
        public static int tv_num_pad_channel_name = 0x7f0a0399;
        public static int tv_num_pad_input = 0x7f0a039a;
        public static int tv_row_label = 0x7f0a039b;
        public static int tv_row_value = 0x7f0a039c;
        public static int tv_v3_brightness = 0x7f0a039d;
        public static int tv_v3_clock = 0x7f0a039e;
        public static int tv_v3_current_time = 0x7f0a039f;
        public static int tv_v3_data_used = 0x7f0a03a0;
        public static int tv_v3_duration = 0x7f0a03a1;
        public static int tv_v3_expiry = 0x7f0a03a2;
        public static int tv_v3_net_speed = 0x7f0a03a3;
        public static int tv_v3_title = 0x7f0a03a4;
        public static int tv_v3_volume = 0x7f0a03a5;
        /**
         * These v3_ ids are distinct from the similarly named layout_v3_ entries. For example,
         * v3_bottom_bar is 0x7f0a03ab here, while layout_v3_bottom_bar is 0x7f0d004f, so an id and
         * a layout value are never interchangeable.
         */
        public static int v3_bottom_bar = 0x7f0a03ab;
        public static int v3_floating_num_pad = 0x7f0a03ac;
        public static int v3_info_card = 0x7f0a03ad;
        public static int v3_mini_browser = 0x7f0a03ae;
        public static int v3_more_options = 0x7f0a03af;
        public static int v3_player_buffer = 0x7f0a03b0;
        public static int v3_player_error = 0x7f0a03b1;
        public static int v3_seekbar = 0x7f0a03b2;
        public static int v3_side_indicators = 0x7f0a03b3;
        public static int v3_top_bar = 0x7f0a03b4;
        public static int v_divider = 0x7f0a03b5;
        public static int v_num_pad_cursor = 0x7f0a03b6;
    }

    /**
     * Eighteen layout identifiers, all prefixed 0x7f0d, starting at 0x7f0d001c.
     */
    public static final class layout {

        private layout() {
        }
        public static int activity_device_info = 0x7f0d001c;
        public static int activity_player = 0x7f0d001d;
        public static int activity_settings = 0x7f0d001e;
        public static int dialog_app_update = 0x7f0d003b;
        public static int item_channel = 0x7f0d0049;
        public static int item_channel_carousel = 0x7f0d004a;
        public static int item_device_info_row = 0x7f0d004b;
        public static int layout_auth_overlay = 0x7f0d004c;
        public static int layout_maintenance_overlay = 0x7f0d004d;
        public static int layout_numeric_navigation_overlay = 0x7f0d004e;
        /**
         * The layout_v3_ entries form one run from 0x7f0d004f to 0x7f0d0056: 0x56 - 0x4f = 7, plus
         * one gives the eight fields declared.
         */
        public static int layout_v3_bottom_bar = 0x7f0d004f;
        public static int layout_v3_floating_num_pad = 0x7f0d0050;
        public static int layout_v3_info_card = 0x7f0d0051;
        public static int layout_v3_mini_browser = 0x7f0d0052;
        public static int layout_v3_more_options = 0x7f0d0053;
        public static int layout_v3_player_error = 0x7f0d0054;
        public static int layout_v3_side_indicators = 0x7f0d0055;
        public static int layout_v3_top_bar = 0x7f0d0056;
    }

    /**
     * Fifteen string identifiers prefixed 0x7f11. Each field is an int, so no text is stored in
     * this class; the text has to be looked up through the identifier.
     */
    public static final class string {

        private string() {
        }
        public static int app_default_playlist = 0x7f11001c;
        public static int app_name = 0x7f11001d;
        public static int auth_status_sub_inactive = 0x7f11001f;
        public static int auth_tagline = 0x7f110020;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110060;
        public static int default_web_client_id = 0x7f110075;
        public static int firebase_database_url = 0x7f1100c5;
        public static int gcm_defaultSenderId = 0x7f1100c6;
        /**
         * As with its neighbours, this field is only the int 0x7f1100c7. No key text appears here,
         * whatever the name suggests.
         */
        public static int google_api_key = 0x7f1100c7;
        public static int google_app_id = 0x7f1100c8;
        public static int google_crash_reporting_api_key = 0x7f1100c9;
        public static int google_storage_bucket = 0x7f1100ca;
        public static int lbl_fingerprint = 0x7f1100cf;
        public static int project_id = 0x7f110166;
        public static int unknown = 0x7f11016e;
    }

    /**
     * Nine style identifiers prefixed 0x7f12. Unlike the other nested classes, these use CamelCase
     * names, and Theme_JalneNo also mixes in an underscore, so references must match that exact
     * spelling.
     */
    public static final class style {

        private style() {
        }
        public static int NumPadKey = 0x7f120169;
        public static int NumPadKeyIcon = 0x7f12016a;
        public static int NumPadKeyOk = 0x7f12016b;
        public static int RoundedQRImage = 0x7f12017a;
        public static int Theme_JalneNo = 0x7f1202c3;
        public static int V3MiniTab = 0x7f120338;
        public static int V3OptionIcon = 0x7f120339;
        public static int V3OptionItem = 0x7f12033a;
        public static int V3OptionText = 0x7f12033b;
    }

    /**
     * The only class with a single member, whose value carries the prefix 0x7f14.
     */
    public static final class xml {

        private xml() {
        }
        /**
         * This is the lone xml identifier, 0x7f140000, the lowest value under its prefix.
         */
        public static int file_paths = 0x7f140000;
    }
}
