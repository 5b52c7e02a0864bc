package app.util4;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.regex.Pattern;

public class StringUtils
{
	/**
	 * Matches a paired tag with content, a self-closing tag, or a named entity such as &amp;,
	 * anywhere in the text.
	 */
	public static final Pattern HTML_PATTERN = Pattern.compile("(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)|(&[a-zA-Z][a-zA-Z0-9]+;)", Pattern.DOTALL);

	/**
	 * The path must not be null. One trailing separator is stripped, e.g. "/a/b.txt/" gives
	 * "b.txt", or "b" without the extension. A dot counts only after the last separator, e.g.
	 * "/a.d/b" gives "b".
	 */
	public static String extractFileName(String filePath, boolean shouldIncludeExtension)
	{
		// Nothing to do for the empty string or the empty path.
		// Return the path as is when it has a separator only.
		if(filePath.isEmpty() || (filePath.length() == 1 && filePath.charAt(0) == File.separatorChar))
		{
			return filePath;
		}

		if(filePath.charAt(filePath.length() - 1) == File.separatorChar)
		{
			int tempResult = filePath.length() - 1;
			filePath = filePath.substring(0, tempResult);
		}

		int startPos = filePath.lastIndexOf(File.separatorChar);
		int endPos = filePath.lastIndexOf('.');

		if(startPos == -1)
		{
			if(shouldIncludeExtension == false && endPos != -1)
			{
				// With no separator, only the last extension goes, e.g. "x.tar.gz" gives "x.tar".
				return filePath.substring(0, endPos);
			}
			else
			{
				return filePath;
			}
		}
		else if(shouldIncludeExtension == false && endPos != -1 && startPos < endPos)
		{
			return filePath.substring(startPos + 1, endPos);
		}
		else
		{
			return filePath.substring(startPos + 1);
		}
	}

	/**
	 * Keeps the directory part and cuts at the last dot anywhere in the path, e.g. "/a/b.txt"
	 * gives "/a/b". Null gives "".
	 */
	public static String extractFileName(String filePath)
	{
		if(filePath == null || filePath.isEmpty())
		{
			return "";
		}

		int pos = filePath.lastIndexOf('.');
		if(pos != -1)
		{
			return filePath.substring(0, pos);
		}

		return filePath;
	}

	@Deprecated
	public static int getInternalStringId(String stringName)
	{
		return Resources.getSystem().getIdentifier(stringName, "string", "android");
	}

	public static boolean isHtml(String source)
	{
		return (source != null) ? HTML_PATTERN.matcher(source).find() : false;
	}

	public static CharSequence splitHalf(Context context, CharSequence list)
	{
		// A newline at index 0 does not count as already split.
		if(list.toString().indexOf('\n') > 0)
		{
			return list;
		}

		if(list.length() < 3)
		{
			return list;
		}

		PunctuationPredicate punctuationPredicate = new PunctuationPredicate(context);
		SpaceCharPredicate spaceCharPredicate = new SpaceCharPredicate();
		LineBreaker lineBreaker = new LineBreaker(list, punctuationPredicate);

		int twoMoreCount = 0;
		for(int i = 0; i < list.length(); i++)
		{
			// If punctuation is followed by a space character.
			// OR the punctuation is placed at the end of a string.
			if(punctuationPredicate.apply(list.charAt(i)) && ((i < list.length() - 1 && list.charAt(i + 1) == ' ') || i == list.length() - 1))
			{
				twoMoreCount += 1;
			}
		}

		// Exactly two clause-ending marks (followed by a space or at the end) break at
		// punctuation; any other count breaks at a space.
		if(twoMoreCount == 2)
		{
			return lineBreaker.apply(punctuationPredicate);
		}

		return lineBreaker.apply(spaceCharPredicate);
	}

	/** Joins the values' texts in order; null is written as "null". */
	public static String concat(Object... parts)
	{
		StringBuilder sb = new StringBuilder();
		for (Object part : parts)
			sb.append(part);
		return sb.toString();
	}

	/** A Bundle holding one string under the given key. */
	public static android.os.Bundle createBundle(String key, String value)
	{
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	/** Joins two path parts with exactly one '/' between them, e.g. ("/a/", "//b") gives "/a/b". */
	public static String joinPath(String parent, String child)
	{
		String head = parent == null ? "" : parent.replaceAll("/+$", "");
		String tail = child == null ? "" : child.replaceAll("^/+", "");
		return head + "/" + tail;
	}
}
