/*
 * Supplies a menu action view that builds an ACTION_SEND intent each time it is pressed, taking
 * its extras from a listener at that moment. The owner sets the MIME type and the listener. The
 * menu framework calls onCreateActionView with the item, and the button copies that item's icon
 * and title. A click opens the system chooser.
 */
package com.torvidex.achupy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

/*
 * A share action whose extras are asked for when the user presses it,
 * not when the menu is made.
 */
public class DynamicShareActionProvider extends ActionProvider {

    public interface OnShareIntentUpdateListener {
        Bundle onShareIntentExtrasUpdate();
    }

    private final Context mContext;
    private String shareDataType;
    private OnShareIntentUpdateListener onShareIntentUpdateListener;

    public DynamicShareActionProvider(Context context) {
        super(context);
        mContext = context;
    }

    public void setShareDataType(String shareDataType) {
        this.shareDataType = shareDataType;
    }

    public void setOnShareIntentUpdateListener(OnShareIntentUpdateListener onShareIntentUpdateListener) {
        this.onShareIntentUpdateListener = onShareIntentUpdateListener;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public View onCreateActionView(MenuItem forItem) {
        ImageButton button = new ImageButton(mContext, null, android.R.attr.actionButtonStyle);
        button.setImageDrawable(forItem.getIcon());
        button.setContentDescription(forItem.getTitle());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the type and the listener are read at click time, so the setters may run
                // after the view exists; the listener must be set before the first click.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(shareDataType);
                Bundle extras = onShareIntentUpdateListener.onShareIntentExtrasUpdate();
                // A null bundle from the listener sends the intent with no extras.
                if (extras != null) shareIntent.putExtras(extras);
                // The chooser asks the user to pick a target app every time instead of using a
                // remembered default.
                mContext.startActivity(Intent.createChooser(shareIntent, null));
            }
        });
        return button;
    }
}
