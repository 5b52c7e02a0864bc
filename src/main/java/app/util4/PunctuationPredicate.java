/*
 * A character predicate that is true when the character appears in the punctuation string
 * resource, which is reread from the context on every call.
 */
package app.util4;

import android.content.Context;

import com.google.common.base.Predicate;
import app.resources2.ResourceIds;

public final class PunctuationPredicate implements Predicate<Character>
{
	public final Context context;
	
	public PunctuationPredicate(Context context)
	{
		this.context = context;
	}
	
	@Override
	public boolean apply(Character character)
	{
		return context.getResources().getString(ResourceIds.punctuations).indexOf(character) != -1;
	}
}
