package be.belletia.nanoledger;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    public static int ic_launcher_background = 2131034165;

    private color() {}
  }

  public static final class drawable {
    public static int baseline_difference_24 = 2131165263;

    public static int ic_launcher_foreground = 2131165278;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    public static int ic_launcher_round = 2131492865;

    private mipmap() {}
  }

  public static final class string {
    public static int account = 2131558427;

    public static int add = 2131558428;

    public static int add_account = 2131558429;

    public static int add_amount = 2131558430;

    public static int add_assertion = 2131558431;

    public static int add_assertion_cost = 2131558432;

    public static int add_code = 2131558433;

    public static int add_comment = 2131558434;

    public static int add_cost = 2131558435;

    public static int add_currency = 2131558436;

    public static int add_note = 2131558437;

    public static int add_payee = 2131558438;

    public static int add_status = 2131558439;

    public static int add_transaction = 2131558440;

    public static int amount = 2131558441;

    public static int app_name = 2131558445;

    public static int assertion = 2131558446;

    public static int assertion_cost = 2131558447;

    public static int back = 2131558448;

    public static int cancel = 2131558456;

    public static int change_default_currency = 2131558457;

    public static int change_posting_fields = 2131558458;

    public static int change_posting_width = 2131558459;

    public static int change_transaction_fields = 2131558460;

    public static int code = 2131558463;

    public static int comment = 2131558464;

    public static int copy = 2131558465;

    public static int copy_and_edit = 2131558466;

    public static int cost = 2131558467;

    public static int create_transaction = 2131558468;

    public static int currencies = 2131558469;

    public static int currency_amount_order = 2131558470;

    public static int currency_amount_spacing = 2131558471;

    public static int currency_amount_spacing_off = 2131558472;

    public static int currency_amount_spacing_on = 2131558473;

    public static int currency_order_after = 2131558474;

    public static int currency_order_before = 2131558475;

    public static int date = 2131558476;

    public static int decimal_separator = 2131558477;

    public static int default_currency = 2131558478;

    public static int default_posting_fields = 2131558481;

    public static int default_status = 2131558482;

    public static int default_transaction_fields = 2131558483;

    public static int delete = 2131558484;

    public static int dismiss = 2131558485;

    public static int edit = 2131558487;

    public static int edit_transaction = 2131558488;

    public static int error = 2131558489;

    public static int error_reading_file = 2131558490;

    public static int error_writing_file = 2131558491;

    public static int file = 2131558492;

    public static int file_picker_explanation = 2131558493;

    public static int filter_recent_accounts = 2131558494;

    public static int filter_recent_accounts_off = 2131558495;

    public static int filter_recent_accounts_on = 2131558496;

    public static int go_to_settings = 2131558497;

    public static int mismatch_no_delete = 2131558566;

    public static int mismatch_no_write = 2131558567;

    public static int no_file_yet = 2131558569;

    public static int no_search_results = 2131558570;

    public static int no_transactions_yet = 2131558571;

    public static int note = 2131558573;

    public static int ok = 2131558574;

    public static int payee = 2131558575;

    public static int posting_width = 2131558576;

    public static int remove_account = 2131558579;

    public static int remove_amount = 2131558580;

    public static int remove_assertion = 2131558581;

    public static int remove_assertion_cost = 2131558582;

    public static int remove_code = 2131558583;

    public static int remove_comment = 2131558584;

    public static int remove_cost = 2131558585;

    public static int remove_currency = 2131558586;

    public static int remove_note = 2131558587;

    public static int remove_payee = 2131558588;

    public static int remove_posting = 2131558589;

    public static int remove_status = 2131558590;

    public static int save = 2131558591;

    public static int search = 2131558592;

    public static int select_file = 2131558594;

    public static int separator_comma = 2131558596;

    public static int separator_point = 2131558597;

    public static int settings = 2131558598;

    public static int show = 2131558599;

    public static int status = 2131558604;

    public static int status_cleared = 2131558606;

    public static int status_pending = 2131558607;

    public static int status_unmarked = 2131558608;

    public static int stop_searching = 2131558609;

    public static int stop_selection = 2131558610;

    private string() {}
  }

  public static final class style {
    public static int Theme_NanoLedger = 2131624206;

    private style() {}
  }
}
