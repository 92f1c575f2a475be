/*
 * Holds one section of an article (header, subheader, image file name and HTML content), linked to
 * its article by DataID. Single parts and lists are built from a cursor by DataPartDB, and
 * toString gives the plain text that is shared.
 */
package com.torvidex.achupy.Models;

import android.database.Cursor;
import android.text.Html;

import com.torvidex.achupy.Database.DataPartDB;

import java.util.List;

public class DataPart {
    private long ID;
    private long DataID;
    private String Header;
    private String SubHeader;
    private String ImageFile;
    private String Content;

    public DataPart(long id, long dataId, String header, String subHeader, String imageFile, String content) {
        ID = id;
        DataID = dataId;
        Header = header;
        SubHeader = subHeader;
        ImageFile = imageFile;
        Content = content;
    }

    public static DataPart fromCursor(Cursor cursor) {
        return DataPartDB.fromCursor(cursor);
    }

    public static List<DataPart> ListFromromCursor(Cursor cursor) {
        return DataPartDB.ListFromromCursor(cursor);
    }

    public String getHeader() {
        return Header;
    }

    public String getSubHeader() {
        return SubHeader;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public String getContent() {
        return Content;
    }

    /*
        The part's text, as it is shared
     */
    @Override
    public String toString() {
        // Null fields are skipped, and each present field ends with a newline. For example, header
        // "A", no subheader and content "<p>B</p>" give "A\nB\n"; a part with all three null gives
        // "".
        String text = "";
        if (Header != null) text += Header + "\n";
        if (SubHeader != null) text += SubHeader + "\n";
        // Content holds HTML. Html.fromHtml strips the markup, and trim drops the surrounding
        // whitespace, such as the blank lines a paragraph leaves.
        if (Content != null) text += Html.fromHtml(Content).toString().trim() + "\n";
        return text;
    }
}
