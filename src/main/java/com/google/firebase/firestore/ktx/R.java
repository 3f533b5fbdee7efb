package com.google.firebase.firestore.ktx;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968627;
        public static int buttonSize = 2130968739;
        public static int circleCrop = 2130968845;
        public static int colorScheme = 2130968920;
        public static int coordinatorLayoutStyle = 2130968969;
        public static int font = 2130969159;
        public static int fontProviderAuthority = 2130969161;
        public static int fontProviderCerts = 2130969162;
        public static int fontProviderFetchStrategy = 2130969164;
        public static int fontProviderFetchTimeout = 2130969165;
        public static int fontProviderPackage = 2130969166;
        public static int fontProviderQuery = 2130969167;
        public static int fontStyle = 2130969169;
        public static int fontVariationSettings = 2130969170;
        public static int fontWeight = 2130969171;
        public static int imageAspectRatio = 2130969229;
        public static int imageAspectRatioAdjust = 2130969230;
        public static int keylines = 2130969284;
        public static int layout_anchor = 2130969297;
        public static int layout_anchorGravity = 2130969298;
        public static int layout_behavior = 2130969299;
        public static int layout_dodgeInsetEdges = 2130969348;
        public static int layout_insetEdge = 2130969358;
        public static int layout_keyline = 2130969359;
        public static int scopeUris = 2130969650;
        public static int statusBarBackground = 2130969755;
        public static int ttcIndex = 2130969965;

        private attr() {
        }
    }

    public static final class color {
        public static int common_google_signin_btn_text_dark = 2131099737;
        public static int common_google_signin_btn_text_dark_default = 2131099738;
        public static int common_google_signin_btn_text_dark_disabled = 2131099739;
        public static int common_google_signin_btn_text_dark_focused = 2131099740;
        public static int common_google_signin_btn_text_dark_pressed = 2131099741;
        public static int common_google_signin_btn_text_light = 2131099742;
        public static int common_google_signin_btn_text_light_default = 2131099743;
        public static int common_google_signin_btn_text_light_disabled = 2131099744;
        public static int common_google_signin_btn_text_light_focused = 2131099745;
        public static int common_google_signin_btn_text_light_pressed = 2131099746;
        public static int common_google_signin_btn_tint = 2131099747;
        public static int notification_action_color_filter = 2131100475;
        public static int notification_icon_bg_color = 2131100476;
        public static int ripple_material_light = 2131100495;
        public static int secondary_text_default_material_light = 2131100497;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165325;
        public static int compat_button_inset_vertical_material = 2131165326;
        public static int compat_button_padding_horizontal_material = 2131165327;
        public static int compat_button_padding_vertical_material = 2131165328;
        public static int compat_control_corner_material = 2131165329;
        public static int compat_notification_large_icon_max_height = 2131165330;
        public static int compat_notification_large_icon_max_width = 2131165331;
        public static int notification_action_icon_size = 2131166078;
        public static int notification_action_text_size = 2131166079;
        public static int notification_big_circle_margin = 2131166080;
        public static int notification_content_margin_start = 2131166081;
        public static int notification_large_icon_height = 2131166082;
        public static int notification_large_icon_width = 2131166083;
        public static int notification_main_column_padding_top = 2131166084;
        public static int notification_media_narrow_margin = 2131166085;
        public static int notification_right_icon_size = 2131166086;
        public static int notification_right_side_padding_top = 2131166087;
        public static int notification_small_icon_background_padding = 2131166088;
        public static int notification_small_icon_size_as_large = 2131166089;
        public static int notification_subtext_size = 2131166090;
        public static int notification_top_pad = 2131166091;
        public static int notification_top_pad_large_text = 2131166092;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int common_full_open_on_phone = 2131230942;
        public static int common_google_signin_btn_icon_dark = 2131230943;
        public static int common_google_signin_btn_icon_dark_focused = 2131230944;
        public static int common_google_signin_btn_icon_dark_normal = 2131230945;
        public static int common_google_signin_btn_icon_dark_normal_background = 2131230946;
        public static int common_google_signin_btn_icon_disabled = 2131230947;
        public static int common_google_signin_btn_icon_light = 2131230948;
        public static int common_google_signin_btn_icon_light_focused = 2131230949;
        public static int common_google_signin_btn_icon_light_normal = 2131230950;
        public static int common_google_signin_btn_icon_light_normal_background = 2131230951;
        public static int common_google_signin_btn_text_dark = 2131230952;
        public static int common_google_signin_btn_text_dark_focused = 2131230953;
        public static int common_google_signin_btn_text_dark_normal = 2131230954;
        public static int common_google_signin_btn_text_dark_normal_background = 2131230955;
        public static int common_google_signin_btn_text_disabled = 2131230956;
        public static int common_google_signin_btn_text_light = 2131230957;
        public static int common_google_signin_btn_text_light_focused = 2131230958;
        public static int common_google_signin_btn_text_light_normal = 2131230959;
        public static int common_google_signin_btn_text_light_normal_background = 2131230960;
        public static int googleg_disabled_color_18 = 2131231049;
        public static int googleg_standard_color_18 = 2131231050;
        public static int notification_action_background = 2131231482;
        public static int notification_bg = 2131231483;
        public static int notification_bg_low = 2131231484;
        public static int notification_bg_low_normal = 2131231485;
        public static int notification_bg_low_pressed = 2131231486;
        public static int notification_bg_normal = 2131231487;
        public static int notification_bg_normal_pressed = 2131231488;
        public static int notification_icon_background = 2131231489;
        public static int notification_template_icon_bg = 2131231491;
        public static int notification_template_icon_low_bg = 2131231492;
        public static int notification_tile_bg = 2131231493;
        public static int notify_panel_notification_icon_bg = 2131231494;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361808;
        public static int accessibility_custom_action_0 = 2131361809;
        public static int accessibility_custom_action_1 = 2131361810;
        public static int accessibility_custom_action_10 = 2131361811;
        public static int accessibility_custom_action_11 = 2131361812;
        public static int accessibility_custom_action_12 = 2131361813;
        public static int accessibility_custom_action_13 = 2131361814;
        public static int accessibility_custom_action_14 = 2131361815;
        public static int accessibility_custom_action_15 = 2131361816;
        public static int accessibility_custom_action_16 = 2131361817;
        public static int accessibility_custom_action_17 = 2131361818;
        public static int accessibility_custom_action_18 = 2131361819;
        public static int accessibility_custom_action_19 = 2131361820;
        public static int accessibility_custom_action_2 = 2131361821;
        public static int accessibility_custom_action_20 = 2131361822;
        public static int accessibility_custom_action_21 = 2131361823;
        public static int accessibility_custom_action_22 = 2131361824;
        public static int accessibility_custom_action_23 = 2131361825;
        public static int accessibility_custom_action_24 = 2131361826;
        public static int accessibility_custom_action_25 = 2131361827;
        public static int accessibility_custom_action_26 = 2131361828;
        public static int accessibility_custom_action_27 = 2131361829;
        public static int accessibility_custom_action_28 = 2131361830;
        public static int accessibility_custom_action_29 = 2131361831;
        public static int accessibility_custom_action_3 = 2131361832;
        public static int accessibility_custom_action_30 = 2131361833;
        public static int accessibility_custom_action_31 = 2131361834;
        public static int accessibility_custom_action_4 = 2131361835;
        public static int accessibility_custom_action_5 = 2131361836;
        public static int accessibility_custom_action_6 = 2131361837;
        public static int accessibility_custom_action_7 = 2131361838;
        public static int accessibility_custom_action_8 = 2131361839;
        public static int accessibility_custom_action_9 = 2131361840;
        public static int action_container = 2131361852;
        public static int action_divider = 2131361854;
        public static int action_image = 2131361855;
        public static int action_text = 2131361861;
        public static int actions = 2131361862;
        public static int adjust_height = 2131361872;
        public static int adjust_width = 2131361873;
        public static int async = 2131361886;
        public static int auto = 2131361889;
        public static int blocking = 2131361909;
        public static int bottom = 2131361912;
        public static int chronometer = 2131362014;
        public static int dark = 2131362052;
        public static int dialog_button = 2131362065;
        public static int end = 2131362091;
        public static int forever = 2131362173;
        public static int icon = 2131362199;
        public static int icon_group = 2131362200;
        public static int icon_only = 2131362201;
        public static int info = 2131362213;
        public static int italic = 2131362217;
        public static int left = 2131362251;
        public static int light = 2131362254;
        public static int line1 = 2131362255;
        public static int line3 = 2131362256;
        public static int none = 2131362432;
        public static int normal = 2131362433;
        public static int notification_background = 2131362435;
        public static int notification_main_column = 2131362436;
        public static int notification_main_column_container = 2131362437;
        public static int right = 2131362499;
        public static int right_icon = 2131362501;
        public static int right_side = 2131362502;
        public static int standard = 2131362587;
        public static int start = 2131362588;
        public static int tag_accessibility_actions = 2131362612;
        public static int tag_accessibility_clickable_spans = 2131362613;
        public static int tag_accessibility_heading = 2131362614;
        public static int tag_accessibility_pane_title = 2131362615;
        public static int tag_screen_reader_focusable = 2131362619;
        public static int tag_transition_group = 2131362621;
        public static int tag_unhandled_key_event_manager = 2131362622;
        public static int tag_unhandled_key_listeners = 2131362623;
        public static int text = 2131362625;
        public static int text2 = 2131362626;
        public static int time = 2131362645;
        public static int title = 2131362646;
        public static int top = 2131362654;
        public static int wide = 2131362757;

        private id() {
        }
    }

    public static final class integer {
        public static int google_play_services_version = 2131427340;
        public static int status_bar_notification_info_maxnum = 2131427405;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558443;
        public static int notification_action = 2131558563;
        public static int notification_action_tombstone = 2131558564;
        public static int notification_template_custom_big = 2131558571;
        public static int notification_template_icon_group = 2131558572;
        public static int notification_template_part_chronometer = 2131558576;
        public static int notification_template_part_time = 2131558577;

        private layout() {
        }
    }

    public static final class raw {
        public static int firebase_common_keep = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int common_google_play_services_enable_button = 2131820641;
        public static int common_google_play_services_enable_text = 2131820642;
        public static int common_google_play_services_enable_title = 2131820643;
        public static int common_google_play_services_install_button = 2131820644;
        public static int common_google_play_services_install_text = 2131820645;
        public static int common_google_play_services_install_title = 2131820646;
        public static int common_google_play_services_notification_channel_name = 2131820647;
        public static int common_google_play_services_notification_ticker = 2131820648;
        public static int common_google_play_services_unknown_issue = 2131820649;
        public static int common_google_play_services_unsupported_text = 2131820650;
        public static int common_google_play_services_update_button = 2131820651;
        public static int common_google_play_services_update_text = 2131820652;
        public static int common_google_play_services_update_title = 2131820653;
        public static int common_google_play_services_updating_text = 2131820654;
        public static int common_google_play_services_wear_update_text = 2131820655;
        public static int common_open_on_phone = 2131820656;
        public static int common_signin_button_text = 2131820657;
        public static int common_signin_button_text_long = 2131820658;
        public static int status_bar_notification_info_overflow = 2131820909;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886592;
        public static int TextAppearance_Compat_Notification_Info = 2131886593;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886595;
        public static int TextAppearance_Compat_Notification_Time = 2131886598;
        public static int TextAppearance_Compat_Notification_Title = 2131886600;
        public static int Widget_Compat_NotificationActionContainer = 2131886981;
        public static int Widget_Compat_NotificationActionText = 2131886982;
        public static int Widget_Support_CoordinatorLayout = 2131887293;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int CoordinatorLayout_Layout_android_layout_gravity;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int LoadingImageView_circleCrop;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;
        public static int SignInButton_buttonSize;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968627, 2130969285};
        public static int[] CoordinatorLayout = {2130969284, 2130969755};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130969297, 2130969298, 2130969299, 2130969348, 2130969358, 2130969359};
        public static int[] FontFamily = {2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969159, 2130969169, 2130969170, 2130969171, 2130969965};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int[] LoadingImageView = {2130968845, 2130969229, 2130969230};
        public static int[] SignInButton = {2130968739, 2130968920, 2130969650};

        private styleable() {
        }
    }
}
