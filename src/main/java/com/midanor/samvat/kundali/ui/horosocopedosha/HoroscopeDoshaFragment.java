/*
 * Loads and shows one dosha report for the current profile, chosen by the "type" argument that
 * newInstance stores. onCreateView inflates that type's layout from LAYOUTS. onViewCreated gets a
 * ViewModel scoped to this fragment, observes the result and error LiveData, and then asks it to
 * load. The loader stays visible from the request until either the data or an error arrives.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.viewmodel.BaseViewModelFactory;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.samvat.databinding.FragmentKalaSarpaDoshaBinding;
import com.midanor.samvat.samvat.databinding.FragmentMangalikaBinding;
import com.midanor.samvat.samvat.databinding.FragmentPitraDoshaBinding;
import com.midanor.samvat.samvat.databinding.FragmentSadhesatiCurrentStatusBinding;
import com.midanor.samvat.samvat.databinding.FragmentSadhesatiLifeDetailsBinding;
import com.midanor.samvat.samvat.databinding.TextPageBinding;
import com.samvat.odiacalander.R;

/** One dosha of the current profile, cache first ("type": 0 kalsarpa, 1 mangalik, 2 pitra, 3 sadhesati life, 4 sadhesati now). */
public class HoroscopeDoshaFragment extends BaseKundaliFragment {
    /**
     * Indexed by type 0 to 4, in the same order as the switch in onViewCreated. A type outside
     * that range throws an index exception here, before any loading starts.
     */
    private static final int[] LAYOUTS = {R.layout.fragment_kala_sarpa_dosha, R.layout.fragment_mangalika,
            R.layout.fragment_pitra_dosha, R.layout.fragment_sadhesati_life_details, R.layout.fragment_sadhesati_current_status};
    private TextPageBinding binding;

    static HoroscopeDoshaFragment newInstance(int type) {
        HoroscopeDoshaFragment fragment = new HoroscopeDoshaFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LAYOUTS[requireArguments().getInt("type")], container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so each tab keeps its own
        // instance across configuration changes.
        HoroscopeDoshaViewModel viewModel = new ViewModelProvider(this,
                new BaseViewModelFactory(KundaliViewModelProvider.INSTANCE::provideHoroscopeDoshaViewModel)).get(HoroscopeDoshaViewModel.class);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            hideLoader(binding.loader);
            showError(error);
        });
        showLoader(binding.loader);
        // Each case registers its observer before starting the load. Its cast relies on LAYOUTS
        // having inflated the layout for that same type, and type 4 reaches the default branch.
        switch (requireArguments().getInt("type")) {
            case 0:
                show(viewModel.getKalaspaDosha(), ((FragmentKalaSarpaDoshaBinding) binding)::setDetails);
                viewModel.loadKalasarpaDosha();
                break;
            case 1:
                show(viewModel.getMangalikDosha(), ((FragmentMangalikaBinding) binding)::setDetails);
                viewModel.loadMangalikDosha();
                break;
            case 2:
                show(viewModel.getPitraDosha(), ((FragmentPitraDoshaBinding) binding)::setDetails);
                viewModel.loadPitraDosha();
                break;
            case 3:
                show(viewModel.getSandeshastiLife(), ((FragmentSadhesatiLifeDetailsBinding) binding)::setDetails);
                viewModel.loadSadesatiLifeStatus();
                break;
            default:
                show(viewModel.getSandeshastiCurrent(), ((FragmentSadhesatiCurrentStatusBinding) binding)::setDetails);
                viewModel.loadSadesatiCurrentStatus();
        }
    }

    /**
     * Hides the loader and passes each value to the binding's setter. LiveData replays its latest
     * value to a new observer, so a report already loaded is shown again when the view is rebuilt.
     */
    private <T> void show(LiveData<T> data, Consumer<T> bind) {
        data.observe(getViewLifecycleOwner(), value -> {
            hideLoader(binding.loader);
            bind.accept(value);
        });
    }
}
