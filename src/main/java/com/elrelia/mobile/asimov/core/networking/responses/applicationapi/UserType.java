/*
 * Maps numeric user-type codes to enum constants. A static block fills a lookup map from every
 * constant's value when the class loads, and forValue reads that map, returning ManagerDriver for
 * 3 and null for a code with no constant, such as 8.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import java.util.HashMap;
import java.util.Map;

public enum UserType {
    NotInitialized(0),
    Driver(1),
    Manager(2),
    ManagerDriver(3),
    Contractor(4),
    QuickLocator(5),
    Engineer(6),
    AccountManager(7);

    private static final Map<Integer, UserType> typesByValue = new HashMap<>();

    static {
        UserType[] types = values();
        int count = types.length;

        for (int i = 0; i < count; ++i) {
            UserType type = types[i];
            typesByValue.put(type.value, type);
        }

    }

    public final int value;

    private UserType(int value) {
        this.value = value;
    }

    public static UserType forValue(int value) {
        return typesByValue.get(value);
    }
}
