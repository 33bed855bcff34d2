/*
 * Holds one list entry's data: content fields such as title, links, image URLs and counts, and a
 * block of ad fields marked by the isAds flag. Gson fills it from server JSON, and the class is
 * Serializable for Java object streams. Each field takes its JSON key from @SerializedName or, if
 * absent, from its own name. Every accessor reads or writes one field with no checks, so null and
 * zero pass straight through. toString renders nearly all state as one line of text.
 */
package com.js.movie.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 封装列表项
 */

public class ItemInfo implements Serializable {
    /**
     * Fixing this value lets streams written earlier still load after the class changes; changing
     * it makes those streams fail with InvalidClassException on deserialization.
     */
    static final long serialVersionUID = -609421954100196333L;
    private int id;
    private int type;
    private boolean isRefresh;

    @SerializedName("catid")
    private int catId;
    @SerializedName("commentid")
    private String commentID;                   //评论ID
    @SerializedName("comment_url")
    private String commentUrl;                  //评论网页链接
    @SerializedName("content_url")
    private String contentUrl;                  //文章内容Url
    private String title;                       //新闻标题
    @SerializedName("img_urls")
    private String[] imgUrls;                   //图片链接
    private String from;                        //来源
    private String time;                        //显示时间
    @SerializedName("comment_number")
    private int commentNumber;                  //评论数量
    @SerializedName("views_number")
    private int viewsNumber;                    //观看次数
    @SerializedName("views_number_format")
    private String viewsNumberFormat;                         //观看次数顾视频

    @SerializedName("from_icon_url")
    private String fromIconUrl;                 //作者icon URL
    @SerializedName("video_url")
    private String videoUrl;                    //视频url
    @SerializedName("picture_number")
    private int pictureNumber;                  //图片数量


    private int tag;                            //标签

    /**
     * img_set_urls, favorite_number and look_number have no accessors; Gson fills them from JSON
     * keys spelled exactly like the fields, and in this class only toString reads them.
     */
    private String[][] img_set_urls;            //图集
    private int favorite_number;                //图集收藏人数
    private int look_number;                    //图集浏览人数


    @Expose
    private int cateType; //0头条 1视频 2娱乐

    /**** 下面两字段仅在搜索结果页适用****/
    @Expose
    private boolean isSubItem;  //是否为父级内显示的子item
    /**
     * Java serialization of an item also writes this list and each WebsiteInfo in it, so both must
     * be serializable when non-null, or writeObject throws NotSerializableException.
     */
    @Expose
    private List<WebsiteInfo> websiteInfos; //视频播放源

    /**** 专题，子新闻新增字段 ****/
    @Expose
    private String subNewsType;
    @Expose
    private String subTime;

    /****百度视频字段****/
    @Expose
    private String baiduId;
    /****腾讯广点通****/
    @Expose
    private String gdtId;

    /****木标识为广告。true为广告****/
    @Expose
    private boolean isAds = false;
    //广告图片
    @Expose
    private String pic;
    @Expose
    private String adsUrl;
    @Expose
    private String adDownloadUrl;
    //广告标题
    @Expose
    private String adsTitle;
    //广告描述
    @Expose
    private String adsDes;
    //广告图片url,会缓存到本地
    @Expose
    private String adsImgUrl;
    //谷歌市场链接
    @Expose
    private String adsGp;
    //广告图片id，缓存广告图片时需要
    @Expose
    private int adsImgId;
    //广告计划id
    @Expose
    private int adsPlanId;
    //广告位置id
    @Expose
    private int zoneId;
    //pid
    @Expose
    private int pid;
    //展示时长
    @Expose
    private int show_time;
    //广告来源
    private int adsFrom;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Because ItemInfo is Serializable, writing an item that holds a non-null ad data object needs
     * that object's class to be serializable too.
     */
    @Expose
    private NativeADDataRef nativeADDataRef;

    public NativeADDataRef getNativeADDataRef() {
        return nativeADDataRef;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }

    public String getAdsTitle() {
        return adsTitle;
    }

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public String getAdsDes() {
        return adsDes;
    }

    public void setAdsDes(String adsDes) {
        this.adsDes = adsDes;
    }

    /**
     * The reader and writer of show_time use different spellings, getShow_time and setShowtime, so
     * both names must be searched when tracing this field.
     */
    public int getShow_time() {
        return show_time;
    }

    public void setShowtime(int show_time) {
        this.show_time = show_time;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getAdsFrom() {
        return adsFrom;
    }

    public void setAdsFrom(int adsFrom) {
        this.adsFrom = adsFrom;
    }

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getAdsPlanId() {
        return adsPlanId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    /**
     * The initializer sets false, and Gson builds items through the no-argument constructor, so
     * JSON without an "isAds" key yields a non-ad item unless setAds(true) is called later.
     */
    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The getter and setter hand over the same array instance, so writing into the returned array
     * changes this item's URLs.
     */
    public String[] getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getViewsNumber() {
        return viewsNumber;
    }

    public void setViewsNumber(int viewsNumber) {
        this.viewsNumber = viewsNumber;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public String getFromIconUrl() {
        return fromIconUrl;
    }

    public void setFromIconUrl(String fromIconUrl) {
        this.fromIconUrl = fromIconUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<WebsiteInfo> getWebsiteInfos() {
        return websiteInfos;
    }

    public void setWebsiteInfos(List<WebsiteInfo> websiteInfos) {
        this.websiteInfos = websiteInfos;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getPictureNumber() {
        return pictureNumber;
    }

    public void setPictureNumber(int pictureNumber) {
        this.pictureNumber = pictureNumber;
    }

    public String getViewsNumberFormat() {
        return viewsNumberFormat;
    }

    public void setViewsNumberFormat(String viewsNumberFormat) {
        this.viewsNumberFormat = viewsNumberFormat;
    }

    /**
     * The field isSubItem is read by isSubItem() and written by setIsSubItem(); in JSON its key is
     * "isSubItem".
     */
    public boolean isSubItem() {
        return isSubItem;
    }

    public void setIsSubItem(boolean subItem) {
        isSubItem = subItem;
    }

    public String getSubNewsType() {
        return subNewsType;
    }

    public void setSubNewsType(String subNewsType) {
        this.subNewsType = subNewsType;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    public String getGdtId() {
        return gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    /**
     * imgUrls goes through Arrays.toString and the nested img_set_urls through
     * Arrays.deepToString, so contents print instead of identity hashes; for example imgUrls
     * {"a","b"} prints imgUrls=[a, b], and a null array prints null. A null String prints as
     * 'null' inside quotes. adsTitle, adsDes and nativeADDataRef are not part of the output.
     */
    @Override
    public String toString() {
        return "ItemInfo{" +
                "id=" + id +
                ", type=" + type +
                ", isRefresh=" + isRefresh +
                ", catId=" + catId +
                ", commentID='" + commentID + '\'' +
                ", commentUrl='" + commentUrl + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", title='" + title + '\'' +
                ", imgUrls=" + Arrays.toString(imgUrls) +
                ", from='" + from + '\'' +
                ", time='" + time + '\'' +
                ", commentNumber=" + commentNumber +
                ", viewsNumber=" + viewsNumber +
                ", viewsNumberFormat='" + viewsNumberFormat + '\'' +
                ", fromIconUrl='" + fromIconUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", pictureNumber=" + pictureNumber +
                ", tag=" + tag +
                ", img_set_urls=" + Arrays.deepToString(img_set_urls) +
                ", favorite_number=" + favorite_number +
                ", look_number=" + look_number +
                ", cateType=" + cateType +
                ", isSubItem=" + isSubItem +
                ", websiteInfos=" + websiteInfos +
                ", subNewsType='" + subNewsType + '\'' +
                ", subTime='" + subTime + '\'' +
                ", baiduId='" + baiduId + '\'' +
                ", gdtId='" + gdtId + '\'' +
                ", isAds=" + isAds +
                ", pic='" + pic + '\'' +
                ", adsUrl='" + adsUrl + '\'' +
                ", adDownloadUrl='" + adDownloadUrl + '\'' +
                ", adsImgUrl='" + adsImgUrl + '\'' +
                ", adsGp='" + adsGp + '\'' +
                ", adsImgId=" + adsImgId +
                ", adsPlanId=" + adsPlanId +
                ", zoneId=" + zoneId +
                ", pid=" + pid +
                ", show_time=" + show_time +
                ", adsFrom=" + adsFrom +
                '}';
    }
}
