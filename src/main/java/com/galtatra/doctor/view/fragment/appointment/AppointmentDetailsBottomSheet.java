/*
 * Shows one appointment in a rounded bottom sheet: a getInstance factory stores the appointment, a
 * listener and optionally a cancel flag in plain fields, onCreateView inflates the layout, and
 * onViewCreated fills the header and an icon-and-text list built by getItems. Nothing is saved in
 * the arguments Bundle, so the sheet depends on those fields still being set when its view is
 * created. The cancel button reports back through the Listener with the same appointment that was
 * shown.
 */
package com.galtatra.doctor.view.fragment.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.galtatra.doctor.R;
import com.galtatra.doctor.model.appointment.AppointmentDetails;
import com.galtatra.doctor.util.ConstantKt;
import com.galtatra.doctor.util.DateTime;
import com.galtatra.doctor.view.adapter.ItemAdapter;
import com.galtatra.doctor.view.commons.DividerItemDecoration;
import com.galtatra.doctor.view.commons.RoundedBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailsBottomSheet extends RoundedBottomSheetDialog {
    private AppointmentDetails appointment;

    /**
     * Defaults to false, so the two-argument getInstance leaves the cancel button at whatever
     * visibility the layout gives it.
     */
    private boolean isCancellable=false;

    private Listener listener;

    /**
     * The sheet is built with the no-argument constructor and then has its fields set directly, so
     * these fields must be set before the sheet is shown.
     */
    public static AppointmentDetailsBottomSheet getInstance(AppointmentDetails appointment, Listener listener) {
        AppointmentDetailsBottomSheet bottomSheet = new AppointmentDetailsBottomSheet();
        bottomSheet.appointment = appointment;
        bottomSheet.listener = listener;
        return bottomSheet;
    }

    public static AppointmentDetailsBottomSheet getInstance(AppointmentDetails appointment, Listener listener, boolean isCancellable) {
        AppointmentDetailsBottomSheet bottomSheet = new AppointmentDetailsBottomSheet();
        bottomSheet.appointment = appointment;
        bottomSheet.listener = listener;
        bottomSheet.isCancellable=isCancellable;
        return bottomSheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appointment_details_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If no appointment is set, the sheet dismisses itself before any view lookups, so none of
        // the binding code below runs.
        if (appointment == null) {
            dismiss();
            return;
        }
        TextView tvDoctorName = view.findViewById(R.id.tv_doctor_name);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Button cancelButton = view.findViewById(R.id.btn_cancel);

        // This only ever makes the button visible and never hides it, so a false flag keeps the
        // layout's own visibility.
        if(isCancellable){
            cancelButton.setVisibility(View.VISIBLE);
        }

        // The header view's id says doctor, but it shows the patient's name, which also appears
        // again in the list.
        tvDoctorName.setText(appointment.getPatientName());

        ItemAdapter adapter = new ItemAdapter(getItems(appointment));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), R.drawable.appointment_details_item_divider));

        // The sheet is dismissed before onCancel runs, so the listener acts on a closing sheet;
        // listener must be non-null because it is called without a check.
        cancelButton.setOnClickListener(v -> {
            dismiss();
            listener.onCancel(appointment);
        });
    }

    /**
     * Builds pairs of an icon id and a text in a fixed order: clinic, patient, then date, time,
     * status and phone. Clinic, patient and status rows are always added, while date, time and
     * phone rows are added only when the value is non-null and non-empty. For example, status
     * "Cancel" gives the cancelled icon with "Status - Cancel", while "approved" or even a null
     * status gives the approved icon, the null showing as "Status - null".
     */
    private List<Pair<Integer, String>> getItems(AppointmentDetails appointment) {
        List<Pair<Integer, String>> items = new ArrayList<>();
        items.add(new Pair<>(R.drawable.ic_stethoscope_2, appointment.getClinicName()));
        items.add(new Pair<>(R.drawable.ic_user, appointment.getPatientName()));
        if (appointment.getDateOfAppointment() != null && !appointment.getDateOfAppointment().isEmpty()) {
            // The raw date is reformatted to "dd MMM yyyy" by DateTime.formatDate, which is given
            // the patterns from dateTimePatterns() to read the input.
            items.add(new Pair<>(R.drawable.ic_calendar_24, DateTime.INSTANCE.formatDate(appointment.getDateOfAppointment(), "dd MMM yyyy", ConstantKt.dateTimePatterns())));
        }
        if(appointment.getTimeOfAppointment()!=null && !appointment.getTimeOfAppointment().isEmpty()){
            items.add(new Pair<>(R.drawable.ic_clock_24, appointment.getTimeOfAppointment()));
        }
        if("cancelled".equalsIgnoreCase(appointment.getStatus())||"cancel".equalsIgnoreCase(appointment.getStatus()))
            items.add(new Pair<>(R.drawable.ic_status_cancelled, "Status - "+ appointment.getStatus()));
        else
            items.add(new Pair<>(R.drawable.ic_status_approved, "Status - "+appointment.getStatus()));
        if (appointment.getPatientPhone() != null && !appointment.getPatientPhone().isEmpty())
            items.add(new Pair<>(R.drawable.ic_call_black_24dp, appointment.getPatientPhone()));

        return items;
    }

    /**
     * Implemented by the caller to act on a cancel tap; it receives the appointment shown in the
     * sheet.
     */
    public interface Listener {
        void onCancel(AppointmentDetails details);
    }
}
