/*
 * Supplies the fully qualified ScalpingSearchMarketPresenter class name as a constant string.
 */
package app.chart2;

public abstract class SearchMarketPresenterName {

    public static String className() {
        return "com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSearchMarketPresenter";
    }
}
