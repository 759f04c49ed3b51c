/*
 * Supplies the fully qualified ChooseAccountPresenter class name as a constant string.
 */
package app.chart2;

public abstract class ChooseAccountPresenterName {

    public static String className() {
        return "com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ChooseAccountPresenter";
    }
}
