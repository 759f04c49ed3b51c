/*
 * Carries one parsed feed article together with the title and icon of the source it came from, and
 * derives a short summary from the article's HTML description.
 */
package com.zalvelio.forbittrex.modules.news.domain.model;

import java.util.Date;
import java.util.List;

public class NewsItem {


    private String title;
    private String author;
    private String link;
    /**
     * The repository's date comparator dereferences this, so items sorted with it need a non-null
     * date.
     */
    private Date pubDate;
    private String sourceTitle;
    private String sourceImage;
    private String description;
    private String content;
    private String image;
    private List<String> categories;

    /**
     * Returns the text from just after the first "<p>" through the end of the first "</p>", so
     * "<p>Hi</p> more" gives "Hi</p>"; a description without "<p>" is returned whole, and a null
     * one gives an empty string.
     */
    public String getSummary() {


        String summary="";

        if (description != null)
        {
            try
            {
                if (description.contains("<p>"))
                {
                    int startIndex=description.indexOf("<p>")+3;
                    int endIndex=description.indexOf("</p>")+4;

                    // Both indexes are at least 3 here, since "<p>" was found and a missing "</p>"
                    // gives -1 + 4; if "</p>" comes before "<p>", as in "</p><p>x" (7 and 4),
                    // substring throws and the catch leaves the summary empty.
                    if (startIndex>0 && endIndex>0)
                        summary=description.substring(startIndex, endIndex);
                }
                else
                    summary=description;
            }
            catch (Exception ex)
            {

            }
        }


        return summary;
    }

    public String getImage() {

        return image;
    }

    public String getLink() {

        return link;
    }

    public Date getPubDate() {

        return pubDate;
    }

    public String getSourceImage() {

        return sourceImage;
    }

    public String getSourceTitle() {

        return sourceTitle;
    }

    public String getTitle() {

        return title;
    }

    public void setAuthor(String author) {

        this.author = author;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public void setImage(String image) {

        this.image = image;
    }

    public void setLink(String link) {

        this.link = link;
    }

    public void setPubDate(Date pubDate) {

        this.pubDate = pubDate;
    }

    public void setSourceImage(String sourceImage) {

        this.sourceImage = sourceImage;
    }

    public void setSourceTitle(String sourceTitle) {

        this.sourceTitle = sourceTitle;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    /**
     * Labels the output "Article" and leaves out the source title and source image.
     */
    @Override
    public String toString() {

        return "Article{" +
                "title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", link='" + link + '\'' +
                ", pubDate=" + pubDate +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", categories=" + categories +
                '}';
    }
}
