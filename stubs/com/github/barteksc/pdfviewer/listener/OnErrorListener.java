// Stand-in for AndroidPdfViewer (an AAR on native code): a viewer callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
