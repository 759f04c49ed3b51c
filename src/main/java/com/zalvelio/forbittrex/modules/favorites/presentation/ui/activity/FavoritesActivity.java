/*
 * Shows the favorites screen: a two-column grid of favorite items with drag-to-reorder, an add
 * button, and a toolbar menu whose edit and delete items switch between a browse mode and a
 * selection mode. The activity builds a FavoritesPresenter in onCreate and forwards clicks, menu
 * picks, drags and lifecycle events to it. The BotCallbacks methods below swap menu items, show
 * the empty view or take a new list. The adapter is created from the first list and reused after
 * that, so the grid and touch helper are set up once. Menu items exist only after
 * onCreateOptionsMenu, which is why the callbacks check them for null.
 */
package com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;

import java.util.ArrayList;

import adapters.FavoriteAdapter;
import app.base3.ThemedActivity;
import app.favorites.FavoritesPresenter;
import callbacks4.BotCallbacks;

public class FavoritesActivity extends ThemedActivity implements BotCallbacks {

    /**
     * Returned by ButterKnife.bind in onCreate; unbinding it in onDestroy sets the bound view
     * fields to null, which is why the callbacks test those fields before use.
     */
    private Unbinder binding;
    private Context context;
    private FavoritesPresenter presenter;
    /**
     * Set in onCreateOptionsMenu and null until the menu is built, so every callback that touches
     * these items checks them first.
     */
    private MenuItem editMenuItem;
    private MenuItem deleteMenuItem;
    /**
     * Created by the first onItemsLoaded call; while it is null, the selection-mode callbacks
     * leave the menu alone.
     */
    private FavoriteAdapter adapter;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle) TextView mToolbarTitle;
    @BindView(R.id.favoritesRecyclerView) RecyclerView mFavoritesRecyclerView;
    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;
    @BindView(R.id.errorView) ViewGroup mErrorView;
    @BindView(R.id.error_text) TextView mErrorText;
    @BindView(R.id.emptyView) ViewGroup mEmptyView;
    @BindView(R.id.empty_text) TextView mEmptyText;

    /**
     * The presenter is assigned only after binding in onCreate, so the click handler checks it.
     */
    @OnClick(R.id.addFavoriteButton)
    public void onAddFavoriteButtonClicked(){
        if(presenter != null) presenter.onAddClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Must follow setContentView, since binding looks the views up in the inflated layout; it
        // fills every @BindView field and hooks up the add button.
        binding = ButterKnife.bind(this);

        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = this;

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked, and the custom mToolbarTitle TextView shows the
        // title instead.
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setClickable(false);

        // Clears any compound drawables on the title view, leaving text only.
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mToolbarTitle.setText(getString(R.string.favorites_activity_title));

        // The code is passed to the presenter and stays 0 when the intent has no extras or has no
        // FROM_CODE entry.
        int from = 0;
        if (getIntent().getExtras()!=null) from = getIntent().getIntExtra("FROM_CODE", 0);

        presenter = new FavoritesPresenter(this, context, this, from);
        presenter.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 104: request code of the add-favorite screen
        if (requestCode == 104 && resultCode == RESULT_OK) {
            // Only a successful return from that screen reloads the list; a cancelled return keeps
            // the current items.
            presenter.reloadFavorites();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorites_activity_menu, menu);

        editMenuItem = menu.findItem(R.id.edit_favorites);
        deleteMenuItem = menu.findItem(R.id.delete_favorites);
        // Runs only after both menu items are looked up, so any callback it triggers can reach
        // them.
        presenter.updateEmptyState();

        return true;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (binding != null) binding.unbind();
        // Unbinding runs first, so view fields are already null during the presenter's shutdown;
        // the callbacks guard against that.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void onRetryRequested() {
        if (adapter != null) {
            adapter.setSelectable(false);
            if (deleteMenuItem != null) deleteMenuItem.setVisible(false);
        }
    }

    @Override
    public void onStarted() {
        if (editMenuItem != null){
            editMenuItem.setVisible(false);
        }
    }

    @Override
    public void onStopped() {
        if (adapter!=null){
            adapter.setSelectable(true);
            if (deleteMenuItem != null){
                deleteMenuItem.setVisible(true);
                Drawable deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
                DrawableCompat.setTint(DrawableCompat.wrap(deleteIcon),
                        getResources().getColor(R.color.white));
                deleteMenuItem.setIcon(deleteIcon);
            }
            if (editMenuItem != null) editMenuItem.setVisible(false);
        }
    }

    @Override
    public void onCleared() {
        if (editMenuItem != null){
            editMenuItem.setVisible(true);
            Drawable editIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit);
            DrawableCompat.setTint(DrawableCompat.wrap(editIcon),
                    getResources().getColor(R.color.white));
            editMenuItem.setIcon(editIcon);
        }
    }

    @Override
    public void onDone() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorString) {
        if (mEmptyView != null){
            mEmptyView.setVisibility(View.VISIBLE);
            if (mEmptyText != null) mEmptyText.setText(errorString);
        }
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        if (mFavoritesRecyclerView != null){
            if (adapter == null){
                adapter = new FavoriteAdapter(this, list);
                adapter.setListener(new FavoriteAdapter.OnFavoriteActionListener() {
                    @Override
                    public void onFavoriteClick(FavoriteItem item) {
                        presenter.onEditClicked(item);
                    }

                    @Override
                    public void onFavoriteSelected(FavoriteItem item) {
                        presenter.onItemClicked(item);
                    }

                    @Override
                    public void onFavoriteLongClick(FavoriteItem item) {
                        presenter.onItemLongClicked(item);
                    }
                });

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                mFavoritesRecyclerView.setLayoutManager(layoutManager);
                // Marks the RecyclerView's own size as independent of item changes.
                mFavoritesRecyclerView.setHasFixedSize(true);
                mFavoritesRecyclerView.setAdapter(adapter);

                // Dragging is allowed in all four directions, which a grid needs; the swipe flags
                // are 0, so onSwiped below is never triggered.
                ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                        new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
                            @Override
                            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder originViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                                // Example: dragging the item at position 3 over position 1 gives
                                // fromPosition 3 and toPosition 1. One drag can call onMove
                                // several times, once for each neighbour it passes.
                                int fromPosition = originViewHolder.getAdapterPosition();
                                int toPosition = targetViewHolder.getAdapterPosition();
                                // The move is shown right away and passed to the presenter to
                                // reorder its data; true is returned, since the move was applied
                                // here.
                                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                                presenter.onItemMoved(fromPosition, toPosition);
                                return true;
                            }

                            @Override
                            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                            }
                        };

                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
                itemTouchHelper.attachToRecyclerView(mFavoritesRecyclerView);
            }else{
                // Later loads reuse the adapter, the layout manager and the touch helper built
                // above.
                adapter.setItems(list);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each handled item returns true so the event is consumed; unknown ids return false and
        // are passed on.
        switch(id) {
            case R.id.edit_favorites:
                if(presenter != null) presenter.onLongPress();
                return true;
            case R.id.delete_favorites:
                if(presenter != null) presenter.deleteSelected();
                return true;
            case android.R.id.home:
                // The toolbar's up arrow behaves like the system back button.
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate.
        presenter.onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }
}
