package butterknife.runtime;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int alpha = 2130903089;
    public static final int font = 2130903628;
    public static final int fontProviderAuthority = 2130903630;
    public static final int fontProviderCerts = 2130903631;
    public static final int fontProviderFetchStrategy = 2130903633;
    public static final int fontProviderFetchTimeout = 2130903634;
    public static final int fontProviderPackage = 2130903635;
    public static final int fontProviderQuery = 2130903636;
    public static final int fontStyle = 2130903638;
    public static final int fontVariationSettings = 2130903639;
    public static final int fontWeight = 2130903640;
    public static final int ttcIndex = 2130904534;

    private attr() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034997;
    public static final int notification_icon_bg_color = 2131034998;
    public static final int ripple_material_light = 2131035037;
    public static final int secondary_text_default_material_light = 2131035044;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099737;
    public static final int compat_button_inset_vertical_material = 2131099738;
    public static final int compat_button_padding_horizontal_material = 2131099739;
    public static final int compat_button_padding_vertical_material = 2131099740;
    public static final int compat_control_corner_material = 2131099741;
    public static final int compat_notification_large_icon_max_height = 2131099742;
    public static final int compat_notification_large_icon_max_width = 2131099743;
    public static final int notification_action_icon_size = 2131100481;
    public static final int notification_action_text_size = 2131100482;
    public static final int notification_big_circle_margin = 2131100483;
    public static final int notification_content_margin_start = 2131100484;
    public static final int notification_large_icon_height = 2131100485;
    public static final int notification_large_icon_width = 2131100486;
    public static final int notification_main_column_padding_top = 2131100487;
    public static final int notification_media_narrow_margin = 2131100488;
    public static final int notification_right_icon_size = 2131100489;
    public static final int notification_right_side_padding_top = 2131100490;
    public static final int notification_small_icon_background_padding = 2131100491;
    public static final int notification_small_icon_size_as_large = 2131100492;
    public static final int notification_subtext_size = 2131100493;
    public static final int notification_top_pad = 2131100494;
    public static final int notification_top_pad_large_text = 2131100495;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165703;
    public static final int notification_bg = 2131165705;
    public static final int notification_bg_low = 2131165706;
    public static final int notification_bg_low_normal = 2131165707;
    public static final int notification_bg_low_pressed = 2131165708;
    public static final int notification_bg_normal = 2131165709;
    public static final int notification_bg_normal_pressed = 2131165710;
    public static final int notification_icon_background = 2131165712;
    public static final int notification_template_icon_bg = 2131165715;
    public static final int notification_template_icon_low_bg = 2131165716;
    public static final int notification_tile_bg = 2131165717;
    public static final int notify_panel_notification_icon_bg = 2131165718;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 2131296358;
    public static final int action_divider = 2131296360;
    public static final int action_image = 2131296361;
    public static final int action_text = 2131296367;
    public static final int actions = 2131296368;
    public static final int async = 2131296634;
    public static final int blocking = 2131296770;
    public static final int chronometer = 2131297136;
    public static final int forever = 2131298045;
    public static final int icon = 2131298284;
    public static final int icon_group = 2131298285;
    public static final int info = 2131298395;
    public static final int italic = 2131298434;
    public static final int line1 = 2131298589;
    public static final int line3 = 2131298590;
    public static final int normal = 2131299087;
    public static final int notification_background = 2131299106;
    public static final int notification_main_column = 2131299107;
    public static final int notification_main_column_container = 2131299108;
    public static final int right_icon = 2131300208;
    public static final int right_side = 2131300209;
    public static final int tag_transition_group = 2131300932;
    public static final int tag_unhandled_key_event_manager = 2131300933;
    public static final int tag_unhandled_key_listeners = 2131300934;
    public static final int text = 2131301065;
    public static final int text2 = 2131301066;
    public static final int time = 2131301111;
    public static final int title = 2131301122;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361861;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131493382;
    public static final int notification_action_tombstone = 2131493383;
    public static final int notification_template_custom_big = 2131493391;
    public static final int notification_template_icon_group = 2131493392;
    public static final int notification_template_part_chronometer = 2131493396;
    public static final int notification_template_part_time = 2131493397;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131888192;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131952147;
    public static final int TextAppearance_Compat_Notification_Info = 2131952148;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952150;
    public static final int TextAppearance_Compat_Notification_Time = 2131952153;
    public static final int TextAppearance_Compat_Notification_Title = 2131952155;
    public static final int Widget_Compat_NotificationActionContainer = 2131952521;
    public static final int Widget_Compat_NotificationActionText = 2131952522;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130903089, 2130903788 };
    public static final int ColorStateListItem_alpha = 3;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 2;
    public static final int ColorStateListItem_lStar = 4;
    public static final int[] FontFamily = { 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    public static final int FontFamily_fontProviderPackage = 5;
    public static final int FontFamily_fontProviderQuery = 6;
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903628, 2130903638, 2130903639, 2130903640, 2130904534 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;
    public static final int[] GradientColorItem = { 16843173, 16844052 };
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;

    private styleable() {
    }
  }
}
