// Stand-in for AndroidPdfViewer (an AAR on native code): how pages are fitted to the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
