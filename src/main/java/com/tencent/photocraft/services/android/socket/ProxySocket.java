/*
 * Runs the phone's side of the relay channel. Once the selector reports a connection, it sends a
 * login request built from AndroidGlobal state, then decodes each framed reply by its outer
 * command code. parseFrame uses the outer header's length to mark frame boundaries, and onMessage
 * re-reads that header to pick a branch. Login replies, heartbeat replies and PC online/offline
 * notices update the shared AndroidGlobal flags and the PC's local address. Command 3002 frames
 * carry a second, inner header and go to the MessageDispatcher, after decryption when required.
 */
package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.MessageDispatcher;
import com.tencent.photocraft.services.codec.CZHeartBeat;
import com.tencent.photocraft.services.codec.CZHeartBeatAck;
import com.tencent.photocraft.services.codec.CZHeartBeatProto;
import com.tencent.photocraft.services.codec.CZLoginAck;
import com.tencent.photocraft.services.codec.CZLoginProto;
import com.tencent.photocraft.services.codec.CZLoginReq;
import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.codec.SvrPcEnd;
import com.tencent.photocraft.services.codec.SvrPcStart;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

import java.io.IOException;

public class ProxySocket extends Connection {
	
	/*中转通道的流程：
	 * 1、connect成功之后，发送登录包
	 * 2、PC下线通知，则调用 ServiceCommandHandler.noticePcOffline() 方法
	 * 3、PC上线通知，则把 AndroidGlobal.needTry 设置成 true，并调用 ServiceCommandHandler.noticeTransferStatusChange() 方法
	 * 
	 * */

	HeaderOnlyPacket parser1 = new HeaderOnlyPacket();	
	PcPacket pcPacket = new PcPacket();
	/**
	 * parser2 wraps the same pcPacket instance. parser1 reads the outer header of every frame,
	 * while parser2 is used only for command 3002 frames.
	 */
	CompositePacket parser2 = new CompositePacket(pcPacket);
	
	public MessageDispatcher dispatcher = new MessageDispatcher();

	public ProxySocket(String ip, int port, SelectorThread selector)
			throws IOException {
		super(ip, port, selector);
		// A login counts as in progress from construction. It is cleared when a heartbeat or login
		// reply is handled, or when the socket closes.
		AndroidGlobal.isLoggingIn=true;
	}
	
	@Override
	public int parseFrame(byte[] buf, int offset, int length) {
		// Frame boundaries come from the outer header's length field, read by parser1.peekLength
		// over the bytes received.
		return parser1.peekLength(buf, offset, length);
	}	

	
	/**
	 * 发送登录包
	 */
	public void sendLogin(){
		//生成包头
		HeaderOnlyPacket packet1=new HeaderOnlyPacket();
		// Command 2001 goes out with a zero second field, and onMessage handles the reply under
		// the same command code.
		packet1.head.fill((short)2001, (short)0);
		CZLoginReq body=CZLoginProto.newLoginReq();
		body.setUserId(AndroidGlobal.phoneId);
		body.setRequestId(AndroidGlobal.pcId);
		// A non-zero lastRequestId replaces pcId as the request id. For example, pcId 5 with
		// lastRequestId 9 sends 9, and lastRequestId 0 keeps 5.
		if(AndroidGlobal.lastRequestId!=0)
			body.setRequestId(AndroidGlobal.lastRequestId);
		body.setPhoneOnclientSecs(CommonUtils.elapsedSeconds());
		body.setFileTotal(AndroidGlobal.totalFileCount);
		body.setFileOk(AndroidGlobal.sentFileCount);
		body.setPhoneInfo(AndroidGlobal.getPhoneInfo());
		body.setQimei(AndroidGlobal.qimei);
		body.setAutoBackup(AndroidGlobal.isAutoBackup);
		body.setAutoBackupLanOnly(AndroidGlobal.isAutoBackupLanOnly);
		body.setPhoneSoftVersion(AndroidGlobal.softVersion);
		body.setPhoneSysVersion(AndroidGlobal.sysVersion);				
		body.setToken(AndroidGlobal.relayToken);
		// The serialized protobuf body is wrapped in the outer header by encode and then passed to
		// write.
		byte[] buf=packet1.encode(body.build().toByteArray());
		write(buf);
	}

	@Override
	public void onClosed(int type) {		
		// The reference check and the flag resets happen under proxyLock. Only this instance
		// clears proxyClient, so a newer proxy socket that has already replaced it stays
		// registered.
		synchronized (AndroidGlobal.proxyLock) {
			if(AndroidGlobal.proxyClient==this){
				AndroidGlobal.proxyClient=null;
			}
			AndroidGlobal.isConnected=false;
			AndroidGlobal.isPcOnline=false;			
		}
		FileLogger.log("P2SForProxySocket.java", "pc与svr中转通道被关闭 socket="+this.hashCode()+" type:"+type+"原因:"+SelectorThread.errorText(type));		
		// These two flags are reset outside the lock. The status notice that follows reports the
		// closed channel.
		AndroidGlobal.beforeTransfer=false;
		AndroidGlobal.isLoggingIn=false;		
		ServiceCommandHandler.noticeTransferStatusChange();
	}
	

	@Override
	public void onConnected(boolean success) {
		FileLogger.log("P2SForProxySocket.java", "pc与svr中转通道连接结果:"+success+" socket="+this.hashCode());
		if(success){
			// The endpoint is recorded before the isConnected() check, so connectedIp and
			// connectedPort are set even when that check fails.
			AndroidGlobal.connectedIp=this.getHost();
			AndroidGlobal.connectedPort=this.getPort();
			if(isConnected()){//还需要判断连接是否连成功
				// lastEventTime is stamped just before the login request is written.
				AndroidGlobal.lastEventTime=System.currentTimeMillis();
				sendLogin();
			}
		}
	}
	

	@Override
	public void onMessage(byte[] buf, int offset, int length) {
		// A frame is handled only if the outer header matches and its declared length lies between
		// the header size and the bytes received. Otherwise it is dropped silently, and at most
		// one command branch runs per frame.
		if(parser1.matchHeader(buf, offset)
				&& fitsFrame(parser1.head.getLength(), parser1.head.headerSize(), length)){//包头匹配后按命令码分发
			//心跳返回
			if(parser1.head.getCommand()==2003){
				FileLogger.log("P2SForProxySocket.java", "中转通道心跳返回");				
				// The body length is the declared length minus the header size. For example, a
				// declared length of 40 with headerSize 16 copies 24 bytes starting 16 bytes past
				// offset.
				byte[] body=new byte[parser1.head.getLength()-parser1.head.headerSize()];
				System.arraycopy(buf, offset+parser1.head.headerSize(), body, 0, body.length);
				CZHeartBeatAck bb;
				try {
					bb = CZHeartBeatAck.parseFrom(body);
					// A heartbeat reply refreshes the PC online state and local address and ends
					// the logging-in state. A parse failure leaves every flag unchanged.
					AndroidGlobal.isPcOnline = bb.getPcOnline();
					AndroidGlobal.pcLocalIp=bb.getLocalIp();
					AndroidGlobal.pcLocalPort=bb.getLocalPort();
					AndroidGlobal.isServerAllowed=bb.getServerAllowed();
					AndroidGlobal.isLoggingIn=false;
					ServiceCommandHandler.noticeTransferStatusChange();
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}				
			}	
			else
			//登录返回
			if(parser1.head.getCommand()==2001){
				FileLogger.log("P2SForProxySocket.java", "中转通道登录返回");				
				byte[] body=new byte[parser1.head.getLength()-parser1.head.headerSize()];
				System.arraycopy(buf, offset+parser1.head.headerSize(), body, 0, body.length);
				CZLoginAck bb;
				try {
					bb = CZLoginAck.parseFrom(body);
					AndroidGlobal.isPcOnline=bb.getPcOnline();
					AndroidGlobal.pcLocalIp=bb.getLocalIp();
					AndroidGlobal.pcLocalPort=bb.getLocalPort();
					AndroidGlobal.isServerAllowed=bb.getServerAllowed();
					// A positive local port triggers connectDirect, and zero or a negative port
					// skips it.
					if(AndroidGlobal.pcLocalPort>0){
						AndroidGlobal.connectDirect();
					}

					FileLogger.log("P2SForProxySocket.java", "PC是否在线:"+AndroidGlobal.isPcOnline+" LocalIp:"+AndroidGlobal.pcLocalIp+" LocalPort:"+AndroidGlobal.pcLocalPort);
					AndroidGlobal.isLoggingIn=false;
					ServiceCommandHandler.noticeTransferStatusChange();

				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				// This marks the channel connected and starts scanning tasks. scanAndStart gets
				// false here but true on a PC-online notice.
				AndroidGlobal.isConnected=true;				
				AndroidGlobal.taskManager.scanAndStart(false);
				ServiceCommandHandler.noticeTransferStatusChange();
			}
			else
			//P2P请求包
			if(parser1.head.getCommand()==3002){
				// parser2 reads both the outer and the inner header, and its result decides
				// whether the payload is processed. Error code 10001 in the inner header sets
				// isPcUnbound and forces isCipher false, so that frame is never dispatched.
				boolean isCipher=parser2.matchHeader(buf, offset);
				if(parser2.c2cPacket.head.getErrorCode()==10001){//说明PC已经被解绑					
					AndroidGlobal.isPcUnbound=true;
					FileLogger.log("P2SForProxySocket.java", "收到错误包,pc已经解绑");
					isCipher=false;
					ServiceCommandHandler.noticeTransferStatusChange();
				}
				// The declared length must cover both headers. For example, outer length 60 with
				// header sizes 16 and 20 leaves a 24-byte body copied from offset+36.
				if(isCipher && fitsFrame(parser2.c2sHead.getLength(),
						parser2.c2sHead.headerSize()+parser2.c2cPacket.head.headerSize(), length)){
					byte[] body=new byte[parser2.c2sHead.getLength()-parser2.c2sHead.headerSize()
					                     -parser2.c2cPacket.head.headerSize()];
					System.arraycopy(buf, offset+parser2.c2sHead.headerSize()+parser2.c2cPacket.head.headerSize(), body, 0, body.length);
					//加密过的包体先解密，再分发
					if(parser2.c2cPacket.head.getEncryptMode()!=0)
						try {
							body=AndroidGlobal.cipher.decrypt(parser2.c2cPacket.head.getEncryptMode(), body);
						} catch (Exception e) {
							e.printStackTrace();
						}
					//分发
					dispatcher.dispatchEnvelope(parser2.c2cPacket.head.getCommand(), parser2, body);
				}
			}
			else
			//PC上线通知
			if(parser1.head.getCommand()==4003){
				FileLogger.log("P2SForProxySocket.java", "PC上线通知");		
				byte[] body=new byte[parser1.head.getLength()-parser1.head.headerSize()];
				System.arraycopy(buf, offset+parser1.head.headerSize(), body, 0, body.length);				
				try {
					SvrPcStart pcstart=SvrPcStart.parseFrom(body);
					// Online notices for other client ids are ignored, and only a match with pcId
					// updates state.
					if(AndroidGlobal.pcId==pcstart.getClientId()){
						AndroidGlobal.isPcOnline=true;
						AndroidGlobal.pcLocalIp=pcstart.getLocalIp();
						AndroidGlobal.pcLocalPort=pcstart.getLocalPort();
						if(AndroidGlobal.pcLocalPort>0){
							AndroidGlobal.connectDirect();
						}
						// needTry and scanAndStart(true) run only for the matching PC, after the
						// optional direct connection.
						AndroidGlobal.needTry=true;
						AndroidGlobal.taskManager.scanAndStart(true);
						FileLogger.log("P2SForProxySocket.java", "收到PC上线通知:pcLocalIp="+AndroidGlobal.pcLocalIp+",pcLocalPort="+AndroidGlobal.pcLocalPort);	
						ServiceCommandHandler.noticeTransferStatusChange();
					}

					
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				
			}
			else
			//PC下线通知
			if(parser1.head.getCommand()==4001){
				FileLogger.log("P2SForProxySocket.java", "PC下线通知");		
				byte[] body=new byte[parser1.head.getLength()-parser1.head.headerSize()];
				System.arraycopy(buf, offset+parser1.head.headerSize(), body, 0, body.length);				
				try {
					SvrPcEnd pcstop=SvrPcEnd.parseFrom(body);
					// Offline notices for other client ids are ignored. A match clears isPcOnline
					// before noticePcOffline and the status notice run.
					if(AndroidGlobal.pcId==pcstop.getClientId()){
						AndroidGlobal.isPcOnline=false;
						ServiceCommandHandler.noticePcOffline();						
						FileLogger.log("P2SForProxySocket.java", "收到PC下线通知");	
						ServiceCommandHandler.noticeTransferStatusChange();
					}
					
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
				
			}
		}
	}	
	
	/**
	 * Returns true when the declared length covers at least headerSize bytes and does not exceed
	 * the bytes received. For example, (40, 16, 40) passes, while (12, 16, 40) and (50, 16, 40)
	 * fail, which keeps every body copy inside buf.
	 */
	private static boolean fitsFrame(int frameLength, int headerSize, int length) {
		return frameLength >= headerSize && frameLength <= length;
	}
	
	/**
	 * Sends command 2003 with the same request-id override and most of the login fields, but omits
	 * the LAN-only flag and both version strings. The reply is handled in the 2003 branch of
	 * onMessage.
	 */
	public void sendHeartbeat(){
		//生成包头
		HeaderOnlyPacket packet1=new HeaderOnlyPacket();
		packet1.head.fill((short)2003, (short)0);
		CZHeartBeat body=CZHeartBeatProto.newHeartBeat();

		body.setUserId(AndroidGlobal.phoneId);
		body.setRequestId(AndroidGlobal.pcId);
		if(AndroidGlobal.lastRequestId!=0)
			body.setRequestId(AndroidGlobal.lastRequestId);
		body.setPhoneOnclientSecs(CommonUtils.elapsedSeconds());
		body.setFileTotal(AndroidGlobal.totalFileCount);
		body.setFileOk(AndroidGlobal.sentFileCount);
		body.setPhoneInfo(AndroidGlobal.getPhoneInfo());
		body.setQimei(AndroidGlobal.qimei);
		body.setAutoBackup(AndroidGlobal.isAutoBackup);
		
		body.setToken(AndroidGlobal.relayToken);
		byte[] buf=packet1.encode(body.build().toByteArray());		
		write(buf);
		FileLogger.log("P2SForProxySocket.java", "中转通道发送心跳包");	
	}
}
