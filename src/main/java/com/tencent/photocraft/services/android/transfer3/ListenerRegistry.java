package com.tencent.photocraft.services.android.transfer3;

import java.util.ArrayList;

public class ListenerRegistry {
	private static ArrayList listeners = new ArrayList();
	
	public static void notifyStart() {
		synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				LifecycleListener listener = (LifecycleListener)listeners.get(i);
				listener.onStart();
			}
		}
	}
	
	public static void register(LifecycleListener listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}
	
    public static void notifyStop() {
        synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				LifecycleListener listener = (LifecycleListener)listeners.get(i);
				listener.onStop();
			}
		}
	}
    
    public static void notifyPause() {
        synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				LifecycleListener listener = (LifecycleListener)listeners.get(i);
				listener.onPause();
			}
		}
	}
    
    public static void notifyResume() {
        synchronized(listeners) {
			for (int i=0; i<listeners.size(); i++) {
				LifecycleListener listener = (LifecycleListener)listeners.get(i);
				listener.onResume();
			}
		}
    }
}
