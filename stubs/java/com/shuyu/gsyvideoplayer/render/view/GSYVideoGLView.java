package com.shuyu.gsyvideoplayer.render.view;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoGLView, for its ShaderInterface only: an effect filter is
 * a fragment shader for the GL render view. The stand-in player draws through a TextureView and
 * keeps the filter without applying it.
 */
public class GSYVideoGLView {

    public interface ShaderInterface {
        String getShader(GLSurfaceView glSurfaceView);
    }
}
