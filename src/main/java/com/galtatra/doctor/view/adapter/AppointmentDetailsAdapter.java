/*
 * Lists appointment records in a RecyclerView, one inflated row per record, and reports row taps,
 * long presses and reschedule or cancel button taps to one listener as adapter positions. addAll
 * swaps in a new list, clear empties it, and updateOnlineStatus rewrites every record's online
 * flag from a list of ids. Each of these then redraws all rows through notifyDataSetChanged.
 * onBindViewHolder wires the listeners and has the ViewHolder fill its views from the record at
 * that position.
 */
package com.galtatra.doctor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtatra.doctor.R;
import com.galtatra.doctor.model.appointment.AppointmentDetails;
import com.galtatra.doctor.util.DateTime;
import com.galtatra.doctor.view.commons.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailsAdapter extends RecyclerView.Adapter<AppointmentDetailsAdapter.ViewHolder> {

    /**
     * addAll stores the caller's list object, not a copy, so clear and updateOnlineStatus then act
     * on that same list.
     */
    private List<AppointmentDetails> appointments = new ArrayList<>();
    private final AppointmentItemCLickListener itemCLickListener;

    public AppointmentDetailsAdapter(AppointmentItemCLickListener listener) {
        itemCLickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_details_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each lambda captures the position this row was bound at, and the listener receives that
        // number rather than the record.
        View.OnClickListener onClickListener = view -> itemCLickListener.onItemClicked(position);

        View.OnLongClickListener onLongClickListener = view -> {
            itemCLickListener.onItemLongPress(position);

            // Returning true marks the long press as consumed, so no click follows it.
            return true;
        };

        // Both buttons report the same position as the row; bind only decides whether they are
        // visible.
        holder.setListener(view -> itemCLickListener.onReschedule(position),
                view -> itemCLickListener.onCancel(position));
        holder.bind(appointments.get(position), onClickListener, onLongClickListener);
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    /**
     * Replaces the records and redraws all rows; an empty list leaves no rows.
     */
    public void addAll(List<AppointmentDetails> appointmentDetailsList) {
        appointments.clear();
        appointments = appointmentDetailsList;
        notifyDataSetChanged();
    }

    public void clear() {
        appointments.clear();
        notifyDataSetChanged();
    }

    /**
     * A record ends up online exactly when its id is in appointmentIds, so records absent from it
     * go offline. Example: ids [5, 9] with records 5 and 7 mark 5 online and 7 offline.
     */
    public void updateOnlineStatus(List<Long> appointmentIds) {
        for (AppointmentDetails appointmentDetails : appointments)
            appointmentDetails.setPatientOnline(appointmentIds.contains(appointmentDetails.getAppointmentId()));

        notifyDataSetChanged();
    }

    /**
     * Each callback gets the adapter position of the affected row; plain taps arrive through the
     * inherited onItemClicked.
     */
    public interface AppointmentItemCLickListener extends OnItemClickListener {

        void onReschedule(int position);

        void onCancel(int position);

        void onItemLongPress(int position);
    }

    /**
     * Looks up each row's views once, when the row is inflated, so rebinding during scrolling
     * reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView tvDoctorName;
        private final TextView tvClinicName;
        private final TextView tvAppointmentDate;
        private final TextView tvAppointmentTime;
        private final TextView tvStatus;
        private final Button btnReschedule;
        private final Button btnCancel;
        private final View onlineStatus;

        ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.root_view);
            tvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
            tvClinicName = itemView.findViewById(R.id.tv_clinic_name);
            tvAppointmentDate = itemView.findViewById(R.id.tv_date);
            tvAppointmentTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            btnReschedule = itemView.findViewById(R.id.reschedule);
            btnCancel = itemView.findViewById(R.id.cancel);
            onlineStatus = itemView.findViewById(R.id.online_status);
        }

        private void bind(AppointmentDetails appointmentDetails, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
            // GONE, not INVISIBLE, so the marker takes no room when the patient is offline.
            if (appointmentDetails.isPatientOnline()) {
                onlineStatus.setVisibility(View.VISIBLE);
            } else {
                onlineStatus.setVisibility(View.GONE);
            }
            // The pattern yields a two-digit day, short month name and four-digit year; a null
            // result is shown as empty text.
            String dateTime = DateTime.INSTANCE.formatDateTime(appointmentDetails.getDateOfAppointment(), "dd-MMM-yyyy");
            if (dateTime == null) dateTime = "";

            rootView.setOnClickListener(onClickListener);
            rootView.setOnLongClickListener(onLongClickListener);
            // The name view is given the patient's name.
            tvDoctorName.setText(appointmentDetails.getPatientName());
            tvClinicName.setText(appointmentDetails.getClinicName());
            tvAppointmentDate.setText(dateTime);
            tvAppointmentTime.setText(appointmentDetails.getTimeOfAppointment());
            tvStatus.setText(appointmentDetails.getStatus());

            // Cancel and reschedule are shown or hidden together, decided by
            // canRescheduleAppointment alone.
            if (appointmentDetails.canRescheduleAppointment()) {
                btnCancel.setVisibility(View.VISIBLE);
                btnReschedule.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
                btnReschedule.setVisibility(View.GONE);
            }
        }

        /**
         * The first listener goes to the reschedule button, the second to cancel.
         */
        void setListener(View.OnClickListener onClickListener, View.OnClickListener onClickListener1) {
            btnReschedule.setOnClickListener(onClickListener);
            btnCancel.setOnClickListener(onClickListener1);
        }
    }
}
