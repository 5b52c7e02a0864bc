/*
 * A test page that lists every regular file under the app's internal files directory, at any
 * depth, with its size. It also offers two buttons that copy named database files to a folder on
 * external storage. onCreate makes sure that folder exists before any copy. onCreateView binds the
 * views, adds dividers and walks the file tree into one flat item list for a FlexibleAdapter. Each
 * button handler shows a toast with a success or failure word.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.FileUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.filecleaner.FileInfo;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.list.item.TitledItem;

import app.toast.ToastUtils;

import uk.DividerItemDecoration;
import decoration.ItemDividerDecoration;
import uk.SectionDividerDecoration;

import eu.davidea.viewholders.FlexibleViewHolder;

public class TestInternalAppSizeFragment extends BasePageFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set in onCreate to a folder on external storage; copyDatabaseToAppDirectory writes its
     * copies here.
     */
    public File appDirectory;

    /**
     * Copies <name>.db from the app's database directory into appDirectory. For example,
     * "ALYacDatabase" copies ALYacDatabase.db. It returns false without copying when the source is
     * missing; otherwise it returns whatever FileUtils.copyFile reports.
     */
    public final boolean copyDatabaseToAppDirectory(String name) {
        File src = getActivity().getDatabasePath(name + ".db");

        if (!src.exists()) {
            return false;
        }

        File dest = new File(appDirectory, name + ".db");

        // An older copy at the destination is deleted first, so each copy starts with no file in
        // place.
        if (dest.exists()) {
            dest.delete();
        }

        return FileUtils.copyFile(src, dest);
    }

    /**
     * One list row for one file: the title is the file's path with the internal files directory
     * removed, and the summary is its size.
     */
    public class FileInfoItem extends TitledItem {
        /**
         * Absolute path of the internal files directory, taken at construction and removed from
         * the path shown as the title.
         */
        private String mRootPath;
        private FileInfo mInfo;

        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_title)
            TextView title;
            @BindView(R.id.text_view_summary)
            TextView summary;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }
        }

        public FileInfoItem(FileInfo info) {
            super(info.path);
            mInfo = info;
            // getContext() here is the enclosing fragment's, so items must be built while the
            // fragment is attached.
            mRootPath = getContext().getFilesDir().getAbsolutePath();
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // replace removes every occurrence of the root. With root /data/x/files, the path
            // /data/x/files/logs/a.txt shows as /logs/a.txt.
            holder.title.setText(mInfo.path.replace(mRootPath, ""));
            // formatFileSize turns the byte count into a short, locale-aware string with a unit.
            holder.summary.setText(Formatter.formatFileSize(getContext(), mInfo.size));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_info_item;
        }
    }

    /**
     * Depth-first walk that appends one item per regular file, in listFiles order. Directories are
     * descended into but get no row of their own. listFiles returns null for a non-directory or on
     * an I/O error, and then nothing is added; empty directories add nothing either.
     */
    public final void collectFiles(File file, ArrayList<IFlexible> items) {
        File[] subFiles = file.listFiles();

        if (subFiles == null || subFiles.length == 0) {
            return;
        }

        for (File subFile : subFiles) {
            if (subFile.isDirectory()) {
                collectFiles(subFile, items);
            } else {
                // Every file gets the Unknown type; rows show only the path and size.
                items.add(new FileInfoItem(new FileInfo(subFile, FileInfo.FileType.Unknown)));
            }
        }
    }

    /**
     * Click handler for the system-info button, wired up by the generated binding.
     */
    @OnClick(R.id.button_virus_system_info)
    public void onCopySystemInfoDB() {
        boolean b = copyDatabaseToAppDirectory("SystemInformationDatabase");
        ToastUtils.showToast(getActivity(), b ? "성공" : "실패");
    }

    /**
     * Click handler for the scan-engine button, wired up by the generated binding.
     */
    @OnClick(R.id.button_virus_scan_engine)
    public void onCopyVirusBlackDB() {
        boolean b = copyDatabaseToAppDirectory("ALYacDatabase");
        ToastUtils.showToast(getActivity(), b ? "성공" : "실패");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The folder is created when missing so that later copies have a target directory.
        appDirectory = new File(Environment.getExternalStorageDirectory(), "ALYAC");

        if(!appDirectory.exists()) {
            appDirectory.mkdir();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and sets the button listeners. This must happen before mRecyclerView
        // is used below.
        ButterKnife.bind(this, view);

        // All three decorations draw the same list_divider drawable.
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ArrayList<IFlexible> items = new ArrayList<>();
        // The whole tree is walked right here, before the adapter exists, so the list is complete
        // when it is first shown.
        collectFiles(getContext().getFilesDir(), items);

        // The fragment is passed as the adapter's listener object.
        FlexibleAdapter adapter = new FlexibleAdapter(items, this);
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_internal_app_size_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_internal_app_size;
    }

    /**
     * No bundle and an empty label are returned for any event.
     */
    @Override
    public Bundle getParameter(Event event, Annotation ann) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation ann) {
        return "";
    }
}
