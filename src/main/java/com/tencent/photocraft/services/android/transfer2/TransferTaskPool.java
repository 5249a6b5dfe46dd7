package com.tencent.photocraft.services.android.transfer2;

import com.tencent.photocraft.services.android.transfer.TransferTaskThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds one TransferTaskThread per task ID. Every method locks the pool, so add, remove and cancel
 * never interleave.
 */
class TransferTaskPool {
    final TransferTaskManagerThread owner;
    private HashMap runningTasks;
    private TransferTaskManagerThread notifier;

    public TransferTaskPool(TransferTaskManagerThread manager, TransferTaskManagerThread notifier){
        this.owner = manager;
        this.runningTasks = new HashMap();
        this.notifier = notifier;
    }

    public synchronized int getTaskCount() {
        return runningTasks.size();
    }

    /**
     * Marks each task resumable and then forgets it. Nothing here stops the threads themselves.
     */
    public synchronized void cancelAll() {
        Iterator iter = runningTasks.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            TransferTaskThread taskThread = (TransferTaskThread) entry.getValue();
            taskThread.taskInfo.setResumable(true);
        }
        runningTasks.clear();
    }

    public synchronized void removeTask(Integer taskID){
        this.runningTasks.remove(taskID);
    }

    /**
     * An ID already present is ignored, so adding the same ID twice never starts a second thread.
     */
    public synchronized void addTask(Integer taskID,TransferTaskInfo taskInfo){
        if(!this.runningTasks.containsKey(taskID)){
            TransferTaskThread taskThread = new TransferTaskThread(taskInfo,this.notifier);
            taskThread.start();
            this.runningTasks.put(taskID,taskThread);
        }
    }
}
