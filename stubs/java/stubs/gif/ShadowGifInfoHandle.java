package stubs.gif;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

/**
 * Stand-in for the native GIF decoder of android-gif-drawable (libpl_droidsonroids_gif.so is built for Android devices
 * only), as a Robolectric shadow of GifInfoHandle. The library's Java side runs as it is; its native calls decode with
 * the JDK's ImageIO.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {

    private static final Map<Long, Gif> GIFS = new HashMap<>();
    private static long nextPointer = 1;

    static final class Gif {
        final int width;
        final int height;
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int current;

        Gif(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @Implementation
    protected static long openFile(String path) throws IOException {
        return open(Files.readAllBytes(new File(path).toPath()));
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws IOException {
        return open(bytes);
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) throws IOException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return open(bytes);
    }

    @Implementation
    protected static long openStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = stream.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return open(out.toByteArray());
    }

    /** Resources come as file descriptors, which the host can't read back: they fall back to plain images. */
    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) throws IOException {
        throw gifError(101);
    }

    private static synchronized long open(byte[] bytes) throws IOException {
        if (bytes.length < 6 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
            throw gifError(103);
        }
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            reader.setInput(in, false);
            Gif gif = new Gif(reader.getWidth(0), reader.getHeight(0));
            int count = reader.getNumImages(true);
            for (int i = 0; i < count; i++) {
                BufferedImage frame = reader.read(i);
                BufferedImage canvas = new BufferedImage(gif.width, gif.height, BufferedImage.TYPE_INT_ARGB);
                canvas.getGraphics().drawImage(frame, 0, 0, null);
                gif.frames.add(canvas.getRGB(0, 0, gif.width, gif.height, null, 0, gif.width));
                gif.delays.add(delayOf(reader.getImageMetadata(i)));
            }
            long pointer = nextPointer++;
            GIFS.put(pointer, gif);
            return pointer;
        } catch (IOException | RuntimeException e) {
            throw gifError(102);
        } finally {
            reader.dispose();
        }
    }

    private static int delayOf(IIOMetadata metadata) {
        Node root = metadata.getAsTree("javax_imageio_gif_image_1.0");
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if ("GraphicControlExtension".equals(n.getNodeName())) {
                NamedNodeMap attributes = n.getAttributes();
                return Integer.parseInt(attributes.getNamedItem("delayTime").getNodeValue()) * 10;
            }
        }
        return 100;
    }

    private static IOException gifError(int code) {
        try {
            Class<?> type = Class.forName("pl.droidsonroids.gif.GifIOException");
            Constructor<?> constructor = type.getDeclaredConstructor(int.class, String.class);
            constructor.setAccessible(true);
            return (IOException) constructor.newInstance(code, null);
        } catch (ReflectiveOperationException e) {
            return new IOException("gif error " + code);
        }
    }

    private static Gif gif(long pointer) {
        return GIFS.get(pointer);
    }

    @Implementation
    protected static long renderFrame(long pointer, Bitmap bitmap) {
        Gif gif = gif(pointer);
        if (gif == null || gif.frames.isEmpty()) {
            return -1;
        }
        bitmap.setPixels(gif.frames.get(gif.current), 0, gif.width, 0, 0, gif.width, gif.height);
        int delay = gif.delays.get(gif.current);
        gif.current = (gif.current + 1) % gif.frames.size();
        return gif.frames.size() > 1 ? delay : -1;
    }

    @Implementation
    protected static void free(long pointer) {
        synchronized (ShadowGifInfoHandle.class) {
            GIFS.remove(pointer);
        }
    }

    @Implementation
    protected static boolean reset(long pointer) {
        Gif gif = gif(pointer);
        if (gif != null) {
            gif.current = 0;
        }
        return gif != null;
    }

    @Implementation
    protected static int getWidth(long pointer) {
        Gif gif = gif(pointer);
        return gif == null ? 0 : gif.width;
    }

    @Implementation
    protected static int getHeight(long pointer) {
        Gif gif = gif(pointer);
        return gif == null ? 0 : gif.height;
    }

    @Implementation
    protected static int getNumberOfFrames(long pointer) {
        Gif gif = gif(pointer);
        return gif == null ? 0 : gif.frames.size();
    }

    @Implementation
    protected static int getCurrentFrameIndex(long pointer) {
        Gif gif = gif(pointer);
        return gif == null ? 0 : gif.current;
    }

    @Implementation
    protected static int getFrameDuration(long pointer, int index) {
        Gif gif = gif(pointer);
        return gif == null || index >= gif.delays.size() ? 0 : gif.delays.get(index);
    }

    @Implementation
    protected static int getDuration(long pointer) {
        Gif gif = gif(pointer);
        int total = 0;
        if (gif != null) {
            for (int delay : gif.delays) {
                total += delay;
            }
        }
        return total;
    }

    @Implementation
    protected static void seekToFrame(long pointer, int index, Bitmap bitmap) {
        Gif gif = gif(pointer);
        if (gif != null && index < gif.frames.size()) {
            gif.current = index;
            renderFrame(pointer, bitmap);
        }
    }

    @Implementation
    protected static long getAllocationByteCount(long pointer) {
        Gif gif = gif(pointer);
        return gif == null ? 0 : 4L * gif.width * gif.height * gif.frames.size();
    }
}
