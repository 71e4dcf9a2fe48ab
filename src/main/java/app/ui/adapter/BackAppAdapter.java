/*
 * Grid adapter for app entries, where each row shows a title, an icon that Glide loads from
 * iconUrls, and a blinking install label. Rows are recycled through a view holder. getCount
 * reports repeated copies of the list, and getView folds each position back into range, so the
 * three lists must be parallel and of equal size.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;

public class BackAppAdapter extends BaseAdapter {
  public Activity activity;
  
  public ArrayList<String> iconUrls = new ArrayList<String>();
  
  public ArrayList<String> packageNames = new ArrayList<String>();
  
  public ArrayList<String> titles = new ArrayList<String>();
  
  public BackAppAdapter(Activity backActivity, ArrayList<String> packagename, ArrayList<String> iconurl, ArrayList<String> title) {
    this.activity = backActivity;
    this.packageNames = packagename;
    this.titles = title;
    this.iconUrls = iconurl;
    LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    new SparseBooleanArray(this.packageNames.size());
  }
  
  // The list is repeated 40 times; getView wraps positions back into range.
  public int getCount() {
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
    // With 8 titles, position 19 becomes 19 - 8*2 = 3. An empty titles list with a non-empty
    // packageNames makes the division throw.
    if (Position / this.titles.size() >= 1) {
      Position -= this.titles.size() * (Position / this.titles.size());
      position = Position;
    } 
    int width = this.activity.getResources().getDisplayMetrics().widthPixels;
    BackViewHolder apphold;
    // Inflates the row and caches its three views only when no recycled view is given.
    if (convertView == null) {
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore_back, parent, false);
      apphold = new BackViewHolder();
      apphold.icon = convertView.findViewById(R.id.imglogo);
      apphold.title = convertView.findViewById(R.id.txtname);
      apphold.installLabel = convertView.findViewById(R.id.txtInstall);
      apphold.title.setSelected(true);
      convertView.setTag(apphold);
    } else {
      apphold = (BackViewHolder)convertView.getTag();
    } 
    apphold.title.setText(this.titles.get(position));
    // The launcher icon shows until the image loads.
    Glide.with(this.activity)
        .load(this.iconUrls.get(position))
        .centerCrop()
        .placeholder(R.mipmap.ic_launcher)
        .into(apphold.icon);
    System.gc();
    // Loads the blink animation again and restarts it on every bind, so recycled rows also keep
    // blinking.
    Animation startAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.blink);
    apphold.installLabel.startAnimation(startAnimation);
    return convertView;
  }
  
  static class BackViewHolder {
    public ImageView icon;
    
    public TextView installLabel;
    
    public TextView title;
    
    public BackViewHolder() {}
  }
}
