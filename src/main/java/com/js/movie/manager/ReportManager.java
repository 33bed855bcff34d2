package com.js.movie.manager;

import com.app.movie.ErrorLogger;
import com.app.movie.ServerConfig;
import com.js.movie.bean.ReportInfo;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 数据上报：按 ReportInfo（地址、方法、头、查询参数、表单）构造请求；播放器的播放结果也经它实时上报
 */
public class ReportManager {

    private static final ReportManager instance = new ReportManager();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static ReportManager getInstance() {
        return instance;
    }

    /**
     * GET 把表单也并入查询参数，POST 用表单体
     */
    public static Call buildCall(ReportInfo info) {
        HttpUrl url = HttpUrl.parse(info.serverUrl);
        if (url == null) {
            throw new IllegalArgumentException("bad report url " + info.serverUrl);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> entry : info.getQueryMap().entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : info.getHeadMap().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        if (info.method == ReportInfo.InfoMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : info.getBodyFormMap().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            builder.post(form.build());
        } else {
            for (Map.Entry<String, String> entry : info.getBodyFormMap().entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.get();
        }
        return client.newCall(builder.url(urlBuilder.build()).build());
    }

    /**
     * 起播耗时（秒）
     */
    public void report(int type, float seconds) {
        ReportInfo info = newPlayReport(type);
        info.addForm("load_time", String.valueOf(seconds));
        send(info);
    }

    /**
     * 一集的播放结果：type 1 播放过、2 未播放、5 片头广告中退出；retryCount 为换源次数
     */
    public void report(int playStatus, int type, String id, String qkid, String title, String index,
                       String from, String videoType, int retryCount) {
        ReportInfo info = newPlayReport(type);
        info.addForm("play_status", String.valueOf(playStatus));
        addVideo(info, id, qkid, title, index);
        info.addForm("from", from);
        info.addForm("video_type", videoType);
        info.addForm("retry", String.valueOf(retryCount));
        send(info);
    }

    /**
     * 切换播放通道（type 4）
     */
    public void report(int type, String id, String qkid, String title, String index, String from,
                       String channel, int retryCount) {
        ReportInfo info = newPlayReport(type);
        addVideo(info, id, qkid, title, index);
        info.addForm("from", from);
        info.addForm("channel", channel);
        info.addForm("retry", String.valueOf(retryCount));
        send(info);
    }

    private static ReportInfo newPlayReport(int type) {
        ReportInfo info = new ReportInfo(ReportInfo.InfoType.REAL,
                ServerConfig.apiUrl + "app/android_v3.2/reportPlay.php", ReportInfo.InfoMethod.POST);
        info.addForm("type", String.valueOf(type));
        return info;
    }

    private static void addVideo(ReportInfo info, String id, String qkid, String title, String index) {
        info.addForm("id", id);
        info.addForm("qkid", qkid);
        info.addForm("title", title);
        info.addForm("index", index);
    }

    private static void send(ReportInfo info) {
        buildCall(info).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorLogger.log(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
