// Stand-in for androidx.appcompat (an AAR): the platform widget under AppCompat's name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatSeekBar extends android.widget.SeekBar {

    public AppCompatSeekBar(Context context) {
        super(context);
    }

    public AppCompatSeekBar(Context context, AttributeSet attrs) {
        // Tick-mark and tint attributes are ignored, unlike AppCompatSeekBar.
        super(context, attrs);
    }
}
