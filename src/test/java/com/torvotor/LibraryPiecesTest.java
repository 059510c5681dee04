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
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.floatingactionbutton.FabLollipopImpl;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import animation.value.FloatKeyframeValue;
import animation.value.IntegerKeyframeValue;
import animation.value.KeyframeValue;
import animation.value.MultiKeyframeValue;
import animation.value.SplitDimensionPathValue;
import app.media.ByteBufferDataSource;
import app.resource.BytesResource;
import file.loader.FileLoaderFactory;

/** The library pieces kept from the first commit, used as their libraries' callers use them. */
public class LibraryPiecesTest extends AppTest {

    @Test
    public void theDataSourceReadsWhatIsLeftAndNothingPastTheEnd() {
        byte[] bytes = new byte[100];
        bytes[95] = 7;
        ByteBufferDataSource source = new ByteBufferDataSource(ByteBuffer.wrap(bytes));
        byte[] read = new byte[16];
        assertEquals(100, source.getSize());
        assertEquals(10, source.readAt(90, read, 0, 16));
        assertEquals(7, read[5]);
        assertEquals(-1, source.readAt(100, read, 0, 16));
    }

    private static ArrayList<Keyframe<Object>> keyframes(Object... values) {
        ArrayList<Keyframe<Object>> list = new ArrayList<>();
        for (Object value : values) {
            list.add(new Keyframe<>(value));
        }
        return list;
    }

    @Test
    public void keyframeValuesMakeTheAnimationOfTheirType() {
        Class<?>[] integer = {GradientColorKeyframeAnimation.class, PointKeyframeAnimation.class, TextKeyframeAnimation.class};
        for (int type = 0; type < 3; type++) {
            ArrayList<Keyframe<Object>> list = type == 0 ? keyframes(new GradientColor(new float[] {0, 1}, new int[] {0, -1})) : keyframes();
            assertEquals(integer[type], new IntegerKeyframeValue(type, list).createAnimation().getClass());
        }
        Class<?>[] multi = {ColorKeyframeAnimation.class, IntegerKeyframeAnimation.class, ScaleKeyframeAnimation.class, ShapeKeyframeAnimation.class};
        for (int type = 0; type < 4; type++) {
            assertEquals(multi[type], new MultiKeyframeValue(type, keyframes()).createAnimation().getClass());
        }
        assertEquals(ShapeKeyframeAnimation.class, new MultiKeyframeValue(9, keyframes()).createAnimation().getClass());
        assertEquals(FloatKeyframeAnimation.class, new FloatKeyframeValue().createAnimation().getClass());
    }

    @Test
    public void aKeyframeValueIsStaticWithNoneOrOneStaticKeyframeAndPrintsItsValues() {
        FloatKeyframeValue zero = new FloatKeyframeValue();
        assertTrue(zero.isStatic());
        assertEquals(0f, ((Keyframe<?>) zero.getKeyframes().get(0)).startValue);
        assertTrue(zero.toString().startsWith("values=["));
        assertTrue(new FloatKeyframeValue(keyframes()).isStatic());
        assertEquals("", new FloatKeyframeValue(keyframes()).toString());

        ArrayList<Keyframe<Object>> moving = keyframes(1f, 2f);
        assertFalse(new FloatKeyframeValue(moving).isStatic());
        SplitDimensionPathValue path = new SplitDimensionPathValue(new FloatKeyframeValue(), new FloatKeyframeValue(moving));
        assertFalse(path.isStatic());
        assertEquals(SplitDimensionPathKeyframeAnimation.class, path.createAnimation().getClass());
        try {
            path.getKeyframes();
            throw new AssertionError("getKeyframes answered");
        } catch (UnsupportedOperationException expected) {
            assertTrue(new SplitDimensionPathValue(zero, zero).isStatic());
        }
    }

    @Test
    public void thePoolKeepsAtMostTwentyKeyframes() {
        KeyframeValue pool = new KeyframeValue() {
            @Override
            public Object createKeyframe() {
                return "new";
            }

            @Override
            public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimation() {
                return null;
            }
        };
        assertTrue(pool.toString().contains("@"));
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
        Resource resource = decoder.decode(file, 10, 10, new Options());
        assertSame(file, resource.get());
        assertEquals(1, resource.getSize());
        assertEquals(File.class, resource.getResourceClass());

        byte[] data = {1, 2, 3};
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
    public void theFabImplPadsOnlyWithCompatPaddingAndRebuildsItsOwnElevationAnimators() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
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
        Rect padding = new Rect(9, 9, 9, 9);
        impl.getPadding(padding);
        assertEquals(new Rect(), padding);

        fab.setStateListAnimator(null);
        impl.onElevationsChanged(6, 8, 12);
        StateListAnimator own = fab.getStateListAnimator();
        assertSame(impl.stateListAnimator, own);
        impl.onElevationsChanged(2, 4, 6);
        assertNotSame(own, fab.getStateListAnimator());

        StateListAnimator foreign = new StateListAnimator();
        fab.setStateListAnimator(foreign);
        impl.onElevationsChanged(6, 8, 12);
        assertSame(foreign, fab.getStateListAnimator());

        AnimatorSet press = impl.createElevationAnimator(6, 12);
        assertEquals(Arrays.asList(0L, 100L), Arrays.asList(press.getChildAnimations().get(0).getDuration(), press.getChildAnimations().get(1).getDuration()));
        assertEquals(fab.getElevation(), impl.getElevation(), 0f);
    }
}
