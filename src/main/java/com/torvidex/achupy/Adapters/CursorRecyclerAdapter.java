/*
 * Adapts a Cursor to RecyclerView: the item count is the cursor's row count, and each bind first
 * moves the shared cursor to that position, then hands it to the subclass's cursor-based
 * onBindViewHolder to read the current row.
 */
package com.torvidex.achupy.Adapters;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor mCursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        mCursor = cursor;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        mCursor.moveToPosition(position);
        onBindViewHolder(holder, mCursor);
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);
}
