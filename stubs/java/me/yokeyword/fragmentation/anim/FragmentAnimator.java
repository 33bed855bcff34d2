package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator: the animations of fragment transitions; none here.
 */
public class FragmentAnimator {
}
