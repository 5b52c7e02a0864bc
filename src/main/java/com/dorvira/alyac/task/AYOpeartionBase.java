/*
 * Base for one unit of work run by a task: subclasses implement doSomething, returning false to
 * end the task early, and call checkPaused and runOnUiThreadDelay from the worker thread. The
 * owning task injects the label, status, intent receiver, listener, and a Handler with a semaphore
 * that it shares across all of its operations. The worker takes that semaphore's permit and either
 * hands work to the handler or waits for a resume. It then blocks on a second acquire until the
 * other side releases.
 */
package com.dorvira.alyac.task;

import android.os.Handler;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 * 작업 단위에 대한 베이스 클래스
 *
 */
public abstract class AYOpeartionBase{
	/**
	 * Posted by runOnUiThreadDelay; the release in run unblocks the waiting worker, so an
	 * overriding run must still reach it.
	 */
	public abstract class AYRunnable implements Runnable{
		public void run(){
		    handlerHelper.release();
		}
	};
	
	int 							nOperationLabel = -1;
	AYTaskType.eTaskType            mType;
	IAYTaskStatus					taskStatus;
	IAYTaskIntentReceiver			IntentReceiver;
	AYOperationListener 			mStatusListener;

	Handler							mHandler;
	Semaphore                       handlerHelper;
	Runnable                        targetMainRun;
	/**
	 * Set just before checkPaused blocks and cleared by the single doResume that releases, so
	 * repeated resumes add at most one permit.
	 */
	final AtomicBoolean             mWaitingResume = new AtomicBoolean(false);

	public Semaphore getHandlerHelper(){
		return handlerHelper;
	}
	
	public Handler getHandler(){
		return mHandler;
	}
	
	public void setHandler(Handler Handler, Semaphore smp){
		mHandler      = Handler;
		handlerHelper = smp;
	}
	
	public abstract boolean doSomething();
	
	public void setTaskType(AYTaskType.eTaskType Type){
		mType = Type;
	}
	
	public AYTaskType.eTaskType getTaskType(){
		return mType;
	}
	
	public IAYTaskStatus getTaskStatus(){
		return taskStatus;
	}
	
	public void setTaskStatus(IAYTaskStatus taskStatus) {
		this.taskStatus = taskStatus;
	}

	
	public int getOperationLabel() {
		return nOperationLabel;
	}

	public void setOperationLabel(int OperationLabel) {
		nOperationLabel = OperationLabel;
	}

	
	public AYOperationListener getStatusListener() {
		return mStatusListener;
	}
		
	public void setStatusListener(AYOperationListener StatusListener) {
		mStatusListener = StatusListener;
	}

	public IAYTaskIntentReceiver getIntentReceiver() {
		return IntentReceiver;
	}

	public void setIntentReceiver(IAYTaskIntentReceiver intentReceiver) {
		IntentReceiver = intentReceiver;
	}
	
	/**
	 * Releases only if the task is no longer paused and the worker is waiting in checkPaused, so no
	 * extra permit is created.
	 */
	public void doResume(){
	    if(!taskStatus.isTaskPaused() && mWaitingResume.compareAndSet(true, false)){
	        handlerHelper.release();
	    }
	}
	
	public boolean getRunning(){
		return taskStatus.isTaskRunning();
	}
	
	protected void checkPaused(){
		if(taskStatus.isTaskPaused()){
			synchronized (this) {
                mWaitingResume.set(true);
                // Covers a resume that lands between the pause check and the flag: with one
                // permit, permits go from 1 to 2, both acquires bring them to 0, the release
                // restores 1, and the worker passes straight through.
                doResume();
                try {
                    handlerHelper.acquire();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if(getStatusListener() != null){
	                   mHandler.post(new Runnable(){
	                       public void run(){
	                           getStatusListener().onTaskPaused();
	                       }
	                   });
	            }
                // Blocks until doResume releases, then returns the permit for later posts.
                try {
                    handlerHelper.acquire();
                    handlerHelper.release();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(getStatusListener() != null){
                    mHandler.post(new Runnable(){
                        public void run(){
                            getStatusListener().onTaskResumed();
                        }
                    });
                }
			}
		}
	}
	
	public synchronized void runOnUiThreadDelay(long lDelay, AYRunnable rOpt){
        targetMainRun = rOpt;
        try {
            handlerHelper.acquire();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
       mHandler.postDelayed(targetMainRun, lDelay);
       // Waits for the AYRunnable to release, so the method returns only after that runnable has
       // run.
       try {
            handlerHelper.acquire();
            handlerHelper.release();
    	} catch (InterruptedException e) {
           e.printStackTrace();
        }
	 }
	
}
