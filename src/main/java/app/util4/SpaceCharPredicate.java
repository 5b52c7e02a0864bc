package app.util4;

import m40.s1_2;

public final class SpaceCharPredicate implements s1_2<Character>
{
	/**
	 * Matches only the plain space, not tabs or other whitespace.
	 */
	@Override
	public boolean apply(Character character)
	{
		return character == ' ';
	}
}
