/*
 * Handles replies for one TransferTaskThread by writing that thread's shared fields and waking its
 * loop through notifyLock. A non-zero header error code aborts the task with -10 before any body
 * is parsed. A type 6007 reply sets the starting offset, the upload flag and the fileId. A type
 * 6008 reply advances the acknowledged position only if it continues exactly where the last
 * acknowledgment ended; otherwise the task is aborted.
 */
package com.tencent.photocraft.services.android.transfer;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.transfer3.MessageHandler;
import com.tencent.photocraft.services.codec.ChunkResponse;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.codec.StartResponse;
import com.tencent.photocraft.services.process.FileLogger;

class ReceiveCallback extends MessageHandler {

	final TransferTaskThread owner;

	ReceiveCallback(TransferTaskThread in_owner) {
		owner = in_owner;
	}

	// 针对接收的消息作出反应
	@Override
	public void onMessage(short type, long packetId, PcPacket pc, byte[] content) {

		// Replies carry the task id in packetId; replies for other tasks are dropped.
		if (owner.taskId != packetId) {
			return;
		}

		if (pc.head.getErrorCode() != 0) {
			owner.resultCode = -10;
			owner.aborted = true;
			FileLogger.log("TransferTaskThread.java","getErrCode=" + pc.head.getErrorCode());
			owner.errorCode=pc.head.getErrorCode();
			return;
		}

		// Every accepted reply refreshes lastPacketTime. This keeps the sending loop's 30-second
		// silence check from ending the task.
		owner.lastPacketTime = System.currentTimeMillis();

		StartResponse sreq = null;
		ChunkResponse chunkResp=null;
		if (type == 6007) {
			FileLogger.log("TransferTaskThread.java","传输first收到回包");
			try {
				sreq = StartResponse.parseFrom(content);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}

			if (sreq != null && sreq.getTag() == 239400021) {
				FileLogger.log("TransferTaskThread.java","是否需要上传:" + sreq.isUploadRequired() + " 开始位置:"+ sreq.getStartPosition());

				// Both positions start at the offset from the reply. An upload resumes from there,
				// and the one-megabyte window of unacknowledged data starts empty.
				owner.currentPosition = sreq.getStartPosition();
				owner.receivedPosition = owner.currentPosition;
				owner.uploadRequired = sreq.isUploadRequired();
				owner.fileId=sreq.getFileId();

				// The sending loop reads needUpload after its wait, so this flag must be set
				// before the notify that follows.
				owner.needUpload = true;
				
				synchronized (owner.notifyLock) {
					owner.notifyLock.notify();
				}
			}
		} else if (type == 6008) {
			
			try {
				chunkResp = ChunkResponse.parseFrom(content);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
			
			if (chunkResp != null) {
				if (chunkResp.getTag() != 239400021) {
					return;
				}
			}else
			{
				return;
			}
			
			long	lStartPosition=chunkResp.getStartPosition();
			long	lDataLen=chunkResp.getDataLength();
			
			// Acknowledgments must arrive in order. With receivedPosition at 20480, a reply
			// starting at 20480 with length 10240 moves it to 30720. A reply starting anywhere
			// else ends the task with -7.
			if (owner.receivedPosition==lStartPosition)
			{
				owner.receivedPosition=owner.receivedPosition+lDataLen;
				owner.progressPending=true;
			}else
			{
				FileLogger.log("TransferTaskThread.java","传输next收到回包:传输过程中有丢包,lStartPosition="+lStartPosition+",mReceivedPosition="+owner.receivedPosition+",lDataLen="+lDataLen);
				owner.resultCode=-7;
				owner.aborted=true;
			}

			synchronized (owner.notifyLock) {
				owner.notifyLock.notify();
			}
		}
		
		
	}
}
