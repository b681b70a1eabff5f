/*
 * Shows saved profiles in a dialog and reports the one the user picks to a registered listener.
 * onCreateDialog inflates the binding and wraps its root in an AlertDialog. setupRecyclerView then
 * attaches a ProfileAdapter that calls back into this class for choose, edit and delete.
 * loadProfiles asks the view model to fetch and observes its LiveData to fill the adapter.
 * Choosing notifies the listener, if one is set, and dismisses; editing opens AddProfileActivity;
 * deleting asks for confirmation first.
 */
package com.midanor.samvat.kundali.ui.profiles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.adapter.ProfileAdapter;
import com.midanor.samvat.samvat.databinding.ProfileDialogBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ProfileSelectionDialog extends DialogFragment implements ProfileAdapter.ProfileAdapterListener {
    /**
     * Shared entry point for creating the dialog; see Factory.newInstance.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Resolved on the first getViewModel call rather than in the constructor, so the
     * ViewModelProvider lookup waits until the fragment is in use.
     */
    private final Lazy viewModel;
    private ProfileAdapter adapter;
    private ProfileDialogBinding binding;
    /**
     * Optional; when null, a chosen profile is not reported, but the dialog still dismisses.
     */
    private ProfileSelectListener listener;


    public interface ProfileSelectListener {
        void onProfileSelected(Profile profile);
    }


    public ProfileSelectionDialog() {
         viewModel =
                LazyKt.lazy(new ProfileViewModelInitializer());
    }

    private final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    private final void loadProfiles() {

        // The fetch is requested before observing, but LiveData still hands the observer its
        // current value once it is registered and the owner is active.
        getViewModel().fetchProfiles();
        // The observer is tied to this fragment's lifecycle and ignores null emissions. Each
        // non-null list reaches the adapter as a fresh ArrayList copy.
        getViewModel().getProfilesLiveData().observe(this, profiles -> {
               if (profiles != null) {
                   adapter.setProfiles(copyToArrayList(profiles));
               }
            }
        );
    }

    private final void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ProfileAdapter(true);
        // Routes onProfileChosen, onEditProfile and onDeleteProfile back to this dialog.
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.cancelButton
                .setOnClickListener(view -> onCancelClicked(this,view));
        loadProfiles();
    }

    private static void onCancelClicked(ProfileSelectionDialog profileSelectionDialog, View view) {
        profileSelectionDialog.dismiss();
    }


    @Override
    public void onEditProfile(Profile profile) {
        Intent intent = new Intent(getContext(), AddProfileActivity.class);
        Bundle bundle = new Bundle();
        // The profile travels under the key "profile", so the receiving activity must read that
        // same key.
        bundle.putParcelable("profile", profile);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onDeleteProfile(Profile profile) {

        // Created bare, then handed to Utility.takeConfirmation along with the message and the
        // yes/no listener.
        final androidx.appcompat.app.AlertDialog deleteProfileDialog = new androidx.appcompat.app.AlertDialog.Builder(requireContext()).create();

        Utility.takeConfirmation(deleteProfileDialog, getString(R.string.delete_confirm), new Utility.ConfirmationDialogListner() {

            @Override
            public void onclickNo() {
            }

            @Override
            public void onclickYes() {
                // The adapter is emptied before the delete request. Rows reappear only when the
                // observer in loadProfiles receives another list.
                adapter.clearProfiles();
                getViewModel().deleteProfile(profile);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // binding is assigned here, and setupRecyclerView reads binding.recyclerView and
        // binding.cancelButton, so this must run first.
        binding = ProfileDialogBinding.inflate(LayoutInflater.from(getContext()));
         AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
         builder.setView(binding.getRoot());
         AlertDialog dialog = builder.create();
        return  dialog;
    }

    @Override
    public void onProfileChosen(Profile profile) {

        // Read once into a local, so the null check and the call use the same reference.
        ProfileSelectListener listener = this.listener;
        if (listener != null) {
            listener.onProfileSelected(profile);
        }
        dismiss();

    }


    @Override
    public void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        setupRecyclerView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(  View view,  Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    public final void setListener( ProfileSelectListener listner) {

        this.listener = listner;
    }


    /**
     * Builds dialogs with an empty argument bundle; the marker constructor only delegates to the
     * private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ProfileSelectionDialog newInstance() {
            ProfileSelectionDialog dialog = new ProfileSelectionDialog();
            Bundle bundle = new Bundle();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * Gives the adapter its own list instance, separate from the one held by the LiveData.
     */
    public final <T> ArrayList<T> copyToArrayList( List<? extends T> list) {
        return new ArrayList<>(list);
    }



    // Creates the profile view model on first access.
    private final class ProfileViewModelInitializer extends Lambda<ProfileViewModel> implements Function0<ProfileViewModel> {
        ProfileViewModelInitializer() {
            super(0);
        }

        @Override
        public final ProfileViewModel invoke() {
            // Scoped to this dialog, so the same ProfileViewModel survives configuration changes;
            // BaseViewModelFactory builds it through ProfileViewModelProvider.
            return new ViewModelProvider(ProfileSelectionDialog.this , new BaseViewModelFactory(ProfileViewModelProvider.INSTANCE)).get(ProfileViewModel.class);
        }
    }
}
