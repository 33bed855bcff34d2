/*
 * Lists playback channels as buttons labelled 通道1, 通道2 and so on, highlighting the entry whose
 * value equals selectedChannel. Tapping any other button makes its value the selection, rebinds
 * all rows through setSelectedChannel, and reports the tapped index to the listener with
 * isUserAction true.
 */
package com.js.movie.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.R;
import com.app.movie.ErrorLogger;

import java.util.List;

public class VideoChannelAdapter extends RecyclerView.Adapter<VideoChannelAdapter.ChannelHolder> {

  OnChannelSelectedListener listener;
  /**
   * Holds a channel value from the list, not an index. It starts at 0, so an entry whose value is
   * 0 shows as selected before any call.
   */
  int selectedChannel;
  Context context;
  List<Integer> channels;

  public VideoChannelAdapter(List<Integer> channels, Context context,
      OnChannelSelectedListener listener) {
    this.channels = channels;
    this.context = context;
    this.listener = listener;
  }

  @Override public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.item_video_channel, null);
    return new ChannelHolder(v);
  }

  @Override public void onBindViewHolder(ChannelHolder holder, int position) {
    // The comparison is by value after unboxing, so equal values in the list would all be
    // highlighted.
    if (selectedChannel == channels.get(position)) {
      holder.channelText.setTextColor(context.getResources().getColor(R.color.colorAccent));
      holder.channelText.setBackgroundResource(R.drawable.shape_btn_seleted_bg);
      // The selected button has no click listener, so tapping it again does nothing.
      holder.channelText.setOnClickListener(null);
    } else {
      holder.channelText.setTextColor(context.getResources().getColor(R.color.white));
      holder.channelText.setBackground(null);
      holder.channelText.setOnClickListener(v -> {
        // With no listener a tap changes nothing, not even the highlight.
        if (listener == null) return;
        // An exception from the listener is logged rather than rethrown, after the selection has
        // already moved.
        try {
          setSelectedChannel(channels.get(position));
          listener.onChannelSelected(position, true);
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
      });
    }
    // Labels come from the position, not the channel value: the third entry reads 通道3 whatever its
    // value.
    holder.channelText.setText("通道" + (position + 1));
  }

  @Override public int getItemCount() {
    return channels == null ? 0 : channels.size();
  }

  /**
   * A null list is ignored and the old list kept. No notification is sent, so rows refresh only on
   * the next rebind.
   */
  public void setChannels(List<Integer> channels) {
    if (channels != null) {
      this.channels = channels;
    }
  }

  /**
   * notifyDataSetChanged rebinds every row, so the highlight and the click listeners move
   * together.
   */
  public void setSelectedChannel(int selectedChannel) {
    this.selectedChannel = selectedChannel;
    notifyDataSetChanged();
  }

  class ChannelHolder extends RecyclerView.ViewHolder {

    TextView channelText;

    public ChannelHolder(View itemView) {
      super(itemView);
      channelText = itemView.findViewById(R.id.tv_channel);
    }
  }

  public interface OnChannelSelectedListener {
    void onChannelSelected(int channelIndex, boolean isUserAction);
  }
}
