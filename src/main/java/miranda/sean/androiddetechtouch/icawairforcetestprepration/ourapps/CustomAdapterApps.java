/*
 * Supplies the rows of a list of other apps from the static arrays in AppsLinks. The row count is
 * appNames.length. Each getView call inflates list_apps and fills its name, download label and
 * logo from the arrays at the row's position. getItem and getItemId both return the position
 * itself rather than row data.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration.ourapps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import miranda.sean.androiddetechtouch.icawairforcetestprepration.R;

public class CustomAdapterApps extends BaseAdapter {
    Context context;
    /**
     * Static, so it is shared by every adapter instance and replaced by each constructor call.
     */
    private static LayoutInflater inflater = null;

    public CustomAdapterApps(Activity activity) {
        context = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return AppsLinks.appNames.length;

    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the app's data; callers must look it up in
        // AppsLinks by index.
        return i;


    }

    @Override
    public long getItemId(int i) {
        return i;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row and a new Holder rather than
        // reusing one.
        final Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.list_apps, null);

        holder.txtName = rowView.findViewById(R.id.apps_txt_appName);
        holder.txtDownloads = rowView.findViewById(R.id.apps_txt_downloads);
        holder.imgPlay = rowView.findViewById(R.id.apps_img_logo);

        holder.txtName.setText(AppsLinks.appNames[position]);
        holder.txtDownloads.setText(AppsLinks.appDownloads[position]);
        holder.imgPlay.setImageResource(AppsLinks.appImage[position]);

        return rowView;
    }

    /**
     * Groups a row's three views while getView fills them; it is not stored on the row.
     */
    public class Holder {
        TextView txtDownloads;
        TextView txtName;
        ImageView imgPlay;

    }
}
