/*
 * Returns a constant, fully qualified class name for RalvoVoBkOrdersPresenter.
 */
package ralvovo.state;

public abstract class RalvoVoBkOrdersPresenterName {

	public static String getClassName() {
		return "com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkOrdersPresenter";
	}
}
