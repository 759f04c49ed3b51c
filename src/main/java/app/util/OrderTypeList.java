/*
 * Order type label lists. A and B hold the same four entries. C adds take-profit and stop-loss
 * variants and has no conditional types. D is the four from A plus LimitTPSL in second place.
 */
package app.util;

public interface OrderTypeList {
    String[] ORDER_TYPES_A = new String[] {"Limit", "Market", "CondLimit", "CondMarket"};
    String[] ORDER_TYPES_B = new String[] {"Limit", "Market", "CondLimit", "CondMarket"};

    String[] ORDER_TYPES_C = new String[] {"Limit", "LimitTPSL", "Market", "TakeProfit", "TAKE_PROFIT_LIMIT", "StopLoss", "STOP_LOSS_LIMIT"};
    String[] ORDER_TYPES_D = new String[] { "Limit", "LimitTPSL", "Market", "CondLimit", "CondMarket"};
    String[] TRIGGER_PRICE_TYPES = new String[] {"LAST_PRICE", "INDEX_PRICE", "MARK_PRICE"};
    String[] EMPTY_LIST = new String[] {};
}
