/*
 * Applies the theme picked in the default shared preferences before the normal activity creation
 * runs, so subclasses that call this onCreate start themed.
 */
package com.torvidex.achupy;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

@Override
protected void onCreate(Bundle savedInstanceState) {
    //setting the theme here
    String themeName =
            PreferenceManager.getDefaultSharedPreferences(this).getString("themePreferences", "0"	);
    int theme=R.style.MyTheme; //default
    // Stored value "0" picks MyTheme and "1" picks RedTheme. Any other number keeps the default,
    // and a non-numeric value makes parseInt throw NumberFormatException.
    switch (Integer.parseInt(themeName)) {
        case 0: theme =  R.style.MyTheme;  break;
        case 1: theme =  R.style.RedTheme; break;
    }
    setTheme(theme);
    //super after setting the theme
    super.onCreate(savedInstanceState);
    }
}
