/*
 * Holds, through unchecked getter and setter pairs, everything one upload task needs: ids, local
 * path, size, checksum, names, flags and the progress callback.
 */
package com.tencent.photocraft.services.android.transfer2;

import com.tencent.photocraft.services.android.transfer3.TransferStatus;

/**
 * Per-file data handed from scanAndStart to TransferTaskThread.
 */
public class TransferTaskInfo {

	public int getTaskId() {
		return taskId;
	}

	public long getPcId() {
		return pcId;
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

	public void setPcId(long pcId) {
		this.pcId = pcId;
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

	public long getPhoneId() {
		return phoneId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setPhoneId(long phoneId) {
		this.phoneId = phoneId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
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

	public String getAlbumName() {
		return albumName;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public long getCrc64() {
		return crc64;
	}

	public void setCrc64(long crc64) {
		this.crc64 = crc64;
	}

	/**
	 * scanAndStart sets this from CommonUtils.nextSequence(). It is the packet id that
	 * ReceiveCallback compares against, and the key in the task pool.
	 */
	int taskId;
	long pcId;
	TransferStatus callback;
	/**
	 * Built as the album path, "/", and the file name. LocalFileReader opens this path, and it is
	 * also sent as the file path in the start request.
	 */
	String localPath;
	/**
	 * scanAndStart also sets this to false. Its value goes with every progress callback.
	 */
	boolean resumable=false;
	
	/**
	 * scanAndStart sets this only for the first file of a scan. It makes run wait up to three
	 * seconds for the direct client before sending.
	 */
	boolean first;
	long phoneId;
	String fileName;
	long modifyTime;
	long fileSize;
	String albumName;
	/**
	 * Sent in the start request alongside size and modify time.
	 */
	long crc64;
	/**
	 * scanAndStart always sets this to an empty string.
	 */
	String extraInfo;
}
