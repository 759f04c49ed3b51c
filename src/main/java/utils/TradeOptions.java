package utils;

/**
 * Options of the order form.
 */
public interface TradeOptions {

    /** The market types an order can be placed in (the marketType strings of the presenters). */
    enum Mode {
        EXCHANGE, MARGIN, MARGIN_ISO, FUTURES, FUT_COIN_M
    }
}
