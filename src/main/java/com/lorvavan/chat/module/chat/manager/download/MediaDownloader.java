package com.lorvavan.chat.module.chat.manager.download;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.manager.download.util.MediaPathUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches chat pictures and videos into files under rootPath. Work runs on the io scheduler and
 * results arrive on the main thread.
 */
public final class MediaDownloader {

    public final String rootPath;

    public MediaDownloader() {
        rootPath = new File(App.getInstance().getFilesDir(), "chat_media").getAbsolutePath();
    }

    /**
     * Emits the local path of the url's file, downloading it first unless it is there already.
     */
    public Observable<String> downloadUrl(String url) {
        return downloadTo(url, rootPath + File.separator + MediaPathUtils.getFileName(url))
                .map(File::getAbsolutePath);
    }

    /**
     * Emits the file at path once it holds the url's content. A url that is a local file is
     * emitted as that file.
     */
    public Observable<File> downloadTo(String url, String path) {
        return Observable.fromCallable(() -> {
            if (TextUtils.isEmpty(url)) {
                throw new IOException("no url");
            }
            File local = new File(url);
            if (local.isFile()) {
                return local;
            }
            File target = new File(path);
            if (target.isFile() && target.length() > 0) {
                return target;
            }
            target.getParentFile().mkdirs();
            File partial = new File(path + ".part");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot write " + path);
            }
            return target;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
