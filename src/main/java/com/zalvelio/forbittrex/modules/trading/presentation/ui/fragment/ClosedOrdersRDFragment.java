/*
 * Shows closed orders as a paged list inside a swipe-to-refresh container, and is the
 * OrderCallback view that a ClosedOrdersPresenter drives. onCreateView binds the layout,
 * onActivityCreated reads the argument flags, builds the presenter and asks it to init the orders,
 * setupRecycler builds the list, and showOrders appends each later page. The loadingNextPage and
 * noMorePages flags hold the paging state and are shared by the scroll listener, setupRecycler and
 * showOrders. The options menu is owned here unless the fragment is reduced or hidden, and a
 * virtual-icon update that arrives before the menu exists is stored and replayed when the menu is
 * built.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.util.ArrayList;

import app.account.ui.OrderCallback;
import app.balance.ClosedOrdersAdapter;
import app.base3.ThemedActivity;
import app.base4.InflatedFragment;
import app.net.tls.EndlessScrollListener;
import app.trading.presenter.ClosedOrdersPresenter;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

public class ClosedOrdersRDFragment extends InflatedFragment implements OrderCallback {

    private Unbinder unbinder;
    /**
     * Host activity, set only in onActivityCreated; while it is null, onCreateOptionsMenu builds
     * nothing.
     */
    private ThemedActivity activity;

    /**
     * Created only in setupRecycler; showOrders and updateOrderItem do nothing while it is still
     * null.
     */
    private ClosedOrdersAdapter adapter;

    /**
     * Captured in onCreateOptionsMenu and left null when the menu is skipped (reduced, hidden or
     * no activity yet), so every method that touches these items checks for null first.
     */
    private MenuItem transactionsItem;
    private MenuItem virtualItem;

    /**
     * Seeded from the isHidden argument, updated by onHiddenChanged, returned by isViewHidden, and
     * used to skip building the menu.
     */
    private boolean hidden;
    // Flag to defer the virtual icon update if the menu isn't ready yet
    private boolean pendingVirtualIconUpdate = false;
    /**
     * The virtual state to apply when the deferred update is replayed; only meaningful while
     * pendingVirtualIconUpdate is true, and a later call overwrites it, so only the last value is
     * replayed.
     */
    private boolean pendingVirtualIconValue = false;

    @BindView(R.id.closedOrdersRecyclerView)
    RecyclerView mClosedOrdersRecyclerView;

    @BindView(R.id.mainContainer)
    View mMainContainer;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.virtualOrdersLabel)
    TextView mVirtualOrdersLabel;

    /**
     * Orders handed in through setOrders; if that happens before onActivityCreated they reach the
     * presenter through its constructor, otherwise through presenter.setOrders.
     */
    private ArrayList orders;

    /**
     * Reduced mode turns off all menu handling, and it is the only mode in which setupRecycler
     * reports the content height to heightListener.
     */
    private boolean reduced = false;
    private boolean chartDetail = false;
    private boolean externalOrders = false;
    private boolean ownMarketSelector = false;

    /**
     * Given getContentHeight's result at the end of setupRecycler in reduced mode; cleared in
     * onDestroy.
     */
    private HeightListener heightListener;

    /**
     * loadingNextPage is set when loadMore requests a page and cleared when showOrders receives
     * it; noMorePages follows the lastPage flag or, at setup, the page count.
     */
    private boolean loadingNextPage = false;
    private boolean noMorePages = false;

    /**
     * Callback for the height computed by getContentHeight once the list has been set up in
     * reduced mode.
     */
    public interface HeightListener {
        void onHeightMeasured(int height);
    }

    private ClosedOrdersPresenter presenter;

    public ClosedOrdersRDFragment() {
        // Required empty public constructor
    }

    /**
     * The trailing loading row is removed first so the new orders land after the existing rows and
     * not after the spinner, then it is re-added only if more pages remain. Example: a non-last
     * page ends with one loading row; the last page ends with none and sets noMorePages. Calls
     * made before setupRecycler are dropped.
     */
    @Override
    public void showOrders(ArrayList orders, boolean lastPage) {
        if (adapter != null) {
            adapter.removeLoadingRow();
            loadingNextPage = false;
            noMorePages = lastPage;
            adapter.addOrders(orders);
            if (!lastPage) {
                adapter.addLoadingRow();
            }
        }
    }

    /**
     * Forces a measure pass with a fixed exact width and unbounded height on both the list and its
     * container and keeps the taller result, adding 20 pixels when the container is the taller
     * one. Example: list 400 and container 450 give 470; list 500 and container 450 give 500.
     * Returns 0 when the views are not bound.
     */
    public int getContentHeight() {
        int recyclerBottom = 0;
        int scrollContentHeight = 0;
        int totalContentHeight = 0;

        if (mClosedOrdersRecyclerView != null) {
            // An UNSPECIFIED height spec means the measured height is not capped by the parent's
            // size.
            mClosedOrdersRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(0xFFFFFF, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            recyclerBottom = mClosedOrdersRecyclerView.getMeasuredHeight();

            mMainContainer.measure(View.MeasureSpec.makeMeasureSpec(0xFFFFFF, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            scrollContentHeight = mMainContainer.getMeasuredHeight();

            totalContentHeight = Math.max(recyclerBottom, scrollContentHeight);

            if (scrollContentHeight > recyclerBottom) {
                totalContentHeight += 20;
            }
        }

        return totalContentHeight;
    }
    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
    }

    /**
     * Reloads while keeping the presenter's current symbol; loadOrders(true) clears it first.
     */
    public void refresh() {
        loadOrders(false);
    }

    /**
     * With all set to true, the presenter's symbol is cleared before the view restarts, so the
     * reload runs without it; nothing happens while the presenter does not exist yet.
     */
    public void loadOrders(boolean all) {
        if (presenter != null) {
            if (all) {
                presenter.clearSymbol();
            }
            presenter.startView();
        }
    }

    /**
     * May be called before the presenter exists, in which case the list waits in the field for the
     * constructor call in onActivityCreated.
     */
    public void setOrders(ArrayList orders) {
        this.orders = orders;
        if (presenter != null) {
            presenter.setOrders(orders);
        }
    }

    /** The menu's filters for the current state: the transactions entry is offered. */
    @Override
    public void updateFilters() {
        if (transactionsItem != null) {
            transactionsItem.setVisible(true);
        }
    }

    @Override
    public void hideTransactionsMenu() {
        if (transactionsItem != null) {
            transactionsItem.setVisible(false);
        }
    }

    @Override
    public void hideVirtualMenu() {
        if (virtualItem != null) {
            virtualItem.setVisible(false);
        }
    }

    /**
     * The show and hide methods check their view for null because the bound fields are null before
     * onCreateView and after onDestroy unbinds them.
     */
    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVirtualOrdersLabel() {
        if (mVirtualOrdersLabel != null) {
            mVirtualOrdersLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideVirtualOrdersLabel() {
        if (mVirtualOrdersLabel != null) {
            mVirtualOrdersLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the virtual entry with the on icon tinted white, or the off icon at alpha 125 of 255
     * and tinted white. If the menu has not been built yet, the value is parked in the pending
     * fields for onCreateOptionsMenu instead.
     */
    @Override
    public void updateVirtualIcon(boolean virtual) {
        if (virtualItem != null) {
            virtualItem.setVisible(true);
            if (virtual) {
                Drawable resourceDrawable = ContextCompat.getDrawable(context, R.drawable.icn_virtual_on);
                Drawable wrappedDrawable = DrawableCompat.wrap(resourceDrawable);
                DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.white));
                virtualItem.setIcon(resourceDrawable);
            } else {
                Drawable resourceDrawable = ContextCompat.getDrawable(context, R.drawable.icn_virtual_off);
                resourceDrawable.setAlpha(125);
                Drawable wrappedDrawable = DrawableCompat.wrap(resourceDrawable);
                DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.white));
                virtualItem.setIcon(resourceDrawable);
            }
        } else {
            // Menu not ready yet; defer until onCreateOptionsMenu
            pendingVirtualIconUpdate = true;
            pendingVirtualIconValue = virtual;
        }
    }

    @Override
    public void hideEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the container is null-checked; the text view is bound and unbound together with it, so
     * both are present or both are null.
     */
    @Override
    public void showError(String message) {
        if (mErrorView != null) {
            mErrorText.setText(message);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty(String message) {
        if (mEmptyView != null) {
            mEmptyText.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isViewHidden() {
        return hidden;
    }

    /**
     * The listener passed in does nothing, so the dialog only informs the user.
     */
    @Override
    public void showNotLoggedInDialog() {
        DialogHelper3.showAcceptRejectDialog(context,
                context.getString(R.string.attention), context.getString(R.string.virtual_orders_user_not_logged_message),
                (dialog, which) -> {
                    // Do nothing
                });
    }

    /**
     * Must run after onCreateView because it uses the bound swipe layout, and it is the only place
     * the presenter is created, which onPause, onResume and the swipe and menu handlers rely on.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a ThemedActivity, or this cast throws ClassCastException.
        activity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        // The pull indicator is dismissed at once rather than staying up until the reload
        // finishes.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            presenter.startView();
        });

        // Reset so that a fragment without arguments runs visible, unreduced and outside chart
        // detail; externalOrders and ownMarketSelector keep their field values in that case.
        hidden = false;
        reduced = false;
        chartDetail = false;

        // Leer los parametros del bundle
        String tradingMarket = "";
        String currentCoin = "";

        // Missing boolean keys read as false, while a missing string key reads as null and
        // replaces the empty default.
        if (getArguments() != null) {
            hidden = getArguments().getBoolean("isHidden");
            reduced = getArguments().getBoolean("isReduced");
            chartDetail = getArguments().getBoolean("isChartDetail");
            externalOrders = getArguments().getBoolean("isExternalOrders");
            ownMarketSelector = getArguments().getBoolean("ownMarketSelector");

            tradingMarket = getArguments().getString("tradingMarket");
            currentCoin = getArguments().getString("market");
        }

        // orders is whatever setOrders stored earlier, which is null if it was never called.
        presenter = new ClosedOrdersPresenter(
                this,
                context,
                activity,
                this,
                reduced,
                chartDetail,
                externalOrders,
                orders,
                ownMarketSelector,
                tradingMarket,
                currentCoin);

        presenter.initOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Reduced or hidden instances, and calls made before onActivityCreated sets activity,
        // leave the menu alone and the item fields null, which also keeps any pending virtual-icon
        // update pending.
        if (reduced || activity == null || inflater == null || hidden) {
            return;
        }

        // Limpiar el menu y añadir le nuestro
        menu.clear();
        inflater.inflate(R.menu.closed_orders_fragment_menu, menu);

        // Obtener los botones de transacciones y virtual
        transactionsItem = menu.findItem(R.id.transactions);
        virtualItem = menu.findItem(R.id.virtual);

        // Apply deferred virtual icon update if it was called before menu was ready
        if (pendingVirtualIconUpdate) {
            updateVirtualIcon(pendingVirtualIconValue);
            pendingVirtualIconUpdate = false;
        }

        if (this.activity instanceof MainRDActivity) {
            ((MainRDActivity)this.activity).hideAffiliateButton();
        }

        // Runs last, so any menu callbacks the presenter makes reach the items captured above.
        if (presenter != null) {
            presenter.updateTabs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bindings must exist before onActivityCreated, which uses mSwipeRefreshLayout directly.
        View view = inflater.inflate(R.layout.fragment_closed_orders_rd, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Unbinding sets every bound view field to null, so any later view callbacks fall into their
     * null guards; the presenter is then released and the height listener dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.release();
        }

        this.heightListener = null;
    }

    /**
     * Tracks show/hide within the host and asks the presenter to resume each time the fragment
     * becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && presenter != null) {
            presenter.resumeView();
        }
    }

    /**
     * Reduced instances never handle menu items. The drawer entry opens the drawer and still
     * returns false, while the refresh, transactions and virtual entries return true to consume
     * the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (reduced) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.menuButton:
                if (this.activity != null && this.activity instanceof MainRDActivity) {
                    ((MainRDActivity)this.activity).openDrawer();
                }
                break;
            case R.id.refresh_orders:
                presenter.startView();
                return true;
            case R.id.transactions:
                presenter.openOrders();
                return true;
            case R.id.virtual:
                presenter.toggleVirtualMode();
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Calls the presenter without a null check, relying on onActivityCreated having run before the
     * fragment is paused or resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    /**
     * Creates the adapter, routes its row actions to the presenter, then attaches a vertical
     * layout and an endless-scroll listener whose loadMore sets loadingNextPage and asks the
     * presenter for the next page. size is treated as a page count: above 1, a loading row is
     * appended and more pages are expected, and at 1 or less the list is complete. Example: size 3
     * adds the loading row, size 1 sets noMorePages.
     */
    @Override
    public void setupRecycler(final ArrayList orders, int size, int pageSize) {
        adapter = new ClosedOrdersAdapter(getActivity(), orders, reduced);
        adapter.setListener(new ClosedOrdersAdapter.OrderActionListener() {
            @Override
            public void onItemClick(OrderHistoryResponse order) {
                presenter.onOrderClicked(order);
            }

            @Override
            public void onAddHodl(OrderHistoryResponse order) {
                presenter.createOrderFromHistory(order);
            }

            @Override
            public void onDelete(OrderHistoryResponse order) {
                presenter.cancelOrder(order);
            }

            @Override
            public void onBrokerClick(OrderHistoryResponse order, int position) {
                presenter.fetchBrokerAccountAt(order, position);
            }
        });

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mClosedOrdersRecyclerView.setLayoutManager(llm);
        mClosedOrdersRecyclerView.setHasFixedSize(true);
        mClosedOrdersRecyclerView.setAdapter(adapter);
        mClosedOrdersRecyclerView.addOnScrollListener(new EndlessScrollListener(llm) {
            @Override
            public int getVisibleThreshold() {
                return pageSize;
            }

            @Override
            public boolean isLoading() {
                return noMorePages;
            }

            @Override
            public boolean isLastPage() {
                return loadingNextPage;
            }

            @Override
            protected void loadMore() {
                // Indicamos que estamos cargando la siguiente pagina
                loadingNextPage = true;
                presenter.loadNextPage();
            }
        });

        // Informamos acerca de si ya no hay mas paginas
        if (size > 1) {
            // Hay mas de una pagina, incluimos un elemento para indicar que se carga la siguiente pagina
            adapter.addLoadingRow();
            noMorePages = false;
        } else {
            // Unica pagina de resultados
            noMorePages = true;
        }

        // Done after the adapter is attached, so the measure pass sees the rows.
        if (heightListener != null && reduced) {
            int contentHeight = getContentHeight();
            heightListener.onHeightMeasured(contentHeight);
        }
    }

    /**
     * The holder is null when that position is not currently laid out, and it is passed to
     * showInfoPopup as is.
     */
    @Override
    public void updateOrderItem(int position, String text) {
        if (adapter != null) {
            RecyclerView.ViewHolder vh = mClosedOrdersRecyclerView.findViewHolderForAdapterPosition(position);
            adapter.showInfoPopup(vh, text);
        }
    }

}
