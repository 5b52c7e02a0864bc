package com.dorvira.alyac.task;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.dorvira.alyac.AYApp;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 하나의 작업(Task)에 대한 기본 클래스
 *   
 *   OS Ui Thread에 대응해서 'Sync' Task를 두번째 라인에 선언 및 동작시 해야되는 경우
 *   @See AYOpeartionBase void runOnUiThreadDelay(long lDelay, AYRunnable rOpt) 
 *   AYoperationBase의 해당 함수를 이용해야한다
 *   Runnable을 직접 사용하면 쓰레드에 문제가 생길 수 있다.
 *    
 *   오퍼레이션의 시작과 종료는 등록된 리스너로 각각 통지된다
 *   
 *   기본 동작의 유형은 차일드 클래스에서 하위 오퍼레이션으로 무조건 셋팅해야 한다
 *   - 스레드 동작에서 동기화 문제를 관리하기 위해서이다
 *   - Task에서 락을 거는 경우는 아래와 같다
 *     1. pause/restart 동작시
 *     2. UI Thread 구동시
 */
public class AYTask extends AYTaskController implements Runnable, IAYTaskStatus, IAYTaskIntentReceiver 
{
    //테스크의 오퍼레이션 레이블 카운팅
	AtomicInteger                    nTaskCnt = new AtomicInteger();
	
	//상태변경 통지를 바인딩하기 위한 리스너
	AYTaskStatusListener	         mTaskListener;
	
	//진행 과정을 바인딩하기 위한 리스너
	AYOperationListener              mOperationListener;
	
	//리시버 필터
	IntentFilter                     mMsgFilter;

	// 동기/비동기 동작 타입
	AYTaskType.eTaskType		     mType;

	//오퍼레이션 리스트
	ArrayList<AYOpeartionBase>       mOperation;
	
	//강제 종료된 테스크인가?
	boolean                          ForceExited;

	//UI 핸들러
	Handler                          mHandler;
	
	// 핸들러 핼퍼  
	Semaphore                        handlerHelper;

	// 마지막 메시지 
    Intent                           lastReceivedIntent;
	
	public Semaphore getHandlerHelper(){
		return handlerHelper;
	}
	
	/**
	 * The label is the list index, because pushOperation assigns the size before adding.
	 */
	public AYOpeartionBase getOperation(int label){
		return mOperation.get(label);
	}
	
	/**
	 * One permit, shared with every pushed operation, keeps handler callbacks in step with the
	 * worker thread.
	 */
	public AYTask(Handler Handelr){
		mOperation = new ArrayList<AYOpeartionBase>();
		mHandler   = Handelr;
		handlerHelper = new Semaphore(1);
	}
	
	@Override
	public void onIntentReceived(Intent intent) {
	    lastReceivedIntent = intent;
	   
		if(getRunning() && intent != null){
	        try {
	            handlerHelper.acquire();
	        } catch (InterruptedException e1) {
	            e1.printStackTrace();
	        }
    	    if(mMsgFilter.matchAction(intent.getAction())){
                  mHandler.post(new Runnable(){
                      public void run(){
                          // Reads the field when it runs, not the intent passed to this call.
                          mTaskListener.onReceiveMessage(lastReceivedIntent);
                          handlerHelper.release();
                      }
                  });
        	      
    	    } else {
    	        // 처리할 메시지가 없으면 바로 락을 해제한다
    	        handlerHelper.release();
    	    }
    	    // Waits for the posted runnable's release, then returns the permit.
    	    try {
                handlerHelper.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
    	    handlerHelper.release();
		}
	}
	
	@Override
	public void onAsyncIntentReceived(final Intent intent) {
        lastReceivedIntent = intent;
        
		if(getRunning() && intent != null){
            if(mMsgFilter.matchAction(intent.getAction())){
                mHandler.post(new Runnable(){
                    public void run(){
                        mTaskListener.onReceiveMessage(intent);
                    }
                });               
            }
		}
	}

	@Override
	public void onSendIntent(Intent intent) {
		AYApp.getInstance().sendBroadcast(intent);
	}
	
	public AYTask addAction(String Message){
	    if(mMsgFilter == null)
	        mMsgFilter = new IntentFilter();
        
		mMsgFilter.addAction(Message);
		return this;
	}
	
	
	
	public AYTaskStatusListener getTaskListener() {
		return mTaskListener;
	}

	public AYTask setTaskListener(AYTaskStatusListener taskListener) {
		this.mTaskListener = taskListener;
		return this;
	}
	
	public AYOperationListener getOperationListener() {
		return mOperationListener;
	}

	public AYTask setOperationListener(AYOperationListener operationListener) {
		this.mOperationListener = operationListener;
		return this;
	}

	/**
	 * Must be called before the task runs. Labels are 0, 1, 2 in push order.
	 */
	public AYTask pushOperation(AYOpeartionBase Operation){
		//오퍼레이션 리스너를 부여한다
		Operation.setStatusListener(mOperationListener);
		Operation.setIntentReceiver(this);
		Operation.setTaskStatus(this);
		//오퍼레이션 레이블을 부여한다
		Operation.setOperationLabel(getOperationSize());
		// 이것은 핸들러에 대한 설정이다
		Operation.setHandler(mHandler, handlerHelper);
		//오퍼레이션 리스트에 집어넣는다
		mOperation.add(Operation);
		return this;
	}
	
	private void setTaskType(AYTaskType.eTaskType Type){
		mType = Type;
	}
	
	public AYTaskType.eTaskType getTaskType(){
		return mType;
	}
	
	public int getOperationSize(){
		return mOperation.size();
	}
	
	/**
	 * Each start and end callback is posted and waited for, so listener calls and operation code
	 * never overlap. The finish callback is not waited for.
	 */
	public void run() {
		setRunning(true);
		// 오퍼레이션이 FALSE를 리턴했을경우 
		// 강제종료사유가 발생
		boolean bForced = false;
		// 1. 오퍼레이션 시작.
		for(AYOpeartionBase now : mOperation){
			// Kept for getRunningTaskLabel and read by the posted callbacks. The waits keep it
			// from changing underneath them.
			nTaskCnt.set(now.getOperationLabel());
			getPaused();
			//시작이벤트 콜백을 한다
			try {
                handlerHelper.acquire();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
			mHandler.post(new Runnable(){
				public void run(){
					if(mTaskListener != null)
				    	mTaskListener.onOperationStart(nTaskCnt.get());
					handlerHelper.release();
				}
			});
            // Waits until onOperationStart has run before doSomething starts.
            try {
                handlerHelper.acquire();
                handlerHelper.release();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
			//Operation에 현재 스레드의 타입을 부여한다(동기/비동기)
			now.setTaskType(getTaskType());
			//실제 코딩 작업 부분, 오퍼레이션베이스의 doSomething 오버라이딩
			if(!now.doSomething()){
				bForced = true;
			}
			
	    	//종료이벤트 콜백을 한다
		    try {
                handlerHelper.acquire();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
			mHandler.post(new Runnable(){
				public void run(){
					if(mTaskListener != null)
				    	mTaskListener.onOperationEnd(nTaskCnt.get());
                    handlerHelper.release();
				}
			});
            try {
                handlerHelper.acquire();
                handlerHelper.release();
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
			//중지되었거나 강제종료 사유가 있으면 루프를 빠져나간다.
			if(!getRunning() || bForced)
				break;
		}
	
		//ForceExited: 강제종료 사유 여부판단 플래그
		ForceExited = !getRunning() || bForced;
		//테스크 종료 콜백을 한다
        mHandler.post(new Runnable(){
			public void run(){
				if(mTaskListener != null)
			    	mTaskListener.onTaskFinished(ForceExited);
			}
		});
		setRunning(false);
	}
	
	/**
	 * Runs on a thread from the app's task collection.
	 */
	public AYTask startAsyncTask(){
		setTaskType(AYTaskType.eTaskType.ASync);
	    AYApp.getInstance().getThreadCollection().pushTask(this);
	    return this;
	}
	
	/**
	 * Runs on the caller's thread and blocks until every operation ends. The caller must not be
	 * mHandler's thread, since each step waits for a post there.
	 */
	public void startTask(){
		setTaskType(AYTaskType.eTaskType.Sync);
		// 코드에서 컨트롤 할 경우 사용
		run();
	}
	
	/**
	 * Returns -1 only when the count has reached the size. With no operations, 0 >= 0 gives -1.
	 */
	public int getRunningTaskLabel(){
		int nCnt = nTaskCnt.get();
		return nCnt >= getOperationSize() ? -1 : nCnt;
	}

	@Override
	public boolean isTaskPaused() {
		return getPaused();
	}

	@Override
	public boolean isTaskRunning() {
		return getRunning();
	}

	@Override
	public void doFinish() {
		// Clears running before resuming, so a paused operation wakes and the loop exits after it.
		if(getRunning()){
			setRunning(false);
			if(getPaused()){
				doResume();
			}
		}
	}

	@Override
	public void doPause() {
		if(!getPaused())
			setPaused(true);
	}

	@Override
	public void doResume() {
		// Wakes the operation at the current label if it is blocked in checkPaused.
		if(getPaused()){
			setPaused(false);
			mOperation.get(getRunningTaskLabel()).doResume();
		}
	}
}
