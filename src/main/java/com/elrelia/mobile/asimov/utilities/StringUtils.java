package com.elrelia.mobile.asimov.utilities;

import android.os.Build;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtils {

    /**
     * Joins string array into a single string with ';' separator
     */
    public static String stringArrayToString(String[] arr) {
        return stringArrayToString(arr, ';');
    }

    /**
     * Commas become ';' so either separator splits. A null str throws here.
     */
    public static String[] stringToStringArr(String str) {
        str = str.replace(',', ';');
        return stringToStringArr(str, ";");
    }


    /**
     * Joins string array with the given separator i.e. String[] a = {"1","2"} with ',' will become "1,2"
     */
    public static String stringArrayToString(String[] arr, char separator) {
        if (null == arr)
            return null;

        // A single element is returned as-is, even when it is null.
        if(arr.length == 1){
            return arr[0];
        }

        // An empty array returns an empty string. Null elements append "null".
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < arr.length; ++i) {
            ret.append(arr[i]);
            ret.append(separator);
        }
        if (ret.length() > 0)
            ret.deleteCharAt(ret.length() - 1); // deleting last separator

        return ret.toString();
    }


    /**
     * The second parameter is ignored. A comma wins over ';': "a,b;c" gives ["a", "b;c"].
     */
    public static String[] stringToStringArr(String str,boolean unused){
        String regex = ",";
        if(str.contains(regex)){
            return stringToStringArr(str, ",");
        }else if(str.contains(";")){
            return stringToStringArr(str,";");
        }else{
            // No separator gives a single element, so "" gives [""]. A null str throws at
            // contains.
            String[] array = new String[1];
            array[0] = str;
            return array;
        }
    }

    /**
     * Each char of regex is a delimiter and empty tokens are dropped: "a;;b" gives ["a", "b"].
     * Input that isNullOrEmpty treats as empty, such as "?;", returns null.
     */
    private static String[] stringToStringArr(String str,String regex) {
        if (isNullOrEmpty(str))
            return null;

        String[] results = null;
        Vector bits = new Vector();
        StringTokenizer tok_enum = new StringTokenizer(str,regex);
        while (tok_enum.hasMoreElements()) {
            bits.add((String)tok_enum.nextElement());
        }
        // For example "," survives isNullOrEmpty but yields no tokens, so it returns [","].
        if (bits.isEmpty()) { //no tokens found, so keep the whole string as the only value
            bits.add(str);
        }
        results = new String[bits.size()];
        bits.copyInto(results);
        return results;
    }

    /**
     * Lowercases the rest, so "hELLO" gives "Hello". By contrast, capitalize("hELLO") gives
     * "HELLO".
     */
    public static String cap(String s) {
        if(s == null || s.length() == 0)
            return "";
        s = s.toLowerCase();
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * returns string with first capital letter
     */
    public static String capitalize(String s) {
        if(s == null || s.length() == 0)
            return "";
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This match is case-sensitive. It avoids repeating the manufacturer when the model
        // already starts with it.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /* Note: will return true if string contains only the marks ? < > & " ' ; and/or spaces and/or control characters.
    */
    public static boolean isNullOrEmpty(String str) {
        if(str == null)
            return true;
        
        // For example " <?> " cleans to "" and counts as empty.
        String strClean = str
            .trim()
            .replace("?","")
            .replace("<","")
            .replace(">","")
            .replace("&","")
            .replace("\"","")
            .replace("'","")
            .replace(";","")
            .trim();
        
        return strClean.length() == 0;
    }

    /* Note: will return true if string contains only spaces or control characters */
    public static boolean isNullOrBlank(String str) {
        return ((str == null) || (str.trim().length() == 0));
    }
}
