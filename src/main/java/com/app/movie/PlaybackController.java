package com.app.movie;

import android.text.TextUtils;

import com.js.movie.projection.entity.ActionError;
import com.js.movie.projection.entity.ControlPointHolder;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * 投屏播放控制：向选中设备的 AVTransport 服务下发播放、暂停、停止。
 * 状态 1 播放中、2 暂停、3 停止，由投屏页收到渲染器状态广播后设置
 */
public class PlaybackController {

    private int state = 3;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 设置播放地址后开始播放；成功后由回调把投屏页交给 ProjectionManager 接收状态
     */
    public void play(String url, String title, final ProjectionCommandCallback callback) {
        final Service service = ProjectionManager.getInstance().getAVTransportService();
        final ControlPoint controlPoint = ControlPointHolder.getInstance().getControlPoint();
        if (service == null || controlPoint == null || TextUtils.isEmpty(url)) {
            callback.onFailure(null);
            return;
        }
        controlPoint.execute(new SetAVTransportURI(service, url, buildMetadata(url, title)) {
            @Override
            public void success(ActionInvocation invocation) {
                controlPoint.execute(new Play(service) {
                    @Override
                    public void success(ActionInvocation invocation) {
                        // 成功时没有附带信息
                        callback.onSuccess(null);
                    }

                    @Override
                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                        callback.onFailure(new ActionError(invocation, operation, defaultMsg));
                    }
                });
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFailure(new ActionError(invocation, operation, defaultMsg));
            }
        });
    }

    /**
     * 暂停后继续播放
     */
    public void restart(ProjectionCommandCallback callback) {
        Service service = ProjectionManager.getInstance().getAVTransportService();
        execute(service == null ? null : new Play(service) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
            }
        }, callback);
    }

    public void pause(ProjectionCommandCallback callback) {
        Service service = ProjectionManager.getInstance().getAVTransportService();
        execute(service == null ? null : new Pause(service) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
            }
        }, callback);
    }

    public void stop(ProjectionCommandCallback callback) {
        Service service = ProjectionManager.getInstance().getAVTransportService();
        execute(service == null ? null : new Stop(service) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
            }
        }, callback);
    }

    /**
     * 下发一条命令，结果交给回调；成功后把渲染器的新状态广播给投屏页
     */
    private void execute(ActionCallback action, final ProjectionCommandCallback callback) {
        ControlPoint controlPoint = ControlPointHolder.getInstance().getControlPoint();
        if (action == null || controlPoint == null) {
            callback.onFailure(null);
            return;
        }
        controlPoint.execute(new ActionCallback(action.getActionInvocation()) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(null);
                ProjectionManager.getInstance().notifyTransportState();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFailure(new ActionError(invocation, operation, defaultMsg));
            }
        });
    }

    private static String buildMetadata(String url, String title) {
        String name = title == null ? "" : title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
                + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>" + name + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\">" + url.replace("&", "&amp;") + "</res></item></DIDL-Lite>";
    }
}
