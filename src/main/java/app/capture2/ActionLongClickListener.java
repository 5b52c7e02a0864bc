package app.capture2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;
import com.dorvira.alyac.screenshot.ui.MediaStoreImageSaver;

import app.media.DalteNiaItem;

import app.telvator.PhotoListAdapter;

import app.toast.ToastUtils;

/**
 * The types of receiver and argument depend on action. For 0 they are the capture activity and a
 * Uri; otherwise the photo list adapter and a DalteNiaItem. A mismatch throws ClassCastException.
 */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Object receiver;
    public final Object argument;
    public final int action;

    public ActionLongClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    // 0: deletes the captured image for testing, other: forwards the long click to the photo list.
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        switch (this.action) {
            case 0:
                Context context = (MediaProjectionCapturedActivity) this.receiver;
                MediaProjectionCapturedActivity.Companion companion = MediaProjectionCapturedActivity.Companion;
                MediaStoreImageSaver.Companion companion2 = MediaStoreImageSaver.Companion;
                Uri imageUri = (Uri) this.argument;
                String msg = companion2.deleteImage(context, imageUri) > 0 ? "테스트 용 이미지 삭제 성공" : "테스트 용 이미지 삭제 실패";
                ToastUtils.showToast(context.getApplicationContext(), msg, 0);
                // Always consumes the long click, whether or not the deletion succeeded.
                return true;
            default:
                int viewType = PhotoListAdapter.PhotoViewHolder.DEFAULT_FLAG;
                PhotoListAdapter photoListAdapter = (PhotoListAdapter) this.receiver;
                DalteNiaItem p = (DalteNiaItem) this.argument;
                // The photo list callback decides whether the long click is consumed.
                return ((Boolean) photoListAdapter.onItemLongClick.invoke(p)).booleanValue();
        }
    }
}
