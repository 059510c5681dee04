/*
 * Picks a keyframe animation class from a fixed type code and wraps the stored keyframe list in
 * it. The code is set once in the constructor. Each createAnimation call reads it and builds a new
 * animation over the same shared list, so several animations can read one set of keyframes.
 */
package animation.value;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

public final class IntegerKeyframeValue extends KeyframeValue {

    public final int type;

    @Override
    public final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> createAnimation() {
        // Type 0 is a gradient colour, 1 a point; any other value uses the default.
        switch (type) {
            case 0:
                return new com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation((List) this.keyframes);
            case 1:
                return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation((List) this.keyframes);
            default:
                return new TextKeyframeAnimation((List) this.keyframes);
        }
    }

    /**
     * The list is passed to the base class unchanged; the type code is not checked here, and an
     * unknown code only takes effect later as the text default.
     */
    public IntegerKeyframeValue(int type, ArrayList list) {
        super(list);
        this.type = type;
    }
}
