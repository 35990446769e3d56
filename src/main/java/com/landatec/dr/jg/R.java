package com.landatec.dr.jg;

public final class R {
    private R() { }

    public static final class style {
        public static final int MyDialogStyle = 2131820752;
        public static final int push_alias = 2131821066;
        public static final int push_style = 2131821067;
        public static final int push_tag = 2131821068;
        private style() { }
    }

    public static final class string {
        public static final int alias_hint = 2131755044;
        public static final int app_name = 2131755046;
        public static final int error_alias_empty = 2131755102;
        public static final int error_network = 2131755103;
        public static final int error_style_empty = 2131755105;
        public static final int error_tag_empty = 2131755106;
        public static final int error_tag_gs_empty = 2131755107;
        public static final int hello = 2131755119;
        public static final int jg_channel_name_p_default = 2131755126;

        public static final int jg_channel_name_p_high = 2131755127;
        public static final int jg_channel_name_p_low = 2131755128;
        public static final int jg_channel_name_p_min = 2131755129;
        public static final int logining = 2131755137;
        public static final int mobilenumber_empty_guide = 2131755145;
        public static final int mobilenumber_hint = 2131755146;
        public static final int setting_su = 2131755206;
        public static final int style_hint = 2131755218;
        public static final int tag_hint = 2131755220;
        private string() { }
    }
}
