/*
 * Lists all five WalletType constants in their declaration order.
 */
package app.util;

public interface WalletTypeList {
    TradingConstants.WalletType[] WALLET_TYPES =  new TradingConstants.WalletType[] {TradingConstants.WalletType.BALANCE_WALLET, TradingConstants.WalletType.UPNL_WALLET, TradingConstants.WalletType.AVAILABLE_WALLET, TradingConstants.WalletType.TRADE_WALLET, TradingConstants.WalletType.WITHDRAWABLE_WALLET};
}
