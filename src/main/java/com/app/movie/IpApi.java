package com.app.movie;

import com.js.movie.bean.IPInfo;

import io.reactivex.Observable;

/**
 * IP 信息查询接口
 */
public interface IpApi {

    /**
     * 查询 IP 信息
     * @return {@link IPInfo}
     */
    Observable<IPInfo> getIpInfo(String fixedIp);
}
