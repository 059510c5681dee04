/*
 * Chooses, from a type code, which keyframe animation wraps the stored keyframe list: 0 gives
 * colour, 1 integer, 2 scale, and 3 or any other code gives shape.
 */
package animation.value;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

public final class MultiKeyframeValue extends KeyframeValue {

    public final int type;

    @Override
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> createAnimation() {
        // Type 3 shares the default branch, so an unknown code also yields a shape animation and
        // does not fail.
        switch (type) {
            case 0:
                return new com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation((List) keyframes);
            case 1:
                return new com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation((List)keyframes);
            case 2:
                return new ScaleKeyframeAnimation((List)keyframes);
            case 3:
            default:
                return new ShapeKeyframeAnimation((List) keyframes);
        }
    }

    /**
     * The code is kept as is and read on each createAnimation call.
     */
    public MultiKeyframeValue(int type, ArrayList list) {
        super(list);
        this.type = type;
    }
}
