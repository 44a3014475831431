/*
 * Pairs three phone number kinds with the matching Android ContactsContract Phone type constants
 * and a fixed label.
 */
package com.elrelia.mobile.asimov.domain;

import android.provider.ContactsContract.CommonDataKinds.Phone;

public enum PhoneNumberType {
    HOME {

        @Override
        public String getLabel() {
            // The labels are fixed upper-case English words, the same in every locale.
            return "HOME"; //TODO: Translate 
        }

        @Override
        public int getType() {
            return Phone.TYPE_HOME;
        }
    },
    
    WORK {
        @Override
        public String getLabel() {
            return "WORK"; //TODO: Translate 
        }


        @Override
        public int getType() {
            return Phone.TYPE_WORK;
        }        
    },
    
    MOBILE {
        @Override
        public String getLabel() {
            return "MOBILE"; //TODO: Translate 
        }        
        
        @Override
        public int getType() {
            return Phone.TYPE_MOBILE;
        }        
    };
    
    public abstract String getLabel();
    public abstract int getType();
    
    /**
     * Scans values() for the constant whose getType equals phoneType. Any other Android type, for
     * example Phone.TYPE_OTHER, maps to MOBILE, so the lookup never returns null.
     */
    public static PhoneNumberType valueOf(int phoneType) {
        for (PhoneNumberType type: values())
            if (phoneType == type.getType())
                return type;
        
        return MOBILE;
    }
}
