/*
 * Displays the app's licenses from the licenses XML resource in a LicenseView and reports itself
 * to the host activity when it starts. The layout is inflated once and reused. Once the view is
 * created, the LicenseView is filled from R.xml.licenses, and a missing resource, a parse error or
 * an I/O error is caught and leaves the view as it was.
 */
package com.torvidex.achupy;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torvidex.achupy.License.LicenseView;
import com.torvidex.achupy.Utils.Utils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class LicensesFragment extends Fragment {

    View _rootView;

    /**
     * Needs getView(), so it is called from onViewCreated and not earlier.
     */
    private void setReferenceBridge() {
      LicenseView v= (LicenseView) getView().findViewById(R.id.lvLiceses);
        try {
            v.setLicenses(R.xml.licenses);
        } catch (Resources.NotFoundException e) {
        }
        catch (XmlPullParserException e) {
        }
        catch (IOException e) {
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setReferenceBridge();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.fragment_licences, container, false);
        }
        return _rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tells the host which fragment is now showing; a host without the listener gets a toast
        // instead.
        try {
            ((Utils.OnFragmentBackButtonPressedListener) getActivity()).FragmentBackButtonPressed(this);
        } catch (ClassCastException e) {
            Toast.makeText(getActivity(), "OnFragmentBackButtonPressedListener Interface not implemented...", Toast.LENGTH_SHORT).show();
        }
    }
}
