/*
 * Wraps a native byte-pattern matcher: the constructor creates the native tree, adds every
 * pattern's bytes and builds it, and scanBytes runs the native search and returns the reported
 * ints as a set, so repeated ints collapse.
 */
package com.dorvira.alyac.engine.scan.file;

import com.dorvira.alyac.engine.scan.ScanEngine;
import com.dorvira.alyac.engine.scan.ScanPattern;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AYFilePatternScanEngine extends ScanEngine {


	public AYFilePatternScanEngine(ArrayList<ScanPattern> l)
	{
		MakeTree();
		 
		for(ScanPattern p : l) {	
			AddPattern(p.pattern);
		}

		Build();
	}
	
	@Override
	public final Set<Object> scanBytes(byte[] data) {
		int[] matches = goSearch(data);
		
		Set<Object> results = new HashSet<Object>();
		
		for (int m : matches) {
			results.add(m);
		}
		
		return results;
	}
	
	public native void MakeTree();
	
	public native void AddPattern(byte[] p);
	
	public native void Build();
	
	public native int[] goSearch(byte[] b);

	static {
		System.loadLibrary("FilePatternScanEngine");
	}
}
