/*
 * Drives HomeDataFragment's header whenever the ViewPager settles on a page, reading and writing
 * the fragment's package fields directly. Each selection first starts the page's web fragment and
 * resizes the search tab, content frame and header for web or normal cards. It then replaces the
 * fragment's shared mAnimatorSet with a 300 ms set that animates a FadeCallback's "width" and
 * fades the cache or movie layouts. The set's end listener is chosen from the new index and from
 * mPendingPosition, which still holds the previous index until the very end of onPageSelected.
 */
package com.js.movie.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.js.movie.util.DeviceUtils;
import com.js.movie.widget.FadeCallback;

class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {


    /**
     * Shared state lives on the fragment: mAnimatorSet holds at most one running header animation
     * and mPendingPosition holds the last selected index.
     */
    final HomeDataFragment fragment;

    HomePageChangeListener(HomeDataFragment homedatafragment) {
        super();
        fragment = homedatafragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
        // Runs on every scroll-state change (dragging, settling, idle), so a single swipe can
        // refresh the current page several times.
        fragment.refreshCurrentPage();
    }

    @Override
    public void onPageSelected(int curIndex) {
        super.onPageSelected(curIndex);
        // A new width target is made for each selection, wrapping mFilterLayout; ObjectAnimator
        // drives its "width" property through setWidth, and single-value animators start from its
        // current getter value.
        FadeCallback callback = new FadeCallback(fragment.mFilterLayout);
        fragment.startWebFragment(curIndex);
        // Web cards hide the search tab and use the shorter header
        if (fragment.mCardList != null && fragment.mCardList.size() > curIndex
                && "jump_web".equals(fragment.mCardList.get(curIndex).getType())) {
            ViewGroup.LayoutParams layoutParams1 = fragment.mSearchTabLayout.getLayoutParams();
            // Zero height and width collapse the search tab; together with the 48 dp margin and
            // header this lifts content by 40 dp compared with the 40 + 48 = 88 dp normal layout.
            layoutParams1.height = 0;
            layoutParams1.width = 0;
            fragment.mSearchTabLayout.setLayoutParams(layoutParams1);
            CoordinatorLayout.LayoutParams linearLayoutParams = (CoordinatorLayout.LayoutParams) fragment.mFrameLayout.getLayoutParams();
            linearLayoutParams.setMargins(0, DeviceUtils.dp2px(fragment.mContext, 48), 0, 0);
            fragment.mFrameLayout.setLayoutParams(linearLayoutParams);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mTransformView.getLayoutParams();
            layoutParams.height = DeviceUtils.dp2px(fragment.mContext, 48);
            fragment.mTransformView.setLayoutParams(layoutParams);
            fragment.mWebBar.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams1 = fragment.mSearchTabLayout.getLayoutParams();
            layoutParams1.height = DeviceUtils.dp2px(fragment.mContext, 40);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, restoring a full-width tab.
            layoutParams1.width = -1;
            fragment.mSearchTabLayout.setLayoutParams(layoutParams1);
            CoordinatorLayout.LayoutParams linearLayoutParams = (CoordinatorLayout.LayoutParams) fragment.mFrameLayout.getLayoutParams();
            linearLayoutParams.setMargins(0, DeviceUtils.dp2px(fragment.mContext, 88), 0, 0);
            fragment.mFrameLayout.setLayoutParams(linearLayoutParams);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mTransformView.getLayoutParams();
            layoutParams.height = DeviceUtils.dp2px(fragment.mContext, 88);
            fragment.mTransformView.setLayoutParams(layoutParams);
            fragment.mWebBar.setVisibility(View.GONE);
        }
        // Index 0 fades the movie layout out, index 1 depends on the direction of travel, and
        // every other index takes the default branch.
        switch (curIndex) {
            case 0: {
                // Listeners are removed before cancel because cancel also fires onAnimationEnd,
                // which would otherwise run the old page's end logic on top of the new one.
                if (fragment.mAnimatorSet != null && fragment.mAnimatorSet.isRunning()) {
                    fragment.mAnimatorSet.removeAllListeners();
                    fragment.mAnimatorSet.cancel();
                    fragment.mAnimatorSet = null;
                }
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragment.mMovieLayout, "alpha", new float[]{1f, 0f});
                objectAnimator.addUpdateListener(animation -> {
                    if (fragment.mFilterLayout != null) {
                        Drawable drawable = fragment.mFilterLayout.getBackground();
                        if (drawable != null) {
                            // Filter background fades out as the movie layout fades: at fraction
                            // 0.5 the alpha is (int)(255 * 0.5) = 127, reaching 0 at the end.
                            drawable.setAlpha((int) (255 * (1 - animation.getAnimatedFraction())));
                            fragment.mFilterLayout.setBackground(drawable);
                        }
                    }
                });
                fragment.mAnimatorSet = new AnimatorSet();
                fragment.mAnimatorSet.playTogether(
                        objectAnimator,
                        ObjectAnimator.ofInt(callback, "width", fragment.mSpareIndex)
                );
                fragment.mAnimatorSet.addListener(new CacheFadeAnimatorListener(this, callback));
                fragment.mAnimatorSet.setDuration(300L);
                fragment.mAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
                fragment.mAnimatorSet.start();
                break;
            }

            case 1: {
                // Arriving at page 1 from a higher page only shrinks or grows the width to the
                // tab's size, with no fade.
                if (fragment.mPendingPosition > curIndex) {
                    if (fragment.mAnimatorSet != null && fragment.mAnimatorSet.isRunning()) {
                        fragment.mAnimatorSet.removeAllListeners();
                        fragment.mAnimatorSet.cancel();
                        fragment.mAnimatorSet = null;
                    }
                    fragment.mAnimatorSet = new AnimatorSet();
                    fragment.mAnimatorSet.playTogether(
                            ObjectAnimator.ofInt(callback, "width", fragment.computeTabWidth(curIndex))
                    );
                    fragment.mAnimatorSet.addListener(new TextSwitchAnimatorListener(this, callback, curIndex));
                    fragment.mAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.mAnimatorSet.setDuration(300L);
                    fragment.mAnimatorSet.start();
                } else {
                    if (fragment.mAnimatorSet != null && fragment.mAnimatorSet.isRunning()) {
                        fragment.mAnimatorSet.removeAllListeners();
                        fragment.mAnimatorSet.cancel();
                        fragment.mAnimatorSet = null;
                    }
                    // Arriving from page 0 instead fades the cache layout out while the filter
                    // background fades in from 0 to 255.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha", new float[]{1f, 0f});
                    objectAnimator.addUpdateListener(animation -> {
                        if (fragment.mFilterLayout != null) {
                            Drawable drawable = fragment.mFilterLayout.getBackground();
                            if (drawable != null) {
                                drawable.setAlpha((int) (animation.getAnimatedFraction() * 255));
                                fragment.mFilterLayout.setBackground(drawable);
                            }
                        }
                    });
                    fragment.mAnimatorSet = new AnimatorSet();
                    fragment.mAnimatorSet.playTogether(
                            objectAnimator,
                            ObjectAnimator.ofInt(callback, "width", fragment.mSpareIndex, fragment.computeTabWidth(curIndex))
                    );
                    fragment.mAnimatorSet.addListener(new CacheHideAnimatorListener(this, callback, curIndex));
                    fragment.mAnimatorSet.setDuration(300L);
                    fragment.mAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.mAnimatorSet.start();
                }
                break;
            }

            default: {
                if (fragment.mAnimatorSet != null && fragment.mAnimatorSet.isRunning()) {
                    fragment.mAnimatorSet.removeAllListeners();
                    fragment.mAnimatorSet.cancel();
                    fragment.mAnimatorSet = null;
                }
                fragment.mAnimatorSet = new AnimatorSet();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha", new float[]{1f, 0f});
                // Coming from page 0 the filter background fades in; from any other page the cache
                // layout is hidden at once instead of fading visibly.
                if (fragment.mPendingPosition == 0) {
                    objectAnimator.addUpdateListener(animation -> {
                        if (fragment.mFilterLayout != null) {
                            Drawable drawable = fragment.mFilterLayout.getBackground();
                            if (drawable != null) {
                                drawable.setAlpha((int) (animation.getAnimatedFraction() * 255));
                                fragment.mFilterLayout.setBackground(drawable);
                            }
                        }
                    });
                } else {
                    fragment.mCacheLayout.setVisibility(View.INVISIBLE);
                }
                fragment.mAnimatorSet.playTogether(
                        objectAnimator,
                        ObjectAnimator.ofInt(callback, "width", fragment.computeTabWidth(curIndex))
                );
                fragment.mAnimatorSet.addListener(new PageSwitchAnimatorListener(this, callback, curIndex));
                fragment.mAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
                fragment.mAnimatorSet.setDuration(300L);
                fragment.mAnimatorSet.start();
                break;
            }
        }
        // Stored last so every branch above compared against the previous index.
        fragment.mPendingPosition = curIndex;
    }

}
