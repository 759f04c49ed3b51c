package utils;

/**
 * Exchange symbol codes that are shown under another name (XBT is shown as BTC); while the list
 * is not empty, market symbols go through MarketFormatUtils.toDisplaySymbol before display.
 */
public interface SymbolMappings {

    String[] VALUES = new String[] {"XBT"};
}
