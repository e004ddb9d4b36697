/*
 * Tests the PDF viewer, its drawing layer, signature stamping and image merging under
 * Robolectric's native graphics. pdf(n) uses OpenPDF to write an A4 file with one paragraph per
 * page, and demo() opens DemoPdfViewActivity on that file through its "url" extra. touch() and
 * layout() give views motion events and sizes directly. The signature test reads the saved file
 * back with PdfReader and checks where the image was placed from the page content stream.
 */
package com.belbeto.maya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalbelia.pdflibrary.demo.DemoPdfViewActivity;
import com.dalbelia.pdflibrary.draw.PdfDrawView;
import com.dalbelia.pdflibrary.pdf.PdfView;
import com.dalbelia.solidworkslibrary.ui.PreviewPdfActivity;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.pdf2.PdfImageMerger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfTest {

    @Before
    public void setUp() throws Exception {
        // The backend is set up before each test, since the viewer activities depend on it.
        TestApp.backend();
    }

    private static File pdf(int pages) throws Exception {
        // The page count is part of the file name, so documents with different page counts go to
        // different files.
        File file = TestApp.appFile("doc" + pages + ".pdf");
        Document document = new Document(PageSize.A4);
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (int i = 0; i < pages; i++) {
                document.add(new Paragraph("page " + (i + 1)));
                // newPage is called only between paragraphs, so pdf(3) gives exactly three pages
                // with one paragraph each.
                if (i < pages - 1) document.newPage();
            }
            // The document is closed inside the try so it is fully written before the stream
            // closes.
            document.close();
        }
        return file;
    }

    private static DemoPdfViewActivity demo(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoPdfViewActivity.class).putExtra("url", file.getPath());
        return Robolectric.buildActivity(DemoPdfViewActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, and metaState is 0.
        view.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static void layout(View root) {
        // The root is measured at exactly 320 by 470 and laid out from the origin, which gives the
        // viewer and its sign box a real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
    }

    @Test
    public void aPdfOpensWithItsPageCount() throws Exception {
        DemoPdfViewActivity screen = demo(pdf(3));
        assertEquals(3, screen.binding.pdfView.getPDFView().getPageCount());
    }

    @Test
    public void aStrokeCanBeUndoneAndRedone() throws Exception {
        DemoPdfViewActivity screen = demo(pdf(1));
        // Edit mode is switched on before the touches, and the stroke assertions below depend on
        // it.
        screen.binding.pdfView.getPdfDrawBox().enableEdit();
        PdfDrawView draw = screen.binding.pdfView.getPdfDrawView();
        // The draw view gets its own 200 by 200 size, so the touches at (10,10) and (100,120) fall
        // inside it.
        draw.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        draw.layout(0, 0, 200, 200);
        touch(draw, MotionEvent.ACTION_DOWN, 10, 10);
        touch(draw, MotionEvent.ACTION_MOVE, 100, 120);
        touch(draw, MotionEvent.ACTION_UP, 100, 120);
        // One down, move, up sequence records one saved path and produces a bitmap.
        assertEquals(1, draw.savedPaths.size());
        assertNotNull(draw.bitmap);

        // Undo moves historyIndex from 0 to -1 and clears the bitmap, and redo moves it back to 0
        // and redraws the bitmap.
        draw.undo();
        assertEquals(-1, draw.historyIndex);
        assertNull(draw.bitmap);
        draw.redo();
        assertEquals(0, draw.historyIndex);
        assertNotNull(draw.bitmap);
    }

    @Test
    public void savingASignatureStampsAnImageWhereItWasPlaced() throws Exception {
        DemoPdfViewActivity screen = demo(pdf(1));
        PdfView view = screen.binding.pdfView;
        Bitmap sign = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        sign.eraseColor(Color.BLUE);
        View root = screen.getWindow().getDecorView();
        // The first layout gives the box a size to place the signature in, and the second lays out
        // the newly added sign view.
        layout(root);
        view.getPdfDrawBox().addSignBitmap(sign);
        layout(root);

        // A one-element array lets the anonymous listener hand the saved path back to the test.
        String[] saved = {null};
        view.saveSignatures(new PdfView.SaveListener() {
            @Override
            public void onSaveStart() {
            }

            @Override
            public boolean onSaveFinish(String filePath) {
                saved[0] = filePath;
                return false;
            }
        });
        // Saving finishes asynchronously, so the test waits until the callback has delivered a
        // path.
        assertTrue(TestApp.waitFor(() -> saved[0] != null));

        PdfReader reader = new PdfReader(saved[0]);
        // An XObject dictionary on page 1 shows that an image resource was added.
        PdfDictionary xObjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        assertNotNull("an image on the page", xObjects);
        // ISO-8859-1 maps each byte to one char, so the regex can scan the content stream without
        // decoding errors.
        String content = new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
        // This matches "a 0 0 d e f cm /Name Do": a and d are the drawn width and height, and e
        // and f are the lower-left corner. The center is e + a/2, so a=100 with e=247.5 gives
        // 297.5, which is half of A4's 595-point width.
        Matcher cm = Pattern.compile("([\\d.]+) 0 0 ([\\d.]+) ([\\d.]+) ([\\d.]+) cm\\s*/\\w+ Do").matcher(content);
        assertTrue(content, cm.find());
        float centerX = Float.parseFloat(cm.group(3)) + Float.parseFloat(cm.group(1)) / 2;
        float centerY = Float.parseFloat(cm.group(4)) + Float.parseFloat(cm.group(2)) / 2;
        // The stamp sits in the middle of the page box, as the sign view does on screen.
        assertEquals(PageSize.A4.getWidth() / 2, centerX, PageSize.A4.getWidth() * 0.1);
        // The tolerance is 10% of each page dimension.
        assertEquals(PageSize.A4.getHeight() / 2, centerY, PageSize.A4.getHeight() * 0.1);
        reader.close();
    }

    @Test
    public void aSolidResultPdfOpensWithoutItsRecordUnderItsOwnName() throws Exception {
        File result = pdf(2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openPdf with a null record still returns true and starts the preview activity.
        assertTrue(PreviewPdfActivity.openPdf(host, null, result.getPath()));
        PreviewPdfActivity screen = Robolectric.buildActivity(PreviewPdfActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The title is the file name without its extension, so doc2.pdf is shown as doc2.
        assertEquals("doc2", screen.binding.tvTitle.getText().toString());
    }

    @Test
    public void savingWithoutAReadableSourceReturnsEmpty() throws Exception {
        // Both an empty path and a file whose bytes are not a PDF make the merger return an empty
        // string instead of throwing.
        assertEquals("", PdfImageMerger.addImagesToPdf(1, "", 1, new ArrayList<>()));
        File notPdf = TestApp.appFile("notes.pdf");
        try (FileOutputStream out = new FileOutputStream(notPdf)) {
            out.write("not a pdf".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("", PdfImageMerger.addImagesToPdf(1, notPdf.getPath(), 1, new ArrayList<>()));
    }
}
