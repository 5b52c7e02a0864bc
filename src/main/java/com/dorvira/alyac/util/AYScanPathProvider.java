/*
 * Hands out the root directory's entries one per call as absolute paths, with init rewinding to
 * the first.
 */
package com.dorvira.alyac.util;

import java.io.File;

public class AYScanPathProvider {
	String Paths[];
	int pos;
	
	public AYScanPathProvider() {
		File f = new File("/");
		Paths = f.list();
		pos = 0;
	}
	
	public void init()
	{
		pos = 0;
	}
	
	public String getNextPath()
	{
		if(pos == Paths.length)
			return null;
		else
		{
			String now = Paths[pos++];
			// These names return null while pos advances, so check isEnd.
			if(now.equals("sys") || now.equals("dev") || now.equals("proc") || now.equals("firstboot"))
			{
				return null;
			}
			now = "/" + now;
			return now;
		}
	}

	public boolean isEnd() {
		return pos == Paths.length;
	}
}
