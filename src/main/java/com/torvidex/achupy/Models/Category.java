/*
 * Holds one category row (its id, name, parent category id and type id) and travels between
 * activities as a Parcelable, as the tests do through MainActivity.SELECTED_CATEGORY; reading it
 * from a cursor is left to CategoryDB.
 */
package com.torvidex.achupy.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvidex.achupy.Database.CategoryDB;

public class Category implements Parcelable {
    private long ID;
    private String CategoryName;
    private long ParentCategoryID;
    private long CategoryTypeID;

    public Category(long id, String categoryName, long parentCategoryId, long categoryTypeId) {
        ID = id;
        CategoryName = categoryName;
        ParentCategoryID = parentCategoryId;
        CategoryTypeID = categoryTypeId;
    }

    public static Category fromCursor(Cursor cursor) {
        return CategoryDB.fromCursor(cursor);
    }

    public long getID() {
        return ID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public long getParentCategoryID() {
        return ParentCategoryID;
    }

    public long getCategoryTypeID() {
        return CategoryTypeID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel; three of the four
        // fields are longs, so a change to one side alone would silently swap ids.
        dest.writeLong(ID);
        dest.writeString(CategoryName);
        dest.writeLong(ParentCategoryID);
        dest.writeLong(CategoryTypeID);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // name, parent id, type id.
            return new Category(in.readLong(), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
