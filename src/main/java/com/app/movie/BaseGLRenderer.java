package com.app.movie;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * BaseGLRenderer<br/>
 * 视频 GL 渲染的基类：着色器程序的编译与矩阵句柄，子类在 onDrawFrame 中画出视频纹理<br/>
 */

public abstract class BaseGLRenderer extends GSYVideoGLViewBaseRender {

    protected GLSurfaceView surfaceView;
    protected final float[] mvpMatrix = new float[16];
    protected final float[] transformMatrix = new float[16];
    protected float currentVideoWidth;
    protected float currentVideoHeight;
    private int mvpMatrixHandle;
    private int textureMatrixHandle;

    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setVideoSize(float width, float height) {
        currentVideoWidth = width;
        currentVideoHeight = height;
    }

    protected String getVertexShader() {
        return "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uSTMatrix;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTextureCoord;\n"
                + "varying vec2 vTextureCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMVPMatrix * aPosition;\n"
                + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
                + "}\n";
    }

    /**
     * Links the two shaders into a program and looks up its matrix handles; 0 when compiling fails.
     */
    protected int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        textureMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    protected int getMvpMatrixHandle() {
        return mvpMatrixHandle;
    }

    protected int getTextureMatrixHandle() {
        return textureMatrixHandle;
    }

    /**
     * Hook to change transformMatrix before each frame.
     */
    public void adjustTransform() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(transformMatrix, 0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        adjustTransform();
    }
}
