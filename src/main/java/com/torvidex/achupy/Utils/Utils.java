package com.torvidex.achupy.Utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

public class Utils {
    private static final String PUBLISHER_NAME = "Torvidex";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnFragmentBackButtonPressedListener {
        void FragmentBackButtonPressed(Fragment fragment);
    }

    public static void rateUs(Activity activity) {
        openLink(activity, "market://details?id=" + activity.getPackageName());
    }

    /**
     * If the Facebook package is installed, the app link is opened. If the lookup throws
     * NameNotFoundException, the web page link is opened instead; DrawerItemsTest covers both
     * branches.
     */
    public static void likeOnFacebook(Activity activity, String pageLink, String appLink) {
        try {
            //the Facebook app opens its own link
            activity.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            openLink(activity, appLink);
        } catch (PackageManager.NameNotFoundException e) {
            openLink(activity, pageLink);
        }
    }

    public static void moreAppsFromThisPublisher(Activity activity) {
        openLink(activity, "market://search?q=pub:" + PUBLISHER_NAME);
    }

    private static void openLink(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
