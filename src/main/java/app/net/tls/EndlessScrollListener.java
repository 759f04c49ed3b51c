package app.net.tls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when the list is scrolled down to within the visible threshold
 * of its last item, and neither a page is loading nor the last page is shown, it asks for more.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || isLoading() || isLastPage()) return;
        int visibleItems = layoutManager.getChildCount();
        int totalItems = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible >= 0 && visibleItems + firstVisible + getVisibleThreshold() >= totalItems) {
            loadMore();
        }
    }

    /** How many items before the end the next page is asked for. */
    public int getVisibleThreshold() {
        return 5;
    }

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    protected abstract void loadMore();
}
