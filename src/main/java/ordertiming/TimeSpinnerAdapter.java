/*
 * The closed spinner and its dropdown both render through label, which reuses a recycled row or
 * inflates the constructor's layout and then sets the text.
 */
package ordertiming;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

import java.util.Date;
import java.util.List;

import formatting.MoneyFormatter;

/** The times of a day as times of day ("5:30 PM"); no time (null) is "as soon as possible". */
public class TimeSpinnerAdapter extends ArrayAdapter<Date> {

    /**
     * Kept so label can inflate the same layout the superclass was given.
     */
    private final int resource;

    public TimeSpinnerAdapter(Context context, int resource, List<Date> times) {
        super(context, resource, times);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // getItem is null for the as-soon-as-possible slot the presenter puts first.
        return label(convertView, parent, getItem(position));
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(convertView, parent, getItem(position));
    }

    private View label(View convertView, ViewGroup parent, Date time) {
        // The text is set by casting the row itself, so the layout's root must be a TextView.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ((TextView) view).setText(time == null ? getContext().getString(R.string.asap)
                : MoneyFormatter.format(time, MoneyFormatter.DisplayStyle.Time));
        return view;
    }
}
