/*
 * Runs queued Runnables on new threads, keeping at most a set number alive at once (3 by default).
 * pushTask appends to a FIFO queue and notifies. A spector thread started by the constructor takes
 * each task through getTask, waits until getActiveThread reports a free slot, then starts a thread
 * for it. Queue access and thread counting share this object's monitor, and the end flag is
 * checked only at the top of the loop.
 */
package com.dorvira.alyac.task;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AYTaskCollection implements IAYTaskCollection {

    private static int DEFAULT_THREAD_CAPACITY = 3;

    private List<Thread> mThreadList;
    private Queue<Runnable> mTaskQue;
    private int mThreadCapacity;
    private Thread mSpecThread;
    private boolean bEndFlag = false;
    private boolean mInit;

    public boolean getInit() {
        synchronized(this){
            return this.mInit;
        }
    }

    public void setInit(boolean init) {
        synchronized (this) {
            this.mInit = init;
        }
    }

    public boolean getEndFlag() {
        return bEndFlag;
    }

    public void setEndFlag(boolean endFlag) {
        this.bEndFlag = endFlag;
    }

    public Thread.State getSpectorState(){
        return mSpecThread.getState();
    }
    
    /**
     * True while the spector sits in getTask's untimed wait on an empty queue; the capacity wait
     * shows as TIMED_WAITING instead.
     */
    public boolean isSpectorBlocked(){
        return getSpectorState() == Thread.State.WAITING;
    }
    
    public void stopSpectorThread(){
        this.setEndFlag(true);
    }

    // 대기열의 작업을 꺼내 동시 실행 스레드 수 한도 안에서 실행한다
    private class SpectorThread extends Thread{
        public void run(){
            while(!bEndFlag){
                Runnable nextTask = getTask();
                // With capacity 3 and three live threads, 3 >= 3 holds, so it rechecks each second
                // until one terminates.
                while(getActiveThread() >= mThreadCapacity){
                    try {
                        synchronized (this) {
                            // The class never notifies this thread's own monitor, so this acts as
                            // a one-second sleep.
                            this.wait(1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Thread now = new Thread(nextTask);
                now.start();
                mThreadList.add(now);
            }
        }
    }

    public AYTaskCollection() {
        mThreadCapacity = DEFAULT_THREAD_CAPACITY;
        doThis();
    }

    public AYTaskCollection(int nCapacity){
        mThreadCapacity = nCapacity;
        mInit = false;
        doThis();
    }

    private void doThis(){
        mTaskQue = new LinkedList<Runnable>();
        mThreadList = new LinkedList<Thread>();
        synchronized(this){
            mSpecThread = new SpectorThread();
            mSpecThread.start();
            // 감시 스레드가 이 객체의 락을 기다릴 때까지 대기한다
            while(mSpecThread.getState() != Thread.State.BLOCKED);
            // The spector is now blocked entering the synchronized getTask, so it is running
            // before init is reported.
            setInit(true);
        }
    }

    public synchronized int getActiveThread(){
        int ret = 0;
        List<Thread> delLst = new LinkedList<Thread>();
        for(Thread now : mThreadList){
            // Terminated threads are collected and removed after the loop, so the list isn't
            // changed during iteration.
            if(now.getState() != Thread.State.TERMINATED){
                ret++;
            }else{
                delLst.add(now);
            }
        }
        for(Thread now : delLst){
            mThreadList.remove(now);
        }
        return ret;
    }

    @Override
    synchronized public void pushTask(Runnable task) {
        mTaskQue.add(task);
        this.notify();
    }

    synchronized public Runnable getTask(){
        while(mTaskQue.size() <= 0){
            try {
                this.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return mTaskQue.poll();
    }
}
