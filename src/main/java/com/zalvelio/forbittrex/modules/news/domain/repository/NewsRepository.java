/*
 * Provides the news sources listed in the bundled news.json asset and turns a chosen source's RSS
 * feed into news items. A single instance, built on the first getInstance call, loads the asset
 * once into a map keyed by source id; the listing methods read that map, and the selected list
 * also reads ids saved in app settings. fetchNews wraps the RSS parser in an Observable that
 * answers with a list, an empty one when the source is null or parsing fails. Two comparators sort
 * sources by name and items by date.
 */
package com.zalvelio.forbittrex.modules.news.domain.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import app.network.ExchangeEndpoint;
import com.zalvelio.forbittrex.modules.common.adapter.ApiClientProvider;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsConfigItem;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import app.core.AppSettings;

import app.util.MarketFormatUtils;

import rx.Observable;
import rx.Subscriber;

public class NewsRepository {
    private static NewsRepository sInstance = null;
    private Context mContext = null;


    private HashMap<String, NewsConfigItem> mNewsConfigItems;


    private NewsRepository() {

    }
    /**
     * Only the first call stores the context and loads the config; later calls return the same
     * instance and ignore their argument.
     */
    public static NewsRepository getInstance(Context context) {

        if (sInstance == null) {
            sInstance = new NewsRepository();
            sInstance.mContext = context;
            sInstance.init();
        }
        return sInstance;
    }

    /**
     * Field initializers run inside the private constructor, so this service is created before
     * getInstance assigns the context and calls init.
     */
    private NewsRepositoryService service = ApiClientProvider.getInstance().getRetrofit().create(NewsRepositoryService.class);

    private void init() {

        // The map must exist before loadNewsConfig, which puts each parsed entry into it.
        mNewsConfigItems = new HashMap<String, NewsConfigItem>();

        loadNewsConfig();
    }

    /**
     * Lists every loaded source in HashMap iteration order, which is not the order of news.json;
     * NameComparator can sort the result.
     */
    public ArrayList getNewsConfigItems() {

        ArrayList items=new ArrayList();

        if (mNewsConfigItems!=null)
        {
            for (Map.Entry<String, NewsConfigItem> entry : mNewsConfigItems.entrySet())
            {
                String key=entry.getKey();
                NewsConfigItem item=entry.getValue();

                items.add(item);
            }
        }

        return items;
    }

    /**
     * Maps the ids saved in settings to loaded sources, keeping the saved order; ids with no
     * loaded source are skipped and a repeated id adds the same source twice.
     */
    public ArrayList getSelectedConfigItems() {

        ArrayList items=new ArrayList();

        ArrayList<String> selectedItemsIds=AppSettings.getInstance(mContext).getSelectedNewsIds();

        if (selectedItemsIds!= null && !selectedItemsIds.isEmpty())
        {
            int numPairs=selectedItemsIds.size();

            for (int i=0; i<numPairs; i++)
            {
                String id=selectedItemsIds.get(i);

                if (mNewsConfigItems!=null && mNewsConfigItems.containsKey(id))
                {
                    items.add(mNewsConfigItems.get(id));
                }
            }
        }

        return items;
    }

    public void loadNewsConfig() {

        String jsonString=MarketFormatUtils.readAssetText(mContext, "news.json");

        // Malformed JSON makes fromJson throw before any put, so the catch below leaves the map
        // unchanged.
        try {

            // The TypeToken keeps the ArrayList element type that erasure would drop, so Gson
            // builds NewsConfigItem objects rather than maps.
            final Type configEntriesListType=new TypeToken<ArrayList<NewsConfigItem>>(){}.getType();
            ArrayList<NewsConfigItem> configItems =new Gson().fromJson(jsonString, configEntriesListType);

           if (configItems!=null)
           {
               for (NewsConfigItem item: configItems)
               {
                   // A later entry with the same id replaces the earlier one; the map is never
                   // cleared, so calling this again adds to what was loaded.
                   mNewsConfigItems.put(item.getId(), item);
               }
           }

        }catch (Exception ex){

        }
    }

    public Observable fetchNews(NewsConfigItem newsConfigItem) {

        return Observable.create(new Observable.OnSubscribe<ArrayList<NewsItem>>()
        {
            @Override
            public void call(final Subscriber<? super ArrayList<NewsItem>> subscriber) {

                try
                {
                    // A null source completes at once with an empty list instead of reaching the
                    // parser.
                    if (newsConfigItem==null)
                    {
                        subscriber.onNext(new ArrayList<NewsItem>());
                        subscriber.onCompleted();

                        return;
                    }

                    String feedUrl =ExchangeEndpoint.resolve(newsConfigItem.getFeed());
                    Parser parser = new Parser();
                    parser.onFinish(new Parser.OnTaskCompleted() {

                        //what to do when the parsing is done
                        @Override
                        public void onTaskCompleted(ArrayList<Article> list) {
                            ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();

                            if (list != null) {
                                for (Article curItem : list) {
                                    NewsItem item = new NewsItem();

                                    item.setTitle(curItem.getTitle());
                                    item.setAuthor(curItem.getAuthor());
                                    item.setLink(curItem.getLink());
                                    item.setPubDate(curItem.getPubDate());
                                    item.setDescription(curItem.getDescription());
                                    item.setContent(curItem.getContent());
                                    item.setImage(curItem.getImage());

                                    // Each item is stamped with the configured source's name and
                                    // icon so it shows where it came from.
                                    item.setSourceTitle(newsConfigItem.getName());
                                    item.setSourceImage(newsConfigItem.getIcon());

                                    newsItems.add(item);
                                }
                            }


                            subscriber.onNext(newsItems);
                            subscriber.onCompleted();
                        }

                        //what to do in case of error
                        @Override
                        public void onError() {


                            // A parser error is reported as an empty list followed by completion;
                            // this Observable never calls onError.
                            subscriber.onNext(new ArrayList<NewsItem>());
                            subscriber.onCompleted();
                        }
                    });

                    try
                    {
                        parser.execute(feedUrl);
                    }
                    catch (Exception ex)
                    {

                    }
                }
                catch (Exception ex)
                {
                    subscriber.onNext(new ArrayList<NewsItem>());
                    subscriber.onCompleted();
                }
            }
        });
    }



    public interface NewsRepositoryService {



    }

    /**
     * Orders sources by name ignoring case via toLowerCase, so "beta" against "Alpha" compares
     * "beta" with "alpha" and Alpha sorts first; if either name is null it returns -1.
     */
    public static class NameComparator implements Comparator<NewsConfigItem> {

        @Override
        public int compare(NewsConfigItem pair1, NewsConfigItem pair2)
        {
            if (pair1.getName() == null || pair2.getName() == null) {
                return -1;
            } else {
                return pair1.getName().toLowerCase().compareTo(pair2.getName().toLowerCase());
            }
        }
    }

    /**
     * Sorts newest first: an item published later compares as -1 and so comes before an earlier
     * one; equal dates give 0, and a null pubDate throws NullPointerException.
     */
    public static class NewsDateComparator implements Comparator<NewsItem> {

        @Override
        public int compare(NewsItem item1, NewsItem item2)
        {
            if (item1.getPubDate().after(item2.getPubDate()))
                return -1;
            else if (item1.getPubDate().before(item2.getPubDate()))
                return 1;
            else
                return 0;
        }
    }
}
