/*
 * Tests the bookmark round trip under Robolectric. It bookmarks an article in DetailsActivity,
 * finds it in MainActivity's bookmarks list and opens it from there, then presses the bookmark
 * again and waits for the list to empty. ShareTest reuses its helpers openArticle, categoryIntent
 * and pressBookmark; list and text come from BrowseTest.
 */
package com.torvidex.achupy;

import static com.torvidex.achupy.BrowseTest.list;
import static com.torvidex.achupy.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.torvidex.achupy.ContentProviders.DataProvider;
import com.torvidex.achupy.Models.Category;
import com.torvidex.achupy.Models.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * Runs DetailsActivity through create, start and resume, then waits with BrowseTest.list until
     * the parts list has rows, so callers can read rows at once.
     */
    static DetailsActivity openArticle(Intent intent) throws InterruptedException {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        list(details, R.id.rvDataPart);
        return details;
    }

    static Intent categoryIntent(Category category) {
        return new Intent().putExtra(MainActivity.SELECTED_CATEGORY, category);
    }

    static void pressBookmark(DetailsActivity details) {
        Toolbar toolbar = (Toolbar) details.findViewById(R.id.my_awesome_toolbar);
        // Fires the toolbar item as a tap would, then drains the main looper so that work the
        // click posted has run before the caller checks anything.
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_bookmark, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookmarkIsStoredListedOpenedAndToggledOff() throws Exception {
        pressBookmark(openArticle(categoryIntent(new Category(4, "Bookmarks", 1, 2))));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bookmark, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bookmarks = list(main, R.id.lvGenericList);
        assertEquals(1, bookmarks.getAdapter().getItemCount());
        assertEquals("Keeping an article", text(bookmarks, 0, R.id.TvData));

        bookmarks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Under Robolectric a click only records the started intent. The test reads the Data from
        // that intent and starts DetailsActivity itself.
        assertEquals("Keeping an article", ((Data) opened.getParcelableExtra(MainActivity.SELECTED_DATA)).getTitle());
        DetailsActivity details = openArticle(opened);
        assertEquals("Bookmarks", text((RecyclerView) details.findViewById(R.id.rvDataPart), 0, R.id.TvHeader));

        pressBookmark(details);
        Cursor bookmarked = details.getContentResolver().query(DataProvider.CONTENT_URI_DATA,
                null, "isbookmarked = ?", new String[]{"1"}, null);
        // The second press on the same article clears its flag in the provider, so no row is left
        // with isbookmarked equal to 1.
        assertEquals(0, bookmarked.getCount());
        bookmarked.close();
        //the bookmarks list, reloaded empty, drops the removed row
        for (int i = 0; i < 200 && bookmarks.getChildCount() != 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, bookmarks.getChildCount());
    }
}
