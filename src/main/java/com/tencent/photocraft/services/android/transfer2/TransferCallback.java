package com.tencent.photocraft.services.android.transfer2;

import com.tencent.photocraft.client.ErrorReporter;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.TransferStatus;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.report.StatReporter;

/**
 * Per-file listener for one transfer task. Every callback checks cancelled first and then only
 * logs, so a cancelled task never touches the shared counters or sends notices.
 */
class TransferCallback extends TransferStatus {
    final String filePath;
    final long fileSize;
    final String fileName;
    final long pcId;
    final int albumId;
    final TransferTaskManagerThread manager;

    TransferCallback(TransferTaskManagerThread manager, String filePath, long fileSize, String fileName, long pcId, int albumId) {
        this.manager = manager;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.pcId = pcId;
        this.albumId = albumId;
    }

    @Override
    public void onProgress(boolean cancelled, int taskId, long idPc, long idPhone) {
        if (cancelled) {
            FileLogger.log("TransferTaskManagerThread.java", "onTransferBegin任务被取消,不做处理.taskId=" + taskId);
            return;
        }
        // Announces the file with zero bytes sent and done=false, so listeners see the file before
        // any progress for it arrives.
        ServiceCommandHandler.noticeFileTransfer(this.filePath, this.fileSize, 0L, 0, false);
        FileLogger.log("TransferTaskManagerThread.java", "开始传文件:fileTotal=" + AndroidGlobal.totalFileCount + ",fileOk=" + AndroidGlobal.sentFileCount + ",fileFailed=" + AndroidGlobal.failedFileCount + ",taskId=" + taskId + ",FfileSize=" + this.fileSize + ",FfileName=" + this.fileName);
    }

    @Override
    public void onProgressCount(boolean cancelled, int taskId, long idPc, long idPhone, int protocolType) {
        if (cancelled) {
            FileLogger.log("TransferTaskManagerThread.java", "onTransferReady任务被取消,不做处理.taskId=" + taskId);
            return;
        }
        FileLogger.log("TransferTaskManagerThread.java", "通道准备就绪:fileTotal=" + AndroidGlobal.totalFileCount + ",fileOk=" + AndroidGlobal.sentFileCount + ",fileFailed=" + AndroidGlobal.failedFileCount + ",taskId=" + taskId + ",FfileSize=" + this.fileSize + ",FfileName=" + this.fileName + ",方式=" + TransferStatus.describeConnection(protocolType));
    }

    /**
     * Final result for one file. manager.failureCount counts failures in a row: a success
     * resets it to 0 and every failure adds one.
     */
    @Override
    public void onProgressDetail(boolean cancelled, int taskId, long idPc, long idPhone, int status, int protocolType, int errorCode) {
        if (cancelled) {
            FileLogger.log("TransferTaskManagerThread.java", "onTransferEnd任务被取消,不做处理.taskId=" + taskId);
            return;
        }
        AndroidGlobal.beforeTransfer = false;
        FileLogger.log("TransferTaskManagerThread.java", "传文件完成:taskId=" + taskId + ",iResult=" + status + ",描述=" + TransferStatus.describeResultCode(status) + ",方式=" + TransferStatus.describeConnection(protocolType));
        // On success the DB record is marked done, scannedFileCount drops by one and the time of
        // this success is stored.
        if (status == 0) {
            this.manager.failureCount = 0;
            AndroidGlobal.dbHelper.markTransferDone(this.pcId, this.albumId, this.fileName);
            AndroidGlobal.scannedFileCount--;
            ServicesStatusStore.saveLastTransferTime(AndroidGlobal.serviceContext, System.currentTimeMillis());
        } else {
            // Only -4 deletes the DB record; every other failure leaves it in place.
            if (-4 == status) {
                AndroidGlobal.dbHelper.deleteTransfer(this.pcId, this.albumId, this.fileName);
                FileLogger.log("TransferTaskManagerThread.java", "文件打开或校验失败,删除DB记录:" + this.fileName);
            }
            this.manager.failureCount++;
            boolean isAbnormal = false;
            // Worked count: for -10 the global stop comes on the 11th failure in a row, or sooner
            // if CommonUtils flags errorCode as fatal. Any other status stops on the 3rd failure,
            // when failureCount 3 > 2.
            if (-10 == status) {
                if (CommonUtils.isSpecialCode(errorCode) || this.manager.failureCount > 10) {
                    isAbnormal = true;
                }
            } else if (this.manager.failureCount > 2) {
                isAbnormal = true;
            }
            // Global stop. The queue is aborted and scannedFileCount forced to 0 before the
            // notice, so listeners already see the stopped state.
            if (isAbnormal) {
                AndroidGlobal.taskManager.abortAll();
                AndroidGlobal.needTry = true;
                AndroidGlobal.scannedFileCount = 0;
                FileLogger.log("TransferTaskManagerThread.java", "全局任务停止:错误码=" + errorCode + ",连续错误=" + this.manager.failureCount + ",iResult=" + status);
                ServiceCommandHandler.noticeTransferStatusChange();
            }
            AndroidGlobal.failedFileCount++;
            // Same threshold as the non -10 case, so a -10 run of 3 to 10 failures sets isReady
            // without a global stop.
            if (this.manager.failureCount > 2) {
                AndroidGlobal.isReady = true;
            }
        }
        ServicesStatusStore.saveTransferCounts(AndroidGlobal.serviceContext, AndroidGlobal.scannedFileCount, AndroidGlobal.waitForBackupFileCount, AndroidGlobal.newForBackupFileCount);
        // Reports sent bytes as the full fileSize with done=true on success and on failure alike;
        // only status tells them apart.
        ServiceCommandHandler.noticeFileTransfer(this.filePath, this.fileSize, this.fileSize, status, true);
        // Type 1 counts as a photo and type 2 as a video; any other type counts as neither.
        int imageType = CommonUtils.mediaType(this.fileName);
        if (imageType == 1) {
            AndroidGlobal.sentPhotoCount++;
        } else if (imageType == 2) {
            AndroidGlobal.sentVideoCount++;
        }
        AndroidGlobal.sentFileCount++;
        if (status != 0) {
            ErrorReporter.reportErrorLog();
        }
        // Runs for every result that was not cancelled, success or failure.
        StatReporter.getInstance().reportTransferResult(idPc, idPhone, status, protocolType, errorCode);
    }

    /**
     * Progress notices go out only while CommonUtils.isNewSecond() is true, with offset passed as
     * the bytes sent.
     */
    @Override
    public void onProgressTotals(boolean cancelled, int taskId, long idPc, long idPhone, long fileSize, long offset) {
        if (cancelled) {
            FileLogger.log("TransferTaskManagerThread.java", "onTransferNext任务被取消,不做处理.taskId=" + taskId);
            return;
        }
        AndroidGlobal.beforeTransfer = false;
        if (CommonUtils.isNewSecond()) {
            ServiceCommandHandler.noticeFileTransfer(this.filePath, this.fileSize, offset, 0, false);
        }
    }

    /**
     * Only the first uncancelled call while isTransferring is false sets it and notifies. Later
     * calls do nothing until isTransferring is false again.
     */
    @Override
    public void onProgressFlagged(boolean cancelled, int taskId, long idPc, long idPhone, boolean uploadRequired, long size, long offset) {
        if (cancelled) {
            FileLogger.log("TransferTaskManagerThread.java", "onTransferFirst任务被取消,不做处理.taskId=" + taskId);
        } else if (!AndroidGlobal.isTransferring) {
            AndroidGlobal.isTransferring = true;
            AndroidGlobal.beforeTransfer = false;
            ServiceCommandHandler.noticeTransferStatusChange();
        }
    }
}
