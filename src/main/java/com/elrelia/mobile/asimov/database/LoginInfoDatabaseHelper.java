/*
 * Opens loginInfo.db at version 1 and leaves table creation and upgrades to LoginInfoTable.
 * Raising DATABASE_VERSION makes the framework call onUpgrade on the next open, which drops the
 * table and builds it again.
 */
package com.elrelia.mobile.asimov.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LoginInfoDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "loginInfo.db";
    private static final int DATABASE_VERSION = 1;

    public LoginInfoDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        LoginInfoTable.onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LoginInfoTable.onUpgrade(db, oldVersion, newVersion);
    }
}
