/*
 * Builds an in-memory list of photo albums from three sources: every image in the platform media
 * store, a fixed table of known folders under each root found in /mnt, and a depth-limited walk of
 * those roots. Each source checks findAlbum or isKnownAlbumPath so a folder is not listed twice,
 * picks a display name with uniqueAlbumName and sets the cover with updateCover. Names written
 * earlier by saveAlbums are loaded into cachedNames by the constructor and take priority over
 * fresh names. scanCommonFolders sets lastScanTime just before its walk, and scanDirectory stops
 * once more than 6000 ms have passed since then.
 */
package com.tencent.photocraft.client;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AlbumScanner {
	public boolean dirty = false;
	public boolean ready = false;
	
	public AlbumScanner( Context context ){
		dbHelper = new AlbumDbHelper( context );
		// Maps an album path to its saved name. It is read only here, so names saved later by
		// saveAlbums reach uniqueAlbumName only through a new scanner.
		cachedNames = dbHelper.getPathAlbumNames();
	}
	
	/**
	 * Stays zero until scanCommonFolders sets it. Because scanDirectory compares the current time
	 * against it, a direct call before that returns at once: the current time minus 0 is far above
	 * 6000.
	 */
	public long lastScanTime = 0;
	HashMap cachedNames = null;
	
	/**
	 * Holds AlbumItem objects in discovery order. getAlbums hands out this same list, so callers
	 * see later scans add to it.
	 */
	public ArrayList albums = new ArrayList();
	
	/**
	 * Does a linear, case-insensitive exact match on path and returns null when nothing matches.
	 * Unlike isKnownAlbumPath, it never looks at the file system.
	 */
	public AlbumItem findAlbum(String path) {
		for (int i = 0; i < albums.size(); i++) {
			AlbumItem item = (AlbumItem) albums.get(i);
			if (item.path.equalsIgnoreCase(path)) {
				return item;
			}
		}
		return null;
	}

	AlbumDbHelper dbHelper = null;
	
	/**
	 * Only the folder names Camera and Screenshots, in any letter case, get fixed display strings.
	 * Every other name comes back unchanged. Only scanMediaStore calls this.
	 */
	public String localizeName(String name){
		if ( name.equalsIgnoreCase("Camera")) {
			name = "\u6211\u7684\u76f8\u673a";
		} else if (name.equalsIgnoreCase("Screenshots")) {
			name = "\u622a\u5c4f\u76f8\u518c";
		} 		
		return name;
	}
	
	/**
	 * A name saved for dir is returned unchanged, with no conflict check. Otherwise the method
	 * appends 1, 2, … until no album at another path uses the name. For example, if "Camera" is
	 * taken elsewhere, it tries "Camera1" and then "Camera2", and logs each retry.
	 */
	public String uniqueAlbumName(String dir, String name) {
		String errorLog = "getUnRepeatAlbumName:Path:"+dir;
		
		errorLog = errorLog.concat(",OldName:");
		errorLog = errorLog.concat(name);
		int inc = 1;
		
		if( cachedNames!=null && cachedNames.containsKey(dir)){
			
			String oldAlbumName = (String)cachedNames.get(dir);
			
			if( oldAlbumName != null ){
				
				String errorLog2 = ",Read from old db";
				
				FileLogger.logWarn("AlbumFolderHelper.java",errorLog+errorLog2);			

				
				return oldAlbumName;
			}
		}
		
		// Each suffix is applied to the untouched name, so the tries go "Camera1", "Camera2", not
		// "Camera12".
		String oldName = name;
		while (hasNameConflict(dir,name)) {
			
			String errorLog2 = ",Name Repeat,change to";
			
			name = oldName + inc;
			
			errorLog2 = errorLog2.concat(name);
			
			FileLogger.logWarn("AlbumFolderHelper.java",errorLog+errorLog2);			
			
			inc++;
		}
		
		return name;
	}	
	
	public ArrayList getAlbums() {
		return albums;
	}

	/**
	 * Writes every album's path and name through dbHelper. A later constructor reads these back
	 * into cachedNames.
	 */
	public void saveAlbums(){
		for (int i = 0; i < albums.size(); i++) {
			AlbumItem item = (AlbumItem) albums.get(i);
			dbHelper.saveAlbumPath(item.path, item.name );
		}
	}
	
	
	/**
	 * Runs one query over all external images. Each row's parent folder either becomes a new album
	 * with a count of 1, or adds one to the count of the album already holding that folder.
	 */
	public void scanMediaStore(ContentResolver rs) {
		String dir;
		Cursor cursor = rs.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
				null, null);

		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor
							.getString(cursor
									.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
					int slashPos = path.lastIndexOf('/');
					// A slash at index 0 or no slash at all means there is no usable parent
					// folder, so the row is skipped.
					if (slashPos > 0) {
						dir = path.substring(0, slashPos);

						AlbumItem album = findAlbum(dir);
						if (album == null) {
						
							// If the folder has no exact entry but matches an existing album
							// through the isKnownAlbumPath checks, no album is made and this image
							// is counted nowhere.
							if( isKnownAlbumPath(dir)==false){
								File f = new File( dir );
								if( f!=null ){
									album = new AlbumItem();
									album.name = uniqueAlbumName(f.getAbsolutePath(),localizeName( f.getName() ));
									album.path = f.getAbsolutePath();
									album.imageCount = 1;
								
									album.isPreviouslySelected = false;
							
									updateCover(album, path);
									albums.add(album);
								}
							}						
						} else {
							updateCover(album, path);
							album.imageCount++;
						}
					}

				}
			} finally {
				// The finally block closes the cursor even when reading a row or a scan step
				// throws.
				cursor.close();
			}
		}		
		
	}
	
	
	/**
	 * The first non-video path becomes the cover. A coverPath shorter than three characters counts
	 * as not set, so once a cover is chosen it never changes.
	 */
	public void updateCover( AlbumItem album, String path ){
		if (AlbumUtils.isVideoFile(path) == false) {
			if( album.coverPath.length() < 3 ){
				album.coverPath = path;
			}
		}
	}

	/**
	 * Depth 1 is a storage root: its own files never form an album, and only its subfolders are
	 * examined. Recursion stops below depth 3. For example, root (1) leads to child (2), then
	 * grandchild (3), and the grandchild's subfolders are never visited. A folder whose name
	 * starts with '.' is skipped together with everything under it.
	 */
	public void scanDirectory(File folder, int depth) {
		if( System.currentTimeMillis() - lastScanTime > 6000 ){
			return;
		}
		String[] fileList = folder.list();
		
		if( fileList == null ){
			return;
		}
		String folderName = folder.getName();
		if( folderName==null || '.' == folderName.charAt(0) ) //隐藏文件夹
		{
			return;
		}
		
		AlbumItem album = null;
		
		// The album is created at the first image file, so a folder without images adds nothing.
		// The count is filled in after the loop.
		if( depth != 1 ){
			int count = 0;
			for( int i=0; i<fileList.length; i++ ){

				if (AlbumUtils.isImageFile(fileList[i])) {
					if( count == 0 ){
						album = new AlbumItem();
						album.name = uniqueAlbumName(folder.getAbsolutePath(),folder.getName());
						album.path = folder.getAbsolutePath();
						
						album.isPreviouslySelected = false;
						albums.add(album);
					}
					
					// Files are counted here with AlbumUtils.isImageFile, while scanCommonFolders
					// uses CommonUtils.mediaType, so the two scans may count a folder differently.
					updateCover(album, album.path + "/" + fileList[i]);
					
					count ++;
					
				}
			}

			if( album != null ){
				album.imageCount = count;
			}
		}
			
		if( depth < 3 ){
			File[] files = folder.listFiles();
			if( files == null ){
				return;
			}
			for (int i = 0; i < files.length; i++) {
				if( files[i] == null ){
					continue;
				}
				if (files[i].isDirectory()) {
					// A subfolder already listed, or matching a listed one, is skipped along with
					// its whole subtree.
					if( isKnownAlbumPath( files[i].getAbsolutePath() ) ){
						continue;
					}
					
					// The time budget is checked again before each recursion, so a long list of
					// sibling folders stops promptly.
					if( System.currentTimeMillis() - lastScanTime > 6000 ){
						return;
					}
					
					scanDirectory( files[i], depth + 1 );
				}
			}
		}
	}
	
		
	/**
	 * Adds the absolute path of each direct subfolder of path that is not already in dirList.
	 * Plain files add nothing, and so does a path that cannot be listed (listFiles returns null).
	 */
	public void collectSubDirectories( ArrayList dirList, String path )
	{
		File[] files = new File(path).listFiles();
		if( files == null ){
			return;
		}
		for( int i=0; i<files.length; i++ ){
			if( files[i] == null ){
				continue;
			}
			if(files[i].isDirectory()){
				boolean skip = false;
				for( int x=0; x<dirList.size(); x++ ){
					if( ((String)(dirList.get(x))).equals(files[i].getAbsolutePath()) ){
						skip = true;
						break;							
					}
				}
				if( skip == false ){
					dirList.add( files[i].getAbsolutePath() );
				}
			}
		}		
	}
	
	/**
	 * First the roots are collected as the subfolders of /mnt. Then each table entry is tried
	 * under every root and turned into an album marked isPreviouslySelected. Last, the remaining
	 * time is spent walking the roots.
	 */
	public void scanCommonFolders( boolean firstTime ){
		ArrayList allDirList = new ArrayList();
		ArrayList nameList = new ArrayList();
		
		collectSubDirectories( allDirList, "/mnt" );
		
		ArrayList dirList = new ArrayList();
		
		 for (int i = 0; i < allDirList.size(); i++) {
			 String rootFolder = (String)allDirList.get(i);
			 File f = new File( rootFolder );
			 if( f.exists() == true ){
				 dirList.add( rootFolder );
			 }
		}
		
		
		// Each entry pairs a display key with a path relative to a root. Several entries share a
		// key, so a second match of the same key becomes key plus "1" unless a saved name exists.
		nameList.add(new ItemInfo("\u7167\u76f8\u673a","Camera"));
		nameList.add(new ItemInfo("\u7167\u76f8\u673a","DCIM/100MEDIA"));
		nameList.add(new ItemInfo("\u7167\u76f8\u673a","DCIM/Camera"));
		nameList.add(new ItemInfo("\u624b\u673a\u622a\u5c4f","Photo/Screenshots"));
		nameList.add(new ItemInfo("\u624b\u673a\u622a\u5c4f","Pictures/Screenshots"));
		nameList.add(new ItemInfo("\u624b\u673a\u622a\u5c4f","DCIM/Screenshots"));
		nameList.add(new ItemInfo("\u8138\u840c","myotee"));
		nameList.add(new ItemInfo("\u5929\u5929P\u56fe","Pitu"));
		nameList.add(new ItemInfo("\u5168\u80fd\u76f8\u673a","UCam"));
		nameList.add(new ItemInfo("\u767e\u5ea6\u9b54\u56fe","photowonder"));
		nameList.add(new ItemInfo("\u7f8e\u56fe\u8d34\u8d34","MTTT"));
		nameList.add(new ItemInfo("\u521b\u610f\u76f8\u673a","tencent/QQXiangJi"));//qq创意相机
		nameList.add(new ItemInfo("\u767e\u5ea6\u9b54\u62cd","\u767e\u5ea6\u9b54\u62cd"));//百度魔拍
		
		nameList.add(new ItemInfo("\u5fae\u4fe1","tencent/MicroMsg/WeiXin"));//微信
		nameList.add(new ItemInfo("QQ","tencent/QQfile_recv"));//腾讯qq
		
		nameList.add(new ItemInfo("\u767e\u5ea6","baidu/searchbox/downloads"));//百度
		nameList.add(new ItemInfo("UC\u6d4f\u89c8\u5668","UCDownloads"));
		nameList.add(new ItemInfo("QQ\u6d4f\u89c8\u5668","QQBrowser/\u56fe\u7247\u6536\u85cf"));
		nameList.add(new ItemInfo("\u65b0\u6d6a\u5fae\u535a","sina/weibo/weibo"));//新浪微博
		nameList.add(new ItemInfo("\u817e\u8baf\u5fae\u535a","tencent/weibo/save"));//腾讯微博
		nameList.add(new ItemInfo("\u817e\u8baf\u65b0\u95fb","TencentNews/DownLoad"));//腾讯新闻

		nameList.add(new ItemInfo("\u7f8e\u989c\u76f8\u673a","MYXJ"));
		nameList.add(new ItemInfo("\u7f8e\u56fe\u79c0\u79c0","MTXX"));
		nameList.add(new ItemInfo("\u9b54\u6f2b\u76f8\u673a_\u6f2b\u753b","MomanCamera/MomentCam_Drawing"));
		nameList.add(new ItemInfo("\u9b54\u6f2b\u76f8\u673a_\u8868\u60c5","MomanCamera/MomentCam_Emoticon"));//魔漫相机_表情
		nameList.add(new ItemInfo("\u624b\u673aQQ\u4fdd\u5b58\u7684\u56fe\u7247","Tencent/QQ_Images"));//手机QQ保存的图片
		nameList.add(new ItemInfo("Evernote\u5370\u8c61\u7b14\u8bb0","Pictures/EVERNOTE"));//Evernote印象笔记
		
		for( int x=0; x<nameList.size(); x++ ){
			
			ItemInfo itemInfo = (ItemInfo)nameList.get(x);
			
			for( int y=0; y<dirList.size(); y++ ){
				// The relative path is joined to every root, so one table entry can yield one
				// album per root.
				String commonDir = dirList.get(y)+"/"+itemInfo.value;
				
				File f = new File( commonDir );

				
				// f.list() is null when the path is missing or is not a folder. On success the
				// folder is listed a second time on the next line.
				if( f.list() != null ){
				
					String[] fileList = f.list();

					AlbumItem album = null;
					int count = 0;					
					for( int i=0; i<fileList.length; i++ ){
						// Any file for which CommonUtils.mediaType is not 0 counts toward the
						// album.
						if(CommonUtils.mediaType(fileList[i]) != 0)
						{
							if( count == 0 ){	
								album = new AlbumItem();
								album.name = uniqueAlbumName(commonDir, itemInfo.key);
								album.path = commonDir;									
								
								album.isPreviouslySelected = true;
								
								updateCover(album, commonDir + "/" + fileList[i]);
								
								albums.add(album);
								// On a scan that is not the first, the album whose name equals the
								// key shared by the first three table entries starts out selected.
								if( firstTime == false && 
										album.name.equalsIgnoreCase("\u7167\u76f8\u673a")){
									album.selected = true;
								}
								itemInfo.selected = true;
							}else{
								updateCover(album, commonDir + "/" + fileList[i]);
							}
							count ++;
						}
					}
					if( album != null ){
						album.imageCount = count;
					}
				
				}
				
			}//for y
			
		}//for x
		
		
		// The clock is set here, after the table pass, so the 6000 ms budget covers only the walk
		// that follows.
		lastScanTime = System.currentTimeMillis();
		
		for( int i=0; i<dirList.size(); i++ ){
			String rootFolder = (String)dirList.get(i);
			File f = new File( rootFolder );
			if( f.list() == null ){
				continue;
			}
			long thisTime = System.currentTimeMillis();
			if( thisTime - lastScanTime > 6000 ){
				return;
			}
			// Passing depth 1 keeps the root itself from becoming an album.
			scanDirectory( f, 1 );
		}
		
	}
	
	/**
	 * Returns true on a case-insensitive path match. It also returns true when another folder
	 * agrees with a listed album on last-modified time, folder name and volume free space, and a
	 * file with the cover's name exists in path with the same modified time. The file checks run
	 * once per album, so cost grows with the album count.
	 */
	public boolean isKnownAlbumPath(String path) {
		for (int i = 0; i < albums.size(); i++) {
			AlbumItem item = (AlbumItem) albums.get(i);
			if (item.path.equalsIgnoreCase(path)) {
				return true;
			}	
			
			File folder1 = new File(path);
			File folder2 = new File(item.path);
			
			long lastModifyTime1 = folder1.lastModified();
			long lastModifyTime2 = folder2.lastModified();
			
			if( lastModifyTime1 == lastModifyTime2 ){
				if( folder1.getName().equalsIgnoreCase(folder2.getName()) )
				{
					if( folder1.getFreeSpace() == folder2.getFreeSpace() ){
						int slashPos = item.coverPath.lastIndexOf('/');
						if( slashPos > 0 ){
							String coverName = item.coverPath.substring( slashPos+1, item.coverPath.length() );
							//这里假设两个目录中封面图的文件名一样，在某些情况下是不成立的
							File coverFile1 = new File( item.coverPath );
							File coverFile2 = new File( path+"/"+coverName );
							if( coverFile2.exists() ){
								long coverModifyTime1 = coverFile1.lastModified();
								long coverModifyTime2 = coverFile2.lastModified();
								if( coverModifyTime1 == coverModifyTime2 ){
									return true;
								}
							}
						}
					}
				}
			}			
			
		}

		return false;
	}

	/**
	 * Returns true only when an album at a different path (compared ignoring case) uses the same
	 * name. An album's own path holding that name is not a conflict, so renaming it can keep its
	 * current name.
	 */
	protected boolean hasNameConflict(String otherPath, String name) {
		boolean found = false;
		for (int i = 0; i < albums.size(); i++) {
			AlbumItem item = (AlbumItem) albums.get(i);

			if (name.equalsIgnoreCase(item.name)) {
				if (item.path.equalsIgnoreCase(otherPath) == false) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

}
