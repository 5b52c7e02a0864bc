package app.safety.status;

import android.content.Context;

import java.util.ArrayList;

import app.cleanup.JunkGroup;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.event.ParamMap;
import app.filecleaner.ui.FileCleanGroupBuilder.CleanCategory;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import safety.issue.SizeIssue;
import safety.issue.TextProvider;

public final class JunkFileEvaluator extends CachedIssueEvaluator implements SizeIssue, CountIssue, TextProvider {

	public long totalSize;
	public ArrayList<JunkGroup> fileGroups;

	@Override
	public final IssueStatus doEvaluateStatus(Context context) {
		// The task reports back through this map, and TotalSize and the group list are read from
		// it right after start returns.
		ParamMap paramMap = new ParamMap(JunkFileEvaluator.class);
		paramMap.put(ParamKey.FileCleanAction, Integer.valueOf(2));
		TaskRegistry.FileCleaning.getTask("JUNK_FILE_CLEANER_CLEAR", false).start(paramMap);

		// A missing TotalSize counts as 0, which gives Normal.
		long fileSize = paramMap.getLong(ParamKey.TotalSize, 0L);
		
		totalSize = fileSize;
		
		if (paramMap.containsKey(ParamKey.FileCleanDefaultGroupList)) {
			// Without this key, fileGroups stays null, so getCount returns 0 and getText returns
			// an empty string.
			fileGroups = (ArrayList<JunkGroup>) paramMap.get(ParamKey.FileCleanDefaultGroupList);
		} else {
			fileGroups = null;
		}
		
		// more than 50 MB of junk files
		if (fileSize > 52428800L) {
			return IssueStatus.Dangerous;
		} else if (fileSize > 0L) {
			return IssueStatus.Warning;
		} else {
			return IssueStatus.Normal;
		}
	}
	
	/*
	 * Implement CountIssue interface
	 * (non-Javadoc)
	 * @see safety.issue.CountIssue#getCount()
	 * 
	 * total : total junk file group count
	 */
	@Override
	public int getCount() {
		int total = 0;
		if(fileGroups != null){
			total = fileGroups.size();
		}

		return total;
	}

	/*
	 * Implement SizeIssue interface
	 * (non-Javadoc)
	 * @see safety.issue.SizeIssue#getSize()
	 * 
	 * totalSize : total junk file group size
	 */
	@Override
	public long getSize() {
		return totalSize;
	}
	
	/*
	 * Implement TextProvider interface
	 * (non-Javadoc)
	 * @see safety.issue.TextProvider#getText(android.content.Context)
	 */
	@Override
	public String getText(Context context) {
		String text = "";
		if(fileGroups != null && !fileGroups.isEmpty()){
			JunkGroup junkGroup = fileGroups.get(0);
			// The text is the header title of the first group's category.
			text = CleanCategory.titleOf(CleanCategory.categoryOf(junkGroup), context);
		}
		
		return text;
	}
}
