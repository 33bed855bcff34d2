package com.js.movie.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.movie.ApiFactory;
import com.app.movie.AppContext;
import com.app.movie.MovieApi2;
import com.app.movie.R;
import com.app.movie.ServerConfig;
import com.js.movie.bean.MovieResult;
import com.js.movie.projection.service.ClingUpnpService;
import com.js.movie.widget.FlowMediaADView;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.StandInRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StubServer;

import static com.app.movie.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 56, 66 and 73: casting a parsed video to the stand-in renderer from the projection screen, with the
 * projection ad, pause and stop; the renderer's state comes back through the playback receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        ServerConfig.setHost("first.example:82");
    }

    @Test
    public void castPlaysPausesAndStopsOnTheRenderer() throws Exception {
        AppContext app = AppContext.getInstance();
        app.refreshConfig();
        await(() -> AppContext.adConfigInfo != null && AppContext.adConfigInfo.getProjection() != null);
        MovieResult movie = ApiFactory.create(MovieApi2.class).parseVideo("1001", "1").blockingFirst();
        String url = movie.getMsg().filterMove().values().iterator().next().getUrl();

        // The player binds the cling service; under Robolectric the bound service is handed in by hand.
        ClingUpnpService service = Robolectric.setupService(ClingUpnpService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClingUpnpService.class), service.onBind(new Intent()));
        Intent intent = new Intent(app, ProjectionActivity.class).putExtra("VideoResult", movie);
        ActivityController<ProjectionActivity> controller = Robolectric.buildActivity(ProjectionActivity.class, intent).setup();
        ProjectionActivity activity = controller.get();

        // discovery, the 500 ms auto-select, then SetAVTransportURI + Play and the "playing" broadcast
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await(() -> "PLAYING".equals(rendererState()));
        assertEquals(url, renderer("GetPositionInfo", "TrackURI"));
        assertEquals("Stand-in renderer", activity.mTvDeviceName.getText().toString());
        await(() -> "投屏成功，请用电视遥控器控制播放".equals(ShadowToast.getTextOfLatestToast()));
        // the projection slot's first source (ByteDance) fills the ad area
        FlowMediaADView ad = (FlowMediaADView) activity.mRlAd.getChildAt(0);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ad_content).getVisibility());

        activity.findViewById(R.id.iv_video_start).performClick();
        await(() -> "PAUSED_PLAYBACK".equals(rendererState()));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.iv_close_icon).performClick();
        await(() -> "STOPPED".equals(rendererState()));
        await(activity::isFinishing);
        controller.destroy();
    }

    private static String rendererState() {
        return renderer("GetTransportInfo", "CurrentTransportState");
    }

    private static String renderer(String action, String output) {
        StandInRenderer renderer = StandInRenderer.getInstance();
        ActionInvocation invocation = new ActionInvocation(action, renderer.findService(StandInRenderer.AV_TRANSPORT));
        renderer.invoke(invocation);
        return invocation.getOutput(output);
    }
}
