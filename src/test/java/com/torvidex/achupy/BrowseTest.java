/*
 * Tests browsing under Robolectric. Root categories lead to subcategories and then to an article's
 * parts in DetailsActivity. Back first closes the drawer and then returns to the previous list,
 * and the current list survives recreation. The list and text helpers, shared with other tests,
 * wait for a RecyclerView to fill and read one row's TextView.
 */
package com.torvidex.achupy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torvidex.achupy.Models.Category;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // Polls up to 200 times, 10 ms apart, for about two seconds in all. It stops once the list
        // exists, has an adapter, shows children and has no pending updates. The sleep gives work
        // off the main thread time to finish, and idle runs what that work posted. The view is
        // looked up again each round because the activity may swap in a new list. When time runs
        // out, it returns whatever it found.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getChildCount() == 0 || list.hasPendingAdapterUpdates()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list = (RecyclerView) activity.findViewById(id);
        }
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        // Throws NullPointerException when that position has no laid-out holder, which is why
        // callers wait with list first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesLeadToSubcategoriesAndToTheArticle() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView categories = list(main, R.id.lvGenericList);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Getting started", text(categories, 0, R.id.TvCategoryName));

        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subcategories = list(main, R.id.lvGenericList);
        assertEquals("Reading", text(subcategories, 0, R.id.TvCategoryName));

        // Position 1 of the subcategories is Bookmarks, which starts DetailsActivity instead of
        // showing another list.
        subcategories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        Category category = details.getParcelableExtra(MainActivity.SELECTED_CATEGORY);
        assertEquals("Bookmarks", category.getCategoryName());

        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        RecyclerView parts = list(activity, R.id.rvDataPart);
        assertEquals(2, parts.getAdapter().getItemCount());
        assertEquals("Bookmarks", text(parts, 0, R.id.TvHeader));
        //a part shows only what it has
        View second = parts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.TvSubHeader).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.TvContent).getVisibility());
        //a recycled row shows only what its new part has
        RecyclerView.ViewHolder first = parts.findViewHolderForAdapterPosition(0);
        // Binding holder 0, whose header was visible, with position 1 imitates recycling; the
        // header must end up GONE.
        parts.getAdapter().bindViewHolder(first, 1);
        assertEquals(View.GONE, first.itemView.findViewById(R.id.TvHeader).getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheListBeforeAndRecreationKeepsTheList() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        list(main, R.id.lvGenericList).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, as a configuration change does; the
        // subcategory level must still be showing afterwards.
        controller.recreate();
        main = controller.get();
        assertEquals("Reading", text(list(main, R.id.lvGenericList), 0, R.id.TvCategoryName));

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        // Back with the drawer open closes it. Idling one second of looper time lets the closing
        // animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); //the drawing pass that ends the closing slide
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Reading", text(list(main, R.id.lvGenericList), 0, R.id.TvCategoryName));

        // With the drawer closed, back goes up one level to the root categories.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Getting started", text(list(main, R.id.lvGenericList), 0, R.id.TvCategoryName));
    }
}
