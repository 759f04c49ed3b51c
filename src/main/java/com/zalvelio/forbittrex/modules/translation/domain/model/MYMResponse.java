package com.zalvelio.forbittrex.modules.translation.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the MyMemory translation API (GET https://api.mymemory.translated.net/get?q=..&langpair=..).
 */
public class MYMResponse {

    @SerializedName("responseData")
    private ResponseData responseData;
    @SerializedName("responseStatus")
    private int responseStatus;
    @SerializedName("quotaFinished")
    private boolean quotaFinished;

    public ResponseData getResponseData() {
        return responseData;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public boolean isQuotaFinished() {
        return quotaFinished;
    }

    public static class ResponseData {
        @SerializedName("translatedText")
        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
