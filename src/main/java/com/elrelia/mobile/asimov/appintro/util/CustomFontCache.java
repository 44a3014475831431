package com.elrelia.mobile.asimov.appintro.util;

import android.content.Context;
import android.graphics.Typeface;

import com.elrelia.mobile.asimov.Logger;

import java.util.Hashtable;

public class CustomFontCache {
    private final static String TAG = CustomFontCache.class.getName();
    private static final Hashtable<String, Typeface> fCache = new Hashtable<>();

    /**
     * Returns the Typeface for the given asset path, caching it after the first load.
     *
     * @param name    name of the font.
     * @param context to lookup for the Typeface
     * @return Typeface resource specified by name, or null if it could not be loaded.
     */
    public static Typeface get(String name, Context context) {
        // Hashtable.get throws NullPointerException for a null name, outside the try. The check
        // and the load are not atomic, so two threads may both load the same font.
        Typeface tf = fCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
                if(tf !=null) {
                    fCache.put(name, tf);
                }
            }
            catch (Exception e) {
                if ("".equals(name)) {
                    Logger.log(TAG, "Empty path with exception : " + e.getMessage(), Logger.DEBUG);
                } else {
                    Logger.log(TAG, "Font (" + name + ") with exception: " + e.getMessage(), Logger.DEBUG);
                }
                // Failed loads are not cached, so a bad path is retried and logged on every call.
                return null;
            }
        }
        return tf;
    }
}
