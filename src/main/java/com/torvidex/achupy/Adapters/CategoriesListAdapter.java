/*
 * Binds each category row of a cursor to a card showing the category's name and an icon chosen
 * from its parent category id. The base adapter passes the cursor already on the row being bound,
 * and Category.fromCursor turns that row into a model. A tap on a card goes to the listener given
 * to setOnItemClickListener, together with the holder's adapter position, so that listener must be
 * set before the list is tapped. Every row uses one layout and one holder type.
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
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.torvidex.achupy.Models.Category;
import com.torvidex.achupy.R;
import com.torvidex.achupy.Utils.Utils;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain>{
    Context c;
    Utils.OnItemClickListener clickListener;
    private Fragment FragmentRef;

    public CategoriesListAdapter(Context c, Cursor cursor, Fragment f)
    {
        super(cursor);
        this.c=c;
        FragmentRef = f;
    }

    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_item, parent, false);
        return new CategoriesListAdapter.ViewHolderMain(v);
    }

    @Override
    public void onBindViewHolder(CategoriesListAdapter.ViewHolderMain viewHolder, Cursor cursor) {
        // Update the view
        Category category = Category.fromCursor(cursor);
        viewHolder.CategoryName.setText(category.getCategoryName());

        //Set the category icon
        IconDrawable listIcon;
        // Parent ids above 1 get the list icon and every other value (0, 1 or negative) gets the
        // tasks icon. For example, parent 2 shows fa_list_ul and parent 1 shows fa_tasks. Both
        // branches set a drawable, so a recycled holder never keeps the previous row's icon.
        if(category.getParentCategoryID()>1){
            listIcon = new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul)
                .colorRes(R.color.TextColor);
            viewHolder.CategoryIcon.setImageDrawable(listIcon);
        }
        else{
            listIcon = new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks)
                    .colorRes(R.color.TextColor);
            viewHolder.CategoryIcon.setImageDrawable(listIcon);
        }

    }

    /*
        This adapter has only one type of data
     */
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder never reads the view type, so any constant works as long as it is the
        // same for every position.
        return 1;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView CardView;
        ImageView CategoryIcon;
        TextView CategoryName;
        TextView Arrow;

        public ViewHolderMain(View itemView) {
            super(itemView);

            CardView = (CardView)itemView.findViewById(R.id.card_view);
            CategoryIcon=(ImageView)itemView.findViewById(R.id.IvCategoryImage);
            CategoryName=(TextView)itemView.findViewById(R.id.TvCategoryName);
            // Only the card is clickable, so the view passed to the listener is the card and not
            // the root item view.
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) while the item is being removed or
            // before a data change is laid out, so the listener receives -1 in that window.
            clickListener.onItemClick(v, getAdapterPosition());
        }

    }

    public void setOnItemClickListener(Utils.OnItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
}
