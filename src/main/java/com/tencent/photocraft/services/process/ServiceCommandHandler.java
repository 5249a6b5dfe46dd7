/*
 * Routes command broadcasts from the app's UI to handlers and sends status and progress broadcasts
 * back, all as intents on one action, limited to the app's package, and told apart by a "MsgId"
 * extra. dispatchMessage reads the MsgId and calls a handler. Request-style handlers reply with
 * MsgId plus one, echo Requestorder, and most refuse with ErrCode -1 while AndroidGlobal.isDone is
 * false. Long work goes to worker threads or tasks, and results come back through the notice
 * methods, which read shared counters and flags in AndroidGlobal. It also fetches a version
 * manifest over HTTP and records the update info.
 */
package com.tencent.photocraft.services.process;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.client.AlbumImagesStatus;
import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.codec.BindInfo;
import com.tencent.photocraft.services.media.PacketCipher;
import com.tencent.photocraft.services.media.CommonUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceCommandHandler {
    /**
     * Guards the read-compute-write of AndroidGlobal.interfaceStatus in
     * noticeTransferStatusChange, which several worker threads call.
     */
    private static Object statusLock = new Object();

    /**
     * Reads the installed package's version code and returns 0 when the package is not found;
     * VersionCheckThread compares this value with the server's code, so 0 makes any positive
     * server code count as newer.
     */
    public static int getVersionCode(Context context) {
        int appVersionCode = 0;
        try {
            appVersionCode = context.getPackageManager().getPackageInfo("com.tencent.photocraft", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return appVersionCode;
    }

    /**
     * Does the same lookup for the version name and falls back to an empty string when the package
     * is missing.
     */
    public static String getVersionName(Context context) {
        String appVersionName = "";
        try {
            appVersionName = context.getPackageManager().getPackageInfo("com.tencent.photocraft", 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    /**
     * Downloads a URL with a GET and returns the body decoded as UTF-8, with every line, including
     * the last, ending in a newline; a response without an entity gives an empty string. Any
     * failure, checked or not, is rethrown unchanged through sneakyThrow, so callers must catch
     * broadly.
     */
    public static String fetchUrlContent(String sURL) {
        StringBuilder content = new StringBuilder();

        try {
            HttpClient httpClient = new DefaultHttpClient();
            // Connecting is limited to 3 s and each read to 5 s, so an unreachable server makes
            // the update check fail quickly instead of holding VersionCheckThread.
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 3000);
            HttpConnectionParams.setSoTimeout(httpClient.getParams(), 5000);

            HttpGet httpGet = new HttpGet(sURL);

            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();

            if (httpEntity != null) {
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(httpEntity.getContent(), "UTF-8"), 8192);
                String line;
                while ((line = bufReader.readLine()) != null)
                    content.append(line + "\n");
                bufReader.close();
            }

        } catch (Throwable e) {
            // Returning sneakyThrow's result lets the compiler accept this branch, although the
            // call itself always throws.
            throw sneakyThrow(e);
        }
        return content.toString();
    }

    /**
     * Clears the stored pc id and key and pauses transfers like handleUnbind, but it does not
     * contact the remote side, abort tasks or reset connections; it then broadcasts the new status
     * and shows the unbind notification.
     */
    public static void resetBinding() {
        TransferTool.setPcId(AndroidGlobal.serviceContext, 0L);
        TransferTool.setNewKey(AndroidGlobal.serviceContext, "");
        AndroidGlobal.isPaused = true;
        ServiceCommandHandler.noticeTransferStatusChange();
        Notifications.showUnbindNotification();
    }

    /**
     * Broadcasts MsgId 20005 with the total file count when album scanning ends.
     */
    public static void noticeAlbumScanFinish(final int iFileTotal) {
        FileLogger.log("A2SProcess.java", "a2s noticeAlbumSacnFinish");
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20005);
        intent.putExtra("FileTotal", iFileTotal);
        AndroidGlobal.serviceContext.sendBroadcast(intent);

    }


    /**
     * Answers a status query in one reply that holds the backup counters, the transfer status with
     * its reason text, the current interface status and the scan progress. Unlike
     * noticeTransferStatusChange, it does not recompute or persist interfaceStatus; it reports the
     * last stored value.
     */
    public static void handleNetworkStatusQuery(final int id, final Bundle bundle) {
        FileLogger.log("A2SProcess.java", "a2s收到查询网络状态请求");

        // A missing key reads as 0 from Bundle.getInt; the value is echoed back unchanged so the
        // sender can pair the reply with its request.
        final int reqOrder = bundle.getInt("Requestorder");

        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", id);
        intent.putExtra("WaitForBackupFileCount", AndroidGlobal.waitForBackupFileCount);
        intent.putExtra("NewForBackupFileCount", AndroidGlobal.newForBackupFileCount);
        intent.putExtra("TransferNumber", AndroidGlobal.scannedFileCount);
        StringBuffer sbReason = new StringBuffer();
        // appendStatusMessage fills sbReason and returns the status code, and both go into the
        // same reply.
        int Status = AndroidGlobal.appendStatusMessage(sbReason);

        FileLogger.log("A2SProcess.java", "a2s收到查询网络状态请求Status=" + Status);
        intent.putExtra("TransferStatus", Status);
        intent.putExtra("InterfaceStatus", AndroidGlobal.interfaceStatus);

        intent.putExtra("Reason", sbReason.toString());
        intent.putExtra("Requestorder", reqOrder);
        intent.putExtra("IsScanning", AndroidGlobal.isScanning);
        intent.putExtra("ScanNumber", AndroidGlobal.scanAddedCount);
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Entry point for commands delivered to the service; startId is not used here. Only intents
     * with the app's message action are handled, and the command comes from the "MsgId" extra.
     * Request commands get a reply with MsgId plus one: for example, 10012 is answered with 10013
     * by handleNetworkStatusQuery. A missing MsgId reads as 0 and, like any unlisted id, is
     * ignored with no reply.
     */
    public static void dispatchMessage(final Intent intent, final int startId) {
        if (intent != null) {
            String sAction = intent.getAction();
            if (sAction != null) {
                if (sAction.equals("com.tencent.photocraft.MSG")) {
                    int iCmd = intent.getIntExtra("MsgId", 0);
                    FileLogger.log("A2SProcess.java", "收到activity 消息:" + iCmd);
                    Bundle bun = intent.getExtras();
                    // 未传值过来时使用空的Bundle
                    if (bun == null) {
                        // Handlers read extras straight from the bundle, so an empty one gives
                        // them defaults (0, false, null) instead of a null dereference.
                        bun = new Bundle();
                    }
                    if (iCmd == 10000) {
                        handleBind(iCmd + 1, bun);
                    } else if (iCmd == 10002) {
                        handleFinalBind(iCmd + 1, bun);
                    } else if (iCmd == 10010) {
                        handleUnbind(iCmd + 1, bun);
                    } else if (iCmd == 90000) {
                        FileLogger.logInfo("A2SProcess.java", "应用启动 sAction=" + sAction + ",iCmd=" + iCmd);
                        handleStartService(bun);
                    } else if (iCmd == 40000) {
                        handleSetAutoBackup(bun);
                    } else if (iCmd == 40002) {
                        handleSetLanOnly(bun);
                    } else if (iCmd == 40004) {
                        handleStartTryTransfer(bun);
                    } else if (iCmd == 10012) {
                        handleNetworkStatusQuery(iCmd + 1, bun);
                    } else if (iCmd == 10014) {
                        handleResetAlbum(iCmd + 1, bun);
                    } else if (iCmd == 90001) {
                        // 90001 is only logged and triggers nothing else.
                        FileLogger.logInfo("A2SProcess.java", "sAction==" + sAction + ",iCmd=" + iCmd);
                    } else if (iCmd == 90002) {
                        Notifications.cancelNotification();
                    } else if (iCmd == 10016) {
                        handleResetImageStatus(iCmd + 1, bun);
                    }

                } else {
                    FileLogger.logInfo("A2SProcess.java", "sAction==" + sAction);
                }
            } else {
                FileLogger.logInfo("A2SProcess.java", "sAction==null");
            }
        } else {
            FileLogger.logInfo("A2SProcess.java", "Intent==null");
        }

    }

    /**
     * Records client activity and lets the caller switch app-side logging through "BroadcastLog".
     * It then runs startup and the version check on two independent threads, and neither waits for
     * the other.
     */
    public static void handleStartService(final Bundle bun) {
        AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();

        FileLogger.log("A2SProcess.java", "a2s收到启动服务请求");

        FileLogger.useAppLog = bun.getBoolean("BroadcastLog", false);

        new StartupThread().start();

        new VersionCheckThread().start();
    }

    /**
     * Broadcasts MsgId 20013 carrying a free-text info message.
     */
    public static void noticeInfo(final String info) {
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20013);
        intent.putExtra("Info", info);
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Sends per-file progress (MsgId 20003); the remaining count is AndroidGlobal.leftNumber at
     * send time, not a value taken from the arguments.
     */
    public static void noticeFileTransfer(final String strFilePath, final long iFileSize, final long iTransferSize, final int iErrCode, final boolean bEndFlag) {
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20003);
        intent.putExtra("FilePath", strFilePath);
        intent.putExtra("FileSize", iFileSize);
        intent.putExtra("TransferSize", iTransferSize);
        intent.putExtra("ErrCode", iErrCode);
        intent.putExtra("EndFlag", bEndFlag);
        intent.putExtra("LeftNumber", AndroidGlobal.leftNumber);
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Sends progress for the album being scanned (MsgId 20001): its position among all albums and
     * the running file total.
     */
    public static void noticeAlbumScanInfo(final String sAlbumName, final String sAlbumPath, final int iAlbumCurNum, final int iAlbumTotalNum, final int iFileTotal) {
        FileLogger.log("A2SProcess.java", "a2s noticeAlbumSacnInfo");
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20001);
        intent.putExtra("AlbumName", sAlbumName);
        intent.putExtra("AlbumPath", sAlbumPath);
        intent.putExtra("AlbumCurNum", iAlbumCurNum);
        intent.putExtra("AlbumTotalNum", iAlbumTotalNum);
        intent.putExtra("FileTotal", iFileTotal);
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Fetches the version manifest, a JSON array whose first element gives verCode as a string,
     * apkname and verName, and stores them with the update flag cleared. It returns true when the
     * fetch and parse succeed, including an empty array, where nothing is stored. An empty body,
     * malformed JSON, a missing field or a non-numeric verCode ends in the catch and returns
     * false.
     */
    public static boolean checkUpdate() {
        boolean succeed = false;

        try {
            //读取服务器端的json
            String versionUrl = "http://updates.example/invc/photocraft/version/ver.json";
            String strVersionJson = fetchUrlContent(versionUrl);
            JSONArray apkList = new JSONArray(strVersionJson);
            if (apkList.length() > 0) {
                JSONObject apkDesc = apkList.getJSONObject(0);
                int verCode = Integer.parseInt(apkDesc.getString("verCode"));
                String apkname = apkDesc.getString("apkname");
                String verName = apkDesc.getString("verName");
                // Saving with false means the flag is reset on every successful check until
                // VersionCheckThread finds a newer code and saves it again with true.
                ServicesStatusStore.saveUpdateInfo(AndroidGlobal.serviceContext, false, apkname, verName, verCode);
            }
            succeed = true;
        } catch (Exception e) { /* */ }
        return succeed;
    }

    /**
     * MsgId 20007, with no payload, signals that transfers have finished.
     */
    public static void noticeTransferFinish() {
        FileLogger.log("A2SProcess.java", "a2s noticeTransferFinish");
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20007);
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Unbinds by first telling the remote side with the current pc id, phone id and keys, then
     * clearing the stored binding, pausing, dropping connections and aborting all tasks. The
     * result of connectUnbind is not checked, and the reply always reports success with ErrCode 0.
     */
    public static void handleUnbind(final int id, final Bundle bundle) {
        FileLogger.log("A2SProcess.java", "a2s收到取消绑定请求");

        final int reqOrder = bundle.getInt("Requestorder");

        // This runs before the stored pc id and key are cleared below, while the values it passes
        // are still set.
        AndroidGlobal.connectUnbind(AndroidGlobal.pcId, AndroidGlobal.phoneId, AndroidGlobal.phoneKey, AndroidGlobal.newKey);

        TransferTool.setPcId(AndroidGlobal.serviceContext, 0L);
        TransferTool.setNewKey(AndroidGlobal.serviceContext, "");
        AndroidGlobal.isPaused = true;
        AndroidGlobal.resetConnections();
        AndroidGlobal.taskManager.abortAll();

        ServiceCommandHandler.noticeTransferStatusChange();

        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", id);
        intent.putExtra("UnBindResult", true);
        intent.putExtra("ErrCode", 0);
        intent.putExtra("ErrInfo", "");
        intent.putExtra("Requestorder", reqOrder);

        AndroidGlobal.serviceContext.sendBroadcast(intent);

    }

    /**
     * Reads "AutoBackup" (default true) and hands it to AutoBackupThread, but only while
     * AndroidGlobal.isAutoBackup is already set; otherwise the value is only logged.
     */
    public static void handleSetAutoBackup(final Bundle bundle) {

        AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();

        FileLogger.log("A2SProcess.java", "a2s设置1");
        final boolean bAutoBackup = bundle.getBoolean("AutoBackup", true);
        if (AndroidGlobal.isAutoBackup) {
            AutoBackupThread abt = new AutoBackupThread(bAutoBackup);
            abt.start();
        }
        FileLogger.log("A2SProcess.java", "配置被修改:bAutoBackup=" + bAutoBackup);

    }

    /**
     * MsgId 20009, with no payload, reports the pc going offline.
     */
    public static void noticePcOffline() {
        FileLogger.log("A2SProcess.java", "a2s noticePcOffline");
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20009);
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Rejects the request with ErrCode -1 until startup finishes. Otherwise it parses the album
     * list from "Info", treating null as empty text, and passes the list, the reply id and the
     * request order to ResetAlbumThread; no reply is sent here on that path.
     */
    public static void handleResetAlbum(final int id, final Bundle bundle) {

        AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();

        FileLogger.log("A2SProcess.java", "a2s重置相册");
        final int reqOrder = bundle.getInt("Requestorder");

        if (!AndroidGlobal.isDone) {
            Intent intent = newMessageIntent();
            intent.putExtra("MsgId", id);
            intent.putExtra("ResetAlbumResult", false);
            intent.putExtra("ErrCode", -1);
            intent.putExtra("ErrInfo", "服务未启动完成");
            intent.putExtra("Requestorder", reqOrder);
            AndroidGlobal.serviceContext.sendBroadcast(intent);
            FileLogger.log("A2SProcess.java", "重置相册失败:服务未启动完成");
            return;
        }


        String info = bundle.getString("Info");
        String albumNode = info == null ? "" : info;

        // The "IsBind" extra is what ResetAlbumThread receives as its new-album flag.
        boolean boolHasNewAlbumAdded = bundle.getBoolean("IsBind");
        AlbumNodeJson albumNodes = new AlbumNodeJson();
        albumNodes.parse(albumNode);
        new ResetAlbumThread(boolHasNewAlbumAdded, albumNodes, id, reqOrder).start();

    }

    /**
     * Stores the LAN-only setting at once; when auto backup is on, BackupResumeThread restarts
     * transfers if items are still queued, and the status broadcast then reflects the new setting.
     */
    public static void handleSetLanOnly(final Bundle bundle) {
        AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();

        FileLogger.log("A2SProcess.java", "a2s设置2");

        final boolean bAutoBackupLanOnly = bundle.getBoolean("AutoBackupLanOnly", false);
        AndroidGlobal.isAutoBackupLanOnly = bAutoBackupLanOnly;

        if (AndroidGlobal.isAutoBackup) {
            new BackupResumeThread().start();
        }

        FileLogger.log("A2SProcess.java", "配置被修改:bAutoBackupLanOnly=" + bAutoBackupLanOnly);
        ServiceCommandHandler.noticeTransferStatusChange();
    }


    /**
     * This is sent only when something is queued; with a zero count no broadcast goes out.
     */
    public static void noticeStartBackup() {
        if (AndroidGlobal.waitForBackupFileCount > 0) {
            FileLogger.log("A2SProcess.java", "a2s noticeStartBackup");
            Intent intent = newMessageIntent();
            intent.putExtra("MsgId", 20011);
            intent.putExtra("NeedBackupCount", AndroidGlobal.waitForBackupFileCount);
            AndroidGlobal.serviceContext.sendBroadcast(intent);
        }
    }

    /**
     * Handles the second bind step. Until startup finishes it replies with failure and reports
     * result code 1 under the current pc id. Otherwise it parses the chosen albums from "Info" and
     * starts a backup task under a fresh sequence id, tied to AndroidGlobal.lastRequestId. On that
     * path no reply is sent here: the bind flag, albums, reply id, request order and reporter go
     * to BindFinalCallback.
     */
    public static void handleFinalBind(final int id, final Bundle bundle) {
        FileLogger.log("A2SProcess.java", "a2s收到绑定final请求");

        StatReporter stat = StatReporter.getInstance();

        final int reqOrder = bundle.getInt("Requestorder");

        if (!AndroidGlobal.isDone) {
            Intent intent = newMessageIntent();
            intent.putExtra("MsgId", id);
            intent.putExtra("FinalBindResult", false);
            intent.putExtra("ErrCode", -1);
            intent.putExtra("ErrInfo", "服务未启动完成");
            intent.putExtra("Requestorder", reqOrder);
            AndroidGlobal.serviceContext.sendBroadcast(intent);
            FileLogger.log("A2SProcess.java", "绑定final失败:服务未启动完成");
            stat.reportScanFinalResult(AndroidGlobal.pcId, AndroidGlobal.phoneId, AndroidGlobal.getNetworkMode(), -1, 1);
            return;
        }

        final boolean IsBind = bundle.getBoolean("IsBind");
        String info = bundle.getString("Info");
        String albumNode = info == null ? "" : info;
        final AlbumNodeJson albumNodeRet = new AlbumNodeJson();
        albumNodeRet.parse(albumNode);


        int taskId = CommonUtils.nextSequence();
        FileLogger.log("A2SProcess.java", "绑定final请求:taskId=" + taskId + " , IsBind=" + IsBind);
        AndroidGlobal.startBackupTask(taskId, AndroidGlobal.lastRequestId, AndroidGlobal.phoneId, IsBind, new BindFinalCallback(IsBind, albumNodeRet, id, reqOrder, stat));

    }


    /**
     * The bundle is not read; TransferStartThread itself checks isDone before starting transfers.
     */
    public static void handleStartTryTransfer(final Bundle bundle) {

        FileLogger.log("A2SProcess.java", "a2s StartTryTransfer");
        TransferStartThread stt = new TransferStartThread();
        stt.start();
    }


    /**
     * Builds the status broadcast (MsgId 20015). appendStatusMessage supplies the transfer status
     * and reason, then interfaceStatus is recomputed from its previous value under statusLock, and
     * both are persisted through ServicesStatusStore before sending.
     */
    public static void noticeTransferStatusChange() {
        StringBuffer sbReason = new StringBuffer();
        int Status = AndroidGlobal.appendStatusMessage(sbReason);
        Intent intent = newMessageIntent();
        intent.putExtra("MsgId", 20015);
        intent.putExtra("WaitForBackupFileCount", AndroidGlobal.waitForBackupFileCount);
        intent.putExtra("TransferNumber", AndroidGlobal.scannedFileCount);
        synchronized (statusLock) {
            int iLastInterface = AndroidGlobal.interfaceStatus;
            // Reading the old value and writing the new one inside the lock keeps two callers from
            // computing from the same previous value.
            AndroidGlobal.interfaceStatus = AndroidGlobal.computeBackupState(AndroidGlobal.interfaceStatus);
            FileLogger.log("A2SProcess.java", "a2s noticeTransferStatusChange Status="
                    + Status
                    + ",iLastInterface=" + iLastInterface + ",iCurInterface=" + AndroidGlobal.interfaceStatus);
        }
        ServicesStatusStore.saveTransferStatus(AndroidGlobal.serviceContext, Status, AndroidGlobal.interfaceStatus);

        intent.putExtra("TransferStatus", Status);
        intent.putExtra("InterfaceStatus", AndroidGlobal.interfaceStatus);
        intent.putExtra("Reason", sbReason.toString());
        AndroidGlobal.serviceContext.sendBroadcast(intent);
    }

    /**
     * Handles the first bind step, driven by hex-encoded BindInfo in "Info". It unpauses transfers
     * even when the request then fails. Each failure replies with BindResult false and ErrCode -1
     * and reports a reason code: 1 when startup has not finished, 2 when Info cannot be decoded,
     * and 3 when the phone or pc id is zero. On success it records pc history and starts a query
     * task whose BindCallback holds the reply id, request order and original Info.
     */
    public static void handleBind(final int id, final Bundle bundle) {
        AndroidGlobal.isPaused = false;
        AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();
        FileLogger.log("A2SProcess.java", "a2s收到绑定请求");
        final int reqOrder = bundle.getInt("Requestorder");
        String bindInfo = bundle.getString("Info");

        StatReporter stat = StatReporter.getInstance();


        if (!AndroidGlobal.isDone) {
            Intent intent = newMessageIntent();
            intent.putExtra("MsgId", id);
            intent.putExtra("BindResult", false);
            intent.putExtra("ErrCode", -1);
            intent.putExtra("PCName", "");
            intent.putExtra("ErrInfo", "服务未启动完成");
            intent.putExtra("Requestorder", reqOrder);
            AndroidGlobal.serviceContext.sendBroadcast(intent);
            FileLogger.log("A2SProcess.java", "绑定失败:服务未启动完成");
            // The pc id is reported as 0 here because Info has not been decoded yet.
            stat.reportScanPicResult(0L, AndroidGlobal.phoneId, AndroidGlobal.getNetworkMode(), -1, 1, bindInfo);

        } else {
            String phoneName = bundle.getString("PhoneName");
            if (phoneName == null) {
                phoneName = "";
            }
            AndroidGlobal.phoneName = phoneName;
            // The phone name is stored in memory and through TransferTool before Info is decoded,
            // so it is kept even if binding fails.
            TransferTool.setPhoneName(AndroidGlobal.serviceContext, phoneName);
            byte[] bindInfoBuff = PacketCipher.fromHex(bindInfo);

            BindInfo decodeInfo = null;

            try {
                // A protobuf parse failure leaves decodeInfo null, which the next branch turns
                // into the reason-2 reply.
                decodeInfo = BindInfo.parseFrom(bindInfoBuff);

            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

            if (decodeInfo == null) {
                Intent intent = newMessageIntent();
                intent.putExtra("MsgId", id);
                intent.putExtra("BindResult", false);
                intent.putExtra("ErrCode", -1);
                intent.putExtra("PCName", "");
                intent.putExtra("ErrInfo", "Info数据解析失败");
                intent.putExtra("Requestorder", reqOrder);
                AndroidGlobal.serviceContext.sendBroadcast(intent);
                FileLogger.log("A2SProcess.java", "绑定失败:Info数据解析失败");
                stat.reportScanPicResult(0L, AndroidGlobal.phoneId, AndroidGlobal.getNetworkMode(), -1, 2, bindInfo);
            } else {
                long idPc = decodeInfo.getIdPc();
                String tmpKey = decodeInfo.getTmpKey();
                // The temporary key from Info is set on the cipher before the id check, so it is
                // installed even when the request is rejected for a zero id.
                AndroidGlobal.cipher.setSecondaryKey(tmpKey);
                final long idPhone = AndroidGlobal.phoneId;
                int taskId = CommonUtils.nextSequence();
                FileLogger.log("A2SProcess.java", "绑定请求:taskId=" + taskId + " , idPc=" + idPc + " , idPhone=" + idPhone);
                // StartupThread asks for a phone id while phoneId is 0, so a bind sent before that
                // request completes ends here with reason 3.
                if ((idPhone == 0) || (idPc == 0)) {
                    Intent intent = newMessageIntent();
                    intent.putExtra("MsgId", id);
                    intent.putExtra("BindResult", false);
                    intent.putExtra("ErrCode", -1);
                    intent.putExtra("ErrInfo", "id 为零");
                    intent.putExtra("PCName", "");
                    intent.putExtra("Requestorder", reqOrder);
                    AndroidGlobal.serviceContext.sendBroadcast(intent);
                    stat.reportScanPicResult(idPc, idPhone, AndroidGlobal.getNetworkMode(), -1, 3, bindInfo);
                } else {

                    new BindHistoryThread(idPhone, idPc).start();
                    AndroidGlobal.startQueryTask(taskId, idPc, idPhone, tmpKey, new BindCallback(id, reqOrder, stat, bindInfo));
                }
            }
        }
    }

    /**
     * Until startup finishes it replies with failure. Otherwise it takes the per-album image
     * states from the "Status" parcelable list, raises isUpdatingImage and broadcasts it before
     * starting AlbumStatusUpdateThread, which clears the flag and broadcasts again when done. A
     * missing list sends nothing at all.
     */
    public static void handleResetImageStatus(final int id, final Bundle bundle) {
        AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();

        FileLogger.log("A2SProcess.java", "a2s设置备份照片");
        final int reqOrder = bundle.getInt("Requestorder");

        if (!AndroidGlobal.isDone) {
            Intent intent = newMessageIntent();
            intent.putExtra("MsgId", id);
            intent.putExtra("ResetImageStatusResult", false);
            intent.putExtra("ErrCode", -1);
            intent.putExtra("ErrInfo", "服务未启动完成");
            intent.putExtra("Requestorder", reqOrder);
            AndroidGlobal.serviceContext.sendBroadcast(intent);
            FileLogger.log("A2SProcess.java", "设置备份照片失败:服务未启动完成");
            return;
        }
        final ArrayList<AlbumImagesStatus> uStatus = bundle.getParcelableArrayList("Status");

        if (uStatus != null) {
            AndroidGlobal.isUpdatingImage = true;
            ServiceCommandHandler.noticeTransferStatusChange();
            new AlbumStatusUpdateThread(uStatus).start();
        }
    }

    // Messages to the app's own components only
    private static Intent newMessageIntent() {
        // Inbound commands and outbound notices share this action, so MsgId is the only thing that
        // tells them apart.
        Intent intent = new Intent("com.tencent.photocraft.MSG");
        intent.setPackage(AndroidGlobal.serviceContext.getPackageName());
        return intent;
    }

    // Rethrows any throwable unchecked, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at run time and the original throwable leaves
        // unchanged; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
