/*
 * Turns a slider progress of 0 to 100 into a value for one filter object. The constructor tests
 * the filter's runtime type, creates the matching Adjuster subclass, stores the filter as its
 * target and exposes it through effect. Callers then pass each new progress to effect.apply. Each
 * apply converts progress with the shared scale helper into a range chosen for its filter type and
 * writes the result onto the target. Most subclasses set a field and pass it, with a companion
 * field, to the target's a method. When no type matches, effect stays null.
 */
package app.adapter;

import c.f.a.b.a.a.a.a.A;
import c.f.a.b.a.a.a.a.C;
import c.f.a.b.a.a.a.a.F;
import c.f.a.b.a.a.a.a.H;
import c.f.a.b.a.a.a.a.N;
import c.f.a.b.a.a.a.a.Q;
import c.f.a.b.a.a.a.a.U;
import c.f.a.b.a.a.a.a.V;
import c.f.a.b.a.a.a.a.ba;
import c.f.a.b.a.a.a.a.da;
import c.f.a.b.a.a.a.a.ea;
import c.f.a.b.a.a.a.a.fa;
import c.f.a.b.a.a.a.a.ma;
import c.f.a.b.a.a.a.a.na;

/**
 * Maps a slider progress (0-100) onto the adjustable parameter of the given filter.
 */
public class EffectAdjuster {
    /**
     * Set once by the constructor; null when the filter matches none of the tested types, so
     * callers must check it before calling apply.
     */
    public final Adjuster<? extends A> effect;

    /**
     * Non-static inner class, so every adjuster belongs to one EffectAdjuster. apply reads target,
     * which the constructor assigns right after choosing the subclass.
     */
    public abstract class Adjuster<T extends A> {
        public T target;

        /**
         * Takes slider progress, meant to be 0 to 100, and pushes the derived value onto target.
         */
        public abstract void apply(int i);

        public Adjuster() {
        }

        public float scale(int progress, float min, float max) {
            // Linear map with no clamping: 0 gives min and 100 gives max. For example, scale(50,
            // 0, 3) = 50 * 3 / 100 + 0 = 1.5. Progress below 0 or above 100 lands outside the
            // range.
            return (((float) progress) * (max - min)) / 100.0f + min;
        }
    }

    private class SepiaAdjuster extends Adjuster<c.f.a.b.a.a.a.a.q> {
        @Override
        public void apply(int value) {
            c.f.a.b.a.a.a.a.q filter = (c.f.a.b.a.a.a.a.q) this.target;
            // The value goes into p first because the next call passes p along with q.
            filter.p = scale(value, 0.0f, 1.0f);
            filter.a(filter.q, filter.p);
        }
    }

    private class ContrastAdjuster extends Adjuster<C> {
        @Override
        public void apply(int value) {
            C filter = (C) this.target;
            // Range 0 to 3: progress 100 gives 3.0 and 33 gives 0.99.
            filter.k = scale(value, 0.0f, 3.0f);
            filter.a(filter.l, filter.k);
        }
    }

    private class SaturationAdjuster extends Adjuster<c.f.a.b.a.a.a.a.m> {
        @Override
        public void apply(int value) {
            c.f.a.b.a.a.a.a.m filter = (c.f.a.b.a.a.a.a.m) this.target;
            // Range 0 to 2, so progress 50 gives 1.0.
            filter.k = scale(value, 0.0f, 2.0f);
            filter.a(filter.l, filter.k);
        }
    }

    private class ShadowAdjuster extends Adjuster<c.f.a.b.a.a.a.a.g> {
        @Override
        public void apply(int value) {
            c.f.a.b.a.a.a.a.g filter = (c.f.a.b.a.a.a.a.g) this.target;
            // Symmetric range: progress 0 gives -1, 50 gives 0 and 100 gives 1.
            filter.k = scale(value, -1.0f, 1.0f);
            filter.a(filter.l, filter.k);
        }
    }

    private class ToneAdjuster extends Adjuster<fa> {
        @Override
        public void apply(int value) {
            // filter.k must hold at least two entries, and the one at index 1 must be a d_2;
            // otherwise get or the cast throws.
            fa filter = (fa) this.target;
            // the second filter of the group carries the adjustable value
            ((c.f.a.b.a.a.a.a.d_2) filter.k.get(1)).a(scale(value, 0.0f, 5.0f));
        }
    }

    /**
     * The -4 to 4 value goes straight to the target's a method: progress 50 gives 0 and 75 gives
     * 2.
     */
    private class TiltAdjuster extends Adjuster<ea> {
        @Override
        public void apply(int value) {
            ((ea) this.target).a(scale(value, -4.0f, 4.0f));
        }
    }

    private class FadeAdjuster extends Adjuster<da> {
        @Override
        public void apply(int value) {
            da filter = (da) this.target;
            // Range 0 to 2, stored in m and then passed with n.
            filter.m = scale(value, 0.0f, 2.0f);
            filter.a(filter.n, filter.m);
        }
    }

    /**
     * The 0 to 4 value goes to the target's b method, not a; progress 25 gives 1.0.
     */
    private class SmoothAdjuster extends Adjuster<c.f.a.b.a.a.a.a.s> {
        @Override
        public void apply(int value) {
            ((c.f.a.b.a.a.a.a.s) this.target).b(scale(value, 0.0f, 4.0f));
        }
    }

    /**
     * Uses the same 0 to 5 scale as ToneAdjuster, but on a d_2 passed in directly rather than
     * taken from a group.
     */
    private class StrengthAdjuster extends Adjuster<c.f.a.b.a.a.a.a.d_2> {
        @Override
        public void apply(int value) {
            ((c.f.a.b.a.a.a.a.d_2) this.target).a(scale(value, 0.0f, 5.0f));
        }
    }

    private class VibranceAdjuster extends Adjuster<F> {
        @Override
        public void apply(int value) {
            F filter = (F) this.target;
            filter.m = scale(value, 0.0f, 1.0f);
            filter.a(filter.n, filter.m);
            // sameFilter is the same object as filter, so both field pairs get the identical
            // value: m with n, then k with l.
            F sameFilter = (F) this.target;
            sameFilter.k = scale(value, 0.0f, 1.0f);
            sameFilter.a(sameFilter.l, sameFilter.k);
        }
    }

    private class TemperatureAdjuster extends Adjuster<c.f.a.b.a.a.a.a.u> {
        @Override
        public void apply(int value) {
            c.f.a.b.a.a.a.a.u filter = (c.f.a.b.a.a.a.a.u) this.target;
            // Range -10 to 10: progress 50 gives 0 and 60 gives 2.
            filter.k = scale(value, -10.0f, 10.0f);
            filter.a(filter.l, filter.k);
        }
    }

    /**
     * Range 0 to 360: progress 25 gives 90.
     */
    private class HueRotateAdjuster extends Adjuster<H> {
        @Override
        public void apply(int value) {
            ((H) this.target).a(scale(value, 0.0f, 360.0f));
        }
    }

    private class PixelateAdjuster extends Adjuster<U> {
        @Override
        public void apply(int value) {
            U filter = (U) this.target;
            // Integer arithmetic, so the result steps in whole numbers from 1 to 50: 0 gives 1, 50
            // gives 24 + 1 = 25, and 100 gives 50. It becomes a float only when passed on.
            filter.k = ((value * 49) / 100) + 1;
            filter.a(filter.l, (float) filter.k);
        }
    }

    private class VignetteAdjuster extends Adjuster<ba> {
        @Override
        public void apply(int value) {
            ba filter = (ba) this.target;
            filter.k = scale(value, 0.0f, 2.0f);
            filter.a(filter.l, filter.k);
        }
    }

    private class BlurAdjuster extends Adjuster<c.f.a.b.a.a.a.a.T> {
        @Override
        public void apply(int value) {
            c.f.a.b.a.a.a.a.T filter = (c.f.a.b.a.a.a.a.T) this.target;
            // The range starts at 1, so progress 0 still gives 1.0, and 50 gives 50 * 99 / 100 + 1
            // = 50.5.
            filter.m = scale(value, 1.0f, 100.0f);
            filter.a(filter.n, filter.m);
        }
    }

    /**
     * Range 2000 to 8000, passed to a: progress 50 gives 5000.
     */
    private class TemperatureAdjusterBase extends Adjuster<na> {
        @Override
        public void apply(int value) {
            ((na) this.target).a(scale(value, 2000.0f, 8000.0f));
        }
    }

    private class ColorAdjuster extends Adjuster<ma> {
        @Override
        public void apply(int value) {
            ma filter = (ma) this.target;
            // Range 0 to 1, stored in q and passed with r.
            filter.q = scale(value, 0.0f, 1.0f);
            filter.a(filter.r, filter.q);
        }
    }

    private class GrainAdjuster extends Adjuster<V> {
        @Override
        public void apply(int value) {
            V filter = (V) this.target;
            // p always keeps the newest value, but it is passed on only while o is true.
            filter.p = scale(value, 0.0f, 1.0f);
            if (filter.o) {
                filter.a(filter.q, filter.p);
            }
        }
    }

    private class SharpenAdjuster extends Adjuster<Q> {
        @Override
        public void apply(int value) {
            Q filter = (Q) this.target;
            filter.k = scale(value, 0.0f, 1.0f);
            filter.a(filter.l, filter.k);
        }
    }

    private class GlowAdjuster extends Adjuster<N> {
        @Override
        public void apply(int value) {
            N filter = (N) this.target;
            filter.m = scale(value, 0.0f, 1.0f);
            filter.a(filter.n, filter.m);
        }
    }

    /**
     * Tests the filter against each type in order and takes the first match. If a filter is an
     * instance of more than one listed type, the earlier branch wins, so reordering the chain can
     * change which adjuster is used.
     */
    public EffectAdjuster(A filter) {
        // Raw type, so the A-typed filter can be stored as target of any subclass without a cast.
        Adjuster adjuster;
        if (filter instanceof ea) {
            adjuster = new TiltAdjuster();
        } else if (filter instanceof da) {
            adjuster = new FadeAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.m) {
            adjuster = new SaturationAdjuster();
        } else if (filter instanceof C) {
            adjuster = new ContrastAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.g) {
            adjuster = new ShadowAdjuster();
        } else if (filter instanceof fa) {
            adjuster = new ToneAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.d_2) {
            adjuster = new StrengthAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.s) {
            adjuster = new SmoothAdjuster();
        } else if (filter instanceof H) {
            adjuster = new HueRotateAdjuster();
        } else if (filter instanceof U) {
            adjuster = new PixelateAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.T) {
            adjuster = new BlurAdjuster();
        } else if (filter instanceof ba) {
            adjuster = new VignetteAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.u) {
            adjuster = new TemperatureAdjuster();
        } else if (filter instanceof F) {
            adjuster = new VibranceAdjuster();
        } else if (filter instanceof N) {
            adjuster = new GlowAdjuster();
        } else if (filter instanceof Q) {
            adjuster = new SharpenAdjuster();
        } else if (filter instanceof V) {
            adjuster = new GrainAdjuster();
        } else if (filter instanceof na) {
            adjuster = new TemperatureAdjusterBase();
        } else if (filter instanceof ma) {
            adjuster = new ColorAdjuster();
        } else if (filter instanceof c.f.a.b.a.a.a.a.q) {
            adjuster = new SepiaAdjuster();
        } else {
            // effect is final, so every path assigns it exactly once. This branch returns early
            // without an adjuster.
            this.effect = null;
            return;
        }
        // The instanceof test that picked this adjuster ensures the cast in its apply succeeds.
        adjuster.target = filter;
        this.effect = adjuster;
    }
}
