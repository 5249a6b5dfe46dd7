/*
 * Click handler that makes the unbindDialog view of its AboutComputer visible, whichever view was
 * clicked. This listener never hides it again.
 */
package com.tencent.photocraft.client;

import android.view.View;

class ShowHiddenViewListener implements View.OnClickListener
{
	final AboutComputer aboutComputer;

	ShowHiddenViewListener(AboutComputer aboutComputer)
	{
		this.aboutComputer = aboutComputer;
	}

	public void onClick(View v)
	{
		this.aboutComputer.unbindDialog.setVisibility(View.VISIBLE);
	}
}
