/*
 * Shows the signed-in user's avatar, nickname and gender, lets them change the avatar, opens the
 * name and sex edit screens, and logs out. An avatar change runs as a chain of activity results. A
 * camera shot (request 291) or gallery pick (292) is handed to cropImage, which starts a system
 * crop that writes a 600x600 JPEG to cropImagePath. A successful crop (293) then triggers
 * uploadAvatar. The camera needs CAMERA and READ_EXTERNAL_STORAGE, requested through
 * AndPermission, with a settings dialog as the fallback, and handleUploadResult applies the
 * server's answer.
 */
package com.js.movie.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.joooonho.SelectableRoundedImageView;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.movie.R;
import com.app.movie.StoragePaths;
import com.js.movie.bean.UserResult;
import com.js.movie.bean.event.LoginEvent;
import com.js.movie.manager.Navigator;
import com.js.movie.manager.ProviderHolder;
import com.js.movie.manager.UserManager;
import com.js.movie.util.ToastUtils;
import com.js.movie.widget.pop.UpdatePortraitPopupWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * <pre>
 *     desc   : 个人中心--用户中心Activity
 * </pre>
 */
public class UserCenterActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on. They must differ from each other and from
     * the code 30 used for the settings screen, or a result would reach the wrong case.
     */
    private static final int REQUEST_CAMERA_CODE = 291;
    private static final int REQUEST_GALLERY_CODE = 292;
    private static final int REQUEST_CROP_CODE = 293;

    @BindView(R.id.iv_user_icon)
    SelectableRoundedImageView mIvUserIcon;
    @BindView(R.id.iv_user_name)
    TextView mIvUserName;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    /**
     * Built on the first click and reused after that.
     */
    private UpdatePortraitPopupWindow portraitPopup;
    /**
     * Directory for both camera shots and crop output; file names are joined to this string by
     * plain concatenation.
     */
    private String picturePath = StoragePaths.imageDir;
    private Uri cameraImageUri = null;
    /**
     * Path the crop writes to, set in cropImage before the crop starts and read by uploadAvatar
     * afterwards.
     */
    private String cropImagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // A missing or failing avatar URL falls back to the default head drawable.
        Glide.with(this).load(UserManager.getInstance().getUserInfo().avatar).apply(new RequestOptions().error(R.drawable.icon_default_head)).into(mIvUserIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed in onResume rather than initView, so values changed while another screen was
        // in front appear on return.
        mIvUserName.setText(UserManager.getInstance().getUserInfo().nickname);
        // A gender of 1 maps to 男 and 2 to 女; any other value shows 未知.
        String sex = UserManager.getInstance().getUserInfo().gender == 1 ? "男" : UserManager.getInstance().getUserInfo().gender == 2 ? "女" : "未知";
        mTvUserSex.setText(sex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @OnClick(R.id.iv_return)
    public void iv_return(View view) {
        finish();
    }

    /**
     * 设置头像
     */
    @OnClick(R.id.ll_set_icon)
    public void clickSetIcon(View view) {
        if (portraitPopup == null) {
            portraitPopup = new UpdatePortraitPopupWindow(this);
            portraitPopup.setListener(new PortraitPickerListener(this));
        }
        portraitPopup.showAtCenter(view);
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // Creates the image directory first so the camera has an existing folder to write into.
        File exacl = new File(this.picturePath);
        if (!exacl.exists()) {
            exacl.mkdirs();
        }

        Intent camaraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The timestamp gives each capture its own file, named picturePath + "img - <millis>.jpg".
        File imageFile = new File(this.picturePath + "img - " + System.currentTimeMillis() + ".jpg");
        this.cameraImageUri = Uri.fromFile(imageFile);
        // 7.0及以上系统使用FileProvider传递路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared for the app, and the file must lie
            // under a path it exposes, or getUriForFile throws.
            Uri imageUri =
                FileProvider.getUriForFile(context, getString(R.string.app_package_fileprovider),
                    imageFile);//通过FileProvider创建一个content类型的Uri
            camaraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            camaraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            camaraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraImageUri);
        }

        startActivityForResult(camaraIntent, REQUEST_CAMERA_CODE);
        // The camera screen slides in from the right; 0 means this activity gets no exit
        // animation.
        overridePendingTransition(R.anim.slide_in_right, 0);
    }

    /**
     * 申请相机权限
     */
    private static final int REQUEST_CAMERA_PERMISSION = 500;

    final void requestCameraPermission() {
        // Requests both permissions under code 500. callback(this) routes the outcome to the
        // methods annotated with that code.
        AndPermission.with(this)
            .requestCode(REQUEST_CAMERA_PERMISSION)
            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .callback(this)
            .start();
    }

    /**
     * Both callbacks re-check the actual grant state instead of trusting the list passed in. The
     * camera opens only when both permissions are held; otherwise the settings dialog appears.
     */
    @PermissionYes(REQUEST_CAMERA_PERMISSION)
    private void getPermissionYes(List<String> grantedPermissions) {
        // 申请的权限全部允许
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openCamera();
        } else {
            showPermissionDialog();
        }
    }

    @PermissionNo(REQUEST_CAMERA_PERMISSION)
    private void getPermissionNo(List<String> deniedPermissions) {
        // 申请的权限中有不允许的
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openCamera();
        } else {
            showPermissionDialog();
        }
    }

    AlertDialog permissionDialog;

    private void showPermissionDialog() {
        // Avoids stacking a second dialog while one is still on screen.
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            // Not cancelable, so the user must pick one of the two buttons.
            permissionDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
                    .setTitle(" 请允许打开您的权限")
                    .setMessage("因上传头像需要相机等相关权限，请允许打开相关权限，我们会保证您的数据安全")
                    .setCancelable(false)
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Declining closes the whole user center, not just the dialog.
                        finish();
                    })
                    .setPositiveButton("打开权限", (dialog, which) -> {
                        openAppSettings();
                    })
                    .show();
        }
    }

    //打开APP的详情设置
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Checked first so that startActivityForResult can't throw ActivityNotFoundException on a
        // device without this settings screen; in that case a toast asks the user to go there by
        // hand.
        if (isIntentResolvable(this, intent)) {
            startActivityForResult(intent, 30);
        }else {
            ToastUtils.show("请去设置开启权限");
        }
    }

    private static boolean isIntentResolvable(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which is how
        // startActivity resolves implicit intents.
        List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return infoList.size() > 0;
    }

    @OnClick(R.id.ll_set_name)
    public void clickSetName(View view) {
        Navigator.openModifyNickname(this);
    }

    @OnClick(R.id.ll_set_sex)
    public void clickSetSex(View view) {
        Navigator.openModifySex(this);
    }

    @OnClick(R.id.tv_exit_login)
    public void tv_exit_login(View view) {
        // Removes the stored QQ, WEIXIN and SINA authorisations before the local logout, passing
        // no listener.
        UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.SINA, null);
        UserManager.getInstance().logout();
        // An argument-free LoginEvent is posted both here and after a successful avatar upload.
        EventBus.getDefault().post(new LoginEvent());
        ToastUtils.show("已退出登录");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                // The camera result intent isn't read; the Uri saved in openCamera identifies the
                // image.
                if ((resultCode == RESULT_OK) && (this.cameraImageUri != null)) {
                    cropImage(this.cameraImageUri);
                }
                break;
            case REQUEST_GALLERY_CODE:
                if ((resultCode == RESULT_OK) && (data != null)) {
                    // A gallery result carries the picked image as the intent's data Uri; a null
                    // intent skips the crop.
                    cropImage(data.getData());
                }
                break;
            case REQUEST_CROP_CODE:
                // Any non-OK result, such as a cancelled crop, ends the flow without a message.
                if ((resultCode == RESULT_OK) && (this.cropImagePath != null)) {//剪切头像成功
                    uploadAvatar();
                }
                break;
        }

    }

    /**
     * 裁剪头像
     */
    private void cropImage(Uri uri) {
        File exacl = new File(this.picturePath);
        if (!exacl.exists()) {
            exacl.mkdirs();
        }
        // On 7.0+ and on 4.4 to 6.x, the crop input is rebuilt from this filesystem path when the
        // Uri resolves to a real file; otherwise the Uri itself is passed on.
        String cameraPath = getRealPathFromUri(this, uri);
        // A fresh timestamped file for the crop output, separate from the camera file so the
        // source isn't overwritten.
        this.cropImagePath =
            new File(this.picturePath + "img - " + System.currentTimeMillis() + ".jpg").getAbsolutePath();

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // 7.0及以上系统使用FileProvider传递路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cameraPath != null) {
            Uri imageUri =
                FileProvider.getUriForFile(this, getString(R.string.app_package_fileprovider),
                    new File(cameraPath));//通过FileProvider创建一个content类型的Uri
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.putExtra("noFaceDetection", true);//关闭人脸检测!
            cropIntent.setDataAndType(imageUri, "image/*");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N && cameraPath != null) {
            cropIntent.setDataAndType(Uri.fromFile(new File(cameraPath)), "image/*");
        } else {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.setDataAndType(uri, "image/*");
        }

        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // A 1:1 aspect and 600x600 output make every uploaded avatar square.
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 600);
        // Output goes to cropImagePath and return-data is false, so the result is read from that
        // file and not from the intent.
        cropIntent.putExtra("output", Uri.fromFile(new File(this.cropImagePath)));
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);//关闭人脸检测!
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(cropIntent, REQUEST_CROP_CODE);
    }

    /**
     * 根据Uri获取文件的路径
     */
    public String getRealPathFromUri(Context context, Uri uri) {

        // A null Uri returns null, which cropImage treats like an unresolved Uri.
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        String path = null;

        if (scheme == null)
            path = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor =
                context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Reached whether or not a row was found, so a non-null cursor is always closed.
                cursor.close();
            }
        }

        return path;
    }

    private void uploadAvatar() {
        showLoading("正在上传头像...");

        // Sends the stored uid, gender, token and nickname unchanged, together with the cropped
        // file. The request runs on the IO scheduler and is observed on the main thread, so the
        // observer may touch views.
        ProviderHolder.getInstance().getCache().updateUserInfo(UserManager.getInstance().getUserInfo().uid,
            UserManager.getInstance().getUserInfo().gender, UserManager.getInstance().getUserInfo().token, UserManager.getInstance().getUserInfo().nickname, new File(cropImagePath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserResultObserver(this));
    }

    void handleUploadResult(UserResult uploadResult) {
        // A null response is ignored and no toast is shown.
        if (uploadResult == null) {
            return;
        }

        int code = uploadResult.getCode();

        // A code of 1 means success. Any other code shows the server's message, or a default
        // failure text when that message is null or blank.
        if (code != 1) {
            String msg = uploadResult.getMsg();
            if (msg == null || msg.trim().length() <= 0) {
                msg = "上传头像失败";
            }

            ToastUtils.showCustomToast(context, msg);
        } else {
            ToastUtils.showCustomToast(context, "头像修改成功");
            // Shows the new avatar from the response and saves the returned user, so later reads
            // in onResume and initView see it.
            Glide.with(this).load(uploadResult.getData().avatar).apply(new RequestOptions().error(R.drawable.icon_default_head)).into(mIvUserIcon);
            UserManager.getInstance().saveUserInfo(uploadResult.getData());
            EventBus.getDefault().post(new LoginEvent());
        }
    }
}
