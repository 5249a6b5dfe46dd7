package com.tencent.photocraft.services.android.transfer2;

import com.tencent.photocraft.services.android.transfer3.TransferStatus;

/**
 * Per-file data handed from scanAndStart to TransferTaskThread. Some fields hold other values than
 * their names: fileSize gets lastScanTime, sentBytes gets getStartTime, createTime gets
 * getSizeBytes. The thread reads them by position, so change both sides together.
 */
public class TransferTaskInfo {

	public int getTaskId() {
		return taskId;
	}

	public long getFileSize() {
		return fileSize;
	}

	public TransferStatus getCallback() {
		return callback;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setCallback(TransferStatus callback) {
		this.callback = callback;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setResumable(boolean resumable) {
		this.resumable = resumable;
	}

	public boolean isResumable() {
		return resumable;
	}

	public long getOwnerId() {
		return ownerId;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public void setOwnerId(long uinId) {
		this.ownerId = uinId;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	public boolean isFirst() {
		return first;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public String getMd5() {
		return md5;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public long getSentBytes() {
		return sentBytes;
	}

	public String getUploadDir() {
		return uploadDir;
	}

	public void setSentBytes(long sentBytes) {
		this.sentBytes = sentBytes;
	}

	public void setUploadDir(String uploadDir) {
		this.uploadDir = uploadDir;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	int taskId;
	long fileSize;
	TransferStatus callback;
	String localPath;
	/**
	 * scanAndStart always sets false; the flag goes to every progress callback.
	 */
	boolean resumable=false;
	
	/**
	 * True only for the first file of a scan; that task waits for the auxiliary connection.
	 */
	boolean first;
	long ownerId;
	String remotePath;
	long modifyTime;
	long sentBytes;
	String md5;
	long createTime;
	String uploadDir;
}
