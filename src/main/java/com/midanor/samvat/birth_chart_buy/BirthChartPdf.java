package com.midanor.samvat.birth_chart_buy;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile;
import com.samvat.odiacalander.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The birth-chart page: the profile's details and the chart frame in its style (North Indian:
 * houses 1-12; South Indian: signs 1-12 in their fixed cells), labels in the profile's language.
 * Written as a one-page A4 PDF, or drawn on any canvas (the sample).
 */
public final class BirthChartPdf {

    public static final int WIDTH = 595;
    public static final int HEIGHT = 842;

    // North Indian houses 1..12 (anticlockwise from the top diamond): centre of each, as fractions
    private static final float[][] NORTH = {{.5f, .27f}, {.25f, .1f}, {.1f, .25f}, {.25f, .52f},
            {.1f, .77f}, {.25f, .93f}, {.5f, .77f}, {.75f, .93f}, {.9f, .77f}, {.75f, .52f},
            {.9f, .25f}, {.75f, .1f}};
    // South Indian cells (column, row) of signs 1 (Aries) .. 12 (Pisces)
    private static final int[][] SOUTH = {{1, 0}, {2, 0}, {3, 0}, {3, 1}, {3, 2}, {3, 3}, {2, 3},
            {1, 3}, {0, 3}, {0, 2}, {0, 1}, {0, 0}};

    private BirthChartPdf() {
    }

    public static void write(Context context, KundaliProfile profile, File file) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(WIDTH, HEIGHT, 1).create());
            drawPage(context, page.getCanvas(), profile);
            document.finishPage(page);
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
    }

    public static void drawPage(Context context, Canvas canvas, KundaliProfile p) {
        Locale locale = new Locale(p.getLanguage());
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context labels = context.createConfigurationContext(configuration);

        canvas.drawColor(Color.WHITE);
        Paint title = new Paint(Paint.ANTI_ALIAS_FLAG);
        title.setColor(Color.rgb(0xE6, 0x51, 0x00));
        title.setTextSize(26);
        canvas.drawText(labels.getString(R.string.bc_title), 40, 60, title);

        Calendar birth = new GregorianCalendar(p.getYear(), p.getMonth() - 1, p.getDay(), p.getHour(), p.getMinute());
        String[] rows = {
                labels.getString(R.string.bc_name) + ": " + p.getName(),
                labels.getString(R.string.bc_gender) + ": " + labels.getString("female".equals(p.getGender()) ? R.string.bc_female : R.string.bc_male),
                labels.getString(R.string.bc_date) + ": " + String.format(Locale.US, "%02d-%02d-%04d", p.getDay(), p.getMonth(), p.getYear()),
                labels.getString(R.string.bc_weekday) + ": " + birth.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale),
                labels.getString(R.string.bc_time) + ": " + String.format(Locale.US, "%02d:%02d", p.getHour(), p.getMinute()),
                labels.getString(R.string.bc_place) + ": " + p.getPlace(),
                labels.getString(R.string.bc_chart_style) + ": " + labels.getString("south".equals(p.getChartStyle()) ? R.string.bc_south : R.string.bc_north)};
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        text.setTextSize(16);
        float y = 110;
        for (String row : rows) {
            canvas.drawText(row, 40, y, text);
            y += 28;
        }
        drawChart(canvas, "south".equals(p.getChartStyle()), 97, 340, 400, text);
    }

    private static void drawChart(Canvas canvas, boolean south, float left, float top, float size, Paint text) {
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.rgb(0x8E, 0x00, 0x00));
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2);
        float right = left + size;
        float bottom = top + size;
        canvas.drawRect(left, top, right, bottom, line);
        text.setTextAlign(Paint.Align.CENTER);
        if (south) {
            float cell = size / 4;
            for (int i = 1; i < 4; i++) {
                // inner lines skip the centre block (the 2 x 2 cells in the middle)
                boolean middle = i == 2;
                canvas.drawLine(left + i * cell, top, left + i * cell, middle ? top + cell : bottom, line);
                canvas.drawLine(left, top + i * cell, middle ? left + cell : right, top + i * cell, line);
                if (middle) {
                    canvas.drawLine(left + i * cell, bottom - cell, left + i * cell, bottom, line);
                    canvas.drawLine(right - cell, top + i * cell, right, top + i * cell, line);
                }
            }
            for (int sign = 0; sign < 12; sign++) {
                canvas.drawText(String.valueOf(sign + 1), left + (SOUTH[sign][0] + .5f) * cell,
                        top + (SOUTH[sign][1] + .5f) * cell, text);
            }
        } else {
            float mid = size / 2;
            canvas.drawLine(left, top, right, bottom, line);
            canvas.drawLine(right, top, left, bottom, line);
            canvas.drawLine(left + mid, top, right, top + mid, line);
            canvas.drawLine(right, top + mid, left + mid, bottom, line);
            canvas.drawLine(left + mid, bottom, left, top + mid, line);
            canvas.drawLine(left, top + mid, left + mid, top, line);
            for (int house = 0; house < 12; house++) {
                canvas.drawText(String.valueOf(house + 1), left + NORTH[house][0] * size,
                        top + NORTH[house][1] * size, text);
            }
        }
        text.setTextAlign(Paint.Align.LEFT);
    }
}
