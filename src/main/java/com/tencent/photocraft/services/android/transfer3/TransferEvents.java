package com.tencent.photocraft.services.android.transfer3;

public abstract class TransferEvents {
	
	public abstract void onTransferStatus(long taskId, long idPc, long idPhone, int code, String pcName);
	public abstract void onTransferDetail(long taskId, long idPc, long idPhone, String info, String newKey, String pcName);
	
	// 绑定出错码描述
	public static String describeTransferError(int nCode)
    {
		String sDesc = "";
     	switch (nCode) {
	     	case -1001:
	     		sDesc = "尚未联网";		
	     		break; 
	     	case -1002:
	     		sDesc = "绑定超时";		
	     		break; 
	     	case -1003:
	     		sDesc = "PC不在线";		
	     		break; 
	     	case -1004:
	     		sDesc = "数据发送错误";		
	     		break; 
	     }
     	
     	return sDesc;
    }
}
