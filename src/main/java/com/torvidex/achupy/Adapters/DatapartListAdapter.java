/*
 * Lists the parts of a data entry, where each row may carry an image, a header, a subheader and
 * HTML content, and any of these can be absent. On bind, the cursor's current row becomes a
 * DataPart and all four views are hidden. Each view whose value is non-null is then filled and
 * shown. Images are resolved by name against the app's drawable resources at bind time. Rows have
 * no click handling.
 */
package com.torvidex.achupy.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvidex.achupy.Models.DataPart;
import com.torvidex.achupy.R;

public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain>{
    /**
     * Context from the constructor, used on every bind to turn image names into drawable resources
     * from this package.
     */
    Context c;

    public DatapartListAdapter(Context c, Cursor cursor)
    {
        super(cursor);
        this.c=c;
    }

    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.datapart_list_item, parent, false);
        return new ViewHolderMain(v);
    }

    @Override
    public void onBindViewHolder(DatapartListAdapter.ViewHolderMain viewHolder, Cursor cursor) {
        // Update the view
        DataPart datapart = DataPart.fromCursor(cursor);

        //Hide what a recycled row showed for its previous part
        viewHolder.DatapartImage.setVisibility(View.GONE);
        viewHolder.Header.setVisibility(View.GONE);
        viewHolder.SubHeader.setVisibility(View.GONE);
        viewHolder.Content.setVisibility(View.GONE);

        //Set image
        if(datapart.getImageFile()!=null){
            // The stored image name is looked up as a drawable resource name in this app's
            // package, and getIdentifier returns 0 when no such resource exists.
            int imageReferenceId = c.getResources().getIdentifier(datapart.getImageFile(), "drawable", c.getPackageName());
            // An id of 0 means no match, so the image view stays hidden instead of failing on a
            // missing resource.
            if(imageReferenceId!=0){
                Drawable d = ContextCompat.getDrawable(c, imageReferenceId);
                viewHolder.DatapartImage.setImageDrawable(d);
                viewHolder.DatapartImage.setVisibility(View.VISIBLE);
            }
        }

        // Each text view is shown only when its value is non-null. A part with a header and
        // content but no subheader therefore keeps the subheader hidden after the reset above,
        // instead of showing the text of a recycled row.
        if(datapart.getHeader()!=null){
            viewHolder.Header.setText(datapart.getHeader());
            viewHolder.Header.setVisibility(View.VISIBLE);
        }
        if(datapart.getSubHeader()!=null){
            viewHolder.SubHeader.setText(datapart.getSubHeader());
            viewHolder.SubHeader.setVisibility(View.VISIBLE);
        }
        if(datapart.getContent()!=null){
            // The content is parsed as HTML, so tags in the stored text become formatting instead
            // of appearing literally.
            viewHolder.Content.setText(Html.fromHtml(datapart.getContent()));
            viewHolder.Content.setVisibility(View.VISIBLE);
        }

    }

    /*
        This adapter has only one type of data
     */
    @Override
    public int getItemViewType(int position) {
        // A constant view type is enough because onCreateViewHolder inflates the same layout
        // whatever type it is given.
        return 1;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder {
        ImageView DatapartImage;
        TextView Header;
        TextView SubHeader;
        TextView Content;


        public ViewHolderMain(View itemView) {
            super(itemView);

            DatapartImage=(ImageView) itemView.findViewById(R.id.IvImage);
            Header=(TextView)itemView.findViewById(R.id.TvHeader);
            SubHeader=(TextView)itemView.findViewById(R.id.TvSubHeader);
            Content = (TextView)itemView.findViewById(R.id.TvContent);
        }

    }


}
