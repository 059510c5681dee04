package animation.value;

import android.graphics.PointF;

import java.util.List;

import k1.l;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

    public final FloatKeyframeValue xDimension;
    public final FloatKeyframeValue yDimension;

    @Override
    public final List<u1.a_2<PointF>> getKeyframes() {
        // Keyframes live in the two separate dimensions, so there is no single list to return.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    public SplitDimensionPathValue(FloatKeyframeValue xDimension, FloatKeyframeValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final k1.a_2<PointF, PointF> createAnimation() {
        k1.a_2<Float, Float> xAnim = xDimension.createAnimation();
        k1.a_2<Float, Float> yAnim = yDimension.createAnimation();
        // The casts hold because FloatKeyframeValue.createAnimation always returns a k1.c.
        return new l(
                (k1.c) xAnim,
                (k1.c) yAnim
        );
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static.
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
