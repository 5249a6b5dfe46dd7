/*
 * Lets the user pick albums either on first binding or, when the IsReChooseAlbum extra is true, to
 * change an earlier choice. onCreate computes the grid sizes, loads the stored selections when
 * re-choosing, shows a loading mask and starts a background scan thread. onScanAlbumInfoFinish
 * then splits the scanned albums into two groups, counts the selections and attaches the grid. The
 * bind button stays disabled until at least one album is selected.
 */
package com.tencent.photocraft.client;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.photocraft.R;
import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.database.AlbumRecord;
import com.tencent.photocraft.services.process.TransferTool;

import java.util.ArrayList;

public class ChooseAlbum extends BaseActivity 
{
	DisplayImageOptions imageOptions; 
	ArrayList<AlbumItem> selectedAlbums = new ArrayList<AlbumItem>(); 
	ArrayList<AlbumItem> unselectedAlbums = new ArrayList<AlbumItem>();	
	AlbumListAdapter adapter = new AlbumListAdapter(this);
	int selectedCount = 0;
	private RelativeLayout popupMask;
	private ImageView loadingImage;	
	boolean hasUnselected = false;
	private GridView albumGrid;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ArrayList scannedAlbums;	
	boolean isReChoose = false;
	ImageButton bindButton;
	TextView bindText;
	ArrayList oldAlbums;
	private PcBindManager bindManager;
	
	AlbumScanner albumScanner;
	
	Handler handler;
	
	/**
	 * Returns false and changes nothing while scannedAlbums is null. Otherwise items flagged
	 * isPreviouslySelected go to selectedAlbums and the rest to unselectedAlbums. On a first
	 * choose, each item's own selected flag is counted; on a re-choose, an item is selected and
	 * counted only if its path is among the stored albums.
	 */
	public boolean onScanAlbumInfoFinish()
	{
		if(scannedAlbums != null)
		{
			showLoadingUi(false);
			boolean isOldReChoose = false;
			for(int i = 0; i < scannedAlbums.size(); i++)
			{
				AlbumItem item = (AlbumItem)scannedAlbums.get(i);
				if(item.isPreviouslySelected)
				{
					if(!isReChoose)
					{
						if(item.selected)
						{
							selectedCount++;
						}
						selectedAlbums.add(item);
					}
					else
					{
						if(getIsAlbumOldSelected(item.path))
						{
							item.selected = true;				
							selectedCount++;
						}				
						selectedAlbums.add(item);
					}
				}
				else
				{
					//没备份
					if(!isReChoose)
					{
						if(item.selected)
						{
							selectedCount++;
						}						
						unselectedAlbums.add(item);
						hasUnselected = true;
					}
					else
					{
						if(getIsAlbumOldSelected(item.path))
						{
							item.selected = true;
							selectedCount++;							
							isOldReChoose = true;
						}					
						hasUnselected = true;
						unselectedAlbums.add(item);
					}
				}
			}
			
			// Runs before the merge below, which adds items without changing selectedCount, so the
			// button state is already final.
			updateBindButton();
			// Example re-choose with A flagged and B, C not, stored paths {B}: A lands in
			// selectedAlbums uncounted, B is selected and counted, and C stays unselected. B sets
			// the flag, so selectedAlbums becomes A, B, C, hasUnselected turns false and the count
			// stays 1. Items are added, not moved, so unselectedAlbums still holds B and C.
			if(isOldReChoose)
			{
				//重选时把未选择区域的目录也放到已选择区域
				hasUnselected = false;
				for(int i = 0; i < unselectedAlbums.size(); i++)
				{
					AlbumItem item = unselectedAlbums.get(i);
					{
						selectedAlbums.add(item);
					}
				}
			}
			// The grid gets its adapter and click listener only once a scan result exists.
			albumGrid = (GridView) findViewById(R.id.gridChooseAlbum);
			albumGrid.setAdapter(adapter);
			albumGrid.setOnItemClickListener(new AlbumItemClickListener(this));
			return true;
		}
		return false;
	}
	
    final void updateBindButton()
    {
        if(selectedCount <= 0)
        {
        	setBindButtonEnable(false);
        }
        else
        {
        	setBindButtonEnable(true);
        }
    }
    
	@Override
	protected void onStop() 
	{
		super.onStop();
	}	
    
    private int screenWidth = 0;
    int itemWidth = 0;
    int itemHeight = 0;
    int gridSpacing = 0;
    int topOffset = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		albumScanner = new AlbumScanner(this);
		bindManager = new PcBindManager(this);
        Context context = getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 
        screenWidth = metrics.widthPixels; 
        // (int)(x + 0.5f) rounds dp to pixels: at density 2.0 the spacing is (int)4.5 = 4. A
        // 720-pixel-wide screen then gives items of (720 - 12) / 2 = 354 pixels, which is two
        // columns with three gaps. The height of 133 dp becomes 266 and the top offset becomes 60.
        gridSpacing = (int) (2 * metrics.density + 0.5f);
        itemWidth = (screenWidth-3*gridSpacing)/2;
        itemHeight = (int) (133*metrics.density + 0.5f);
        topOffset = (int) (30*metrics.density + 0.5f);
		
		Bundle bundle = getIntent().getExtras();
    	if(bundle != null)
    	{
    		isReChoose = bundle.getBoolean("IsReChooseAlbum", false);
    	}
    	
    	// Stored selections are loaded before the scan thread starts, so getIsAlbumOldSelected can
    	// consult them; on a first choose oldAlbums stays null.
    	if(isReChoose)
    	{
    		long pcId = TransferTool.getPcId(this);
    		//获取已选择目录的数据库记录
    		AlbumDbHelper db = new AlbumDbHelper(this);
    		oldAlbums = db.loadSelectedAlbumList(pcId);
    	} 
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.custom_title);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
    	ImageButton backbtn = (ImageButton)findViewById(R.id.imgbtnBack);
    	backbtn.setOnClickListener(new FinishAlbumClickListener(this));
		bindText = (TextView)findViewById(R.id.tvBtnBind);
		if(isReChoose)
		{
			bindText.setText("确定");
		}
		bindButton = (ImageButton)findViewById(R.id.imgbtnBind);
		bindButton.setOnClickListener(new ConfirmAlbumClickListener(this));
    	// Stays disabled until the scan result counts at least one selected album.
    	setBindButtonEnable(false);		
		setContentView(R.layout.choose_album);
		popupMask = (RelativeLayout)findViewById(R.id.popuplayoutmask);
	    loadingImage = (ImageView)findViewById(R.id.popuplayoutimg);				
		popupMask.setVisibility(RelativeLayout.INVISIBLE);
        imageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.album_logo_default)
        .showImageForEmptyUri(R.drawable.album_logo_default)
        .showImageOnFail(R.drawable.album_logo_default)
        .resetViewBeforeLoading(true)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();		
		showLoadingUi(true);
		handler = new AlbumScanHandler(this);
		this.contentResolver = getBaseContext().getContentResolver();
		(new AlbumScanThread(this)).start();
	}
	
	/**
	 * Exact, case-sensitive path match against each stored record; with no stored list, nothing
	 * counts as old.
	 */
	public boolean getIsAlbumOldSelected(String albumPath)
	{
		if(null == oldAlbums)
		{
			return false;
		}
		for(int y = 0; y < oldAlbums.size(); y++)
		{
			String message = ((AlbumRecord)oldAlbums.get(y)).getPath();	//目录名
			if(albumPath.equals(message))
			{
				return true;
			}
		}
		
		return false;
	}


	@Override
	public void finish() 
	{
		// On a first choose, leaving cancels binding by unbinding the PC. Re-choosing just closes, and
		// so does the close that follows a completed final bind (the PC id is stored by then).
		if(!isReChoose && TransferTool.getPcId(this) == 0)
		{
			showLoadingUi(true);
			bindManager.unbindPc();				
		}
		super.finish();
	}

	ContentResolver contentResolver;
	//*******************start显示与隐藏界面控制*****************************	
	public void setBindButtonEnable(boolean enabled)
	{
		bindButton.setEnabled(enabled);
		
		if(enabled)
		{
			bindText.setTextColor(Color.argb(255, 255, 255, 255));
		}
		else
		{
			// Alpha 0x4d is 77 of 255, about 30 percent, which dims the label while the button is
			// disabled.
			bindText.setTextColor(Color.argb(0x4d, 255, 255, 255));
		}
	}
	
	public void showLoadingUi(boolean showLoading)
	{
		if(showLoading)
		{
			// The rotation is reloaded on each show; the linear interpolator keeps the spin at
			// constant speed, and clearAnimation stops it on hide.
			Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.center_rotate);
			operatingAnim.setInterpolator(new LinearInterpolator());
			loadingImage.startAnimation(operatingAnim);
			popupMask.setVisibility(RelativeLayout.VISIBLE);	
		}
		else
		{
			loadingImage.clearAnimation();
			popupMask.setVisibility(RelativeLayout.INVISIBLE);					
		}
	}	
	//*******************end显示与隐藏界面控制*****************************
}
