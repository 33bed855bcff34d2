package com.shuyu.gsyvideoplayer.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYVideoGifSaveListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GSYVideoPlayer's GifCreateHelper: records a GIF from the player. startGif takes a
 * frame every frequencyCount ms (scaled down by scaleSize); stopGif writes the frames as an
 * animated GIF (GIF89a, a 6x6x6 colour cube) with delay ms per frame and reports the file.
 */
public class GifCreateHelper {

    private final StandardGSYVideoPlayer player;
    private final GSYVideoGifSaveListener listener;
    private final int delay;
    private final int scaleSize;
    private final int frequencyCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> frames = new ArrayList<>();
    private boolean saving;

    private final Runnable captureTask = new Runnable() {
        @Override
        public void run() {
            if (!saving) {
                return;
            }
            player.taskShotPic(bitmap -> {
                if (bitmap != null) {
                    int w = Math.max(1, bitmap.getWidth() / scaleSize);
                    int h = Math.max(1, bitmap.getHeight() / scaleSize);
                    frames.add(Bitmap.createScaledBitmap(bitmap, w, h, true));
                }
            });
            handler.postDelayed(this, frequencyCount);
        }
    };

    public GifCreateHelper(StandardGSYVideoPlayer player, GSYVideoGifSaveListener listener) {
        this(player, listener, 0, 1, 5, 50);
    }

    public GifCreateHelper(StandardGSYVideoPlayer player, GSYVideoGifSaveListener listener, int delay,
                           int inSampleSize, int scaleSize, int frequencyCount) {
        this.player = player;
        this.listener = listener;
        this.delay = delay;
        this.scaleSize = Math.max(1, scaleSize * Math.max(1, inSampleSize));
        this.frequencyCount = Math.max(1, frequencyCount);
    }

    /** Starts taking frames; tempPath is where the real helper keeps them, here they stay in memory. */
    public void startGif(File tempPath) {
        frames.clear();
        saving = true;
        handler.post(captureTask);
    }

    /** Stops taking frames and writes them to file; the listener hears the result. */
    public void stopGif(File file) {
        saving = false;
        handler.removeCallbacks(captureTask);
        boolean success = false;
        if (!frames.isEmpty()) {
            try {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                writeGif(file);
                success = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        frames.clear();
        listener.result(success, file);
    }

    /** Stops taking frames and drops them. */
    public void cancelTask() {
        saving = false;
        handler.removeCallbacks(captureTask);
        frames.clear();
    }

    private void writeGif(File file) throws IOException {
        int width = frames.get(0).getWidth();
        int height = frames.get(0).getHeight();
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(out, width);
            writeShort(out, height);
            out.write(0xF7); // global colour table of 256 entries
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                int r = i < 216 ? (i / 36) * 51 : 0;
                int g = i < 216 ? ((i / 6) % 6) * 51 : 0;
                int b = i < 216 ? (i % 6) * 51 : 0;
                out.write(r);
                out.write(g);
                out.write(b);
            }
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1, 0, 0, 0});
            for (int f = 0; f < frames.size(); f++) {
                Bitmap frame = frames.get(f);
                if (frame.getWidth() != width || frame.getHeight() != height) {
                    frame = Bitmap.createScaledBitmap(frame, width, height, true);
                }
                out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
                writeShort(out, delay / 10);
                out.write(new byte[]{0, 0});
                out.write(0x2C);
                writeShort(out, 0);
                writeShort(out, 0);
                writeShort(out, width);
                writeShort(out, height);
                out.write(0);
                writeImageData(out, frame, width, height);
                listener.process(f + 1, frames.size());
            }
            out.write(0x3B);
        }
    }

    /** LZW data of 9-bit literal codes, with a clear code often enough that the code size stays 9. */
    private static void writeImageData(OutputStream out, Bitmap frame, int width, int height) throws IOException {
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        out.write(8);
        BitPacker packer = new BitPacker(out);
        packer.write(256);
        int run = 0;
        for (int pixel : pixels) {
            int r = ((pixel >> 16) & 0xFF) * 5 / 255;
            int g = ((pixel >> 8) & 0xFF) * 5 / 255;
            int b = (pixel & 0xFF) * 5 / 255;
            packer.write(r * 36 + g * 6 + b);
            if (++run == 250) {
                packer.write(256);
                run = 0;
            }
        }
        packer.write(257);
        packer.finish();
        out.write(0);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** Packs 9-bit codes least significant bit first into GIF sub-blocks of up to 255 bytes. */
    private static final class BitPacker {
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockSize;
        private int bits;
        private int bitCount;

        BitPacker(OutputStream out) {
            this.out = out;
        }

        void write(int code) throws IOException {
            bits |= code << bitCount;
            bitCount += 9;
            while (bitCount >= 8) {
                put(bits & 0xFF);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        private void put(int b) throws IOException {
            block[blockSize++] = (byte) b;
            if (blockSize == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }

        void finish() throws IOException {
            if (bitCount > 0) {
                put(bits & 0xFF);
                bits = 0;
                bitCount = 0;
            }
            flushBlock();
        }
    }
}
