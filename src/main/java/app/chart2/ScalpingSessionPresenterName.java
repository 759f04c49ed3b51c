/*
 * Supplies the fully qualified ScalpingSessionPresenter class name as a constant string.
 */
package app.chart2;

public abstract class ScalpingSessionPresenterName {

    public static String className() {
        return "com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter";
    }
}
