package com.midanor.samvat.kundali;

import static com.midanor.samvat.kundali.KundaliTestSupport.saveProfile;
import static com.midanor.samvat.kundali.KundaliTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.profiles.AddProfileActivity;
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchActivity;
import com.midanor.samvat.kundali.ui.profiles.ProfileSelectionDialog;
import com.samvat.odiacalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void serverBackUp() throws Exception {
        StandInServer.start();
    }

    private void addThroughForm(String name, boolean female, int year, String placeQuery) throws Exception {
        ActivityController<AddProfileActivity> controller = Robolectric.buildActivity(AddProfileActivity.class).setup();
        AddProfileActivity add = controller.get();
        ((EditText) add.findViewById(R.id.name_input)).setText(name);
        add.findViewById(female ? R.id.female : R.id.male).performClick();
        add.findViewById(R.id.birth_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.birth_place).performClick();
        Intent placeIntent = shadowOf(add).getNextStartedActivity();
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, placeIntent).setup().get();
        ((EditText) search.findViewById(R.id.place_input)).setText(placeQuery);
        search.findViewById(R.id.search_button).performClick();
        RecyclerView places = search.findViewById(R.id.recycler_view);
        waitFor(() -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        shadowOf(add).receiveResult(placeIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        add.findViewById(R.id.save_button).performClick();
        waitFor(add::isFinishing);
    }

    @Test
    public void profilesAddedThroughTheFormAreStoredOnTheDevice() throws Exception {
        addThroughForm("Asha O'Neil", true, 1990, "bhuban");
        addThroughForm("Ravi", false, 1985, "cutt");
        List<Profile> profiles = new ProfileRepository(RuntimeEnvironment.getApplication()).getProfiles();
        assertEquals(2, profiles.size());
        Profile asha = profiles.get(0);
        assertEquals("Asha O'Neil", asha.name);
        assertEquals("female", asha.gender);
        assertEquals("12-05-1990", asha.getBirthDateTime().substring(0, 10));
        assertEquals("Bhubaneswar", asha.place);
        assertEquals(20.2961, asha.latitude, 1e-6);
        assertEquals("Cuttack", profiles.get(1).place);
        assertEquals("male", profiles.get(1).gender);
        // the first profile saved became the current one
        assertEquals(asha.id, new ProfileRepository(RuntimeEnvironment.getApplication()).getCurrentProfile().id);
    }

    @Test
    public void theSelectionDialogHandsTheTappedProfileOnAndDeletesAfterConfirming() throws Exception {
        saveProfile("Asha", "female", 12, 5, 1990);
        Profile ravi = saveProfile("Ravi", "male", 3, 1, 1985);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Profile[] chosen = new Profile[1];
        ProfileSelectionDialog dialog = ProfileSelectionDialog.factory.newInstance();
        dialog.setListener(p -> chosen[0] = p);
        dialog.show(host.getSupportFragmentManager(), "profiles");
        ShadowLooper.idleMainLooper();
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 2);

        rows.getChildAt(0).findViewById(R.id.delete_profile).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, new ProfileRepository(RuntimeEnvironment.getApplication()).getProfiles().size());
        rows.getChildAt(0).findViewById(R.id.delete_profile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(1, new ProfileRepository(RuntimeEnvironment.getApplication()).getProfiles().size());

        rows.getChildAt(0).performClick();
        assertEquals(ravi.id, chosen[0].id);
        assertEquals("Ravi", chosen[0].name);
        waitFor(() -> dialog.getDialog() == null);
    }

    @Test
    public void placeSearchWithTheServerDownShowsTheError() throws Exception {
        StandInServer.stop();
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.place_input)).setText("puri");
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // (another process's stand-in may take the freed port and answer 404: an error all the same)
        assertTrue(List.of(search.getString(R.string.kundali_network_error), search.getString(R.string.kundali_error))
                .contains(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildCount());
    }
}
