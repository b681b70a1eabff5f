/*
 * Builds one banner slider page from arguments that newInstance stores in a Bundle. onCreateView
 * reads the title, description and image URL back, loads the image with Glide and makes the whole
 * page clickable. A tap sends the stored link to the host activity, but only if the host
 * implements BannerListener. The type sent is "share" when the sharable flag was set and "link"
 * otherwise. Keeping the values in arguments lets the framework recreate the fragment with the
 * same content.
 */
package com.midanor.samvat.slider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.samvat.odiacalander.R;

/**
 * One page of the banner slider: an image with its title and description. A tap hands the banner's
 * link to the host activity.
 */
public class BannerFragment extends Fragment {

    /** Implemented by the host activity; onBannerClicked(link, type) follows a tapped banner's link. */
    public interface BannerListener {
        void onBannerClicked(String link, String type);
    }

    /**
     * Bundle keys shared by the writer (newInstance) and the readers (onCreateView,
     * onBannerClick).
     */
    private static final String IMAGE = "image";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String LINK = "link";
    private static final String SHARABLE = "issharable";

    public static Fragment newInstance(String imageUrl, String title, String description, String link, boolean issharable) {
        Bundle args = new Bundle();
        args.putString(IMAGE, imageUrl);
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putString(LINK, link);
        args.putBoolean(SHARABLE, issharable);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments, so newInstance
        // must be used.
        Bundle args = requireArguments();
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        ((TextView) view.findViewById(R.id.banner_title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.banner_description)).setText(args.getString(DESCRIPTION));
        Glide.with(this).load(args.getString(IMAGE)).into((ImageView) view.findViewById(R.id.banner_image));
        // The lambda captures args, so a tap always uses the values given at creation.
        view.setOnClickListener(v -> onBannerClick(args));
        return view;
    }

    private void onBannerClick(Bundle args) {
        // instanceof is false when the fragment is detached and getActivity() is null, so a late
        // tap does nothing. A host without the interface also ignores taps.
        if (getActivity() instanceof BannerListener) {
            ((BannerListener) getActivity()).onBannerClicked(args.getString(LINK), args.getBoolean(SHARABLE) ? "share" : "link");
        }
    }
}
