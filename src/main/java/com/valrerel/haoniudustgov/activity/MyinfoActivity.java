/*
 * Shows and edits the user's profile: nickname, phone and avatar. Starting values come from the
 * "sp_user_info" preferences. The nickname is changed through a dialog that calls setMemberInfo
 * with 2. The avatar is changed through a popup that offers the album or the camera: the chosen
 * image goes to the system crop activity, the cropped JPEG file is uploaded as multipart, and the
 * returned fileUrl is saved with setMemberInfo and 1. pickMode, cameraFile and cropFile are shared
 * across these asynchronous steps, so the source chosen first decides which file each later step
 * reads, uploads and deletes, and each successful change is cached and announced with a
 * UserInfoChangedEvent.
 */
package com.valrerel.haoniudustgov.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.config.GlideHelper;
import com.valrerel.haoniudustgov.event.UserInfoChangedEvent;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.PrefsHelper;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.model.PopBean;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.view.AvatarPopupWindow;
import com.valrerel.haoniudustgov.view.CircleImageView;
import com.valrerel.haoniudustgov.view.ClearEditText;

import com.alibaba.fastjson.JSONObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyinfoActivity extends BaseActivity {
    /**
     * Backs the avatar popup's list; initPopup fills it and the row click listener looks entries
     * up by the position stored in the clicked view's tag.
     */
    private List<Visitable> popItems = new ArrayList<>();
    /**
     * Created once in initPopup and shown from onClick; its dismiss listener restores full window
     * opacity.
     */
    private AvatarPopupWindow avatarPopup;
    private View.OnClickListener popupItemClickListener;
    private Intent launchIntent;
    /**
     * These request codes double as the values stored in pickMode.
     */
    private int cameraRequestCode = 1; // 拍照
    private int albumRequestCode = 2; // 相册
    private int cropRequestCode = 3; // 裁剪
    private static Bitmap pickedBitmap; // 图片
    /**
     * Output of the album crop; each album crop overwrites it, and it is deleted after a
     * successful album upload.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory(), "cutimgurl.jpg"); // 裁剪后的图片路径
    /**
     * takePhoto creates this folder if it is absent, then writes each photo into it.
     */
    private String imageDirPath = Environment.getExternalStorageDirectory() + "/meta/"; // sd卡存储图片文件夹名称
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * Invoked directly by the change-password row with no dialog, so its arguments are never read.
     */
    DialogInterface.OnClickListener changePwdListener;
    private String nickName = ""; // 当前昵称
    private String headPath; // 头像地址
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    /**
     * Set by takePhoto to a new file for each shot; the camera writes the photo there, and the
     * camera-path crop writes its result back over the same file.
     */
    private File cameraFile; // sd卡照片文件
    /**
     * Holds cameraRequestCode or albumRequestCode once a source is chosen, and the int default 0
     * before that.
     */
    private int pickMode; // 头像图片获取模式
    /**
     * Built in onActivityResult just before uploadAvatar reads it.
     */
    private MultipartBody uploadBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViews() {
        initUserInfo();
    }


    private void loadUserInfo() {
        Call<ResultDto> call = ApiClient.getApiService().getUserInfo();
        call.enqueue(new UnifiedCallback<ResultDto>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = ResponseParser.parseResponse(response.body(), "getUserInfo");
                if (response.body().getCode() == 0) {
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    // 用户信息
                    mobile.setText(dataObj.getString("mobile"));
                    nickName = dataObj.getString("username");
                    username.setText(nickName);
                    headPath = dataObj.getString("head");
                    if (headPath != null && !headPath.equals("")) {
                        // 显示图片
                        GlideHelper.getContextRequestManager(context)
                                .load(headPath)
                                .into(headimg);
                    }
                } else {
                    // 提示错误信息
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 检查sd卡是否存在
     */
    private boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED, meaning mounted with read and write access; a read-only
        // mount reports MEDIA_MOUNTED_READ_ONLY and gives false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 初始化弹框
     */
    private void initPopup() {
        PopBean albumItem = new PopBean();
        albumItem.setId(1);
        albumItem.setItemName("相册获取");
        PopBean cameraItem = new PopBean();
        cameraItem.setId(2);
        cameraItem.setItemName("相机拍照");
        // Album is added before camera, so it sits at index 0 of popItems; popItems is never
        // cleared, so a second call would append duplicate rows.
        popItems.add(albumItem);
        popItems.add(cameraItem);
        popupItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must hold the row's Integer position in popItems, or the unboxing cast
                // fails.
                int position = (int) v.getTag();
                PopBean data = (PopBean) popItems.get(position);
                // Only clicks on a row's root_view act; any other id is ignored and the popup
                // stays open.
                switch (v.getId()) {
                    case R.id.root_view:
                        // The PopBean id, not the row position, picks the action: id 1 opens the
                        // album and any other id opens the camera.
                        if (data.getId() == 1) {
                            // 从相册获取
                            pickFromAlbum();
                        } else {
                            // 从相机拍摄
                            takePhoto();
                        }
                        // Dismissing fires the listener set below, which resets window alpha to 1.
                        avatarPopup.dismiss();
                        break;
                }
            }
        };

        VisitableAdapter adapter = new VisitableAdapter(popItems, MyinfoActivity.this);
        adapter.setClickListener(popupItemClickListener);

        avatarPopup = new AvatarPopupWindow(this, adapter, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        avatarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // popupwindow关闭,设置透明度为1f
                setWindowAlpha(1f);
            }
        });
    }


    /**
     * 初始化界面
     */
    private void initUserInfo() {
        // Fills the views from cached preferences rather than the network, so they show whatever
        // this app last saved under sp_user_info.
        mTvToolbarTitle.setText("商户资料");
        // 昵称
        nickName = PrefsHelper.getString(context, "sp_user_info", "key_user_nick", "");
        username.setText(nickName);
        // 手机号
        String phone = PrefsHelper.getString(context, "sp_user_info", "key_user_phone", "");
        mobile.setText(phone);
        // 头像
        String logo = PrefsHelper.getString(context, "sp_user_info", "key_user_logo", "");
        // If the cached logo fails to load, the round launcher icon is shown instead.
        GlideHelper.getContextRequestManager(context)
                .load(logo)
                .error(R.mipmap.ic_launcher_round)
                .into(headimg);
        // 初始化修改密码dialog
        changePwdListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                launchIntent = new Intent(context, ChangePwdActivity.class);
                startActivity(launchIntent);
            }
        };
        // Calls the listener with a null dialog and 0; neither argument is read, so the click
        // simply opens ChangePwdActivity.
        findViewById(R.id.change_pwd_view).setOnClickListener(v -> changePwdListener.onClick(null, 0));
        // 初始化popwindow
        initPopup();

    }

    /**
     * 显示昵称修改框
     */
    private void showNicknameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_nickname, null);
        builder.setView(dialogView);

        // With cancelable off, back and outside taps are ignored, so the dialog closes only
        // through its two buttons.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.show();
        // 取消
        View cancelButton = dialogView.findViewById(R.id.cancel_btn);

        // 确定
        View confirmButton = dialogView.findViewById(R.id.confirm_btn);
        final ClearEditText nickEdit = dialogView.findViewById(R.id.nick_edittext);

        // Prefilled with the current nickname so it can be edited rather than retyped.
        nickEdit.setText(nickName);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nickEdit.getText().toString().trim();
                // Blank input is ignored and the dialog stays open; for example "  " trims to ""
                // and nothing is sent.
                if (!name.equals("")) {
                    updateNickname(name);
                    // Closes as soon as the request is queued; the result arrives later in
                    // updateNickname's callback.
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 修改昵称
     */
    private void updateNickname(final String nick) {
        // Sends 2 with a nickname, while updateAvatar sends 1 with an image URL.
        Call<ResultDto> call = ApiClient.getApiService().setMemberInfo(2, nick);
        call.enqueue(new UnifiedCallback<ResultDto>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseParser.parseResponse(response.body(), "updateUserinfo");
                if (response.body().getCode() == 0) {
                    // 成功
                    nickName = nick;
                    username.setText(nickName);
                    ToastUtils.showCenteredToast(context, "修改成功");
                    // 保存昵称
                    PrefsHelper.putString(context, "sp_user_info", "key_user_nick", nickName);
                    // 发送昵称更新
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoChangedEvent());
                } else {
                    // 提示错误信息
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // uploadBody must be built before this call; onActivityResult does that just beforehand.
        Call<ResultDto> call = ApiClient.getApiService().uploadImage(uploadBody);

        call.enqueue(new UnifiedCallback<ResultDto>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = ResponseParser.parseResponse(response.body(), "uploadImg");
                // Success here is code 200, while the setMemberInfo callbacks look for 0.
                if (response.body().getCode() == 200) {
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    headPath = dataObj.getString("fileUrl");
                    // Deletes the local file the upload came from, and only once the server has
                    // accepted it; on failure the file stays.
                    if (pickMode == cameraRequestCode) {
                        cameraFile.delete();
                    } else if (pickMode == albumRequestCode) {
                        cropFile.delete();
                    }
                    // 更新头像信息
                    updateAvatar();

                } else {
                    // 提示错误信息
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 提交切图
     */
    private void updateAvatar() {
        Call<ResultDto> call = ApiClient.getApiService().setMemberInfo(1, headPath);
        call.enqueue(new UnifiedCallback<ResultDto>(context, null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseParser.parseResponse(response.body(), "updateUserinfo");
                if (response.body().getCode() == 0) {
                    // 成功
                    headimg.setImageBitmap(pickedBitmap);
                    ToastUtils.showCenteredToast(context, "头像上传成功");
                    // 保存头像地址
                    PrefsHelper.putString(context, "sp_user_info", "key_user_logo", headPath);
                    // 发送头像更新
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoChangedEvent());
                } else {
                    // 提示错误信息
                    ToastUtils.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 设置透明度
     */
    public void setWindowAlpha(float alpha) {
        // Changes opacity for the whole activity window: 0.4 while the avatar popup shows and 1
        // when it closes.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    /**
     * <pre>
     * 相册获取照片
     * </pre>
     */
    public void pickFromAlbum() {
        // Set before launching so the crop and upload steps know the source.
        pickMode = albumRequestCode;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // The reply arrives in onActivityResult under albumRequestCode.
        startActivityForResult(intent, albumRequestCode);
    }

    /**
     * <pre>
     * 拍照
     * </pre>
     */
    private void takePhoto() {
        pickMode = cameraRequestCode;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles ACTION_IMAGE_CAPTURE, nothing is launched, but pickMode already says
        // camera.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File fileDir = new File(imageDirPath);
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            // Named by the current milliseconds plus ".jpg", so each shot gets its own file.
            cameraFile = new File(imageDirPath,
                    System.currentTimeMillis() + ".jpg");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider",
                                cameraFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile));
            }
            // Lets the camera app use the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * <pre>
     * 裁剪图片
     * </pre>
     */
    private void cropImage(Uri uri) {
        // Uses the system crop action; the extras below are read by whichever app handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        // Lets the crop app read the source URI and write its output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 宽高比例-保持1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", "JPEG");

        intent.putExtra("noFaceDetection", true);
        // Asks for the result in the EXTRA_OUTPUT file instead of a bitmap in the reply, so
        // onActivityResult reads it from disk.
        intent.putExtra("return-data", false);
        // Camera crops overwrite cameraFile in place and album crops go to cropFile, so every
        // later step must pick its file by pickMode.
        if (pickMode == cameraRequestCode) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        }
        startActivityForResult(intent, cropRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked only for the camera and the crop; a cancelled pick usually
        // returns no data and shows the failure toast.
        if (requestCode == albumRequestCode) {// 直接从相册获取
            if (data != null && data.getData() != null) {
                cropImage(data.getData());
            } else {
                ToastUtils.showCenteredToast(this, "图片选择失败");
            }

        } else if (requestCode == cameraRequestCode) {// 相机拍照
            // cameraFile lives on external storage, so the crop is skipped when it is not mounted;
            // without RESULT_OK, for example after backing out of the camera, nothing happens.
            if (isSdCardMounted()) {
                if (resultCode == RESULT_OK) {
                    // Uses the same URI rule as takePhoto: a FileProvider content URI on N and
                    // later.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropImage(FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider",
                                cameraFile));
                    } else {
                        cropImage(Uri.fromFile(cameraFile));
                    }
                }
            } else {
                ToastUtils.showCenteredToast(this, "未找到存储卡，无法存储照片！");
            }
        } else if (requestCode == cropRequestCode && resultCode == RESULT_OK) {// 获取裁剪后的图片
            // A cancelled crop uploads nothing. Any failure, such as a missing file or a null
            // bitmap, is caught here and only logged, so no upload is made.
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // A sample size of 1 decodes the image at full size.
                opts.inSampleSize = 1;
                if (pickMode == cameraRequestCode) {
                    // Reads the crop result from the file that matches pickMode.
                    pickedBitmap = BitmapFactory.decodeStream(
                            getContentResolver().openInputStream(
                                    Uri.fromFile(cameraFile)), null, opts);
                } else {
                    pickedBitmap = BitmapFactory.decodeStream(
                            getContentResolver().openInputStream(
                                    Uri.fromFile(cropFile)), null, opts);
                }
                pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                stream.flush();
                stream.close();
                stream.toByteArray();
                // 上传图片
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Both branches use cropFile's name as the part's file name and take the content
                // from the file that matches pickMode; if pickMode is neither code, the body has
                // no parts, build() throws, and the catch below logs it.
                if (pickMode == cameraRequestCode) {
                    // 拍照
                    builder.addFormDataPart("imgFile", cropFile.getName(),
                            RequestBody.create(MediaType.parse("image/jpeg"), cameraFile));
                } else if (pickMode == albumRequestCode) {
                    // 相册
                    builder.addFormDataPart("imgFile", cropFile.getName(),
                            RequestBody.create(MediaType.parse("image/jpeg"), cropFile));
                }
                uploadBody = builder.build();
                uploadAvatar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passed to super for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Butter Knife binds this to the avatar row and the nickname row.
     */
    @OnClick({ R.id.headimg_view, R.id.username_view })
    void onClick(View view) {
        switch (view.getId()) {
        case R.id.headimg_view:
            // 修改头像
            setWindowAlpha(0.4f);
            avatarPopup.showAtLocation(headimg, Gravity.BOTTOM, 0, 0);
            break;
        case R.id.username_view:
            // 修改昵称
            showNicknameDialog();
            break;
        default:
            break;
        }
    }

}
