/*
 * Holds the data table's column names and three readers that build a Data model from one cursor
 * row, differing only in which row they read. fromCursor(cursor) reads the row the cursor is
 * already on. oneFromCursor first moves to the first row, and fromCursor(cursor, position) first
 * moves to the given position. The last two leave the cursor on that row afterwards.
 */
package com.torvidex.achupy.Database;

import android.database.Cursor;

import com.torvidex.achupy.Models.Data;

public class DataDB {
    public static final String KEY_ROWID = DatabaseHelper.ID;
    public static final String KEY_TITLE = DatabaseHelper.TITLE;
    public static final String KEY_CATEGORYID = DatabaseHelper.CATEGORY_ID;
    public static final String KEY_ISBOOKMARKED = DatabaseHelper.IS_BOOKMARKED;
    public static final String DATABASE_TABLE = DatabaseHelper.TABLE_DATA;

    public DataDB(){
    }

    public static Data fromCursor(Cursor cursor){
       long id=cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
       long categoryId=cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYID));
       String title=cursor.getString(cursor.getColumnIndex(KEY_TITLE));
       int isBookmarked = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED));
       boolean isbookmarked=false;
       // Only a stored 1 counts as bookmarked; 0, or any other value such as 2, yields false.
       if(isBookmarked == 1)
            isbookmarked = true;
        return new Data(id,categoryId,title,isbookmarked);
    }

    public static Data oneFromCursor(Cursor cursor){
        // Reads row 0 whatever the cursor's earlier position was, so a cursor that was already
        // advanced is rewound.
        cursor.moveToFirst();
        long id=cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        long categoryId=cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYID));
        String title=cursor.getString(cursor.getColumnIndex(KEY_TITLE));
        int isBookmarked = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED));
        boolean isbookmarked=false;
        if(isBookmarked == 1)
            isbookmarked = true;
        return new Data(id,categoryId,title,isbookmarked);
    }


    public static Data fromCursor(Cursor cursor, int position){
        // The position is zero-based, so a position of 2 reads the third row of the result.
        cursor.moveToPosition(position);
        long id=cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        long categoryId=cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYID));
        String title=cursor.getString(cursor.getColumnIndex(KEY_TITLE));
        int isBookmarked = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARKED));
        boolean isbookmarked=false;
        if(isBookmarked == 1)
            isbookmarked = true;
        return new Data(id,categoryId,title,isbookmarked);
    }

}
