// Stand-in for AndroidPdfViewer (an AAR on native code): a viewer callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
