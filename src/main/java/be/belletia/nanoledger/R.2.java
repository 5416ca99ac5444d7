package be.belletia.nanoledger;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2130968580;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_foreground = 2131099654;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131361792;

        public static int ic_launcher_round = 2131361793;
    }

    public static final class string {
        private string() {}

        public static int add = 2131427328;

        public static int add_transaction = 2131427329;

        public static int app_name = 2131427331;

        public static int back = 2131427332;

        public static int cancel = 2131427340;

        public static int change_default_currency = 2131427341;

        public static int copy = 2131427344;

        public static int create_transaction = 2131427345;

        public static int currency_amount_order = 2131427346;

        public static int currency_order_after = 2131427347;

        public static int currency_order_before = 2131427348;

        public static int date = 2131427349;

        public static int default_currency = 2131427350;

        public static int default_status = 2131427353;

        public static int delete = 2131427354;

        public static int dismiss = 2131427355;

        public static int error = 2131427357;

        public static int error_reading_file = 2131427358;

        public static int error_writing_file = 2131427359;

        public static int file = 2131427360;

        public static int go_to_settings = 2131427361;

        public static int mismatch_no_delete = 2131427420;

        public static int no_file_yet = 2131427422;

        public static int no_search_results = 2131427423;

        public static int no_transactions_yet = 2131427424;

        public static int note = 2131427426;

        public static int ok = 2131427428;

        public static int payee = 2131427430;

        public static int save = 2131427433;

        public static int search = 2131427434;

        public static int select_file = 2131427435;

        public static int settings = 2131427437;

        public static int show = 2131427438;

        public static int status_cleared = 2131427440;

        public static int status_pending = 2131427441;

        public static int status_unmarked = 2131427442;

        public static int stop_searching = 2131427443;

        public static int stop_selection = 2131427444;
    }

    public static final class style {
        private style() {}

        public static int Theme_NanoLedger = 2131492872;
    }
}
