package app.util;

public interface ExchangeFuturesList {


    String EMPTY_LIST[] = new String[] {};

    /**
     * These three lists hold the same values but are separate arrays.
     */
    String[] ACCOUNT_TYPES = new String[] {"EXCHANGE", "FUTURES"};
    String[] MARGIN_TYPES = new String[] {"EXCHANGE", "FUTURES"};
    String[] POSITION_TYPES = new String[] {"EXCHANGE", "FUTURES"};
    /** Trading modes offered by the scalping market search (tabs and filters). */
    String[] FUTURES_TYPES = new String[] {"EXCHANGE", "FUTURES"};
    String[] AVAILABLE_TRADING_V2_MODES = new String[] {"EXCHANGE", "FUTURES"};
    /** The trading modes whose market names carry currency codes to strip (market detail). */
    String[] ITEMS = new String[] {"EXCHANGE", "FUTURES"};

    String[] SECTIONS = new String[] {"buy_section", "sell_section", "orders_section", "positions_section", "wallet_section", "markets_section", "trading_bots_section"};

    String[] RECORD_TYPES = new String[] {"REALIZED_PNL", "TRANSFER_IN", "TRANSFER_OUT", "TRADE", "SETTLEMENT"};
}
