/*
 * Supplies the fully qualified ScalpingPresenter class name as a constant string.
 */
package app.chart2;

public abstract class ScalpingPresenterName {

    public static String className() {
        return "com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingPresenter";
    }
}
