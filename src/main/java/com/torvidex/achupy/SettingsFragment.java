/*
 * Shows the settings built from the preferences XML. On each start it reports itself to the
 * hosting activity through OnFragmentBackButtonPressedListener; if the activity does not implement
 * that interface, it shows a short toast instead.
 */
package com.torvidex.achupy;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import com.torvidex.achupy.Utils.Utils;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //the theme choice, read by BaseActivity
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            ((Utils.OnFragmentBackButtonPressedListener) getActivity()).FragmentBackButtonPressed(this);
        } catch (ClassCastException e) {
            Toast.makeText(getActivity(), "OnFragmentBackButtonPressedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }
}
