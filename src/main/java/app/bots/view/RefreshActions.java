/*
 * Declares three abstract actions: refresh, retry and dismiss.
 */
package app.bots.view;

public interface RefreshActions {

    void onRefresh();
    void onRetry();
    void onDismiss();
}
