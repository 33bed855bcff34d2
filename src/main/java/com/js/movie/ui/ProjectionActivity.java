/*
 * Casts one movie to a TV over DLNA. Setup binds the UPnP service, registers a playback broadcast
 * receiver and fills a device list shared with the adapter. 500 ms later it picks a device and
 * starts casting. Start, pause, stop and next-episode requests all go through one
 * PlaybackController. MessageHandler sets that controller's state from the receiver's broadcasts,
 * and startProjection reads it to choose between a fresh play and a restart. The canExit flag
 * blocks Back while a cast is started, until a stop or an episode switch clears it.
 */
package com.js.movie.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.R;
import com.js.movie.bean.AdConfigInfo;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.EpisodeInfo;
import com.js.movie.bean.MovieResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.projection.entity.DlnaDevice;
import com.js.movie.projection.entity.DlnaDeviceManager;
import com.js.movie.projection.service.ClingUpnpService;
import com.js.movie.projection.ui.DlnaDeviceAdapter;
import com.app.movie.MovieApi2;
import com.app.movie.ApiFactory;
import com.app.movie.PlaybackController;
import com.app.movie.ErrorLogger;
import com.app.movie.DeviceChecker;
import com.app.movie.DeviceDiscovery;
import com.app.movie.ProjectionManager;
import com.js.movie.util.ToastUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtils2;
import com.js.movie.widget.FlowMediaADView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class ProjectionActivity extends BaseActivity {

    static Logger LOGGER = new Logger(ProjectionActivity.class);


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.iv_video_start)
    ImageView mIvVideoStart;
    @BindView(R.id.rv_device_list)
    RecyclerView mRvDeviceList;
    @BindView(R.id.rl_device_layout)
    RelativeLayout mRlDeviceLayout;
    @BindView(R.id.ll_device_close)
    LinearLayout mLlDeviceClose;

    @BindView(R.id.ll_ad)
    RelativeLayout mRlAd;
    private FlowMediaADView adView;
    private AdConfigInfo adConfig;

    /**
     * The same instance is handed to DlnaDeviceAdapter in initDeviceList. refreshDeviceList
     * therefore refills it in place with clear and addAll; assigning a new list would leave the
     * adapter showing the old one.
     */
    List<DlnaDevice> deviceList;
    private BroadcastReceiver playbackReceiver;
    private DlnaDeviceAdapter deviceAdapter;

    /**
     * Read from the "VideoResult" extra and may be null, in which case startProjection and
     * playNextEpisode return without acting.
     */
    MovieResult movieResult;
    private ArrayList<EpisodeInfo> episodeList;
    /**
     * Example: with a value of 3, playNextEpisode raises it to 4 and reads episodeList element 3,
     * the fourth entry.
     */
    int episodeIndex;

    private MovieResult.MsgInfo msgInfo;
    private HashMap<String, MovieResult.MovieInfo> movieInfoMap;
    private String playUrl;


    private boolean deviceListShown = false;
    /**
     * Drives both the play/pause icon and whether the start button pauses or starts.
     */
    boolean isPlaying = false;

    private MovieApi2 movieApi;


    /**
     * Set to false by startProjection; onBackPressed refuses to leave until stopProjection or
     * playNextEpisode sets it back to true.
     */
    private boolean canExit = true;

    /**
     * Its state is written by MessageHandler and resetProjection and read by startProjection; 3 is
     * the stopped value that triggers a fresh play.
     */
    private PlaybackController projectionController = new PlaybackController();

    private ServiceConnection serviceConnection = new ProjectionServiceConnection(this);



    @Override
    protected void initWindow() {
        super.initWindow();
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projection;
    }

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @Override
    protected void initData() {
        movieResult = (MovieResult) getIntent().getSerializableExtra("VideoResult");
        episodeList =  getIntent().getParcelableArrayListExtra("EpisodeList");

        // Binds the service and receiver and schedules the delayed auto-select; the titles and ad
        // below are filled in meanwhile.
        initDeviceList();

        if(movieResult!=null && movieResult.getMsg()!=null && !TextUtils.isEmpty(movieResult.getMsg().getTitle())) {
            mTvTitle.setText(movieResult.getMsg().getTitle());
        }

        // Integer.valueOf throws on null or non-numeric text, and a null movieResult or message
        // throws as well; every such case falls back to 0 and is logged.
        try {
            episodeIndex = Integer.valueOf(movieResult.getMsg().getIndex());
        }catch (Exception e){
            episodeIndex = 0;
            ErrorLogger.log(e);
        }

        adConfig = AppContext.getInstance().getAdConfigInfo();
        refreshAd();
    }

    private void refreshAd(){
        // Any previous ad is released first, so a refresh with no config or no projection ad
        // leaves the old view attached but released.
        if(adView!=null){
            adView.release();
        }
        if(adConfig==null){
            return;
        }
        AdInfo detailAd = adConfig.getProjection();
        if(detailAd==null){
            return;
        }
        // The view is created, registered as a lifecycle observer and attached only once; later
        // refreshes reuse it.
        if(adView==null) {
            adView = new FlowMediaADView(this);
            getLifecycle().addObserver(adView);
            mRlAd.addView(adView);
        }
        showAd(detailAd);
    }
    private void showAd(AdInfo ad){
        // Asks for a 381 x 214 dp slot, converted to pixels for the screen's density.
        adView.loadAd(this,ad, DeviceUtils.dp2px(this, 381.0F),DeviceUtils.dp2px(this, 214.0F),null);
    }

    /**
     * The adapter is attached to deviceList before the listener and service binding can report
     * devices, and the receiver registered here is the one onDestroy unregisters.
     */
    private void initDeviceList() {
        deviceList = new ArrayList<>();
        deviceAdapter = new DlnaDeviceAdapter(deviceList, this);
        mRvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mRvDeviceList.setAdapter(deviceAdapter);

        deviceDiscovery.setDeviceListener(new DeviceListListener(ProjectionActivity.this));
        bindUpnpService();
        registerPlaybackReceiver();

        // After 500 ms the list is re-read from ProjectionManager. With several devices the loop
        // does not break, so if two share the saved name the later one wins. For example, devices
        // [A, B] with "B" saved selects B, and a single device is always taken from index 0.
        // Casting starts only when DeviceChecker does not report the chosen device invalid.
        handler.postDelayed(() -> {
            Device firstDevice = null;
            refreshDeviceList();

            if (deviceList != null && deviceList.size() > 0) {
                boolean foundMatchedDevice = false;
                // with several devices, prefer the one last used
                if(deviceList.size() >1){
                    // With nothing saved, the default text "null" is compared, which matches only
                    // a device of exactly that friendly name.
                    String connectedDevice = AppContext.getPrefString("sp_key_dlna_device", "null");
                    for(DlnaDevice device : deviceList){
                        if(connectedDevice.equals(device.getDevice().getDetails().getFriendlyName())){
                            ProjectionManager.getInstance().selectDevice(device);
                            foundMatchedDevice = true;
                            firstDevice = device.getDevice();
                        }
                    }
                }

                if(!foundMatchedDevice){
                    ProjectionManager.getInstance().selectDevice(deviceList.get(0));
                    firstDevice = deviceList.get(0).getDevice();
                }
                if(!DeviceChecker.isInvalid(firstDevice)){
                    String deviceName = firstDevice.getDetails().getFriendlyName();
                    mTvDeviceName.setText(deviceName);
                    startProjection();
                }
            }
        }, 500L);
    }


    @OnClick(R.id.iv_return)
    public void iv_return(View view){
        finish();
    }


    @OnClick(R.id.tv_device_name)
    public void tv_device_name(View view){
        // The list is refreshed before the panel is shown or hidden, so it includes devices found
        // since the last tap.
        deviceListShown = !deviceListShown;
        refreshDeviceList();
        if (deviceListShown) {
            showDeviceList();
        } else {
            hideDeviceList(null);
        }
    }

    @OnClick(R.id.iv_video_start)
    public void iv_video_start(View view){
        if(isPlaying) {
            pauseProjection();
        }else {
            startProjection();
        }
    }

    @OnClick(R.id.iv_video_next)
    public void iv_video_next(View view){
        playNextEpisode();
    }

    @OnClick(R.id.iv_close_icon)
    public void iv_close_icon(View view){
        // finish is queued on the title view for one second later whether or not the stop
        // succeeds; the stop request is sent right after queuing.
        ToastUtils.show("正在关闭投屏，请稍等");
        mTvTitle.postDelayed(this::finish, 1000L);
        stopProjection();
    }

    @OnClick(R.id.ll_device_close)
    public void ll_device_close(View view){
        hideDeviceList(null);
    }


    private void stopProjection() {
        // Back is re-enabled at once, before any stop result arrives.
        canExit = true;
        projectionController.stop(new ProjectionStopListener(this));
    }

    private void pauseProjection() {
        // The icon flips immediately; the controller's own state changes only when the paused
        // broadcast reaches MessageHandler.
        isPlaying = false;
        updatePlayButton();
        projectionController.pause(new ProjectionPauseCallback(this));
    }

    final void startProjection() {
        // The controller state is read first, then Back is blocked. Example: on a first cast with
        // state 3 and a map holding SD and HD, the HD URL and the title are sent to play. Nothing
        // is sent when the movie, its message or a known quality key is missing.
        int playMode = projectionController.getState();
        canExit = false;
        if(movieResult==null){
            return;
        }
        msgInfo = movieResult.getMsg();
        if (msgInfo == null) {
            return;
        }
        msgInfo = movieResult.getMsg();
        movieInfoMap = msgInfo.filterMove();
        MovieResult.MovieInfo movieInfo = getPlayableMovieInfo();
        if (movieInfo == null) {
            return;
        }
        playUrl = movieInfo.getUrl();
        LOGGER.error("play:X " + playUrl);

        isPlaying = true;
        updatePlayButton();

        // 3 is the stopped state
        if (playMode == 3) {
            // A null or empty URL is passed on as "".
            projectionController.play(TextUtils.isEmpty(playUrl) ? "" : playUrl, this.msgInfo.getTitle(), new ProjectionPlayCallback(this));
        } else {
            projectionController.restart(new ProjectionStopCallback(this));
        }
    }


    /**
     * Preference order is fixed: HD, then SHD, BHD, SD. For example, a map holding SD and BHD
     * yields BHD. Returns null if the map is absent or holds none of those keys.
     */
    private MovieResult.MovieInfo getPlayableMovieInfo() {
        if (movieInfoMap == null) {
            return null;
        }
        if (movieInfoMap.containsKey("HD")) {
            return movieInfoMap.get("HD");
        }
        if (movieInfoMap.containsKey("SHD")) {
            return movieInfoMap.get("SHD");
        }
        if (movieInfoMap.containsKey("BHD")) {
            return movieInfoMap.get("BHD");
        }
        if (movieInfoMap.containsKey("SD")) {
            return movieInfoMap.get("SD");
        }
        return null;
    }



    private void playNextEpisode() {
        if (movieResult==null || episodeList==null) {
            return;
        }

        // Example: episodeIndex 5 with 5 episodes becomes 6; since 5 >= 5 the no-more-episodes
        // toast is shown and nothing is stopped.
        episodeIndex++;
        if (episodeIndex - 1 >= episodeList.size()) {
            ToastUtils.show("没有下一集了 ");
            return;
        }
        canExit = true;
        // The loading hint shown here is removed by dismissLoading in resetProjection.
        showLoading("切换中");
        playUrl = episodeList.get(episodeIndex-1 ).getUrl();
        projectionController.stop(new ProjectionStopAndRestartCallback(this));
    }


    /**
     * Created with the activity so it already exists when initDeviceList gives it a listener.
     */
    DeviceDiscovery deviceDiscovery = new DeviceDiscovery();

    /**
     * The switch has finished, successfully or not: the loading hint goes and the controller is
     * back to stopped, so the next start plays the new playUrl afresh.
     */
    final void resetProjection() {
        dismissLoading();
        projectionController.setState(3);
    }

    private void refreshDeviceList() {
        // The collection is also pushed into DlnaDeviceManager. A null collection leaves
        // deviceList and the adapter unchanged.
        Collection<DlnaDevice> devices = ProjectionManager.getInstance().getDevices();
        DlnaDeviceManager.getInstance().setDevices(devices);
        if (devices != null) {
            LOGGER.error("refreshDeviceList:" + devices.size());
            deviceList.clear();
            deviceList.addAll(devices);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    private void showDeviceList() {
        mLlDeviceClose.setVisibility(View.VISIBLE);
        // Slides the panel in from its measured width to 0 over 300 ms; the close area is made
        // visible just before.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mRlDeviceLayout,
                "translationX", mRlDeviceLayout.getMeasuredWidth(), 0);
        translationAnimator.setDuration(300);
        translationAnimator.setInterpolator(new FastOutSlowInInterpolator());
        translationAnimator.addListener(new ProjectionStartAnimatorListener(this));
        translationAnimator.start();
    }

    public void hideDeviceList(AnimatorListenerAdapter callback) {

        // The close area is hidden at once. If the panel is not visible, nothing animates and
        // callback is never passed on; otherwise the panel slides out to its measured width over
        // 500 ms.
        mLlDeviceClose.setVisibility(View.GONE);
        if (mRlDeviceLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mRlDeviceLayout,
                "translationX", mRlDeviceLayout.getMeasuredWidth());
        translationAnimator.setDuration(500);
        translationAnimator.setInterpolator(new FastOutSlowInInterpolator());
        translationAnimator.addListener(new ProjectionEndAnimatorListener(this,callback));
        translationAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(adView!=null){
            adView.release();
        }
        // Drops the pending 500 ms auto-select and any queued playback messages so none run after
        // destruction; the service and receiver released next both come from initDeviceList.
        handler.removeCallbacksAndMessages(null);
        unbindService(serviceConnection);
        unregisterReceiver(playbackReceiver);
    }

    private void bindUpnpService() {
        Intent eventServiceIntent = new Intent(this, ClingUpnpService.class);
        bindService(eventServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    private void registerPlaybackReceiver() {

        playbackReceiver = new PlaybackReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // These four action strings must match the cases in PlaybackReceiver, or broadcasts would
        // be received and ignored.
        intentFilter.addAction("com.zane.androidupnpdemo.action.playing");
        intentFilter.addAction("com.zane.androidupnpdemo.action.paused_playback");
        intentFilter.addAction("com.zane.androidupnpdemo.action.stopped");
        intentFilter.addAction("com.zane.androidupnpdemo.action.transitioning");

        registerReceiver(playbackReceiver, intentFilter);
    }

    // message codes: 161 play, 162 pause, 163 stop, 164 transitioning, 165 error
    private final class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handler is built as a field while the activity is constructed on the main thread, so
            // these toasts and state changes run on that thread.
            switch (msg.what) {
                case 161:
                    LOGGER.error("Execute PLAY_ACTION");
                    // The first play shows a long hint about using the TV remote; every later play
                    // shows a short toast.
                    if(showFirstPlayTip) {
                        Toast.makeText(ProjectionActivity.this, "投屏成功，请用电视遥控器控制播放", Toast.LENGTH_LONG).show();
                        showFirstPlayTip = false;
                    }else {
                        Toast.makeText(ProjectionActivity.this, "开始播放", Toast.LENGTH_SHORT).show();
                    }
                    projectionController.setState(1);
                    break;
                case 162:
                    LOGGER.error("Execute PAUSE_ACTION");
                    projectionController.setState(2);
                    break;
                case 163:
                    LOGGER.error("Execute STOP_ACTION");
                    projectionController.setState(3);
                    break;
                case 164:
                    LOGGER.error("Execute TRANSITIONING_ACTION");
                    Toast.makeText(ProjectionActivity.this, "正在连接", Toast.LENGTH_SHORT).show();
                    break;
                case 165:
                    LOGGER.error("Execute ERROR_ACTION");
                    Toast.makeText(ProjectionActivity.this, "投屏失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private class PlaybackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOGGER.error("Receive playback intent:" + action);
            // Each of the four registered actions is turned into a message code; any other action
            // matches no case and is dropped.
            switch (action) {
                case "com.zane.androidupnpdemo.action.playing":
                    handler.sendEmptyMessage(161);
                    break;
                case "com.zane.androidupnpdemo.action.paused_playback":
                    handler.sendEmptyMessage(162);
                    break;
                case "com.zane.androidupnpdemo.action.stopped":
                    handler.sendEmptyMessage(163);
                    break;
                case "com.zane.androidupnpdemo.action.transitioning":
                    handler.sendEmptyMessage(164);
                    break;
            }
        }
    }

    final void updatePlayButton() {
        if (isPlaying) {
            // Null checks are needed because unbind clears the bound views to null.
            if(mIvVideoStart!=null) {
                mIvVideoStart.setImageResource(R.drawable.player_icon_stop);
            }
        } else {
            if(mIvVideoStart!=null) {
                mIvVideoStart.setImageResource(R.drawable.player_icon_play);
            }
        }
    }

    Handler handler = new MessageHandler();

    /**
     * Cleared by the first play message, so the long hint appears at most once per activity.
     */
    boolean showFirstPlayTip = true;

    public void castMovie(String action, String albumId) {
        // Without a network it only shows a toast. Otherwise the parse request runs on the io
        // scheduler, and ParseVideoObserver gets the result on the main thread.
        if (!NetworkUtils2.isNetworkAvailable(getBaseContext())) {
            ToastUtils.show(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }
        movieApi = ApiFactory.create(MovieApi2.class);
        movieApi.parseVideo(action, albumId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ParseVideoObserver(ProjectionActivity.this));
    }

    @Override
    public void onBackPressed() {
        // canExit is false between startProjection and the next stop or episode switch.
        if(canExit){
            super.onBackPressed();
        }else {
            ToastUtils.show("请先结束投屏后再退出");
        }
    }
}
