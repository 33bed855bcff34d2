/*
 * Carries the JSON result of parsing a web page for playback: a numeric status, optional
 * JavaScript text in callbackJs, and a MsgInfo with title, episode, source and timing details.
 * MsgInfo can hold up to three quality variants in SuperHD, SD and HD. Each variant is a MovieInfo
 * with a URL, a duration, a segment count, request headers and a type code. filterMove gathers the
 * non-null variants into infoHashMap so callers can pick one by quality key. The outer class and
 * both nested classes implement Serializable.
 */
package com.js.movie.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网页分析json 结果
 */

public class MovieResult implements Serializable {
    @Expose
    private String callbackJs;
    private int status;
    private MsgInfo msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MsgInfo getMsg() {
        return msg;
    }

    public void setMsg(MsgInfo msg) {
        this.msg = msg;
    }

    public String getCallbackJs() {
        return callbackJs;
    }

    public void setCallbackJs(String callbackJs) {
        this.callbackJs = callbackJs;
    }

    /**
     * None of the three classes declares serialVersionUID, so the JVM derives one from each
     * class's members, and any member change makes copies serialized earlier fail to load.
     */
    public static class MsgInfo implements Serializable {
        private String id;                      //原生js分析火用的ID
        private String index;                   //第几集
        private String logo;                    //源标识
        private String site;                    //网站名
        private String title;                   //片名
        /**
         * Read from the key "total_size"; it stays 0 when that key is missing from the JSON.
         */
        @SerializedName("total_size")
        private int totalSize;                  //总集数
        private String qkid;                    //影片ID
        private int cypher;
        private String video_type;
        private int currentfrom;
        private List<Integer> activefrom;
        private String excess;
        private String priority_down;
        private String pktop;
        private List<String> playfroms;
        private int end_time;
        private int start_time;
        private int is_share;
        private String pic;
        @Expose
        private String from;
        @Expose
        private int lastDuration;
        private MovieInfo SuperHD;
        private MovieInfo SD;
        private MovieInfo HD;
        private boolean isvip;                //是否是vip
        /**
         * Read from the JSON key "forbidden"; isLock and setLock expose it under the name lock.
         */
        @SerializedName("forbidden")
        private boolean lock;
        private String type;
        //解析出的不同清晰度视频播放信息组成的数组
        public HashMap<String, MovieInfo> infoHashMap;

        @SerializedName("front_type")
        private int frontType;

        @SerializedName("jscodeswitch")
        private boolean isInjectJs;

        @SerializedName("js_code")
        private String jsCode;

        @SerializedName("resolve_url")
        private String resolveWebUrl;

        //视频播放总时长
        @SerializedName("time_length")
        private int timeLength;

        public boolean isInjectJs() {
            return isInjectJs;
        }

        public void setInjectJs(boolean injectJs) {
            isInjectJs = injectJs;
        }

        public String getJsCode() {
            return jsCode;
        }

        public void setJsCode(String jsCode) {
            this.jsCode = jsCode;
        }

        public int getFrontType() {
            return frontType;
        }

        public void setFrontType(int frontType) {
            this.frontType = frontType;
        }

        public String getResolveWebUrl() {
            return resolveWebUrl;
        }

        public void setResolveWebUrl(String resolveWebUrl) {
            this.resolveWebUrl = resolveWebUrl;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public String getQkid() {
            return qkid;
        }

        public void setQkid(String qkid) {
            this.qkid = qkid;
        }

        /**
         * Puts each non-null variant into infoHashMap under a fixed key: SuperHD under "SHD", SD
         * under "SD", HD under "HD". Entries already in the map stay, whether a caller set them
         * through the public field or deserialization did. A variant that later becomes null keeps
         * its old entry. Repeated calls overwrite the same keys and never add duplicates. Example:
         * SuperHD null, SD and HD set gives a map of size 2 with keys "SD" and "HD". The return
         * value is the field itself, so changes to it persist.
         */
        public HashMap<String, MovieInfo> filterMove() {
            // The map is created only here, so reading infoHashMap directly before filterMove runs
            // can yield null unless something else assigned it.
            if (infoHashMap == null)
                infoHashMap = new HashMap<>();
            if (SuperHD != null) {
                infoHashMap.put("SHD", SuperHD);
            }
            if (SD != null) {
                infoHashMap.put("SD", SD);
            }
            if (HD != null) {
                infoHashMap.put("HD", HD);
            }
            return infoHashMap;
        }

        public int getCypher() {
            return cypher;
        }

        public void setCypher(int cypher) {
            this.cypher = cypher;
        }

        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public int getCurrentfrom() {
            return currentfrom;
        }

        public void setCurrentfrom(int currentfrom) {
            this.currentfrom = currentfrom;
        }

        public List<Integer> getActivefrom() {
            return activefrom;
        }

        public void setActivefrom(List<Integer> activefrom) {
            this.activefrom = activefrom;
        }

        public String getExcess() {
            return excess;
        }

        public void setExcess(String excess) {
            this.excess = excess;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public MovieInfo getSuperHD() {
            return SuperHD;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSuperHD(MovieInfo superHD) {
            this.SuperHD = superHD;
        }

        public MovieInfo getHD() {
            return HD;
        }

        public void setHD(MovieInfo HD) {
            this.HD = HD;
        }

        public MovieInfo getSD() {
            return SD;
        }

        public void setSD(MovieInfo SD) {
            this.SD = SD;
        }

        public int getLastDuration() {
            return lastDuration;
        }

        public void setLastDuration(int lastDuration) {
            this.lastDuration = lastDuration;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public List<String> getPlayfroms() {
            return playfroms;
        }

        public void setPlayfroms(List<String> playfroms) {
            this.playfroms = playfroms;
        }

        public boolean isIsvip() {
            return isvip;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        public String getPktop() {
            return pktop;
        }

        public void setPktop(String pktop) {
            this.pktop = pktop;
        }

        public String getPriority_down() {
            return priority_down;
        }

        public void setPriority_down(String priority_down) {
            this.priority_down = priority_down;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public boolean isLock() {
            return lock;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }
    }

    public static class MovieInfo implements Serializable {
        private String url;
        private int seconds;                    //时长
        private int number;                     //ts片段总数
        /**
         * getHeader returns this same map instance, so changes a caller makes to it change this
         * variant's headers.
         */
        private Map<String, String> header;    //视频请求头
        private int type; //视频类型 1即fragment 顺序合并

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Map<String, String> getHeader() {
            return header;
        }

        public void setHeader(Map<String, String> header) {
            this.header = header;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
