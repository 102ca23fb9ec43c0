/*
 * Holds three channel string constants and two helpers that load a Raleway font from the app's
 * assets and apply it to a given TextView.
 */
package com.melvitra.onlybelievesongbook;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Constants {
    public static final String CHANNEL_ID = "only_believe";
    public static final String CHANNEL_NAME = "Only Believe";
    public static final String CHANNEL_DESC = "Only Believe Notifications";

    //FONT NORMAL TEXT
    public static void setNormalTypeFace(Context context, TextView textView){
        // A new Typeface is created from assets on every call, and the path is relative to the
        // assets folder.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "font/raleway.regular.ttf");
        textView.setTypeface(face);
    }

    //FONT BOLD TEXT
    public static void setBoldTypeFace(Context context, TextView textView){
        Typeface face = Typeface.createFromAsset(context.getAssets(), "font/raleway.bold.ttf");
        textView.setTypeface(face);
    }
}
