package com.app.movie;

import com.js.movie.bean.IPInfo;
import com.js.movie.util.DeviceUtils;

import io.reactivex.Observable;

/**
 * IP 归属地：参数加密，响应解密，出错时切到备用线路重试一次
 */
public class IpApiImpl extends BaseApiClient implements IpApi {
    private IpApiService ipService;

    public IpApiImpl() {
        super(ServerConfig.apiUrl);
        setEncryptParams(true);
        ipService = retrofit.create(IpApiService.class);
    }

    @Override
    public Observable<IPInfo> getIpInfo(String fixedIp) {
        return CardApiImpl.decrypt(ipService.getIpInfo(fixedIp, DeviceUtils.getDeviceUuid(AppContext.getInstance())),
                IPInfo.class, () -> new IpApiImpl().getIpInfo(fixedIp));
    }
}
