package com.app.movie;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/**
 * ShaderProgramLoader<br/>
 * 视频纹理原样输出的片元着色器<br/>
 */

public class ShaderProgramLoader implements GSYVideoGLView.ShaderInterface {

    @Override
    public String getShader(GLSurfaceView glSurfaceView) {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                + "}\n";
    }
}
