/*
 * Holds one article row (its id, category id, title and bookmark flag) and travels between
 * activities as a Parcelable, as MainActivity.SELECTED_DATA does in BookmarkTest; each of the
 * three cursor factories only delegates to DataDB.
 */
package com.torvidex.achupy.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvidex.achupy.Database.DataDB;

public class Data implements Parcelable {
    private long ID;
    private long CategoryID;
    private String Title;
    private boolean IsBookmarked;

    public Data(long id, long categoryId, String title, boolean isBookmarked) {
        ID = id;
        CategoryID = categoryId;
        Title = title;
        IsBookmarked = isBookmarked;
    }

    public static Data fromCursor(Cursor cursor) {
        return DataDB.fromCursor(cursor);
    }

    public static Data fromCursor(Cursor cursor, int position) {
        return DataDB.fromCursor(cursor, position);
    }

    public static Data oneFromCursor(Cursor cursor) {
        return DataDB.oneFromCursor(cursor);
    }

    public long getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isBookmarked() {
        return IsBookmarked;
    }

    /**
     * The bookmark flag is the only field that can change after construction; this setter changes
     * only this object's field.
     */
    public void setIsBookmarked(boolean isBookmarked) {
        IsBookmarked = isBookmarked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeLong(CategoryID);
        dest.writeString(Title);
        // The flag travels as an int, 1 for true and 0 for false; createFromParcel maps 1 back to
        // true and any other value to false.
        dest.writeInt(IsBookmarked ? 1 : 0);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            // The reads run left to right in the write order: id, category id, title, flag.
            return new Data(in.readLong(), in.readLong(), in.readString(), in.readInt() == 1);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
