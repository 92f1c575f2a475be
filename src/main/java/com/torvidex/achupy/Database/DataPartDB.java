/*
 * Holds the data-parts table's column names and two readers that turn rows into DataPart models.
 * The header, subheader, image file and content fields stay null whenever their column is NULL.
 * fromCursor reads only the row the cursor is already on. ListFromromCursor walks forward with
 * moveToNext and builds one DataPart for each remaining row. Neither reader checks the id or data
 * id columns for NULL, so both read them directly as longs.
 */
package com.torvidex.achupy.Database;

import android.database.Cursor;

import com.torvidex.achupy.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {
    public static final String KEY_ROWID = DatabaseHelper.ID;
    public static final String KEY_DATAID = DatabaseHelper.DATA_ID;
    public static final String KEY_HEADER = DatabaseHelper.HEADER;
    public static final String KEY_SUBHEADER = DatabaseHelper.SUB_HEADER;
    public static final String KEY_IMAGEFILE = DatabaseHelper.IMAGE_FILE;
    public static final String KEY_CONTENT = DatabaseHelper.CONTENT;
    public static final String DATABASE_TABLE = DatabaseHelper.TABLE_DATAPARTS;

    public DataPartDB(){
    }

    public static DataPart fromCursor(Cursor cursor){
        long id=cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        long dataId=cursor.getLong(cursor.getColumnIndex(KEY_DATAID));
        String header=null;
        String subheader=null;
        String imagefile=null;
        String content=null;

        /*
            These columns may hold null
            Check if the column is null first before reading it as a string
         */
        if(!cursor.isNull(cursor.getColumnIndex(KEY_HEADER)))
            header=cursor.getString(cursor.getColumnIndex(KEY_HEADER));
        if(!cursor.isNull(cursor.getColumnIndex(KEY_SUBHEADER)))
            subheader=cursor.getString(cursor.getColumnIndex(KEY_SUBHEADER));
        if(!cursor.isNull(cursor.getColumnIndex(KEY_IMAGEFILE)))
            imagefile=cursor.getString(cursor.getColumnIndex(KEY_IMAGEFILE));
        if(!cursor.isNull((cursor.getColumnIndex(KEY_CONTENT))))
            content=cursor.getString(cursor.getColumnIndex(KEY_CONTENT));
        return new DataPart(id,dataId,header,subheader,imagefile,content);
    }

    /**
     * Reading starts after the cursor's current position, because the cursor advances before each
     * read. A fresh cursor (position -1) over 3 rows gives 3 parts, but one already on row 0 gives
     * only 2. The cursor ends past the last row, so a second call on it returns an empty list.
     */
    public static List<DataPart> ListFromromCursor(Cursor cursor){
        // An empty result or an exhausted cursor gives an empty list, never null.
        List<DataPart> list= new ArrayList<>();
        while(cursor.moveToNext()){
            long id=cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
            long dataId=cursor.getLong(cursor.getColumnIndex(KEY_DATAID));
            String header=null;
            String subheader=null;
            String imagefile=null;
            String content=null;

            /*
                These columns may hold null
                Check if the column is null first before reading it as a string
             */
            if(!cursor.isNull(cursor.getColumnIndex(KEY_HEADER)))
                header=cursor.getString(cursor.getColumnIndex(KEY_HEADER));
            if(!cursor.isNull(cursor.getColumnIndex(KEY_SUBHEADER)))
                subheader=cursor.getString(cursor.getColumnIndex(KEY_SUBHEADER));
            if(!cursor.isNull(cursor.getColumnIndex(KEY_IMAGEFILE)))
                imagefile=cursor.getString(cursor.getColumnIndex(KEY_IMAGEFILE));
            if(!cursor.isNull((cursor.getColumnIndex(KEY_CONTENT))))
                content=cursor.getString(cursor.getColumnIndex(KEY_CONTENT));
            // Parts are appended in cursor order, so the list keeps whatever sort order the query
            // used.
            list.add(new DataPart(id,dataId,header,subheader,imagefile,content));
        }
        return list;

    }

}
