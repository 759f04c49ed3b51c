/*
 * Supplies the fully qualified AddAccountPresenter class name as a constant string.
 */
package app.chart2;

public abstract class AddAccountPresenterName {

    public static String className() {
        return "com.zalvelio.forbittrex.modules.scalping.presentation.presenter.AddAccountPresenter";
    }
}
