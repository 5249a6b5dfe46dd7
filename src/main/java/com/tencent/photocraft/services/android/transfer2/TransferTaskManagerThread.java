/*
 * Queues upload tasks and runs them one at a time. scanAndStart loads pending files from the
 * database into TransferTaskInfo objects and queues them with addTask. run wakes every 10 seconds,
 * or earlier on notify, and moves the head of the queue into TransferTaskPool whenever the pool
 * holds no task. Each finished task calls onTaskFinished, which removes it from the pool and wakes
 * run. The last task of a batch reports completion and releases the wake lock, and needTry is set
 * again if files remain. abortAll empties both the queue and the pool.
 */
package com.tencent.photocraft.services.android.transfer2;

import android.os.PowerManager;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.android.transfer.C2CThread;
import com.tencent.photocraft.services.database.TransferStats;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TransferTaskManagerThread extends Thread
{

	/**
	 * Partial wake lock that keeps the CPU running while the screen is off. addTask acquires it;
	 * onTaskFinished at the end of a batch, or abortAll while tasks are still queued, releases it.
	 */
	PowerManager.WakeLock 	wakeLock			= null;//锁屏锁
	
	
    private TransferTaskPool scheduler=new TransferTaskPool(this,this);
    private Object lock=new Object();
    /**
     * Raw list holding TransferTaskInfo objects in scan order. dispatchNext removes from the
     * front.
     */
    private List pendingTasks=Collections.synchronizedList(new ArrayList());
    int failureCount=0;
    
    public TransferTaskManagerThread()
    {
    	PowerManager powerManager = (PowerManager) AndroidGlobal.serviceContext.getSystemService(AndroidGlobal.serviceContext.POWER_SERVICE);
    	wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
    	
    }
    
    private void sleepSeconds(int seconds) {
    	synchronized (lock) {
    	        try {
					lock.wait(seconds * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
    }
    
    /**
     * Publishes the queue length to leftNumber, then moves one task only when the pool is empty.
     * It returns true after a move, so the loop in run calls it again. That second call returns
     * false until the moved task finishes.
     */
    private synchronized boolean dispatchNext()
    {
    	boolean dispatched=false;
    	int activeCount=scheduler.getTaskCount();
    	
    	AndroidGlobal.leftNumber=pendingTasks.size();
    	
    	if (activeCount<1 && pendingTasks.size()>0) {
    	  TransferTaskInfo taskInfo=(TransferTaskInfo) pendingTasks.remove(0);
          scheduler.addTask(taskInfo.getTaskId(), taskInfo);
          dispatched=true;
		}
    	
    	
        return dispatched;
    }
    
    

    // 唤醒管理线程
    private void wakeUp() {
        synchronized (lock) {
            lock.notify();
        }
    }
    
    /**
     * @Function 获取系统电源锁
     */
    private void acquireWakeLock()
    {
		FileLogger.log("TransferTaskManagerThread.java","获取电源锁:getSysPowerLock");
    	
        wakeLock.acquire();	
    }
    
    /**
     * @Function 释放系统电源锁
     */
    private void releaseWakeLock()
    {
    	FileLogger.log("TransferTaskManagerThread.java","释放电源锁:releaseSysPowerLock");
        wakeLock.release();
    }
    
    /**
     * Sends the task-done message and releases the wake lock only while tasks are still queued. It
     * then clears the queue, cancels the pool, stores zero scanned files and marks transfer as
     * stopped.
     */
    public synchronized void abortAll() {
    	
    	if (pendingTasks.size()>0) {
    			
			int iRet = C2CThread.sendTaskDone(CommonUtils
					.nextSequence(),
						AndroidGlobal.pcId, AndroidGlobal.phoneId);

			FileLogger.log("TransferTaskManagerThread.java",
					"异常退出上报结果:iRet=" + iRet);

			releaseWakeLock();
			
		}
    					
        failureCount=0;
        pendingTasks.clear();
        scheduler.cancelAll();
        
        ServicesStatusStore.saveTransferCounts(AndroidGlobal.serviceContext, 0, AndroidGlobal.waitForBackupFileCount,
        		AndroidGlobal.newForBackupFileCount);
        AndroidGlobal.isTransferring=false;
        ServiceCommandHandler.noticeTransferStatusChange();
        
    }
    
    /**
     * The wake lock is acquired only when the queue is empty at the moment of adding. Later adds
     * in the same scan do not acquire it again.
     */
    public synchronized void addTask(TransferTaskInfo taskInfo) {
		if(pendingTasks.size()==0)
		{
			acquireWakeLock();
		}
		pendingTasks.add(taskInfo);
		
	}

 
	/**
	 * The whole body runs under this object's monitor, like addTask, dispatchNext and
	 * onTaskFinished. A scan and a dispatch from this object therefore never interleave.
	 */
	public void scanAndStart(boolean isCheckConnection)
	{
		synchronized (this) {

			// 权限和运行环境检查
			StringBuffer statusMessage = new StringBuffer();
			int canTransfer = AndroidGlobal.appendStatusMessage(statusMessage);
			// 初始化了beforeTransfer状态 如果是-1004和-1006则会不处理 保持-1004 和-1006上一次的beforeTransfer状态
			if (canTransfer != 0 && canTransfer != -1006 && canTransfer != -1004) {
				AndroidGlobal.beforeTransfer = false;
				ServiceCommandHandler.noticeTransferStatusChange();
			}

			// needTry is consumed here, so one request starts one scan. onTaskFinished sets it
			// again while files are still waiting.
			if (AndroidGlobal.needTry && canTransfer == 0) {
				AndroidGlobal.transferError = false;
				AndroidGlobal.needTry = false;

				ArrayList resultTransferList = new ArrayList();
				HashMap albumNames = new HashMap();
				// key:albumId
				HashMap albumPaths = new HashMap();

				// 开始扫描文件
				AndroidGlobal.dbHelper.loadPendingTransfers(AndroidGlobal.pcId, resultTransferList,
						albumNames, albumPaths);

				ServiceCommandHandler.noticeStartBackup();

				// Clearing first makes a rescan replace the queue rather than append to it.
				pendingTasks.clear();
				AndroidGlobal.scannedFileCount = resultTransferList.size();
				AndroidGlobal.waitForBackupFileCount = resultTransferList.size();

				if (AndroidGlobal.waitForBackupFileCount == 0) {
					AndroidGlobal.beforeTransfer = false; // 如果为0不是准备上传状态 界面显示 备份没有需要上传的文件
				} else {
					AndroidGlobal.beforeTransfer = true;
				}

				ServicesStatusStore.saveTransferCounts(AndroidGlobal.serviceContext, AndroidGlobal.scannedFileCount,AndroidGlobal.waitForBackupFileCount,AndroidGlobal.newForBackupFileCount);

				FileLogger.log("TransferTaskManagerThread.java","有新的文件需要上传,启动上传流程...待传个数:"+ AndroidGlobal.waitForBackupFileCount );

				// 对于本次加入的条目，需要加入上报的数目
				AndroidGlobal.totalFileCount = resultTransferList.size();
				AndroidGlobal.failedFileCount = 0;
				AndroidGlobal.sentFileCount = 0;
				AndroidGlobal.totalPhotoCount = 0;
				AndroidGlobal.sentPhotoCount = 0;
				AndroidGlobal.totalVideoCount = 0;
				AndroidGlobal.sentVideoCount = 0;

				for (int i = 0; i < resultTransferList.size(); i++) {
					TransferStats transferStats = (TransferStats) resultTransferList
							.get(i);

					// Media type 1 counts as a photo and 2 as a video. Any other type counts only
					// toward totalFileCount.
					int type = CommonUtils.mediaType(transferStats.getName());
					if (type == 1) {
						AndroidGlobal.totalPhotoCount++;
					} else if (type == 2) {
						AndroidGlobal.totalVideoCount++;
					}

					TransferTaskInfo taskInfo=new TransferTaskInfo();

					if (i == 0) {
						taskInfo.setFirst(true);
					} else {
						taskInfo.setFirst(false);
					}

					taskInfo.setTaskId(CommonUtils.nextSequence());
					taskInfo.setResumable(false);
					taskInfo.setPcId(AndroidGlobal.pcId);
					taskInfo.setPhoneId(AndroidGlobal.phoneId);

					// albumPaths is keyed by album id. An album path "dir" and name "a.jpg" give
					// "dir/a.jpg".
					String filePath = (String) albumPaths.get(transferStats.getAlbumId())+ "/" + transferStats.getName();
					taskInfo.setLocalPath(filePath);
					taskInfo.setModifyTime(transferStats.getTimestamp());
					taskInfo.setFileSize(transferStats.getFileSize());
					taskInfo.setCrc64( transferStats.getCrc64());
					taskInfo.setFileName(transferStats.getName());
					// albumNames is looked up with a boxed Integer album id.
					taskInfo.setAlbumName((String) albumNames.get(Integer.valueOf(transferStats.getAlbumId())));
					taskInfo.setExtraInfo("");
					
					taskInfo.setCallback(new TransferCallback(this,filePath,transferStats.getFileSize(),transferStats.getName(),AndroidGlobal.pcId,transferStats.getAlbumId()));

					AndroidGlobal.taskManager.addTask(taskInfo);

				}

				// Wakes run at once so the first task does not wait for the 10-second tick.
				AndroidGlobal.taskManager.wakeUp();
				
			} else {
				
				FileLogger.log("TransferTaskManagerThread.java","不满足上传条件:needTry="+ AndroidGlobal.needTry
										+ ",canTransfer=" + canTransfer+ " 原因:" + statusMessage.toString());
			}

			if (isCheckConnection) {
				if (AndroidGlobal.isReadyToBackup())
					AndroidGlobal.ensureCloudConnection();
			}

		}
	}
    
    /**
     * The pool still counts the finishing task, because removeTask runs only at the end. A count
     * of 1 with an empty queue therefore means this is the last task of the batch.
     */
    public synchronized void onTaskFinished(TransferTaskInfo taskInfo) {
		
    	if (scheduler.getTaskCount()==1&&pendingTasks.size()==0) {
			int iRet = C2CThread.sendTaskDone(CommonUtils.nextSequence(),
					AndroidGlobal.pcId, AndroidGlobal.phoneId);

			ServicesStatusStore.saveTransferCounts(AndroidGlobal.serviceContext, 0, AndroidGlobal.waitForBackupFileCount,
					AndroidGlobal.newForBackupFileCount);
			
			ServiceCommandHandler.noticeTransferFinish();

			// Files still waiting set needTry again so the next scanAndStart retries them. Any
			// failure also raises transferError.
			if (AndroidGlobal.waitForBackupFileCount > 0) {
				AndroidGlobal.needTry = true;
				if (AndroidGlobal.failedFileCount > 0)
					AndroidGlobal.transferError = true;
			}

			FileLogger.log("TransferTaskManagerThread.java", "正常退出上报结果:iRet=" + iRet + ",waitCount="
					+ AndroidGlobal.waitForBackupFileCount + ",needTry=" + AndroidGlobal.needTry);
			releaseWakeLock();
			AndroidGlobal.isTransferring=false;
			ServiceCommandHandler.noticeTransferStatusChange();
		}

		scheduler.removeTask(taskInfo.getTaskId());

		wakeUp();
	}
    
    @Override
    public void run() {
        // 管理线程的主体,不停地检查调度器的空闲任务空间,把排在前面的任务安排上
        while (true) {
            // wakeUp cuts this wait short. The inner loop then dispatches until dispatchNext
            // returns false.
            sleepSeconds(10);

            while (dispatchNext()) {

            }
        }

    }

	
}
