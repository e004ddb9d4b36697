// Stand-in for androidx DrawerLayout (an AAR): the first child is the content; every other child
// is a drawer, hidden until opened and shown over the content; back or a tap beside it closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child after the first becomes a drawer, whatever its layout_gravity; DrawerLayout
        // picks its drawers by gravity.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
            getChildAt(i).setClickable(true);
        }
    }

    public void openDrawer(View drawerView) {
        // The drawer appears at once, with no slide and no scrim; DrawerLayout animates it in over
        // dimmed content.
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void closeDrawer(View drawerView) {
        drawerView.setVisibility(GONE);
    }

    public void closeDrawers() {
        View open = openDrawer();
        if (open != null) closeDrawer(open);
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    /** The drawer that is open, if any: a visible child that is not the content. */
    private View openDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isClickable() && child.getVisibility() == VISIBLE) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View open = openDrawer();
        if (open != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < open.getLeft() || ev.getX() > open.getRight())) {
            closeDrawer(open);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View open = openDrawer();
        if (open != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) closeDrawer(open);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
