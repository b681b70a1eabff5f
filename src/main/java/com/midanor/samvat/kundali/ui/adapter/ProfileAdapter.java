/*
 * Shows a copy of the given profiles through data binding and forwards each row's edit and delete
 * buttons to one ProfileAdapterListener with that row's profile. When built selectable, a tap on
 * the whole row is forwarded the same way. setProfiles and clearProfiles replace the whole list
 * and refresh every row.
 */
package com.midanor.samvat.kundali.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.samvat.databinding.ProfileSearchItemBinding;

import java.util.ArrayList;

/** Rows of saved profiles (profile_search_item): edit, delete, and, when selectable, a tap chooses the row's profile. */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.Holder> {

    public interface ProfileAdapterListener {
        void onEditProfile(Profile profile);

        void onDeleteProfile(Profile profile);

        void onProfileChosen(Profile profile);
    }

    private final boolean selectable;
    private final ArrayList<Profile> profiles = new ArrayList<>();
    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * receives clicks.
     */
    private ProfileAdapterListener listener;

    public ProfileAdapter(boolean selectable) {
        this.selectable = selectable;
    }

    public void setListener(ProfileAdapterListener listener) {
        this.listener = listener;
    }

    public void setProfiles(ArrayList<Profile> profiles) {
        this.profiles.clear();
        this.profiles.addAll(profiles);
        notifyDataSetChanged();
    }

    public void clearProfiles() {
        profiles.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ProfileSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Profile profile = profiles.get(position);
        holder.binding.setProfile(profile);
        // Listeners are set again on every bind, so a recycled row's buttons act on the profile it
        // now shows.
        holder.binding.editProfile.setOnClickListener(v -> listener.onEditProfile(profile));
        holder.binding.deleteProfile.setOnClickListener(v -> listener.onDeleteProfile(profile));
        // selectable is fixed at construction, so the rows of one adapter never mix the two modes.
        if (selectable) {
            holder.binding.getRoot().setOnClickListener(v -> listener.onProfileChosen(profile));
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ProfileSearchItemBinding binding;

        Holder(ProfileSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
