package com.app.movie;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

/**
 * ColorEffectFilter<br/>
 * 调整视频画面：saturation 为饱和度（1 不变），mode 为 1 时保留彩色，其它值输出灰度<br/>
 */

public class ColorEffectFilter implements GSYVideoGLView.ShaderInterface {

    private final float saturation;
    private final int mode;

    public ColorEffectFilter(float saturation, int mode) {
        this.saturation = saturation;
        this.mode = mode;
    }

    @Override
    public String getShader(GLSurfaceView glSurfaceView) {
        float amount = mode == 1 ? saturation : 0f;
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  float grey = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "  gl_FragColor = vec4(mix(vec3(grey), color.rgb, " + amount + "), color.a);\n"
                + "}\n";
    }
}
