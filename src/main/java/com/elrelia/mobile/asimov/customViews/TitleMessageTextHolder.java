/*
 * Holds string resource ids for a title, a message and a collapsed text. It looks the text up
 * through the application context each time a getter is called.
 */
package com.elrelia.mobile.asimov.customViews;

import com.elrelia.mobile.asimov.Application;

/**
 * Helper class to provide display texts for the TitleMessageTextView
 */
public class TitleMessageTextHolder {
    private int titleText;
    private int messageText;
    private int collapsedText;

    public TitleMessageTextHolder(int title, int message){
        this.titleText = title;
        this.messageText = message;
    }


    public TitleMessageTextHolder(int title, int message, int collapsedText){
        this(title, message);
        this.collapsedText = collapsedText;
    }

    public String getCollapsedText() {
        return Application.getContextFromApplicationClass().getString(collapsedText);
    }

    public String getMessageText() {
        // A message id of zero or less gives an empty string, so a message is optional.
        if (messageText > 0) {
            return Application.getContextFromApplicationClass().getString(messageText);
        } else {
            return "";
        }
    }

    public String getTitleText() {
        return Application.getContextFromApplicationClass().getString(titleText);
    }
}
