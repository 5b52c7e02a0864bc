/*
 * Routes a click on a keyword row to one of two adapter callbacks, chosen by the kind fixed at
 * construction: kind 0 invokes the edit callback with the bound item, and any other value invokes
 * the delete callback.
 */
package app.block.ui;

import android.view.View;

import app.nordarex.NordaRexKeyword;

public final class DateHeaderClickListener implements View.OnClickListener {
	public final int kind;
	public final KeywordAdapter adapter;
	public final NordaRexKeyword item;

	public DateHeaderClickListener(KeywordAdapter adapter, NordaRexKeyword item, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		NordaRexKeyword item = this.item;
		KeywordAdapter adapter = this.adapter;
		switch (kind) {
			case 0:
				{
					int viewType = KeywordAdapter.KeywordViewHolder.VIEW_TYPE;
					adapter.onEditClick.invoke(item);
					return;
				}
			default:
				{
					int viewType = KeywordAdapter.KeywordViewHolder.VIEW_TYPE;
					adapter.onDeleteClick.invoke(item);
					return;
				}
		}
	}
}
