/*
 * Builds a test page that lists saved crash-report entries and offers buttons that open threads
 * and files without releasing them. onCreateView binds the views, loads one CrashInfoItem per
 * entry of the crash folder into a FlexibleAdapter, and then refreshCrashCount writes the total.
 * Each row's holder can mail that entry's files through createEmailIntent and launchIntent, or
 * delete the entry. Each file button starts an AsyncTask whose background loop bumps a static
 * counter, publishes it to that button's label every ten steps, and zeroes it in onPostExecute.
 * Because the counters are static, the totals carry across page instances.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import app.core.main.common.data.format.json.ScoreFile;
import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;
import decoration.ItemDividerDecoration;
import app.list.item.BaseItem;
import app.core.main.system.storage.file.FileCipher;
import app.core.main.system.storage.file.FileStore;
import app.core.main.system.storage.file.ScoreFileStore;
import app.util4.FileUtils;
import app.util4.PackageUtils;

import app.navigation.BasePageFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.toast.ToastUtils;
import androidx.core.content.ContextCompat;
import axml.AxmlReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import org.xmlpull.v1.XmlPullParser;

public class TestCrashLogInfoFragment extends BasePageFragment {
    /**
     * These counters are shared by every task and fragment instance. Only threadCount is never
     * reset, so it keeps growing for the life of the process.
     */
    public static int threadCount = 0;
    public static int bitCloudCount = 0;
    public static int appInfoCount = 0;
    public static int fileCount = 0;

    @BindView(R.id.text_view_info) public TypefaceTextView mInfoTextView;
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.button_thread_generator) public ButtonTypefaceTextView mThreadLeakTextView;
    @BindView(R.id.button_file_new_write_descriptor_generator) public ButtonTypefaceTextView mNewFileLeakTextView;
    @BindView(R.id.button_file_read_descriptor_generator) public ButtonTypefaceTextView mReadFileLeakTextView;
    @BindView(R.id.button_file_app_score_descriptor_generator) public ButtonTypefaceTextView mAppInfoLeakTextView;
    @BindView(R.id.button_file_bit_descriptor_generator) public ButtonTypefaceTextView mBitCloudLeakTextView;

    public FlexibleAdapter<CrashInfoItem> crashInfoAdapter;
    public FileLeakTask fileLeakTask;
    public AppInfoLeakTask appInfoLeakTask;
    public BitCloudLeakTask bitCloudLeakTask;

    @OnClick(R.id.button_thread_generator)
    public void onThreadGenerator() {
        // the executors are never shut down, so each one keeps a live thread
        for (int i = 0; i < 100; i++) {
            // LeakThread is passed to the executor as a Runnable and is never started itself.
            // threadCount is read and then incremented, so the first click names the threads "Test
            // Test 0" to "Test Test 99" and leaves the count at 100.
            Executors.newSingleThreadScheduledExecutor().execute(new LeakThread("Test Test " + threadCount++));
        }
        mThreadLeakTextView.setText("쓰레드 생성 : " + NumberFormat.getInstance().format(threadCount));
        ToastUtils.showToast(requireContext(), "Thread " + threadCount + "개 생성", Toast.LENGTH_SHORT);
    }

    /**
     * Returns the value before the increment: with fileCount at 9 it returns 9 and leaves 10.
     */
    public static int getAndIncrementFileCount() {
        return fileCount++;
    }

    /**
     * A single task runs either write mode (newFile true) or read mode. Both modes report through
     * the static fileCount.
     */
    public class FileLeakTask extends AsyncTask<Void, Integer, Integer> {
        public final boolean newFile;
        /**
         * This is captured at construction through requireContext(), so the task must be created
         * while the fragment is attached. The application context stays usable after the fragment
         * detaches.
         */
        private final Context appContext = requireContext().getApplicationContext();
        public int failCount;
        /**
         * Holds the fileCount value at the first FileNotFoundException. It stays 0 if that failure
         * happens while fileCount is still 0, and onPostExecute treats 0 as no recorded failure.
         */
        public int firstFailure;

        /**
         * Sixteen bytes are written into each created file.
         */
        public final byte[] zeroBuffer = new byte[]{
                0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
        };

        public FileLeakTask(boolean newFile) {

            this.newFile = newFile;
        }

        /**
         * Creates a subfolder named after the current millisecond time, so each call writes a
         * fresh set. It then writes totalFileCount files named 0, 1, 2 and so on. A failing file
         * is counted and the loop goes on to the next one.
         */
        public final void writeFiles(File externalFilesDir, long totalFileCount, boolean fileLeak) {
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdir();
            }

            File rootDir = new File(externalFilesDir, String.valueOf(System.currentTimeMillis()));
            rootDir.mkdir();

            for (int i = 0; i < totalFileCount; ++i) {
                try {
                    File testFile = new File(rootDir, String.valueOf(i));
                    FileOutputStream fileOutputStream = new FileOutputStream(testFile);
                    fileOutputStream.write(zeroBuffer);
                    // when leaking, the stream is left open on purpose
                    if (!fileLeak) {
                        fileOutputStream.close();
                    } else {
                        // Only leaked streams raise fileCount, so a non-leaking call leaves both
                        // the counter and the progress untouched.
                        ++fileCount;
                    }

                    // Progress fires whenever the counter lands on a multiple of ten. For a
                    // 5000-file run that starts from 0, that is at 10, 20 and so on up to 5000.
                    if (fileLeak && fileCount % 10 == 0) {
                        publishProgress(fileCount);
                    }
                } catch (FileNotFoundException fe) {
                    ++failCount;
                    if (firstFailure == 0) {
                        firstFailure = fileCount;
                    }
                    fe.toString();
                } catch (Exception e) {
                    ++failCount;
                    e.toString();
                }
            }
        }

        @Override
        public Integer doInBackground(Void... voids) {
            // Read mode first seeds the folder with 5000 closed files if the folder is missing or
            // empty. It then picks the first subfolder that holds at least 1666 entries and opens
            // each file in it through parseManifest.
            if (!newFile) {
                final File externalFilesDir = appContext.getExternalFilesDir(null);

                if (!externalFilesDir.exists() || externalFilesDir.listFiles() == null || externalFilesDir.listFiles().length == 0) {
                    writeFiles(externalFilesDir, 5000, false);
                }

                File targetRootDir = null;

                for (File dir : externalFilesDir.listFiles()) {
                    if (dir.isDirectory()) {
                        File[] children = dir.listFiles();
                        // Subfolders with fewer than 1666 entries are passed over. If none
                        // qualifies, nothing is read and the task returns the current fileCount.
                        if (children != null && children.length >= 1666) {
                            targetRootDir = dir;
                            break;
                        }
                    }
                }

                if (targetRootDir != null) {
                    for (File f : targetRootDir.listFiles()) {
                        if (f.isDirectory()) {
                            continue;
                        }

                        try {
                            parseManifest(f);
                            // The count rises only after parseManifest returns without throwing,
                            // so a failed file shows up in failCount rather than in fileCount.
                            getAndIncrementFileCount();
                            if (fileCount % 10 == 0) {
                                publishProgress(fileCount);
                            }
                        } catch (FileNotFoundException fe) {
                            ++failCount;
                            if (firstFailure == 0) {
                                firstFailure = fileCount;
                            }
                            fe.toString();
                        } catch (Exception e) {
                            ++failCount;
                            e.toString();
                        }
                    }
                }
            } else {
                final File externalFilesDir = appContext.getExternalFilesDir(null);
                writeFiles(externalFilesDir, 5000, true);
            }

            // This final publish shows the total even when it is not a multiple of ten.
            publishProgress(fileCount);
            return fileCount;
        }

        /**
         * Opens the file as a zip and, if it has an AndroidManifest.xml entry, steps through that
         * entry with AxmlReader, reading each tag name and text and discarding the results. Only
         * the ZipFile is closed, and only when no exception occurs first. The entry stream stays
         * open.
         */
        public final void parseManifest(File zipFile) throws Exception {
            ZipFile zf = new ZipFile(zipFile, ZipFile.OPEN_READ);
            ZipEntry entry = zf.getEntry("AndroidManifest.xml");
            if (entry != null) {
                InputStream in = zf.getInputStream(entry);
                AxmlReader axml = new AxmlReader();
                axml.close();
                if (in != null) {
                    axml.open(in);
                }

                // The loop ends only on END_DOCUMENT. Event types other than tags and text are
                // stepped over.
                for (int state = axml.next(); state != XmlPullParser.END_DOCUMENT; state = axml.next()) {
                    if (state == XmlPullParser.START_TAG || state == XmlPullParser.END_TAG) {
                        axml.getName();
                    } else if (state == XmlPullParser.TEXT) {
                        axml.getText();
                    }
                }
            }
            zf.close();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Progress can arrive after the view is gone. The label update is skipped when isAdded() is
            // false.
            if (isAdded() == false) {
                return;
            }

            // The labels show the static fileCount rather than the value that was published.
            if (newFile) {
                mNewFileLeakTextView.setText("새로운 파일 쓰기 파일(FD) 누락 : " + NumberFormat.getInstance().format(fileCount));
            } else {
                mReadFileLeakTextView.setText("파일 읽기 파일(FD) 누락 : " + NumberFormat.getInstance().format(fileCount));
            }
        }

        @Override
        public void onPostExecute(Integer s) {
            super.onPostExecute(s);
            if (isAdded() == false) {
                return;
            }

            // The failure line replaces the count only when a FileNotFoundException has set
            // firstFailure. Other exceptions raise failCount alone. For example, a first failure
            // at 1020 with 30 failures in total gives a line with 1020 and 30.
            if (failCount > 0 && firstFailure != 0) {
                String text = String.format("첫번쨰 실패 : %1$d, 실패 수 : %2$d", firstFailure, failCount);
                if (newFile) {
                    mNewFileLeakTextView.setText(text);
                } else {
                    mReadFileLeakTextView.setText(text);
                }
            }

            if (newFile) {
                ToastUtils.showToast(requireContext(), "새로운 파일 쓰기 파일(FD) : " + fileCount + "누수 발생", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(requireContext(), "파일 읽기 파일(FD) : " + fileCount + "누수 발생", Toast.LENGTH_SHORT);
            }
            // Reset after the toast has read the total, so the next run counts from 0. When isAdded() is
            // false this reset is skipped and the next run continues from the old total.
            fileCount = 0;
        }
    }

    @OnClick(R.id.button_file_new_write_descriptor_generator)
    public void onNewFDGenerator() {
        // Both file buttons share fileLeakTask, so a running read test also blocks a write test.
        // Only RUNNING blocks; a finished task is replaced with a new one, because an AsyncTask
        // can execute only once.
        if (fileLeakTask != null) {
            if (fileLeakTask.getStatus() == AsyncTask.Status.RUNNING) {
                ToastUtils.showToast(requireContext(), "테스트가 진행중입니다. 잠시 후 시도하세요~", Toast.LENGTH_SHORT);
                return;
            }
        }

        ToastUtils.showToast(requireContext(), "새로운 파일 쓰기 파일 재현 시작", Toast.LENGTH_SHORT);
        fileLeakTask = new FileLeakTask(true);
        // execute() uses AsyncTask's shared serial executor, so this task waits behind any other
        // task of this page that is still running.
        fileLeakTask.execute();
    }

    @OnClick(R.id.button_file_read_descriptor_generator)
    public void onReadFDGenerator() {
        if (fileLeakTask != null) {
            if (fileLeakTask.getStatus() == AsyncTask.Status.RUNNING) {
                ToastUtils.showToast(requireContext(), "테스트가 진행중입니다. 잠시 후 시도하세요~", Toast.LENGTH_SHORT);
                return;
            }
        }

        ToastUtils.showToast(requireContext(), "파일 읽기 파일 재현 시작", Toast.LENGTH_SHORT);
        fileLeakTask = new FileLeakTask(false);
        fileLeakTask.execute();
    }

    /**
     * For each installed package, builds a one-entry list of the package name and its file score
     * and serializes it to JSON. It writes the bytes, passed through FileCipher.transform, to the
     * ScoreFileStore path, and then reads that path back as a ScoreFile. appInfoCount counts the
     * packages that complete every step; a package that throws is skipped.
     */
    public class AppInfoLeakTask extends AsyncTask<Void, Integer, Integer> {
        private final Context appContext = requireContext().getApplicationContext();

        @Override
        public Integer doInBackground(Void... voids) {
            final List<ApplicationInfo> applicationInfos = PackageUtils.getInstalledApplications(appContext);
            for (ApplicationInfo applicationInfo : applicationInfos) {
                final String packageName = applicationInfo.packageName;
                // A new store and a new cipher are created for each package, so nothing is reused
                // between iterations.
                FileStore directoryManager = new ScoreFileStore(appContext);
                FileCipher cryptoManager = new FileCipher(appContext);
                List<Pair<String, Integer>> fileScoreDI = new ArrayList<>();
                int fileScore = PackageUtils.getFileScore(appContext, packageName);
                fileScoreDI.add(new Pair<>(packageName, fileScore));

                String fileGroupScorePath = directoryManager.getPath();
                try {
                    String json = ScoreFile.toJson(fileScoreDI);
                    byte[] fileGroupScoreContents = json.getBytes("UTF-8");
                    directoryManager.write(AYCSourceWrapper.getSource(), fileGroupScorePath, cryptoManager,
                            cryptoManager.transform(fileGroupScoreContents, true));
                    new ScoreFile(fileGroupScorePath).read();
                    ++appInfoCount;
                    if (appInfoCount % 10 == 0) {
                        publishProgress(appInfoCount);
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }

            // The package total is published and returned, but onProgressUpdate shows
            // appInfoCount, so the label ends at the success count.
            publishProgress(applicationInfos.size());
            return applicationInfos.size();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (isAdded() == false) {
                return;
            }

            mAppInfoLeakTextView.setText("앱정보 파일(FD) 누락 : " + NumberFormat.getInstance().format(appInfoCount));
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            if (isAdded() == false) {
                return;
            }

            ToastUtils.showToast(requireContext(), "파일 파일 테스트 재현 끝 : " + appInfoCount + "누수 발생", Toast.LENGTH_SHORT);
            // The reset lets the next run start at 0. It is skipped if the fragment has been
            // removed by then.
            appInfoCount = 0;
        }
    }

    @OnClick(R.id.button_file_app_score_descriptor_generator)
    public void onAppFDGenerator() {
        if (appInfoLeakTask != null) {
            if (appInfoLeakTask.getStatus() == AsyncTask.Status.RUNNING) {
                ToastUtils.showToast(requireContext(), "테스트가 진행중입니다. 잠시 후 시도하세요~", Toast.LENGTH_SHORT);
                return;
            }
        }

        ToastUtils.showToast(requireContext(), "앱 정보 파일 테스트 재현 시작", Toast.LENGTH_SHORT);
        appInfoLeakTask = new AppInfoLeakTask();
        appInfoLeakTask.execute();
    }

    /**
     * Opens each installed package's file at sourceDir as a zip and requests a stream for its
     * manifest entry without keeping or closing that stream. It then closes the zip. bitCloudCount
     * counts the packages that have the entry.
     */
    public class BitCloudLeakTask extends AsyncTask<Void, Integer, Integer> {
        private final Context appContext = requireContext().getApplicationContext();

        @Override
        public Integer doInBackground(Void... voids) {
            final List<ApplicationInfo> applicationInfos = PackageUtils.getInstalledApplications(appContext);
            for (ApplicationInfo applicationInfo : applicationInfos) {
                final File file = new File(applicationInfo.sourceDir);
                try {
                    ZipFile zf = new ZipFile(file, ZipFile.OPEN_READ);
                    ZipEntry entry = zf.getEntry("AndroidManifest.xml");
                    if (entry != null) {
                        zf.getInputStream(entry);
                        ++bitCloudCount;

                        if (bitCloudCount % 10 == 0) {
                            publishProgress(bitCloudCount);
                        }
                    }
                    zf.close();
                } catch (Exception e) {
                    e.toString();
                }
            }

            // As in AppInfoLeakTask, the total package count is published, but the label shows
            // bitCloudCount.
            publishProgress(applicationInfos.size());
            return applicationInfos.size();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (isAdded() == false) {
                return;
            }

            mBitCloudLeakTextView.setText("비트 클라우드 파일(FD) 누락 : " + NumberFormat.getInstance().format(bitCloudCount));
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            if (isAdded() == false) {
                return;
            }

            ToastUtils.showToast(requireContext(), "클라우드 파일 테스트 재현 끝 : " + bitCloudCount + "누수 발생", Toast.LENGTH_SHORT);
            bitCloudCount = 0;
        }
    }

    @OnClick(R.id.button_file_bit_descriptor_generator)
    public void onBitFDGenerator() {
        if (bitCloudLeakTask != null) {
            if (bitCloudLeakTask.getStatus() == AsyncTask.Status.RUNNING) {
                ToastUtils.showToast(requireContext(), "테스트가 진행중입니다. 잠시 후 시도하세요~", Toast.LENGTH_SHORT);
                return;
            }
        }

        ToastUtils.showToast(requireContext(), "클라우드 파일 테스트 재현 시작", Toast.LENGTH_SHORT);
        bitCloudLeakTask = new BitCloudLeakTask();
        bitCloudLeakTask.execute();
    }

    /**
     * List row for one entry of the crash folder. files is listed once, at construction, so the
     * summary count and the send list reflect the entry as it was when the page was created.
     */
    public class CrashInfoItem extends BaseItem {
        public final File f;
        public final File[] files;
        public CrashInfoItem(File f) {
            super(f.getName());
            this.f = f;
            this.files = this.f.listFiles();
        }

        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_title) public TextView title;
            @BindView(R.id.text_view_summary) public TextView summary;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter, false);
                ButterKnife.bind(this, view);
            }

            @OnClick(R.id.button_send)
            public void onSend() {
                // The item is looked up by the holder's adapter position at click time, so the
                // send acts on whatever item the row currently shows.
                final CrashInfoItem crashInfoItem = (CrashInfoItem) mAdapter.getItem(getFlexibleAdapterPosition());
                File f = crashInfoItem.getFile();
                File[] files = crashInfoItem.files;

                String subject = "Crash_Report " + f.getName();
                // The body counts the attachments: an entry holding 3 files gives "Crash_Report
                // 3.".
                String message = String.format("Crash_Report %d.", files.length);
                ArrayList<Uri> uris = new ArrayList<>();
                for (File file : files) {
                    // Each report file is attached as a content Uri of the app's FileProvider,
                    // which the intent grants the receiving app read access to.
                    uris.add(FileUtils.getUriForFile(requireContext(), file));
                }

                Intent emailIntent = createEmailIntent(subject, message, uris);
                launchIntent(emailIntent);
            }

            @OnClick(R.id.button_delete)
            public void onDelete() {
                final CrashInfoItem crashInfoItem = (CrashInfoItem) mAdapter.getItem(getFlexibleAdapterPosition());
                File f = crashInfoItem.getFile();
                // The entry is deleted before its row is removed, and the header is refreshed
                // afterwards. Once the last row is gone, the header shows the no-crash message.
                FileUtils.delete(f);
                crashInfoAdapter.removeItem(getFlexibleAdapterPosition());
                refreshCrashCount();
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_crash_log_info_item;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder vholder, int i, List list) {
            ViewHolder viewHolder = (ViewHolder)vholder;
            // The title shows the entry name, and the summary shows the number of files listed at
            // construction.
            viewHolder.title.setText("날짜 : " + f.getName());
            viewHolder.summary.setText("갯수 : " + files.length);
        }

        public File getFile() {
            return f;
        }
    }

    public void launchIntent(Intent intent) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the intent. That
            // case is turned into a toast saying that no mail app is available.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(requireContext(), "메일을 보낼 앱이 없습니다", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_crash_info_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_crash_info_page;
    }

    /**
     * This page handles no events, and the label and parameter hooks below return empty values.
     */
    @Override
    public void onEvent(Event event) {

    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Three divider decorations are added, and each one draws the same list_divider drawable.
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(requireActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(ContextCompat.getDrawable(requireActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(requireActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Every entry inside this folder becomes one row, whether it is a file or a folder.
        File crashDir = new File(requireActivity().getExternalFilesDir(null), "ACRA");
        List<CrashInfoItem> crashInfoItems;
        // A missing folder, a null listing and an empty folder all give an empty list, which
        // refreshCrashCount reports with the no-crash message.
        if (!crashDir.exists()) {
            crashInfoItems = Collections.emptyList();
        } else {
            File[] crashDirs = crashDir.listFiles();
            if (crashDirs != null && crashDirs.length != 0) {
                crashInfoItems = new ArrayList<>(crashDirs.length);
                for (File dir : crashDirs) {
                    crashInfoItems.add(new CrashInfoItem(dir));
                }
            } else {
                crashInfoItems = Collections.emptyList();
            }
        }

        crashInfoAdapter = new FlexibleAdapter<>(crashInfoItems);
        mRecyclerView.setAdapter(crashInfoAdapter);

        // This call must follow the adapter assignment, because refreshCrashCount reads
        // crashInfoAdapter.
        refreshCrashCount();
        return view;
    }

    /**
     * Called after the view is created and after each delete. It requires crashInfoAdapter and
     * mInfoTextView to be set already.
     */
    public final void refreshCrashCount() {
        if (crashInfoAdapter.isEmpty()) {
            mInfoTextView.setText("발생한 크래쉬가 없어요!!!!");
        } else {
            mInfoTextView.setText("전체 크래쉬 갯수 : " + crashInfoAdapter.getItemCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a mail intent with several attachments and a fixed recipient. EXTRA_STREAM is set
     * only when there are Uris, so an empty entry produces a mail without attachments.
     * FLAG_ACTIVITY_NEW_TASK starts the mail app in its own task.
     */
    public Intent createEmailIntent(String subject, String text, ArrayList<Uri> crashFileUris) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("message/rfc822");

        if (!crashFileUris.isEmpty()) {
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, crashFileUris);
        }

        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        return emailIntent;
    }

    /**
     * This class is used only as a Runnable and is never started. run() executes on whichever
     * thread calls it, and super.run() does nothing because no Runnable was passed to Thread.
     */
    public class LeakThread extends Thread {
        public LeakThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            super.run();
            // currentThread() is the executor's worker thread, not this object, so this call
            // renames that worker to the LeakThread's name.
            Thread.currentThread().setName(this.getName());
        }
    }
}
