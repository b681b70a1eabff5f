/*
 * Lists pooja suggestions by handing each Suggestion to its PoojaSuggestionBinding2 row, whose
 * layout bindings render it. The adapter owns its list and copies entries into it.
 */
package com.midanor.samvat.kundali.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.Suggestion;
import com.midanor.samvat.samvat.databinding.PoojaSuggestionBinding2;

import java.util.ArrayList;

/** The suggested poojas (pooja_suggestion rows). */
public class PoojaSuggestionAdapter extends RecyclerView.Adapter<PoojaSuggestionAdapter.Holder> {
    private final ArrayList<Suggestion> suggestions = new ArrayList<>();

    /**
     * Replaces the contents instead of keeping the caller's list, and sends no change notice
     * itself, so rows update when the adapter is next attached or notified.
     */
    public void setSuggestions(ArrayList<Suggestion> suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(PoojaSuggestionBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setSuggestion(suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /**
     * Keeps the binding so each bind only swaps the suggestion variable.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final PoojaSuggestionBinding2 binding;

        Holder(PoojaSuggestionBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
