/*
 * Holds a task's running and paused flags, each read and written inside a block synchronized on
 * that flag's own AtomicBoolean; subclasses implement finish, pause and resume on top of them.
 */
package com.dorvira.alyac.task;

import java.util.concurrent.atomic.AtomicBoolean;

abstract public class AYTaskController {

	AtomicBoolean    mPaused;
	AtomicBoolean    mRunning;

	public AYTaskController(){
		mPaused  = new AtomicBoolean(false);
		mRunning = new AtomicBoolean(false);
	}
	
	public boolean getRunning(){
		boolean ret = false;
		synchronized(mRunning){
			ret = mRunning.get();
		}
		return ret;
	}
	
	public void setRunning(boolean Running){
		synchronized (mRunning) {
			mRunning.set(Running);
		}
	}
	
	public boolean getPaused(){
		boolean ret = false;
		synchronized(mPaused){
			ret = mPaused.get();
		}
		return ret;
	}

	public void setPaused(boolean bFlag){
		synchronized (mPaused) {
			mPaused.set(bFlag);
		}
	}
	
	public abstract void doFinish();
	public abstract void doPause();
	public abstract void doResume();
}
