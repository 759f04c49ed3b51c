/*
 * Plain error value holding a code, a message, a title and an optional ban duration in seconds.
 * Every constructor sets the title to an empty string, and the no-argument one also supplies a
 * fixed default code.
 */
package com.zalvelio.forbittrex.modules.common.domain.model;

public class GenericError {

    private String mErrorCode;
    private String mErrorMessage;
    private String mErrorTitle;
    /**
     * Stays 0 unless set through the (code, bannedSeconds) constructor; there is no setter for it.
     */
    private int mBannedSeconds = 0;
    private String mExchangeErrorCode = "";

    public GenericError() {
        this.mErrorCode = "ERROR_CODE_0000";
        this.mErrorTitle = "";
        this.mErrorMessage = "";
    }

    public String getErrorCode() {
        return this.mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public String getErrorTitle() {
        return this.mErrorTitle;
    }

    public GenericError(String errorCode, int bannedSeconds) {
        this.mErrorCode = errorCode;
        this.mErrorTitle = "";
        this.mErrorMessage = "";
        this.mBannedSeconds = bannedSeconds;
    }

    public GenericError(String errorCode, String errorMessage) {
        this.mErrorCode = errorCode;
        this.mErrorTitle = "";
        this.mErrorMessage = errorMessage;
    }

    public GenericError(String errorCode) {
        this.mErrorCode = errorCode;
        this.mErrorTitle = "";
        this.mErrorMessage = "";
    }

    /**
     * Sets the message and returns this same object, so it can be chained after a constructor.
     */
    public GenericError withErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
        return this;
    }

    public int getBannedSeconds() {
        return this.mBannedSeconds;
    }

    /**
     * setMessage, getMessage and getCode are aliases for the errorMessage and errorCode accessors.
     */
    public void setMessage(String message) {
        setErrorMessage(message);
    }

    public String getMessage() {
        return getErrorMessage();
    }

    public String getCode() {
        return getErrorCode();
    }
}
