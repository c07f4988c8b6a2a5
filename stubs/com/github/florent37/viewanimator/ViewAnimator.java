// Stand-in (ViewAnimator library): roll-in = fade in, slide from left, turn into place.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builder animators play together on one AnimatorSet.
 */
public class ViewAnimator {
    public AnimationBuilder addAnimationBuilder(View view) { return new AnimationBuilder(view); }

    public static class AnimationBuilder {
        private final View view;
        private final AnimatorSet set = new AnimatorSet();
        AnimationBuilder(View view) { this.view = view; }
        public AnimationBuilder duration(long millis) { set.setDuration(millis); return this; }
        public AnimationBuilder rollIn() {
            // Width is read now, zero before layout.
            set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.getWidth(), 0f),
                    ObjectAnimator.ofFloat(view, View.ROTATION, -120f, 0f));
            return this;
        }
        public void start() { set.start(); }
    }
}
