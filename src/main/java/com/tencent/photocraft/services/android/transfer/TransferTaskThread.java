/*
 * Uploads one local file on its own thread. The loop in run attaches a channel, sends a report and
 * a start request once, and then streams chunks of up to 10 KB. Meanwhile ReceiveCallback writes
 * replies into this object's fields from another thread. The two sides share currentPosition,
 * receivedPosition, needUpload, progressPending, aborted and lastPacketTime, and the callback
 * wakes the loop through notifyLock. When the loop exits, whether on cancellation, a failed send
 * or read, an abort, 30 seconds of silence or full acknowledgment, run reports resultCode through
 * TransferStatus and hands the task back to the manager thread.
 */
package com.tencent.photocraft.services.android.transfer;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.TransferStatus;
import com.tencent.photocraft.services.android.transfer2.TransferTaskInfo;
import com.tencent.photocraft.services.android.transfer2.TransferTaskManagerThread;
import com.tencent.photocraft.services.codec.ChunkRequest;
import com.tencent.photocraft.services.codec.ChunkRequestBuilder;
import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.codec.ReportRequest;
import com.tencent.photocraft.services.codec.ReportRequestBuilder;
import com.tencent.photocraft.services.codec.StartRequest;
import com.tencent.photocraft.services.codec.StartRequestBuilder;
import com.tencent.photocraft.services.process.FileLogger;

public class TransferTaskThread extends C2CThread {

	TransferTaskManagerThread managerThread=null;
	public TransferTaskInfo taskInfo=null;
	
	
	/**
	 * Copies every task field into the main constructor and keeps the manager so run can call
	 * onTaskFinished at the end. run reads taskInfo.isResumable() and isFirst() from its first
	 * steps, so it needs the taskInfo field set here.
	 */
	public TransferTaskThread(TransferTaskInfo in_taskInfo,TransferTaskManagerThread in_managerThread) {
		this(in_taskInfo.getTaskId(), 
				in_taskInfo.getPcId(), 
				in_taskInfo.getPhoneId(), 
				in_taskInfo.getLocalPath(), 
				in_taskInfo.getModifyTime(), 
				in_taskInfo.getFileSize(),
				in_taskInfo.getCrc64(),
				in_taskInfo.getFileName(),
				in_taskInfo.getAlbumName(),
				in_taskInfo.getExtraInfo(),
				in_taskInfo.getCallback());
		managerThread=in_managerThread;
		taskInfo=in_taskInfo;
	}
	
	
	public TransferTaskThread(int in_iTaskId, long in_idPc, long in_idPhone,
			String in_strFilePath,long in_modifyTime,long in_fileSize, long in_crc64,
			String in_fileName,String in_albumName,String in_extraInfo,
			TransferStatus in_progressReporter) {
		super(in_iTaskId, in_idPc, in_idPhone);
		
		progressReporter=in_progressReporter;
		filePath=in_strFilePath;
		modifyTime=in_modifyTime;
		fileSize=in_fileSize;
		crc64=in_crc64;
		fileName=in_fileName;
		albumName=in_albumName;
		extraInfo=in_extraInfo;
		
		// Installs ReceiveCallback as the listener and registers types 6007 and 6008, the two
		// reply types that ReceiveCallback parses.
		packetListener= new ReceiveCallback(this);
		registerType((short)6007);
		registerType((short)6008);
	}
	

	
    /**
     * Builds a chunk request carrying the file size, offset, length, data and the fileId from the
     * start reply. It is sent in a bare PcPacket when isDirect is set, otherwise wrapped in a
     * CompositePacket. run treats a return of 1 as sent, 0 as "retry the same chunk later", and
     * any other value as failure.
     */
    private int sendChunk(int in_iTaskId, long in_idPc, long in_idPhone,long in_fileSize,long in_startPos,int in_dataSize,byte[] in_data)
    {
    	PcPacket send_pc_pkt = new PcPacket();
    	send_pc_pkt.head.fill(in_idPc, in_idPhone, (short)6008, in_iTaskId, (short)0, (short)1);
        CompositePacket send_composite_pkt = new CompositePacket(send_pc_pkt);
        send_composite_pkt.c2sHead.fill((short)3001, (short)0);
        
        ChunkRequestBuilder packetBuilder=ChunkRequest.newBuilder();
        packetBuilder.setTag(239400021);
        packetBuilder.setFileSize(in_fileSize);
        packetBuilder.setPosition(in_startPos);
        packetBuilder.setLength(in_dataSize);
        packetBuilder.setFileId(fileId);
        packetBuilder.setData(com.google.protobuf.ByteString.copyFrom(in_data));
        
        ChunkRequest chunkPkt=packetBuilder.build();  
        if (isDirect)
        {
        	return sendData(send_pc_pkt.encode(chunkPkt.toByteArray()));
        }else
        {
        	return sendData(send_composite_pkt.encode(chunkPkt.toByteArray()));
        }
    	
    }

	
    /**
     * The reply to this request decides whether to upload and from which offset. In the file name,
     * spaces and the characters \ / : * ? " < > | become underscores, so "a b:c.jpg" is sent as
     * "a_b_c.jpg".
     */
    private int sendStartRequest(int in_iTaskId, long in_idPc, long in_idPhone,String in_strFilePath,long in_modifyTime,long in_fileSize,long in_crc64,
    		String in_fileName,String in_albumName,String in_extraInfo)
    {
    	PcPacket send_pc_pkt = new PcPacket();
    	send_pc_pkt.head.fill(in_idPc, in_idPhone, (short)6007, in_iTaskId, (short)0, (short)2);
        CompositePacket send_composite_pkt = new CompositePacket(send_pc_pkt);
        send_composite_pkt.c2sHead.fill((short)3001, (short)0);
        
        StartRequestBuilder packetBuilder=StartRequest.newBuilder();
        packetBuilder.setTag(239400021);
        packetBuilder.setFilePath(in_strFilePath);
        packetBuilder.setModifyTime(in_modifyTime);
        packetBuilder.setFileSize(in_fileSize);
        packetBuilder.setCrc64(in_crc64);
        // 文件名中的非法字符替换为下划线
        packetBuilder.setFileName(in_fileName.replaceAll("[ \\\\\\/\\:\\*\\?\\\"\\<\\>\\|]", "_"));
        packetBuilder.setAlbumName(in_albumName);
        packetBuilder.setExtraInfo(in_extraInfo);
        
        StartRequest chunkPkt=packetBuilder.build();  
        if (isDirect)
        {
        	return sendData(send_pc_pkt.encode(chunkPkt.toByteArray()));
        }else
        {
        	return sendData(send_composite_pkt.encode(chunkPkt.toByteArray()));
        }

    }

    /**
     * Sends the batch counters that scanAndStart resets in AndroidGlobal. run sends this before
     * each file's start request.
     */
    private int sendReportRequest(int in_iTaskId, long in_idPc, long in_idPhone)
    {
    	PcPacket send_pc_pkt = new PcPacket();
    	send_pc_pkt.head.fill(in_idPc, in_idPhone, (short)6006, in_iTaskId, (short)0, (short)2);
        CompositePacket send_composite_pkt = new CompositePacket(send_pc_pkt);
        send_composite_pkt.c2sHead.fill((short)3001, (short)0);
        
        ReportRequestBuilder packetBuilder=ReportRequest.newBuilder();
        packetBuilder.setTag(239400021);
        packetBuilder.setTotal(AndroidGlobal.totalFileCount);
        packetBuilder.setDone(AndroidGlobal.sentFileCount);
        packetBuilder.setFailed(AndroidGlobal.failedFileCount);
        packetBuilder.setPhotoTotal(AndroidGlobal.totalPhotoCount);
        packetBuilder.setPhotoOk(AndroidGlobal.sentPhotoCount);
        packetBuilder.setVideoTotal(AndroidGlobal.totalVideoCount);
        
        packetBuilder.setVideoOk(AndroidGlobal.sentVideoCount);
        
        ReportRequest chunkPkt=packetBuilder.build();  
        if (isDirect)
        {
        	return sendData(send_pc_pkt.encode(chunkPkt.toByteArray()));
        }else
        {
        	return sendData(send_composite_pkt.encode(chunkPkt.toByteArray()));
        }
        
    }
    
    @Override
    public void run()
    {

    	int			iReturnValueTmp;		// 临时返回值
        boolean     needStartRequest    = true;
        boolean     hasMoreMessage      = false;
        int strLen = 0;
        byte[] chunk = null;
        int     iChunkSize      = 0;
        
        
        lastPacketTime=System.currentTimeMillis();
        progressReporter.onProgress(taskInfo.isResumable(), taskId, idPc, idPhone);
        
        resultCode=-1;
        
        // 第一个文件传输的时候先等待辅助连接就绪,然后尝试建立和PC端连接
        if (taskInfo.isFirst()) {
            // Up to three checks one second apart. The task goes on even if directClient is still
            // null afterwards.
            for (int i = 0; i < 3; i++) {
                synchronized (AndroidGlobal.directLock) {
                    if (AndroidGlobal.directClient != null) {
                        break;
                    }
                }
                // 等一会
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Each pass checks for cancellation, re-attaches the channel, and sends the two requests
        // once connected. It then waits up to one second for a reply, unless a chunk was just
        // sent. After that it acts on a start reply, sends at most one chunk, and checks
        // acknowledgment and the timeout.
        while(true)
        {
        	if (!AndroidGlobal.isAutoBackup)
        	{
        		resultCode=-8;//用户取消上传
        		break;
        	}else if (AndroidGlobal.isPcUnbound)
        	{
        		resultCode=-11; //已经连接到PC客户端了
        		break;
        	}
        	
        	
        	// 尝试建立和deamon的连接
            if (AndroidGlobal.isServerAllowed) {
            	attachChannel(AndroidGlobal.isAutoBackupLanOnly);
            }else
            {
            	attachChannel(true);
            }
        	
        	// needStartRequest makes the report and start requests go out only on the first pass
        	// that finds the channel connected. Until then the loop keeps waiting and
        	// re-attaching, still bounded by the 30-second silence check.
        	if (isConnected()&&needStartRequest)
        	{
        		
        		progressReporter.onProgressCount(taskInfo.isResumable(), taskId, idPc, idPhone,channelType);
        		iReturnValueTmp = sendReportRequest(taskId, idPc, idPhone);
        		if (iReturnValueTmp != 1) {
                    resultCode = -2;
                    break;
                }
        		
                iReturnValueTmp = sendStartRequest(taskId, idPc, idPhone, filePath,modifyTime,fileSize,crc64,fileName,albumName,extraInfo);
                if ( iReturnValueTmp != 1) 
                {
                    resultCode = -2;
                    break;
                }
                needStartRequest=false;
        	}

        	// 刚发出数据块时不等待,继续发送
        	if (!hasMoreMessage)
        	{
        		try {
        			synchronized (notifyLock) {
        				notifyLock.wait(1000);   
        			}
        			
        		} catch (InterruptedException e) {
        		}
        	}
        	hasMoreMessage=false;
        	
        	// 如果决定中止,那么现在就退出循环
            if (aborted) {
                break;
            }

        	
        	// The callback sets needUpload when the start reply arrives, and it is consumed here
        	// exactly once. Cancellation and the LAN-only rule are checked again before the file
        	// is opened.
        	if (needUpload)
        	{
        		if (!AndroidGlobal.isAutoBackup)
            	{
            		resultCode=-8;//用户取消上传
            		break;
            	}
        		
        		if (!isDirect && AndroidGlobal.isAutoBackupLanOnly) {
                    resultCode = -9; // 用户只允许局域网上传
                    break;
                }
        		
        		needUpload=false;
        		
        		progressReporter.onProgressFlagged(taskInfo.isResumable(), taskId, idPc, idPhone, uploadRequired, fileSize, currentPosition);

                // 如果不需要上传,那么现在就退出循环
                if (!uploadRequired) {
                    resultCode = 0; // 不需要上传
                    break;
                }
    			    
                fileReader = new LocalFileReader(this,filePath);
                if (!fileReader.open(fileSize)) {
                    resultCode = -4;
                    break;
                }
                // Set only after open succeeds. Until then no chunk is read, even if the start
                // reply has already arrived.
                fileOpened=true;
        		
        	}
        	
        	if (fileOpened)
        	{ 
        		// 未确认的数据不超过1M
        		if (currentPosition < fileSize && (currentPosition - receivedPosition) < 1*1024*1024)
        		{
        			
        			iChunkSize = 10*1024;//现在是默认10k
                    
                    // 对齐到范围
                    if ((fileSize-currentPosition) < iChunkSize) {
                    	
                        iChunkSize = (int) (fileSize-currentPosition);
                    }
                	
                	if (!AndroidGlobal.isAutoBackup)
                	{
                		resultCode=-8;//用户取消上传
                		break;
                	}
                	
                	if (!isDirect && AndroidGlobal.isAutoBackupLanOnly) {
						resultCode = -9; // 用户只允许局域网上传
						break;
					}
                	
                	// A chunk kept from a send that returned 0 is resent unchanged at the same
                	// offset instead of being read again.
                	if (chunk==null)
                	{
                		chunk=fileReader.readChunk(currentPosition,iChunkSize);
                	}
                    
                    if (null == chunk) {
                        resultCode = -5; // 文件读取异常
                        break;
                    }
                    
                    strLen = chunk.length;

                    iReturnValueTmp = sendChunk(taskId, idPc, idPhone, fileSize, currentPosition, strLen, chunk);
                    
                    if (iReturnValueTmp == 1) {
                        // Adding iChunkSize matches the bytes sent, because readChunk allocates
                        // exactly iChunkSize bytes. Clearing chunk forces the next pass to read
                        // the following range.
                        currentPosition += iChunkSize;
                        hasMoreMessage=true;
                        chunk=null;
                    } else if (iReturnValueTmp != 0){
                        resultCode = -6; // 发送错误
                        break;
                    }
        		}
        		
        	}
        	
        	// Progress is reported only after an acknowledgment. Completion is judged on
        	// receivedPosition, not currentPosition, so the task succeeds only once every byte is
        	// confirmed.
        	if (progressPending)
    		{
    			progressPending=false;
    			progressReporter.onProgressTotals(taskInfo.isResumable(), taskId, idPc, idPhone, fileSize, receivedPosition);
    			
    			if (receivedPosition == fileSize) {
                    // 如果接收完毕,则结束
                    resultCode = 0;
                    break;
                }
    		}
        	
        	// The division truncates, so 30999 ms of silence counts as 30 seconds and does not
        	// time out. The earliest timeout therefore comes after 31 seconds with no accepted
        	// reply.
        	long secondsNoMessage=(System.currentTimeMillis()-lastPacketTime)/(1000);
        	if (secondsNoMessage>30) {
				FileLogger.log("TransferTaskThread.java","传输超时");
				resultCode = -3; // 传输超时
				break;
			}
        }
        
        // Cleanup runs in this order: detach the channel, report the final code and errorCode,
        // close the file if one was created, and then let the manager remove this task and
        // dispatch the next.
        detachChannel();
        progressReporter.onProgressDetail(taskInfo.isResumable(), taskId, idPc, idPhone, resultCode,channelType,errorCode);
        
        if (null != fileReader) {
            fileReader.close();
        }
        
        // 需要退出的时候就交给管理线程
        if (managerThread!=null) {
			managerThread.onTaskFinished(taskInfo);
		}
    }
    
    
	TransferStatus progressReporter=null;
    String filePath=null;
    long modifyTime=0;
    long fileSize=0;
    long crc64=0;
    String fileName=null;
    String albumName=null;
    String extraInfo=null;
	/**
	 * Monitor shared with ReceiveCallback. The loop waits on it, and each handled start or chunk
	 * reply notifies it.
	 */
	Object notifyLock=new Object();
	int resultCode=0;
	/**
	 * Set only by ReceiveCallback, which also sets resultCode. A break on aborted therefore keeps
	 * the code the callback chose.
	 */
	boolean aborted=false;
	long lastPacketTime=0;
	

    boolean                 needUpload          = false;        // 是否已经请求上传
    boolean                 uploadRequired      = false;        // 是否需要上传
    long                    currentPosition     = 0;           // 当前的上传位置,需要上传和上传数据时
    long                    receivedPosition    = 0;           // 当前的接收位置,接收到上传回包时
    boolean                 progressPending     = false;        // 是否有确认的进度在等着
    LocalFileReader      fileReader          = null;         // 需要上传的文件
    boolean                 fileOpened          = false;        // 上传的文件是否已经打开
    /**
     * Taken from the start reply and echoed in every chunk request.
     */
    int 					fileId			= 0;
    /**
     * Header error code copied by ReceiveCallback when a reply reports failure. It is passed to
     * onProgressDetail at the end.
     */
    int errorCode=0;
}
