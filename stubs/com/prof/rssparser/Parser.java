// Stand-in for com.prof.rssparser.Parser (the RSS parser library is not served by the Maven
// registry here): downloads an RSS feed with OkHttp on a background thread, parses its <item>s
// (title, author, link, pubDate, description, content:encoded, image from <enclosure>,
// <media:content> or <media:thumbnail>) and reports the list on the main thread.
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Parser {
    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private OnTaskCompleted onComplete;

    public void onFinish(OnTaskCompleted onComplete) {
        this.onComplete = onComplete;
    }

    public void execute(final String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<Article> articles = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    articles = parse(response.body().string());
                }
            } catch (IOException | XmlPullParserException | RuntimeException e) {
                articles = null;
            }
            final ArrayList<Article> result = articles;
            main.post(() -> {
                if (onComplete == null) return;
                if (result != null) onComplete.onTaskCompleted(result);
                else onComplete.onError();
            });
        }, "rss-parser").start();
    }

    /** The items of an RSS document. */
    public static ArrayList<Article> parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParser xpp = Xml.newPullParser();
        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xpp.setInput(new StringReader(xml));
        ArrayList<Article> articles = new ArrayList<>();
        Article current = null;
        for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                if ("item".equalsIgnoreCase(name)) {
                    current = new Article();
                } else if (current != null) {
                    switch (name.toLowerCase(Locale.ROOT)) {
                        case "title": current.setTitle(xpp.nextText().trim()); break;
                        case "author":
                        case "dc:creator": current.setAuthor(xpp.nextText().trim()); break;
                        case "link": current.setLink(xpp.nextText().trim()); break;
                        case "pubdate": current.setPubDate(parseDate(xpp.nextText().trim())); break;
                        case "description": current.setDescription(xpp.nextText().trim()); break;
                        case "content:encoded": current.setContent(xpp.nextText().trim()); break;
                        case "enclosure":
                        case "media:content":
                        case "media:thumbnail":
                            String image = xpp.getAttributeValue(null, "url");
                            if (image != null && current.getImage() == null) current.setImage(image);
                            break;
                        default:
                            break;
                    }
                }
            } else if (event == XmlPullParser.END_TAG && "item".equalsIgnoreCase(xpp.getName()) && current != null) {
                articles.add(current);
                current = null;
            }
        }
        return articles;
    }

    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
