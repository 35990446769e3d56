package am.widget.wraplayout;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int wlyGravity = 0x7f040338;
        public static final int wlyHorizontalSpacing = 0x7f040339;
        public static final int wlyLayout_gravity = 0x7f04033a;
        public static final int wlyVerticalSpacing = 0x7f04033b;
    }
    public static final class id {
        private id() {}

        public static final int bottom = 0x7f090071;
        public static final int center = 0x7f09008d;
        public static final int top = 0x7f09026f;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] WrapLayout = { 0x7f040338, 0x7f040339, 0x7f04033b };
        public static final int WrapLayout_wlyGravity = 0;
        public static final int WrapLayout_wlyHorizontalSpacing = 1;
        public static final int WrapLayout_wlyVerticalSpacing = 2;

        public static final int[] WrapLayout_Layout = { 0x7f04033a };
        public static final int WrapLayout_Layout_wlyLayout_gravity = 0;
    }
}
