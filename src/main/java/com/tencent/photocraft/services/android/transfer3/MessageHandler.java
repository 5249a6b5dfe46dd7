package com.tencent.photocraft.services.android.transfer3;

import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.PcPacket;

import java.util.ArrayList;

public abstract class MessageHandler {
	
	private ArrayList handledCodes = new ArrayList();
	
	/* 为此处理器注册一个处理命令号
	 * 
	 */
	public void registerCode(short nCode) {
		synchronized(handledCodes) {
			handledCodes.add(new Short(nCode));
		}
	}
	
	/**
	 * 处理收到的数据包
	 * @param nCode 命令字
	 * @param nSessionId 会话号
	 * @param packet 数据包
	 */
	public abstract void onMessage(short nCode, long nSessionId, PcPacket packet, byte[] content);
	
	protected void dispatchPacket(short nCode, PcPacket packet, byte[] content) {
		ArrayList localCodes = new ArrayList();
		synchronized(handledCodes) {
			localCodes.addAll(handledCodes);
		}
		
		for (int i=0; i<localCodes.size(); i++) {
			short nHandledCode = ((Short)localCodes.get(i)).shortValue();
			if (nHandledCode == nCode) {
				onMessage(nCode, packet.head.getSessionId(), packet, content);
			}
		}
	}
	
	protected void dispatchEnvelope(short nCode, CompositePacket envelope, byte[] content) {
		ArrayList localCodes = new ArrayList();
		synchronized(handledCodes) {
			localCodes.addAll(handledCodes);
		}
		
		for (int i=0; i<localCodes.size(); i++) {
			short nHandledCode = ((Short)localCodes.get(i)).shortValue();
			if (nHandledCode == nCode) {
				onMessage(nCode, envelope.c2cPacket.head.getSessionId(), envelope.c2cPacket, content);
			}
		}
	}
}
