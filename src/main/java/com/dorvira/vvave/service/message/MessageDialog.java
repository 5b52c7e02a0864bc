package com.dorvira.vvave.service.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pushed message laid out into a vertical container: title, subtitle, body, link, caption, the
 * content of the kind, then one button per Params button and the footer. A button reports to the
 * callback with the message id, type and level.
 */
public abstract class MessageDialog {
	protected final int id;
	protected final String message;
	protected final String fromId;
	protected final Params params;
	protected final Context context;
	protected final MessageCallback listener;

	protected MessageDialog(int id, String message, String fromId, Params params, Context context, MessageCallback listener) {
		this.id = id;
		this.message = message;
		this.fromId = fromId;
		this.params = params;
		this.context = context;
		this.listener = listener;
	}

	/** Adds what this kind of message shows between the texts and the buttons. */
	protected abstract void addContent(LinearLayout container);

	/** The text passed with a pressed button: null unless the kind collects one. */
	protected String getSelectedText() {
		return null;
	}

	public void show(LinearLayout container) {
		addText(container, params.getTitle());
		addText(container, params.getSubtitle());
		addText(container, params.getBody());
		addText(container, params.getLink());
		addText(container, params.getCaption());
		addContent(container);
		for (int i = 0; i < params.getButtonCount(); i++) {
			final Button button = params.getButton(i);
			if (button == null) {
				continue;
			}
			android.widget.Button view = new android.widget.Button(context);
			view.setText(button.getText());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onButtonSelected(id, params.getMessageType(), params.getLevel(), button, getSelectedText());
				}
			});
			container.addView(view);
		}
		addText(container, params.getFooter());
	}

	protected final void addText(LinearLayout container, String text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}
		TextView view = new TextView(context);
		view.setText(text);
		container.addView(view);
	}
}
