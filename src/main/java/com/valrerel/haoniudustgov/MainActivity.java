/*
 * Hosts the main screen: three tab fragments swapped inside one container by a RadioGroup. A
 * permission callback builds the tabs and then asks the server for a newer app version, and
 * pressing back twice quickly exits the process. Fragments are hidden and shown rather than
 * replaced, and each tab added later is tagged from fragmentTags by currentTab. After recreation,
 * onCreate finds the tabs again by those tags and picks the current one from the tab index saved
 * in onSaveInstanceState.
 */
package com.valrerel.haoniudustgov;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.haoniudustgov.config.AppConfig;
import com.valrerel.haoniudustgov.fragment.IndexFragment1;
import com.valrerel.haoniudustgov.fragment.IndexFragment3;
import com.valrerel.haoniudustgov.fragment.IndexFragment4;
import com.valrerel.haoniudustgov.fragment.ZixunFragment;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.response.CheckNewVersionResponse;
import com.valrerel.haoniudustgov.util.ApkDownloadTask;
import com.valrerel.haoniudustgov.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * The support fragment manager, set in onCreate before any fragment work.
     */
    FragmentManager fragmentManager;
    Intent intent;

    @BindView(R.id.fl_main_container)
    FrameLayout mFlMainContainer;
    @BindView(R.id.rb_tab_one)
    RadioButton mRbTabOne;
    @BindView(R.id.rb_tab_four)
    RadioButton mRbTabFour;
    @BindView(R.id.rg_tab_container)
    RadioGroup mRgTabContainer;

    private IndexFragment1 fragment1;
    private IndexFragment3 fragment3;
    private IndexFragment4 fragment4;
    private ZixunFragment zixunFragment;
    /**
     * The fragment now shown; switchFragment hides it before showing the next one.
     */
    private Fragment currentFragment;
    /**
     * The selected tab index, 0 to 2, matching the order of fragmentTags and of fragmentArr in
     * onCreate.
     */
    private int currentTab;
    private String[] fragmentTags = {"IndexFragment1", "IndexFragment3", "IndexFragment4"};
    private List<String> missingPermissions;

    /**
     * A static reference set by init; checkAppVersion passes it to the network callback, the
     * progress dialog and the download task.
     */
    public static MainActivity instance;

    /**
     * Reads the installed versionCode and asks the API for version info with argument 3. An update
     * dialog appears only when the response code is 200 and the server's versionCode is higher.
     * For example, installed 1 against server 2 shows the dialog, while equal codes show nothing.
     */
    private void checkAppVersion() {

        // 检查版本更新
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        final int versionCode;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;

            Call<ResultDto<CheckNewVersionResponse>> call = ApiClient.getApiService().getVersion(3);
            call.enqueue(new UnifiedCallback<ResultDto<CheckNewVersionResponse>>(instance, null) {
                @Override
                public void handleSuccess(Call<ResultDto<CheckNewVersionResponse>> call, Response<ResultDto<CheckNewVersionResponse>> response) {
                    final ResultDto<CheckNewVersionResponse> resultDto = response.body();
                    if (resultDto.getCode() == 200) {
                        final CheckNewVersionResponse versionInfo = resultDto.getData();
                        if (versionCode < versionInfo.versionCode) {

                            String versionTitle = "检测到新版本" + versionInfo.versionName;

                            String size = "新版本大小: " + versionInfo.size + "M";
                            String content = versionInfo.versionContent;

                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_app_update_log, null);
                            TextView appVersionCode = view.findViewById(R.id.tv_new_version_code);
                            TextView appSize = view.findViewById(R.id.tv_new_version_size);
                            TextView appContent = view.findViewById(R.id.tv_new_version_log);

                            appVersionCode.setText(versionTitle);
                            appSize.setText(size);
                            // A missing or empty changelog hides its TextView rather than showing
                            // an empty label.
                            if (content == null || content.equals(""))
                                appContent.setVisibility(View.GONE);
                            else
                                appContent.setText("更新内容:" + content);

                            builder.setView(view);
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String appUrl = versionInfo.url;
                                    //下载任务
                                    ProgressDialog downloadProgressbar = new ProgressDialog(instance);
                                    downloadProgressbar.setMessage("正在下载...");
                                    downloadProgressbar.setIndeterminate(true);
                                    downloadProgressbar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    downloadProgressbar.setCancelable(false);
                                    // The progress dialog is configured here and handed, with the
                                    // activity, to ApkDownloadTask, which is started with the
                                    // server's URL.
                                    final ApkDownloadTask downloadApkTask = new ApkDownloadTask(instance, downloadProgressbar);
                                    downloadApkTask.execute(appUrl);
                                }
                            });
                            // A forced update (isForced not 0) keeps the dialog non-cancelable
                            // with only the update button. isForced == 0 makes it dismissable and
                            // adds a later button that does nothing.
                            builder.setCancelable(false);
                            if (versionInfo.isForced == 0) {
                                builder.setCancelable(true);
                                builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            }
                            final AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * On a fresh start this records the instance, adds the first tab and wires the tab listener.
     */
    private void init() {
        instance = this;
        setupFragments();
        bindTabListener();
    }

    private void bindTabListener() {
        mRgTabContainer.setOnCheckedChangeListener(tabCheckListener);
    }

    /**
     * Builds the list of storage, camera, phone-state and coarse-location permissions that are not
     * yet granted.
     */
    private void collectMissingPermissions() {
        missingPermissions = new ArrayList<>();
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * All three tabs are created but only the first is added; switchFragment adds each of the
     * others the first time it is selected.
     */
    private void setupFragments() {
        fragment1 = new IndexFragment1();

        fragment3 = new IndexFragment3();
        fragment4 = new IndexFragment4();
        fragmentManager
                .beginTransaction()
                .add(R.id.fl_main_container, fragment1, fragment1.tag)
                .commit();
        currentFragment = fragment1;
    }

    /**
     * Hides the current fragment, then shows the target if the manager already holds it, or adds
     * it under fragmentTags[currentTab]. currentTab must therefore be set before the call, as the
     * tab listener does. Selecting the current fragment again does nothing.
     */
    private void switchFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            if (targetFragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .show(targetFragment)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.fl_main_container, targetFragment, fragmentTags[currentTab])
                        .commit();
            }
            currentFragment = targetFragment;
        }
    }

    public void back(View v) {
        finish();
    }

    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each case sets currentTab first because switchFragment uses it to tag a newly added
            // fragment; an unknown id changes nothing.
            switch (checkedId) {
                case R.id.rb_tab_one:
                    currentTab = 0;
                    switchFragment(fragment1);
                    break;
                case R.id.rb_tab_three:
                    currentTab = 1;
                    switchFragment(fragment3);
                    break;
                case R.id.rb_tab_four:
                    currentTab = 2;
                    switchFragment(fragment4);
                    break;
            }
        }
    };

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press 1500 ms after the last one finishes the
        // activity and ends the process, while one 2500 ms later only shows the toast and restarts
        // the window. The starting value 0 makes the first press always show the toast.
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            finish();
            System.exit(0);
        } else {
            ToastUtils.showCenteredToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with AppConfig here and removed in onDestroy.
        AppConfig.addActivity(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // On recreation the manager may already hold the tabs. Each one found by its tag is
        // hidden, and each one not found is created fresh but not added.
        if (savedInstanceState != null) {
            fragment1 = (IndexFragment1) fragmentManager.findFragmentByTag("IndexFragment1");

            fragment3 = (IndexFragment3) fragmentManager.findFragmentByTag("IndexFragment3");
            fragment4 = (IndexFragment4) fragmentManager.findFragmentByTag("IndexFragment4");
            if (fragment1 == null)
                fragment1 = new IndexFragment1();
            else
                fragmentManager.beginTransaction().hide(fragment1).commit();

            if (fragment3 == null)
                fragment3 = new IndexFragment3();
            else
                fragmentManager.beginTransaction().hide(fragment3).commit();

            if (fragment4 == null)
                fragment4 = new IndexFragment4();
            else
                fragmentManager.beginTransaction().hide(fragment4).commit();

            // 下标与 currentTab 一致
            Fragment[] fragmentArr = {fragment1, fragment3, fragment4};

            bindTabListener();

            // The saved tab index selects the current fragment, so it must stay in this array's
            // range of 0 to 2.
            currentFragment = fragmentArr[savedInstanceState.getInt("TAG")];

        } else {
            init();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the permission request. Any non-empty result, granted or not, builds
        // the tabs, binds the listener and starts the version check; an empty result only shows a
        // toast.
        if (requestCode == 1) {// 权限
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                }
                setupFragments();
                bindTabListener();
                checkAppVersion();
            } else {
                ToastUtils.showCenteredToast(this, "发生未知错误");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "TAG" and read back in onCreate as the index into fragmentArr.
        outState.putInt("TAG", currentTab);
    }
}
