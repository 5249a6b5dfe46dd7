package com.tencent.photocraft.client;

import android.view.View;

/**
 * On click, makes aboutComputer's unbindDialog visible; nothing here hides it again.
 */
class ShowHiddenViewListener implements View.OnClickListener
{
	final Aboutcomputer aboutComputer;

	ShowHiddenViewListener(Aboutcomputer paramAboutcomputer)
	{
		this.aboutComputer = paramAboutcomputer;
	}

	public void onClick(View paramView)
	{
		this.aboutComputer.unbindDialog.setVisibility(View.VISIBLE);
	}
}
