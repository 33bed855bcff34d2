package com.app.movie;

import android.content.Context;

import com.js.movie.bean.search.SKeys;
import com.js.movie.bean.search.SResult;
import com.js.movie.util.ApkInstaller;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;
import com.js.movie.util.VideoKeyHelper;

import io.reactivex.Observable;

/**
 * 搜索：参数加密，响应解密，出错时切到备用线路重试一次
 */
public class SearchApiImpl extends BaseApiClient implements SearchApi {
    private SearchApiService searchService;

    public SearchApiImpl() {
        super(ServerConfig.apiUrl);
        setEncryptParams(true);
        searchService = retrofit.create(SearchApiService.class);
    }

    @Override
    public Observable<SResult> getSearchResult(Context context) {
        long time = System.currentTimeMillis();
        return CardApiImpl.decrypt(searchService.getSearchResult("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context)),
                SResult.class, () -> new SearchApiImpl().getSearchResult(context));
    }

    @Override
    public Observable<SResult> searchKeyword(Context context, String data_key) {
        long time = System.currentTimeMillis();
        return CardApiImpl.decrypt(searchService.searchKeyword("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context), data_key),
                SResult.class, () -> new SearchApiImpl().searchKeyword(context, data_key));
    }

    @Override
    public Observable<SKeys> getSearchKeys(Context context, String keyword) {
        long time = System.currentTimeMillis();
        return CardApiImpl.decrypt(searchService.getSearchKeys("Android", ApkInstaller.getVersionName(context), time,
                SignUtil.sign(time + VideoKeyHelper.getVideoKey()), DeviceUtils.getDeviceUuid(context), keyword),
                SKeys.class, () -> new SearchApiImpl().getSearchKeys(context, keyword));
    }
}
