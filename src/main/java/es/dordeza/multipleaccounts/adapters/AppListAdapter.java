/*
 * Shows installed applications, with their label and icon loaded from the package manager, in a
 * RecyclerView. The adapter keeps its own list. updateApps brings that list into line with a new
 * one in three passes: removal, insertion, then reordering. Each change goes through removeAt,
 * insertAt or moveItem, so every list edit is paired with the matching notify call and the view
 * can animate single changes instead of rebinding everything.
 */
package es.dordeza.multipleaccounts.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import es.dordeza.multipleaccounts.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private List<ApplicationInfo> apps;
    private Context context;
    private PackageManager packageManager;

    public AppListAdapter(List<ApplicationInfo> apps, Context context) {
        // Copied, so later edits to the caller's list reach the adapter only through updateApps,
        // which sends notifications.
        this.apps = new ArrayList<ApplicationInfo>(apps);
        this.context = context;
        packageManager = context.getPackageManager();
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        ApplicationInfo info = apps.get(position);
        holder.nameView.setText(info.loadLabel(packageManager));
        holder.iconView.setImageDrawable(info.loadIcon(packageManager));
    }

    @Override
    public int getItemCount() {
        return apps != null ? apps.size() : 0;
    }


    public void updateApps(List<ApplicationInfo> apps) {
        // The order of the passes matters. For example, old [A,B,C] and new [C,A,D]: removal gives
        // [A,C], insertion of D at index 2 gives [A,C,D], and reordering moves A from 0 to 1,
        // giving [C,A,D].
        removeMissing(apps);
        addNew(apps);
        reorder(apps);
    }

    private void removeMissing(List<ApplicationInfo> apps) {
        final int size = this.apps.size();
        // Walking backwards means removing index i does not shift the entries that are still to be
        // checked.
        for (int i = size - 1; i >= 0; --i) {
            final ApplicationInfo model = this.apps.get(i);
            if (!apps.contains(model)) {
                removeAt(i);
            }
        }
    }

    private void addNew(List<ApplicationInfo> apps) {
        final int size = apps.size();
        for (int i = 0; i < size; ++i) {
            final ApplicationInfo model = apps.get(i);
            if (!this.apps.contains(model)) {
                insertAt(i, model);
            }
        }

    }

    private void reorder(List<ApplicationInfo> apps) {
        // Working from the last index down, positions above i already hold their final items, so
        // each move only shifts items at or below i.
        for (int i = apps.size() - 1; i >= 0; --i) {
            final ApplicationInfo model = apps.get(i);
            final int fromPosition = this.apps.indexOf(model);
            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    public ApplicationInfo removeAt(int position) {
        final ApplicationInfo model = apps.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void insertAt(int position, ApplicationInfo model) {
        apps.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first and then adding at toPosition treats toPosition as the final index, which
        // is how notifyItemMoved reads it.
        final ApplicationInfo model = apps.remove(fromPosition);
        apps.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.add_name);
            iconView = (ImageView) itemView.findViewById(R.id.add_icon);
        }
    }
}
