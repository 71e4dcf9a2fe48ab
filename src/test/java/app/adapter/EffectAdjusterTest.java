/*
 * Builds an EffectAdjuster around one object at a time, takes its effect field and checks what
 * apply(progress) writes into that object's fields and its floats map.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import c.f.a.b.a.a.a.a.A;
import c.f.a.b.a.a.a.a.C;
import c.f.a.b.a.a.a.a.H;
import c.f.a.b.a.a.a.a.U;
import c.f.a.b.a.a.a.a.V;
import c.f.a.b.a.a.a.a.d_2;
import c.f.a.b.a.a.a.a.fa;

import org.junit.Test;

public class EffectAdjusterTest {

    @Test
    public void progressMapsOntoEachFilterRange() {
        H hue = new H();
        new EffectAdjuster(hue).effect.apply(50);
        assertEquals(180f, hue.value, 0f);

        U pixelate = new U();
        // One adjuster serves both ends of the range: progress 0 leaves k at 1, progress 100
        // leaves k at 50, and the float stored under key l is 50 as well.
        EffectAdjuster.Adjuster<?> pixels = new EffectAdjuster(pixelate).effect;
        pixels.apply(0);
        assertEquals(1, pixelate.k);
        pixels.apply(100);
        assertEquals(50, pixelate.k);
        assertEquals(50f, pixelate.floats.get(pixelate.l), 0f);

        C contrast = new C();
        new EffectAdjuster(contrast).effect.apply(50);
        assertEquals(1.5f, contrast.floats.get(contrast.l), 1e-6f);

        // a group adjusts its second filter
        fa tone = new fa();
        d_2 strength = new d_2();
        tone.k.add(new A());
        tone.k.add(strength);
        new EffectAdjuster(tone).effect.apply(100);
        assertEquals(5f, strength.value, 0f);
    }

    @Test
    public void grainPushesOnlyWhileSetAndUnknownFilterHasNoEffect() {
        V grain = new V();
        EffectAdjuster.Adjuster<?> adjuster = new EffectAdjuster(grain).effect;
        // Progress is divided by 100 here, so 40 gives 0.4 in p, yet nothing goes into floats
        // until o is set; after that, 60 lands as 0.6 under key q.
        adjuster.apply(40);
        assertEquals(0.4f, grain.p, 1e-6f);
        assertTrue(grain.floats.isEmpty());
        grain.o = true;
        adjuster.apply(60);
        assertEquals(0.6f, grain.floats.get(grain.q), 1e-6f);

        // An A on its own gets no adjuster, so effect is null rather than an adjuster that does
        // nothing.
        assertNull(new EffectAdjuster(new A()).effect);
    }
}
