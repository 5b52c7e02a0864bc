/*
 * Gives DiffUtil a comparison between the adapter's current keyword list and a replacement list,
 * so only rows that changed are rebound.
 */
package app.block.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.nordarex.NordaRexKeyword;
import kotlin.jvm.internal.Intrinsics;

public final class DateHeaderDiffCallback extends DiffUtil.Callback {
	public final KeywordAdapter adapter;
	public final List newItems;

	public DateHeaderDiffCallback(KeywordAdapter adapter, List newItems) {
		this.adapter = adapter;
		this.newItems = newItems;
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		// Contents match only when the whole keyword is equal, so any changed field triggers a
		// rebind.
		return Intrinsics.areEqual(this.adapter.keywords.get(oldItemPosition), newItems.get(newItemPosition));
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		// Rows are the same item when their ids match, even if other fields differ, which lets
		// DiffUtil report a change or move instead of a remove and insert.
		NordaRexKeyword nordaRexKeyword = this.adapter.keywords.get(oldItemPosition);
		NordaRexKeyword nordaRexKeyword2 = (NordaRexKeyword) newItems.get(newItemPosition);
		return nordaRexKeyword.getId() == nordaRexKeyword2.getId();
	}

	@Override
	public int getNewListSize() {
		return newItems.size();
	}

	@Override
	public int getOldListSize() {
		// The old side is read live from the adapter, so its list must not be replaced until the
		// diff has been computed.
		return this.adapter.keywords.size();
	}
}
