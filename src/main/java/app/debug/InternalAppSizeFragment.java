/*
 * Debug page that lists every file under the app's internal files directory with its size. It also
 * copies app databases into an ALYAC folder on external storage. onCreate prepares that folder,
 * and onCreateView walks the file tree once through collectFiles and hands the items to a
 * FlexibleAdapter. Each InternalAppSizeItem binds its trimmed path and size into its own view
 * holder. onCopyVirusBlackDB and onCopySystemInfoDB share copyDatabaseToAlyacDir and report its
 * result as a toast.
 */
package app.debug;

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

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.filecleaner.FileInfo;
import app.list.item.TitledItem;
import app.flexible.ExpandableViewHolderBase;
import app.navigation.BasePageFragment;
import eu.davidea.flexibleadapter.items.IFlexible;
import app.toast.ToastUtils;
import app.util4.BaseFileUtils;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import uk.DividerItemDecoration;
import decoration.ItemDividerDecoration;
import uk.SectionDividerDecoration;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InternalAppSizeFragment extends BasePageFragment {
    public RecyclerView recyclerView;
    /**
     * Set in onCreate; copies are written here, so it must exist before either copy method runs.
     */
    public File alyacDir;

    @Override
    public int getTitleStringId() {
        return R.string.title_test_internal_app_size;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_internal_app_size_layout;
    }

    @Override
    public Bundle getParameter(Event param1, Annotation param2) {
        return null;
    }

    @Override
    public String getCustomLabel(Event param1, Annotation param2) {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The folder is made only when missing, and an existing ALYAC directory is reused; the
        // mkdir result is not checked.
        alyacDir = new File(Environment.getExternalStorageDirectory(), "ALYAC");
        if (!alyacDir.exists())
            alyacDir.mkdir();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView = Objects.requireNonNull(view).findViewById(com.igaworks.ssp.R.id.recycler_view);

        view.findViewById(R.id.button_virus_scan_engine).setOnClickListener(new CopyVirusDbClickListener(this));
        view.findViewById(R.id.button_virus_system_info).setOnClickListener(new CopySystemInfoDbClickListener(this));

        // Three divider decorations are stacked, each drawing the same list_divider drawable.
        recyclerView.addItemDecoration(new ItemDividerDecoration(
                ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        recyclerView.addItemDecoration(new SectionDividerDecoration(
                ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list is built once per view creation, so files added later appear only after the
        // view is recreated.
        final ArrayList<IFlexible> items = new ArrayList<>();
        collectFiles(getContext().getFilesDir(), items);
        FlexibleAdapter dataSetUpdater = new FlexibleAdapter(items, this);
        recyclerView.setAdapter(dataSetUpdater);

        return view;
    }

    public void onCopySystemInfoDB() {
        // The toast reads 성공 (success) or 실패 (failure), depending on the copy result.
        boolean result = copyDatabaseToAlyacDir("SystemInformationDatabase");
        ToastUtils.showToast(getActivity(), result ? "성공" : "실패");
    }

    public void onCopyVirusBlackDB() {
        boolean result = copyDatabaseToAlyacDir("ALYacDatabase");
        ToastUtils.showToast(getActivity(), result ? "성공" : "실패");
    }

    public final boolean copyDatabaseToAlyacDir(String fileName) {
        // getDatabasePath resolves the app's database directory; a missing source returns false
        // before the target is touched.
        File databaseFile = getActivity().getDatabasePath(fileName + ".db");
        if (!databaseFile.exists())
            return false;

        File targetFile = new File(alyacDir, fileName + ".db");
        // Any old copy is deleted first, and the delete result is not checked; the method's result
        // is copyFile's result alone.
        if (targetFile.exists())
            targetFile.delete();
        return BaseFileUtils.copyFile(databaseFile, targetFile);
    }

    /**
     * Row for one file. It reads the fragment's context when built and when bound, so it must only
     * be used while the fragment is attached.
     */
    public class InternalAppSizeItem extends TitledItem {
        private FileInfo mInfo;
        private String mRootPath;

        public InternalAppSizeItem(FileInfo mInfo) {
            super(mInfo.path);

            this.mInfo = mInfo;
            // The root prefix is stripped from titles: with a root of /data/x/files, the file
            // /data/x/files/a/b.txt shows as /a/b.txt.
            this.mRootPath = getContext().getFilesDir().getAbsolutePath();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_info_item;
        }

        public class InternalAppSizeViewHolder extends ExpandableViewHolderBase {
            public final TextView titleView;
            public final TextView summaryView;

            public InternalAppSizeViewHolder(View view, FlexibleAdapter dataSetUpdater) {
                super(view, dataSetUpdater);
                this.titleView = view.findViewById(R.id.text_view_title);
                this.summaryView = view.findViewById(R.id.text_view_summary);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter dataSetUpdater,
                                   RecyclerView.ViewHolder holder,
                                   int position, List payloads) {
            InternalAppSizeViewHolder vh = (InternalAppSizeViewHolder) holder;
            // replace removes every occurrence of the root string, not only the leading one.
            vh.titleView.setText(mInfo.path.replace(mRootPath, ""));

            // formatFileSize turns the byte count into a locale-aware string scaled to units such
            // as kB or MB.
            String size = Formatter.formatFileSize(getContext(), mInfo.size);
            vh.summaryView.setText(size);
        }

        @Override
        public InternalAppSizeViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater) {
            return new InternalAppSizeViewHolder(view, dataSetUpdater);
        }
    }

    // Recursively adds every file below the given directory as a list item.
    public final void collectFiles(final File path, final ArrayList<IFlexible> items) {
        File[] fiList = path.listFiles();
        // listFiles returns null when the path is not a readable directory; that case and an empty
        // folder both add nothing.
        if (fiList == null || fiList.length == 0) {
            return;
        }

        for (File file : fiList) {
            if (file.isDirectory()) {
                // Directories get no row of their own; only files, at any depth, are listed.
                collectFiles(file, items);
            } else {
                items.add(new InternalAppSizeItem(new FileInfo(file,
                        FileInfo.FileType.Unknown)));
            }
        }
    }
}
