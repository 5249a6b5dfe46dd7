/*
 * Keeps the backup state of phone albums that are copied to a PC, in a local SQLite database:
 * which album directories each PC has selected, device bind history, and one transfer row per
 * media file with its size, modification time, checksum and status. saveSelectedAlbums registers a
 * selection. syncAlbumsWithDatabase then scans each selected directory and uses classifyFiles to
 * sort its files into deleted, changed and new rows in t_transfer. The loaders and counters read
 * the rows that are still queued, and markTransferDone or saveImageStatus later change the status
 * of single rows. Several methods read or adjust the shared AndroidGlobal counters, and
 * AndroidGlobal.isChoseBackup switches which status values are counted. Most public methods run
 * inside a lock on this helper and open their own database handle, closing it before they return.
 */
package com.tencent.photocraft.services.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.photocraft.client.AlbumImagesStatus;
import com.tencent.photocraft.client.AlbumUtils;
import com.tencent.photocraft.client.ImageInfo;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.AlbumNode;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SQLite 数据库助手类，管理相册备份的持久化存储。
 *
 * 管理的表：
 *   t_album          — 相册信息（相册 ID、名称、路径）
 *   t_album_selected — 用户选中的相册关联记录
 *   t_bind_history   — 设备绑定历史（手机 ID、电脑 ID、绑定时间）
 *   t_transfer       — 文件传输记录（文件名、状态、校验码等）
 *   t_path_album     — 路径相册（自定义扫描路径）
 */
public class AlbumDbHelper extends SQLiteOpenHelper {
    /**
     * 构造函数，创建数据库助手实例。
     *
     * @param context Android 上下文
     */
    public AlbumDbHelper(Context context) {
        // The database file name and schema version are passed to SQLiteOpenHelper. When a stored
        // database has a lower version, onUpgrade is called, and it only adds tables that are
        // missing.
        super(context, "album.db", (SQLiteDatabase.CursorFactory) null, 5);
    }

    /**
     * 将目录中的文件与数据库中的传送记录对比，分为已删除、已变化和新增三类。
     *
     * @param fileArray   指定路径下的所有文件列表
     * @param inputList   数据库中该相册已有的传送记录
     * @param fromTransferArray   输出：数据库中有记录、但目录中已不存在的文件
     * @param inputTransferArray  输出：数据库中有记录、但文件大小发生变化的文件
     * @param existingFilesArray  输出：数据库中没有记录的新文件
     */
    private void classifyFiles(File fileArray[], ArrayList inputList, ArrayList fromTransferArray, ArrayList inputTransferArray, ArrayList existingFilesArray) {
        // Java monitors are reentrant, so this lock is taken again without blocking when
        // syncAlbumsWithDatabase, which already holds it, calls in.
        synchronized ( this) {
            //构建label的map
            HashMap inputMap = new HashMap();
            // Indexes the stored records by file name so that each directory entry is found with
            // one map lookup. The records all come from one PC and one album, and t_transfer is
            // unique on (FidPc, FalbumId, FfileName), so names do not collide.
            for (int i = 0; i < inputList.size(); i++) {
                TransferStats transferStats = (TransferStats) inputList.get(i);
                inputMap.put(transferStats.getName(), transferStats);
            }

            // Every stored record starts out as presumed deleted. Each record whose file is found
            // below is removed again, so only records with no matching file are left at the end.
            fromTransferArray.addAll(inputList);

            //循环文件文件夹
            for (int i = 0; i < fileArray.length; i++) {
                //非文件过滤
                if (!fileArray[i].isFile()) {
                    // Subdirectories and other non-file entries are neither new nor proof that a
                    // record still exists. A record whose name now belongs to a directory
                    // therefore stays in the deleted list.
                    continue;
                }
                // Only files of positive length whose name CommonUtils.mediaType rates above 0 are
                // classified. An empty or unrecognised file is ignored, so any stored record for
                // it also stays in the deleted list and is removed by the caller.
                String str = fileArray[i].getName();
                long longVal = fileArray[i].lastModified();
                // longVal is the modification time and newTimeStamp the length in bytes.
                long newTimeStamp = fileArray[i].length();
                //过滤空文件和无法识别的文件
                if (newTimeStamp > 0 && CommonUtils.mediaType(str) > 0) {
                    //老DB中获取DB值
                    TransferStats transferStats2 = (TransferStats) inputMap.get(str);
                    // A file with no stored record becomes a new entry that carries its current
                    // size and modification time. Its status and checksum later take the column
                    // defaults when the caller inserts it.
                    if (transferStats2 == null) {
                        TransferStats transferStats3 = new TransferStats();
                        transferStats3.setName(str);
                        transferStats3.setFileSize(newTimeStamp);
                        transferStats3.setTimestamp(longVal);
                        existingFilesArray.add(transferStats3);
                    } else {
                        // 文件仍然存在；大小与数据库记录不一致时需要重新备份
                        fromTransferArray.remove(transferStats2);
                        // Only the size is compared. Example: a record of 2048 bytes whose file is
                        // now 4096 bytes goes to the changed list with 4096 and the current
                        // modification time. A file rewritten at the same size is not reported as
                        // changed.
                        if (transferStats2.getFileSize() != newTimeStamp) {
                            TransferStats transferStats3 = new TransferStats();
                            transferStats3.setName(str);
                            transferStats3.setFileSize(newTimeStamp);
                            transferStats3.setTimestamp(longVal);
                            inputTransferArray.add(transferStats3);
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建所有数据库表（如果不存在）。
     *
     * @param sQLiteDatabase 数据库实例
     */
    private void createTables(SQLiteDatabase sQLiteDatabase) {
        // Each statement uses IF NOT EXISTS, so this can run on a database that already holds some
        // tables, and existing tables and rows are kept. An exception skips the statements after
        // it and is only printed, so callers such as onCreate still return normally.
        synchronized ( this) {
            //创建所有表结构
            try {
                // FalbumPath is unique. Because of this, the insert or ignore in
                // saveSelectedAlbums keeps the first id and name stored for a path, and a lookup
                // by path matches at most one row.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS t_album (FalbumId integer primary key autoincrement,FalbumName varchar(200) NOT NULL default '',FalbumPath varchar(1024) NOT NULL default '',UNIQUE(FalbumPath))");

                // Fchecktime holds the directory modification time seen at the last scan. A row
                // inserted without it starts at 0, so the first sync always finds a difference and
                // scans the album.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS t_album_selected (FidPc bigint(20) NOT NULL default '0',FalbumId int(11) NOT NULL default '0',FaddMSec bigint(20) NOT NULL default '0',Fchecktime bigint(20) NOT NULL default '0',UNIQUE(FidPc,FalbumId))");

                // The unique (FidPhone, FidPc) pair makes the replace into in saveBindHistory keep
                // a single row per pair, which carries the latest bind time.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS t_bind_history (FidPhone bigint(20) NOT NULL default '0',FidPc bigint(20) NOT NULL default '0',FbindMsec bigint(20) NOT NULL default '0',UNIQUE(FidPhone,FidPc))");

                // A row inserted without FtransferStatus gets 0, which is the value
                // getPendingCount and the queue queries count as waiting. FtransferDate and
                // FtransferTime are filled only by markTransferDone.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS t_transfer (FidPc bigint(20) NOT NULL default '0',FalbumId int(11) NOT NULL default '0',FfileName varchar(256) NOT NULL default '',FfileSize bigint(20) NOT NULL default '0',Ftimestamp bigint(20) NOT NULL default '0',Fscrc64 bigint(20) NOT NULL default '0',FtransferStatus int(11) NOT NULL default '0',FtransferDate int(11) NOT NULL default '0',FtransferTime bigint(20) NOT NULL default '0',UNIQUE(FidPc,FalbumId,FfileName))");

                // Has the same shape as t_album but its own id sequence, so ids in t_path_album
                // and t_album are not related.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS t_path_album (FalbumId integer primary key autoincrement,FalbumName varchar(200) NOT NULL default '',FalbumPath varchar(1024) NOT NULL default '',UNIQUE(FalbumPath))");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除所有数据库表。
     *
     * @param sQLiteDatabase 数据库实例
     */
    private void dropTables(SQLiteDatabase sQLiteDatabase) {
        // Unlike createTables, this does not catch exceptions, so a failing DROP reaches the
        // caller before the later tables are dropped.
        synchronized ( this) {
            synchronized ( this) {
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS t_album");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS t_album_selected");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS t_bind_history");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS t_transfer");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS t_path_album");
            }
        }
    }

    /**
     * 获取指定 PC 待传输的文件数量（仅在 isChoseBackup 为真时统计）。
     *
     * @param idPc pc id
     * @return 待传输文件数量
     */
    public int getPendingCount(long idPc) {
        int i;
        // Without the isChoseBackup mode the method returns 0 and does not open the database at
        // all.
        if (!AndroidGlobal.isChoseBackup) {
            return 0;
        }
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            // count(*) always yields exactly one row, so the loop body runs once and i ends as the
            // number of status-0 rows for this PC.
            Cursor rawQuery = writableDatabase.rawQuery("select count(*) as Fnumber from t_transfer where FidPc=? and FtransferStatus=0", new String[]{Long.valueOf(idPc).toString()});
            i = 0;
            while (rawQuery.moveToNext()) {
                i = rawQuery.getInt(rawQuery.getColumnIndex("Fnumber"));
            }
            rawQuery.close();
            writableDatabase.close();
        }
        return i;
    }

    /**
     * 加载指定 PC 的传送记录。
     *
     * @param idPc pc id
     * @param status 传输状态
     * @return 包含相册映射和传输记录的缓冲区
     */
    public RecordBuffer loadTransfers(long idPc, int status) {
        // The buffer is filled in two passes: first a map from album id to path covering every
        // album, whatever PC selected it, then the transfer rows with the requested status. The
        // status value is joined into the SQL text as a number.
        RecordBuffer recordBuffer = new RecordBuffer();
        synchronized ( this) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            // All albums are read, not only those selected by idPc, so the buffer can resolve a
            // path for any album id a record refers to.
            Cursor rawQuery = readableDatabase.rawQuery("select FalbumId,FalbumPath from t_album", (String[]) null);
            while (rawQuery.moveToNext()) {
                recordBuffer.putAlbumPath(rawQuery.getInt(rawQuery.getColumnIndex("FalbumId")), rawQuery.getString(rawQuery.getColumnIndex("FalbumPath")));
            }
            rawQuery.close();
            // Rows arrive newest first by Ftimestamp, and each is filed under the date number
            // CommonUtils.dateKey gives for its modification time.
            Cursor rawQuery2 = readableDatabase.rawQuery("select FalbumId,FfileName,Ftimestamp from t_transfer where FidPc=? and FtransferStatus=" + status + " order by Ftimestamp desc", new String[]{Long.valueOf(idPc).toString()});
            while (rawQuery2.moveToNext()) {
                int albumId = rawQuery2.getInt(rawQuery2.getColumnIndex("FalbumId"));
                String fileName = rawQuery2.getString(rawQuery2.getColumnIndex("FfileName"));
                long timestamp = rawQuery2.getLong(rawQuery2.getColumnIndex("Ftimestamp"));
                recordBuffer.addRecord(CommonUtils.dateKey(timestamp), albumId, fileName, timestamp);
            }
            rawQuery2.close();
            readableDatabase.close();
        }
        return recordBuffer;
    }

    /**
     * 加载指定 PC 对应的所有相册及其待传输文件列表。
     *
     * @param idPc pc id
     * @return 相册条目列表，每项含待传输文件列表
     */
    public ArrayList loadAlbumsWithFiles(long idPc) {
        // Lists every album in t_album, not only those selected by idPc. An album with no waiting
        // rows for this PC still appears, with an empty items list.
        ArrayList arrayList = new ArrayList();
        synchronized ( this) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Cursor rawQuery = readableDatabase.rawQuery("select FalbumId,FalbumName,FalbumPath from t_album", (String[]) null);
            while (rawQuery.moveToNext()) {
                TaskEntry taskEntry = new TaskEntry();
                taskEntry.albumId = rawQuery.getInt(rawQuery.getColumnIndex("FalbumId"));
                taskEntry.albumName = rawQuery.getString(rawQuery.getColumnIndex("FalbumName"));
                taskEntry.albumPath = rawQuery.getString(rawQuery.getColumnIndex("FalbumPath"));
                arrayList.add(taskEntry);
            }
            rawQuery.close();

            // Runs one query per album on the same open handle. Only rows with status 0 for idPc
            // are attached, in the order SQLite returns them, since no order is given.
            for(int i = 0; i< arrayList.size(); i++) {
                TaskEntry taskEntry2 = (TaskEntry) arrayList.get(i);
                //查询该相册下指定 PC 等待传输的文件
                Cursor rawQuery2 = readableDatabase.rawQuery("select FfileName,Ftimestamp from t_transfer where FalbumId=" + taskEntry2.albumId + " and FidPc=? and FtransferStatus=0", new String[]{Long.valueOf(idPc).toString()});
                while(rawQuery2.moveToNext()) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.name = rawQuery2.getString(rawQuery2.getColumnIndex("FfileName"));
                    fileInfo.timestamp = rawQuery2.getLong(rawQuery2.getColumnIndex("Ftimestamp"));
                    taskEntry2.items.add(fileInfo);
                }
                rawQuery2.close();
            }
            readableDatabase.close();
        }
        return arrayList;
    }

    /**
     * 获取所有路径相册的名称映射。
     *
     * @return 键为相册路径、值为相册名称的映射
     */
    public HashMap getPathAlbumNames() {
        // Maps each path in t_path_album to its name. The unique path column means each key
        // appears once, and an empty table gives an empty map.
        HashMap hashMap = new HashMap();
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            Cursor rawQuery = writableDatabase.rawQuery("select FalbumPath,FalbumName from t_path_album;", new String[0]);

            while (rawQuery.moveToNext()) {
                hashMap.put(rawQuery.getString(rawQuery.getColumnIndex("FalbumPath")), rawQuery.getString(rawQuery.getColumnIndex("FalbumName")));
            }
            rawQuery.close();
            writableDatabase.close();
        }
        return hashMap;
    }

    /**
     * 根据文件夹路径加载关联的传送记录映射。
     *
     * @param idPc     pc id
     * @param sPath 文件夹路径
     * @return 键为文件名、值为 {@link TransferStats}
     */
    public Map loadTransfersByAlbumPath(long idPc, String sPath) {
        // Returns an empty map when the path is not a known album or the album has no rows for
        // idPc.
        HashMap hashMap = new HashMap();
        synchronized ( this) {
            SQLiteDatabase readableDatabase = getReadableDatabase();

            //首先根据相册Path找到相册id
            int albumId = -1;
            // FalbumPath is unique, so this yields at most one row. Autoincrement ids are
            // positive, so -1 safely marks "not found".
            Cursor rawQuery = readableDatabase.rawQuery("select FalbumId from t_album where FalbumPath=?", new String[]{sPath});
            if(rawQuery.moveToNext()) {
                albumId = rawQuery.getInt(0);
            }
            rawQuery.close();

            //找到相册Id
            if(albumId != -1) {
                Cursor rawQuery2 = readableDatabase.rawQuery("select * from t_transfer where FidPc=? and FalbumId=? order by Ftimestamp desc", new String[]{Long.valueOf(idPc).toString(), String.valueOf(albumId)});
                // The first moveToNext already places the cursor on a row, which is why the column
                // indexes are looked up once here and a do/while reads that row before advancing.
                if(rawQuery2.moveToNext()) {
                    int albumIdColumn = rawQuery2.getColumnIndex("FalbumId");
                    int fileNameColumn = rawQuery2.getColumnIndex("FfileName");
                    int fileSizeColumn = rawQuery2.getColumnIndex("FfileSize");
                    int timestampColumn = rawQuery2.getColumnIndex("Ftimestamp");
                    int crc64Column = rawQuery2.getColumnIndex("Fscrc64");
                    int statusColumn = rawQuery2.getColumnIndex("FtransferStatus");

                    do {
                        TransferStats transferStats = new TransferStats();
                        transferStats.setAlbumId(rawQuery2.getInt(albumIdColumn));
                        transferStats.setName(rawQuery2.getString(fileNameColumn));
                        transferStats.setFileSize(rawQuery2.getLong(fileSizeColumn));
                        transferStats.setTimestamp(rawQuery2.getLong(timestampColumn));
                        transferStats.setCrc64(rawQuery2.getLong(crc64Column));
                        transferStats.setState(rawQuery2.getInt(statusColumn));
                        // Keyed by file name. All rows share one PC and one album, so names are
                        // unique and no entry is overwritten.
                        hashMap.put(transferStats.getName(), transferStats);
                    } while(rawQuery2.moveToNext());
                }
                rawQuery2.close();
            }
        }
        return hashMap;
    }

    /**
     * 输出数据库信息到日志文件，用于诊断。
     */
    public void logDatabaseContents() {
        // Writes five sections to the log in a fixed order: bind history, all albums, the
        // selection of the current PC, then the five newest status-0 rows and the five newest
        // status-1 rows for AndroidGlobal.pcId.
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            FileLogger.log("AlbumDBHelper.java", "绑定历史:");
            Cursor rawQuery = writableDatabase.rawQuery("select FidPhone,FidPc,FbindMsec from t_bind_history order by FbindMsec desc", (String[]) null);
            while (rawQuery.moveToNext()) {
                FileLogger.log("AlbumDBHelper.java", "FidPhone=" + rawQuery.getLong(rawQuery.getColumnIndex("FidPhone")) + " FidPc=" + rawQuery.getLong(rawQuery.getColumnIndex("FidPc")) + " FbindMsec=" + rawQuery.getLong(rawQuery.getColumnIndex("FbindMsec")));
            }
            rawQuery.close();
            FileLogger.log("AlbumDBHelper.java", "所有相册:");
            Cursor rawQuery2 = writableDatabase.rawQuery("select FalbumId,FalbumName,FalbumPath from t_album", (String[]) null);
            while (rawQuery2.moveToNext()) {
                FileLogger.log("AlbumDBHelper.java", "FalbumId=" + rawQuery2.getInt(rawQuery2.getColumnIndex("FalbumId")) + " FalbumName=" + rawQuery2.getString(rawQuery2.getColumnIndex("FalbumName")) + " FalbumPath=" + rawQuery2.getString(rawQuery2.getColumnIndex("FalbumPath")));
            }
            rawQuery2.close();
            FileLogger.log("AlbumDBHelper.java", "用户备份相册:");
            // pcId is matched against FidPc, the same value saveImageStatus writes as
            // FidPc.
            Cursor rawQuery3 = writableDatabase.rawQuery("select FidPc,FalbumId,FaddMSec,Fchecktime from t_album_selected where FidPc='" + AndroidGlobal.pcId + "'", (String[]) null);
            while (rawQuery3.moveToNext()) {
                FileLogger.log("AlbumDBHelper.java", "FidPc=" + rawQuery3.getLong(rawQuery3.getColumnIndex("FidPc")) + " FalbumId=" + rawQuery3.getInt(rawQuery3.getColumnIndex("FalbumId")) + " FaddMSec=" + rawQuery3.getLong(rawQuery3.getColumnIndex("FaddMSec")) + " Fchecktime=" + rawQuery3.getLong(rawQuery3.getColumnIndex("Fchecktime")));
            }
            rawQuery3.close();
            FileLogger.log("AlbumDBHelper.java", "未完成备份记录:");
            // limit 5 with order by Ftimestamp desc keeps the log short, showing only the most
            // recently modified files of each status.
            Cursor rawQuery4 = writableDatabase.rawQuery("select FidPc,FalbumId,FfileName,FfileSize,Ftimestamp,Fscrc64,FtransferStatus from t_transfer where FidPc='" + AndroidGlobal.pcId + "' and FtransferStatus=0 order by Ftimestamp desc limit 5", (String[]) null);
            while (rawQuery4.moveToNext()) {
                long idPc = rawQuery4.getLong(rawQuery4.getColumnIndex("FidPc"));
                int albumId = rawQuery4.getInt(rawQuery4.getColumnIndex("FalbumId"));
                String fileName = rawQuery4.getString(rawQuery4.getColumnIndex("FfileName"));
                long fileSize = rawQuery4.getLong(rawQuery4.getColumnIndex("FfileSize"));
                long crc64 = rawQuery4.getLong(rawQuery4.getColumnIndex("Fscrc64"));
                FileLogger.log("AlbumDBHelper.java", "FidPc=" + idPc + " FalbumId=" + albumId + " FfileName=" + fileName + " FfileSize=" + fileSize + " Fscrc64=" + crc64 + " FtransferStatus=" + rawQuery4.getInt(rawQuery4.getColumnIndex("FtransferStatus")));
            }
            rawQuery4.close();
            FileLogger.log("AlbumDBHelper.java", "已完成备份记录:");
            Cursor rawQuery5 = writableDatabase.rawQuery("select FidPc,FalbumId,FfileName,FfileSize,Ftimestamp,Fscrc64,FtransferStatus from t_transfer where FidPc='" + AndroidGlobal.pcId + "' and FtransferStatus=1 order by Ftimestamp desc limit 5", (String[]) null);
            while (rawQuery5.moveToNext()) {
                long idPc = rawQuery5.getLong(rawQuery5.getColumnIndex("FidPc"));
                int albumId = rawQuery5.getInt(rawQuery5.getColumnIndex("FalbumId"));
                String fileName = rawQuery5.getString(rawQuery5.getColumnIndex("FfileName"));
                long fileSize = rawQuery5.getLong(rawQuery5.getColumnIndex("FfileSize"));
                long crc64 = rawQuery5.getLong(rawQuery5.getColumnIndex("Fscrc64"));
                FileLogger.log("AlbumDBHelper.java", "FidPc=" + idPc + " FalbumId=" + albumId + " FfileName=" + fileName + " FfileSize=" + fileSize + " Fscrc64=" + crc64 + " FtransferStatus=" + rawQuery5.getInt(rawQuery5.getColumnIndex("FtransferStatus")));
            }
            rawQuery5.close();
            writableDatabase.close();
        }
    }

    /**
     * 从数据库中删除指定的传送记录。
     *
     * @param idPc   pc id
     * @param albumId 相册 id
     * @param sFileName 文件名
     */
    public void deleteTransfer(long idPc, int albumId, String sFileName) {
        // Removes exactly the one row named by the unique key. When no such row exists nothing is
        // deleted, but the warning is still logged.
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            writableDatabase.execSQL("delete from t_transfer where FidPc=? and FalbumId=? and FfileName=?", new Object[]{Long.valueOf(idPc), Integer.valueOf(albumId), sFileName});
            writableDatabase.close();
            FileLogger.log("AlbumDBHelper.java", "警告.删除一条备份:" + albumId + "," + sFileName);
        }
    }

    /**
     * 保存设备绑定历史记录。
     *
     * @param idPhone 手机 id
     * @param idPc      pc id
     * @param time 未使用，绑定时间取当前时间
     */
    public void saveBindHistory(long idPhone, long idPc, long time) {
        synchronized ( this) {
            // replace into deletes any existing row for the same (FidPhone, FidPc) pair and
            // inserts a new one, so FbindMsec always becomes the time of the latest call.
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            //存在覆盖
            writableDatabase.execSQL("replace into t_bind_history(FidPhone,FidPc,FbindMsec) values('" + idPhone + "','" + idPc + "','" + System.currentTimeMillis() + "');");
            writableDatabase.close();
        }
    }

    /**
     * 保存用户选中的相册列表到数据库，并清除相关传送记录。
     *
     * @param idCurrent 当前pc id
     * @param idPhone 手机 id
     * @param albumSelocks 用户选中的相册节点列表
     */
    public void saveSelectedAlbums(long idCurrent, long idPhone, AlbumNodeJson albumSelocks) {
        // Registers the albums first, then replaces this PC's selection and discards its status-0
        // and status-2 rows. Status-1 rows stay, so a later sync's insert or ignore does not queue
        // files already marked done again.
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            ArrayList arrayList = new ArrayList();

            for (int i = 0; i < albumSelocks.size(); i++) {
                AlbumNode albumVoNode = albumSelocks.getNode(i);
                FileLogger.log("AlbumDBHelper.java", "选择备份相册:相册名=" + albumVoNode.getName() + " 相册路径=" + albumVoNode.getPath());
                // If the path is already known, the insert is ignored and the stored name is kept,
                // even when the node now reports a different name.
                writableDatabase.execSQL("insert or ignore into t_album(FalbumName,FalbumPath) values(?,?);", new Object[]{albumVoNode.getName(), albumVoNode.getPath()});
                //查询出相册的PathId
                Cursor rawQuery = writableDatabase.rawQuery("select FalbumId from t_album where FalbumPath=?", new String[]{albumVoNode.getPath()});

                // The unique path means at most one id per node. The id is collected whether the
                // album was just inserted or already existed.
                while (rawQuery.moveToNext()) {
                    arrayList.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex("FalbumId"))));
                }
                rawQuery.close();
            }
            //先删除已选相册、等待传输和传输失败的记录
            writableDatabase.execSQL("delete from t_album_selected where FidPc=?", new Object[]{Long.valueOf(idCurrent)});
            // The selection is rebuilt from scratch. Re-added albums get Fchecktime 0, so the next
            // syncAlbumsWithDatabase sees a changed directory and inserts waiting rows again for
            // their files.
            writableDatabase.execSQL("delete from t_transfer where FidPc=? and FtransferStatus=0", new Object[]{Long.valueOf(idCurrent)});
            writableDatabase.execSQL("delete from t_transfer where FidPc=? and FtransferStatus=2", new Object[]{Long.valueOf(idCurrent)});

            for (int i = 0; i < arrayList.size(); i++) {
                int albumId = (Integer) arrayList.get(i);
                //设置选择相册列表
                writableDatabase.execSQL("insert or ignore into t_album_selected(FidPc,FalbumId,FaddMSec) values(?,?,?);", new Object[]{Long.valueOf(idCurrent), Integer.valueOf(albumId), Long.valueOf(System.currentTimeMillis())});
            }
            writableDatabase.close();
            FileLogger.log("AlbumDBHelper.java", "DB操作:设置用户所选相册OK");
        }
    }

    /**
     * 加载指定 PC 的待传文件列表，统计待传数量，并读取相册名称与路径映射。
     * isChoseBackup 为真时只加载传输失败的记录，否则加载等待传输和传输失败的记录。
     *
     * @param idPc pc id
     * @param transferArray 输出：待传送记录列表
     * @param albumNames 输出：相册 ID → 相册名称
     * @param albumPaths 输出：相册 ID → 相册路径
     */
    public void loadPendingTransfers(long idPc, ArrayList transferArray, HashMap albumNames, HashMap albumPaths) {
        // Fills the caller's list and two maps, and also sets AndroidGlobal.waitForBackupFileCount
        // and newForBackupFileCount, which addTransfer and markTransferDone later adjust by one.
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            transferArray.clear();
            // In isChoseBackup mode only status-2 rows are loaded. Otherwise status 0 and 2 are
            // both loaded. Either way the rows are sorted by modification time, oldest first.
            Cursor rawQuery = writableDatabase.rawQuery(AndroidGlobal.isChoseBackup ? "select FalbumId,FfileName,FfileSize,Ftimestamp,Fscrc64,FtransferStatus from t_transfer where FidPc=? and FtransferStatus=2 order by Ftimestamp" : "select FalbumId,FfileName,FfileSize,Ftimestamp,Fscrc64,FtransferStatus from t_transfer where FidPc=? and ( FtransferStatus=0 or FtransferStatus=2 ) order by Ftimestamp", new String[]{Long.valueOf(idPc).toString()});
            while (rawQuery.moveToNext()) {
                TransferStats transferStats = new TransferStats();
                transferStats.setAlbumId(rawQuery.getInt(rawQuery.getColumnIndex("FalbumId")));
                transferStats.setName(rawQuery.getString(rawQuery.getColumnIndex("FfileName")));
                transferStats.setFileSize(rawQuery.getLong(rawQuery.getColumnIndex("FfileSize")));
                transferStats.setTimestamp(rawQuery.getLong(rawQuery.getColumnIndex("Ftimestamp")));
                transferStats.setCrc64(rawQuery.getLong(rawQuery.getColumnIndex("Fscrc64")));
                transferStats.setState(rawQuery.getInt(rawQuery.getColumnIndex("FtransferStatus")));
                transferArray.add(transferStats);
            }
            rawQuery.close();
            // The waiting count is the size of the list just loaded, so its meaning follows the
            // same isChoseBackup filter as the query above.
            AndroidGlobal.waitForBackupFileCount = transferArray.size();
            FileLogger.log("AlbumDBHelper.java", "数据库中待传个数:" + AndroidGlobal.waitForBackupFileCount);
            // In isChoseBackup mode the status-0 rows are counted separately as new files.
            // Otherwise they are already in the list, so the new-file count is set to 0.
            if(AndroidGlobal.isChoseBackup) {
                //统计等待传输的记录数
                Cursor rawQuery2 = writableDatabase.rawQuery("select count(*) as Fnumber from t_transfer where FidPc=? and FtransferStatus=0", new String[]{Long.valueOf(idPc).toString()});
                while (rawQuery2.moveToNext()) {
                    AndroidGlobal.newForBackupFileCount = rawQuery2.getInt(rawQuery2.getColumnIndex("Fnumber"));
                }
                rawQuery2.close();
            }else {
                AndroidGlobal.newForBackupFileCount = 0;
            }

            // Fills both maps for every album, keyed by the autoboxed album id, so the caller can
            // resolve the name and path of any record in the list.
            Cursor rawQuery3 = writableDatabase.rawQuery("select FalbumId,FalbumName,FalbumPath from t_album", (String[]) null);
            while (rawQuery3.moveToNext()) {
                int i = rawQuery3.getInt(rawQuery3.getColumnIndex("FalbumId"));
                String string = rawQuery3.getString(rawQuery3.getColumnIndex("FalbumName"));
                String string2 = rawQuery3.getString(rawQuery3.getColumnIndex("FalbumPath"));
                albumNames.put(i, string);
                albumPaths.put(i, string2);
            }
            rawQuery3.close();
            writableDatabase.close();
        }
    }

    /**
     * 重建数据库：先删除所有表再重新创建。
     *
     * @param sQLiteDatabase 数据库实例
     */
    public void recreateDatabase(SQLiteDatabase sQLiteDatabase) {
        // Dropping first makes createTables build every table empty, so all stored albums,
        // selections, bind history and transfer rows are lost.
        synchronized ( this) {
            dropTables(sQLiteDatabase);
            createTables(sQLiteDatabase);
        }
    }

    /**
     * 加载指定相册的传送记录列表。
     *
     * @param sQLiteDatabase 数据库实例
     * @param idPc pc id
     * @param albumId 相册 id
     * @param arrayList 输出用传送记录列表
     */
    public void loadTransfersForAlbum(SQLiteDatabase sQLiteDatabase, long idPc, int albumId, ArrayList arrayList) {
        // Works on the caller's handle and leaves it open. Rows of every status for this PC and
        // album are returned, which classifyFiles needs so that done files are not treated as new.
        synchronized ( this) {
            arrayList.clear();
            Cursor rawQuery = sQLiteDatabase.rawQuery("select FalbumId,FfileName,FfileSize,Ftimestamp,Fscrc64,FtransferStatus from t_transfer where FidPc=? and FalbumId=?", new String[]{Long.valueOf(idPc).toString(), Integer.valueOf(albumId).toString()});

            while (rawQuery.moveToNext()) {
                TransferStats transferStats = new TransferStats();
                transferStats.setAlbumId(rawQuery.getInt(rawQuery.getColumnIndex("FalbumId")));
                transferStats.setName(rawQuery.getString(rawQuery.getColumnIndex("FfileName")));
                transferStats.setFileSize(rawQuery.getLong(rawQuery.getColumnIndex("FfileSize")));
                transferStats.setTimestamp(rawQuery.getLong(rawQuery.getColumnIndex("Ftimestamp")));
                transferStats.setCrc64(rawQuery.getLong(rawQuery.getColumnIndex("Fscrc64")));
                transferStats.setState(rawQuery.getInt(rawQuery.getColumnIndex("FtransferStatus")));

                arrayList.add(transferStats);
            }
            rawQuery.close();
        }
    }

    /**
     * 加载指定 PC 所选的相册列表。
     *
     * @param sQLiteDatabase 数据库实例
     * @param idPc pc id
     * @param arrayList 输出用相册记录列表
     */
    public void loadSelectedAlbums(SQLiteDatabase sQLiteDatabase, long idPc, ArrayList arrayList) {
        // The inner join drops selection rows whose album id has no row in t_album. The caller's
        // handle is used and is left open for further work.
        synchronized ( this) {
            arrayList.clear();
            Cursor rawQuery = sQLiteDatabase.rawQuery("select t_album.FalbumId,t_album.FalbumName,t_album.FalbumPath,t_album_selected.FaddMSec,t_album_selected.Fchecktime from t_album,t_album_selected where t_album.FalbumId=t_album_selected.FalbumId and t_album_selected.FidPc=?", new String[]{Long.valueOf(idPc).toString()});

            while (rawQuery.moveToNext()) {
                AlbumRecord albumRecord = new AlbumRecord();
                //#1 相册id
                albumRecord.setAlbumId(rawQuery.getInt(rawQuery.getColumnIndex("FalbumId")));
                //#2 相册名
                albumRecord.setName(rawQuery.getString(rawQuery.getColumnIndex("FalbumName")));
                //#3 相册路径
                albumRecord.setPath(rawQuery.getString(rawQuery.getColumnIndex("FalbumPath")));
                //#4 相册加入时间
                albumRecord.setAddTime(rawQuery.getLong(rawQuery.getColumnIndex("FaddMSec")));
                //#5 上次检查时相册目录的修改时间
                albumRecord.setCheckTime(rawQuery.getLong(rawQuery.getColumnIndex("Fchecktime")));
                arrayList.add(albumRecord);
            }
            rawQuery.close();
        }
    }

    /**
     * 保存相册中各图片的传输状态。
     *
     * @param imagesStatus 相册路径及其图片状态列表
     */
    public void saveImageStatus(AlbumImagesStatus imagesStatus) {
        synchronized ( this) {
            // Looks up the album by path, then, for each listed image whose file exists on disk,
            // ensures a transfer row exists and sets its status. All writes for one call share a
            // single transaction.
            SQLiteDatabase readableDatabase = getReadableDatabase();
            //通过相册的路径获取相册id
            Cursor rawQuery = readableDatabase.rawQuery("select FalbumId from t_album where FalbumPath=?", new String[]{imagesStatus.albumPath});
            // If the path is not in t_album, the id stays -1 and nothing is written.
            int iQueryAlbumPathId = -1;
            while(rawQuery.moveToNext()) {
                iQueryAlbumPathId = rawQuery.getInt(rawQuery.getColumnIndex("FalbumId"));
            }
            rawQuery.close();
            //找到相册id才写入数据
            if(iQueryAlbumPathId >= 0) {
                // begin and end are both guarded by the same non-empty check, so the transaction
                // is opened only when it will also be closed.
                if (imagesStatus.images.size() > 0) {
                    readableDatabase.beginTransaction();
                }
                for(int i= 0; i< imagesStatus.images.size(); i++) {
                    ImageInfo imageInfo = (ImageInfo) imagesStatus.images.get(i);

                    // addTrailingSlash makes sure exactly one separator joins the album path and
                    // the file label.
                    String fullPath = AlbumUtils.addTrailingSlash(imagesStatus.albumPath) + imageInfo.label;
                    //存在文件才会保存结果名称
                    File f = new File(fullPath);
                    if(f.exists()) {
                        // The insert adds the row with default status and checksum if it is
                        // missing. The update then sets the status from imageInfo.index whether
                        // the row is new or old. Rows are keyed by AndroidGlobal.pcId as
                        // FidPc.
                        readableDatabase.execSQL("insert or ignore into t_transfer(FidPc,FalbumId,FfileName,FfileSize,Ftimestamp) values(?,?,?,?,?)", new Object[]{Long.valueOf(AndroidGlobal.pcId), Integer.valueOf(iQueryAlbumPathId), imageInfo.label, Long.valueOf(f.length()), Long.valueOf(f.lastModified())});
                        // imageInfo.index is written directly as the status. The WHERE clause uses
                        // the same key as the insert above, so exactly the row just ensured is
                        // changed.
                        readableDatabase.execSQL("update t_transfer set FtransferStatus=" + imageInfo.index + " where FidPc=? and FalbumId=? and FfileName=?", new Object[]{Long.valueOf(AndroidGlobal.pcId), Integer.valueOf(iQueryAlbumPathId), imageInfo.label});
                    }
                }
                if (imagesStatus.images.size() > 0) {
                    readableDatabase.setTransactionSuccessful();
                    readableDatabase.endTransaction();
                }
            }
            readableDatabase.close();
        }
    }

    /**
     * 保存一条路径相册记录。
     *
     * @param path 相册路径
     * @param name 相册名称
     */
    public void saveAlbumPath(String path, String name) {
        // Because FalbumPath is unique, saving a path again is ignored, and the first name stored
        // for it stays.
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            writableDatabase.execSQL("insert or ignore into t_path_album(FalbumName,FalbumPath) values(?,?);", new Object[]{name, path});
            writableDatabase.close();
        }
    }

    /**
     * 判断数据库中已选择的相册是否有更改时间。
     *
     * @param idPc pc id
     * @return 有更改返回 true
     */
    public boolean hasChangedAlbums(long idPc) {
        // Returns true as soon as one selected album is found whose path is a directory with a
        // modification time different from its Fchecktime. Paths that are not directories never
        // count. Example: a new selection with Fchecktime 0 and a directory time above 0 gives
        // true.
        boolean z;
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            ArrayList arrayList = new ArrayList();
            loadSelectedAlbums(writableDatabase, idPc, arrayList);

            z = false;
            for (int i = 0; i < arrayList.size(); i++) {
                AlbumRecord albumRecord = (AlbumRecord) arrayList.get(i);
                File file = new File(albumRecord.getPath());
                file.exists();
                if (!(!file.isDirectory() || file.lastModified() == albumRecord.getCheckTime())) {
                    z = true;
                    break;
                }
            }
            writableDatabase.close();
        }
        return z;
    }

    /**
     * 向数据库中添加一条传送记录。
     *
     * @param idPc pc id
     * @param albumId 相册 ID
     * @param sTitle 文件名
     * @param size 文件大小（字节）
     * @param oModifyDate 最后修改时间戳（毫秒）
     * @return 文件名可识别返回 true，否则返回 false
     */
    public boolean addTransfer(long idPc, int albumId, String sTitle, long size, long oModifyDate) {
        // Names CommonUtils does not recognise return false without touching the database or
        // either counter.
        if (CommonUtils.mediaType(sTitle) > 0) {
            // The lock covers only the database write and the counter update. The media-type check
            // above runs without it.
            synchronized ( this) {
                SQLiteDatabase writableDatabase = this.getWritableDatabase();
                // When the row already exists the insert is ignored and the stored size and time
                // stay, yet the counter below is still raised by one.
                writableDatabase.execSQL("insert or ignore into t_transfer(FidPc,FalbumId,FfileName,FfileSize,Ftimestamp) values(?,?,?,?,?)", new Object[]{Long.valueOf(idPc), Integer.valueOf(albumId), sTitle, Long.valueOf(size), Long.valueOf(oModifyDate)});
                writableDatabase.close();
                // The counter chosen matches loadPendingTransfers: in isChoseBackup mode status-0
                // rows count as new files, otherwise they are part of the waiting count.
                if (AndroidGlobal.isChoseBackup) {
                    AndroidGlobal.newForBackupFileCount++;
                } else {
                    AndroidGlobal.waitForBackupFileCount++;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 将用户所选相册目录与数据库记录进行同步对照。
     * 目录修改时间与记录的检查时间不同时，删除已不存在文件的记录、插入新文件、
     * 重置大小变化文件的状态，并更新检查时间。
     *
     * @param idPc pc id
     * @param bNotify 是否在遍历过程中发送进度通知
     * @param bForceFlag 是否强制同步
     * @return 需要同步返回 true
     */
    public boolean syncAlbumsWithDatabase(long idPc, boolean bNotify, boolean bForceFlag) {
        FileLogger.log("AlbumDBHelper.java", "用户目录与DB信息对照被触发:idpc=" + idPc + ",bForceFlag=" + bForceFlag);
        boolean bHasChange = false;
        synchronized ( this) {
            // scanAddedCount is reset here and raised once per inserted new file across all
            // albums, so after the call it holds this scan's total.
            AndroidGlobal.scanAddedCount = 0;
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            //已选相册列表
            ArrayList albumRecords = new ArrayList();
            loadSelectedAlbums(writableDatabase, idPc, albumRecords);
            //累计变化的文件数
            int totalProgress = 0;
            // diskMonitor is refilled with every selected album that is still a directory, whether or
            // not that album is rescanned below.
            AndroidGlobal.diskMonitor.stopAll();
            for (int index = 0; index < albumRecords.size(); index++) {
                AlbumRecord curItem = (AlbumRecord) albumRecords.get(index);
                File file = new File(curItem.getPath());
                boolean exists = file.exists();
                boolean isDir = file.isDirectory();
                FileLogger.log("AlbumDBHelper.java", "path:" + curItem.getPath() + " isExist=" + exists + " isDir=" + isDir);

                // A selected path that is missing or is not a directory is skipped. Its transfer
                // rows and Fchecktime are left unchanged.
                if (isDir) {
                    AndroidGlobal.diskMonitor.watchDir(curItem.getAlbumId(), curItem.getPath());
                    long lastModified = file.lastModified();
                    String sSamsung = "需要同步";
                    // bSameLastFlag is true when the times differ. bForceFlag only affects the
                    // return value and the log: the rescan below still runs only when the times
                    // differ.
                    boolean bSameLastFlag = lastModified != curItem.getCheckTime();
                    if (!bSameLastFlag && !bForceFlag) {
                        sSamsung = "不需要同步";
                    } else {
                        //修改时间不一致或强制同步
                        bHasChange = true;
                    }
                    FileLogger.log("AlbumDBHelper.java", "sysTime=" + lastModified + " Fchecktime=" + curItem.getCheckTime() + " " + sSamsung);
                    if (lastModified != curItem.getCheckTime()) {
                        ArrayList arrayList3 = new ArrayList();
                        //读取该相册在数据库中的传送记录
                        loadTransfersForAlbum(writableDatabase, idPc, curItem.getAlbumId(), arrayList3);
                        // listFiles returns null when the directory cannot be read. The album is
                        // then skipped without updating Fchecktime, so the next sync tries again.
                        File[] listFiles = file.listFiles();

                        if (listFiles != null) {
                            ArrayList deletedFiles = new ArrayList();
                            ArrayList changedFiles = new ArrayList();
                            ArrayList newFiles = new ArrayList();
                            //对比目录与数据库记录，分出已删除、已变化和新增的文件
                            classifyFiles(listFiles, arrayList3, deletedFiles, changedFiles, newFiles);

                            //#1 删除目录中已不存在的文件记录
                            if (deletedFiles.size() > 0) {
                                // Each of the three groups is written in its own transaction,
                                // opened only when the group is non-empty so every begin has a
                                // matching end.
                                writableDatabase.beginTransaction();
                            }
                            for (int i = 0; i < deletedFiles.size(); i++) {
                                TransferStats transferStats = (TransferStats) deletedFiles.get(i);
                                writableDatabase.execSQL("delete from t_transfer where FidPc=? and FalbumId=? and FfileName=?", new Object[]{Long.valueOf(idPc), Integer.valueOf(curItem.getAlbumId()), transferStats.getName()});
                            }
                            if (deletedFiles.size() > 0) {
                                writableDatabase.setTransactionSuccessful();
                                writableDatabase.endTransaction();
                            }

                            //#2 插入新增文件，每 100 条通知一次进度并提交事务
                            if (newFiles.size() > 0) {
                                writableDatabase.beginTransaction();
                            }
                            for (int i = 0; i < newFiles.size(); i++) {
                                TransferStats transferStats2 = (TransferStats) newFiles.get(i);
                                writableDatabase.execSQL("insert or ignore into t_transfer(FidPc,FalbumId,FfileName,FfileSize,Ftimestamp) values(?,?,?,?,?)", new Object[]{Long.valueOf(idPc), Integer.valueOf(curItem.getAlbumId()), transferStats2.getName(), Long.valueOf(transferStats2.getFileSize()), Long.valueOf(transferStats2.getTimestamp())});
                                AndroidGlobal.scanAddedCount++;
                                // With bNotify, progress is sent and the open transaction
                                // committed at i = 100, 200, and so on. Example: 250 new files
                                // commit at 100 and 200, and the final commit covers 201 to 249.
                                // Without bNotify, all inserts share one transaction.
                                if (i != 0 && i % 100 == 0 && bNotify) {
                                    // Reports the files inserted so far in this album and the
                                    // running total across albums, with 0 in the fourth argument.
                                    ServiceCommandHandler.noticeAlbumScanInfo(curItem.getName(), curItem.getPath(), i, 0, totalProgress + i);
                                    if (i != newFiles.size()) {
                                        writableDatabase.setTransactionSuccessful();
                                        writableDatabase.endTransaction();
                                        writableDatabase.beginTransaction();
                                    }
                                }
                            }
                            if (newFiles.size() > 0) {
                                writableDatabase.setTransactionSuccessful();
                                writableDatabase.endTransaction();
                            }

                            //#3 大小变化的文件：重置记录，等待重新备份
                            if (changedFiles.size() > 0) {
                                writableDatabase.beginTransaction();
                            }
                            for (int i = 0; i < changedFiles.size(); i++) {
                                TransferStats transferStats3 = (TransferStats) changedFiles.get(i);
                                // Clearing the checksum and setting status 0 puts a changed file
                                // back in the queue under its new size and time.
                                writableDatabase.execSQL("update t_transfer set FfileSize=?,Ftimestamp=?,Fscrc64=0,FtransferStatus=0 where FidPc=? and FalbumId=? and FfileName=?", new Object[]{Long.valueOf(transferStats3.getFileSize()), Long.valueOf(transferStats3.getTimestamp()), Long.valueOf(idPc), Integer.valueOf(curItem.getAlbumId()), transferStats3.getName()});
                            }

                            if (changedFiles.size() > 0) {
                                writableDatabase.setTransactionSuccessful();
                                writableDatabase.endTransaction();
                            }

                            //记录本次检查时相册目录的修改时间
                            writableDatabase.execSQL("update t_album_selected set Fchecktime=? where FidPc=? and FalbumId=?", new Object[]{Long.valueOf(lastModified), Long.valueOf(idPc), Integer.valueOf(curItem.getAlbumId())});
                            // Deleted files are not counted in the progress. Example: 3 changed
                            // and 10 new files give m1 = 13, and totalProgress grows by 13 for
                            // this album.
                            int m1 = changedFiles.size() + newFiles.size();
                            if (bNotify) {
                                ServiceCommandHandler.noticeAlbumScanInfo(curItem.getName(), curItem.getPath(), m1, m1, totalProgress + m1);
                            }
                            totalProgress += m1;
                        }
                    }
                }
            }
            writableDatabase.close();
            FileLogger.log("AlbumDBHelper.java", "DB操作:遍历用户所选相册OK");
            if (bNotify) {
                // Sent once after all albums, with the total number of changed and new files over
                // every album that was rescanned.
                ServiceCommandHandler.noticeAlbumScanFinish(totalProgress);
            }
        }
        return bHasChange;
    }

    /**
     * 获取待传输的任务数量。
     *
     * @param idPc pc id
     * @return 待传输的任务总数
     */
    public int countQueuedTransfers(long idPc) {
        int i;
        synchronized ( this) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            // Uses the same status filter as loadPendingTransfers, so it returns the size that
            // method's list would have, without loading the rows.
            Cursor rawQuery = writableDatabase.rawQuery((String) (AndroidGlobal.isChoseBackup ? "select count(*) as Fnumber from t_transfer where FidPc=? and FtransferStatus=2" : "select count(*) as Fnumber from t_transfer where FidPc=? and ( FtransferStatus=0 or FtransferStatus=2 )"), new String[]{Long.valueOf(idPc).toString()});
            i = 0;
            while (rawQuery.moveToNext()) {
                i = rawQuery.getInt(rawQuery.getColumnIndex("Fnumber"));
            }
            rawQuery.close();
            writableDatabase.close();
        }
        return i;
    }

    /**
     * 从数据库中加载用户已选择的相册列表。
     *
     * @param idPc pc id
     * @return 相册记录列表
     */
    public ArrayList loadSelectedAlbumList(long idPc) {
        // Same join as loadSelectedAlbums, but it opens and closes its own handle and returns a
        // new list instead of filling one.
        ArrayList arrayList;
        synchronized ( this) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            arrayList = new ArrayList();
            Cursor rawQuery = readableDatabase.rawQuery("select t_album.FalbumId,t_album.FalbumName,t_album.FalbumPath,t_album_selected.FaddMSec,t_album_selected.Fchecktime from t_album,t_album_selected where t_album.FalbumId=t_album_selected.FalbumId and t_album_selected.FidPc=?", new String[]{Long.valueOf(idPc).toString()});
            while (rawQuery.moveToNext()) {
                AlbumRecord albumRecord = new AlbumRecord();
                //相册id
                albumRecord.setAlbumId(rawQuery.getInt(rawQuery.getColumnIndex("FalbumId")));
                //相册名称
                albumRecord.setName(rawQuery.getString(rawQuery.getColumnIndex("FalbumName")));
                //相册路径 手机中的相册path
                albumRecord.setPath(rawQuery.getString(rawQuery.getColumnIndex("FalbumPath")));
                //相册加入时间
                albumRecord.setAddTime(rawQuery.getLong(rawQuery.getColumnIndex("FaddMSec")));
                //上次检查时相册目录的修改时间
                albumRecord.setCheckTime(rawQuery.getLong(rawQuery.getColumnIndex("Fchecktime")));
                arrayList.add(albumRecord);
            }
            rawQuery.close();
            readableDatabase.close();
        }
        return arrayList;
    }

    /**
     * 标记某条传送记录为已完成状态。
     *
     * @param idPc pc id
     * @param albumId 相册 ID
     * @param sFileName 文件名
     */
    public void markTransferDone(long idPc, int albumId, String sFileName) {
        synchronized ( this) {
            long currentTimeMillis = System.currentTimeMillis();
            // The time is read once, so the stored date number and the millisecond time describe
            // the same moment.
            int iDateYYYYMMDD = CommonUtils.dateKey(currentTimeMillis);
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            writableDatabase.execSQL("update t_transfer set FtransferStatus=1,FtransferDate=?,FtransferTime=? where FidPc=? and FalbumId=? and FfileName=?", new Object[]{Integer.valueOf(iDateYYYYMMDD), Long.valueOf(currentTimeMillis), Long.valueOf(idPc), Integer.valueOf(albumId), sFileName});
            writableDatabase.close();
            // The decrement happens even when no row matched the key, and the floor at 0 keeps
            // repeated calls from driving the count negative.
            AndroidGlobal.waitForBackupFileCount--;
            if (AndroidGlobal.waitForBackupFileCount < 0) {
                AndroidGlobal.waitForBackupFileCount = 0;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        synchronized ( this) {
            FileLogger.log("AlbumDBHelper.java", "创建DB");
            // Runs only when the database file has just been created, so every table is built
            // empty here.
            createTables(sQLiteDatabase);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        synchronized ( this) {
            FileLogger.log("AlbumDBHelper.java", "更新DB版本 " + oldVersion + " -> " + newVersion);
            // Called for any higher schema version. Creating only missing tables keeps existing
            // tables, columns and rows exactly as they were.
            createTables(sQLiteDatabase);
        }
    }
}
