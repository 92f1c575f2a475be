/*
 * Lists top-level categories in a RecyclerView and passes a tapped one to the host activity as a
 * Category. onViewCreated starts a CursorLoader on the category table that selects rows where
 * parentcategoryid IS an unbound, and so null, parameter, and then looks up the list.
 * onLoadFinished wraps a non-empty cursor in an adapter, and onItemClick moves that cursor to the
 * tapped row before building the Category. The host activity is expected to implement
 * OnCategorySelectedListener and Utils.OnFragmentBackButtonPressedListener; otherwise a toast is
 * shown.
 */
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

public class CategoriesListFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>,Utils.OnItemClickListener {

    public static boolean ASCENDING = true;

    /**
     * Returns the current adapter, which stays null until the first non-empty load has finished.
     */
    public CategoriesListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps _rootView and mAdapter across configuration changes, so onCreateView can return
        // the view it already inflated.
        setRetainInstance(true);
    }

    /**
     * Loader id 0; onCreateLoader answers only this id and returns null for any other.
     */
    private static final int URL_CATEGORYLOADER = 0;
    final Fragment selfRef = this;
    public CategoriesListAdapter mAdapter;
    RecyclerView rvCategories;
    View _rootView;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Needs getView(), so it can only run once onCreateView has returned the inflated layout.
     */
    private void setReferenceBridge() {
        rvCategories = (RecyclerView) getView().findViewById(R.id.lvGenericList);
        rvCategories.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvCategories.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLoaderManager().initLoader(URL_CATEGORYLOADER, null, this);
        setReferenceBridge();
    }

    public CategoriesListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and the same view is returned on every later call.
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.fragment_generic, container, false);
        }
        return _rootView;
    }

    /**
     * Columns requested for each category row.
     */
    static final String[] mProjection =
            new String[]{
                    "_id",
                    "categoryname",
                    "parentcategoryid",
                    "categorytypeid"
            };

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case URL_CATEGORYLOADER:
                // Returns a new CursorLoader
                return new CursorLoader(
                        getActivity(),   // Parent activity context
                        DataProvider.CONTENT_URI_CATEGORY,  // Table to query
                        mProjection,        // Projection to return
                        "parentcategoryid IS ?",            // Top-level categories (unbound parameter is null)
                        null,     // No selection arguments
                        null            // Default sort order
                );
            default:
                // An invalid id was passed in
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // An empty or null result leaves any adapter set earlier in place; only a non-empty cursor
        // replaces it.
        if(cursor!=null&&cursor.getCount()!=0) {
            mAdapter = new CategoriesListAdapter(getActivity(), cursor, this);
            mAdapter.setOnItemClickListener(this);
            rvCategories.setAdapter(mAdapter);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onItemClick(View v, int position) {
        // The adapter's own cursor is moved to the tapped row so that Category.fromCursor reads
        // that row. This changes the position of the same cursor the adapter holds.
        Cursor cursor = mAdapter.getCursor();
        cursor.moveToPosition(position);
        Category category = Category.fromCursor(cursor);
        try {
            ((CategoriesListFragment.OnCategorySelectedListener) getActivity()).onCategorySelected(category);
        } catch (ClassCastException e) {
            Toast.makeText(getActivity(), "OnCategorySelectedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the host activity to receive the tapped Category; onItemClick casts
     * getActivity() to this type.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(Category Category);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this fragment to the host on every start.
        try {
            ((Utils.OnFragmentBackButtonPressedListener) getActivity()).FragmentBackButtonPressed(this);
        } catch (ClassCastException e) {
            Toast.makeText(getActivity(), "OnFragmentBackButtonPressedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }


}
