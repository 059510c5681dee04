package animation.value;

import java.util.ArrayList;
import java.util.List;

import k1.m_2;

public final class IntegerKeyframeValue extends KeyframeValue {

    public final int type;

    @Override
    public final k1.a_2<?, ?> createAnimation() {
        // Types 0 and 1 share one animation class and pass the type through as its first argument;
        // any other value uses the default.
        switch (type) {
            case 0:
                return new k1.d_2(0, (List) this.keyframes);
            case 1:
                return new k1.d_2(1, (List) this.keyframes);
            default:
                return new m_2((List) this.keyframes);
        }
    }

    public IntegerKeyframeValue(int type, ArrayList list) {
        super(list);
        this.type = type;
    }
}
