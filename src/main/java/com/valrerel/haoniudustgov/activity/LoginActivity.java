/*
 * Runs the login screen. On start it clears the session if the launching intent carries
 * logout=true, then requests whichever of four runtime permissions are still missing. When that
 * round ends, or if nothing was missing, it runs two checks. checkLoginStatus opens MainActivity
 * when a stored login flag is set, prefills the phone number and shows the privacy dialog on first
 * run. checkAppVersion asks the server for the newest version and may show an update dialog. A
 * manual login sends the trimmed credentials, saves the returned user data under sp_user_info and
 * replaces this screen with MainActivity.
 */
package com.valrerel.haoniudustgov.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.MainActivity;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.config.AppConfig;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.response.CheckNewVersionResponse;
import com.valrerel.haoniudustgov.util.ApkDownloadTask;
import com.valrerel.haoniudustgov.util.CommonUtils;
import com.valrerel.haoniudustgov.util.PrefsHelper;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.view.ClearEditText;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    /**
     * Each click handler, privacy link and successful login overwrites this before starting an
     * activity, so it carries nothing from one use to the next.
     */
    private Intent intent;
    /**
     * Rebuilt by checkPermissions to hold only the permissions not yet granted. If it is empty,
     * the login and version checks run at once; otherwise a request dialog is shown.
     */
    private List<String> permissionList;


    /**
     * These three fields are set by LoginActivity_ViewBinding and become null again after its
     * unbind.
     */
    @BindView(R.id.login_name)
    ClearEditText loginName;
    @BindView(R.id.login_password)
    ClearEditText loginPassword;
    @BindView(R.id.login_btn)
    LinearLayout loginBtn;

    /**
     * Every id bound in LoginActivity_ViewBinding must exist in this layout, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // A missing "logout" extra counts as false, so a normal launch leaves the stored session
        // alone.
        boolean isLogout = getIntent().getBooleanExtra("logout", false);
        if (isLogout) {
            AppConfig.logout();
        }
        // Auto-login and the version check wait until permissions are settled, either inside
        // checkPermissions or in onRequestPermissionsResult.
        checkPermissions();

    }

    /**
     * Reads the installed versionCode and asks the server for the newest one. It shows an update
     * dialog only when the server's code is strictly larger: installed 12 against server 13 shows
     * it, while server 12 or 11 shows nothing. Accepting the dialog downloads the APK at data.url.
     */
    private void checkAppVersion() {
        PackageManager manager = this.getPackageManager();
        int versionCode;
        try {
            // If the lookup of this app's own package fails, only the stack trace is printed and
            // no version request is sent.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;

            ApiClient.getApiService().getVersion(3).enqueue(
                    new UnifiedCallback<ResultDto<CheckNewVersionResponse>>(context, null) {
                        @Override
                        public void handleSuccess(Call<ResultDto<CheckNewVersionResponse>> call, Response<ResultDto<CheckNewVersionResponse>> response) {
                            ResultDto<CheckNewVersionResponse> bean = response.body();

                            // A code other than 200 is dropped silently, with no toast and no
                            // dialog.
                            if (bean.getCode() == 200) {
                                final CheckNewVersionResponse data = bean.getData();
                                int newestVersion = data.versionCode;
                                String newestVersionName = data.versionName;
                                String versionContent = data.versionContent;
                                if (versionCode < newestVersion) {
                                    String versionTitle = "检测到新版本" + newestVersionName;
                                    String versionSize = "新版本大小: " + data.size + "M";

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    View updateLogLayout = LayoutInflater.from(context).inflate(R.layout.layout_app_update_log, null);
                                    TextView newVersionCode = updateLogLayout.findViewById(R.id.tv_new_version_code);
                                    TextView newVersionSize = updateLogLayout.findViewById(R.id.tv_new_version_size);
                                    TextView newVersionLog = updateLogLayout.findViewById(R.id.tv_new_version_log);
                                    newVersionCode.setText(versionTitle);
                                    newVersionSize.setText(versionSize);
                                    // A null or empty changelog hides the log view instead of
                                    // showing the label with no text after it.
                                    if (versionContent != null && !versionContent.equals("")) {
                                        newVersionLog.setText("更新内容:" + versionContent);
                                    } else {
                                        newVersionLog.setVisibility(View.GONE);
                                    }
                                    builder.setView(updateLogLayout);
                                    //确定下载更新
                                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String url = data.url;
                                            // The progress dialog is indeterminate and can't be
                                            // cancelled. It is passed to ApkDownloadTask; this
                                            // method never calls show() on it.
                                            ProgressDialog progressDialog = new ProgressDialog(context);
                                            progressDialog.setMessage("正在下载...");
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                            progressDialog.setCancelable(false);
                                            ApkDownloadTask downloadTask = new ApkDownloadTask(context, progressDialog);
                                            downloadTask.execute(url);
                                        }
                                    });
                                    // Non-cancelable is the default, so a forced update (isForced
                                    // other than 0) leaves the user no way to dismiss the dialog.
                                    // Only isForced == 0 makes it cancelable and adds a button
                                    // whose listener does nothing beyond the dialog closing.
                                    builder.setCancelable(false);
                                    //暂不更新
                                    if (data.isForced == 0) {
                                        builder.setCancelable(true);
                                        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                    }
                                    builder.create().show();
                                }
                            }
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks storage, camera, phone-state and coarse-location permissions one by one. The ones not
     * yet granted are requested together under request code 1, which onRequestPermissionsResult
     * matches. If all four are already granted, it goes straight to the login and version checks.
     */
    private void checkPermissions() {
        permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 1);
        } else {
            checkLoginStatus();
            checkAppVersion();
        }
    }

    private void checkLoginStatus() {
        // The flag is written by login() on success; a missing preference reads as false.
        boolean hadLogin = PrefsHelper.getBoolean(context, "sp_user_info", "key_had_login", false);

        if (hadLogin) {
            // finish() does not return from this method, so the phone prefill and the first-run
            // check below still run before the activity closes.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        // Prefills the user field with the linkMobile value saved at the last login. The empty
        // default means nothing was saved, and the field is left untouched.
        String phone = PrefsHelper.getString(context, "sp_user_info", "key_user_phone", "");
        if (!phone.equals("")) {
            loginName.setText(phone);
        }

        // key_is_first defaults to true, so the privacy dialog keeps appearing until the user
        // confirms it in showPrivacyDialog.
        boolean isFirst = PrefsHelper.getBoolean(context, "sp_app_info", "key_is_first", true);
        if (isFirst) {
            showPrivacyDialog();
        }
    }

    /**
     * Both privacy links open the same PrivacyPolicyActivity.
     */
    @OnClick({R.id.login_btn, R.id.privacy_policy1, R.id.privacy_policy2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.privacy_policy1:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy_policy2:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Trims both fields and stops at the first empty one with a toast. Otherwise it sends the pair
     * to the login call. On code 200 it saves the login flag, user id, phone, name and token, then
     * replaces this screen with MainActivity. Any other code shows the server's message instead.
     */
    private void login() {
        String username = CommonUtils.getTrimmedText(loginName);
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showCenteredToast(this, "请输入用户名");
            return;
        }
        final String password = CommonUtils.getTrimmedText(loginPassword);
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCenteredToast(this, "请输入登录密码");
            return;
        }
        ApiClient.getApiService().login(username, password).enqueue(
                new UnifiedCallback<ResultDto>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // The parsed JSON supplies the data fields read below, while the success
                        // test reads the code from the raw body.
                        JSONObject json = ResponseParser.parseResponse(response.body(), "login");
                        if (response.body().getCode() == 200) {
                            ToastUtils.showCenteredToast(context, "登录成功");
                            // Setting key_had_login makes checkLoginStatus skip this screen on
                            // later launches.
                            PrefsHelper.putBoolean(LoginActivity.this, "sp_user_info", "key_had_login", true);
                            JSONObject data = json.getJSONObject("data");
                            long userId = data.getLong("id");
                            data.getString("cityName");
                            data.getString("provinceName");

                            PrefsHelper.putLong(LoginActivity.this, "sp_user_info", "key_user_id", userId);
                            PrefsHelper.putString(LoginActivity.this, "sp_user_info", "key_user_phone", data.getString("linkMobile"));
                            // The name saved here is the username as typed, not a value from the
                            // response.
                            PrefsHelper.putString(LoginActivity.this, "sp_user_info", "key_user_nick", username);
                            PrefsHelper.putString(LoginActivity.this, "sp_user_info", "key_user_token", data.getString("token"));

                            intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            LoginActivity.this.finish();
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Shows a non-cancelable dialog whose text links to the privacy policy and the service
     * agreement. Cancel closes both the dialog and this activity. Confirm sets key_is_first to
     * false, so the dialog does not come back.
     */
    private void showPrivacyDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        View privacyDialogView = LayoutInflater.from(context).inflate(R.layout.layout_service_deal, null);
        builder.setView(privacyDialogView);
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();

        View cancelBtn = privacyDialogView.findViewById(R.id.cancel_btn);
        View confirmBtn = privacyDialogView.findViewById(R.id.confirm_btn);

        TextView dealText = privacyDialogView.findViewById(R.id.deal_text);

        // Each span covers its whole string, from 0 to its length, so the full link text can be
        // tapped.
        SpannableString policyLink = new SpannableString(getString(R.string.privacy_policy1));
        policyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, 0, policyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString agreementLink = new SpannableString(getString(R.string.privacy_policy2));
        agreementLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        }, 0, agreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        dealText.setText("你可阅读");
        dealText.append(policyLink);
        dealText.append(agreementLink);
        dealText.append(getString(R.string.sevice_deal2));
        // The ClickableSpans only receive taps once LinkMovementMethod is set; without it the
        // links still show but do nothing.
        dealText.setMovementMethod(LinkMovementMethod.getInstance());

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining records nothing, so the dialog appears again on the next launch.
                LoginActivity.this.finish();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.putBoolean(context, "sp_app_info", "key_is_first", false);
                dialog.dismiss();
            }
        });
    }

    /**
     * For request code 1, the login and version checks run whether or not each permission was
     * granted. An empty result array, which Android returns when the request is interrupted, only
     * shows an error toast. Any other request code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                        }
                    }
                    checkLoginStatus();
                    checkAppVersion();
                } else {
                    ToastUtils.showCenteredToast(this, "发生未知错误");
                }
                break;
            default:
                break;
        }
    }
}
