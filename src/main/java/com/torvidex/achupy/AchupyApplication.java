package com.torvidex.achupy;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;

public class AchupyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        //the icon fonts that the adapters and DetailsActivity draw with
        Iconify.with(new MaterialModule()).with(new FontAwesomeModule());
    }
}
