/*
 * Holds one feature entry shown for a product: title, description, a drawable resource id, and
 * optional link and video link. CoinProduct keeps a list of these.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class CoinProductFeatureItem {

    String mTitle = "";
    /**
     * Stays 0 until setImageDrawable is called.
     */
    int mImageDrawable = 0;
    String mDescription = "";
    /**
     * The link fields start as null, unlike the text fields, which start empty.
     */
    String mLink;
    String mVideoLink;


    public CoinProductFeatureItem() {
    }

    public String getDescription() {
        return mDescription;
    }

    public int getImageDrawable() {
        return mImageDrawable;
    }

    public String getLink() {
        return mLink;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoLink() {
        return mVideoLink;
    }

    public void setDescription(String value) {
        mDescription = value;
    }

    public void setImageDrawable(int drawable) {
        mImageDrawable = drawable;
    }

    public void setLink(String value) {
        mLink = value;
    }

    public void setTitle(String value) {
        mTitle = value;
    }

    public void setVideoLink(String value) {
        mVideoLink = value;
    }

}
