/*
 * Immutable holder for an item's placement in view coordinates: its offset, its drawn size and the
 * size of the page it was laid out on. PdfImageMerger.drawImage divides the real PDF page size by
 * pageWidth and pageHeight to scale the other four values. Both must therefore be nonzero.
 */
package app.pdf2;

public class PdfDrawParam {

	public final float offX, offY;
	public final float fullWidth, fullHeight;
	public final float pageWidth, pageHeight;

	public PdfDrawParam(float offX, float offY, float fullWidth, float fullHeight, float pageWidth, float pageHeight) {
		this.offX = offX;
		this.offY = offY;
		this.fullWidth = fullWidth;
		this.fullHeight = fullHeight;
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
	}

	public float getFullHeight() {
		return fullHeight;
	}

	public float getFullWidth() {
		return fullWidth;
	}

	public float getOffX() {
		return offX;
	}

	public float getOffY() {
		return offY;
	}

	public float getPageHeight() {
		return pageHeight;
	}

	public float getPageWidth() {
		return pageWidth;
	}

	@Override
	public String toString() {
		return "PdfDrawParam{  " +
				"offX=" + offX +
				", offY=" + offY +
				", fullWidth=" + fullWidth +
				", fullHeight=" + fullHeight +
				", pageWidth=" + pageWidth +
				", pageHeight=" + pageHeight +
				'}';
	}
}
