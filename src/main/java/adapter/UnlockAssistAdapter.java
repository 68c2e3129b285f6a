/*
 * Adapts a list of UnlockOption models to list rows for the unlock-assist dialog. Each bound row
 * reads its title and checked state from the model. A row tap writes the flipped state back into
 * that same model, rebinds every row from the data, and only then reports the new state to the
 * listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oplus.safecenter.privacy.R;

import java.util.List;

import model.UnlockOption;

/**
 * The rows of the unlock-assist dialog: a title and a check box each. Tapping a row flips its
 * check box and tells the listener.
 */
public class UnlockAssistAdapter extends BaseAdapter {
    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

    /**
     * Used only to get a LayoutInflater when no recycled row is offered.
     */
    private final Context context;
    /**
     * The caller's list is kept as given, so later changes to it show in the rows after the next
     * notifyDataSetChanged.
     */
    private final List<UnlockOption> options;
    /**
     * Called on every tap with no null check, so it has to be given.
     */
    private final OnItemCheckedListener listener;

    public UnlockAssistAdapter(Context context, List<UnlockOption> options, OnItemCheckedListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public UnlockOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and change when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old views, so every field is set again below instead of only on
        // inflate.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.privacy_unlock_assist_item, parent, false);
        final UnlockOption option = options.get(position);
        ((TextView) row.findViewById(R.id.title)).setText(option.titleRes);
        ((CheckBox) row.findViewById(R.id.checkbox)).setChecked(option.checked);
        // A new listener replaces the recycled row's old one, so the tap always acts on the option
        // now bound at this position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is the only record of the state; the check box only mirrors it.
                option.checked = !option.checked;
                // Rebinding before the callback means that when the listener runs, the check box
                // already shows option.checked.
                notifyDataSetChanged();
                listener.onItemChecked(position, option.checked);
            }
        });
        return row;
    }
}
