package com.dorvira.vvave.service.message;

import android.content.Context;
import android.widget.LinearLayout;

/** A message of texts and buttons only; the message text itself goes under the body. */
public class DefaultMessageDialog extends MessageDialog {
	public DefaultMessageDialog(int id, String message, String fromId, Params params, Context context, MessageCallback listener) {
		super(id, message, fromId, params, context, listener);
	}

	@Override
	protected void addContent(LinearLayout container) {
		addText(container, message);
	}
}
