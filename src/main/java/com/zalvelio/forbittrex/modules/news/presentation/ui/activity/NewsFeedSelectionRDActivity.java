/*
 * Shows news sources in two lists, selected and unselected, and passes each tap to a presenter.
 * The presenter is built in onCreate after the views are bound and drives the screen through
 * onListsLoaded, showLoading, hideLoading and onError; onPause and onResume are forwarded to it,
 * and onDestroy unbinds the views before stopping it.
 */
package com.zalvelio.forbittrex.modules.news.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsConfigItem;

import java.util.ArrayList;

import app.base3.ThemedActivity;

import app.news.presenter.NewsFeedsPresenter;

import lists.PairsListener;

import news.ui.NewsConfigAdapter;

public class NewsFeedSelectionRDActivity extends ThemedActivity implements PairsListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;

    @BindView(R.id.newsSelectorSelectedRecyclerView)
    RecyclerView mNewsSelectorSelectedRecyclerView;
    @BindView(R.id.newsSelectorUnselectedRecyclerView)
    RecyclerView mNewsSelectorUnselectedRecyclerView;

    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    /**
     * Holds this activity; used as the adapters' context and passed to the presenter.
     */
    private Context context;
    private Unbinder unbinder;

    private NewsFeedsPresenter presenter;



    private NewsConfigAdapter selectedAdapter;
    private NewsConfigAdapter unselectedAdapter;


    /**
     * Called by the presenter with both lists; each call builds new adapters and layout managers
     * that replace the previous ones, and a tap in either list goes to the same
     * presenter.onFeedToggled.
     */
    @Override
    public void onListsLoaded(ArrayList selectedItems, ArrayList unselectedItems) {

        selectedAdapter = new NewsConfigAdapter(context, selectedItems);

        selectedAdapter.setClickListener(new NewsConfigAdapter.NewsConfigClickListener() {

            @Override
            public void onConfigChanged(NewsConfigItem pair) {

                presenter.onFeedToggled(pair);
            }
        });

        LinearLayoutManager mySelectedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mNewsSelectorSelectedRecyclerView.setLayoutManager(mySelectedLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter content changes do not alter the list's
        // own size, letting it skip a relayout.
        mNewsSelectorSelectedRecyclerView.setHasFixedSize(true);
        mNewsSelectorSelectedRecyclerView.setAdapter(selectedAdapter);




        unselectedAdapter = new NewsConfigAdapter(context, unselectedItems);
        unselectedAdapter.setClickListener(new NewsConfigAdapter.NewsConfigClickListener() {

            @Override
            public void onConfigChanged(NewsConfigItem pair) {

                presenter.onFeedToggled(pair);
            }
        });

        LinearLayoutManager myUnselectedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mNewsSelectorUnselectedRecyclerView.setLayoutManager(myUnselectedLayoutManager);
        mNewsSelectorUnselectedRecyclerView.setHasFixedSize(true);
        mNewsSelectorUnselectedRecyclerView.setAdapter(unselectedAdapter);
    }


    @Override
    public void hideLoading()
    {
        // The view fields become null after unbind in onDestroy, so these checks keep a late
        // presenter callback from throwing.
        if (mLoadingView!=null)
            mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading()
    {
        if (mLoadingView!=null)
            mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message)
    {
        // Only mEmptyView is checked; mEmptyText is bound and unbound with it, so it is non-null
        // whenever mEmptyView is.
        if (mEmptyView!=null)
        {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyText.setText(message);
        }
    }


    /**
     * Order matters: the layout must be set before ButterKnife.bind finds views, the toolbar and
     * title need those bound views, and the presenter is created and started last so its callbacks
     * find the lists ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_feed_selection_rd);

        unbinder= ButterKnife.bind(this);

        // Keeps the display on while this screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context=this;

        setSupportActionBar(mToolbar);
        // The title is cleared on both the action bar and the toolbar and shown instead in the
        // custom title view below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");


        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setClickable(false);
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mToolbarTitle.setText(getString(R.string.news_selection_title));

        presenter= new NewsFeedsPresenter(this, context, this);

        presenter.onStart();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Views are released first; callbacks arriving afterwards rely on the null checks in
        // hideLoading, showLoading and onError.
        if (unbinder!=null)
            unbinder.unbind();

        if (presenter!=null)
            presenter.onStop();



    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up arrow arrives as android.R.id.home and acts as back; other items
            // return false.
            case android.R.id.home:
            {
                onBackPressed();
                return true;
            }

        }
        return false;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        presenter.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Calls presenter.onRefresh on every resume, including the first one right after onCreate.
        presenter.onRefresh();
    }
}
