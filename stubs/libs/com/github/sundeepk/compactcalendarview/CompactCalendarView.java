// Stand-in for compact-calendar-view's CompactCalendarView: draws one month as a grid (a row of
// weekday initials, then up to six weeks) with a dot per event under its day, and turns a tap on a
// day into that day's date. Months change only through showNextMonth/showPreviousMonth/setCurrentDate;
// there is no swiping. Dates use the default time zone and locale.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompactCalendarView extends View {

    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    private static final int ROWS = 7;
    private static final int COLUMNS = 7;
    private static final int MAX_DOTS = 3;

    private CompactCalendarViewListener listener;
    private final List<Event> events = new ArrayList<>();

    // Midnight of the first day of the month shown.
    private final Calendar currentMonth = Calendar.getInstance();
    // Midnight of the highlighted day.
    private final Calendar selectedDay = Calendar.getInstance();
    private final Calendar scratch = Calendar.getInstance();
    private final String[] weekdayInitials = new String[COLUMNS];

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int accentColor;

    public CompactCalendarView(Context context) {
        this(context, null);
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(14f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStrokeWidth(density);

        TypedValue value = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        accentColor = resolved && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : Color.rgb(63, 81, 181);

        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        // Weeks start on the locale's first weekday here; the library starts on Monday unless
        // setFirstDayOfWeek is called, and this stub has no such setter.
        int firstDayOfWeek = currentMonth.getFirstDayOfWeek();
        for (int column = 0; column < COLUMNS; column++) {
            String name = shortWeekdays[(firstDayOfWeek - 1 + column) % COLUMNS + 1];
            weekdayInitials[column] = name.isEmpty() ? "" : name.substring(0, 1);
        }

        setCurrentDate(new Date());
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the month of dateTimeMonth and highlights its day. The listener is not called.
     */
    public void setCurrentDate(Date dateTimeMonth) {
        toStartOfDay(selectedDay, dateTimeMonth.getTime());
        currentMonth.setTimeInMillis(selectedDay.getTimeInMillis());
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public Date getFirstDayOfCurrentMonth() {
        return currentMonth.getTime();
    }

    /**
     * Moves to the next month, highlights its first day and reports it through onMonthScroll.
     */
    public void showNextMonth() {
        moveMonth(1);
    }

    /**
     * Moves to the previous month, highlights its first day and reports it through onMonthScroll.
     */
    public void showPreviousMonth() {
        moveMonth(-1);
    }

    public void addEvents(List<Event> events) {
        this.events.addAll(events);
        invalidate();
    }

    public void removeAllEvents() {
        events.clear();
        invalidate();
    }

    private void moveMonth(int months) {
        currentMonth.add(Calendar.MONTH, months);
        selectedDay.setTimeInMillis(currentMonth.getTimeInMillis());
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(getFirstDayOfCurrentMonth());
        }
    }

    private static void toStartOfDay(Calendar calendar, long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    // Column of the first day of the shown month.
    private int firstDayColumn() {
        return (currentMonth.get(Calendar.DAY_OF_WEEK) - currentMonth.getFirstDayOfWeek() + COLUMNS) % COLUMNS;
    }

    private boolean isShownMonth(Calendar calendar) {
        return calendar.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
    }

    // Without an exact height, each of the seven rows gets 40dp.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = (int) (ROWS * 40f * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                onTap(event.getX(), event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        if (cellWidth <= 0f || cellHeight <= 0f) {
            return;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (x < getPaddingLeft() || y < getPaddingTop() || column >= COLUMNS || row < 1 || row >= ROWS) {
            return;
        }
        int day = (row - 1) * COLUMNS + column - firstDayColumn() + 1;
        if (day < 1 || day > currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        selectedDay.setTimeInMillis(currentMonth.getTimeInMillis());
        selectedDay.set(Calendar.DAY_OF_MONTH, day);
        invalidate();
        if (listener != null) {
            listener.onDayClick(selectedDay.getTime());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        if (cellWidth <= 0f || cellHeight <= 0f) {
            return;
        }
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2f;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        float dotRadius = 2f * density;

        textPaint.setColor(Color.GRAY);
        for (int column = 0; column < COLUMNS; column++) {
            float centerX = getPaddingLeft() + (column + 0.5f) * cellWidth;
            float centerY = getPaddingTop() + 0.5f * cellHeight;
            canvas.drawText(weekdayInitials[column], centerX, centerY - textOffset, textPaint);
        }

        int daysInMonth = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<List<Event>> eventsByDay = new ArrayList<>();
        for (int day = 0; day <= daysInMonth; day++) {
            eventsByDay.add(new ArrayList<>());
        }
        for (Event event : events) {
            scratch.setTimeInMillis(event.getTimeInMillis());
            if (isShownMonth(scratch)) {
                eventsByDay.get(scratch.get(Calendar.DAY_OF_MONTH)).add(event);
            }
        }

        int selected = isShownMonth(selectedDay) ? selectedDay.get(Calendar.DAY_OF_MONTH) : -1;
        scratch.setTimeInMillis(System.currentTimeMillis());
        int today = isShownMonth(scratch) ? scratch.get(Calendar.DAY_OF_MONTH) : -1;

        int firstColumn = firstDayColumn();
        for (int day = 1; day <= daysInMonth; day++) {
            int position = firstColumn + day - 1;
            float centerX = getPaddingLeft() + (position % COLUMNS + 0.5f) * cellWidth;
            float centerY = getPaddingTop() + (position / COLUMNS + 1.5f) * cellHeight;

            if (day == selected) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(accentColor);
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
            } else if (day == today) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setColor(accentColor);
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
            }
            textPaint.setColor(day == selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), centerX, centerY - textOffset, textPaint);

            List<Event> dayEvents = eventsByDay.get(day);
            int dots = Math.min(dayEvents.size(), MAX_DOTS);
            float dotY = centerY + radius - 2f * dotRadius;
            for (int i = 0; i < dots; i++) {
                dotPaint.setColor(day == selected ? Color.WHITE : dayEvents.get(i).getColor());
                float dotX = centerX + (i - (dots - 1) / 2f) * 3f * dotRadius;
                canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
            }
        }
    }
}
