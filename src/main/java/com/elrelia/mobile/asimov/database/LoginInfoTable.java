/*
 * Holds the login_info table name, its column names and the SQL that creates it. The database
 * helper uses these when it creates or upgrades the database.
 */
package com.elrelia.mobile.asimov.database;

import android.database.sqlite.SQLiteDatabase;

import com.elrelia.mobile.asimov.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class LoginInfoTable {
    public static final String TAG = LoginInfoTable.class.getName();
    public static final String TABLE_LOGIN = "login_info";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_NAME = "username";
    public static final String COLUMN_PASSWORD = "password";

    // Database creation SQL statement
    private static final String DATABASE_CREATE = "create table " + TABLE_LOGIN + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_USER_NAME + " text not null, "
            + COLUMN_PASSWORD + " text not null"
            + ");";

    /**
     * Creates the table. _id autoincrements, and username and password are declared not null, so
     * each insert must supply both of them.
     */
    public static void onCreate(SQLiteDatabase database) {
        SQLiteInstrumentation.execSQL(database, DATABASE_CREATE);
    }

    /**
     * Any version change drops the table together with its rows and recreates it empty; no data is
     * carried over.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger.d(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS " + TABLE_LOGIN);
        onCreate(database);
    }
}
