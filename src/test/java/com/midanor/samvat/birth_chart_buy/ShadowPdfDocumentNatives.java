/*
 * Robolectric shadow of PdfDocument whose native calls return a fixed document handle and a raster
 * canvas per page, count finished pages and write a short ASCII text naming that count. finishPage
 * is intercepted to keep the page canvas's ShadowCanvas in the static lastPage, then it runs the
 * real finishPage. BirthChartTest clears lastPage before each PDF and polls for it afterwards.
 */
package com.midanor.samvat.birth_chart_buy;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric has no native PDF writer: this one counts the pages and writes a header and trailer,
 * and keeps what was drawn on the last finished page.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocumentNatives {
    static ShadowCanvas lastPage;
    @RealObject
    private PdfDocument document;
    private int pages;

    @ForType(PdfDocument.class)
    interface Real {
        @Direct
        void finishPage(PdfDocument.Page page);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The canvas is read before the real call below.
        lastPage = Shadow.extract(page.getCanvas());
        reflector(Real.class, document).finishPage(page);
    }

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // a canvas of its own, which finishing the page releases
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, 0L));
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        // Counted per document; nativeWriteTo reports the total.
        pages++;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        out.write(("%PDF-1.4\n% pages: " + pages + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
