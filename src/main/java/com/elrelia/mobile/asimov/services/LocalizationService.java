/*
 * Picks between UK and US locales for the app and turns distances and speeds into display strings,
 * using kilometre or mile units based on the "distanceInMiles" setting. UpdateLocale rewrites the
 * default locale and the resource configuration, and getCurrentLocale reads the locale back with
 * the same UK-or-US rule. The instance methods read the setting through Configurator on each call
 * rather than caching it. They resolve text through getString, which prefers the current activity
 * context over the application context. onStart and onStop do no work and report success.
 */
package com.elrelia.mobile.asimov.services;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class LocalizationService extends AbstractComponent {

    private static Locale locale = null;

    @Override
    protected boolean onStart()
    {
        return true;
    }

    @Override
    protected boolean onStop()
    {
        return true;
    }

    /**
     * Any configured locale other than en_GB (compared case-insensitively by its toString form) is
     * replaced by Locale.US, so a French configuration ends up as en_US. The chosen locale becomes
     * the JVM default and is written into the base context's resource configuration, so later
     * resource lookups and default-locale formatting follow it.
     */
    public static void UpdateLocale(Application context)
    {
        final Resources resources = context.getBaseContext().getResources();

        // Change locale settings in the app.
        final Configuration conf = resources.getConfiguration();
        //keep UK locale if configured, otherwise use US locale
        Locale locale = Locale.UK;
        if(!conf.locale.toString().equalsIgnoreCase(locale.toString()))
        {
            locale = Locale.US;
        }
        //change default locale
        Locale.setDefault(locale);

        //change default locale
        Locale.setDefault(locale);
        //update configuration locale
        conf.locale = locale;
        //update resources according to config
        context.getBaseContext().getResources().updateConfiguration(conf, context.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Uses the same rule as UpdateLocale but reads the application context's configuration: UK
     * only when it is en_GB, and US for everything else.
     */
    public static Locale getCurrentLocale()
    {
        Resources resources = Application.getContextFromApplicationClass().getResources();
        final Configuration conf = resources.getConfiguration();
        if(conf.locale.toString().equalsIgnoreCase(Locale.UK.toString()))
        {
            return Locale.UK;
        }
        return Locale.US;
    }

    /**
     * Plural lookup through the application context's resources; quantity selects the plural form
     * and formatArgs fill the chosen string.
     */
    private String getQuantityString(int resId, int quantity, Object... formatArgs) {
        return Application.getContextFromApplicationClass().getResources().getQuantityString(resId, quantity, formatArgs);
    }

    /**
     * An activity context is used when one is available; otherwise the application context
     * resolves the resource.
     */
    private String getString(int resId, Object... formatArgs) {
        Context context = ((Application)Application.getContextFromApplicationClass()).getActivityContext();
        if (context != null){
            return context.getString(resId, formatArgs);
        }
        else{
            return Application.getContextFromApplicationClass().getString(resId, formatArgs);
        }
    }

    /**
     * In miles mode the value goes through getDistanceLocalizedString and is inserted as a plain
     * double string. In kilometre mode a positive value that is not a multiple of ten is rounded
     * half-up to two decimals and its trailing zeros are dropped, so 12.345 becomes "12.35" and
     * 15.0 becomes "15". A positive multiple of ten keeps Java's double form, so 20.0 stays
     * "20.0". Zero or any negative value prints "0".
     */
    public String getDistanceFormatted(double meters){
        if (Configurator.get().getBoolean("distanceInMiles")){
            return getString(R.string.global_distanceMiles, getDistanceLocalizedString(meters));
        }

        String distanceFormat;
        if(meters > 0 && (meters % 10 != 0)) {
            BigDecimal bd = BigDecimal.valueOf(meters);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            bd = bd.stripTrailingZeros();
            distanceFormat = bd.toPlainString();
        } else {
            distanceFormat = meters > 0 ? String.valueOf(meters) : "0";
        }

        return getString(R.string.global_distanceKm,
                distanceFormat);
    }

    /**
     * Example in miles mode: 10 is scaled to about 6.2137 and printed as "6.2" with the mi unit. A
     * negative input is clamped first and prints "0.0". The DecimalFormat takes the default
     * locale's symbols, which UpdateLocale sets.
     */
    public String getDistanceFormattedDrivingScreenC(double distance) {
        boolean isMile = Configurator.get().getBoolean("distanceInMiles");
        if (isMile) {
            distance *= 0.62137119166667; // km to mile
        }

        if (distance < 0) {
            distance = 0;
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        return getString(isMile ? R.string.formatted_measurement_unit_mi : R.string.global_distanceKm, decimalFormat.format(distance));
    }

    /**
     * In miles mode the value is multiplied by the factor and rounded half-up to two decimals, so
     * 10 becomes 6.21. Otherwise it is returned unchanged and unrounded.
     */
    public double getDistanceLocalized(double meters){
        if (Configurator.get().getBoolean("distanceInMiles")){
            BigDecimal bd = BigDecimal.valueOf(meters*0.62137119166667); // km to mile
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            bd = bd.stripTrailingZeros();
            return bd.doubleValue();
        }
        return meters;
    }

    /**
     * Uses String.valueOf on the double, so 6.21 gives "6.21" and 20 gives "20.0".
     */
    public String getDistanceLocalizedString(double meters){
        return String.valueOf(getDistanceLocalized(meters));
    }

    public String getDistanceMeasure(){
        if (Configurator.get().getBoolean("distanceInMiles")){
            return getString(R.string.global_distanceMeasureMi);
        }
        return getString(R.string.global_distanceMeasureKm);
    }

    /**
     * Uses the mi_h and km_h resources, which are not the ones getSpeedMeasure returns.
     */
    public String getFleetSpeedMeasure(){
        if (Configurator.get().getBoolean("distanceInMiles")){
            return getString(R.string.mi_h);
        }
        else{
            return getString(R.string.km_h);
        }
    }

    /**
     * The converted speed is passed unrounded, so how it appears depends on the format specifiers
     * in the two string resources; 100 in miles mode passes about 62.137.
     */
    public String getSpeedFormatted(double kmh){
        if (Configurator.get().getBoolean("distanceInMiles")){
            return getString(R.string.global_speedMph, getSpeedLocalized(kmh));
        }
        return getString(R.string.global_speedKmh, getSpeedLocalized(kmh));
    }

    /**
     * Resolves the same two resources as getSpeedMeasure.
     */
    public String getSpeedFormattedPostFix(){
        if (Configurator.get().getBoolean("distanceInMiles")){
            return getString(R.string.global_speedMeasureMph);
        }
        return getString(R.string.global_speedMeasureKmh);
    }

    /**
     * Converts without rounding: 100 becomes 62.137119166667 in miles mode.
     */
    public double getSpeedLocalized(double kmh){
        if (Configurator.get().getBoolean("distanceInMiles")){
            kmh = kmh*0.62137119166667; // km to mile
        }
        return kmh;
    }

    public String getSpeedMeasure(){
        if (Configurator.get().getBoolean("distanceInMiles")){
            return getString(R.string.global_speedMeasureMph);
        }
        return getString(R.string.global_speedMeasureKmh);
    }

    /**
     * Always groups with Locale.ENGLISH separators, whatever the default locale is, so 1234567
     * becomes "1,234,567".
     */
    public static String nFormat(int number) {
        return NumberFormat.getInstance(Locale.ENGLISH).format(number);
    }
}
