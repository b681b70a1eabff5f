/*
 * Runs a place search and returns the place the user taps. The search button shows the loader and
 * passes the trimmed input to PlaceSearchViewModel. Its places LiveData refills both the places
 * list and the text adapter in the same order, so a tapped row's position indexes the matching
 * Place. choose puts the place's name, coordinates and time zone into a result Intent under the
 * public keys, then closes.
 */
package com.midanor.samvat.kundali.ui.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.Place;
import com.midanor.samvat.kundali.ui.BaseKundaliActivity;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.samvat.databinding.ActivityPlaceSearchBinding;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.List;

/** Finds a birth place through the astrology API; the tapped place goes back to the caller with its coordinates and time zone. */
public class PlaceSearchActivity extends BaseKundaliActivity {
    /**
     * AddProfileActivity reads the result under these keys, so renaming one here breaks that
     * lookup.
     */
    public static final String PLACE = "place";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String TIMEZONE = "timezone";
    /**
     * Kept beside the adapter because the adapter holds only display strings, while choose needs
     * the full Place.
     */
    private final List<Place> places = new ArrayList<>();
    private ActivityPlaceSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_search);
        setupToolbar(binding.toolbar, R.string.birth_place_hint);
        PlaceSearchViewModel viewModel = new ViewModelProvider(this,
                new BaseViewModelFactory(KundaliViewModelProvider.INSTANCE::providePlaceSearchViewModel)).get(PlaceSearchViewModel.class);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.place_search_item);
        binding.placeList.setAdapter(adapter);
        binding.placeList.setOnItemClickListener((list, row, position, id) -> choose(places.get(position)));
        viewModel.getPlacesLiveData().observe(this, details -> {
            // Either outcome hides the loader that the search button showed.
            binding.loader.setVisibility(View.GONE);
            places.clear();
            // Each result replaces the previous list rather than adding to it. An empty result
            // leaves both lists empty and shows the no_place_found toast.
            places.addAll(details.geonames);
            adapter.clear();
            for (Place place : places) {
                adapter.add(place.placeName + ", " + place.country);
            }
            if (places.isEmpty()) {
                Toast.makeText(this, R.string.no_place_found, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getErrorLiveData().observe(this, error -> {
            binding.loader.setVisibility(View.GONE);
            // The error's own message is shown as a long toast, and the list keeps its previous
            // results.
            Toast.makeText(this, error.message, Toast.LENGTH_LONG).show();
        });
        binding.searchButton.setOnClickListener(v -> {
            binding.loader.setVisibility(View.VISIBLE);
            viewModel.searchPlaces(binding.placeInput.getText().toString().trim());
        });
    }

    private void choose(Place place) {
        Intent data = new Intent();
        data.putExtra(PLACE, place.placeName);
        data.putExtra(LATITUDE, place.latitude);
        data.putExtra(LONGITUDE, place.longitude);
        data.putExtra(TIMEZONE, place.timezone);
        setResult(RESULT_OK, data);
        finish();
    }
}
