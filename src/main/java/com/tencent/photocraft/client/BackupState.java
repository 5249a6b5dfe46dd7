package com.tencent.photocraft.client;

/**
 * The panel's display modes. DoingBackupAdapter.setState acts only when the mode actually changes.
 */
public enum BackupState {
    E_SHOWSCANINFO, E_SHOWDOINGBACKUPINFO, E_SHOWBACKUPFINISHINFO;
}
