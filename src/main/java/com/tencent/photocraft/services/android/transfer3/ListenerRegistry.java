package com.tencent.photocraft.services.android.transfer3;

import java.util.ArrayList;

public class ListenerRegistry {
	private static ArrayList listeners = new ArrayList();
	
	public static void notifyWifiOn() {
		synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				NetworkListener listener = (NetworkListener)listeners.get(i);
				listener.onWifiOn();
			}
		}
	}
	
	public static void register(NetworkListener listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}
	
    public static void notifyWifiOff() {
        synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				NetworkListener listener = (NetworkListener)listeners.get(i);
				listener.onWifiOff();
			}
		}
	}
    
    public static void notifyNetOn() {
        synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				NetworkListener listener = (NetworkListener)listeners.get(i);
				listener.onNetOn();
			}
		}
	}
    
    public static void notifyNetOff() {
        synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				NetworkListener listener = (NetworkListener)listeners.get(i);
				listener.onNetOff();
			}
		}
    }
}
