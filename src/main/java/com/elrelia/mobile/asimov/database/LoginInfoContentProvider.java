/*
 * Exposes the login_info SQLite table to other components through a content provider at AUTHORITY.
 * onCreate opens one writable database through LoginInfoDatabaseHelper and keeps it in mDb, which
 * query, insert, update and delete then use directly. Each write calls notifyChange on the content
 * resolver, and query sets its cursor's notification URI to the request URI, so observers can be
 * told when the table changes.
 */
package com.elrelia.mobile.asimov.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.elrelia.mobile.asimov.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class LoginInfoContentProvider extends ContentProvider {

    private static final String TAG = LoginInfoContentProvider.class.getSimpleName();
    // fields for my content provider
    public static final String AUTHORITY = "com.elrelia.mobile.asimov.logininfo.contentprovider";
    public static final String URL = "content://" + AUTHORITY + "/" + LoginInfoTable.TABLE_LOGIN;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    // integer values used in content URI
    public static final int URI_LOGIN = 1;

    public static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, LoginInfoTable.TABLE_LOGIN, URI_LOGIN);
    }

    // database declarations
    private SQLiteDatabase mDb;
    private LoginInfoDatabaseHelper mDataBase;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The where clause "1" matches every row and makes the returned count the number of rows
        // removed, so the whole table is cleared; selection is only written to the log.
        int count = SQLiteInstrumentation.delete(mDb, LoginInfoTable.TABLE_LOGIN, "1", null);
        Logger.log(TAG, "deleted count=" + count + " selection=" + selection + " selectionArgs", Logger.DEBUG);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A database insert returns -1 on failure, so only a positive row id counts as success.
        // The new row's URI is CONTENT_URI with that id appended, for example .../login_info/3,
        // and this is the URI that gets notified and returned.
        long rowID = SQLiteInstrumentation.insert(mDb, LoginInfoTable.TABLE_LOGIN, null, values);
        /**
         * If record is added successfully
         */
        if (rowID > 0) {
            Logger.log(TAG, "insert rowId=" + rowID, Logger.DEBUG);
            Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }
        else {
            Logger.log(TAG, "Failed to add a record into " + uri, Logger.DEBUG);
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        // The database is opened only here. If the table does not exist yet, the helper creates it
        // during this getWritableDatabase call.
        mDataBase = new LoginInfoDatabaseHelper(getContext());
        mDb = mDataBase.getWritableDatabase();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(LoginInfoTable.TABLE_LOGIN);
        // Only the login_info table is read, with no grouping, having or limit clause.
        Cursor cursor = queryBuilder.query(mDb, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.log(TAG, "updated selection=" + selection, Logger.DEBUG);
        int count = SQLiteInstrumentation.update(mDb, LoginInfoTable.TABLE_LOGIN, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
