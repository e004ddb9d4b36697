// Stand-in for androidx.viewbinding (an AAR that Maven cannot put on a class path).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
