/*
 * Base for values that hold keyframes, in one of two modes chosen by the constructor. Mode 0
 * stores a list of keyframes that subclasses hand to animations, tests for a static value and
 * prints as values=[...]. Mode 1 stores a pool queue instead: acquireKeyframe hands items out and
 * recycleKeyframe takes them back.
 */
package animation.value;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import com.bumptech.glide.util.Util;

public abstract class KeyframeValue implements com.airbnb.lottie.model.animatable.AnimatableValue {

    /**
     * A List in mode 0 and a Queue in mode 1; each method casts it to the form it needs, so list
     * methods expect the list constructors and pool methods expect the no-argument one.
     */
    public final Collection keyframes;

    public final List getKeyframes() {
        return (List) this.keyframes;
    }

    public final boolean isStatic() {
        // An empty list counts as static, as does a single keyframe that is static.
        return ((List) this.keyframes).isEmpty() ||
                (
                        ((List) this.keyframes).size() == 1 &&
                        ((com.airbnb.lottie.value.Keyframe) ((List) this.keyframes).get(0)).isStatic()
                );
    }

    public int mode;

    public KeyframeValue(List keyframes) {
        this.mode = 0;
        this.keyframes = keyframes;
    }

    /**
     * Reuses a pooled item when the queue has one; poll returns null when the queue is empty, and
     * createKeyframe then builds a fresh item.
     */
    public final Object acquireKeyframe() {
        Object pooled = ((Queue) this.keyframes).poll();
        return pooled != null ? pooled : createKeyframe();
    }

    // Subclasses that pool items create new ones here.
    public Object createKeyframe() {
        throw new UnsupportedOperationException();
    }

    /**
     * Keeps at most 20 pooled items: with 20 already queued, the offered item is not stored.
     */
    public final void recycleKeyframe(Object keyframe) {
        if (((Queue) this.keyframes).size() < 20) {
            ((Queue) this.keyframes).offer(keyframe);
        }
    }

    @Override
    public final String toString() {
        // Mode 1 falls back to Object's identity text; mode 0 with no keyframes returns an empty
        // result instead of values=[].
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

    /**
     * Collections.singletonList gives a fixed one-element list, so isStatic then depends only on
     * that single keyframe.
     */
    public KeyframeValue(Float value) {
        this(Collections.singletonList(new com.airbnb.lottie.value.Keyframe<>(value)));
        this.mode = 0;
    }

    public KeyframeValue() {
        this.mode = 1;
        this.keyframes = Util.createQueue(20);
    }
}
