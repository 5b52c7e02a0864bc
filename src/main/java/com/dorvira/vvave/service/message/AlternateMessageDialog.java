package com.dorvira.vvave.service.message;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A message that offers its entries as choices; the chosen entry's text goes with the pressed
 * button (null when none is chosen).
 */
public class AlternateMessageDialog extends MessageDialog {
	private RadioGroup choices;

	public AlternateMessageDialog(int id, String message, String fromId, Params params, Context context, MessageCallback listener) {
		super(id, message, fromId, params, context, listener);
	}

	@Override
	protected void addContent(LinearLayout container) {
		addText(container, message);
		choices = new RadioGroup(context);
		for (int i = 0; i < params.getStringCount(); i++) {
			RadioButton choice = new RadioButton(context);
			choice.setId(i + 1);
			choice.setText(params.getEntryText(i));
			choices.addView(choice);
		}
		container.addView(choices);
	}

	@Override
	protected String getSelectedText() {
		if (choices == null || choices.getCheckedRadioButtonId() <= 0) {
			return null;
		}
		return params.getEntryText(choices.getCheckedRadioButtonId() - 1);
	}
}
