/*
 * Supplies the trading presenter's fully qualified class name as a constant.
 */
package app.trading.viewdata;

public abstract class TradingPresenterName {
	public static String getClassName() {
		return "com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.TradingPresenter";
	}
}
