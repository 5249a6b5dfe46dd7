package com.tencent.photocraft.services.android.msg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表(AlbumNode 的名称和路径)与 JSON 串互转, 即 MsgId 10002 和 10014 的 Info:
 * [{"name":"...","path":"..."},...]
 */
public class AlbumNodeJson {
    private ArrayList<AlbumNode> albums = new ArrayList<AlbumNode>();

    public static String toJson(List<AlbumNode> list) {
        AlbumNodeJson json = new AlbumNodeJson();
        for (int i = 0; i < list.size(); i++) {
            json.addAlbum(list.get(i));
        }
        return json.toJsonString();
    }

    public void addAlbum(AlbumNode node) {
        albums.add(node);
    }

    public int size() {
        return albums.size();
    }

    public AlbumNode getNode(int index) {
        return albums.get(index);
    }

    public String toJsonString() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < albums.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("name", albums.get(i).getName());
                item.put("path", albums.get(i).getPath());
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * 空串或无法解析的串(如解绑时不带 Info)得到空列表。
     */
    public void parse(String json) {
        albums.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                albums.add(new AlbumNode(item.optString("name"), item.optString("path")));
            }
        } catch (JSONException e) {
        }
    }
}
