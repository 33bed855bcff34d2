/*
 * Stores the user's choice of "SD", "HD" or "SHD" under the "quality" preference and keeps three
 * selection boxes in step with it. Each tap writes its value and then refreshes all three boxes
 * from the stored preference.
 */
package com.js.movie.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.movie.AppContext;
import com.app.movie.R;

/**
 * 画质设置界面
 */
public class QltActivity extends BaseActivity {


    @BindView(R.id.sd_Box)
    ImageView mSD_Box;

    @BindView(R.id.hd_Box)
    ImageView mHD_Box;

    @BindView(R.id.shd_Box)
    ImageView mSHD_Box;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_qulatiy_layout;
    }

    @Override
    protected void initData() {
        // Shows the stored choice on opening and writes "SD" as the default when none is stored.
        updateQualityBoxes();
    }

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @OnClick(R.id.sd_text)
    public void sd_text(View view){
        // The write comes before the refresh because updateQualityBoxes reads the choice back from
        // preferences.
        AppContext.putPrefString("quality", "SD");
        updateQualityBoxes();
    }

    @OnClick(R.id.hd_text)
    public void hd_text(View view){
        AppContext.putPrefString("quality", "HD");
        updateQualityBoxes();
    }

    @OnClick(R.id.shd_text)
    public void shd_text(View view){
        AppContext.putPrefString("quality", "SHD");
        updateQualityBoxes();
    }

    private void updateQualityBoxes(){
        String quality = AppContext.getPrefString("quality", null);
        // A null or empty value selects and stores "SD".
        if(TextUtils.isEmpty(quality)){
            AppContext.putPrefString("quality", "SD");
            mSD_Box.setSelected(true);
            mHD_Box.setSelected(false);
            mSHD_Box.setSelected(false);
        }else {
            // Each case rewrites the value it matched and selects exactly one box. Any other
            // stored text matches no case and leaves the boxes unchanged.
            switch (quality){
                case "SD":
                    AppContext.putPrefString("quality", "SD");
                    mSD_Box.setSelected(true);
                    mHD_Box.setSelected(false);
                    mSHD_Box.setSelected(false);
                    break;
                case "HD":
                    AppContext.putPrefString("quality", "HD");
                    mSD_Box.setSelected(false);
                    mHD_Box.setSelected(true);
                    mSHD_Box.setSelected(false);
                    break;
                case "SHD":
                    AppContext.putPrefString("quality", "SHD");
                    mSD_Box.setSelected(false);
                    mHD_Box.setSelected(false);
                    mSHD_Box.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Tapping the header behaves like the Back key.
     */
    @OnClick(R.id.setting_layout_head)
    void onBack(View view){
        onBackPressed();
    }
}
