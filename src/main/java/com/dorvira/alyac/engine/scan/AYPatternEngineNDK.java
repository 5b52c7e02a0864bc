/*
 * Pattern matcher backed by native methods: the constructor calls MakeTree, then AddPattern with
 * each pattern's bytes, then Build, before goSearch is used.
 */
package com.dorvira.alyac.engine.scan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AYPatternEngineNDK extends AYPatternEngine {
	public static native byte[] dummy(byte[] Input);

	public AYPatternEngineNDK(ArrayList<AYPatternInfo> Patterns) {
		MakeTree();
		for (AYPatternInfo now : Patterns) {
			AddPattern(now.getPatternData());
		}
		Build();
	}

	public native void MakeTree();

	public native void AddPattern(byte[] Pattern);

	public native void Build();

	public native int[] goSearch(byte[] Target);

	@Override
	public Set<Object> doMatching(byte[] Target, String TargetDir) {
		// Each int from goSearch is boxed into the set, so repeated values collapse into one.
		int[] Matched = goSearch(Target);
		Set<Object> ret = new HashSet<Object>();
		for (int now : Matched) {
			ret.add(now);
		}
		return ret;
	}
}
