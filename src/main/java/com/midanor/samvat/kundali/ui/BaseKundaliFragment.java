/*
 * Gives the kundali tabs shared helpers that show or hide a loading row and report a failed call
 * as a long toast.
 */
package com.midanor.samvat.kundali.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.samvat.odiacalander.R;

/** Base of the kundali tabs: the loading row and the error message. */
public abstract class BaseKundaliFragment extends Fragment {

    public void showLoader(LinearLayout loader) {
        loader.setVisibility(View.VISIBLE);
    }

    public void hideLoader(LinearLayout loader) {
        loader.setVisibility(View.GONE);
    }

    public void showError(ErrorModel error) {
        // A null message falls back to the generic kundali_error text, so the toast still shows a
        // reason.
        String message = error.message == null ? getString(R.string.kundali_error) : error.message;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
