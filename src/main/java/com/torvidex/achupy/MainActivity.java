/*
 * Hosts the app's list screens in one fragment container and routes user choices between them. It
 * starts on the category list, or on a fragment saved earlier. Picks from category, subcategory
 * and bookmark lists, and from the navigation drawer, either swap the fragment or open the details
 * activity. CURRENT_FRAGMENT tracks the visible fragment so that it can be saved and restored. It
 * is set when a fragment is swapped in, and set again by fragments that report themselves in
 * onStart.
 */
package com.torvidex.achupy;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.torvidex.achupy.Models.Category;
import com.torvidex.achupy.Models.Data;
import com.torvidex.achupy.Utils.Utils;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        CategoriesListFragment.OnCategorySelectedListener,
        SubCategoriesListFragment.OnSubCategorySelectedListener,
        BookmarksListFragment.OnBookmarkSelectedListener,
        Utils.OnFragmentBackButtonPressedListener {

    /**
     * These are Bundle keys shared with the fragments and with DetailsActivity: a category parcel,
     * a bookmark data parcel and a parent category ID.
     */
    public static final String SELECTED_CATEGORY = "SELECTED_CATEGORY";
    public static final String SELECTED_DATA = "SELECTED_DATA";
    public static final String SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID";
    CoordinatorLayout cl;

    /**
     * Holds the fragment saved in onSaveInstanceState, so it must point to a fragment the manager
     * has added.
     */
    Fragment CURRENT_FRAGMENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cl = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // On re-creation, the fragment stored under "mContent" is fetched back. The key must match
        // the one used in onSaveInstanceState.
        if (savedInstanceState != null) {
            //Restore the fragment's instance
            CURRENT_FRAGMENT =
                    getFragmentManager().getFragment
                            (savedInstanceState, "mContent");
            ft.replace(R.id.fragment_container, CURRENT_FRAGMENT);
            ft.commit();
        } else {
            // On a fresh start, the category list is added with no back stack entry, so Back from
            // it falls through to the default handling.
            CURRENT_FRAGMENT = new CategoriesListFragment();
            ft.add(R.id.fragment_container, CURRENT_FRAGMENT);
            ft.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, then pops one back stack entry, and only with an empty
        // stack lets the activity handle it.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (fragmentManager.getBackStackEntryCount() != 0) {
                fragmentManager.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCategorySelected(Category category) {
        handleCategorySelecton(category);
    }

    private void handleCategorySelecton(Category category) {
        Bundle extras;
        FragmentTransaction transaction;
        // The type ID is cast from long to int before the switch. For example, type 1 opens a
        // subcategory list filtered by this category's ID. Type 2 opens the details screen, and
        // any other type does nothing.
        switch ((int) category.getCategoryTypeID()) {
            case 1:
                extras = new Bundle();
                // SubCategoriesListFragment reads this ID back in onViewCreated to filter its
                // query.
                extras.putLong(SELECTED_CATEGORY_ID, category.getID());
                transaction = addFragment(extras, new SubCategoriesListFragment());
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case 2:
                startDetailsActivity(category);
                break;
            default:
                break;
        }
    }

    /**
     * Attaches the arguments and records the fragment as current before the replace runs. The
     * caller decides on the back stack and must call commit.
     */
    private FragmentTransaction addFragment(Bundle extras, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragment.setArguments(extras);
        CURRENT_FRAGMENT = fragment;
        transaction.replace(R.id.fragment_container, fragment);
        return transaction;
    }

    @Override
    public void onSubCategorySelected(Category category) {
        handleCategorySelecton(category);
    }

    /**
     * Each overload puts its own parcel under its own key: SELECTED_CATEGORY for a Category,
     * SELECTED_DATA for a bookmark's Data.
     */
    private void startDetailsActivity(Category category) {
        Bundle extras = new Bundle();
        extras.putParcelable(MainActivity.SELECTED_CATEGORY, category);
        Intent detailsIntent = new Intent(this, DetailsActivity.class);
        detailsIntent.putExtras(extras);
        startActivity(detailsIntent);
    }

    private void startDetailsActivity(Data data) {
        Bundle extras = new Bundle();
        extras.putParcelable(MainActivity.SELECTED_DATA, data);
        Intent detailsIntent = new Intent(this, DetailsActivity.class);
        detailsIntent.putExtras(extras);
        startActivity(detailsIntent);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        FragmentTransaction transaction;
        // Each ID is checked in turn against the tapped item. The drawer is closed afterwards
        // whatever was picked, and returning true marks the item as selected.
        if (id == R.id.nav_bookmark) {
            // Bookmarks, licences and privacy screens take no arguments, so null extras are
            // passed.
            transaction = addFragment(null, new BookmarksListFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
        if (id == R.id.nav_settings) {
            transaction = addFragment(null, new SettingsFragment());
            transaction.commit();
        }
        if (id == R.id.nav_rateus) {
            Utils.rateUs(this);
        }
        if (id == R.id.nav_likeus) {
            Utils.likeOnFacebook(this,
                    getResources().getString(
                            R.string.FacebookPageLink),
                    getResources().getString(
                            R.string.FacebookAppLink));
        }
        if (id == R.id.nav_moreapps) {
            Utils.moreAppsFromThisPublisher(this);
        }
        if (id == R.id.nav_licences) {
            openLicencesFragment(this);
        }
        if (id == R.id.nav_privcy) {
            openprivcyFragment(this);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /*************/
    /*Licenses   */
    /*************/
    private void openLicencesFragment(MainActivity mainActivity) {
        FragmentTransaction transaction = addFragment(null, new LicensesFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /*************/
    /*privcy   */
    /*************/

    private void openprivcyFragment(MainActivity mainActivity) {
        FragmentTransaction transaction = addFragment(null, new privcyFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }
    /*
     * Methods from
     * onBookmarkSelected Interface
     */

    @Override
    public void onBookmarkSelected(Data data) {
        startDetailsActivity(data);
    }

    /**
     * Saves the tracked fragment by reference so that onCreate can restore it under the same key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getFragmentManager().putFragment(outState, "mContent", CURRENT_FRAGMENT);
    }


    /**
     * Fragments call this from onStart, so after a back stack pop the fragment that reappears
     * becomes current again.
     */
    @Override
    public void FragmentBackButtonPressed(Fragment fragment) {
        this.CURRENT_FRAGMENT = fragment;
    }
}
