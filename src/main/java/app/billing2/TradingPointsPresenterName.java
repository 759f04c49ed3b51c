/*
 * Returns the fully qualified name of another presenter class as a fixed string.
 */
package app.billing2;

public abstract class TradingPointsPresenterName {
    public static String getPresenterClassName() {
        return "com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.TradingPointsPresenter";
    }
}
