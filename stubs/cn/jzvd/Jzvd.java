// Stand-in for JZVideo (an AAR, a video player): it keeps the video's URL and title and its
// play state; no media is decoded or shown.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 5;

    static Jzvd current;

    public String url;
    public String title;
    public int state = STATE_IDLE;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public void startVideo() {
        if (current != null && current != this) current.state = STATE_IDLE;
        current = this;
        state = STATE_PLAYING;
    }

    /** true when the player took the back press (leaving full screen); never in full screen here. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.state = STATE_IDLE;
            current = null;
        }
    }
}
