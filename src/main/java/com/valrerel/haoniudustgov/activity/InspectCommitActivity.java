/*
 * Lets the user attach inspection photos and a remark for a device and submit them. Photos come
 * from the camera, after a permission request, or from the gallery through a crop step.
 * onActivityResult turns each result into a bitmap, which is packed into a multipart body.
 * uploadImage sends that body and, on success, adds an ItemImg holding the bitmap and the returned
 * URL to imageItems, whose last entry serves as the add cell until nine photos are held. On commit
 * the uploaded URLs are joined with commas and the remark is checked. submitInspect then posts
 * them with deviceId and an optional dispatchId, broadcasts RefreshInspectEvent and closes.
 */
package com.valrerel.haoniudustgov.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.event.RefreshInspectEvent;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.BitmapUtils;
import com.valrerel.haoniudustgov.util.DialogUtils;
import com.valrerel.haoniudustgov.util.ImageUtils;
import com.valrerel.haoniudustgov.util.PasswordValidator;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.model.ItemImg;
import com.valrerel.haoniudustgov.model.PopBean;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.view.AvatarPopupWindow;
import com.valrerel.haoniudustgov.view.ClearEditText;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InspectCommitActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.remark)
    ClearEditText remark;

    private VisitableAdapter imageAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Both ids are read from the launching intent and are 0 when absent; submitInspect sends a
     * dispatchId of 0 as null.
     */
    private long deviceId;
    private long dispatchId;
    /**
     * Grid contents: uploaded ItemImg cells, followed by an empty ItemImg that acts as the add
     * cell until nine photos fill the grid.
     */
    private List<Visitable> imageItems = new ArrayList<>();
    /**
     * Rows of the photo-source popup; the popup click handler indexes this list with the clicked
     * view's tag.
     */
    private List<Visitable> popItems = new ArrayList<>();
    /**
     * Rebuilt on every commit click from the cells that carry an uploaded URL.
     */
    List<String> imageUrlList = new ArrayList<>();

    //popupWindow相关字段
    private AvatarPopupWindow popupWindow;
    private View.OnClickListener popupClickListener;
    private String imagePath;  //保存拍照获取到的图片地址
    /**
     * Request codes that onActivityResult switches on; requestCrop is passed to
     * ImageUtils.cropImage after a gallery pick.
     */
    public static final int requestCamera = 100;
    public static final int requestGallery = 101;
    public static final int requestCrop = 102;
    /**
     * URI of the file the crop step writes to; the requestCrop branch decodes the cropped bitmap
     * from it.
     */
    private Uri photoUri;
    private Intent pickIntent;
    /**
     * Set by prepareUpload or the crop branch just before uploadImage reads it, so each upload
     * sends the most recent photo.
     */
    private MultipartBody requestBody;
    private Bitmap pendingBitmap;

    //提交数据需要请求参数
    private String imageUrls;
    /**
     * Overwritten from the remark field on each commit before submitInspect reads it.
     */
    private String remarkText = "无";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_commit;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    private void setupViews(){
        mTvToolbarTitle.setText("巡检提交");
        // Missing extras read as 0.
        deviceId = getIntent().getLongExtra("deviceId",0);
        dispatchId = getIntent().getLongExtra("dispatchId",0);
        imageAdapter = new VisitableAdapter(imageItems,context);
        gridLayoutManager=new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imageAdapter);
        initPopup();
        // Seeds the grid with a single empty cell, the only position whose add_btn opens the
        // popup.
        ItemImg img = new ItemImg();
        imageItems.add(img);
        imageAdapter.notifyDataSetChanged();
        imageAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must hold the cell position as an Integer.
                int position=(int)v.getTag();
                switch (v.getId()){
                    case R.id.add_btn:
                        // Only the last cell opens the source popup; add_btn on any other position
                        // does nothing.
                        if (position == imageItems.size()-1){
                            // Dims the activity window behind the popup; the dismiss listener set
                            // in initPopup restores alpha 1.
                            setWindowAlpha(0.4f);
                            popupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                            break;
                        }
                        break;
                    case R.id.delete_img:
                        // When nine entries are held and the last one has a bitmap, every slot
                        // holds a photo, so after removing one an empty add cell is appended
                        // again. Otherwise the add cell is already present and only the photo is
                        // removed. For example, nine photos with position 3 deleted leave eight
                        // photos plus one add cell.
                        ItemImg item = (ItemImg) imageItems.get(imageItems.size()-1);
                        if (imageItems.size() == 9 && item.getBitmap() != null){
                            imageItems.remove(position);
                            ItemImg img = new ItemImg();
                            imageItems.add(img);
                        }else{
                            imageItems.remove(position);
                        }
                        imageAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /***
     * 提交巡检返回记录
     */
    private void submitInspect(){
        // A Long is used so that an unset dispatch (id 0) reaches the API as null instead of 0.
        Long dispatchIdOrNull=null;
        if (dispatchId != 0 ){
            dispatchIdOrNull=dispatchId;
        }
        // Sends the logged-in user id, the device id, the comma-joined URLs, the trimmed remark
        // and the optional dispatch id.
        ApiClient.getApiService().finishInspect(MyApplication.getLoginUserId(),deviceId,imageUrls,remarkText,dispatchIdOrNull)
                .enqueue(new UnifiedCallback<ResultDto>(context,null) {
            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseParser.parseResponse(response.body(),"finishInspect");
                // Code 200 counts as success: RefreshInspectEvent is posted on the default
                // EventBus for its subscribers, and the screen closes. Any other code shows the
                // server's message and leaves the form as it is.
                if (response.body().getCode() == 200){
                    ToastUtils.showCenteredToast(context,"提交成功");
                    EventBus.getDefault().post(new RefreshInspectEvent());
                    finish();
                }else{
                    ToastUtils.showCenteredToast(context,response.body().getMessage());
                }
            }
        });
    }

    /***
     * 上传图片
     */
    private void uploadImage(){
        // The loading dialog is dismissed at the end of handleSuccess, after the grid has been
        // updated or the error toast shown.
        DialogUtils.showLoadingDialog(context);
        ApiClient.getApiService().uploadImage(requestBody)
                .enqueue(new UnifiedCallback<ResultDto>(context,null) {
                    @Override
                    public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject json = ResponseParser.parseResponse(response.body(),"uploadImg");
                        if (response.body().getCode() == 200){
                            // The stored file's URL is read from data.fileUrl; this URL, not the
                            // bitmap, is what commit later sends.
                            String fileUrl=json.getJSONObject("data").getString("fileUrl");
                            ItemImg img = new ItemImg();
                            img.setBitmap(pendingBitmap);
                            img.setImg(fileUrl);
                            // All three branches keep the add cell at the end while room remains.
                            // From the lone add cell (size 1) the list becomes photo plus add
                            // cell. At size 9 (eight photos plus add cell) the add cell is
                            // replaced by the ninth photo and none is re-added. Otherwise the add
                            // cell is swapped for the photo and then re-appended, so four entries
                            // become five.
                            if (imageItems.size() == 1){
                                imageItems.clear();
                                imageItems.add(img);
                                ItemImg placeholder = new ItemImg();
                                imageItems.add(placeholder);
                            }else if (imageItems.size() == 9){
                                imageItems.remove(imageItems.size()-1);
                                imageItems.add(img);
                            }else{
                                imageItems.remove(imageItems.size()-1);
                                imageItems.add(img);
                                ItemImg placeholder = new ItemImg();
                                imageItems.add(placeholder);
                            }
                            imageAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showCenteredToast(context,response.body().getMessage());
                        }
                        DialogUtils.dismissLoadingDialog();
                    }
                });
    }

    /***
     * 页面上传图片处理
     * @param fileToUpload 需要上传的图片
     */
    private void prepareUpload(Bitmap fileToUpload){
        // Kept in a field so the upload callback can attach the same bitmap to the new cell.
        pendingBitmap = fileToUpload;
        // Saves the bitmap to a file, then sends that file as the form part imgFile, with its path
        // as the file name and image/png as the content type.
        String filePath = ImageUtils.saveBitmapToFile(pendingBitmap, 80);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imgFile", filePath,
                        RequestBody.create(MediaType.parse("image/png"), new File(filePath)));
        requestBody = builder.build();
        // requestBody must be assigned before this call, since uploadImage reads the field rather
        // than taking an argument.
        uploadImage();
    }

    /**
     * 初始化popup
     */
    private void initPopup(){
        PopBean galleryBean = new PopBean();
        galleryBean.setId(1);
        galleryBean.setItemName("相册获取");
        PopBean cameraBean= new PopBean();
        cameraBean.setId(2);
        cameraBean.setItemName("相机拍照");
        popItems.add(cameraBean);
        popupClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=(int)v.getTag();
                PopBean item = (PopBean) popItems.get(position);
                switch (v.getId()){
                    case R.id.root_view:
                        // Id 1 opens the gallery. Any other id asks for camera and storage
                        // permission, and onRequestPermissionsResult opens the camera only if both
                        // are granted.
                        if (item.getId() == 1){
                            openGallery();
                        }else{
                            // Request code 1 is the case handled in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(InspectCommitActivity.this,new String[]{ Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                        // Dismissing triggers the dismiss listener below, which undoes the
                        // dimming.
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        // The popup gets its own adapter over popItems, separate from the photo grid's adapter.
        VisitableAdapter popupAdapter = new VisitableAdapter(popItems,this);
        popupAdapter.setClickListener(popupClickListener);
        popupWindow = new AvatarPopupWindow(this,popupAdapter,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popup消失
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 设置窗口的透明度
     * @param bgAlpha 0-1.0f
     */
    public void setWindowAlpha(float bgAlpha){
        // The alpha applies to the whole activity window, so 0.4 fades everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Picks from the external image collection; the chosen item's content URI comes back in
        // onActivityResult under requestGallery.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent,requestGallery);
    }

    /***
     * 打开相机
     */
    private void openCamera(String path){
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本是否在7.0以上
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to path, which is why the
        // requestCamera branch reads imagePath and ignores the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent,requestCamera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == android.app.Activity.RESULT_OK){
            switch (requestCode){
                case requestCamera:
                    File file = new File(imagePath);
                    photoUri = Uri.fromFile(new File(ImageUtils.createImageFilePath()));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes the photo at full resolution.
                    options.inSampleSize = 1;
                    // imagePath is the file the camera was told to write; it is set in
                    // onRequestPermissionsResult and restored after recreation.
                    prepareUpload(BitmapFactory.decodeFile(imagePath, options));
                    break;
                case requestGallery:
                    if (data != null){
                        Uri uri= data.getData();
                        // Resolves the picked content URI to a file path through the DATA column;
                        // that path is the crop step's source.
                        String[] filePath={ MediaStore.Images.Media.DATA };
                        Cursor cursor = managedQuery(uri, filePath, null, null, null);
                        int index  = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        imagePath = cursor.getString(index);
                        File srcFile = new File(imagePath);
                        // The crop output goes to a fresh file whose URI is kept in photoUri for
                        // the requestCrop branch.
                        File dstFile = new File(ImageUtils.createImageFilePath());
                        photoUri = Uri.fromFile(dstFile);
                        ImageUtils.cropImage(this,srcFile, dstFile,requestCrop);
                    }
                    break;
                case requestCrop:
                    // A null intent from the crop step is treated as a failed pick and reported.
                    if (data == null){
                        ToastUtils.showCenteredToast(context,"选择图片发生错误，图片可能已经移位或删除");
                    }else{
                        if (photoUri != null){
                            // Same packing as prepareUpload, except the bitmap is decoded from the
                            // crop output file.
                            pendingBitmap = BitmapUtils.decodeUri(photoUri);
                            String filePath = ImageUtils.saveBitmapToFile(pendingBitmap, 80);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("imgFile", filePath,
                                            RequestBody.create(MediaType.parse("image/png"), new File(filePath)));
                            requestBody = builder.build();
                            uploadImage();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 提交按钮点击监听
    @OnClick(R.id.commit_btn)
    void onClick(View view){
        if (view.getId() == R.id.commit_btn){
            // Cleared first so repeated taps do not accumulate URLs from earlier clicks.
            imageUrlList.clear();
            int imageSize=imageItems.size();
            for (int i = 0;i < imageSize; i++){
                ItemImg itemImg = (ItemImg) imageItems.get(i);
                // Only cells created in uploadImage were given a URL; other cells are skipped.
                if (itemImg.getImg() != null){
                    imageUrlList.add(itemImg.getImg());
                }
            }
            // The checks run in order: at least one image, a non-empty remark, then the remark
            // content. The first failure shows a toast and nothing is sent.
            int imageUrlSize=imageUrlList.size();
            if (imageUrlSize == 0){
                ToastUtils.showCenteredToast(context,"请上传图片");
                return;
            }
            // Joins the URLs with commas and no trailing comma, so [a, b, c] gives "a,b,c".
            StringBuffer imageBuffer=new StringBuffer();
            for (int i = 0;i < imageUrlSize; i++){
                if (i != imageUrlSize -1){
                    imageBuffer.append(imageUrlList.get(i));
                    imageBuffer.append(",");
                }else{
                    imageBuffer.append(imageUrlList.get(i));
                }
            }
            imageUrls=imageBuffer.toString();

            // Trimming makes whitespace-only input count as empty.
            remarkText=remark.getText().toString().trim();
            if (TextUtils.isEmpty(remarkText)){
                ToastUtils.showCenteredToast(context,"请输入巡检说明");
                return;
            }
            if (!PasswordValidator.isValidInput(remarkText)){
                ToastUtils.showCenteredToast(context,"请输入合理的描述");
                return;
            }
            submitInspect();
        }

    }

    // imagePath is where the camera writes the photo, so it must outlive a recreation while the
    // camera is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when saved state exists, so savedInstanceState is non-null here.
        imagePath = savedInstanceState.getString("imagePath");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode){
            case 1:
                // An empty results array gets a generic error. Any denied permission among camera
                // and storage stops with a message before the camera opens.
                if (grantResults.length > 0){
                    for (int result : grantResults){
                        if (result != PackageManager.PERMISSION_GRANTED){
                            ToastUtils.showCenteredToast(this,"您拒绝了相机权限");
                            return;
                        }
                    }
                    //权限同意后，使用imagePath接受来自相机的返回照片地址
                    imagePath= ImageUtils.createImageFilePath();
                    // A new path is made for each shot and saved in onSaveInstanceState, so the
                    // camera result can still be found after recreation.
                    openCamera(imagePath);
                }else{
                    ToastUtils.showCenteredToast(this,"发生未知错误");
                }
                break;
            default:
                break;
        }
    }
}
