/*
 * Names the category table's columns for callers and turns the cursor's current row into a
 * Category. fromCursor does not move the cursor, so the caller must first position it on a row
 * whose projection includes the id, name, parent category and type columns.
 */
package com.torvidex.achupy.Database;

import android.database.Cursor;

import com.torvidex.achupy.Models.Category;

public class CategoryDB {
    public static final String KEY_ROWID = DatabaseHelper.ID;
    public static final String KEY_CATEGORY_NAME = DatabaseHelper.CATEGORY_NAME;
    public static final String KEY_PARENTCATEGORY = DatabaseHelper.PARENT_CATEGORY_ID;
    public static final String KEY_CATEGORYTYPEID = DatabaseHelper.CATEGORY_TYPE_ID;
    public static final String DATABASE_TABLE = DatabaseHelper.TABLE_CATEGORIES;

    public CategoryDB(){

    }

    public static Category fromCursor(Cursor cursor){
        long Id=cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        String CategoryName=cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME));
        long ParentCategoryId=cursor.getLong(cursor.getColumnIndex(KEY_PARENTCATEGORY));
        long CategoryTypeId=cursor.getLong(cursor.getColumnIndex(KEY_CATEGORYTYPEID));
        return new Category(Id, CategoryName, ParentCategoryId, CategoryTypeId);
    }
}
