/*
 * Static helpers that do not share state, except that getUTCTimeFromDate caches one UTC formatter
 * in a static field. They cover a Base64 round trip of strings, the device's country code and
 * language, the current time zone offset in whole hours, parsing and formatting dates in UTC, and
 * checking whether any installed app can send email.
 */
package com.elrelia.mobile.asimov.core.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.elrelia.mobile.asimov.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Utility class for miscellaneous helper methods
 */
public class SystemUtils {
    /**
     * Built on the first getUTCTimeFromDate call that gets a non-null date, then reused for every
     * later call.
     */
    private static SimpleDateFormat utcTimeFormat;

    public static String decodingString(String inputStr) {
        // The decoded bytes are turned into text with the platform default charset, the same
        // charset encodingString uses.
        byte[] decodeByte = Base64.decode(inputStr, Base64.DEFAULT);
        return new String(decodeByte);
    }

    public static String encodingString(String inputStr) {
        // With the DEFAULT flag the Base64 output ends with a line break.
        return Base64.encodeToString(inputStr.getBytes(), Base64.DEFAULT);
    }

    public static String getIsoCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String validateCountryCode = tm.getSimCountryIso();

        // Falls back to the default locale's country when the SIM gives no country code.
        if (TextUtils.isEmpty(validateCountryCode)) {
            validateCountryCode = Locale.getDefault().getCountry();
        }

        // Upper-cased, so "us" becomes "US".
        return validateCountryCode.toUpperCase();
    }

    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static int getTimeZoneOffsetInHours() {
        //offset in milliseconds
        long offsetInMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis());

        // toHours drops any partial hour, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
        return (int) TimeUnit.MILLISECONDS.toHours(offsetInMillis);
    }

    @Nullable
    public static Date getUTCDateFromString(String sourceDate, String pattern) {

        // English month and day names are used, and the text is read as UTC whatever the device
        // zone is.
        DateFormat resultDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        resultDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date result = null;
        try {
            result = resultDateFormat.parse(sourceDate);
        } catch (Exception e) {
            Logger.log("SystemUtils", "Failed to parse date to UTC with exception: " + e.getMessage(), Logger.ERROR);
        }

        // Null when parsing fails; the error is logged.
        return result;
    }

    public static String getUTCTimeFromDate(Date date) {
        if (date != null) {
            if (utcTimeFormat == null) {
                utcTimeFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
                utcTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            return utcTimeFormat.format(date);
        }
        // A null date gives an empty string.
        return "";
    }

    public static boolean isMailClientPresent(Context context) {
        boolean isMailPresent = false;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        PackageManager pm = context.getPackageManager();

        // True when at least one activity accepts an ACTION_SEND intent with the message/rfc822
        // type.
        List activities = pm.queryIntentActivities(intent, 0);
        if (activities.size() != 0) {
            isMailPresent = true;
        }

        return isMailPresent;
    }

}
