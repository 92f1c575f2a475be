package com.torvidex.achupy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClosed;

/**
 * Splash screen. After SPLASH_TIME_OUT it shows the interstitial if one has loaded, otherwise it
 * opens MainActivity directly. Closing the ad also opens MainActivity.
 */
public class firstpage extends Activity {
    private Interstitial interstitial_Ad;

    private static int SPLASH_TIME_OUT = 7000; // splash screen delay in milliseconds


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpage);

        //Appnext SDK
        Appnext.init(this); // call this method before using any of the Appnext SDK's methods!
        interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // A new ad is requested as soon as one closes.
                requestNewInterstitial();
                // Open the main activity once the ad is closed
                Intent mainIntent = new Intent(firstpage.this, MainActivity.class);
                startActivity(mainIntent);
            }
        });

        //End of about appnext

        requestNewInterstitial();


        // Runs once after 7000 ms. finish() runs in both branches, so when an ad is shown
        // MainActivity is started only by the ad-closed callback.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Show the ad if it is ready, otherwise start the main activity
                Intent i = new Intent(firstpage.this, MainActivity.class);
                if (interstitial_Ad.isAdLoaded()) {
                    interstitial_Ad.showAd();
                }else {
                    startActivity(i);
                }

                // close this activity
                finish();
            }

        }, SPLASH_TIME_OUT);
    }


    //for Appnext

    private void requestNewInterstitial() {
        interstitial_Ad.loadAd();
    }



}
