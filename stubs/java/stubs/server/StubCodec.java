package stubs.server;

import com.qy.enc.ResponseEncrypt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in part: the server side of the app's request and response encodings (com.qy.enc). It shares the
 * keys and tables of the native library stand-in through com.qy.enc.NDKUtils, and uses the app's own
 * CustomBase32, CustomBase64 and ResponseEncrypt, so that what it encodes is what the app decodes.
 * <ul>
 * <li>{@link #decodePar}: the "par" field of BaseApiClient (EncryptionManager.encrypt).</li>
 * <li>{@link #decodeOld}: the "params" field and the "headers" header of the soybean engine
 * (EncryptionManager.encryptOld).</li>
 * <li>{@link #encode}: DES + length prefix (EncryptionManager.decrypt), or table + CustomBase64
 * (EncryptionManager.decryptOld).</li>
 * </ul>
 */
final class StubCodec {

    private static final Random RANDOM = new Random();

    private StubCodec() {
    }

    /** Calls a static no-argument (or Context) method of the package-private com.qy.enc.NDKUtils. */
    private static String ndk(String name) {
        try {
            Class<?> ndk = Class.forName("com.qy.enc.NDKUtils");
            for (Method method : ndk.getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    method.setAccessible(true);
                    return (String) (method.getParameterCount() == 0 ? method.invoke(null) : method.invoke(null, (Object) null));
                }
            }
            throw new IllegalStateException("NDKUtils." + name + " missing");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newCodec(String className, char[] table) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName("com.qy.enc." + className).getDeclaredConstructor(char[].class);
        constructor.setAccessible(true);
        return constructor.newInstance((Object) table);
    }

    private static String call(Object codec, String method, String text) throws ReflectiveOperationException {
        Method m = codec.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        return (String) m.invoke(codec, text);
    }

    private static String[] keys32() {
        return new String[]{ndk("get32Bytes1"), ndk("get32Bytes2"), ndk("get32Bytes3"), ndk("get32Bytes4")};
    }

    private static String base32Decode(String key, String text) throws ReflectiveOperationException {
        StringBuilder kept = new StringBuilder();
        for (char c : text.toCharArray()) {
            // The cipher scatters characters of the 64 table that are not in the key: drop them.
            if (key.indexOf(c) >= 0) {
                kept.append(c);
            }
        }
        return call(newCodec("CustomBase32", key.toCharArray()), "decode", kept.toString());
    }

    /**
     * Inverse of TableCipher.encryptWithPrefix: get64Bytes4, the key's first 8 chars, the first half of
     * the text, the key's other 24 chars rotated, the second half.
     */
    static String decodePar(String par) throws ReflectiveOperationException {
        String rest = par.substring(64);
        String head = rest.substring(0, 8);
        rest = rest.substring(8);
        for (String key : keys32()) {
            if (key.startsWith(head)) {
                int half = (rest.length() - 24) / 2;
                return base32Decode(key, rest.substring(0, half) + rest.substring(half + 24));
            }
        }
        throw new IllegalArgumentException("par: unknown key");
    }

    /** Inverse of TableCipher.encrypt: the 32-char key, rotated, sits in the middle of the text. */
    static String decodeOld(String text) throws ReflectiveOperationException {
        int half = (text.length() - 32) / 2;
        String segment = text.substring(half, half + 32);
        for (String key : keys32()) {
            if ((key + key).contains(segment)) {
                return base32Decode(key, text.substring(0, half) + text.substring(half + 32));
            }
        }
        throw new IllegalArgumentException("params: unknown key");
    }

    /** Splits "a=1&b=2" the way the clients join their form fields (values not url-encoded). */
    static Map<String, String> splitPairs(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /** DES with the native key 5, custom Base64 with a table split around the text (ResponseEncrypt.decodeWithLengthPrefix). */
    static String encodeDes(String json) throws Exception {
        String des = ResponseEncrypt.desEncode(json, ndk("getQyKey5"));
        String table = ndk("get64Bytes" + (1 + RANDOM.nextInt(4)));
        String text = call(newCodec("CustomBase64", table.toCharArray()), "encode", des);
        if (text.length() % 2 == 1) {
            // odd-length payloads are read with the reversed table
            text = call(newCodec("CustomBase64", new StringBuilder(table).reverse().toString().toCharArray()), "encode", des);
        }
        int prefix = 10 + RANDOM.nextInt(50);
        return prefix + table.substring(0, prefix) + text + table.substring(prefix);
    }

    /** The 64-char table, then the text in custom Base64 (ResponseEncrypt.decodeWithTable). */
    static String encodeTable(String json) throws Exception {
        String table = ndk("get64Bytes" + (1 + RANDOM.nextInt(4)));
        return table + call(newCodec("CustomBase64", table.toCharArray()), "encode", json);
    }
}
