/*
 * Describes a 2D point animated as two separate float tracks, one for x and one for y. It has no
 * keyframe list of its own, so getKeyframes throws. createAnimation builds a fresh animation for
 * each axis and joins the two into one split-dimension animation. The pair counts as static only
 * when both axes are static.
 */
package animation.value;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public final class SplitDimensionPathValue implements com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> {

    public final FloatKeyframeValue xDimension;
    public final FloatKeyframeValue yDimension;

    @Override
    public final List<com.airbnb.lottie.value.Keyframe<PointF>> getKeyframes() {
        // Callers must use xDimension and yDimension; no combined list of point keyframes exists.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    public SplitDimensionPathValue(FloatKeyframeValue xDimension, FloatKeyframeValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call creates new per-axis animations, so two calls give animations that share
        // keyframes but not playback state.
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Float, Float> xAnim = xDimension.createAnimation();
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Float, Float> yAnim = yDimension.createAnimation();
        // The casts hold because FloatKeyframeValue.createAnimation always returns a FloatKeyframeAnimation.
        return new SplitDimensionPathKeyframeAnimation(
                (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) xAnim,
                (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) yAnim
        );
    }

    @Override
    public final boolean isStatic() {
        // Short-circuits: when x is not static, y is not checked.
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
