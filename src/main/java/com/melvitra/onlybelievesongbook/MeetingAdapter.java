/*
 * Binds Meeting records to rows that show the theme and the church name. A tap opens
 * MeetingsDisplayActivity with nine of the meeting's fields as extras, and a filter narrows the
 * rows by theme. The adapter displays and changes the list it is given, but searches a copy taken
 * at construction. So whenever the source list is reloaded, a new adapter has to be built, which
 * MeetingListActivity does on each data change.
 */
package com.melvitra.onlybelievesongbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.MeetingsViewHolder> implements Filterable {

    private List<Meeting> meetingList;
    /**
     * Taken once in the constructor; later changes to the source list are not seen by the filter.
     */
    private List<Meeting> meetingListFull;
    private MeetingAdapter.MeetingAdapterListener listener;
    Context mContext;
    private Activity context;

    public interface MeetingAdapterListener{
        void onMeetingSelected(Meeting meeting);
    }

    MeetingAdapter(List<Meeting> meetingList){
        // Held by reference; publishResults clears and refills this same list, which is
        // MeetingListActivity's meetingList.
        this.meetingList = meetingList;
        meetingListFull = new ArrayList<>(meetingList);
    }

    @NonNull
    @Override
    public MeetingAdapter.MeetingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View meetingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_list, parent, false);
        return new MeetingAdapter.MeetingsViewHolder(meetingView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MeetingAdapter.MeetingsViewHolder holder, final int position) {
        final Meeting meeting = meetingList.get(position);

        // Both typefaces are created from assets on every bind, which happens for each row as it
        // scrolls into view.
        Typeface regularFace = Typeface.createFromAsset(holder.itemView.getContext().getAssets(),
                "font/raleway.regular.ttf");
        Typeface boldFace = Typeface.createFromAsset(holder.itemView.getContext().getAssets(),
                "font/raleway.bold.ttf");

        holder.theme.setTypeface(boldFace);
        holder.church_name.setTypeface(regularFace);

        holder.theme.setText(meeting.getMeetingTheme());
        holder.church_name.setText(meeting.getChurchName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each extra key is the field's own name, and the receiving activity must read the
                // same strings; meetingID is the one field not sent.
                Intent intent = new Intent(v.getContext(), MeetingsDisplayActivity.class);
                intent.putExtra("arrivalDate", meetingList.get(position).getArrivalDate());
                intent.putExtra("churchLocation", meetingList.get(position).getChurchLocation());
                intent.putExtra("departureDate", meetingList.get(position).getDepartureDate());
                intent.putExtra("hostPastor", meetingList.get(position).getHostPastor());
                intent.putExtra("meetingDesc", meetingList.get(position).getMeetingDesc());
                intent.putExtra("meetingTheme", meetingList.get(position).getMeetingTheme());
                intent.putExtra("meetingVenue", meetingList.get(position).getMeetingVenue());
                intent.putExtra("churchName", meetingList.get(position).getChurchName());
                intent.putExtra("contactInfo", meetingList.get(position).getContactInfo());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return meetingList.size();
    }

    @Override
    public Filter getFilter() {
        return meetingFilter;
    }

    //FILTER FOR RECYCLER VIEW
    private Filter meetingFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Meeting> filterList = new ArrayList<>();
            // A null or empty query shows every meeting again.
            if(constraint == null || constraint.length() == 0) {
                filterList.addAll(meetingListFull);
            }else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for(Meeting meeting : meetingListFull){
                    // Only the theme is matched, lowercased with the query trimmed, e.g. "youth"
                    // matches "Youth Camp"; each meeting needs a non-null theme because it is
                    // dereferenced here.
                    if(meeting.getMeetingTheme().toLowerCase().contains(filterPattern)){
                        filterList.add(meeting);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling the shared list, then redrawing every row, keeps getItemCount
            // and binding in step with the filtered result.
            meetingList.clear();
            meetingList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    //CLASS MEETING VIEW HOLDER
    class MeetingsViewHolder extends RecyclerView.ViewHolder {
        TextView theme, church_name;

        MeetingsViewHolder(View itemView){
            super(itemView);
            theme = itemView.findViewById(R.id.theme_of_meeting);
            church_name = itemView.findViewById(R.id.name_of_church);
        }
    }
}
