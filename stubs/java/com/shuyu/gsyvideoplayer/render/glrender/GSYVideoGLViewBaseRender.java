package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender: the base of a custom GL renderer for
 * the player. The stand-in player draws through a TextureView and keeps a custom renderer without
 * running it.
 */
public abstract class GSYVideoGLViewBaseRender implements GLSurfaceView.Renderer {
}
