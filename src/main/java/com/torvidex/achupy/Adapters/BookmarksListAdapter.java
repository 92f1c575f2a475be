/*
 * Binds each row of a bookmarks cursor to a card that shows the row's title next to a bookmark
 * icon. The base adapter hands onBindViewHolder the cursor already on the row being bound, and
 * that row becomes a Data model through Data.fromCursor. A tap on a card goes to the listener
 * given to setOnItemClickListener, together with the holder's adapter position. That listener has
 * to be set before the list can be tapped.
 */
package com.torvidex.achupy.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.torvidex.achupy.Models.Data;
import com.torvidex.achupy.R;
import com.torvidex.achupy.Utils.Utils;

public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain>{
    Context c;
    Utils.OnItemClickListener clickListener;
    /**
     * Fragment whose getActivity() supplies the context for building the icon drawable on every
     * bind.
     */
    private Fragment FragmentRef;

    public BookmarksListAdapter(Context c, Cursor cursor, Fragment f)
    {
        super(cursor);
        this.c=c;
        FragmentRef = f;
    }

    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_list_item, parent, false);
        return new BookmarksListAdapter.ViewHolderMain(v);
    }

    @Override
    public void onBindViewHolder(BookmarksListAdapter.ViewHolderMain viewHolder, Cursor cursor) {
        // Update the view
        Data data = Data.fromCursor(cursor);
        viewHolder.Data.setText(data.getTitle());

        //Set the bookmark icon
        IconDrawable bookmarkIcon = new IconDrawable(FragmentRef.getActivity(), MaterialIcons.md_bookmark)
                .colorRes(R.color.TextColor);
        viewHolder.BookMarkIcon.setImageDrawable(bookmarkIcon);
    }

    /*
        This adapter has only one type of data
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the view type and always inflates the same layout, so this
        // value only has to stay the same for every position.
        return 1;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView CardView;
        ImageView BookMarkIcon;
        TextView Data;

        public ViewHolderMain(View itemView) {
            super(itemView);

            CardView = (CardView)itemView.findViewById(R.id.card_view);
            BookMarkIcon=(ImageView)itemView.findViewById(R.id.IvBookmarkImage);
            Data=(TextView)itemView.findViewById(R.id.TvData);
            // Only the card listens for clicks, not the whole item view, so the view handed to the
            // listener is the card itself.
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while an item is being removed or
            // the data changed before layout, so a listener that reads the cursor at this position
            // has to allow for -1.
            clickListener.onItemClick(v, getAdapterPosition());
        }

    }

    public void setOnItemClickListener(Utils.OnItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

}
