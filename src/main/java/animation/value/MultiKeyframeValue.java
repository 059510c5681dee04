package animation.value;

import java.util.ArrayList;
import java.util.List;

import k1.j_2;
import k1.k_2;

public final class MultiKeyframeValue extends KeyframeValue {

    public final int type;

    @Override
    public final k1.a_2<?, ?> createAnimation() {
        // Type 3 and any unknown value share the default branch, so only 0, 1 and 2 select other
        // animations.
        switch (type) {
            case 0:
                return new k1.b_2((List) keyframes);
            case 1:
                return new k1.e_2((List)keyframes);
            case 2:
                return new j_2((List)keyframes);
            case 3:
            default:
                return new k_2((List) keyframes);
        }
    }

    public MultiKeyframeValue(int type, ArrayList list) {
        super(list);
        this.type = type;
    }
}
