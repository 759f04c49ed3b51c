package app.ui.callbacks;

/**
 * View of the stand-alone markets screen presenter: a refresh asks it to load more markets.
 */
public interface MarketsRdView {
    void onLoadMore();
}
