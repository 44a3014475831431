package com.elrelia.mobile.asimov.screens.argumentBundles;

/**
 * The user (driver, vehicle or OU) whose trip history a screen shows, by id and display name.
 */
public class TripHistoryArgumentsBundle {
    private final int userId;
    private final String userName;

    public TripHistoryArgumentsBundle(int userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
