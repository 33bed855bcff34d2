package com.yf.soybean.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.movie.ActivityOrFragmentTarget;
import com.app.movie.MovieRepository;
import com.app.movie.StoragePaths;
import com.js.movie.util.ToastUtils;
import com.yf.soybean.activity.MultiMapActivity;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanGIFContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 看图页中的一页（GIF 或 MP4 动图）：媒体视图，底部的点赞、评论、分享，以及保存到本地
 */
public abstract class LocalGifFragment extends Fragment {

    protected SoybeanGIFContent content;
    protected int index;
    protected String domain;
    protected SoybeanContentInfoPlus contentInfo;
    private VisibilityCallback listener;

    static Bundle buildArguments(SoybeanGIFContent content, int index, String domain, SoybeanContentInfoPlus contentInfo) {
        Bundle args = new Bundle();
        args.putSerializable("content", content);
        args.putInt("index", index);
        args.putString("domain", domain);
        args.putSerializable("contentInfo", contentInfo);
        return args;
    }

    public void setListener(VisibilityCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            content = (SoybeanGIFContent) args.getSerializable("content");
            index = args.getInt("index");
            domain = args.getString("domain");
            contentInfo = (SoybeanContentInfoPlus) args.getSerializable("contentInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.addView(createMediaView(context));
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.addView(createTool(context, "赞", this::onPraiseClick));
        toolbar.addView(createTool(context, "评论", this::onCommentClick));
        toolbar.addView(createTool(context, "分享", this::onShareClick));
        root.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private TextView createTool(Context context, String text, View.OnClickListener listener) {
        TextView tool = new TextView(context);
        tool.setText(text);
        tool.setTextColor(Color.WHITE);
        tool.setGravity(Gravity.CENTER);
        tool.setPadding(0, 30, 0, 30);
        tool.setOnClickListener(listener);
        tool.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tool;
    }

    protected abstract View createMediaView(Context context);

    /**
     * 缓存目录名：gif_cache 或 mp4_cache
     */
    protected abstract String getCacheDirName();

    /**
     * The media URL is the gather's domain followed by the page's path.
     */
    protected String getUrl() {
        return String.format("%s%s", domain, content.getPath());
    }

    /**
     * The file the page's view downloaded: cacheDir/<dir>/<url>.
     */
    protected File getCacheFile() {
        return new File(new File(getContext().getCacheDir(), getCacheDirName()) + File.separator + getUrl());
    }

    /**
     * 赞这一页：成功后播放看图页的点赞动画
     */
    private void onPraiseClick(View view) {
        if (content == null || contentInfo == null) {
            return;
        }
        MovieRepository.getInstance().postVote(content.getIdInt(), contentInfo.getIdInt(), 1, new ActivityOrFragmentTarget(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (listener != null) {
                    listener.onPause();
                }
            }
        });
    }

    private void onCommentClick(View view) {
        if (getActivity() instanceof MultiMapActivity) {
            ((MultiMapActivity) getActivity()).showCommentPanel();
        }
    }

    private void onShareClick(View view) {
        if (listener != null) {
            listener.onResume();
        }
    }

    /**
     * 保存到 js_cache/image/gif/，并上报下载
     */
    public void downloadData() {
        File source = getCacheFile();
        if (!source.isFile()) {
            ToastUtils.show("正在加载，请稍后重试");
            return;
        }
        File target = new File(StoragePaths.gifDir, source.getName());
        try {
            copy(source, target);
        } catch (IOException e) {
            ToastUtils.show("下载失败");
            return;
        }
        ToastUtils.show("已保存到" + target.getParent());
        MovieRepository.getInstance().reportComment(getUrl(), null);
    }

    private static void copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs " + parent);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * onPause: a page was praised; onResume: the page asks to share the content.
     */
    public interface VisibilityCallback {

        void onPause();

        void onResume();
    }
}
