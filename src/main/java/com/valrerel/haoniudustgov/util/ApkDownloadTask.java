/*
 * Downloads one APK in the background and hands it to the package installer. onPreExecute shows
 * the supplied progress dialog on a 0–100 scale. doInBackground streams the first URL argument
 * into update.apk under the app's external files directory and publishes percentages.
 * onPostExecute dismisses the dialog and either shows a failure toast or opens the file through a
 * FileProvider uri.
 */
package com.valrerel.haoniudustgov.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @Desc 下载新版本apk，显示进度，完成后打开安装界面
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, File> {

    private Context context;
    private ProgressDialog progressDialog;

    public ApkDownloadTask(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMax(100);
        progressDialog.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // getContentLength returns -1 when the server sends no length. The length > 0 test
            // below then skips progress updates and avoids dividing by zero.
            long length = connection.getContentLength();
            // Fixed name, so each download overwrites the previous update.apk.
            File file = new File(context.getExternalFilesDir(null), "update.apk");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    total += count;
                    if (length > 0) {
                        // Multiplying before dividing keeps whole percentages in long arithmetic:
                        // 4,096 of 8,192 bytes gives 409,600 / 8,192 = 50.
                        publishProgress((int) (total * 100 / length));
                    }
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // null tells onPostExecute the download failed, so it shows the failure toast instead
            // of launching the installer.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        progressDialog.dismiss();
        if (file == null) {
            ToastUtils.showCenteredToast(context, "下载失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", so a FileProvider with exactly
        // that authority must be declared for this uri to resolve.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri. NEW_TASK is needed when the
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
