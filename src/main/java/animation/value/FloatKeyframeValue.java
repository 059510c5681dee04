/*
 * Holds float keyframes and turns them into a FloatKeyframeAnimation; the no-argument form starts
 * from a single keyframe that holds 0.0f.
 */
package animation.value;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframeValue extends KeyframeValue {

    public FloatKeyframeValue(ArrayList keyframes) {
        super(keyframes);
    }

    /**
     * Goes through the base class's Float constructor, which wraps the value in a one-element
     * list.
     */
    public FloatKeyframeValue() {
        super(0.0f);
    }

    @Override
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation((List)(this.keyframes));
    }
}
