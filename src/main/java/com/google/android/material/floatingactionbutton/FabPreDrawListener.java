package com.google.android.material.floatingactionbutton;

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
        // The impl reads the rotation before every draw and updates only when it changed, so an
        // unchanged rotation costs no update.
        impl2.onPreDraw();
        // Returning true lets this draw pass go ahead; false would cancel the frame.
        return true;
    }
}
