/*
 * A GL renderer that draws each video frame as a four-vertex triangle strip, using a shader
 * program compiled when the surface is created. It scales the texture matrix by the ratio of video
 * size to surface size.
 */
package com.yf.soybean.widget.gsyvideo;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.app.movie.BaseGLRenderer;
import com.app.movie.ShaderProgramLoader;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ViewConstructor")
public class VideoScaleRenderer extends BaseGLRenderer {

    private int programId;


    /**
     * draw for view and it will draw every frame
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        GLES20.glUseProgram(programId);
        //顶点坐标
        GLES20.glUniformMatrix4fv(getMvpMatrixHandle(), 1, false, mvpMatrix, 0);
        //修正矩阵
        float[] mtxMatrixVideo = new float[16];
        // Example: a 1280x720 video on a 1920x1080 surface gives a scale of 0.667 on both axes,
        // applied to the texture matrix, not the MVP matrix.
        Matrix.setIdentityM(mtxMatrixVideo, 0);
        //scale
        Matrix.scaleM(mtxMatrixVideo, 0, ((float) currentVideoWidth) / ((float) surfaceView.getWidth()), ((float) currentVideoHeight) / ((float) surfaceView.getHeight())
                , 1);
        //纹理
        GLES20.glUniformMatrix4fv(getTextureMatrixHandle(), 1, false, mtxMatrixVideo, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // glFinish blocks until the draw completes before the frame returns.
        GLES20.glFinish();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        programId = createProgram(getVertexShader(), new ShaderProgramLoader().getShader(surfaceView));
    }


    @Override
    public void adjustTransform() {
        // Scaling by 1 on every axis leaves transformMatrix unchanged.
        Matrix.scaleM(transformMatrix, 0, 1, 1, 1);
    }
}
