/*
 * Loads news sources and news, and stores which sources the user selected. loadNewsConfigs marks
 * each known source as selected or not and sorts the sources by name. loadNews combines the feeds
 * of all selected sources through RxJava, keeps up to five items per feed, sorts the merged list
 * by date and hands it to the callback. toggleSource saves a source's selected flag to settings.
 */
package app.news;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsConfigItem;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;
import com.zalvelio.forbittrex.modules.news.domain.repository.NewsRepository;

import app.base.SchedulerPair;
import app.core.AppSettings;
import app.news.callback.NewsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.FuncN;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
public class NewsLoader extends SchedulerPair {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context = null;
    /**
     * Holds a load while it runs: loadNews adds its subscriber on start and removes it on
     * completion or error.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public NewsLoader(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }

    /**
     * Returns every known config, with selected set exactly when its id is among the selected
     * configs' ids. Example: known A, B and C with A and C selected leaves B unselected. The list
     * is sorted in place by NameComparator.
     */
    public ArrayList loadNewsConfigs() {
        ArrayList allItems = NewsRepository.getInstance(this.context).getNewsConfigItems();
        ArrayList selectedItems = NewsRepository.getInstance(this.context).getSelectedConfigItems();
        ArrayList checkIds = new ArrayList();
        for (NewsConfigItem item : (ArrayList<NewsConfigItem>) selectedItems) {
            checkIds.add(item.getId());
        }
        for (NewsConfigItem item : (ArrayList<NewsConfigItem>) allItems) {
            if (checkIds.contains(item.getId())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        Collections.sort(allItems, new NewsRepository.NameComparator());
        return allItems;
    }

    public void loadNews(NewsCallback callback) {
        // With no selected source, the callback gets null at once and nothing is fetched.
        ArrayList<NewsConfigItem> items = NewsRepository.getInstance(this.context).getSelectedConfigItems();
        if (items == null || items.isEmpty()) {
            if (callback != null) {
                callback.onNewsLoaded(null);
            }
            return;
        }
        List<Observable<ArrayList<NewsItem>>> newsFeedObservables = new ArrayList<>();
        for (NewsConfigItem configItem : items) {
            Observable<ArrayList<NewsItem>> newsFeedObservable = NewsRepository.getInstance(this.context).fetchNews(configItem);
            newsFeedObservables.add(newsFeedObservable);
        }
        if (this.subscriptions == null) {
            if (callback != null) {
                callback.onNewsLoaded(null);
            }
            return;
        }
            // zip emits once every feed has emitted; if any feed fails, the callback gets null. If
            // a feed completes without emitting, zip emits nothing and the callback is not called.
            Observable.zip(newsFeedObservables, new FuncN<ArrayList<NewsItem>>() {
                @Override
                public ArrayList<NewsItem> call(Object... feeds) {
                    ArrayList<NewsItem> allItems = new ArrayList<>();
                    for (Object obj : feeds) {
                        ArrayList<NewsItem> currentFeed = (ArrayList<NewsItem>)obj;
                        if (currentFeed != null) {
                            // Takes at most the first five items of each feed. Example: feeds of
                            // 8, 2 and 5 items give 5 + 2 + 5 = 12 items; a null feed adds
                            // nothing.
                            int maxItems = 5;
                            int i = 0;
                            for (NewsItem item : currentFeed) {
                                if (i >= maxItems) {
                                    break;
                                }
                                allItems.add(item);
                                i++;
                            }
                        }
                    }
                    return allItems;
                }
            })
            .subscribeOn(observeScheduler)
            .observeOn(subscribeScheduler)
            .subscribe(new Subscriber<ArrayList<NewsItem>>() {
                @Override
                public void onStart() {
                    // Being in the composite lets clearing it unsubscribe a load that is still
                    // running.
                    NewsLoader.this.subscriptions.add(this);
                }
                @Override
                public void onCompleted() {
                    NewsLoader.this.subscriptions.remove(this);
                }
                @Override
                public void onError(Throwable e) {
                    NewsLoader.this.subscriptions.remove(this);
                    GenericError error = new GenericError();
                    if (callback != null) {
                        callback.onNewsLoaded(null);
                    }
                }
                @Override
                public void onNext(ArrayList<NewsItem> allItems) {
                    onNewsLoaded(allItems);
                }
                // Sorts in place by NewsDateComparator; an empty list is passed on as is, not as
                // null.
                public void onNewsLoaded(ArrayList<NewsItem> allItems) {
                    if (allItems != null && !allItems.isEmpty()) {
                        Collections.sort(allItems, new NewsRepository.NewsDateComparator());
                    }
                    if (callback != null) {
                        callback.onNewsLoaded(allItems);
                    }
                }
            });
    }

    /**
     * Saves the item's current flag: a selected item's id is added to the settings' sources and an
     * unselected one's is removed. A null item is ignored.
     */
    public void toggleSource(NewsConfigItem item) {
        if (item == null) {
            return;
        }
        if (item.isSelected()) {
            AppSettings.getInstance(this.context).addNewsSource(item.getId());
        } else {
            AppSettings.getInstance(this.context).removeNewsSource(item.getId());
        }
    }
}
