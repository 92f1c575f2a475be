package com.torvidex.achupy;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torvidex.achupy.Adapters.CategoriesListAdapter;
import com.torvidex.achupy.ContentProviders.DataProvider;
import com.torvidex.achupy.Models.Category;
import com.torvidex.achupy.Utils.Utils;

/**
 * Lists the children of one category, whose id comes from SELECTED_CATEGORY_ID in the arguments.
 * Rows are loaded through a CursorLoader on the sub-category URI.
 */
public class SubCategoriesListFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        Utils.OnItemClickListener {
    /**
     * Static, so every instance shares it. It holds the id from the latest onViewCreated and is -1
     * before the first one.
     */
    public static long PARENT_CATEGORY_ID = -1;
    /**
     * Columns requested from the provider. parentcategoryid is also the column filtered on.
     */
    static final String[] mProjection =
            new String[]{
                    "_id",
                    "categoryname",
                    "parentcategoryid",
                    "categorytypeid"
            };
    public CategoriesListAdapter mAdapter;
    View _rootView;
    RecyclerView rvSubCategories;
    RecyclerView.LayoutManager mLayoutManager;
    private static final int URL_LOADER = 1;

    public interface OnSubCategorySelectedListener {
        void onSubCategorySelected(Category category);
    }


    /********************
     * Overriden methods
     *******************/

    /*
     *  Method to capture reference to views in
     *  in the fragment
     */
    private void setReferenceBridge() {
        rvSubCategories = (RecyclerView) getView().findViewById(R.id.lvGenericList);
        // Improves performance because there will be no layout changes depending on content
        rvSubCategories.setHasFixedSize(true);

        // use LinearLayoutManager which isn't much different than the ListView
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvSubCategories.setLayoutManager(mLayoutManager);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initLoader, because onCreateLoader builds its selection from
        // PARENT_CATEGORY_ID. getArguments() must not be null here.
        PARENT_CATEGORY_ID = getArguments().getLong(MainActivity.SELECTED_CATEGORY_ID);
        setReferenceBridge();
        // Prepare the loader.  Either re-connect with an existing one,
        // or start a new one.
        getLoaderManager().initLoader(URL_LOADER, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept, so coming back from the back stack reuses it instead of
        // inflating again.
        if (_rootView == null) {
            // Inflate the layout for this fragment
            _rootView = inflater.inflate(R.layout.fragment_generic, container, false);
        }
        return _rootView;
    }


    /*
     * Method from
     * LoaderManager.LoaderCallbacks<Cursor> Interface
     */

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only URL_LOADER is known. Any other id gets null.
        switch (id) {
            case URL_LOADER:
                // Returns a new CursorLoader
                return new CursorLoader(
                        getActivity(),  // Parent activity context
                        DataProvider.CONTENT_URI_SUBCATEGORY,     // Table to query
                        mProjection,    // Projection to return
                        "parentcategoryid = ?",            // Filter by parent category
                        new String[]{String.valueOf(PARENT_CATEGORY_ID)},            // Parent category id
                        null            // Default sort order
                );
            default:
                // An invalid id was passed in
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            // A null or empty result leaves any previous adapter in place, so an empty
            // sub-category shows no new rows.
            if (cursor.getCount() != 0) {
                // loads data into the RecyclerView using Loader framework
                // cursor variable has the result we want
                mAdapter = new CategoriesListAdapter(getActivity(), cursor, this);
                mAdapter.setOnItemClickListener(this);
                // Assign mAdapter to the RecyclerView
                rvSubCategories.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    /********************
     * Other Methods
     *******************/

    /*
     * Method from
     * OnItemClickListener Interface
     */
    @Override
    public void onItemClick(View view, int position) {
        // Moves the adapter's cursor to the clicked row so fromCursor reads that row.
        Cursor cursor = mAdapter.getCursor();
        cursor.moveToPosition(position);
        Category category = Category.fromCursor(cursor);
        // Notify the host activity of the selected sub category
        try {
            ((OnSubCategorySelectedListener) getActivity()).onSubCategorySelected(category);
        } catch (ClassCastException ex) {
            Toast.makeText(getActivity(), "OnCategorySelectedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }


    /*
     * Method from
     * onBackPressed interface of Utils class
     */
    @Override
    public void onStart() {
        // Reports itself as current on every start, including when popped back into view. This way
        // the activity saves the fragment actually shown.
        super.onStart();
        // Setup onBackPressed() call back
        try {
            ((Utils.OnFragmentBackButtonPressedListener) getActivity()).FragmentBackButtonPressed(this);
        } catch (ClassCastException e) {
            Toast.makeText(getActivity(), "OnFragmentBackButtonPressedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }
}
