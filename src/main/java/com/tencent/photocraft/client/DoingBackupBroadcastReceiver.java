/*
 * Forwards each backup broadcast to whichever PhotoShowPage panel is showing, the doing-backup
 * adapter or the backup-status adapter. It drops the broadcast once the page has had an unbind
 * message or is scanning for a backup reminder.
 */
package com.tencent.photocraft.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DoingBackupBroadcastReceiver extends BroadcastReceiver
{
  final PhotoShowPage page;

  public DoingBackupBroadcastReceiver(final PhotoShowPage page)
  {
    super();
    this.page = page;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Log.d("PhotoShowPage", "m_bRecvUnBindMsg=" + this.page.receivedUnbindMsg + ", m_bIsScanBecauseOfRemindBackup=" + this.page.isScanBecauseOfRemindBackup);

    if ((this.page.receivedUnbindMsg) || (this.page.isScanBecauseOfRemindBackup))
      return;
    if (this.page.isDoingBackupPage)
      this.page.doingBackupView.onReceiveMsg(context, intent);
    else
      this.page.backupStatusView.onReceiveMessage(context, intent);
  }
}
