/*
 * Shows the bookmarked data rows in a RecyclerView and hands a tapped row to the host activity.
 * Once the view exists, onViewCreated wires the list and starts a CursorLoader that asks the data
 * provider for rows whose isbookmarked column equals 1. onLoadFinished wraps the result in an
 * adapter, and onItemClick turns the tapped position back into a Data object. The host activity is
 * expected to implement OnBookmarkSelectedListener and Utils.OnFragmentBackButtonPressedListener;
 * if it does not, a toast is shown instead.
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

import com.torvidex.achupy.Adapters.BookmarksListAdapter;
import com.torvidex.achupy.ContentProviders.DataProvider;
import com.torvidex.achupy.Models.Data;
import com.torvidex.achupy.Utils.Utils;

public class BookmarksListFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>, Utils.OnItemClickListener {

    /**
     * Implemented by the host activity to receive the Data of a tapped bookmark; onItemClick casts
     * getActivity() to this type.
     */
    public interface OnBookmarkSelectedListener {
        void onBookmarkSelected(Data Data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as _rootView and mAdapter across configuration
        // changes, which lets onCreateView hand back the view it already inflated.
        setRetainInstance(true);
    }

    /**
     * Loader id; onCreateLoader builds a loader only for this value and returns null for any
     * other.
     */
    private static final int URL_LOADER = 3;
    public BookmarksListAdapter mAdapter;

    RecyclerView rvBookmarks;
    View _rootView;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Looks up the list inside the fragment's view, so it can only run after onCreateView has
     * returned that view; onViewCreated calls it.
     */
    private void setReferenceBridge() {
        rvBookmarks = (RecyclerView) getView().findViewById(R.id.lvGenericList);
        rvBookmarks.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvBookmarks.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReferenceBridge();
        // setReferenceBridge runs first so rvBookmarks is set before onLoadFinished uses it.
        // initLoader reuses an existing loader with the same id instead of starting a new query.
        getLoaderManager().initLoader(URL_LOADER, null, this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call and then returns the same view, matching the retained
        // instance.
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.fragment_generic, container, false);
        }
        return _rootView;
    }

    public BookmarksListFragment() {
    }

    /**
     * Columns requested from the data provider for each bookmarked row.
     */
    static final String[] mProjection =
            new String[]{
                    "_id",
                    "categoryid",
                    "isbookmarked",
                    "title"
            };

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case URL_LOADER:
                // Returns a new CursorLoader
                return new CursorLoader(
                        getActivity(),   // Parent activity context
                        DataProvider.CONTENT_URI_DATA,  // Table to query
                        mProjection,        // Projection to return
                        "isbookmarked = ?",            // Only bookmarked rows
                        new String[]{"1"},     // Bookmarked flag value
                        null            // Default sort order
                );
            default:
                // An invalid id was passed in
                return null;
        }
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty result clears the adapter so no stale rows stay on screen. Otherwise a
        // fresh adapter is built around each new cursor.
        if(cursor!=null&&cursor.getCount()!=0) {
            mAdapter = new BookmarksListAdapter(getActivity(), cursor, this);
            mAdapter.setOnItemClickListener(this);
            rvBookmarks.setAdapter(mAdapter);}
        else rvBookmarks.setAdapter(null);
    }
    @Override
    public void onItemClick(View v,int position) {
            // Reads from the adapter's current cursor, so the position must be one of that
            // cursor's rows.
            Data data = Data.fromCursor(mAdapter.getCursor(),position);
            try {
               ((BookmarksListFragment.OnBookmarkSelectedListener) getActivity()).onBookmarkSelected(data);
            } catch (ClassCastException e) {
                Toast.makeText(getActivity(), "OnBookmarkSelectedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports this fragment to the host each time it starts. A host without the listener gets
        // a toast instead of a crash.
        try {
            ((Utils.OnFragmentBackButtonPressedListener) getActivity()).FragmentBackButtonPressed(this);
        } catch (ClassCastException e) {
            Toast.makeText(getActivity(), "OnFragmentBackButtonPressedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }

}
