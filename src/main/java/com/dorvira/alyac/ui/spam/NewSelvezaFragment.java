package com.dorvira.alyac.ui.spam;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.ui.helper.TabFragment;

/**
 * One detected message in the older spam screen: its sender, date, text and danger level. The
 * item comes from the "data" argument; "newItem" marks a detection that has just happened.
 */
public class NewSelvezaFragment extends TabFragment {
	private AYSelvezaItem item;
	private boolean newItem;

	/** Starts with no item; the arguments set afterwards give the one to show. */
	public void init() {
		item = null;
		newItem = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			item = args.getParcelable("data");
			newItem = args.getBoolean("newItem", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.new_selveza_fragment, container, false);
		view.findViewById(R.id.text_view_new_selveza_new_item).setVisibility(newItem ? View.VISIBLE : View.GONE);
		if (item == null) {
			return view;
		}
		item.setViewLabelTo((TextView) view.findViewById(R.id.text_view_new_selveza_number));
		item.setViewDate((TextView) view.findViewById(R.id.text_view_new_selveza_date));
		item.setViewContent((TextView) view.findViewById(R.id.text_view_new_selveza_content));
		item.setViewType((ImageView) view.findViewById(R.id.image_view_new_selveza_warning_level));
		TextView level = view.findViewById(R.id.text_view_new_selveza_warning_level);
		if (item.getType() == AYSelvezaItem.TYPE_DOUBT) {
			level.setText(Html.fromHtml(getString(R.string.new_selveza_dialog_warning_level_text)));
		} else if (item.getType() == AYSelvezaItem.TYPE_DANGER) {
			level.setText(Html.fromHtml(getString(R.string.new_selveza_dialog_dangerous_level_text)));
		} else {
			level.setVisibility(View.GONE);
		}
		return view;
	}
}
