/*
 * Models one video item for lists and players. Gson fills most fields from the JSON keys named in
 * SerializedName, and Parcelable lets the item be passed between Android components.
 * MultiItemEntity lets a multi-type list adapter pick a layout from getItemType, which returns
 * isContent, matched against CONTENT or BROWSING_HISTORY. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order, because Parcel data carries no field names.
 */
package com.js.movie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoybeanVideoInfo implements Parcelable, MultiItemEntity {
    /**
     * The JSON key url fills videoUri, and id, title, cover and length map onto the renamed fields
     * below in the same way. Fields without an annotation use their own names as keys.
     */
    @SerializedName(value = "url")
    private String videoUri;
    @SerializedName(value = "id")
    private int videoId;
    @SerializedName(value = "title")
    private String videoTitle;
    private String videoType;
    @SerializedName("cover")
    private String coverPicture;
    @SerializedName("length")
    private String videoDuration;
    private String authorName;
    @SerializedName("authorAvatar")
    private String authorIcon;
    private int authorId;
    /**
     * attentionNum is read into likeNum as a String, while praiseNum is read into follownum as an
     * int. The accessors keep these field names.
     */
    @SerializedName("attentionNum")
    private String likeNum;
    @SerializedName("praiseNum")
    private int follownum;
    /**
     * isAttention and isPraise become isFollow and isLike, and a missing key leaves them false.
     */
    @SerializedName("isAttention")
    private boolean isFollow;
    @SerializedName("isPraise")
    private boolean isLike;
    @SerializedName("tagList")
    private List<String> keywords;

    /**
     * Row type returned by getItemType. Its default of 0, kept when the JSON lacks isContent,
     * matches neither constant below.
     */
    private int isContent;

    public static final int CONTENT = 1;
    //历史记录
    public static final int BROWSING_HISTORY = 2;

    private String uploadedTime;
    private int playNum;
    private String categoryName;
    @Expose
    private boolean isPlayerAD;
    @Expose
    private boolean isBakstayPlayerAD;

    /**
     * Reads fields in exactly the order writeToParcel writes them. authorId comes before
     * authorName in both methods, which differs from the declaration order, and swapping any two
     * reads would shift every later value.
     */
    protected SoybeanVideoInfo(Parcel in) {
        videoUri = in.readString();
        videoId = in.readInt();
        videoTitle = in.readString();
        videoType = in.readString();
        coverPicture = in.readString();
        videoDuration = in.readString();
        authorId = in.readInt();
        authorName = in.readString();
        authorIcon = in.readString();
        likeNum = in.readString();
        follownum = in.readInt();
        // Each boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isFollow = in.readByte() != 0;
        isLike = in.readByte() != 0;
        // Rebuilds keywords as a new ArrayList of strings from what writeStringList stored.
        keywords = in.createStringArrayList();
        isContent = in.readInt();
        uploadedTime = in.readString();
        playNum = in.readInt();
        categoryName = in.readString();
        isPlayerAD = in.readByte() != 0;
        isBakstayPlayerAD = in.readByte() != 0;
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds an item, and newArray creates arrays of
     * the given size.
     */
    public static final Creator<SoybeanVideoInfo> CREATOR = new Creator<SoybeanVideoInfo>() {
        @Override
        public SoybeanVideoInfo createFromParcel(Parcel in) {
            return new SoybeanVideoInfo(in);
        }

        @Override
        public SoybeanVideoInfo[] newArray(int size) {
            return new SoybeanVideoInfo[size];
        }
    };

    public boolean isBakstayPlayerAD() {
        return isBakstayPlayerAD;
    }

    public void setBakstayPlayerAD(boolean bakstayPlayerAD) {
        isBakstayPlayerAD = bakstayPlayerAD;
    }

    public boolean isPlayerAD() {
        return isPlayerAD;
    }

    public void setPlayerAD(boolean playerAD) {
        isPlayerAD = playerAD;
    }

    public String getUploadedTime() {
        return uploadedTime;
    }

    public void setUploadedTime(String uploadedTime) {
        this.uploadedTime = uploadedTime;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getIsContent() {
        return isContent;
    }

    public void setIsContent(int isContent) {
        this.isContent = isContent;
    }


    /**
     * No-arg constructor used when an item is built without a Parcel, as in plain code or by Gson.
     */
    public SoybeanVideoInfo() {
    }


    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Returns isContent directly, so an item with isContent 2 gets a browsing-history row and one
     * with 1 gets a content row.
     */
    @Override
    public int getItemType() {
        return getIsContent();
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public int getFollownum() {
        return follownum;
    }

    public void setFollownum(int follownum) {
        this.follownum = follownum;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * These static getters return the same constants, so callers can compare them against
     * getItemType.
     */
    public static int getBrowsingHistory() {
        return BROWSING_HISTORY;
    }

    public static int getCONTENT() {
        return CONTENT;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty fields in the order the Parcel constructor reads them back, so any new field
     * must go in at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUri);
        dest.writeInt(videoId);
        dest.writeString(videoTitle);
        dest.writeString(videoType);
        dest.writeString(coverPicture);
        dest.writeString(videoDuration);
        dest.writeInt(authorId);
        dest.writeString(authorName);
        dest.writeString(authorIcon);
        dest.writeString(likeNum);
        dest.writeInt(follownum);
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeStringList(keywords);
        dest.writeInt(isContent);
        dest.writeString(uploadedTime);
        dest.writeInt(playNum);
        dest.writeString(categoryName);
        dest.writeByte((byte) (isPlayerAD ? 1 : 0));
        dest.writeByte((byte) (isBakstayPlayerAD ? 1 : 0));
    }
}
