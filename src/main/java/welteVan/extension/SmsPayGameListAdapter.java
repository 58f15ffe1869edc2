/*
 * Shows a list of recommended games, one row per map in `list`, and reflects each game's download
 * state in the row. Rows are inflated from a layout and view ids looked up by name through
 * SmsPayUtil at run time, and recycled through a ViewHolder kept in the row's tag. `getView` reads
 * fixed keys from each map, and the download status chooses the button label and whether the
 * progress bar and speed text show.
 */
package welteVan.extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import welteVan.server.RYS_Util;

import java.util.List;
import java.util.Map;

public class SmsPayGameListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Public so the owning screen can append maps directly and then call notifyDataSetChanged; a
     * null list yields zero rows.
     */
    public List<Map<String, Object>> list;


    public SmsPayGameListAdapter(Context context, List<Map<String, Object>> list){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public int getCount(){
        return list!=null? list.size():0;
    }

    public Object getItem(int position){
        return list.get(position);
    }

    public long getItemId(int position){
        // Ids are just positions, so they shift when rows are inserted before others.
        return position;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private class ViewHolder{
        ImageView recommondicon;
        TextView game_name;
        TextView game_desc;
        TextView apk_file_size;
        ProgressBar downloadProgressBar;
        TextView download_speed;
        Button download_btn;
    }

    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are looked up and stored in the tag.
        if(convertView == null){
            holder = new ViewHolder();
            int layoutID = SmsPayUtil.getLayoutResIDByName(context, "smspayrecommondcell");
            convertView = layoutInflater.inflate(layoutID, null);
            holder.recommondicon = (ImageView)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "recommondicon"));
            holder.game_name = (TextView)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "game_name"));
            holder.game_desc = (TextView)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "game_desc"));
            holder.apk_file_size = (TextView)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "apk_file_size"));
            holder.downloadProgressBar = (ProgressBar)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "downloadProgressBar"));
            holder.downloadProgressBar.setTag(position);
            holder.download_speed = (TextView)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "download_speed"));
            holder.download_btn = (Button)convertView.findViewById(SmsPayUtil.getIdResIDByName(context, "download_btn"));
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Keys read here must match those the activity puts: game_name, game_desc, game_type,
        // gackage_size, icon, download_status, and, while downloading, download_progress and
        // download_speed.
        Map<String, Object> map = (Map<String, Object>)getItem(position);
        holder.game_name.setText((String) map.get("game_name"));
        holder.game_desc.setText((String)map.get("game_desc"));
        // game_type must be stored as an Integer for the unboxing cast; the label is the type text
        // and the size joined by " | ".
        holder.apk_file_size.setText(RYS_Util.getGameType((int)map.get("game_type")) + " | " + (String)map.get("gackage_size"));
        // A null icon, as stored before the image arrives, clears the image left by a recycled
        // row.
        holder.recommondicon.setImageBitmap((Bitmap)map.get("icon"));

        // Every branch sets all status-dependent views because a recycled row still shows the
        // previous item's state; a status outside these four would leave that old state visible.
        if((DOWNLOADSTATUS)map.get("download_status") == DOWNLOADSTATUS.DOWNLOAD_NONE){
            holder.download_btn.setText("下载");
            holder.downloadProgressBar.setVisibility(View.INVISIBLE);
            holder.download_speed.setVisibility(View.INVISIBLE);
        }else if((DOWNLOADSTATUS)map.get("download_status") == DOWNLOADSTATUS.DOWNLOAD_STARTED){
            holder.download_btn.setText("下载中");
            holder.downloadProgressBar.setVisibility(View.VISIBLE);
            holder.download_speed.setVisibility(View.VISIBLE);
            // The activity puts progress 0 and an empty speed when a download starts, so these
            // casts find values.
            holder.downloadProgressBar.setProgress((int)map.get("download_progress"));
            holder.download_speed.setText((String)map.get("download_speed"));
        }else if((DOWNLOADSTATUS)map.get("download_status") == DOWNLOADSTATUS.DOWNLOAD_FINISHED){
            holder.download_btn.setText("安装");
            holder.downloadProgressBar.setVisibility(View.INVISIBLE);
            holder.download_speed.setVisibility(View.INVISIBLE);
        }else if((DOWNLOADSTATUS)map.get("download_status") == DOWNLOADSTATUS.DOWNLOAD_INSTALLED){
            holder.download_btn.setText("打开");
            holder.downloadProgressBar.setVisibility(View.INVISIBLE);
            holder.download_speed.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
