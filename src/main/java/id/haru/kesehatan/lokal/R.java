package id.haru.kesehatan.lokal;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher_background = 0x7f080061;
        public static int splash = 0x7f080071;
        public static int widget_bg = 0x7f080078;
        public static int widget_bar_move = 0x7f080077;
        public static int widget_bar_exercise = 0x7f080076;
        public static int widget_bar_active = 0x7f080075;

        private drawable() {}
    }

    public static final class id {
        public static int widgetRoot = 0x7f0900d0;
        public static int widgetSteps = 0x7f0900d1;
        public static int widgetStepsGoal = 0x7f0900d2;
        public static int widgetStepsLabel = 0x7f0900d3;
        public static int widgetMoveBar = 0x7f0900cd;
        public static int widgetMoveLabel = 0x7f0900ce;
        public static int widgetMovePct = 0x7f0900cf;
        public static int widgetExBar = 0x7f0900ca;
        public static int widgetExLabel = 0x7f0900cb;
        public static int widgetExPct = 0x7f0900cc;
        public static int widgetActBar = 0x7f0900c7;
        public static int widgetActLabel = 0x7f0900c8;
        public static int widgetActPct = 0x7f0900c9;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0c001c;
        public static int widget_loopfit = 0x7f0c002e;

        private layout() {}
    }

    public static final class xml {
        public static int widget_loopfit_info = 0x7f120003;
        public static int file_paths = 0x7f120001;
        public static int config = 0x7f120000;

        private xml() {}
    }

    public static final class color {
        public static int ic_launcher_background = 0x7f060039;

        private color() {}
    }

    public static final class string {
        public static int custom_url_scheme = 0x7f0f0025;
        public static int widget_name = 0x7f0f0037;
        public static int widget_description = 0x7f0f0036;
        public static int app_name = 0x7f0f001c;
        public static int title_activity_main = 0x7f0f0035;
        public static int package_name = 0x7f0f0032;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_NoActionBarLaunch = 0x7f100007;
        public static int AppTheme = 0x7f100005;
        public static int AppTheme_NoActionBar = 0x7f100006;

        private style() {}
    }

    public static final class raw {
        public static int notif_alert = 0x7f0e0000;
        public static int notif_bell = 0x7f0e0001;
        public static int notif_chime = 0x7f0e0002;
        public static int notif_coin = 0x7f0e0003;

        private raw() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {}
    }
}
