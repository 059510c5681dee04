/*
 * Drives the library classes the app carries, namely a byte-buffer data source, Lottie keyframe
 * value holders, a Glide file decoder and byte resource, and Material's floating action button
 * implementation, in the way their libraries call them. The keyframe tests build lists with
 * keyframes() and sample values through halfway(), which creates the animation from a holder and
 * reads it at progress 0.5. The FAB test hands in a delegate whose compat-padding flag sits in a
 * one-element array, so that later steps can flip it after the implementation is built.
 */
package com.torvotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.animation.StateListAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.floatingactionbutton.FabLollipopImpl;
import com.google.android.material.floatingactionbutton.FabPreDrawListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

import animation.value.FloatKeyframeValue;
import animation.value.IntegerKeyframeValue;
import animation.value.KeyframeValue;
import animation.value.MultiKeyframeValue;
import animation.value.SplitDimensionPathValue;
import app.media.ByteBufferDataSource;
import app.resource.BytesResource;
import file.loader.FileLoaderFactory;

/** The library pieces the app keeps, used as their libraries' callers use them. */
public class LibraryPiecesTest extends AppTest {

    @Test
    public void theDataSourceReadsWhatIsLeftAndNothingPastTheEnd() {
        byte[] bytes = new byte[100];
        bytes[95] = 7;
        ByteBufferDataSource source = new ByteBufferDataSource(ByteBuffer.wrap(bytes));
        byte[] read = new byte[16];
        assertEquals(100, source.getSize());
        // With 100 bytes, a read at offset 90 asks for 16 bytes but only 10 remain, so readAt
        // returns 10 and writes them from index 3.
        assertEquals(10, source.readAt(90, read, 3, 16));
        // Byte 95 is the sixth byte read, so it lands at 3 + 5 = 8.
        assertEquals(7, read[8]);
        // A read starting exactly at the end returns -1 instead of 0.
        assertEquals(-1, source.readAt(100, read, 0, 16));
    }

    /**
     * Wraps each argument in a static keyframe, in order; with no arguments the list is empty.
     */
    private static ArrayList<Keyframe<Object>> keyframes(Object... values) {
        ArrayList<Keyframe<Object>> list = new ArrayList<>();
        for (Object value : values) {
            list.add(new Keyframe<>(value));
        }
        return list;
    }

    /** The value halfway through an animation whose last keyframe moves from 1 to 3, after a still 9. */
    private static Object halfway(Object nine, Object one, Object three, Function<ArrayList<Keyframe<Object>>, KeyframeValue> value) {
        // The list holds a still 9 and then one keyframe that moves from 1 to 3 linearly over
        // frames 0 to 1, so at progress 0.5 the expected value is 2.
        ArrayList<Keyframe<Object>> list = keyframes(nine);
        list.add(new Keyframe<>(null, one, three, new LinearInterpolator(), 0f, 1f));
        BaseKeyframeAnimation<?, ?> animation = value.apply(list).createAnimation();
        animation.setProgress(0.5f);
        return animation.getValue();
    }

    @Test
    public void keyframeValuesAnimateAllTheirKeyframesWithTheAnimationOfTheirType() {
        // The float, point and integer holders all return the midpoint 2; the int given to
        // IntegerKeyframeValue and MultiKeyframeValue picks which animation class createAnimation
        // builds.
        assertEquals(2f, halfway(9f, 1f, 3f, FloatKeyframeValue::new));
        assertEquals(new PointF(2, 2), halfway(new PointF(9, 9), new PointF(1, 1), new PointF(3, 3), list -> new IntegerKeyframeValue(1, list)));
        assertEquals(2, halfway(9, 1, 3, list -> new MultiKeyframeValue(1, list)));

        // On IntegerKeyframeValue, type 0 yields a gradient animation and type 2 a text animation;
        // on MultiKeyframeValue, types 0, 2, 3 and 9 yield color, scale, shape and shape.
        ArrayList<Keyframe<Object>> gradient = keyframes(new GradientColor(new float[] {0, 1}, new int[] {0, -1}));
        assertEquals(GradientColorKeyframeAnimation.class, new IntegerKeyframeValue(0, gradient).createAnimation().getClass());
        assertEquals(TextKeyframeAnimation.class, new IntegerKeyframeValue(2, keyframes()).createAnimation().getClass());
        Class<?>[] multi = {ColorKeyframeAnimation.class, ScaleKeyframeAnimation.class, ShapeKeyframeAnimation.class, ShapeKeyframeAnimation.class};
        int[] types = {0, 2, 3, 9};
        for (int i = 0; i < types.length; i++) {
            assertEquals(multi[i], new MultiKeyframeValue(types[i], keyframes()).createAnimation().getClass());
        }
    }

    @Test
    public void aKeyframeValueIsStaticWithNoneOrOneStaticKeyframeAndPrintsItsValues() {
        // The no-argument constructor holds a single keyframe starting at 0, and that counts as
        // static.
        FloatKeyframeValue zero = new FloatKeyframeValue();
        assertTrue(zero.isStatic());
        assertEquals(0f, ((Keyframe<?>) zero.getKeyframes().get(0)).startValue);
        // An empty list is also static and prints as an empty string, while two keyframes are not
        // static and print as values= followed by the list.
        assertTrue(new FloatKeyframeValue(keyframes()).isStatic());
        assertEquals("", new FloatKeyframeValue(keyframes()).toString());

        ArrayList<Keyframe<Object>> moving = keyframes(1f, 2f);
        assertFalse(new FloatKeyframeValue(moving).isStatic());
        assertEquals("values=" + moving, new FloatKeyframeValue(moving).toString());
        // A split path is static only when both of its coordinate holders are, so one moving
        // holder makes it non-static; it builds a SplitDimensionPathKeyframeAnimation.
        SplitDimensionPathValue path = new SplitDimensionPathValue(new FloatKeyframeValue(), new FloatKeyframeValue(moving));
        assertFalse(path.isStatic());
        assertEquals(SplitDimensionPathKeyframeAnimation.class, path.createAnimation().getClass());
        // If getKeyframes returns, the AssertionError fails the test; the check that two zero
        // holders are static is reached only through the expected exception.
        try {
            path.getKeyframes();
            throw new AssertionError("getKeyframes answered");
        } catch (UnsupportedOperationException expected) {
            assertTrue(new SplitDimensionPathValue(zero, zero).isStatic());
        }
    }

    @Test
    public void thePoolKeepsAtMostTwentyKeyframes() {
        // The anonymous holder supplies createKeyframe, which acquire falls back on when the pool
        // is empty; createAnimation is not used in this test.
        KeyframeValue pool = new KeyframeValue() {
            @Override
            public Object createKeyframe() {
                return "new";
            }

            @Override
            public BaseKeyframeAnimation createAnimation() {
                return null;
            }
        };
        assertTrue(pool.toString().contains("@"));
        // Recycling 25 keyframes leaves 20 in the pool: 0 to 19 come back in recycle order, the
        // other five are dropped, and the next acquire falls back to createKeyframe.
        for (int i = 0; i < 25; i++) {
            pool.recycleKeyframe(i);
        }
        for (int i = 0; i < 20; i++) {
            assertEquals(i, pool.acquireKeyframe());
        }
        assertEquals("new", pool.acquireKeyframe());
    }

    @Test
    public void theFileDecoderAndTheBytesResourceHandOnTheirData() {
        File file = new File("stubs/api-data.properties");
        FileLoaderFactory decoder = new FileLoaderFactory();
        assertTrue(decoder.handles(file, new Options()));
        // The decoder wraps the file without reading it: the same File object comes back, the
        // requested 10 by 10 size does not change the reported size of 1, and the resource class
        // is File.
        Resource resource = decoder.decode(file, 10, 10, new Options());
        assertSame(file, resource.get());
        assertEquals(1, resource.getSize());
        assertEquals(File.class, resource.getResourceClass());

        byte[] data = {1, 2, 3};
        // The byte resource reports the array's length as its size, and a null array is refused
        // with a NullPointerException that has no cause.
        BytesResource bytes = new BytesResource(data);
        assertArrayEquals(data, bytes.get());
        assertEquals(3, bytes.getSize());
        assertEquals(byte[].class, bytes.getResourceClass());
        try {
            new BytesResource(null);
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
            assertNull(expected.getCause());
        }
    }

    @Test
    public void theFabImplPadsOnlyWithCompatPaddingAndRebuildsItsOwnElevationAnimators() throws Exception {
        // The button is built with a MaterialComponents theme.
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // The flag is kept in a one-element array so that the anonymous delegate reads its current
        // value after later assignments.
        boolean[] compat = {false};
        FabLollipopImpl impl = new FabLollipopImpl(fab, new ShadowViewDelegate() {
            public float getRadius() {
                return 28;
            }

            public void setShadowPadding(int left, int top, int right, int bottom) {
            }

            public void setBackgroundDrawable(Drawable background) {
            }

            public boolean isCompatPaddingEnabled() {
                return compat[0];
            }
        });
        // With compat padding off, getPadding sets the rect to all zeros even though it started at
        // 9.
        Rect padding = new Rect(9, 9, 9, 9);
        impl.getPadding(padding);
        assertEquals(new Rect(), padding);

        // With no animator set, onElevationsChanged installs the implementation's own state list
        // animator.
        fab.setStateListAnimator(null);
        impl.onElevationsChanged(6, 8, 12);
        StateListAnimator own = fab.getStateListAnimator();
        assertSame(impl.stateListAnimator, own);
        // In the pressed state the animator gives elevation 6, the first argument, and translation
        // Z 12, the pressed value.
        fab.setPressed(true);
        own.jumpToCurrentState();
        assertEquals(Arrays.asList(6f, 12f), Arrays.asList(fab.getElevation(), fab.getTranslationZ()));
        // A second elevation change replaces the implementation's own animator with a different
        // one.
        impl.onElevationsChanged(2, 4, 6);
        assertNotSame(own, fab.getStateListAnimator());

        // An animator that the implementation did not create is left in place when elevations
        // change.
        StateListAnimator foreign = new StateListAnimator();
        fab.setStateListAnimator(foreign);
        impl.onElevationsChanged(6, 8, 12);
        assertSame(foreign, fab.getStateListAnimator());

        // With compat padding on and elevation 4, the padding comes out as 4 at the sides and 6 at
        // the top and bottom.
        compat[0] = true;
        fab.setElevation(4);
        impl.getPadding(padding);
        assertEquals(new Rect(4, 6, 4, 6), padding);
        // When the button holds the implementation's animator, the button and the field still
        // match after a change.
        fab.setStateListAnimator(impl.stateListAnimator);
        impl.onElevationsChanged(6, 8, 12);
        assertSame(impl.stateListAnimator, fab.getStateListAnimator());

        // The lift animator has two children, the first with zero duration and the second with 100
        // ms; running it to the end leaves elevation 3 and translation Z 5.
        AnimatorSet lift = impl.createElevationAnimator(3, 5);
        assertEquals(Arrays.asList(0L, 100L), Arrays.asList(lift.getChildAnimations().get(0).getDuration(), lift.getChildAnimations().get(1).getDuration()));
        lift.start();
        lift.end();
        assertEquals(Arrays.asList(3f, 5f), Arrays.asList(impl.getElevation(), fab.getTranslationZ()));

        // The pre-draw listener returns true and copies the button's 30-degree rotation into the
        // superclass's private rotation field, which is read here by reflection.
        fab.setRotation(30);
        assertTrue(new FabPreDrawListener(impl).onPreDraw());
        Field rotation = FabLollipopImpl.class.getSuperclass().getDeclaredField("rotation");
        rotation.setAccessible(true);
        assertEquals(30f, rotation.getFloat(impl), 0f);
    }
}
