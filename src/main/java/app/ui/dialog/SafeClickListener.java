/*
 * Base click listener that drops repeat clicks. onClick forwards to onSafeClick only when at least
 * intervalMillis, 1000 by default, has passed since the last forwarded click.
 */
package app.ui.dialog;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    public int intervalMillis = 1000;
    public long lastClickTime;

    public SafeClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public SafeClickListener() {
    }

    public abstract void onSafeClick(View v);

    // Ignores clicks that come within intervalMillis of the last accepted one
    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. With 1000 ms, clicks at t
        // and t+400 fire once, and a click at t+1000 fires again.
        if (nowTime - lastClickTime >= intervalMillis) {
            lastClickTime = nowTime;
            onSafeClick(v);
        }
    }
}
