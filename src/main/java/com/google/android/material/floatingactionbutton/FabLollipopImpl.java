/*
 * Drives a floating action button's depth through the view's own elevation, translationZ and
 * StateListAnimator. onElevationsChanged builds a state list animator from the resting,
 * hovered/focused and pressed depths and installs it. It does so only while the view still carries
 * the animator this object last installed, which the stateListAnimator field records. getPadding
 * and isCompatPaddingEnabled both test the delegate's compat flag and the minimum-touch-target
 * rule. Padding then comes either from the base class or as an even inset on all sides.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

public final class FabLollipopImpl extends FloatingActionButtonImpl {
    /**
     * Last animator this object put on the view; onElevationsChanged compares it with the view's
     * current one before replacing it.
     */
    public StateListAnimator stateListAnimator;

    public FabLollipopImpl(FloatingActionButton floatingActionButton, com.google.android.material.shadow.ShadowViewDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override
    public final float getElevation() {
        return this.view.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // With compat padding on, the base class computes the padding; otherwise the same inset is
        // applied to all four sides.
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else {
            // The inset is half of how far the size dimension falls below zero. For example, a
            // size dimension of -8 gives (0 - -8) / 2 = 4, and any other case gives 0.
            int sizeDimension = (ensureMinTouchTargetSize && this.view.getSizeDimension() < 0) ? (0 - this.view.getSizeDimension()) / 2 : 0;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override
    public final void jumpDrawableToCurrentState() {
    }

    @Override
    public final void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    public final void onDrawableStateChanged(int[] iArr) {
    }

    @Override
    public final void onElevationsChanged(float f, float f2, float f3) {
        int i = Build.VERSION.SDK_INT;
        // The animator is rebuilt only while the view still holds the one set here last time, so
        // an animator placed on the view by other code stays in place.
        if (this.view.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator stateListAnimator2 = new StateListAnimator();
            // StateListAnimator uses the first state that matches, in the order added, so the pressed
            // entry (translationZ f3) wins over the f2 entries.
            stateListAnimator2.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, f3));
            stateListAnimator2.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator2.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator2.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            // For the plain enabled state, elevation jumps to f and translationZ then eases back
            // to 0 over 100 ms.
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L));
            // On API 24 and lower, an extra 100 ms step holding the current translationZ runs
            // before the drop to 0.
            if (i <= 24) {
                FloatingActionButton floatingActionButton = this.view;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator2.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, animatorSet);
            // EMPTY_STATE_SET matches any state and is added last, so states not matched above,
            // such as disabled, get zero elevation and translationZ.
            stateListAnimator2.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            this.stateListAnimator = stateListAnimator2;
            // The new animator is installed only after the field is updated, so the next call's
            // identity check matches it.
            this.view.setStateListAnimator(stateListAnimator2);
        }
        // updatePadding() insets the content background, which only a button's own impl is given.
        if (isCompatPaddingEnabled() && contentBackground != null) {
            updatePadding();
        }
    }

    public final void l() {
    }

    @Override
    public final void updateFromViewRotation() {
    }

    /**
     * Same two conditions getPadding() checks: the owner's compat padding flag, or b with a negative size
     * dimension.
     */
    public final boolean isCompatPaddingEnabled() {
        return shadowViewDelegate.isCompatPaddingEnabled() || (ensureMinTouchTargetSize && this.view.getSizeDimension() < 0);
    }

    /**
     * Elevation is set instantly to f while translationZ animates to f2 over 100 ms, both under
     * the shared interpolator. For example, (4, 6) sets elevation to 4 and raises translationZ to
     * 6.
     */
    public final AnimatorSet createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }
}
