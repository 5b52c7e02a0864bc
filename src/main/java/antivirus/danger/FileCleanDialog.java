/*
 * Bottom-banner dialog that lists leftover directories of an app and deletes them when the
 * positive button is pressed. bindInfo reads the app name, total size and path list from the
 * event's bundle, fills the top message and the path list, and keeps the size and paths in fields.
 * onClickPositiveButton later uses those same fields to delete each path, request a file scan and
 * show a toast with the size. bindInfo must therefore run before the positive button is handled.
 */
package antivirus.danger;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BottomBannerDialog;
import app.dialog.DialogInfo;
import app.event.ParamKey;
import app.model.HtmlUtils;
import app.toast.ToastUtils;
import app.util4.BaseFileUtils;
import uk.DividerItemDecoration;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model.PathItem;
import app.format.FileSizeFormatter;
import eu.davidea.flexibleadapter.FlexibleAdapter;

public class FileCleanDialog extends BottomBannerDialog {
    public static final String EXTRA_TOTAL_SIZE = "EXTRA_TOTAL_SIZE";
    public static final String EXTRA_APP_NAME = "EXTRA_APP_NAME";
    public static final String EXTRA_DIR_PATH_LIST = "EXTRA_DIR_PATH_LIST";
    public TypefaceTextView topMessageView;
    public TypefaceTextView detailListView;
    public RecyclerView pathListView;

    /**
     * Filled by bindInfo and read again by onClickPositiveButton; nothing else in this class
     * changes them.
     */
    public long totalSize;
    public ArrayList<String> pathList;
    public boolean expanded;

    public FileCleanDialog(Context context) {super(context);}

    /**
     * 다이얼로그 정보 바인드
     *
     * @param dialogInfo 정보
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void bindInfo(DialogInfo dialogInfo) {
        super.bindInfo(dialogInfo);

        /* init components */
        View body = bodyView;
        TypefaceTextView topMessageView = body.findViewById(R.id.text_view_top_message);
        TypefaceTextView detailListView = body.findViewById(R.id.text_view_detail_list);
        RecyclerView pathListView = body.findViewById(R.id.recycler_view_path_list);

        // The views are kept in fields because the toggle listener below is given the dialog, not
        // the views.
        this.topMessageView = topMessageView;
        this.detailListView = detailListView;
        this.pathListView = pathListView;

        // 리스트 펼치기/접기 버튼
        detailListView.setOnClickListener(new ExpandToggleListener(this));

        Event event = dialogInfo.getEvent();
        Bundle bundle = (Bundle) event.params.get(ParamKey.DialogBundleData);
        // The bundle is required; a dialog event without it throws here instead of showing an
        // empty dialog.
        if (bundle == null) {
            throw new IllegalArgumentException();
        }

        String appName = bundle.getString(EXTRA_APP_NAME);
        // Bundle.getLong returns 0 for a missing key, so an absent size shows as zero in both the
        // message and the toast.
        totalSize = bundle.getLong(EXTRA_TOTAL_SIZE);
        pathList = bundle.getStringArrayList(EXTRA_DIR_PATH_LIST);

        // The template takes the app name and the size as formatted by FileSizeFormatter, and the
        // text is parsed as HTML so markup in the string resource is rendered.
        String message = getContext().getString(R.string.file_clean_dialog_app_left_message, appName, FileSizeFormatter.formatFileSize(getContext(), totalSize));

        topMessageView.setText(HtmlUtils.fromHtml(message));

        // The list is sized to the path count, and each path string becomes one PathItem row, in
        // the order given by the bundle.
        List<PathItem> items = new ArrayList<>(pathList.size());
        for (String temp : pathList) {
            items.add(new PathItem("AP_" + pathList.size(), temp));
        }

        // The list scrolls with a smooth-scrolling linear layout, and a spacing divider is added
        // between rows.
        pathListView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        FlexibleAdapter<PathItem> listAdapter = new FlexibleAdapter<>(items);
        pathListView.setAdapter(listAdapter);
        pathListView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_space_17)));
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();

        // 실질적인 삭제처리 로직
        for (String path : pathList) {
            // Each path is deleted one by one in list order; afterwards all the same paths are
            // passed together to requestScanFile.
            BaseFileUtils.delete(path);
        }
        // The toast shows totalSize as read from the bundle; it is not recomputed from what delete
        // actually removed.
        BaseFileUtils.requestScanFile(getContext(), pathList.toArray(new String[pathList.size()]));

        /* Toast */
        ToastUtils.showToast(getContext(),
                HtmlUtils.fromHtml(getContext().getString(R.string.file_clean_toast_clean_complete, FileSizeFormatter.formatFileSize(getContext(), totalSize))));

    }
}
