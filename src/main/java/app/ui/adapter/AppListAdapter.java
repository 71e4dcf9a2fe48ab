/*
 * Grid adapter that shows app entries, each row with a title and an icon that Glide loads from
 * iconUrls. It reuses row views through a view holder. getCount reports repeated copies of the
 * list, and getView folds every position back into range, so the three lists must be parallel and
 * of equal size.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
  public Activity activity;
  
  public ArrayList<String> iconUrls = new ArrayList<String>();
  
  public ArrayList<String> packageNames = new ArrayList<String>();
  
  public ArrayList<String> titles = new ArrayList<String>();
  
  /**
   * Keeps the caller's list objects rather than copies, so later changes to them appear on the
   * next getView.
   */
  public AppListAdapter(Activity startActivity, ArrayList<String> packagename, ArrayList<String> iconurl, ArrayList<String> title) {
    new MediaMetadataRetriever();
    this.activity = startActivity;
    this.packageNames = packagename;
    this.titles = title;
    this.iconUrls = iconurl;
    LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    new SparseBooleanArray(this.packageNames.size());
  }
  
  // The list is repeated 40 times; getView wraps positions back into range.
  public int getCount() {
    // For example, 5 entries give 200 rows.
    return this.packageNames.size() * 40;
  }
  
  public Object getItem(int position) {
    return Integer.valueOf(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    int Position = position;
    // Folds the position into 0..titles.size()-1: with 5 titles, position 23 becomes 23 - 5*4 = 3.
    // titles must not be empty once packageNames has entries, or the division throws.
    if (Position / this.titles.size() >= 1) {
      Position -= this.titles.size() * (Position / this.titles.size());
      position = Position;
    } 
    DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
    int width = metrics.widthPixels;
    int height = metrics.heightPixels;
    AppViewHolder apphold;
    // Inflates a row and caches its views in a holder only when no recycled view is offered;
    // recycled rows get their holder back from the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore, parent, false);
      apphold = new AppViewHolder();
      apphold.icon = convertView.findViewById(R.id.imglogo);
      apphold.title = convertView.findViewById(R.id.txtname);
      apphold.title.setSelected(true);
      convertView.setTag(apphold);
    } else {
      apphold = (AppViewHolder)convertView.getTag();
    } 
    apphold.title.setText(this.titles.get(position));
    // Glide shows the launcher icon until the image arrives, and loading into a recycled ImageView
    // replaces that view's earlier request.
    Glide.with(this.activity)
        .load(this.iconUrls.get(position))
        .centerCrop()
        .placeholder(R.mipmap.ic_launcher)
        .into(apphold.icon);
    System.gc();
    return convertView;
  }
  
  static class AppViewHolder {
    public ImageView icon;
    
    public TextView title;
    
    public AppViewHolder() {}
  }
}
