/*
 * Lays out one birth-chart page and either writes it as a one-page PDF or paints it on a canvas
 * the caller gives. drawPage makes a context whose resources follow the profile's language, then
 * prints a title and six detail rows. It then draws the chart frame for the chosen style and, for
 * each of the twelve signs, its number and the planets in it. The two tables place each sign
 * inside a 400-point square. write only wraps drawPage in a PdfDocument page.
 */
package com.midanor.samvat.birth_chart_buy;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.midanor.samvat.kundali.data.network.models.response.Planets;
import com.samvat.odiacalander.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The birth-chart page: the profile's details and the chart in its style (North Indian: houses 1-12
 * from the top diamond, each with its sign counted from the ascendant's; South Indian: signs 1-12 in
 * their fixed cells), each sign with the planets in it and the ascendant, labels in the profile's
 * language. Written as a one-page A4 PDF, or drawn on any canvas (the sample: no planets, Aries rising).
 */
public final class BirthChartPdf {

    /**
     * Page size in PDF points (1/72 inch), the A4 sheet; SampleActivity also uses these as the
     * bitmap size.
     */
    public static final int WIDTH = 595;
    public static final int HEIGHT = 842;

    // North Indian houses 1..12 (anticlockwise from the top diamond): centre of each, as fractions
    private static final float[] NORTH = {.5f, .27f, .25f, .1f, .1f, .25f, .25f, .52f, .1f, .77f, .25f, .93f,
            .5f, .77f, .75f, .93f, .9f, .77f, .75f, .52f, .9f, .25f, .75f, .1f};
    // South Indian cells (column, row) of signs 1 (Aries) .. 12 (Pisces)
    private static final int[] SOUTH = {1, 0, 2, 0, 3, 0, 3, 1, 3, 2, 3, 3, 2, 3, 1, 3, 0, 3, 0, 2, 0, 1, 0, 0};

    private BirthChartPdf() {
    }

    /**
     * The page is finished before writeTo, and the document is closed in finally whether or not
     * writing fails; a failure to open or write the file reaches the caller as an IOException.
     */
    public static void write(Context context, KundaliProfile profile, Planets planets, File file) throws IOException {
        PdfDocument document = new PdfDocument();
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(WIDTH, HEIGHT, 1).create());
            drawPage(context, page.getCanvas(), profile, planets);
            document.finishPage(page);
            document.writeTo(out);
        } finally {
            document.close();
        }
    }

    public static void drawPage(Context context, Canvas canvas, KundaliProfile p, Planets planets) {
        // Copying the configuration into a new context changes the locale for these labels only,
        // not for the calling context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(p.getLanguage()));
        Context labels = context.createConfigurationContext(configuration);
        // Any other style, null included, gets the North Indian chart.
        boolean south = "south".equals(p.getChartStyle());
        String[] rows = {
                labels.getString(R.string.profile_name_hint) + ": " + p.getName(),
                labels.getString(R.string.bc_gender) + ": " + labels.getString("female".equals(p.getGender()) ? R.string.gender_female : R.string.gender_male),
                labels.getString(R.string.bc_date) + ": " + String.format(Locale.US, "%02d-%02d-%04d", p.getDay(), p.getMonth(), p.getYear()),
                labels.getString(R.string.bc_time) + ": " + String.format(Locale.US, "%02d:%02d", p.getHour(), p.getMinute()),
                labels.getString(R.string.bc_place) + ": " + p.getPlace(),
                labels.getString(R.string.bc_chart_style) + ": " + labels.getString(south ? R.string.bc_south : R.string.bc_north)};

        canvas.drawColor(Color.WHITE);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFFE65100);
        text.setTextSize(26);
        canvas.drawText(labels.getString(R.string.birth_chart_pdf), 40, 60, text);
        text.setColor(Color.BLACK);
        text.setTextSize(16);
        for (int i = 0; i < rows.length; i++) {
            canvas.drawText(rows[i], 40, 110 + 28 * i, text);
        }

        // A 400-point square, near-centred across the page ((595 - 400) / 2 is about 97), below
        // the detail rows, whose last baseline is 110 + 28 * 5 = 250.
        float left = 97, top = 320, size = 400, right = left + size, bottom = top + size;
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(0xFF8E0000);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2);
        canvas.drawRect(left, top, right, bottom, line);
        text.setTextAlign(Paint.Align.CENTER);
        // Copied after the centre alignment is set, so the planet line shares the sign numbers'
        // alignment and black colour, only smaller.
        Paint small = new Paint(text);
        small.setTextSize(12);
        float cell = size / 4;
        if (south) {
            for (int i = 1; i < 4; i += 2) {
                canvas.drawLine(left + i * cell, top, left + i * cell, bottom, line);
                canvas.drawLine(left, top + i * cell, right, top + i * cell, line);
            }
            // the middle lines stop at the centre block (the 2 x 2 cells in the middle)
            float mid = left + 2 * cell, midY = top + 2 * cell;
            canvas.drawLine(mid, top, mid, top + cell, line);
            canvas.drawLine(mid, bottom - cell, mid, bottom, line);
            canvas.drawLine(left, midY, left + cell, midY, line);
            canvas.drawLine(right - cell, midY, right, midY, line);
        } else {
            float half = size / 2;
            canvas.drawLine(left, top, right, bottom, line);
            canvas.drawLine(right, top, left, bottom, line);
            // Midpoints of the top, right, bottom and left edges; each step joins one midpoint to
            // the next, wrapping back to the first, to draw the inner diamond.
            float[] diamond = {left + half, top, right, top + half, left + half, bottom, left, top + half};
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(diamond[i], diamond[i + 1], diamond[(i + 2) % 8], diamond[(i + 3) % 8], line);
            }
        }
        // Ascendant sign as 0..11; with no planets it is 0, so Aries rises.
        int lagna = planets == null ? 0 : planets.ascendant - 1;
        String[] names = labels.getResources().getStringArray(R.array.bc_planets);
        for (int sign = 0; sign < 12; sign++) {
            // House counted from the rising sign: with the ascendant in sign 5, lagna is 4, so
            // sign 5 (index 4) falls in house 0, the top diamond, and sign 1 (index 0) in house 8.
            int house = (sign - lagna + 12) % 12;
            // North places each sign by its house, South by its sign. North house 0 sits at (97 +
            // .5 * 400, 320 + .27 * 400) = (297, 428). South Aries, in column 1, row 0, sits at
            // (97 + 1.5 * 100, 320 + .5 * 100) = (247, 370).
            float x = south ? left + (SOUTH[2 * sign] + .5f) * cell : left + NORTH[2 * house] * size;
            float y = south ? top + (SOUTH[2 * sign + 1] + .5f) * cell : top + NORTH[2 * house + 1] * size;
            canvas.drawText(String.valueOf(sign + 1), x, y, text);
            StringBuilder in = new StringBuilder();
            // Name 0 is matched against planets.ascendant and name b after it against
            // planets.signs element b - 1, so the length of the names array sets how many signs
            // are read.
            for (int b = 0; planets != null && b < names.length; b++) {
                if ((b == 0 ? planets.ascendant : planets.signs.get(b - 1)) == sign + 1) {
                    in.append(' ').append(names[b]);
                }
            }
            // trim drops the leading space each name is added with; a sign with nothing in it
            // draws an empty string 16 points below its number.
            canvas.drawText(in.toString().trim(), x, y + 16, small);
        }
    }
}
