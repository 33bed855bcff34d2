/*
 * RecyclerView adapter that shows each DlnaDevice by its friendly name and reports taps by list
 * position. The framework calls onCreateViewHolder and onBindViewHolder, which delegate to typed
 * helpers. The list passed in is shared with the caller, so the caller must notify the adapter
 * after changing it. One listener, set through setOnItemClickListener, receives the clicks.
 */
package com.js.movie.projection.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.R;
import com.js.movie.projection.entity.DlnaDevice;

import java.util.List;

/**
 * Dlna 的设备列表
 */

public class DlnaDeviceAdapter extends RecyclerView.Adapter {
    List<DlnaDevice> devices;
    Context context;
    OnItemClickListener listener;
    public DlnaDeviceAdapter(List<DlnaDevice> devices,Context context){
        this.devices = devices;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return createDeviceHolder(parent,viewType);
    }

    @NonNull
    public DeviceViewHolder createDeviceHolder(ViewGroup parent,int viewType) {
        // Inflates with a null parent, so layout params declared on the row's XML root are not
        // applied.
        View root = LayoutInflater.from(context).inflate(R.layout.item_dlna_divice,null);
        DeviceViewHolder holder = new DeviceViewHolder(root);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // The cast holds because this adapter only ever creates DeviceViewHolder instances.
        bindViewHolder((DeviceViewHolder) holder,position);
    }

    public void bindViewHolder(DeviceViewHolder holder, int position) {
        DlnaDevice device = devices.get(position);
        holder.nameView.setText(device.getDevice().getDetails().getFriendlyName());
        // The lambda captures the position at bind time. The listener is read when the click
        // happens, so a listener set after binding still receives clicks.
        holder.nameView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        public DeviceViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so each bind only sets text and the
            // click handler.
            nameView = (TextView) itemView.findViewById(R.id.tv_device_name);
        }
    }
}
