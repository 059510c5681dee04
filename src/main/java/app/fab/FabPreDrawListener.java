package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * A callback fired before the FloatingActionButton is drawn. This is used to track fab rotation
 * and update the impl when it changes.
 */
public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl impl;

    public FabPreDrawListener(FloatingActionButtonImpl impl2) {
        this.impl = impl2;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl impl2 = this.impl;
        // Reads the rotation before every draw and calls m() only when it changed, so an unchanged
        // rotation costs no update.
        float rotation = impl2.q.getRotation();
        if (impl2.j != rotation) {
            impl2.j = rotation;
            impl2.m();
        }
        // Returning true lets this draw pass go ahead; false would cancel the frame.
        return true;
    }
}
