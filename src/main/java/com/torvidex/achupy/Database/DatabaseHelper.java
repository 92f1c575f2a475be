/*
 * Creates the app's SQLite database the first time it is opened by running the SQL statements
 * stored in an asset file. The class also holds the table and column names that other code queries
 * by. SQLiteOpenHelper calls onCreate only when no database file of this name exists yet, so the
 * asset is read once per install. onUpgrade is reached only after the version number is raised
 * above 1.
 */
package com.torvidex.achupy.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "achupy.db";
    private static final int DATABASE_VERSION = 1;
    //the schema and the content, shipped in the assets
    private static final String DATA_FILE = "data.sql";

    public static final String TABLE_CATEGORIES = "categories";
    public static final String TABLE_DATA = "data";
    public static final String TABLE_DATAPARTS = "dataparts";

    /**
     * _id is the key column name that Android's CursorAdapter classes require.
     */
    public static final String ID = "_id";
    public static final String CATEGORY_NAME = "categoryname";
    public static final String PARENT_CATEGORY_ID = "parentcategoryid";
    public static final String CATEGORY_TYPE_ID = "categorytypeid";
    public static final String CATEGORY_ID = "categoryid";
    public static final String TITLE = "title";
    public static final String IS_BOOKMARKED = "isbookmarked";
    public static final String DATA_ID = "dataid";
    public static final String HEADER = "header";
    public static final String SUB_HEADER = "subheader";
    public static final String IMAGE_FILE = "imagefile";
    public static final String CONTENT = "content";

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(DATA_FILE);
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n")) {
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // Wrapping the IOException lets the failure leave onCreate, which cannot declare
            // checked exceptions, and reach the code that opened the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
