/*
 * Checks that DataBindingUtil.inflate returns the generated FragmentMapImageBinding for
 * fragment_map_image, with the expected root tag and child views. It also checks that bind throws
 * IllegalArgumentException when the view's tag names another layout.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.midanor.samvat.samvat.databinding.FragmentMapImageBinding;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflateFindsTheBindingThroughTheProjectMapper() {
        FragmentMapImageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_map_image, null, false);
        assertNotNull(binding);
        // The root's tag is the layout name with a "_0" suffix, the value the second test
        // replaces.
        assertEquals("layout/fragment_map_image_0", binding.getRoot().getTag());
        assertEquals(View.GONE, binding.secondaryMapImage.getVisibility());
        assertTrue(binding.mapImage.getParent() == binding.getRoot());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aLayoutWithAnotherTagIsRefused() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_map_image, null, false);
        // Re-tagging the view as another layout puts its tag at odds with
        // R.layout.fragment_map_image passed to bind.
        view.setTag("layout/other_0");
        DataBindingUtil.bind(null, view, R.layout.fragment_map_image);
    }
}
