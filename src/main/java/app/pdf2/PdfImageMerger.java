package app.pdf2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalbelia.pdflibrary.draw.PdfDrawBox;

import com.blankj.utilcode.util.PathUtils;
import com.lowagie.text.Rectangle;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfContentByte;

import app.main.AppContext;
import app.storage2.FileDownloader;
import app.storage2.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stamps signature bitmaps onto one page of an existing PDF and writes the result to a new file.
 */
public class PdfImageMerger {

	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG ignores the quality value and keeps the alpha channel, so only the drawn strokes
		// cover the page.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	public static String addImagesToPdf(int pageNum, String dataPath, int page, List<PdfDrawBox.SignItem> signPicList ) {
		PdfStamper writer = null;
		if (TextUtils.isEmpty(dataPath)) {
			LogUtils.silence("数据源丢失");
			// A missing source returns "" and creates no file.
			return "";
		}
		// The file name is the current time in milliseconds, so two calls in the same millisecond
		// share a path.
		String pdfPath = PathUtils.getExternalAppFilesPath() + File.separator + System.currentTimeMillis() + ".pdf";
		FileDownloader.createFile(pdfPath, true);
		try {
			PdfReader rd = new PdfReader(dataPath, "PDF".getBytes());
			// page picks the page written to. pageNum only decides whether pageHeight is computed.
			writer = new PdfStamper(rd, new FileOutputStream(pdfPath));
			PdfContentByte content = writer.getOverContent(page);
			Rectangle pagesize = rd.getPageSize(page);

			float pageHeight = 0;
			if (pageNum >= 2) {
				Rectangle pageSize1 = rd.getPageSize(1);
				Rectangle pageSize2 = rd.getPageSize(2);
				// This is the difference of getHeight() between pages 1 and 2. It stays 0 when pageNum <
				// 2.
				pageHeight = pageSize1.getHeight() - pageSize2.getHeight();
			}
			for (PdfDrawBox.SignItem item : signPicList) {
				drawImage(pageHeight, page, content, pagesize, item.getBitmap(), item.getBounds());
			}

			LogUtils.silence("添加完成");

		} catch (Exception e) {
			// A failed merge returns "", as a missing source does, not the path of a broken file.
			e.printStackTrace();
			pdfPath = "";
		} finally {
			// The writer is closed even after an error.
			if (writer != null) {
				try {
					writer.close();
				} catch (DocumentException | IOException e) {
					e.printStackTrace();
				}
			}
		}
		return pdfPath;
	}

	// Scales the view-space bounds to the PDF page and places the bitmap there
	public static void drawImage(float pageHeight, int page, PdfContentByte content, Rectangle pagesize, Bitmap bitmap, PdfDrawParam pdfDrawParam) throws IOException, DocumentException {
		// Example: getWidth() = 595 with a view page width of 1190 gives scaleW 0.5, so a fullWidth of
		// 200 becomes 100.
		float scaleW = pagesize.getWidth() / pdfDrawParam.getPageWidth();
		float scaleH = pagesize.getHeight() / pdfDrawParam.getPageHeight();

		float absoluteWidth = pdfDrawParam.getFullWidth() * scaleW;
		float absoluteHeight = pdfDrawParam.getFullHeight() * scaleH;
		float absoluteLx = pdfDrawParam.getOffX() * scaleW;
		// The y value is mirrored. With getHeight() = 842, offY 100, scaleH 1 and height 50, absoluteBy =
		// 842 − 100 − 50 = 692.
		float absoluteBy = pagesize.getHeight() - pdfDrawParam.getOffY() * scaleH - absoluteHeight;

		// The map only feeds the log line below.
		Map<String, Float> map = new HashMap<>();
		map.put("absoluteScaleW", scaleW);
		map.put("absoluteScaleH", scaleH);
		map.put("absoluteWidth", absoluteWidth);
		map.put("absoluteHeight", absoluteHeight);

		map.put("absoluteLx", absoluteLx);
		map.put("absoluteBy", absoluteBy);

		LogUtils.silence("pdfView map--> " + map);
		LogUtils.silence("pdfView pdfDrawParam--> " + pdfDrawParam.toString());
		LogUtils.silence("pdfView pageSize--> " + pagesize.toString());
		LogUtils.silence("pdfView page--> " + page + "   pageHeight: " + pageHeight);

		// From page 2 on, absoluteLx moves back by getWidth() per earlier page, e.g. 595 × 2 on page 3. A
		// nonzero pageHeight also lifts the image 10 units.
		if (page >= 2) {
			absoluteLx -= pagesize.getWidth() * (page - 1);
			if (pageHeight != 0) {
				if (absoluteBy == 0) {
					absoluteBy = 10;
				} else {
					absoluteBy += 10;
				}
			}
		}

		Image tempImage = Image.getInstance(toPngBytes(bitmap));
		tempImage.setAlignment(1);
		tempImage.scaleAbsolute(absoluteWidth, absoluteHeight);
		tempImage.setAbsolutePosition(absoluteLx, absoluteBy);
		content.addImage(tempImage);
	}

	/**
	 * Removes both cache folders under the download directory.
	 */
	public static void clearCache() {
		FileDownloader.deleteRecursively(new File(getPdfDealCachePath()));
		FileDownloader.deleteRecursively(new File(getDrawCachePath()));
	}

	public static String getDrawCachePath() {
		return FileDownloader.getDownloadDir(AppContext.getInstance())
				+ File.separator + "drawCache";
	}

	public static String getPdfDealCachePath() {
		return FileDownloader.getDownloadDir(AppContext.getInstance())
				+ File.separator + "PdfDealCache";
	}
}
