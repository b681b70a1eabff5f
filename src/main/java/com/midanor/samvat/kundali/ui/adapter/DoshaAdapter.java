/*
 * Binds papasamyam Dosha rows into item_dosha views, showing the planet name, the house number and
 * the formatted papa points. It works directly on the list handed to its constructor, which
 * addDoshas extends.
 */
package com.midanor.samvat.kundali.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.kundali.data.network.models.response.Dosha;
import com.midanor.samvat.kundali.ui.matchprofile.MatchTexts;
import com.samvat.odiacalander.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of a papasamyam list: the malefic planet, its house and its papa points. */
public class DoshaAdapter extends RecyclerView.Adapter<DoshaAdapter.DoshaHolder> {

    private final Context context;
    private final ArrayList<Dosha> doshas;

    public DoshaAdapter(Context context, ArrayList<Dosha> doshas) {
        this.context = context;
        this.doshas = doshas;
    }

    /**
     * Appends to that same list, so the caller's list grows too; a null list is ignored, and no
     * change notice is sent from here.
     */
    public void addDoshas(List<Dosha> list) {
        if (list != null) {
            doshas.addAll(list);
        }
    }

    @Override
    public DoshaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoshaHolder(LayoutInflater.from(context).inflate(R.layout.item_dosha, parent, false));
    }

    @Override
    public void onBindViewHolder(DoshaHolder holder, int position) {
        Dosha dosha = doshas.get(position);
        holder.planet.setText(dosha.planet);
        // The int is turned into text first because setText with an int would look up a string
        // resource of that id.
        holder.house.setText(String.valueOf(dosha.house));
        // papa is a double, shown through MatchTexts.number.
        holder.papa.setText(MatchTexts.number(dosha.papa));
    }

    @Override
    public int getItemCount() {
        return doshas.size();
    }

    static class DoshaHolder extends RecyclerView.ViewHolder {
        final TextView planet;
        final TextView house;
        final TextView papa;

        DoshaHolder(View view) {
            super(view);
            planet = view.findViewById(R.id.planet);
            house = view.findViewById(R.id.house);
            papa = view.findViewById(R.id.papa);
        }
    }
}
