package animation.value;

import e2.k_2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import x2.l;

public abstract class KeyframeValue implements AnimatableValue {

    /**
     * A List when built from keyframes or a value, an ArrayDeque pool from the no-argument
     * constructor; mode is 0 and 1 respectively.
     */
    public final Collection keyframes;

    public final List getKeyframes() {
        return (List) this.keyframes;
    }

    public final boolean isStatic() {
        // An empty list counts as static, as does a single keyframe whose c() is true.
        return ((List) this.keyframes).isEmpty() ||
                (
                        ((List) this.keyframes).size() == 1 &&
                        ((u1.a_2) ((List) this.keyframes).get(0)).c()
                );
    }

    public int mode;

    public KeyframeValue(List keyframes) {
        this.mode = 0;
        this.keyframes = keyframes;
    }

    public final k_2 acquireKeyframe() {
        // Only valid on the pooled form; a list-backed instance fails the Queue cast.
        k_2 pooled = (k_2) ((Queue) this.keyframes).poll();
        return pooled != null ? pooled : createKeyframe();
    }

    // Subclasses that pool items create new ones here.
    public k_2 createKeyframe() {
        throw new UnsupportedOperationException();
    }

    public final void recycleKeyframe(k_2 keyframe) {
        // Keeps at most 20 pooled items; extras are dropped.
        if (((Queue) this.keyframes).size() < 20) {
            ((Queue) this.keyframes).offer(keyframe);
        }
    }

    @Override
    public final String toString() {
        // Only the list form prints its values, and an empty list gives an empty string.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                if (!((List) this.keyframes).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) this.keyframes).toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public KeyframeValue(Float value) {
        this(Collections.singletonList(new u1.a_2<>(value)));
        this.mode = 0;
    }

    public KeyframeValue() {
        this.mode = 1;
        // Touches the class so that it is initialized.
        char[] chars = l.a_4;
        this.keyframes = new ArrayDeque(20);
    }
}
