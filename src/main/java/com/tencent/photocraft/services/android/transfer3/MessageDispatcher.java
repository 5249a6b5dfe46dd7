package com.tencent.photocraft.services.android.transfer3;

import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.PcPacket;

import java.util.ArrayList;

public class MessageDispatcher {
    private ArrayList handlers = new ArrayList();
    
	public MessageDispatcher() {		
	}
		
	public void addHandler(MessageHandler handler) {
		synchronized(handlers) {
			handlers.add(handler);
		}
	}
	
	public void dispatchPacket(short nCode, PcPacket packet, byte[] content) {
		ArrayList localHandlers = new ArrayList();
		synchronized(handlers) {
			localHandlers.addAll(handlers);
		}
		
		for (int i=0; i<localHandlers.size(); i++) {
			MessageHandler handler = (MessageHandler)localHandlers.get(i);
			handler.dispatchPacket(nCode, packet, content);
		}
	}
	
	public void dispatchEnvelope(short nCode, CompositePacket envelope, byte[] content) {
		ArrayList localHandlers = new ArrayList();
		synchronized(handlers) {
			localHandlers.addAll(handlers);
		}
		
		for (int i=0; i<localHandlers.size(); i++) {
			MessageHandler handler = (MessageHandler)localHandlers.get(i);
			handler.dispatchEnvelope(nCode, envelope, content);
		}
	}
		
	public void removeHandler(MessageHandler handler) {
		synchronized(handlers) {
			handlers.remove(handler);
		}
	}
}
