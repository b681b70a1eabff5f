/*
 * Robolectric tests for buying and making the birth chart PDF. BirthPDFPre either sends an owner
 * straight on or tries Play billing. BirthChartDownloadActivity takes a birth through its pickers
 * and the place search, asks the server for the chart and writes a one-page PDF.
 * ShadowPdfDocumentNatives takes the place of the native PDF writer and keeps the last page's
 * canvas, so assertChart can read back the sign numbers and labels drawn on it and match them
 * against KundaliApi.planets for the same birth. StandInServer is started both before and after
 * each test, so a test that stops it midway does not leave it down.
 */
package com.midanor.samvat.birth_chart_buy;

import static com.midanor.samvat.PromotionTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.midanor.samvat.kundali.KundaliTest;
import com.midanor.samvat.samvat.BirthPDFPre;
import com.midanor.samvat.samvat.databinding.BirthPdfBinding;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.KundaliApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocumentNatives.class)
public class BirthChartTest {

    @Test
    public void anOwnerGoesStraightFromThePreviewToTheDownloadScreen() {
        // With the purchase flag set, the preview forwards during setup and finishes itself.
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
        // Robolectric has no Play billing, so the click ends in this toast. The progress bar is
        // hidden, the button is shown again and the purchase flag stays false.
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.tvGetPdf.getVisibility());
        assertFalse(PreferenceUtills.getInstance(preview).getPdfBuyPurchase());

        // The sample button still works without a purchase.
        binding.btnSample.performClick();
        assertEquals(SampleActivity.class.getName(),
                Shadows.shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Before
    @After
    public void serverUp() throws Exception {
        StandInServer.start();
    }

    /** Fills in the birth (the place through the place search), makes the PDF and returns what its page drew. */
    private static ShadowCanvas makePdf(BirthChartDownloadActivity screen, int year, int month, int day, int hour,
                                        int minute, String place, int style) throws Exception {
        screen.findViewById(R.id.tv_ed_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 1 (January) is passed as 0.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.tv_ed_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        KundaliTest.choosePlace(screen, R.id.tv_ed_birthplace, place);
        ((Spinner) screen.findViewById(R.id.cs_spinner)).setSelection(style);
        // Cleared so that the await below waits for this PDF's page and not for one left over from
        // an earlier call.
        ShadowPdfDocumentNatives.lastPage = null;
        // The style index is 0 for the North Indian chart and 1 for the South Indian one, as the
        // test passes it.
        screen.findViewById(R.id.tv_download).performClick();
        // The PDF is made only after the server answers, so await polls until a page has been
        // finished.
        await(() -> ShadowPdfDocumentNatives.lastPage != null);
        return ShadowPdfDocumentNatives.lastPage;
    }

    /**
     * The chart's labels by sign: the ascendant and the nine planets in the signs the astrology API gives for
     * the birth; in the North Indian chart the ascendant's sign heads house 1, the top diamond.
     */
    private static List<String> assertChart(ShadowCanvas page, KundaliApi.Chart birth, boolean north) {
        // planets gives the ascendant's sign number and a list of nine sign numbers. bodies
        // therefore holds ten numbers from 1 to 12, in the order of names below.
        Map<String, Object> signs = KundaliApi.planets(birth);
        List<Object> bodies = new ArrayList<>(List.of(signs.get("ascendant")));
        bodies.addAll((List<?>) signs.get("signs"));
        // each sign's number is drawn with the bodies in that sign right after it
        List<String> chart = new ArrayList<>(Collections.nCopies(12, ""));
        // A digit-only text is a sign number n, and the next drawn text is its label, stored at n
        // - 1. A number drawn as the very last text would make getDrawnTextEvent(i + 1) fail.
        for (int i = 0; i < page.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent number = page.getDrawnTextEvent(i);
            if (number.text.matches("\\d+")) {
                chart.set(Integer.parseInt(number.text) - 1, page.getDrawnTextEvent(i + 1).text);
                // In the North Indian chart, the ascendant's number must sit at (297, 428) within
                // half a unit, the place of house 1.
                if (north && bodies.get(0).equals(Integer.valueOf(number.text))) {
                    assertEquals(297, number.x, .5);
                    assertEquals(428, number.y, .5);
                }
            }
        }
        String[] names = {"Asc", "Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke"};
        for (int b = 0; b < names.length; b++) {
            // Each body's name must be one of its sign's space-separated tokens. For example, Mo
            // in sign 4 needs "Mo" in chart.get(3); an empty label never passes.
            String label = chart.get((Integer) bodies.get(b) - 1);
            assertTrue(names[b] + " in " + chart, Arrays.asList(label.split(" ")).contains(names[b]));
        }
        return chart;
    }

    @Test
    public void theDownloadScreenMakesThePdfOfTheGivenBirth() throws Exception {
        BirthChartDownloadActivity screen = Robolectric.buildActivity(BirthChartDownloadActivity.class).setup().get();
        screen.findViewById(R.id.tv_download).performClick();
        // With nothing filled in, the download stops at this toast.
        assertEquals(screen.getString(R.string.bc_fill_details), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.txt_name)).setText("Ravi Kumar");
        ((Spinner) screen.findViewById(R.id.language_spinner)).setSelection(1);
        // The birth is 5 January 1961 at 05:10 in Puri. The Chart arguments go day, month, year,
        // hour, minute, latitude, longitude, time zone.
        List<String> north = assertChart(makePdf(screen, 1961, 1, 5, 5, 10, "Puri", 0),
                new KundaliApi.Chart(5, 1, 1961, 5, 10, 19.8135, 85.8312, 5.5), true);
        // The space in the name becomes an underscore in the file name, and the file sits in the
        // app's external Documents folder.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "birth_chart_Ravi_Kumar.pdf");
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        // The bytes are exactly what the shadow's nativeWriteTo wrote, so this proves that one
        // page was finished.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("pages: 1"));
        assertEquals(screen.getString(R.string.bc_saved, file.getPath()),
                ((TextView) screen.findViewById(R.id.tv_path)).getText().toString());

        // A second birth drawn in the South Indian style; its sign labels must differ from those
        // of the first chart.
        List<String> south = assertChart(makePdf(screen, 2004, 8, 19, 22, 40, "Sambalpur", 1),
                new KundaliApi.Chart(19, 8, 2004, 22, 40, 21.4669, 83.9812, 5.5), false);
        assertNotEquals(north, south);

        // with the server down: its message and no PDF
        StandInServer.stop();
        ((EditText) screen.findViewById(R.id.txt_name)).setText("Asha");
        screen.findViewById(R.id.tv_download).performClick();
        String error = screen.getString(R.string.kundali_network_error);
        await(() -> ShadowToast.showedToast(error));
        // No file is written for the new name.
        assertFalse(new File(file.getParentFile(), "birth_chart_Asha.pdf").exists());
    }
}
