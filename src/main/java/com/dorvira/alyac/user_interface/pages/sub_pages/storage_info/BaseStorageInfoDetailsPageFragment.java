/*
 * Base for storage detail lists that each show one kind of file. Subclasses name their item type
 * and supply three sort methods, which this class drives from a header spinner. The spinner
 * position and sortType share the SORT_TYPE constants, so the resource array must list size, name
 * and time in that order. A tap on an image or video row hands its whole group to the image viewer
 * page through an event. Audio and other files go to an outside app through an ACTION_VIEW intent
 * that grants read permission on a content uri.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import intents.ActionType;
import butterknife.BindView;

import com.dorvira.alyac.R;
import app.util4.FileUtils;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.AbstractFileInfoDetailsPageFragment;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.ImageViewerPageFragment;
import com.dorvira.alyac.user_interface.resource_provider.expandable_recycler_view.common.ExpandableItem;

import app.filecleaner.FileItem;

import filegroup.FileGroupHeader;

import eu.davidea.fastscroller.FastScroller;

import dialog.DialogAction;

import java.io.File;

import app.event.ParamMap;

import listitem.ChildItem;
import listitem.ListItem;

import app.toast.ToastUtils;

import section.SectionItem;

import app.log.Logger2;

public abstract class BaseStorageInfoDetailsPageFragment extends AbstractFileInfoDetailsPageFragment {
	public static final int SORT_TYPE_SIZE = 0;
	public static final int SORT_TYPE_NAME = 1;
	public static final int SORT_TYPE_TIME = 2;

	@BindView(R.id.spinner_list_header)
	public Spinner mSpinner;

	@BindView(R.id.fast_scroller)
	public FastScroller mFastScroller;

	/**
	 * Holds the current sort, shared by the spinner listener and setupSortSpinner; it starts at
	 * size.
	 */
	public int sortType = SORT_TYPE_SIZE;

	public abstract ExpandableItem.ItemType getViewType();
	public abstract void sortBySize();
	public abstract void sortByName();
	public abstract void sortByTime();


	@Override
	public void setupSortSpinner() {
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.file_sort_type_menu, R.layout.controlbar_spinner_item);
		adapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Reselecting the current sort does nothing. This also keeps
				// setSelection(sortType) at setup from sorting the list a second time.
				if(sortType == position) return;

				sortType = position;

				switch(position) {
					case SORT_TYPE_SIZE:
						sortBySize();
						break;
					case SORT_TYPE_NAME:
						sortByName();
						break;
					case SORT_TYPE_TIME:
						sortByTime();
						break;

				}

				// scroll to top
				mRecyclerView.scrollToPosition(0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		mSpinner.setSelection(sortType);
	}

	/**
	 * Looks up the MIME type from the file name's extension and returns an empty string when there
	 * is none. MimeTypeMap may return null for an extension it does not know, so callers must
	 * handle both cases.
	 */
	public final String getMimeType(File file) {
		String extention = FileUtils.getExtention(file.getName());
		if(TextUtils.isEmpty(extention)) return "";
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extention);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Clears the checked flag on every group before the page shows, so no selection carries
		// over.
		for (ExpandableItem group : getItemList()){
			group.checked = false;
		}

		// Then asks for a dialog by sending a RequestDialog event through a new DialogAction.
		new DialogAction().startAction(new Event(EventType.RequestDialog));
	}

	@Override
	public void onEvent(final Event event) {
		super.onEvent(event);
	}

	@Override
	public boolean onItemClick(View v, int position){
		ListItem item = (ListItem) getAdapter().getItem(position);
		// Section header rows open nothing.
		if(item instanceof SectionItem){
			return false;
		}

		ExpandableItem.ItemType viewType = getViewType();
		switch (viewType) {
			case Image:
			case Video: {
				ListItem listItem = (ListItem) getAdapter().getItem(position);
				if(listItem == null) break;
				FileGroupHeader fileGroupHeader = (FileGroupHeader) ((ChildItem) listItem).getHeader();
				// The index inside the group is the row's global position minus the header's
				// position, minus one for the header row itself. With the header at 5 and a tap at
				// 8, the index is 2.
				int imageFilePosition = position - getAdapter().getGlobalPositionOf(fileGroupHeader)-1;

				// The viewer reads the group's files from a static list, so that list is set
				// before the page is started.
				ImageViewerPageFragment.setCurrentImageFileInfoList(fileGroupHeader.getSubItems());

				Bundle bundle = new Bundle();
				bundle.putInt("EXTRA_IMAGE_POSITION", imageFilePosition);
				bundle.putInt(
						"EXTRA_IMAGE_TYPE",
						getViewType() == ExpandableItem.ItemType.Image ? ImageViewerPageFragment.IMAGE_TYPE_PICTURE : ImageViewerPageFragment.IMAGE_TYPE_VIDEO
				);

				ParamMap eventParams = new ParamMap(this.getClass());
				eventParams.put(ParamKey.IntentExtra, bundle);
				ActionType.ShowImageViewerPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
				break;
			}
			case Audio: {
				if (!(item instanceof FileItem)){
					break;
				}

				FileItem fileItem = (FileItem) item;
				String filePath = fileItem.getFileInfo().path;
				File audioFile = new File(filePath);
				// FileUtils.getUriForFile turns the path into a uri that the other app reads under
				// FLAG_GRANT_READ_URI_PERMISSION. NEW_TASK starts that app in its own task.
				Uri audioUri = FileUtils.getUriForFile(getContext(), audioFile);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(audioUri, "audio/*");
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException exception) {
					ToastUtils.showToast(getContext(), R.string.external_application_execute_exception_message);
					Logger2.exception(exception);
				}

				break;
			}
			default: {
				if (!(item instanceof FileItem)){
					break;
				}

				FileItem fileItem = (FileItem) item;
				String filePath = fileItem.getFileInfo().path;
				File otherFile = new File(filePath);
				Uri otherUri = FileUtils.getUriForFile(getContext(), otherFile);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

				String mimeType = TextUtils.isEmpty(getMimeType(otherFile)) ? "*/*" : getMimeType(otherFile);
				intent.setDataAndType(otherUri, mimeType);

				try {
					startActivity(intent);
				} catch (ActivityNotFoundException exception) {
					ToastUtils.showToast(getContext(), R.string.external_application_execute_exception_message);
					Logger2.exception(exception);
				}
				break;
			}
		}

		// Always returns false, even after a file has been opened.
		return false;
	}
}
