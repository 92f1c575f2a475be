/*
 * Shows the parts of one data item and lets the user bookmark it or share its text. The launching
 * intent carries either a Category or a Data. With a category, DATA_LOADER queries that category's
 * data rows, a single Data is built from the result as SELECTED_DATA, and DATAPART_LOADER is then
 * started for its parts. With a Data, the parts loader starts at once. The parts fill a
 * RecyclerView and are joined into contentToShare, which the share provider reads through
 * onShareIntentExtrasUpdate. The bookmark menu item writes the isbookmarked column through the
 * content resolver and recolors its icon.
 */
package com.torvidex.achupy;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.torvidex.achupy.Adapters.DatapartListAdapter;
import com.torvidex.achupy.ContentProviders.DataProvider;
import com.torvidex.achupy.Models.Category;
import com.torvidex.achupy.Models.Data;
import com.torvidex.achupy.Models.DataPart;

import java.util.List;

public class DetailsActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>
, DynamicShareActionProvider.OnShareIntentUpdateListener{

    RecyclerView rvDatapart;
    RecyclerView.LayoutManager mLayoutManager;
    DatapartListAdapter mAdapter;

    /**
     * Loader ids that onCreateLoader and onLoadFinished switch on. The data loader runs first only
     * when a category was passed in.
     */
    private static final int DATA_LOADER = 1;
    private static final int DATAPART_LOADER= 2;

    /**
     * Only one of these two comes from the intent. When a category is given, SELECTED_DATA is
     * filled in later by the data loader.
     */
    Category SELECTED_CATEGORY =null;
    Data SELECTED_DATA =null;

    /**
     * Text of all loaded parts joined together. It stays null until the parts loader returns at
     * least one part.
     */
    String contentToShare;
    /**
     * Kept so that onLoadFinished can recolor the bookmark icon when the data arrives after the
     * menu was built.
     */
    MenuItem BookMarkMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //<setting the rvdatapart
        rvDatapart = (RecyclerView) findViewById(R.id.rvDataPart);
        rvDatapart.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rvDatapart.setLayoutManager(mLayoutManager);

        // getExtras() returns null for an intent without extras, and this line then throws
        // NullPointerException, so the launching intent must carry extras.
        SELECTED_CATEGORY =getIntent().getExtras().getParcelable(MainActivity.SELECTED_CATEGORY);
        SELECTED_DATA=getIntent().getExtras().getParcelable(MainActivity.SELECTED_DATA);

        // The category wins if both extras are present. With neither extra no loader starts and
        // the list stays empty.
        if(SELECTED_CATEGORY!=null) {
            //opened with a category: load its data first
            getLoaderManager().initLoader(DATA_LOADER, null, this);
        }
        else if (SELECTED_DATA!=null) {
            //opened with a bookmark: load its parts directly
            getLoaderManager().initLoader(DATAPART_LOADER, null, this);
        }
        //loading the ad banner
        Appnext.init(this);
        ((BannerView)findViewById(R.id.banner)).loadAd(new BannerAdRequest());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu, menu);

        BookMarkMenuItem = menu.findItem(R.id.menu_item_bookmark);

        //setting the icons with theming
        MenuItem item = menu.findItem(R.id.menu_item_share);

        // Resource id of the neutral icon color, used for the share icon and for an item that is
        // not bookmarked.
        int theme_color =R.color.primary_light;

        item.setIcon(new IconDrawable(this, MaterialIcons.md_share)
                .colorRes(theme_color).actionBarSize());

        // The accent color marks an item that is already bookmarked. While the data is still
        // unknown the neutral color is used, and onLoadFinished recolors the icon later.
        if(SELECTED_DATA !=null)
        {BookMarkMenuItem
                .setIcon(new IconDrawable(this, MaterialIcons.md_bookmark)
                        .colorRes(SELECTED_DATA.isBookmarked()?R.color.accent:theme_color)
                        .actionBarSize());
        }
        else
        {
            BookMarkMenuItem
                    .setIcon(new IconDrawable(this, MaterialIcons.md_bookmark)
                            .colorRes(theme_color)
                            .actionBarSize());
        }




        // Retrieve the share menu item
        MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        // Now get the ShareActionProvider from the item
        DynamicShareActionProvider shareActionProvider = (DynamicShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        // The lookup yields null when the item has no action provider, and sharing is then left
        // unset.
        if(shareActionProvider != null) {
            shareActionProvider.setShareDataType("text/plain");
            shareActionProvider.setOnShareIntentUpdateListener(this);

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.menu_item_share) {
            return true;
        }
        if (id== R.id.menu_item_bookmark) {
            // Before any data is known there is nothing to toggle, so the click is reported as not
            // handled.
            if (SELECTED_DATA ==null) return false;
            //toggle this bookmark
            boolean isBookMarked = SELECTED_DATA.isBookmarked();
            // The icon and the in-memory flag change only when the provider reports an updated
            // row, so they follow the database. Example: for an item that is not bookmarked, 1 is
            // written, and on 1 row affected the icon turns accent and the flag becomes true.
            int rowsAffected = ToggleBookmark( isBookMarked);
            if(rowsAffected>0) {
                item.setIcon(new IconDrawable(this, MaterialIcons.md_bookmark)
                        .colorRes(isBookMarked?R.color.primary_light:R.color.accent)
                        .actionBarSize());
                SELECTED_DATA.setIsBookmarked(!isBookMarked);
            }
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the opposite of the given state to the row addressed by appending the data id to the
     * data URI, so true writes 0 and false writes 1, and id 7 gives CONTENT_URI_DATA followed by
     * "/7". Returns the provider's count of updated rows.
     */
    private int ToggleBookmark(boolean isBookMarked) {
        ContentValues values = new ContentValues();
        values.put("isbookmarked", isBookMarked ? 0 : 1);
        Uri uri = Uri.parse(DataProvider.CONTENT_URI_DATA +"/"+ SELECTED_DATA.getID());
        return this.getContentResolver().update(uri, values, null, null);
    }

    /**
     * Columns for the data loader; the parts loader lists its own columns inline.
     */
    static final String[] mProjection =
            new String[]{
                    "_id",
                    "categoryid",
                    "title",
                    "isbookmarked",
            };

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            // Uses SELECTED_CATEGORY.getID(), which is safe to call here because this loader is
            // started only when a category came with the intent.
            case DATA_LOADER:
                // Returns a new CursorLoader
                return new CursorLoader(
                        this,   // Parent activity context
                        DataProvider.CONTENT_URI_DATA, // Table to query
                        mProjection,        // Projection to return
                        "categoryid = ?",            // Rows of the selected category
                        new String[]{String.valueOf(SELECTED_CATEGORY.getID())},     // Selected category id
                        null            // Default sort order
                );
            case DATAPART_LOADER:
                // Needs SELECTED_DATA to be set, either from the intent or from the data loader's
                // result.
                return  new CursorLoader(
                    this,   // Parent activity context
                    DataProvider.CONTENT_URI_DATAPART, // Table to query
                     new String[]{
                            "_id",
                            "dataid",
                            "header",
                            "subheader",
                            "imagefile",
                            "content"
                    },        // Projection to return
                    "dataid = ?",            // Parts of the selected data
                    new String[]{String.valueOf(SELECTED_DATA.getID())},     // Selected data id
                    null            // Default sort order
            );
            default:
                // An invalid id was passed in
                return null;
        }
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty result does nothing, so a category with no data rows never starts the
        // parts loader.
        if(cursor!=null&&cursor.getCount()!=0) {

            if(loader.getId()==DATA_LOADER){
                 // The single Data built from the category's cursor becomes the item whose parts
                 // are shown and bookmarked.
                 SELECTED_DATA =Data.oneFromCursor(cursor);

                //if this data is bookmarked then display the specific icon for bookmark also
                if(SELECTED_DATA.isBookmarked() &&BookMarkMenuItem!=null){
                    BookMarkMenuItem
                            .setIcon(new IconDrawable(this, MaterialIcons.md_bookmark)
                                    .colorRes(R.color.accent)
                                    .actionBarSize());
                }
                // The parts can only be queried once SELECTED_DATA holds an id.
                getLoaderManager().initLoader(DATAPART_LOADER, null, this);
            }
            else if (loader.getId()==DATAPART_LOADER){
                List<DataPart> dp=DataPart.ListFromromCursor(cursor);
                // contentToShare is reset only when parts exist, and then each part's toString
                // text is appended with no separator; for example, parts "A" and "B" give "AB".
                if(dp.size()!=0) {
                    contentToShare = "";
                    for(DataPart d:dp){
                        contentToShare +=d.toString();
                    }
                }
                // A new adapter over the parts cursor replaces the previous one on every delivery.
                mAdapter = new DatapartListAdapter(this,cursor);
                rvDatapart.setAdapter(mAdapter);
            }
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }


    @Override
    public Bundle onShareIntentExtrasUpdate() {
        Bundle extras = new Bundle();
        // An empty string gives null. Before any parts have loaded, contentToShare is null, so
        // this check does not match and the bundle carries a null text.
        if("".equals(contentToShare))return  null;
        // return the text
        extras.putString(
                Intent.EXTRA_TEXT,
                contentToShare
                )
        ;
        return  extras;
    }
}
