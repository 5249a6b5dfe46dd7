/*
 * Callbacks used by ScanCallback: onScanProgress counts one step and onScanFinish ends the scan.
 */
package com.tencent.photocraft.client;

interface ScanListener {
    void onScanProgress();
    void onScanFinish();
}
