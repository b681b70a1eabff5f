package com.midanor.samvat.birth_chart_buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.samvat.databinding.BirthPdfBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocumentNatives.class)
public class BirthChartTest {

    @Test
    public void anOwnerGoesStraightFromThePreviewToTheDownloadScreen() {
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setPdfBuyPurchase(true);
        BirthPDFPre preview = Robolectric.buildActivity(BirthPDFPre.class).setup().get();
        assertEquals(BirthChartDownloadActivity.class.getName(),
                Shadows.shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void getPdfWithoutPlayShowsTheBillingErrorAndLeavesTheUserUnpaid() {
        BirthPDFPre preview = Robolectric.buildActivity(BirthPDFPre.class).setup().get();
        BirthPdfBinding binding = BirthPDFPre.getBinding(preview);
        binding.tvGetPdf.performClick();
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.tvGetPdf.getVisibility());
        assertFalse(PreferenceUtills.getInstance(preview).getPdfBuyPurchase());

        binding.btnSample.performClick();
        assertEquals(SampleActivity.class.getName(),
                Shadows.shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDownloadScreenMakesThePdfOfTheGivenProfile() throws Exception {
        BirthChartDownloadActivity screen = Robolectric.buildActivity(BirthChartDownloadActivity.class).setup().get();
        screen.findViewById(R.id.tv_download).performClick();
        assertEquals(screen.getString(R.string.bc_fill_details), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.txt_name)).setText("Ravi Kumar");
        ((EditText) screen.findViewById(R.id.tv_ed_birthplace)).setText("Cuttack");
        ((Spinner) screen.findViewById(R.id.cs_spinner)).setSelection(1);
        screen.findViewById(R.id.tv_ed_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_ed_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.tv_download).performClick();
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "birth_chart_Ravi_Kumar.pdf");
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("pages: 1"));
        assertEquals(screen.getString(R.string.bc_saved, file.getPath()),
                ((TextView) screen.findViewById(R.id.tv_path)).getText().toString());
    }
}
