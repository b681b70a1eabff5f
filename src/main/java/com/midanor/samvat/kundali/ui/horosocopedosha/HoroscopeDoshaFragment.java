package com.midanor.samvat.kundali.ui.horosocopedosha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/** One dosha of the current profile (the "type" argument: 0 kalsarpa, 1 mangalik, 2 pitra, 3 sadhesati life, 4 sadhesati now), cache first. */
public class HoroscopeDoshaFragment extends BaseKundaliFragment {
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
        switch (requireArguments().getInt("type")) {
            case 0:
                binding = FragmentKalaSarpaDoshaBinding.inflate(inflater, container, false);
                break;
            case 1:
                binding = FragmentMangalikaBinding.inflate(inflater, container, false);
                break;
            case 2:
                binding = FragmentPitraDoshaBinding.inflate(inflater, container, false);
                break;
            case 3:
                binding = FragmentSadhesatiLifeDetailsBinding.inflate(inflater, container, false);
                break;
            default:
                binding = FragmentSadhesatiCurrentStatusBinding.inflate(inflater, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HoroscopeDoshaViewModel viewModel = new ViewModelProvider(this,
                new BaseViewModelFactory(KundaliViewModelProvider.INSTANCE::provideHoroscopeDoshaViewModel)).get(HoroscopeDoshaViewModel.class);
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            hideLoader(binding.loader);
            showError(error);
        });
        showLoader(binding.loader);
        switch (requireArguments().getInt("type")) {
            case 0:
                show(viewModel.getKalaspaDosha(), d -> ((FragmentKalaSarpaDoshaBinding) binding).setDetails(d));
                viewModel.loadKalasarpaDosha();
                break;
            case 1:
                show(viewModel.getMangalikDosha(), d -> ((FragmentMangalikaBinding) binding).setDetails(d));
                viewModel.loadMangalikDosha();
                break;
            case 2:
                show(viewModel.getPitraDosha(), d -> ((FragmentPitraDoshaBinding) binding).setDetails(d));
                viewModel.loadPitraDosha();
                break;
            case 3:
                show(viewModel.getSandeshastiLife(), d -> ((FragmentSadhesatiLifeDetailsBinding) binding).setDetails(d));
                viewModel.loadSadesatiLifeStatus();
                break;
            default:
                show(viewModel.getSandeshastiCurrent(), d -> ((FragmentSadhesatiCurrentStatusBinding) binding).setDetails(d));
                viewModel.loadSadesatiCurrentStatus();
        }
    }

    private <T> void show(LiveData<T> data, androidx.core.util.Consumer<T> bind) {
        data.observe(getViewLifecycleOwner(), value -> {
            hideLoader(binding.loader);
            bind.accept(value);
        });
    }
}
