/*
 * Tests under Robolectric that the share toolbar item sends the open article's text through a
 * chooser. It opens the Bookmarks category's article with BookmarkTest's helpers, clicks the
 * item's action view, and unwraps the ACTION_SEND intent from the chooser.
 */
package com.torvidex.achupy;

import static com.torvidex.achupy.BookmarkTest.categoryIntent;
import static com.torvidex.achupy.BookmarkTest.openArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;

import com.torvidex.achupy.Models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void shareSendsTheArticlesTextThroughAChooser() throws Exception {
        DetailsActivity details = openArticle(categoryIntent(new Category(4, "Bookmarks", 1, 2)));
        Toolbar toolbar = (Toolbar) details.findViewById(R.id.my_awesome_toolbar);
        MenuItem share = toolbar.getMenu().findItem(R.id.menu_item_share);
        ImageButton button = (ImageButton) MenuItemCompat.getActionView(share);
        // The share item uses an ImageButton as its action view; the test checks that the button
        // shows the item's own icon before clicking it.
        assertSame(share.getIcon(), button.getDrawable());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected text has the shape of DataPart.toString for each part in turn: the first
        // part's lines, then the second part's subheader, each ending in a newline.
        assertEquals("Bookmarks\nTap the bookmark icon to keep an article in your list.\nYour list\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
