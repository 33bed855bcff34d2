package com.app.movie;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.nio.charset.Charset;

/**
 * 以文件保存的键值缓存，值为字符串
 */
public class FileCache extends DiskBasedCache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public FileCache(File rootDirectory) {
        super(rootDirectory);
    }

    public void put(String key, String value) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = value.getBytes(UTF_8);
        put(key, entry);
    }

    /**
     * 没有该键时返回 null
     */
    public String getString(String key) {
        Cache.Entry entry = get(key);
        return entry == null ? null : new String(entry.data, UTF_8);
    }
}
