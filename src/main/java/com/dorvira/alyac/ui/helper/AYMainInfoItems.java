/*
 * Supplies the rows of the main info list. Each nested class implements ListItemBase and turns its
 * counters into display text from string resources, which are looked up through AYApp on every
 * call. The list adapter reads getTitleString, getRowString(0), getRowString(1) and getBtnString
 * for each row and picks the click action from the concrete class. ScanItemStatus selects which
 * status phrase ScanItem appends. Counts are plain ints set through constructors or setters with
 * no range checks.
 */
package com.dorvira.alyac.ui.helper;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.util.AYDataUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;

public abstract class AYMainInfoItems 
{	
	/**
	 * Contract for a list row: a title, body lines addressed by an index, and a button label.
	 */
	public static interface ListItemBase {
		public String getBtnString();
		public String getRowString(int nIdx);
		public String getTitleString();
	}
	
	public static class ScanItem implements ListItemBase {
		
		ScanItemStatus mStatus;
		int mInfectCount;
		
		public ScanItem(ScanItemStatus Status, int InfectCount)
		{
			setStatus(Status);
			setInfectCount(InfectCount);
		}
		public ScanItemStatus getStatus() {
			return mStatus;
		}
		public void setStatus(ScanItemStatus Status) {
			this.mStatus = Status;
		}
		public int getInfectCount() {
			return mInfectCount;
		}
		public void setInfectCount(int InfectCount) {
			this.mInfectCount = InfectCount;
		}
		
		@Override
		public String getBtnString() 
		{
			return AYApp.getInstance().getString(R.string.label_main_info_scan_btn);
		}
		
		@Override
		public String getRowString(int nIdx) {
			// Index 0 gives the status line; any other index gives the infection-count line.
			if(nIdx == 0)
			{
				String oState = AYApp.getInstance().getString(R.string.label_main_info_scan_body1);
				// Appends the phrase for the current status to the body1 prefix; for example,
				// DANGER yields the body1 string followed by the danger string.
				switch (getStatus()) {
					case SAFE:
						oState += AYApp.getInstance().getString(R.string.label_main_info_scan_safe);
						break;
					case NORMAL:
						oState += AYApp.getInstance().getString(R.string.label_main_info_scan_normal);
						break;
					case DANGER:
						oState += AYApp.getInstance().getString(R.string.label_main_info_scan_danger);
						break;
					default:
						AYLogUtilMgr.printException(new NullPointerException("appendString Is Null"));
						return null;
				}
				return oState;
			}
			else
			{
				// For an infection count of 3 this is the body2 prefix followed by
				// AYDataUtilMgr.toString(3).
				String oLast = AYApp.getInstance().getString(R.string.label_main_info_scan_body2);
				oLast += AYDataUtilMgr.toString(getInfectCount());
				return oLast;
			}
		}
		@Override
		public String getTitleString() {
			return AYApp.getInstance().getString(R.string.label_main_info_scan_title);
		}
	}
	
	public static class AppItem implements ListItemBase {
		
		int mDangerCount;
		int mEntireCount;
		
		public AppItem(int DangerCount, int EntireCount)
		{
			setDangerCount(DangerCount);
			setEntireCount(EntireCount);
		}
		public int getDangerCount() 
		{
			return mDangerCount;
		}

		public void setDangerCount(int DangerCount) 
		{
			this.mDangerCount = DangerCount;
		}
		public int getEntireCount() 
		{
			return mEntireCount;
		}
		public void setEntireCount(int EntireCount) 
		{
			this.mEntireCount = EntireCount;
		}
		
		@Override
		public String getBtnString() 
		{
			return AYApp.getInstance().getString(R.string.label_main_info_app_btn);
		}
		@Override
		public String getRowString(int nIdx) {
			
			// Index 0 shows the danger count and every other index shows the entire count, so
			// AppItem(3, 3) shows both prefixes each followed by the text for 3.
			if(nIdx == 0)
			{
				String oDanger = AYApp.getInstance().getString(R.string.label_main_info_app_body1);
				oDanger += AYDataUtilMgr.toString(getDangerCount());
				
				return oDanger;
			}
			else
			{
				String oEntire = AYApp.getInstance().getString(R.string.label_main_info_app_body2);
				oEntire += AYDataUtilMgr.toString(getEntireCount());
				
				return oEntire;
			}
		}
		@Override
		public String getTitleString() {
			return AYApp.getInstance().getString(R.string.label_main_info_app_title);
		}
	}
	
	public static class RunAppItem implements ListItemBase {
		
		int RunningCount;
		
		public RunAppItem(int RunningCount) 
		{
			this.RunningCount = RunningCount;
		}

		public int getRunningCount() {
			return RunningCount;
		}

		public void setRunningCount(int RunningCount) {
			this.RunningCount = RunningCount;
		}
		
		/**
		 * Uses the same button and title strings as AppItem, so both rows show the same label and
		 * heading.
		 */
		@Override
		public String getBtnString() 
		{
			return AYApp.getInstance().getString(R.string.label_main_info_app_btn);
		}
		@Override
		public String getRowString(int idx) {
				String oRunning = AYApp.getInstance().getString(R.string.label_main_info_runapp_body1);
				oRunning += AYDataUtilMgr.toString(getRunningCount());
				
				return oRunning;
		}
		@Override
		public String getTitleString() {
			return AYApp.getInstance().getString(R.string.label_main_info_app_title);
		}
	}
	
	public static class SpamItem implements ListItemBase {
		
		int mBlockCount;
		int mPatternCount;
		
		public SpamItem(int BlockCount, int PatternCount)
		{
			setBlockCount(BlockCount);
			setPatternCount(PatternCount);
		}
		public int getBlockCount() 
		{
			return mBlockCount;
		}
		public void setBlockCount(int BlockCount) 
		{
			this.mBlockCount = BlockCount;
		}
		public int getPatternCount() 
		{
			return mPatternCount;
		}
		public void setPatternCount(int PatternCount) 
		{
			this.mPatternCount = PatternCount;
		}
		
		@Override
		public String getBtnString() 
		{
			return AYApp.getInstance().getString(R.string.label_main_info_spam_btn);
		}

		@Override
		public String getRowString(int nIdx) {
			// Index 0 gives the blocked count; any other index gives the pattern count.
			if(nIdx == 0)
			{
				String oBlock = AYApp.getInstance().getString(R.string.label_main_info_spam_body1);
				oBlock += AYDataUtilMgr.toString(getBlockCount());
				
				return oBlock;
			}
			else
			{
				String oPattern = AYApp.getInstance().getString(R.string.label_main_info_spam_body2);
				oPattern += AYDataUtilMgr.toString(getPatternCount());
				
				return oPattern;
			}
		}

		@Override
		public String getTitleString() {
			return AYApp.getInstance().getString(R.string.label_main_info_spam_title);
		}
	}
	
	/**
	 * ScanItem.getRowString maps each of these three values to its own phrase.
	 */
	public static enum ScanItemStatus
	{
		SAFE, NORMAL, DANGER;
	}
	
}
