/*
 * Exposes the app's SQLite tables to cursor-based screens through content URIs under a single
 * authority. The UriMatcher maps each URI to a code. query picks the table from that code, runs
 * the caller's projection, selection and sort order on it, and registers the URI on the returned
 * cursor. update changes only a single data row addressed by the id at the end of the URI, then
 * sends a change notification for that URI. Both methods open the database through the helper
 * created in onCreate.
 */
package com.torvidex.achupy.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.torvidex.achupy.Database.DataDB;
import com.torvidex.achupy.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    private static final String AUTHORITY = "com.torvidex.achupy.ContentProviders.DataProvider";
    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATAPART = "dataparts";
    private static final String PATH_DATA = "data";
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATAPART);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY
            + "/" + PATH_DATA);

    /**
     * Match codes returned by sURIMatcher. Any other URI matches as NO_MATCH (-1), which both
     * switch statements reject with IllegalArgumentException.
     */
    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int DATAPART = 5;

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY,  PATH_CATEGORY, CATEGORIES);
        // A trailing numeric id on categories maps to the same code as the plain path, and query
        // never reads that id, so only the caller's selection decides which categories are
        // returned.
        sURIMatcher.addURI(AUTHORITY,  PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY,  PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // The data/# form is handled only by update. query has no case for DATAID, so querying
        // data/5 throws IllegalArgumentException.
        sURIMatcher.addURI(AUTHORITY,  PATH_DATA + "/#", DATAID);
    }

    /**
     * Helper created once in onCreate. Every query and update asks it for a writable database.
     */
    private DatabaseHelper database;

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        //Set tablename initially
        queryBuilder.setTables(DatabaseHelper.TABLE_CATEGORIES);

        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables(DatabaseHelper.TABLE_CATEGORIES);
                break;
            // Subcategories read the same table as categories and nothing here filters them, so
            // any difference between the two comes from the selection the caller passes.
            case SUBCATEGORIES:
                queryBuilder.setTables(DatabaseHelper.TABLE_CATEGORIES);
                break;
            case DATA:
                queryBuilder.setTables(DatabaseHelper.TABLE_DATA);
                break;
            case DATAPART:
                queryBuilder.setTables(DatabaseHelper.TABLE_DATAPARTS);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: "
                        + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();

        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Registering the URI on the cursor lets a later notifyChange for this URI reach the
        // cursor's observers, so they can requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;
        String id;
        switch (uriType) {
            case DATAID:
                // For example, data/7 gives the id "7", which is bound as the argument of
                // KEY_ROWID=?, so only the data row with id 7 is changed.
                id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // The id from the path is used only when no selection is passed. With a selection,
                // nothing is written and rowsUpdated stays 0, but the notification below is still
                // sent.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(DatabaseHelper.TABLE_DATA,
                            values,
                            DataDB.KEY_ROWID + "=?",
                            new String[]{id});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Observers of this URI are told of the change even when zero rows were updated.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
