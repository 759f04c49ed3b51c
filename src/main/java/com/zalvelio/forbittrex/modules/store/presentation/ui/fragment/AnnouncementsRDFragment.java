/*
 * Fragment hosted by MainRDActivity that lists announcement messages as cards. onActivityCreated
 * applies the app locale and creates a WatchlistPresenter, which answers through showBots with a
 * list of strings. Each string is inflated into a card and appended to the container, with links
 * made clickable when URLs are found. The hidden flag controls whether this fragment builds the
 * options menu. Pause, resume, visibility and destroy events are forwarded to the presenter, and
 * reloadAnnouncements restarts its sync.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base4.InflatedFragment;

import app.callbacks.BotListView;

import app.presenter.WatchlistPresenter;

import app.util.MarketFormatUtils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

public class AnnouncementsRDFragment extends InflatedFragment implements BotListView {



    private MainRDActivity mainActivity;
    private Unbinder unbinder;
    private WatchlistPresenter presenter;
    /**
     * Mirrors onHiddenChanged. While it is true, onCreateOptionsMenu leaves the menu alone.
     */
    private boolean hidden;


    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.announcementsContainer)
    ViewGroup mAnnouncementsContainer;


    @Override
    public void showEmpty() {
        // Only shows the empty view; no code here hides it again.
        mEmptyView.setVisibility(View.VISIBLE);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a MainRDActivity, otherwise this cast throws ClassCastException.
        this.mainActivity = (MainRDActivity) getActivity();
        final Context localeContext = mainActivity.getBaseContext();
        // Applied before the presenter is created and reloads, so content loaded afterwards uses
        // the app locale.
        MarketFormatUtils.applyAppLocale(localeContext);

        this.presenter = new WatchlistPresenter(this,context,mainActivity,this);
        presenter.reload();
        // Starts out visible, so the options menu can be built.
        this.hidden = false;
        mainActivity.hideTitle();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is built only once the activity is known, an inflater is supplied and the
        // fragment is visible. Otherwise the existing menu is left untouched.
        if (mainActivity == null || inflater == null || hidden) {
            return;
        }

        // Removes items added by the activity or by other fragments, so only this fragment's menu
        // shows.
        menu.clear();
        inflater.inflate(R.menu.other_apps_fragment_menu, menu);

    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns false for every item, so selection passes on to other handlers.
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View result = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_announcements_rd);
        // Binds the fields to the view just returned. mAnnouncementsContainer and the other views
        // are null until this runs.
        unbinder = ButterKnife.bind(this,result);

        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(presenter!=null){
            // Sync stops before the views are unbound, because presenter callbacks write into
            // those views.
            presenter.stopSync();
        }

        if( unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);

        this.hidden = hidden;

        // Becoming visible resumes the presenter, but becoming hidden does not pause it.
        if (!hidden && presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is created in onActivityCreated, which runs before onResume and onPause.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }


    @Override
    public void showBots(ArrayList list) {
        // Every element must be a String, or the cast throws. Cards are appended, so earlier cards
        // remain; for example, two calls with two strings each leave four cards.
        for (String winner : (ArrayList<String>) list) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View announcementItem = inflater.inflate(R.layout.announcement_layout, null);
            View containerView = announcementItem.findViewById(R.id.card_container);
            TextView messageText = (TextView)  announcementItem.findViewById(R.id.message);
            // When at least one URL is found, LinkMovementMethod makes link spans in the text
            // respond to taps; either way the text is the same.
            String[] urls = MarketFormatUtils.extractWebUrls(winner);
            if(urls!=null && urls.length>0) {
                messageText.setText(winner);
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                messageText.setText(winner);
            }
            mAnnouncementsContainer.addView(announcementItem);
        }
    }

    /**
     * Has no effect until onActivityCreated has created the presenter.
     */
    public void reloadAnnouncements(){
        if(presenter!=null){
            presenter.startSync();
        }
    }
}
