/*
 * Lists a video's episodes as selectable text cells and marks the one now playing. The list comes
 * from the arguments. The current selection is read from the hosting VideoPlayerActivity, which
 * must be the host because every lookup casts to it. A tap on an episode hands a
 * PlayEpisodeRunnable to that activity's postPlayAction. refreshSelection re-reads the current
 * index and rebinds every cell.
 */
package com.js.movie.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.js.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.util.DeviceUtils;
import com.js.movie.ui.VideoPlayerActivity;
import com.js.movie.widget.XGridLayoutManager;

import java.util.ArrayList;

public class EpisodeFragment extends Fragment {
    private ArrayList<EpisodeInfo> playList;
    /**
     * The default "1" is replaced by the activity's current index once the view is built.
     */
    private String selectedTitle = "1";
    @BindView(R.id.rv_episode)
    RecyclerView mRecycleView;

    public static EpisodeFragment newInstance(ArrayList<EpisodeInfo> data){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("video_episode",data);
        EpisodeFragment fg = new EpisodeFragment();
        fg.setArguments(bundle);
        return fg;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set through newInstance; with none, getArguments is null and this
        // throws.
        playList = getArguments().getParcelableArrayList("video_episode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_video_episode_layout, container, false);
        ButterKnife.bind(this, rootView);
        setupRecycler();
        return rootView;
    }

    /**
     * Reads the current index before attaching the adapter, so the first bind already highlights
     * the right cell.
     */
    private void setupRecycler() {
        selectedTitle = ((VideoPlayerActivity) getActivity()).getCurrentIndex();
        mRecycleView.setHasFixedSize(true);
        mRecycleView.addItemDecoration(new EpisodeSpacingDecoration(this));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        XGridLayoutManager gridLayoutManager = new XGridLayoutManager(getActivity(), 4,
                1, false);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(new EpisodeAdapter());
    }
    public class EpisodeAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(getActivity());
            textView.setClickable(true);
            textView.setGravity(Gravity.CENTER);
            // 字体默认颜色, 选中颜色
            ColorStateList csl = new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {0}},
                    new int[]{getResources().getColor(R.color.colorAccent), 0xffffffff});

            textView.setTextColor(csl);
            textView.setBackground(getResources().getDrawable(R.drawable.ic_bilii_player_hd_text_bg_seletor));
            textView.setSelected(false);
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    DeviceUtils.dp2px(getContext(), 32)));
            return new EpisodeHolder(textView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EpisodeInfo play = playList.get(position);
            ((TextView) holder.itemView).setText("" + play.getTitle());
            // Cells match by title string: a title of 3 becomes "3" and is selected if the
            // activity reported "3". A selected cell also takes focus.
            if (selectedTitle.equals(String.valueOf(play.getTitle() + ""))) {
                holder.itemView.setSelected(true);
                holder.itemView.setFocusable(true);
                holder.itemView.requestFocus();
                holder.itemView.requestFocusFromTouch();
            } else {
                holder.itemView.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return playList != null ? playList.size() : 0;
        }
        public void refreshSelection(){
            selectedTitle = ((VideoPlayerActivity) getActivity()).getCurrentIndex();
            notifyDataSetChanged();
        }
        class EpisodeHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            public EpisodeHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                MovieResult.MsgInfo msgInfo = ((VideoPlayerActivity)getActivity()).getMsgInfo();
                int position = getAdapterPosition();
                // The position is checked against NO_POSITION and the list size, so taps during a
                // layout change or on a stale row are ignored.
                if(position != RecyclerView.NO_POSITION && position < playList.size()){
                    EpisodeInfo playInfo = playList.get(position);
                    // A play action is posted only when the episode's index differs from this
                    // cell's adapter position.
                    if(playInfo.getIndex() != getAdapterPosition()){
                        ((VideoPlayerActivity)getActivity()).postPlayAction(new PlayEpisodeRunnable(this,msgInfo,playInfo));
                    }
                }
            }
        }
    }
}
