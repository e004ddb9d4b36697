// Stand-in for androidx.appcompat (an AAR): the platform widget under AppCompat's name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * It extends LinearLayout here; LinearLayoutCompat extends ViewGroup directly.
 */
public class LinearLayoutCompat extends android.widget.LinearLayout {

    public LinearLayoutCompat(Context context) {
        super(context);
    }

    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
