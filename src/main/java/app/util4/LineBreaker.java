/*
 * Splits a one-line text into two lines near its middle. The predicate given to apply decides
 * which characters may break the line. When it is the very PunctuationPredicate this breaker
 * holds, the newline goes after the punctuation mark and the space after it is dropped; for any
 * other predicate the matching character itself becomes the newline. If no break fits, the text is
 * returned unchanged.
 */
package app.util4;

import com.google.common.base.Predicate;
import com.google.common.base.Function;

public final class LineBreaker implements Function<Predicate<Character>, CharSequence>
{
	public final CharSequence text;
	public final PunctuationPredicate punctuationPredicate;

	public LineBreaker(CharSequence text, PunctuationPredicate punctuationPredicate)
	{
		this.text = text;
		this.punctuationPredicate = punctuationPredicate;
	}

	@Override
	public CharSequence apply(Predicate<Character> condition)
	{
		final int centerIndex = text.length() / 2;
		// Identity comparison: only the held instance counts as punctuation mode, and then
		// spaceGap skips both the mark and its space.
		final int spaceGap = (condition == punctuationPredicate) ? 2 : 1;

		// The middle character is tried first. An empty text makes charAt throw here.
		if(condition.apply(text.charAt(centerIndex)))
		{
			if(condition == punctuationPredicate)
			{
				if(centerIndex < text.length() - 1)
				{
					if(text.charAt(centerIndex + 1) == ' ')
					{
						return text.subSequence(0, centerIndex + 1)
						+ "\n"
						+ text.subSequence(centerIndex + spaceGap, text.length());
					}
				}
			}
			else
			{
				// For "ab cd", the center index is 2, a space, so the result is "ab\ncd".
				return text.subSequence(0, centerIndex)
				+ "\n"
				+ text.subSequence(centerIndex + 1, text.length());
			}
		}

		// Scans outward one step at a time, left side before right. The first match ends the
		// search: it splits only if a space follows it, otherwise the loop stops.
		for(int i = centerIndex - 1, j = centerIndex + 1; i >= 0 && j < text.length() - 1; i--, j++)
		{
			if(condition.apply(text.charAt(i)))
			{
				if(text.charAt(i + 1) == ' ')
				{
					return text.subSequence(0, i + 1)
					+ "\n"
					+ text.subSequence(i + spaceGap, text.length());
				}

				break;
			}

			if(condition.apply(text.charAt(j)))
			{
				if(text.charAt(j + 1) == ' ')
				{
					return text.subSequence(0, j + 1)
					+ "\n"
					+ text.subSequence(j + spaceGap, text.length());
				}

				break;
			}
		}

		return text;
	}
}
