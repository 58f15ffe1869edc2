/*
 * Runs one background download of a URL into the RY_RECOMMOND_APK folder on external storage, or
 * only reads the URL's content length, and reports to a listener. downloadFile or getFileSize
 * first fills the shared fields (URL, target file, size-only flag, listener) and then calls
 * execute, and doInBackground reads those fields, not its argument. Start, progress and finish
 * callbacks are posted through a Handler made in the constructor, so they run on the thread that
 * built the object. A local file whose length matches the server's reported length is handed back
 * without downloading it again.
 */
package welteVan.extension;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import welteVan.billingDemo.SmsPayFactory;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

// 异步下载文件到RY_RECOMMOND_APK目录下
public class DownloadFileAsync extends AsyncTask<String, String, String> {
    /**
     * Set by downloadFile or getFileSize before execute; doInBackground opens this URL.
     */
    private String m_fileURL; // 服务器的文件路径

    /**
     * Built only by downloadFile, so it is unset in size-only mode, which never touches it.
     */
    private File m_outpuFile; // 本地文件路径

    private DownloadFileListener m_downloadFilelistener = null; // 下载回调函数

    /**
     * Written on the worker thread and read later by posted runnables; HttpURLConnection reports
     * -1 when the server gives no length.
     */
    private int m_fileSize;

    private boolean m_onlyGetFileSize = false;

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so that thread must
     * have one.
     */
    private Handler m_postHandler;

    public DownloadFileAsync() {
        // Each instance is meant for a single execute, since an AsyncTask can run only once.
        m_postHandler = new Handler();
    }

    public interface DownloadFileListener {
        public void onFileDownloadStarted();

        /**
         * progress is a percentage from 0 to 100, totalFileSize is m_fileSize widened to float,
         * and downloadSpeed is preformatted text such as "1.5KB/s".
         */
        public void onFileDownloadProgress(int progress, float totalFileSize, String downloadSpeed);

        public void onFileDownloadFinished(File downloadFile);
    }

    private FileSizeListener m_fileSizelistener = null; // 下载回调函数

    public interface FileSizeListener {
        public void onFileSizeGot(int fileSize);
    }

    /**
     * Returns f_url[0] after a finished or skipped download and in size-only mode; returns null on
     * any exception, so onPostExecute gives no finish callback.
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        String downloadSpeedTxt = "";
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(m_fileURL);
            URLConnection conection = url.openConnection();

            // A URL that is not HTTP makes this cast throw, and the catch below turns that into a
            // null result.
            HttpURLConnection httpConnection = (HttpURLConnection) conection;

            input = httpConnection.getInputStream();

            // this will be useful so that you can show a typical 0-100% progress bar
            m_fileSize = httpConnection.getContentLength();

            // The content length is still read in full-download mode, because it is needed for the
            // percentage and the existing-file check.
            if (m_onlyGetFileSize && (m_fileSizelistener != null)) {
                m_postHandler.post(new Runnable() {
                    public void run() {
                        if (m_fileSizelistener != null) {
                            m_fileSizelistener.onFileSizeGot(m_fileSize);
                        }
                    }
                });
            }

            if (m_onlyGetFileSize == false) {

                boolean blnExist = m_outpuFile.exists();
                boolean blnNeedDownload = true;

                if (blnExist == true) {
                    FileInputStream fis = new FileInputStream(m_outpuFile);
                    // available() on a freshly opened local file stream serves as the file's
                    // length here.
                    int fileSize = fis.available();
                    fis.close();
                    if (fileSize == m_fileSize) {
                        // 内存卡有文件，大小与服务器上相同，则不下载文件
                        blnNeedDownload = false;
                    } else {
                        //大小不一样，删除内存卡上文件，重新下载
                        m_outpuFile.delete();
                    }
                }

                // 下载文件
                long currentTime;
                long startTime;
                // startTime stays fixed for the average speed; currentTime marks the last speed
                // report.
                currentTime = startTime = System.currentTimeMillis();
                if (blnNeedDownload) {
                    m_outpuFile.createNewFile();

                    output = new FileOutputStream(m_outpuFile);

                    byte buffer[] = new byte[1024];
                    int total = 0;
                    while ((count = input.read(buffer)) != -1) {
                        total += count;
                        // The 100L promotes the product to long so large files don't overflow int,
                        // e.g. 512000 of 1024000 bytes gives 50; an unknown length gives 0.
                        int totalPerNum = m_fileSize > 0 ? (int) (total * 100L / m_fileSize) : 0;
                        // writing to the file
                        output.write(buffer, 0, count);

                        // compute and show downloading speed
                        // 速度不是每时每刻都要的，每隔1秒计算个下载速度，太快函数调用太耗费时间了
                        long afterTime = System.currentTimeMillis();
                        // Average speed since the start in whole seconds, raised to at least 1 so
                        // the division below never divides by zero.
                        int costTimeSeconds = (int) ((afterTime - startTime) / 1000L);
                        if (costTimeSeconds == 0) {
                            costTimeSeconds = 1;
                        }
                        // Throttles speed text and progress updates to about once a second.
                        if (afterTime > (currentTime + 1000)) {
                            currentTime = afterTime;

                            // 下载速度单位，B/S
                            int downloadSpeed = total / costTimeSeconds;
                            if (downloadSpeed < 1024) {
                                // 单位B/S
                                downloadSpeedTxt = Integer.toString(downloadSpeed) + "B/s";
                                publishProgress("" + totalPerNum, downloadSpeedTxt);
                            } else if (downloadSpeed <= 1024 * 1024) {
                                // 单位KB/S
                                float downloadSpeedKB = downloadSpeed / 1024.0f;
                                // "##0.0" keeps one decimal, e.g. 1536 B/s becomes "1.5KB/s".
                                downloadSpeedTxt = new DecimalFormat("##0.0").format(downloadSpeedKB) + "KB/s";
                                publishProgress("" + totalPerNum, downloadSpeedTxt);
                            } else if (downloadSpeed <= 1024 * 1024 * 1024) {
                                // 单位MB/S
                                float downloadSpeedMB = downloadSpeed / 1024.0f / 1024.0f;
                                downloadSpeedTxt = new DecimalFormat("##0.0").format(downloadSpeedMB) + "MB/s";
                                publishProgress("" + totalPerNum, downloadSpeedTxt);
                            }
                        }
                    }

                    // flushing output
                    output.flush();
                    return f_url[0];
                }
            }
        } catch (Exception e) {
            // Covers network, file and cast failures alike.
            Log.e("", e.toString());
            return null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                Log.e("", e.toString());
            }
        }

        // Reached in size-only mode and when the existing file already matched.
        return f_url[0];
    }

    public void downloadFile(String filePath, String gameName, DownloadFileListener listener) {
        m_fileURL = filePath;
        m_downloadFilelistener = listener;

        // mkdir creates only this one folder level under the storage root.
        String recommondFileDir = Environment.getExternalStorageDirectory().toString() + "/RY_RECOMMOND_APK";
        File dir = new File(recommondFileDir);
        if (dir.exists() == false) {
            dir.mkdir();
        }

        // 文件名称
        String newFilePath = filePath.substring(7);
        newFilePath = newFilePath.replace('/', '_');

        m_outpuFile = new File(recommondFileDir + "/" + newFilePath);
        // Clears any size-only mode left from an earlier call on this object.
        m_onlyGetFileSize = false;

        UMGameAgent.onEvent(SmsPayFactory.getInstance().getContext(), "kDownloadRecommondAPK", gameName);
        // 执行异步下载
        this.execute(filePath);
    }

    public void getFileSize(String filePath, FileSizeListener listener) {
        m_fileSizelistener = listener;
        m_onlyGetFileSize = true;

        m_fileURL = filePath;

        try {
            // The URL is built only to check it; when it is malformed, execute never runs and the
            // size listener is never called.
            URL url = new URL(m_fileURL);
            this.execute(filePath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Runs on the UI thread; a null result means failure and no finish callback.
     */
    protected void onPostExecute(String file_url) {
        if (file_url == null) {
            return; // 下载失败
        }
        // Posts the finish notice with the target file, which is the old file when its size
        // matched.
        m_postHandler.post(new Runnable() {
            public void run() {
                if (m_downloadFilelistener != null) {
                    m_downloadFilelistener.onFileDownloadFinished(m_outpuFile);
                }
            }
        });
    }

    protected void onPreExecute() {
        super.onPreExecute();

        m_postHandler.post(new Runnable() {
            public void run() {
                if (m_downloadFilelistener != null) {
                    m_downloadFilelistener.onFileDownloadStarted();
                }
            }
        });
    }

    // progress[0] is the percentage from 0 to 100, progress[1] the speed text
    protected void onProgressUpdate(String... progress) {
        // The percentage arrives as text because the progress type is String; m_fileSize is passed
        // on as the total.
        final int currentProgress = Integer.parseInt(progress[0]);
        m_postHandler.post(new Runnable() {
            public void run() {
                if (m_downloadFilelistener != null) {
                    m_downloadFilelistener.onFileDownloadProgress(currentProgress, m_fileSize, progress[1]);
                }
            }
        });
    }
}
