/*
 * A predicate that is true only for the plain space character ' '.
 */
package app.util4;

import com.google.common.base.Predicate;

public final class SpaceCharPredicate implements Predicate<Character>
{
	@Override
	public boolean apply(Character character)
	{
		return character == ' ';
	}
}
