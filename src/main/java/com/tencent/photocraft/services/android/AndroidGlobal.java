package com.tencent.photocraft.services.android;

import android.app.Service;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.tencent.photocraft.services.android.socket.ClearUnbindSocket;
import com.tencent.photocraft.services.android.socket.CreateUinSocket;
import com.tencent.photocraft.services.android.socket.GetSvrtimeSocket;
import com.tencent.photocraft.services.android.socket.GetUnbindInfoSocket;
import com.tencent.photocraft.services.android.socket.P2PDirectSocket;
import com.tencent.photocraft.services.android.socket.ProxySocket;
import com.tencent.photocraft.services.android.socket.RedirectSocket;
import com.tencent.photocraft.services.android.socket.UnbindSocket;
import com.tencent.photocraft.services.android.task.C2CHeartbeatTask;
import com.tencent.photocraft.services.android.task.C2SHeartbeatTask;
import com.tencent.photocraft.services.android.task.FlagResetTask;
import com.tencent.photocraft.services.android.task.ScanDiskTask;
import com.tencent.photocraft.services.android.task.WatchClientTask;
import com.tencent.photocraft.services.android.transfer3.LinkEvents;
import com.tencent.photocraft.services.android.transfer3.TransferEvents;
import com.tencent.photocraft.services.android.transfer2.TransferTaskManagerThread;
import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.media.PacketCipher;
import com.tencent.photocraft.services.media.PhoneInfoBuilder;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.DiskMonitor;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.Notifications;
import com.tencent.photocraft.services.process.ServiceCommandHandler;
import com.tencent.photocraft.services.process.TransferTool;

import java.io.IOException;
import java.util.Timer;

/**
 * Process-wide state for the backup service: status flags, counters and one field per client
 * socket. Most fields are plain statics with no locking. Only proxyClient and directClient are
 * guarded, by proxyLock and directLock.
 */
public class AndroidGlobal {
    public static int interfaceStatus = 1;
    public static boolean isTransferring = false;
    
    public static boolean beforeTransfer = false;
    public static boolean isLoggingIn = false;
    
    public static boolean transferError = false;
    public static boolean isSetting = false;
    public static boolean isUpdatingImage = false;
    public static boolean isPaused = false;
    public static boolean isChoseBackup = false;
    public static boolean isAutoBackup = true;
    public static boolean isAutoBackupLanOnly = false;
    public static boolean isServerAllowed = true;
    public static boolean isReportErrLog = false;
    public static boolean isWifiOn = false;
    public static boolean isNetOn = false;
    public static boolean isPcOnline = false;
    public static boolean isConnected = false;
    public static boolean isP2PDirectOk = false;
    
    public static long lastEventTime = 0;
    public static int pendingEventCount = 0;
    public static int failedEventCount = 0;
    public static int bindThreadCount = 0;
    public static int bindFinishThreadCount = 0;
    
    public static boolean isPcUnbound = false;
    public static long lastClientActiveTime = 0;
    /**
     * A value of 0 means no id yet. connectIdPhone runs only at 0, connectRedirect only when
     * non-zero, and ensureCloudConnection needs it above 0.
     */
    public static long phoneId = 0;
    public static String phoneKey = "";
    public static long pcId = 0;
    /**
     * startQueryTask compares each request id with this. Only an immediate repeat of the same id
     * counts as a trial run.
     */
    public static long lastRequestId = 0;
    public static String qimei = "";
    
    // 在 getPhoneInfo 中初始化一次
    private static String phoneInfo = "";
    
    public static String phoneName = "";
    public static ByteString relayToken = ByteString.copyFrom(new byte[0]);
    public static String pcName = "";
    public static String proxyHost = "";
    public static String newKey = "";
    public static String connectedIp = "";
    public static int connectedPort = 0;
    /**
     * connectDirect passes pcLocalIp and pcLocalPort to P2PDirectSocket as its address.
     * resetConnections clears them to "" and 0.
     */
    public static String pcLocalIp = "";
    public static int pcLocalPort = 0;
    public static int c2sHeartbeatSeconds = 60;
    public static int c2cHeartbeatSeconds = 60;
    public static int newForBackupFileCount = 0;
    public static int waitForBackupFileCount = 0;
    public static int backedUpFileCount = 0;
    public static boolean isScanning = false;
    public static int scanAddedCount = 0;
    public static int scannedFileCount = 0;
    public static int leftNumber = 0;
    public static long softVersion = 0;
    public static long sysVersion = 0;
    public static int sentFileCount = 0;
    public static int failedFileCount = 0;
    public static int skippedFileCount = 0;
    public static int totalFileCount = 0;
    public static int sentPhotoCount = 0;
    public static int sentVideoCount = 0;
    public static int totalPhotoCount = 0;
    public static int totalVideoCount = 0;
    public static boolean isReady = false;
    public static long serverTime = 0;
    
    public static Service serviceContext = null;
    public static SelectorThread selectorThread = null;
    public static CreateUinSocket idPhoneClient = null;
    public static RedirectSocket redirectClient = null;
    // 云端时间同步连接
    public static GetSvrtimeSocket svrtimeClient = null;
    public static UnbindSocket unbindClient = null;
    public static ProxySocket proxyClient = null;
    public static ClearUnbindSocket clearUnbindClient = null;
    public static GetUnbindInfoSocket unbindInfoClient = null;
    public static Object proxyLock = new Object();// 保护 proxyClient
    public static P2PDirectSocket directClient = null;// 直连链接
    public static Object directLock = new Object();// 保护 directClient
    public static Timer timer = null;
    public static TransferTaskManagerThread taskManager = null;
    
    public static C2SHeartbeatTask c2sHeartbeatTask = new C2SHeartbeatTask();
    public static C2CHeartbeatTask c2cHeartbeatTask = new C2CHeartbeatTask();
    public static WatchClientTask watchClientTask = new WatchClientTask();
    public static FlagResetTask flagResetTask = new FlagResetTask();
    public static ScanDiskTask scanDiskTask = new ScanDiskTask();
    
    public static AlbumDbHelper dbHelper = null;
    public static boolean isDone = false;
    public static boolean isInitAllOk = false;
    public static Notifications notifications = new Notifications();
    
    public static boolean needTry = false;
    
    public static PacketCipher cipher = new PacketCipher();
    
    public static DiskMonitor diskMonitor = new DiskMonitor();
    
    /**
     * Wi-Fi wins over the mobile network: 3 when isWifiOn, otherwise 2 when isNetOn, otherwise 1.
     */
    public static int getNetworkMode() {
        int mode = 1;
        if (isWifiOn) // 3是无线方式提供服务
        {
            mode = 3;
        } else if (isNetOn) {
            mode = 2;
        }
        return mode;
    }
    
    /**
     * Maps the global flags to one status code. Pause (13) beats resource update (1), which beats
     * every other check. Branches that assign nothing keep lastState.
     */
    public static int computeBackupState(final int lastState) {
        FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "isInitAllOk=" + isInitAllOk
                + ",isAutoBackup=" + AndroidGlobal.isAutoBackup + ",isScanning=" + isScanning
                + ",waitForBackupFileCount=" + waitForBackupFileCount + ",newForBackupFileCount="
                + newForBackupFileCount + ",isAutoBackupLanOnly=" + isAutoBackupLanOnly
                + ",isP2PDirectOk=" + isP2PDirectOk + ",isWifiOn=" + isWifiOn
                + ",currIsTransfering=" + isTransferring + ",currIsLogining=" + isLoggingIn
                + ",currBeforeTransfer=" + beforeTransfer + ",currTransferErr=" + transferError
                + ",currIsSetting=" + isSetting + ",currUpdateImageStatus=" + isUpdatingImage
                + ",isChoseBackup=" + isChoseBackup);
        // Starting from lastState is what lets the isSetting, beforeTransfer/isP2PDirectOk and
        // isLoggingIn branches keep the previous code.
        int ret = lastState;
        
        if (isPaused) {
            ret = 13;// 处于暂停状态
        } else if (isUpdatingImage) {
            ret = 1;// 正在更新资源
        } else {
            // This consumes transferError, so code 10 is reported once, and only right after state
            // 3. With any other lastState the flag stays set for a later call.
            if (lastState == 3 && transferError) {
                transferError = false;
                ret = 10;// 已授权，断线
            } else if (!isInitAllOk) {
                ret = 1;
            } else if (!isAutoBackup) {// 不自动备份
                ret = 6;
            } else if (isScanning) {
                ret = 2;// 正在本地扫描
            } else if (isSetting) {
                // 保持上次状态
            } else {
                // Code 12 needs a manual backup (isChoseBackup) with new files. Any other empty
                // queue gives 5.
                if (waitForBackupFileCount == 0) {// 没有需要备份的了
                    if (isChoseBackup && newForBackupFileCount > 0) {// 手动备份
                        ret = 12;
                    } else {
                        ret = 5;// 无需备份
                    }
                } else {
                    // isWifiOn is the cached flag. The branches below also check the live Wi-Fi
                    // state through TransferTool before reporting 7, 9 or 10.
                    if (!isWifiOn) {
                        ret = 8;// wifi不在线
                    } else if (isAutoBackupLanOnly) {
                        if (isTransferring) {
                            if (isConnected && !isPcOnline) {
                                ret = 9;// pc意外断线
                            } else {
                                ret = 3;// 已授权连接并发送文件
                            }
                        } else {
                            // In LAN-only mode, a transfer being set up or a working direct link
                            // keeps the last code instead of reporting a disconnect.
                            if (beforeTransfer || isP2PDirectOk) {
                                // 保持上次状态
                            } else {
                                if (!TransferTool.isWifiConnected(serviceContext)) {
                                    ret = 8;// wifi不在线
                                } else {
                                    if (isPcOnline) {
                                        ret = 7;// 已连接等待传输文件
                                    } else {
                                        ret = 9;// pc意外断线
                                    }
                                }
                            }
                        }
                    } else {
                        if (isTransferring) {
                            if (isConnected && !isPcOnline) {
                                ret = 9;// pc意外断线
                            } else {
                                ret = 3;// 已授权连接并发送文件
                            }
                        } else {
                            if (beforeTransfer) {
                                if (isConnected && !isPcOnline) {
                                    ret = 9;// pc意外断线
                                } else {
                                    ret = lastState;// 备份前置
                                }
                            } else {
                                if (isLoggingIn) {
                                    // 保持上次状态
                                } else {
                                    // Still connected while neither transferring nor logging in
                                    // counts as the PC dropping (9), not as an idle link.
                                    if (isConnected) {
                                        ret = 9;// pc意外断线
                                    } else {
                                        if (!TransferTool.isWifiConnected(serviceContext)) {
                                            ret = 8;// wifi不在线
                                        } else {
                                            ret = 10;// 已授权，断线
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
            }
        }
        
        return ret;
    }
    
    /**
     * Appends the text of the first failing check and returns its negative code. Checks run in
     * order: auto-backup, Wi-Fi, isPcUnbound, connection, PC online, then LAN-only or server
     * permission. Returns 0 with nothing appended when none fails.
     */
    public static int appendStatusMessage(final StringBuffer buffer) {
        int ret = 0;
        
        if (!isAutoBackup) {
            buffer.append("配置不备份");
            ret = -1001;
        } else if (!isWifiOn) {
            buffer.append("wifi不在线");
            ret = -1002;
        } else if (isPcUnbound) {
            buffer.append("PC已经解绑");
            ret = -1007;
        } else if (isConnected) {
            if (!isPcOnline) {
                buffer.append("PC不在线");
                ret = -1003;
            } else {
                // With a working direct link, or outside LAN-only mode with the server allowing
                // it, the result stays 0.
                if (!isP2PDirectOk) {
                    if (isAutoBackupLanOnly) {
                        buffer.append("不在同局域网");
                        ret = -1004;
                    } else if (!isServerAllowed) {
                        buffer.append("服务器不允许");
                        ret = -1005;
                    }
                }
            }
        } else {
            buffer.append("连接未完成");
            ret = -1006;
        }
        
        return ret;
    }
    
    /**
     * Built once from serviceContext and cached. An empty result is not cached, so the next call
     * builds it again.
     */
    public static String getPhoneInfo() {
        String ret = "";
        if (phoneInfo.length() > 0) {
            ret = phoneInfo;
        } else {
            phoneInfo = PhoneInfoBuilder.build(serviceContext);
            FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "phoneStr:" + phoneInfo);
            ret = phoneInfo;
        }
        
        return ret;
    }
    
    // 重置现有连接后连接云端时间同步服务
    public static void connectCloud() {
        // This drops the proxy and direct links and marks the PC offline first. An existing
        // svrtimeClient is neither closed nor replaced.
        resetConnections();
        if (svrtimeClient == null) {
            try {
                svrtimeClient = new GetSvrtimeSocket("sync.backup-service.example", 443,
                        selectorThread);
                svrtimeClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                // Resetting to null on failure lets the next call try again. Every connect method
                // below follows this pattern.
                svrtimeClient = null;
            }
        }
    }
    
    /**
     * directLock is held across creation and connect, so concurrent callers cannot open two
     * direct links. If pcLocalIp was cleared by resetConnections, the address is "" and port 0.
     */
    public static void connectDirect() {
        synchronized (directLock) {
            if (directClient == null) {
                try {
                    directClient = new P2PDirectSocket(pcLocalIp, pcLocalPort, selectorThread);
                    directClient.connect(10);
                } catch (IOException e) {
                    e.printStackTrace();
                    directClient = null;
                }
            }
        }
    }
    
    /**
     * Runs only while the phone has no id and no id request is already open.
     */
    public static void connectIdPhone() {
        if ((phoneId == 0) && (idPhoneClient == null)) {
            try {
                idPhoneClient = new CreateUinSocket("sync.backup-service.example", 443,
                        selectorThread);
                idPhoneClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                idPhoneClient = null;
            }
        }
    }
    
    public static void connectRedirect() {
        if ((redirectClient == null) && (phoneId != 0)) {
            
            try {
                redirectClient = new RedirectSocket("sync.backup-service.example", 443, selectorThread);
                redirectClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                redirectClient = null;
            }
        }
    }
    
    /**
     * A call while clearUnbindClient is open is ignored, even with a different phoneid or key. The
     * same holds for connectUnbindInfo and connectUnbind.
     */
    public static void connectClearUnbind(final long phoneid, final String phonekey) {
        if (clearUnbindClient == null) {
            try {
                clearUnbindClient = new ClearUnbindSocket("sync.backup-service.example", 443,
                        selectorThread, phoneid, phonekey);
                clearUnbindClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                clearUnbindClient = null;
            }
        }
    }
    
    public static void connectUnbindInfo(final long phoneid, final String key) {
        if (unbindInfoClient == null) {
            try {
                unbindInfoClient = new GetUnbindInfoSocket("sync.backup-service.example", 443,
                        selectorThread, phoneid, key);
                unbindInfoClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                unbindInfoClient = null;
            }
        }
    }
    
    /**
     * ip must be non-null for compareTo. Only the IP is compared, so the same IP with a new port
     * keeps the old link. This method never updates connectedIp.
     */
    public static void connectProxy(final String ip, final int port) {
        FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "开始连接proxy" + " ip=" + ip
                + " port=" + port);
        synchronized (proxyLock) {
            if (connectedIp.compareTo(ip) == 0 && proxyClient != null) {
                FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "当前已经连接,无需重连"
                        + " ip=" + ip + " port=" + port);
                return;
            }
            // The old proxy is closed before its replacement opens. If the new connect fails, the
            // field ends up null and no proxy is left.
            if (proxyClient != null) {
                proxyClient.close();
            }
            try {
                proxyClient = new ProxySocket(ip, port, selectorThread);
                proxyClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                proxyClient = null;
            }
        }
    }
    
    public static boolean isReadyToBackup() {
        return isWifiOn && isAutoBackup && waitForBackupFileCount > 0;
    }
    
    /**
     * connectCloud runs while proxyLock is held. Its resetConnections re-enters proxyLock, which
     * Java monitors allow, and then takes directLock. Code holding directLock must not wait for
     * proxyLock.
     */
    public static void ensureCloudConnection() {
        synchronized (proxyLock) {
            if (proxyClient == null) {
                if (phoneId > 0 && isWifiOn) {// wifi才去连接一次svrtimeClient
                    connectCloud();
                }
            }
        }
    }
    
    /**
     * 用来重置状态，关闭代理和直连链接
     */
    public static void resetConnections() {
        isPcOnline = false;
        isConnected = false;
        pcLocalIp = "";
        pcLocalPort = 0;
        synchronized (proxyLock) {
            if (proxyClient != null) {
                proxyClient.close();
                proxyClient = null;
            }
        }
        synchronized (directLock) {
            if (directClient != null) {
                directClient.close();
                directClient = null;
            }
        }
        // Sent only after both flags are cleared and both links are closed, so listeners see the
        // final state.
        ServiceCommandHandler.noticeTransferStatusChange();
    }
    
    /**
     * If unbound, -1001 goes to the listener and no task starts. If bound, the task always starts.
     * A connected link with the PC offline also reports -1003. With no link, everything is reset
     * and the cloud connect starts.
     */
    public static void startBackupTask(final int taskId, final long idPc, final long idPhone, boolean isBind,
            final LinkEvents listener) {
        if (!isNetOn)
            listener.onLinkStatusCode(0, idPc, phoneId, -1001);
        else {
            new BackupTask(taskId, idPc, idPhone, isBind, listener).start();
            if (isConnected) {
                if (!isPcOnline) {
                    listener.onLinkStatusCode(0, idPc, phoneId, -1003);
                }
            } else {
                connectCloud();
            }
        }
    }
    
    public static void startQueryTask(final int taskId, final long idPc, final long idPhone,
            final String tmpKey, final TransferEvents listener) {
        // Ids 5, 5 make the second call a trial run. Ids 5, 6, 5 make none.
        boolean trialRun = false;
        if (lastRequestId != idPc) {
            lastRequestId = idPc;
        } else {
            trialRun = true;
        }
        if (!isNetOn) {
            listener.onTransferStatus(0L, idPc, phoneId, -1001, "");
        } else if (trialRun && isConnected && !isPcOnline) {
            listener.onTransferStatus(0L, idPc, phoneId, -1003, "");
        } else {
            // isNetOn is always true here, so this depends only on phoneId.
            if (phoneId == 0 && isNetOn) {
                FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "收到绑定请求，开始请求idphone");
                connectIdPhone();
            }
            // Every accepted query resets the proxy and direct links through connectCloud, before
            // the thread starts, so it attaches only to the new link.
            connectCloud();
            new QueryTask(taskId, idPc, idPhone, tmpKey, listener).start();
        }
    }
    
    public static void connectUnbind(long pcId, long phoneId, String phoneKey, String newKey) {
        if (unbindClient == null) {
            try {
                unbindClient = new UnbindSocket("sync.backup-service.example", 443, selectorThread,
                        pcId, phoneId, phoneKey, newKey);
                unbindClient.connect(10);
            } catch (IOException e) {
                e.printStackTrace();
                unbindClient = null;
            }
        }
        
    }
    
    /**
     * 从配置读取备份设置和设备信息
     * @param serviceContext
     */
    public static void refreshNetworkInfo(final Context serviceContext) {
        // isChoseBackup is the inverse of the stored auto-backup setting. isAutoBackup itself is
        // forced true below, so the stored setting only affects code 12 in computeBackupState.
        boolean isAutoBackup1 = TransferTool.isAutoBackup(serviceContext);
        if (isAutoBackup1) {
            isChoseBackup = false;
        } else {
            isChoseBackup = true;
        }
        
        // 自动备份固定开启
        AndroidGlobal.isAutoBackup = true;
        
        AndroidGlobal.isAutoBackupLanOnly = TransferTool.isAutoBackupLanOnly(serviceContext);
        FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "是否自动备份:"
                + AndroidGlobal.isAutoBackup);
        FileLogger.log(AndroidGlobal.class.getSimpleName() + ".java", "是否同一局域网才备份:"
                + AndroidGlobal.isAutoBackupLanOnly);
        AndroidGlobal.pcName = TransferTool.getPcName(serviceContext);
        
        AndroidGlobal.newKey = TransferTool.getNewKey(serviceContext);
        AndroidGlobal.phoneId = TransferTool.getPhoneId(serviceContext);
        AndroidGlobal.phoneKey = TransferTool.getPhoneKey(serviceContext);
        
        AndroidGlobal.qimei = TransferTool.getQimei(serviceContext);
        AndroidGlobal.phoneName = TransferTool.getPhoneName(serviceContext);
        
        AndroidGlobal.pcId = TransferTool.getPcId(serviceContext);
    }
    
}
