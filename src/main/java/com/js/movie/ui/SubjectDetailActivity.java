/*
 * Shows one subject's detail screen: it reads a cid string or a serialized SjVideo from the
 * intent, prepares a share panel, and loads the subject's detail through SubjectApi off the main
 * thread. The response is flattened into a list of SjVideo rows whose type picks the holder: 0 a
 * video row, 1 the header, 2 a related subject, 3 a section title, anything else a "more" row.
 * currentVideo is the shared header state; it comes from the intent, from the response topic when
 * still null, or from tapping a related-subject row, which reloads the screen for that subject.
 */
package com.js.movie.ui;

import static com.uber.autodispose.AutoDispose.autoDisposable;
import static com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.app.movie.R;
import com.app.movie.ApiFactory;
import com.app.movie.ImageOptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.ServerConfig;
import com.app.movie.SubjectApi;
import com.js.movie.bean.subject.SjVideo;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.ViewClickGuard;
import com.js.movie.widget.RecImageView;
import com.js.movie.widget.XRecycleView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends AppCompatActivity {
    private SubjectApi detailService;
    /**
     * Subject id as text from the intent; it is turned into an int with Integer.parseInt, which
     * throws NumberFormatException for non-numeric text.
     */
    private String cid;
    SubjectDetailActivity.SubDetailAdapter adapter;
    @BindView(R.id.list)
    XRecycleView xRecycleView;

    Drawable shareIcon;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.iv_share)
    ImageView mShare;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;

    @BindView(R.id.tv_load)
    TextView mLoadText;

    @BindView(R.id.ll_loading_img)
    ImageView mLaodImg;

    private LayoutInflater inflater;

    private ShareAction shareAction;

    /**
     * Header subject for the screen; it may be null until a response supplies a topic, and
     * onBindViewHolder shows it in every type 1 row.
     */
    SjVideo currentVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail_layout);
        // Must follow setContentView so the @BindView ids can be found in the inflated layout.
        ButterKnife.bind(this);

        MobclickAgent.onEvent(this, "subject_detail");
        if (getIntent().hasExtra("cid")) {
            cid = getIntent().getStringExtra("cid");
        }
        if (getIntent().hasExtra("video")) {
            currentVideo = (SjVideo) getIntent().getSerializableExtra("video");
        }
        inflater = LayoutInflater.from(this);
        detailService = ApiFactory.create(SubjectApi.class);
        // The shared content is a web link to ServerConfig.appUrl, titled with the app name and
        // using the app logo bitmap as its thumbnail.
        UMImage image = new UMImage(this,
                BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
        UMWeb web = new UMWeb(ServerConfig.appUrl);
        web.setTitle(getString(R.string.app_main_name));
        web.setDescription("手机在线看全网最新电影电视剧");
        web.setThumb(image);
        // The panel lists six fixed platforms; its callback holds the activity only weakly.
        shareAction =  new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        ,SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE
                )
                .withText("分享面板").withMedia(web)
                .setCallback(new ShareCallback(this));
        // Runs after cid, currentVideo, inflater and detailService are set, because initViews
        // creates the adapter and starts the first load.
        initViews();
        showLoading("数据加载中");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share panel whenever the configuration changes.
        shareAction.close();
    }

    @OnClick(R.id.ll_loading)
    public void ll_loading(View view) {
        // Retry uses currentVideo's id when a video is set, otherwise cid. With neither, a tap with
        // the network up does nothing.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            if (currentVideo != null) {
                loadDetail(currentVideo.getId());
            } else if (!TextUtils.isEmpty(cid)) {
                // With both a video and a cid, retry prefers the video's id, the reverse of
                // initViews.
                loadDetail(Integer.parseInt(cid));
            }
        } else {
            ToastUtils.show(this, "网络连接不可用");
        }
    }

    @OnClick(R.id.back)
    public void iv_back(View view) {
        onBackPressed();
    }

    @OnClick(R.id.iv_share)
    public void iv_share(View view) {
        if (shareAction != null) {
            shareAction.open();
        }
    }

    /**
     * Does nothing while the bound views are null; the spinner image animates only if its
     * background is an AnimationDrawable.
     */
    private void showLoading(String text) {
        if (mLoadingView != null) {
            this.mLoadingView.setVisibility(View.VISIBLE);
            Drawable drawable = mLaodImg.getBackground();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            mLoadText.setText(text);
        }
    }


    final void hideLoading() {
        if (mLoadingView != null) {
            // INVISIBLE hides the panel but keeps its layout space, unlike GONE.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the header title, wires the list with a vertical LinearLayoutManager and the adapter,
     * then starts the first load.
     */
    private void initViews() {
        if (currentVideo != null) {
            mTitle.setText(currentVideo.getTitle());
        }
        shareIcon = mShare.getDrawable();
        adapter = new SubDetailAdapter();
        xRecycleView.setItemAnimator(new DefaultItemAnimator());
        xRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecycleView.setAdapter(adapter);
        xRecycleView.addOnScrollListener(new DetailTitleScrollListener(this));
        // The first load prefers cid over the video: an intent carrying cid "12" and a video with
        // id 5 loads 12 here, while a later retry tap loads 5. With neither, no request is made.
        if (TextUtils.isEmpty(cid)) {
            if(currentVideo!=null){
                loadDetail(currentVideo.getId());
            }
        } else {
            loadDetail(Integer.parseInt(cid));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library, so share flows that return through an
        // activity result can finish and reach ShareCallback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static and holding only a WeakReference, so a share callback arriving late does not keep the
     * activity alive; each callback returns early once the reference is cleared.
     */
    private static class ShareCallback implements UMShareListener {

        private WeakReference<SubjectDetailActivity> activityRef;

        private ShareCallback(SubjectDetailActivity subjectDetailActivity) {
            activityRef = new WeakReference<SubjectDetailActivity>(subjectDetailActivity);
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (activityRef.get() == null) return;
            // The favorite target is matched by enum name and gets its own toast instead of the
            // generic success message.
            if ("WEIXIN_FAVORITE".equals(share_media.name())) {
                Toast.makeText(activityRef.get(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Media on this exclusion list get no toast; for any other medium the toast starts
                // with the enum's string form.
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST

                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (activityRef.get() == null) return;
            // Uses the same twelve excluded media as onResult, so those fail without a toast.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

        }


        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (activityRef.get() == null) return;
            // Cancellation always shows a toast, whatever the medium.
            Toast.makeText(activityRef.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadDetail(final int id) {
        // Without a network the request is skipped entirely and only a toast is shown; the loading
        // panel stays as it was.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.network_error_pop));
            return;
        }
        if (currentVideo != null) {
            mTitle.setText(currentVideo.getTitle());
        }
        if (detailService != null) {
            // The map step runs on the io thread, the result is delivered on the main thread, and
            // autoDisposable ties the subscription to this activity's lifecycle.
            detailService.getSubjectDetail(this, id)
                    .map(detail -> {
                        List<SjVideo> results = new ArrayList<>();
                        // A null detail or a status other than 0 yields an empty results list,
                        // which is still delivered to the observer.
                        if (detail != null && detail.getStatus() == 0) {
                            List<SjVideo> list = detail.getList();
                            List<SjVideo> sjVideoList = detail.getSubject();
                            //专题
                            if (currentVideo == null) {
                                // Only fills an empty header: a video set from the intent or by a
                                // topic tap is kept over the response's topic.
                                currentVideo = detail.getTopic();
                            }
                            if (list != null) {
                                if (currentVideo != null) {
                                    // A placeholder row of type 1 is put first; TopHolder binds
                                    // currentVideo for it, not the placeholder. Example: header
                                    // set, 3 videos and 2 subjects give 7 rows: header, v0, v1,
                                    // v2, title, s0, s1.
                                    results.add(new SjVideo(1));
                                } else {
                                    if (list.size() > 0) {
                                        // With no current video, the first video itself is
                                        // relabelled as the type 1 header row. Type 1 rows bind
                                        // currentVideo, or this item when none is set.
                                        list.get(0).setType(1);
                                    }
                                }
                                // The videos keep whatever type they already carry, apart from a
                                // first item relabelled above.
                                results.addAll(list);
                            }
                            // Related subjects follow a single type 3 title row and are all forced
                            // to type 2, so each gets a clickable TopicHolder.
                            if (sjVideoList != null && sjVideoList.size() > 0) {
                                //添加 更多专题标题
                                results.add(new SjVideo(3));
                                for (SjVideo video : sjVideoList) {
                                    video.setType(2);
                                    results.add(video);
                                }
                            }
                        }
                        return results;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposable(from(this))).subscribe(new VideoListObserver(this));
        }
    }

    /**
     * Owns its own row list; setData copies into it, so later changes to the caller's list do not
     * reach the adapter.
     */
    class SubDetailAdapter extends RecyclerView.Adapter {

        private List<SjVideo> videos;


        private ImageOptions imageOptions;

        public SubDetailAdapter() {
            videos = new ArrayList<>();
            imageOptions = new ImageOptions().applyDefaults();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View itemView;
            switch (viewType) {
                case 0:
                    itemView = inflater.inflate(R.layout.subject_detail_video, parent, false);
                    holder = new VerticalHolder(itemView);
                    break;
                case 1:
                    // Types 1 and 2 share the subject_detail_topic layout; only type 2 adds 8dp
                    // padding on every side and a click handler through TopicHolder.
                    itemView = inflater.inflate(R.layout.subject_detail_topic, parent, false);
                    holder = new SubDetailAdapter.TopHolder(itemView);
                    break;
                case 2:
                    itemView = inflater.inflate(R.layout.subject_detail_topic, parent, false);
                    int dp8 = DeviceUtils.dp2px(parent.getContext(),8.0F);
                    ViewCompat.setPaddingRelative(itemView,dp8,dp8,dp8,dp8);
                    holder = new SubDetailAdapter.TopicHolder(itemView);
                    break;
                case 3:
                    itemView = inflater.inflate(R.layout.subject_detail_title, parent, false);
                    holder = new SubDetailAdapter.TitleHolder(itemView);
                    break;
                default:
                    // Every type outside 0 to 3, such as 4, falls through to the "more" row.
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_detial_more, parent, false);
                    holder = new MoreHolder(itemView);
                    break;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // TitleHolder and MoreHolder rows are not bound here; their text comes from the layout
            // or their constructor.
            if (holder instanceof VerticalHolder) {
                VerticalHolder h = (VerticalHolder) holder;
                h.bind(videos.get(position));
            } else if (holder instanceof SubDetailAdapter.TopicHolder) {
                SubDetailAdapter.TopicHolder h = (SubDetailAdapter.TopicHolder) holder;
                h.bind(videos.get(position));
            } else if (holder instanceof SubDetailAdapter.TopHolder) {
                SubDetailAdapter.TopHolder h = (SubDetailAdapter.TopHolder) holder;
                // Every type 1 row shows currentVideo whenever it is set, so the placeholder row
                // never shows its own fields.
                h.bind(currentVideo != null ? currentVideo : videos.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            SjVideo video = videos.get(position);
            if (video != null) {
                return video.getType();
            } else {
                // A null entry falls back to the adapter default of 0 and gets a VerticalHolder,
                // whose bind skips null.
                return super.getItemViewType(position);
            }

        }

        public void setData(List<SjVideo> data) {
            // The whole list is replaced and redrawn with notifyDataSetChanged rather than
            // item-level notifications.
            this.videos.clear();
            this.videos.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * 专题头
         */
        class TopHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_topic_img)
            ImageView mImg;

            @BindView(R.id.subject_detail_topic_title)
            TextView mTitle;

            SjVideo video;

            public TopHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(SjVideo videoBean) {
                this.video = videoBean;
                // A null video leaves the recycled row's previous title and image in place.
                if (videoBean != null) {
                    mTitle.setText(videoBean.getTitle());
                    Glide.with(getBaseContext())
                            .load(videoBean.getImg_url()).apply(imageOptions).into(mImg);
                }
            }
        }

        class TopicHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.subject_detail_topic_img)
            ImageView mImg;

            @BindView(R.id.subject_detail_topic_title)
            TextView mTitle;

            SjVideo video;

            public TopicHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Tapping a related subject makes it the header, jumps to the top and reloads the
                // screen for its id, whose response replaces the list.
                itemView.setOnClickListener(v -> {
                    if (video == null) return;

                    if (xRecycleView != null) {
                        currentVideo = video;
                        xRecycleView.scrollToPosition(0);
                        loadDetail(video.getId());
                    }
                });
            }

            public void bind(SjVideo videoBean) {
                this.video = videoBean;
                if (videoBean != null) {
                    mTitle.setText(videoBean.getTitle());
                    Glide.with(getBaseContext())
                            .load(videoBean.getImg_url()).apply(imageOptions).into(mImg);
                }
            }
        }

        class VerticalHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fg_rec_content_title1)
            TextView mTitle;

            @BindView(R.id.subject_detail_score)
            TextView mScore;

            @BindView(R.id.subject_detail_sub_tittle)
            TextView mSubtitle;

            @BindView(R.id.subject_detail_director)
            TextView mDirector;

            @BindView(R.id.subject_detail_actor)
            TextView mActor;

            @BindView(R.id.subject_detail_genres)
            TextView mGenres;

            @BindView(R.id.fg_rec_content_img1)
            RecImageView imageView;

            SjVideo video;

            public VerticalHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // ViewClickGuard drops repeated taps on the same view, so one tap opens
                // VideoDesActivity only once.
                view.setOnClickListener(v -> {
                    if (videos == null) return;
                    if (ViewClickGuard.isRepeatClick(v)) return;

                    final Intent intent = new Intent(getBaseContext(), VideoDesActivity.class);
                    // The id and index are sent as strings built by concatenation, not as int
                    // extras.
                    intent.putExtra("id", "" + video.getId());
                    intent.putExtra("index", "" + video.getIndex());
                    startActivity(intent);
                });
            }

            public void bind(SjVideo videoBean) {
                this.video = videoBean;
                if (videoBean != null) {
                    mTitle.setText(videoBean.getTitle());

                    mScore.setText(videoBean.getScore());

                    mSubtitle.setText(videoBean.getSub_title());

                    // Director, actor and genres get fixed label prefixes; the value is appended
                    // as returned by the getter.
                    mDirector.setText("导演：" + videoBean.getDirector());

                    mActor.setText("演员：" + videoBean.getActor());

                    mGenres.setText("类型：" + videoBean.getGenres());

                    imageView.setReadText(videoBean.getQuality(), "");

                    Glide.with(getBaseContext())
                            .load(videoBean.getV_img_url()).apply(imageOptions).into(imageView);
                }
            }
        }

        class TitleHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_title)
            TextView mTitle;

            public TitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class MoreHolder extends RecyclerView.ViewHolder {

            /**
             * Unlike the other holders, the label is set once in the constructor, because
             * onBindViewHolder never binds this holder.
             */
            @BindView(R.id.fg_rec_enter_btn)
            TextView mTitle;

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTitle.setText("更多专题");
                // Tapping opens SubjectActivity with no extras.
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(SubjectDetailActivity.this, SubjectActivity.class);
                    startActivity(intent);
                });
            }
        }
    }

}
