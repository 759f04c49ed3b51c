/*
 * Hosts three tabs, news, blogs and videos, each shown as a fragment in the newsRootLayout
 * container. Button taps are passed to a presenter; each show method marks its own button
 * selected, replaces the container's fragment with a new instance and reports that fragment to the
 * presenter. The presenter is built last in onCreate and receives onPause, onResume and, in
 * onDestroy after the views are unbound, onStop.
 */
package com.zalvelio.forbittrex.modules.news.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.BlogsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.NewsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.VideosFragment;

import app.base3.ThemedActivity;

import lists.PagingListener;

import app.news.presenter.NewsTabsPresenter;

public class NewsRDActivity extends ThemedActivity implements PagingListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;

    @BindView(R.id.newsButton)
    ViewGroup mNewsButton;
    @BindView(R.id.blogsButton)
    ViewGroup mBlogsButton;
    @BindView(R.id.videosButton)
    ViewGroup mVideosButton;


    /**
     * Holds this activity and is passed to the presenter.
     */
    private Context context;
    private Unbinder unbinder;

    private NewsTabsPresenter presenter;



    @OnClick(R.id.newsButton)
    public void onNewsButtonPressed()
    {

        // The presenter is assigned only at the end of onCreate, so a tap before then is ignored.
        if (presenter!=null)
            presenter.onNewsTabSelected();

    }

    @OnClick(R.id.blogsButton)
    public void onBlogsButtonPressed()
    {

        if (presenter!=null)
            presenter.onBlogsTabSelected();
    }

    @OnClick(R.id.videosButton)
    public void onVideosButtonPressed()
    {

        if (presenter!=null)
            presenter.onVideosTabSelected();

    }

    @Override
    public void showNewsTab()
    {

        // Exactly one of the three buttons is marked selected, matching the tab being shown.
        mNewsButton.setSelected(true);
        mBlogsButton.setSelected(false);
        mVideosButton.setSelected(false);


        // A new fragment replaces whatever the container held, so state in the previous tab's
        // fragment is not kept; the class name serves as its tag.
        Fragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        // News and videos pass isHidden as true, while the blogs tab passes false.
        bundle.putBoolean("isHidden", true);
        newsFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fT = fragmentManager.beginTransaction();

        fT.replace(R.id.newsRootLayout, newsFragment, NewsFragment.class.getName());
        // commit only schedules the transaction, so the fragment handed to the presenter on the
        // next line may not be attached yet.
        fT.commit();

        presenter.setCurrentFragment(newsFragment);
    }

    @Override
    public void showBlogsTab()
    {
        mNewsButton.setSelected(false);
        mBlogsButton.setSelected(true);
        mVideosButton.setSelected(false);


        Fragment newsFragment = new BlogsFragment();
        Bundle bundle = new Bundle();
        // Unlike the other two tabs, blogs gets isHidden false.
        bundle.putBoolean("isHidden", false);
        newsFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fT = fragmentManager.beginTransaction();
        fT.replace(R.id.newsRootLayout, newsFragment,  BlogsFragment.class.getName());
        fT.commit();

        presenter.setCurrentFragment(newsFragment);
    }

    @Override
    public void showVideosTab()
    {
        mNewsButton.setSelected(false);
        mBlogsButton.setSelected(false);
        mVideosButton.setSelected(true);


        Fragment newsFragment = new VideosFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHidden", true);
        newsFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fT = fragmentManager.beginTransaction();
        fT.replace(R.id.newsRootLayout, newsFragment,  VideosFragment.class.getName());
        fT.commit();

        presenter.setCurrentFragment(newsFragment);
    }

    /**
     * Views must be bound before the toolbar and title are used, and the presenter is created and
     * started last; this method itself shows no tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_rd);

        unbinder= ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context=this;

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");


        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setClickable(false);
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The screen title uses the blogs section string whichever tab is open.
        mToolbarTitle.setText(getString(R.string.blogs_section_title));

        presenter= new NewsTabsPresenter(this, context, this);

        presenter.onStart();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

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
            // The toolbar's up arrow arrives as android.R.id.home and acts as back; other menu
            // items return false.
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

        // Unlike the feed selection screen, resume is forwarded as onResume, not onRefresh.
        presenter.onResume();
    }
}
