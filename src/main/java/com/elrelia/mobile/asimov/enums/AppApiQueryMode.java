package com.elrelia.mobile.asimov.enums;

import com.elrelia.mobile.asimov.core.database.Configurator;

/** Specifies driver versus vehicle API mode */
public enum AppApiQueryMode {
    Driver,
    Vehicle;


    /**
     * Only 1 maps to Vehicle; 0, negatives and any other value map to Driver.
     */
    public static AppApiQueryMode getEnumType(int integerMode){
        switch (integerMode){
            case 1: {
                return Vehicle;
            }
            case 0:
            default:{
                return Driver;
            }
        }
    }

    /**
     * The config stores the ordinal, so reordering Driver and Vehicle changes the meaning of
     * stored values. An unchanged mode skips the database write.
     */
    public static void setMode(AppApiQueryMode mode){
        //Ignore calls that do not change the mode
        if(Configurator.get().getInteger("appApiQueryMode")==mode.ordinal())
            return;
        //Update config and sync it to DB
        Configurator.get().updateConfigurationAndSyncToDBNow("appApiQueryMode",mode.ordinal());
    }

    /**
     * @return true upon application is running in the driver mode
     */
    public static boolean isInDriverApiQueryMode(){
        // Consistent with getEnumType, any stored value other than 1 counts as driver mode.
        return (Configurator.get().getInteger("appApiQueryMode")!=1);
    }

    public static int getCurrentApQueryModeOrdinal(){
        return Configurator.get().getInteger("appApiQueryMode");
    }
}
