/*
 * Parses a purchase-screen string of "key=value;" pairs into seven text fields, from title to
 * video link. It exposes them through getters and two checks for whether a value is present.
 * Fields start empty, unknown keys are ignored, and a null string leaves every field empty.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import app.util.MarketFormatUtils;

public class PurchaseScreenInfo {
    String mTitle = "";
    String mSubtitle = "";
    String mSubtitle2 = "";
    String mDescription = "";
    String mPriceTip = "";
    String mBottomTip = "";
    String mVideoLink = "";

    public PurchaseScreenInfo(String mPurchaseInfoStr) {
        if (mPurchaseInfoStr != null) {
            // Pairs are split on ";" and then on "=". Text after the first "=" is joined back with
            // "=", so "vdLk=a?b=c" keeps "a?b=c", and a pair with nothing after "=" is skipped.
            for (String purchase : mPurchaseInfoStr.split(";")) {
                String[] keyValue = purchase.split("=");
                if (keyValue.length >= 2) {
                    String key = keyValue[0];
                    String value = "";
                    for (int i = 1; i < keyValue.length; i++) {
                        if (!value.isEmpty()) {
                            value += "=";
                        }
                        value += keyValue[i];
                    }

                    // Turns the two characters backslash-n in any value into a line break before
                    // the value is stored.
                    value = value.replace("\\n", "\n");
                    // A repeated key keeps its last value.
                    switch (key) {
                        case "tit": // TITLE
                            mTitle = value;
                            break;
                        case "sbt": // SUBTITLE
                            mSubtitle = value;
                            break;
                        case "sbt2": // SUBTITLE
                            mSubtitle2 = value;
                            break;
                        case "dsc": // DESCRIPTION
                            mDescription = value;
                            break;
                        case "prTp": // PRICE TIP
                            mPriceTip = value;
                            break;
                        case "btTp": // BOTTOM TIP
                            mBottomTip = value;
                            break;
                        case "vdLk": // VIDEOLINK
                            mVideoLink = value;
                            break;
                    }
                }
            }
        }
    }

    public String getBottomTip() {
        return mBottomTip;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPriceTip() {
        return mPriceTip;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSubtitle2() {
        return mSubtitle2;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoLink() {
        return mVideoLink;
    }

    /**
     * Uses MarketFormatUtils.hasText, while hasVideoLink below only checks for null and empty with
     * String methods.
     */
    public boolean hasTitle() {
        return MarketFormatUtils.hasText(mTitle);
    }

    public boolean hasVideoLink() {
        return mVideoLink != null && !mVideoLink.isEmpty();
    }
}
